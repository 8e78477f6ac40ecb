/*
 * Prepares per-request settings for the index-management pages: it registers string tables with
 * the conduit, then sets IM.* browser variables from Browser.name and Browser.mjrVer. Its output
 * is only line breaks, so its effect is the conduit state that an including page such as
 * CreateIndex_jsp reads afterwards. The flags start as an IE5 profile, and each branch overrides
 * only the entries that differ.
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

public class IM_Definitions_inc_jsp extends org.apache.jasper.runtime.HttpJspBase {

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
	    pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    _jspx_out = out;

	

    out.write("\n");

    JSPConduit c = JSPConduit.getJSPConduit(request);

    // These registrations must happen before any c.string lookup, including the language test just
    // below.
    c.stringTable("templates.IndexManagementResources");
    c.stringTable("BaseResources");
    c.stringTable("DevResources");
    c.stringTable("DevResources");
    c.stringTable("FwResources");

    // When the language string equals c.var("null"), the templates.IndexManagementResources_en
    // table is registered as well.
    if (c.var("null").equals(c.string("IndexManager.Lang")) )
    {
	c.stringTable("templates.IndexManagementResources_en");
    }
    
    // Browser flags default to IE5; adjusted below from the detected browser
    c.set("IM.BrowserIsIE", "true");
    c.set("IM.BrowserIsIE4", "false");
    c.set("IM.BrowserIsIE5", "true");
    c.set("IM.BrowserIsNetscape", "false");
    c.set("IM.BrowserIsNetscape4", "false");
    c.set("IM.BrowserIsNetscape6", "false");
    c.set("IM.DivTag", "DIV");

    // For example, "MSIE" with major version "4" ends with IE and IE4 true and IE5 false; an
    // "MSIE" with any other version keeps the IE5 defaults.
    if ("MSIE".equals(c.var("Browser.name")))
    {
	if ("4".equals(c.var("Browser.mjrVer")))
	{
	    c.set("IM.BrowserIsIE4", "true");
            c.set("IM.BrowserIsIE5", "false");
	}
    }
    else if (("NSN".equals(c.var("Browser.name"))     ) ||
	     ("MOZILLA".equals(c.var("Browser.name")))   )
    {
	c.set("IM.BrowserIsIE", "false");
	c.set("IM.BrowserIsIE4", "false");
	c.set("IM.BrowserIsIE5", "false");
	c.set("IM.BrowserIsNetscape", "true");

	// Version "4" switches the container tag to LAYER; "5", or any version c.gt reports as above
	// "5", sets Netscape6; other versions leave only IM.BrowserIsNetscape true.
	if ("4".equals(c.var("Browser.mjrVer")))
	{
	    c.set("IM.BrowserIsNetscape4", "true");
	    c.set("IM.DivTag", "LAYER");
	}
	else if ("5".equals(c.var("Browser.mjrVer")) ||
	   c.gt( c.var("Browser.mjrVer"), "5" ) )
	{
	    c.set("IM.BrowserIsNetscape6", "true");
	}
    }
    else
    {
	// An unrecognised browser clears the two IE defaults; the other flags are already false, so
	// every flag ends false and IM.DivTag stays "DIV".
	c.set("IM.BrowserIsIE", "false");
        c.set("IM.BrowserIsIE5", "false");
    }

  
    out.write("\n");
	} catch (Throwable t) {
	    // On failure, unsent output is cleared before the page context handles the exception.
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(t);
	} finally {
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }
}
