/*
 * Edits a list of variable declarations in a modal window. The ObjectList rows are copied as
 * strings into a CVariablesTableModel, the message-type combo is filled from the WSDL messages,
 * and both are ready before jbInit places them. Add builds a row from the input fields after
 * checking the name, and Remove drops the selected row. On OK the rows are turned back into
 * strings with empty cells as null and passed to the list's actualizeList; Cancel and closing the
 * window leave the list unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.CWSDLData;

/**
 * Modal editor for a list of variable declarations (a scope's), rows [name, message type, type,
 * element]. The message types are offered from the WSDL messages as "reference:name". The list
 * changes only on OK; a variable needs a name not taken yet.
 */
public class VariablesDefinitionDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	private AbsoluteLayout layout = new AbsoluteLayout();
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JButton add_variable = new JButton("Add variable");
	private JButton remove_variable = new JButton("Remove selected");
	private JTextField variable_name = new JTextField("");
	/**
	 * Built in the constructor instead of here because its items come from the WSDL data passed to
	 * it.
	 */
	private JComboBox messageType;
	private JTextField type = new JTextField("");
	private JTextField element = new JTextField("");
	private CVariablesTableModel mimodel;
	private JTable variables_table;

	/**
	 * Changed only by the actualizeList call on OK.
	 */
	private ObjectList the_variables;

	/**
	 * @param variables the declarations edited, replaced on OK
	 * @param wsdl_data the WSDL data whose messages are offered as message types
	 */
	public VariablesDefinitionDialog(Dialog owner, ObjectList variables, CWSDLData wsdl_data) {
		super(owner, true);
		setName("VariablesDefinitionDialog");
		the_variables = variables;
		// Every row is shown as four strings, a missing cell as "".
		Object[][] rows = new Object[variables.getNumberObjects()][4];
		// Cells are read by index 0 to 3 and turned into their toString text, so every cell holds
		// a String and the String casts on OK hold.
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < 4; j++)
				rows[i][j] = variables.getValueAt(i, j) == null ? "" : variables.getValueAt(i, j).toString();
		mimodel = new CVariablesTableModel(rows);
		messageType = new JComboBox();
		// The empty first item lets a variable have no message type; on OK that "" becomes null.
		messageType.addItem("");
		CMessage[] messages = wsdl_data.getMessages();
		// Stops at the end of the array or at its first null entry. A message with reference "ns"
		// and name "M" is offered as "ns:M", one with an empty reference just as "M".
		for (int i = 0; messages != null && i < messages.length && messages[i] != null; i++)
			messageType.addItem(messages[i].getReferenceString().length() > 0
					? messages[i].getReferenceString() + ":" + messages[i].getName() : messages[i].getName());
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		contentpane = (JPanel) getContentPane();
		contentpane.setLayout(layout);
		setSize(new Dimension(600, 400));
		setResizable(false);
		setTitle("Variables definition");
		// The table is created here, after the constructor has built the model it shows.
		variables_table = new JTable(mimodel);
		place(new JScrollPane(variables_table), 10, 10, 570, 180);
		place(new JLabel("Name:"), 10, 200, 120, 24);
		place(variable_name, 130, 200, 160, 24);
		place(new JLabel("Message type:"), 300, 200, 110, 24);
		place(messageType, 410, 200, 170, 24);
		place(new JLabel("Type:"), 10, 235, 120, 24);
		place(type, 130, 235, 160, 24);
		place(new JLabel("Element:"), 300, 235, 110, 24);
		place(element, 410, 235, 170, 24);
		place(add_variable, 130, 275, 160, 25);
		place(remove_variable, 300, 275, 160, 25);
		place(okay, 130, 325, 160, 25);
		place(cancel, 300, 325, 160, 25);
		okay.addActionListener(this);
		cancel.addActionListener(this);
		add_variable.addActionListener(this);
		remove_variable.addActionListener(this);

		okay.setName("VariablesDefinitionDialog_okay");
		cancel.setName("VariablesDefinitionDialog_cancel");
		add_variable.setName("VariablesDefinitionDialog_add_variable");
		remove_variable.setName("VariablesDefinitionDialog_remove_variable");
		variable_name.setName("VariablesDefinitionDialog_variable_name");
		messageType.setName("VariablesDefinitionDialog_messageType");
		type.setName("VariablesDefinitionDialog_type");
		element.setName("VariablesDefinitionDialog_element");
		variables_table.setName("VariablesDefinitionDialog_variables_table");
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
		setLocation((int) screen.getWidth() / 2 - getWidth() / 2, (int) screen.getHeight() / 2 - getHeight() / 2);
		setVisible(true);
	}

	/**
	 * Closing the window acts like Cancel and leaves the list unchanged.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			dispose();
		super.processWindowEvent(e);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			// Every cell is a String, since both loading and adding store strings.
			String[][] rows = new String[mimodel.getRowCount()][4];
			for (int i = 0; i < rows.length; i++)
				for (int j = 0; j < 4; j++) {
					String value = (String) mimodel.getValueAt(i, j);
					// An empty cell is an attribute the variable does not have.
					rows[i][j] = value.length() > 0 ? value : null;
				}
			// The whole list is replaced in one call, so removals and additions take effect
			// together.
			the_variables.actualizeList(rows);
			dispose();
		} else if (e.getSource() == cancel) {
			dispose();
		} else if (e.getSource() == add_variable) {
			add_variable_actionPerformed();
		} else if (e.getSource() == remove_variable) {
			// With no row selected the index is -1 and nothing is removed.
			if (variables_table.getSelectedRow() >= 0)
				mimodel.removeRow(variables_table.getSelectedRow());
		}
	}

	private void add_variable_actionPerformed() {
		String the_name = variable_name.getText();
		if (the_name.length() == 0) {
			JOptionPane.showMessageDialog(this, "A name has to be provided.", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The check is an exact, case-sensitive match against column 0, over loaded rows and added
		// rows alike.
		if (mimodel.findInColumn(0, the_name) >= 0) {
			JOptionPane.showMessageDialog(this, "A variable named " + the_name
					+ " is already defined.\nPlease, choose another name.", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The message type is the combo's text as offered, "" when the empty item is chosen.
		mimodel.addRow(new String[] { the_name, (String) messageType.getSelectedItem(), type.getText(), element.getText() });
		// Only the name is cleared; type, element and message type stay for the next entry.
		variable_name.setText("");
	}

	/**
	 * Four string columns whose titles follow the order used by the constructor and by OK.
	 */
	private static class CVariablesTableModel extends MyTableModel {
		private String[] titles = { "Name", "Message type", "Type", "Element" };

		public CVariablesTableModel(Object[][] data) {
			super(data);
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
