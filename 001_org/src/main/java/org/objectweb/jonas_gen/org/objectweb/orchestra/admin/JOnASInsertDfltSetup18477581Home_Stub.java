/*
 * Client-side RMI proxy for the InsertDfltSetupHome home interface. Each of its five home methods
 * forwards the call through the inherited RemoteRef and then returns or rethrows whatever comes
 * back. A static initializer fills the Operation table. If RemoteRef offers the reflective
 * invoke(Remote, Method, Object[], long), the initializer also looks up the matching Method
 * objects and sets useNewInvoke. Each method then takes one of two paths. The reflective path
 * passes a Method and a per-method hash. The older newCall/invoke/done path marshals arguments by
 * hand and names the method by its index in operations together with interfaceHash.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

import org.objectweb.orchestra.admin.InsertDfltSetupHome;

public final class JOnASInsertDfltSetup18477581Home_Stub extends RemoteStub
    implements InsertDfltSetupHome, Remote, EJBHome {
    private static final long serialVersionUID = 2;

    /**
     * Passed to newCall together with an operation index, but only on the older path; the
     * reflective path names each method by its own hash instead.
     */
    private static final long interfaceHash = 32011538L;

    /**
     * Decided once in the static block and shared by every instance; when false, every method uses
     * the newCall path and the $method fields are never read.
     */
    private static boolean useNewInvoke;
    /**
     * The index order is fixed: create is 0, getEJBMetaData 1, getHomeHandle 2, remove(Object) 3
     * and remove(Handle) 4. Each method passes its own index to newCall, so reordering this table
     * would make a method ask for a different remote operation.
     */
    private static final Operation[] operations = new Operation[5];

    /**
     * Method objects for the reflective path; they are set only in the static block and read only
     * when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_create_0;

    private static java.lang.reflect.Method $method_getEJBMetaData_1;

    private static java.lang.reflect.Method $method_getHomeHandle_2;

    private static java.lang.reflect.Method $method_remove_3;

    private static java.lang.reflect.Method $method_remove_4;

    static {
        try {
            operations[0] = new Operation(
                "org.objectweb.orchestra.admin.InsertDfltSetup create(");
            operations[1] = new Operation(
                "javax.ejb.EJBMetaData getEJBMetaData(");
            operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
            operations[3] = new Operation("void remove(java.lang.Object");
            operations[4] = new Operation("void remove(javax.ejb.Handle");

            // The reflective invoke is used only when RemoteRef provides it
            Class<?> remoteRefCl = Class.forName("java.rmi.server.RemoteRef");
            // getMethod throws NoSuchMethodException when RemoteRef has no four-argument invoke,
            // which jumps to the catch below and leaves useNewInvoke false.
            remoteRefCl.getMethod("invoke",
                    new Class[] {
                        Remote.class, java.lang.reflect.Method.class,
                        Object[].class, long.class
                    });
            // This is set before the five lookups below, so a NoSuchMethodException from any of
            // them also resets it to false and makes all methods use the older path.
            useNewInvoke = true;
            $method_create_0 = Class.forName(
                "org.objectweb.orchestra.admin.InsertDfltSetupHome")
                                    .getMethod("create");
            $method_getEJBMetaData_1 = Class.forName("javax.ejb.EJBHome")
                                               .getMethod("getEJBMetaData");
            $method_getHomeHandle_2 = Class.forName("javax.ejb.EJBHome")
                                          .getMethod("getHomeHandle");
            $method_remove_3 = Class.forName("javax.ejb.EJBHome")
                                   .getMethod("remove",
                    new Class[] {
                        Class.forName("java.lang.Object")
                    });
            $method_remove_4 = Class.forName("javax.ejb.EJBHome")
                                   .getMethod("remove",
                    new Class[] {
                        Class.forName("javax.ejb.Handle")
                    });
        } catch (NoSuchMethodException e) {
            useNewInvoke = false;
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error, which fails initialization of this stub class, so the stub
            // cannot be used at all when a referenced class is absent.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** Constructors, needed for Remote objects */
    public JOnASInsertDfltSetup18477581Home_Stub() {
        super();
    }

    /**
     * Wraps the given RemoteRef, which every method below reaches through the inherited ref field.
     */
    public JOnASInsertDfltSetup18477581Home_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * create method for org.objectweb.orchestra.admin.InsertDfltSetupHome
     */
    public org.objectweb.orchestra.admin.InsertDfltSetup create()
        throws javax.ejb.CreateException, RemoteException {
        try {
            if (useNewInvoke) {
                // Null stands for the empty argument list of create; the long is the hash the
                // reflective invoke uses to identify create.
                return (org.objectweb.orchestra.admin.InsertDfltSetup) ref.invoke(this,
                    $method_create_0, null, -6818046341753856777L);
            } else {
                // Older protocol: newCall opens a call for operation 0, invoke sends it, the
                // result is read from the call's input stream, and done completes the call before
                // the cast result is returned.
                java.rmi.server.RemoteCall call = ref.newCall((RemoteObject) this,
                        operations, 0, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (IOException ioEx) {
                    throw new MarshalException("error marshalling arguments",
                        ioEx);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // readObject can also throw ClassNotFoundException, which is not an
                    // IOException, so it skips the inner catch and is wrapped in
                    // UnexpectedException by the outer handler.
                    Object $result = in.readObject();
                    ref.done(call);
                    return ((org.objectweb.orchestra.admin.InsertDfltSetup) $result);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return",
                        ex);
                }
            }
        } catch (RuntimeException ex) {
            // RuntimeException is rethrown before the generic Exception handler can wrap it, so
            // unchecked failures reach the caller unchanged; the handlers for declared exceptions
            // below do the same.
            throw ex;
        } catch (javax.ejb.CreateException e) {
            // CreateException and RemoteException are declared by create, so they pass through as
            // they are. Only other checked exceptions are wrapped; for example, a
            // ClassNotFoundException from readObject becomes an UnexpectedException whose cause is
            // the original exception.
            throw e;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException(
                "undeclared checked exception", ex);
        }

    }

    /**
     * getEJBMetaData method for org.objectweb.orchestra.admin.InsertDfltSetupHome
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // Same two-path pattern as create, but with operation index 1 and no declared
            // application exception, so only RuntimeException and RemoteException pass through
            // unchanged.
            if (useNewInvoke) {
                return (javax.ejb.EJBMetaData) ref.invoke(this,
                    $method_getEJBMetaData_1, null, 6217030353865232067L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((RemoteObject) this,
                        operations, 1, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (IOException ioEx) {
                    throw new MarshalException("error marshalling arguments",
                        ioEx);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    ref.done(call);
                    return ((javax.ejb.EJBMetaData) $result);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return",
                        ex);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException(
                "undeclared checked exception", ex);
        }

    }

    /**
     * getHomeHandle method for org.objectweb.orchestra.admin.InsertDfltSetupHome
     */
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Same as getEJBMetaData except for operation index 2, its own method hash and the
                // HomeHandle result.
                return (javax.ejb.HomeHandle) ref.invoke(this,
                    $method_getHomeHandle_2, null, -8748260460775500658L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((RemoteObject) this,
                        operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (IOException ioEx) {
                    throw new MarshalException("error marshalling arguments",
                        ioEx);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object $result = in.readObject();
                    ref.done(call);
                    return ((javax.ejb.HomeHandle) $result);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return",
                        ex);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException(
                "undeclared checked exception", ex);
        }

    }

    /**
     * remove method for org.objectweb.orchestra.admin.InsertDfltSetupHome
     */
    public void remove(Object $param_Object_1)
        throws RemoteException, javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // The single argument travels in a one-element array, and the value returned by
                // invoke is discarded because remove is void.
                ref.invoke(this, $method_remove_3, new Object[] {
                        $param_Object_1
                    }, 4460578865329725433L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((RemoteObject) this,
                        operations, 3, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The argument is serialized with writeObject. An IOException here becomes a
                    // MarshalException, and ref.invoke(call) is then never reached.
                    out.writeObject($param_Object_1);
                } catch (IOException ioEx) {
                    throw new MarshalException("error marshalling arguments",
                        ioEx);
                }
                ref.invoke(call);
                try {
                    // With a void return there is nothing to read, so done only completes the
                    // call; an IOException from done is reported as an unmarshalling failure.
                    ref.done(call);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return",
                        ex);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (javax.ejb.RemoveException e) {
            throw e;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException(
                "undeclared checked exception", ex);
        }

    }

    /**
     * remove method for org.objectweb.orchestra.admin.InsertDfltSetupHome
     */
    public void remove(javax.ejb.Handle $param_Handle_2)
        throws RemoteException, javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // Identical to remove(Object) except for the Handle parameter type, operation
                // index 4 and its own method hash.
                ref.invoke(this, $method_remove_4, new Object[] {
                        $param_Handle_2
                    }, 1121126102706750000L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((RemoteObject) this,
                        operations, 4, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Handle_2);
                } catch (IOException ioEx) {
                    throw new MarshalException("error marshalling arguments",
                        ioEx);
                }
                ref.invoke(call);
                try {
                    ref.done(call);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling return",
                        ex);
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (javax.ejb.RemoveException e) {
            throw e;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException(
                "undeclared checked exception", ex);
        }

    }

}
