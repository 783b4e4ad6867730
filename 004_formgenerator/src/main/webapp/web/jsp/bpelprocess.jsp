<%-- The deployed processes (session attribute processList, set by ServletProcess): each links to its services. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector, java.net.URLEncoder" %>
<%!
	static String html(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	static String url(String s) throws java.io.UnsupportedEncodingException {
		return URLEncoder.encode(s, "UTF-8");
	}
%>
<html>
<head><title>BPEL processes</title></head>
<body>
<h2>Deployed processes</h2>
<%
	Vector processList = (Vector) session.getAttribute("processList");
	if (processList == null || processList.isEmpty()) {
%>
<p>No process is deployed.</p>
<%
	} else {
%>
<ul>
<%
		for (int i = 0; i < processList.size(); i++) {
			String process = (String) processList.get(i);
%>
	<li><a href="<%= request.getContextPath() %>/service?process=<%= url(process) %>"><%= html(process) %></a></li>
<%
		}
%>
</ul>
<%
	}
%>
</body>
</html>
