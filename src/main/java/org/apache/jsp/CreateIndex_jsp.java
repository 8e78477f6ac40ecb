/*
 * Renders a popup page that collects a new index's name, attribute and rule, after first pulling
 * in IM_Definitions_inc.jsp for string tables and browser flags. The server's attribute list is
 * copied into JavaScript arrays. On load, the script fills the attribute select, and each
 * attribute change rebuilds the rule select from that attribute's rule kind. Submitting never
 * posts this form: passDataBack copies the three choices into the opener window's
 * IndexManagerMainPageForm, calls opener.submitCreateIndex and closes the popup. Rendering errors
 * pass through two catches: an inner one for ordinary exceptions and the outer page-exception
 * path.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public class CreateIndex_jsp extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Static, so one reference is shared by every instance and request; getIncludes returns it as
     * it stands.
     */
    private static java.util.Vector _jspx_includes;
    
    public java.util.List getIncludes() {
	return _jspx_includes;
    }
    
    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	HttpSession session = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;
	Object page = this;
	JspWriter _jspx_out = null;

				
	try {
	    _jspxFactory = JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=utf-8");
	    // The arguments ask for no error page, a required session, an 8192-character buffer and
	    // auto-flush; the buffer is what lets the outer catch discard unsent output before
	    // reporting a failure.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    // Keeps the page's own writer so the outer catch can restore it.
	    _jspx_out = out;


	    out.write("\n");

    JSPConduit c = JSPConduit.getJSPConduit(request);
  
    out.write("\n\n");

    // Must precede the first c.string call, because the included definitions page registers the
    // string tables; flush true sends everything written so far, so a later clearBuffer cannot
    // remove it.
    JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_Definitions_inc.jsp"), out, true);

    out.write("\n\n");

    // From here on, ordinary exceptions are only logged and followed by a plain message after
    // whatever partial markup already went out; other Throwables still reach the outer catch.
    try
    {
	
    out.write("<HTML>\n");
    out.write("<HEAD>\n\t");
    out.write("<TITLE>");
    out.print(c.string("IM.CreateIndex.Title"));
    out.write("</TITLE>\n\t");
    out.write("<LINK rel='stylesheet' href='");
    out.print(c.getModulesUrl());
    out.write("/dev/css/hf_style.css'>\n\t");
    out.write("<SCRIPT language=\"JavaScript\" src=\"");
    out.print(c.getModulesUrl());
    out.write("/dev/javascripts/MVTextbox.js\">");
    out.write("</SCRIPT>\n\n    ");
    // The count is printed without quotes, so it must be numeric text for the emitted script to
    // parse.
    out.write("<SCRIPT>\n\n\nvar\tg_imAttrNames;\nvar\tg_imAttrSyntax;\nvar g_imNumAttrs;\nvar g_optionRuleSubstring;\nvar g_optionRulePresence;\nvar g_optionRuleValue;\nvar g_lastRuleList;\n\nfunction initializeFormData()\n{\n    g_imAttrNames = new Array();\n    g_imAttrRules = new Array();\n    g_imNumAttrs = ");
    out.print(c.var("Server.Attribute.Count"));
    out.write(";\n\n    ");

	    // Emit one JavaScript array entry per server attribute
	    c.set("i", "0");
	    // Makes one pass per attribute, with the conduit variable "i" as the counter; for a count
	    // of "3" it writes entries 0, 1 and 2, reading Server.Attribute.0.Name,
	    // Server.Attribute.0.Rules and so on.
	    while (c.lt(c.var("i"), c.var("Server.Attribute.Count")))
	    {
	
    out.write("\n\t    g_imAttrNames[");
    out.print(c.var("i"));
    out.write("] = \"");
    out.print(c.var( ("Server.Attribute." + c.var("i") + ".Name") ));
    out.write("\";\n\t    g_imAttrRules[");
    out.print(c.var("i"));
    out.write("] = \"");
    out.print(c.var( ("Server.Attribute." + c.var("i") + ".Rules") ));
    out.write("\";\n\t    ");
 
		// Advances the counter that the loop test reads; without it the loop would not end.
		c.inc("i");
	    }
	
    // g_lastRuleList starts as "None", so the first onSelectAttribute call always builds the rule
    // list, and later calls rebuild it only when the rule kind changes. "RulePresence" yields
    // Presence, "RulePresenceValue" adds Value, and "RuleAll" adds Substring too; any other kind
    // leaves the rule select empty. The same three Option objects are reused on every rebuild.
    out.write("\n\n    g_optionRulePresence = new Option(\"Presence\", \"Presence\");\n    g_optionRuleSubstring = new Option(\"Substring\", \"Substring\");\n    g_optionRuleValue = new Option(\"Value\", \"Value\");\n    g_lastRuleList = \"None\";\n}\n\nfunction onSelectAttribute()\n{\n    with (document.imCreateIndex_form)\n    {\n        var         selectedIndex = select_Attribute.selectedIndex;\n\n        if (g_imAttrRules[selectedIndex] != g_lastRuleList)\n        {\n            ");
    out.write("\n            select_Rule.length=0;\n\n            if (g_imAttrRules[selectedIndex] == \"RulePresence\")\n            {\n                select_Rule.options[0] = g_optionRulePresence;\n            }\n            else if (g_imAttrRules[selectedIndex] == \"RulePresenceValue\")\n            {\n                select_Rule.options[0] = g_optionRulePresence;\n                select_Rule.options[1] = g_optionRuleValue;\n            }\n            else if (g_imAttrRules[selectedIndex] == \"RuleAll\")\n            {\n                select_Rule.options[0] = g_optionRulePresence;\n                select_Rule.options[1] = g_optionRuleValue;\n                select_Rule.options[2] = g_optionRuleSubstring;\n            }\n            g_lastRuleList = g_imAttrRules[selectedIndex];\n        }\n    }\n}\n\nfunction populateAttributeSelect()\n{\n    with (document.imCreateIndex_form)\n    {\n        ");
    out.write("\n        for (i=0; i ");
    // Each option's value equals its shown name, so passDataBack sends the attribute name;
    // selecting index 0 and calling onSelectAttribute fills the rule list before the user acts.
    out.write("< g_imNumAttrs; i++)\n        {\n            select_Attribute.options[i] = new Option(g_imAttrNames[i], g_imAttrNames[i]);\n        }\n   \t\t");
    // A selected index of -1 means nothing is chosen and leaves the matching text empty. The
    // opener must still be open and must expose IndexManagerMainPageForm with newIndexName,
    // newIndexAttribute and newIndexRule fields, plus a submitCreateIndex function.
    out.write("\n        select_Attribute.selectedIndex = 0;\n        onSelectAttribute();\n    }\n}\n\n\nfunction initializeForm()\n{\n    initializeFormData();\n    populateAttributeSelect();\n}\n\n\nfunction passDataBack()\n{\n    var         openerForm              = opener.document.IndexManagerMainPageForm;\n    var         selectedAttributeIndex  = 0;\n    var         selectedRuleIndex       = 0;\n    var         selectedAttributeText   = \"\";\n    var         selectedRuleText        = \"\";\n    var         newIndexName            = \"\";\n\n    with (document.imCreateIndex_form)\n    {\n        selectedAttributeIndex = select_Attribute.selectedIndex;\n        selectedRuleIndex = select_Rule.selectedIndex;\n        newIndexName = text_Name.value;\n\n        if (selectedAttributeIndex != -1)\n        {\n            selectedAttributeText = select_Attribute.options[selectedAttributeIndex].value;\n        }\n\n        if (selectedRuleIndex != -1)\n        {\n            selectedRuleText = select_Rule.options[selectedRuleIndex].value;\n        }\n    }\n\n    openerForm.newIndexName.value = newIndexName;\n");
    out.write("    openerForm.newIndexAttribute.value = selectedAttributeText;\n    openerForm.newIndexRule.value = selectedRuleText;\n\n\topener.submitCreateIndex();\n    window.close();\n}\n\nfunction runHelp()\n{\n\t");
    // The help URL is the modules URL, then /IndexManagement/help/, the language string and
    // addindex.html; the window name and size come from the string tables.
    out.write("\n\twindow.open(\n        \"");
    out.print(c.getModulesUrl());
    out.write("/IndexManagement/help/");
    out.print(c.string("IndexManager.Lang"));
    out.write("/addindex.html\",\n\t\t\"");
    out.print(c.string("Help.WindowName"));
    out.write("\",\n\t\t(\"toolbar=no\"                       +\n\t\t \",location=no\"                     +\n\t\t \",directories=no\"                  +\n\t\t \",menubar=yes\"                     +\n\t\t \",scrollbars=yes\"                  +\n\t\t \",resizable=yes\"                   +\n\t\t \",width=");
    out.print(c.string("Help.WindowWidth"));
    out.write("\" +\n\t\t \",height=");
    out.print(c.string("Help.WindowHeight"));
    out.write("\") );\n} ");
    out.write("\n\n");
    out.write("</SCRIPT>\n");
    out.write("</HEAD>\n\n");
    out.write("<BODY\n\tbgcolor=\"");
    out.print(c.string("UI.Background"));
    // Both selects are emitted empty and are filled only by initializeForm once the body loads.
    out.write("\"\n\tonload=\"initializeForm()\">\n\n");
    // Returning false stops the browser from posting this form itself, so pressing OK or Enter
    // only runs passDataBack.
    out.write("<FORM name=imCreateIndex_form onSubmit=\"passDataBack();return false\">\n\n\t");
    out.write("<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t");
    out.write("<tr>\n\t\t\t");
    out.write("<td class=\"head3b\" height=\"20\" width=\"100%\">\n\t\t\t\t");
    out.print(c.string("IM.CreateIndex.Title"));
    out.write("\n\t\t\t");
    out.write("</td>\n\t\t\t");
    out.write("<td class=\"head3b\" height=\"20\" align=\"right\" width=\"100%\">\n\t\t\t\t");
    out.write("<a href=\"javascript:runHelp()\">");
    out.write("<IMG src=\"");
    out.print(c.getModulesUrl());
    out.write("/IndexManagement/images/btnhelp.gif\" border=\"0\">");
    out.write("</a>\n\t\t\t");
    out.write("</td>\n\t\t");
    out.write("</tr>\n\t");
    out.write("</table>\n\t");
    out.write("<br />\n\n");
    out.write("<TABLE width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n");
    out.write("<TR>\n    ");
    out.write("<TD VALIGN=\"top\" class=\"mediumtext\">");
    out.print(c.string("IM.CreateIndex.Label.Name"));
    out.write("</TD>\n    ");
    out.write("<TD>\n        ");
    out.write("<input name=\"text_Name\" type=text style=\"width=300\">\n    ");
    out.write("</TD>\n");
    out.write("</TR>\n");
    out.write("<TR>\n    ");
    out.write("<TD class=\"mediumtext\">");
    out.print(c.string("IM.CreateIndex.Label.Attribute"));
    out.write("</TD>\n    ");
    out.write("<TD>\n    \t");
    out.write("<select name=\"select_Attribute\" size=\"1\" style=\"width:300\" onChange=\"onSelectAttribute()\">\n\n\t    ");
    out.write("</select>\n    ");
    out.write("</TD>\n\n");
    out.write("</TR>\n");
    out.write("<TR>\n    ");
    out.write("<TD class=\"mediumtext\">");
    out.print(c.string("IM.CreateIndex.Label.Rule"));
    out.write("</TD>\n    ");
    out.write("<TD>");
    out.write("<select name=\"select_Rule\" type=text style=\"width=300\">");
    out.write("</TD>\n");
    out.write("</TR>\n");
    out.write("</TABLE>\n");
    out.write("<BR>\n\n");
    out.write("<hr noshade size=\"2\">\n\n");
    // An image input submits the form, which fires the onSubmit handler above.
    out.write("<input\n\ttype=\"image\"\n    alt=\"");
    out.print(c.string("IndexManager.Button.OK"));
    out.write("\"\n    title=\"");
    out.print(c.string("IndexManager.Button.OK"));
    out.write("\"\n    src=\"");
    out.print(c.getModulesUrl());
    out.write("/IndexManagement/images/IM_btnOK_");
    out.print(c.string("IndexManager.Lang"));
    out.write(".gif\"\n    border=\"0\">\n\n\n");
    // Cancel closes the popup without touching the opener.
    out.write("<A href=\"javascript:window.close()\">");
    out.write("<IMG class=\"margin5r\"\n\tborder=\"0\"\n\tname=\"Cancel\"\n\ttitle=\"");
    out.print(c.string("IndexManager.Button.Cancel"));
    out.write("\"\n\talt=\"");
    out.print(c.string("IndexManager.Button.Cancel"));
    out.write("\"\n\tsrc=\"");
    out.print(c.getModulesUrl());
    out.write("/IndexManagement/images/IM_btnCancel_");
    out.print(c.string("IndexManager.Lang"));
    out.write(".gif\"/>");
    out.write("</A>\n");
    out.write("</A>\n\n");
    out.write("</FORM>\n");
    out.write("</BODY>\n");
    out.write("</HTML> ");

    }
    catch(Exception e)
    {
	// The stack trace is printed to System.err, not to the page.
	e.printStackTrace();
	out.write("Exception occured processing JSP page");
    }

	    out.write("\n");
	} catch (Throwable t) {
	    // Restores the original writer, drops buffered output not yet sent, then hands the failure
	    // to the page context.
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
	} finally {
	    // Runs on every path, so the page context always goes back to the factory.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }
}
