package org.objectweb.orchestra.bindingframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.SimpleTargetedChain;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.configuration.EngineConfigurationFactoryFinder;
import org.apache.axis.configuration.SimpleProvider;
import org.objectweb.orchestra.bindingframework.transport.bsoa.BSOASender;
import org.objectweb.orchestra.bindingframework.transport.bsoa.BSOATransport;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.util.BPELTrace;

/**
 * Calls one operation of a partner service over SOAP, through the process's generated Axis
 * client (service locator, port, operation), and hands the answer or the fault to the
 * ServiceListener.
 */
public class BCSoapWork implements BCBaseWork {

    static {
        // A bsoa URL (ServiceImpl makes one from the address of a configured sender) goes through
        // the BSOA transport, whose URL handler is transport.bsoa.Handler.
        Call.addTransportPackage("org.objectweb.orchestra.bindingframework.transport");
        // This static block runs once, when the class loads. It registers the bsoa protocol for
        // every Axis Call, not only for this work.
        Call.setTransportForProtocol("bsoa", BSOATransport.class);
    }

    private ClassLoader classL;

    private String partLinkName;

    private String qnamePortType;

    private String port;

    private String serviceLocatorClassName;

    private String invokeOp;

    private BPELMessage jmsgin;

    private BPELMessage jmsgout;

    private String endpoint;

    private String address;

    /**
     * Without it, the return value itself is the result that reaches sl.
     */
    private boolean outVar;

    private String processName;

    private int processId;

    private ServiceListener sl;

    /**
     * Set by release; a call not yet made is then not made.
     */
    private volatile boolean released = false;

    /**
     * @param endpoint
     *            the address to call, as ServiceImpl resolved it from address; when empty, the
     *            address the generated locator holds
     * @param outVar
     *            true when the invoke has an output variable: jmsgout then gets the answer
     */
    public BCSoapWork(ClassLoader classL, String partLinkName,
            String qnamePortType, String port, String serviceLocatorClassName,
            String invokeOp, BPELMessage jmsgin, BPELMessage jmsgout,
            String endpoint, String address, boolean outVar,
            String processName, int processId, ServiceListener sl) {
        this.classL = classL;
        this.partLinkName = partLinkName;
        this.qnamePortType = qnamePortType;
        this.port = port;
        this.serviceLocatorClassName = serviceLocatorClassName;
        this.invokeOp = invokeOp;
        this.jmsgin = jmsgin;
        this.jmsgout = jmsgout;
        this.endpoint = endpoint;
        this.address = address;
        this.outVar = outVar;
        this.processName = processName;
        this.processId = processId;
        this.sl = sl;
    }

    /**
     * Takes effect only before the operation is invoked. A released work still reports, through
     * sl.faultOccurred.
     */
    public void release() {
        released = true;
    }

    /**
     * Makes the call. The answer reaches sl.responseReceived, with jmsgout (filled when outVar)
     * as the result, or the return value when there is no output variable; any failure, a SOAP
     * fault of the partner included, reaches sl.faultOccurred as a ServiceException whose cause
     * is the failure.
     */
    public void run() {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("BCSoapWork.run, process = " + processName + "/"
                    + processId + "   partnerLink = " + partLinkName
                    + "   portType = " + qnamePortType + "   port = " + port
                    + "   operation = " + invokeOp + "   endpoint = "
                    + endpoint + "   address = " + address);
        }
        Thread thread = Thread.currentThread();
        // Saved so the finally block can put it back, because the thread that runs this work may
        // run others afterward.
        ClassLoader oldLoader = thread.getContextClassLoader();
        // The generated client's types, and the class a bsoa URL names, are the process's.
        thread.setContextClassLoader(classL);
        try {
            Object portInstance = getPortInstance();
            Method operation = findOperation(portInstance.getClass());
            Object[] params = BFUtil.getInputValues(jmsgin, jmsgout, operation,
                    processName).toArray();
            // Checked once, after the port is built and the inputs are read. A release after this
            // check does not stop the call.
            if (released) {
                throw new ServiceException("Call of " + invokeOp
                        + " released before it was made");
            }
            // An exception thrown by the operation, a SOAP fault of the partner included, arrives
            // wrapped in InvocationTargetException. The catch below unwraps it.
            Object result = operation.invoke(portInstance, params);

            ServiceData sd = new ServiceData();
            sd.processId = processId;
            sd.result = result;
            // Output parameters are read only from an Axis Stub whose Call exists. Otherwise
            // outputMap is left as ServiceData has it.
            if (portInstance instanceof Stub
                    && ((Stub) portInstance)._getCall() != null) {
                sd.outputMap = ((Stub) portInstance)._getCall()
                        .getOutputParams();
            }
            // When there is no output variable, the raw return value stays the result.
            if (outVar && jmsgout != null) {
                fillOutput(sd.outputMap, result);
                sd.result = jmsgout;
            }
            // This call is inside the try, so a throw from responseReceived lands in the catch and
            // sl then also gets faultOccurred.
            sl.responseReceived(new ServiceEvent(this, sd, null));
        } catch (Throwable th) {
            // Catching Throwable means every failure, errors included, reaches sl, and nothing
            // escapes run.
            if (th instanceof InvocationTargetException) {
                th = ((InvocationTargetException) th).getTargetException();
            }
            if (BPELTrace.isBFDebugEnabled()) {
                BPELTrace.traceBF("BCSoapWork.run, " + invokeOp + " failed: " + th);
            }
            // A ServiceException, such as a release or a missing operation, passes as it is.
            // Anything else is wrapped, with the failure as its cause.
            ServiceException se = (th instanceof ServiceException) ? (ServiceException) th
                    : new ServiceException("Call of operation " + invokeOp
                            + " at " + endpoint + " failed: " + th, th);
            // The fault event carries only the process id, with no result.
            ServiceData sd = new ServiceData();
            sd.processId = processId;
            sl.faultOccurred(new ServiceEvent(this, sd, se));
        } finally {
            thread.setContextClassLoader(oldLoader);
        }
    }

    /**
     * Builds the generated port for the endpoint. The locator gets Axis's client configuration
     * with the bsoa transport added.
     */
    private Object getPortInstance() throws Exception {
        // Loaded and initialised through the process's class loader, not through this class's
        // loader.
        Class locatorClass = Class.forName(serviceLocatorClassName, true, classL);
        SimpleProvider config = new SimpleProvider(EngineConfigurationFactoryFinder
                .newFactory().getClientEngineConfig());
        // Adds the bsoa sender to Axis's client configuration, so a bsoa endpoint finds its
        // transport.
        config.deployTransport("bsoa", new SimpleTargetedChain(new BSOASender()));
        // The generated locator must have a public constructor that takes an EngineConfiguration.
        Object locator = locatorClass.getConstructor(
                new Class[] { EngineConfiguration.class }).newInstance(
                new Object[] { config });
        // An empty endpoint calls the getter with no arguments, which uses the locator's own
        // address. For example, port "Foo" calls getFoo().
        if (endpoint == null || endpoint.length() == 0) {
            return locatorClass.getMethod("get" + port, (Class[]) null).invoke(
                    locator, (Object[]) null);
        }
        // A malformed endpoint throws here and reaches sl as a fault.
        return locatorClass.getMethod("get" + port, new Class[] { URL.class })
                .invoke(locator, new Object[] { new URL(endpoint) });
    }

    private Method findOperation(Class portClass) throws ServiceException {
        Method[] methods = portClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            // The first public method with this name is taken, whatever its parameters.
            if (methods[i].getName().equals(invokeOp)) {
                return methods[i];
            }
        }
        // A ServiceException, so run passes it to sl unwrapped.
        throw new ServiceException("No operation " + invokeOp + " in "
                + portClass.getName());
    }

    /**
     * Sets each part of jmsgout from the output parameter named as its element, or else as the
     * part; a part no output parameter names gets the operation's return value.
     */
    private void fillOutput(Map outputParams, Object result) {
        PartStructure[] parts = jmsgout.getStructure().getParts();
        for (int k = 0; k < parts.length; k++) {
            // The element name is used first. The part name is used only when the part has no
            // element.
            String key = (parts[k].getElement() != null) ? parts[k].getElement()
                    : parts[k].getName();
            boolean found = false;
            if (outputParams != null) {
                // Keys are compared by their string form, and the first match ends the search.
                for (Iterator it = outputParams.entrySet().iterator(); it.hasNext() && !found;) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getKey().toString().equals(key)) {
                        jmsgout.setPart(parts[k].getName(), entry.getValue());
                        found = true;
                    }
                }
            }
            // A part that no output parameter names takes the whole return value, so several such
            // parts all get the same value. A null result leaves the part as it was.
            if (!found && result != null) {
                jmsgout.setPart(parts[k].getName(), result);
            }
        }
    }
}
