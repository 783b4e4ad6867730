/*
 * Shows a fixed 340x240 modal window with a throw's name, join condition, suppress-join-failure
 * flag, fault name and fault variable. All five are loaded from the CThrow while the dialog is
 * built. OK first requires a fault name, then writes all five back and disposes. Cancel and
 * closing the window dispose without writing anything.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for a CThrow node: its standard attributes, the fault it throws and the variable
 * with the fault data. The node changes only on OK, and only with a fault name.
 */
public class ThrowDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_name = new JLabel("Name: ");
	private JTextField name = new JTextField("");
	private JLabel st_joincondition = new JLabel("Join condition: ");
	private JTextField joincondition = new JTextField("");
	private JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?", false);
	private JLabel st_faultname = new JLabel("Fault name: ");
	private JTextField faultname = new JTextField("");
	private JLabel st_faultvariable = new JLabel("Fault variable: ");
	private JTextField faultvariable = new JTextField("");

	/**
	 * Read while building and written only after the fault-name check passes.
	 */
	private CThrow mynode;

	public ThrowDialog(Frame parent, CThrow node) {
		super(parent, true);
		setName("ThrowDialog");
		mynode = node;
		try {
			// A failure while building is printed and the dialog is kept as far as it got.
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
		setTitle("Throw attributes definition");
		// Each row has a label at x=10 and a field at x=120; rows sit at y=15, 50, 80, 110 and
		// 145, with the buttons at y=180 inside the 240-pixel height.
		layout.setConstraints(st_name, new AbsoluteLayoutConstraints(10, 15, 110, 24));
		layout.setConstraints(name, new AbsoluteLayoutConstraints(120, 15, 200, 24));
		layout.setConstraints(st_joincondition, new AbsoluteLayoutConstraints(10, 50, 110, 24));
		layout.setConstraints(joincondition, new AbsoluteLayoutConstraints(120, 50, 200, 24));
		layout.setConstraints(suppressjoinfailure, new AbsoluteLayoutConstraints(10, 80, 200, 24));
		layout.setConstraints(st_faultname, new AbsoluteLayoutConstraints(10, 110, 110, 24));
		layout.setConstraints(faultname, new AbsoluteLayoutConstraints(120, 110, 200, 24));
		layout.setConstraints(st_faultvariable, new AbsoluteLayoutConstraints(10, 145, 110, 24));
		layout.setConstraints(faultvariable, new AbsoluteLayoutConstraints(120, 145, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(15, 180, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(180, 180, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_name);
		contentpane.add(name);
		contentpane.add(st_joincondition);
		contentpane.add(joincondition);
		contentpane.add(suppressjoinfailure);
		contentpane.add(st_faultname);
		contentpane.add(faultname);
		contentpane.add(st_faultvariable);
		contentpane.add(faultvariable);
		contentpane.add(okay);
		contentpane.add(cancel);

		// Fields are filled after they are added; values left untouched are written back unchanged
		// on OK.
		name.setText(mynode.getName());
		joincondition.setText(mynode.getJoinCondition());
		suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());
		faultname.setText(mynode.getFaultName());
		// The fault variable is optional and is shown as stored.
		faultvariable.setText(mynode.getFaultVariable());

		okay.setName("ThrowDialog_okay");
		cancel.setName("ThrowDialog_cancel");
		name.setName("ThrowDialog_name");
		joincondition.setName("ThrowDialog_joincondition");
		suppressjoinfailure.setName("ThrowDialog_suppressjoinfailure");
		faultname.setName("ThrowDialog_faultname");
		faultvariable.setName("ThrowDialog_faultvariable");
	}

	protected void processWindowEvent(WindowEvent e) {
		// Closing goes through cancel(), so it works even with an empty fault name and leaves the
		// node as it was.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// A throw always names its fault; without one the dialog stays open.
			if (faultname.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "A fault name has to be provided.", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The node is written only here, after the check, so a rejected OK leaves every
			// attribute as it was.
			mynode.setName(name.getText());
			mynode.setJoinCondition(joincondition.getText());
			mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
			mynode.setFaultName(faultname.getText());
			// The fault variable is written as typed; an empty field stores the empty string.
			mynode.setFaultVariable(faultvariable.getText());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
