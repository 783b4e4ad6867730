package org.objectweb.orchestra.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;

import org.apache.axis.wsdl.toJava.Utils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.util.ClassLoaderMap;
import org.objectweb.orchestra.util.Explorer;

import com.sun.net.httpserver.HttpServer;

/**
 * The client that compileClient makes of a process's definition: its classes load through
 * ClassLoaderMap, as the web console loads them, and its port stub calls the operation and keeps
 * the Call in getMyCalls.
 */
public class CompileClientTest {

    /**
     * A new temporary folder per test, so processWithoutClientHasNoClassLoader sees no client
     * folder from the other test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Set before Explorer is used, since Explorer reads the engine's process folder on every
        // call.
        System.setProperty(BPELEngine.PROCESS_DIR, tmp.newFolder("processes").getPath());
        File wsdl = new File(Explorer.getWsdlPath("echo"));
        wsdl.getParentFile().mkdirs();
        InputStream in = getClass().getResourceAsStream("/admin/echo.wsdl");
        Files.copy(in, wsdl.toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        // Port 0 takes any free port on loopback; the stub is pointed at it through the URL passed
        // to getEchoPort.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // (?s) lets . cross line breaks in the request; the reply is the text plus "!", so
            // "hello" comes back as "hello!".
            String text = request.replaceAll("(?s).*<text[^>]*>(.*)</text>.*", "$1");
            byte[] body = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<ns:echoResponse xmlns:ns=\"http://example.org/echo\"><result>" + text + "!</result></ns:echoResponse>"
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(BPELEngine.PROCESS_DIR);
        // Without this the static map would keep the loader of a deleted folder, and the next
        // test's getCL would find it instead of throwing.
        ClassLoaderMap.removeCL("echo");
    }

    @Test
    public void clientIsCompiledAndItsStubKeepsItsCalls() throws Exception {
        File dir = Explorer.getProcessDir("echo");
        new BpelAdminSessionSession().compileClient("echo", new File(dir, "src").getPath(), "",
            new File(dir, "classes").getPath(), null);

        ClassLoader cl = ClassLoaderMap.getCL("echo");
        // The same package Util.getPackageFromNamespace gives for the namespace.
        String pack = Utils.makePackageName("http://example.org/echo");
        Object locator = Class.forName(pack + ".EchoServiceLocator", true, cl).getDeclaredConstructor().newInstance();
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/echo");
        // The generated classes exist only in the process's loader, so they are reached through
        // reflection.
        Object port = locator.getClass().getMethod("getEchoPort", URL.class).invoke(locator, url);
        Object result = port.getClass().getMethod("echo", String.class).invoke(port, "hello");
        assertEquals("hello!", result);

        Vector calls = (Vector) port.getClass().getMethod("getMyCalls").invoke(port);
        // getMyCalls holds two entries: the operation's QName, then the Call that made it.
        assertEquals(2, calls.size());
        assertEquals("echo", ((QName) calls.get(0)).getLocalPart());
        assertTrue(calls.get(1) instanceof Call);
    }

    @Test
    public void processWithoutClientHasNoClassLoader() {
        try {
            ClassLoaderMap.getCL("echo");
            fail("no client was compiled");
        } catch (BPELUtilException e) {
            // expected
        }
    }
}
