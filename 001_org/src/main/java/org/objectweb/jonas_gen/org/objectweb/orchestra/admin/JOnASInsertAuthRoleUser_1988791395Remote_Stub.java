/*
 * Client-side RMI proxy that forwards the InsertAuthRoleUser and EJBObject calls over the
 * RemoteRef inherited from RemoteStub, and returns or rethrows what comes back. A static
 * initializer fills a shared table of eight operation descriptors. If RemoteRef offers
 * invoke(Remote, Method, Object[], long), it also resolves eight Method objects and sets
 * useNewInvoke. Each method then takes one of two paths. One is that reflective call, keyed by a
 * fixed per-method hash. The other is the stream protocol: open a RemoteCall by operation index,
 * write the arguments, invoke, read any result, then call done. Runtime, remote and declared
 * exceptions pass through; any other exception is wrapped as UnexpectedException.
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

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.admin.InsertAuthRoleUser;
import org.objectweb.orchestra.exception.BPELAdminException;

public final class JOnASInsertAuthRoleUser_1988791395Remote_Stub
    extends RemoteStub
    implements InsertAuthRoleUser, Remote, EJBObject
{
    private static final long serialVersionUID = 2L;
    
    /**
     * Passed to every newCall on the stream path as the interface check value; it is not used on
     * the reflective path.
     */
    private static final long interfaceHash = 9203204L;
    
    /**
     * Written only in the static block. When it is false, the Method fields below may be null, and
     * no method reads them.
     */
    private static boolean useNewInvoke;
    
    /**
     * Indexed by operation number. The index each method passes to newCall must be the slot
     * holding its signature; for example, initialize uses slot 3 and remove uses slot 7.
     */
    private static final Operation[] operations = new Operation[8];
    
    /**
     * Read only when useNewInvoke is true; each is passed to ref.invoke together with that
     * method's own fixed hash.
     */
    private static java.lang.reflect.Method $method_EJBObject_getEJBHome_0;
    private static java.lang.reflect.Method $method_EJBObject_getHandle_1;
    private static java.lang.reflect.Method $method_EJBObject_getPrimaryKey_2;
    private static java.lang.reflect.Method $method_InsertAuthRoleUser_initialize_3;
    private static java.lang.reflect.Method $method_InsertAuthRoleUser_initializeAuthRole_4;
    private static java.lang.reflect.Method $method_InsertAuthRoleUser_initializeUser_5;
    private static java.lang.reflect.Method $method_EJBObject_isIdentical_6;
    private static java.lang.reflect.Method $method_EJBObject_remove_7;
    
    static {
	// Slot order matters, because the methods below refer to these entries only by index.
	operations[0] = new Operation("javax.ejb.EJBHome getEJBHome(");
	operations[1] = new Operation("javax.ejb.Handle getHandle(");
	operations[2] = new Operation("java.lang.Object getPrimaryKey(");
	operations[3] = new Operation("void initialize(java.lang.String, java.lang.String");
	operations[4] = new Operation(
				      "void initializeAuthRole(java.lang.String, java.lang.String");
	operations[5] = new Operation(
				      "void initializeUser(java.lang.String, java.lang.String, java.lang.String");
	operations[6] = new Operation("boolean isIdentical(javax.ejb.EJBObject");
	operations[7] = new Operation("void remove(");
	try {
	    // Probe for the reflective RemoteRef.invoke variant; fall back to the old call protocol if absent
	    Class remoteRefClass = classForName("java.rmi.server.RemoteRef");
	    Class[] paramTypes = { classForName("java.rmi.Remote"), classForName("java.lang.reflect.Method"), classForName("[Ljava.lang.Object;"), Long.TYPE };
	    // If this variant is absent, NoSuchMethodException skips every lookup below and lands in
	    // the catch.
	    remoteRefClass.getMethod("invoke", paramTypes);
	    // Set before the Method lookups, so a NoSuchMethodException from any later getMethod also
	    // reaches the catch and resets the flag to false.
	    useNewInvoke = true;
	    $method_EJBObject_getEJBHome_0 = classForName("javax.ejb.EJBObject").getMethod("getEJBHome");
	    $method_EJBObject_getHandle_1 = classForName("javax.ejb.EJBObject").getMethod("getHandle");
	    $method_EJBObject_getPrimaryKey_2 = classForName("javax.ejb.EJBObject").getMethod("getPrimaryKey");
	    $method_InsertAuthRoleUser_initialize_3 = classForName("org.objectweb.orchestra.admin.InsertAuthRoleUser").getMethod("initialize", classForName("java.lang.String"), classForName("java.lang.String"));
	    $method_InsertAuthRoleUser_initializeAuthRole_4 = classForName("org.objectweb.orchestra.admin.InsertAuthRoleUser").getMethod("initializeAuthRole", new Class[] { classForName("java.lang.String"), classForName("java.lang.String") });
	    $method_InsertAuthRoleUser_initializeUser_5 = classForName("org.objectweb.orchestra.admin.InsertAuthRoleUser").getMethod("initializeUser", new Class[] { classForName("java.lang.String"), classForName("java.lang.String"), classForName("java.lang.String") });
	    $method_EJBObject_isIdentical_6 = classForName("javax.ejb.EJBObject").getMethod("isIdentical", new Class[] { classForName("javax.ejb.EJBObject") });
	    $method_EJBObject_remove_7 = classForName("javax.ejb.EJBObject").getMethod("remove");
	}
	catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class makes
     * class initialization fail instead of needing a catch at each call site.
     */
    private static Class classForName(String name) {
	try {
	    return Class.forName(name);
	}
	catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /**
     * Leaves the inherited ref unset; the remote methods dereference ref, so a stub built this way
     * needs a ref before any call.
     */
    public JOnASInsertAuthRoleUser_1988791395Remote_Stub() {
    }
    
    public JOnASInsertAuthRoleUser_1988791395Remote_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * The reflective path returns the cast result at once. The stream path sends no arguments and
     * reads one object. A ClassNotFoundException from readObject is not in the inner catch, so it
     * reaches the last catch and becomes UnexpectedException; getPrimaryKey turns the same failure
     * into UnmarshalException.
     */
    public EJBHome getEJBHome() throws RemoteException {
	try {
	    if (useNewInvoke)
		return (EJBHome) ref.invoke(this,
					    $method_EJBObject_getEJBHome_0, null,
					    3163754803894080547L);
	    RemoteCall remotecall = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		// There are no arguments, but the output stream is still obtained to open the request
		// before invoke.
		remotecall.getOutputStream();
	    }
	    catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(remotecall);
	    try {
		ObjectInput objectinput = remotecall.getInputStream();
		EJBHome ejbhome = (EJBHome) objectinput.readObject();
		// Reached only after a successful read; it ends the call.
		ref.done(remotecall);
		return ejbhome;
	    }
	    catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Handle getHandle() throws RemoteException {
	try {
	    if (useNewInvoke)
		return (Handle) ref.invoke(this, $method_EJBObject_getHandle_1,
					   null, -1299374689989208114L);
	    RemoteCall remotecall = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		remotecall.getOutputStream();
	    }
	    catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(remotecall);
	    try {
		ObjectInput objectinput = remotecall.getInputStream();
		Handle handle = (Handle) objectinput.readObject();
		ref.done(remotecall);
		return handle;
	    }
	    catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns whatever object arrives, with no cast, by either path.
     */
    public Object getPrimaryKey() throws RemoteException {
	try {
	    if (useNewInvoke)
		return ref.invoke(this,
				  $method_EJBObject_getPrimaryKey_2, null,
				  4840115071604865751L);
	    RemoteCall remotecall = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		remotecall.getOutputStream();
	    }
	    catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(remotecall);
	    try {
		ObjectInput objectinput = remotecall.getInputStream();
		Object obj = objectinput.readObject();
		ref.done(remotecall);
		return obj;
	    }
	    catch (IOException | ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The reflective path packs both strings into an array in parameter order. The stream path
     * writes them in the same order, and they must be read back in that order. No result is read;
     * done completes the call.
     */
    public void initialize(String objectContainerToCreate,
			   String objectContainerAttribute)
	throws BPELAdminException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object[] obj = new Object[2];
		obj[0] = objectContainerToCreate;
		obj[1] = objectContainerAttribute;
		ref.invoke(this, $method_InsertAuthRoleUser_initialize_3, obj,
			   -2017773378903955572L);
	    } else {
		RemoteCall remotecall = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput objectoutput = remotecall.getOutputStream();
		    objectoutput.writeObject(objectContainerToCreate);
		    objectoutput.writeObject(objectContainerAttribute);
		}
		catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// An exception thrown by the remote method, such as BPELAdminException, comes back out of
		// this call.
		ref.invoke(remotecall);
		try {
		    ref.done(remotecall);
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (BPELAdminException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same shape as initialize, using operation slot 4 and its own method hash.
     */
    public void initializeAuthRole(String objectContainerToCreate,
				   String objectContainerAttribute)
	throws BPELAdminException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object[] obj = new Object[2];
		obj[0] = objectContainerToCreate;
		obj[1] = objectContainerAttribute;
		ref.invoke(this,
			   $method_InsertAuthRoleUser_initializeAuthRole_4,
			   obj, 4015391025426260002L);
	    } else {
		RemoteCall remotecall
		    = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    ObjectOutput objectoutput = remotecall.getOutputStream();
		    objectoutput.writeObject(objectContainerToCreate);
		    objectoutput.writeObject(objectContainerAttribute);
		}
		catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(remotecall);
		try {
		    ref.done(remotecall);
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (BPELAdminException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends three strings, always in the order to-create, id, attribute, on both paths; uses slot
     * 5.
     */
    public void initializeUser(String objectContainerToCreate,
			       String objectContainerId,
			       String objectContainerAttribute)
	throws BPELAdminException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object[] obj = new Object[3];
		obj[0] = objectContainerToCreate;
		obj[1] = objectContainerId;
		obj[2] = objectContainerAttribute;
		ref.invoke(this,
			   $method_InsertAuthRoleUser_initializeUser_5, obj,
			   3398727969885706523L);
	    } else {
		RemoteCall remotecall
		    = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    ObjectOutput objectoutput = remotecall.getOutputStream();
		    objectoutput.writeObject(objectContainerToCreate);
		    objectoutput.writeObject(objectContainerId);
		    objectoutput.writeObject(objectContainerAttribute);
		}
		catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(remotecall);
		try {
		    ref.done(remotecall);
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (BPELAdminException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The reflective path returns a boxed Boolean that is unboxed here. The stream path reads a
     * primitive with readBoolean, so the two paths decode the result differently.
     */
    public boolean isIdentical(EJBObject eObject) throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object[] obj = new Object[1];
		obj[0] = eObject;
		Object object
		    = ref.invoke(this, $method_EJBObject_isIdentical_6, obj,
				 -5909123752501984271L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remotecall = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput objectoutput = remotecall.getOutputStream();
		objectoutput.writeObject(eObject);
	    }
	    catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(remotecall);
	    try {
		ObjectInput objectinput = remotecall.getInputStream();
		boolean flag = objectinput.readBoolean();
		ref.done(remotecall);
		return flag;
	    }
	    catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends no arguments and reads no result; RemoveException gets its own catch so it is not
     * wrapped as UnexpectedException.
     */
    public void remove() throws RemoteException, RemoveException {
	try {
	    if (useNewInvoke)
		ref.invoke(this, $method_EJBObject_remove_7, null,
			   -5013858639939630501L);
	    else {
		RemoteCall remotecall = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    remotecall.getOutputStream();
		}
		catch (IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(remotecall);
		try {
		    ref.done(remotecall);
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (RemoveException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
