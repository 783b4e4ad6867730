package org.objectweb.zenflow.myGraphicsClasses.myTextArea;

/**
 * AWT independent text area that reports are written into.
 */
public interface MyTextArea {

	/**
	 * Adds to the end and keeps the current text; setText replaces all of it.
	 */
	public void append(String text);

	public String getText();

	public void setText(String text);
}
