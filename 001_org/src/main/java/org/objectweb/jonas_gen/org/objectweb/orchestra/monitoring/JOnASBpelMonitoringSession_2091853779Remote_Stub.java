/*
 * Client-side proxy that forwards each BpelMonitoringSession and EJBObject call to a remote object
 * through the RemoteRef held in the inherited ref field. Every public method follows one of two
 * paths, chosen once for the whole class by the static useNewInvoke flag. On the reflective path
 * it hands a java.lang.reflect.Method, boxed arguments and a per-method hash to RemoteRef.invoke.
 * On the stream path it opens a RemoteCall by index into the shared operations table, writes
 * primitive and object arguments, runs the call, reads the return value and calls done. Both paths
 * rethrow RuntimeException and the declared exceptions unchanged and wrap any other checked
 * exception in UnexpectedException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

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
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.objectweb.orchestra.monitoring.BpelMonitoringSession;
import org.objectweb.orchestra.monitoring.Variable;
import org.w3c.dom.Document;

/**
 * Implements both the monitoring interface and EJBObject, so one proxy serves the BPEL queries and
 * the bean lifecycle calls (handle, home, primary key, identity, removal).
 */
public final class JOnASBpelMonitoringSession_2091853779Remote_Stub extends RemoteStub
  implements BpelMonitoringSession, Remote, EJBObject
{
  private static final long serialVersionUID = 2L;
  /**
   * Sent with every stream-path call through newCall so the receiving side can check the call
   * against the interface it expects; it is not used on the reflective path.
   */
  private static final long interfaceHash = 28670096L;
  /**
   * Written only by the static initializer and read by every method to pick a path; false means
   * the Method fields below are never consulted.
   */
  private static boolean useNewInvoke;
  /**
   * Indexed by the integer each stream-path method passes to newCall, so the array order in the
   * static block and those indices must stay in step.
   */
  private static final Operation[] operations;
  /**
   * Filled by the static initializer only when the reflective invoke exists; they stay null
   * otherwise, which is harmless because they are read only under useNewInvoke.
   */
  private static Method getEJBHomeMethod;
  private static Method getEndFlowsMethod;
  private static Method getHandleMethod;
  private static Method getLastFromBpuMethod;
  private static Method getPrimaryKeyMethod;
  private static Method getProcessNameMethod;
  private static Method getStatementsTreeIntMethod;
  private static Method getStatementsTreeIntLongMethod;
  private static Method getTargetsMethod;
  private static Method getVarMethod;
  private static Method isIdenticalMethod;
  private static Method removeMethod;

  /**
   * Has no arguments, so the stream path opens the output stream but writes nothing before running
   * the call.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // A null argument array stands for a call with no parameters; the long is the hash that
          // identifies this method on the remote side.
          Object result = this.ref.invoke(this, getEJBHomeMethod, null, 3163754803894080547L);
          return (EJBHome)result;
        }
        catch (RuntimeException e)
        {
          // RuntimeException is caught first so the later catch of Exception never wraps unchecked
          // failures.
          throw e;
        }
        catch (RemoteException e)
        {
          throw e;
        } catch (Exception e) {
          // Any checked exception not declared by this method, such as a ClassNotFoundException,
          // reaches the caller as UnexpectedException.
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 0 selects the getEJBHome entry in operations; a wrong index would call a different
      // remote method.
      RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);
      try {
        // The stream is requested even though nothing is written, because the call expects its
        // argument stream to be opened before invoke.
        call.getOutputStream();
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // Sends the call and waits for the reply; failures here surface as RemoteException and pass
      // through the outer catch unchanged.
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        // readObject can also throw ClassNotFoundException, which is not caught in this block and
        // ends up wrapped by the outer catch of Exception.
        EJBHome home = (EJBHome)input.readObject();
        // done is reached only after a successful read; if reading fails the exception propagates
        // without releasing the call here.
        this.ref.done(call);
        return home;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // The outer handlers give the stream path the same exception mapping as the reflective path
      // above.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Adds BPELMonitoringException to the rethrown set, so a failure reported by the monitoring
   * service reaches the caller with its original type.
   */
  public Vector getEndFlows(int id)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // The int is boxed into an Integer because the reflective invoke takes an Object array.
          Object result = this.ref.invoke(this, getEndFlowsMethod, new Object[] { new Integer(id) }, 7129286551554821642L);
          return (Vector)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 1 matches the getEndFlows entry; the id is the only argument.
      RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        // writeInt puts the raw four bytes on the stream, matching the int parameter rather than a
        // boxed object.
        output.writeInt(id);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        // The reply is cast to Vector without checking; a different type would throw
        // ClassCastException, which is rethrown as a RuntimeException.
        Vector vector = (Vector)input.readObject();
        this.ref.done(call);
        return vector;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same no-argument pattern as getEJBHome, using index 2 and returning the deserialized Handle.
   */
  public Handle getHandle()
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // The negative literal is still a valid long hash; the sign has no special meaning to
          // invoke.
          Object result = this.ref.invoke(this, getHandleMethod, null, -1299374689989208114L);
          return (Handle)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (RemoteException e)
        {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 2 must stay paired with the getHandle Operation in the static table.
      RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);
      try {
        call.getOutputStream();
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        Handle handle = (Handle)input.readObject();
        this.ref.done(call);
        return handle;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns a primitive int, so the two paths unwrap it differently: unboxing on the reflective
   * path, readInt on the stream path.
   */
  public int getLastFromBpu(int id, int lineNo)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // Both ints are boxed in parameter order, id then lineNo, the same order the stream path
          // writes them.
          Object result = this.ref.invoke(this, getLastFromBpuMethod, new Object[] { new Integer(id), new Integer(lineNo) }, 8986181952352179075L);
          // The result is expected to be an Integer; a null result would throw
          // NullPointerException during unboxing.
          return ((Integer)result).intValue();
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 3, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        // Arguments go out in declaration order, and the remote side reads them in that same
        // order, so swapping these two writes would swap id and lineNo.
        output.writeInt(id);
        output.writeInt(lineNo);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try {
        ObjectInput input = call.getInputStream();
        // readInt matches a primitive int return written on the remote side; reading it with
        // readObject instead would not.
        int value = input.readInt();
        this.ref.done(call);
        return value;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns the primary key as a plain Object, with no cast on either path.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // The result is returned as is, so any key type the server sends passes through.
          Object result = this.ref.invoke(this, getPrimaryKeyMethod, null, 4840115071604865751L);
          return result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (RemoteException e)
        {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 4 selects getPrimaryKey in the operations table.
      RemoteCall call = this.ref.newCall(this, operations, 4, interfaceHash);
      try {
        call.getOutputStream();
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try {
        ObjectInput input = call.getInputStream();
        // Reading an arbitrary Object needs the key's class to be loadable on this side.
        Object key = input.readObject();
        this.ref.done(call);
        return key;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        // Here, unlike most other methods, a missing class while reading the reply is reported as
        // UnmarshalException rather than UnexpectedException.
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Takes an id and returns the name the remote service holds for it, cast to String.
   */
  public String getProcessName(int id)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // One boxed Integer argument, with the hash that identifies getProcessName.
          Object result = this.ref.invoke(this, getProcessNameMethod, new Object[] { new Integer(id) }, -1045799914625767389L);
          return (String)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 5, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        // The single int argument, written raw for stream path index 5.
        output.writeInt(id);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        String name = (String)input.readObject();
        this.ref.done(call);
        return name;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * First of two overloads; it is told apart from the other by its Method object on one path and
   * by operation index 6 on the other.
   */
  public Document getStatementsTree(int id)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // getStatementsTreeIntMethod, not the (int, long) variant, so the single-argument
          // overload is the one invoked.
          Object result = this.ref.invoke(this, getStatementsTreeIntMethod, new Object[] { new Integer(id) }, -893033004713688596L);
          return (Document)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 6 is the (int) overload; index 7 is the (int, long) one.
      RemoteCall call = this.ref.newCall(this, operations, 6, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        output.writeInt(id);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        Document document = (Document)input.readObject();
        this.ref.done(call);
        return document;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Second overload, which adds a long ts argument and uses operation index 7.
   */
  public Document getStatementsTree(int id, long ts)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // ts is boxed as Long so reflection matches the long parameter of this overload.
          Object result = this.ref.invoke(this, getStatementsTreeIntLongMethod, new Object[] { new Integer(id), new Long(ts) }, 5169263992034584324L);
          return (Document)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 7, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        // The int is written before the long, matching the parameter order (int, long) in the
        // Operation signature.
        output.writeInt(id);
        output.writeLong(ts);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        Document document = (Document)input.readObject();
        this.ref.done(call);
        return document;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same shape as getEndFlows but with operation index 8 and its own hash.
   */
  public Vector getTargets(int id)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          Object result = this.ref.invoke(this, getTargetsMethod, new Object[] { new Integer(id) }, 882081973466759598L);
          return (Vector)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      // Index 8 selects getTargets; the id follows as the only argument.
      RemoteCall call = this.ref.newCall(this, operations, 8, interfaceHash);
      ObjectOutput output;
      try { output = call.getOutputStream();
        output.writeInt(id);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        Vector vector = (Vector)input.readObject();
        this.ref.done(call);
        return vector;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Mixes primitive and object arguments, so the stream path uses both writeInt and writeObject.
   */
  public Variable getVar(int id, String varname, int lineNo)
    throws BPELMonitoringException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // varname is passed as is, while both ints are boxed; a null varname travels as a null
          // element.
          Object result = this.ref.invoke(this, getVarMethod, new Object[] { new Integer(id), varname, new Integer(lineNo) }, 2975476842955262416L);
          return (Variable)result;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (BPELMonitoringException e)
        {
          throw e;
        }
        catch (RemoteException e) {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 9, interfaceHash);
      ObjectOutput output;
      // Order is id, varname, lineNo, as in the Operation signature "getVar(int, java.lang.String,
      // int".
      try { output = call.getOutputStream();
        output.writeInt(id);
        output.writeObject(varname);
        output.writeInt(lineNo);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        ObjectInput input = call.getInputStream();
        // The reply is cast to Variable, so that class must be present on this side.
        Variable variable = (Variable)input.readObject();
        this.ref.done(call);
        return variable;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (BPELMonitoringException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Compares this remote object with another EJBObject on the server side rather than by local
   * reference.
   */
  public boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // The argument EJBObject is sent as an Object; the boolean reply is unwrapped from
          // Boolean.
          Object result = this.ref.invoke(this, isIdenticalMethod, new Object[] { object }, -5909123752501984271L);
          return ((Boolean)result).booleanValue();
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (RemoteException e)
        {
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 10, interfaceHash);
      try {
        ObjectOutput output = call.getOutputStream();
        // writeObject serializes the other EJBObject, so its own proxy goes over the wire as the
        // argument.
        output.writeObject(object);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try {
        ObjectInput input = call.getInputStream();
        // readBoolean matches a primitive boolean return.
        boolean identical = input.readBoolean();
        this.ref.done(call);
        return identical;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Has no return value, and adds RemoveException to the exceptions rethrown without wrapping on
   * both paths.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      if (useNewInvoke) {
        try {
          // The return value of invoke is ignored because remove is void.
          this.ref.invoke(this, removeMethod, null, -5013858639939630501L);
          return;
        }
        catch (RuntimeException e)
        {
          throw e;
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (RemoveException e)
        {
          // RemoveException is listed after RemoteException; since they are separate types the
          // order does not change which handler runs.
          throw e;
        } catch (Exception e) {
          throw new UnexpectedException("undeclared checked exception", e);
        }
      }
      RemoteCall call = this.ref.newCall(this, operations, 11, interfaceHash);
      // Nothing is written, but the output stream is still opened before invoke, as in the other
      // no-argument methods.
      try { call.getOutputStream(); }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try {
        // There is no return value to read, so done is called right after invoke; the surrounding
        // IOException handler maps any failure there to UnmarshalException.
        this.ref.done(call);
        return;
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (RemoveException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Used only by the static initializer to load interface classes by name.
   */
  private static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns a checked ClassNotFoundException into an Error, so a missing interface class fails
      // class initialization instead of leaving a Method null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Creates a proxy with no remote reference; every method dereferences ref, so one must be set
   * before any call.
   */
  public JOnASBpelMonitoringSession_2091853779Remote_Stub()
  {
  }

  /**
   * Normal constructor: the given RemoteRef carries every call this proxy makes.
   */
  public JOnASBpelMonitoringSession_2091853779Remote_Stub(RemoteRef ref)
  {
    super(ref);
  }

  static {
    // Twelve entries, one per remote method, in the index order used by the newCall calls above.
    Operation[] ops = new Operation[12];
    ops[0] = new Operation("javax.ejb.EJBHome getEJBHome(");
    ops[1] = new Operation("java.util.Vector getEndFlows(int");
    ops[2] = new Operation("javax.ejb.Handle getHandle(");
    ops[3] = new Operation("int getLastFromBpu(int, int");
    ops[4] = new Operation("java.lang.Object getPrimaryKey(");
    ops[5] = new Operation("java.lang.String getProcessName(int");
    ops[6] = new Operation("org.w3c.dom.Document getStatementsTree(int");
    // This and the entry before it are the two getStatementsTree overloads; only the parameter
    // list tells them apart.
    ops[7] = new Operation("org.w3c.dom.Document getStatementsTree(int, long");
    ops[8] = new Operation("java.util.Vector getTargets(int");
    ops[9] = new Operation("org.objectweb.orchestra.monitoring.Variable getVar(int, java.lang.String, int");
    ops[10] = new Operation("boolean isIdentical(javax.ejb.EJBObject");
    ops[11] = new Operation("void remove(");
    // Published only after all entries are filled, so every method sees a complete table.
    operations = ops;

    // Use the method-based RemoteRef.invoke when the runtime provides it
    try {
      // Probes for the four-argument invoke; if it is missing, getMethod throws
      // NoSuchMethodException and the catch below selects the stream path.
      RemoteRef.class.getMethod("invoke", new Class[] { Remote.class, Method.class, Object[].class, Long.TYPE });

      // Set before the Method lookups, so a NoSuchMethodException from any later lookup still
      // lands in the catch, which clears it again.
      useNewInvoke = true;
      getEJBHomeMethod = classForName("javax.ejb.EJBObject").getMethod("getEJBHome", new Class[0]);
      getEndFlowsMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getEndFlows", new Class[] { Integer.TYPE });
      getHandleMethod = classForName("javax.ejb.EJBObject").getMethod("getHandle", new Class[0]);
      getLastFromBpuMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getLastFromBpu", new Class[] { Integer.TYPE, Integer.TYPE });
      getPrimaryKeyMethod = classForName("javax.ejb.EJBObject").getMethod("getPrimaryKey", new Class[0]);
      getProcessNameMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getProcessName", new Class[] { Integer.TYPE });
      getStatementsTreeIntMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getStatementsTree", new Class[] { Integer.TYPE });
      getStatementsTreeIntLongMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getStatementsTree", new Class[] { Integer.TYPE, Long.TYPE });
      getTargetsMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getTargets", new Class[] { Integer.TYPE });
      getVarMethod = classForName("org.objectweb.orchestra.monitoring.BpelMonitoringSession").getMethod("getVar", new Class[] { Integer.TYPE, classForName("java.lang.String"), Integer.TYPE });
      isIdenticalMethod = classForName("javax.ejb.EJBObject").getMethod("isIdentical", new Class[] { classForName("javax.ejb.EJBObject") });

      // Last lookup; after it every Method field used by the reflective path is non-null.
      removeMethod = classForName("javax.ejb.EJBObject").getMethod("remove", new Class[0]);
    } catch (NoSuchMethodException e) {
      // Any NoSuchMethodException in the block, from the probe or a Method lookup, leaves the
      // whole class on the stream path.
      useNewInvoke = false;
    }
  }
}
