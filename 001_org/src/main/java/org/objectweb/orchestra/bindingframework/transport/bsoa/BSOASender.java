/*
 * Carries a SOAP request to an in-process component instead of a network endpoint. invoke reads
 * the target URL from the message context and splits it into a class name and an optional
 * parameter string. It then instantiates that class and passes it the serialized request envelope
 * plus the parameters. The component's returned string, or a SOAP Client fault built from any
 * exception, is parsed into the response message set on the same context. getEnvelopeString does
 * the serialization both for the component call and for the debug logging done by printEnvelope.
 */
package org.objectweb.orchestra.bindingframework.transport.bsoa;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.components.logger.LogFactory;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.utils.Messages;
import org.apache.axis.utils.XMLUtils;
import org.apache.commons.logging.Log;
import org.objectweb.orchestra.bindingframework.BFBindingComponent;

public class  BSOASender extends BasicHandler {
    protected static Log log =
        LogFactory.getLog(BSOASender.class.getName());

    /**
     * Invoke this "service" - this is the primary method of the interface
     * Invoke a BindingFramework Binding Component
     */
    public void invoke(MessageContext msgContext) throws AxisFault {
        String url = msgContext.getStrProp (msgContext.TRANS_URL);
        if (log.isDebugEnabled()) {
            log.debug("Enter: BSOASender::invoke");
            log.debug("BSOASender URL is " + url);
            printEnvelope("Request",msgContext,
                      msgContext.getRequestMessage().getSOAPEnvelope());
        }
        // skip the protocol prefix; the rest is "className[/params]"
        url = url.substring(7);
        String className = "";
        String bcParams = "";
        // Only the first slash splits the URL: a remainder "pkg.Comp/a=1/b" gives className
        // "pkg.Comp" and bcParams "a=1/b". Without a slash the whole remainder is the class name
        // and bcParams stays empty.
        int termIdx = url.indexOf('/');
        if (termIdx < 0) className = url;
        else {
            className = url.substring (0,termIdx);
            bcParams = url.substring (termIdx+1);
        }

        String responseString = null;
        Message responseMsg = null;
        try {
            ClassLoader curLoader = Thread.currentThread().getContextClassLoader();
            if (log.isDebugEnabled()) {
                log.debug("BSOASender:invoke clsName is " + className +
                            " params = " + bcParams);
                log.debug("BSOASender:invoke curLoader is " + curLoader);
            }
            // The class is loaded and initialized through the thread's context class loader, so
            // component classes visible to the running deployment can be resolved.
            Class cl = Class.forName(className, true, curLoader);
            // The component needs a public no-argument constructor; otherwise the reflection
            // exception falls into the catch below and becomes a fault response.
            Constructor constr = cl.getConstructor( (Class[]) null);
            Object comp = constr.newInstance( (Object[]) null);

            SOAPEnvelope soapEnv =
                msgContext.getRequestMessage().getSOAPEnvelope();
            String reqString = getEnvelopeString(msgContext, soapEnv);
            if (log.isDebugEnabled())
               log.debug("BSOASender:invoke " + className +
                         " call to invoke w/reqStr " + reqString +
                         " and params " + bcParams);
            // Components implementing BFBindingComponent are called directly. Any other class only
            // needs a public invoke(String, String), found reflectively; its result is cast to
            // String, so a different return type also ends up as a fault.
            if (comp instanceof BFBindingComponent) {
               BFBindingComponent bfBc = (BFBindingComponent) comp;
               responseString = bfBc.invoke(reqString,bcParams);
            } else {
              Method met = cl.getMethod( "invoke", new Class[] {
                                  String.class,
                                  String.class
                                   });
              Object resultObj = met.invoke(comp, new Object[]{reqString,
                                                        bcParams});
              responseString = (String) resultObj;
            }
            if (log.isDebugEnabled())
                log.debug("BSOASender:invoke soap returned " +responseString);

        } catch (Exception e) {
               // Any failure, from class loading through the component call, is reported as a
               // Client fault envelope. The exception text is XML-escaped so it cannot break the
               // fault markup.
               StringBuffer sb = new StringBuffer();
               sb.append(
               "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
               "<soapenv:Envelope xmlns:soapenv="+
               "\"http://schemas.xmlsoap.org/soap/envelope/\"\n"+
               "                  xmlns:soapenc="+
               "\"http://schemas.xmlsoap.org/soap/encoding/\"\n"+
               "                  xmlns:xsi="+
               "\"http://www.w3.org/2001/XMLSchema-instance\"\n" +
               "                  xmlns:xsd="+
               "\"http://www.w3.org/2001/XMLSchema\">\n" +
               "<soapenv:Body>\n");
               sb.append(
               "<soapenv:Fault>\n"+
               "<faultcode>soapenv:Client</faultcode>\n"+
               "<faultstring>"+XMLUtils.xmlEncodeString(e.toString())+"</faultstring>\n"+
               "</soapenv:Fault>\n");
               sb.append("</soapenv:Body>\n");
               sb.append("</soapenv:Envelope>\n");
               responseString = sb.toString();
        } finally {
            // The finally block builds the response on both the success and fault paths. The
            // string is encoded as UTF-8, matching the encoding declared in the fault envelope's
            // XML header.
            InputStream bais = new ByteArrayInputStream(responseString.getBytes(StandardCharsets.UTF_8));
            responseMsg = new org.apache.axis.Message(bais, false);

            responseMsg.setMessageContext(msgContext);

            responseMsg.setMessageType(Message.RESPONSE);

            msgContext.setResponseMessage(responseMsg);

            printEnvelope("Response", msgContext, responseMsg.getSOAPEnvelope());
        }

    }
    public String toString () {
       String ret = "BSOASender";
       return ret;
    }


       /**
        * Writes the envelope through an Axis SerializationContext into a StringWriter. Any failure
        * is replaced by a plain Exception with a fixed message, so callers do not see the original
        * cause.
        */
       private String getEnvelopeString(MessageContext msgContext, SOAPEnvelope soapEnv)
    throws Exception
    {
        StringWriter writer = new StringWriter();
        try {
            SerializationContext ctx =
                        new SerializationContext(writer, msgContext);
            soapEnv.output(ctx);
            writer.close();
        }
        catch(Exception e) {
            throw new Exception("Error serializing SOAPEnvelope");
        }
        return writer.getBuffer().toString();
    }

       /**
        * Serialization errors are logged rather than thrown, so logging never interrupts invoke.
        * When serialization fails, the finally block logs the null string.
        */
       private void printEnvelope (String hdr, MessageContext msgContext,
                                SOAPEnvelope soapEnv) {
        log.debug("PrintEnvelope: " + hdr);
        String soapStr = null;
       try {
            soapStr = getEnvelopeString(msgContext, soapEnv);
        } catch (Exception e) {
            log.debug(Messages.getMessage("exceptionPrinting") + e);
        }
        finally
        {
            log.debug(soapStr);
        }
        return;
    }


}
