package bull.javabinding.util;

import bull.javabinding.exception.JavaBindingUtilException;

import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 
 * Utility class used to print documents, nodes and class loaders.
 * 
 */
public class Printer {

	/**
	 * 
	 * Method used to print a document as a String (with a end of line at each
	 * end of tag).
	 * 
	 * @param document
	 *            the document to print
	 * @throws JavaBindingUtilException
	 *             If a TransformerException or TransformerConfigurationException
	 *             is caught.
	 */
	public static void printDocumentAsString(Document document)
			throws JavaBindingUtilException {
		try {
			DOMSource domSource = new DOMSource(document);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			String xmlString = writer.getBuffer().toString();
			// Every ">" in the output gets a newline after it, including any ">" inside text or
			// attribute values, so the printed text is for reading only and is not the serialized
			// document.
			xmlString = xmlString.replaceAll(">", ">\n");
			printMessage("Begin printDocumentAsString");
			System.out.println(xmlString);
			printMessage("End printDocumentAsString");
		}
		catch (TransformerConfigurationException tce) {
			throw new JavaBindingUtilException(
					"bull.javabinding.util.Printer.printDocument TransformerConfigurationException caught when printing",
					tce);
		}
		catch (TransformerException te) {
			throw new JavaBindingUtilException(
					"bull.javabinding.util.Printer.printDocument TransformerException caught when printing",
					te);
		}
	}

	/**
	 * 
	 * Method used to get a node as a String.
	 * 
	 * @param node
	 *            the node to print
	 * @return a String with the node content
	 * @throws JavaBindingUtilException
	 *             If a TransformerException or TransformerConfigurationException
	 *             is caught.
	 */
	public static String getNodeAsString(Node node)
			throws JavaBindingUtilException {
		// Stays null only if the transform throws, and that case is rethrown, so a normal return
		// is always a string.
		String result = null;
		try {
			DOMSource domSource = new DOMSource(node);
			StringWriter writer = new StringWriter();
			StreamResult streamResult = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, streamResult);
			// With a default transformer the output starts with an XML declaration, even when a
			// single node is passed.
			result = writer.getBuffer().toString();

		}
		catch (TransformerConfigurationException tce) {
			throw new JavaBindingUtilException(
					"bull.javabinding.util.Printer.printDocument TransformerConfigurationException caught when printing",
					tce);
		}
		catch (TransformerException te) {
			throw new JavaBindingUtilException(
					"bull.javabinding.util.Printer.printDocument TransformerException caught when printing",
					te);
		}
		return result;
	}

	/**
	 * 
	 * Method used to print a URLClassLoader content
	 * 
	 * @param urlCl
	 *            the URLClassLoader to print
	 */
	public static void printURLCl(URLClassLoader urlCl) {
		printMessage("Begin printURLCl");
		System.out.println("urlCl = " + urlCl);
		URL url[] = urlCl.getURLs();
		for (int i = 0; i < url.length; i++) {
			System.out.println("urlCl[" + i + "] = " + url[i]);
		}
		printMessage("End printURLCl");
	}

	/**
	 * 
	 * Method used to print the content of a W3C document
	 * 
	 * @param document
	 *            the W3C document to print
	 */
	public static void printDocument(Document document) {
		printMessage("Begin printDocument");
		// Only the children of the document's first child are walked, so a comment or processing
		// instruction placed before the root element becomes the starting node; an empty document
		// makes the next line throw a NullPointerException.
		Node node = document.getFirstChild();
		Node node1 = node.getFirstChild();
		while (node1 != null) {
			// Elements built by a DOM implementation other than Xerces fail this test and are
			// skipped without any output.
			if (node1 instanceof ElementImpl) {
				System.out.println("*********");
				ElementImpl element = (ElementImpl) node1;
				System.out.println("element name = " + element.getNodeName());
				// getTextContent concatenates the text of all descendants, so nested elements are
				// printed flattened into one value.
				System.out.println("element value = "
						+ element.getTextContent());
				NamedNodeMap attrs = node1.getAttributes();
				// attrs is null for non-element nodes; the null check keeps the loop safe if the
				// instanceof test is ever removed.
				for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
					Node attNode = attrs.item(i);
					System.out.println("att name = " + attNode.getNodeName());
					System.out.println("att value = " + attNode.getNodeValue());
				}
			}
			node1 = node1.getNextSibling();
		}
		printMessage("End printDocument");
	}

	/**
	 * 
	 * Method used to print a message systematically encapsulated into the
	 * following tags : #--- message ---#
	 * 
	 * @param message
	 *            the message to print
	 */
	private static void printMessage(String message) {
		System.out.println("#--- " + message + " ---#");
	}

	/**
	 * 
	 * Method used to print the URLs of a URLClassLoader.
	 * 
	 * @param urlCl
	 *            the URLClassLoader to print
	 */
	public void printURLCL(URLClassLoader urlCl) {
		// Unlike the static printURLCl, this is an instance method and prints no begin and end
		// markers.
		URL url[] = urlCl.getURLs();
		for (int i = 0; i < url.length; i++) {
			System.out.println("urls[" + i + "] = " + url[i]);
		}
	}

}
