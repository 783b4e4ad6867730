/*
 * Modal dialog that edits the fault name and fault variable of one CCatch. Both fields are filled
 * from the node when the dialog is built. OK writes both back and closes; Cancel or closing the
 * window leaves the node untouched.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for the fault a CCatch handler catches: the fault name and the variable that
 * receives the fault data. The node changes only on OK.
 */
public class CatchDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_faultname = new JLabel("Fault name: ");
	private JTextField faultname = new JTextField("");
	private JLabel st_faultvariable = new JLabel("Fault variable: ");
	private JTextField faultvariable = new JTextField("");

	private CCatch mynode;

	public CatchDialog(Frame parent, CCatch node) {
		// Passing true makes the dialog modal, so showing it blocks input to the parent frame
		// until it is disposed.
		super(parent, true);
		setName("CatchDialog");
		mynode = node;
		// Any exception from building the layout is only printed, and the constructor still
		// returns a usable object.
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
		// Rows are 35 pixels apart (15, 50, 85), so the extra field row needs a height of 145
		// instead of 110.
		setSize(new Dimension(340, 145));
		setResizable(false);
		setTitle("Catch attributes definition");
		layout.setConstraints(st_faultname, new AbsoluteLayoutConstraints(10, 15, 110, 24));
		layout.setConstraints(faultname, new AbsoluteLayoutConstraints(120, 15, 200, 24));
		layout.setConstraints(st_faultvariable, new AbsoluteLayoutConstraints(10, 50, 110, 24));
		layout.setConstraints(faultvariable, new AbsoluteLayoutConstraints(120, 50, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(15, 85, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(180, 85, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_faultname);
		contentpane.add(faultname);
		contentpane.add(st_faultvariable);
		contentpane.add(faultvariable);
		contentpane.add(okay);
		contentpane.add(cancel);

		// The fields are filled only after the components are added, so they show the node's
		// current values when the dialog opens.
		faultname.setText(mynode.getFaultName());
		faultvariable.setText(mynode.getFaultVariable());

		okay.setName("CatchDialog_okay");
		cancel.setName("CatchDialog_cancel");
		faultname.setName("CatchDialog_faultname");
		faultvariable.setName("CatchDialog_faultvariable");
	}

	protected void processWindowEvent(WindowEvent e) {
		// The close button is handled like Cancel before the default window handling runs.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// Both values are written on every OK, even when unchanged or empty. There is no
			// partial save of just one field.
			mynode.setFaultName(faultname.getText());
			mynode.setFaultVariable(faultvariable.getText());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
