<%-- The ports of a service (session attributes processModel and service, set by ServletPort): each links to its operations. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector, java.net.URLEncoder, javax.wsdl.Port, mc.formgenerator.servlets.bpel.ProcessModel" %>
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
	Vector ports = pm.getPorts(service);
%>
<html>
<head><title>Ports of <%= html(service) %></title></head>
<body>
<h2>Ports of the service <%= html(service) %> (process <%= html(process) %>)</h2>
<ul>
<%
	for (int i = 0; i < ports.size(); i++) {
		Port port = (Port) ports.get(i);
%>
	<li><a href="<%= request.getContextPath() %>/operation?process=<%= url(process) %>&amp;service=<%= url(service) %>&amp;port=<%= url(port.getName()) %>"><%= html(port.getName()) %></a></li>
<%
	}
%>
</ul>
<p><a href="<%= request.getContextPath() %>/service?process=<%= url(process) %>">Services</a></p>
</body>
</html>
