/*
 * Edits correlation set declarations in a table whose rows are [name, properties] strings. The
 * constructor copies each pair from the ObjectList into the table model, and Add and Remove change
 * only that model. OK hands the whole table back to the list through actualizeList. Cancel and
 * closing the window only dispose the dialog, so the list keeps its old contents.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * Modal editor for a list of correlation set declarations (a scope's), rows [name, properties],
 * the properties separated by spaces. The list changes only on OK; a set needs a name not taken
 * yet.
 */
public class CorrelationSetsDialog extends JDialog implements ActionListener {

	private JPanel contentpane;
	/**
	 * Kept as a field so place() can set constraints on it after jbInit has installed it.
	 */
	private AbsoluteLayout layout = new AbsoluteLayout();
	private JButton okay = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JButton add_set = new JButton("Add correlation set");
	private JButton remove_set = new JButton("Remove selected");
	private JTextField set_name = new JTextField("");
	private JTextField properties = new JTextField("");
	/**
	 * Working copy of the rows; the ObjectList sees it only when OK is pressed.
	 */
	private CCorrelationSetsTableModel mimodel;
	private JTable sets_table;

	private ObjectList the_sets;

	/**
	 * @param correlationSets the declarations edited, replaced on OK
	 */
	public CorrelationSetsDialog(Dialog owner, ObjectList correlationSets) {
		super(owner, true);
		setName("CorrelationSetsDialog");
		the_sets = correlationSets;
		// Two columns per set. Null values become "" and others their toString(), so the model
		// starts with Strings only, which the OK branch later casts.
		Object[][] rows = new Object[correlationSets.getNumberObjects()][2];
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < 2; j++)
				rows[i][j] = correlationSets.getValueAt(i, j) == null ? "" : correlationSets.getValueAt(i, j).toString();
		mimodel = new CCorrelationSetsTableModel(rows);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		contentpane = (JPanel) getContentPane();
		contentpane.setLayout(layout);
		setSize(new Dimension(520, 360));
		setResizable(false);
		setTitle("Correlation sets definition");
		sets_table = new JTable(mimodel);
		place(new JScrollPane(sets_table), 10, 10, 490, 160);
		place(new JLabel("Name:"), 10, 180, 100, 24);
		place(set_name, 110, 180, 390, 24);
		place(new JLabel("Properties:"), 10, 215, 100, 24);
		place(properties, 110, 215, 390, 24);
		place(add_set, 90, 250, 160, 25);
		place(remove_set, 260, 250, 160, 25);
		place(okay, 90, 295, 160, 25);
		place(cancel, 260, 295, 160, 25);
		okay.addActionListener(this);
		cancel.addActionListener(this);
		add_set.addActionListener(this);
		remove_set.addActionListener(this);

		okay.setName("CorrelationSetsDialog_okay");
		cancel.setName("CorrelationSetsDialog_cancel");
		add_set.setName("CorrelationSetsDialog_add_set");
		remove_set.setName("CorrelationSetsDialog_remove_set");
		set_name.setName("CorrelationSetsDialog_set_name");
		properties.setName("CorrelationSetsDialog_properties");
		sets_table.setName("CorrelationSetsDialog_sets_table");
	}

	/**
	 * Sets the constraints before adding the component. It relies on contentpane, so it must run
	 * only after jbInit has set that field.
	 */
	private void place(Component c, int x, int y, int width, int height) {
		layout.setConstraints(c, new AbsoluteLayoutConstraints(x, y, width, height));
		contentpane.add(c);
	}

	/**
	 * Centres the dialog on the screen and shows it; the call returns when it is closed.
	 */
	public void display() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The integer casts apply before the division. For a 1920x1080 screen and this 520x360
		// dialog, the location is x 960 - 260 = 700 and y 540 - 180 = 360.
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
			// The table is read back row by row in its displayed order, both columns cast to
			// String.
			String[][] rows = new String[mimodel.getRowCount()][2];
			for (int i = 0; i < rows.length; i++) {
				rows[i][0] = (String) mimodel.getValueAt(i, 0);
				rows[i][1] = (String) mimodel.getValueAt(i, 1);
			}
			// The whole table goes to the list in one call, replacing the list's contents on OK.
			the_sets.actualizeList(rows);
			dispose();
		} else if (e.getSource() == cancel) {
			dispose();
		} else if (e.getSource() == add_set) {
			add_set_actionPerformed();
		} else if (e.getSource() == remove_set) {
			// getSelectedRow() is -1 when nothing is selected, so Remove then does nothing; with
			// several rows selected, only the first one is removed.
			if (sets_table.getSelectedRow() >= 0)
				mimodel.removeRow(sets_table.getSelectedRow());
		}
	}

	private void add_set_actionPerformed() {
		String the_name = set_name.getText();
		// Only a truly empty name is rejected; the text is not trimmed, so a name of spaces
		// passes.
		if (the_name.length() == 0) {
			JOptionPane.showMessageDialog(this, "A name has to be provided.", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// A non-negative result means column 0 already holds this name. The check runs against the
		// model, so sets added earlier in this session also count.
		if (mimodel.findInColumn(0, the_name) >= 0) {
			JOptionPane.showMessageDialog(this, "A correlation set named " + the_name
					+ " is already defined.\nPlease, choose another name.", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Properties are stored exactly as typed. Only the name field is cleared, so the same
		// properties can be reused for the next set.
		mimodel.addRow(new String[] { the_name, properties.getText() });
		set_name.setText("");
	}

	/**
	 * Both columns report String, which matches the strings the constructor and add_set put in.
	 */
	private static class CCorrelationSetsTableModel extends MyTableModel {
		private String[] titles = { "Name", "Properties" };

		public CCorrelationSetsTableModel(Object[][] data) {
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
