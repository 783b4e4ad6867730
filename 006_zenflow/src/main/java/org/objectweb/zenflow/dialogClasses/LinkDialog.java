package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for a link of a flow: its name, by which the flow declares it and its source and
 * target refer to it, and the transition condition of its source. The link changes only on OK,
 * and only with a name.
 */
public class LinkDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JLabel st_name = new JLabel("Name: ");
	private JTextField name = new JTextField("");
	private JLabel st_condition = new JLabel("Transition condition: ");
	private JTextField condition = new JTextField("");

	private CLinkLine mynode;

	/**
	 * The dialog is modal on its own, so showing it blocks until OK, Cancel or closing.
	 */
	public LinkDialog(Frame parent, CLinkLine node) {
		// The dialog is modal on the parent Frame.
		super(parent, true);
		setName("LinkDialog");
		mynode = node;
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
		setSize(new Dimension(370, 145));
		setResizable(false);
		setTitle("Link attributes definition");
		layout.setConstraints(st_name, new AbsoluteLayoutConstraints(10, 15, 140, 24));
		layout.setConstraints(name, new AbsoluteLayoutConstraints(150, 15, 200, 24));
		layout.setConstraints(st_condition, new AbsoluteLayoutConstraints(10, 50, 140, 24));
		layout.setConstraints(condition, new AbsoluteLayoutConstraints(150, 50, 200, 24));
		layout.setConstraints(okay, new AbsoluteLayoutConstraints(30, 85, 140, 25));
		layout.setConstraints(cancel, new AbsoluteLayoutConstraints(195, 85, 140, 25));
		okay.addActionListener(this);
		cancel.addActionListener(this);

		contentpane.add(st_name);
		contentpane.add(name);
		contentpane.add(st_condition);
		contentpane.add(condition);
		contentpane.add(okay);
		contentpane.add(cancel);

		// The fields are loaded once, when the dialog is built.
		name.setText(mynode.getName());
		condition.setText(mynode.getCondition());

		okay.setName("LinkDialog_okay");
		cancel.setName("LinkDialog_cancel");
		name.setName("LinkDialog_name");
		condition.setName("LinkDialog_condition");
	}

	/**
	 * Closing the window acts like Cancel and leaves the link unchanged.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
		// The default close handling still runs after cancel().
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// The source and target of the link refer to it by name.
			if (name.getText().length() == 0) {
				// With no name, the dialog stays open and neither the name nor the condition is
				// written.
				JOptionPane.showMessageDialog(this, "A name has to be provided.", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The name is written untrimmed, and it is not checked here against the other links of
			// the flow.
			mynode.setName(name.getText());
			// An empty transition condition is accepted and written as it is.
			mynode.setCondition(condition.getText());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}
}
