/*
 * Drives the UDDI registry browser end to end. Before each test a loopback http server serves a
 * fixed WSDL document and counts requests, an XML registry file lists two organizations, and the
 * JAXR factory property and address.uddi in the working directory point at that file. The test
 * clicks through Connect, a name search, one organization's services and one binding's WSDL, each
 * time waiting for the connection dialog to finish. After each test the server stops, windows the
 * test opened are disposed and address.uddi is restored.
 */
package org.objectweb.zenflow.uddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The registry browser, under a display: it connects through JAXR (the file registry stand-in) to
 * the registry that address.uddi names, lists and searches its organizations, shows the services
 * and bindings of one, and fetches a binding's WSDL over http into the WSDL frame.
 */
public class RegistryBrowserTest {

	/**
	 * The single document every request to the server gets back; the tree checks at the end read
	 * its element names.
	 */
	private static final String WSDL = "<?xml version=\"1.0\"?>\n"
		+ "<definitions name=\"Shop\" targetNamespace=\"urn:shop\"\n"
		+ "    xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:tns=\"urn:shop\">\n"
		+ "  <message name=\"orderMsg\">\n    <part name=\"id\" type=\"xsd:string\"/>\n  </message>\n"
		+ "  <portType name=\"shopPT\">\n    <operation name=\"order\">\n      <input message=\"tns:orderMsg\"/>\n"
		+ "    </operation>\n  </portType>\n</definitions>\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer http;
	/**
	 * Counts requests reaching the server, so the test can check the WSDL was fetched exactly
	 * once.
	 */
	private final AtomicInteger wsdlRequests = new AtomicInteger();
	private String wsdlUri;
	/**
	 * Windows already open before the test, kept so cleanUp disposes only those the test opened.
	 */
	private final List windowsBefore = new ArrayList();
	/**
	 * Earlier content of address.uddi, or null when the file did not exist.
	 */
	private byte[] savedAddresses;

	@Before
	public void registryAndWsdlServer() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build the binding URIs.
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/shop", exchange -> {
			wsdlRequests.incrementAndGet();
			byte[] body = WSDL.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		// Both binding URIs share this path: one with the wsdl query, which the services dialog
		// offers, and one without, which it only lists.
		String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/shop";
		wsdlUri = base + "?wsdl";

		File registry = tmp.newFile("registry.xml");
		Files.write(registry.toPath(), ("<registry>\n"
			+ "  <organization key=\"uuid:acme\" name=\"Acme Shipping\" description=\"parcels\">\n"
			+ "    <contact name=\"Jane Doe\"><phone type=\"office\">555-0100</phone><email>jane@acme.test</email></contact>\n"
			+ "    <service key=\"uuid:ship\" name=\"Shipping\" description=\"ships orders\">\n"
			+ "      <binding key=\"uuid:b1\" accessURI=\"" + wsdlUri + "\"/>\n"
			+ "      <binding key=\"uuid:b2\" accessURI=\"" + base + "\"/>\n"
			+ "    </service>\n"
			+ "  </organization>\n"
			+ "  <organization key=\"uuid:zeta\" name=\"Zeta Parts\"/>\n"
			+ "</registry>\n").getBytes(StandardCharsets.UTF_8));

		System.setProperty("javax.xml.registry.ConnectionFactoryClass", "bpelsystem.registry.FileRegistryConnectionFactory");
		File addresses = new File("address.uddi");
		savedAddresses = addresses.exists() ? Files.readAllBytes(addresses.toPath()) : null;
		// The registry URI becomes the whole content of address.uddi, replacing what was saved
		// just before.
		Files.write(addresses.toPath(), (registry.toURI() + "\n").getBytes(StandardCharsets.UTF_8));
		windowsBefore.addAll(Arrays.asList(Window.getWindows()));
	}

	@After
	public void cleanUp() throws Exception {
		http.stop(0);
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
			if (!windowsBefore.contains(windows[i]))
				windows[i].dispose();
		File addresses = new File("address.uddi");
		if (savedAddresses != null)
			Files.write(addresses.toPath(), savedAddresses);
		else
			addresses.delete();
		// Also removes the file named by DomTree.WSDL_FILE, so a later run starts without it.
		new File(DomTree.WSDL_FILE).delete();
	}

	@Test
	public void searchesTheRegistryAndShowsTheWsdlOfABinding() throws Exception {
		// The browser is constructed off the test thread, so the test goes on and finds the dialog
		// by its title, leading space included.
		new Thread(() -> new FrameRegBrowser(null)).start();
		final JDialog browser = (JDialog) waitFor(() -> window(JDialog.class, " UDDI Registry Browser"));

		// Connect lists every organization, sorted by name descending as the browser asks
		click(button(browser, "Connect"));
		// Each registry call shows a connection dialog over the browser; the table is read only
		// after that dialog is closed and holds the expected row count.
		closeConnectionDialog(browser);
		JTable table = waitFor(() -> {
			JTable t = (JTable) find(browser, JTable.class, 0);
			return t != null && t.getRowCount() == 2 ? t : null;
		});
		assertEquals("Zeta Parts", table.getValueAt(0, 0));
		assertEquals("Acme Shipping", table.getValueAt(1, 0));
		assertEquals("uuid:acme", table.getValueAt(1, 1));
		assertEquals("Jane Doe", table.getValueAt(1, 2));
		assertEquals(" 555-0100\n", table.getValueAt(1, 3));
		assertEquals(" jane@acme.test\n", table.getValueAt(1, 4));
		// Yes for the organization that has a service in the registry file, no for the one that
		// has none.
		assertEquals("yes", table.getValueAt(1, 5));
		assertEquals("no", table.getValueAt(0, 5));

		// a name search keeps the organizations whose name holds the key word, whatever its case
		SwingUtilities.invokeAndWait(() -> field(browser, "  Org. Name Key Word: ").setText("acme"));
		click(button(browser, " Search "));
		closeConnectionDialog(browser);
		final JTable found = waitFor(() -> {
			JTable t = (JTable) find(browser, JTable.class, 0);
			return t != null && t.getRowCount() == 1 ? t : null;
		});
		assertEquals("Acme Shipping", found.getValueAt(0, 0));

		// selecting the organization shows its services and bindings, and offers the WSDL ones
		SwingUtilities.invokeLater(() -> found.setRowSelectionInterval(0, 0));
		final JDialog services = (JDialog) waitFor(() -> window(JDialog.class, "Services"));
		String listed = ((JTextArea) find(services, JTextArea.class, 0)).getText();
		assertTrue(listed, listed.contains("Service Name: Shipping"));
		assertTrue(listed, listed.contains("Service Description: ships orders"));
		assertTrue(listed, listed.contains("Binding Access URI: " + wsdlUri));
		// The binding without the query is listed, followed by three spaces and a newline, but is
		// not offered in the combo box below.
		assertTrue(listed, listed.contains("Binding Access URI: " + wsdlUri.replace("?wsdl", "") + "   \n"));
		JComboBox uris = (JComboBox) find(services, JComboBox.class, 0);
		assertEquals(1, uris.getItemCount());
		assertEquals(wsdlUri, uris.getItemAt(0));

		// the chosen binding's WSDL is fetched and shown as a tree
		click(button(services, "Click here"));
		closeConnectionDialog(services);
		JFrame wsdlFrame = (JFrame) waitFor(() -> window(JFrame.class, "WSDL FRAME"));
		assertEquals(1, wsdlRequests.get());
		TreeModel tree = ((JTree) find(wsdlFrame, JTree.class, 0)).getModel();
		Object root = tree.getRoot();
		// Nodes print as the element name with its attributes, and children follow document order:
		// message first, then portType.
		assertEquals("definitions name=\"Shop\" targetNamespace=\"urn:shop\"", root.toString());
		assertEquals("message name=\"orderMsg\"", tree.getChild(root, 0).toString());
		assertEquals("part name=\"id\" type=\"xsd:string\"", tree.getChild(tree.getChild(root, 0), 0).toString());
		assertEquals("portType name=\"shopPT\"", tree.getChild(root, 1).toString());
	}

	/** Waits until the connection dialog over owner has finished (its OK is enabled) and clicks OK. */
	private void closeConnectionDialog(final Window owner) throws Exception {
		// Other windows, hidden dialogs and dialogs still working, with OK disabled, are skipped;
		// after the click the wait returns only once the dialog stops showing.
		ConnectionDialog dialog = waitFor(() -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
				if (windows[i] instanceof ConnectionDialog && windows[i].isShowing()
						&& ((ConnectionDialog) windows[i]).getParent() == owner
						&& ((ConnectionDialog) windows[i]).jOk.isEnabled())
					return (ConnectionDialog) windows[i];
			return null;
		});
		click(dialog.jOk);
		waitFor(() -> dialog.isShowing() ? null : dialog);
	}

	private static void click(final AbstractButton button) {
		// doClick is queued on the event thread and not awaited, so callers wait for its effect
		// themselves.
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	private static AbstractButton button(Container c, final String text) throws Exception {
		return waitFor(() -> {
			// Walks buttons by depth-first index until find returns null, and repeats the whole
			// scan until a button with exactly this text appears or waitFor times out.
			for (int i = 0; find(c, AbstractButton.class, i) != null; i++) {
				AbstractButton b = (AbstractButton) find(c, AbstractButton.class, i);
				if (text.equals(b.getText()))
					return b;
			}
			return null;
		});
	}

	/** The text field beside the label. */
	private static JTextField field(Container c, String label) {
		// Takes the first label with exactly this text and returns the first text field in that
		// label's parent; null when no label matches.
		List labels = new ArrayList();
		collect(c, JLabel.class, labels);
		for (int i = 0; i < labels.size(); i++)
			if (label.equals(((JLabel) labels.get(i)).getText()))
				return (JTextField) find(((JLabel) labels.get(i)).getParent(), JTextField.class, 0);
		return null;
	}

	private static Window window(Class type, String title) {
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			if (type.isInstance(windows[i]) && windows[i].isShowing()) {
				String t = windows[i] instanceof JDialog ? ((JDialog) windows[i]).getTitle() : ((JFrame) windows[i]).getTitle();
				if (title.equals(t))
					return windows[i];
			}
		}
		return null;
	}

	private static String describe(Container c) {
		// One-line summary for timeout messages: class name, then label and text contents in
		// quotes and nested containers in brackets.
		StringBuilder sb = new StringBuilder(c.getClass().getSimpleName());
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JLabel)
				sb.append(" '").append(((JLabel) children[i]).getText()).append("'");
			else if (children[i] instanceof javax.swing.text.JTextComponent)
				sb.append(" '").append(((javax.swing.text.JTextComponent) children[i]).getText()).append("'");
			else if (children[i] instanceof Container)
				sb.append(" [").append(describe((Container) children[i])).append("]");
		}
		return sb.toString();
	}

	/** The index-th component of the type in c, depth first, or null. */
	private static Component find(Container c, Class type, int index) {
		List all = new ArrayList();
		collect(c, type, all);
		// Every match is collected first, so index counts matches depth first, each parent before
		// its children.
		return index < all.size() ? (Component) all.get(index) : null;
	}

	private static void collect(Container c, Class type, List all) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]))
				all.add(children[i]);
			if (children[i] instanceof Container)
				collect((Container) children[i], type, all);
		}
	}

	private static <T> T waitFor(Callable<T> condition) throws Exception {
		// Polls every 50 ms for up to 20 seconds and returns the first non-null result.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			T value = condition.call();
			if (value != null)
				return value;
			Thread.sleep(50);
		}
		// On timeout the error lists a summary of every showing window, separated by bars.
		StringBuilder shown = new StringBuilder();
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
			if (windows[i].isShowing())
				shown.append(describe(windows[i])).append(" | ");
		throw new AssertionError("timed out; showing: " + shown);
	}
}
