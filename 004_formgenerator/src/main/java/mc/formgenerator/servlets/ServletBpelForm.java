package mc.formgenerator.servlets;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import mc.formgenerator.bpel.BpelOperationAdapter;
import mc.formgenerator.bpel.BpelOperationExecutor;
import mc.formgenerator.exception.FormgenBPELException;
import mc.formgenerator.exception.FormgenGGFException;
import mc.formgenerator.exception.FormgenInvocationException;
import mc.formgenerator.exception.FormgenServletsException;
import mc.formgenerator.ggf.GGF;
import mc.formgenerator.servlets.bpel.ProcessModel;
import mc.formgenerator.servlets.bpel.ProcessModelMap;
import mc.formgenerator.servlets.util.MessageServlet;
import mc.formgenerator.utils.Util;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.chiba.xml.xforms.Model;
import org.chiba.xml.xforms.config.Config;
import org.chiba.xml.xforms.exception.XFormsException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>
 * Servlet to manage with the Mediation Core Formgenerator.
 * <p>
 * This Servlet allows you to receive an xml document from Mediation Core and convert
 * it into a xform document. This xform document will be displayed to user and
 * updated when user will type datas. When submited, the document will be send to
 * Mediation Core which will call a BPEL.
 * <p>
 * <h2>How to use Formgenerator Servlet ?</h2>
 * <ul>
 *   <li>You must provide the following params : (Given by Mediation Core)
 *     <ul>
 *       <li>service : The service local name.</li>
 *       <li>process : The BPEL local name.</li>
 *       <li>operation: The operation name.</li>
 *       <li>port : The port name.</li>
 *       <li>forward : The url towards you want to be redirected to.</li>
 *     </ul>
 *   </li>
 *   <li>You can also provide the following params if you want your own xform file : (OPTIONAL)
 *     <ul>
 *       <li>form : The path from the web root to your xform document</li>
 *       <li>transform : The path from the web root to your own xslt (transformation document to generate xform document)</li>
 *       <li>transformOut : The path from the web root to where you want Formgenerator to stock the xslt for debug.</li>
 *       <li>css : The path from the web root to where you can find the css for xform document.</li>
 *     </ul>
 *   </li>
 * </ul>
 */
public class ServletBpelForm extends HttpServlet {
	
	/**
	 * Set once in init and shared by all requests; only read afterwards.
	 */
	private String contextRoot = null;
	private String configPath  = null;
	private String uploadDir   = null;
	private String stylesPath  = null;

	/** Parameter name for the XHTML form references. */
	private static final String FORM_PARAM_NAME = "form";

	/** Parameter name for the XSLT file references. */
	private static final String XSL_PARAM_NAME = "xslt";

	/** Parameter name for the CSS files references. */
	private static final String CSS_PARAM_NAME = "css";

	/** Parameter name for the returned HTML form references. */
	private static final String ACTIONURL_PARAM_NAME = "action_url";

	
	public String getServletInfo()
	{
		return "Servlet Controller for Chiba BPEL's XForms Processor";
	}

	public void destroy()
	{
	}
	
	/**
	 * <p>Convert the xml document into xform and render it to the writer.</p>
	 * 
	 * @param instance The xml documents which must be converted. 
	 * @param writer is the object used to send informations back to the user.
	 * @param request Servlet request object.
	 * @param actionURL The url to return form on.
	 * @param session Servlet session object.
	 * @param processName : process name. This is used to find the language files of an external form.
	 * @param ggf : The generator we need.
	 * @return the ServletAdapter object to get this session in doPost.
	 */
	private ServletAdapter xformProcessing (Document         instance,  PrintWriter      writer,   
								  			HttpServletRequest  request,  String           actionURL,
								  			HttpSession         session,  String           processName,
								  			GGF                 ggf )
					throws FormgenServletsException {
		// Reading base from request and add a slash at the end. This is required by FormsProcessor. (I dont know why.. ?)
		// TODO : something simplistic... need to update
		String xmlBase = new StringBuffer(request.getScheme())
							.append("://").append(request.getServerName())
							.append(":").append(request.getServerPort())
							.append(request.getContextPath())
							.append("/").toString();
		Document xformDocument = null;
		Document langInstance = null;
		//Check if CSS or Stylesheet present
		String xslFile = request.getParameter(XSL_PARAM_NAME);
		String css =request.getParameter(CSS_PARAM_NAME);
		ServletAdapter servletAdapter = null;
		// Check if external form is used
		if (request.getParameter(FORM_PARAM_NAME) != null) {
			//treatment of external xform
			String formPath = request.getParameter(FORM_PARAM_NAME);
			String webRoot = this.getServletConfig().getServletContext().getRealPath("");
			String realFormPath = new StringBuffer()
											.append(webRoot)
											.append(formPath)
											.toString();
			try {
				// The form path comes straight from the request and is appended to the web root
				// with no separator added. This check rejects anything whose canonical path is not
				// under the web root (e.g. "/../other/f.xml") before the file is read and then
				// overwritten below.
				if (!isWithin(new File(String.valueOf(webRoot)), new File(realFormPath))) {
					throw new FormgenServletsException("Form path outside of the web application in ServletBpelForm.xformProcessing : ",
							new FileNotFoundException(formPath));
				}
			} catch (IOException e) {
				throw new FormgenServletsException("IOException caught in ServletBpelForm.xformProcessing : ", e);
			}
			xformDocument = getDocument(realFormPath);
			// add xml:base attribute on the root element
			Element xformRoot = xformDocument.getDocumentElement();
			xformRoot.setAttribute("xml:base",xmlBase);
			FileOutputStream output = null;
//			XML OutputFormat.
			OutputFormat of = new OutputFormat("XML","ISO-8859-1",true);
			of.setIndent(1);
			of.setIndenting(true);
			XMLSerializer serializer = null;
			// modify the form file with the new xml:base
			try {
				// The form is written back over the same file, now carrying the new xml:base, so
				// the file on disk changes on every GET that names it. The adapter below receives
				// formPath, not xformDocument.
				output = new FileOutputStream(realFormPath);
				serializer = new XMLSerializer(output,of);
				serializer.asDOMSerializer();
				serializer.serialize(xformDocument.getDocumentElement());
				output.close();
			} catch (FileNotFoundException e) {
				throw new FormgenServletsException("FileNotFoundException caught in ServletBpelForm.xformProcessing : ", e);
			} catch (IOException e) {
				throw new FormgenServletsException("IOException caught in ServletBpelForm.xformProcessing : ", e);
			}
			// treatment of language if exists
			String realProjectName = processName.replaceFirst("_instance.+", "");
			String languagePath = null;
			// The path ends with a separator so a language code can be appended directly, giving
			// e.g. <web root>/web/xforms/Order/fr.xml.
			languagePath = new StringBuffer().append(this.getServletConfig().getServletContext().getRealPath(""))
			   								.append(File.separator).append("web")
  										.append(File.separator).append("xforms")
	  									.append(File.separator).append(realProjectName)
					  				.append(File.separator).toString();
			String languages = request.getHeader( "Accept-Language" );
			String userLanguage = getUserLanguage(languages,languagePath);
			langInstance = getDocument(new StringBuffer(languagePath).append(userLanguage).append(".xml").toString());
			// Initialisation of servlet Adapter
			servletAdapter = setupServletAdapter(actionURL, session, formPath, xslFile, css);
		}
		else {
			// generate the xform document with rules defined in stylesheet
			try {
				xformDocument = ggf.runGGF(instance, xmlBase);
			} catch (FormgenGGFException e) {
				throw new FormgenServletsException("FormgenGGFException caught in ServletBpelForm.xformProcessing : ", e);
			}
			// Initialisation of servlet Adapter
			servletAdapter = setupServletAdapter(actionURL, session, xformDocument, xslFile, css);
		}
		// Rendering the XForm document.
		try {
			// Configuration of Servlet Adapter.
			if (request.getParameter(FORM_PARAM_NAME) != null)
				servletAdapter = updateContext(servletAdapter, request, session, instance,langInstance);
			else
				servletAdapter = updateContext(servletAdapter, request, session, instance);
			// Storing parameters in the servlet context.
			servletAdapter = storeContextParams(servletAdapter, request);
			// Initialisation of the servlet adapter and execute needed xforms methods.
			servletAdapter.init();
			servletAdapter.executeHandler();
			//building dynamic ui;
			servletAdapter.buildUI(writer);
		} catch (XFormsException e) {
			throw new FormgenServletsException("XFormsException caught in ServletBpelForm.xformProcessing : ", e);
		}
		//return servlet adapter
		return servletAdapter;
	}
	
	/**
	 * <p>Writing the ui generated in out PrintWriter.</p>
	 * @param out : The PrintWriter in which the code will be generated.
	 * @param request : servlet request.
	 * @param actionURL : the url to return form on.
	 * @param session : the servlet session.
	 * @param processName : the process name.
	 * @param serviceQN : the service quancified namespace.
	 * @param portName : port name.
	 * @param operationName : opertion name.
	 * @param pm : Process Model where we can find xml schemas.
	 * @param ggf : The generator.
	 * @return : The servlet adapter to get this session in doPost.
	 */
	private ServletAdapter writingUI(PrintWriter out, HttpServletRequest request, String actionURL, 
										HttpSession session, String processName, QName serviceQN, 
										String portName, String operationName, ProcessModel pm, GGF ggf) 
					throws FormgenServletsException {
		
		Document instance = null;
		
		try {
			// Get Data for Operation
			BpelOperationAdapter adapter = new BpelOperationAdapter(pm);
			instance = adapter.getOperationData(serviceQN, portName, operationName);
		} catch (FormgenBPELException e) {
			throw new FormgenServletsException("FormgenBPELException ServletBpelForm writingUI :\n", e);
		}
		//treatment of the generated document. Converting it in ui.
		return xformProcessing(instance, out, request, actionURL, session, processName,ggf);
		
	}
	
	/**
	 * <p>Sending the generated code. And getting back the response. (Or an exception)</p>
	 * @param filledDocument : The form filled by the user. Will be sent to the service.
	 * @param serviceQN : the service quancified namespace. Useful in calling the service.
	 * @param portName : the port name. Useful in calling the service.
	 * @param operationName : the operation name. Useful in calling the service.
	 * @param pm : where the service is described. (wsdl + xml schema)
	 * @return The webservice response.
	 */
	private Document callExecutor(Document filledDocument, QName serviceQN, String portName, String operationName, ProcessModel pm)
			throws FormgenServletsException, FormgenInvocationException {
		// creation of the BPEL Operation Executor
		BpelOperationExecutor executor = new BpelOperationExecutor(pm, serviceQN, portName, operationName, filledDocument);
		// invoke the Web Service
		Document result = null;
		try {
			result = executor.invokeWebService();
			return result;
		} catch (FormgenBPELException e) {
			throw new FormgenServletsException("FormgenBPELException ServletBpelForm callExecutor :\n", e);
		}
	}

	/**
	 * Initializes the servlet before any call to doGet/doPost can occur. Mainly
	 * sets up some path information.
	 * @param config
	 * @throws ServletException
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);

		// contextRoot
		this.contextRoot = this.getServletConfig().getServletContext().getRealPath("");
		// getRealPath returns null when the context cannot be mapped to the file system. "." is
		// tried next, which can also yield null.
		if (this.contextRoot == null) {
			this.contextRoot = this.getServletConfig().getServletContext().getRealPath(".");
		}

		// configPath
		String path = this.getServletConfig().getInitParameter("chiba.config");
		if (path != null) {
			// Stays null when the init parameter is absent; the adapter setup then leaves the
			// config path unset.
			this.configPath = this.getServletConfig().getServletContext().getRealPath(path);
		}

		// stylesPath
		path = this.getServletConfig().getInitParameter("chiba.xforms.stylesPath");
		if (path != null) {
			this.stylesPath = this.getServletConfig().getServletContext().getRealPath(path);
		}

		//uploadDir
		this.uploadDir = this.getServletConfig().getInitParameter("chiba.upload");
		// The match is case-insensitive, so "web-inf" anywhere in the value is refused and the
		// servlet fails to start.
		if (uploadDir != null && uploadDir.toUpperCase().indexOf("WEB-INF") >= 0) {
			throw new ServletException("Chiba security constraint: uploadDir '" + uploadDir + "' not allowed");
		}
	}

	/**
	 * Handles all requests, with the exception of requests containing a file
	 * upload.
	 * <br>Call xformProcessing to generate the form.
	 * @param request the HttpServletRequest instance
	 * @param response the HttpServletResponse instance
	 * @throws IOException
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

		GGF ggf = null;
		// gets the HTTP session
		HttpSession session = request.getSession(true);
		// Specifying the output html, before the writer takes its encoding
		response.setContentType("text/html");
		// gets the out to send xform document.
		PrintWriter out = response.getWriter();
		// getting the processName
		String processName = request.getParameter("process");
		// getting the service QName
		QName serviceQN = Util.getQNameFromString(request.getParameter("service"));
		// getting the portName
		String portName = request.getParameter("port");
		// getting the operationName
		String operationName = request.getParameter("operation");
		// The forward target is reset on every GET, so a target from an earlier GET in the same
		// session is never used by doPost.
		if (request.getParameter("forward") != null) {
			session.setAttribute("formgenerator.forward", request.getParameter("forward"));
		}
		else {
			session.removeAttribute("formgenerator.forward");
		}
		
		try {
			// This is a JVM-wide system property, set again on every GET and POST.
			System.setProperty("javabinding_libs",Util.getLibDir().toString());
			// Initialisation of Process Model
			ProcessModel pm = null;
			// Ends with a plain message and status 200. The forward attribute has already been
			// updated above.
			if ((processName == null) || (processName.equals(""))){
				MessageServlet.writeMessage(out, "Incorrect processName parameter.");
				return;
			}
			else{
				pm = ProcessModelMap.getProcessModel(processName);
			}
			String actionURL = getActionURL(request, response);
			// generating xsl for formgenerator (GGF)
			if (request.getParameter("transform") != null) {
				ggf = new GGF(this.contextRoot, actionURL,request.getParameter("transform"));
			}
			else {
				ggf = new GGF(this.contextRoot, actionURL);
			}
			// set the output xsl name for debug. (otherwise it is "generatorOut.xsl")
			if (request.getParameter("transformOut") != null) {
				ggf.storeOutXslFile(request.getParameter("transformOut"));
			}
			else {
				// Name used for the generated XSL when no transformOut parameter is given.
				ggf.storeOutXslFile("generatorOut.xsl");
			}
			ServletAdapter servletAdapter;
			servletAdapter = writingUI(out, request, actionURL, session, processName, serviceQN, portName, operationName, pm, ggf);
			// store data in session
			session.setAttribute("formgenerator.GGF", ggf);
			session.setAttribute("formgenerator.sAdapter", servletAdapter);
			out.close();

		} catch (Exception e){
			e.printStackTrace();
			String excep = "\n"+e.getClass()+": "+e.getMessage(); 
            StackTraceElement steTab[] = e.getStackTrace();
		    for (int j=0; j<steTab.length; j++) {
		    	StackTraceElement ste = steTab[j];
		        excep = excep + ste.toString()+"\n";
		    }
			// The message carries the exception class, its message and every stack frame.
			// sendError throws IllegalStateException if part of the form was already committed to
			// the client.
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,"ServletBpelForm.doGet : "+excep);
		}
	}

	/**
	 * Update servlet adapter context.
	 * @param servletAdapter The servlet adapter of the servlet.
	 * @param request The request who called the servlet.
	 * @param session The session of the servlet.
	 * @param formDocument The xform document giver by converting the xml by xslt.
	 * @return the configured servlet adapter.
	 */
	protected ServletAdapter updateContext(ServletAdapter servletAdapter, HttpServletRequest request, HttpSession session, Document formDocument) {
		servletAdapter.setContextProperty("chiba.useragent", request.getHeader("User-Agent"));
		servletAdapter.setContextProperty("chiba.web.request", request);
		servletAdapter.setContextProperty("chiba.web.session", session);
		servletAdapter.setContextProperty("instance", formDocument);
		return servletAdapter;
	}
	
	/**
	 * Update servlet adapter context.
	 * @param servletAdapter The servlet adapter of the servlet.
	 * @param request The request who called the servlet.
	 * @param session The session of the servlet.
	 * @param formDocument The xform document giver by converting the xml by xslt.
	 * @param langDocument The language document of the form.
	 * @return the configured servlet adapter.
	 */
	protected ServletAdapter updateContext(ServletAdapter servletAdapter, HttpServletRequest request, HttpSession session, Document formDocument, Document langDocument) {
		servletAdapter.setContextProperty("chiba.useragent", request.getHeader("User-Agent"));
		servletAdapter.setContextProperty("chiba.web.request", request);
		servletAdapter.setContextProperty("chiba.web.session", session);
		servletAdapter.setContextProperty("instance", formDocument);
		servletAdapter.setContextProperty("lang", langDocument);
		return servletAdapter;
	}	
	
	/**
	 * Handles all post requests, with the exception of requests containing a
	 * file upload.
	 * <br>Sending the DOM of the filled form towards webservice.
	 * <br>And then, redirecting towards the "forward" url(param forward) or the same url.
	 * <br>If an exception occured sends it to the user.
	 * @param request the HttpServletRequest instance
	 * @param response the HttpServletResponse instance
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String forward = null;
		GGF ggf = null;
		HttpSession session = request.getSession(true);
		response.setContentType("text/html");
		ServletAdapter servletAdapter = null;
		String actionURL = getActionURL(request, response);
		
		try {
			System.setProperty("javabinding_libs",Util.getLibDir().toString());
			servletAdapter = (ServletAdapter) session.getAttribute("formgenerator.sAdapter");
			ggf  = (GGF)                      session.getAttribute("formgenerator.GGF");
			// Writes back the values just read. With a null value, setAttribute acts as
			// removeAttribute.
			session.setAttribute("formgenerator.sAdapter",servletAdapter);
			forward = (String) session.getAttribute("formgenerator.forward");
			session.setAttribute("formgenerator.forward",forward);
			// Both attributes are stored together by doGet. A POST without a successful GET
			// earlier in this session ends here and is reported as a 500.
			if (servletAdapter == null || ggf == null) {
				throw new java.io.IOException("Invalid session - Cannot retrieve servletAdapter in the session");
			}
			ggf.setOutXslFile();
			servletAdapter = updateContextPost(servletAdapter, request, session);
			servletAdapter.executeHandler();
			if (servletAdapter.getRedirectUri() != null) {
				// handle redirect
				String redirectTo = servletAdapter.getRedirectUri();
				// The Chiba bean is shut down before redirecting, while the adapter object itself
				// stays in the session.
				servletAdapter.getChibaBean().shutdown();
				response.sendRedirect(response.encodeRedirectURL(redirectTo));
				servletAdapter.setRedirect(null);
				return;
			}
			else {
				@SuppressWarnings("unchecked")
				Map<String, Object> forwardMap = servletAdapter.getForwardMap();
				InputStream forwardStream = (InputStream) forwardMap.get("chiba.submission.response.stream");
				// Only a submission that produced a response stream triggers the service call.
				// Other requests just run the handler and close the response.
				if (forwardStream != null) {
					// we had a post submission - stream as response
					//Sending the DOM towards webservice.
						Model model = (Model) servletAdapter.getChibaBean().lookup("model");
						Document filledDocument = model.getInstance("instance").getInstanceDocument();
						// if the session is invalid the instance cannot be found and can't be send.
						if (filledDocument == null) {
							throw new ServletException(Config.getInstance().getErrorMessage("session-invalid"));
						}
						// Getting the name of the process, of the service, of the port and the operation.
						String processName = null;
						QName serviceQN = null;
						String portName = null;
						String operationName = null;
						ProcessModel pm = null;
						// The call target is read from the filled instance itself, from the root's
						// Process, Service, Port and Operation children. Any that is missing
						// leaves its variable null, and a repeated one overrides the earlier
						// value.
						Element callParameters = filledDocument.getDocumentElement();
						NodeList children = callParameters.getChildNodes();
						Element child;
						for (int i = 0; i < children.getLength(); i++) {
							if (children.item(i).getNodeType() != Node.ELEMENT_NODE) {
								continue;
							}
							child = (Element) children.item(i);
							if (child.getNodeName().equals("Process")) {
								// Only the first child node is read, so the value must be the
								// element's first child. An empty element gives a null item and a
								// NullPointerException, which is reported by the generic catch.
								processName = child.getChildNodes().item(0).getNodeValue();
							}
							else if (child.getNodeName().equals("Service")) {
								serviceQN = Util.getQNameFromString(child.getChildNodes().item(0).getNodeValue());
							}
							else if (child.getNodeName().equals("Port")) {
								portName = child.getChildNodes().item(0).getNodeValue();
							}
							else if (child.getNodeName().equals("Operation")) {
								operationName = child.getChildNodes().item(0).getNodeValue();
							}
						}
						// Getting the informations of the process.
						pm = ProcessModelMap.getProcessModel(processName);
						// sending datas towards the service.
						callExecutor(filledDocument, serviceQN, portName, operationName, pm);
						// Sending towards the forward url.
						if ((forward != null)&&(!forward.equals(""))) {
							response.sendRedirect(forward);
						}
						else {
							// Re-renders the form from the filled instance. The request's "form"
							// parameter decides again between the external and the generated form.
							xformProcessing(filledDocument,response.getWriter(),request,actionURL,session,processName, ggf);
						}
				} 
			}
			response.setContentType("text/html");
			response.getWriter().close();
		} catch (FormgenInvocationException e) {
			e.printStackTrace();
			// Only the cause's message is sent, without a stack trace, unlike the generic catch
			// below.
			String excep = e.getCause().getMessage();
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,"ServletBpelForm.doPost : "+excep);
		} catch (Exception e){
			e.printStackTrace();
			String excep = "\n"+e.getClass()+": "+e.getMessage(); 
            StackTraceElement steTab[] = e.getStackTrace();
		    for (int j=0; j<steTab.length; j++) {
		    	StackTraceElement ste = steTab[j];
		        excep = excep + ste.toString()+"\n";
		    }
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,"ServletBpelForm.doPost : "+excep);
		}
	}
	
	/**
	 * Update servlet adapter context.
	 * This is call in post method so there is no form document.
	 * @param servletAdapter The servlet adapter of the servlet.
	 * @param request The request who called the servlet.
	 * @param session The session of the servlet.
	 * @return the configured servlet adapter.
	 */
	protected ServletAdapter updateContextPost(ServletAdapter servletAdapter, HttpServletRequest request, HttpSession session) {
		servletAdapter.setContextProperty("chiba.useragent", request.getHeader("User-Agent"));
		servletAdapter.setContextProperty("chiba.web.request", request);
		servletAdapter.setContextProperty("chiba.web.session", session);
		return servletAdapter;
	}
	
	/**
	 * Used for a generated form: the adapter gets the Document itself. The overload below gets a
	 * path to an external form instead.
	 */
	private ServletAdapter setupServletAdapter(String actionURL, HttpSession session, Document formDocument, 
												String xslFile, String cssFile) {
		ServletAdapter aAdapter = new ServletAdapter();
		// basic setup
		aAdapter.setContextRoot(this.contextRoot);
		if ((this.configPath != null) && (! this.configPath.equals(""))) {
			aAdapter.setConfigPath(this.configPath);
		}
		aAdapter.setFormDocument(formDocument);
		aAdapter.setStylesheetPath(this.stylesPath);
		aAdapter.setActionUrl(actionURL);
		aAdapter.setUploadDir(this.uploadDir);

		if (xslFile != null) {
			aAdapter.setStylesheet(xslFile);
		}

		if (cssFile != null) {
			aAdapter.setCSS(cssFile);
		}

		// response
		Map<String,String> servletMap = new HashMap<String,String>();
		// The session id is handed to the adapter under "chiba.submission.response".
		servletMap.put("chiba.session.id", session.getId());
		aAdapter.setContextProperty("chiba.submission.response", servletMap);
		
		return aAdapter;

	}
	
	/**
	 * Used for an external form: the adapter gets the web-root-relative path, not a parsed
	 * document.
	 */
	private ServletAdapter setupServletAdapter(String actionURL, HttpSession session, String formPath, 
			String xslFile, String cssFile) {
		ServletAdapter aAdapter = new ServletAdapter();
		// basic setup
		aAdapter.setContextRoot(this.contextRoot);
		if ((this.configPath != null) && (! this.configPath.equals(""))) {
			aAdapter.setConfigPath(this.configPath);
		}
		// Set Formpath to access the external form.
		aAdapter.setFormPath(formPath);
		aAdapter.setStylesheetPath(this.stylesPath);
		aAdapter.setActionUrl(actionURL);
		aAdapter.setUploadDir(this.uploadDir);
		
		if (xslFile != null) {
			aAdapter.setStylesheet(xslFile);
		}
		
		if (cssFile != null) {
			aAdapter.setCSS(cssFile);
		}
		
		// response
		Map<String,String> servletMap = new HashMap<String,String>();
		servletMap.put("chiba.session.id", session.getId());
		aAdapter.setContextProperty("chiba.submission.response", servletMap);
		
		 return aAdapter;
	}
	
	/**
	 * Store servlet parameters in the servlet adapter context.
	 * @param servletAdapter The servlet adapter instance.
	 * @param request The servlet request.
	 * @return The servlet adapter configured with parameters other than (form, xslt, css, action_url).
	 */
	private ServletAdapter storeContextParams (ServletAdapter servletAdapter, HttpServletRequest request) {
		
		String s;
		// Only the first value of a multi-valued parameter is stored, as a String.
		for(Enumeration params = request.getParameterNames(); params.hasMoreElements();) {
			s = (String)params.nextElement();
			if (!s.equals(FORM_PARAM_NAME) && !s.equals(XSL_PARAM_NAME) && !s.equals(CSS_PARAM_NAME) && !s.equals(ACTIONURL_PARAM_NAME)) {
				String value = request.getParameter(s);
				servletAdapter.setContextProperty(s, value);
			}	
		 }
		return servletAdapter;
	}
	
	private String getActionURL(HttpServletRequest request, HttpServletResponse response) {
		// figure out our action URI,
		// not sure whether this is really necessary
		String defaultActionURL = new StringBuffer(request.getScheme())
											.append("://").append(request.getServerName())
											.append(":").append(request.getServerPort())
											.append(request.getContextPath())
											.append(request.getServletPath()).toString();
		String encodedDefaultActionURL = response.encodeURL(defaultActionURL);
		
		// parse out jsessionid
		// what does the container use to seperate the jsession id?
		int sessIdx = encodedDefaultActionURL.indexOf(";jsession");
		String sessionId = null;
		if (sessIdx > -1) {
			sessionId = encodedDefaultActionURL.substring(sessIdx);
		}
		
		// use action url from request, if any
		String actionURL = request.getParameter(ACTIONURL_PARAM_NAME);
		// Without action_url the encoded default is used. With one, the session suffix (if any) is
		// appended and the result encoded once more below.
		if (null == actionURL) {
			// no action URL in request
			actionURL = encodedDefaultActionURL;
		} else if (null != sessionId) {
			// we do have a jsession id found we will add it
			actionURL = new StringBuffer(actionURL).append(sessionId).toString();
		}
		actionURL = response.encodeURL(actionURL);
		return actionURL;
	}
	
	/**
	 * Create a XML document object for a file path.
	 * @param path The file path.
	 * @return The xml document.
	 * @throws FormgenServletsException
	 */
	private Document getDocument(String path) throws FormgenServletsException {
		// A new Xerces factory is created per call, bypassing the JAXP factory lookup. Namespace
		// awareness is left at the JAXP default of false.
		DocumentBuilderFactory factory;
		factory = new DocumentBuilderFactoryImpl();
		Document document = null;
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			File xmlFile = new File(path);
			DocumentBuilder documentBuilder = factory.newDocumentBuilder();
			document = documentBuilder.parse(xmlFile);
			return document;
		} catch (SAXException e) {
			throw new FormgenServletsException("SAXException caught in ServletBpelForm.getDocument : "+e,e);
		} catch (IOException e) {
			throw new FormgenServletsException("IOException caught in ServletBpelForm.getDocument : "+e,e);
		} catch (ParserConfigurationException e) {
			throw new FormgenServletsException("ParserConfigurationException caught in ServletBpelForm.getDocument : "+e,e);
		}
	}
	
	/**
	 * Picks the first Accept-Language entry, in header order, whose <lang>.xml exists in
	 * languagePath. Quality values are ignored. For "fr-CH;q=0.9, en;q=0.8" the candidates are
	 * "fr", then "en": the ";..." part is cut, the token trimmed, then the "-..." part cut.
	 */
	private String getUserLanguage(String languages, String languagePath) {
		// without an Accept-Language header the default language is used
		StringTokenizer tokenizer = new StringTokenizer(languages == null ? "" : languages,",");
		String lang = null;
		File tmp;
		int dash;
		int semi;
		boolean fileFound = false;
		while ((tokenizer.hasMoreTokens())&&(!fileFound)) {
			lang = tokenizer.nextToken();
			if ((semi = lang.indexOf(';')) != -1)
				lang = lang.substring(0,semi);
			lang = lang.trim();
			if ((dash = lang.indexOf('-')) != -1)
				lang = lang.substring(0,dash);
			// The containment check keeps a token such as "../../x" from selecting a file outside
			// the language directory. A token whose path cannot be resolved is skipped.
			tmp = new File (new StringBuffer(languagePath).append(lang).append(".xml").toString());
			try {
				if (tmp.exists() && isWithin(new File(languagePath), tmp))
					fileFound = true;
			} catch (IOException e) {
				// language file cannot be resolved, try the next one
			}
		}
		// The fallback is not checked for existence. If en.xml is absent, the later getDocument
		// call fails with FormgenServletsException.
		if (!fileFound) {
			lang = "en";
		}
		return lang;
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links before comparing. The separator is
	 * appended so that a sibling does not match: for base "/srv/app" the prefix is "/srv/app/", so
	 * "/srv/app2/f.xml" is rejected. The base itself counts as inside.
	 */
	private static boolean isWithin(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
}
