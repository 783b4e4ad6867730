/*
 * Lists the BPEL processes that are deployed and shows them on a JSP page. The servlet logs in
 * through JAAS, asks an admin session bean for the deployed processes, and builds a ProcessModel
 * for each one by parsing its WSDL. Those models are cached in ProcessModelMap, where the later
 * service, port and operation servlets look them up. Any failure in these steps reaches the client
 * as an HTTP 500 error.
 */
package mc.formgenerator.servlets.bpel;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import mc.formgenerator.exception.FormgenServletsException;

import org.objectweb.orchestra.admin.BpelAdminSession;
import org.objectweb.orchestra.admin.BpelAdminSessionHome;
import org.objectweb.orchestra.admin.BpelAdminSessionUtil;
import org.objectweb.orchestra.data.BpelProcessData;
import org.objectweb.orchestra.exception.BPELAdminException;
import org.objectweb.orchestra.util.SimpleCallbackHandler;

/**
 * Servlet to display the list of process
 *
 */
public class ServletProcess extends HttpServlet {

	/**
	 * Called by the server (via the service method) to allow a servlet to handle a GET request.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
	throws IOException {
		HttpSession session = request.getSession(true);
		try {
			// This may block on remote login and WSDL parsing for every deployed process before
			// the page is shown.
			Vector processList = getProcessList();
			// bpelprocess.jsp reads the list of process name strings from the session under
			// "processList".
			session.setAttribute("processList", processList);
			String jspPath = "/web/jsp/" + "bpelprocess.jsp";			
			getServletContext().getRequestDispatcher(jspPath).forward(request,response);
		} catch(FormgenServletsException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
				"FormgenServletsException " + e.getMessage());
		} catch(ServletException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
				"ServletException " + e.getMessage());
		}
	}
	
	/**
	 * @return the vector of the deployed process names
	 * @throws FormgenServletsException
	 */
	private Vector getProcessList() throws FormgenServletsException {
		Vector processList = new Vector();
		Collection deployedProcesses = null;
		
		//Construction of the LoginContext
		char[] password = "PASSWORD_PLACEHOLDER".toCharArray();
		// The handler supplies the "bpeladmin" user name and password to the login module when
		// lc.login() asks for credentials.
		SimpleCallbackHandler handler = new SimpleCallbackHandler("bpeladmin", password);
		try {
			// "BPEL" selects the login configuration entry. Login runs before the home lookup and
			// bean creation, and each checked failure is wrapped so that doGet sends a 500 error.
			LoginContext lc = new LoginContext("BPEL", handler);			
			//Login
			lc.login();
			BpelAdminSessionHome cHome = BpelAdminSessionUtil.getHome();		    
			BpelAdminSession conceptor = cHome.create();
		    deployedProcesses = conceptor.getDeployedProcesses();
		} catch(CreateException e) {
			throw new FormgenServletsException("CreateException ServletProcess getProcessList :\n", e);
		} catch(NamingException e) {
			throw new FormgenServletsException("NamingException ServletProcess getProcessList :\n", e);
		} catch(RemoteException e) {
			throw new FormgenServletsException("RemoteException ServletProcess getProcessList :\n", e);
		} catch(BPELAdminException e) {
			throw new FormgenServletsException("BPELAdminException ServletProcess getProcessList :\n", e);
		} catch(LoginException e) {
			throw new FormgenServletsException("LoginException ServletProcess getProcessList :\n", e);
		}

		// A null or empty collection leaves processList empty, so the JSP gets an empty list
		// rather than an error.
		if (deployedProcesses != null && deployedProcesses.size() > 0) {
			BpelProcessData p;
			String processName = null;
			for(Iterator it = deployedProcesses.iterator(); it.hasNext();) {
				p = (BpelProcessData) it.next();
				processName = p.getProcessName();
				processList.addElement(processName);
				// This parses the process WSDL again and replaces any cached model, so each
				// listing refreshes the cache. One WSDL that cannot be read aborts the whole list.
				ProcessModel pm = ProcessModelMap.buildProcessModel(processName);
				ProcessModelMap.addProcessModel(processName, pm);
			}
		}	
		return processList;
	}
	
}
