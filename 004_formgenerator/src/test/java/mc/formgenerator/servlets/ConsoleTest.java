/*
 * Runs the console web app in an embedded Jetty server and walks its pages over HTTP. start copies
 * the web app into target, installs calc's WSDL as a file, and starts the server with JSP support
 * on a free port. All tests share the base URL and a cookie manager, so the requests behave like
 * one browser session. No engine is started: each page tested here needs only the WSDL file, or no
 * process at all.
 */
package mc.formgenerator.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.util.Explorer;

/**
 * The web console in Jetty on 127.0.0.1, with the process "calc" deployed as a file in the
 * process folder (its WSDL): no engine is needed for a process's services, ports and
 * operations, for a request without its process, nor for the operation form.
 */
public class ConsoleTest {

	private static Server server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Resolved against the working directory, so the tests expect to run from the module
		// folder.
		Path target = Paths.get("target").toAbsolutePath();
		// the web app as deployed: its files, WEB-INF/classes and WEB-INF/lib
		Path webapp = target.resolve("console-webapp");
		// The web app is copied so that the deployed tree is separate from the sources; the two
		// WEB-INF folders are created empty to complete a web app's layout.
		copy(Paths.get("src/main/webapp"), webapp);
		Files.createDirectories(webapp.resolve("WEB-INF/classes"));
		Files.createDirectories(webapp.resolve("WEB-INF/lib"));
		// Set before getWsdlPath is called, so the path computed for calc comes from this process
		// folder.
		System.setProperty(BPELEngine.PROCESS_DIR, target.resolve("console-processes").toString());
		Path wsdl = Paths.get(Explorer.getWsdlPath("calc"));
		// The process folder may not exist yet on a clean build.
		Files.createDirectories(wsdl.getParent());
		try (InputStream in = ConsoleTest.class.getResourceAsStream("/console/calc.wsdl")) {
			// REPLACE_EXISTING, because target keeps the file from an earlier run.
			Files.copy(in, wsdl, StandardCopyOption.REPLACE_EXISTING);
		}

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 lets the system pick a free port; the actual port is known only after
		// server.start().
		connector.setPort(0);
		server.addConnector(connector);
		WebAppContext context = new WebAppContext(webapp.toString(), "/console");
		// Parent-first class loading, so the servlets and their libraries come from the test class
		// path and the empty WEB-INF/lib is enough.
		context.setParentLoaderPriority(true);
		// the JSP engine, started as a container initializer does it
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		// Jasper needs an InstanceManager in the context attributes before its initializer runs at
		// context start.
		context.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort() + "/console";
		// A default cookie manager makes HttpURLConnection send the session cookie back, so pages
		// reached through links share one session.
		CookieHandler.setDefault(new CookieManager());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void servicesPortsAndOperationsLeadToTheForm() throws Exception {
		// Each step follows a link from the previous page: service, then port, then operation,
		// which leads to the form.
		String page = get(base + "/service?process=calc");
		page = get(link(page, "CalcService"));
		page = get(link(page, "CalcPort"));
		page = get(link(page, "divide"));
		assertTrue(page.contains("<title>calc - divide</title>"));
		// A field named t_submit is what activates the submit when the form is posted.
		assertTrue(page.contains("name=\"t_submit\""));
	}

	@Test
	public void requestWithoutProcessGivesTheMessagePage() throws Exception {
		// The service is a QName written as {namespace}local; it is URL-encoded because of the
		// braces and colon.
		String query = "?service=" + URLEncoder.encode("{urn:calc}CalcService", "UTF-8") + "&port=CalcPort&operation=divide";
		for (String servlet : new String[] {"/form", "/service", "/port", "/operation"}) {
			HttpURLConnection c = (HttpURLConnection) new URL(base + servlet + query).openConnection();
			// The missing process is reported on a normal 200 page, not by an HTTP error status.
			assertEquals(servlet, 200, c.getResponseCode());
			assertTrue(servlet, read(c.getInputStream()).contains("<b>Incorrect processName parameter.</b>"));
		}
	}

	@Test
	public void formOfAnOperationHasAFieldPerValueOfEachInputPart() throws Exception {
		HttpURLConnection get = (HttpURLConnection) new URL(base + "/form?process=calc&service="
				+ URLEncoder.encode("{urn:calc}CalcService", "UTF-8") + "&port=CalcPort&operation=divide").openConnection();
		assertEquals(200, get.getResponseCode());
		// the header's charset is the one the page declares, in which a browser posts the form
		assertEquals("text/html;charset=utf-8", get.getContentType());
		String form = read(get.getInputStream());
		assertTrue(form.contains("content=\"text/html; charset=UTF-8\""));
		// a field per value of each input part: dividend, and the item and qty of order
		List<String> labels = new ArrayList<String>();
		// Matches a label directly followed by an input whose name starts with d_, which marks a
		// value field.
		Matcher m = Pattern.compile("<label for=\"[^\"]*\">([^<]*)</label><input[^>]*name=\"(d_[^\"]*)\"").matcher(form);
		while (m.find()) {
			labels.add(m.group(1));
		}
		// The list keeps page order: dividend, then item and qty, which both come from the complex
		// part order.
		assertEquals("[dividend, item, qty]", labels.toString());
		// The complex part also gets a heading of its own.
		assertTrue(form.contains("Input part order"));
	}

	private static String get(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// The URL is the failure message, so a broken step shows which page it was.
		assertEquals(url, 200, c.getResponseCode());
		return read(c.getInputStream());
	}

	/** The address of the link of that text on a page. */
	private static String link(String page, String text) {
		// Pattern.quote makes the link text match literally.
		Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
		assertTrue(text + " in " + page, m.find());
		// An href is a path from the server root that starts with /console, so only the scheme,
		// host and port are taken from base; &amp; is unescaped because the href is an HTML
		// attribute.
		return base.substring(0, base.indexOf("/console")) + m.group(1).replace("&amp;", "&");
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		// Decoded as UTF-8, the charset the console declares for its pages.
		return out.toString("UTF-8");
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk lists a folder before its contents, so each folder exists before its
			// files are copied into it.
			for (Path f : (Iterable<Path>) files::iterator) {
				// The relative path is converted to a string so it can be resolved against the
				// destination.
				Path dest = to.resolve(from.relativize(f).toString());
				if (Files.isDirectory(f)) {
					Files.createDirectories(dest);
				} else {
					Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
