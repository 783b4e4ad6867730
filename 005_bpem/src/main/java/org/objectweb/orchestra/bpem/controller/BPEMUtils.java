package org.objectweb.orchestra.bpem.controller;

import javax.swing.JOptionPane;

/**
 *  Helpers of the viewer shared by the model and the views.
 */
public class BPEMUtils {

	/**
	 * Tells the user of an error in a modal dialog; an empty title gives "Error".
	 */
	public static void showError(String title, String message) {
		// A null title is treated like an empty one.
		if (title == null || title.length() == 0) {title = "Error";}
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
	}
}
