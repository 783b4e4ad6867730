<%-- The operations of a port (session attributes processModel, service and port, set by ServletOperation): each links to its form. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector, java.net.URLEncoder, javax.wsdl.Operation, mc.formgenerator.servlets.bpel.ProcessModel" %>
<%!
	static String html(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	static String url(String s) throws java.io.UnsupportedEncodingException {
		return URLEncoder.encode(s, "UTF-8");
	}
%>
<%
	ProcessModel pm = (ProcessModel) session.getAttribute("processModel");
	String process = pm.getProcessName();
	String service = (String) session.getAttribute("service");
	String port = (String) session.getAttribute("port");
	Vector operations = pm.getOperations(service, port);
%>
<html>
<head><title>Operations of <%= html(port) %></title></head>
<body>
<h2>Operations of the port <%= html(port) %> (service <%= html(service) %>, process <%= html(process) %>)</h2>
<ul>
<%
	for (int i = 0; i < operations.size(); i++) {
		Operation operation = (Operation) operations.get(i);
%>
	<li><a href="<%= request.getContextPath() %>/form?process=<%= url(process) %>&amp;service=<%= url(service) %>&amp;port=<%= url(port) %>&amp;operation=<%= url(operation.getName()) %>"><%= html(operation.getName()) %></a></li>
<%
	}
%>
</ul>
<p><a href="<%= request.getContextPath() %>/port?process=<%= url(process) %>&amp;service=<%= url(service) %>">Ports</a></p>
</body>
</html>
