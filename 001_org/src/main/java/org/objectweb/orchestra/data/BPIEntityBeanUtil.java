package org.objectweb.orchestra.data;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Looks up the local home of the BPIEntityBean (process instances), as CSBeanUtil does for the CSBean.
 */
public class BPIEntityBeanUtil
{
    /**
     * A null environment gives the default initial context.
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
            // The context is closed in every case, including a failed lookup.
            context.close();
        }
    }

    /**
     * Looks the local home up under its JNDI_NAME in the default environment.
     */
    public static BPIEntityHomeLocal getLocalHome()
    throws javax.naming.NamingException
    {
        return (BPIEntityHomeLocal)lookupHome(null, BPIEntityHomeLocal.JNDI_NAME,
            BPIEntityHomeLocal.class);
    }
}
