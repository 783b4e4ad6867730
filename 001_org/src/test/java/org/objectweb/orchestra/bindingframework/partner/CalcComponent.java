package org.objectweb.orchestra.bindingframework.partner;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.orchestra.bindingframework.BFBindingComponent;
import org.w3c.dom.Document;

/**
 * Test fixture: the tests' partner service (partner/Calculator.wsdl, operation divide), as a
 * local binding component for the bsoa transport and as the answer of the HTTP partner.
 */
public class CalcComponent implements BFBindingComponent {

    /**
     * The %s receives the whole body content, either a divideResponse or a Fault, so both answers
     * share one SOAP 1.1 envelope.
     */
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soapenv:Body>%s</soapenv:Body></soapenv:Envelope>";

    /**
     * params is ignored; the answer depends only on the request.
     */
    public String invoke(String request, String params) throws Exception {
        return answer(request);
    }

    /**
     * Answers a divide request: its quotient, or a SOAP fault for a division by zero.
     */
    public static String answer(String request) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(request.getBytes("UTF-8")));
        // The first dividend and divisor elements anywhere in the document are read. A missing
        // element gives a NullPointerException, and text that is not an integer gives a
        // NumberFormatException.
        int dividend = Integer.parseInt(doc.getElementsByTagName("dividend").item(0)
                .getTextContent().trim());
        int divisor = Integer.parseInt(doc.getElementsByTagName("divisor").item(0)
                .getTextContent().trim());
        // This check comes before the division because int division by zero would throw
        // ArithmeticException instead of producing a fault.
        if (divisor == 0) {
            return String.format(ENVELOPE, "<soapenv:Fault><faultcode>soapenv:Server</faultcode>"
                    + "<faultstring>Division by zero</faultstring></soapenv:Fault>");
        }
        // Integer division truncates toward zero: 7 and 2 give 3, and -7 and 2 give -3.
        return String.format(ENVELOPE, "<ns1:divideResponse xmlns:ns1=\"urn:calc\"><quotient>"
                + (dividend / divisor) + "</quotient></ns1:divideResponse>");
    }
}
