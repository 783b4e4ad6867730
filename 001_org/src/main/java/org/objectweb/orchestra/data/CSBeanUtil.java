package org.objectweb.orchestra.data;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class CSBeanUtil
{
    private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException
    {
        // A new context is built per lookup from the given environment; a null environment uses
        // the default JNDI settings, and the context is always closed in the finally block.
        InitialContext context = new InitialContext(environment);
        try {
            Object ref = context.lookup(jndiName);
            // Only remote interfaces go through PortableRemoteObject.narrow; a local home such as
            // CSHomeLocal is returned as the plain lookup result.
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


    /*
     * Obtain the local home interface for the CSBean and then
     * return it. The local home can be used to create local
     * instances of the CSBean.
     */
    /**
     * Looks the home up under JNDI_NAME on every call, so each caller pays for a fresh
     * InitialContext; a failed lookup surfaces as NamingException.
     */
    public static CSHomeLocal getLocalHome()
    throws javax.naming.NamingException
    {
        return (CSHomeLocal)lookupHome(null, CSHomeLocal.JNDI_NAME,
            CSHomeLocal.class);
    }
}
