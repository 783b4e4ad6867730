package mc.formgenerator.servlets.bpel;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import mc.formgenerator.exception.FormgenServletsException;
import mc.formgenerator.servlets.util.MessageServlet;

/**
 * Servlet to display the operations of a selected process + service + port
 *
 */
public class ServletOperation extends HttpServlet {
	
	/**
	 * Called by the server via the service method to allow a servlet to handle a GET request.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
	throws IOException {
		PrintWriter out = response.getWriter();
		// The session is created if missing because the selection is passed to the JSP through
		// session attributes.
		HttpSession session = request.getSession(true);
		// Get the process name
		String processName = request.getParameter("process");
		// Get the service
		String serviceName = request.getParameter("service");
		// Get the port name
		String portName = request.getParameter("port");
		
		// Fill the model
		if ((processName == null) || processName.equals("")) {
			// Only the process name is validated. service and port may be null or empty and are
			// stored unchanged.
			MessageServlet.writeMessage(out,"Incorrect processName parameter.");			
		} else {
			try {
				ProcessModel pm = ProcessModelMap.getProcessModel(processName);
				session.setAttribute("processModel", pm);
				// These values overwrite whatever the session held from an earlier selection.
				session.setAttribute("service", serviceName);
				session.setAttribute("port", portName);
				String jspPath = "/web/jsp/" + "bpelOperation.jsp";				
				getServletContext().getRequestDispatcher(jspPath).forward(request,response);
			} catch(ServletException e) {
				// Forwarding and model-loading failures are both reported as a 500 carrying the
				// exception message.
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					"ServletException " + e.getMessage());
			} catch(FormgenServletsException e) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					"FormgenServletsException " + e.getMessage());
			}
		}		
	}
}
