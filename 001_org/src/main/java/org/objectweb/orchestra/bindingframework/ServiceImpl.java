package org.objectweb.orchestra.bindingframework;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;
import javax.resource.spi.work.WorkManager;

import org.objectweb.orchestra.bindingframework.configuration.BFConfigInfo;
import org.objectweb.orchestra.bindingframework.configuration.BFConfigSaxHandler;
import org.objectweb.orchestra.bindingframework.configuration.BFEndpoint;
import org.objectweb.orchestra.bindingframework.configuration.BFSender;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.ManagerHomeLocal;
import org.objectweb.orchestra.engine.ManagerLocal;
import org.objectweb.orchestra.engine.ManagerUtil;
import org.objectweb.orchestra.exception.BPELBindingFrameworkException;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.util.BPELTrace;

/**
 * ServiceImpl implements calls to partner applications through the binding
 * framework work manager.
 * 
 */
public class ServiceImpl {

    /**
     * Parsed lazily on first invoke and shared by all callers.
     */
    private static BFConfigInfo bfConfig = null;

    /** Binding Framework work manger */
    private static WorkManager bfWrkMgr = null;

    public static void restart(ServiceListener sl) {

    }

    /**
     * Invoke a partner service.
     * 
     * @param classL
     *            Class loader
     * @param partLinkName
     *            Partner Link Name
     * @param qnamePortType
     *            Port Type
     * @param port
     *            Port name
     * @param serviceLocatorClassName
     *            Locator class name
     * @param invokeOp
     *            The invoke operation
     * @param jmsgin
     *            BPEL message in
     * @param jmsgout
     *            BPEL message out
     * @param address
     *            The address data
     * @param outVar
     *            Output variable flag
     * @param processName
     *            The process name
     * @param processId
     *            The process identifier
     * @param sl
     *            The service listener
     */
    public static boolean invoke(ClassLoader classL, String partLinkName,
            String qnamePortType, String port, String serviceLocatorClassName,
            String invokeOp, BPELMessage jmsgin, BPELMessage jmsgout,
            String address, boolean outVar, String processName, int processId,
            ServiceListener sl) throws BPELBindingFrameworkException {

        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("BF ServiceImpl invoke, " + "classL = " + classL
                    + "   partnerLink = " + partLinkName
                    + "   qnamePortType = " + qnamePortType
                    + "   invokdeOp = " + invokeOp
                    + "   jmsgin = " + jmsgin
                    + "  jmsgout = " + jmsgout
                    + "   port = " + port
                    + ", serviceLocatorClassName = " + serviceLocatorClassName
                    + "   address = " + address + "   sl = " + sl);
        }
        // Created on first invoke with 1 worker kept idle and a 60 s idle timeout. Execution
        // timeout 0 means running work is never released.
        if (bfWrkMgr == null) {
            bfWrkMgr = new BFWorkManager(null, 1, 80, 60, 0);
        }
        // Parsed once, or again on every call while the system property is "true" in any case.
        if (null == bfConfig
                || Boolean
                        .getBoolean("org.objectweb.orchestra.bindingframework.cfgReread")) {
            BFConfigSaxHandler bfs = new BFConfigSaxHandler();
            bfConfig = bfs.parse("BFConfig.xml");
        }
        // Needs bfConfig loaded above, since the endpoint lookup reads it.
        String endpoint = getEndpointURL(partLinkName, qnamePortType, invokeOp,
                address);

        BCBaseWork sw = new BCSoapWork(classL, partLinkName, qnamePortType,
                port, serviceLocatorClassName, invokeOp, jmsgin, jmsgout,
                endpoint, address, outVar, processName, processId, sl);
        try {
            // Blocks until the SOAP work has run. Returns true only then; every failure becomes a
            // BPELBindingFrameworkException.
            bfWrkMgr.doWork(sw);
            return true;
        } catch (Exception ex) {
            throw new BPELBindingFrameworkException(
                    "ServiceImpl.invoke, ex caught : ", ex);
        }
    }

    /**
     * <br>
     * Method used to call one BPEL process from another one.
     * 
     * @param process
     *            receiving process name
     * @param refPartner
     *            receiving process partnerlink name
     * @param portType
     *            operation portType
     * @param operation
     *            receiving process operation
     * @param jmsg
     *            process data
     * @param targetNamespace
     *            process namespace
     * @param oneWay
     *            true if one way call, false otherwise
     * @throws BPELBindingFrameworkException
     */
    public void callProcess(String process, String refPartner,
            String portType, String operation, BPELMessage jmsg,
            String targetNamespace, boolean oneWay)
            throws BPELBindingFrameworkException {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("BF ServiceImpl.callProcess, " + "process = "
                    + process + "   refPartner = " + refPartner
                    + "   portType = " + portType
                    + "   operation = " + operation
                    + "   jmsg = " + jmsg
                    + "  targetNamespace = " + targetNamespace
                    + "   oneWay = " + oneWay);
        }

        try {
            ManagerHomeLocal mhl = ManagerUtil.getLocalHome();
            // A new local manager bean is created for each call and removed after invoke.
            ManagerLocal ml = mhl.create();
            ml.invoke(process, refPartner, portType, operation, jmsg,
                    targetNamespace, oneWay);
            ml.remove();
        } catch (NamingException e) {
            throw new BPELBindingFrameworkException(
                    "NamingException BF callProcess : ", e);
        } catch (CreateException e) {
            throw new BPELBindingFrameworkException(
                    "CreateException BF callProcess : ", e);
        } catch (BPELEngineException e) {
            throw new BPELBindingFrameworkException(
                    "BPELEngineException BF callProcess :", e);
        } catch (RemoveException e) {
            throw new BPELBindingFrameworkException(
                    "RemoveException BF callProcess :", e);
        }
    }

    private static String getEndpointURL(String partLink, String qnamePortType,
            String invokeOp, String endpoint) {
        String url = endpoint;

        // 1. Replace with the configured alternate endpoint, if any
        url = getEndpointURL(url);

        // 2. Based on protocol, set the invocation framework/class string
        int begIdx = url.indexOf("://");
        // An address without "://" is returned with only step 1 applied.
        if (begIdx >= 0) {
            String subUrl = url.substring(begIdx + 3);
            int protIdx = subUrl.indexOf('/');
            String protocol = "";
            String params = "";
            if (protIdx < 0) {
                protocol = subUrl.toLowerCase();
            } else {
                protocol = subUrl.substring(0, protIdx).toLowerCase();
                params = subUrl.substring(protIdx + 1);
            }
            if (BPELTrace.isBFDebugEnabled()) {
                bfConfig.printTables("Invoke");
            }
            String clsName = "";
            BFSender bfh = bfConfig.getSenderClass(protocol);
            if (bfh != null) {
                clsName = bfh.getClassStr();
            }
            // No sender or an empty class string leaves the URL as step 1 left it.
            if (clsName != null && clsName.length() > 0) {
                url = "bsoa://" + clsName + "/" + params;
            }
        }
        return url;
    }

    /**
     * Returns the configured alternate reference for url, or url itself when none is configured.
     */
    private static String getEndpointURL(String url) {
        String ret = url;
        BFEndpoint bfe = bfConfig.getEndpointURL(url);
        if (bfe != null) {
            ret = bfe.getAltref();
        }
        return ret;
    }
}
