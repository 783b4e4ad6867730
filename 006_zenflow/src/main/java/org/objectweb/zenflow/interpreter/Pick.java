package org.objectweb.zenflow.interpreter;

import java.util.Vector;

import javax.xml.datatype.DatatypeFactory;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;

/**
 * Runs a pick activity: one branch, chosen by the first message or alarm.
 */
public class Pick extends Interpreter {

	CPick cpick;

	public Pick(CPick cp) {
		cpick = cp;
	}

	/**
	 * Waits for the first message that one of the onMessage branches expects, or for the earliest
	 * alarm (for: a duration from now; until: an XML Schema date and time), then puts the message in
	 * the branch's variable and runs that branch only. With no alarm it waits for a message without
	 * end. An interrupt returns -1.
	 */
	public int interpret() {
		CGraphObject[] lobjects = cpick.getTheListObject();
		Vector messages = new Vector();
		Vector expected = new Vector();
		COnAlarm alarm = null;
		// Stays 0 when there is no alarm, which makes waitMessage wait without end.
		long timeout = 0;
		// The child list ends at its first null entry.
		for (int i = 0; lobjects[i] != null; i++) {
			if (lobjects[i].getType().isOnMessage()) {
				COnMessage m = (COnMessage) lobjects[i];
				messages.addElement(m);
				// Index i of expected matches index i of messages; the branch lookup below relies
				// on this.
				expected.addElement(message(m.getPortType(), m.getOperation(), new Vector()));
			} else if (lobjects[i].getType().isOnAlarm()) {
				// At least 1, because 0 would mean no timeout. An alarm already past, or one that
				// failed to parse, goes off at once. For example, an until one second ago gives
				// -1000, and that becomes 1.
				long t = Math.max(1, alarmTime((COnAlarm) lobjects[i]));
				// The earliest alarm wins; on a tie the first one listed stays.
				if (alarm == null || t < timeout) {
					alarm = (COnAlarm) lobjects[i];
					timeout = t;
				}
			}
		}
		MessagesReceivedInfo received;
		try {
			received = mserver.waitMessage((MessagesReceivedInfo[]) expected.toArray(new MessagesReceivedInfo[0]), timeout);
		} catch (InterruptedException e) {
			return -1;
		}
		// Null only comes back when the timeout passed, which needs an alarm, so alarm is set
		// here.
		if (received == null) {
			return interpretChildren(alarm);
		}
		// With two onMessage branches for the same portType and operation, the first one listed
		// takes the message.
		for (int i = 0; i < expected.size(); i++) {
			if (received.equals(expected.elementAt(i))) {
				COnMessage m = (COnMessage) messages.elementAt(i);
				if (isDefined(m.getVariable())) {
					setVariable(m.getVariable(), received.parameters);
				}
				return interpretChildren(m);
			}
		}
		return -1;
	}

	/** Milliseconds from now until the alarm goes off. */
	private long alarmTime(COnAlarm alarm) {
		// for: the condition's number is taken as the milliseconds.
		if (alarm.isDefinedFor()) {
			return toLong(alarm.getCondition());
		}
		try {
			String until = toText(alarm.getCondition()).trim();
			// An until in the past gives a negative value, which the caller raises to 1.
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(until).toGregorianCalendar()
					.getTimeInMillis() - System.currentTimeMillis();
		} catch (Exception e) {
			// An until that does not parse gives 0, so the alarm goes off at once.
			return 0;
		}
	}
}
