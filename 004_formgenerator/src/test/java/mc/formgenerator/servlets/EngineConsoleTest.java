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
import org.objectweb.orchestra.engine.BPELEngine;

/**
 * The web console in the engine server's web server, beside the SOAP endpoints of the deployed
 * processes, against the process "greet" deployed through the administration session: the
 * process list, and the operation's form whose submission calls the process.
 */
public class EngineConsoleTest {

	private static Container container;
	private static WebServer web;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		Path target = Paths.get("target").toAbsolutePath();
		Path webapp = target.resolve("engine-console-webapp");
		copy(Paths.get("src/main/webapp"), webapp);
		Files.createDirectories(webapp.resolve("WEB-INF/classes"));
		Files.createDirectories(webapp.resolve("WEB-INF/lib"));
		System.setProperty(BPELEngine.PROCESS_DIR, Files.createTempDirectory(target, "engine-processes").toString());
		container = Container.start("jdbc:h2:mem:engineconsole;DB_CLOSE_DELAY=-1", 0, EngineConsoleTest.class.getClassLoader());
		web = new WebServer(0, "org.apache.axis.transport.http.AxisServlet", "engine-soap", webapp.toFile());
		web.start();
		System.setProperty(ProcessEndpoint.ADDRESS, "http://127.0.0.1:" + web.getPort() + "/services/");
		base = "http://127.0.0.1:" + web.getPort() + "/console";
		CookieHandler.setDefault(new CookieManager());

		Path src = Files.createTempDirectory(target, "greet");
		Path wsdl = src.resolve("greet.wsdl");
		Path bpel = src.resolve("greet.bpel");
		try (InputStream in = EngineConsoleTest.class.getResourceAsStream("/console/greet/greet.wsdl")) {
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
		web.stop();
		container.stop();
		System.clearProperty(ProcessEndpoint.ADDRESS);
	}

	@Test
	public void processListLinksTheDeployedProcessToItsServices() throws Exception {
		String page = get(base + "/process");
		page = get(link(page, "greet"));
		assertTrue(page, page.contains(">GreetService</a>"));
	}

	@Test
	public void submittedFormShowsTheProcessReply() throws Exception {
		String form = get(base + "/form?process=greet&service=" + URLEncoder.encode("{urn:greet}GreetService", "UTF-8")
			+ "&port=GreetPort&operation=greet");
		// a field per input part
		Map<String, String> fields = new TreeMap<String, String>();
		Matcher m = Pattern.compile("<label for=\"[^\"]*\">([^<]*)</label><input[^>]*name=\"(d_[^\"]*)\"").matcher(form);
		while (m.find()) {
			fields.put(m.group(1), m.group(2));
		}
		assertEquals(form, "[name, title]", fields.keySet().toString());
		Matcher action = Pattern.compile("<form action=\"([^\"]*)\"").matcher(form);
		assertTrue(action.find());

		HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write((fields.get("title") + "=Dr&" + fields.get("name") + "=Who&t_submit=Call").getBytes("UTF-8"));
		}
		assertEquals(200, post.getResponseCode());
		String result = read(post.getInputStream());
		assertTrue(result, result.contains("Output part greeting"));
		assertTrue(result, result.contains("Hello Dr Who</span>"));
	}

	private static String get(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		int status = c.getResponseCode();
		String body = read(status < 400 ? c.getInputStream() : c.getErrorStream());
		assertEquals(url + "\n" + body, 200, status);
		return body;
	}

	private static String link(String page, String text) {
		Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
		assertTrue(text + " in " + page, m.find());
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
