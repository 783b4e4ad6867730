/*
 * Parses a BPEL file into a tree of Statement objects. read parses the file with a namespace-aware
 * DOM parser and rejects any root that is not process. It records the xmlns declarations on that
 * root, resets the counter and passes the root to build. build calls create for each element and
 * then recurses into the element's children. create maps the tag and attributes to a statement
 * class and numbers the statement through next. counter and namespaces are fields shared by every
 * call on one reader.
 */
package org.objectweb.orchestra.tree;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Builds the tree of a process from its BPEL file. Statements are numbered in document order:
 * the process is 0, every element that becomes a statement takes the next number. These are the
 * statement numbers that the BPU, Message and monitoring data carry. Elements that are no
 * statement (documentation, extensions) are skipped with their content.
 */
public class BPELReader {

    /** The next statement number */
    private int counter = 0;

    /** The namespace prefixes declared on the process element */
    private Map namespaces = new HashMap();

    /**
     * Reads a BPEL file and returns its process statement.
     */
    public Process read(File bpelFile) throws IOException, SAXException {
        // Namespace awareness makes getLocalName and getPrefix return values; a parser that is not
        // namespace aware leaves getLocalName null on elements, and every tag test in create would
        // fail.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc;
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(bpelFile);
        } catch (ParserConfigurationException e) {
            // Only the message of the configuration failure is kept, so read declares just
            // IOException and SAXException.
            throw new IOException("No XML parser: " + e.getMessage());
        }
        Element root = doc.getDocumentElement();
        // Only the local name is compared, so the root is accepted whatever prefix it carries.
        if (!"process".equals(root.getLocalName())) {
            throw new SAXException(bpelFile + " is no BPEL process: its root is "
                    + root.getLocalName());
        }
        NamedNodeMap atts = root.getAttributes();
        for (int i = 0; i < atts.getLength(); i++) {
            Attr a = (Attr) atts.item(i);
            // A declaration such as xmlns:tns has prefix xmlns and local name tns and is stored
            // under "tns"; the default declaration has no prefix and the name xmlns, so it is
            // stored under the empty key.
            if ("xmlns".equals(a.getPrefix())) {
                namespaces.put(a.getLocalName(), a.getValue());
            } else if ("xmlns".equals(a.getName())) {
                namespaces.put("", a.getValue());
            }
        }
        // Resetting makes the process statement 0 again for each file read by the same reader.
        counter = 0;
        // The root passed the process check, so create returns a Process here; the null father
        // marks the top of the tree.
        return (Process) build(root, null);
    }

    /**
     * Returns the namespace prefixes declared on the process element of the last file read
     */
    public Map getNamespaces() {
        return namespaces;
    }

    /**
     * Creates the statement of an element and of its sub-elements, or returns null when the
     * element is no statement.
     */
    private Statement build(Element e, Statement father) {
        // create numbers this element before any of its children, giving pre-order numbers:
        // process, sequence, receive, reply nested that way get 0, 1, 2, 3. An unknown element
        // returns null, and its whole subtree is dropped without taking numbers.
        Statement s = create(e);
        if (s == null) {
            return null;
        }
        s.setFather(father);
        Vector children = new Vector();
        // Only element nodes are visited; text, comments and processing instructions are ignored.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Statement child = build((Element) n, s);
                if (child != null) {
                    children.add(child);
                }
            }
        }
        // The count includes only children that became statements, so child indices run from 0 to
        // n-1 without gaps for skipped elements.
        s.setChildNb(new Integer(children.size()));
        Statement previous = null;
        for (int i = 0; i < children.size(); i++) {
            Statement child = (Statement) children.get(i);
            s.addChild(child);
            // The activities of a sequence follow one another.
            if (s instanceof Sequence && child.isActivity()) {
                if (previous != null) {
                    previous.setNext(child);
                }
                previous = child;
            }
        }
        return s;
    }

    /**
     * Creates the statement of one element, numbered, or null when the element is no statement
     */
    private Statement create(Element e) {
        // Only the local name is matched and the namespace URI is not checked, so an element of
        // any namespace with a matching name becomes a statement.
        String tag = e.getLocalName();
        // att returns null when an attribute is missing, and the Activity constructor leaves null
        // attributes unset.
        String name = att(e, "name");
        String jc = att(e, "joinCondition");
        String sjf = att(e, "suppressJoinFailure");
        if ("process".equals(tag)) {
            // next is called only inside a matching branch, so elements that are not statements
            // consume no number.
            return new Process(next(), att(e, "targetNamespace"), att(e, "queryLanguage"),
                    att(e, "expressionLanguage"), name, jc, sjf);
        } else if ("partnerLinks".equals(tag)) {
            return new PartnerLinks(next());
        } else if ("partnerLink".equals(tag)) {
            return new PartnerLink(next(), name, att(e, "partnerLinkType"), att(e, "myRole"),
                    att(e, "partnerRole"));
        } else if ("variables".equals(tag)) {
            return new Variables(next());
        } else if ("variable".equals(tag)) {
            return new Variable(next(), name, att(e, "messageType"), att(e, "type"),
                    att(e, "element"), null);
        } else if ("correlationSets".equals(tag)) {
            return new CorrelationSets(next());
        } else if ("correlationSet".equals(tag)) {
            return new CorrelationSet(next(), name, att(e, "properties"));
        } else if ("correlations".equals(tag)) {
            return new Correlations(next());
        } else if ("correlation".equals(tag)) {
            return new Correlation(next(), att(e, "set"), att(e, "initiate"), att(e, "pattern"));
        } else if ("faultHandlers".equals(tag)) {
            return new FaultHandlers(next());
        } else if ("catch".equals(tag)) {
            return new Catch(next(), att(e, "faultName"), att(e, "faultVariable"));
        } else if ("catchAll".equals(tag)) {
            return new CatchAll(next());
        } else if ("compensationHandler".equals(tag)) {
            return new CompensationHandler(next());
        } else if ("links".equals(tag)) {
            return new Links(next());
        } else if ("link".equals(tag)) {
            return new Link(next(), name);
        } else if ("source".equals(tag)) {
            return new Source(next(), att(e, "linkName"), att(e, "transitionCondition"));
        } else if ("target".equals(tag)) {
            return new Target(next(), att(e, "linkName"));
        } else if ("sequence".equals(tag)) {
            return new Sequence(next(), name, jc, sjf);
        } else if ("flow".equals(tag)) {
            return new Flow(next(), name, jc, sjf);
        } else if ("switch".equals(tag)) {
            return new Switch(next(), name, jc, sjf);
        } else if ("case".equals(tag)) {
            return new Case(next(), att(e, "condition"));
        } else if ("otherwise".equals(tag)) {
            return new Otherwise(next());
        } else if ("while".equals(tag)) {
            return new While(next(), att(e, "condition"), name, jc, sjf);
        } else if ("scope".equals(tag)) {
            return new Scope(next(), name, jc, sjf);
        } else if ("assign".equals(tag)) {
            return new Assign(next(), name, jc, sjf);
        } else if ("copy".equals(tag)) {
            return new Copy(next());
        } else if ("from".equals(tag)) {
            // A from keeps every source form it may carry; attributes it lacks stay null, and the
            // literal comes from its content.
            From from = new From(next());
            from.setVariable(att(e, "variable"));
            from.setPart(att(e, "part"));
            from.setQuery(att(e, "query"));
            from.setPartnerLink(att(e, "partnerLink"));
            from.setEndpointReference(att(e, "endpointReference"));
            from.setProperty(att(e, "property"));
            from.setExpression(att(e, "expression"));
            from.setLiteral(literal(e));
            return from;
        } else if ("to".equals(tag)) {
            // A to reads no endpointReference, expression or literal, unlike a from.
            To to = new To(next());
            to.setVariable(att(e, "variable"));
            to.setPart(att(e, "part"));
            to.setQuery(att(e, "query"));
            to.setPartnerLink(att(e, "partnerLink"));
            to.setProperty(att(e, "property"));
            return to;
        } else if ("empty".equals(tag)) {
            return new Empty(next(), name, jc, sjf);
        } else if ("terminate".equals(tag)) {
            return new Terminate(next(), name, jc, sjf);
        } else if ("throw".equals(tag)) {
            return new Throw(next(), att(e, "faultName"), att(e, "faultVariable"), name, jc, sjf);
        } else if ("wait".equals(tag)) {
            // for and until are both read; a wait carrying neither has both null.
            Wait w = new Wait(next(), name, jc, sjf);
            w.setFor(att(e, "for"));
            w.setUntil(att(e, "until"));
            return w;
        } else if ("pick".equals(tag)) {
            return new Pick(next(), att(e, "createInstance"), name, jc, sjf);
        } else if ("onMessage".equals(tag)) {
            return new OnMessage(next(), att(e, "partnerLink"), att(e, "portType"),
                    att(e, "operation"), att(e, "variable"));
        } else if ("onAlarm".equals(tag)) {
            return new OnAlarm(next(), att(e, "for"), att(e, "until"));
        } else if ("receive".equals(tag)) {
            return new Receive(next(), att(e, "partnerLink"), att(e, "portType"),
                    att(e, "operation"), att(e, "variable"), att(e, "createInstance"), name, jc,
                    sjf);
        } else if ("reply".equals(tag)) {
            return new Reply(next(), att(e, "partnerLink"), att(e, "portType"),
                    att(e, "operation"), att(e, "variable"), att(e, "faultName"), name, jc, sjf);
        } else if ("invoke".equals(tag)) {
            return new Invoke(next(), att(e, "partnerLink"), att(e, "portType"),
                    att(e, "operation"), att(e, "inputVariable"), att(e, "outputVariable"), name,
                    jc, sjf);
        } else if ("compensate".equals(tag)) {
            return new Compensate(next(), att(e, "scope"), name, jc, sjf);
        } else if ("forEach".equals(tag)) {
            // The start and final counter values come from the text of child elements, not
            // attributes. create has no branch for those children, so build drops them and they
            // take no number.
            return new ForEach(next(), att(e, "counterName"), att(e, "parallel"),
                    text(e, "startCounterValue"), text(e, "finalCounterValue"), name, jc, sjf);
        }
        return null;
    }

    private Integer next() {
        // Post-increment returns the current value and then advances it, so the first call after a
        // reset gives 0.
        return new Integer(counter++);
    }

    /**
     * Returns the value of an attribute, or null when the element does not carry it
     */
    private static String att(Element e, String name) {
        // hasAttribute is checked because getAttribute returns an empty string for a missing
        // attribute; this keeps absent apart from present but empty.
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    /**
     * Returns the text of the first child element with the given local name, or null
     */
    private static String text(Element e, String childName) {
        // Only direct children are searched and the first match wins; getTextContent joins all
        // descendant text, which is then trimmed.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && childName.equals(n.getLocalName())) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    /**
     * Returns the literal value that a from element holds: its first child element (the
     * literal element of BPEL 2.0 unwrapped), else its text, or null when it is empty.
     */
    private static Object literal(Element e) {
        // Only the first child element counts. A literal wrapper is unwrapped by recursion, so
        // from, literal, x yields a deep copy of x. Any other first element is itself deep-copied,
        // even when a literal follows it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if ("literal".equals(n.getLocalName())) {
                    return literal((Element) n);
                }
                return n.cloneNode(true);
            }
        }
        // With no child element the trimmed text is returned, so "  42 " gives "42"; text that is
        // only whitespace, or none, gives null.
        String text = e.getTextContent();
        return (text == null || text.trim().length() == 0) ? null : text.trim();
    }
}
