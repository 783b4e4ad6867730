/*
 * Shows a fixed 340x170 modal window holding an activity's name, join condition and
 * suppress-join-failure flag. The fields are filled from the node while the dialog is built, and
 * OK writes all three back in one step. OK, Cancel and closing the window all end in cancel(),
 * which only disposes. Each control gets a name prefixed "StandardAttDialog_" so it can be found
 * by name.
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

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for the standard attributes of an activity that holds no others (empty, terminate,
 * sequence, flow, switch): its name, join condition and suppress-join-failure flag. The node
 * changes only on OK.
 */
public class StandardAttDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_name = new JLabel("Name: ");
	private JTextField name = new JTextField("");
	private JLabel st_joincondition = new JLabel("Join condition: ");
	private JTextField joincondition = new JTextField("");
	private JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?", false);

	/**
	 * Read only while building and written only when OK is pressed.
	 */
	private CGraphObject mynode;

	public StandardAttDialog(Frame parent, CGraphObject node) {
		super(parent, true);
		setName("StandardAttDialog");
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
		setSize(new Dimension(340, 170));
		setResizable(false);
		// The title uses the node's toString, so the kind of activity shows in it.
		setTitle(mynode.toString() + " attributes definition");
		layout.setConstraints(st_name, new AbsoluteLayoutConstraints(10, 15, 110, 24));
		layout.setConstraints(name, new AbsoluteLayoutConstraints(120, 15, 200, 24));
		layout.setConstraints(st_joincondition, new AbsoluteLayoutConstraints(10, 50, 110, 24));
		layout.setConstraints(joincondition, new AbsoluteLayoutConstraints(120, 50, 200, 24));
		layout.setConstraints(suppressjoinfailure, new AbsoluteLayoutConstraints(10, 80, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(15, 110, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(180, 110, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_name);
		contentpane.add(name);
		contentpane.add(st_joincondition);
		contentpane.add(joincondition);
		contentpane.add(suppressjoinfailure);
		contentpane.add(okay);
		contentpane.add(cancel);

		// Fields are filled after they are added; values left untouched are written back unchanged
		// on OK.
		name.setText(mynode.getName());
		joincondition.setText(mynode.getJoinCondition());
		suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());

		okay.setName("StandardAttDialog_okay");
		cancel.setName("StandardAttDialog_cancel");
		name.setName("StandardAttDialog_name");
		joincondition.setName("StandardAttDialog_joincondition");
		suppressjoinfailure.setName("StandardAttDialog_suppressjoinfailure");
	}

	protected void processWindowEvent(WindowEvent e) {
		// Closing goes through cancel() like the Cancel button, so nothing is written.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// Both texts are written as typed, empty strings included; this dialog checks nothing
			// before writing.
			mynode.setName(name.getText());
			mynode.setJoinCondition(joincondition.getText());
			mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
