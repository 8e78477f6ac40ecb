<%-- Stand-in for the hosting console's book variables: the hidden fields that bring a book page's
     post back to that page, and the book's page links, which leave a page through showBookPage. --%>
<%@ page import="com.novell.webaccess.common.JSPConduit" %>
<% JSPConduit c = JSPConduit.getJSPConduit(request); %>
<input type="hidden" name="taskId" value="<%= JSPConduit.toHTML(c.var("taskId")) %>">
<input type="hidden" name="bookPage" value="<%= JSPConduit.toHTML(c.var("bookPage")) %>">
<a href="javascript:showBookPage('IndexManagerMainPage')">IndexManagerMainPage</a> |
<a href="javascript:showBookPage('OtherServersPage')">OtherServersPage</a><br>
