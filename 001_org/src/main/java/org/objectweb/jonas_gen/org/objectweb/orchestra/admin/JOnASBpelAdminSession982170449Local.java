/*
 * Routes each local call on the BPEL admin session bean through container steps before and after
 * the bean instance runs. A business method packs its signature text and arguments into an
 * EJBInvocation and opens a RequestCtx with preInvoke. It then looks up the instance context for
 * the current transaction, obtains the bean instance, runs checkSecurity, and forwards the call
 * with the same arguments. System failures are recorded in ctx.sysExc and rethrown as
 * EJBException. postInvoke is called with the RequestCtx on every path once preInvoke has
 * returned. remove keeps this bracket but marks the context removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.BpelAdminSessionLocal;
import org.objectweb.orchestra.admin.BpelAdminSessionSession;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Callers of the local view hold this object, not the bean instance. All business methods here
 * share one order: preInvoke, getICtx, getInstance, checkSecurity, bmcalled, call, postInvoke. A
 * method added to BpelAdminSessionLocal gets the same container handling only if it follows that
 * order.
 */
public class JOnASBpelAdminSession982170449Local extends JSessionLocal implements BpelAdminSessionLocal {

    /**
     * The session factory is handed to JSessionLocal. preInvoke, checkSecurity, postInvoke and the
     * other helpers used below are not declared in this class, so they come from the superclass
     * side.
     */
    public JOnASBpelAdminSession982170449Local(JSessionFactory sf) {
        super(sf);
    }




    /**
     * Forwards the five-argument createProcess and returns the bean's int unchanged. The wrapper
     * does not check the strings or the inputXsd array, so null values reach the bean as given.
     */
    public int createProcess(java.lang.String processName,java.lang.String comment,java.lang.String serviceName,java.lang.String inputXml,java.lang.String[] inputXsd) throws BPELAdminException
    {
        // Starts as null and is set only by preInvoke, which sits outside the try. If preInvoke
        // throws, neither the catches nor postInvoke run, so no half-built context is passed on.
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        // The permission signature is the method name, the view name Local, then each parameter
        // type in order, separated by commas. The array type keeps its brackets, and this type
        // list is what tells this overload apart from the two-String one.
        inv.methodPermissionSignature = "createProcess,Local,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String[]";
        // Argument slots follow the parameter order exactly, index 0 for processName through index
        // 4 for inputXsd. The array is stored by reference, not copied.
        inv.arguments = new Object[5];
        inv.arguments[0] = processName;
        inv.arguments[1] = comment;
        inv.arguments[2] = serviceName;
        inv.arguments[3] = inputXml;
        inv.arguments[4] = inputXsd;
        // preInvoke receives the same constant 1 in every method of this class, remove included.
        // It is called only after the invocation record has been filled.
        ctx = preInvoke(1);

        try {
            // The instance context is looked up for the transaction that preInvoke recorded in
            // ctx.currTx. It is kept on ctx, which is the only object later passed to postInvoke.
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            // A ClassCastException from this cast is a RuntimeException, so it ends up wrapped in
            // an EJBException by the second catch clause below.
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            // inv.bean is filled before checkSecurity, so the invocation handed to it carries the
            // target instance along with the signature and arguments.
            inv.bean = target;
            // The security check runs after the instance is obtained but before the bean method,
            // so a refused call never reaches the bean. A plain RuntimeException thrown here is
            // wrapped like any bean failure.
            checkSecurity(inv);
            // bmcalled is set only here, right before the bean call. This method therefore does
            // not set it when getICtx, getInstance or checkSecurity fail.
            ctx.bmcalled = true;
                    // The return value is computed before the finally block runs. postInvoke thus
                    // executes after the bean has finished and before the caller receives the int.
                    return target.createProcess(processName,comment,serviceName,inputXml,inputXsd);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }





    /**
     * Two-argument overload of createProcess. It shares the name with the method above but builds
     * its own signature text and a two-slot argument array, so checkSecurity sees a different
     * entry for each overload.
     */
    public int createProcess(java.lang.String processName,java.lang.String comment) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        // Compared with the longer overload's entry, this one ends after the second
        // java.lang.String. A rule matched on one string does not match the other.
        inv.methodPermissionSignature = "createProcess,Local,java.lang.String,java.lang.String";
        inv.arguments = new Object[2];
        inv.arguments[0] = processName;
        inv.arguments[1] = comment;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    // The bean's int is returned directly. No default value is ever substituted,
                    // because every failure path leaves by an exception.
                    return target.createProcess(processName,comment);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * deleteBPELProcess declares no checked exception. From this view, callers therefore see its
     * failures only as unchecked exceptions, chiefly EJBException.
     */
    public void deleteBPELProcess(java.lang.String bpName)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "deleteBPELProcess,Local,java.lang.String";
        inv.arguments = new Object[1];
        // The single argument is stored without checks. A null bpName is passed through to both
        // checkSecurity and the bean.
        inv.arguments[0] = bpName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    // A void bean call. When it returns normally, the try completes, the finally
                    // block calls postInvoke, and the method returns nothing.
                    target.deleteBPELProcess(bpName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * cleanBPELProcess and deleteBPELProcess both take one String, yet they are separate entries
     * because the method name leads the signature text. This one declares BPELAdminException, as
     * the forwarded bean method must.
     */
    public void cleanBPELProcess(java.lang.String processName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "cleanBPELProcess,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = processName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.cleanBPELProcess(processName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }





    /**
     * Returns the bean's Collection object itself, neither copied nor filtered. Its element types
     * and whether it is empty are decided entirely by the bean.
     */
    public java.util.Collection getDeployedProcesses() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        // With no parameters, the signature text still ends in a comma after Local, because the
        // type list that follows is empty.
        inv.methodPermissionSignature = "getDeployedProcesses,Local,";
        // A zero-length array is stored for the no-argument case, not null. Code reading
        // inv.arguments can then use its length without a null check.
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getDeployedProcesses();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Paged form of the previous method. start and end reach the bean unchanged, and the bean
     * decides what range they select, including when start exceeds end or is negative.
     */
    public java.util.Collection getDeployedProcesses(int start,int end) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getDeployedProcesses,Local,int,int";
        inv.arguments = new Object[2];
        // Primitive ints cannot go into an Object array, so each bound is boxed. For start 0 and
        // end 10 the slots hold Integer 0 and Integer 10, while the bean call further down still
        // uses the primitive values.
        inv.arguments[0] = new Integer(start);
        inv.arguments[1] = new Integer(end);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getDeployedProcesses(start,end);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The count comes from its own bean call inside its own RequestCtx. It is not derived here
     * from a getDeployedProcesses result.
     */
    public int getNbDeployedProcesses() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getNbDeployedProcesses,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getNbDeployedProcesses();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Mirror of getDeployedProcesses for the undeployed set. Its signature entry is distinct, so a
     * security decision for one list is made separately from the other.
     */
    public java.util.Collection getUndeployedProcesses() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getUndeployedProcesses,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getUndeployedProcesses();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * As in the paged deployed list, both bounds are boxed for the invocation record and passed as
     * primitives to the bean. Nothing here checks that start is at most end.
     */
    public java.util.Collection getUndeployedProcesses(int start,int end) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getUndeployedProcesses,Local,int,int";
        inv.arguments = new Object[2];
        inv.arguments[0] = new Integer(start);
        inv.arguments[1] = new Integer(end);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getUndeployedProcesses(start,end);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The signature text copies the method name with this spelling, capital D in UnDeployed
     * included.
     */
    public int getNbUnDeployedProcesses() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getNbUnDeployedProcesses,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getNbUnDeployedProcesses();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Single-argument deployProcess. The archive name is forwarded unchanged, and the bean alone
     * decides how it is resolved and what deploying means.
     */
    public void deployProcess(java.lang.String armFileName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        // Only one String type follows Local here. That keeps this entry apart from the
        // six-parameter deployProcess below.
        inv.methodPermissionSignature = "deployProcess,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = armFileName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.deployProcess(armFileName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Six-argument overload. processName, the two file names, the dependency array, the target
     * directory and the force flag go to the bean in the order they arrive.
     */
    public void deployProcess(java.lang.String processName,java.lang.String processFile,java.lang.String definitionFile,java.lang.String[] dependencyFiles,java.lang.String targetDir,boolean force) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "deployProcess,Local,java.lang.String,java.lang.String,java.lang.String,java.lang.String[],java.lang.String,boolean";
        inv.arguments = new Object[6];
        inv.arguments[0] = processName;
        inv.arguments[1] = processFile;
        inv.arguments[2] = definitionFile;
        // The dependency array goes into slot 3 by reference, so inv.arguments and the bean call
        // see the same array object.
        inv.arguments[3] = dependencyFiles;
        inv.arguments[4] = targetDir;
        // The flag picks one of the two shared Boolean constants for slot 5, so force true stores
        // Boolean.TRUE and no new Boolean is created.
        inv.arguments[5] = (force ? Boolean.TRUE : Boolean.FALSE);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.deployProcess(processName,processFile,definitionFile,dependencyFiles,targetDir,force);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * No range check on mode in this wrapper. Any int, including negative values, reaches
     * checkSecurity and the bean as given.
     */
    public void setEngineMode(int mode)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "setEngineMode,Local,int";
        inv.arguments = new Object[1];
        inv.arguments[0] = new Integer(mode);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.setEngineMode(mode);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Reads the mode back through a fresh RequestCtx. Neither this getter nor setEngineMode
     * declares a checked exception.
     */
    public int getEngineMode()
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getEngineMode,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getEngineMode();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Unlike setEngineMode, setMonitor declares BPELAdminException, so an application failure of
     * that type from the bean can reach the caller.
     */
    public void setMonitor(java.lang.String monitor) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "setMonitor,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = monitor;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.setMonitor(monitor);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Returns the bean's String directly. A null from the bean reaches the caller as null, because
     * the wrapper only adds container steps around the call.
     */
    public java.lang.String getMonitor()
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getMonitor,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getMonitor();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The bean decides what the returned int means. This wrapper passes it back unchanged once
     * postInvoke has run.
     */
    public int undeployBPELProcess(java.lang.String bpName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "undeployBPELProcess,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = bpName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.undeployBPELProcess(bpName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Declares no checked exception, like deleteBPELProcess. The name is the only argument passed
     * to the bean, and nothing is returned.
     */
    public void undeployExtWS(java.lang.String name)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "undeployExtWS,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.undeployExtWS(name);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Process-scoped listing. The name goes into slot 0 and to the bean, and the Collection the
     * bean builds is returned as is.
     */
    public java.util.Collection getProcessInstances(java.lang.String processName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getProcessInstances,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = processName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getProcessInstances(processName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Four getRunningInstances overloads follow, and each builds its own signature text. The
     * container therefore sees the no-argument, name, name-with-range and range-only calls as
     * distinct methods.
     */
    public java.util.Collection getRunningInstances() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getRunningInstances,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getRunningInstances();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Name-only running-instance query. processName is the sole argument and is not validated
     * here.
     */
    public java.util.Collection getRunningInstances(java.lang.String processName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getRunningInstances,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = processName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getRunningInstances(processName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    public java.util.Collection getRunningInstances(java.lang.String processName,int start,int end) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getRunningInstances,Local,java.lang.String,int,int";
        // Three slots: processName as is at 0, and both bounds boxed at 1 and 2. With name p,
        // start 5 and end 15, the record holds p, Integer 5 and Integer 15.
        inv.arguments = new Object[3];
        inv.arguments[0] = processName;
        inv.arguments[1] = new Integer(start);
        inv.arguments[2] = new Integer(end);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getRunningInstances(processName,start,end);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Range-only form with no process name. start and end take slots 0 and 1 here, whereas in the
     * three-argument form they sit at 1 and 2 behind the name.
     */
    public java.util.Collection getRunningInstances(int start,int end) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getRunningInstances,Local,int,int";
        inv.arguments = new Object[2];
        inv.arguments[0] = new Integer(start);
        inv.arguments[1] = new Integer(end);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getRunningInstances(start,end);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The count for one process comes from the bean's own counting method. It is not the size of a
     * running-instance list fetched here.
     */
    public int getNbRunningInstances(java.lang.String processName) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getNbRunningInstances,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = processName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getNbRunningInstances(processName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The no-argument count overload. The bean decides what the count covers, and the int is
     * returned with no conversion.
     */
    public int getNbRunningInstances() throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getNbRunningInstances,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getNbRunningInstances();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Neither getFinishedInstances overload declares a checked exception, unlike the
     * getRunningInstances family. Callers of these handle only unchecked failures.
     */
    public java.util.Collection getFinishedInstances(java.lang.String processName)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getFinishedInstances,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = processName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getFinishedInstances(processName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Overload without a process name. It forwards to the bean's no-argument getFinishedInstances
     * and returns its Collection unchanged.
     */
    public java.util.Collection getFinishedInstances()
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getFinishedInstances,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getFinishedInstances();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The instance id is a primitive int, boxed into slot 0 for the record. It is not checked
     * against any list of instances here, so an unknown id is left for the bean to handle.
     */
    public java.util.Collection getInstanceActivities(int instanceId) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getInstanceActivities,Local,int";
        inv.arguments = new Object[1];
        inv.arguments[0] = new Integer(instanceId);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getInstanceActivities(instanceId);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Forwards termination of one instance, with the id packed as in getInstanceActivities. A
     * BPELAdminException from the bean has no catch clause here.
     */
    public void terminateInstance(int instanceId) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "terminateInstance,Local,int";
        inv.arguments = new Object[1];
        inv.arguments[0] = new Integer(instanceId);
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.terminateInstance(instanceId);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * The Vector is stored by reference and passed on as the same object. Its raw type gives no
     * compile-time element type, and the elements are not inspected here.
     */
    public void deployUtils(java.util.Vector filesToDeploy)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "deployUtils,Local,java.util.Vector";
        inv.arguments = new Object[1];
        inv.arguments[0] = filesToDeploy;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.deployUtils(filesToDeploy);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * No arguments and no return value. The invocation carries only its signature and an empty
     * argument array, and the call's effect lies entirely in the bean.
     */
    public void launchJunit()
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "launchJunit,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.launchJunit();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * processName, classpath and the parms array take slots 0 to 2 in parameter order. The array
     * reference itself is stored.
     */
    public void launchProcess(java.lang.String processName,java.lang.String classpath,java.lang.String[] parms) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "launchProcess,Local,java.lang.String,java.lang.String,java.lang.String[]";
        inv.arguments = new Object[3];
        inv.arguments[0] = processName;
        inv.arguments[1] = classpath;
        inv.arguments[2] = parms;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.launchProcess(processName,classpath,parms);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Five String parameters, so java.lang.String appears five times after Local in the signature
     * text. The arguments are forwarded unchecked, and the method declares no checked exception.
     */
    public void compileClient(java.lang.String processName,java.lang.String sourcePath,java.lang.String classpath,java.lang.String outputPath,java.lang.String packageName)
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "compileClient,Local,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String";
        inv.arguments = new Object[5];
        inv.arguments[0] = processName;
        inv.arguments[1] = sourcePath;
        inv.arguments[2] = classpath;
        inv.arguments[3] = outputPath;
        inv.arguments[4] = packageName;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    target.compileClient(processName,sourcePath,classpath,outputPath,packageName);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Returns the bean's BpelProcessData for the given name directly. How a null or unknown name
     * is handled is up to the bean.
     */
    public org.objectweb.orchestra.data.BpelProcessData getProcess(java.lang.String name) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getProcess,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getProcess(name);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * Forwards the name and returns the Collection from the bean. The container steps wrap the
     * call but never touch the returned value.
     */
    public java.util.Collection getProcessEntries(java.lang.String name) throws BPELAdminException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "getProcessEntries,Local,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;
        ctx = preInvoke(1);

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            BpelAdminSessionSession target =
                    (BpelAdminSessionSession) ctx.ejbContext.getInstance();
            inv.bean = target;
            checkSecurity(inv);
            ctx.bmcalled = true;
                    return target.getProcessEntries(name);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }




    /**
     * No bean business method is called here. Instead, the instance context is marked removed
     * inside the same preInvoke and postInvoke bracket.
     */
    public void remove() throws javax.ejb.RemoveException
    {
        RequestCtx ctx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "remove,Local,";
        inv.arguments = new Object[0];
        ctx = preInvoke(1);
        // The security check runs before the context lookup and in its own try, so a refused
        // removal never reaches getICtx.
        try {
            checkSecurity(inv);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            throw e;
        }
        try {
            // inv.bean stays unset in remove. checkSecurity has already run with only the
            // signature and an empty argument array.
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            // bmcalled is set before setRemoved, in the same position the business methods set it
            // before their bean call.
            ctx.bmcalled = true;
            // setRemoved is called on the context, not on the bean instance. What happens to the
            // instance afterwards is left to the context and to postInvoke.
            ctx.ejbContext.setRemoved();
        } catch (EJBException e) {
            // The lookup and setRemoved get the same four system-exception clauses as the business
            // methods, and each clause records the failure in ctx.sysExc before rethrowing.
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.lang.Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+ e);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }



}
