/*
 * Exercises the plug-in's index jobs end to end, as a user would. It loads the list page with the
 * INDEXES data, clicks anchors found by XPath, fills dialogs, and then checks the fields of the
 * last recorded POST and the page that follows. Clicks can open a dialog window or submit a form,
 * so each step continues from whatever page the current window holds. Because the host merges each
 * request's parameters into the session, values sent with the first open are still there for the
 * pages loaded after later posts.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.htmlunit.WebWindow;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/** The plug-in's jobs, done in a browser through /webacc as a user does them. */
public class JobsTest extends HostTestBase {

    private HtmlPage listPage() throws Exception {
        // With no bookPage parameter, WebAcc shows IndexManagerMainPage for the IndexBook task.
        return open(with(INDEXES, "taskId", "IndexManagement.IndexBook"));
    }

    private HtmlPage click(HtmlPage page, String xpath) throws Exception {
        // getFirstByXPath gives null when nothing matches, so a missing anchor fails here with a
        // NullPointerException. The current window is read after the click because a dialog opened
        // by the click, or a page loaded by a form submit, becomes the current window's page.
        page.<HtmlAnchor>getFirstByXPath(xpath).click();
        return (HtmlPage) web.getCurrentWindow().getEnclosedPage();
    }

    private HtmlPage openCreateIndex(HtmlPage list) throws Exception {
        // The toolbar links are found by the name of the image they wrap, not by their own
        // attributes.
        return click(list, "//a[img[@name='CreateIndex']]");
    }

    /**
     * Submits the dialog's form, as OK does. HtmlUnit's parser drops OK, which follows the Rule
     * list's open SELECT (browsers close that at its TD), so Enter in the name field submits.
     */
    private static void ok(HtmlPage dialog, String name) throws Exception {
        // The trailing "\n" presses Enter in the text field, which submits the form by implicit
        // submission.
        dialog.<HtmlTextInput>getElementByName("text_Name").type(name + "\n");
    }

    @Test
    public void createIndexPassesTheChoiceBackToTheListPage() throws Exception {
        HtmlPage list = listPage();
        HtmlPage dialog = openCreateIndex(list);
        assertEquals("Create Index", dialog.getTitleText());
        HtmlSelect attribute = dialog.getElementByName("select_Attribute");
        HtmlSelect rule = dialog.getElementByName("select_Rule");
        assertEquals("cn|uid|photo", texts(attribute));
        assertEquals("Presence|Value|Substring", texts(rule));
        // The Rule list follows the attribute's Rules value in INDEXES. photo has RulePresence,
        // which leaves only Presence. uid has RulePresenceValue, which leaves Presence and Value.
        // cn has RuleAll, which gives all three.
        attribute.setSelectedAttribute("photo", true);
        assertEquals("Presence", texts(rule));
        attribute.setSelectedAttribute("uid", true);
        assertEquals("Presence|Value", texts(rule));
        rule.setSelectedAttribute("Value", true);
        ok(dialog, "UID index");

        // The dialog's post goes through the same WebClient, so the wrapper records it even though
        // it comes from another window.
        assertEquals(Arrays.asList("CreateIndex"), posted("IMAction"));
        assertEquals(Arrays.asList("UID index"), posted("newIndexName"));
        assertEquals(Arrays.asList("uid"), posted("newIndexAttribute"));
        assertEquals(Arrays.asList("Value"), posted("newIndexRule"));
        // After OK, the list's own window holds the reloaded list page, so the test continues
        // there.
        HtmlPage back = (HtmlPage) list.getEnclosingWindow().getEnclosedPage();
        assertNotNull(back.getFormByName("IndexManagerMainPageForm"));

        // The dialog doesn't check the name: an empty one goes back empty.
        ok(openCreateIndex(back), "");
        // With nothing chosen, the first options are posted: cn from Attribute and Presence from
        // Rule.
        assertEquals(Arrays.asList(""), posted("newIndexName"));
        assertEquals(Arrays.asList("cn"), posted("newIndexAttribute"));
        assertEquals(Arrays.asList("Presence"), posted("newIndexRule"));
    }

    @Test
    public void createIndexHelpOpensTheHelpPage() throws Exception {
        HtmlPage help = click(openCreateIndex(listPage()), "//a[img[contains(@src,'btnhelp.gif')]]");
        assertTrue(help.getUrl().getPath().endsWith("/IndexManagement/help/en/addindex.html"));
        assertEquals("Create Index", help.getTitleText());
    }

    @Test
    public void deleteAndChangeStatePostTheCheckedIndexes() throws Exception {
        HtmlPage list = listPage();
        // Boxes come in table order: 0 is CN, 1 is a"b<c and 2 is Surname. The posted values keep
        // that order.
        List<?> boxes = list.getElementsByName("selectedIndexes");
        ((HtmlCheckBoxInput) boxes.get(1)).setChecked(true);
        ((HtmlCheckBoxInput) boxes.get(2)).setChecked(true);
        // The page is replaced by the one the delete loads. Its boxes start unchecked, so only CN
        // is checked for the state change.
        list = click(list, "//a[img[@name='DeleteIndex']]");
        assertEquals(Arrays.asList("DeleteIndex"), posted("IMAction"));
        assertEquals(Arrays.asList("a\"b<c", "Surname"), posted("selectedIndexes"));

        ((HtmlCheckBoxInput) list.getElementsByName("selectedIndexes").get(0)).setChecked(true);
        click(list, "//a[img[@name='ChangeState']]");
        assertEquals(Arrays.asList("ChangeIndexState"), posted("IMAction"));
        assertEquals(Arrays.asList("CN"), posted("selectedIndexes"));
    }

    @Test
    public void locationPageMovesServersAndPostsThem() throws Exception {
        HtmlPage page = open(with(INDEXES, "taskId", "IndexManagement.IndexBook", "bookPage", "OtherServersPage"));
        HtmlSelect with = page.getElementByName("select_ServersWithIndex");
        HtmlSelect without = page.getElementByName("select_ServersWithoutIndex");
        with.setSelectedAttribute("srv1", true);
        // MoveRight moves the selected server from the "with" list to the end of the "without"
        // list, giving srv3|srv1. MoveLeft does the same in the other direction.
        click(page, "//a[img[@name='MoveRight']]");
        assertEquals("srv'2", texts(with));
        assertEquals("srv3|srv1", texts(without));
        without.setSelectedAttribute("srv3", true);
        click(page, "//a[img[@name='MoveLeft']]");
        assertEquals("srv'2|srv3", texts(with));
        assertEquals("srv1", texts(without));

        // Choosing another index posts right away, without a button, and the post reports the
        // server lists as they stand after the moves.
        page.<HtmlSelect>getElementByName("select_Index").setSelectedAttribute("Surname", true);
        assertEquals(Arrays.asList("SelectingNewIndex"), posted("IMAction"));
        assertEquals(Arrays.asList("Surname"), posted("NewIndexName"));
        // Judging by the expected value, each name is preceded by its length: 5 for a"b<c, 5 for
        // srv'2, 4 for srv3. The selected index comes first, then 3 servers, each followed by 1 if
        // it is in the "with" list or 0 if not.
        assertEquals(Arrays.asList("5.a\"b<c.3.5.srv'2.1.4.srv3.1.4.srv1.0."), posted("IndexServerInfo"));
        assertEquals(Arrays.asList("OtherServersPage"), posted("bookPage"));

        // The post reloaded the page, so the element references taken earlier are out of date.
        page = (HtmlPage) web.getCurrentWindow().getEnclosedPage();
        HtmlPage list = click(page, "//a[text()='IndexManagerMainPage']");
        assertEquals(Arrays.asList("LeavingPage"), posted("IMAction"));
        assertEquals(Arrays.asList("IndexManagerMainPage"), posted("bookPage"));
        assertNotNull(list.getFormByName("IndexManagerMainPageForm"));
    }

    @Test
    public void overviewOpensTheIndexBookForTheChosenServer() throws Exception {
        HtmlPage overview = open(with(INDEXES, "taskId", "IndexManagement.Overview",
                "ServerObjects.count", "2", "ServerObjects.0", "cn=srv1.o=acme", "ServerObjects.1", "cn=o'b<x"));
        // server1Anchor is the second server, cn=o'b<x. Its target is posted as a count of 1, then
        // the 8-character name, each followed by a dot.
        HtmlPage list = click(overview, "//a[@id='server1Anchor']");
        assertEquals(Arrays.asList("1.8.cn=o'b<x."), posted("eDir$target"));
        assertEquals(Arrays.asList("IndexManagement.IndexBook"), posted("taskId"));
        assertNotNull(list.getFormByName("IndexManagerMainPageForm"));
        // The overview request carried INDEXES, and those values stay in the session. That is why
        // the list built after the post still shows IdxMgr.Tbl.RowCnt, which is 3 rows.
        assertEquals(3, list.getElementsByName("selectedIndexes").size());
    }
}
