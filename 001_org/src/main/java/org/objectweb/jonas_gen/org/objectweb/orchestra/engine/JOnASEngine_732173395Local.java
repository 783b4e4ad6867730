/*
 * Exposes the EngineLocal operations to local callers by running each call through the container
 * request cycle inherited from JSessionLocal and handing the work to an EngineSession bean
 * instance. The delegating methods share one sequence: describe the call in an EJBInvocation
 * (signature string plus arguments), open a RequestCtx with preInvoke, get the context for the
 * request's transaction and its bean instance, run checkSecurity, set bmcalled, call the bean, and
 * finish in postInvoke from a finally block. EJBException, other RuntimeExceptions, Errors and
 * RemoteExceptions raised inside that try are stored in ctx.sysExc and surface as EJBException.
 * remove follows a variant that checks security first and marks the context removed instead of
 * calling the bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.xml.namespace.QName;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.data.CSData;
import org.objectweb.orchestra.data.VariableData;
import org.objectweb.orchestra.engine.EngineLocal;
import org.objectweb.orchestra.engine.EngineSession;
import org.objectweb.orchestra.engine.OrchestraServiceListener;
import org.objectweb.orchestra.engine.WsdlBinding;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.tree.Activity;
import org.objectweb.orchestra.tree.Correlation;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.Flow;
import org.objectweb.orchestra.tree.ForEach;
import org.objectweb.orchestra.tree.From;
import org.objectweb.orchestra.tree.Invoke;
import org.objectweb.orchestra.tree.Scope;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.To;
import org.objectweb.orchestra.tree.Variable;

/**
 * Apart from the constructor and remove, each public method forwards to the same-named
 * EngineSession method with its parameters unchanged. The class declares no fields of its own, so
 * per-call state lives only in the EJBInvocation and RequestCtx locals of each method, and nothing
 * carries over from one call to the next within this class.
 */
public class JOnASEngine_732173395Local extends JSessionLocal
        implements EngineLocal {
    /**
     * Hands the factory to JSessionLocal. Every method below relies on the inherited preInvoke,
     * checkSecurity and postInvoke helpers and on the inherited getICtx lookup, none of which is
     * prepared in this constructor.
     */
    public JOnASEngine_732173395Local(JSessionFactory jsf) {
        super(jsf);
    }

    /**
     * The steps commented here repeat in the other delegating methods, so a change to the sequence
     * has to be made in all of them. Because the method takes no parameters, the signature string
     * ends in a bare trailing comma and the arguments array is empty rather than null.
     */
    public void exit() throws Exception {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "exit,Local,";
        ejbInv.arguments = new Object[0];

        // preInvoke sits outside the try, so if it throws, no postInvoke runs. Once it returns,
        // the finally block below pairs it with exactly one postInvoke, whether the call returns
        // or throws.
        RequestCtx ctx = preInvoke(3);

        try {
            // The context is looked up for the transaction recorded on ctx and stored on ctx
            // rather than in a local variable, so it stays attached to the request object that
            // postInvoke later receives.
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            // The cast assumes the context holds an EngineSession. Any other instance type raises
            // ClassCastException, which the RuntimeException clause below records in sysExc and
            // wraps in an EJBException.
            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            // The bean is attached before checkSecurity runs, so the invocation passed to that
            // check carries the target instance along with the signature and arguments.
            ejbInv.bean = inst;

            // A RuntimeException from the check is handled by the same catch clauses as a failure
            // of the bean: it is stored in sysExc and rethrown, as is if it is an EJBException and
            // wrapped otherwise. The bean method is not reached.
            checkSecurity(ejbInv);

            // bmcalled is set only after the lookup, the cast and the check have all succeeded,
            // immediately before delegation, so it stays unset when any of those earlier steps
            // fails.
            ctx.bmcalled = true;

            // Anything thrown here that is not an EJBException, RuntimeException, Error or
            // RemoteException, such as another checked exception allowed by "throws Exception",
            // passes through unchanged and leaves sysExc unset.
            inst.exit();
        } catch (EJBException ex) {
            // EJBException is itself a RuntimeException, so its clause has to come before the
            // RuntimeException clause. It is recorded and rethrown as the same object, without
            // another layer of wrapping.
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // Other runtime exceptions are wrapped with the original kept as the cause. For
            // example, a NullPointerException from the bean becomes an EJBException whose getCause
            // returns that NullPointerException.
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            // The Error is joined to the message through string concatenation, which uses
            // e.toString(), and no cause is set. For example, a StackOverflowError with no message
            // yields "Error thrown by an enterprise Beanjava.lang.StackOverflowError".
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            // A RemoteException from inside the try is turned into an unchecked EJBException that
            // keeps the original as its cause, so it does not reach the caller as a
            // RemoteException.
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // Runs on success and on every exception path. For the four handled kinds it runs
            // after sysExc has been set.
            postInvoke(ctx);
        }
    }

    /**
     * Returns the bean's boolean result unchanged. Java evaluates inst.invoke before running the
     * finally block, so postInvoke runs after the result is obtained but before the caller
     * receives it. A failure yields no boolean at all, only the converted exception.
     */
    public boolean invoke(int processId, int activityId, int activityType,
        String partnerLinkName, WsdlBinding binding, Invoke invoke,
        String orchestraInvokeId) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        // Parameter types appear in declaration order, with reference types fully qualified. If
        // the parameter list changes, this string, the arguments array and the delegated call must
        // be updated together so that they stay consistent.
        ejbInv.methodPermissionSignature = 
            "invoke,Local,int,int,int,java.lang.String,org.objectweb.orchestra.engine.WsdlBinding,org.objectweb.orchestra.tree.Invoke,java.lang.String";
        // The three int parameters are boxed with new Integer so they fit in the Object array.
        // Reference parameters such as binding and invoke are stored as passed, including null
        // values.
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(activityId),
                new Integer(activityType), partnerLinkName, binding, invoke,
                orchestraInvokeId
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.invoke(processId, activityId, activityType,
                partnerLinkName, binding, invoke, orchestraInvokeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The seven-entry arguments array mirrors the parameter order. namespaceId is boxed in the
     * sixth slot while orchestraCopyId stays a String. Reordering the parameters without
     * reordering the array and the signature would give checkSecurity values that no longer line
     * up with the declared types.
     */
    public void copy(int processId, int activityId, int activityType,
        From from, To to, int namespaceId, String orchestraCopyId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "copy,Local,int,int,int,org.objectweb.orchestra.tree.From,org.objectweb.orchestra.tree.To,int,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(activityId),
                new Integer(activityType), from, to,
                new Integer(namespaceId), orchestraCopyId
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The result is void, so after a normal return control goes straight to postInvoke.
            // The From and To nodes are handed to the bean exactly as received.
            inst.copy(processId, activityId, activityType, from, to,
                namespaceId, orchestraCopyId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The three ids are primitive ints, so the signature names them as int and not
     * java.lang.Integer, even though the arguments array holds boxed Integer objects.
     */
    public void insertEndFlow(int flowId, int processId, int activityId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "insertEndFlow,Local,int,int,int";
        ejbInv.arguments = new Object[] {
                new Integer(flowId), new Integer(processId),
                new Integer(activityId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.insertEndFlow(flowId, processId, activityId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This method has the same three-int shape as insertEndFlow and insertTargets. Their
     * invocations differ only in the method name at the head of the signature string and in the
     * bean method called.
     */
    public void insertEndForEach(int flowId, int forEachId, int parentScopeId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "insertEndForEach,Local,int,int,int";
        ejbInv.arguments = new Object[] {
                new Integer(flowId), new Integer(forEachId),
                new Integer(parentScopeId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.insertEndForEach(flowId, forEachId, parentScopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Argument positions carry the meaning here. flowId, activityId and parentScopeId go into the
     * array and into the delegated call in the same order, so swapping two ints at a call site
     * would go unnoticed at compile time.
     */
    public void insertTargets(int flowId, int activityId, int parentScopeId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "insertTargets,Local,int,int,int";
        ejbInv.arguments = new Object[] {
                new Integer(flowId), new Integer(activityId),
                new Integer(parentScopeId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // No value comes back. The bean's insertTargets receives the three ids positionally,
            // just as the caller passed them.
            inst.insertTargets(flowId, activityId, parentScopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The String array is stored as a single element of the arguments array, not spread into it,
     * so the array has four entries for four parameters. The signature records it as
     * java.lang.String[].
     */
    public void updateBPUStatementNb(int activityId, int activityType,
        Statement activity, String[] bpuIntancesId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "updateBPUStatementNb,Local,int,int,org.objectweb.orchestra.tree.Statement,java.lang.String[]";
        ejbInv.arguments = new Object[] {
                new Integer(activityId), new Integer(activityType), activity,
                bpuIntancesId
            };

        // This is the only method in the class that passes 2 rather than 3 to preInvoke. The value
        // goes straight to the inherited helper, so changing it affects how this one call is set
        // up and nothing else here.
        RequestCtx ctx = preInvoke(2);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.updateBPUStatementNb(activityId, activityType, activity,
                bpuIntancesId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the int produced by the bean's createScope. If a handled failure occurs, no value is
     * returned and the converted exception propagates after postInvoke. The Scope node travels
     * between the two boxed ints in both the array and the call.
     */
    public int createScope(int processId, Scope scope, int parentScopeId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "createScope,Local,int,org.objectweb.orchestra.tree.Scope,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), scope, new Integer(parentScopeId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The bean's result is returned as is; nothing here checks or adjusts it.
            return inst.createScope(processId, scope, parentScopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is the single-parameter case: one boxed scopeId in the arguments array and a three-part
     * signature. The bean's int result is returned without inspection.
     */
    public int getScopeFather(int scopeId) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "getScopeFather,Local,int";
        ejbInv.arguments = new Object[] { new Integer(scopeId) };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getScopeFather(scopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Unlike most methods here, the tree object comes first and the two ints follow. Both the
     * signature string and the arguments array keep that order, and so does the delegated call.
     */
    public void createVariable(Variable variable, int processId, int scopeId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "createVariable,Local,org.objectweb.orchestra.tree.Variable,int,int";
        ejbInv.arguments = new Object[] {
                variable, new Integer(processId), new Integer(scopeId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.createVariable(variable, processId, scopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is one of three methods with the shape int, int, tree node, int. They differ in the
     * node type (Flow here, ForEach and Activity in the others), and the signature records that
     * type by its fully qualified name.
     */
    public void sendFlowBPI(int processId, int flowFather, Flow flow,
        int instanceCount) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "sendFlowBPI,Local,int,int,org.objectweb.orchestra.tree.Flow,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(flowFather), flow,
                new Integer(instanceCount)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The Flow node and instanceCount are passed on unchanged. Whatever the bean does with
            // them happens inside the same request that preInvoke opened.
            inst.sendFlowBPI(processId, flowFather, flow, instanceCount);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This method mirrors sendFlowBPI but takes a ForEach node, so the two produce invocations
     * whose signatures differ in both the method name and the third type.
     */
    public void sendForEachBPI(int processId, int forEachFather,
        ForEach forEach, int instanceCount) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "sendForEachBPI,Local,int,int,org.objectweb.orchestra.tree.ForEach,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(forEachFather), forEach,
                new Integer(instanceCount)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.sendForEachBPI(processId, forEachFather, forEach,
                instanceCount);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Two arrays travel here: args as String[] and bpuInstancesId as Object[]. Each takes one slot
     * of the six-element arguments array. Because the second is declared Object[], its signature
     * entry is java.lang.Object[], whatever element type the caller's array actually has.
     */
    public void sendMessageBPI(int processId, int activityId, int activityType,
        String orchestraInvokeId, String[] args, Object[] bpuInstancesId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "sendMessageBPI,Local,int,int,int,java.lang.String,java.lang.String[],java.lang.Object[]";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(activityId),
                new Integer(activityType), orchestraInvokeId, args,
                bpuInstancesId
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.sendMessageBPI(processId, activityId, activityType,
                orchestraInvokeId, args, bpuInstancesId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This method has the same shape as sendFlowBPI and sendForEachBPI, but its third parameter is
     * the Activity type, recorded as org.objectweb.orchestra.tree.Activity in the signature.
     */
    public void sendTargetsBPI(int processId, int flowFather,
        Activity activity, int instanceCount) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "sendTargetsBPI,Local,int,int,org.objectweb.orchestra.tree.Activity,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(flowFather), activity,
                new Integer(instanceCount)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.sendTargetsBPI(processId, flowFather, activity, instanceCount);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the bean's VariableData untouched, null included, because this wrapper never
     * inspects it. The method shares its parameter shape (int, String, int) with
     * getFirstCSByScope, so only the method name tells their signatures apart.
     */
    public VariableData getFirstVarByScope(int processId, String name,
        int nbScope) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getFirstVarByScope,Local,int,java.lang.String,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), name, new Integer(nbScope)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getFirstVarByScope(processId, name, nbScope);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is the CSData counterpart of getFirstVarByScope. Its arguments array is built the same
     * way, with processId and nbScope boxed and name kept as a String.
     */
    public CSData getFirstCSByScope(int processId, String name, int nbScope)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getFirstCSByScope,Local,int,java.lang.String,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), name, new Integer(nbScope)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getFirstCSByScope(processId, name, nbScope);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * activityId is declared as Integer, not int, so it goes into the array without boxing and its
     * signature entry is java.lang.Integer. A null activityId can therefore reach the bean, while
     * the surrounding int parameters are always boxed into non-null values.
     */
    public void setMessageToVariable(int processId, String variableName,
        Integer activityId, int scopeId, String messagePartName,
        int activityType) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "setMessageToVariable,Local,int,java.lang.String,java.lang.Integer,int,java.lang.String,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), variableName, activityId,
                new Integer(scopeId), messagePartName,
                new Integer(activityType)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The boxed Integer is forwarded as the same object, so the bean sees exactly what the
            // caller passed, including null.
            inst.setMessageToVariable(processId, variableName, activityId,
                scopeId, messagePartName, activityType);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the VariableData the bean finds for the name and scope. The signature entries are
     * int, java.lang.String, int, matching the parameter order.
     */
    public VariableData getVar(int processId, String variableName,
        int scopeId) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getVar,Local,int,java.lang.String,int";
        ejbInv.arguments = new Object[] {
                new Integer(processId), variableName, new Integer(scopeId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getVar(processId, variableName, scopeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * value is typed Object, so the signature ends in java.lang.Object. Whatever object the caller
     * supplies, including null, is placed in the arguments array and passed to the bean as given.
     */
    public void setVar(int processId, String variableName, int scopeId,
        String part, Object value) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "setVar,Local,int,java.lang.String,int,java.lang.String,java.lang.Object";
        ejbInv.arguments = new Object[] {
                new Integer(processId), variableName, new Integer(scopeId),
                part, value
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.setVar(processId, variableName, scopeId, part, value);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Only destScope and processId are ints here and get boxed. The three String parameters keep
     * their places, so the five array entries line up one-to-one with the five signature types.
     */
    public void copyVariableToVariable(int processId, String origVarName,
        String part, int destScope, String destVarName)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "copyVariableToVariable,Local,int,java.lang.String,java.lang.String,int,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), origVarName, part,
                new Integer(destScope), destVarName
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.copyVariableToVariable(processId, origVarName, part,
                destScope, destVarName);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is the first of three getVariableData overloads. Their signatures share the name and
     * differ only in the number of java.lang.String entries after the two ints (two here, then
     * three, then four), which keeps each overload's invocation description distinct.
     */
    public Object getVariableData(int processId, int scopeId,
        String queryLanguage, String query) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getVariableData,Local,int,int,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(scopeId), queryLanguage,
                query
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The Object returned by the bean is passed back unchanged. This wrapper does not
            // narrow or convert its type.
            return inst.getVariableData(processId, scopeId, queryLanguage,
                query);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is the middle overload and adds partName. It forwards to the bean's five-argument
     * getVariableData, so the overload is chosen by the static types at this call.
     */
    public Object getVariableData(int processId, int scopeId,
        String queryLanguage, String query, String partName)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getVariableData,Local,int,int,java.lang.String,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(scopeId), queryLanguage,
                query, partName
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getVariableData(processId, scopeId, queryLanguage,
                query, partName);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This is the six-parameter overload, with partQuery as the fourth String. Its arguments array
     * grows to six entries to match.
     */
    public Object getVariableData(int processId, int scopeId,
        String queryLanguage, String query, String partName, String partQuery)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getVariableData,Local,int,int,java.lang.String,java.lang.String,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(scopeId), queryLanguage,
                query, partName, partQuery
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getVariableData(processId, scopeId, queryLanguage,
                query, partName, partQuery);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Same int, int, String, String, String shape as the five-parameter getVariableData, but under
     * its own method name, so their signature strings still differ.
     */
    public Object getVariableProperty(int processId, int scopeId,
        String queryLanguage, String variableName, String propertyName)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getVariableProperty,Local,int,int,java.lang.String,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), new Integer(scopeId), queryLanguage,
                variableName, propertyName
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getVariableProperty(processId, scopeId, queryLanguage,
                variableName, propertyName);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The listener object is both an entry in the invocation's arguments and a parameter passed to
     * the bean. namespaceId and invokeId are Strings in this method, so their signature entries
     * are java.lang.String, not int.
     */
    public void manageInvokeResponse(OrchestraServiceListener engine,
        int processId, int scopeId, String namespaceId, String invokeId)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "manageInvokeResponse,Local,org.objectweb.orchestra.engine.OrchestraServiceListener,int,int,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                engine, new Integer(processId), new Integer(scopeId),
                namespaceId, invokeId
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.manageInvokeResponse(engine, processId, scopeId, namespaceId,
                invokeId);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This method takes ten parameters, including an Exception named ex that is data for the bean
     * rather than something this wrapper throws. Here scopeId is a String while act, proc and
     * actId are the boxed ints at the end of the arguments array.
     */
    public void manageFault(Exception ex, WsdlBinding wbs, String plName,
        Invoke invoke, String inId, String faultQName, String scopeId,
        int act, int proc, int actId) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "manageFault,Local,java.lang.Exception,org.objectweb.orchestra.engine.WsdlBinding,java.lang.String,org.objectweb.orchestra.tree.Invoke,java.lang.String,java.lang.String,java.lang.String,int,int,int";
        ejbInv.arguments = new Object[] {
                ex, wbs, plName, invoke, inId, faultQName, scopeId,
                new Integer(act), new Integer(proc), new Integer(actId)
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.manageFault(ex, wbs, plName, invoke, inId, faultQName,
                scopeId, act, proc, actId);
        } catch (EJBException exEJB) {
            // Named exEJB rather than ex because Java does not allow a catch parameter to reuse
            // the name of the method parameter ex. The RuntimeException clause is named exRt for
            // the same reason.
            ctx.sysExc = exEJB;
            throw exEJB;
        } catch (RuntimeException exRt) {
            ctx.sysExc = exRt;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", exRt);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the bean's Object result unchanged. partnerLink and propertyQName stay Strings,
     * while invokeId and processId are boxed between them in the arguments array.
     */
    public Object getPropertyValue(String partnerLink, int invokeId,
        int processId, String propertyQName) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "getPropertyValue,Local,java.lang.String,int,int,java.lang.String";
        ejbInv.arguments = new Object[] {
                partnerLink, new Integer(invokeId), new Integer(processId),
                propertyQName
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            return inst.getPropertyValue(partnerLink, invokeId, processId,
                propertyQName);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * The CorrelationSet node comes after the two boxed scope ids in both the signature and the
     * array, and is forwarded as received.
     */
    public void assignScopeToCorrelationSet(int scopeId, int parentScopeId,
        CorrelationSet csTree) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "assignScopeToCorrelationSet,Local,int,int,org.objectweb.orchestra.tree.CorrelationSet";
        ejbInv.arguments = new Object[] {
                new Integer(scopeId), new Integer(parentScopeId), csTree
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.assignScopeToCorrelationSet(scopeId, parentScopeId, csTree);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This method takes six parameters: two boxed ints, a Correlation node and three Strings. The
     * array and the delegated call follow the same order, so inVar, varName and queryVal must not
     * be swapped at call sites.
     */
    public void setCorrelationValue(int scopeId, int invokeId,
        Correlation correlation, String inVar, String varName, String queryVal)
        throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "setCorrelationValue,Local,int,int,org.objectweb.orchestra.tree.Correlation,java.lang.String,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(scopeId), new Integer(invokeId), correlation,
                inVar, varName, queryVal
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            inst.setCorrelationValue(scopeId, invokeId, correlation, inVar,
                varName, queryVal);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * This has the largest signature in the class: ten parameters, including three QName values
     * recorded as javax.xml.namespace.QName. Only processId needs boxing, so the other nine
     * entries go into the array as passed.
     */
    public void createPartnerLink(int processId, String partnerLink,
        String myRole, QName myServiceQName, String partnerRole,
        String partnerServiceName, QName partnerLT, QName partnerPT,
        String sessionBeanName, String wsdlURI) throws BPELEngineException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = 
            "createPartnerLink,Local,int,java.lang.String,java.lang.String,javax.xml.namespace.QName,java.lang.String,java.lang.String,javax.xml.namespace.QName,javax.xml.namespace.QName,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] {
                new Integer(processId), partnerLink, myRole, myServiceQName,
                partnerRole, partnerServiceName, partnerLT, partnerPT,
                sessionBeanName, wsdlURI
            };

        RequestCtx ctx = preInvoke(3);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            EngineSession inst = (EngineSession) ctx.ejbContext.getInstance();

            ejbInv.bean = inst;

            checkSecurity(ejbInv);

            ctx.bmcalled = true;

            // The ten values reach the bean in declaration order. A change to this parameter list
            // means editing the signature string, the array and this call together.
            inst.createPartnerLink(processId, partnerLink, myRole,
                myServiceQName, partnerRole, partnerServiceName, partnerLT,
                partnerPT, sessionBeanName, wsdlURI);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Ends the session instead of calling a bean method. After the check, the context for the
     * current transaction is fetched and marked with setRemoved. No bean instance is obtained, so
     * ejbInv.bean is still unset when checkSecurity runs. RemoveException is declared, but nothing
     * in this body throws it directly.
     */
    public void remove() throws RemoveException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "remove,Local,";
        ejbInv.arguments = new Object[0];

        RequestCtx ctx = preInvoke(3);
        // Unlike the business methods, the permission check here runs before the try. If it
        // throws, the exception escapes after postInvoke, without being recorded in sysExc.
        try {
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            // Called here by hand because the following try, whose finally would otherwise call
            // postInvoke, has not been entered yet.
            postInvoke(ctx);
            throw e;
        }

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);

            // bmcalled is set before setRemoved even though no business method runs, so if
            // setRemoved fails, the flag is already true when postInvoke handles the request.
            ctx.bmcalled = true;
            // Acts on the context obtained just above rather than on an EngineSession, so this
            // method performs no cast. Its failures are stored in sysExc and converted by the same
            // four clauses used in the other methods.
            ctx.ejbContext.setRemoved();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                "Error thrown by an enterprise Bean" + (e));
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
}
