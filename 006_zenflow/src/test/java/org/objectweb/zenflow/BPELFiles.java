package org.objectweb.zenflow;

import java.awt.Frame;
import java.io.File;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelVisitors.BPELCodeGeneratorAWT;
import org.objectweb.zenflow.graphicsUtilities.LoadBPELCode;
import org.objectweb.zenflow.graphicsUtilities.loadBPELCodeGraphic.LoadBPELGraphic;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Test helper: reads BPEL files the way the editor does, writes processes with the editor's code
 * generator, and reduces BPEL text to a comparable form.
 */
public class BPELFiles {

	/** The errors LoadBPELCode hands to the user interface. */
	public static class RecordingGraphic implements LoadBPELGraphic {
		/**
		 * Keeps only the last call's values.
		 */
		public String message;
		public String[] errors;

		public File OpenBPelFile(File file) {
			return file;
		}

		public void ShowErrors(String title, String fileName, String absoluteFileName, String message,
				String detail, String[] errors) {
			// Filled when openBPELFile reports a failure. load puts the message in its assertion.
			this.message = message;
			this.errors = errors;
		}
	}

	public static File resource(String name) {
		try {
			// getResource returns null for a missing name, so a wrong name fails here with a
			// NullPointerException.
			return new File(BPELFiles.class.getResource("/bpel/" + name).toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String read(File file) throws Exception {
		// Decoded with the platform's default charset, not a fixed one.
		return new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset());
	}

	/**
	 * Reads a BPEL file into a process as the editor's open command does; the reader's error list
	 * must be empty.
	 */
	public static CMainObject load(File file) {
		BPELGlobalData data = new BPELGlobalData();
		LoadBPELCode loader = new LoadBPELCode(data);
		RecordingGraphic graphic = new RecordingGraphic();
		// A null result means the file was not read at all.
		CMainObject root = loader.openBPELFile(file, null, graphic);
		if (root == null)
			throw new AssertionError("not read: " + graphic.message);
		// Reader errors fail the load even when a process was returned.
		if (loader.getErrors().length != 0)
			throw new AssertionError("reader errors: " + String.join(" | ", loader.getErrors()));
		// The generator and getBPELData then see the version, names and declarations that were
		// read.
		root.setBPELData(data);
		return root;
	}

	/**
	 * Writes the process with BPELCodeGeneratorAWT and returns the file's text.
	 */
	public static String write(CMainObject root, File dir, String name) throws Exception {
		File out = new File(dir, name);
		BPELCodeGeneratorAWT generator = new BPELCodeGeneratorAWT((Frame) null, out.getPath());
		if (!generator.isReadyForOutput())
			throw new AssertionError("cannot write " + out);
		// A negative result means generation failed.
		if (root.generateCode(generator, 0) < 0)
			throw new AssertionError("code generation failed");
		// The file is closed before it is read back, so the returned text is complete.
		generator.CloseFile();
		return read(out);
	}

	/**
	 * The element tree without comments, namespace declarations and blank text: each element as its
	 * name, its sorted attributes, its trimmed text and its children. The links of a flow are a
	 * declaration, so their order does not count.
	 */
	public static String canonical(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Comments never count. Where they are placed is checked on the raw text.
		f.setIgnoringComments(true);
		// Not namespace aware: names are compared with their prefixes as written, so
		// "bpelj:snippet" differs from "snippet".
		Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		return canonical(root, "");
	}

	private static String canonical(Element e, String indent) {
		List attributes = new ArrayList();
		NamedNodeMap atts = e.getAttributes();
		for (int i = 0; i < atts.getLength(); i++) {
			Node a = atts.item(i);
			// Namespace declarations may move or be reordered between files without counting.
			if (!a.getNodeName().startsWith("xmlns"))
				attributes.add(a.getNodeName() + "=" + a.getNodeValue());
		}
		// Attribute order never counts.
		Collections.sort(attributes);
		StringBuilder text = new StringBuilder();
		List children = new ArrayList();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				children.add(canonical((Element) n, indent + "  "));
			else if (n.getNodeType() == Node.TEXT_NODE)
				text.append(n.getNodeValue());
		}
		// Each child string holds its whole subtree, so whole link entries are sorted.
		if (e.getNodeName().equals("links"))
			Collections.sort(children);
		// The list prints as "[a=1, b=2]".
		StringBuilder sb = new StringBuilder(indent + e.getNodeName() + " " + attributes);
		if (text.toString().trim().length() > 0)
			sb.append(" '" + text.toString().trim() + "'");
		sb.append("\n");
		for (int i = 0; i < children.size(); i++)
			sb.append(children.get(i));
		return sb.toString();
	}
}
