/*
 * Client-side RMI proxy for the load-process home interface: each home method sends its call
 * through the remote reference inherited from RemoteStub and casts the reply to the declared type.
 * A static initializer decides once, for all instances, whether RemoteRef offers the four-argument
 * reflective invoke. If it does, calls use the cached Method objects. Otherwise each call runs
 * newCall, stream marshalling, invoke and done, using the operations table and interfaceHash.
 * RemoteException, declared EJB exceptions and runtime exceptions pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.objectweb.orchestra.admin.LoadProcess;
import org.objectweb.orchestra.admin.LoadProcessHome;

/**
 * RMI stub for the LoadProcessHome remote home interface.
 * Uses the reflective RemoteRef.invoke when it is available,
 * otherwise falls back to the operation table based calls.
 */
@SuppressWarnings("deprecation")
public final class JOnASLoadProcess1220302189Home_Stub
	extends RemoteStub
	implements LoadProcessHome, Remote, EJBHome
{
	private static final long serialVersionUID = 2;
	/**
	 * Sent with every newCall to identify the interface; it is read only on the operation-table
	 * path, when useNewInvoke is false.
	 */
	private static final long interfaceHash = 20458805L;
	/**
	 * Stays true only if the whole try block in the static initializer completes.
	 */
	private static boolean useNewInvoke;
	/**
	 * A call's position in this array is the operation number passed to newCall: create is 0,
	 * getEJBMetaData 1, getHomeHandle 2, remove(Object) 3 and remove(Handle) 4. Reordering entries
	 * would send the wrong operation on the operation-table path.
	 */
	private static final Operation operations[] =
        {
            new Operation("org.objectweb.orchestra.admin.LoadProcess create("),
            new Operation("javax.ejb.EJBMetaData getEJBMetaData("),
            new Operation("javax.ejb.HomeHandle getHomeHandle("),
            new Operation("void remove(java.lang.Object"),
            new Operation("void remove(javax.ejb.Handle")
        };
        
    /**
     * These Method handles are filled only on the reflective path, and their numeric suffix
     * matches the operations index of the same call.
     */
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_getEJBMetaData_1;
    private static java.lang.reflect.Method $method_getHomeHandle_2;
    private static java.lang.reflect.Method $method_remove_3;
    private static java.lang.reflect.Method $method_remove_4;
    
    static {
		try {
			Class remoteRefCl = classForName("java.rmi.server.RemoteRef");
			Class [] paramTypes = new Class[4]; 
			paramTypes[0] = classForName("java.rmi.Remote");
			paramTypes[1] = classForName("java.lang.reflect.Method");
			// This is the JVM binary name of Object[], so the probe looks for invoke(Remote,
			// Method, Object[], long).
			paramTypes[2] = classForName("[Ljava.lang.Object;");
			paramTypes[3] = Long.TYPE;

			// The returned Method is discarded because the call only probes for existence. A
			// RemoteRef without this overload throws NoSuchMethodException, and the catch below
			// sets useNewInvoke to false.
			remoteRefCl.getMethod("invoke", paramTypes);
			useNewInvoke = true;
			// These lookups run after the flag is set; if any throws NoSuchMethodException, the
			// catch resets the flag so the Method fields are never used half-filled.
			$method_create_0 = classForName("org.objectweb.orchestra.admin.LoadProcessHome").getMethod("create", new Class[0]);
			$method_getEJBMetaData_1 = classForName("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[0]);
			$method_getHomeHandle_2 = classForName("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[0]);
			$method_remove_3 = classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {classForName("java.lang.Object")});
			$method_remove_4 = classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {classForName("javax.ejb.Handle")});
		} catch (java.lang.NoSuchMethodException e) {
			useNewInvoke = false;
		}
	}


	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static initializer
	 * can call it without a throws clause; a class that cannot be loaded makes initialization of
	 * this stub fail.
	 */
	private static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    /**
     * Constructor
     */
	public JOnASLoadProcess1220302189Home_Stub()
	{
		// Creates a stub without a remote reference; every method dereferences ref, so a reference
		// must be in place before any call.
		super();
    }

    /**
     * Constructor with the given remote reference
     */
	public JOnASLoadProcess1220302189Home_Stub(final RemoteRef ref) {  
		super(ref);
    }
   
    ////////////////////////////////////////////////////////////////////////////
    // Methods of the home interface
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * generate a Remote reference of the bean of this home interface
     */
    public org.objectweb.orchestra.admin.LoadProcess create()
			 throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try {
			LoadProcess ret = null;
			if (useNewInvoke) {
				// Passes null arguments because create takes none; the long is the per-method hash
				// that this invoke overload takes.
				ret = (LoadProcess) ref.invoke(this, $method_create_0, null, -6531924380849629512L);
			 } else {
	            final RemoteCall theCall =
	                ref.newCall(this, operations, 0, interfaceHash);                    

	            try {
	                // No arguments are written, but the output stream is still opened before
	                // invoke; an IOException at this step is reported as MarshalException.
	                theCall.getOutputStream();
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.MarshalException("error marshalling "+
	                    "arguments", theException);
	            }
	            ref.invoke(theCall);
	            try {
	                final java.io.ObjectInput in =
	                    (java.io.ObjectInput)theCall.getInputStream();
	                // Reads the single serialized return value, and done runs only after that read
	                // succeeds. An IOException becomes UnmarshalException, while a
	                // ClassNotFoundException from readObject reaches the final catch and becomes
	                // UnexpectedException.
	                ret = (LoadProcess) in.readObject();
	                ref.done(theCall);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.UnmarshalException("error unmarshalling "+
	                    "return", theException); 
	            }
	        }
			return ret;
        }
        catch(final java.rmi.RemoteException remoteException) {
            // Catch order matters: RemoteException, CreateException and RuntimeException are
            // rethrown as they are, and only the remaining checked exceptions reach the wrapping
            // catch.
            throw remoteException;
        }
        catch(final javax.ejb.CreateException handleException) {
            throw handleException;
        }
        catch(final java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch(final java.lang.Exception theException) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", theException);
        }
   
    }

    /**
     * get the metadata
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
                          throws java.rmi.RemoteException
    {
        try {
			EJBMetaData ret = null;
			if (useNewInvoke) {
				// Same flow as create, using operation index 1 on the operation-table path.
				ret = (EJBMetaData) ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
			} else {
	            final RemoteCall theCall =
	              ref.newCall(this, operations, 1, interfaceHash);                    

	            try {
	                theCall.getOutputStream();
	            }
	            catch(final java.io.IOException theException) {
	                throw new java.rmi.MarshalException("error marshalling "+
	                    "arguments", theException);
	            }
	            ref.invoke(theCall);
	            try {
	                final java.io.ObjectInput in =
	                    (java.io.ObjectInput)theCall.getInputStream();
	                ret = (EJBMetaData) in.readObject();
	                ref.done(theCall);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.UnmarshalException("error unmarshalling "+
	                    "return", theException); 
	            }
	        }
			return ret;
        }
        catch(java.rmi.RemoteException remoteException) {
            throw remoteException;
        }
        catch(java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch(java.lang.Exception theException) {
            // For example, a ClassNotFoundException while reading the metadata ends up here as the
            // cause of UnexpectedException.
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", theException);
        }
    }

    /**
     * get the home handle
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {
        try {
			HomeHandle ret = null;
			if (useNewInvoke) {
				// Same flow again, using operation index 2 and a HomeHandle result.
				ret = (HomeHandle) ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
			} else {
	            final RemoteCall theCall =
	              ref.newCall(this, operations, 2, interfaceHash);                    

	            try {
	                theCall.getOutputStream();
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.MarshalException("error marshalling "+
	                    "arguments", theException);
	            }
	            ref.invoke(theCall);
	            try {
	                final java.io.ObjectInput in =
	                    (java.io.ObjectInput)theCall.getInputStream();
	                ret = (HomeHandle) in.readObject();
	                ref.done(theCall);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.UnmarshalException("error unmarshalling "+
	                    "return", theException); 
	            }
	        }
			return ret;
        }
        catch(java.rmi.RemoteException remoteException) {
            throw remoteException;
        }
        catch(java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch(java.lang.Exception theException) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", theException);
        }
    }

    /**
     * get rid of the bean
     */
    public void remove(final java.lang.Object primKey)
             throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try {
			if (useNewInvoke) {
				// The key travels as the only element of the argument array, and the return skips
				// the operation-table branch.
				ref.invoke(this, $method_remove_3, new Object[] {primKey}, 4460578865329725433L);
				return;
			} else {
	            final RemoteCall theCall =
	              ref.newCall(this, operations, 3, interfaceHash);                    

	            try {
	                final java.io.ObjectOutput out =
	                    (java.io.ObjectOutput)theCall.getOutputStream();
	                // Writes the key as the sole argument; a key that cannot be serialized raises
	                // IOException here, which becomes MarshalException.
	                out.writeObject(primKey);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.MarshalException("error marshalling "+
	                    "arguments", theException);
	            }
	            ref.invoke(theCall);
	            try {
	                // No result is read because remove returns nothing; done alone completes the
	                // call.
	                ref.done(theCall);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.UnmarshalException("error unmarshalling "+
	                    "return", theException); 
	            }
	        }
        }
        catch(java.rmi.RemoteException remoteException) {
            throw remoteException;
        }
        catch (javax.ejb.RemoveException handleException) {
            // RemoveException is declared, so it reaches the caller unwrapped instead of becoming
            // UnexpectedException.
            throw handleException;
        }
        catch(java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch(java.lang.Exception theException) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", theException);
        }
    }

    public void remove(final javax.ejb.Handle primKey)
                     throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try {
			if (useNewInvoke) {
				// Unlike remove(Object) there is no return here, but the if/else closes the try
				// block, so the operation-table branch still does not run.
				ref.invoke(this, $method_remove_4, new Object[] {primKey}, 1121126102706750000L);
			} else {
	           
	            final RemoteCall theCall =
	              ref.newCall(this, operations, 4, interfaceHash);                    

	            try {
	                final java.io.ObjectOutput out =
	                    (java.io.ObjectOutput)theCall.getOutputStream();
	                // The handle is serialized as the only argument, with the same
	                // MarshalException mapping as remove(Object).
	                out.writeObject(primKey);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.MarshalException("error marshalling "+
	                    "arguments", theException);
	            }
	            ref.invoke(theCall);
	            try {
	                ref.done(theCall);
	            }
	            catch(java.io.IOException theException) {
	                throw new java.rmi.UnmarshalException("error unmarshalling "+
	                    "return", theException); 
	            }
	        }
        }
        catch(java.rmi.RemoteException remoteException) {
            throw remoteException;
        }
        catch (javax.ejb.RemoveException handleException) {
            throw handleException;
        }
        catch(java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch(java.lang.Exception theException) {
            // Any checked exception other than RemoteException and RemoveException is wrapped
            // here, matching the other home methods.
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", theException);
        }
    }
}
