/*
 * Client-side RMI proxy for a remote BpelUser entity bean: each BpelUser and EJBObject method is
 * forwarded over the inherited RemoteRef, and the result is handed back to the caller. A static
 * initializer decides once, for the whole class, whether RemoteRef offers invoke(Remote, Method,
 * Object[], long). If it does, each method passes its cached Method object and a fixed long.
 * Otherwise it opens a RemoteCall by index into the operations table with interfaceHash, writes
 * any argument, invokes, reads the return and calls done. Runtime and remote exceptions are
 * rethrown as they are, and other checked exceptions are wrapped in UnexpectedException.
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
import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.admin.BpelUser;

/**
 * Final, and implements BpelUser, Remote and EJBObject so it can be used wherever the remote
 * interface is expected; its only per-instance state is the ref field inherited from RemoteStub's
 * superclasses.
 */
public final class JOnASBpelUser278898715Remote_Stub extends RemoteStub implements BpelUser, Remote, EJBObject {
  /**
   * Fixed so that a stub serialized by one JVM can be read by another that holds this class with
   * the same value.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Set once in the static block and read by every method to choose between the reflective invoke
   * and the RemoteCall stream path; it ends false if any reflective lookup in that block throws
   * NoSuchMethodException.
   */
  private static boolean useNewInvoke;
  /**
   * The index into this array is the operation number passed to newCall, so the order of entries
   * must match the numbers written in each method, for example getEmail uses 3 and setPassword
   * uses 17; each string is a return type and method signature without its closing parenthesis.
   */
  private static final Operation[] operations = new Operation[18];
  /**
   * The Method fields below are read only on the reflective path, that is, only when useNewInvoke
   * is true.
   */
  private static Method getBpelAuthRolesMethod;
  private static Method getCreationDateMethod;
  private static Method getEJBHomeMethod;
  private static Method getEmailMethod;
  private static Method getHandleMethod;
  private static Method getIdMethod;
  private static Method getModificationDateMethod;
  private static Method getNameMethod;
  private static Method getPasswordMethod;
  private static Method getPrimaryKeyMethod;
  private static Method isIdenticalMethod;
  private static Method removeMethod;
  private static Method setBpelAuthRolesMethod;
  private static Method setCreationDateMethod;
  private static Method setEmailMethod;
  private static Method setModificationDateMethod;
  private static Method setNameMethod;
  private static Method setPasswordMethod;
  
  /**
   * Used only on the stream path, passed to newCall together with the operation index; the
   * reflective path sends a separate long per method instead.
   */
  private static final long interfaceHash = 16576620L;
  
  static {
    // The table is filled before the try block, so the stream path has all 18 operations even when
    // the reflective lookups below fail.
    operations[0] = new Operation("java.util.Collection getBpelAuthRoles(");
    operations[1] = new Operation("java.sql.Date getCreationDate(");
    operations[2] = new Operation("javax.ejb.EJBHome getEJBHome(");
    operations[3] = new Operation("java.lang.String getEmail(");
    operations[4] = new Operation("javax.ejb.Handle getHandle(");
    operations[5] = new Operation("java.lang.Integer getId(");
    operations[6] = new Operation("java.sql.Date getModificationDate(");
    operations[7] = new Operation("java.lang.String getName(");
    operations[8] = new Operation("java.lang.String getPassword(");
    operations[9] = new Operation("java.lang.Object getPrimaryKey(");
    operations[10] = new Operation("boolean isIdentical(javax.ejb.EJBObject");
    operations[11] = new Operation("void remove(");
    operations[12] = new Operation("void setBpelAuthRoles(java.util.Collection");
    operations[13] = new Operation("void setCreationDate(java.sql.Date");
    operations[14] = new Operation("void setEmail(java.lang.String");
    operations[15] = new Operation("void setModificationDate(java.sql.Date");
    operations[16] = new Operation("void setName(java.lang.String");
    operations[17] = new Operation("void setPassword(java.lang.String");
    try {
      // the reflective invoke is only used when RemoteRef offers it
      loadClass("java.rmi.server.RemoteRef")
        .getMethod(
          "invoke",
          new Class[] {
            loadClass("java.rmi.Remote"), 
            loadClass("java.lang.reflect.Method"), 
            loadClass("[Ljava.lang.Object;"), 
            Long.TYPE });
      // Set to true before any Method lookup, so a NoSuchMethodException from any later getMethod
      // also reaches the catch and switches the whole class back to the stream path.
      useNewInvoke = true;
      // BpelUser's own methods are looked up on the BpelUser interface, while getEJBHome,
      // getHandle, getPrimaryKey, isIdentical and remove are looked up on javax.ejb.EJBObject, so
      // each Method names the interface that declares it.
      getBpelAuthRolesMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getBpelAuthRoles", new Class[0]);
      getCreationDateMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getCreationDate", new Class[0]);
      getEJBHomeMethod = loadClass("javax.ejb.EJBObject")
        .getMethod("getEJBHome", new Class[0]);
      getEmailMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getEmail", new Class[0]);
      getHandleMethod = loadClass("javax.ejb.EJBObject")
        .getMethod("getHandle", new Class[0]);
      getIdMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getId", new Class[0]);
      getModificationDateMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getModificationDate", new Class[0]);
      getNameMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getName", new Class[0]);
      getPasswordMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod("getPassword", new Class[0]);
      getPrimaryKeyMethod = loadClass("javax.ejb.EJBObject")
        .getMethod("getPrimaryKey", new Class[0]);
      // The parameter-type array must list the exact declared types in order, or getMethod throws
      // NoSuchMethodException and the reflective path is turned off.
      isIdenticalMethod = loadClass("javax.ejb.EJBObject")
        .getMethod(
          "isIdentical",
          new Class[] { loadClass("javax.ejb.EJBObject") });
      removeMethod = loadClass("javax.ejb.EJBObject")
        .getMethod("remove", new Class[0]);
      setBpelAuthRolesMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setBpelAuthRoles",
          new Class[] { loadClass("java.util.Collection") });
      // java.sql.Date is used here because the Date in this class's signatures is the imported
      // java.sql.Date, not java.util.Date; looking up a different class would fail.
      setCreationDateMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setCreationDate",
          new Class[] { loadClass("java.sql.Date") });
      setEmailMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setEmail", 
          new Class[] { loadClass("java.lang.String") });
      setModificationDateMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setModificationDate",
          new Class[] { loadClass("java.sql.Date") });
      setNameMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setName",
          new Class[] { loadClass("java.lang.String") });
      setPasswordMethod = loadClass("org.objectweb.orchestra.admin.BpelUser")
        .getMethod(
          "setPassword",
          new Class[] { loadClass("java.lang.String") });
    } catch (NoSuchMethodException e) {
      // From here on, every method uses the operations table and interfaceHash. An Error from
      // loadClass is not caught here, and it aborts initialization of the class.
      useNewInvoke = false;
    } 
  }
  
  /**
   * Builds a stub with no RemoteRef. It can make calls only once ref has been supplied, for
   * example when RemoteObject's deserialization restores it.
   */
  public JOnASBpelUser278898715Remote_Stub() {}
  
  /**
   * The usual way to get a working stub: the given RemoteRef holds the server endpoint and carries
   * every call made below.
   */
  public JOnASBpelUser278898715Remote_Stub(RemoteRef paramRemoteRef) { super(paramRemoteRef); }
  
  public Collection getBpelAuthRoles() throws RemoteException {
    try {
      if (useNewInvoke) {
        // Reflective path: args is null because the method takes none. The RemoteRef marshals the
        // call, sends it and unmarshals the reply, and the long tells the remote side which method
        // is meant.
        return (Collection)this.ref.invoke(
          this, getBpelAuthRolesMethod, null, 4401477538471845146L);
      } 
      // Stream path: index 0 selects "java.util.Collection getBpelAuthRoles(" from the operations
      // table, and the returned call holds the exchange until done is called.
      RemoteCall remoteCall = this.ref.newCall(this, operations, 0, interfaceHash);
      try {
        // An IOException while getting the output stream is turned into MarshalException, so
        // callers still see a RemoteException subtype.
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      // Sends the request and waits for the reply; an exception raised on the remote side is
      // thrown from here and goes through the outer catch clauses.
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Collection collection;
        // A ClassNotFoundException from readObject is not matched by the inner IOException clause,
        // so it reaches the outer Exception clause and is wrapped in UnexpectedException.
        collection = (Collection)objectInput.readObject();
        // Called only after the return value has been read, because done ends the exchange with
        // the remote side.
        this.ref.done(remoteCall);
        return collection;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      // RuntimeException is caught before Exception so that unchecked exceptions reach the caller
      // unchanged instead of being wrapped by the last clause.
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      // Any other checked exception is wrapped in UnexpectedException, a RemoteException subtype,
      // so the method still throws only what it declares.
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Same two paths as getBpelAuthRoles, using operation 1; the value read from the stream is cast
   * to java.sql.Date.
   */
  public Date getCreationDate() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (Date)this.ref.invoke(this, getCreationDateMethod, null, 4610010477809892610L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 1, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Date date;
        date = (Date)objectInput.readObject();
        this.ref.done(remoteCall);
        return date;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 2. The object read from the stream is cast to EJBHome, so a reply of another type
   * fails with ClassCastException, which passes through the RuntimeException clause unchanged.
   */
  public EJBHome getEJBHome() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (EJBHome)this.ref.invoke(this, getEJBHomeMethod, 
          null, 3163754803894080547L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 2, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        EJBHome eJBHome;
        eJBHome = (EJBHome)objectInput.readObject();
        this.ref.done(remoteCall);
        return eJBHome;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 3. If the server returns null, readObject yields null and the cast passes it
   * through, so callers must allow for a null email.
   */
  public String getEmail() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (String)this.ref.invoke(
          this, getEmailMethod, null, 99631339274670319L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 3, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        String stringValue;
        stringValue = (String)objectInput.readObject();
        this.ref.done(remoteCall);
        return stringValue;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 4; the Handle is returned exactly as it was deserialized from the reply.
   */
  public Handle getHandle() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (Handle)this.ref.invoke(this, getHandleMethod, 
          null, -1299374689989208114L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 4, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Handle handle;
        handle = (Handle)objectInput.readObject();
        this.ref.done(remoteCall);
        return handle;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 5. The result is an Integer object, not an int, so a null id can reach the caller.
   */
  public Integer getId() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (Integer)this.ref.invoke(
          this, getIdMethod, null, -7814341429922793260L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 5, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Integer integerValue;
        integerValue = (Integer)objectInput.readObject();
        this.ref.done(remoteCall);
        return integerValue;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 6; it works like getCreationDate but is bound to its own cached Method and long.
   */
  public Date getModificationDate() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (Date)this.ref.invoke(
          this, getModificationDateMethod, null, 6926328324716176883L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 6, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Date date;
        date = (Date)objectInput.readObject();
        this.ref.done(remoteCall);
        return date;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 7, forwarded the same way as the other no-argument getters.
   */
  public String getName() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (String)this.ref.invoke(
          this, getNameMethod, null, 6317137956467216454L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 7, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        String stringValue;
        stringValue = (String)objectInput.readObject();
        this.ref.done(remoteCall);
        return stringValue;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 8, forwarded the same way as the other no-argument getters.
   */
  public String getPassword() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (String)this.ref.invoke(
          this, getPasswordMethod, null, -5861010686874767637L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 8, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        String stringValue;
        stringValue = (String)objectInput.readObject();
        this.ref.done(remoteCall);
        return stringValue;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 9. No cast is applied to the result, and unlike the other getters the inner clause
   * also catches ClassNotFoundException and reports it as UnmarshalException.
   */
  public Object getPrimaryKey() throws RemoteException {
    try {
      if (useNewInvoke) {
        return (Object)this.ref.invoke(
          this, getPrimaryKeyMethod, null, 4840115071604865751L);
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 9, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        Object object;
        object = objectInput.readObject();
        this.ref.done(remoteCall);
        return object;
      } catch (IOException|ClassNotFoundException exception) {
        throw new UnmarshalException("error unmarshalling return", exception);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 10, the only non-setter method that sends an argument.
   */
  public boolean isIdentical(EJBObject eJBObject) throws RemoteException {
    try {
      if (useNewInvoke) {
        // The reflective invoke returns the primitive result boxed, so it is cast to Boolean and
        // unboxed before it is returned.
        return ((Boolean)this.ref.invoke(this, isIdenticalMethod, new Object[] { eJBObject }, 
            -5909123752501984271L)).booleanValue();
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 10, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        // The argument is written with writeObject, so a null eJBObject is sent as null rather
        // than rejected here.
        objectOutput.writeObject(eJBObject);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        ObjectInput objectInput = remoteCall.getInputStream();
        boolean identical;
        // Read as a primitive boolean rather than with readObject, to match how a primitive return
        // value is written into the reply.
        identical = objectInput.readBoolean();
        this.ref.done(remoteCall);
        return identical;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 11. There is no return value, so done follows invoke directly on both paths.
   */
  public void remove() throws RemoteException, RemoveException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, removeMethod, null, -5013858639939630501L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 11, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        // Nothing is read from the reply; an IOException while ending the call is reported as
        // UnmarshalException.
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (RemoveException removeException) {
      throw removeException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 12. writeObject serializes the collection and its elements, and a non-serializable
   * element causes an IOException, which becomes MarshalException before anything is sent.
   */
  public void setBpelAuthRoles(Collection collection) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(
          this, setBpelAuthRolesMethod, new Object[] { collection }, -7895054228858414155L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 12, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(collection);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 13. The date is sent as a java.sql.Date, and null is written as null.
   */
  public void setCreationDate(Date paramDate) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, setCreationDateMethod, new Object[] { paramDate }, 5669680592855055528L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 13, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(paramDate);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 14, which writes a single String argument.
   */
  public void setEmail(String paramString) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, setEmailMethod, new Object[] { paramString }, -4117224176847888539L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 14, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(paramString);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 15, the same as setCreationDate apart from its index and its cached Method and long.
   */
  public void setModificationDate(Date paramDate) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, setModificationDateMethod, new Object[] { paramDate }, 
          3498180613766236425L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 15, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(paramDate);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 16, which writes a single String argument.
   */
  public void setName(String paramString) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, setNameMethod, new Object[] { paramString }, 1344297395548290975L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 16, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(paramString);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Operation 17, the last entry of the operations table.
   */
  public void setPassword(String paramString) throws RemoteException {
    try {
      if (useNewInvoke) {
        this.ref.invoke(this, setPasswordMethod, new Object[] { paramString }, -2859963922075875313L);
        return;
      } 
      RemoteCall remoteCall = this.ref.newCall(this, operations, 17, interfaceHash);
      try {
        ObjectOutput objectOutput = remoteCall.getOutputStream();
        objectOutput.writeObject(paramString);
      } catch (IOException iOException) {
        throw new MarshalException("error marshalling arguments", iOException);
      } 
      this.ref.invoke(remoteCall);
      try {
        this.ref.done(remoteCall);
        return;
      } catch (IOException iOException) {
        throw new UnmarshalException("error unmarshalling return", iOException);
      } 
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, keeping only its message. As a result,
   * a missing class fails static initialization with an Error, and the static block does not need
   * to handle a checked exception.
   */
  private static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    } 
  }
}
