package org.objectweb.orchestra.bindingframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.jonas_ejb.server.WebServer;
import org.objectweb.orchestra.admin.BpelAdminSessionSession;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.util.ClassLoaderMap;
import org.objectweb.orchestra.util.Explorer;

import com.sun.net.httpserver.HttpServer;

/**
 * A deployed process answers SOAP at its endpoint in the engine server's Axis servlet: a request
 * to .../services/P becomes a message for the process, its reply the response, a fault reply a
 * SOAP fault. A process's invoke of a partner web service, or of a deployed process whose
 * definition it imports, calls it through the client compiled from the process's definition.
 */
public class ProcessEndpointTest {

    private static final String WSDL = "<definitions targetNamespace='urn:test'"
            + " xmlns:tns='urn:test' xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'"
            + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
            + " xmlns:plnk='http://schemas.xmlsoap.org/ws/2003/05/partner-link/'>"
            + "<message name='msg'><part name='n' type='xsd:int'/>"
            + "<part name='text' type='xsd:string'/></message>"
            + "<portType name='PT'><operation name='hello'><input message='tns:msg'/>"
            + "<output message='tns:msg'/></operation></portType>"
            + "<binding name='B' type='tns:PT'><soap:binding style='rpc'"
            + " transport='http://schemas.xmlsoap.org/soap/http'/><operation name='hello'>"
            + "<soap:operation soapAction=''/><input><soap:body use='literal'"
            + " namespace='urn:test'/></input><output><soap:body use='literal'"
            + " namespace='urn:test'/></output></operation></binding>"
            + "<service name='S'><port name='P' binding='tns:B'>"
            + "<soap:address location='http://localhost/elsewhere'/></port></service>"
            + "<plnk:partnerLinkType name='LT'><plnk:role name='server'>"
            + "<plnk:portType name='tns:PT'/></plnk:role></plnk:partnerLinkType>"
            + "</definitions>";

    private static Container container;

    private static WebServer web;

    private static String withEjb;

    /** The partner service: answers shout with its word in capitals */
    private static HttpServer partner;

    /** The partner's port type, binding, service (at the given address) and partner link type */
    private static String partner(String address) {
        return "<message name='word'><part name='word' type='xsd:string'/></message>"
                + "<message name='shout'><part name='shout' type='xsd:string'/></message>"
                + "<portType name='PartnerPT'><operation name='shout'>"
                + "<input message='tns:word'/><output message='tns:shout'/></operation></portType>"
                + "<binding name='PB' type='tns:PartnerPT'><soap:binding style='rpc'"
                + " transport='http://schemas.xmlsoap.org/soap/http'/><operation name='shout'>"
                + "<soap:operation soapAction=''/><input><soap:body use='literal'"
                + " namespace='urn:test'/></input><output><soap:body use='literal'"
                + " namespace='urn:test'/></output></operation></binding>"
                + "<service name='PartnerService'><port name='PartnerPort' binding='tns:PB'>"
                + "<soap:address location='" + address + "'/></port></service>"
                + "<plnk:partnerLinkType name='PLT'><plnk:role name='provider'>"
                + "<plnk:portType name='tns:PartnerPT'/></plnk:role></plnk:partnerLinkType>";
    }

    @BeforeClass
    public static void start() throws Exception {
        File processDir = Files.createTempDirectory("processes").toFile();
        System.setProperty(BPELEngine.PROCESS_DIR, processDir.getPath());
        // as in EngineRunTest: the instance data stays in the engine's in-memory stores
        withEjb = System.setProperty(BPELEngine.WITH_EJB, "false");
        container = Container.start("jdbc:h2:mem:endpoint;DB_CLOSE_DELAY=-1", 0,
                ProcessEndpointTest.class.getClassLoader());
        web = new WebServer(0, "org.apache.axis.transport.http.AxisServlet", "engine-soap", null);
        web.start();
        System.setProperty(ProcessEndpoint.ADDRESS, "http://127.0.0.1:" + web.getPort()
                + "/services/");
        File dir = new File(processDir, "Greeter");
        dir.mkdirs();
        Files.write(new File(dir, "Greeter.wsdl").toPath(), WSDL.getBytes("UTF-8"));
        Files.write(new File(dir, "Greeter.bpel").toPath(), ("<process name='Greeter'"
                + " targetNamespace='urn:test' xmlns:tns='urn:test'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/></partnerLinks>"
                + "<variables><variable name='in' messageType='tns:msg'/>"
                + "<variable name='out' messageType='tns:msg'/></variables><sequence>"
                + "<receive partnerLink='client' portType='tns:PT' operation='hello'"
                + " variable='in' createInstance='yes'/>"
                + "<switch><case condition=\"bpws:getVariableData('in','n') &lt; 0\">"
                + "<throw faultName='tns:negative'/></case></switch>"
                + "<assign><copy><from expression=\"concat('Hello ',"
                + " bpws:getVariableData('in','text'))\"/><to variable='out' part='text'/>"
                + "</copy><copy><from variable='in' part='n'/><to variable='out' part='n'/>"
                + "</copy></assign><reply partnerLink='client' portType='tns:PT'"
                + " operation='hello' variable='out'/></sequence></process>")
                .getBytes("UTF-8"));
        ProcessEndpoint.publish("Greeter");

        partner = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        partner.createContext("/partner", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8);
            String word = request.replaceAll("(?s).*<word[^>]*>(.*)</word>.*", "$1");
            byte[] body = ("<soapenv:Envelope xmlns:soapenv="
                    + "'http://schemas.xmlsoap.org/soap/envelope/'><soapenv:Body>"
                    + "<ns:shoutResponse xmlns:ns='urn:test'><shout>" + word.toUpperCase()
                    + "</shout></ns:shoutResponse></soapenv:Body></soapenv:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        partner.start();
        dir = new File(processDir, "Shouter");
        dir.mkdirs();
        Files.write(new File(dir, "Shouter.wsdl").toPath(), WSDL.replace("</definitions>",
                partner("http://127.0.0.1:" + partner.getAddress().getPort() + "/partner")
                + "</definitions>").getBytes("UTF-8"));
        Files.write(new File(dir, "Shouter.bpel").toPath(), ("<process name='Shouter'"
                + " targetNamespace='urn:test' xmlns:tns='urn:test'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/><partnerLink name='partner' partnerLinkType='tns:PLT'"
                + " partnerRole='provider'/></partnerLinks>"
                + "<variables><variable name='in' messageType='tns:msg'/>"
                + "<variable name='out' messageType='tns:msg'/>"
                + "<variable name='word' messageType='tns:word'/>"
                + "<variable name='shout' messageType='tns:shout'/></variables><sequence>"
                + "<receive partnerLink='client' portType='tns:PT' operation='hello'"
                + " variable='in' createInstance='yes'/>"
                + "<assign><copy><from variable='in' part='text'/><to variable='word'"
                + " part='word'/></copy></assign><invoke partnerLink='partner'"
                + " portType='tns:PartnerPT' operation='shout' inputVariable='word'"
                + " outputVariable='shout'/>"
                + "<assign><copy><from variable='shout' part='shout'/><to variable='out'"
                + " part='text'/></copy></assign><reply partnerLink='client' portType='tns:PT'"
                + " operation='hello' variable='out'/></sequence></process>")
                .getBytes("UTF-8"));
        ProcessEndpoint.publish("Shouter");
        new BpelAdminSessionSession().compileClient("Shouter",
                new File(dir, "client/src").getPath(), "",
                new File(dir, "client/classes").getPath(), null);

        // Asker's definition imports Greeter's, whose port is at Greeter's endpoint
        File files = Files.createTempDirectory("asker").toFile();
        Files.write(new File(files, "Asker.wsdl").toPath(), WSDL
                .replaceFirst("<message.*?</message>",
                        "<import namespace='urn:test' location='Greeter.wsdl'/>")
                .replace("tns='urn:test'", "tns='urn:asker' xmlns:g='urn:test'")
                .replace("targetNamespace='urn:test'", "targetNamespace='urn:asker'")
                .replace("tns:msg", "g:msg").replace("port name='P'", "port name='AP'")
                .replace("</definitions>", "<plnk:partnerLinkType"
                        + " name='GLT'><plnk:role name='server'><plnk:portType name='g:PT'/>"
                        + "</plnk:role></plnk:partnerLinkType></definitions>").getBytes("UTF-8"));
        Files.write(new File(files, "Asker.bpel").toPath(), ("<process name='Asker'"
                + " targetNamespace='urn:asker' xmlns:tns='urn:asker' xmlns:g='urn:test'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/><partnerLink name='greeter' partnerLinkType='tns:GLT'"
                + " partnerRole='server'/></partnerLinks>"
                + "<variables><variable name='in' messageType='g:msg'/>"
                + "<variable name='out' messageType='g:msg'/></variables><sequence>"
                + "<receive partnerLink='client' portType='tns:PT' operation='hello'"
                + " variable='in' createInstance='yes'/><invoke partnerLink='greeter'"
                + " portType='g:PT' operation='hello' inputVariable='in' outputVariable='out'/>"
                + "<reply partnerLink='client' portType='tns:PT' operation='hello'"
                + " variable='out'/></sequence></process>").getBytes("UTF-8"));
        new BpelAdminSessionSession().deployProcess("Asker",
                new File(files, "Asker.bpel").getPath(), new File(files, "Asker.wsdl").getPath(),
                new String[] {Explorer.getWsdlPath("Greeter")}, null, false);
    }

    @AfterClass
    public static void stop() throws Exception {
        partner.stop(0);
        ClassLoaderMap.removeCL("Shouter");
        ClassLoaderMap.removeCL("Asker");
        web.stop();
        container.stop();
        if (withEjb == null) {
            System.clearProperty(BPELEngine.WITH_EJB);
        } else {
            System.setProperty(BPELEngine.WITH_EJB, withEjb);
        }
        System.clearProperty(BPELEngine.PROCESS_DIR);
        System.clearProperty(ProcessEndpoint.ADDRESS);
    }

    /** Posts an rpc request of hello to the process's endpoint; returns {status, body} */
    private static Object[] hello(String n, String text) throws Exception {
        return hello("Greeter", n, text);
    }

    private static Object[] hello(String process, String n, String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ProcessEndpoint.getAddress(process))
                .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        c.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'>"
                    + "<soapenv:Body><ns:hello xmlns:ns='urn:test'><n>" + n + "</n><text>" + text
                    + "</text></ns:hello></soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
        }
        int status = c.getResponseCode();
        InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        return new Object[] {Integer.valueOf(status), body.toString("UTF-8")};
    }

    @Test
    public void theDeployedDefinitionNamesTheEndpoint() throws Exception {
        assertTrue(new String(Files.readAllBytes(new File(Explorer.getWsdlPath("Greeter"))
                .toPath()), "UTF-8").contains("location=\"" + ProcessEndpoint.getAddress("Greeter")
                + "\""));
    }

    @Test
    public void aRequestGetsTheProcessReply() throws Exception {
        Object[] r = hello("1", "World");
        assertEquals(r[1].toString(), 200, r[0]);
        assertTrue(r[1].toString(), r[1].toString().contains("<text>Hello World</text>"));
    }

    @Test
    public void anInvokeOfAPartnerServiceGetsItsAnswer() throws Exception {
        Object[] r = hello("Shouter", "1", "quiet");
        assertEquals(r[1].toString(), 200, r[0]);
        assertTrue(r[1].toString(), r[1].toString().contains("<text>QUIET</text>"));
    }

    @Test
    public void anInvokeOfAProcessWhoseDefinitionIsImportedGetsItsReply() throws Exception {
        Object[] r = hello("Asker", "1", "World");
        assertEquals(r[1].toString(), 200, r[0]);
        assertTrue(r[1].toString(), r[1].toString().contains("<text>Hello World</text>"));
    }

    @Test
    public void aFaultReplyIsASoapFault() throws Exception {
        Object[] r = hello("-1", "World");
        assertEquals(500, r[0]);
        assertTrue(r[1].toString(), r[1].toString().contains("negative</faultcode>"));
    }

    @Test
    public void anOperationTheProcessDoesNotReceiveIsAClientFault() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ProcessEndpoint.getAddress("Greeter"))
                .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        c.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'>"
                    + "<soapenv:Body><ns:bye xmlns:ns='urn:test'/></soapenv:Body>"
                    + "</soapenv:Envelope>").getBytes("UTF-8"));
        }
        assertEquals(500, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        c.getErrorStream().transferTo(body);
        assertTrue(body.toString("UTF-8"), body.toString("UTF-8").contains("no operation bye"));
    }
}
