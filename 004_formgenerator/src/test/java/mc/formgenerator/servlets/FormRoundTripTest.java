/*
 * Drives the console's form generation and processing in-process, with no server and no engine.
 * The WSDL parts and messages of an operation are built in memory, and DocumentParser turns them
 * into a CallParameters document. GGF turns that document into an XForms form, and a
 * ServletAdapter is set up the way ServletBpelForm sets it up. A proxy HttpServletRequest stands
 * in for the POST; the test then checks the filled instance and the submitted stream. Output parts
 * are added to the same document, and GGF, switched to the output stylesheet, builds the read-only
 * result form.
 */
package mc.formgenerator.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import mc.formgenerator.bpel.DocumentParser;
import mc.formgenerator.ggf.GGF;

import org.chiba.xml.xforms.Model;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The operation form of the console without the engine: the CallParameters document of an
 * operation (DocumentParser) becomes its XForms form through GGF and generatorIn.xsl, is
 * rendered, filled and submitted through ServletAdapter as ServletBpelForm drives it, and the
 * document with the output parts becomes the result form through generatorOut.xsl.
 */
public class FormRoundTripTest {

	/**
	 * The XML Schema namespace, used for the built-in type int.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";
	/**
	 * The web app sources serve as both GGF's folder and the adapter's context root, so the paths
	 * built from them are absolute.
	 */
	private static final String WEBAPP = new File("src/main/webapp").getAbsolutePath();
	/**
	 * No server listens here; the URL only has to appear as the form's action.
	 */
	private static final String ACTION = "http://127.0.0.1:8080/console/form";
	private static final String BASE = "http://127.0.0.1:8080/console/";

	@Test
	public void formIsFilledSubmittedAndShowsTheOutput() throws Exception {
		// An empty definition, used only to create parts and messages.
		Definition def = WSDLFactory.newInstance().newDefinition();
		Part dividend = part(def, "dividend", new QName(XSD, "int"));
		// A part of a complex type, Order in urn:shop, which the form expands into one field per
		// child value.
		Part order = part(def, "order", new QName("urn:shop", "Order"));
		Part quotient = part(def, "quotient", new QName(XSD, "int"));
		Message in = message(def, "divideRequest", dividend, order);
		Message out = message(def, "divideResponse", quotient);
		Document call = DocumentParser.createDocument("calc", new QName("urn:calc", "CalcService"),
				"CalcPort", "divide", in, out);
		Element inputParts = (Element) call.getElementsByTagName("InputParts").item(0);
		// Default values: 0 for the int, and an Order with an empty item and a qty of 0.
		DocumentParser.addPart(call, inputParts, xml("<intDefaultElement>0</intDefaultElement>"), dividend);
		DocumentParser.addPart(call, inputParts, xml("<s:Order xmlns:s=\"urn:shop\">\n  <s:item/>\n  <s:qty>0</s:qty>\n</s:Order>"), order);

		// GET: the input form, a field per value of each input part
		GGF ggf = new GGF(WEBAPP, ACTION);
		// Stores the output stylesheet's name; setOutXslFile later makes GGF use it for the result
		// form.
		ggf.storeOutXslFile("generatorOut.xsl");
		ServletAdapter adapter = setUp(ggf.runGGF(call, BASE), call);
		// No request is in the context yet, so executeHandler returns at once, as on a GET.
		adapter.executeHandler();
		String form = render(adapter);
		Map<String, String> fields = fields(form);
		// Three fields: dividend, plus item and qty from order.
		assertEquals(3, fields.size());
		assertTrue(form.contains("action=\"" + ACTION + "\""));
		assertTrue(form.contains("name=\"t_submit\""));

		// POST: the values are applied to the instance and the submission hands it over
		Map<String, String> post = new LinkedHashMap<String, String>();
		post.put(fields.get("dividend"), "42");
		post.put(fields.get("item"), "pencil");
		post.put(fields.get("qty"), "3");
		// The adapter uses only the name t_submit; the value is what a browser sends for the
		// button.
		post.put("t_submit", "Call divide");
		adapter.setContextProperty("chiba.web.request", request(post));
		adapter.executeHandler();
		// The submission sets no load URI, so the adapter has nothing to redirect to.
		assertNull(adapter.getRedirectUri());
		// getForwardMap returns the map set under chiba.submission.response, where the submission
		// leaves its response stream.
		InputStream stream = (InputStream) adapter.getForwardMap().get("chiba.submission.response.stream");
		assertNotNull(stream);
		Model model = (Model) adapter.getChibaBean().lookup("model");
		Document filled = model.getInstance("instance").getInstanceDocument();
		assertEquals("CallParameters", filled.getDocumentElement().getNodeName());
		assertEquals("42", filled.getElementsByTagName("intDefaultElement").item(0).getTextContent());
		assertEquals("pencil", filled.getElementsByTagNameNS("urn:shop", "item").item(0).getTextContent());
		assertEquals("3", filled.getElementsByTagNameNS("urn:shop", "qty").item(0).getTextContent());
		// The submitted stream carries the filled instance, which the value pencil shows.
		assertTrue(new String(stream.readAllBytes(), "UTF-8").contains("pencil"));

		// the call's output parts, as BpelOperationExecutor adds them, shown by the result form
		DocumentParser.addOutputMessageDocument(filled);
		Element outputParts = (Element) filled.getElementsByTagName("OutputParts").item(0);
		// 14 is 42 / 3 as an int, the quotient the engine would give for these inputs.
		DocumentParser.addPart(filled, outputParts, xml("<intDefaultElement>14</intDefaultElement>"), quotient);
		// Switches GGF to the output stylesheet before the result form is generated.
		ggf.setOutXslFile();
		ServletAdapter result = setUp(ggf.runGGF(filled, BASE), filled);
		Map<String, Object> response = new HashMap<String, Object>();
		// A new empty map replaces the one from setUp, so any submission would show up in it.
		result.setContextProperty("chiba.submission.response", response);
		// This adapter's context has no request, so nothing is submitted and the map stays empty.
		result.executeHandler();
		assertTrue(response.isEmpty());
		String page = render(result);
		assertTrue(fields(page).isEmpty());
		assertTrue(page.contains("Output part quotient"));
		// (?s) lets . span lines; each value's label span is followed by a span with its value.
		assertTrue(page.matches("(?s).*>quotient</span> <span[^>]*>14</span>.*"));
		assertTrue(page.matches("(?s).*>qty</span> <span[^>]*>3</span>.*"));
	}

	@Test
	public void operationWithoutMessagesGivesASubmitOnlyAndNoOutputText() throws Exception {
		// Null input and output messages: an operation with no parts at all.
		Document call = DocumentParser.createDocument("calc", new QName("urn:calc", "CalcService"),
				"CalcPort", "ping", null, null);
		GGF ggf = new GGF(WEBAPP, ACTION);
		ServletAdapter adapter = setUp(ggf.runGGF(call, BASE), call);
		adapter.executeHandler();
		String form = render(adapter);
		assertTrue(fields(form).isEmpty());
		assertTrue(form.contains("name=\"t_submit\""));

		ggf.setOutXslFile();
		String page = render(setUp(ggf.runGGF(DocumentParser.addNoOutputMessageDocument(call), BASE), call));
		assertTrue(page.contains("The operation has no output message."));
		// The result page has no submit, so it cannot be posted again.
		assertFalse(page.contains("t_submit"));
	}

	/** The adapter as ServletBpelForm sets it up for a generated form. */
	private static ServletAdapter setUp(Document xform, Document instance) throws Exception {
		ServletAdapter adapter = new ServletAdapter();
		adapter.setContextRoot(WEBAPP);
		adapter.setConfigPath(WEBAPP + "/WEB-INF/chiba-config.xml");
		adapter.setFormDocument(xform);
		adapter.setStylesheetPath(WEBAPP + "/web/xslt");
		adapter.setActionUrl(ACTION);
		// The submission's response map must be in the context before init, because init passes
		// the context to the processor.
		adapter.setContextProperty("chiba.submission.response", new HashMap<String, String>());
		adapter.setContextProperty("instance", instance);
		// init comes last, since it reads the config path, form document and context set above.
		adapter.init();
		return adapter;
	}

	private static String render(ServletAdapter adapter) throws Exception {
		StringWriter out = new StringWriter();
		// buildUI flushes the PrintWriter, so the StringWriter holds the whole page.
		adapter.buildUI(new PrintWriter(out));
		return out.toString();
	}

	/** Label of each text field of a page -> its field name. */
	static Map<String, String> fields(String page) {
		// Keyed by label, so a repeated label keeps only its last field.
		Map<String, String> fields = new HashMap<String, String>();
		Matcher m = Pattern.compile("<label for=\"[^\"]*\">([^<]*)</label><input[^>]*name=\"(d_[^\"]*)\"").matcher(page);
		while (m.find()) {
			fields.put(m.group(1), m.group(2));
		}
		return fields;
	}

	private static Part part(Definition def, String name, QName type) {
		Part part = def.createPart();
		part.setName(name);
		part.setTypeName(type);
		return part;
	}

	private static Message message(Definition def, String name, Part... parts) {
		Message message = def.createMessage();
		message.setQName(new QName("urn:calc", name));
		for (Part part : parts) {
			message.addPart(part);
		}
		return message;
	}

	private static Document xml(String text) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// Namespace-aware parsing, so s:Order and its children keep the urn:shop namespace the
		// test looks up.
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
	}

	private static HttpServletRequest request(final Map<String, String> params) {
		// A dynamic proxy answers only getParameterNames and getParameter; any other call throws,
		// so the adapter must need nothing else from the request.
		return (HttpServletRequest) Proxy.newProxyInstance(FormRoundTripTest.class.getClassLoader(),
				new Class[] {HttpServletRequest.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getParameterNames")) {
							return Collections.enumeration(params.keySet());
						}
						if (method.getName().equals("getParameter")) {
							return params.get(args[0]);
						}
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
