/*
 * A client-side RMI proxy for a message home: each home operation is sent to a remote object
 * through the inherited RemoteRef, and the reply is returned as a Message, a Collection, metadata,
 * a handle, or nothing. A static initializer runs once and picks one of two call styles for every
 * method. The first style is a single reflective invoke keyed by a per-method hash. The second
 * builds a RemoteCall from an operation index, writes the arguments, reads the return value and
 * then releases the call. Both styles share the same exception policy.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.io.ObjectOutput;
import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.data.Message;
import org.objectweb.orchestra.data.MessageHome;

/**
 * Every home method runs through one of the two call styles, and all instances share the static
 * fields set up below.
 */
public final class JOnASMessageBean_1237810467Home_Stub
    extends RemoteStub
    implements MessageHome, Remote, EJBHome
{
    private static final long serialVersionUID = 2;
    
    /**
     * Passed to every newCall in the second call style together with the operation index.
     */
    private static final long interfaceHash = 25952104L;
    
    /**
     * Set once in the static block and read by every method to choose between reflective invoke
     * and the RemoteCall path.
     */
    private static boolean useNewInvoke;
    /**
     * Position in this array is the operation index passed to newCall, so create is 0 and
     * remove(Handle) is 6; reordering the entries would send calls to the wrong operation.
     */
    private static final Operation[] operations = new Operation[] {
	new Operation("org.objectweb.orchestra.data.Message create(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Object, int, boolean, long, java.lang.String, java.lang.String"),
	new Operation("java.util.Collection findAllMessage("),
	new Operation("org.objectweb.orchestra.data.Message findByPrimaryKey(java.lang.Integer"),
	new Operation("javax.ejb.EJBMetaData getEJBMetaData("),
	new Operation("javax.ejb.HomeHandle getHomeHandle("),
	new Operation("void remove(java.lang.Object"),
	new Operation("void remove(javax.ejb.Handle")
    };
    
    /**
     * Method objects used only by the reflective invoke path, looked up in the static block.
     */
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_findAllMessage_1;
    private static java.lang.reflect.Method $method_findByPrimaryKey_2;
    private static java.lang.reflect.Method $method_getEJBMetaData_3;
    private static java.lang.reflect.Method $method_getHomeHandle_4;
    private static java.lang.reflect.Method $method_remove_5;
    private static java.lang.reflect.Method $method_remove_6;
    
    static {
	try {
	    // Probes RemoteRef for the four-argument invoke(Remote, Method, Object[], long); if it is
	    // absent, NoSuchMethodException skips the rest of the try block.
	    java.rmi.server.RemoteRef.class.getMethod("invoke",
						      new java.lang.Class[] {
							  java.rmi.Remote.class,
							  java.lang.reflect.Method.class,
							  java.lang.Object[].class,
							  long.class
						      });
	    // The flag is raised before the Method lookups below, which only the reflective path
	    // needs.
	    useNewInvoke = true;
	    $method_create_0 = org.objectweb.orchestra.data.MessageHome.class.getMethod("create",
											 new java.lang.Class[] {
											     java.lang.String.class,
											     java.lang.String.class,
											     java.lang.String.class,
											     java.lang.String.class,
											     java.lang.String.class,
											     java.lang.Object.class,
											     int.class,
											     boolean.class,
											     long.class,
											     java.lang.String.class,
											     java.lang.String.class
											 });
	    $method_findAllMessage_1 = org.objectweb.orchestra.data.MessageHome.class.getMethod("findAllMessage",
												new java.lang.Class[] {
												
												});
	    $method_findByPrimaryKey_2 = org.objectweb.orchestra.data.MessageHome.class.getMethod("findByPrimaryKey",
												  new java.lang.Class[] {
												      java.lang.Integer.class
												  });
	    $method_getEJBMetaData_3 = javax.ejb.EJBHome.class.getMethod("getEJBMetaData",
									 new java.lang.Class[] {
									     
									 });
	    $method_getHomeHandle_4 = javax.ejb.EJBHome.class.getMethod("getHomeHandle",
									new java.lang.Class[] {
									    
									});
	    $method_remove_5 = javax.ejb.EJBHome.class.getMethod("remove",
								 new java.lang.Class[] {
								     java.lang.Object.class
								 });
	    $method_remove_6 = javax.ejb.EJBHome.class.getMethod("remove",
								 new java.lang.Class[] {
								     javax.ejb.Handle.class
								 });
	} catch (java.lang.NoSuchMethodException e) {
	    // Falls back to the RemoteCall path, which needs only the operations array and
	    // interfaceHash.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the inherited ref unset, so a call made before a reference is supplied has nothing to
     * dispatch through.
     */
    public JOnASMessageBean_1237810467Home_Stub() {
	
    }
    
    /**
     * Wraps the given remote reference, which every method below uses as ref.
     */
    public JOnASMessageBean_1237810467Home_Stub(java.rmi.server.RemoteRef paramRef) {
	super(paramRef);
    }
    
    @Override
    public Message  create(java.lang.String paramString,java.lang.String paramString2,java.lang.String paramString3,java.lang.String paramString4,java.lang.String paramString5,java.lang.Object paramObject,int paramInt,boolean paramBoolean,long paramLong,java.lang.String paramString6,java.lang.String paramString7)throws CreateException,java.rmi.RemoteException {
	try {
	    if (useNewInvoke) {
		// Primitives are boxed into the argument array, for example paramInt 5 becomes Integer 5;
		// the trailing long is the method hash that selects create on the receiving side.
		java.lang.Object result = ref.invoke(this, $method_create_0, new java.lang.Object[] {paramString,paramString2,paramString3,paramString4,paramString5,paramObject,new java.lang.Integer(paramInt),new java.lang.Boolean(paramBoolean),new java.lang.Long(paramLong),paramString6,paramString7}, 166994126634935348L);
		return ((Message) result);
	    } else {
		// Index 0 matches the create entry in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    // Arguments are written in declaration order, with primitives written by writeInt,
		    // writeBoolean and writeLong rather than as objects; this write order is the order in
		    // which they go on the wire.
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(paramString);
		    out.writeObject(paramString2);
		    out.writeObject(paramString3);
		    out.writeObject(paramString4);
		    out.writeObject(paramString5);
		    out.writeObject(paramObject);
		    out.writeInt(paramInt);
		    out.writeBoolean(paramBoolean);
		    out.writeLong(paramLong);
		    out.writeObject(paramString6);
		    out.writeObject(paramString7);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		// Sends the call and waits for the reply before the return value can be read.
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // A ClassNotFoundException from readObject is not an IOException, so it reaches the
		    // outer catch and is wrapped as UnexpectedException.
		    java.lang.Object obj = in.readObject();
		    Message result = ((Message) obj);
		    // done is called only after the result is fully read; if reading fails, the call is
		    // not released here.
		    ref.done(call);
		    return result;
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (CreateException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public java.util.Collection  findAllMessage()throws FinderException,java.rmi.RemoteException {
	try {
	    if (useNewInvoke) {
		// No-argument methods pass null instead of an empty argument array.
		java.lang.Object result = ref.invoke(this, $method_findAllMessage_1, null, 7682417459736149546L);
		return ((java.util.Collection) result);
	    } else {
		// Index 1 matches findAllMessage in operations.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    // The output stream is opened, but nothing is written because the operation takes no
		    // arguments.
		    ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    java.lang.Object obj = in.readObject();
		    java.util.Collection result = ((java.util.Collection) obj);
		    ref.done(call);
		    return result;
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (FinderException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public Message  findByPrimaryKey(java.lang.Integer paramInteger)throws FinderException,java.rmi.RemoteException {
	try {
	    if (useNewInvoke) {
		// The Integer key is passed as is, so a null key is sent as null.
		java.lang.Object result = ref.invoke(this, $method_findByPrimaryKey_2, new java.lang.Object[] {paramInteger}, -2404172870992927731L);
		return ((Message) result);
	    } else {
		// Index 2 matches findByPrimaryKey in operations.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(paramInteger);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    java.lang.Object obj = in.readObject();
		    Message result = ((Message) obj);
		    ref.done(call);
		    return result;
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (FinderException ex) {
	    // FinderException is declared, so it is rethrown rather than wrapped.
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public EJBMetaData  getEJBMetaData()throws java.rmi.RemoteException {
	try {
	    if (useNewInvoke) {
		// getEJBMetaData declares no application exception, so only remote and runtime exceptions
		// pass through unchanged.
		java.lang.Object result = ref.invoke(this, $method_getEJBMetaData_3, null, 6217030353865232067L);
		return ((EJBMetaData) result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    java.lang.Object obj = in.readObject();
		    EJBMetaData result = ((EJBMetaData) obj);
		    ref.done(call);
		    return result;
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public HomeHandle  getHomeHandle()throws java.rmi.RemoteException {
	try {
	    if (useNewInvoke) {
		java.lang.Object result = ref.invoke(this, $method_getHomeHandle_4, null, -8748260460775500658L);
		return ((HomeHandle) result);
	    } else {
		// Index 4 matches getHomeHandle in operations.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    java.lang.Object obj = in.readObject();
		    HomeHandle result = ((HomeHandle) obj);
		    ref.done(call);
		    return result;
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public void  remove(java.lang.Object paramObject)throws java.rmi.RemoteException,RemoveException {
	try {
	    if (useNewInvoke) {
		// The result of the reflective invoke is ignored because remove returns nothing.
		ref.invoke(this, $method_remove_5, new java.lang.Object[] {paramObject}, 4460578865329725433L);
	    } else {
		// Index 5 matches remove(java.lang.Object); the Handle overload uses 6.
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(paramObject);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		// The return stream is never read for a void operation; done alone completes the call.
		ref.invoke(call);
		try {
		    ref.done(call);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (RemoveException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
    
    @Override
    public void  remove(Handle paramHandle)throws java.rmi.RemoteException,RemoveException {
	try {
	    if (useNewInvoke) {
		// Uses its own Method object and hash, distinct from the Object overload, so the receiving
		// side can tell the two remove methods apart.
		ref.invoke(this, $method_remove_6, new java.lang.Object[] {paramHandle}, 1121126102706750000L);
	    } else {
		// Index 6 matches remove(javax.ejb.Handle) in operations.
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(paramHandle);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments",
							ex);
		}
		ref.invoke(call);
		try {
		    // As in the other remove overload, done completes the call and no return value is
		    // read.
		    ref.done(call);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return",
							  ex);
		}
	    }
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (RemoveException ex) {
	    throw ex;
	} catch (java.lang.RuntimeException ex) {
	    throw ex;
	} catch (java.lang.Exception ex) {
	    // Checked exceptions other than RemoteException and RemoveException, such as
	    // ClassNotFoundException, are reported as UnexpectedException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception",
						   ex);
	}
    }
}
