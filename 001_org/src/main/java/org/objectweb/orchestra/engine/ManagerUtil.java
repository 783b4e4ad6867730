package org.objectweb.orchestra.engine;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Looks up the local home of the Manager session bean, as CSBeanUtil does for the CSBean.
 */
public class ManagerUtil
{
    /**
     * A null environment uses the default JNDI settings. The context is closed in finally, even
     * when the lookup throws.
     */
    private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException
    {
        InitialContext context = new InitialContext(environment);
        try {
            Object ref = context.lookup(jndiName);
            // Only remote interfaces are narrowed; a local home is returned as looked up.
            if (java.rmi.Remote.class.isAssignableFrom(narrowTo)) {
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
     * Looks the local home up under its JNDI_NAME in the default environment.
     */
    public static ManagerHomeLocal getLocalHome()
    throws javax.naming.NamingException
    {
        // The cast holds only if a local home is bound under that name.
        return (ManagerHomeLocal)lookupHome(null, ManagerHomeLocal.JNDI_NAME,
            ManagerHomeLocal.class);
    }
}
