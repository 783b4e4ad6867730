/*
 * Drives the editor's WSDL definition dialogs through DialogRobot, against a new process whose
 * WSDL document path lies in a temporary folder. One test defines a partner link type, role, port
 * type and operation with an input message, confirms, and reloads the written file into another
 * process through WSDLFileLocationController. Another confirms a new namespace prefix twice and
 * checks the xmlns rows, partner link types and the BPEL written for both versions. A third
 * cancels an operation's dialog and checks nothing was added or written.
 */
package org.objectweb.zenflow.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.io.StringReader;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.dialogClasses.DialogRobot;
import org.objectweb.zenflow.dialogClasses.NewOperation;
import org.objectweb.zenflow.dialogClasses.NewServiceLink;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * WSDL elements defined in the editor (NewServiceLink, and NewOperation for the messages of an
 * operation) are written by CGenerateWsdlCode into the process's WSDL document when the
 * definition is confirmed, as a WSDL file that loads back to the same elements.
 */
public class WsdlGenerationTest {

	/**
	 * Owner frame for every dialog in the class, created once and disposed after all tests.
	 */
	static JFrame frame;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private CMainObject root;
	private File document;

	@BeforeClass
	public static void createFrame() {
		frame = new JFrame("WsdlGenerationTest");
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	@Before
	public void newProcess() {
		// Each test gets a new process whose WSDL document path points into its own temporary
		// folder; the file itself is not created here.
		root = new CMainObject();
		document = new File(tmp.getRoot(), "shop.wsdl");
		root.setWsdlDocument(document.getPath());
	}

	/** Answers the name asked by the button's input dialog. */
	private static void add(Dialog dialog, String button, final String name) throws Exception {
		// Clicking the named button opens an input dialog; its first text field, searched depth
		// first, takes the name, and OK is found by the current look and feel's OK text.
		Dialog input = DialogRobot.clickAndWait(dialog, button);
		final JTextField field = (JTextField) findTextField(input);
		SwingUtilities.invokeAndWait(() -> field.setText(name));
		DialogRobot.clickText(input, UIManager.getString("OptionPane.okButtonText"));
		DialogRobot.waitClosed(input);
	}

	/**
	 * Depth-first search returning the first JTextField, or null when the tree holds none.
	 */
	private static java.awt.Component findTextField(java.awt.Container c) {
		java.awt.Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JTextField)
				return children[i];
			if (children[i] instanceof java.awt.Container) {
				java.awt.Component f = findTextField((java.awt.Container) children[i]);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	@Test
	public void definedElementsAreWrittenAsWsdl() throws Exception {
		// Each added name is selected as the last list entry before the next add: service, then
		// role, port type and operation.
		Dialog links = DialogRobot.open(() -> new NewServiceLink(frame, root).display());
		add(links, "NewServiceLink_add_service", "shopLT");
		selectAdded(links, "NewServiceLink_serviceList");
		add(links, "NewServiceLink_add_role", "seller");
		selectAdded(links, "NewServiceLink_roleList");
		add(links, "NewServiceLink_add_porttype", "shopPT");
		selectAdded(links, "NewServiceLink_porttypeList");
		add(links, "NewServiceLink_add_operation", "buy");
		selectAdded(links, "NewServiceLink_operationList");

		Dialog operation = DialogRobot.clickAndWait(links, "NewServiceLink_define_operation");
		// an operation without any message is refused
		Dialog warning = DialogRobot.clickAndWait(operation, "NewOperation_okay");
		assertTrue(DialogRobot.dismissWarning(warning).contains("At least one of the input or output messages"));
		// One part, amount of type xsd:int, is added to the input message; no output message is
		// defined, which the reload checks as null.
		DialogRobot.set(operation, "NewOperation_input_name", "orderMsg");
		DialogRobot.set(operation, "NewOperation_input_part_name", "amount");
		DialogRobot.set(operation, "NewOperation_input_part_type", "xsd:int");
		DialogRobot.click(operation, "NewOperation_input_add_part");
		DialogRobot.click(operation, "NewOperation_okay");
		DialogRobot.waitClosed(operation);

		DialogRobot.set(links, "NewServiceLink_namespace", "shop");
		DialogRobot.click(links, "NewServiceLink_okay");
		DialogRobot.waitClosed(links);

		// the document is a WSDL file another process can load
		CMainObject other = new CMainObject();
		// Loading into a second, empty process and copying working data to real data reads the
		// file back; the semantic result must hold no objects.
		WSDLFileLocationController files = new WSDLFileLocationController(new MyFrameAWT(frame), other);
		files.loadLocal(document);
		files.updateRealDataFromWorkingData();
		CWSDLData read = other.getWSDLData();
		assertTrue(read.getSemanticResult().toString(), read.getSemanticResult().getNumberObjects() == 0);
		CPartnerLinkType linkType = read.findPartnerLinkTypeByName("shopLT");
		assertNotNull(linkType);
		assertEquals("seller", linkType.getSons()[0].getName());
		CPortType portType = linkType.findPortTypeByName("shopPT");
		COperation buy = portType.findSonByName("buy");
		assertEquals("orderMsg", buy.getInputMessage().getName());
		assertNull(buy.getOutputMessage());
		CMessage message = read.findMessageByName("orderMsg");
		assertEquals("amount", message.getSons()[0].getName());
		// The part type reads back without its xsd prefix.
		assertEquals("int", ((CPart) message.getSons()[0]).getType());
	}

	/**
	 * A new namespace prefix is declared for the WSDL document beside the old one, so the BPEL
	 * written binds both; values of other prefixes stay, and the same prefix again adds no row.
	 */
	@Test
	public void theNewPrefixIsDeclaredForTheDocument() throws Exception {
		// The process starts with prefix default bound to the document and tns bound to another
		// URI, and partner links whose types use each prefix.
		root.setWsdlNsReference("default");
		root.getBPELData().setXmlns(new ObjectList(new Object[][] { { "default", document.getPath(), Boolean.TRUE },
				{ "tns", "urn:test:partner", Boolean.TRUE } }));
		root.getBPELData().setPartnerLinkList(new ObjectList(new Object[][] { { "shop", "seller", "", "default:shopLT" },
				{ "client", "", "", "tns:PLT" } }));
		CSequenceActivity main = new CSequenceActivity(1);
		CReceive receive = new CReceive(2);
		receive.setPartnerLink("shop");
		receive.setPortType("default:shopPT");
		receive.setOperation("buy");
		main.insertActivity(receive);
		root.insertActivity(main);
		root.getBPELData().setName("renamed");
		// Two confirmations with prefix ws; the checks below expect three xmlns rows, not four.
		for (int ok = 0; ok < 2; ok++) {
			Dialog links = DialogRobot.open(() -> new NewServiceLink(frame, root).display());
			DialogRobot.set(links, "NewServiceLink_namespace", "ws");
			DialogRobot.click(links, "NewServiceLink_okay");
			DialogRobot.waitClosed(links);
		}

		Object[][] xmlns = root.getBPELData().getXmlns();
		assertEquals(3, xmlns.length);
		assertEquals("ws", xmlns[2][0]);
		assertEquals(document.getPath(), xmlns[2][1]);
		// The partner link type on the document's prefix moves to ws, while the tns one is
		// unchanged.
		assertEquals("ws:shopLT", root.getBPELData().getPartnerLinkList().getRowAt(0)[3]);
		assertEquals("tns:PLT", root.getBPELData().getPartnerLinkList().getRowAt(1)[3]);
		// BPEL is written under both versions and parsed namespace-aware; ws and default must both
		// map to the document path, and the receive's port type keeps default.
		String[] versions = { CDefineGraphics.BPEL_VERSION_1_1, CDefineGraphics.BPEL_VERSION_2_0 };
		for (int i = 0; i < versions.length; i++) {
			root.getBPELData().setBpelVersion(versions[i]);
			String written = BPELFiles.write(root, tmp.getRoot(), "renamed.bpel");
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element process = f.newDocumentBuilder().parse(new InputSource(new StringReader(written))).getDocumentElement();
			assertEquals(written, document.getPath(), process.getAttribute("xmlns:ws"));
			assertTrue(written, written.contains("portType=\"default:shopPT\""));
			assertEquals(written, document.getPath(), process.getAttribute("xmlns:default"));
		}
	}

	@Test
	public void cancelledMessagesLeaveTheOperation() throws Exception {
		COperation buy = new COperation(true, "buy");
		Dialog operation = DialogRobot.open(() -> new NewOperation(frame, root, buy).display());
		DialogRobot.set(operation, "NewOperation_output_name", "answerMsg");
		DialogRobot.click(operation, "NewOperation_cancel");
		DialogRobot.waitClosed(operation);
		// Cancel after naming an output message leaves the operation without one, adds no message
		// to the process and writes no WSDL file.
		assertNull(buy.getOutputMessage());
		assertEquals(0, root.getWSDLData().getMessages().length);
		assertFalse(document.exists());
	}

	/**
	 * Selects the last entry of the named list on the event thread and waits for it.
	 */
	private static void selectAdded(Dialog dialog, String list) throws Exception {
		final javax.swing.JList l = (javax.swing.JList) DialogRobot.find(dialog, list);
		SwingUtilities.invokeAndWait(() -> l.setSelectedIndex(l.getModel().getSize() - 1));
	}
}
