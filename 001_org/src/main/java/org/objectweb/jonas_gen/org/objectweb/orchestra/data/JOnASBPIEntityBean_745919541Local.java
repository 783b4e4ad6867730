/*
 * Acts as the local EJB object of the BPIEntity entity bean and passes each call through the
 * container's request cycle before it reaches the bean instance. Accessors open a request context
 * with preInvoke, fetch the entity context for the current transaction from the inherited bs, take
 * the bean instance from it, run checkSecurity with an EJBInvocation and only then call the
 * matching bean method. Every failure inside that cycle is stored in requestCtx.sysExc and
 * surfaces as an EJBException, and postInvoke in a finally block closes the context. The remove
 * method keeps the same cycle but checks security before fetching the context and never touches
 * the bean instance. getPrimaryKey and getPName expose the persistent name kept by the superclass,
 * and getPrimaryKey translates it through the home, which it casts to Coder.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local object of the BPIEntity entity bean: wraps each call in the
 * container's request context and forwards it to the bean instance.
 */
public class JOnASBPIEntityBean_745919541Local extends JEntityLocal
    implements PObject, BPIEntityLocal, JOnASBPIEntityBeanCoherenceHelper {

    /**
     * The factory is handed to JEntityLocal, and this class declares no fields of its own. The bs
     * used by every accessor is therefore inherited state, not set up here.
     */
    public JOnASBPIEntityBean_745919541Local(JEntityFactory ejbHome)  {
        super(ejbHome);
    }

    /**
     * Implements method getState from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.lang.String getState() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The security check matches on the method name, the word Local and the parameter types,
        // separated by commas. With no parameters the appended literal is empty, so the result is
        // getState,Local, ending in a comma.
        jInv.methodPermissionSignature =
            "getState,Local," + "";
        // A getter takes no argument, so the array is empty. The setters below place their single
        // argument here so the invocation records what is being written.
        jInv.arguments = new java.lang.Object[] {};

        // The context is opened before any other work, because the finally block always hands this
        // same object to postInvoke. Its currTx field selects the entity context below. Business
        // getters pass 3 here and business setters pass 2.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // The entity context was looked up for the caller's transaction with the flag true,
            // which every business accessor uses. getInstance yields the bean, and the cast to the
            // concrete bean class gives access to its accessors.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            // The bean must be stored in the invocation before checkSecurity runs, because jInv is
            // the only thing the check receives.
            jInv.bean = bean;
            checkSecurity(jInv);
            // The flag is set only after checkSecurity returns normally. A denied call therefore
            // reaches the catch blocks and postInvoke without this assignment having happened.
            requestCtx.bmcalled = true;

            // Returning from inside the try still runs postInvoke in the finally block before the
            // caller receives the state string.
            return bean.getState();

        } catch (javax.ejb.EJBException ex) {
            // EJBException is a subclass of RuntimeException, so this catch must come before the
            // general one. Here it is recorded and rethrown unchanged rather than wrapped a second
            // time.
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            // Any other unchecked exception, whether from the context lookup, the cast, the
            // security check or the bean, is recorded and then wrapped with the original exception
            // kept as its cause.
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            // Errors are also recorded and turned into an EJBException. The message carries the
            // Error's text appended to the fixed prefix.
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            // The compiler allows this catch only because some call in the try block declares
            // RemoteException. getState declares no checked exceptions, so the exception is
            // rethrown unchecked.
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            // This runs on every exit from the try, whether by return or by throw. It closes the
            // context opened by preInvoke, and by then sysExc already holds any failure.
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getTargetNamespace from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.lang.String getTargetNamespace() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // This method follows the same sequence as getState, and only the signature string and the
        // bean method differ. The no-parameter form yields getTargetNamespace,Local, with a
        // trailing comma.
        jInv.methodPermissionSignature =
            "getTargetNamespace,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The getter value 3 is passed here, matching the other read accessors.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The string comes straight from the bean. A null return passes through, since this
            // layer does no checks on the value.
            return bean.getTargetNamespace();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setTargetNamespace from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param targetNamespace the new value for targetNamespace field.
     */
    public void setTargetNamespace(java.lang.String targetNamespace) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The parameter type is appended as a separate literal, which gives
        // setTargetNamespace,Local,java.lang.String. The signature therefore names the type as
        // well as the method.
        jInv.methodPermissionSignature =
            "setTargetNamespace,Local," + "java.lang.String";
        // The new value goes into the invocation's argument array before checkSecurity sees jInv,
        // while the bean is still unchanged.
        jInv.arguments = new java.lang.Object[] {targetNamespace};

        // Setters of business fields pass 2 here, where the getters pass 3.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // As in every business accessor, the entity context comes from getICtx with true for
            // the current transaction.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // A null or any other value is forwarded unchanged. On success nothing is returned,
            // and control falls through to the finally block.
            bean.setTargetNamespace(targetNamespace);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getProcessName from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.lang.String getProcessName() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getProcessName,Local, with an empty parameter part, in the same
        // format the security check receives for every business getter.
        jInv.methodPermissionSignature =
            "getProcessName,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // The bean instance comes from the context fetched with true, exactly as in getState.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The name is returned as the bean supplies it, and postInvoke runs after the value
            // has been computed.
            return bean.getProcessName();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getVariables from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Collection getVariables() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getVariables,Local,, which is the getter form with no parameter
        // types.
        jInv.methodPermissionSignature =
            "getVariables,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The value 3 is passed as for the other getters, even though the result here is a
        // collection.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // This layer returns the Collection object that the bean returns, without building a
            // new one. How the collection may be changed is up to the bean.
            return bean.getVariables();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getPartnerLinks from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Collection getPartnerLinks() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getPartnerLinks,Local,, which follows the same name, Local and
        // empty-parameter pattern.
        jInv.methodPermissionSignature =
            "getPartnerLinks,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // The context lookup with true and the cast to the concrete bean match every other
            // business accessor.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The bean's partner-link collection is handed back as the bean returns it. postInvoke
            // runs before the caller sees it.
            return bean.getPartnerLinks();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getMessages from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Collection getMessages() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getMessages,Local,, and the invocation again carries no
        // arguments.
        jInv.methodPermissionSignature =
            "getMessages,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The context is opened with 3, as in the other business getters.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The messages collection is returned directly from the bean. Any exception raised
            // while producing it goes through the catch blocks below.
            return bean.getMessages();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getProcess from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public org.objectweb.orchestra.data.BpelProcessLocal getProcess() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getProcess,Local,. This getter returns the BpelProcessLocal
        // interface, whereas jonasGetProcess returns the coherence helper type.
        jInv.methodPermissionSignature =
            "getProcess,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // The bean instance is taken from the context that was fetched with true.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The related process is returned as the bean supplies it, in the form of a local
            // interface.
            return bean.getProcess();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getBPUs from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Collection getBPUs() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getBPUs,Local,, which is the getter form with no parameter
        // types.
        jInv.methodPermissionSignature =
            "getBPUs,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            // The cast to the concrete bean class gives access to getBPUs, which belongs to the
            // bean class rather than to the context.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The collection from the bean is returned as is, after the security check has passed.
            return bean.getBPUs();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getCreationDate from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Date getCreationDate() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getCreationDate,Local,, and the argument array stays empty.
        jInv.methodPermissionSignature =
            "getCreationDate,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The getter value 3 is passed here, like the other read accessors.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The Date object comes straight from the bean, and no conversion takes place here.
            return bean.getCreationDate();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getId from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.lang.Integer getId() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getId,Local, with an empty parameter part.
        jInv.methodPermissionSignature =
            "getId,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The context is opened with 3, consistent with the other business getters.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The Integer id is returned as the bean supplies it, which may include null.
            return bean.getId();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setId from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param id the new value for id field.
     */
    public void setId(java.lang.Integer id) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // Here the signature is written as one literal rather than concatenated, and the result
        // has the same form: setId,Local,java.lang.Integer.
        jInv.methodPermissionSignature =
            "setId,Local,java.lang.Integer";
        // The boxed id, which may be null, is recorded as the sole argument.
        jInv.arguments = new java.lang.Object[] {id};

        // The setter value 2 is passed here, like the other business setters.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The new id is forwarded to the bean, and this layer adds no uniqueness or null
            // checks.
            bean.setId(id);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setState from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param state the new value for state field.
     */
    public void setState(java.lang.String state) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setState,Local,java.lang.String, which names the one parameter
        // type after Local.
        jInv.methodPermissionSignature =
            "setState,Local,java.lang.String";
        // The state value is stored in the invocation before the security check inspects jInv.
        jInv.arguments = new java.lang.Object[] {state};

        // The context is opened with 2, as in every business setter.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The bean receives the state value exactly as the caller passed it.
            bean.setState(state);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setProcessName from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param processName the new value for processName field.
     */
    public void setProcessName(java.lang.String processName) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setProcessName,Local,java.lang.String.
        jInv.methodPermissionSignature =
            "setProcessName,Local,java.lang.String";
        // The new name is recorded as the invocation's only argument.
        jInv.arguments = new java.lang.Object[] {processName};

        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The name is forwarded to the bean once checkSecurity has passed. A failure surfaces
            // as an EJBException, with sysExc set first.
            bean.setProcessName(processName);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setCreationDate from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param creationDate the new value for creationDate field.
     */
    public void setCreationDate(java.util.Date creationDate) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setCreationDate,Local,java.util.Date, which carries the fully
        // qualified parameter type.
        jInv.methodPermissionSignature =
            "setCreationDate,Local,java.util.Date";
        // The date is recorded in the argument array as the caller passed it.
        jInv.arguments = new java.lang.Object[] {creationDate};

        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The bean receives the same Date reference that the caller passed.
            bean.setCreationDate(creationDate);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setBPUs from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param bpus the new value for bpus field.
     */
    public void setBPUs(java.util.Collection bpus) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setBPUs,Local,java.util.Collection. The collection setters
        // differ only in the method name before Local.
        jInv.methodPermissionSignature =
            "setBPUs,Local,java.util.Collection";
        // The collection is recorded as the invocation's argument.
        jInv.arguments = new java.lang.Object[] {bpus};

        // The value 2 is passed as for the other business setters, whereas the relationship setter
        // jonasSetBPUs passes 3.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The caller's collection is forwarded to the bean's business setter, not to
            // jonasSetBPUs.
            bean.setBPUs(bpus);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setVariables from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param variables the new value for variables field.
     */
    public void setVariables(java.util.Collection variables) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setVariables,Local,java.util.Collection.
        jInv.methodPermissionSignature =
            "setVariables,Local,java.util.Collection";
        jInv.arguments = new java.lang.Object[] {variables};

        // The setter value 2 is passed here.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The collection goes to the bean unchanged, and this method does nothing further with
            // it.
            bean.setVariables(variables);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setMessages from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param messages the new value for messages field.
     */
    public void setMessages(java.util.Collection messages) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setMessages,Local,java.util.Collection.
        jInv.methodPermissionSignature =
            "setMessages,Local,java.util.Collection";
        // The messages collection is recorded as the sole argument for the security check.
        jInv.arguments = new java.lang.Object[] {messages};

        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The bean receives the caller's collection, and the finally block closes the request
            // context.
            bean.setMessages(messages);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method getScopes from interface org.objectweb.orchestra.data.BPIEntityLocal
     */
    public java.util.Collection getScopes() {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is getScopes,Local,, which is the getter form with an empty
        // parameter part.
        jInv.methodPermissionSignature =
            "getScopes,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // The context is opened with 3, as in the other getters.
        RequestCtx requestCtx = preInvoke(3);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The scopes collection is returned as the bean supplies it.
            return bean.getScopes();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setScopes from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param scopes the new value for scopes field.
     */
    public void setScopes(java.util.Collection scopes) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setScopes,Local,java.util.Collection.
        jInv.methodPermissionSignature =
            "setScopes,Local,java.util.Collection";
        jInv.arguments = new java.lang.Object[] {scopes};

        // Like every business setter, this one passes 2 here.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The scopes collection is forwarded unchanged to the bean's business setter.
            bean.setScopes(scopes);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setProcess from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param process the new value for process field.
     */
    public void setProcess(org.objectweb.orchestra.data.BpelProcessLocal process) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string names the local interface type:
        // setProcess,Local,org.objectweb.orchestra.data.BpelProcessLocal.
        jInv.methodPermissionSignature =
            "setProcess,Local,org.objectweb.orchestra.data.BpelProcessLocal";
        // The process reference, which may be null, is recorded as the argument.
        jInv.arguments = new java.lang.Object[] {process};

        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // This takes the BpelProcessLocal form of the process. The relationship setter
            // jonasSetProcess takes the coherence helper type instead.
            bean.setProcess(process);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method setPartnerLinks from interface org.objectweb.orchestra.data.BPIEntityLocal
     * @param partnerLinks the new value for partnerLinks field.
     */
    public void setPartnerLinks(java.util.Collection partnerLinks) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is setPartnerLinks,Local,java.util.Collection.
        jInv.methodPermissionSignature =
            "setPartnerLinks,Local,java.util.Collection";
        jInv.arguments = new java.lang.Object[] {partnerLinks};

        // The setter value 2 is passed here.
        RequestCtx requestCtx = preInvoke(2);
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, true);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The partner-link collection reaches the bean only after checkSecurity has passed and
            // bmcalled has been set.
            bean.setPartnerLinks(partnerLinks);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Implements method remove from interface javax.ejb.EJBLocalObject
     */
    public void remove() throws javax.ejb.RemoveException {
        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv =
            new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature string is remove,Local,, which uses the same format as the no-argument
        // getters.
        jInv.methodPermissionSignature =
            "remove,Local," + "";
        jInv.arguments = new java.lang.Object[] {};

        // Removal passes 2 here, as the business setters do.
        RequestCtx requestCtx = preInvoke(2);
        // Unlike the accessors, this method runs the security check before any entity context is
        // fetched, and jInv carries no bean.
        try {
            checkSecurity(jInv);
        } catch (RuntimeException e) {
            // This check sits outside the main try/finally, so the context opened by preInvoke is
            // closed here before the RuntimeException is rethrown. Without this call, a denied
            // removal would leave that context open.
            postInvoke(requestCtx);
            throw e;
        }
        java.lang.Object result = null;
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {
            // Get an entity bean instance.
            ctx = bs.getICtx(requestCtx.currTx, false);
            // The context was fetched with false, as in the relationship accessors, and
            // getInstance is never called because removal works through the context alone.
            requestCtx.bmcalled = true;

            // Removal is requested on the entity context rather than through a bean method. A
            // failure here goes through the same four catch blocks.
            ctx.setRemoved();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            // The finally block closes the request context after a successful setRemoved or after
            // any failure recorded in sysExc.
            postInvoke(requestCtx);
        }
    }
    /**
     * Get an object containing the primary key of this EJBLocalObject.
     * @return the primary key object associated with this context.
     */
    public java.lang.Object getPrimaryKey() {
        // Unlike the accessors, this method opens no request context and runs no security check,
        // so only the conversion below can fail.
        try {
            // Retrieves our home and use the PName coder now contained in the home 
            // to return a PrimaryKey.
            PName pn = (PName) super.getPrimaryKey();
            // The local home is expected to implement Coder. If it does not, the resulting
            // ClassCastException is caught below like any other failure.
            Coder coder = (Coder) getEJBLocalHome();
            // The persistent name held by the superclass is converted into the primary-key object
            // that callers receive.
            return coder.encode(pn);
        } catch(Exception ex) {
            // Every exception, including a failed cast or a failed encoding, ends here with the
            // same message.
            String msg = "Impossible to translate the PName in Primary key";
            // The failure is logged at ERROR level on the interp trace logger before being thrown,
            // so the cause is recorded even if a caller discards the exception.
            TraceEjb.interp.log(BasicLevel.ERROR, msg, ex);
            // The message and the original exception are both kept in the unchecked exception
            // thrown to the caller.
            throw new javax.ejb.EJBException(msg, ex);
        }
    }


    
    /**
     * Get an object the PName of this EJBLocalObject.
     * @return the PName object associated with this context.
     */
    public PName getPName() {
        // This returns the superclass key cast to PName with no encoding. It has no try block, so
        // a failed cast propagates as a ClassCastException.
        return (PName) super.getPrimaryKey();
    }


  //------------------------------------------------------------
  // Relationship accessors forwarded to the bean instance
  //------------------------------------------------------------

    /**
     * Gets the value of the relationship field bpus from the bean instance.
     * @return the value of the field bpus which is a Collection
     */
    public java.util.Collection jonasGetBPUs() {

        // Relationship accessors follow the request cycle of the business accessors, but their
        // invocation carries neither a signature string nor arguments.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // Every relationship accessor passes 3 here, including the ones that change a
        // relationship.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The context was fetched with false, as in remove, where the business accessors pass
            // true.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            // Only the bean field of jInv is filled before this check. methodPermissionSignature
            // and arguments are left as the EJBInvocation constructor set them.
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The bean's own relationship getter supplies the BPUs collection, bypassing the
            // business getter getBPUs.
            return bean.jonasGetBPUs();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field bpus on the bean instance.
     * @param newValue the new value of the field bpus which is a Collection
     */
    public void jonasSetBPUs(java.util.Collection newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3 even though this call replaces the relationship.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The context comes from getICtx with false, and the bean is taken from it as in the
            // other relationship accessors.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The whole collection is handed to the bean's relationship setter. No signature
            // string is recorded for this call.
            bean.jonasSetBPUs(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Adds a value to the collection bpus of the bean instance.
     * @param newValue the value to add to the collection bpus
     */
    public void jonasAddBPUs(JOnASBPUEntityBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3, as in every relationship accessor.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The cast gives access to jonasAddBPUs, which takes the coherence helper type rather
            // than a local interface.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // A single helper value is added to the bean's bpus relationship, and this layer does
            // no null or duplicate checks.
            bean.jonasAddBPUs(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Removes a value from the collection bpus of the bean instance.
     * @param newValue the value to remove from the collection bpus
     */
    public void jonasRemoveBPUs(JOnASBPUEntityBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // A single helper value is removed from the bean's bpus relationship. What happens
            // when the value is absent is decided by the bean.
            bean.jonasRemoveBPUs(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }



    /**
     * Gets the value of the relationship field partnerLinks from the bean instance.
     * @return the value of the field partnerLinks which is a Collection
     */
    public java.util.Collection jonasGetPartnerLinks() {

        // This is the relationship counterpart of getPartnerLinks and follows the same request
        // cycle without a signature string.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The context was fetched with false, and the bean instance is taken from it.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The collection comes from the bean's relationship getter rather than from
            // getPartnerLinks.
            return bean.jonasGetPartnerLinks();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field partnerLinks on the bean instance.
     * @param newValue the new value of the field partnerLinks which is a Collection
     */
    public void jonasSetPartnerLinks(java.util.Collection newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3 for the replacing relationship setter.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The new collection is passed to the bean's relationship setter as given.
            bean.jonasSetPartnerLinks(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Adds a value to the collection partnerLinks of the bean instance.
     * @param newValue the value to add to the collection partnerLinks
     */
    public void jonasAddPartnerLinks(JOnASPartnerLinkBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The context was fetched with false, and the bean is cast to reach its relationship
            // methods.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One partner-link helper is added to the bean's relationship, with no checks on the
            // value here.
            bean.jonasAddPartnerLinks(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Removes a value from the collection partnerLinks of the bean instance.
     * @param newValue the value to remove from the collection partnerLinks
     */
    public void jonasRemovePartnerLinks(JOnASPartnerLinkBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One partner-link helper is removed from the bean's relationship.
            bean.jonasRemovePartnerLinks(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }



    /**
     * Gets the value of the relationship field scopes from the bean instance.
     * @return the value of the field scopes which is a Collection
     */
    public java.util.Collection jonasGetScopes() {

        // This is the relationship getter for scopes, and it opens the same request cycle as the
        // others.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            // The context was fetched with false, and the bean instance is taken from it.
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The scopes collection comes from the bean's relationship getter.
            return bean.jonasGetScopes();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field scopes on the bean instance.
     * @param newValue the new value of the field scopes which is a Collection
     */
    public void jonasSetScopes(java.util.Collection newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The new scopes collection is passed to the bean's relationship setter unchanged.
            bean.jonasSetScopes(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Adds a value to the collection scopes of the bean instance.
     * @param newValue the value to add to the collection scopes
     */
    public void jonasAddScopes(JOnASScopeBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One scope helper is added through the bean, and this layer does no duplicate or null
            // checks.
            bean.jonasAddScopes(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Removes a value from the collection scopes of the bean instance.
     * @param newValue the value to remove from the collection scopes
     */
    public void jonasRemoveScopes(JOnASScopeBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One scope helper is removed through the bean's relationship method.
            bean.jonasRemoveScopes(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }



    /**
     * Gets the value of the relationship field messages from the bean instance.
     * @return the value of the field messages which is a Collection
     */
    public java.util.Collection jonasGetMessages() {

        // This is the relationship getter for messages, which carries no signature string in its
        // invocation.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The messages collection comes from the bean's relationship getter rather than from
            // getMessages.
            return bean.jonasGetMessages();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field messages on the bean instance.
     * @param newValue the new value of the field messages which is a Collection
     */
    public void jonasSetMessages(java.util.Collection newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The whole messages collection is handed to the bean's relationship setter.
            bean.jonasSetMessages(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Adds a value to the collection messages of the bean instance.
     * @param newValue the value to add to the collection messages
     */
    public void jonasAddMessages(JOnASMessageBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One message helper is added to the bean's messages relationship.
            bean.jonasAddMessages(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Removes a value from the collection messages of the bean instance.
     * @param newValue the value to remove from the collection messages
     */
    public void jonasRemoveMessages(JOnASMessageBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One message helper is removed from the bean's messages relationship.
            bean.jonasRemoveMessages(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }



    /**
     * Gets the value of the relationship field process from the bean instance.
     * @return the value of the field process which is a JOnASBpelProcessBeanCoherenceHelper
     */
    public JOnASBpelProcessBeanCoherenceHelper jonasGetProcess() {

        // This is a single-valued relationship, so the getter returns one helper instead of a
        // collection.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The process comes from the bean as a JOnASBpelProcessBeanCoherenceHelper, while
            // getProcess returns it as BpelProcessLocal.
            return bean.jonasGetProcess();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field process on the bean instance.
     * @param newValue the new value of the field process which is a JOnASBpelProcessBeanCoherenceHelper
     */
    public void jonasSetProcess(JOnASBpelProcessBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The single process helper, which may be null, is handed to the bean's relationship
            // setter.
            bean.jonasSetProcess(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }



    /**
     * Gets the value of the relationship field variables from the bean instance.
     * @return the value of the field variables which is a Collection
     */
    public java.util.Collection jonasGetVariables() {

        // This is the relationship getter for variables, and it follows the same request cycle.
        Object result = null;

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The variables collection comes from the bean's relationship getter.
            return bean.jonasGetVariables();

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Sets the value of the relationship field variables on the bean instance.
     * @param newValue the new value of the field variables which is a Collection
     */
    public void jonasSetVariables(java.util.Collection newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // The new variables collection is passed to the bean's relationship setter unchanged.
            bean.jonasSetVariables(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Adds a value to the collection variables of the bean instance.
     * @param newValue the value to add to the collection variables
     */
    public void jonasAddVariables(JOnASVariableBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One variable helper is added through the bean, with no checks on the value here.
            bean.jonasAddVariables(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            postInvoke(requestCtx);
        }
    }

    /**
     * Removes a value from the collection variables of the bean instance.
     * @param newValue the value to remove from the collection variables
     */
    public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper newValue) {

        // Set up the caller's context.
        org.objectweb.jonas_ejb.lib.EJBInvocation jInv = 
            new org.objectweb.jonas_ejb.lib.EJBInvocation();

        // The context is opened with 3.
        RequestCtx requestCtx = preInvoke(3);
        org.objectweb.jonas_ejb.container.JEntityContext ctx = null;

        try {

            // Get an entity bean instance.
            ctx  = bs.getICtx(requestCtx.currTx, false);
            JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) ctx.getInstance();
            jInv.bean = bean;
            checkSecurity(jInv);
            requestCtx.bmcalled = true;

            // One variable helper is removed through the bean's relationship method.
            bean.jonasRemoveVariables(newValue);

        } catch (javax.ejb.EJBException ex) {
            requestCtx.sysExc = ex;
            throw ex;
        } catch (java.lang.RuntimeException ex) {
            requestCtx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error er) {
            requestCtx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            requestCtx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally  {
            // Like every relationship accessor, this method closes its request context in the
            // finally block whether the bean call succeeds or throws.
            postInvoke(requestCtx);
        }
    }


}
