// Stand-in for the XForms processor's model: one xforms:model of a form, with its instances
// (inline data, or "context:NAME" / a URI in their src attribute) and its submissions. A submission
// whose action is empty sends its instance data to the host: the serialized data goes, as the
// stream "chiba.submission.response.stream", into the map that the host put in the context under
// "chiba.submission.response".
package org.chiba.xml.xforms;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.chiba.xml.xforms.exception.XFormsException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Model {

    private final ChibaBean bean;

    private final Element element;

    private final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();

    Model(ChibaBean bean, Element element) {
        this.bean = bean;
        this.element = element;
    }

    public String getId() {
        return element.getAttribute("id");
    }

    /**
     * @param id the id of an instance of this model
     * @return the instance, or null if the model has none of this id
     */
    public Instance getInstance(String id) {
        return instances.get(id);
    }

    /** Reads the instances of the model. */
    void init() throws XFormsException {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!ChibaBean.isXForms(n, "instance")) {
                continue;
            }
            Element instance = (Element) n;
            String id = instance.getAttribute("id");
            if (id.length() == 0) {
                id = "instance" + instances.size();
            }
            instances.put(id, new Instance(id, load(instance)));
        }
        if (instances.isEmpty()) {
            throw new XFormsException("Model '" + getId() + "' has no instance");
        }
    }

    private Document load(Element instance) throws XFormsException {
        String src = instance.getAttribute("src");
        if (src.startsWith("context:")) {
            Object data = bean.getContext().get(src.substring("context:".length()));
            if (!(data instanceof Node)) {
                throw new XFormsException("No instance data in the context for " + src);
            }
            return ChibaBean.copy((Node) data);
        }
        if (src.length() > 0) {
            return ChibaBean.parse(bean.resolve(src));
        }
        for (Node n = instance.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return ChibaBean.copy(n);
            }
        }
        throw new XFormsException("Instance '" + instance.getAttribute("id") + "' holds no data");
    }

    /** @return the first instance, which unprefixed bindings refer to */
    Instance getDefaultInstance() {
        return instances.values().iterator().next();
    }

    /** @return the xforms:submission of this id in the model, or null */
    Element getSubmission(String id) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (ChibaBean.isXForms(n, "submission") && id.equals(((Element) n).getAttribute("id"))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** Runs a submission of this model. */
    void submit(Element submission) throws XFormsException {
        Document data = getDefaultInstance().getInstanceDocument();
        Node node = data;
        if (submission.hasAttribute("ref")) {
            node = ChibaBean.evaluate(submission.getAttribute("ref"), data.getDocumentElement(), submission);
            if (node == null) {
                throw new XFormsException("Submission '" + submission.getAttribute("id") + "' selects no data");
            }
        }
        String replace = submission.hasAttribute("replace") ? submission.getAttribute("replace") : "all";
        String action = submission.getAttribute("action");
        if (!"all".equals(replace)) {
            throw new XFormsException("Submission replace='" + replace + "' is not supported");
        }
        if (action.length() > 0 && !action.equals("#")) {
            throw new XFormsException("Submission to '" + action + "' is not supported: only to the host (empty action)");
        }
        Object host = bean.getContext().get("chiba.submission.response");
        if (!(host instanceof Map)) {
            throw new XFormsException("No host in the context to hand the submission to");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> response = (Map<String, Object>) host;
        response.put("chiba.submission.response.stream", new ByteArrayInputStream(ChibaBean.serialize(node)));
    }
}
