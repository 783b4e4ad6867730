package mc.formgenerator.servlets;

import java.io.File;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.chiba.xml.xforms.ChibaBean;
import org.chiba.xml.xforms.exception.XFormsException;
import org.w3c.dom.Document;

/**
 * <p>Per-session wrapper around the XForms processor that ServletBpelForm drives.</p>
 * <p>It is set up with the form (a document, or a path under the context root) and the
 * context properties, then initialised; executeHandler applies a request to the form
 * (the fields "d_ID" carry the values of the controls, a field "t_ID" activates the
 * submit or trigger ID) and buildUI writes the form as HTML.</p>
 */
public class ServletAdapter {

	/** Context property holding the HttpServletRequest to handle. */
	private static final String REQUEST = "chiba.web.request";

	/** Context property holding the map that receives the submission response. */
	private static final String SUBMISSION_RESPONSE = "chiba.submission.response";

	private ChibaBean chibaBean = null;
	private Map<String, Object> context = new HashMap<String, Object>();
	private String contextRoot = null;
	private String configPath = null;
	private Document formDocument = null;
	private String formPath = null;
	private String stylesheetPath = null;
	private String stylesheet = null;
	private String css = null;
	private String actionUrl = null;
	private String uploadDir = null;
	private String redirect = null;

	public void setContextRoot(String contextRoot) {
		this.contextRoot = contextRoot;
	}

	public void setConfigPath(String configPath) {
		this.configPath = configPath;
	}

	public void setFormDocument(Document formDocument) {
		this.formDocument = formDocument;
	}

	/** @param formPath path of the form from the web root */
	public void setFormPath(String formPath) {
		this.formPath = formPath;
	}

	/** @param stylesheetPath folder of the stylesheets that setStylesheet names */
	public void setStylesheetPath(String stylesheetPath) {
		this.stylesheetPath = stylesheetPath;
	}

	/** @param stylesheet XSLT file (in the stylesheet folder) applied to the HTML page */
	public void setStylesheet(String stylesheet) {
		this.stylesheet = stylesheet;
	}

	public void setCSS(String css) {
		this.css = css;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setUploadDir(String uploadDir) {
		this.uploadDir = uploadDir;
	}

	public void setContextProperty(String name, Object value) {
		context.put(name, value);
	}

	/**
	 * Loads the form into a new XForms processor.
	 * @throws XFormsException if the form cannot be read or initialised.
	 */
	public void init() throws XFormsException {
		chibaBean = new ChibaBean();
		if (configPath != null) {
			chibaBean.setConfig(configPath);
		}
		// A form document takes precedence over formPath when both are set. With neither set, init
		// fails before any context is handed over.
		if (formDocument != null) {
			chibaBean.setXMLContainer(formDocument);
		} else if (formPath != null) {
			// formPath is resolved against contextRoot. A null contextRoot leaves it relative to
			// the working directory.
			chibaBean.setXMLContainer(new File(contextRoot, formPath));
		} else {
			throw new XFormsException("No form to load");
		}
		// The context is set before init, so the request, the response map and the instance are
		// already present while the form initialises.
		chibaBean.setContext(context);
		chibaBean.init();
	}

	/**
	 * Applies the current request to the form: first the values of its fields, then the
	 * activation of its submit or trigger.
	 * @throws XFormsException if a value or a submission fails.
	 */
	public void executeHandler() throws XFormsException {
		HttpServletRequest request = (HttpServletRequest) context.get(REQUEST);
		// Without a request (as when the form is first shown) nothing is applied.
		if (request == null) {
			return;
		}
		String trigger = null;
		// The trigger is only remembered here and dispatched after the loop, so every field value
		// is in the instance before the submission runs. With several t_ fields, the last one
		// enumerated wins.
		for (Enumeration names = request.getParameterNames(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			// fields of controls this form lacks (those of the form that was posted, when the
			// result form is built from the same request) are left alone
			if (!(name.startsWith("d_") || name.startsWith("t_")) || chibaBean.lookup(name.substring(2)) == null) {
				continue;
			}
			if (name.startsWith("d_")) {
				chibaBean.updateControlValue(name.substring(2), request.getParameter(name));
			} else {
				trigger = name.substring(2);
			}
		}
		if (trigger != null) {
			chibaBean.dispatch(trigger, "DOMActivate");
			// The load URI is moved into redirect and cleared, so a later dispatch starts without
			// it and the servlet sees it only through getRedirectUri.
			if (chibaBean.getLoadURI() != null) {
				redirect = chibaBean.getLoadURI();
				chibaBean.setLoadURI(null);
			}
		}
	}

	/**
	 * Writes the form as an HTML page.
	 * @param out where the page goes.
	 * @throws XFormsException if the page cannot be built.
	 */
	public void buildUI(PrintWriter out) throws XFormsException {
		Document page = chibaBean.buildHTML(actionUrl, css);
		try {
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer;
			// With a stylesheet, the page goes through that XSLT. Without one, an identity
			// transform writes the DOM as HTML.
			if (stylesheet != null) {
				transformer = factory.newTransformer(new StreamSource(new File(stylesheetPath, stylesheet)));
			} else {
				transformer = factory.newTransformer();
				transformer.setOutputProperty(OutputKeys.METHOD, "html");
			}
			transformer.transform(new DOMSource(page), new StreamResult(out));
		} catch (TransformerException e) {
			throw new XFormsException("Cannot write the form", e);
		}
		// Flushed so the page reaches the writer even when the caller does not close it.
		out.flush();
	}

	/** @return the URI the browser must go to instead of the form, or null */
	public String getRedirectUri() {
		return redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}

	/** @return the map in which a submission leaves its response for the servlet */
	public Map getForwardMap() {
		Object map = context.get(SUBMISSION_RESPONSE);
		// A missing or non-Map property gives a new empty map, so callers never get null. Entries
		// put into that map are not kept.
		return map instanceof Map ? (Map) map : new HashMap();
	}

	public ChibaBean getChibaBean() {
		return chibaBean;
	}
}
