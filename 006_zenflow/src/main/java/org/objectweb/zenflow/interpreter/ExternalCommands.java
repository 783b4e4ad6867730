package org.objectweb.zenflow.interpreter;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;

/**
 * What the simulator needs from outside the editor: the RMI registry through which Axis reaches
 * WebServiceAxisImpl. The registry runs in the editor's own process, on the default registry port
 * of this machine's loopback address, where java.rmi.Naming looks for it.
 */
public class ExternalCommands {

	/** The registry started by this process, kept for every later run. */
	private static Registry registry = null;

	/**
	 * Starts the RMI registry once. Returns 1 when it started, 0 when it already runs, -1 when it
	 * cannot start.
	 */
	public int ExecuteRMIRegistry() {
		// The registry is static, so the lock is the class and not the instance. Two instances
		// could otherwise both try to create a registry on the same port.
		synchronized (ExternalCommands.class) {
			if (registry != null) {
				return 0;
			}
			try {
				// A null client factory gives RMI's default client sockets. Only the server side
				// is bound to loopback.
				registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT, null, new LoopbackSocketFactory());
				return 1;
			} catch (RemoteException e) {
				System.err.println("GIPEL RMI registry error: " + e.getMessage());
				// The registry stays null, so a later call tries again.
				return -1;
			}
		}
	}

	/**
	 * Server sockets on the address that the local host name gives when it is a loopback address
	 * (Naming uses that address), else on 127.0.0.1.
	 */
	static class LoopbackSocketFactory implements RMIServerSocketFactory, Serializable {

		private static final long serialVersionUID = -4981735017233018237L;

		public ServerSocket createServerSocket(int port) throws IOException {
			InetAddress address = InetAddress.getLoopbackAddress();
			try {
				InetAddress local = InetAddress.getLocalHost();
				if (local.isLoopbackAddress()) {
					address = local;
				}
			} catch (UnknownHostException e) {
			}
			// A backlog of 0 makes ServerSocket use its default backlog.
			return new ServerSocket(port, 0, address);
		}

		/**
		 * Every instance makes the same sockets, so all are equal. RMI compares factories when
		 * deciding whether exported objects can share a listening socket.
		 */
		public boolean equals(Object o) {
			return o instanceof LoopbackSocketFactory;
		}

		public int hashCode() {
			return LoopbackSocketFactory.class.hashCode();
		}
	}
}
