package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.htmlunit.Page;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/** Each page, opened through /webacc on variables that the test gives. */
public class PagesTest extends HostTestBase {

    @Test
    public void overviewListsServersEscaped() throws Exception {
        HtmlPage page = open("taskId", "IndexManagement.Overview", "ServerObjects.count", "2",
                "ServerObjects.0", "cn=srv1.o=acme", "ServerObjects.1", "cn=o'b<x");
        assertEquals("Index Management", page.getTitleText());
        assertEquals("cn=srv1.o=acme", page.getHtmlElementById("server0Anchor").asNormalizedText());
        assertEquals("cn=o'b<x", page.getHtmlElementById("server1Anchor").asNormalizedText());
        assertTrue(page.getWebResponse().getContentAsString().contains(
                "handleModifyServerObject('cn=o\\&#39;b&lt;x')\">cn=o&#39;b&lt;x</a>"));
    }

    @Test
    public void listPageShowsRowsLabelsAndImages() throws Exception {
        HtmlPage page = open(with(INDEXES, "taskId", "IndexManagement.IndexBook"));
        assertEquals("Index Management", page.getTitleText());
        String html = page.getWebResponse().getContentAsString();
        assertTrue(html.contains("<td class=\"mediumtext\">a&quot;b&lt;c</td>"));
        assertTrue(html.contains("value=\"a&quot;b&lt;c\""));
        assertEquals(2, html.split("<tr bgcolor=\"#efeee9\">").length - 1);
        StringBuilder heads = new StringBuilder();
        for (DomElement th : page.getElementsByTagName("th")) {
            heads.append(th.asNormalizedText()).append('|');
        }
        assertEquals("|Name|State|Type|Rule|Attribute|", heads.toString().trim());
        assertEquals("Delete Index", page.getElementByName("DeleteIndex").getAttribute("title"));
        List<DomElement> boxes = page.getElementsByName("selectedIndexes");
        assertEquals(3, boxes.size());
        assertEquals("a\"b<c", boxes.get(1).getAttribute("value"));
        for (DomElement img : page.getElementsByTagName("img")) {
            assertTrue(img.getAttribute("src"), img.getAttribute("src").endsWith("_en.gif"));
            assertEquals("image/gif", ((HtmlImage) img).getWebResponse(true).getContentType());
        }
    }

    @Test
    public void locationPageFillsIndexAndServerLists() throws Exception {
        HtmlPage page = open(with(INDEXES, "taskId", "IndexManagement.IndexBook",
                "bookPage", "OtherServersPage"));
        assertEquals("Index Management", page.getTitleText());
        HtmlSelect index = page.getElementByName("select_Index");
        assertEquals("CN|a\"b<c|Surname", texts(index));
        assertEquals(1, index.getSelectedIndex());
        assertEquals("srv1|srv'2", texts(page.<HtmlSelect>getElementByName("select_ServersWithIndex")));
        assertEquals("srv3", texts(page.<HtmlSelect>getElementByName("select_ServersWithoutIndex")));
        assertTrue(page.asNormalizedText().contains("Attribute: x<y"));
    }

    @Test
    public void createIndexDialogListsHostAttributes() throws Exception {
        HtmlPage page = open(with(INDEXES, "merge", "IndexManagement.CreateIndex"));
        assertEquals("Create Index", page.getTitleText());
        assertEquals("cn|uid|photo", texts(page.<HtmlSelect>getElementByName("select_Attribute")));
        // IM_Definitions_inc loaded the English table, whose IndexManager.Lang names the help.
        assertTrue(page.getWebResponse().getContentAsString().contains("/IndexManagement/help/en/addindex.html"));
    }

    @Test
    public void mergeScriptSetsReturnUrlUnlessItHoldsTheNullValue() throws Exception {
        Page script = open("taskId", "IndexManagement.IndexManagerMainPage_js", "DSMerge.ReturnURL", "x\"y<");
        assertTrue(script.getWebResponse().getContentAsString().contains("sDSMerge_ReturnURL = \"x\\u0022y\\u003c\";"));
        script = open("taskId", "IndexManagement.IndexManagerMainPage_js", "DSMerge.ReturnURL", "");
        assertFalse(script.getWebResponse().getContentAsString().contains("sDSMerge_ReturnURL = \""));
    }

    @Test
    public void locationScriptEscapesNames() throws Exception {
        String js = open(with(INDEXES, "taskId", "IndexManagement.IM_OtherServersPage_inc"))
                .getWebResponse().getContentAsString();
        assertTrue(js.contains("g_imNumIndexes = 3;"));
        assertTrue(js.contains("g_imIndexNames[1] = \"a\\u0022b\\u003cc\";"));
        assertTrue(js.contains("g_imServersWithIndex[1] = \"srv\\u00272\";"));
        assertTrue(js.contains("g_imSelectedIndex = \"a\\u0022b\\u003cc\";"));
    }

    @Test
    public void commonStylesLinkTheConsoleStyleSheet() throws Exception {
        String css = open("taskId", "IndexManagement.IM_CommonStyles_inc").getWebResponse().getContentAsString();
        assertTrue(css.contains(".width215 {width: 215px}"));
        assertTrue(css.contains("href=\"/dev/css/hf_style.css\""));
    }

    @Test
    public void definitionsSetBrowserFlags() throws Exception {
        String[][] cases = {
            // Browser.name, Browser.mjrVer, then IE, IE4, IE5, Netscape, Netscape4, Netscape6, DivTag
            {"MSIE", "4", "true", "true", "false", "false", "false", "false", "DIV"},
            {"MSIE", "6", "true", "false", "true", "false", "false", "false", "DIV"},
            {"NSN", "4", "false", "false", "false", "true", "true", "false", "LAYER"},
            {"MOZILLA", "6", "false", "false", "false", "true", "false", "true", "DIV"},
            {"NSN", "3", "false", "false", "false", "true", "false", "false", "DIV"},
            {"OPERA", "9", "false", "false", "false", "false", "false", "false", "DIV"},
        };
        String[] flags = {"IM.BrowserIsIE", "IM.BrowserIsIE4", "IM.BrowserIsIE5", "IM.BrowserIsNetscape",
            "IM.BrowserIsNetscape4", "IM.BrowserIsNetscape6", "IM.DivTag"};
        for (String[] c : cases) {
            open("taskId", "IndexManagement.IM_Definitions_inc", "Browser.name", c[0], "Browser.mjrVer", c[1]);
            Map<String, String> vars = sessionVars();
            for (int i = 0; i < flags.length; i++) {
                assertEquals(c[0] + " " + c[1] + " " + flags[i], c[i + 2], vars.get(flags[i]));
            }
        }
    }

    @Test
    public void netscape4GetsLayerAndFillerOptions() throws Exception {
        String[] data = with(INDEXES, "Browser.name", "NSN", "Browser.mjrVer", "4", "taskId", "IndexManagement.IndexBook");
        web.getOptions().setJavaScriptEnabled(false);
        HtmlPage list = open(data);
        assertTrue(list.getWebResponse().getContentAsString().contains("<LAYER id=\"oDiv\" style=\"height: 100%;\">"));
        HtmlPage location = open(with(data, "bookPage", "OtherServersPage"));
        assertEquals(2, location.getWebResponse().getContentAsString().split("XXXX\\+XXXX1").length - 1);
    }
}
