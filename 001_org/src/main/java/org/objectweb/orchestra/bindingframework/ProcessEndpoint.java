package org.objectweb.orchestra.bindingframework;

import java.io.File;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.transport.http.HTTPConstants;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.OnMessage;
import org.objectweb.orchestra.tree.Receive;
import org.objectweb.orchestra.tree.Reply;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.Variable;
import org.objectweb.orchestra.util.Explorer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The SOAP endpoint of the deployed processes, a handler of the http transport of the engine
 * server's Axis servlet: a request to .../P goes to the deployed process P. Its rpc body element
 * names the operation and holds the input parts; they become the BPELMessage that the Manager
 * hands to the process (ServiceImpl.callProcess), and the process's reply becomes the response,
 * a fault reply a SOAP fault.
 */
public class ProcessEndpoint extends BasicHandler {

    /**
     * The address the SOAP endpoints of the processes start with (the engine server sets it
     * when its web server runs): the endpoint of process P is this address followed by P.
     */
    public static final String ADDRESS = "org.objectweb.orchestra.engine.soapAddress";

    /** The process this instance calls, when it is the pivot of a request's service */
    private String process;

    /**
     * Used as the handler in the transport's request flow, where process stays null.
     */
    public ProcessEndpoint() {
    }

    /**
     * Used as the pivot of the service built for one request to the named process.
     */
    private ProcessEndpoint(String process) {
        this.process = process;
    }

    /**
     * Returns the address of the process's SOAP endpoint, or null while no web server runs.
     */
    public static String getAddress(String processName) {
        // No separator is added, so the property must already end with the one it needs. For
        // example, a base ending in "/services/" and "Loan" gives ".../services/Loan".
        String base = System.getProperty(ADDRESS);
        return base == null ? null : base + processName;
    }

    /**
     * Publishes the endpoint of a deployed process: the soap:address of each port of its
     * definition whose binding's port type the process receives on becomes the process's endpoint
     * address; the ports of its partners keep theirs. Does nothing while no web server runs.
     */
    public static void publish(String processName) throws Exception {
        String address = getAddress(processName);
        File wsdl = new File(Explorer.getWsdlPath(processName));
        // Without a web server or a WSDL file there is no address to write, so the file is left
        // untouched.
        if (address == null || !wsdl.isFile()) {
            return;
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(wsdl);
        NodeList list = doc.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/soap/",
                "address");
        NodeList bindings = doc.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/",
                "binding");
        ProcessDefinition.forget(processName);
        ProcessDefinition def = ProcessDefinition.get(processName);
        for (int i = 0; i < list.getLength(); i++) {
            // The parent of soap:address is the wsdl:port, whose binding attribute is usually
            // prefixed. Everything up to the colon is dropped before comparing, so
            // "tns:LoanBinding" matches "LoanBinding". With no colon, indexOf gives -1 and the
            // whole name is used.
            String name = ((Element) list.item(i).getParentNode()).getAttribute("binding");
            for (int j = 0; j < bindings.getLength(); j++) {
                Element binding = (Element) bindings.item(j);
                if (name.substring(name.indexOf(':') + 1).equals(binding.getAttribute("name"))
                        && receives(def, binding)) {
                    ((Element) list.item(i)).setAttribute("location", address);
                }
            }
        }
        // The WSDL file is rewritten in place with the changed locations.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),
                new StreamResult(wsdl));
    }

    public void invoke(MessageContext mc) throws AxisFault {
        if (process == null) {
            // in the transport's request flow: the path names the process
            String path = (String) mc.getProperty(HTTPConstants.MC_HTTP_SERVLETPATHINFO);
            // The handler leaves alone a request whose service is already chosen, or whose path is
            // "/" or empty and so names no process. For example, "/Loan" names process "Loan".
            if (mc.getService() != null || path == null || path.length() < 2) {
                return;
            }
            SOAPService service = new SOAPService(new ProcessEndpoint(path.substring(1)));
            service.setEngine(mc.getAxisEngine());
            service.setName(path.substring(1));
            mc.setService(service);
            // Returns without calling the process. Axis then invokes the service, and with it the
            // ProcessEndpoint built for this process.
            return;
        }
        ProcessDefinition def;
        try {
            // An undeployed process is refused before its definition is looked up. The AxisFault
            // is rethrown so this message is not replaced by "No deployed process".
            if (ProcessInstance.isUndeployed(process)) {
                throw new AxisFault("Client", "The process " + process + " is undeployed", null,
                        null);
            }
            def = ProcessDefinition.get(process);
        } catch (AxisFault e) {
            throw e;
        } catch (Exception e) {
            throw new AxisFault("Client", "No deployed process " + process, null, null);
        }
        SOAPEnvelope env = mc.getRequestMessage().getSOAPEnvelope();
        SOAPBodyElement body = env.getFirstBody();
        if (body == null) {
            throw new AxisFault("Client", "Empty request to " + process, null, null);
        }
        // The rpc body element is named after the operation, so its local name selects the receive
        // or onMessage.
        String operation = body.getLocalName();
        Statement receive = find(def.getProcess(), operation, null);
        if (receive == null) {
            throw new AxisFault("Client", "The process " + process
                    + " receives no operation " + operation, null, null);
        }
        // With a null variable, find returns only a Receive or an OnMessage, so these casts hold.
        String partnerLink = receive instanceof Receive ? ((Receive) receive).getPartnerLink()
                : ((OnMessage) receive).getPartnerLink();
        String portType = receive instanceof Receive ? ((Receive) receive).getPortType()
                : ((OnMessage) receive).getPortType();
        String variable = receive instanceof Receive ? ((Receive) receive).getVariable()
                : ((OnMessage) receive).getVariable();
        Variable var = (Variable) find(def.getProcess(), null, variable);
        // If the variable is not found, the message has no structure, and the parts are still set
        // by name.
        MessageStructure structure = var == null ? null : def.getMessage(var.getMessageType());
        BPELMessage request = new BPELMessage(structure);
        try {
            for (Iterator it = body.getChildElements(); it.hasNext();) {
                Object child = it.next();
                if (!(child instanceof MessageElement)) {
                    continue;
                }
                MessageElement part = (MessageElement) child;
                Element dom = part.getAsDOM();
                // A part with element children is passed on as its DOM element. Otherwise it is
                // passed as its text, so <amount>42</amount> gives "42".
                boolean complex = false;
                for (Node n = dom.getFirstChild(); n != null; n = n.getNextSibling()) {
                    complex |= n instanceof Element;
                }
                request.setPart(part.getLocalName(), complex ? (Object) dom : dom.getTextContent());
            }
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        }
        // An operation counts as one-way when the process has no reply for it on the same partner
        // link. The call then returns with no response message.
        boolean oneWay = find(def.getProcess(), operation, partnerLink + "|reply") == null;
        try {
            new ServiceImpl().callProcess(process, partnerLink, portType, operation, request,
                    def.getTargetNamespace(), oneWay);
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        }
        if (oneWay) {
            return;
        }
        BPELMessage reply;
        try {
            // An interrupted wait is treated like a timeout and ends as the "No reply" fault
            // below.
            reply = request.waitReply(BPELEngine.getReplyTimeout());
        } catch (InterruptedException e) {
            reply = null;
        }
        if (reply == null) {
            throw new AxisFault("Server", "No reply from " + process + " to " + operation,
                    null, null);
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .newDocument();
            String ns = body.getNamespaceURI();
            // The wrapper is named after the operation plus "Response", in the request body's
            // namespace. For example, "getQuote" gives ns1:getQuoteResponse.
            Element answer = doc.createElementNS(ns, "ns1:" + operation + "Response");
            if (reply.getStructure() != null) {
                PartStructure[] parts = reply.getStructure().getParts();
                for (int i = 0; i < parts.length; i++) {
                    Object value = reply.getPart(parts[i].getName());
                    // Unset parts are left out of the response.
                    if (value == null) {
                        continue;
                    }
                    // Part elements are unqualified, as in the request's rpc body.
                    Element part = doc.createElementNS(null, parts[i].getName());
                    if (value instanceof Node) {
                        // Only the children of a DOM part are copied, imported into the new
                        // document, so the part element is not nested twice.
                        for (Node n = ((Node) value).getFirstChild(); n != null;
                                n = n.getNextSibling()) {
                            part.appendChild(doc.importNode(n, true));
                        }
                    } else {
                        part.setTextContent(String.valueOf(value));
                    }
                    answer.appendChild(part);
                }
            }
            // A fault reply becomes a SOAP fault named after the fault, with the part elements as
            // its detail.
            if (reply.getFaultName() != null) {
                throw new AxisFault(javax.xml.namespace.QName.valueOf(reply.getFaultName()),
                        reply.getFaultName(), null, new Element[] {answer});
            }
            SOAPEnvelope response = new SOAPEnvelope();
            response.addBodyElement(new SOAPBodyElement(answer));
            mc.setResponseMessage(new Message(response));
        } catch (AxisFault e) {
            throw e;
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        }
    }

    /**
     * Returns whether the process receives an operation of the binding on the binding's port type.
     */
    private static boolean receives(ProcessDefinition def, Element binding) {
        javax.xml.namespace.QName portType = ProcessDefinition.resolve(binding,
                binding.getAttribute("type"));
        NodeList operations = binding.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/",
                "operation");
        for (int i = 0; i < operations.getLength(); i++) {
            Statement s = find(def.getProcess(),
                    ((Element) operations.item(i)).getAttribute("name"), null);
            // The binding's type and the statement's port type are both resolved to QNames, so
            // different prefixes for one namespace still match.
            if (s != null && portType.equals(def.resolve(s instanceof Receive
                    ? ((Receive) s).getPortType() : ((OnMessage) s).getPortType()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds, under s, the receive or onMessage of the operation (variable null), the reply of
     * "partnerLink|reply" for the operation, or the variable of that name (operation null).
     */
    private static Statement find(Statement s, String operation, String variable) {
        // The checks assume a non-null name. The search is depth-first in document order, and the
        // first match wins.
        if (operation == null && s instanceof Variable
                && variable.equals(((Variable) s).getVariableName())) {
            return s;
        }
        if (operation != null && variable == null
                && (s instanceof Receive && operation.equals(((Receive) s).getOperation())
                || s instanceof OnMessage && operation.equals(((OnMessage) s).getOperation()))) {
            return s;
        }
        if (operation != null && variable != null && s instanceof Reply
                && operation.equals(((Reply) s).getOperation())
                && variable.equals(((Reply) s).getPartnerLink() + "|reply")) {
            return s;
        }
        for (int i = 0; i < s.getChildNb(); i++) {
            Statement found = find(s.getChild(new Integer(i)), operation, variable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
