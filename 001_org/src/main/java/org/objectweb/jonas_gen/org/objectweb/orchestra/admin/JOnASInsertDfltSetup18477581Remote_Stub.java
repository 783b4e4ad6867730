/*
 * Client-side RMI proxy for a remote bean that implements InsertDfltSetup and the EJBObject
 * contract. Each method forwards its call over the stub's RemoteRef and returns or rethrows what
 * the server sends back. A static initializer chooses one calling style for all instances. One
 * style is the reflective RemoteRef.invoke, which takes a Method and a method hash. The other is
 * the operation-number protocol: newCall, write arguments, invoke, read the result, done. On both
 * paths RuntimeException, RemoteException and each method's declared application exception pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.admin.InsertDfltSetup;
import org.objectweb.orchestra.exception.BPELAdminException;

public final class JOnASInsertDfltSetup18477581Remote_Stub extends RemoteStub implements InsertDfltSetup, Remote, EJBObject {

    private static final long serialVersionUID = 2L;

    /**
     * Passed with every operation-number call to newCall, so the receiving side can compare it
     * with its own interface hash and reject a mismatched stub.
     */
    private static final long interfaceHash = 30154505L;

    /**
     * Set once in the static initializer and shared by all instances. It is true only when
     * RemoteRef has the reflective invoke and every Method below was found; otherwise every call
     * takes the operations-array path.
     */
    private static boolean useNewInvoke;

    /**
     * Indexed by the operation number each call passes to newCall, from getEJBHome at 0 to remove
     * at 5, so this order must match those numbers.
     */
    private static final Operation[] operations = new Operation[6];

    /**
     * Method handles are used only on the reflective path and stay null when useNewInvoke is
     * false.
     */
    private static java.lang.reflect.Method $method_getEJBHome_0;

    private static java.lang.reflect.Method $method_getHandle_1;

    private static java.lang.reflect.Method $method_getPrimaryKey_2;

    private static java.lang.reflect.Method $method_initializeDfltSetup_3;

    private static java.lang.reflect.Method $method_isIdentical_4;

    private static java.lang.reflect.Method $method_remove_5;

    static {
        try {
            operations[0] = new Operation("javax.ejb.EJBHome getEJBHome(");
            operations[1] = new Operation("javax.ejb.Handle getHandle(");
            operations[2] = new Operation("java.lang.Object getPrimaryKey(");
            operations[3] = new Operation("void initializeDfltSetup(boolean, boolean, java.lang.String, java.lang.String, java.lang.String");
            operations[4] = new Operation("boolean isIdentical(javax.ejb.EJBObject");
            operations[5] = new Operation("void remove(");
            // The reflective RemoteRef.invoke is used only when the runtime provides it
            Class<?> remoteRefCl = Class.forName("java.rmi.server.RemoteRef");
            // This lookup throws NoSuchMethodException when the reflective invoke is absent, and
            // the catch turns that into false. Because the flag is set before the bean lookups, a
            // bean method that cannot be found also resets it to false.
            remoteRefCl.getMethod("invoke", Class.forName("java.rmi.Remote"), Class.forName("java.lang.reflect.Method"), Class.forName("[Ljava.lang.Object;"), Long.TYPE);
            useNewInvoke = true;
            $method_getEJBHome_0 = Class.forName("javax.ejb.EJBObject").getMethod("getEJBHome");
            $method_getHandle_1 = Class.forName("javax.ejb.EJBObject").getMethod("getHandle");
            $method_getPrimaryKey_2 = Class.forName("javax.ejb.EJBObject").getMethod("getPrimaryKey");
            $method_initializeDfltSetup_3 = Class.forName("org.objectweb.orchestra.admin.InsertDfltSetup").getMethod("initializeDfltSetup", new Class[] { boolean.class, boolean.class, Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("java.lang.String") });
            $method_isIdentical_4 = Class.forName("javax.ejb.EJBObject").getMethod("isIdentical", new Class[] { Class.forName("javax.ejb.EJBObject") });
            $method_remove_5 = Class.forName("javax.ejb.EJBObject").getMethod("remove");
        } catch (java.lang.NoSuchMethodException e) {
            useNewInvoke = false;
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class makes class initialization fail, so no instance of the stub can be
            // used.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Leaves ref unset; every method dereferences ref, so it must be supplied before any remote
     * call.
     */
    public JOnASInsertDfltSetup18477581Remote_Stub() {
        super();
    }

    public JOnASInsertDfltSetup18477581Remote_Stub(final RemoteRef ref) {
        super(ref);
    }

    public EJBHome getEJBHome() throws RemoteException {
        if (useNewInvoke) {
            try {
                // The argument array is null because getEJBHome has no parameters; the long is the
                // method hash that identifies this operation to the server.
                final Object $result = ref.invoke(this, $method_getEJBHome_0, null, 3163754803894080547L);
                return ((EJBHome) $result);
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                // Operation 0 in the operations table; the interface hash travels with it.
                final RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    // readObject can also throw ClassNotFoundException, which this inner catch
                    // does not take. It falls to the outer catch and leaves as
                    // UnexpectedException.
                    final Object $result = in.readObject();
                    // done is called only after the result has been read from the call's stream,
                    // so it must stay after readObject.
                    ref.done(call);
                    return ((EJBHome) $result);
                } catch (final java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }

    /**
     * Same two-path pattern as getEJBHome, with operation index 1 and its own method hash.
     */
    public Handle getHandle() throws RemoteException {
        if (useNewInvoke) {
            try {
                final Object $result = ref.invoke(this, $method_getHandle_1, null, -1299374689989208114L);
                return ((Handle) $result);
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                final RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object $result = in.readObject();
                    ref.done(call);
                    return ((Handle) $result);
                } catch (final java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        if (useNewInvoke) {
            try {
                final Object $result = ref.invoke(this, $method_getPrimaryKey_2, null, 4840115071604865751L);
                return ((Object) $result);
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                final RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    final Object $result = in.readObject();
                    ref.done(call);
                    return ((Object) $result);
                } catch (final java.io.IOException | java.lang.ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }

    public void initializeDfltSetup(final boolean firstFlag, final boolean secondFlag, final String firstValue, final String secondValue, final String thirdValue) throws BPELAdminException, RemoteException {
        if (useNewInvoke) {
            try {
                // The primitive flags are boxed because the reflective invoke takes an Object
                // array, and the element order matches the parameter types used to look up this
                // Method.
                Object $result = ref.invoke(this, $method_initializeDfltSetup_3, new Object[] { new Boolean(firstFlag), new Boolean(secondFlag), firstValue, secondValue, thirdValue }, -7886672951811260786L);
            } catch (final BPELAdminException | RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                final RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    // Arguments are written in declaration order, the booleans as primitives and
                    // the strings as objects; the receiver must read them in exactly this order
                    // and form.
                    out.writeBoolean(firstFlag);
                    out.writeBoolean(secondFlag);
                    out.writeObject(firstValue);
                    out.writeObject(secondValue);
                    out.writeObject(thirdValue);
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    // There is no return value to read for this void operation, so the call is
                    // closed straight after invoke.
                    ref.done(call);
                } catch (final java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final BPELAdminException | RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }

    public boolean isIdentical(final EJBObject other) throws RemoteException {
        if (useNewInvoke) {
            try {
                final Object $result = ref.invoke(this, $method_isIdentical_4, new Object[] { other }, -5909123752501984271L);
                // On the reflective path the result arrives boxed as a Boolean and is unboxed
                // here.
                return ((Boolean) $result).booleanValue();
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                final RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                    out.writeObject(other);
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    final ObjectInput in = call.getInputStream();
                    // On the operation-number path the result travels as a primitive boolean
                    // rather than an object.
                    final boolean $result = in.readBoolean();
                    ref.done(call);
                    return $result;
                } catch (final java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final RuntimeException | RemoteException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }

    /**
     * RemoveException is let through unwrapped on both paths, alongside the RMI exceptions.
     */
    public void remove() throws RemoteException, RemoveException {
        if (useNewInvoke) {
            try {
                ref.invoke(this, $method_remove_5, null, -5013858639939630501L);
            } catch (final RuntimeException | RemoteException | RemoveException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        } else {
            try {
                final RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    final ObjectOutput out = call.getOutputStream();
                } catch (final java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                try {
                    ref.done(call);
                } catch (final java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling return", ex);
                }
            } catch (final RuntimeException | RemoteException | RemoveException e) {
                throw e;
            } catch (final java.lang.Exception e) {
                throw new UnexpectedException("undeclared checked exception", e);
            }
        }
    }
}
