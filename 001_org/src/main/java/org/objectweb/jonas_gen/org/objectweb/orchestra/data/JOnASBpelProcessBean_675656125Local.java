package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local-interface wrapper for the BpelProcess entity bean. Each business method runs the same
 * steps in order: build the EJBInvocation, call preInvoke, get the instance context for the
 * current transaction, check security, set the flag, delegate to the bean, map any failure to
 * EJBException, and always call postInvoke. If one method's steps change, the others should change
 * the same way.
 */
public class JOnASBpelProcessBean_675656125Local extends org.objectweb.jonas_ejb.container.JEntityLocal
	implements org.objectweb.jonas_ejb.container.jorm.PObject, org.objectweb.orchestra.data.BpelProcessLocal, org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBpelProcessBeanCoherenceHelper
{
	/**
	 * The factory goes straight to JEntityLocal. This class keeps no fields of its own.
	 */
	public JOnASBpelProcessBean_675656125Local(org.objectweb.jonas_ejb.container.JEntityFactory f) {
		super(f);
	}
	
	/**
	 * Getters pass 3 to preInvoke. Setters and remove pass 2. A new accessor should match its
	 * kind.
	 */
	public String getName(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		// A getter leaves this empty. Setters put their one argument here, and checkSecurity gets
		// it through inv.
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		// This default is never returned after a failure, because every catch below rethrows. It
		// is only here so the variable is definitely assigned.
		String res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			// Field getters and setters ask for the context with true. remove and the CMR methods
			// pass false.
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			// The bean has to be on inv before checkSecurity runs, because inv is all that
			// checkSecurity receives.
			inv.bean = bean;
			checkSecurity(inv);
			// This is set only after the security check passes, so a refused call reaches
			// postInvoke with the flag still false.
			ec.bmcalled = true;
			res = bean.getName() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			// EJBException extends RuntimeException, so this catch must come before the next one.
			// It is rethrown unchanged rather than wrapped a second time.
			throw e;
		} catch (RuntimeException re){
			// Storing the exception in ec before throwing lets postInvoke, in the finally block,
			// see that the call failed.
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			// Errors are converted too, so any failure that leaves the try block reaches the local
			// caller as an EJBException.
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			// This catch compiles only because a call in the try block declares
			// java.rmi.RemoteException. It is mapped the same way as the other failures.
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		// Reached only when the bean call returned normally and postInvoke completed.
		return res;
	}
	
	/**
	 * Same steps as getName. The new value is stored in inv.arguments before preInvoke, as the
	 * existing comment requires.
	 */
	public void setName(String name0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
name0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setName( name0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * The primitive result starts as false. As in the other getters, that value is never returned
	 * after a failure.
	 */
	public boolean getLog(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		// Only here for definite assignment. A failed call throws instead of returning false.
		boolean res = false;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getLog() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * There is no unboxing here, so whatever Boolean the bean returns, null included, reaches the
	 * caller.
	 */
	public java.lang.Boolean getDeployed(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		java.lang.Boolean res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getDeployed() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	public String getCreator(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		String res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getCreator() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * The Boolean goes into the argument array unchanged, and null is allowed through this
	 * wrapper.
	 */
	public void setDeployed(java.lang.Boolean deployed0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
deployed0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setDeployed( deployed0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * The Date object the bean returns is passed on. This method makes no copy of its own.
	 */
	public java.util.Date getCreationDate(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		java.util.Date res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getCreationDate() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * The Integer comes back as the bean returns it, with no unboxing, so null passes through.
	 */
	public java.lang.Integer getId(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		java.lang.Integer res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getId() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * Changing the id goes through the same steps as any other field. This wrapper adds no
	 * restriction of its own.
	 */
	public void setId(java.lang.Integer id0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
id0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setId( id0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * The caller's Date reference is recorded in inv.arguments and passed to the bean. No copy is
	 * made here.
	 */
	public void setCreationDate(java.util.Date creationDate0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
creationDate0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setCreationDate( creationDate0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	public void setCreator(String creator0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
creator0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setCreator( creator0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * The primitive is autoboxed into the argument array. For example, setLog(true) stores
	 * Boolean.TRUE in inv.arguments.
	 */
	public void setLog(boolean logBPEL0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
logBPEL0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setLog( logBPEL0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * Same steps as the other String getters. The bean's value is returned as is.
	 */
	public String getLogLevel(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		String res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getLogLevel() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	public void setLogLevel(String logLevel0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
logLevel0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setLogLevel( logLevel0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	public boolean getTrace(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		boolean res = false;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getTrace() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * As with setLog, the boolean is autoboxed into inv.arguments; false becomes Boolean.FALSE.
	 */
	public void setTrace(boolean traceBPEL0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
traceBPEL0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setTrace( traceBPEL0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	public String getTraceLevel(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		String res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getTraceLevel() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	public void setTraceLevel(String traceLevel0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
traceLevel0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setTraceLevel( traceLevel0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	public String getHistoric(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		String res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getHistoric() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	public void setHistoric(String historic0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
historic0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setHistoric( historic0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * The collection comes back exactly as the bean returns it. Nothing in this wrapper copies or
	 * wraps it.
	 */
	public java.util.Collection getBPIs(){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		java.util.Collection res = null;

		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			res = bean.getBPIs() ;
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return res;
	}
	
	/**
	 * The caller's collection reference is recorded in inv.arguments and passed to the bean
	 * unchanged.
	 */
	public void setBPIs(java.util.Collection BPIs0){
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
BPIs0};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		
		//Business method
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, true);
			JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
			inv.bean = bean;
			checkSecurity(inv);
			ec.bmcalled = true;
			bean.setBPIs( BPIs0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * remove calls no bean method. It only marks the instance context as removed, inside the same
	 * preInvoke/postInvoke bracket as the business methods.
	 */
	public void remove() throws javax.ejb.RemoveException{
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		inv.methodPermissionSignature ="";
		inv.arguments = new Object[] {
};
		//preInvoke must be done after inv is set.
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(2);
		// This check runs before the context is fetched, so inv.bean is still unset here. The
		// check sees only the empty argument array.
		try {
			checkSecurity(inv);
		} catch (RuntimeException e) {
			postInvoke(ec);
			throw e;
		}
		
		//Remove method call
		try {org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, false);
		  // The flag is set before setRemoved, so a failure inside setRemoved still reaches
		  // postInvoke with the flag set.
		  ec.bmcalled = true;
			//Mark for removal
			iCtx.setRemoved();
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
	}
	}
	
	/**
	 * super.getPrimaryKey() holds the internal PName. The local home, cast to Coder, encodes it
	 * into the key form that clients see.
	 */
	public java.lang.Object getPrimaryKey(){
		try {
			return ((org.objectweb.jonas_ejb.container.jorm.Coder)getEJBLocalHome()).encode((org.objectweb.jorm.naming.api.PName)super.getPrimaryKey());
		} catch (Exception e) {
			// Any failure here is logged at ERROR and rethrown with the cause attached. That
			// includes a home that is not a Coder and a key that is not a PName.
			TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
			throw new EJBException("Impossible to translate the PName in Primary key", e);
		}
	}

	/**
	 * Returns the raw PName with no encoding and no catch. If the stored key is of another type,
	 * the cast throws ClassCastException.
	 */
	public org.objectweb.jorm.naming.api.PName getPName() {
 		return (org.objectweb.jorm.naming.api.PName)super.getPrimaryKey();
 	}
	
	// CMR methods
	
	public java.util.Collection jonasGetBPIs(){
		// Held as Object and cast to Collection on return. A null result passes the cast.
		java.lang.Object res = null;
		//Check und transaction on the bmcallers behalf
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		//Business method
		try {
		//Report business method call to container
		org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, false);
		// Unlike the field accessors, inv is created after preInvoke and carries only the bean. No
		// permission signature or arguments are set.
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
		inv.bean = bean;
		// The security check here sees the bean but no argument array.
		checkSecurity(inv);
		ec.bmcalled = true;
			//business method
			res = bean.jonasGetBPIs();
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
		return (java.util.Collection) res;
	}
	
	/**
	 * CMR setter. Like the other CMR methods it passes 3 to preInvoke and false to getICtx,
	 * whether it reads or changes the relation.
	 */
	public void jonasSetBPIs(java.util.Collection BPIs0){
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		//Business method
		try {
		//Report business method call to container
		org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, false);
		// The collection is not recorded in inv, so checkSecurity never sees it.
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
		inv.bean = bean;
		checkSecurity(inv);
		ec.bmcalled = true;
			//business method
			bean.jonasSetBPIs( BPIs0);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * Adds one related BPI entity, given through its coherence helper. It uses the same bracket
	 * and exception mapping as the other CMR methods.
	 */
	public void jonasAddBPIs(org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPIEntityBeanCoherenceHelper value){
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		//Business method
		try {
		//Report business method call to container
		org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, false);
		// As in the other CMR methods, inv holds only the bean. The value being added is not
		// passed to checkSecurity.
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
		inv.bean = bean;
		checkSecurity(inv);
		ec.bmcalled = true;
			//business method
			bean.jonasAddBPIs(value);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
	/**
	 * Counterpart of jonasAddBPIs for one related entity, with the same steps and the same
	 * preInvoke and getICtx arguments.
	 */
	public void jonasRemoveBPIs(org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPIEntityBeanCoherenceHelper value){
		org.objectweb.jonas_ejb.container.RequestCtx ec = preInvoke(3);
		
		//Business method
		try {
		//Report business method call to container
		org.objectweb.jonas_ejb.container.JEntityContext iCtx = bs.getICtx(ec.currTx, false);
		org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		JOnASBpelProcessBean_675656125Bean bean = (JOnASBpelProcessBean_675656125Bean)iCtx.getInstance();
		inv.bean = bean;
		checkSecurity(inv);
		ec.bmcalled = true;
			//business method
			bean.jonasRemoveBPIs(value);
		}catch(EJBException e){
			//EJBException or internal error
			ec.sysExc = e;
			throw e;
		} catch (RuntimeException re){
			ec.sysExc = re;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
		} catch (Error e){
			ec.sysExc = e; 
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException re){
			//Should not happened if model is correct 
			ec.sysExc = re;
			throw new EJBException("Remote Exception raised:", re);
		}
		finally{
			//Commit if needed, and release the ic
			postInvoke(ec);
		}
	}
	
}
