/*
 * Presents one persisted variable entity to local callers by forwarding each property read or
 * write (name, value, type, message type, element, BPELJType, id, owning BPI and scope) to the
 * bean instance that the container binds to the caller's current transaction. Each forwarding
 * method follows the same path: record the call's arguments in an EJBInvocation, open a RequestCtx
 * with preInvoke, fetch the entity context for txCtx.currTx, attach its instance to the
 * invocation, pass checkSecurity, then call the matching bean method. Failures are stored in
 * txCtx.sysExc and rethrown as EJBException, and a finally block hands the same RequestCtx to
 * postInvoke. Primary-key access converts the PName held by the superclass through the local
 * home's Coder.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.orchestra.data.VariableLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Serves as both the VariableLocal view and the coherence-helper peer for the same entity: the
 * VariableLocal methods fill in a permission signature and an argument array before the security
 * check, while the jonasGet and jonasSet methods pass false to getICtx and give checkSecurity an
 * invocation that carries only the bean. Primary keys are held as PName by the superclass and only
 * encoded when getPrimaryKey is called.
 */
public class JOnASVariableBean1773340653Local extends JEntityLocal implements PObject,
        VariableLocal, JOnASVariableBeanCoherenceHelper {

    /**
     * Passes the factory to JEntityLocal; the class declares no fields of its own, so all per-call
     * state lives in the RequestCtx and EJBInvocation that each method creates.
     */
    public JOnASVariableBean1773340653Local(final JEntityFactory factory) {
        super(factory);
    }

    /**
     * Reads the name from the bean instance bound to the caller's transaction. Order matters:
     * preInvoke must run before getICtx because the context is looked up by txCtx.currTx, and
     * invContext.bean must be set before checkSecurity so the check receives the target instance.
     * The null initial value of result is never returned on failure, since every catch below
     * rethrows.
     */
    public String getName() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        // Zero-argument accessors store an empty array, while the setters store a one-element
        // array holding their parameter.
        invContext.arguments = new Object[0];
        // The VariableLocal getters pass 3 to preInvoke, while the setters and remove pass 2; the
        // RequestCtx returned here is the one postInvoke receives in the finally block.
        RequestCtx txCtx = preInvoke(3);
        java.lang.String result = null;
        try {
            // Looks up the entity context for the transaction recorded in txCtx; the VariableLocal
            // accessors pass true, while remove and the jonasGet and jonasSet methods pass false.
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            // The cast expects the context to hold this entity's bean class; a mismatch raises
            // ClassCastException, which the RuntimeException handler below records and wraps in
            // EJBException.
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            // Runs after the instance is attached to invContext and before any bean code, so a
            // rejected caller never reaches the bean; a RuntimeException from the check is stored
            // in sysExc and wrapped like a bean failure.
            checkSecurity(invContext);
            // Set only after getICtx, the cast and checkSecurity have all succeeded, so a failure
            // in any of them leaves bmcalled unchanged by this method when postInvoke runs.
            txCtx.bmcalled = true;
            result = instance.getName();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        // Reached only when the try block finished normally, so the value is exactly what the bean
        // returned, which may be null.
        return result;
    }

    /**
     * Same bracket as getName, returning the bean's value as a plain Object; no conversion or copy
     * is made here, so the caller receives the reference the bean returns.
     */
    public java.lang.Object getValue() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getValue();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Writes a new name through the bean instance inside the preInvoke and postInvoke bracket. A
     * null name is forwarded unchanged, and whatever the bean does with it decides the outcome.
     */
    public void setName(final java.lang.String name) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        // The argument is recorded before preInvoke, so it is already present in invContext when
        // checkSecurity receives it.
        invContext.arguments[0] = name;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            // An exception from the bean setter is stored in sysExc before postInvoke runs, so the
            // RequestCtx shows this write did not finish normally.
            instance.setName(name);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Returns the bean's type string using the getter bracket: preInvoke with 3, getICtx with
     * true, checkSecurity, then the bean call.
     */
    public java.lang.String getType() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.String result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getType();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Stores an arbitrary Object as the variable's value; the argument is placed in
     * invContext.arguments as the same reference, so checkSecurity and the bean both see the
     * caller's object rather than a copy.
     */
    public void setValue(final java.lang.Object value) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = value;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setValue(value);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Writes the type string through the bean; like setName, it records the argument before
     * preInvoke and sets bmcalled only after the security check passes.
     */
    public void setType(final java.lang.String type) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = type;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setType(type);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Returns the scope as the ScopeLocal taken directly from the bean, unlike jonasGetScope,
     * which calls a separate bean method that returns a coherence helper and skips the signature
     * and arguments.
     */
    public ScopeLocal getScope() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        org.objectweb.orchestra.data.ScopeLocal result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getScope();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Returns the message type string from the bean under the getter bracket; result is assigned
     * only if the bean returns normally.
     */
    public java.lang.String getMessageType() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.String result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getMessageType();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Returns the element string from the bean; a failure reaches the caller as EJBException, and
     * a checked RemoteException never escapes unconverted.
     */
    public java.lang.String getElement() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.String result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getElement();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Returns the BPELJType string as the bean returns it, under the same transaction lookup and
     * security check as the other getters.
     */
    public java.lang.String getBPELJType() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.String result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getBPELJType();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Returns the owning BPI as a BPIEntityLocal view; jonasGetBPI instead calls a separate bean
     * method that returns a JOnASBPIEntityBeanCoherenceHelper.
     */
    public BPIEntityLocal getBPI() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        org.objectweb.orchestra.data.BPIEntityLocal result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getBPI();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Returns the id as an Integer read from the bean; this call goes through the bean, whereas
     * getPrimaryKey and getPName read the key held by the superclass without touching the bean.
     */
    public Integer getId() {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(3);
        java.lang.Integer result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.getId();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return result;
    }

    /**
     * Writes the id through the bean under the setter bracket; the Integer may be null and is
     * forwarded as given, and getPrimaryKey does not consult it because it encodes the superclass
     * key.
     */
    public void setId(final java.lang.Integer id) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = id;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setId(id);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Writes the message type through the bean, with the single argument recorded for
     * checkSecurity and preInvoke given 2, as in the other setters.
     */
    public void setMessageType(final java.lang.String messageType) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = messageType;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setMessageType(messageType);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Writes the element string through the bean; the EJBInvocation is built before preInvoke, so
     * the argument array is complete before the RequestCtx exists.
     */
    public void setElement(final java.lang.String element) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = element;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setElement(element);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Writes the BPELJType string through the bean; the parameter name bPELJType is stored
     * unchanged as the single invocation argument.
     */
    public void setBPELJType(final java.lang.String bPELJType) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = bPELJType;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setBPELJType(bPELJType);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Hands the BPIEntityLocal reference to the bean; the reference is recorded in
     * invContext.arguments first, so checkSecurity receives the new BPI along with the bean
     * instance.
     */
    public void setBPI(final BPIEntityLocal bPI) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = bPI;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setBPI(bPI);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * Passes a ScopeLocal to the bean under the setter bracket; jonasSetScope is the variant that
     * takes a coherence helper, passes 3 to preInvoke and false to getICtx.
     */
    public void setScope(final org.objectweb.orchestra.data.ScopeLocal scope) {
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[1];
        invContext.arguments[0] = scope;
        RequestCtx txCtx = preInvoke(2);
        java.lang.Object result = null;
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, true);
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.setScope(scope);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * @see javax.ejb.EJBLocalObject#remove()
     */
    public void remove() throws javax.ejb.RemoveException {
        // Flags the entity as removed on its context instead of calling a bean method; preInvoke
        // receives 2, as in the setters.
        EJBInvocation invContext = new EJBInvocation();
        invContext.methodPermissionSignature = "";
        invContext.arguments = new Object[0];
        RequestCtx txCtx = preInvoke(2);
        try {
            // Here the security check runs before getICtx, while no bean is attached to
            // invContext, and it sits in its own try so that a RuntimeException it throws can
            // still be followed by postInvoke.
            checkSecurity(invContext);
        } catch (RuntimeException e) {
            // Needed because the later finally block has not been entered yet; without this call a
            // rejected removal would leave the RequestCtx from preInvoke with no matching
            // postInvoke.
            postInvoke(txCtx);
            throw e;
        }
        java.lang.Object result = null;
        try {
            // Passes false, unlike the VariableLocal accessors; the returned context itself, not a
            // bean instance, is what gets flagged.
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, false);
            txCtx.bmcalled = true;
            // Failures from setRemoved take the same recording and wrapping path as bean failures
            // in the other methods.
            iCtx.setRemoved();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    /**
     * @see javax.ejb.EJBLocalObject#getPrimaryKey()
     */
    public Object getPrimaryKey() {
        // Converts the PName held by the superclass into the caller-facing key by casting the
        // local home to Coder and encoding; if the home is not a Coder, the cast fails inside the
        // try and is reported the same way as an encoding failure.
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Logs at ERROR level before throwing, so the failure is recorded even if the caller
            // swallows the EJBException; the original exception is kept as its cause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Returns the internal PName without encoding it and without preInvoke, getICtx or a
        // security check, so no RequestCtx is opened for this call.
        return (PName) super.getPrimaryKey();
    }

    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
        // Returns the bean's BPI coherence helper. Unlike the VariableLocal getters, it passes
        // false to getICtx and gives checkSecurity an invocation with only the bean set; the cast
        // at the return runs after postInvoke and outside the try, so a wrong type would reach the
        // caller as ClassCastException, not EJBException.
        java.lang.Object result = null;
        RequestCtx txCtx = preInvoke(3);
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, false);
            // The invocation is created after the context lookup and receives no permission
            // signature or arguments, only the bean instance.
            EJBInvocation invContext = new EJBInvocation();
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.jonasGetBPI();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return (JOnASBPIEntityBeanCoherenceHelper) result;
    }

    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper helper) {
        // Hands a BPI coherence helper to the bean; unlike setBPI, it passes 3 to preInvoke and
        // false to getICtx, and records no arguments in the invocation.
        RequestCtx txCtx = preInvoke(3);
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, false);
            EJBInvocation invContext = new EJBInvocation();
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.jonasSetBPI(helper);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }

    public JOnASScopeBeanCoherenceHelper jonasGetScope() {
        // Follows jonasGetBPI for the scope helper, in the same order: lookup with false, attach
        // the instance, security check, bmcalled, bean call, postInvoke, then the cast to
        // JOnASScopeBeanCoherenceHelper.
        java.lang.Object result = null;
        RequestCtx txCtx = preInvoke(3);
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, false);
            EJBInvocation invContext = new EJBInvocation();
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            result = instance.jonasGetScope();
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
        return (JOnASScopeBeanCoherenceHelper) result;
    }

    public void jonasSetScope(JOnASScopeBeanCoherenceHelper helper) {
        // Passes the scope helper to the bean under the same bracket as jonasSetBPI; a null helper
        // is forwarded unchanged, and any failure is stored in sysExc before postInvoke receives
        // the RequestCtx.
        RequestCtx txCtx = preInvoke(3);
        try {
            JEntityContext iCtx = bs.getICtx(txCtx.currTx, false);
            EJBInvocation invContext = new EJBInvocation();
            JOnASVariableBean1773340653Bean instance = (JOnASVariableBean1773340653Bean) iCtx
                    .getInstance();
            invContext.bean = instance;
            checkSecurity(invContext);
            txCtx.bmcalled = true;
            instance.jonasSetScope(helper);
        } catch (EJBException e) {
            txCtx.sysExc = e;
            throw e;
        } catch (RuntimeException ex) {
            txCtx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex) {
            txCtx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (java.rmi.RemoteException eEX) {
            txCtx.sysExc = eEX;
            throw new EJBException("Remote Exception raised:", eEX);
        } finally {
            postInvoke(txCtx);
        }
    }


}
