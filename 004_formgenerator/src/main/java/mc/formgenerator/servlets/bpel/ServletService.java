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
 * Servlet to display the services of a selected process
 *
 */
public class ServletService extends HttpServlet {

	/**
	 * Called by the server via the service method to allow a servlet to handle a GET request.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
	throws IOException {
		PrintWriter out = response.getWriter();
		// The session is created if missing because the model is passed to the JSP through it.
		HttpSession session = request.getSession(true);
		// get the process name
		String processName = request.getParameter("process");
		// get ProcessModel
		if ((processName == null) || processName.equals("")) {
			// An absent or empty process name writes a message instead of forwarding to the JSP.
			MessageServlet.writeMessage(out,"Incorrect processName parameter.");			
		} else {
			try {
				// This uses the cached model when one exists. Otherwise the WSDL is parsed now.
				ProcessModel pm = ProcessModelMap.getProcessModel(processName);
				session.setAttribute("processModel", pm);
				String jspPath = "/web/jsp/" + "bpelService.jsp";				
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
