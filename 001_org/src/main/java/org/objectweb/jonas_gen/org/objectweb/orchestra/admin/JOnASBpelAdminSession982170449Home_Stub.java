/*
 * Client-side RMI stub for the session home: each of its five methods forwards the call to the
 * remote home and returns the unmarshalled result. The static initializer picks one of two calling
 * styles when the class is loaded: reflective RemoteRef.invoke with a Method object and a
 * per-method hash, or the indexed newCall path that writes arguments, invokes, reads the return
 * value and calls done. The hashes and indexes sent here are the ones the skeleton maps back to
 * methods, so both tables must change together. RuntimeException and declared exceptions pass
 * through; other checked exceptions become UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.orchestra.admin.BpelAdminSessionHome;

@SuppressWarnings({"unused", "unchecked"}) public final class JOnASBpelAdminSession982170449Home_Stub extends java.rmi.server.RemoteStub implements BpelAdminSessionHome, java.rmi.Remote, javax.ejb.EJBHome {

    private static final long serialVersionUID = 2L;

    // Sent with every indexed call; the skeleton rejects the call unless it holds the same value.
    private static final long interfaceHash = 5475522L;
    // True only when the reflective invoke exists and all five Method lookups succeeded; set once
    // in the static initializer and read by every method.
    private static boolean useNewInvoke;
    // Position is the operation index passed to newCall, 0 for create through 4 for
    // remove(Handle), and must match the skeleton's table.
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("org.objectweb.orchestra.admin.BpelAdminSession create("),
        new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData("),
        new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle("),
        new java.rmi.server.Operation("void remove(java.lang.Object"),
        new java.rmi.server.Operation("void remove(javax.ejb.Handle")
    };

    static {
        try {
            // Probes for RemoteRef.invoke(Remote, Method, Object[], long); if it is absent,
            // NoSuchMethodException selects the indexed path.
            classForName("java.rmi.server.RemoteRef").getMethod("invoke", new Class[] {
                        classForName("java.rmi.Remote"),
                        classForName("java.lang.reflect.Method"),
                        classForName("[Ljava.lang.Object;"),
                        long.class
                    });
            // Set before the Method lookups, so a NoSuchMethodException from any of them still
            // drops back to false below.
            useNewInvoke = true;
            // The Method fields are declared further down without initializers, so the values
            // assigned here are kept; adding an initializer such as = null to one of those
            // declarations would reset it after this block runs.
            methodCreate = classForName("org.objectweb.orchestra.admin.BpelAdminSessionHome").getMethod("create", new Class[] {});
            methodGetEJBMetaData = classForName("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[] {});
            methodGetHomeHandle = classForName("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[] {});
            methodRemoveObject = classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {
                        classForName("java.lang.Object")
                    });
            methodRemoveHandle = classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {
                        classForName("javax.ejb.Handle")
                    });
        } catch (java.lang.NoSuchMethodException e) {
            useNewInvoke = false;
        }

    }

    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class becomes an Error that fails class initialization, so it is not
            // absorbed by the NoSuchMethodException fallback.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }

    }

    public JOnASBpelAdminSession982170449Home_Stub() {

    }

    /** Constructs a new client stub object from a remote reference. */
    public JOnASBpelAdminSession982170449Home_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    private static java.lang.reflect.Method methodCreate;


    public org.objectweb.orchestra.admin.BpelAdminSession create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Arguments are null because create takes none; this hash is the one the skeleton
                // maps to case 0.
                java.lang.Object $result = ref.invoke(this, methodCreate, null, -6425828968629709281L);
                return ((org.objectweb.orchestra.admin.BpelAdminSession) $result);
            } else {
                // Index 0 together with interfaceHash lets the skeleton pick create without a
                // method hash.
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
                try {
                    // Nothing is written to the stream, as create has no parameters.
                    java.io.ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                java.lang.Object $result;
                try {
                    java.io.ObjectInput $in = call.getInputStream();
                    // done is called only after the return value has been read; an IOException
                    // from either becomes an UnmarshalException.
                    $result = $in.readObject();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }

                return ((org.objectweb.orchestra.admin.BpelAdminSession) $result);
            }

        } catch (RuntimeException | javax.ejb.CreateException | java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // ref.invoke is declared to throw Exception, so any other checked exception is wrapped
            // here instead of escaping undeclared.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }

    }

    private static java.lang.reflect.Method methodGetEJBMetaData;


    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // This hash is the one the skeleton maps to case 1.
                java.lang.Object $result = ref.invoke(this, methodGetEJBMetaData, null, 6217030353865232067L);
                return ((javax.ejb.EJBMetaData) $result);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                java.lang.Object $result;
                try {
                    java.io.ObjectInput $in = call.getInputStream();
                    $result = $in.readObject();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }

                return ((javax.ejb.EJBMetaData) $result);
            }

        } catch (RuntimeException | java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }

    }

    private static java.lang.reflect.Method methodGetHomeHandle;


    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // This hash is the one the skeleton maps to case 2.
                java.lang.Object $result = ref.invoke(this, methodGetHomeHandle, null, -8748260460775500658L);
                return ((javax.ejb.HomeHandle) $result);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                java.lang.Object $result;
                try {
                    java.io.ObjectInput $in = call.getInputStream();
                    $result = $in.readObject();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }

                return ((javax.ejb.HomeHandle) $result);
            }

        } catch (RuntimeException | java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }

    }

    private static java.lang.reflect.Method methodRemoveObject;


    public void remove(java.lang.Object $param_Object_1) throws java.rmi.RemoteException,javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // The single argument travels in a one-element array; the result of this void
                // method is ignored.
                Object $result = ref.invoke(this, methodRemoveObject, new Object[] {
                            $param_Object_1
                        }, 4460578865329725433L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // The argument is serialized into the call, so a value that is not
                    // serializable fails here as a MarshalException.
                    out.writeObject($param_Object_1);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                try {
                    // A void method has no return value to read, so done alone completes the call.
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                }

            }

        } catch (RuntimeException | java.rmi.RemoteException | javax.ejb.RemoveException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }

    }

    private static java.lang.reflect.Method methodRemoveHandle;


    public void remove(javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException,javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // This hash is the one the skeleton maps to case 4, the Handle overload.
                Object $result = ref.invoke(this, methodRemoveHandle, new Object[] {
                            $param_Handle_1
                        }, 1121126102706750000L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Handle_1);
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

        } catch (RuntimeException | java.rmi.RemoteException | javax.ejb.RemoveException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }

    }

}
