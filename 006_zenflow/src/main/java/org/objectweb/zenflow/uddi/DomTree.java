package org.objectweb.zenflow.uddi;

import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The tree of the WSDL document that WsdlConnection saved as "archivo.wsdl" in the working
 * directory: the definitions element at the root, then each element with its attributes, and the
 * text it holds. The choices string says which of the five WSDL sections are shown: one letter per
 * section in the order types, message, portType, binding, service ("tmybs"); a '-' in a slot leaves
 * that section out.
 */
public class DomTree {

	/**
	 * Read from the working directory, so the tree shows whatever file with this name is there
	 * when makeTree runs.
	 */
	static final String WSDL_FILE = "archivo.wsdl";

	private static final String SECTIONS = "types message portType binding service";

	/**
	 * One slot per section, in the order of SECTIONS. A string shorter than five hides the
	 * sections past its end: "tm" shows only types and message.
	 */
	StringBuffer choices;

	public DomTree(StringBuffer choices) {
		this.choices = choices;
	}

	/**
	 * Reads the saved document again and builds its tree. A document that cannot be read gives a
	 * tree of one node that says why.
	 */
	public JTree makeTree() {
		DefaultMutableTreeNode root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// If the parser rejects any of these features, setFeature throws and the catch below
			// gives the one-node tree.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// External entities and the external DTD are not fetched, so the tree holds only what
			// the file itself contains.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Without namespace awareness getLocalName returns null, no section would match in
			// isChosen, and every section would be shown.
			factory.setNamespaceAware(true);
			Element definitions = factory.newDocumentBuilder().parse(new File(WSDL_FILE)).getDocumentElement();
			// Only the children of definitions are filtered. Deeper elements are always shown.
			root = makeNode(definitions, true);
		} catch (Exception e) {
			// The label is "archivo.wsdl: null" when the exception has no message.
			root = new DefaultMutableTreeNode(WSDL_FILE + ": " + e.getMessage());
		}
		return new JTree(root);
	}

	private DefaultMutableTreeNode makeNode(Element element, boolean top) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(label(element));
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				if (!top || isChosen((Element) child))
					node.add(makeNode((Element) child, false));
			} else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				// Whitespace between elements is dropped. Only text with content gets a node.
				String text = child.getNodeValue().trim();
				if (text.length() > 0)
					node.add(new DefaultMutableTreeNode(text));
			}
		}
		return node;
	}

	/**
	 * A section of the definitions is shown unless its slot of choices holds '-'; elements that are
	 * none of the five sections are always shown.
	 */
	private boolean isChosen(Element section) {
		String[] names = SECTIONS.split(" ");
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(section.getLocalName()))
				return i < choices.length() && choices.charAt(i) != '-';
		return true;
	}

	private String label(Element element) {
		// The tag name keeps its prefix, for example "wsdl:message".
		StringBuffer label = new StringBuffer(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node a = attributes.item(i);
			// Leaves out xmlns and xmlns:prefix declarations, and any attribute whose name starts
			// with "xmlns".
			if (!a.getNodeName().startsWith("xmlns"))
				label.append(" " + a.getNodeName() + "=\"" + a.getNodeValue() + "\"");
		}
		return label.toString();
	}
}
