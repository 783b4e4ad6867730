// Stand-in for the EJB container's (jonas_ejb) home handle and home meta data: the serializable
// reference (RMI stub) of a remote home, with the interfaces it serves, read off the home's class.
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

/**
 * Exports the home for RMI and reads, by reflection, the last EJBHome subinterface of its class,
 * then the remote interface from create's or findByPrimaryKey's return type and the key class from
 * the latter's parameter.
 */
public class HomeReference implements HomeHandle, EJBMetaData, Serializable {
    private final EJBHome home;
    private final Class homeInterface;
    private final Class remoteInterface;
    private final Class primaryKeyClass;
    private final boolean session;
    private final boolean stateless;

    HomeReference(Object home, boolean session, boolean stateless) throws RemoteException {
        this.home = (EJBHome) Container.export((Remote) home);
        this.session = session;
        this.stateless = stateless;
        Class hi = null;
        Class[] itfs = home.getClass().getInterfaces();
        for (int i = 0; i < itfs.length; i++) if (EJBHome.class.isAssignableFrom(itfs[i])) hi = itfs[i];
        homeInterface = hi;
        Class remote = null;
        Class pk = null;
        Method[] ms = hi.getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (session && ms[i].getName().equals("create")) remote = ms[i].getReturnType();
            if (!session && ms[i].getName().equals("findByPrimaryKey")) {
                remote = ms[i].getReturnType();
                pk = ms[i].getParameterTypes()[0];
            }
        }
        remoteInterface = remote;
        primaryKeyClass = pk;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Class getHomeInterfaceClass() {
        return homeInterface;
    }

    public Class getRemoteInterfaceClass() {
        return remoteInterface;
    }

    public Class getPrimaryKeyClass() {
        if (session) throw new javax.ejb.EJBException("A session bean has no primary key");
        return primaryKeyClass;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatelessSession() {
        return stateless;
    }
}
