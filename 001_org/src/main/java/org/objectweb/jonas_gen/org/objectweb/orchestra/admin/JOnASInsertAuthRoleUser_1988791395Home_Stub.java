/*
 * Client-side proxy for the InsertAuthRoleUser home that sends each of its five methods over RMI
 * to the skeleton. At class load, a static block checks whether RemoteRef offers invoke(Remote,
 * Method, Object[], long); if it does, the block looks up the Method objects, and later calls pass
 * a Method plus a per-method hash. Otherwise each call uses newCall with an operation number and
 * the interface hash, then writes arguments, calls invoke, reads the result and calls done.
 * Operation numbers, the interface hash and the per-method hashes must match those in the
 * skeleton's dispatch.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.admin.InsertAuthRoleUser;
import org.objectweb.orchestra.admin.InsertAuthRoleUserHome;

public final class JOnASInsertAuthRoleUser_1988791395Home_Stub extends RemoteStub implements InsertAuthRoleUserHome, Remote, EJBHome {
    private static final long serialVersionUID = 2L;
    /**
     * Sent with every operation-number call; the skeleton refuses calls whose value differs.
     */
    private static final long interfaceHash = 8855997L;
    /**
     * Written only in the static block and read by every remote method to choose between the two
     * call forms.
     */
    private static boolean useNewInvoke;
    /**
     * Same order as the skeleton table: 0 create, 1 getEJBMetaData, 2 getHomeHandle, 3
     * remove(Object), 4 remove(Handle).
     */
    private static final Operation[] operations = new Operation[5];
    /**
     * These Method fields are filled only on the method-based path and read only when useNewInvoke
     * is true.
     */
    private static Method createMethod;
    private static Method getEJBMetaDataMethod;
    private static Method getHomeHandleMethod;
    private static Method removeObjectMethod;
    private static Method removeHandleMethod;

    static {
        operations[0] = new Operation("org.objectweb.orchestra.admin.InsertAuthRoleUser create(");
        operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new Operation("void remove(java.lang.Object");
        operations[4] = new Operation("void remove(javax.ejb.Handle");
        // Use the method based invocation when the RMI runtime supports it
        try {
            // The lookup only probes for the method form of invoke; its result is discarded.
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", new Class[] {
                loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), Long.TYPE
            });
            // Set before the remaining lookups, so if any of them throws NoSuchMethodException,
            // the catch resets the flag to false and the Method fields are never used.
            useNewInvoke = true;
            // create is looked up on the bean's home interface; the other four methods are looked
            // up on EJBHome.
            createMethod = loadClass("org.objectweb.orchestra.admin.InsertAuthRoleUserHome").getMethod("create", new Class[] {
                
            });
            getEJBMetaDataMethod = loadClass("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[] {
                
            });
            getHomeHandleMethod = loadClass("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[] {
                
            });
            removeObjectMethod = loadClass("javax.ejb.EJBHome").getMethod("remove", new Class[] {
                loadClass("java.lang.Object")
            });
            // The two remove overloads are told apart only by their parameter type, Object or
            // Handle.
            removeHandleMethod = loadClass("javax.ejb.EJBHome").getMethod("remove", new Class[] {
                loadClass("javax.ejb.Handle")
            });
        } catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError, an Error the NoSuchMethodException catch does
     * not handle, so initialization of the stub class fails.
     */
    private static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public JOnASInsertAuthRoleUser_1988791395Home_Stub() {
    }

    /**
     * The given RemoteRef becomes ref, through which every method below sends its call.
     */
    public JOnASInsertAuthRoleUser_1988791395Home_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public InsertAuthRoleUser create() throws CreateException, RemoteException {
        try {
            if (useNewInvoke) {
                // create has no parameters, so null is passed as the argument array; the long is
                // the hash the skeleton maps to operation 0.
                Object obj = ref.invoke(this, createMethod, null, -8014652136732386638L);
                return (InsertAuthRoleUser) obj;
            } else {
                RemoteCall remotecall = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    // Obtained even though create writes no argument, keeping the call sequence of
                    // the methods that do.
                    remotecall.getOutputStream();
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(remotecall);
                InsertAuthRoleUser user;
                try {
                    ObjectInput input = remotecall.getInputStream();
                    user = (InsertAuthRoleUser) input.readObject();
                    // The result is read before done is called; a read failure becomes an
                    // UnmarshalException.
                    ref.done(remotecall);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return user;
            }
        } catch (CreateException e) {
            // Declared and unchecked exceptions pass through unchanged; any other checked
            // exception, which create cannot declare, is wrapped in UnexpectedException.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same two-path pattern as create, using operation 1 and its hash; only RemoteException and
     * unchecked exceptions pass through unwrapped.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object obj = ref.invoke(this, getEJBMetaDataMethod, null, 6217030353865232067L);
                return (EJBMetaData) obj;
            } else {
                RemoteCall remotecall = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    remotecall.getOutputStream();
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(remotecall);
                EJBMetaData ejbMetaData;
                try {
                    ObjectInput input = remotecall.getInputStream();
                    ejbMetaData = (EJBMetaData) input.readObject();
                    ref.done(remotecall);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return ejbMetaData;
            }
        } catch (RemoteException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same pattern again, using operation 2.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object obj = ref.invoke(this, getHomeHandleMethod, null, -8748260460775500658L);
                return (HomeHandle) obj;
            } else {
                RemoteCall remotecall = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    remotecall.getOutputStream();
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(remotecall);
                HomeHandle homeHandle;
                try {
                    ObjectInput input = remotecall.getInputStream();
                    homeHandle = (HomeHandle) input.readObject();
                    ref.done(remotecall);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return homeHandle;
            }
        } catch (RemoteException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Chosen at the caller for any argument whose static type is not Handle; Java's overload
     * resolution sends Handle-typed arguments to remove(Handle) instead, so the two travel as
     * operations 3 and 4.
     */
    public void remove(Object obj) throws RemoteException, RemoveException {
        try {
            if (useNewInvoke) {
                RemoteRef remoteRef = ref;
                Method method = removeObjectMethod;
                // The single argument goes into a one-element array matching the method's one
                // parameter.
                Object args[] = new Object[1];
                args[0] = obj;
                remoteRef.invoke(this, method, args, 4460578865329725433L);
            } else {
                RemoteCall remotecall = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput output = remotecall.getOutputStream();
                    // A value that cannot be serialized fails here with an IOException, reported
                    // as a MarshalException.
                    output.writeObject(obj);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(remotecall);
                try {
                    // A void call reads no result; done alone completes it.
                    ref.done(remotecall);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            // A RemoveException raised by the server home reaches the caller unchanged.
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            if (useNewInvoke) {
                RemoteRef remoteRef = ref;
                Method method = removeHandleMethod;
                Object args[] = new Object[1];
                args[0] = handle;
                // The hash the skeleton maps to operation 4, where the skeleton casts the argument
                // to Handle.
                remoteRef.invoke(this, method, args, 1121126102706750000L);
            } else {
                RemoteCall remotecall = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    ObjectOutput output = remotecall.getOutputStream();
                    output.writeObject(handle);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(remotecall);
                try {
                    ref.done(remotecall);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
