package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: opens a modal dialog from the event thread, as the editor does, and works its
 * components by name from the test thread.
 */
public class DialogRobot {

	/**
	 * Upper bound in milliseconds for each poll below: 10 s before a dialog that never opens or
	 * never closes fails the test.
	 */
	private static final long TIMEOUT = 10000;

	/**
	 * Runs opener on the event thread (it blocks there while its modal dialog is shown) and
	 * returns the dialog that appears.
	 */
	public static Dialog open(Runnable opener) throws Exception {
		// The windows are listed before the opener runs, so the dialog it shows can be told apart
		// from the ones already there.
		List before = Arrays.asList(Window.getWindows());
		// invokeLater and not invokeAndWait, because the opener does not return while its modal
		// dialog is shown.
		SwingUtilities.invokeLater(opener);
		return waitForDialog(before);
	}

	/**
	 * The first showing dialog that was not among the windows before.
	 */
	public static Dialog waitForDialog(List before) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		// Polls every 20 ms until the timeout, then fails with an AssertionError.
		while (System.currentTimeMillis() < end) {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
				if (windows[i] instanceof Dialog && windows[i].isShowing() && !before.contains(windows[i]))
					return (Dialog) windows[i];
			Thread.sleep(20);
		}
		throw new AssertionError("no dialog opened");
	}

	/**
	 * Clicks a button of the dialog without waiting for what the click opens or runs.
	 */
	public static void click(Container dialog, String name) throws Exception {
		final AbstractButton button = (AbstractButton) find(dialog, name);
		// Queued rather than waited for, since a click that opens a modal dialog does not return
		// until that dialog closes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		// A modal dialog shown on the event thread keeps dispatching events, so this flush still
		// returns.
		flush();
	}

	/**
	 * Clicks a button and returns the dialog the click opens.
	 */
	public static Dialog clickAndWait(Container dialog, String name) throws Exception {
		// Snapshot taken before the click for the same reason as in open.
		List before = Arrays.asList(Window.getWindows());
		click(dialog, name);
		return waitForDialog(before);
	}

	/**
	 * Sets a text field or check box, or selects a combo box item (running its listeners).
	 */
	public static void set(Container dialog, final String name, final Object value) throws Exception {
		final Component c = find(dialog, name);
		// Waits, so the component's listeners have run by the time set returns.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (c instanceof JTextComponent)
					((JTextComponent) c).setText((String) value);
				else if (c instanceof AbstractButton)
					((AbstractButton) c).setSelected(((Boolean) value).booleanValue());
				else if (c instanceof JComboBox) {
					((JComboBox) c).setSelectedItem(value);
					// A non-editable combo box ignores an item it does not list, so the selection
					// is checked.
					if (!value.equals(((JComboBox) c).getSelectedItem()))
						throw new AssertionError(name + " does not offer " + value);
				} else if (c instanceof JTable)
					((JTable) c).setRowSelectionInterval(((Integer) value).intValue(), ((Integer) value).intValue());
			}
		});
	}

	/**
	 * The items a combo box offers.
	 */
	public static List items(Container dialog, String name) throws Exception {
		final JComboBox combo = (JComboBox) find(dialog, name);
		// One-element array, because the runnable cannot assign a local variable; it is filled on
		// the event thread.
		final Object[][] result = new Object[1][];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				result[0] = new Object[combo.getItemCount()];
				for (int i = 0; i < result[0].length; i++)
					result[0][i] = combo.getItemAt(i);
			}
		});
		return Arrays.asList(result[0]);
	}

	/**
	 * Waits until the dialog is closed.
	 */
	public static void waitClosed(Window dialog) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		// Stops as soon as the dialog closes or the timeout passes; the state is checked again
		// below.
		while (dialog.isShowing() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		if (dialog.isShowing())
			throw new AssertionError(dialog.getName() + " still open");
		// Lets the events queued by the close run before the test goes on.
		flush();
	}

	/**
	 * Waits until the event thread has handled what is queued so far.
	 */
	public static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * Closes the warning a refused entry shows and returns its message.
	 */
	public static String dismissWarning(Dialog warning) throws Exception {
		// The message is read before the click closes the dialog.
		String text = texts(warning);
		// a warning has a single button, whatever the locale calls it
		Component ok = findFirst(warning, AbstractButton.class);
		click(warning, ok);
		waitClosed(warning);
		return text;
	}

	/**
	 * Does not flush; dismissWarning waits through waitClosed, and clickText flushes itself.
	 */
	private static void click(Container dialog, Component button) throws Exception {
		final AbstractButton b = (AbstractButton) button;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	public static Component find(Container container, String name) {
		Component c = findOrNull(container, name);
		if (c == null)
			throw new AssertionError("no component " + name);
		return c;
	}

	private static Component findOrNull(Container container, String name) {
		// Depth first in component order, so the first match wins; a component without a name
		// never matches.
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (name.equals(children[i].getName()))
				return children[i];
			if (children[i] instanceof Container) {
				Component c = findOrNull((Container) children[i], name);
				if (c != null)
					return c;
			}
		}
		return null;
	}

	private static Component findFirst(Container container, Class type) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]))
				return children[i];
			if (children[i] instanceof Container) {
				Component c = findFirst((Container) children[i], type);
				if (c != null)
					return c;
			}
		}
		return null;
	}

	/**
	 * The button with this text.
	 */
	public static Component findButton(Container container, String text) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText()))
				return children[i];
			if (children[i] instanceof Container) {
				Component c = findButton((Container) children[i], text);
				if (c != null)
					return c;
			}
		}
		return null;
	}

	/**
	 * Clicks the button with this text.
	 */
	public static void clickText(Container container, String text) throws Exception {
		Component b = findButton(container, text);
		if (b == null)
			throw new AssertionError("no button " + text);
		click(container, b);
		flush();
	}

	/**
	 * Label and text component texts, one per line, including those of nested containers.
	 */
	private static String texts(Container container) {
		StringBuilder sb = new StringBuilder();
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof javax.swing.JLabel)
				sb.append(((javax.swing.JLabel) children[i]).getText()).append('\n');
			if (children[i] instanceof JTextComponent)
				sb.append(((JTextComponent) children[i]).getText()).append('\n');
			if (children[i] instanceof Container)
				sb.append(texts((Container) children[i]));
		}
		return sb.toString();
	}
}
