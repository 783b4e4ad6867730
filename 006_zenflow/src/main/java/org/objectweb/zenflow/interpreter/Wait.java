package org.objectweb.zenflow.interpreter;

import java.util.Date;

import javax.xml.datatype.DatatypeFactory;

import org.objectweb.zenflow.bpelGraphicObjects.CWait;

public class Wait extends Interpreter {

	CWait cwait;

	public Wait(CWait cw) {
		cwait = cw;
	}

	/**
	 * Wait for the given duration, or until the given date.
	 */
	public int interpret() {
		// Outside every scope the wait is on this interpreter.
		Object oScope = getOScope() != null ? (Object) getOScope() : this;
		// The condition goes through toLong and is used as milliseconds for Object.wait, where 0
		// waits until notified. An interrupt returns -1.
		if (cwait.isDefinedFor() == true) {
			try {
				synchronized (oScope) {
					oScope.wait(toLong(cwait.getCondition()));
				}
			} catch (InterruptedException e) {
				return -1;
			}
		} else {
			Date cdate = new Date();
			try {
				// The deadline is an XML Schema date and time, as for onAlarm in Pick. If parsing
				// fails, the wait returns -1.
				cdate = DatatypeFactory.newInstance().newXMLGregorianCalendar(toText(cwait.getCondition()).trim())
						.toGregorianCalendar().getTime();
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
			Date ldate = new Date();
			if (ldate.after(cdate)) {
				return 1;
			}
			// busy-wait until the date has passed
			for (; !ldate.after(cdate); ldate = new Date()) {
			}
		}
		return 1;
	}
}
