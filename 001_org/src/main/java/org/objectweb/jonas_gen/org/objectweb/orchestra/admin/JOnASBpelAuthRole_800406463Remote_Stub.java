/*
 * Client-side RMI proxy for a remote BpelAuthRole EJB object: each interface method forwards its
 * call through the RemoteRef held by RemoteStub and returns the remote result. Class
 * initialization picks one of two call paths once for all instances, recording the choice in
 * useNewInvoke. On the reflective path a method passes its cached Method and a per-method hash to
 * ref.invoke. On the other path it opens a RemoteCall by its index into the operations table,
 * writes any arguments, invokes, reads the return value and then calls ref.done. Every method maps
 * failures the same way: runtime and remote exceptions pass through, and other checked ones are
 * wrapped.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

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

import org.objectweb.orchestra.admin.BpelAuthRole;

/**
 * Implements the bean's business interface and EJBObject together, so one reference serves both
 * the accessors and container operations such as remove or getHandle.
 */
public final class JOnASBpelAuthRole_800406463Remote_Stub
    extends RemoteStub
    implements BpelAuthRole, Remote, EJBObject
{
    /**
     * RemoteStub instances are serializable, so a peer holding a stub serialized with a different
     * value gets InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Cached for the reflective call path. These fields stay null if the probe below fails, and
     * they are read only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_getBpelRoleGroup_0;
    private static java.lang.reflect.Method $method_getBpelUsers_1;
    private static java.lang.reflect.Method $method_getEJBHome_2;
    private static java.lang.reflect.Method $method_getHandle_3;
    private static java.lang.reflect.Method $method_getId_4;
    private static java.lang.reflect.Method $method_getName_5;
    private static java.lang.reflect.Method $method_getPrimaryKey_6;
    private static java.lang.reflect.Method $method_isIdentical_7;
    private static java.lang.reflect.Method $method_remove_8;
    private static java.lang.reflect.Method $method_setBpelRoleGroup_9;
    private static java.lang.reflect.Method $method_setBpelUsers_10;
    private static java.lang.reflect.Method $method_setName_11;

    // Uses the reflective RemoteRef.invoke when available, otherwise the operation-based call protocol.
    static {
	try {
	    // Classes are resolved by name through loadClass, so a missing class surfaces as
	    // NoClassDefFoundError rather than NoSuchMethodException and is not absorbed by the catch
	    // below.
	    Class<?> remoteRefClass = loadClass("java.rmi.server.RemoteRef");
	    Class<?> remoteClass = loadClass("java.rmi.Remote");
	    Class<?> methodClass = loadClass("java.lang.reflect.Method");
	    Class<?> objectArrayClass = loadClass("[Ljava.lang.Object;");

	    // Only a probe: the returned Method is discarded. What matters is whether getMethod throws
	    // NoSuchMethodException, which sends control to the catch and selects the operation-based
	    // path.
	    remoteRefClass.getMethod("invoke", 
		new Class<?>[] { remoteClass, methodClass, objectArrayClass, Long.TYPE });

	    // Set before the Method lookups; if one of them throws NoSuchMethodException the catch
	    // resets the flag, so a partly filled set of Method fields is never used.
	    useNewInvoke = true;
	    $method_getBpelRoleGroup_0 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("getBpelRoleGroup", new Class<?>[0]);
	    $method_getBpelUsers_1 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("getBpelUsers", new Class<?>[0]);
	    $method_getEJBHome_2 = javax.ejb.EJBObject.class.getMethod("getEJBHome", new Class<?>[0]);
	    $method_getHandle_3 = javax.ejb.EJBObject.class.getMethod("getHandle", new Class<?>[0]);
	    $method_getId_4 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("getId", new Class<?>[0]);
	    $method_getName_5 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("getName", new Class<?>[0]);
	    $method_getPrimaryKey_6 = javax.ejb.EJBObject.class.getMethod("getPrimaryKey", new Class<?>[0]);
	    // getMethod needs the exact parameter types in declared order; here that is the single
	    // EJBObject parameter.
	    $method_isIdentical_7 = javax.ejb.EJBObject.class.getMethod("isIdentical", new Class<?>[] {javax.ejb.EJBObject.class});
	    $method_remove_8 = javax.ejb.EJBObject.class.getMethod("remove", new Class<?>[0]);
	    $method_setBpelRoleGroup_9 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("setBpelRoleGroup", new Class<?>[] {java.lang.String.class});
	    $method_setBpelUsers_10 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("setBpelUsers", new Class<?>[] {java.util.Collection.class});
	    $method_setName_11 = org.objectweb.orchestra.admin.BpelAuthRole.class.getMethod("setName", new Class<?>[] {java.lang.String.class});
	} catch (NoSuchMethodException e) {
	    // From here on every call uses the operations table and interfaceHash instead of Method
	    // objects.
	    useNewInvoke = false;
	}
    }

    /**
     * Sent with every newCall on the operation-based path to identify the remote interface, so it
     * must agree with what the server-side dispatcher expects.
     */
    private static final long interfaceHash = 26290011L;

    /**
     * Declared after the static block but without an initializer, so the value assigned there is
     * not overwritten when textual initialization order reaches this declaration.
     */
    private static boolean useNewInvoke;

    /**
     * An entry's position is its operation number. Each method passes its own index to newCall;
     * for example, setName passes 11, which selects "void setName(java.lang.String". The order
     * must therefore stay aligned with the indexes used below.
     */
    private static final Operation[] operations = {
	new Operation("java.lang.String getBpelRoleGroup("),
	new Operation("java.util.Collection getBpelUsers("),
	new Operation("javax.ejb.EJBHome getEJBHome("),
	new Operation("javax.ejb.Handle getHandle("),
	new Operation("java.lang.Integer getId("),
	new Operation("java.lang.String getName("),
	new Operation("java.lang.Object getPrimaryKey("),
	new Operation("boolean isIdentical(javax.ejb.EJBObject"),
	new Operation("void remove("),
	new Operation("void setBpelRoleGroup(java.lang.String"),
	new Operation("void setBpelUsers(java.util.Collection"),
	new Operation("void setName(java.lang.String")
    };
    
    /**
     * Leaves ref unset, so calls only work once a RemoteRef is present, as when RemoteObject
     * deserialization reads it back in.
     */
    public JOnASBpelAuthRole_800406463Remote_Stub() {
	super();
    }

    /**
     * Binds the stub to the given RemoteRef, through which every method below sends its calls.
     */
    public JOnASBpelAuthRole_800406463Remote_Stub(RemoteRef ref) {
	super(ref);
    }

    public java.lang.String getBpelRoleGroup()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// A null argument array marks a call with no parameters, and the long is this method's
		// hash, sent in place of an operation index. The reply arrives as Object and is cast to
		// the declared return type.
		Object $result = ref.invoke(this, $method_getBpelRoleGroup_0, null, -2830596201411510238L);
		return ((java.lang.String) $result);
	    } else {
		// Index 0 matches the getBpelRoleGroup entry in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    // Nothing is written for a no-argument call; an IOException from obtaining the stream
		    // is still reported as MarshalException.
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// Sends the request and waits. An exception thrown by the remote method comes back out of
		// this call and goes to the outer catch clauses.
		ref.invoke(call);
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // A reply of another type makes the cast throw ClassCastException, a RuntimeException
		    // the outer catch rethrows unchanged. A ClassNotFoundException from readObject is not
		    // caught here and ends up wrapped in UnexpectedException.
		    Object $result_tmp = ((java.lang.String) in.readObject());
		    $result = ((java.lang.String) $result_tmp);
		    // done is called only after the return value has been read. An IOException it throws
		    // is reported as UnmarshalException, just like a read failure.
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    // RuntimeException and RemoteException are caught before Exception, so they reach the
	    // caller unchanged.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Only checked exceptions outside the throws clause get here; the original is kept as the
	    // cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public java.util.Collection getBpelUsers()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Same reflective pattern with this method's own hash; the Collection arrives as a
		// deserialized object.
		Object $result = ref.invoke(this, $method_getBpelUsers_1, null, 2540677308926811090L);
		return ((java.util.Collection) $result);
	    } else {
		// Index 1 matches the getBpelUsers entry in operations.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Collection $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((java.util.Collection) in.readObject());
		    $result = ((java.util.Collection) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public EJBHome getEJBHome()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getEJBHome_2, null, 3163754803894080547L);
		return ((javax.ejb.EJBHome) $result);
	    } else {
		// Index 2 matches the getEJBHome entry; getHandle and getPrimaryKey below use 3 and 6 in
		// the same way.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		javax.ejb.EJBHome $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((javax.ejb.EJBHome) in.readObject());
		    $result = ((javax.ejb.EJBHome) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Handle getHandle()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getHandle_3, null, -1299374689989208114L);
		return ((javax.ejb.Handle) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		javax.ejb.Handle $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((javax.ejb.Handle) in.readObject());
		    $result = ((javax.ejb.Handle) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public java.lang.Integer getId()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The result is an Integer object, so a null reply passes through either path without
		// unboxing.
		Object $result = ref.invoke(this, $method_getId_4, null, -7814341429922793260L);
		return ((java.lang.Integer) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.lang.Integer $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((java.lang.Integer) in.readObject());
		    $result = ((java.lang.Integer) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public java.lang.String getName()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getName_5, null, 6317137956467216454L);
		return ((java.lang.String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((java.lang.String) in.readObject());
		    $result = ((java.lang.String) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public java.lang.Object getPrimaryKey()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPrimaryKey_6, null, 4840115071604865751L);
		return ((java.lang.Object) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.lang.Object $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result_tmp = ((java.lang.Object) in.readObject());
		    $result = ((java.lang.Object) $result_tmp);
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public boolean isIdentical(javax.ejb.EJBObject $param_EJBObject_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The single argument goes in a one-element Object array, and the boolean result comes
		// back boxed and is unboxed here.
		Object $result = ref.invoke(this, $method_isIdentical_7, new Object[] {$param_EJBObject_1}, -5909123752501984271L);
		return ((java.lang.Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Serializes the EJBObject argument; an IOException here becomes MarshalException and
		    // ref.invoke is never reached.
		    out.writeObject($param_EJBObject_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		boolean $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // On this path the boolean is read as a primitive with readBoolean rather than
		    // readObject.
		    $result = in.readBoolean();
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void remove()
	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
	try {
	    if (useNewInvoke) {
		// remove returns nothing, so the Object returned by invoke is ignored.
		ref.invoke(this, $method_remove_8, null, -5013858639939630501L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// There is no return value to read, but done still has to be called to finish the call.
		ref.invoke(call);
		try {
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (RemoveException e) {
	    // Must come before catch (Exception); otherwise a RemoveException from the server would be
	    // wrapped in UnexpectedException instead of reaching the caller as declared.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void setBpelRoleGroup(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// One argument and no return value: the value is passed in a one-element array and the
		// reply is discarded.
		ref.invoke(this, $method_setBpelRoleGroup_9, new Object[] {$param_String_1}, 209362949632349577L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // A null group is written as a serialized null.
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void setBpelUsers(java.util.Collection $param_Collection_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setBpelUsers_10, new Object[] {$param_Collection_1}, -7031964131540219803L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The Collection is serialized with its elements. An element that is not serializable
		    // makes writeObject throw NotSerializableException, an IOException, which is reported
		    // as MarshalException.
		    out.writeObject($param_Collection_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void setName(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setName_11, new Object[] {$param_String_1}, 1344297395548290975L);
	    } else {
		// Index 11 matches the setName entry, the last one in operations.
		RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ref.done(call);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Used only by the static probe to resolve core classes by name.
     */
    private static Class<?> loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turning the failure into an Error lets it pass the static block's
            // NoSuchMethodException catch, so class initialization fails rather than silently
            // picking a call path. Only the message is kept, not the original exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
