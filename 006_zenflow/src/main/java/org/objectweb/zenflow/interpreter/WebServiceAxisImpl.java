package org.objectweb.zenflow.interpreter;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Vector;

/**
 * RMI object through which Axis delivers messages to BPEL processes. Request-response callers
 * block until ReplyMessage supplies a matching answer.
 */
public class WebServiceAxisImpl extends UnicastRemoteObject implements WebServiceAxisInterface {

	private static final long serialVersionUID = -316604414885624200L;

	Vector messagewaitervector;

	private MessageServer mserver;

	MessageInfo outmessage;

	private IdentityHashMap replies = new IdentityHashMap();

	/**
	 * @param mserver the server that receives the incoming messages
	 * @throws RemoteException
	 */
	public WebServiceAxisImpl(MessageServer mserver) throws RemoteException {
		super();
		this.mserver=mserver;
		messagewaitervector = new Vector();
		outmessage = null;
	}

	/**
	 * Handle only AXIS ONE-WAY Messages communication between the BPEL Processes  
	 */
	public void ReceiveOneWayMessageToBEPELProcess(String process,
			String portype, String operation, Vector parameters)
			throws RemoteException {
		mserver.ReceiveNewMessage(process, portype, operation,parameters);
	}

	/**
	 * Start the RMI Server for Axis
	 * @return If the server has started correctly
	 */
	public synchronized boolean StartServerRMIForCommunicatingWithAxis() {
		try {
			// start the RMI registry
			if (new ExternalCommands().ExecuteRMIRegistry() < 0) {
				return false;
			}
			// Gives the registry started above one second before binding. wait needs this object's
			// monitor, which synchronized provides.
			this.wait(1000);
			if (System.getSecurityManager() == null) {
				// A security manager is installed only when none is set.
				System.setSecurityManager(new RMISecurityManager());
			}

			String url = new String("GIPELWebServerAxis");
			// rebind replaces any earlier binding under this name, so restarting does not fail on
			// an existing entry.
			Naming.rebind(url, this);
			System.out.println("GIPEL AXIS Server active");
			return true;
		} catch (Exception e) {
			System.out.println("GIPEL AXIS Server error: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}


	public boolean StopServerRMIForCommunicatingWithAxis() {
		try {
			String url = new String("GIPELWebServerAxis");
			Naming.unbind(url);
			// true forces the unexport even while calls are in progress.
			UnicastRemoteObject.unexportObject(this, true);
			System.out.println("GIPEL AXIS Server deactivated");
			return true;
		} catch (Exception e) {
			System.out.println("GIPEL AXIS Server error: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * There is an outmessage to send to the process //
	 * @param pout
	 */
	public void ReplyMessage(MessageInfo pout) {
		boolean find = false;

		Enumeration vectorwaiter = messagewaitervector.elements();
		// Only the first waiter that matches pout is marked, and the others keep waiting.
		while (vectorwaiter.hasMoreElements() && find == false) {
			MessageWaiterInfo oWaiter = (MessageWaiterInfo) vectorwaiter
					.nextElement();
			if (pout.equals(oWaiter)) {
				oWaiter.m_received = true;
				// The reply is kept for this waiter, which reads it after leaving wait.
				replies.put(oWaiter, pout);
				outmessage = pout;
				find = true;
			}
		}
		if (find == true) {
			// notifyAll wakes every waiter. Each rechecks its own m_received flag, and only the
			// marked one proceeds.
			synchronized (this) {
				notifyAll();
			}
		}
	}


	/**
	 * Forwards a request-response message and waits until
	 * ReplyMessage provides the answer
	 */
	public synchronized MessageInfo ReceiveReqRespMessageToBEPELProcess(
			String process, String portype, String operation, Vector parameters)
			{
		mserver.ReceiveNewMessage(process, portype, operation, parameters);
		MessageWaiterInfo oWaiter = new MessageWaiterInfo(process, portype, operation,
				new Vector());
		
		messagewaitervector.addElement(oWaiter);//ajoute le waiter dans le vector des waiters
		// The loop ignores wakeups meant for other waiters. An interrupt is logged and the wait
		// continues.
		while(!oWaiter.m_received){
		try {
			this.wait();//wait pour qu'un message notifyall soit executé
		} catch (InterruptedException e) {
			System.err.println("Interrupted exception: " + e.toString());
			e.printStackTrace();
		}
		}
		// The waiter is removed once answered, so later replies cannot match it again.
		messagewaitervector.removeElement(oWaiter);
		
		
		return (MessageInfo) replies.remove(oWaiter);
	}
}
