package org.objectweb.zenflow.interpreter;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface WebServiceAxisInterface extends Remote {

	/**
	 * Receive a message
	 * @param process
	 * @param portype
	 * @param operation
	 * @param vectparam
	 */
	public void ReceiveOneWayMessageToBEPELProcess(String process,
			String portype, String operation, Vector vectparam)
			throws RemoteException;

	/**
	 * Blocks until the process replies, then returns that reply to the caller.
	 */
	public MessageInfo ReceiveReqRespMessageToBEPELProcess(String process,
			String portype, String operation, Vector vectparam)
			throws RemoteException;
}
