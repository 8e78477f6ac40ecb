/*
 * Renders the index manager's overview page: a title, a header text and one linked row per server
 * object, all inside a form posting to "webacc". Server rows come from a loop whose counter is the
 * conduit variable "i", checked against ServerObjects.count with c.lt. Each row reads
 * ServerObjects.<i> and gets the anchor id server<i>Anchor. Clicking a row runs
 * handleModifyServerObject, which fills the hidden fields eDir$target, taskId and delegate and
 * then submits. pageInit focuses the first row's link when the page loads.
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

public class Overview_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }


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
      response.setContentType("text/html;charset=utf-8");
      // The buffer is 8192 bytes with auto-flush on, so output that has already been flushed
      // survives the error path.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');

  // Every string, variable, path and loop counter below goes through this per-request conduit.
  JSPConduit c = JSPConduit.getJSPConduit( request );

      out.write("\n\n");
      JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_Definitions_inc.jsp"), out, true);
      out.write('\n');
      // Flushes before including, like the definitions include above it, so later error handling
      // cannot clear output that has already been sent.
      JspRuntimeLibrary.include(request, response, c.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
      out.write('\n');

try{
  
      out.write("<HTML>\n");
      out.write("<head>\n\t");
      out.write("<title>");
      out.print( c.string("IndexManager.Task.DisplayName") );
      out.write("</title>\n\t");
      out.write("<LINK rel='stylesheet' href='");
      out.print( c.getModulesUrl() );
      out.write("/dev/css/hf_style.css'>\n\t");
      out.write("<script language=\"JavaScript\">\n\t\t\n\t\tfunction pageInit()\n\t\t{\n\t\t\t");
      // pageInit checks for null because server0Anchor exists only when the loop writes at least
      // one row. The form's onSubmit returns false to block ordinary submission, but calling
      // form.submit() from script does not fire onsubmit, so handleModifyServerObject still posts.
      out.write(" \n\t\t\tvar\tanchor;\n\t\t\tanchor = document.getElementById( \"server0Anchor\" );\n\t\t\tif ( anchor != null )\n\t\t\t{\n\t\t\t\tanchor.focus();\n\t\t\t}\n\t\t}\n\n\t\tfunction handleModifyServerObject( srvDN )\n\t\t{\n\t\t\tvar dnArray = new Array( srvDN );\n\t\t\tdocument.Form.elements['eDir$target'].value = pack( dnArray );\n                        document.Form.elements['taskId'].value = \"IndexManagement.IndexBook\";\n                        document.Form.elements['delegate'].value = \"IndexManagement.IndexBook\";\n\n\t\t\tdocument.Form.submit();\n\t\t}\n\n \t");
      out.write("</script>\n");
      out.write("</head>\n\n");
      out.write("<body onLoad=\"pageInit()\" bgcolor=\"");
      out.print( c.string("UI.Background") );
      out.write("\">\n");
      out.write("<form name=\"Form\" method=\"post\" action=\"webacc\" onSubmit=\"return false\">\n\t");
      out.write("<input type=\"hidden\" name=\"taskId\" \t\t\t\tvalue=\"");
      // Values echoed into attributes are escaped with toHTML so quotes and markup characters
      // cannot break out of value="...".
      out.print( JSPConduit.toHTML( c.var("taskId") ) );
      out.write("\">\n\t");
      out.write("<input type=\"hidden\" name=\"User.context\" \t\tvalue=\"");
      out.print( JSPConduit.toHTML( c.var("User.context") ) );
      out.write("\">\n\t");
      // Starts empty; handleModifyServerObject fills it with the packed DN of the clicked server
      // just before it submits.
      out.write("<input type=\"hidden\" name=\"eDir$target\" \t\tvalue=\"\">\n\t");
      out.write("<input type=\"hidden\" name=\"error\" \t\t\t\tvalue=\"dev.GenMsg\">\n\t");
      out.write("<input type=\"hidden\" name=\"nextState\" \t\t\tvalue=\"initialState\">\n\n        ");
      out.write("<input type=\"hidden\" name=\"NPService\" value=\"fw.LaunchService\">\n        ");
      out.write("<input type=\"hidden\" name=\"NPAction\" value=\"Delegate\">\n        ");
      out.write("<input type=\"hidden\" name=\"delegate\" value=\"\">\n        ");
      out.write("<input type=\"hidden\" name=\"launcher\" value=\"fw.HomePage\">\n        ");
      out.write("<input type=\"hidden\" name=\"lifecycle\" value=\"Recreate\">\n\n\n\t");
      out.write("<p class=\"head3b\">\n\t\t");
      out.print( c.string("IndexManager.Task.DisplayName") );
      out.write("\n\t");
      out.write("</p>\n\n\t");
      out.write("<br />\n \n \t");
      out.write("<table width=\"400px\">\n\t\t");
      out.write("<tr>\n\t\t\t");
      out.write("<td class=\"smalltext2d\">\n\t\t\t\t");
      out.print( c.string("IndexManager.OverviewHeader") );
      out.write("\n\t\t\t");
      out.write("</td>\n\t\t");
      out.write("</tr>\n\t");
      out.write("</table>\n\n\t");
      out.write("<br />\n\t\n\t");
      out.write("<table cellspacing=\"0\" cellpadding=\"2\">\n\t\t");
    // The counter lives in the conduit as the string "0", not in a Java local, so c.var("i")
    // inside the body and c.inc below both act on that stored value.
    c.set( "i", "0" );
 while( c.lt( c.var("i"), c.var("ServerObjects.count") ) ) { 
      out.write("\n\t\t");
      out.write("<tr height=\"20\">\n\t\t\t");
      out.write("<td>");
      out.write("<IMG alt=\"");
      out.print( c.string("IndexManager.NCPServer") );
      out.write("\" title=\"");
      out.print( c.string("IndexManager.NCPServer") );
      out.write("\" src=\"");
      out.print( c.getModulesUrl() );
      out.write("/IndexManagement/images/NCP_Server.gif\">");
      out.write("</td>\n\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.write("<a id=\"server");
      out.print( c.var("i") );
      out.write("Anchor\" href=\"javascript:handleModifyServerObject('");
      // The DN is escaped twice, in this order: toScript first, for the single-quoted JavaScript
      // literal, then toHTML, for the href attribute that holds it.
      out.print( JSPConduit.toHTML( JSPConduit.toScript( c.var("ServerObjects."+c.var("i")) ) ) );
      out.write("')\">");
      out.print( JSPConduit.toHTML( c.var("ServerObjects."+c.var("i")) ) );
      out.write("</a>");
      out.write("</td>\n\t\t");
      out.write("</tr>\n\t\t");
    // Advances the conduit counter at the end of each row; without it the loop condition would
    // never change.
    c.inc( "i" );
    }
      out.write('\n');
      out.write('\t');
      out.write("</table>\n");
      out.write("</form>\n");
      out.write("</body>");
      out.write("</HTML> ");

}catch(Exception e)
{
  // The error is logged to standard error, and the message is appended after whatever markup was
  // already written.
  e.printStackTrace();
  
      out.write("Exception occured processing JSP page");

}

      out.write('\n');
    } catch (Throwable t) {
      out = _jspx_out;
      // Skipped for an unbuffered writer (size zero). Otherwise output not yet flushed is
      // discarded before the page context handles the Throwable.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null)
        pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }
}
