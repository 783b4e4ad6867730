/*
 * Exposes the local business interface of an entity bean by wrapping each call to the bean
 * instance in container bookkeeping. Each business method records its name, the word Local and its
 * parameter types in an EJBInvocation. It then opens a request context with preInvoke, finds the
 * entity context through bs, takes the bean instance from it, runs checkSecurity, calls the
 * matching bean method and calls postInvoke in a finally block. Failures are stored in the request
 * context's sysExc and reach the caller as EJBException. remove marks the context as removed
 * instead of calling the bean, getPrimaryKey and getPName expose the persistent name, and
 * jonasGetBPI and jonasSetBPI pass the coherence-helper form of the BPI relation through to the
 * bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Local object handed to callers in place of the bean. preInvoke, postInvoke, checkSecurity, bs
 * and the superclass getPrimaryKey come from JEntityLocal, and each method here uses them.
 */
public class JOnASBPUEntityBean_241010461Local
    extends org.objectweb.jonas_ejb.container.JEntityLocal
    implements org.objectweb.jonas_ejb.container.jorm.PObject,
               org.objectweb.orchestra.data.BPUEntityLocal,
               org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBeanCoherenceHelper {

    /**
     * Keeps no state of its own; the factory goes to the superclass, and every method reaches the
     * bean through the entity context at call time.
     */
    public JOnASBPUEntityBean_241010461Local(org.objectweb.jonas_ejb.container.JEntityFactory jef){
        super(jef);
    }


    /**
     * Returns the bean's state string and sets the pattern every business method below repeats:
     * build an invocation, open a request context, get context and instance, check security,
     * delegate, translate failures, then close the request context.
     */
    public java.lang.String getState(){
        // The invocation is the only thing checkSecurity receives, so it must carry the signature,
        // the arguments and the bean.
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature is the method name, then Local, then the parameter type names after the
        // last comma. A method without parameters ends with a bare comma, as here, while setId
        // gives "setId,Local,java.lang.Integer".
        inv.methodPermissionSignature = "getState,Local,";
        inv.arguments = new Object[]{};
        // The request context returned here is threaded through to postInvoke. Read accessors pass
        // 3 and mutating methods pass 2.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        // The initial null is never seen by a caller, because every catch below rethrows and res
        // is returned only after the bean call completes.
        java.lang.String res = null;
        try {
            // The entity context is looked up with the transaction held by the request context, so
            // the instance used depends on the caller's current transaction.
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            // inv.bean has to be filled in before the security check, since the check receives
            // only the invocation object.
            inv.bean = bean;
            checkSecurity(inv);
            // bmcalled becomes true only after checkSecurity returns, so a refused call reaches
            // postInvoke with it still false.
            rqc.bmcalled = true;

            res = bean.getState(
                );
        } catch(javax.ejb.EJBException sysEx){
            // An EJBException is recorded and rethrown unchanged, so it is not wrapped a second
            // time by the RuntimeException clause below it.
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            // Any other unchecked exception is recorded and wrapped with itself as the cause, so
            // the caller always sees an EJBException.
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            // For an Error the message is built by appending the Error's text to the fixed prefix.
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            // RemoteException is checked, so it is wrapped to keep the business method free of a
            // throws clause.
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            // Runs on every exit, normal or thrown, so each preInvoke is matched by exactly one
            // postInvoke.
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Stores a Vector through the bean's setter. The same reference goes into the arguments array
     * and to the bean, with no copy made here.
     */
    public void setMonitor(java.util.Vector parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setMonitor,Local,java.util.Vector";
        inv.arguments = new Object[]{parm1};
        // Uses 2 like the other setters and remove, unlike the read accessors.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            // The cast matches the declared parameter type, so it cannot fail.
            bean.setMonitor(
                (java.util.Vector)parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Returns whatever Vector the bean returns. No copy is made here, so changes the caller makes
     * act on the bean's object.
     */
    public java.util.Vector getMonitor(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getMonitor,Local,";
        inv.arguments = new Object[]{};
        // Read accessor, so 3 as in getState.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        java.util.Vector res = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            res = bean.getMonitor(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Reads the bean's process string through the same guarded path as getState.
     */
    public java.lang.String getProcess(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getProcess,Local,";
        inv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        java.lang.String res = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            // The string comes straight from the bean, and a null from the bean is returned as
            // null.
            res = bean.getProcess(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Returns the bean's statement count as a primitive int.
     */
    public int getStatementNb(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getStatementNb,Local,";
        inv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        // The 0 start value is only a placeholder, because any failure leaves the method by a
        // throw, never by returning 0.
        int res = 0;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            res = bean.getStatementNb(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Sets the statement count on the bean.
     */
    public void setStatementNb(int parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setStatementNb,Local,int";
        // Object[] cannot hold a primitive, so the int is boxed for the security check. For
        // example, 5 becomes Integer 5 in the invocation, while the bean still receives the
        // primitive 5.
        inv.arguments = new Object[]{new java.lang.Integer(parm1)};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            bean.setStatementNb(
                parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Returns the related BPI entity as its local interface, exactly as the bean hands it back.
     */
    public org.objectweb.orchestra.data.BPIEntityLocal getBPI(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getBPI,Local,";
        inv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        org.objectweb.orchestra.data.BPIEntityLocal res = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            res = bean.getBPI(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Returns the bean's Integer id, which may be null if the bean returns null.
     */
    public java.lang.Integer getId(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getId,Local,";
        inv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        java.lang.Integer res = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            res = bean.getId(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Sets the id on the bean. A null argument is passed through to the bean without being checked
     * here.
     */
    public void setId(java.lang.Integer parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setId,Local,java.lang.Integer";
        inv.arguments = new Object[]{parm1};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            // Whatever the bean does with the id happens inside the try, so its failures go
            // through the same translation as every other call.
            bean.setId(
                (java.lang.Integer)parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Stores a new state string on the bean through the mutating path.
     */
    public void setState(java.lang.String parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setState,Local,java.lang.String";
        inv.arguments = new Object[]{parm1};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            bean.setState(
                (java.lang.String)parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Stores the process string on the bean, with the same ordering and failure rules as setState.
     */
    public void setProcess(java.lang.String parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setProcess,Local,java.lang.String";
        inv.arguments = new Object[]{parm1};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            bean.setProcess(
                (java.lang.String)parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Sets the BPI relation using the business-level local interface. jonasSetBPI further down
     * takes the coherence-helper type instead.
     */
    public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setBPI,Local,org.objectweb.orchestra.data.BPIEntityLocal";
        inv.arguments = new Object[]{parm1};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            bean.setBPI(
                (org.objectweb.orchestra.data.BPIEntityLocal)parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Returns the bean's current scope id as an int, using the read-accessor path.
     */
    public int getCurrentScopeId(){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "getCurrentScopeId,Local,";
        inv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        int res = 0;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            res = bean.getCurrentScopeId(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
        return res;
    }

    /**
     * Sets the current scope id. The argument is boxed for the invocation exactly as in
     * setStatementNb.
     */
    public void setCurrentScopeId(int parm1){
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "setCurrentScopeId,Local,int";
        inv.arguments = new Object[]{new java.lang.Integer(parm1)};
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        java.lang.Object unused = null;
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, true);
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;

            bean.setCurrentScopeId(
                parm1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Deletes the entity by marking its context as removed. The bean instance is never fetched or
     * called.
     */
    public void remove()
        throws javax.ejb.RemoveException {
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "remove,Local,";
        inv.arguments = new Object[]{};
        // Mutating operation, so 2.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(2);
        try {
            // The security check runs before the context is looked up, and inv.bean is never set
            // for remove.
            checkSecurity(inv);
        } catch (RuntimeException e) {
            // A refused check must still close the request context. The exception goes back
            // unwrapped and is not stored in sysExc, because this runs before the general handlers
            // below.
            postInvoke(rqc);
            throw e;
        }
        
        java.lang.Object unused = null;
        try {
            // Passes false where the business methods pass true. The jonasGetBPI and jonasSetBPI
            // methods below also pass false.
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, false);
            rqc.bmcalled = true;
            // Removal is left to the context, and no bean method is invoked. A RemoveException
            // from this path is not thrown directly, since failures are translated to EJBException
            // below.
            ctx.setRemoved();
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Turns the internal persistent name into the primary key a client expects, by asking the
     * local home, cast to Coder, to encode it.
     */
    public java.lang.Object getPrimaryKey(){
        try{
            // Both casts and the encode call sit inside the try. A home that is not a Coder, or a
            // key that is not a PName, ends in the same logged EJBException.
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) getEJBLocalHome()).encode((org.objectweb.jorm.naming.api.PName)super.getPrimaryKey());
        }catch(java.lang.Exception e){
            // Logs at ERROR before wrapping, so the failure is recorded even if the caller
            // swallows the exception.
            org.objectweb.jonas_ejb.container.TraceEjb.interp.log( org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the raw persistent name with no encoding. Unlike the business methods it does not
     * call preInvoke, check security or call postInvoke.
     */
    public org.objectweb.jorm.naming.api.PName getPName(){
        return (org.objectweb.jorm.naming.api.PName)super.getPrimaryKey();
    }

    /**
     * Returns the BPI relation in coherence-helper form. The invocation gets no signature or
     * arguments, so checkSecurity sees only the bean.
     */
    public org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPIEntityBeanCoherenceHelper jonasGetBPI(){
        java.lang.Object unused = null;
        // Uses 3 even though it runs no business method, and the request context is opened before
        // anything else so the finally clause can always close it.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        try {
            // Looks up the context with false, like remove and jonasSetBPI.
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rqc.bmcalled = true;
            // Returning from inside the try still runs the finally block, so postInvoke happens
            // before the caller receives the helper.
            return  bean.jonasGetBPI(
                );
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            postInvoke(rqc);
        }
    }

    /**
     * Sets the BPI relation through the coherence-helper type, following the same steps as
     * jonasGetBPI.
     */
    public void jonasSetBPI(org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPIEntityBeanCoherenceHelper param1){
        // Uses 3 even though it changes the relation, unlike setBPI, which passes 2.
        org.objectweb.jonas_ejb.container.RequestCtx rqc = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx = bs.getICtx(rqc.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean bean = (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461Bean)ctx.getInstance();
            inv.bean = bean;
            // As in jonasGetBPI, the check runs on an invocation that holds only the bean.
            checkSecurity(inv);
            rqc.bmcalled = true;
            // The helper is handed to the bean as given, with no null check, and any failure it
            // causes is translated by the handlers below.
            bean.jonasSetBPI(
                (org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPIEntityBeanCoherenceHelper)param1);
        } catch(javax.ejb.EJBException sysEx){
            rqc.sysExc = sysEx;
            throw sysEx;
        } catch(java.lang.RuntimeException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", sysEx);
        } catch(java.lang.Error sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + sysEx);
        } catch(java.rmi.RemoteException sysEx){
            rqc.sysExc = sysEx;
            throw new javax.ejb.EJBException("Remote Exception raised:", sysEx);
        } finally {
            // Closes the request context on every exit, success or failure.
            postInvoke(rqc);
        }
    }

}
