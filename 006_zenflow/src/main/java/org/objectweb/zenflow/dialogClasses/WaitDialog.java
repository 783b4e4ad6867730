/*
 * Shows a fixed 340x240 modal window with a wait's name, join condition, suppress-join-failure
 * flag and its condition. The stored condition goes into either the for field or the until field
 * depending on the node's flag. On OK all attributes are written back and exactly one condition,
 * or none, is kept. Cancel and closing the window dispose without writing anything.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for a CWait node: its standard attributes and one condition, kept with a flag
 * telling whether it is a "for" or an "until" condition, as OnAlarmDialog does for onAlarm.
 */
public class WaitDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_name = new JLabel("Name: ");
	private JTextField name = new JTextField("");
	private JLabel st_joincondition = new JLabel("Join condition: ");
	private JTextField joincondition = new JTextField("");
	private JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?", false);
	private JLabel st_for = new JLabel("For condition: ");
	private JTextField forcondition = new JTextField("");
	private JLabel st_until = new JLabel("Until condition: ");
	private JTextField untilcondition = new JTextField("");

	/**
	 * Read while building and written only when OK is pressed.
	 */
	private CWait mynode;

	public WaitDialog(Frame parent, CWait node) {
		super(parent, true);
		setName("WaitDialog");
		mynode = node;
		// A failure while building is printed and the dialog is kept as far as it got.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		contentpane = (JPanel) getContentPane();
		AbsoluteLayout layout = new AbsoluteLayout();
		contentpane.setLayout(layout);
		setSize(new Dimension(340, 240));
		setResizable(false);
		setTitle("Wait attributes definition");
		layout.setConstraints(st_name, new AbsoluteLayoutConstraints(10, 15, 110, 24));
		layout.setConstraints(name, new AbsoluteLayoutConstraints(120, 15, 200, 24));
		layout.setConstraints(st_joincondition, new AbsoluteLayoutConstraints(10, 50, 110, 24));
		layout.setConstraints(joincondition, new AbsoluteLayoutConstraints(120, 50, 200, 24));
		layout.setConstraints(suppressjoinfailure, new AbsoluteLayoutConstraints(10, 80, 200, 24));
		layout.setConstraints(st_for, new AbsoluteLayoutConstraints(10, 110, 110, 24));
		layout.setConstraints(forcondition, new AbsoluteLayoutConstraints(120, 110, 200, 24));
		layout.setConstraints(st_until, new AbsoluteLayoutConstraints(10, 145, 110, 24));
		layout.setConstraints(untilcondition, new AbsoluteLayoutConstraints(120, 145, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(15, 180, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(180, 180, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_name);
		contentpane.add(name);
		contentpane.add(st_joincondition);
		contentpane.add(joincondition);
		contentpane.add(suppressjoinfailure);
		contentpane.add(st_for);
		contentpane.add(forcondition);
		contentpane.add(st_until);
		contentpane.add(untilcondition);
		contentpane.add(okay);
		contentpane.add(cancel);

		name.setText(mynode.getName());
		joincondition.setText(mynode.getJoinCondition());
		suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());
		// A stored condition that is empty or the NOTDEFINED marker leaves both condition fields
		// blank.
		if (isDefined(mynode.getCondition())) {
			if (mynode.isDefinedFor())
				forcondition.setText(mynode.getCondition());
			else
				untilcondition.setText(mynode.getCondition());
		}

		okay.setName("WaitDialog_okay");
		cancel.setName("WaitDialog_cancel");
		name.setName("WaitDialog_name");
		joincondition.setName("WaitDialog_joincondition");
		suppressjoinfailure.setName("WaitDialog_suppressjoinfailure");
		forcondition.setName("WaitDialog_forcondition");
		untilcondition.setName("WaitDialog_untilcondition");
	}

	/**
	 * compareTo returns 0 only for equal strings, so both empty text and the NOTDEFINED marker
	 * count as no condition.
	 */
	private static boolean isDefined(String condition) {
		return condition.length() > 0 && condition.compareTo(CDefineGraphics.NOTDEFINED) != 0;
	}

	protected void processWindowEvent(WindowEvent e) {
		// Closing goes through cancel() like the Cancel button, so the node keeps its values.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			mynode.setName(name.getText());
			mynode.setJoinCondition(joincondition.getText());
			mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
			// As in OnAlarmDialog: a "for" text wins over an "until" text; with neither the
			// condition is reset and the flag keeps its value.
			if (isDefined(forcondition.getText())) {
				// With "X" in the for field and "Y" in the until field, the flag becomes true, the
				// condition becomes "X" and "Y" is dropped.
				mynode.setDefinedfor(true);
				mynode.setCondition(forcondition.getText());
			} else if (isDefined(untilcondition.getText())) {
				// Reached only when the for field is empty or NOTDEFINED; with "Y" in the until
				// field, the flag becomes false and the condition "Y".
				mynode.setDefinedfor(false);
				mynode.setCondition(untilcondition.getText());
			} else
				mynode.setCondition(CDefineGraphics.NOTDEFINED);
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
