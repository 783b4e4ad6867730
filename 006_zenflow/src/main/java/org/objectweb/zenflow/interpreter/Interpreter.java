package org.objectweb.zenflow.interpreter;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COtherwise;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CTerminate;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;

/**
 * The simulator of a process. Each node of the process graph has an interpreter, whose interpret()
 * runs it and returns 1 when done, a negative value when the run must stop (and 2 for a case or an
 * otherwise whose branch ran). What one run shares lives here: the process, the values of its
 * variables, the scopes entered, the current fault, the threads started, and the message server that
 * hands the messages to the process.
 *
 * Expressions (conditions, durations, assigned expressions) are XPath 1.0, where
 * getVariableData('variable'[, 'part'[, 'query']]) and $variable or $variable.part give the value of
 * a variable (the query is not applied).
 */
public abstract class Interpreter {

	/** The threads of the running process; Terminate interrupts them. */
	static ThreadList l_thread = new ThreadList();

	/** Hands the messages sent to the process to the activities that wait for them. */
	static MessageServer mserver = new MessageServer();

	/** The RMI object through which Axis sends messages to the process, once started. */
	static WebServiceAxisImpl axis = null;

	/**
	 * The run state is static: one run at a time, reset by runProcess.
	 */
	private static CMainObject mainObject = null;

	/** For each variable, its parts as MessageParameters. */
	private static Map variables = new HashMap();

	/** The scopes entered and not yet left, the innermost last. */
	private static Vector scopes = new Vector();

	private static boolean fault = false;
	private static String faultName = "";
	private static String faultVariable = "";
	private static boolean compensate = false;

	/**
	 * Runs the node. Returns 1 when done, a negative value when the run must stop.
	 */
	public abstract int interpret();

	/**
	 * Runs the process in a thread of its own; the editor's command that simulates the current
	 * process calls this. The variables start empty; the RMI server through which Axis sends the
	 * messages to the process (WebServiceAxisImpl, bound as "GIPELWebServerAxis" in an RMI registry of
	 * this process) is started on the first run and kept for the later ones. Returns the thread, which
	 * ends when the process does.
	 */
	public static Thread runProcess(final CMainObject process) {
		// Same lock as the synchronized static accessors, so the reset does not interleave with a
		// run still reading them.
		synchronized (Interpreter.class) {
			mainObject = process;
			variables.clear();
			scopes.clear();
			setFault(false, "", "");
			compensate = false;
			if (axis == null) {
				// the security manager that WebServiceAxisImpl installs reads the simulator's policy
				if (System.getProperty("java.security.policy") == null) {
					URL policy = Interpreter.class.getResource("simulator.policy");
					System.setProperty("java.security.policy", policy.toString());
				}
				try {
					WebServiceAxisImpl server = new WebServiceAxisImpl(mserver);
					// axis is set only when the server started, so after a failure the next run
					// tries again.
					if (server.StartServerRMIForCommunicatingWithAxis()) {
						axis = server;
					}
				} catch (RemoteException e) {
					System.out.println("GIPEL AXIS Server error: " + e.getMessage());
				}
			}
		}
		// The process thread is started outside the lock; the accessors it calls take that lock
		// themselves.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				int result = getActivity(process).interpret();
				System.out.println("GIPEL process " + processName()
						+ (result < 0 ? " stopped" : " ended"));
				// The thread takes itself off the list when the process ends, stopped or not.
				l_thread.eraseThread(Thread.currentThread());
			}
		}, "GIPEL " + process.getBPELData().getName());
		// Registered before it starts, so Terminate can interrupt it at once.
		l_thread.addThread(thread);
		thread.start();
		return thread;
	}

	/**
	 * The interpreter of a node of the graph. Fault handlers run only while there is a fault,
	 * compensation handlers only while compensating; event handlers, links and Java snippets are not
	 * simulated and do nothing. No node at all gives an interpreter that fails.
	 */
	public static Interpreter getActivity(final CGraphObject o) {
		// A missing node fails, which stops the enclosing container.
		if (o == null) {
			return new Interpreter() {
				public int interpret() {
					return -1;
				}
			};
		}
		switch (o.getType().getType()) {
		case CDefineGraphics.RECEIVE:
			return new Receive((CReceive) o);
		case CDefineGraphics.REPLY:
			return new Reply((CReply) o);
		case CDefineGraphics.ASSIGN:
			return new Assign((CAssign) o);
		case CDefineGraphics.THROW:
			return new Throw((CThrow) o);
		case CDefineGraphics.TERMINATE:
			return new Terminate((CTerminate) o);
		case CDefineGraphics.WAIT:
			return new Wait((CWait) o);
		case CDefineGraphics.EMPTY:
			return new Empty();
		case CDefineGraphics.COMPENSATE:
			return new Compensate((CCompensate) o);
		case CDefineGraphics.INVOKE:
			return new Invoke((CInvoke) o);
		case CDefineGraphics.SEQUENCE:
			return new Sequence((CSequenceActivity) o);
		case CDefineGraphics.FLOW:
			return new Flow((CFlowActivity) o);
		case CDefineGraphics.WHILE:
			return new While((CWhileActivity) o);
		case CDefineGraphics.SWITCH:
			return new Switch((CSwitchActivity) o);
		case CDefineGraphics.PICK:
			return new Pick((CPick) o);
		case CDefineGraphics.SCOPE:
			return new Scope((CScope) o);
		case CDefineGraphics.CASE:
			return new Case((CCase) o);
		case CDefineGraphics.OTHERWISE:
			return new Otherwise((COtherwise) o);
		case CDefineGraphics.FAULT_HANDLER:
			return new Interpreter() {
				public int interpret() {
					// Outside a fault the handler is passed over, and the sequence goes on.
					return isFault() ? handleFault(o) : 1;
				}
			};
		case CDefineGraphics.COMPENSATION_HANDLER:
			return new Interpreter() {
				public int interpret() {
					return isCompensate() ? interpretChildren(o) : 1;
				}
			};
		case CDefineGraphics.ROOT_OBJECT:
		case CDefineGraphics.CATCH:
		case CDefineGraphics.CATCH_ALL:
			return new Interpreter() {
				public int interpret() {
					return interpretChildren(o);
				}
			};
		default:
			// Event handlers, links, Java snippets and any unknown type end up here and count as
			// done.
			return new Empty();
		}
	}

	/**
	 * Runs the children of a container in order; the first negative result stops them and gives
	 * -1.
	 */
	static int interpretChildren(CGraphObject container) {
		CGraphObject[] lobjects = ((CObjectComplex) container).getTheListObject();
		// The child list ends at its first null entry.
		for (int i = 0; lobjects[i] != null; i++) {
			if (getActivity(lobjects[i]).interpret() < 0) {
				return -1;
			}
		}
		return 1;
	}

	/**
	 * Runs the catch of the fault handler that has the fault's name, else its catchAll; the catch's
	 * fault variable gets the value of the variable thrown with the fault. A fault that no catch
	 * takes gives -1.
	 */
	static int handleFault(CGraphObject faultHandler) {
		CGraphObject[] lobjects = ((CObjectComplex) faultHandler).getTheListObject();
		CGraphObject chosen = null;
		// Every catch is searched for the exact fault name before any catchAll. The order of catch
		// and catchAll in the handler therefore does not matter.
		for (int i = 0; lobjects[i] != null && chosen == null; i++) {
			if (lobjects[i].getType().isCatch()
					&& faultName.equals(((CCatch) lobjects[i]).getFaultName())) {
				chosen = lobjects[i];
			}
		}
		for (int i = 0; lobjects[i] != null && chosen == null; i++) {
			if (lobjects[i].getType().isCatchAll()) {
				chosen = lobjects[i];
			}
		}
		if (chosen == null) {
			return -1;
		}
		// The value is copied only when both the catch and the fault name a variable.
		if (chosen.getType().isCatch() && isDefined(((CCatch) chosen).getFaultVariable())
				&& isDefined(faultVariable)) {
			setVariable(((CCatch) chosen).getFaultVariable(), getVariable(faultVariable));
		}
		return interpretChildren(chosen);
	}

	// the process

	static CMainObject getMainObject() {
		return mainObject;
	}

	/** The process name that the messages to the process carry. */
	static String processName() {
		// Valid only once runProcess has set the process.
		return mainObject.getBPELData().getName();
	}

	/** An attribute that the BPEL file sets. */
	static boolean isDefined(String value) {
		// null, "" and NOTDEFINED all count as unset.
		return value != null && value.length() > 0 && !value.equals(CDefineGraphics.NOTDEFINED);
	}

	/** A qualified name without its prefix: "tns:orderPT" gives "orderPT". */
	static String localName(String qname) {
		// With no prefix, indexOf gives -1 and the whole name is kept: "orderPT" stays "orderPT".
		return qname.substring(qname.indexOf(':') + 1);
	}

	/** The message that waits for (or answers) process, portType and operation. */
	static MessageInfo message(String portType, String operation, Vector parameters) {
		MessageInfo m = new MessageInfo();
		m.process = processName();
		m.portype = localName(portType);
		m.operation = operation;
		m.parameters = parameters;
		return m;
	}

	// scopes and faults

	static synchronized void addScope(CScope scope) {
		scopes.addElement(scope);
	}

	static synchronized void eraseScope() {
		if (!scopes.isEmpty()) {
			// Leaving when no scope is open does nothing.
			scopes.removeElementAt(scopes.size() - 1);
		}
	}

	/** The innermost scope entered, or null outside every scope. */
	static synchronized CScope getOScope() {
		return scopes.isEmpty() ? null : (CScope) scopes.lastElement();
	}

	/**
	 * There is one fault for the whole run, shared by every scope and thread.
	 */
	static synchronized void setFault(boolean on, String name, String variable) {
		fault = on;
		faultName = name;
		faultVariable = variable;
	}

	static synchronized boolean isFault() {
		return fault;
	}

	static synchronized void setCompensate(boolean on) {
		compensate = on;
	}

	static synchronized boolean isCompensate() {
		return compensate;
	}

	// variables

	/**
	 * The value of a part of a variable; with no part, the value of its first part. "" when the
	 * variable or part has none.
	 */
	public static synchronized String getVariableData(String variable, String part) {
		Vector parts = (Vector) variables.get(variable);
		if (parts == null) {
			return "";
		}
		for (int i = 0; i < parts.size(); i++) {
			MessageParameter p = (MessageParameter) parts.elementAt(i);
			// An unset part matches the first part. A stored null value reads as "".
			if (!isDefined(part) || part.equals(p.name)) {
				return p.value == null ? "" : p.value;
			}
		}
		return "";
	}

	/**
	 * Sets a part of a variable; with no part, the variable becomes that one value (a part with an
	 * empty name).
	 */
	static synchronized void setVariableData(String variable, String part, String value) {
		Vector parts = (Vector) variables.get(variable);
		// A set with no part replaces all the variable's parts. A part set on an unknown variable
		// creates the variable.
		if (parts == null || !isDefined(part)) {
			parts = new Vector();
			variables.put(variable, parts);
		}
		// After setVariableData("x", null, "5"), getVariableData("x", "") gives "5".
		String name = isDefined(part) ? part : "";
		for (int i = 0; i < parts.size(); i++) {
			if (((MessageParameter) parts.elementAt(i)).name.equals(name)) {
				// The part is replaced, not changed in place, so copies already handed out by
				// getVariable keep their values.
				parts.setElementAt(new MessageParameter(name, value), i);
				return;
			}
		}
		parts.addElement(new MessageParameter(name, value));
	}

	/** A copy of the parts of a variable (none when it has no value). */
	static synchronized Vector getVariable(String variable) {
		Vector parts = (Vector) variables.get(variable);
		// Callers get their own Vector, so adding or removing parts does not change the stored
		// variable.
		return parts == null ? new Vector() : new Vector(parts);
	}

	static synchronized void setVariable(String variable, Vector parts) {
		variables.put(variable, new Vector(parts));
	}

	// expressions

	private static final Pattern GET_VARIABLE_DATA = Pattern.compile(
			"(?:[A-Za-z_][\\w.-]*:)?getVariableData\\(\\s*'([^']*)'\\s*(?:,\\s*'([^']*)'\\s*)?(?:,\\s*'[^']*'\\s*)?\\)");

	/**
	 * Evaluates an XPath expression of the process as the given XPathConstants type. The calls of
	 * getVariableData become variable references, so they are read through the variable resolver.
	 */
	private static Object evaluate(String expression, QName type) throws Exception {
		// bpws:getVariableData('order', 'amount', '/q') becomes $order.amount. The prefix and the
		// query are dropped.
		Matcher m = GET_VARIABLE_DATA.matcher(expression);
		StringBuffer xpath = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(xpath, Matcher.quoteReplacement("$" + m.group(1)
					+ (m.group(2) == null ? "" : "." + m.group(2))));
		}
		m.appendTail(xpath);
		// A new XPath for each call, since XPath objects are not thread-safe and the threads of a
		// flow evaluate at the same time.
		XPath x = XPathFactory.newInstance().newXPath();
		x.setXPathVariableResolver(new XPathVariableResolver() {
			public Object resolveVariable(QName name) {
				String n = name.getLocalPart();
				// The name is split at its first dot, so a variable whose own name has a dot is
				// read as variable plus part.
				int dot = n.indexOf('.');
				// "" as part reads the variable's first part.
				return dot < 0 ? getVariableData(n, "") : getVariableData(n.substring(0, dot), n.substring(dot + 1));
			}
		});
		// The context is an empty document: paths find no nodes, and only variables, literals and
		// functions give values.
		return x.evaluate(xpath.toString(), DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), type);
	}

	/**
	 * The value of an expression as text; null when it cannot be evaluated.
	 */
	static String toText(String expression) {
		try {
			return (String) evaluate(expression, XPathConstants.STRING);
		} catch (Exception e) {
			System.out.println("GIPEL expression error: " + expression + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * The truth of a condition; a missing condition or one that cannot be evaluated is false.
	 */
	static boolean toBoolean(String expression) {
		if (!isDefined(expression)) {
			return false;
		}
		try {
			return ((Boolean) evaluate(expression, XPathConstants.BOOLEAN)).booleanValue();
		} catch (Exception e) {
			System.out.println("GIPEL expression error: " + expression + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * A duration in milliseconds: the value of the expression as an XML Schema duration ('PT2S'), or
	 * as a number of milliseconds. 0 when it is neither.
	 */
	static long toLong(String expression) {
		// An unset expression, or one that cannot be evaluated, gives 0.
		String value = isDefined(expression) ? toText(expression) : null;
		if (value == null) {
			return 0;
		}
		value = value.trim();
		try {
			if (value.startsWith("P") || value.startsWith("-P")) {
				// "PT2S" gives 2000. Months and years are measured from the current date, so "P1M"
				// varies.
				return DatatypeFactory.newInstance().newDuration(value).getTimeInMillis(new Date());
			}
			// A plain number is taken as milliseconds and truncated: "1500.9" gives 1500.
			return (long) Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
