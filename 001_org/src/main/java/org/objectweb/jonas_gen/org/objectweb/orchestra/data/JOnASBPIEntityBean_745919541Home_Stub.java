/*
 * Client-side RMI proxy for the BPIEntityHome and EJBHome operations: each public method sends its
 * arguments through the inherited remote reference ref and casts whatever object comes back. The
 * static initializer runs once per class and sets the shared flag useNewInvoke, which picks one of
 * two transports: the reflective RemoteRef.invoke(Remote, Method, Object[], long) with cached
 * Method objects, or the older newCall, invoke, done sequence that selects an entry of the
 * operations table by index and marshals arguments by hand. Both paths share one exception policy:
 * runtime, remote and declared EJB exceptions pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException. On the old path the indices 0 to 6 used by the
 * methods must stay in step with the order of the operations array.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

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
import java.rmi.server.RemoteStub;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.data.BPIEntity;
import org.objectweb.orchestra.data.BPIEntityHome;

/**
 * Casting a result to BPIEntity, Collection or another return type throws ClassCastException if
 * the server sends some other type, and that passes through to the caller as a RuntimeException.
 */
public final class JOnASBPIEntityBean_745919541Home_Stub extends RemoteStub implements BPIEntityHome, Remote, EJBHome {

    private static final long serialVersionUID = 2L;
    /**
     * Sent with every newCall on the old path; the reflective path does not use it.
     */
    private static final long interfaceHash = 19014134L;
    /**
     * True only when the static initializer found the four-argument RemoteRef.invoke and then
     * resolved every Method field; each operation reads it to choose its path.
     */
    private static boolean useNewInvoke;
    /**
     * Descriptors in the order create, findAllBPI, findByPrimaryKey, getEJBMetaData,
     * getHomeHandle, remove(Object), remove(Handle); newCall receives a position in this array, so
     * reordering entries without changing the call sites sends the wrong operation.
     */
    private static final Operation[] operations;
    /**
     * These Method fields are filled in the static initializer and may stay null or partly set
     * when useNewInvoke is false; only the reflective path reads them.
     */
    private static Method createMethod;
    private static Method findAllBPIMethod;
    private static Method findByPrimaryKeyMethod;
    private static Method getEJBMetaDataMethod;
    private static Method getHomeHandleMethod;
    private static Method removeByObjectMethod;
    private static Method removeByHandleMethod;

    public JOnASBPIEntityBean_745919541Home_Stub() {
    }

    /**
     * Binds the proxy to a remote reference; every operation dispatches through this ref.
     */
    public JOnASBPIEntityBean_745919541Home_Stub(final java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    @Override
    public BPIEntity create(final String idProducer, final String stepId) throws CreateException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object args[] = { idProducer, stepId };
                // The long literal is passed as RemoteRef.invoke's operation-number argument; each
                // method passes its own constant.
                final Object result = ref.invoke(this, createMethod, args, 1239872636651717407L);
                return (BPIEntity) result;
            } else {
                // Opens a call for operations[0], then writes idProducer before stepId, the same
                // order as the parameters.
                final RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    out.writeObject(idProducer);
                    out.writeObject(stepId);
                } catch (final java.io.IOException e) {
                    // MarshalException is a RemoteException, so the outer catch rethrows it
                    // unchanged.
                    throw new MarshalException("error marshalling arguments", e);
                }
                // Sends the call; a RemoteException or CreateException raised here reaches the
                // caller as is.
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object result = in.readObject();
                    // done runs only after the result has been read; because RemoteException is an
                    // IOException, a failure inside done is reported as UnmarshalException.
                    ref.done(call);
                    return (BPIEntity) result;
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException | CreateException e) {
            throw e;
        } catch (final Exception e) {
            // For example, a ClassNotFoundException from readObject is not in the list above, so
            // it lands here and is wrapped as UnexpectedException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public Collection findAllBPI() throws FinderException, RemoteException {
        try {
            if (useNewInvoke) {
                // The operation takes no arguments, so null is passed as the argument array.
                final Object result = ref.invoke(this, findAllBPIMethod, null, 3098436660902589587L);
                return (Collection) result;
            } else {
                final RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    // The output stream is still obtained even though nothing is written to it.
                    call.getOutputStream();
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object result = in.readObject();
                    ref.done(call);
                    // The cast only checks the Collection type; its elements are whatever the
                    // server serialized.
                    return (Collection) result;
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException | FinderException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public BPIEntity findByPrimaryKey(final Integer key) throws FinderException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object args[] = { key };
                final Object result = ref.invoke(this, findByPrimaryKeyMethod, args, -6940250896482431528L);
                return (BPIEntity) result;
            } else {
                // Index 2 selects the findByPrimaryKey(java.lang.Integer) descriptor.
                final RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    out.writeObject(key);
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object result = in.readObject();
                    ref.done(call);
                    return (BPIEntity) result;
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException | FinderException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            if (useNewInvoke) {
                final Object result = ref.invoke(this, getEJBMetaDataMethod, null, 6217030353865232067L);
                return (EJBMetaData) result;
            } else {
                final RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    call.getOutputStream();
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object result = in.readObject();
                    ref.done(call);
                    return (EJBMetaData) result;
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (useNewInvoke) {
                final Object result = ref.invoke(this, getHomeHandleMethod, null, -8748260460775500658L);
                return (HomeHandle) result;
            } else {
                final RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    call.getOutputStream();
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object result = in.readObject();
                    ref.done(call);
                    return (HomeHandle) result;
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void remove(final Object key) throws RemoteException, RemoveException {
        try {
            if (useNewInvoke) {
                final Object args[] = { key };
                // Void operation: whatever invoke returns is ignored.
                ref.invoke(this, removeByObjectMethod, args, 4460578865329725433L);
            } else {
                // Index 5 is remove(java.lang.Object) and the Handle overload uses index 6, so on
                // this path the two overloads are told apart only by index, and on the reflective
                // path by Method object.
                final RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    out.writeObject(key);
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                // Nothing is read back; the call is released at once, and a RemoteException from
                // done is wrapped as UnmarshalException because it is an IOException.
                try {
                    ref.done(call);
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException | RemoveException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void remove(final Handle handle) throws RemoteException, RemoveException {
        try {
            if (useNewInvoke) {
                final Object args[] = { handle };
                ref.invoke(this, removeByHandleMethod, args, 1121126102706750000L);
            } else {
                // Index 6 pairs with the remove(javax.ejb.Handle) descriptor.
                final RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    out.writeObject(handle);
                } catch (final java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ref.done(call);
                } catch (final java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException | RemoveException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so an absent class makes class
     * initialization fail instead of falling back to the old path.
     */
    private static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Filled before the probe below, so the old path has its descriptors whatever the probe
        // finds.
        operations = new Operation[7];
        operations[0] = new Operation("org.objectweb.orchestra.data.BPIEntity create(java.lang.String, java.lang.String");
        operations[1] = new Operation("java.util.Collection findAllBPI(");
        operations[2] = new Operation("org.objectweb.orchestra.data.BPIEntity findByPrimaryKey(java.lang.Integer");
        operations[3] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[4] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[5] = new Operation("void remove(java.lang.Object");
        operations[6] = new Operation("void remove(javax.ejb.Handle");

        try {
            // Use the reflective invoke form when RemoteRef offers it
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), long.class);
            // Set before the Method lookups; if any later getMethod throws NoSuchMethodException
            // the catch resets it, so true means every Method field was resolved.
            useNewInvoke = true;

            createMethod = loadClass("org.objectweb.orchestra.data.BPIEntityHome").getMethod("create", loadClass("java.lang.String"), loadClass("java.lang.String"));
            findAllBPIMethod = loadClass("org.objectweb.orchestra.data.BPIEntityHome").getMethod("findAllBPI");
            findByPrimaryKeyMethod = loadClass("org.objectweb.orchestra.data.BPIEntityHome").getMethod("findByPrimaryKey", loadClass("java.lang.Integer"));
            // The EJBHome operations are looked up on EJBHome, while create and the finders are
            // looked up on BPIEntityHome.
            getEJBMetaDataMethod = loadClass("javax.ejb.EJBHome").getMethod("getEJBMetaData");
            getHomeHandleMethod = loadClass("javax.ejb.EJBHome").getMethod("getHomeHandle");
            removeByObjectMethod = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("java.lang.Object"));
            // The two remove overloads are resolved by parameter type, Object versus Handle.
            removeByHandleMethod = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("javax.ejb.Handle"));
        } catch (final NoSuchMethodException e) {
            // From here on every operation uses newCall with the operations table, and any Method
            // fields set before the failure go unused.
            useNewInvoke = false;
        }
    }
}
