/*
 * Renders an HTML form page for placing an index on servers. It gets the request's JSPConduit,
 * includes the index definitions, then writes a head with the book title, shared content, styles,
 * scripts and an inline script block supplied by IM_OtherServersPage_inc.jsp. The body is a form
 * posting to "webacc" that holds an index chooser, the selected index's attribute and rule, and
 * two server lists joined by move buttons. Those selects are written without real options, and the
 * markup calls initializeForm, onSelectIndex, moveLeft and moveRight, so the script sources
 * written in the head must define these functions.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class OtherServersPage_jsp extends HttpJspBase {


  /**
   * Static, so one value is shared by every instance of the page, and getIncludes hands it back as
   * it stands.
   */
  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }


  /**
   * Serves each request in one pass. It builds the page context, writes the page through its
   * buffered writer and releases the context in finally, whatever path the request takes.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context and its writer exist, because a servlet response applies the
      // charset only if it is set before the writer is taken.
      response.setContentType("text/html;charset=utf-8");
      // Passes no error page URL and asks for a session, with an 8192-byte buffer that flushes
      // itself when full.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer so the Throwable handler below clears that writer's buffer.
      _jspx_out = out;

      out.write('\n');

  // Every later lookup of variables, localized strings, include paths and the modules URL goes
  // through this per-request conduit.
  JSPConduit c= JSPConduit.getJSPConduit(request);
  
      out.write("\n\n");
      // The flush argument is true, so buffered output is sent before the include runs. After this
      // point clearBuffer in the Throwable handler can no longer remove what was written. The
      // include also sits outside the inner try, so an exception here goes to the outer handler.
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_Definitions_inc.jsp"), out, true);
      out.write("\n\n");

// An Exception from here on is only logged and followed by a short message. The HTML already
// written stays in place, so the message comes after a partial page.
try{
  
      out.write("<HTML>\n");
      out.write("<HEAD>\n\t");
      out.write("<TITLE>");
      out.print( c.var("bookTitle") );
      out.write("</TITLE>\n\n\t");
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t");
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t");
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\n\t");
      out.write("<SCRIPT language=\"JavaScript\" src=\"");
      out.print( c.getModulesUrl() );
      out.write("/dev/javascripts/PageScripts.js\">");
      out.write("</script>\n\n\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t");
      out.write("<!--\n\t\t\t");
      out.write(" \n\t\t\t");
      // Written inside the comment-wrapped SCRIPT element, so whatever this include outputs is
      // read by the browser as script text.
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_OtherServersPage_inc.jsp"), out, true);
      out.write("\n\t\t//-->\n\t");
      out.write("</SCRIPT>\n\n\t\n");
      out.write("</HEAD>\n\n");
      out.write("<BODY onLoad=\"initializeForm()\" TEXT=\"#000000\" LINK=\"#000000\" VLINK=\"#000000\" ALINK=\"#000000\" bgcolor=\"");
      out.print( c.string("UI.Background") );
      out.write("\"\">\n");
      // The three hidden fields start with empty values, and the form sends them with the post to
      // "webacc".
      out.write("<FORM name=\"imOtherServers_form\" method=post action=\"webacc\">\n    ");
      JspRuntimeLibrary.include(request, response, c.getPath("dev/Messagebar_inc.jsp"), out, true);
      out.write("\n\t");
      JspRuntimeLibrary.include(request, response, c.getPath("dev/BookVars_inc.jsp"), out, true);
      out.write("\n\n");
      out.write("<!--The Hidden Inputs I need to use for variable storage --> \n    ");
      out.write("<input type=hidden name=\"IMAction\" value=\"\">\n    ");
      out.write("<input type=hidden name=\"IndexServerInfo\" value=\"\">\n    ");
      out.write("<input type=hidden name=\"NewIndexName\" value=\"\">\n\n");
      out.write("<!--The Hidden Inputs I need to use for variable storage --> \n\n \t");
      out.write("<!-- REMIND: CONTENT GOES HERE -->\n\n\n\n");
      out.print( c.string("IM.ModifyIndexLocation.Label.ChooseIndex") );
      out.write("<br>\n");
      out.write("<select name=\"select_Index\" size=\"1\" style=\"width:300\" onChange=\"onSelectIndex()\"> \n");
      out.write("</select>");
      out.write("<br>");
      out.write("<br>\n");
      out.write("<strong>");
      out.print( c.string("IM.ModifyIndexLocation.Label.Attribute") );
      out.write("</strong> ");
      // Variable values are escaped with toHTML before they go into the markup. Label strings from
      // c.string are printed without escaping.
      out.print( JSPConduit.toHTML( c.var( "IM.SelectedIndex.Attribute" ) ) );
      out.write("<br>\n");
      out.write("<strong>");
      out.print( c.string("IM.ModifyIndexLocation.Label.Rule") );
      out.write("</strong> ");
      out.print( JSPConduit.toHTML( c.var( "IM.SelectedIndex.Rule" ) ) );
      out.write("<br>\n");
      out.write("<br>\n\t\t\t");
      out.write("<TABLE\n\t\t\t\t\tborder=\"0\"\n\t\t\t\t\tcellspacing=\"0\"\n\t\t\t\t\tcellpadding=\"0\">\n\t\t\t\t");
      out.write("<TR height=12> ");
      out.write("</TR>\n\t\t\t\t");
      out.write("<TR>\n\t\t\t\t\t");
      out.write("<TD valign=\"top\">\n\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t\t\t");
      out.print( c.string("IM.ModifyIndexLocation.Label.ServersWithIndex") );
      out.write("\n\t\t\t\t\t\t");
      out.write("</SPAN>\n\t\t\t\t\t\t");
      out.write("<BR />\n\t\t\t\t\t\t");
      out.write("<SELECT\n\t\t\t\t\t\t\t\tclass=\"width215\"\n\t\t\t\t\t\t\t\tname=\"select_ServersWithIndex\"\n\t\t\t\t\t\t\t\tsize=5,\n\t\t\t\t\t\t\t\tonChange=\"onSelectServersWithIndex()\">\n\t\t\t\t\t\t\t");
   // Only the exact string "true" passes; a null variable fails, because String.equals(null) is
   // false. When it passes, one OPTION with fixed text is written into the list.
   if( "true".equals( c.var("IM.BrowserIsNetscape4")) )
   {
      out.write("\n\t\t\t\t\t\t\t\t");
      out.write("<OPTION>\n\t\t\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\t\t\tXXXX+XXXX1XXXX+XXXX2XXXX+XXXX3\n\t\t\t\t\t\t\t\t");
      out.write("</OPTION>\n\t\t\t\t\t\t\t");
   }
      out.write("\n\t\t\t\t\t\t");
      out.write("</SELECT>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t\t\n\t\t\t\t\t\n\t\t\t\t\t");
      out.write("<TD>\n\t\t\t\t\t\t");
      out.write("<TABLE>\n\t\t\t\t\t\t\t");
      out.write("<TR>");
      out.write("<TD>");
      out.write("<NOBR>\n\t\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\t\t&nbsp;");
      out.write("<A href=\"javascript:moveLeft()\">");
      out.write("<IMG\n\t\t\t\t\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\t\t\t\t\tname=\"MoveLeft\"\n\t\t\t\t\t\t\t\t\t\tsrc=\"");
      out.print( c.getModulesUrl() );
      out.write("/IndexManagement/images/IM_MoveLeft.gif\"\n\t\t\t\t\t\t\t\t\t\ttitle=\"");
      out.print( c.string("IndexManager.MoveLeft") );
      out.write("\"\n\t\t\t\t\t\t\t\t\t\talt=\"");
      out.print( c.string("IndexManager.MoveLeft") );
      out.write("\"/>");
      out.write("</A>&nbsp;\n\t\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</TD>");
      out.write("</TR>\n\t\t\t\t\t\t\n\t\t\t\t\t\t\t");
      out.write("<TR>");
      out.write("<TD>");
      out.write("<NOBR>\n\t\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\t\t&nbsp;");
      out.write("<A href=\"javascript:moveRight()\">");
      out.write("<IMG\n\t\t\t\t\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\t\t\t\t\tname=\"MoveRight\"\n\t\t\t\t\t\t\t\t\t\tsrc=\"");
      out.print( c.getModulesUrl() );
      out.write("/IndexManagement/images/IM_MoveRight.gif\"\n\t\t\t\t\t\t\t\t\t\ttitle=\"");
      out.print( c.string("IndexManager.MoveRight") );
      out.write("\"\n\t\t\t\t\t\t\t\t\t\talt=\"");
      out.print( c.string("IndexManager.MoveRight") );
      out.write("\"/>");
      out.write("</A>&nbsp;\n\t\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</TD>");
      out.write("</TR>\n\t\t\t\t\t\t");
      out.write("</TABLE>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t\t\n\t\t\t\t\t\n\t\t\t\t\t");
      out.write("<TD valign=\"top\">\n\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t\t\t");
      out.print( c.string("IM.ModifyIndexLocation.Label.ServersWithoutIndex") );
      out.write("\n\t\t\t\t\t\t");
      out.write("</SPAN>\n\t\t\t\t\t\t");
      out.write("<BR />\n\t\t\t\t\t\t");
      out.write("<SELECT\n\t\t\t\t\t\t\t\tclass=\"width215\"\n\t\t\t\t\t\t\t\tname=\"select_ServersWithoutIndex\"\n\t\t\t\t\t\t\t\tsize=5,\n\t\t\t\t\t\t\t\tonChange=\"onSelectServersWithoutIndex()\">\n\t\t\t\t\t\t\t");
   // The same test as for the first list, repeated so both selects get the same fixed-text option.
   if( "true".equals( c.var("IM.BrowserIsNetscape4")) )
   {
      out.write("\n\t\t\t\t\t\t\t\t");
      out.write("<OPTION>\n\t\t\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\t\t\tXXXX+XXXX1XXXX+XXXX2XXXX+XXXX3\n\t\t\t\t\t\t\t\t");
      out.write("</OPTION>\n\t\t\t\t\t\t\t");
   }
      out.write("\n\t\t\t\t\t\t");
      out.write("</SELECT>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t");
      out.write("</TR>\n\t\t\t");
      out.write("</TABLE>\n\t\n");
      out.write("</FORM>\n");
      out.write("</BODY>\n\n");
      out.write("</HTML> ");

}catch(Exception e)
{
  // The stack trace goes to standard error, not into the response.
  e.printStackTrace();

      out.write("Exception occured processing JSP page");

}

      out.write('\n');
    } catch (Throwable t) {
      out = _jspx_out;
      // A buffer size of zero means the writer is unbuffered, so there is nothing to clear.
      // Otherwise unflushed output is dropped before the error is handled.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null)
        pageContext.handlePageException(t);
    } finally {
      // Runs on success and on failure alike, so the PageContext is always handed back to the
      // factory it came from.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }
}
