/*
 * Checked exception reporting a received message with no waiting thread; the no-argument
 * constructor supplies that default text.
 */
package org.objectweb.zenflow.interpreter;

class NoMessageMatchException extends Exception {

	private static final long serialVersionUID = -3287437892360461991L;

	public NoMessageMatchException() {
		super("GIPEL - Received a Message for which there is no waiting Thread");
	}

	public NoMessageMatchException(String message) {
		super(message);
	}
}
