/*
 * Opens a while dialog for a new loop that has a condition, lays out its content pane, and checks
 * that named fields sit at fixed bounds and that the preferred size, minus insets, reaches exactly
 * the farthest component. The dialog is disposed whether or not the checks pass.
 */
package org.objectweb.zenflow.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import org.junit.Test;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.dialogClasses.WhileDialog;

/**
 * The dialogs place their fields with AbsoluteLayout: a dialog's components stand where its
 * constraints say. Needs a display (Xvfb in CI).
 */
public class AbsoluteLayoutTest {

	/**
	 * Searches only the direct children of c, by component name, and fails the test instead of
	 * returning null when none matches.
	 */
	private static Component find(Container c, String name) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
			if (name.equals(children[i].getName()))
				return children[i];
		throw new AssertionError("no component " + name);
	}

	@Test
	public void aDialogsFieldsStandWhereItsConstraintsPutThem() {
		CWhileActivity loop = new CWhileActivity(1);
		loop.setCondition("true()");
		WhileDialog dialog = new WhileDialog(null, loop);
		try {
			Container content = dialog.getContentPane();
			content.doLayout();
			assertEquals(new Rectangle(120, 15, 160, 24), find(content, "WhileDialog_name").getBounds());
			assertEquals(new Rectangle(120, 85, 160, 24), find(content, "WhileDialog_condition").getBounds());
			assertEquals(new Rectangle(10, 120, 180, 24), find(content, "WhileDialog_suppressjoinfailure").getBounds());
			assertEquals(new Rectangle(180, 160, 140, 25), find(content, "WhileDialog_cancel").getBounds());
			// the content is as large as its farthest component
			assertEquals(320, content.getPreferredSize().width - content.getInsets().left - content.getInsets().right);
			// 185 is the bottom of the cancel button, 160 + 25, and 320 is its right edge, 180 +
			// 140.
			assertEquals(185, content.getPreferredSize().height - content.getInsets().top - content.getInsets().bottom);
		} finally {
			dialog.dispose();
		}
	}
}
