/*
 * Renders an HTML page that lists indexes in a form, one table row per index with a checkbox,
 * under buttons for creating, deleting and changing the state of indexes. All data comes from a
 * JSPConduit built from the request: page text and colors through c.string, row values and
 * settings through c.var. The single service method writes the head, then the form, then loops
 * over the table rows, passing row values through htmlEncode and script values through
 * jsStringEncode. Errors inside the page body are caught and reported inline, and any other
 * failure goes to the page context's exception handling.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.util.List;

public class IndexManagerMainPage_jsp extends org.apache.jasper.runtime.HttpJspBase {
	
	/**
	 * Returns the static includes vector, which every instance of this page shares.
	 */
	public List getIncludes() {
		return includes;
	}
	
	private static java.util.Vector includes;

	/**
	 * Escapes both quote kinds, so the result fits single- or double-quoted attributes as well as
	 * element text. For example, a<b becomes a&lt;b, and a null value becomes "null".
	 */
	private static String htmlEncode(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	private static String jsStringEncode(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (ch == '\\' || ch == '"' || ch == '\'' || ch == '<' || ch == '>'
					|| ch == '&' || ch == '/' || ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
				String hex = Integer.toHexString(ch);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request, 
	                        javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {
			
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _jspxOut = null;

		try {
			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			// The content type and charset are set before the page context creates the writer, so
			// the output is written as UTF-8.
			response.setContentType("text/html;charset=utf-8");
			// No error page is given, the page takes part in a session, and output goes through an
			// 8192-character buffer that flushes itself when full.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspxOut = out;

			out.write("\n");

	 // Every later value on the page is read through this conduit, so it must exist before any
	 // include or markup that uses it.
	 JSPConduit c			= JSPConduit.getJSPConduit(request);

			out.write("\n\n");
			// The definitions include runs before any page markup and flushes the buffer first; a
			// failure here is outside the inner try and so reaches the outer Throwable handler.
			org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, c.getPath("IndexManagement/IM_Definitions_inc.jsp"), out, true);
			out.write("\n\n");

	try {

			out.write("<HTML>\n");
			out.write("<HEAD>\n\t");
			out.write("<TITLE>");
			out.print(c.var("bookTitle") );
			out.write("</TITLE>\n\n\t");
			out.write("<LINK rel='stylesheet' href='");
			out.print( c.getModulesUrl() );
			out.write("/dev/css/hf_style.css'>\n\t");
			org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, c.getPath("dev/OSScripts_inc.jsp"), out, true);
			out.write("\n\t");
			out.write("<SCRIPT language=\"JavaScript\" src=\"");
			out.print(c.getModulesUrl());
			out.write("/dev/javascripts/PageScripts.js\">");
			out.write("</SCRIPT>\n\t");
			out.write("<SCRIPT language=\"JavaScript\" src=\"");
			out.print(c.getModulesUrl());
			out.write("/IndexManagement/javascripts/IMScripts.js\">");
			out.write("</SCRIPT>\n\n\t");
			// The user context and server DN are embedded in a double-quoted JavaScript literal
			// that builds the task URL for the pop-up window, which is why they go through
			// jsStringEncode and not htmlEncode.
			out.write("<SCRIPT language=\"JavaScript\">\n\n\n        function createIndex()\n        {\n            var         url;\n            var         w;\n            \n    \t\turl =\n\t    \t\t(\"webacc\"                           \t\t+\n\t\t    \t \"?taskId=IndexManagement.CreateIndex\"\t\t+\n    \t\t\t \"&merge=IndexManagement.CreateIndex\"\t\t+\n\t    \t\t \"&action=Task\"                             +\n\t    \t\t \"&error=GenErr\"\t\t\t\t\t\t\t+\n\t\t    \t \"&User.context=");
			out.print(jsStringEncode(c.var("User.context")));
			out.write("\"\t\t\t+\n\t    \t\t \"&NCPServer.EncodedDN=");
			out.print(jsStringEncode(c.var("NCPServer.EncodedDN")));
			out.write("\");\n\n    \t\tw = window.open(\n\t    \t\turl, \n                \"\",\n\t\t\t    \"toolbar=no,location=no,directories=no,menubar=no,scrollbars=yes,resizable=yes,width=425,height=250\");\n        }\n\n\n\t\tfunction initializeForm()\n\t\t{\n\t\t    with (document.IndexManagerMainPageForm)\n\t\t    {\n\t\t\t\tselectedIndexes[0].focus();\n\t\t    }       \n\t\t}\n\n       \n\t");
			out.write("</SCRIPT>\n\t\n\t\n\n\n");
			out.write("</HEAD>\n\n");
			out.write("<BODY TEXT=\"#000000\" LINK=\"#000000\" VLINK=\"#000000\" ALINK=\"#000000\" bgcolor=\"");
			out.print(c.string("UI.Background"));
			out.write("\" onload=\"initializeForm()\">\n");
			out.write("<FORM name=\"IndexManagerMainPageForm\" method=\"post\" action=\"webacc\">\n    ");
			org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, c.getPath("dev/Messagebar_inc.jsp"), out, true);
			out.write("\n\t");
			org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, c.getPath("dev/BookVars_inc.jsp"), out, true);
			out.write("\n\n");
			out.write("  \n    ");
			// These hidden fields are posted empty with the form unless client script sets them
			// first.
			out.write("<input type=\"hidden\" name=\"IMAction\" value=\"\">\n    ");
			out.write("<input type=\"hidden\" name=\"newIndexName\" value=\"\">\n    ");
			out.write("<input type=\"hidden\" name=\"newIndexAttribute\" value=\"\">\n    ");
			out.write("<input type=\"hidden\" name=\"newIndexRule\" value=\"\">\n\n\t");
			out.write("<a href=\"javascript:createIndex()\">");
			out.write("<img class=\"margin5r\" border=\"0\" name=\"CreateIndex\" title=\"");
			out.print(c.string("IndexManager.Button.CreateIndex") );
			out.write("\" alt=\"");
			out.print(c.string("IndexManager.Button.CreateIndex"));
			out.write("\" src=\"");
			out.print( c.getModulesUrl() );
			out.write("/IndexManagement/images/IM_btnCreateIndex_");
			out.print(c.string("IndexManager.Lang"));
			out.write(".gif\">");
			out.write("</a>\n\t");
			out.write("<a href=\"javascript:submitDeleteIndex()\">");
			out.write("<img class=\"margin5r\" border=\"0\" name=\"DeleteIndex\" title=\"");
			out.print(c.string("IndexManager.Button.DeleteIndex") );
			out.write("\" alt=\"");
			out.print(c.string("IndexManager.Button.DeleteIndex"));
			out.write("\" src=\"");
			out.print( c.getModulesUrl() );
			out.write("/IndexManagement/images/IM_btnDeleteIndex_");
			out.print(c.string("IndexManager.Lang"));
			out.write(".gif\">");
			out.write("</a>\n\t");
			out.write("<a href=\"javascript:submitChangeIndexState()\">");
			out.write("<img class=\"margin5r\" border=\"0\" name=\"ChangeState\" title=\"");
			out.print(c.string("IndexManager.Button.ChangeIndexState") );
			out.write("\" alt=\"");
			out.print(c.string("IndexManager.Button.ChangeIndexState"));
			out.write("\" src=\"");
			out.print( c.getModulesUrl() );
			out.write("/IndexManagement/images/IM_btnChangeIndexState_");
			out.print(c.string("IndexManager.Lang"));
			out.write(".gif\">");
			out.write("</a>\n\n\t");
			// The header table's spacer row uses the same widths (25, 140, 50, 100, 70, 150
			// pixels) as the spacer row of the scrolling table below, which is what keeps the
			// column labels over their columns; change both together.
			out.write("<table border=\"0\">\n\t\t\n\t\t");
			out.write("<tr>  ");
			out.write(" \n\t\t\t");
			out.write("<td width=\"25px\">");
			out.write("</td>\n\t\t\t");
			out.write("<td width=\"140px\">");
			out.write("</td>\n\t\t\t");
			out.write("<td width=\"50px\">");
			out.write("</td>\n\t\t\t");
			out.write("<td width=\"100px\">");
			out.write("</td>\n\t\t\t");
			out.write("<td width=\"70px\">");
			out.write("</td>\n\t\t\t");
			out.write("<td width=\"150px\">");
			out.write("</td>\n\t\t");
			out.write("</tr>\n\t\t\n\t\t");
			out.write("<tr>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t&nbsp;&nbsp;\n\t\t\t");
			out.write("</th>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t");
			out.print(c.string("IndexManager.TableColumnLabel.Name"));
			out.write("\n\t\t\t");
			out.write("</th>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t");
			out.print(c.string("IndexManager.TableColumnLabel.State"));
			out.write("\n\t\t\t");
			out.write("</th>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t");
			out.print(c.string("IndexManager.TableColumnLabel.Type"));
			out.write("\n\t\t\t");
			out.write("</th>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t");
			out.print(c.string("IndexManager.TableColumnLabel.Rule"));
			out.write("\n\t\t\t");
			out.write("</th>\n\t\t\t");
			out.write("<th valign=\"top\" align=\"left\" class=\"tablecolumnhead1\">\n\t\t\t\t");
			out.print(c.string("IndexManager.TableColumnLabel.Attribute"));
			out.write("\n\t\t\t");
			out.write("</th>\n\t\t");
			out.write("</tr>\n\t");
			out.write("</table>\n\n\t");
			out.write("<table border=\"0\">\n\t\t");
			out.write("<tr>\n\t\t\t");
			out.write("<td>\n\n\t\t\t\t");
			// Only when IM.BrowserIsNetscape is exactly "true" is the container written without
			// overflow:auto; any other value, null included, gets the scrolling style.
			if ( "true".equals( c.var("IM.BrowserIsNetscape") ) ) {
					out.write("\n\t\t\t\t\t");
					out.write("<");
					// The container's tag name comes from IM.DivTag, and the same variable closes
					// it after the rows, so both must read the same value.
					out.print( c.var("IM.DivTag") );
					out.write(" id=\"oDiv\" style=\"height: 100%;\">\n\t\t\t\t");
				} else {
					out.write("\n\t\t\t\t\t");
					out.write("<");
					out.print( c.var("IM.DivTag") );
					out.write(" id=\"oDiv\" style=\"height: 100%; overflow: auto;\">\n\t\t\t\t");
				}
			out.write("\n\n\t\t\t\t");
			out.write("<table border=\"0\">\n\n\t\t\t\t\t");
			out.write("<tr>  ");
			out.write(" \n\t\t\t\t\t\t");
			out.write("<td width=\"25px\">");
			out.write("</td>\n\t\t\t\t\t\t");
			out.write("<td width=\"140px\">");
			out.write("</td>\n\t\t\t\t\t\t");
			out.write("<td width=\"50px\">");
			out.write("</td>\n\t\t\t\t\t\t");
			out.write("<td width=\"100px\">");
			out.write("</td>\n\t\t\t\t\t\t");
			out.write("<td width=\"70px\">");
			out.write("</td>\n\t\t\t\t\t\t");
			out.write("<td width=\"150px\">");
			out.write("</td>\n\t\t\t\t\t");
			out.write("</tr>\n\n\t\t\t\t\t");
			   									
				 // The row counter is kept in the conduit as the string "0", not in a Java local,
				 // and it is compared against IdxMgr.Tbl.RowCnt through the conduit on every pass.
				 c.set("i", "0");
			   									
				 while( c.lt( c.var("i"), c.var("IdxMgr.Tbl.RowCnt") ) )
				 {

					// even rows get a background color
					if ( c.mod( c.var("i"), "2").equals("0") )
					{

			out.write("\n\t\t\t\t\t\t\t");
			out.write("<tr bgcolor=\"#efeee9\">\n\t\t\t\t\t\t");

					}
					else
					{

			out.write("\n\t\t\t\t\t\t\t");
			out.write("<tr>\n\t\t\t\t\t\t");

					}
					
			// Every row has six cells in the same order as the header labels: checkbox, name,
			// state, type, rule, attribute.
			out.write("\n\t\t\t\t\t\t\n\t\t\t\t\t\t\t");
			out.write("<td class=\"mediumtext\">");
			out.write("<input type=\"checkbox\" name=\"selectedIndexes\" value=\"");
			// The checkbox value carries the index name, so submitting the form posts every
			// checked name under selectedIndexes; encoding keeps a name such as a"b from ending
			// the attribute early, giving a&quot;b.
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".name")));
			out.write("\" />");
			out.write("</td>\n\t\t\t\t\t\t\t");
			out.write("<td class=\"mediumtext\">");
			// Each cell's key is built from the counter, so with i at "2" this reads
			// IndexManager.Table.2.name, and the cells below read the .state, .type, .rule and
			// .attr keys for that row.
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".name")));
			out.write("</td>\n\t\t\t\t    \t    ");
			out.write("<td class=\"mediumtext\">");
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".state")));
			out.write("</td>\n\t\t\t\t\t    \t");
			out.write("<td class=\"mediumtext\">");
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".type")));
			out.write("</td>\n\t\t\t\t\t    \t");
			out.write("<td class=\"mediumtext\">");
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".rule")));
			out.write("</td>\n\t\t\t    \t\t\t");
			out.write("<td class=\"mediumtext\">");
			out.print(htmlEncode(c.var("IndexManager.Table." + c.var("i") + ".attr")));
			out.write("</td>\n\t\t\t    \t\t");
			out.write("</tr>\n\t\t\t\t\t\n\t\t\t\t\t\t");
 
					 
										// Advancing the counter has to stay the last step of the
										// loop body; moved earlier, the cells would read the next
										// row's keys, and removed, the loop would not end.
										c.inc("i");
					
				 }
				
			out.write("\n\n\t\t\t\t");
			out.write("</table>\n\t\t\t\t");
			// Closes the scrolling container with the same IM.DivTag value that opened it.
			out.write("</");
			out.print( c.var("IM.DivTag") );
			out.write(">\n\n\t\t\t");
			out.write("</td>\n\t\t");
			out.write("</tr>\n\t");
			out.write("</table>\n\t\t\n");
			out.write("</FORM>\n");
			out.write("</BODY>\n\n");
			out.write("</HTML> ");

			} catch (Exception e) {
			// On an exception in the page body, whatever markup was already written stays in the
			// response, the message is appended after it, and the page is left unclosed; the outer
			// handler is not reached.
			e.printStackTrace();

			out.write("Exception occured processing JSP page");

			}
			out.write("\n");
		} catch (Throwable t) {
			// Output is reset to the original page writer, and any buffered, unflushed text is
			// discarded before the page context handles the throwable, so a partial page is not
			// mixed with the error output.
			out = _jspxOut;
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			// The page context is released on every path, success or failure, once the factory has
			// been obtained.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}
}
