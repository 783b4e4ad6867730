/*
 * Modal dialog that edits the condition of one CCase. The field is filled from the node when the
 * dialog is built. OK writes the text back and closes; Cancel or the window close button closes
 * without writing.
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

import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for the condition of a CCase node, the only attribute a case holds. The node
 * changes only on OK.
 */
public class CaseDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_condition = new JLabel("Condition: ");
	private JTextField condition = new JTextField("");

	private CCase mynode;

	public CaseDialog(Frame parent, CCase node) {
		// Passing true makes the dialog modal, so showing it blocks input to the parent frame
		// until dispose.
		super(parent, true);
		setName("CaseDialog");
		mynode = node;
		// If layout setup fails, the trace is printed and the dialog is left only partly built.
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
		setSize(new Dimension(340, 110));
		setResizable(false);
		setTitle("Case attributes definition");
		// The label sits at x 10 and the field at x 120 on the same row, y 15. The buttons share a
		// row at y 50, inside the 110-pixel height.
		layout.setConstraints(st_condition, new AbsoluteLayoutConstraints(10, 15, 110, 24));
		layout.setConstraints(condition, new AbsoluteLayoutConstraints(120, 15, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(15, 50, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(180, 50, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_condition);
		contentpane.add(condition);
		contentpane.add(okay);
		contentpane.add(cancel);

		condition.setText(mynode.getCondition());

		okay.setName("CaseDialog_okay");
		cancel.setName("CaseDialog_cancel");
		condition.setName("CaseDialog_condition");
	}

	protected void processWindowEvent(WindowEvent e) {
		// Closing the window goes through the same path as Cancel, so the node keeps its old
		// condition.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// The text is stored exactly as typed, including an empty string; the node is not
			// checked.
			mynode.setCondition(condition.getText());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
