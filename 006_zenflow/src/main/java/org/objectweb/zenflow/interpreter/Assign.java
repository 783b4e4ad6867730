package org.objectweb.zenflow.interpreter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;

public class Assign extends Interpreter {

	/**
	 * Takes the value from text holding part="payload", which gives "payload".
	 */
	private static final Pattern PART = Pattern.compile("part=\"([^\"]*)\"");

	CAssign cassign;

	public Assign(CAssign ca) {
		cassign = ca;
	}

	/**
	 * Runs the copies in order. Each row of the copy list holds the from side (kind, name, text) then
	 * the to side: kind 1 is a variable (its text holds the part), 4 an expression, 5 a literal. A
	 * whole variable copied to a whole variable takes all its parts. The other kinds (variable
	 * property, partner link, opaque) are not simulated: they give "" and take nothing. An expression
	 * that cannot be evaluated returns -1.
	 */
	public int interpret() {
		Object[][] rows = cassign.getCopyList();
		for (int i = 0; rows != null && i < rows.length; i++) {
			Object[] row = rows[i];
			int from = kind(row[0]);
			int to = kind(row[3]);
			// Neither side names a part: the whole list of parts is copied, and setVariable stores
			// a copy of it.
			if (from == 1 && to == 1 && part(row[2]) == null && part(row[5]) == null) {
				setVariable((String) row[4], getVariable((String) row[1]));
				continue;
			}
			String value = "";
			if (from == 1) {
				value = getVariableData((String) row[1], part(row[2]));
			} else if (from == 4) {
				value = toText((String) row[2]);
				// A failed expression stops the remaining copies; the copies already made stay.
				if (value == null) {
					return -1;
				}
			} else if (from == 5) {
				value = (String) row[2];
			}
			// Any other target kind drops the value.
			if (to == 1) {
				setVariableData((String) row[4], part(row[5]), value);
			}
		}
		return 1;
	}

	private static int kind(Object kind) {
		// A missing or non-Integer kind counts as 0, which no branch handles.
		return kind instanceof Integer ? ((Integer) kind).intValue() : 0;
	}

	/** The part named in the text of a variable side, or null. */
	private static String part(Object text) {
		if (!(text instanceof String)) {
			return null;
		}
		Matcher m = PART.matcher((String) text);
		return m.find() ? m.group(1) : null;
	}
}
