/*
 * Edits the input and output messages of one COperation in a modal window. Two MessagePanel
 * instances place their controls through the dialog's shared layout, each loaded from the
 * operation's stored message and holding its parts in its own CPartsTableModel. On OK each panel's
 * message() finds or creates a CMessage in the process's WSDL data, and the operation receives
 * both results, null for an unnamed panel. Cancel or closing the window disposes without touching
 * the operation. display() shows the window after construction and returns when it closes.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.COperation;
import org.objectweb.zenflow.wsdl.CPart;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;

/**
 * Modal editor for the messages of an operation defined in the editor (from NewServiceLink): the
 * input and the output message, each a name and its parts (name and type). On OK each named
 * message becomes a new WSDL element of the process, under the process's WSDL prefix, reusing the
 * new message of that name if there is one; an empty name leaves the operation without that
 * message, and at least one of the two must be named.
 */
public class NewOperation extends JDialog implements ActionListener {

	private JPanel contentpane;
	/**
	 * One layout for the whole content pane; both the dialog's place and the panels' place set
	 * their constraints here.
	 */
	private AbsoluteLayout layout = new AbsoluteLayout();
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	/**
	 * The kind string becomes part of every component name of the panel, e.g.
	 * "NewOperation_input_name".
	 */
	private MessagePanel input = new MessagePanel("input");
	private MessagePanel output = new MessagePanel("output");

	/**
	 * Supplies the WSDL data and the namespace reference that message() writes into.
	 */
	private CMainObject the_root;
	private COperation the_operation;

	public NewOperation(Frame parent, CMainObject root, COperation operation) {
		super(parent, true);
		setName("NewOperation");
		the_root = root;
		the_operation = operation;
		// A failure while building is printed and the dialog is kept, possibly only partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		contentpane = (JPanel) getContentPane();
		contentpane.setLayout(layout);
		setSize(new Dimension(560, 450));
		setResizable(false);
		setTitle("Messages of the operation " + the_operation.getName());
		// The input panel starts at y=10 and the output panel at y=190; each spans its name row at
		// y, the table from y+30 to y+120 and the part row at y+125, so the output panel ends at
		// 339 and the buttons at 380 stay clear of it.
		input.place("Input message:", 10, the_operation.getInputMessage());
		output.place("Output message:", 190, the_operation.getOutputMessage());
		place(okay, 110, 380, 160, 25);
		place(cancel, 290, 380, 160, 25);
		okay.addActionListener(this);
		cancel.addActionListener(this);
		okay.setName("NewOperation_okay");
		cancel.setName("NewOperation_cancel");
	}

	private void place(Component c, int x, int y, int width, int height) {
		layout.setConstraints(c, new AbsoluteLayoutConstraints(x, y, width, height));
		contentpane.add(c);
	}

	/**
	 * Centres the dialog on the screen and shows it; the call returns when it is closed.
	 */
	public void display() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres by halving both sizes; for a 1280-wide screen and this 560-wide dialog, x = 640
		// - 280 = 360.
		setLocation((int) screen.getWidth() / 2 - getWidth() / 2, (int) screen.getHeight() / 2 - getHeight() / 2);
		setVisible(true);
	}

	/**
	 * Closing the window acts like Cancel and leaves the operation unchanged.
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Disposes before the default handling, so closing never reaches the code that writes the
		// operation.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			dispose();
		super.processWindowEvent(e);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// Only empty names are rejected; a name of spaces counts as given.
			if (input.name.getText().length() == 0 && output.name.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "At least one of the input or output messages must be defined.",
						"Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Each message() call can insert a message into the WSDL data, so both run only after
			// the name check has passed.
			the_operation.setInputMessage(input.message());
			the_operation.setOutputMessage(output.message());
			dispose();
		} else if (e.getSource() == cancel)
			dispose();
	}

	/**
	 * The name and parts of one message, with the fields to add a part.
	 */
	private class MessagePanel implements ActionListener {
		private String kind;
		private JTextField name = new JTextField("");
		private CPartsTableModel parts = new CPartsTableModel();
		private JTable parts_table = new JTable(parts);
		private JTextField part_name = new JTextField("");
		private JTextField part_type = new JTextField("");
		private JButton add_part = new JButton("Add part");
		private JButton remove_part = new JButton("Remove selected");

		MessagePanel(String kind) {
			this.kind = kind;
		}

		/**
		 * Places one panel's controls at vertical offset y, loads the stored message if any, then
		 * names the controls by kind; jbInit calls it once per panel, so the listeners below are
		 * added once.
		 */
		void place(String title, int y, CMessage stored) {
			NewOperation.this.place(new JLabel(title), 10, y, 120, 24);
			NewOperation.this.place(name, 130, y, 200, 24);
			NewOperation.this.place(new JScrollPane(parts_table), 10, y + 30, 530, 90);
			NewOperation.this.place(new JLabel("Part:"), 10, y + 125, 40, 24);
			NewOperation.this.place(part_name, 50, y + 125, 120, 24);
			NewOperation.this.place(new JLabel("Type:"), 175, y + 125, 40, 24);
			NewOperation.this.place(part_type, 215, y + 125, 120, 24);
			NewOperation.this.place(add_part, 340, y + 125, 90, 24);
			NewOperation.this.place(remove_part, 435, y + 125, 105, 24);
			add_part.addActionListener(this);
			remove_part.addActionListener(this);
			if (stored != null) {
				name.setText(stored.getName());
				CWSDLObject[] sons = stored.getSons();
				// The loop ends at the first null son, so a padded sons array is read only up to
				// it. Each son is cast to CPart, so a stored message is expected to hold parts
				// only.
				for (int i = 0; i < sons.length && sons[i] != null; i++)
					parts.addRow(new Object[] { sons[i].getName(), ((CPart) sons[i]).getType() });
			}
			name.setName("NewOperation_" + kind + "_name");
			parts_table.setName("NewOperation_" + kind + "_parts_table");
			part_name.setName("NewOperation_" + kind + "_part_name");
			part_type.setName("NewOperation_" + kind + "_part_type");
			add_part.setName("NewOperation_" + kind + "_add_part");
			remove_part.setName("NewOperation_" + kind + "_remove_part");
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == add_part) {
				if (part_name.getText().length() == 0) {
					JOptionPane.showMessageDialog(NewOperation.this, "A name has to be provided.", "Warning",
							JOptionPane.WARNING_MESSAGE);
					return;
				}
				// Only the part name is required; the type may be empty, and a name already in the
				// table is accepted again.
				parts.addRow(new Object[] { part_name.getText(), part_type.getText() });
				part_name.setText("");
				part_type.setText("");
			} else if (e.getSource() == remove_part && parts_table.getSelectedRow() >= 0)
				parts.removeRow(parts_table.getSelectedRow());
		}

		/**
		 * The new WSDL message with the name and parts shown, or null without a name.
		 */
		CMessage message() {
			// An empty name gives null, and the operation is then left without this message.
			if (name.getText().length() == 0)
				return null;
			CWSDLData wsdl_data = the_root.getWSDLData();
			CMessage[] own = wsdl_data.getMyOwnMessages();
			CMessage message = null;
			// Linear search for the first own message with exactly this name; it stops at the
			// first match.
			for (int i = 0; i < own.length && message == null; i++)
				if (own[i].getName().equals(name.getText()))
					message = own[i];
			if (message == null) {
				message = new CMessage(true, name.getText());
				// A message not found is created and inserted at once, so it exists in the WSDL
				// data before its parts are set.
				wsdl_data.insertMessage(message);
			}
			// The prefix is set on reused messages as well as new ones.
			message.setNSPrefix(the_root.getWsdlNsReference());
			// The parts are rebuilt from the table each time and replace the message's earlier
			// sons; a reused message with 3 parts and a table of 2 rows ends up with those 2.
			CPart[] new_parts = new CPart[parts.getRowCount()];
			for (int i = 0; i < new_parts.length; i++) {
				new_parts[i] = new CPart();
				new_parts[i].setName((String) parts.getValueAt(i, 0));
				new_parts[i].setType((String) parts.getValueAt(i, 1));
			}
			message.setSons(new_parts);
			return message;
		}
	}

	/**
	 * Overrides getColumnCount because MyTableModel reports 0 columns for its empty starting
	 * array, and the table needs both headers while still empty.
	 */
	private static class CPartsTableModel extends MyTableModel {
		private String[] titles = { "Part name", "Type" };

		public CPartsTableModel() {
			super(new Object[0][2]);
		}

		public int getColumnCount() {
			return titles.length;
		}

		public String getColumnName(int col) {
			return titles[col];
		}

		public Class getColumnClass(int col) {
			return String.class;
		}
	}
}
