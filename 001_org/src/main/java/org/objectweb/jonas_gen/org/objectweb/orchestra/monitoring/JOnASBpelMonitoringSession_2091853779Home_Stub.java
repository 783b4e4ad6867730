/*
 * Client proxy for the home: each method forwards its call through a RemoteRef and returns or
 * rethrows what comes back. At class load the static block checks whether RemoteRef offers the
 * reflective invoke; if so every call passes a Method and a per-method hash, otherwise it uses the
 * newCall, invoke and done sequence with the operations table, an index and interfaceHash. Hashes,
 * indexes and operation strings match the skeleton's, which maps them back to home methods.
 * RuntimeException, RemoteException and declared EJB exceptions reach the caller unchanged; any
 * other checked exception becomes UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

public final class JOnASBpelMonitoringSession_2091853779Home_Stub extends RemoteStub implements org.objectweb.orchestra.monitoring.BpelMonitoringSessionHome, Remote, EJBHome {
    /**
     * The stub is serializable through RemoteStub, and a fixed id keeps its serialized form
     * stable.
     */
    private static final long serialVersionUID = 2;
    /**
     * Passed to newCall on the older path; the skeleton compares it with its own value.
     */
    private static final long interfaceHash = 1279942L;
    // true when RemoteRef offers the reflective invoke(Remote, Method, Object[], long)
    private static boolean useNewInvoke;
    /**
     * These five Method objects are read only on the reflective path and are all set whenever
     * useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_getEJBMetaData_1;
    private static java.lang.reflect.Method $method_getHomeHandle_2;
    private static java.lang.reflect.Method $method_remove_3;
    private static java.lang.reflect.Method $method_remove_4;

    static {
        try {
            // The lookup only probes whether the method exists; its result is discarded.
            classForName("java.rmi.server.RemoteRef").getMethod("invoke", new Class[] {
                    classForName("java.rmi.Remote"),
                    classForName("java.lang.reflect.Method"),
                    classForName("[Ljava.lang.Object;"),
                    long.class
                });
            // Set before the method lookups, but the catch resets it if any later getMethod fails,
            // so true implies all five fields are filled.
            useNewInvoke = true;
            $method_create_0 = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSessionHome")
                .getMethod("create", new Class[0]);
            $method_getEJBMetaData_1 = classForName("javax.ejb.EJBHome")
                .getMethod("getEJBMetaData", new Class[0]);
            $method_getHomeHandle_2 = classForName("javax.ejb.EJBHome")
                .getMethod("getHomeHandle", new Class[0]);
            $method_remove_3 = classForName("javax.ejb.EJBHome")
                .getMethod("remove", new Class[] { classForName("java.lang.Object") });
            $method_remove_4 = classForName("javax.ejb.EJBHome")
                .getMethod("remove", new Class[] { classForName("javax.ejb.Handle") });
        } catch (NoSuchMethodException exception) {
            useNewInvoke = false;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the static blocks can call it; a
     * missing class makes class initialization fail.
     */
    private static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    // constructors
    public JOnASBpelMonitoringSession_2091853779Home_Stub() {
        super();
    }

    /**
     * Every call below goes through this reference.
     */
    public JOnASBpelMonitoringSession_2091853779Home_Stub(final RemoteRef ref) {
        super(ref);
    }

    // methods from remote interfaces
    // Implementation of create method
    public org.objectweb.orchestra.monitoring.BpelMonitoringSession create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // create takes no arguments, so null is passed; the hash is the one the skeleton
                // maps to index 0.
                Object $result = ref.invoke(this, $method_create_0, 
                    null, -2089663486731718185L);
                return ((org.objectweb.orchestra.monitoring.BpelMonitoringSession) $result);
            } else {
                // Older path: index 0 with interfaceHash, which the skeleton accepts because the
                // index is non-negative.
                java.rmi.server.RemoteCall call = ref.newCall(this, 
                    operations, 0, interfaceHash);
                try {
                    // The output stream is opened although nothing is written, so the call goes
                    // out with no arguments.
                    call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                // Sends the call and waits; an exception thrown on the server surfaces from this
                // call.
                ref.invoke(call);
                org.objectweb.orchestra.monitoring.BpelMonitoringSession $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = 
                        ((org.objectweb.orchestra.monitoring.BpelMonitoringSession) in.readObject());
                    // done is called after the result is read, letting the reference clean up or
                    // reuse the connection.
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (java.rmi.RemoteException exception) {
            throw exception;
        } catch (javax.ejb.CreateException exception) {
            throw exception;
        } catch (Exception exception) {
            // Catches checked exceptions from the reflective invoke, which declares Exception, and
            // ClassNotFoundException from readObject.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    // Implementation of getEJBMetaData method
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // getEJBMetaData declares only RemoteException, so no EJB exception is passed
                // through here.
                Object $result = ref.invoke(this, $method_getEJBMetaData_1, 
                    null, 6217030353865232067L);
                return ((javax.ejb.EJBMetaData) $result);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall(this, 
                    operations, 1, interfaceHash);
                try {
                    call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                javax.ejb.EJBMetaData $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = ((javax.ejb.EJBMetaData) in.readObject());
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (java.rmi.RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    // Implementation of getHomeHandle method
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Same pattern with the hash the skeleton maps to index 2.
                Object $result = ref.invoke(this, $method_getHomeHandle_2, 
                    null, -8748260460775500658L);
                return ((javax.ejb.HomeHandle) $result);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall(this, 
                    operations, 2, interfaceHash);
                try {
                    call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                javax.ejb.HomeHandle $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = ((javax.ejb.HomeHandle) in.readObject());
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (java.rmi.RemoteException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    // Implementation of remove method
    public void remove(Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // The argument travels as a one-element array; the result is ignored because
                // remove returns nothing.
                ref.invoke(this, $method_remove_3, new Object[] { arg0 }, 
                    4460578865329725433L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall(this, 
                    operations, 3, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // An argument that is not serializable raises an IOException here, reported as
                    // MarshalException.
                    out.writeObject(arg0);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    // No return value is read, so done alone completes the call; an IOException
                    // from it is reported as an unmarshalling failure.
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (java.rmi.RemoteException exception) {
            throw exception;
        } catch (javax.ejb.RemoveException exception) {
            // The declared RemoveException reaches the caller unwrapped.
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    // Implementation of remove method
    public void remove(javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // A different hash from the Object overload, so the skeleton picks index 4 and
                // casts the argument to Handle.
                ref.invoke(this, $method_remove_4, new Object[] { arg0 }, 
                    1121126102706750000L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall(this, 
                    operations, 4, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (java.rmi.RemoteException exception) {
            throw exception;
        } catch (javax.ejb.RemoveException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Filled by the static block below; the index passed to newCall in each method is the position
     * of its entry here and in the skeleton.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[5];

    static {
        operations[0] = new java.rmi.server.Operation("org.objectweb.orchestra.monitoring.BpelMonitoringSession create(");
        operations[1] = new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new java.rmi.server.Operation("void remove(java.lang.Object");
        operations[4] = new java.rmi.server.Operation("void remove(javax.ejb.Handle");
    }
}
