/*
 * Forwards each call unchanged to the wrapped JTextArea: append adds to the end of its current
 * text, and setText replaces that text.
 */
package org.objectweb.zenflow.myGraphicsClasses.myTextArea;

import javax.swing.JTextArea;

/**
 * MyTextArea on a Swing JTextArea.
 */
public class MyTextAreaAWT implements MyTextArea {

	private JTextArea area;

	public MyTextAreaAWT(JTextArea area) {
		this.area = area;
	}

	public void append(String text) {
		area.append(text);
	}

	public String getText() {
		return area.getText();
	}

	public void setText(String text) {
		area.setText(text);
	}
}
