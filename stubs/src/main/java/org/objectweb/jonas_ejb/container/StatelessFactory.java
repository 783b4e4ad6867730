// Stand-in for the EJB container's (jonas_ejb) factory of a stateless session bean: a session
// object per create, and a new instance of the bean class (setSessionContext, ejbCreate) for each
// call, dropped after it.
package org.objectweb.jonas_ejb.container;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.security.Identity;
import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.TimerService;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

public class StatelessFactory implements JStatelessFactory {
    private final Class beanClass;
    private JSessionHome home;
    private JSessionLocalHome localHome;
    /** The exported session objects until removed: RMI holds an exported object only weakly. */
    private final Set exported = Collections.synchronizedSet(new HashSet());

    public StatelessFactory(Class beanClass) {
        this.beanClass = beanClass;
    }

    public void setHomes(JSessionHome home, JSessionLocalHome localHome) {
        this.home = home;
        this.localHome = localHome;
    }

    JSessionHome getHome() {
        return home;
    }

    JSessionLocalHome getLocalHome() {
        return localHome;
    }

    public JSessionSwitch createEJB() {
        return new Switch();
    }

    private final class Switch implements JSessionSwitch {
        private JSessionLocal local;
        private JSessionRemote remote;

        public JSessionContext getICtx(Transaction tx) {
            return new Context(this);
        }

        public synchronized JSessionLocal getLocal() {
            if (local == null && localHome != null) {
                local = localHome.createLocalObject();
                local.bs = this;
            }
            return local;
        }

        public synchronized JSessionRemote getRemote() {
            if (remote == null && home != null) {
                try {
                    JSessionRemote r = home.createRemoteObject();
                    r.bs = this;
                    Container.export((Remote) r);
                    exported.add(r);
                    remote = r;
                } catch (RemoteException e) {
                    throw new EJBException("Cannot export the session object", e);
                }
            }
            return remote;
        }
    }

    private final class Context implements JSessionContext {
        private final Switch sw;
        private final SessionBean instance;

        Context(Switch sw) {
            this.sw = sw;
            try {
                instance = (SessionBean) beanClass.newInstance();
                instance.setSessionContext(this);
                beanClass.getMethod("ejbCreate").invoke(instance);
            } catch (Exception e) {
                throw new EJBException("Cannot make an instance of " + beanClass.getName(), e);
            }
        }

        public Object getInstance() {
            return instance;
        }

        public void setRemoved() throws RemoteException {
            instance.ejbRemove();
            if (sw.remote != null) Container.unexport((Remote) sw.remote);
            exported.remove(sw.remote);
        }

        public EJBLocalObject getEJBLocalObject() {
            return (EJBLocalObject) sw.getLocal();
        }

        public EJBObject getEJBObject() {
            return (EJBObject) sw.getRemote();
        }

        public EJBHome getEJBHome() {
            return (EJBHome) home;
        }

        public EJBLocalHome getEJBLocalHome() {
            return (EJBLocalHome) localHome;
        }

        public void setRollbackOnly() {
            ContainerTx tx = ContainerTx.current();
            if (tx == null) throw new IllegalStateException("No transaction");
            tx.setRollbackOnly();
        }

        public boolean getRollbackOnly() {
            ContainerTx tx = ContainerTx.current();
            if (tx == null) throw new IllegalStateException("No transaction");
            return tx.getStatus() == javax.transaction.Status.STATUS_MARKED_ROLLBACK;
        }

        public javax.xml.rpc.handler.MessageContext getMessageContext() {
            throw new IllegalStateException("not called through a web service endpoint");
        }

        public Object getBusinessObject(Class c) {
            throw new IllegalStateException("no business interfaces in the stand-in container");
        }

        public Class getInvokedBusinessInterface() {
            throw new IllegalStateException("no business interfaces in the stand-in container");
        }

        public Properties getEnvironment() {
            throw new UnsupportedOperationException("no bean environment in the stand-in container");
        }

        public Identity getCallerIdentity() {
            throw new UnsupportedOperationException("no security in the stand-in container");
        }

        /**
         * Throws in this stub for every call, unlike an EJB container, which returns the principal
         * of the caller.
         */
        public Principal getCallerPrincipal() {
            throw new UnsupportedOperationException("no security in the stand-in container");
        }

        public boolean isCallerInRole(Identity role) {
            throw new UnsupportedOperationException("no security in the stand-in container");
        }

        /**
         * Throws in this stub for any role name, unlike an EJB container, which returns whether
         * the caller is in the named role.
         */
        public boolean isCallerInRole(String roleName) {
            throw new UnsupportedOperationException("no security in the stand-in container");
        }

        public UserTransaction getUserTransaction() {
            throw new IllegalStateException("container-managed transactions");
        }

        /**
         * Throws in this stub, so a bean here cannot create timers, unlike an EJB container, which
         * gives a timer service to a bean that implements TimedObject.
         */
        public TimerService getTimerService() {
            throw new UnsupportedOperationException("no timer service in the stand-in container");
        }

        public Object lookup(String name) {
            throw new UnsupportedOperationException("no bean environment in the stand-in container");
        }
    }
}
