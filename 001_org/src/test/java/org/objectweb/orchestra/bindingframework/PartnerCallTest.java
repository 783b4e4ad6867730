package org.objectweb.orchestra.bindingframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.orchestra.bindingframework.partner.CalcComponent;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Calls of a partner service through ServiceImpl.invoke, as the engine makes them: over SOAP to a
 * partner that the test serves on 127.0.0.1, and through the bsoa transport to a local class.
 */
public class PartnerCallTest {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    private static final String CFG_REREAD = "org.objectweb.orchestra.bindingframework.cfgReread";

    private HttpServer server;

    private String partnerUrl;

    private Listener listener = new Listener();

    @Before
    public void startPartner() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/calc", new HttpHandler() {
            public void handle(HttpExchange ex) {
                try {
                    InputStream in = ex.getRequestBody();
                    String answer = CalcComponent.answer(new String(in.readAllBytes(), "UTF-8"));
                    byte[] body = answer.getBytes("UTF-8");
                    ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
                    ex.sendResponseHeaders(answer.contains("<soapenv:Fault>") ? 500 : 200, body.length);
                    OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                } catch (Exception e) {
                    ex.close();
                }
            }
        });
        server.start();
        partnerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/calc";
        // the configuration is read on each call, so that each test may give its own
        System.setProperty(CFG_REREAD, "true");
    }

    @After
    public void stopPartner() {
        server.stop(0);
        System.clearProperty(CFG_REREAD);
    }

    @Test
    public void answerOfThePartnerReachesTheListener() throws Exception {
        BPELMessage out = outMessage();
        assertTrue(invoke(partnerUrl, inMessage(84, 2), out));

        assertEquals(Collections.singletonList("response"), listener.kinds);
        ServiceData sd = listener.events.get(0).getServiceData();
        assertSame(out, sd.getResult());
        assertEquals(Integer.valueOf(42), out.getPart("quotient"));
        assertEquals(7, sd.getProcessId());
        assertNull(listener.events.get(0).getException());
    }

    @Test
    public void soapFaultOfThePartnerReachesTheListenerAsAFault() throws Exception {
        BPELMessage out = outMessage();
        invoke(partnerUrl, inMessage(84, 0), out);

        assertEquals(Collections.singletonList("fault"), listener.kinds);
        ServiceException se = listener.events.get(0).getException();
        assertTrue(se.getCause() instanceof AxisFault);
        assertEquals("Division by zero", ((AxisFault) se.getCause()).getFaultString());
        assertNull(out.getPart("quotient"));
    }

    @Test
    public void configuredEndpointReplacesTheAddress() throws Exception {
        BPELMessage out = outMessage();
        withConfig("<endpoints><endpoint id=\"calc\" href=\"http://calc.example/calc\" altref=\""
                + partnerUrl + "\"/></endpoints>", "http://calc.example/calc", out);

        assertEquals(Collections.singletonList("response"), listener.kinds);
        assertEquals(Integer.valueOf(42), out.getPart("quotient"));
    }

    @Test
    public void senderAddressIsAnsweredByALocalClassThroughTheBsoaTransport() throws Exception {
        server.stop(0); // the local class answers, not the partner
        BPELMessage out = outMessage();
        withConfig("<senders><sender id=\"calc\" class=\"" + CalcComponent.class.getName()
                + "\"/></senders>", "http://calc/divide", out);

        assertEquals(Collections.singletonList("response"), listener.kinds);
        assertEquals(Integer.valueOf(42), out.getPart("quotient"));
    }

    /**
     * Calls address with the given BFConfig.xml content, which the context class loader serves.
     */
    private void withConfig(String entries, String address, BPELMessage out) throws Exception {
        final byte[] config = ("<BFConfig>" + entries + "</BFConfig>").getBytes("UTF-8");
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        thread.setContextClassLoader(new ClassLoader(old) {
            public InputStream getResourceAsStream(String name) {
                return "BFConfig.xml".equals(name) ? new ByteArrayInputStream(config)
                        : super.getResourceAsStream(name);
            }
        });
        try {
            invoke(address, inMessage(84, 2), out);
        } finally {
            thread.setContextClassLoader(old);
        }
    }

    private boolean invoke(String address, BPELMessage in, BPELMessage out) throws Exception {
        return ServiceImpl.invoke(getClass().getClassLoader(), "calculator",
                "{urn:calc}CalculatorPortType", "CalculatorPort",
                "org.objectweb.orchestra.bindingframework.partner.CalculatorLocator", "divide",
                in, out, address, true, "calcProcess", 7, listener);
    }

    private static BPELMessage inMessage(int dividend, int divisor) {
        BPELMessage in = new BPELMessage(new MessageStructure(new QName("urn:calc",
                "divideRequest"), new PartStructure[] {
                new PartStructure("dividend", new QName(XSD, "int"), null),
                new PartStructure("divisor", new QName(XSD, "int"), null) }));
        in.setPart("dividend", Integer.valueOf(dividend));
        in.setPart("divisor", Integer.valueOf(divisor));
        return in;
    }

    private static BPELMessage outMessage() {
        return new BPELMessage(new MessageStructure(new QName("urn:calc", "divideResponse"),
                new PartStructure[] { new PartStructure("quotient", new QName(XSD, "int"), null) }));
    }

    private static class Listener implements ServiceListener {
        List<String> kinds = Collections.synchronizedList(new ArrayList<String>());

        List<ServiceEvent> events = Collections.synchronizedList(new ArrayList<ServiceEvent>());

        public void faultOccurred(ServiceEvent se) {
            kinds.add("fault");
            events.add(se);
        }

        public void responseReceived(ServiceEvent se) {
            kinds.add("response");
            events.add(se);
        }

        public void replyReceived(ServiceEvent se) {
            kinds.add("reply");
            events.add(se);
        }
    }
}
