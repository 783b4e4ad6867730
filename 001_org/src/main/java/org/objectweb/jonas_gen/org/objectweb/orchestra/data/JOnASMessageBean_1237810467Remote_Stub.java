/*
 * Acts as the client-side proxy that forwards calls on a remote message entity, including the
 * EJBObject calls, to a server object through the RemoteRef inherited from RemoteStub. Each method
 * picks one of two transports using a static flag set once in the static initializer. One is the
 * reflective RemoteRef.invoke with a cached Method and a per-method hash. The other is the older
 * stream protocol: open a RemoteCall by operation index, write the arguments, invoke, read the
 * result, then call done. The operations table and the Method fields are shared static state, so
 * the index literal in each method body must match that method's entry in the table. Undeclared
 * checked exceptions are wrapped in UnexpectedException, so callers see only declared exceptions
 * or unchecked ones.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.data.BPIEntityLocal;

/**
 * The class is final and holds no per-instance state other than the inherited RemoteRef. Per-call
 * values live in locals, and the only shared data are the static tables filled once at class
 * initialization. Casting a received object to the declared return type can throw
 * ClassCastException, which passes through the RuntimeException rethrow instead of being wrapped.
 */
public final class JOnASMessageBean_1237810467Remote_Stub
extends RemoteStub
implements org.objectweb.orchestra.data.Message, Remote, EJBObject{
    /**
     * Passes no RemoteRef to the superclass, so this constructor leaves the inherited ref field
     * unset; the methods below all dispatch through that field.
     */
    public JOnASMessageBean_1237810467Remote_Stub() {
    }

    /**
     * Stores the given reference in the inherited ref field that every method below dispatches
     * through, so this is the constructor that yields a usable stub.
     */
    public JOnASMessageBean_1237810467Remote_Stub(RemoteRef r) {
        super(r);
    }

    /**
     * Fetches the entity's BPIEntityLocal value from the server. Every method repeats the same
     * skeleton: choose a transport, send the arguments (none here), receive and cast the result,
     * and map failures to RMI exceptions. The comments here and on getDate, remove and setDate
     * cover the shared steps.
     */
    public org.objectweb.orchestra.data.BPIEntityLocal getBPI()
    throws RemoteException {
        try {
            // Read on every call but written only in the static initializer, so the choice of
            // transport is fixed for the life of the class and is the same for all stub instances.
            if (useNewInvoke) {
                // Reflective path: the Method names the interface method, and null stands for an
                // empty argument list. The long is the method hash passed as RemoteRef.invoke's
                // last argument. The result comes back already unmarshalled, so only a cast
                // remains.
                Object $result = ref.invoke(this, methodGetBPI, null,-2812526581370900174L);
                return ((org.objectweb.orchestra.data.BPIEntityLocal)$result);
            } else {
                // Stream path: opens a call identified by operation index 0, whose descriptor
                // operations[0] names getBPI, together with the interface hash. Changing the index
                // without changing the table entry would request a different operation.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    // The output stream is obtained even though nothing is written, since getBPI
                    // takes no arguments. In the setters, this same try block is where arguments
                    // are written, and an IOException there becomes a MarshalException.
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                // Sends the request and waits for the reply; an exception raised on the remote
                // side surfaces from this call, before any result is read.
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // readObject can also throw ClassNotFoundException, which this inner try does
                    // not catch. It reaches the outer catch of Exception and is wrapped in
                    // UnexpectedException.
                    Object obj = in.readObject();
                    // done is called only after the result has been read and before returning,
                    // which releases the call.
                    ref.done(call);
                    return ((org.objectweb.orchestra.data.BPIEntityLocal)obj);
                } catch (java.io.IOException e) {
                    // This try covers both reading the result and done, so an IOException while
                    // releasing the call is also reported as UnmarshalException.
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            // RemoteException subtypes, including the MarshalException and UnmarshalException
            // built above, are rethrown unchanged, as are unchecked exceptions. This keeps them
            // out of the broader handler below.
            throw e;
        } catch (Exception e) {
            // Any other checked exception is one the interface does not declare, so it is wrapped
            // to keep the method's throws clause at RemoteException. The reflective invoke is
            // declared to throw Exception, so this handler is what narrows it.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns a primitive long, so the two paths decode it differently: the reflective result
     * arrives boxed as a Long, while the stream result is read as raw bytes with readLong.
     */
    public long getDate()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetDate, null,-8478877695046687130L);
                // Unboxing requires a non-null Long; a null result would raise
                // NullPointerException, which the RuntimeException rethrow passes through
                // unchanged.
                return ((Long)$result).longValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                // Declared outside the try so the value can be returned after the try ends. The
                // return is reached only when both readLong and done have succeeded.
                long $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // readLong consumes exactly eight bytes with no type tag, so the value is
                    // correct only if the reply holds a long written in the same format.
                    $result = in.readLong();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Part of the EJBObject contract rather than the message interface, so its Method is looked up
     * on javax.ejb.EJBObject in the static initializer. The stream path uses operation index 2.
     */
    public javax.ejb.EJBHome getEJBHome()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetEJBHome, null,3163754803894080547L);
                return ((javax.ejb.EJBHome)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((javax.ejb.EJBHome)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Works like getDate but for a boolean: the reflective result is unboxed from Boolean, the
     * stream result comes from readBoolean, and index 3 selects the getFault entry.
     */
    public boolean getFault()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetFault, null,-8178903987548425407L);
                // A null reply would make this unboxing throw NullPointerException, which is
                // rethrown unchanged.
                return ((Boolean)$result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                boolean $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // readBoolean consumes one byte; zero yields false and any other value yields
                    // true.
                    $result = in.readBoolean();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the fault message string through operation index 4. A null string deserializes as
     * null, and the cast accepts it.
     */
    public String getFaultMessage()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetFaultMessage, null,7243752425890972542L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the fault name through operation index 5, following the same object path as
     * getFaultMessage.
     */
    public String getFaultName()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetFaultName, null,-6410102008950858308L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Retrieves the EJB handle through index 6. Like getEJBHome, its Method comes from EJBObject
     * rather than the message interface.
     */
    public javax.ejb.Handle getHandle()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetHandle, null,-1299374689989208114L);
                return ((javax.ejb.Handle)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((javax.ejb.Handle)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the identifier as a boxed Integer read with readObject, through index 7. Unlike
     * getStatementNb, which reads a raw int, it can return null.
     */
    public java.lang.Integer getId()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetId, null,-7814341429922793260L);
                return ((java.lang.Integer)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.Integer)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the namespace string through operation index 8.
     */
    public String getNamespace()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetNamespace, null,-6799047912055856378L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the operation string through operation index 9.
     */
    public String getOperation()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetOperation, null,-3169913850028698220L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the partner string through operation index 10.
     */
    public String getPartner()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetPartner, null,-6421225997226157785L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the port type string through operation index 11.
     */
    public String getPortType()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetPortType, null,5170420550980698788L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the primary key as an untyped Object through index 12; its Method is taken from
     * EJBObject.
     */
    public Object getPrimaryKey()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetPrimaryKey, null,4840115071604865751L);
                return ((java.lang.Object)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.Object)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the process name string through operation index 13.
     */
    public String getProcessName()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetProcessName, null,1251303560691065666L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the reference partner string through operation index 14.
     */
    public String getRefPartner()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetRefPartner, null,6227284881353329058L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the state string through operation index 15.
     */
    public String getState()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetState, null,1410846469387459002L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns a primitive int, matching the int return named in operations[16]. The reflective
     * result is unboxed from Integer, and the stream path reads four raw bytes with readInt.
     */
    public int getStatementNb()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetStatementNb, null,-5482486417999470296L);
                return ((Integer)$result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                int $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The result variable is assigned only inside this try, so reaching the return
                    // below means both readInt and done completed.
                    $result = in.readInt();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the target namespace string through operation index 17.
     */
    public String getTargetNamespace()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetTargetNamespace, null,-8614940836751876376L);
                return ((java.lang.String)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.String)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns a Class object through index 18. Reading it with readObject needs the class to be
     * resolvable on the client; if it is not, the ClassNotFoundException ends in
     * UnexpectedException via the outer handler.
     */
    public Class getType()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetType, null,2032501745117470063L);
                return ((java.lang.Class)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.Class)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns an untyped value through index 19. Like getPrimaryKey, it catches
     * ClassNotFoundException locally and reports it as UnmarshalException.
     */
    public Object getValue()
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodGetValue, null,1182171285935222880L);
                return ((java.lang.Object)$result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();
                    ref.done(call);
                    return ((java.lang.Object)obj);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The only non-void operation that takes an argument. The reflective path wraps the EJBObject
     * in a one-element array, and the stream path writes it with writeObject under index 20.
     */
    public boolean isIdentical(EJBObject $param_EJBObject_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                // The argument array lists parameters in declaration order, matching the Method
                // looked up with a single EJBObject parameter type.
                Object $result = ref.invoke(this, methodIsIdentical, new Object[] {$param_EJBObject_1},-5909123752501984271L);
                return ((Boolean)$result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // An IOException while serializing the argument, such as one thrown for a
                    // non-serializable object, is reported as MarshalException.
                    out.writeObject($param_EJBObject_1);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                boolean $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The boolean answer is read as a single raw byte, in the same way as in
                    // getFault.
                    $result = in.readBoolean();
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
                return $result;
            }
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Removes the remote entity. It declares RemoveException in addition to RemoteException and
     * returns nothing, so neither path reads a result.
     */
    public void remove()
    throws RemoteException, RemoveException {
        try {
            if (useNewInvoke) {
                // The value returned by the reflective invoke is ignored because the method is
                // void; the same holds for every setter below.
                Object $result = ref.invoke(this, methodRemove, null,-5013858639939630501L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    // With no return value to read, done is the only step after invoke, and an
                    // IOException from it is still reported as an unmarshalling failure.
                    ref.done(call);
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                }
            }
        } catch (RemoveException | RuntimeException | RemoteException e) {
            // RemoveException is rethrown as itself, so an application exception raised for the
            // removal reaches the caller unchanged instead of being wrapped in UnexpectedException
            // by the handler below.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a BPIEntityLocal value under index 22. The stream path serializes it with writeObject,
     * so a value that cannot be serialized yields MarshalException.
     */
    public void setBPI(BPIEntityLocal $param_BPIEntityLocal_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetBPI, new Object[] {$param_BPIEntityLocal_1},-9196580384196044009L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_BPIEntityLocal_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * A void setter taking a primitive, so the two paths encode the argument differently,
     * mirroring how getDate decodes its result.
     */
    public void setDate(long $param_long_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                // Long.valueOf boxes the argument because the reflective invoke takes an Object
                // array.
                Object $result = ref.invoke(this, methodSetDate, new Object[] {Long.valueOf($param_long_1)},3736202447315195404L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 23, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // writeLong writes the raw eight bytes with no type tag, matching the long
                    // parameter named in operations[23].
                    out.writeLong($param_long_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a boolean under index 24: boxed with Boolean.valueOf on the reflective path and
     * written as one byte with writeBoolean on the stream path.
     */
    public void setFault(boolean $param_boolean_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetFault, new Object[] {Boolean.valueOf($param_boolean_1)},-2523215426029646648L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 24, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeBoolean($param_boolean_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the fault message string under index 25 using writeObject; a null argument is written
     * as a null reference.
     */
    public void setFaultMessage(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetFaultMessage, new Object[] {$param_String_1},4276814927202978735L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 25, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the fault name string under index 26, in the same way as setFaultMessage.
     */
    public void setFaultName(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetFaultName, new Object[] {$param_String_1},607150212196148580L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 26, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the id as a boxed Integer with writeObject under index 27, so null can be sent here.
     * setStatementNb, by contrast, writes its int parameter with writeInt.
     */
    public void setId(java.lang.Integer $param_Integer_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetId, new Object[] {$param_Integer_1},3259530054758396517L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 27, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Integer_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the namespace string under index 28.
     */
    public void setNamespace(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetNamespace, new Object[] {$param_String_1},3518181568169904626L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 28, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the operation string under index 29.
     */
    public void setOperation(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetOperation, new Object[] {$param_String_1},-8366400464176226380L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 29, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the partner string under index 30.
     */
    public void setPartner(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetPartner, new Object[] {$param_String_1},4595853824651935470L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 30, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the port type string under index 31.
     */
    public void setPortType(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetPortType, new Object[] {$param_String_1},-7449815089311711131L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 31, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the process name string under index 32.
     */
    public void setProcessName(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetProcessName, new Object[] {$param_String_1},-8492749430889630528L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 32, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the reference partner string under index 33.
     */
    public void setRefPartner(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetRefPartner, new Object[] {$param_String_1},-7566742471757705865L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 33, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the state string under index 34.
     */
    public void setState(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetState, new Object[] {$param_String_1},-5567425698321595195L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 34, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a primitive int under index 35: boxed with Integer.valueOf for the reflective path and
     * written as four raw bytes with writeInt for the stream path.
     */
    public void setStatementNb(int $param_int_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetStatementNb, new Object[] {Integer.valueOf($param_int_1)},4991122258674998953L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 35, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeInt($param_int_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the target namespace string under index 36.
     */
    public void setTargetNamespace(String $param_String_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetTargetNamespace, new Object[] {$param_String_1},8330531338896892166L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 36, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a Class object under index 37. Java serialization writes a Class as a class
     * descriptor, so the receiving side has to be able to resolve that class to read it.
     */
    public void setType(Class $param_Class_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetType, new Object[] {$param_Class_1},2489302734299650944L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 37, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Class_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends an arbitrary object under index 38; on the stream path, a value that cannot be
     * serialized fails with MarshalException.
     */
    public void setValue(Object $param_Object_1)
    throws RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, methodSetValue, new Object[] {$param_Object_1},2588629827116869210L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 38, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Object_1);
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
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Passed to newCall on every stream-protocol call together with the operation index. It
     * travels with this particular operation table, so the value and the table are meant to change
     * together.
     */
    private static final long interfaceHash = 12123045L;

    /**
     * Fixes the serialized form of the stub itself, which is written whenever the stub is passed
     * or returned across RMI. Both ends need the same value to deserialize it.
     */
    private static final long serialVersionUID = 2;

    /**
     * Starts false and becomes true only if the static initializer finds the reflective
     * RemoteRef.invoke and every Method lookup succeeds. Nothing outside the initializer assigns
     * it.
     */
    private static boolean useNewInvoke;
    /**
     * Descriptors for the stream protocol, indexed by the operation number each method passes to
     * newCall. Its length of 39 covers indices 0 to 38, one entry per method.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[39];
    /**
     * Method objects for the reflective form of RemoteRef.invoke, looked up
     * in the static initializer when that form is available.
     */
    private static java.lang.reflect.Method methodGetBPI;
    /**
     * Each of these fields may stay null when the flag is false. Every method reads its Method
     * field only inside the branch guarded by the flag.
     */
    private static java.lang.reflect.Method methodGetDate;
    private static java.lang.reflect.Method methodGetEJBHome;
    private static java.lang.reflect.Method methodGetFault;
    private static java.lang.reflect.Method methodGetFaultMessage;
    private static java.lang.reflect.Method methodGetFaultName;
    private static java.lang.reflect.Method methodGetHandle;
    private static java.lang.reflect.Method methodGetId;
    private static java.lang.reflect.Method methodGetNamespace;
    private static java.lang.reflect.Method methodGetOperation;
    private static java.lang.reflect.Method methodGetPartner;
    private static java.lang.reflect.Method methodGetPortType;
    private static java.lang.reflect.Method methodGetPrimaryKey;
    private static java.lang.reflect.Method methodGetProcessName;
    private static java.lang.reflect.Method methodGetRefPartner;
    private static java.lang.reflect.Method methodGetState;
    private static java.lang.reflect.Method methodGetStatementNb;
    private static java.lang.reflect.Method methodGetTargetNamespace;
    private static java.lang.reflect.Method methodGetType;
    private static java.lang.reflect.Method methodGetValue;
    private static java.lang.reflect.Method methodIsIdentical;
    private static java.lang.reflect.Method methodRemove;
    private static java.lang.reflect.Method methodSetBPI;
    private static java.lang.reflect.Method methodSetDate;
    private static java.lang.reflect.Method methodSetFault;
    private static java.lang.reflect.Method methodSetFaultMessage;
    private static java.lang.reflect.Method methodSetFaultName;
    private static java.lang.reflect.Method methodSetId;
    private static java.lang.reflect.Method methodSetNamespace;
    private static java.lang.reflect.Method methodSetOperation;
    private static java.lang.reflect.Method methodSetPartner;
    private static java.lang.reflect.Method methodSetPortType;
    private static java.lang.reflect.Method methodSetProcessName;
    private static java.lang.reflect.Method methodSetRefPartner;
    private static java.lang.reflect.Method methodSetState;
    private static java.lang.reflect.Method methodSetStatementNb;
    private static java.lang.reflect.Method methodSetTargetNamespace;
    private static java.lang.reflect.Method methodSetType;
    private static java.lang.reflect.Method methodSetValue;

    static {
        // The table is filled before the reflective probe, so the stream path has its descriptors
        // whether or not the probe succeeds. Entries follow the order of the methods above, and
        // each index must equal the literal that method passes to newCall.
        operations[0] = new java.rmi.server.Operation("org.objectweb.orchestra.data.BPIEntityLocal getBPI(");
        operations[1] = new java.rmi.server.Operation("long getDate(");
        operations[2] = new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome(");
        operations[3] = new java.rmi.server.Operation("boolean getFault(");
        operations[4] = new java.rmi.server.Operation("java.lang.String getFaultMessage(");
        operations[5] = new java.rmi.server.Operation("java.lang.String getFaultName(");
        operations[6] = new java.rmi.server.Operation("javax.ejb.Handle getHandle(");
        operations[7] = new java.rmi.server.Operation("java.lang.Integer getId(");
        operations[8] = new java.rmi.server.Operation("java.lang.String getNamespace(");
        operations[9] = new java.rmi.server.Operation("java.lang.String getOperation(");
        operations[10] = new java.rmi.server.Operation("java.lang.String getPartner(");
        operations[11] = new java.rmi.server.Operation("java.lang.String getPortType(");
        operations[12] = new java.rmi.server.Operation("java.lang.Object getPrimaryKey(");
        operations[13] = new java.rmi.server.Operation("java.lang.String getProcessName(");
        operations[14] = new java.rmi.server.Operation("java.lang.String getRefPartner(");
        operations[15] = new java.rmi.server.Operation("java.lang.String getState(");
        operations[16] = new java.rmi.server.Operation("int getStatementNb(");
        operations[17] = new java.rmi.server.Operation("java.lang.String getTargetNamespace(");
        operations[18] = new java.rmi.server.Operation("java.lang.Class getType(");
        operations[19] = new java.rmi.server.Operation("java.lang.Object getValue(");
        // Entries for operations with a parameter name its type after the method name, as here for
        // the EJBObject argument.
        operations[20] = new java.rmi.server.Operation("boolean isIdentical(javax.ejb.EJBObject");
        operations[21] = new java.rmi.server.Operation("void remove(");
        operations[22] = new java.rmi.server.Operation("void setBPI(org.objectweb.orchestra.data.BPIEntityLocal");
        operations[23] = new java.rmi.server.Operation("void setDate(long");
        operations[24] = new java.rmi.server.Operation("void setFault(boolean");
        operations[25] = new java.rmi.server.Operation("void setFaultMessage(java.lang.String");
        operations[26] = new java.rmi.server.Operation("void setFaultName(java.lang.String");
        operations[27] = new java.rmi.server.Operation("void setId(java.lang.Integer");
        operations[28] = new java.rmi.server.Operation("void setNamespace(java.lang.String");
        operations[29] = new java.rmi.server.Operation("void setOperation(java.lang.String");
        operations[30] = new java.rmi.server.Operation("void setPartner(java.lang.String");
        operations[31] = new java.rmi.server.Operation("void setPortType(java.lang.String");
        operations[32] = new java.rmi.server.Operation("void setProcessName(java.lang.String");
        operations[33] = new java.rmi.server.Operation("void setRefPartner(java.lang.String");
        operations[34] = new java.rmi.server.Operation("void setState(java.lang.String");
        operations[35] = new java.rmi.server.Operation("void setStatementNb(int");
        operations[36] = new java.rmi.server.Operation("void setTargetNamespace(java.lang.String");
        operations[37] = new java.rmi.server.Operation("void setType(java.lang.Class");
        operations[38] = new java.rmi.server.Operation("void setValue(java.lang.Object");
        try {
            // Probes for the four-argument invoke. If RemoteRef lacks it, NoSuchMethodException
            // skips every lookup below and the catch leaves the flag false.
            java.rmi.server.RemoteRef.class.getMethod("invoke", new java.lang.Class[] {
                                java.rmi.Remote.class,
                                java.lang.reflect.Method.class,
                                java.lang.Object[].class,
                                long.class});
            // Set before the Method lookups, but a later NoSuchMethodException still resets it in
            // the catch, so the flag ends true only when every lookup has succeeded.
            useNewInvoke = true;
            methodGetBPI = org.objectweb.orchestra.data.Message.class.getMethod("getBPI", new java.lang.Class[] {
                            });
            methodGetDate = org.objectweb.orchestra.data.Message.class.getMethod("getDate", new java.lang.Class[] {
                            });
            // The EJBObject methods getEJBHome, getHandle, getPrimaryKey, isIdentical and remove
            // are looked up on javax.ejb.EJBObject; all the others come from the message
            // interface.
            methodGetEJBHome = javax.ejb.EJBObject.class.getMethod("getEJBHome", new java.lang.Class[] {
                            });
            methodGetFault = org.objectweb.orchestra.data.Message.class.getMethod("getFault", new java.lang.Class[] {
                            });
            methodGetFaultMessage = org.objectweb.orchestra.data.Message.class.getMethod("getFaultMessage", new java.lang.Class[] {
                            });
            methodGetFaultName = org.objectweb.orchestra.data.Message.class.getMethod("getFaultName", new java.lang.Class[] {
                            });
            methodGetHandle = javax.ejb.EJBObject.class.getMethod("getHandle", new java.lang.Class[] {
                            });
            methodGetId = org.objectweb.orchestra.data.Message.class.getMethod("getId", new java.lang.Class[] {
                            });
            methodGetNamespace = org.objectweb.orchestra.data.Message.class.getMethod("getNamespace", new java.lang.Class[] {
                            });
            methodGetOperation = org.objectweb.orchestra.data.Message.class.getMethod("getOperation", new java.lang.Class[] {
                            });
            methodGetPartner = org.objectweb.orchestra.data.Message.class.getMethod("getPartner", new java.lang.Class[] {
                            });
            methodGetPortType = org.objectweb.orchestra.data.Message.class.getMethod("getPortType", new java.lang.Class[] {
                            });
            methodGetPrimaryKey = javax.ejb.EJBObject.class.getMethod("getPrimaryKey", new java.lang.Class[] {
                            });
            methodGetProcessName = org.objectweb.orchestra.data.Message.class.getMethod("getProcessName", new java.lang.Class[] {
                            });
            methodGetRefPartner = org.objectweb.orchestra.data.Message.class.getMethod("getRefPartner", new java.lang.Class[] {
                            });
            methodGetState = org.objectweb.orchestra.data.Message.class.getMethod("getState", new java.lang.Class[] {
                            });
            methodGetStatementNb = org.objectweb.orchestra.data.Message.class.getMethod("getStatementNb", new java.lang.Class[] {
                            });
            methodGetTargetNamespace = org.objectweb.orchestra.data.Message.class.getMethod("getTargetNamespace", new java.lang.Class[] {
                            });
            methodGetType = org.objectweb.orchestra.data.Message.class.getMethod("getType", new java.lang.Class[] {
                            });
            methodGetValue = org.objectweb.orchestra.data.Message.class.getMethod("getValue", new java.lang.Class[] {
                            });
            // getMethod matches parameter classes exactly, so a parameter list that differs from
            // the declared signature throws NoSuchMethodException. That switches every method to
            // the stream path.
            methodIsIdentical = javax.ejb.EJBObject.class.getMethod("isIdentical", new java.lang.Class[] {
                                javax.ejb.EJBObject.class});
            methodRemove = javax.ejb.EJBObject.class.getMethod("remove", new java.lang.Class[] {
                            });
            methodSetBPI = org.objectweb.orchestra.data.Message.class.getMethod("setBPI", new java.lang.Class[] {
                                org.objectweb.orchestra.data.BPIEntityLocal.class});
            // Primitive parameters are named by their primitive Class, long.class here rather than
            // Long.class, because getMethod does not match boxed types against primitive
            // parameters.
            methodSetDate = org.objectweb.orchestra.data.Message.class.getMethod("setDate", new java.lang.Class[] {
                                long.class});
            methodSetFault = org.objectweb.orchestra.data.Message.class.getMethod("setFault", new java.lang.Class[] {
                                boolean.class});
            methodSetFaultMessage = org.objectweb.orchestra.data.Message.class.getMethod("setFaultMessage", new java.lang.Class[] {
                                String.class});
            methodSetFaultName = org.objectweb.orchestra.data.Message.class.getMethod("setFaultName", new java.lang.Class[] {
                                String.class});
            methodSetId = org.objectweb.orchestra.data.Message.class.getMethod("setId", new java.lang.Class[] {
                                java.lang.Integer.class});
            methodSetNamespace = org.objectweb.orchestra.data.Message.class.getMethod("setNamespace", new java.lang.Class[] {
                                String.class});
            methodSetOperation = org.objectweb.orchestra.data.Message.class.getMethod("setOperation", new java.lang.Class[] {
                                String.class});
            methodSetPartner = org.objectweb.orchestra.data.Message.class.getMethod("setPartner", new java.lang.Class[] {
                                String.class});
            methodSetPortType = org.objectweb.orchestra.data.Message.class.getMethod("setPortType", new java.lang.Class[] {
                                String.class});
            methodSetProcessName = org.objectweb.orchestra.data.Message.class.getMethod("setProcessName", new java.lang.Class[] {
                                String.class});
            methodSetRefPartner = org.objectweb.orchestra.data.Message.class.getMethod("setRefPartner", new java.lang.Class[] {
                                String.class});
            methodSetState = org.objectweb.orchestra.data.Message.class.getMethod("setState", new java.lang.Class[] {
                                String.class});
            methodSetStatementNb = org.objectweb.orchestra.data.Message.class.getMethod("setStatementNb", new java.lang.Class[] {
                                int.class});
            methodSetTargetNamespace = org.objectweb.orchestra.data.Message.class.getMethod("setTargetNamespace", new java.lang.Class[] {
                                String.class});
            methodSetType = org.objectweb.orchestra.data.Message.class.getMethod("setType", new java.lang.Class[] {
                                java.lang.Class.class});
            methodSetValue = org.objectweb.orchestra.data.Message.class.getMethod("setValue", new java.lang.Class[] {
                                java.lang.Object.class});
        } catch (java.lang.NoSuchMethodException e) {
            // Falling back applies to all stubs of this class at once. Method fields assigned
            // before the failure keep their values but are never read, since every read sits
            // behind the flag.
            useNewInvoke = false;
        }
    }
}
