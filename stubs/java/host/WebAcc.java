/*
 * Stand-in for the hosting web console's entry, /webacc: it shows the page that the request
 * names, by merge, else by taskId. The task IndexManagement.IndexBook shows the book page named
 * by bookPage, its first page, IndexManagerMainPage, by default.
 */
package host;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.novell.webaccess.common.JSPConduit;

public class WebAcc extends HttpServlet {

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        JSPConduit c = JSPConduit.getJSPConduit(request);
        String name = request.getParameter("merge");
        if (name == null) {
            name = request.getParameter("taskId");
        }
        if ("IndexManagement.IndexBook".equals(name)) {
            String page = request.getParameter("bookPage");
            if (page == null) {
                page = "IndexManagerMainPage";
            }
            c.set("bookPage", page);
            c.set("bookTitle", "Index Management");
            name = "IndexManagement." + page;
        }
        if (name == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        request.getRequestDispatcher("/" + name.replaceFirst("\\.", "/") + ".jsp").forward(request, response);
    }
}
