/*
 * Runs the console inside the engine's own web server, beside the Axis SOAP servlet, and calls a
 * real deployed process. start sets the process folder, starts the container on an in-memory H2
 * database, then starts the web server. Once the port is known, it sets the endpoint address,
 * writes greet's WSDL with that address, and deploys greet through the administration session. The
 * tests then read the process list, post the greet form and check the reply. A third test checks
 * the redirect to a forward URL and counts process instances to show that the call happened.
 */
package mc.formgenerator.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.jonas_ejb.server.WebServer;
import org.objectweb.orchestra.admin.BpelAdminSessionHomeLocal;
import org.objectweb.orchestra.bindingframework.ProcessEndpoint;
import org.objectweb.orchestra.data.BPIEntityHomeLocal;
import org.objectweb.orchestra.engine.BPELEngine;

/**
 * The web console in the engine server's web server, beside the SOAP endpoints of the deployed
 * processes, against the process "greet" deployed through the administration session: the
 * process list, and the operation's form whose submission calls the process, shows its reply or
 * redirects to a forward URL.
 */
public class EngineConsoleTest {

	private static Container container;
	private static WebServer web;
	private static String base;
	private static String formUrl;

	@BeforeClass
	public static void start() throws Exception {
		Path target = Paths.get("target").toAbsolutePath();
		Path webapp = target.resolve("engine-console-webapp");
		copy(Paths.get("src/main/webapp"), webapp);
		Files.createDirectories(webapp.resolve("WEB-INF/classes"));
		Files.createDirectories(webapp.resolve("WEB-INF/lib"));
		// A new temporary folder on each run, so no process deployed by an earlier run is present.
		System.setProperty(BPELEngine.PROCESS_DIR, Files.createTempDirectory(target, "engine-processes").toString());
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the whole JVM, not only while a
		// connection is open.
		container = Container.start("jdbc:h2:mem:engineconsole;DB_CLOSE_DELAY=-1", 0, EngineConsoleTest.class.getClassLoader());
		web = new WebServer(0, "org.apache.axis.transport.http.AxisServlet", "engine-soap", webapp.toFile());
		web.start();
		// Set only after web.start(), once the port is known; getAddress below builds greet's
		// endpoint from it.
		System.setProperty(ProcessEndpoint.ADDRESS, "http://127.0.0.1:" + web.getPort() + "/services/");
		base = "http://127.0.0.1:" + web.getPort() + "/console";
		// The form URL has the same parameters a link from the port page carries; the service
		// QName is URL-encoded.
		formUrl = base + "/form?process=greet&service=" + URLEncoder.encode("{urn:greet}GreetService", "UTF-8")
			+ "&port=GreetPort&operation=greet";
		CookieHandler.setDefault(new CookieManager());

		Path src = Files.createTempDirectory(target, "greet");
		Path wsdl = src.resolve("greet.wsdl");
		Path bpel = src.resolve("greet.bpel");
		try (InputStream in = EngineConsoleTest.class.getResourceAsStream("/console/greet/greet.wsdl")) {
			// The ENDPOINT placeholder in the WSDL becomes greet's address on this server, so
			// calls to the service reach the process deployed here.
			Files.write(wsdl, new String(in.readAllBytes(), StandardCharsets.UTF_8)
				.replace("ENDPOINT", ProcessEndpoint.getAddress("greet")).getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = EngineConsoleTest.class.getResourceAsStream("/console/greet/greet.bpel")) {
			Files.copy(in, bpel);
		}
		((BpelAdminSessionHomeLocal) new InitialContext().lookup(BpelAdminSessionHomeLocal.JNDI_NAME)).create()
			.deployProcess("greet", bpel.toString(), wsdl.toString(), new String[0], null, false);
	}

	@AfterClass
	public static void stop() throws Exception {
		// The web server stops before the container; the address property is cleared so later test
		// classes in the same JVM do not see it.
		web.stop();
		container.stop();
		System.clearProperty(ProcessEndpoint.ADDRESS);
	}

	@Test
	public void processListLinksTheDeployedProcessToItsServices() throws Exception {
		String page = get(base + "/process");
		// The process list links each process name to its services page.
		page = get(link(page, "greet"));
		assertTrue(page, page.contains(">GreetService</a>"));
	}

	@Test
	public void submittedFormShowsTheProcessReply() throws Exception {
		// The form is fetched with GET, and the same page is posted twice below.
		String form = get(formUrl);
		// a field per input part
		assertEquals(form, "[name, title]", new TreeMap<String, String>(FormRoundTripTest.fields(form)).keySet().toString());
		// Posts title Dr and name Who; the reply is expected to read "Hello Dr Who".
		HttpURLConnection post = submit(form, "Dr");
		assertEquals(200, post.getResponseCode());
		String result = read(post.getInputStream());
		assertTrue(result, result.contains("Output part greeting"));
		assertTrue(result, result.contains("Hello Dr Who</span>"));
		// the same form submitted again (Back, then submit) shows only its own output
		result = read(submit(form, "Ms").getInputStream());
		// Splitting on the heading gives 2 pieces only if the heading appears exactly once, so the
		// first call's output is not shown again.
		assertEquals(result, 2, result.split("Output part greeting").length);
		assertTrue(result, result.contains("Hello Ms Who</span>"));
	}

	@Test
	public void formWithAForwardUrlCallsTheProcessThenRedirects() throws Exception {
		// Port 1 is never contacted, because submit does not follow redirects.
		String forward = "http://127.0.0.1:1/done";
		String form = get(formUrl + "&forward=" + URLEncoder.encode(forward, "UTF-8"));
		BPIEntityHomeLocal instances = (BPIEntityHomeLocal) new InitialContext().lookup(BPIEntityHomeLocal.JNDI_NAME);
		// The number of process instances before the post shows below whether the process ran.
		int before = instances.findAllBPI().size();
		HttpURLConnection post = submit(form, "Dr");
		// Status 302 with Location set to the forward URL, instead of the result page.
		assertEquals(302, post.getResponseCode());
		assertEquals(forward, post.getHeaderField("Location"));
		// One more instance means the process was called before the redirect was sent.
		assertEquals(before + 1, instances.findAllBPI().size());
	}

	/** Posts the form with its title field set to title and its name field to "Who"; a redirect is not followed. */
	private static HttpURLConnection submit(String form, String title) throws IOException {
		// Labels map to the generated field names, so the values go to the right d_ fields.
		Map<String, String> fields = FormRoundTripTest.fields(form);
		// The post goes to the form's own action URL, which holds the session's form address.
		Matcher action = Pattern.compile("<form action=\"([^\"]*)\"").matcher(form);
		assertTrue(action.find());
		HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
		// Without this, HttpURLConnection would follow a 302 itself and the redirect could not be
		// checked.
		post.setInstanceFollowRedirects(false);
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			// The values need no URL encoding; t_submit=Call activates the submit, and only its
			// name counts.
			out.write((fields.get("title") + "=" + title + "&" + fields.get("name") + "=Who&t_submit=Call").getBytes("UTF-8"));
		}
		return post;
	}

	private static String get(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		int status = c.getResponseCode();
		// For a status of 400 or more the body is read from the error stream, so a failure message
		// shows the server's page.
		String body = read(status < 400 ? c.getInputStream() : c.getErrorStream());
		assertEquals(url + "\n" + body, 200, status);
		return body;
	}

	private static String link(String page, String text) {
		Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
		assertTrue(text + " in " + page, m.find());
		// The href starts at the server root, so only the scheme, host and port are taken from
		// base; &amp; is unescaped from the HTML attribute.
		return base.substring(0, base.indexOf("/console")) + m.group(1).replace("&amp;", "&");
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString("UTF-8");
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path f : (Iterable<Path>) files::iterator) {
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
