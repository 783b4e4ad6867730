package org.objectweb.zenflow.interpreter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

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
				// If parsing fails, cdate keeps the current time and the wait ends almost at once.
				cdate = DateFormat.getDateInstance().parse(cwait.getCondition());
			} catch (ParseException e) {
				e.printStackTrace();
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
