/*
 * Client-side RMI proxy for the ManagerHome and EJBHome remote methods: each of the five methods
 * sends its call through the inherited RemoteRef and returns the deserialized reply. A static
 * initializer checks whether RemoteRef offers invoke(Remote, Method, Object[], long); if it does,
 * it sets useNewInvoke and resolves one Method object per call, and each method passes that Method
 * with its own long hash. Otherwise each method uses the older protocol: newCall with its index
 * into operations plus interfaceHash, write the arguments, invoke, read any result, then done.
 * Exceptions declared by the interface, RuntimeException and RemoteException propagate unchanged,
 * and any other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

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

import org.objectweb.orchestra.engine.ManagerHome;

public final class JOnASManager2110238553Home_Stub extends RemoteStub implements ManagerHome, Remote, EJBHome {

  // Constructors
  public JOnASManager2110238553Home_Stub() {
    // ref stays null until something sets it, such as RemoteObject deserialization; a method
    // called before then has no reference to invoke through.
    super();
  }


  public JOnASManager2110238553Home_Stub(RemoteRef ref) {
    // Every method below sends its call through this reference.
    super(ref);
  }

  /**
   * Implementation of the create method. 
   *
   * @exception  javax.ejb.CreateException  Exception during creation 
   */
  public org.objectweb.orchestra.engine.Manager create()
      throws javax.ejb.CreateException, RemoteException {
    try {
      if(useNewInvoke) {
        // create takes no parameters, so the argument array is null; the long identifies the
        // method to the remote side.
        return (org.objectweb.orchestra.engine.Manager)ref.invoke(this,createMethod, null, 3488132709253404374L);
      } else {
        // Index 0 must match operations[0] in the static initializer; the indices and the array
        // order have to stay in step.
        RemoteCall remoteCall = ref.newCall(this, operations, 0, interfaceHash);
        try {
          // No arguments are written, but the stream is still requested before invoke, and an
          // IOException here becomes a MarshalException.
          remoteCall.getOutputStream();
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(remoteCall);
        try {
          ObjectInput in = remoteCall.getInputStream();
          org.objectweb.orchestra.engine.Manager result = (org.objectweb.orchestra.engine.Manager) in.readObject();
          // done is reached only after readObject succeeds; an IOException while reading skips it
          // and becomes an UnmarshalException.
          ref.done(remoteCall);
          return result;
        } catch (IOException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        }
      }
    } catch (javax.ejb.CreateException e) {
      // Caught ahead of the Exception clause so the declared CreateException reaches the caller
      // as-is instead of being wrapped.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      // A ClassNotFoundException from readObject, for example, ends up here.
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Implementation of the getEJBMetaData method.
   */
  public javax.ejb.EJBMetaData getEJBMetaData()  throws RemoteException {
    try {
      if(useNewInvoke) {
        // getEJBMetaData has no parameters, so no argument array is sent.
        return (javax.ejb.EJBMetaData)ref.invoke(this, getEJBMetaDataMethod, null, 6217030353865232067L);
      } else {
        // Index 1 pairs with the getEJBMetaData entry in operations.
        RemoteCall remoteCall = ref.newCall(this, operations, 1, interfaceHash);
        try {
          remoteCall.getOutputStream();
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(remoteCall);
        try {
          ObjectInput in = remoteCall.getInputStream();
          javax.ejb.EJBMetaData result = (javax.ejb.EJBMetaData) in.readObject();
          ref.done(remoteCall);
          return result;
        } catch (IOException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        }
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Implementation of the getHomeHandle method.
   */
  public javax.ejb.HomeHandle getHomeHandle()  throws RemoteException {
    try {
      if(useNewInvoke) {
        return (javax.ejb.HomeHandle)ref.invoke(this, getHomeHandleMethod, null, -8748260460775500658L);
      } else {
        // Index 2 pairs with the getHomeHandle entry in operations.
        RemoteCall remoteCall = ref.newCall(this, operations, 2, interfaceHash);
        try {
          remoteCall.getOutputStream();
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(remoteCall);
        try {
          ObjectInput in = remoteCall.getInputStream();
          javax.ejb.HomeHandle result = (javax.ejb.HomeHandle) in.readObject();
          ref.done(remoteCall);
          return result;
        } catch (IOException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        }
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Implementation of the remove method.
   *
   * @exception  javax.ejb.RemoveException
   */
  public void remove(Object arg0)  throws javax.ejb.RemoveException, RemoteException {
    try {
      if(useNewInvoke) {
        // The single argument goes in a one-element array; the void result of invoke is ignored.
        ref.invoke(this, removeObjectMethod, new Object[] {arg0}, 4460578865329725433L);
      } else {
        // Index 3 selects remove(Object); the Handle overload uses 4.
        RemoteCall remoteCall = ref.newCall(this, operations, 3, interfaceHash);
        try {
          ObjectOutput out = remoteCall.getOutputStream();
          // A non-serializable arg0 makes writeObject throw an IOException, which is reported as a
          // MarshalException.
          out.writeObject(arg0);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(remoteCall);
        try {
          // There is no return value to read, so done directly follows invoke; an IOException from
          // it becomes an UnmarshalException.
          ref.done(remoteCall);
        } catch (IOException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        }
      }
    } catch (javax.ejb.RemoveException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Implementation of the remove method.
   *
   * @exception  javax.ejb.RemoveException
   */
  public void remove(javax.ejb.Handle arg0)  throws javax.ejb.RemoveException, RemoteException {
    try {
      if(useNewInvoke) {
        // A separate Method object and hash tell this overload apart from remove(Object).
        ref.invoke(this, removeHandleMethod, new Object[] {arg0}, 1121126102706750000L);
      } else {
        RemoteCall remoteCall = ref.newCall(this, operations, 4, interfaceHash);
        try {
          ObjectOutput out = remoteCall.getOutputStream();
          out.writeObject(arg0);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(remoteCall);
        try {
          ref.done(remoteCall);
        } catch (IOException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        }
      }
    } catch (javax.ejb.RemoveException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }


  // ----- Attributes
  // Flag indicating whether the new invoke API should be used.
  private static boolean useNewInvoke = false;
  // serialVersionUID
  private static final long serialVersionUID = 2;
  // Hashcode for the remote interface methods.
  private static final long interfaceHash = 17487808L;
  // Array of RMI operations, used when new invoke API is not used.
  private static final Operation[] operations = new Operation[5];
  // Method objects for the home interface, used when the new invoke API is used.
  // Method object for org.objectweb.orchestra.engine.ManagerHome.create
  private static Method createMethod;
  // Method object for javax.ejb.EJBHome.getEJBMetaData
  private static Method getEJBMetaDataMethod;
  // Method object for javax.ejb.EJBHome.getHomeHandle
  private static Method getHomeHandleMethod;
  // Method object for javax.ejb.EJBHome.remove(java.lang.Object)
  private static Method removeObjectMethod;
  // Method object for javax.ejb.EJBHome.remove(javax.ejb.Handle)
  private static Method removeHandleMethod;


  // Initialization of the operations array.
  static {
    // Each array position is the operation number that the matching method passes to newCall, from
    // 0 for create to 4 for remove(Handle).
    operations[0] = new Operation("org.objectweb.orchestra.engine.Manager create(");
    operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
    operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
    operations[3] = new Operation("void remove(java.lang.Object");
    operations[4] = new Operation("void remove(javax.ejb.Handle");
    
    try {
      // The returned Method is discarded; only whether the lookup throws NoSuchMethodException
      // matters.
      classForName("java.rmi.server.RemoteRef").getMethod("invoke", new Class[] {
        classForName("java.rmi.Remote"),
        classForName("java.lang.reflect.Method"),
        classForName("[Ljava.lang.Object;"),
        long.class});
      // The flag is raised before the Method lookups, so if one of them throws
      // NoSuchMethodException the catch below lowers it again.
      useNewInvoke = true;
    
      createMethod =  classForName("org.objectweb.orchestra.engine.ManagerHome").getMethod("create", new Class[] {});
      getEJBMetaDataMethod =  classForName("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[] {});
      getHomeHandleMethod =  classForName("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[] {});
      removeObjectMethod =  classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {classForName("java.lang.Object")});
      removeHandleMethod =  classForName("javax.ejb.EJBHome").getMethod("remove", new Class[] {classForName("javax.ejb.Handle")});
    } catch (java.lang.NoSuchMethodException ex) {
      // Falls back to the operations array for every call if the four-argument invoke or any
      // interface method cannot be found.
      useNewInvoke = false;
    }
  }

  // Loads a class by name, turning a missing class into a NoClassDefFoundError.
  private static Class classForName(String name) {
    try {
      // Resolves through the class loader that loaded this stub.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // Turning the checked exception into an Error lets the static initializer use this without a
      // catch; a missing class makes loading this stub fail.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

}
