package org.objectweb.orchestra.admin;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Looks up the homes of the BpelAdminSession bean, as MessageBeanUtil does for the MessageBean.
 */
public class BpelAdminSessionUtil
{
    /**
     * Closed in the finally block on every path, a failed lookup included; the reference that is
     * returned is not tied to this context.
     */
    private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException
    {
        // A null environment, as getHome passes, gives the default initial context.
        InitialContext context = new InitialContext(environment);
        try {
            Object ref = context.lookup(jndiName);
            // Only remote interfaces are narrowed; a local home is returned as looked up.
            if (java.rmi.Remote.class.isAssignableFrom(narrowTo)) {
                // RMI-IIOP references need narrow; a plain cast of what lookup returns can fail.
                return PortableRemoteObject.narrow(ref, narrowTo);
            } else {
                return ref;
            }
        }
        finally {
            context.close();
        }
    }

    /**
     * Looks the remote home up under its JNDI_NAME in the default environment.
     */
    public static BpelAdminSessionHome getHome()
    throws javax.naming.NamingException
    {
        // The home is narrowed only if BpelAdminSessionHome is a java.rmi.Remote type.
        return (BpelAdminSessionHome)lookupHome(null, BpelAdminSessionHome.JNDI_NAME,
            BpelAdminSessionHome.class);
    }
}
