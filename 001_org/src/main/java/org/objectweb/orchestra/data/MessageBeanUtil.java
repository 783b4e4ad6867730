package org.objectweb.orchestra.data;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This class is a helper class for MessageBean;
 * 
 */
public class MessageBeanUtil {

    /**
     * Looks up the JNDI name and narrows the result only when narrowTo extends java.rmi.Remote.
     * The context is closed in every case, including when the lookup throws.
     */
    private static Object lookupHome(final Hashtable environment,
                                     final String jndiName,
                                     final Class narrowTo)
            throws NamingException {
        final InitialContext ic = new InitialContext(environment);
        try {
            Object objRef = ic.lookup(jndiName);
            // Local homes such as MessageHomeLocal extend EJBLocalHome, not Remote, so they skip
            // narrowing and come back exactly as the lookup returned them.
            if (java.rmi.Remote.class.isAssignableFrom(narrowTo)) {
                objRef = PortableRemoteObject.narrow(objRef, narrowTo);
            }
            return objRef;
        } finally {
            ic.close();
        }
    }

    /**
     * Obtains a reference to the MessageBean's home. The home is looked up using
     * JNDI in the default environment.
     * 
     * @return a MessageHome reference.
     */
    public static MessageHome getHome() throws NamingException {
        // A null environment makes InitialContext fall back to its default environment.
        return (MessageHome) lookupHome(null, MessageHome.JNDI_NAME,
                MessageHome.class);
    }

    /**
     * Obtains a reference to the MessageBean's home. The home is looked up using
     * JNDI in the given environment.
     * 
     * @return a MessageHome reference.
     */
    public static MessageHome getHome(final Hashtable environment)
            throws NamingException {
        return (MessageHome) lookupHome(environment, MessageHome.JNDI_NAME,
                MessageHome.class);
    }

    /**
     * Obtains a reference to the MessageBean's local home. The home is looked up
     * using JNDI in the default environment.
     * 
     * @return a MessageHomeLocal reference.
     */
    public static MessageHomeLocal getLocalHome() throws NamingException {
        return (MessageHomeLocal) lookupHome(null, MessageHomeLocal.JNDI_NAME,
                MessageHomeLocal.class);
    }
}
