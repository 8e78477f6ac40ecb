/*
 * Writes browser JavaScript for a form that assigns servers to a selected index. Index names, the
 * servers with and without the selected index, and the selected index name are read from the
 * request's JSPConduit and embedded in initializeFormData as escaped string literals.
 * initializeForm then fills the three select lists from those globals. Before the page is redrawn
 * or left, formatAndStuffSelectedIndexData writes the form state into hidden fields.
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

public class IM_OtherServersPage_inc_jsp extends HttpJspBase {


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
      // The page context joins the session and buffers 8192 characters with auto-flush; that
      // buffer is what the catch block clears on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

    out.write("\n");

	// Every value below is read by key from this per-request conduit, and the loop counter "i" is
	// kept in it through c.set and c.inc.
	JSPConduit c = JSPConduit.getJSPConduit( request );

    out.write(" \nvar g_imNumIndexes;\nvar\tg_imIndexNames;\n\nvar g_imServersWithIndex;\nvar g_imServerWithIndexCount;\n\nvar g_imServersWithoutIndex;\nvar g_imServersWithoutIndexCount;\n\nvar g_imSelectedIndex;\n\n");
    out.write(" \nfunction initializeFormData()\n{\n\t");
    out.write("     \n    g_imIndexNames = new Array();\n    g_imNumIndexes = ");
    // The count is printed unquoted, so it becomes a number literal that bounds the loop in
    // populateIndexSelect.
    out.print( c.var("IdxMgr.Tbl.RowCnt") );
    out.write(";\n    ");

		// Each loop resets "i" to 0 and emits one array assignment per row, building the key from
		// the counter (row 2 reads IndexManager.Table.2.name). It stops when c.lt returns false,
		// and a count of 0 leaves an empty array.
		c.set("i","0");
		while (c.lt( c.var("i"), c.var("IdxMgr.Tbl.RowCnt") ))
		{

    out.write("\n\t    g_imIndexNames[");
    out.print( c.var("i") );
    out.write("] = \"");
    out.print( jsString( c.var("IndexManager.Table."+c.var("i")+".name") ) );
    out.write("\";\n\t    ");

			c.inc("i");
		}

    out.write("     \n    g_imServersWithIndex = new Array();\n    g_imServerWithIndexCount = ");
    out.print( c.var("IM.HasIndex.Count") );
    out.write(";\n    ");

		// The counter must be reset here because the previous loop left it at the previous count.
		c.set("i","0");
		while (c.lt( c.var("i"), c.var("IM.HasIndex.Count") ))
		{

    out.write("\n\t    g_imServersWithIndex[");
    out.print( c.var("i") );
    out.write("] = \"");
    out.print( jsString( c.var("IM.HasIndex.Server."+c.var("i")+".name") ) );
    out.write("\";\n\t    ");

			c.inc("i");
		}

    out.write("     \n    g_imServersWithoutIndex = new Array();\n    g_imServerWithoutIndexCount = ");
    out.print( c.var("IM.HasNotIndex.Count") );
    out.write(";\n    ");

		c.set("i","0");
		while (c.lt( c.var("i"), c.var("IM.HasNotIndex.Count") ))
		{

    out.write("\n\t    g_imServersWithoutIndex[");
    out.print( c.var("i") );
    out.write("] = \"");
    out.print( jsString( c.var("IM.HasNotIndex.Server."+c.var("i")+".name") ) );
    out.write("\";\n\t    ");

			c.inc("i");
		}

    out.write("\n\n\tg_imSelectedIndex = \"");
    // initializeForm uses this name to preselect the matching option in select_Index.
    out.print( jsString( c.var("IM.SelectedIndex.Name") ) );
    out.write("\";\n}\n\nfunction onSelectServersWithIndex()\n{\n\n}\n\nfunction onSelectServersWithoutIndex()\n{\n\n}\n\n");
    // Serialises the form as dot-delimited fields, each text preceded by its length so that names
    // may contain dots. The fields are the selected index, the total server count, then length,
    // name and 1 or 0 for each server. For g_imSelectedIndex Main, with-list [A1] and without-list
    // [B], the value is 4.Main.2.2.A1.1.1.B.0. The first field comes from g_imSelectedIndex, while
    // NewIndexName takes the text currently chosen in select_Index.
    out.write(" \nfunction formatAndStuffSelectedIndexData()\n{\n\tvar\tstrFormatted\t= '';\n\tvar\tdelimiter\t\t= '.';\n\tvar i;\n\n    with (document.imOtherServers_form)\n    {\n\t\tstrFormatted = g_imSelectedIndex.length + delimiter;\n\t\tstrFormatted += g_imSelectedIndex + delimiter;\n\t\tstrFormatted +=\t(select_ServersWithIndex.length + select_ServersWithoutIndex.length) + delimiter;\n\n\t\tfor (i=0; i ");
    out.write("< select_ServersWithIndex.length; i++)\n\t\t{\n\t\t\tstrFormatted +=\tselect_ServersWithIndex[i].text.length + delimiter;\n\t\t\tstrFormatted +=\tselect_ServersWithIndex[i].text + delimiter;\n\t\t\tstrFormatted +=\t'1' + delimiter;\n\t\t}\n\n\t\tfor (i=0; i ");
    out.write("< select_ServersWithoutIndex.length; i++)\n\t\t{\n\t\t\tstrFormatted +=\tselect_ServersWithoutIndex[i].text.length + delimiter;\n\t\t\tstrFormatted +=\tselect_ServersWithoutIndex[i].text + delimiter;\n\t\t\tstrFormatted +=\t'0' + delimiter;\n\t\t}\n   \t\tIndexServerInfo.value = strFormatted;\n\t\tNewIndexName.value = select_Index.options[select_Index.selectedIndex].text;\n\t}\n}\n\n");
    // Choosing another index serialises the lists first so the hidden fields are current, then
    // marks IMAction and calls showCurrentPage.
    out.write(" \nfunction onSelectIndex()\n{\n\tformatAndStuffSelectedIndexData();\n\n    with (document.imOtherServers_form)\n    {\n\t\tIMAction.value = \"SelectingNewIndex\";\n\t}\n\tshowCurrentPage();\n}\n\n");
    // Performs no checks and always returns true after recording LeavingPage.
    out.write(" \nfunction isPageValid()\n{\n\tformatAndStuffSelectedIndexData();\n\n    with (document.imOtherServers_form)\n    {\n\t\tIMAction.value = \"LeavingPage\";\n\t}\n\n\treturn( true );\n}\n\n");
    // Appends the source's selected option, by text only, to the end of the target and selects it
    // there. It then removes the option from the source and clears the source selection. With
    // nothing selected (selectedIndex -1) it does nothing.
    out.write(" \nfunction move(\n\tmove_From,\t\t\t");
    out.write(" \n\tmove_To)\t\t\t");
    out.write(" \n{\n\tvar\tiFrom;\n\tvar iTo;\n\n\t");
    out.write(" \t\t\n\tiFrom = move_From.selectedIndex;\n\tif (iFrom >= 0)\n\t{\n\t\t");
    out.write(" \n\t\tiTo = move_To.options.length;\n\t\tmove_To.options[iTo] = new Option(\n\t\t\tmove_From.options[iFrom].text);\n        move_To.selectedIndex = iTo;\n\n\t\t");
    out.write(" \n\t\tmove_From.options[iFrom] = null;\n        move_From.selectedIndex = -1;\n\t}\n}\n\n");
    out.write(" \nfunction moveLeft()\n{\n    with (document.imOtherServers_form)\n    {\n\t\tmove(select_ServersWithoutIndex, select_ServersWithIndex);\n\t}\n}\n\n");
    out.write(" \nfunction moveRight()\n{\n    with (document.imOtherServers_form)\n    {\n\t\tmove(select_ServersWithIndex, select_ServersWithoutIndex);\n\t}\n}\n\n");
    // Uses each name as both text and value and selects the first entry; that entry stays selected
    // if selectIndexByName finds no exact match.
    out.write(" \nfunction populateIndexSelect()\n{\n    with (document.imOtherServers_form)\n    {\n        ");
    out.write(" \n        for (i=0; i");
    out.write("<g_imNumIndexes; i++)\n        {\n            select_Index.options[i] = new Option(g_imIndexNames[i], g_imIndexNames[i]);\n        }           \n   \t\t");
    out.write(" \n        select_Index.selectedIndex = 0;\n    }    \n}\n\n");
    out.write(" \nfunction getIndexFromText(\n\tstrName_p,\t\t");
    out.write(" \n\tselect_p)\t\t");
    out.write(" \n{\n\tvar\t\t\ti;\n\tvar\t\t\tiFound = -1;\n\t\t\n\tfor (i=0; i ");
    out.write("< select_p.length; i++)\n\t{\n\t\tif (select_p.options[i].text == strName_p)\n\t\t{\n\t\t\tiFound = i;\n\t\t\tbreak;\n\t\t}\n\t}\n\treturn iFound;\n}\n\n");
    out.write(" \nfunction selectIndexByName(\n\tstrIndexName_p)\n{\n\tvar\t\t\t\tiIndex;\n\n    with (document.imOtherServers_form)\n    {\n\t\tiIndex = getIndexFromText(strIndexName_p, select_Index);\n\t\tif (iIndex != -1)\n\t\t{\n\t\t\tselect_Index.selectedIndex = iIndex;\t\t\t\t\t\n\t\t}\t\n\t}\n}\n\n");
    // Both server lists start unselected, so move does nothing until the user picks an entry.
    out.write(" \nfunction populateHaveIndex()\n{\n    with (document.imOtherServers_form)\n    {\n        for (i=0; i");
    out.write("<g_imServerWithIndexCount; i++)\n        {\n            select_ServersWithIndex.options[i] = new Option(g_imServersWithIndex[i], g_imServersWithIndex[i]);\n        }           \n   \t\t");
    out.write(" \n        select_ServersWithIndex.selectedIndex = -1;\n    }    \n}\n\n");
    out.write(" \nfunction populateHaveNotIndex()\n{\n    with (document.imOtherServers_form)\n    {\n        ");
    out.write(" \n        for (i=0; i");
    out.write("<g_imServerWithoutIndexCount; i++)\n        {\n            select_ServersWithoutIndex.options[i] = new Option(g_imServersWithoutIndex[i], g_imServersWithoutIndex[i]);\n        }           \n        select_ServersWithoutIndex.selectedIndex = -1;\n    }    \n}\n\n");
    // initializeFormData must run before the populate calls that read its globals.
    // populateIndexSelect must create the options before selectIndexByName searches them.
    out.write(" \nfunction initializeForm()\n{\n    initializeFormData();\n    populateIndexSelect();\n\tselectIndexByName(g_imSelectedIndex);\n\tpopulateHaveNotIndex();\n\tpopulateHaveIndex();\n}\n");
  } catch (Throwable t) {
    // Discards partially buffered script before passing the error to the page context. The finally
    // block releases the context whenever the factory was obtained.
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}
}
