/*
 * Forwards calls made on a scope entity's local interface to its bean instance under the JOnAS
 * container's per-call protocol. Most methods open a RequestCtx with preInvoke, get the
 * JEntityContext for the transaction recorded in that ctx, take the bean instance from it, run
 * checkSecurity on an EJBInvocation that names the bean, call the same-named bean method, and end
 * with postInvoke in a finally block. The ScopeLocal accessors and the jonas-prefixed coherence
 * methods differ mainly in what they pass to preInvoke and getICtx, and in whether a permission
 * signature is filled in. Failures are stored on the RequestCtx and reach callers as EJBException.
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
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Declares no fields of its own. Identity and container wiring come from JEntityLocal, and
 * per-call state is kept in local variables and the RequestCtx returned by preInvoke. The class
 * fills three roles at once: the ScopeLocal business view, the PObject view that exposes the raw
 * PName, and JOnASScopeBeanCoherenceHelper, whose jonas-prefixed methods take and return the
 * coherence-helper types of related beans rather than their local interfaces.
 */
public class JOnASScopeBean_594565833Local extends JEntityLocal implements 
         PObject, ScopeLocal, JOnASScopeBeanCoherenceHelper {

    /**
     * The factory goes straight to JEntityLocal and nothing else is set up here, so every
     * inherited member the methods use, including the context lookup, is configured by the
     * superclass.
     */
    public JOnASScopeBean_594565833Local(JEntityFactory fact) {
        super(fact);
    }
        
	// PUBLIC VIEW
    public java.lang.String getName() {
        // A new EJBInvocation is built on every call and lives only for that call. It is the
        // record checkSecurity inspects, carrying the permission signature, the argument values
        // and, once it has been fetched, the bean instance.
        EJBInvocation ejbInv = new EJBInvocation();
        // The signature is the method name, the interface kind and the comma-separated parameter
        // types. With no parameters it ends in a bare comma, as in "getName,Local,", while setName
        // gives "setName,Local,java.lang.String". The string is written by hand, so renaming the
        // method or changing a parameter type leaves it describing the old signature unless it is
        // edited too.
        ejbInv.methodPermissionSignature = "getName,Local,";
        // Methods without parameters use a zero-length array rather than null, so arguments.length
        // equals the parameter count in every public-view method.
        ejbInv.arguments = new Object[0];
        // This only holds the result. It is assigned and returned inside the try, so its null
        // starting value never reaches the caller: any failure leaves through a throw instead.
        java.lang.String ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        // preInvoke is called outside the try. If it throws, there is no RequestCtx and postInvoke
        // does not run; once it returns, the finally block runs postInvoke exactly once for this
        // ctx. The ScopeLocal getters pass 3 here, while the ScopeLocal setters and remove pass 2.
        RequestCtx ctx = preInvoke(3);
        try {
            // The context is looked up for the transaction preInvoke recorded in ctx.currTx. Every
            // ScopeLocal getter and setter passes true as the second argument, whereas remove and
            // all the coherence methods pass false.
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            // getInstance is cast to the concrete bean class. An instance of another type would
            // raise ClassCastException, which the RuntimeException branch below wraps in an
            // EJBException.
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            // The bean is attached before checkSecurity, so the check can see the target instance
            // as well as the signature and arguments.
            ejbInv.bean = ejb;
            // Security is checked after the instance is fetched but before any bean code runs. If
            // it throws, the bean method is never called, the exception goes through the same
            // catch branches, and bmcalled keeps whatever value it already had.
            checkSecurity(ejbInv);
            // This is set only after security has passed and just before the bean call. So when
            // postInvoke receives ctx, a true bmcalled means execution got through checkSecurity
            // to the bean method.
            ctx.bmcalled = true;
            // The value is passed back as the bean produced it, null included, with no conversion
            // in this proxy.
            ret = (java.lang.String) ejb.getName();
            // Because the return sits inside the try, postInvoke in the finally block runs after
            // the bean call but before the caller receives the String.
            return ret;
        } catch (javax.ejb.EJBException e1) {
            // The exception is recorded on ctx.sysExc before the rethrow, so postInvoke, which
            // receives the same ctx, can see that the call failed. This branch must stay ahead of
            // the RuntimeException branch: EJBException is itself a RuntimeException, and here it
            // is rethrown unchanged instead of being wrapped a second time. Java also rejects a
            // subclass catch placed after its superclass.
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            // Any other unchecked exception from the lookup, the cast, the security check or the
            // bean becomes the cause of a new EJBException. The local caller sees only
            // EJBException, but the original stack trace is kept.
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            // Unlike the other branches, the Error is joined into the message text instead of
            // being passed as the cause. The thrown EJBException therefore carries the Error's
            // toString but not the Error object or its stack trace.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            // getName declares no checked exceptions, so a RemoteException raised in the try is
            // recorded and converted into an unchecked EJBException, with the original kept as the
            // cause.
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            // Runs on success and on every caught path, closing the RequestCtx opened by
            // preInvoke. Each catch rethrows, so the exception leaves the method after postInvoke
            // finishes, unless postInvoke throws and replaces it.
            postInvoke(ctx);
        }
    }

    /**
     * Setters follow the getter sequence with two differences: the argument value is recorded on
     * the invocation, and preInvoke receives 2 instead of 3. Nothing is returned, so there is no
     * result holder.
     */
    public void setName(java.lang.String arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setName,Local,java.lang.String";
        // The array is sized to the single parameter and holds the very reference passed in, so
        // checkSecurity sees the value that is about to be stored.
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            // The bean setter receives arg1 unchanged. Null or empty strings are neither checked
            // nor converted at this layer.
            ejb.setName(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Same read sequence as getName, this time for the nb value. The String comes straight from
     * the bean.
     */
    public java.lang.String getNb() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getNb,Local,";
        ejbInv.arguments = new Object[0];
        java.lang.String ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.lang.String) ejb.getNb();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the parent as whatever ScopeLocal the bean supplies. The proxy neither wraps nor
     * checks the reference, so a null from the bean is returned as null.
     */
    public org.objectweb.orchestra.data.ScopeLocal getFather() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getFather,Local,";
        ejbInv.arguments = new Object[0];
        org.objectweb.orchestra.data.ScopeLocal ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (org.objectweb.orchestra.data.ScopeLocal) ejb.getFather();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The Collection is handed back as the bean returns it, with no copy made in this method. Any
     * behaviour when a caller modifies it therefore belongs to the bean's collection, not to this
     * proxy.
     */
    public java.util.Collection getVariables() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getVariables,Local,";
        ejbInv.arguments = new Object[0];
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.getVariables();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The signature names the parameter by its fully qualified type,
     * org.objectweb.orchestra.data.ScopeLocal, not its simple name. The reference goes to the bean
     * with no null check here.
     */
    public void setFather(org.objectweb.orchestra.data.ScopeLocal arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setFather,Local,org.objectweb.orchestra.data.ScopeLocal";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setFather(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Reads the BPI relation through the public view and returns the BPIEntityLocal the bean
     * supplies. By contrast, jonasGetBPI returns a JOnASBPIEntityBeanCoherenceHelper obtained from
     * the bean's jonasGetBPI.
     */
    public org.objectweb.orchestra.data.BPIEntityLocal getBPI() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getBPI,Local,";
        ejbInv.arguments = new Object[0];
        org.objectweb.orchestra.data.BPIEntityLocal ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (org.objectweb.orchestra.data.BPIEntityLocal) ejb.getBPI();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The id is returned as a boxed Integer and never unboxed here. A null from the bean reaches
     * the caller as null rather than as a NullPointerException.
     */
    public java.lang.Integer getId() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getId,Local,";
        ejbInv.arguments = new Object[0];
        java.lang.Integer ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.lang.Integer) ejb.getId();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Same read sequence for the iter value, also returned as a boxed Integer without unboxing.
     */
    public java.lang.Integer getIter() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getIter,Local,";
        ejbInv.arguments = new Object[0];
        java.lang.Integer ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.lang.Integer) ejb.getIter();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Replaces the id through the bean's setId. This proxy adds no check on the value, so any rule
     * about changing the id after creation is not enforced at this layer.
     */
    public void setId(java.lang.Integer arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setId,Local,java.lang.Integer";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setId(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The collection reference itself is stored in the invocation arguments and passed to the
     * bean. No copy is made here, so later changes by the caller act on the same object the bean
     * received.
     */
    public void setVariables(java.util.Collection arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setVariables,Local,java.util.Collection";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setVariables(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Stores the BPI reference through the bean's setBPI. The signature spells out
     * org.objectweb.orchestra.data.BPIEntityLocal in full, matching the parameter type.
     */
    public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setBPI,Local,org.objectweb.orchestra.data.BPIEntityLocal";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setBPI(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Writes the nb String. Like setName, it passes 2 to preInvoke and true to getICtx, and
     * records the one argument.
     */
    public void setNb(java.lang.String arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setNb,Local,java.lang.String";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setNb(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Writes the iter Integer with no range or null check. The boxed value goes to the bean's
     * setIter as given.
     */
    public void setIter(java.lang.Integer arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setIter,Local,java.lang.Integer";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setIter(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The flag is returned as a boxed Boolean. A caller that tests it directly in a condition
     * unboxes it, and would fail on a null coming from the bean.
     */
    public java.lang.Boolean getFinished() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getFinished,Local,";
        ejbInv.arguments = new Object[0];
        java.lang.Boolean ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.lang.Boolean) ejb.getFinished();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Writes the finished flag as a boxed Boolean. Null is passed through unchanged rather than
     * being read as false.
     */
    public void setFinished(java.lang.Boolean arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setFinished,Local,java.lang.Boolean";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setFinished(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The Date is returned as the bean supplies it. java.util.Date is mutable and no defensive
     * copy is taken here, so a caller and the bean can end up holding the same object.
     */
    public java.util.Date getEndDate() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getEndDate,Local,";
        ejbInv.arguments = new Object[0];
        java.util.Date ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Date) ejb.getEndDate();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Writes the end date by passing the caller's Date object itself to the bean, with no copy
     * made in this method.
     */
    public void setEndDate(java.util.Date arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setEndDate,Local,java.util.Date";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setEndDate(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the children collection from the bean's getChildren. As with getVariables, the proxy
     * neither copies nor filters it.
     */
    public java.util.Collection getChildren() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getChildren,Local,";
        ejbInv.arguments = new Object[0];
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.getChildren();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Replaces the children collection through the bean's setChildren. The collection is recorded
     * in the invocation arguments and passed on as the same reference.
     */
    public void setChildren(java.util.Collection arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setChildren,Local,java.util.Collection";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setChildren(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Reads the CSs collection through the public view and returns the bean's object directly.
     */
    public java.util.Collection getCSs() {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getCSs,Local,";
        ejbInv.arguments = new Object[0];
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.getCSs();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Writes the CSs collection. Like the other setters, it passes 2 to preInvoke, and its
     * signature ends with java.util.Collection.
     */
    public void setCSs(java.util.Collection arg1) {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "setCSs,Local,java.util.Collection";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = arg1;
        JOnASScopeBean_594565833Bean ejb = null;

        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, true);
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.setCSs(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Removal calls no bean method. After the security check it only marks the entity context as
     * removed. The checked RemoveException is declared, but none of the catch branches in this
     * body produces it.
     */
    public void remove()
        throws javax.ejb.RemoveException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "remove,Local,";
        // No arguments and no bean instance are set on this invocation, so checkSecurity has only
        // the signature "remove,Local," to go on.
        ejbInv.arguments = new Object[0];
        
        RequestCtx ctx = preInvoke(2);
        // Security is checked in its own try, before the context is fetched. A RuntimeException
        // from the check is rethrown as it is, neither wrapped nor stored in ctx.sysExc. This
        // block has no finally, so postInvoke is called explicitly first to keep the
        // one-postInvoke-per-preInvoke pairing.
        try {
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            throw e;
        }
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            // bmcalled is set even though no bean business method follows, so postInvoke receives
            // the same flag a completed business call would leave.
            ctx.bmcalled = true;
            // setRemoved is the only action. Its failures go through the same four recording
            // branches as the accessors, and the finally block closes the ctx.
            ctx1.setRemoved();
        } catch (EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

	// JONAS SERVICES
    public Object getPrimaryKey() {
		// Unlike the business methods, this runs without preInvoke or postInvoke. The superclass
		// key is a PName, and the local home, cast to Coder, encodes it into the primary-key
		// object returned to callers. Any exception is logged at ERROR and rethrown as
		// EJBException with the cause attached. That includes a ClassCastException if the home is
		// not a Coder or the key not a PName.
		try {
			return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
		} catch (Exception e) {
			TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
		}
	}

    /**
     * Returns the identity in its raw PName form, without the Coder encoding that getPrimaryKey
     * applies. If the key is not a PName, this fails with an unwrapped ClassCastException.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }
        
	// COHERENCE
    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
        // The coherence methods run the same guarded sequence as the public view, with three
        // differences. They pass 3 to preInvoke whether they read or write. They pass false to
        // getICtx. Their EJBInvocation is created inside the try with only the bean set, so
        // checkSecurity sees no permission signature and no arguments.
        JOnASBPIEntityBeanCoherenceHelper ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            // The invocation is built after the context lookup, so a failure in getICtx happens
            // before any invocation exists. No methodPermissionSignature is ever assigned to it.
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            // The result is typed as the BPI coherence helper rather than as BPIEntityLocal, so
            // the caller gets exactly what the bean's jonasGetBPI returns.
            ret = (JOnASBPIEntityBeanCoherenceHelper) ejb.jonasGetBPI();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        } 
    }

    /**
     * Writes the BPI relation through the bean's jonasSetBPI using the helper type. It passes 3 to
     * preInvoke, not the 2 that setBPI uses, and arg1 is not recorded in the invocation.
     */
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasSetBPI(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Reads the father through the coherence path. The result is typed as
     * JOnASScopeBeanCoherenceHelper, the interface this class itself implements.
     */
    public JOnASScopeBeanCoherenceHelper jonasGetFather() {
        JOnASScopeBeanCoherenceHelper ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (JOnASScopeBeanCoherenceHelper) ejb.jonasGetFather();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        } 
    }

    /**
     * Sets the father from a coherence helper rather than a ScopeLocal. The helper reference goes
     * to the bean's jonasSetFather unchanged.
     */
    public void jonasSetFather(JOnASScopeBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasSetFather(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the collection produced by the bean's jonasGetChildren without copying it, just as
     * getChildren does for the public view.
     */
    public java.util.Collection jonasGetChildren() {
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.jonasGetChildren();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        } 
    }

    /**
     * Replaces the whole children collection. jonasAddChildren and jonasRemoveChildren change one
     * element instead, and all three forward to the same-named bean method.
     */
    public void jonasSetChildren(java.util.Collection arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasSetChildren(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Passes a single JOnASScopeBeanCoherenceHelper to the bean. Duplicates and null are not
     * filtered here, so how they are handled depends entirely on the bean's jonasAddChildren.
     */
    public void jonasAddChildren(JOnASScopeBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasAddChildren(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards a single-element removal to the bean's jonasRemoveChildren. An element that is not
     * present is neither detected nor reported at this layer.
     */
    public void jonasRemoveChildren(JOnASScopeBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasRemoveChildren(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the CSs collection from the bean's jonasGetCSs, typed as a plain Collection, with no
     * copy taken.
     */
    public java.util.Collection jonasGetCSs() {
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.jonasGetCSs();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        } 
    }

    /**
     * Replaces the whole CSs collection through the coherence path, with false passed to getICtx
     * and no arguments recorded for the security check.
     */
    public void jonasSetCSs(java.util.Collection arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasSetCSs(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Adds one element whose type is JOnASCSBeanCoherenceHelper, not the scope helper used for
     * children. The reference goes to the bean unchanged.
     */
    public void jonasAddCSs(JOnASCSBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasAddCSs(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Removes one CSs element through the bean's jonasRemoveCSs. Like jonasRemoveChildren, it does
     * no membership check here.
     */
    public void jonasRemoveCSs(JOnASCSBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasRemoveCSs(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the variables collection from the bean's jonasGetVariables, by reference and without
     * copying.
     */
    public java.util.Collection jonasGetVariables() {
        java.util.Collection ret  = null;
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ret = (java.util.Collection) ejb.jonasGetVariables();
            return ret;
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        } 
    }

    /**
     * Replaces the variables collection as a whole. The caller's collection reference becomes the
     * argument to the bean's jonasSetVariables.
     */
    public void jonasSetVariables(java.util.Collection arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasSetVariables(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Adds one element typed as JOnASVariableBeanCoherenceHelper. Null and duplicates go to the
     * bean unfiltered.
     */
    public void jonasAddVariables(JOnASVariableBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasAddVariables(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Removes one variables element through the bean's jonasRemoveVariables. Like the other
     * coherence writers, it records any failure on ctx.sysExc and closes with postInvoke in the
     * finally block.
     */
    public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper arg1) {
        JOnASScopeBean_594565833Bean ejb = null;
        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctx1 = 
              (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            ejb = (JOnASScopeBean_594565833Bean) ctx1.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            ejb.jonasRemoveVariables(arg1);
        } catch (javax.ejb.EJBException e1) {
            ctx.sysExc = e1;
            throw e1;
        } catch (java.lang.RuntimeException e2) {
            ctx.sysExc = e2;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e2);
        } catch (java.lang.Error e3) {
            ctx.sysExc = e3;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e3);
        } catch (java.rmi.RemoteException e4) {
            ctx.sysExc = e4;
            throw new javax.ejb.EJBException("Remote Exception raised:", e4);
        } finally {
            postInvoke(ctx);
        }
    }
}
