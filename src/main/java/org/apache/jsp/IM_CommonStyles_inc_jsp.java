/*
 * Writes only a style block of fixed CSS classes (a zero border, an error-link colour, description
 * text, a rule colour and several pixel widths), followed by a link to hf_style.css under the
 * conduit's modules URL. The conduit is fetched from the request just to supply that URL. The
 * usual page-context setup wraps this output and is released afterwards.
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

/**
 * JSP Template:	Common styles for JSP files
 *
 */
public class IM_CommonStyles_inc_jsp extends org.apache.jasper.runtime.HttpJspBase {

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
	    // When this page runs through an include, the servlet spec ignores header changes, so this
	    // content type applies only to a direct request.
	    response.setContentType("text/html;charset=utf-8");
	    pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    _jspx_out = out;

	

    out.write("\n");

    JSPConduit c = JSPConduit.getJSPConduit(request);
  
    out.write(" \n");
    out.write("<STYLE type=\"text/css\">\n\t");
    // The HTML comment markers hide the rules from browsers that do not understand STYLE elements.
    out.write("<!--\n\t\t");
    out.write(" \n\t\t.borderwidth0\n\t\t{\n\t\t\tborder-width: 0px\n\t\t}\n\t\t\n\t\t.errorlink2\n\t\t{\n\t\t\tcolor: #c82727;\n\t\t\tmargin-top: 2px\n\t\t}\n\t\t\n\t\t.formdescriptextml0\n\t\t{\n\t\t\tcolor: #355263;\n\t\t\tfont-size: 0.8em;\n\t\t\tmargin-left: 0\n\t\t}\n\t\t\n\t\t.formdescriptextml0border0\n\t\t{\n\t\t\tcolor: #355263;\n\t\t\tfont-size: 0.8em;\n\t\t\tmargin-left: 0;\n\t\t\tborder: 0\n\t\t}\n\t\t\n\t\t.ruleblue\n\t\t{\n\t\t\tcolor: #6c8899\n\t\t}\n\t\t\t\t\n\t\t.width100 {width: 100px}\n\t\t.width110 {width: 110px}\n\t\t.width115 {width: 115px}\n\t\t.width125 {width: 125px}\n\t\t.width200 {width: 200px}\n\t\t.width215 {width: 215px}\n\t\t.width250 {width: 250px}\n\t\t.width510 {width: 510px}\n\t//-->\n");
    out.write("</STYLE>\n\n");
    out.write("<LINK\n\t\trel=\"stylesheet\"\n\t\ttype=\"text/css\"\n\t\thref=\"");
    // The linked sheet comes after the inline block, so its rules with equal selectors and
    // specificity override these classes.
    out.print(c.getModulesUrl());
    out.write("/dev/css/hf_style.css\"/>\n\n\n\n\t\t\t\t\t\t   ");
    out.write(" \n");
	} catch (Throwable t) {
	    // Same recovery order as elsewhere: restore the writer, clear unsent output, then let the
	    // page context report the failure.
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
	} finally {
	    // Releases the page context whether or not rendering failed.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }
}
