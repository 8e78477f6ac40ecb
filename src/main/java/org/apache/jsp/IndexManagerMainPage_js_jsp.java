/*
 * Writes JavaScript for a framed merge page. It counts frame loads and, once four have been
 * reported, submits the main form to a content URL. The onComplete request value, or failing that
 * a return URL, is embedded as an escaped string. In the browser it is parsed once into a cached
 * object of flags, which processOnComplete then acts on. Values come from the request's JSPConduit
 * and pass through jsString before entering string literals.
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

public class IndexManagerMainPage_js_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

  private static String jsString(Object value) {
    if (value == null) return null;
    String s = value.toString();
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch < 0x20 || ch == '"' || ch == '\'' || ch == '\\' || ch == '<' || ch == '>'
          || ch == '&' || ch == 0x2028 || ch == 0x2029) {
        String hex = Integer.toHexString(ch);
        sb.append("\\u");
        for (int j = hex.length(); j < 4; j++) sb.append('0');
        sb.append(hex);
      } else {
        sb.append(ch);
      }
    }
    return sb.toString();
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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

    out.write("\n");

	JSPConduit c = JSPConduit.getJSPConduit( request );

    // Global browser state: the load counter starts at 0 and the cached parse result at null.
    // sDSMerge_ReturnURL stays null unless the block below sets it.
    out.write(" \nvar bDSMerge_iManageAuthenticated = true;\n\n");
    out.write(" \nvar\tiFrameLoadCount = 0;\n\n");
    out.write(" \nvar oDSMerge_OnComplete = null;\n\n");
    out.write(" \nvar\tsDSMerge_ReturnURL = null;\n");

		// Written only when the key is defined and its value differs from what c.var("null")
		// returns; otherwise parseOnComplete has no return URL to fall back on.
		if (c.def( "DSMerge.ReturnURL" ) && !c.var( "null" ).equals( c.var( "DSMerge.ReturnURL" )))
		{

    out.write("\n\t\tsDSMerge_ReturnURL = \"");
    out.print( jsString( c.var( "DSMerge.ReturnURL")));
    out.write("\";\n\t");

		}

    out.write(" \nfunction frameLoaded(\n\tsName)\t");
    out.write(" \n{\n\t");
    // Submits on exactly the fourth call. Later calls push the counter past 4 without
    // resubmitting, and initDSMergeFrameSet supplies one of the four calls.
    out.write(" \n\tiFrameLoadCount += 1;\n\tif (4 == iFrameLoadCount)\n\t{\n\t\t");
    out.write(" \n\t\twith (getMainDSMergeForm())\n\t\t{\n\t\t\t");
    out.write(" \n\t\t\taction = \"");
    out.print( jsString( c.var( "DSMerge.ContentURL")));
    out.write("\";\n\t\t\tsubmit();\n\t\t} ");
    out.write(" \n\t} ");
    out.write(" \n} ");
    out.write(" \nfunction initDSMergeFrameSet()\n{\n\t");
    out.write(" \n\tframeLoaded( \"DSMerge_FrameSet\" );\n} ");
    out.write(" \nfunction parseOnComplete()\n{\n\tvar\tsOC;\n\t\n\n\t");
    // The result is cached, so a second call returns at once.
    out.write(" \n\tif (null != oDSMerge_OnComplete)\n\t{\n\t\t");
    out.write(" \n\t\treturn;\n\t} ");
    // The chained assignment sets all six flags to false before any prefix test.
    out.write(" \n\toDSMerge_OnComplete             = new Object();\n\toDSMerge_OnComplete.sOnComplete = \"\";\n\toDSMerge_OnComplete.sParam      = \"\";\n\toDSMerge_OnComplete.bClose      =\n\toDSMerge_OnComplete.bHome       =\n\toDSMerge_OnComplete.bLaunch     =\n\toDSMerge_OnComplete.bRepeat     =\n\toDSMerge_OnComplete.bReturn     =\n\toDSMerge_OnComplete.bReturnURL  = false;\n\t\n\n\t");
    out.write(" \n\tsOC = null;\n\t");
    // onComplete is embedded under the same defined-and-not-null test; otherwise sOC stays null.
    if (c.def( "onComplete" ) && !c.var( "null" ).equals( c.var( "onComplete" )))
			{

    out.write("\n\t\t\tsOC                              =\n\t\t\toDSMerge_OnComplete.sOnComplete = \"");
    out.print( jsString( c.var( "onComplete")));
    out.write("\";\n\t\t");

			}

    out.write("\n\tif (hasString( sOC ))\n\t{\n\t\t");
    // Prefixes are tested in the order close, home, launch:, repeat|, return:, return, and only a
    // match at position 0 counts. A bare launch: whose parameter hasString rejects leaves every
    // flag false, because the else branch is skipped, so the default picks home. A bare return:
    // instead falls through to bReturn.
    out.write(" \n\t\toDSMerge_OnComplete.bClose = (0 == sOC.indexOf( \"close\" ));\n\t\tif (!oDSMerge_OnComplete.bClose)\n\t\t{\n\t\t\toDSMerge_OnComplete.bHome = (0 == sOC.indexOf( \"home\" ));\n\t\t\tif (!oDSMerge_OnComplete.bHome)\n\t\t\t{\n\t\t\t\toDSMerge_OnComplete.bLaunch = (0 == sOC.indexOf( \"launch:\" ));\n\t\t\t\tif (oDSMerge_OnComplete.bLaunch)\n\t\t\t\t{\n\t\t\t\t\toDSMerge_OnComplete.sParam  = sOC.substr( \"launch:\".length            );\n\t\t\t\t\toDSMerge_OnComplete.bLaunch = hasString(  oDSMerge_OnComplete.sParam );\n\t\t\t\t} ");
    out.write(" \n\t\t\t\t\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\toDSMerge_OnComplete.bRepeat = (0 == sOC.indexOf( \"repeat|\" ));\n\t\t\t\t\tif (oDSMerge_OnComplete.bRepeat)\n\t\t\t\t\t{\n\t\t\t\t\t\toDSMerge_OnComplete.sParam  = sOC.substr( \"repeat|\".length            );\n\t\t\t\t\t\toDSMerge_OnComplete.bRepeat = hasString(  oDSMerge_OnComplete.sParam );\n\t\t\t\t\t} ");
    out.write(" \n\t\t\t\t\t\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\toDSMerge_OnComplete.bReturnURL = (0 == sOC.indexOf( \"return:\" ));\n\t\t\t\t\t\tif (oDSMerge_OnComplete.bReturnURL)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\toDSMerge_OnComplete.sParam     = sOC.substr( \"return:\".length            );\n\t\t\t\t\t\t\toDSMerge_OnComplete.bReturnURL = hasString(  oDSMerge_OnComplete.sParam );\n\t\t\t\t\t\t} ");
    out.write(" \n\t\t\t\t\t\t\n\t\t\t\t\t\tif (!oDSMerge_OnComplete.bReturnURL)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\toDSMerge_OnComplete.bReturn = (0 == sOC.indexOf( \"return\" ));\n\t\t\t\t\t\t} ");
    out.write(" \n\t\t\t\t\t} ");
    out.write(" \n\t\t\t\t} ");
    out.write(" \n\t\t\t} ");
    out.write(" \n\t\t} ");
    out.write(" \n\t} ");
    // With no usable onComplete, a return URL that hasString accepts becomes a return-URL action.
    out.write(" \n\telse if (hasString( sDSMerge_ReturnURL ))\n\t{\n\t\t");
    out.write(" \n\t\toDSMerge_OnComplete.bReturnURL = true;\n\t\toDSMerge_OnComplete.sParam     = sDSMerge_ReturnURL;\n\t} ");
    // Any input that set no flag, including absent data, defaults to home.
    out.write(" \n\tif ((!oDSMerge_OnComplete.bClose)  &&\n\t\t(!oDSMerge_OnComplete.bHome)   &&\n\t\t(!oDSMerge_OnComplete.bLaunch) &&\n\t\t(!oDSMerge_OnComplete.bRepeat) &&\n\t\t(!oDSMerge_OnComplete.bReturn) &&\n\t\t(!oDSMerge_OnComplete.bReturnURL))\n\t{\n\t\t");
    out.write(" \n\t\toDSMerge_OnComplete.bHome = true;\n\t} ");
    out.write(" \n} ");
    out.write(" \nfunction processOnComplete()\n{\n\t");
    // Acts only on home, close and return-URL, checked in that order, and returns true after
    // navigating Content or closing the window. The launch, repeat and plain return flags fall
    // through to false.
    out.write(" \n\tparseOnComplete();\n\tif (null == oDSMerge_OnComplete)\n\t{\n\t\t");
    out.write(" \n\t\treturn false;\n\t} ");
    out.write(" \n\tif (oDSMerge_OnComplete.bHome)\n\t{\n\t\t");
    out.write(" \n\t\tparent.Content.location = \"");
    out.print( jsString( c.var( "DSMerge.HomeURL" )));
    out.write("\";\n\t\treturn( true );\n\t} ");
    out.write(" \n\tif (oDSMerge_OnComplete.bClose)\n\t{\n\t\t");
    out.write(" \n\t\twindow.close();\n\t\treturn( true );\n\t} ");
    out.write(" \n\tif (oDSMerge_OnComplete.bReturnURL)\n\t{\n\t\t");
    out.write(" \n\t\tparent.Content.location = oDSMerge_OnComplete.sParam;\n\t\treturn( true );\n\t} ");
    out.write(" \n\treturn( false );\n} ");
    out.write(" \n");
  } catch (Throwable t) {
    // Drops buffered partial script before the page context handles the exception; the finally
    // block then releases the context.
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}
}
