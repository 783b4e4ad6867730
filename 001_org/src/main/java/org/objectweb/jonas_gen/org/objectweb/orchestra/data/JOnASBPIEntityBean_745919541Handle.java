/*
 * Saves the bean's primary key when the handle is built, falling back to null if it cannot be
 * read. getEJBObject later narrows the stored home handle's home to BPIEntityHome and calls
 * findByPrimaryKey with the saved key. The home class is loaded once and kept in a static field.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.orchestra.data.BPIEntityHome;

/**
 * Serializable handle that keeps the Integer key and re-finds the process instance bean through its home.
 */
public class JOnASBPIEntityBean_745919541Handle extends JEntityHandle {
    /**
     * Null until the first getEJBObject call loads the home interface class; later calls reuse it.
     */
    static Class bpiEntityHomeClass;

    public JOnASBPIEntityBean_745919541Handle(JOnASBPIEntityBean_745919541Remote remote) {
        super(remote);

        try {
            // Any failure while reading the key leaves pk null, and getEJBObject then passes null
            // to the finder.
            pk = (Integer) remote.getPrimaryKey();
        } catch (java.lang.Exception rmie) {
            this.pk = null;
            // We cannot find the PK.
        }
    }

    @Override
public EJBObject getEJBObject() throws java.rmi.RemoteException {
        try {
            EJBObject res = null;

            try {
                res = (EJBObject)
                      ((
                                (BPIEntityHome) PortableRemoteObject.narrow(homehandle.
                                        getEJBHome(),
                                        (bpiEntityHomeClass == null)
                                        ? (bpiEntityHomeClass = loadClass(
                                                    "org.objectweb.orchestra.data.BPIEntityHome")) : bpiEntityHomeClass))).findByPrimaryKey(
                        (Integer) pk);
            } catch (java.lang.Exception e) {
                // Every lookup failure, including a failed cast or narrow, becomes a
                // RemoteException with the cause chained.
                throw new java.rmi.RemoteException(
                        "JOnASBPIEntityBean_745919541Handle.getEJBObject(): " + e, e);
            }

            return res;
        } catch (java.rmi.RemoteException e) {
            // The exception is handed to RmiUtility first, and is rethrown as is only if that call
            // returns normally.
            RmiUtility.rethrowRmiException(e);

            throw e;
        }
    }

    /* Loads the named class, turning a missing class into NoClassDefFoundError */
    static Class loadClass(String cl) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, an Error that getEJBObject does
            // not catch.
            return Class.forName(cl);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
