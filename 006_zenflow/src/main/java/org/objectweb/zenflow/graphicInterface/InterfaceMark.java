package org.objectweb.zenflow.graphicInterface;

import javax.swing.JFrame;

/**
 * The editor's main window as its panels and dialogs see it. MyDataPanel, MyTextPanel, the mouse
 * controller and the filter and preferences dialogs are given this frame and call back through
 * these members.
 */
public abstract class InterfaceMark extends JFrame {

	/**
	 * The panel holding the process being edited.
	 */
	public abstract MyDataPanel getData();

	/**
	 * How many new processes were created before the current one: 0 names it "New Process".
	 */
	public abstract int getNewFiles();

	/**
	 * Repaints the views of the process and refreshes what the window shows of it.
	 */
	public abstract void update();

	/**
	 * Enables the commands that apply to the current selection and clipboard.
	 */
	public abstract void updateButtons();

	/**
	 * Lays the process out again, after the visibility preferences changed.
	 */
	public abstract void updateGraphics();
}
