// Stand-in for the XForms processor: it loads an XForms document (XHTML with xforms:model and
// controls), keeps the instance data of its models, binds the controls (input, secret, textarea,
// output, submit, trigger, in groups) to it by their ref paths, applies submitted values, runs
// submissions and xforms:load actions, and renders the form as an HTML page.
package org.chiba.xml.xforms;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.chiba.xml.xforms.config.Config;
import org.chiba.xml.xforms.exception.XFormsException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ChibaBean {

    public static final String XFORMS_NS = "http://www.w3.org/2002/xforms";

    private Document container;

    private Map<String, Object> context = new HashMap<String, Object>();

    private final List<Model> models = new ArrayList<Model>();

    private final Map<String, Element> controls = new LinkedHashMap<String, Element>();

    private String loadURI;

    public void setConfig(String path) throws XFormsException {
        Config.getInstance(path);
    }

    public void setXMLContainer(Document document) {
        this.container = document;
    }

    public void setXMLContainer(File file) throws XFormsException {
        this.container = parse(file.toURI());
    }

    public Document getXMLContainer() {
        return container;
    }

    /** The properties the host hands to the form (instance data, submission response map). */
    public void setContext(Map<String, Object> context) {
        this.context = context;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    /** Reads the models and their instances and gives every control an id. */
    public void init() throws XFormsException {
        if (container == null) {
            throw new XFormsException("No XForms document to process");
        }
        models.clear();
        controls.clear();
        init(container.getDocumentElement());
        if (models.isEmpty()) {
            throw new XFormsException("The document has no xforms:model");
        }
    }

    private void init(Element e) throws XFormsException {
        if (isXForms(e, "model")) {
            Model model = new Model(this, e);
            model.init();
            models.add(model);
            return;
        }
        if (XFORMS_NS.equals(e.getNamespaceURI()) && isControl(e.getLocalName())) {
            if (e.getAttribute("id").length() == 0) {
                e.setAttribute("id", "C" + (controls.size() + 1));
            }
            controls.put(e.getAttribute("id"), e);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                init((Element) n);
            }
        }
    }

    private static boolean isControl(String name) {
        return isInput(name) || name.equals("output") || name.equals("submit")
                || name.equals("trigger") || name.equals("group");
    }

    private static boolean isInput(String name) {
        return name.equals("input") || name.equals("secret") || name.equals("textarea");
    }

    /**
     * @param id the id of a model or a control
     * @return the Model, the control element, or null
     */
    public Object lookup(String id) {
        for (Model model : models) {
            if (id.equals(model.getId())) {
                return model;
            }
        }
        return controls.get(id);
    }

    /** Writes a value entered in an input control into the instance data it is bound to. */
    public void updateControlValue(String id, String value) throws XFormsException {
        Element control = controls.get(id);
        if (control == null || !isInput(control.getLocalName())) {
            throw new XFormsException("No input control '" + id + "'");
        }
        Node node = boundNode(control);
        if (node == null) {
            throw new XFormsException("Control '" + id + "' is bound to no instance data");
        }
        // The value goes straight into the instance node. An XForms processor would first check
        // readonly, then recalculate, revalidate and send xforms-value-changed; none of that
        // happens in this stub.
        if (node instanceof Attr) {
            ((Attr) node).setValue(value);
        } else {
            node.setTextContent(value);
        }
    }

    /**
     * Dispatches an event to a control: DOMActivate on a submit runs its submission, on a trigger
     * its xforms:send and xforms:load actions.
     */
    public void dispatch(String id, String event) throws XFormsException {
        Element control = controls.get(id);
        if (control == null) {
            throw new XFormsException("No control '" + id + "'");
        }
        // Events other than DOMActivate are ignored here, whereas an XForms processor dispatches
        // every event to the handlers listening for it.
        if (!"DOMActivate".equals(event)) {
            return;
        }
        if (control.getLocalName().equals("submit")) {
            submit(control.getAttribute("submission"));
            return;
        }
        // Only send and load elements that are direct children of the trigger run, on DOMActivate,
        // whatever their ev:event attribute says. Actions nested in an xforms:action element are
        // not run, unlike XForms.
        for (Node n = control.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXForms(n, "send")) {
                submit(((Element) n).getAttribute("submission"));
            } else if (isXForms(n, "load")) {
                // Only the resource attribute is read; an XForms load may also take its URI from a
                // ref into the instance data and choose replace or new with show, and neither is
                // honoured here.
                loadURI = resolve(((Element) n).getAttribute("resource")).toString();
            }
        }
    }

    private void submit(String submissionId) throws XFormsException {
        for (Model model : models) {
            Element submission = model.getSubmission(submissionId);
            if (submission != null) {
                model.submit(submission);
                return;
            }
        }
        throw new XFormsException("No submission '" + submissionId + "'");
    }

    /** @return the URI that an xforms:load asked to show instead of the form, or null */
    public String getLoadURI() {
        return loadURI;
    }

    public void setLoadURI(String uri) {
        this.loadURI = uri;
    }

    public void shutdown() {
        models.clear();
        controls.clear();
        container = null;
    }

    /** The instance node a control is bound to through its own ref and those of its groups. */
    private Node boundNode(Element control) throws XFormsException {
        Deque<Element> chain = new ArrayDeque<Element>();
        for (Node n = control; n instanceof Element; n = n.getParentNode()) {
            if (XFORMS_NS.equals(n.getNamespaceURI()) && ((Element) n).hasAttribute("ref")) {
                chain.push((Element) n);
            }
        }
        if (chain.isEmpty()) {
            return null;
        }
        // Every binding starts from the first model's default instance and follows ref attributes
        // alone. The XForms model and bind attributes, which can pick another model or an
        // xforms:bind, are not read.
        Node node = models.get(0).getDefaultInstance().getInstanceDocument().getDocumentElement();
        for (Iterator<Element> i = chain.iterator(); i.hasNext() && node != null;) {
            Element e = i.next();
            node = evaluate(e.getAttribute("ref"), node, e);
        }
        return node;
    }

    private String value(Element control) throws XFormsException {
        Node node = boundNode(control);
        // A control bound to no node shows an empty value here. XForms instead makes such a
        // control non-relevant, so it would not be shown at all.
        return node == null ? "" : node.getTextContent();
    }

    /**
     * Renders the form as an HTML page: the host document without its models, each control as
     * HTML form fields ("d_ID" for a value, "t_ID" for a submit or trigger) inside one form that
     * posts to actionUrl.
     */
    public Document buildHTML(String actionUrl, String cssUrl) throws XFormsException {
        try {
            Document html = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = html.createElement("html");
            html.appendChild(root);
            Element hostRoot = container.getDocumentElement();
            for (Node n = hostRoot.getFirstChild(); n != null; n = n.getNextSibling()) {
                render(n, root, actionUrl, cssUrl);
            }
            return html;
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new XFormsException("Cannot build the HTML page", e);
        }
    }

    private void render(Node src, Element target, String actionUrl, String cssUrl) throws XFormsException {
        Document html = target.getOwnerDocument();
        if (src.getNodeType() == Node.TEXT_NODE || src.getNodeType() == Node.CDATA_SECTION_NODE) {
            target.appendChild(html.createTextNode(src.getNodeValue()));
            return;
        }
        if (src.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        Element e = (Element) src;
        if (XFORMS_NS.equals(e.getNamespaceURI())) {
            renderControl(e, target, actionUrl, cssUrl);
            return;
        }
        String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
        Element copy = html.createElement(name);
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr a = (Attr) attributes.item(i);
            if (!a.getName().startsWith("xmlns") && !a.getName().startsWith("xml:")) {
                copy.setAttribute(a.getName(), a.getValue());
            }
        }
        target.appendChild(copy);
        Element inner = copy;
        if (name.equals("head") && cssUrl != null) {
            Element link = html.createElement("link");
            link.setAttribute("rel", "stylesheet");
            link.setAttribute("type", "text/css");
            link.setAttribute("href", cssUrl);
            copy.appendChild(link);
        } else if (name.equals("body")) {
            inner = html.createElement("form");
            inner.setAttribute("method", "post");
            inner.setAttribute("action", actionUrl);
            copy.appendChild(inner);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            render(n, inner, actionUrl, cssUrl);
        }
    }

    /**
     * XForms elements other than the controls handled below, such as select1, repeat, hint or
     * alert, render as nothing in this stub, unlike a full XForms processor.
     */
    private void renderControl(Element e, Element target, String actionUrl, String cssUrl) throws XFormsException {
        Document html = target.getOwnerDocument();
        String name = e.getLocalName();
        String id = e.getAttribute("id");
        if (name.equals("group")) {
            Element fieldset = html.createElement("fieldset");
            fieldset.setAttribute("id", id);
            String label = label(e);
            if (label != null) {
                Element legend = html.createElement("legend");
                legend.setTextContent(label);
                fieldset.appendChild(legend);
            }
            target.appendChild(fieldset);
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                render(n, fieldset, actionUrl, cssUrl);
            }
        } else if (isInput(name)) {
            Element div = html.createElement("div");
            div.setAttribute("class", "input");
            Element label = html.createElement("label");
            label.setAttribute("for", id);
            label.setTextContent(label(e) == null ? "" : label(e));
            div.appendChild(label);
            Element field;
            if (name.equals("textarea")) {
                field = html.createElement("textarea");
                field.setTextContent(value(e));
            } else {
                field = html.createElement("input");
                field.setAttribute("type", name.equals("secret") ? "password" : "text");
                field.setAttribute("value", value(e));
            }
            field.setAttribute("id", id);
            field.setAttribute("name", "d_" + id);
            div.appendChild(field);
            target.appendChild(div);
        } else if (name.equals("output")) {
            Element div = html.createElement("div");
            div.setAttribute("class", "output");
            if (label(e) != null) {
                Element label = html.createElement("span");
                label.setAttribute("class", "label");
                label.setTextContent(label(e));
                div.appendChild(label);
                div.appendChild(html.createTextNode(" "));
            }
            Element value = html.createElement("span");
            value.setAttribute("id", id);
            value.setAttribute("class", "value");
            value.setTextContent(value(e));
            div.appendChild(value);
            target.appendChild(div);
        } else if (name.equals("submit") || name.equals("trigger")) {
            Element button = html.createElement("input");
            button.setAttribute("type", "submit");
            button.setAttribute("id", id);
            button.setAttribute("name", "t_" + id);
            button.setAttribute("value", label(e) == null ? id : label(e));
            target.appendChild(button);
        }
    }

    /**
     * Only the label's own text content is taken. A ref or bind on xforms:label, or an output
     * inside it, is not evaluated as XForms would.
     */
    private static String label(Element control) {
        for (Node n = control.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXForms(n, "label")) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    /** Resolves a URI against the xml:base of the document. */
    URI resolve(String uri) {
        // Only an xml:base on the root element counts. Without one, a relative URI stays relative
        // instead of being resolved against the document's own location as XML Base does; nested
        // xml:base attributes are not looked at either.
        String base = container == null ? "" : container.getDocumentElement().getAttribute("xml:base");
        return base.length() == 0 ? URI.create(uri) : URI.create(base).resolve(uri);
    }

    static boolean isXForms(Node n, String localName) {
        return n.getNodeType() == Node.ELEMENT_NODE && XFORMS_NS.equals(n.getNamespaceURI())
                && localName.equals(n.getLocalName());
    }

    /** Evaluates a ref path from a context node; prefixes are those in scope at the element. */
    static Node evaluate(String path, Node contextNode, final Element scope) throws XFormsException {
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new NamespaceContext() {
            public String getNamespaceURI(String prefix) {
                String uri = scope.lookupNamespaceURI(prefix);
                return uri == null ? XMLConstants.NULL_NS_URI : uri;
            }

            public String getPrefix(String uri) {
                return scope.lookupPrefix(uri);
            }

            public Iterator<String> getPrefixes(String uri) {
                return null;
            }
        });
        try {
            return (Node) xpath.evaluate(path, contextNode, XPathConstants.NODE);
        } catch (XPathExpressionException e) {
            throw new XFormsException("Wrong ref '" + path + "'", e);
        }
    }

    static byte[] serialize(Node node) throws XFormsException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(node), new StreamResult(out));
            return out.toByteArray();
        } catch (Exception e) {
            throw new XFormsException("Cannot serialize the instance data", e);
        }
    }

    /** A copy of an element (or of a document's root) as a document of its own. */
    static Document copy(Node node) throws XFormsException {
        if (node instanceof Document) {
            node = ((Document) node).getDocumentElement();
        }
        try {
            Document document = builder().newDocument();
            document.appendChild(document.importNode(node, true));
            return document;
        } catch (Exception e) {
            throw new XFormsException("Cannot copy the instance data", e);
        }
    }

    static Document parse(URI uri) throws XFormsException {
        try {
            return builder().parse(uri.toString());
        } catch (Exception e) {
            throw new XFormsException("Cannot read " + uri, e);
        }
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return factory.newDocumentBuilder();
    }
}
