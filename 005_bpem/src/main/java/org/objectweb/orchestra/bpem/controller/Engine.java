package org.objectweb.orchestra.bpem.controller;

import java.util.Hashtable;

import javax.ejb.ObjectNotFoundException;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.data.BPIEntity;
import org.objectweb.orchestra.data.BPIEntityHome;
import org.objectweb.orchestra.exception.BPELBpemException;
import org.objectweb.orchestra.monitoring.BpelMonitoringSession;
import org.objectweb.orchestra.monitoring.BpelMonitoringSessionHome;
import org.objectweb.orchestra.monitoring.Variable;
import org.w3c.dom.Document;

/**
 *  The viewer's link to the engine server: the monitoring session of one process instance,
 *  reached through the remote homes bound in the server's RMI registry.
 *  The registry's host and port are the settings bpem.host and bpem.port (system properties).
 */
public class Engine {

	public final static String HOST_SETTING = "bpem.host";
	public final static String PORT_SETTING = "bpem.port";
	/**
	 * Used when the system properties are unset; they are read each time an Engine is built.
	 */
	public final static String DEFAULT_HOST = "127.0.0.1";
	public final static String DEFAULT_PORT = "1099";

	/** The watched instance; static, as the model nodes read its creation date. */
	private static BPIData processInstance = null;

	private final Context context;
	private final BpelMonitoringSession session;
	/**
	 * Not final: getExecutionTree(pi, timestamp) switches the watched instance.
	 */
	private int id;

	public static BPIData getProcessInstance() {return processInstance;}
	public int getID() {return id;}

	/**
	 * Looks up the remote homes, opens a monitoring session and reads the instance's data.
	 */
	public Engine(int id) throws BPELBpemException {
		this.id = id;
		Hashtable env = new Hashtable();
		// The JNDI provider of the JDK for an RMI registry.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
		env.put(Context.PROVIDER_URL, "rmi://" + System.getProperty(HOST_SETTING, DEFAULT_HOST)
				+ ":" + System.getProperty(PORT_SETTING, DEFAULT_PORT));
		try {
			context = new InitialContext(env);
			session = ((BpelMonitoringSessionHome) lookup(BpelMonitoringSessionHome.JNDI_NAME)).create();
			// Set only once the session exists; an earlier failure keeps the previously watched
			// instance.
			processInstance = readProcessInstance(id);
		} catch (ObjectNotFoundException e) {
			throw new BPELBpemException("The engine at " + env.get(Context.PROVIDER_URL)
					+ " knows no process instance " + id, e);
		} catch (Exception e) {
			throw new BPELBpemException("Unable to reach the engine at " + env.get(Context.PROVIDER_URL)
					+ " for instance " + id + ":\n" + e, e);
		}
	}

	/**
	 * The execution tree of the instance.
	 */
	public Document getExecutionTree() throws BPELBpemException {
		try {
			return session.getStatementsTree(id);
		} catch (Exception e) {
			throw new BPELBpemException("Engine.getExecutionTree, instance " + id + ": " + e, e);
		}
	}

	/**
	 * The execution tree of the given instance, which becomes the watched one, as changed since
	 * the timestamp.
	 */
	public Document getExecutionTree(BPIData pi, long timestamp) throws BPELBpemException {
		// Later calls without an instance argument use this instance and its id.
		processInstance = pi;
		id = pi.getId();
		return refreshExecutionTree(timestamp);
	}

	/**
	 * The execution tree of the instance as changed since the timestamp.
	 */
	public Document refreshExecutionTree(long timestamp) throws BPELBpemException {
		try {
			return session.getStatementsTree(id, timestamp);
		} catch (Exception e) {
			throw new BPELBpemException("Engine.refreshExecutionTree, instance " + id + ": " + e, e);
		}
	}

	/**
	 * The variable of the instance declared by the given statement.
	 */
	public Variable getVariable(String name, int statementNb) throws BPELBpemException {
		try {
			return session.getVar(id, name, statementNb);
		} catch (Exception e) {
			throw new BPELBpemException("Engine.getVariable " + name + ", instance " + id + ": " + e, e);
		}
	}

	private BPIData readProcessInstance(int id) throws Exception {
		BPIEntity bpi = ((BPIEntityHome) lookup(BPIEntityHome.JNDI_NAME)).findByPrimaryKey(Integer.valueOf(id));
		// The entity's fields are read into a BPIData that the viewer keeps.
		return new BPIData(id, bpi.getProcessName(), bpi.getTargetNamespace(), bpi.getState(), bpi.getCreationDate());
	}

	/**
	 * The registry holds each home under its whole JNDI name, which is one name component here
	 * (a plain string would be cut at its first '/').
	 */
	private Object lookup(String jndiName) throws NamingException {
		return context.lookup(new CompositeName().add(jndiName));
	}
}
