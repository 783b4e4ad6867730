/*
 * Each test starts from a fresh setup: the shop.wsdl resource bytes are served by an HTTP server
 * on a free loopback port, project.bpel is loaded into a new root, and a new controller is built
 * over that root. Tests then load WSDL files into the controller, either directly or through the
 * dialog, which DialogRobot opens and drives from the event thread. The helpers below read the
 * dialog's list and tabs by searching its component tree. After each test the server is stopped,
 * and the one shared frame is disposed once all tests have run.
 */
package org.objectweb.zenflow.dialogClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.wsdl.WSDLException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;

import com.sun.net.httpserver.HttpServer;

/**
 * The WSDL files of a process, through WSDLFileLocationAWT and its controller: a file read from
 * disk and one from an HTTP server on 127.0.0.1, their elements and namespaces shown, one
 * removed; OK hands the process their partner link types, port types and messages, Cancel
 * leaves the process as it was.
 */
public class WSDLFilesTest {

	/**
	 * Created once for the class; each dialog opening wraps it in a new MyFrameAWT.
	 */
	static JFrame frame;

	/**
	 * Per-test state, rebuilt by serveWsdl before each test so no test sees another's loaded
	 * files.
	 */
	private HttpServer server;
	private String remote;
	private File local;
	private CMainObject root;
	private WSDLFileLocationController controller;

	@BeforeClass
	public static void createFrame() {
		frame = new JFrame("WSDLFilesTest");
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	@Before
	public void serveWsdl() throws Exception {
		local = new File(getClass().getResource("/wsdl/shop.wsdl").toURI());
		final byte[] content = Files.readAllBytes(local.toPath());
		// Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The bytes are read once and sent with their length known, so the response has a fixed
		// length rather than chunks. Any path outside this context gets the server's 404.
		server.createContext("/wsdl/shop.wsdl", exchange -> {
			exchange.sendResponseHeaders(200, content.length);
			OutputStream out = exchange.getResponseBody();
			out.write(content);
			// Closing the response body ends the exchange.
			out.close();
		});
		server.start();
		// The real port is read back after start, since port 0 was asked for.
		remote = "http://127.0.0.1:" + server.getAddress().getPort() + "/wsdl/shop.wsdl";
		root = BPELFiles.load(BPELFiles.resource("project.bpel"));
		// The tests expect that the controller's changes reach root only through OK or
		// updateRealDataFromWorkingData; Cancel leaves root untouched.
		controller = new WSDLFileLocationController(new MyFrameAWT(frame), root);
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server without waiting for exchanges still running.
		server.stop(0);
	}

	/**
	 * Depth first, each parent before its children; it appends to and returns the caller's list so
	 * that first can index the result directly.
	 */
	private static List findAll(Container container, Class type, List found) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]))
				found.add(children[i]);
			if (children[i] instanceof Container)
				findAll((Container) children[i], type, found);
		}
		return found;
	}

	private static Object first(Container container, Class type) {
		// Throws IndexOutOfBoundsException when the container holds no component of that type.
		return findAll(container, type, new ArrayList()).get(0);
	}

	private Dialog openDialog() throws Exception {
		return DialogRobot.open(() -> new MyFrameAWT(frame).openWSDLFileLocationDialog(controller));
	}

	/** The lines of the WSDL files tab. */
	private static List lines(Dialog dialog) throws Exception {
		// The first JList in the dialog is taken to be the WSDL files list.
		final JList list = (JList) first(dialog, JList.class);
		final List lines = new ArrayList();
		// The model is read on the event thread; entries are trimmed because the list may pad
		// them.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < list.getModel().getSize(); i++)
				lines.add(list.getModel().getElementAt(i).toString().trim());
		});
		return lines;
	}

	/** The text of a tab, shown after it is selected. */
	private static String tab(Dialog dialog, final int index) throws Exception {
		final JTabbedPane tabs = (JTabbedPane) first(dialog, JTabbedPane.class);
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(index));
		// The editor panes are assumed to follow the tabs in order, starting at tab 1, hence index
		// - 1.
		return ((JEditorPane) findAll(dialog, JEditorPane.class, new ArrayList()).get(index - 1)).getText();
	}

	private Map locations() {
		// Entries are keyed by namespace, and each value maps file locations. Asserting a single
		// entry means both shop.wsdl copies share one namespace.
		Iterator it = controller.getFilesIterator();
		Map.Entry entry = (Map.Entry) it.next();
		assertEquals("urn:test:shop:wsdl", entry.getKey());
		assertFalse(it.hasNext());
		return (Map) entry.getValue();
	}

	@Test
	public void filesAreLoadedShownRemovedAndHandedToTheProcess() throws Exception {
		// Loaded before the dialog opens, so the dialog already lists the local file.
		controller.loadLocal(local);
		Dialog dialog = openDialog();
		final JTextField url = (JTextField) first(dialog, JTextField.class);
		SwingUtilities.invokeAndWait(() -> url.setText(remote));
		// clickText flushes the event queue, so the list already shows the remote file when it is
		// read.
		DialogRobot.clickText(dialog, "Add Remote WSDL file ->>>");
		List lines = lines(dialog);
		assertTrue(lines.toString(), lines.contains("Namespace URI : urn:test:shop:wsdl"));
		assertTrue(lines.toString(), lines.contains(remote));
		assertTrue(lines.toString(), lines.contains(local.toURI().toString()));
		// tab is called twice: once for the failure message and once for the check.
		assertTrue(tab(dialog, 1), tab(dialog, 1).contains("clientLT"));
		assertTrue(tab(dialog, 1), tab(dialog, 1).contains("Operation:order"));
		assertTrue(tab(dialog, 2), tab(dialog, 2).contains("web:urn:test:shop:wsdl"));

		// Cancel: the process has no WSDL elements yet
		DialogRobot.clickText(dialog, "Cancel");
		DialogRobot.waitClosed(dialog);
		// Cancel kept the working data but never copied it into root.
		assertEquals(0, root.getWSDLData().getPartnerLinkTypes().length);

		// the remote file removed, OK: the process offers the elements of the local one
		dialog = openDialog();
		final JList list = (JList) first(dialog, JList.class);
		// The dialog reopens on the controller's working data, so the remote file added before
		// Cancel is still listed.
		final int line = lines(dialog).indexOf(remote);
		SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(line));
		DialogRobot.clickText(dialog, "Remove WSDL file");
		assertFalse(lines(dialog).contains(remote));
		DialogRobot.clickText(dialog, "OK");
		DialogRobot.waitClosed(dialog);

		// One location remains under the single namespace: the local file.
		assertEquals(1, locations().size());
		assertTrue(locations().containsKey(local.toURI().toString()));
		assertNotNull(root.getWSDLData().findPartnerLinkTypeByName("tns:clientLT"));
		assertNotNull(root.getWSDLData().findPortTypeByNameAndReference("clientPT", "tns"));
		assertNotNull(root.getWSDLData().findMessageByName("tns:answerMsg"));
	}

	@Test
	public void aRemoteFileIsReadOverHttp() throws Exception {
		// Loaded without the dialog; the controller fetches the URL itself.
		controller.loadRemote(remote);
		assertTrue(locations().containsKey(remote));
		JTextArea area = new JTextArea();
		controller.displayElements(new MyTextAreaAWT(area));
		assertTrue(area.getText(), area.getText().contains("PortType (Ref:0):clientPT"));
		controller.removeWSDLFile(remote);
		assertTrue(locations().isEmpty());
		// The removal reaches root only now, so clientLT is gone from the process.
		controller.updateRealDataFromWorkingData();
		assertNull(root.getWSDLData().findPartnerLinkTypeByName("tns:clientLT"));
	}

	@Test
	public void filesThatCannotBeReadAreReported() throws Exception {
		try {
			// A local path that does not exist surfaces as FileNotFoundException.
			controller.loadLocal(new File(local.getParentFile(), "missing.wsdl"));
			fail();
		} catch (FileNotFoundException expected) {
		}
		try {
			// This path is outside the served context, so the server answers 404, which the reader
			// reports as WSDLException.
			controller.loadRemote(remote.replace("shop.wsdl", "missing.wsdl"));
			fail();
		} catch (WSDLException expected) {
		}
		try {
			// Without a scheme the string is not a URL at all.
			controller.loadRemote("127.0.0.1/shop.wsdl");
			fail();
		} catch (MalformedURLException expected) {
		}
		// None of the failed loads left an entry behind.
		assertFalse(controller.getFilesIterator().hasNext());
	}
}
