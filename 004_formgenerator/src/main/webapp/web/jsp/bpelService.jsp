<%-- The services of a process (session attribute processModel, set by ServletService): each links to its ports. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector, java.net.URLEncoder, javax.wsdl.Service, mc.formgenerator.servlets.bpel.ProcessModel" %>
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
	Vector services = pm.getServices();
%>
<html>
<head><title>Services of <%= html(process) %></title></head>
<body>
<h2>Services of the process <%= html(process) %></h2>
<ul>
<%
	for (int i = 0; i < services.size(); i++) {
		Service service = (Service) services.get(i);
		String serviceQN = service.getQName().toString();
%>
	<li><a href="<%= request.getContextPath() %>/port?process=<%= url(process) %>&amp;service=<%= url(serviceQN) %>"><%= html(service.getQName().getLocalPart()) %></a>
		(<%= html(service.getQName().getNamespaceURI()) %>)</li>
<%
	}
%>
</ul>
<p><a href="<%= request.getContextPath() %>/process">Processes</a></p>
</body>
</html>
