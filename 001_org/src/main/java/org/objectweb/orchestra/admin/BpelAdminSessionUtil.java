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
    private static Class remoteClass;

    private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException
    {
        InitialContext context = new InitialContext(environment);
        try {
            Object ref = context.lookup(jndiName);
            remoteClass = (remoteClass == null) ? (remoteClass = classForName("java.rmi.Remote")) : remoteClass;
            // Only remote interfaces are narrowed; a local home is returned as looked up.
            if (remoteClass.isAssignableFrom(narrowTo)) {
                return PortableRemoteObject.narrow(ref, narrowTo);
            } else {
                return ref;
            }
        }
        finally {
            context.close();
        }
    }

    private static Class homeClass;

    /**
     * Looks the remote home up under its JNDI_NAME in the default environment.
     */
    public static BpelAdminSessionHome getHome()
    throws javax.naming.NamingException
    {
        return (BpelAdminSessionHome)lookupHome(null, BpelAdminSessionHome.JNDI_NAME,
            (homeClass == null) ? (homeClass = classForName("org.objectweb.orchestra.admin.BpelAdminSessionHome")) : homeClass);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
