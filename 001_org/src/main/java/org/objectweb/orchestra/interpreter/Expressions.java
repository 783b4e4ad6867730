/*
 * Evaluates XPath 1.0 expressions through javax.xml.xpath, with a subclass supplying the data
 * behind bpws:getVariableData, bpws:getVariableProperty and bpws:getLinkStatus. Every evaluation
 * goes through evaluate, which builds an XPath whose namespace context reads the given prefix map
 * and whose function resolver sends each function call to call. call dispatches on the function's
 * local name to the three abstract hooks and converts what they return with toXPath. The static
 * select and selectIn use a subclass whose hooks return null or false, so only plain location
 * paths over a given document are useful there. XPath errors come back as a BPELFault found in the
 * cause chain, or else as a new selectionFailure fault.
 */
package org.objectweb.orchestra.interpreter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFunction;
import javax.xml.xpath.XPathFunctionException;
import javax.xml.xpath.XPathFunctionResolver;

import org.objectweb.orchestra.engine.BPELVariable;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Evaluates the XPath 1.0 expressions of a process (conditions, transition and join
 * conditions, from expressions, part queries) with the BPEL functions getVariableData,
 * getVariableProperty and getLinkStatus. Subclasses say where the functions read.
 */
public abstract class Expressions {

    /** bpws:getVariableData(variable [, part [, query]]) */
    protected abstract Object variableData(String variable, String part, String query)
            throws BPELEngineException;

    /** bpws:getVariableProperty(variable, property) */
    protected abstract Object variableProperty(String variable, String property)
            throws BPELEngineException;

    /** bpws:getLinkStatus(link) */
    protected abstract boolean linkStatus(String link) throws BPELEngineException;

    /**
     * Evaluates an expression as a boolean
     */
    public boolean isTrue(String expression, Map namespaces) throws BPELEngineException {
        // The BOOLEAN return type applies XPath boolean() to the result, so an empty node-set or
        // empty string reads false and a non-empty one true; the null context makes evaluate use a
        // fresh empty document.
        return ((Boolean) evaluate(expression, XPathConstants.BOOLEAN, namespaces, null))
                .booleanValue();
    }

    /**
     * Evaluates an expression to a value: the node it selects, else its string value (a
     * number whose value is whole reads without its fraction).
     */
    public Object value(String expression, Map namespaces) throws BPELEngineException {
        try {
            // Asking for a NODE fails for a number, string or boolean result, and evaluate turns
            // that failure into the selectionFailure fault caught below; an empty node-set gives
            // null here instead.
            Object node = evaluate(expression, XPathConstants.NODE, namespaces, null);
            if (node != null) {
                return node;
            }
        } catch (BPELFault f) {
            // not a node-set: read its string value below
        }
        // STRING applies XPath string(): for "1+2" the NODE attempt fails, and this returns "3"
        // rather than "3.0"; an empty node-set reads as "".
        return evaluate(expression, XPathConstants.STRING, namespaces, null);
    }

    /**
     * Evaluates a query (a location path) on an element, the element being the root of the
     * document the query reads. Returns the first node selected, or null.
     */
    public static Node select(Element part, String query, Map namespaces)
            throws BPELEngineException {
        // Copying makes the element the document root, so an absolute path such as "/x" starts at
        // that element rather than at whatever document holds the original.
        return selectIn(copy(part), query, namespaces);
    }

    /**
     * Evaluates a query on a document, and returns the first node selected, or null.
     */
    public static Node selectIn(Document doc, String query, Map namespaces)
            throws BPELEngineException {
        // The hooks of this subclass return null or false, so a getVariableData call inside a
        // query reads as "" after toXPath.
        return (Node) new Expressions() {
            protected Object variableData(String v, String p, String q) {
                return null;
            }
            protected Object variableProperty(String v, String p) {
                return null;
            }
            protected boolean linkStatus(String l) {
                return false;
            }
        }.evaluate(query, XPathConstants.NODE, namespaces, doc);
    }

    /**
     * Returns a new document whose root is a copy of the element
     */
    public static Document copy(Element e) throws BPELEngineException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness keeps the namespaces of the imported element intact, which
            // prefixed steps in a query depend on.
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().newDocument();
            // importNode with deep=true copies the element and its whole subtree into the new
            // document; appending the element itself would fail, since it belongs to another
            // document.
            doc.appendChild(doc.importNode(e, true));
            return doc;
        } catch (Exception ex) {
            throw new BPELEngineException("Expressions.copy :\n", ex);
        }
    }

    protected Object evaluate(String expression, QName returnType, final Map namespaces,
            Object context) throws BPELEngineException {
        // Each call builds its own XPath instance, so no XPath object is shared between the
        // threads that evaluate expressions at the same time.
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new NamespaceContext() {
            public String getNamespaceURI(String prefix) {
                String ns = (String) namespaces.get(prefix);
                // An unknown prefix maps to the empty namespace URI rather than null, so an
                // unprefixed or undeclared name matches only elements in no namespace.
                return ns == null ? XMLConstants.NULL_NS_URI : ns;
            }
            public String getPrefix(String uri) {
                return null;
            }
            public Iterator getPrefixes(String uri) {
                return null;
            }
        });
        xpath.setXPathFunctionResolver(new XPathFunctionResolver() {
            // The function's namespace and arity are ignored, so a function called with any prefix
            // is dispatched on its local name alone.
            public XPathFunction resolveFunction(final QName fn, int arity) {
                return new XPathFunction() {
                    public Object evaluate(List args) throws XPathFunctionException {
                        try {
                            return call(fn.getLocalPart(), args);
                        } catch (BPELEngineException e) {
                            // The checked engine exception is wrapped so that it can pass through
                            // the XPath evaluator; the cause walk in the catch below unwraps it
                            // again.
                            throw new XPathFunctionException(e);
                        }
                    }
                };
            }
        });
        try {
            if (context == null) {
                // Without a context, an empty document stands in, so expressions that need no
                // context node (literals, the BPEL functions) can still be evaluated.
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                context = dbf.newDocumentBuilder().newDocument();
            }
            return xpath.evaluate(expression, context, returnType);
        } catch (XPathExpressionException e) {
            Throwable cause = e;
            // The walk stops at the first BPELEngineException in the chain, or at the deepest
            // cause; for XPathExpressionException -> XPathFunctionException -> BPELFault it stops
            // at the fault.
            while (cause.getCause() != null && !(cause instanceof BPELEngineException)) {
                cause = cause.getCause();
            }
            if (cause instanceof BPELFault) {
                // A fault raised inside a hook keeps its own name instead of becoming
                // selectionFailure.
                throw (BPELFault) cause;
            }
            // Any other cause, including an engine exception that is not a fault, becomes
            // selectionFailure carrying its message, or its toString when the message is null.
            throw new BPELFault("selectionFailure", "expression " + expression + ": "
                    + (cause.getMessage() != null ? cause.getMessage() : cause.toString()));
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new BPELEngineException("Expressions.evaluate :\n", e);
        }
    }

    /**
     * Missing optional arguments reach the hooks as null: getVariableData('v') calls
     * variableData("v", null, null).
     */
    private Object call(String function, List args) throws BPELEngineException {
        if ("getVariableData".equals(function)) {
            return toXPath(variableData(string(args, 0), string(args, 1), string(args, 2)));
        } else if ("getVariableProperty".equals(function)) {
            return toXPath(variableProperty(string(args, 0), string(args, 1)));
        } else if ("getLinkStatus".equals(function)) {
            return Boolean.valueOf(linkStatus(string(args, 0)));
        }
        throw new BPELFault("selectionFailure", "unknown function " + function);
    }

    /**
     * An index past the end of the arguments gives null. A node-set argument arrives as a NodeList
     * and reads as the text of its first node, or "" when it is empty. Any other value uses
     * toString, so a Double 2.0 reads "2.0", not "2".
     */
    private static String string(List args, int i) {
        if (i >= args.size()) {
            return null;
        }
        Object o = args.get(i);
        if (o instanceof NodeList) {
            NodeList nl = (NodeList) o;
            return nl.getLength() == 0 ? "" : nl.item(0).getTextContent();
        }
        return o == null ? null : o.toString();
    }

    /**
     * Converts a value of a variable to a type XPath reads
     */
    private static Object toXPath(Object value) {
        if (value instanceof BPELVariable) {
            // A variable object is unwrapped to its value before conversion.
            value = ((BPELVariable) value).getValue();
        }
        if (value == null) {
            // A missing value reads as the empty string in the expression.
            return "";
        }
        if (value instanceof Node || value instanceof String || value instanceof Boolean
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Number) {
            // Other numbers widen to Double, the one number type XPath reads; for example Long 5
            // becomes 5.0.
            return new Double(((Number) value).doubleValue());
        }
        // Any other object reads as its toString.
        return value.toString();
    }
}
