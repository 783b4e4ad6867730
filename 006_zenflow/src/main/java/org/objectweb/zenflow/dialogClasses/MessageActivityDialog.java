package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.COperation;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CPortType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;

/**
 * What ReceiveDialog, ReplyDialog and InvokeDialog share, in the manner of OnMessageDialog: the
 * standard attributes, the partner link, port type and operation offered from the process's
 * partner links and WSDL data (each choice fills the next list), and the correlations, shown by
 * name and kept on the node as indices into the correlation sets the activity sees (those of the
 * nearest enclosing scope that declares some, else the process's). A stored value the lists do
 * not hold stays shown with the NOWSDLELEMENT prefix and is not written back. The node changes
 * only on OK.
 */
abstract class MessageActivityDialog extends JDialog implements ActionListener {

	protected JPanel contentpane;
	protected AbsoluteLayout layout = new AbsoluteLayout();
	protected JButton okay = new JButton("OK");
	protected JButton cancel = new JButton("Cancel");
	protected JTextField name = new JTextField("");
	protected JTextField joincondition = new JTextField("");
	protected JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?", false);
	protected JComboBox partnerLink = new JComboBox(new MyMutableComboBoxModel());
	protected JComboBox porttype = new JComboBox(new MyMutableComboBoxModel());
	protected JComboBox operation = new JComboBox(new MyMutableComboBoxModel());
	protected JComboBox pattern = new JComboBox(new String[] { "", "in", "out", "out-in" });
	private JButton add_correlation = new JButton("Add this --->");
	private JButton remove_correlation = new JButton("Remove selected");
	private JComboBox correlation_name;
	private JCheckBox initiation_options = new JCheckBox("Initiate ?", false);
	private CCorrelationTableModel mimodel;
	private JTable correlations_table;

	protected CGraphObject mynode;
	protected CMainObject my_root;
	protected CWSDLData wsdl_data;
	private ObjectList l_partnerLinks;
	private ObjectList l_variables = new ObjectList();
	private ObjectList l_correlationSets;
	private CPartnerLinkType actual_service;
	private CPortType actual_porttype;
	private boolean withPattern;
	private String prefix;

	/**
	 * @param withPattern whether the correlations carry a pattern (those of invoke)
	 */
	protected MessageActivityDialog(Frame parent, CGraphObject node, CGraphObject root, String prefix,
			boolean withPattern) {
		super(parent, true);
		setName(prefix);
		this.prefix = prefix;
		this.mynode = node;
		// root must be a CMainObject, or this cast throws.
		this.my_root = (CMainObject) root;
		this.withPattern = withPattern;
		this.wsdl_data = my_root.getWSDLData();
		this.l_partnerLinks = my_root.getBPELData().getPartnerLinkList();
		// This fills l_variables with the variables visible from the node; fillVariables offers
		// only these.
		my_root.getVisibleVariables(my_root, mynode, l_variables, true);
		// The process's sets are the default when no enclosing scope declares any.
		l_correlationSets = my_root.getBPELData().getCorrelationSets();
		CGraphObject current = mynode;
		CScope scope;
		// The walk goes up through the enclosing scopes, and the first scope with at least one set
		// wins. A scope with an empty or null list is passed over. For example, a receive in scope
		// B inside scope A, where only A declares sets, gets A's sets.
		while ((scope = (CScope) my_root.findParentOfType(my_root, current, CScope.class)) != null) {
			if (scope.getCorrelationSets() != null && scope.getCorrelationSets().getNumberObjects() > 0) {
				l_correlationSets = scope.getCorrelationSets();
				break;
			}
			current = scope;
		}
		// This makes processWindowEvent receive WINDOW_CLOSING, which it maps to Cancel.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}

	/** The stored partner link, port type, operation and correlations of the node. */
	protected abstract String getNodePartnerLink();

	protected abstract String getNodePortType();

	protected abstract String getNodeOperation();

	protected abstract Object[][] getNodeCorrelations();

	protected abstract void setNodePartnerLink(String value);

	protected abstract void setNodePortType(String value);

	protected abstract void setNodeOperation(String value);

	protected abstract void setNodeCorrelations(Object[][] value);

	/** Lays out and loads the fields of the activity itself, in the area from y 120 to 190. */
	protected abstract void initActivity() throws Exception;

	/** Refills the lists that depend on the chosen operation (null when there is none). */
	protected abstract void operationChanged(COperation chosen);

	/** Shows the stored values of the lists that depend on the operation. */
	protected abstract void selectActivityValues();

	/** Writes the fields of the activity itself to the node. */
	protected abstract void writeActivity();

	/**
	 * Builds the dialog; the subclass constructor calls it once its own fields exist.
	 */
	protected void init(String title) {
		try {
			jbInit(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit(String title) throws Exception {
		contentpane = (JPanel) getContentPane();
		contentpane.setLayout(layout);
		setSize(new Dimension(650, 470));
		setResizable(false);
		setTitle(title);

		place(new JLabel("Name: "), 10, 15, 110, 24);
		place(name, 120, 15, 180, 24);
		place(new JLabel("Join condition: "), 320, 15, 120, 24);
		place(joincondition, 440, 15, 180, 24);
		place(suppressjoinfailure, 10, 45, 200, 24);
		place(new JLabel("Partner Link: "), 10, 80, 110, 24);
		place(partnerLink, 120, 80, 180, 26);
		place(new JLabel("Port type: "), 320, 80, 120, 24);
		place(porttype, 440, 80, 180, 26);
		place(new JLabel("Operation: "), 10, 115, 110, 24);
		place(operation, 120, 115, 180, 26);
		// The subclass fields sit between the operation row and the correlations. Their values are
		// selected later, by selectActivityValues, after the cascade has filled the lists.
		initActivity();

		// Column 0 of a correlation set row is its name; the table and combo show names, and
		// toIndices turns them back into indices.
		Object[][] sets = l_correlationSets.getListObjects();
		String[] setNames = new String[l_correlationSets.getNumberObjects()];
		for (int i = 0; i < setNames.length; i++)
			setNames[i] = (String) sets[i][0];
		correlation_name = new JComboBox(setNames);
		// toNames reads l_correlationSets, which the constructor has already resolved to the sets
		// this activity sees.
		mimodel = new CCorrelationTableModel(toNames(getNodeCorrelations()), withPattern);
		correlations_table = new JTable(mimodel);
		JScrollPane correlationTableScrollPane = new JScrollPane(correlations_table);
		place(new JLabel("Correlations defined: "), 10, 195, 200, 24);
		place(correlationTableScrollPane, 70, 220, 500, 110);
		place(remove_correlation, 10, 340, 180, 25);
		place(add_correlation, 10, 370, 180, 25);
		place(new JLabel("Select a correlation:"), 210, 340, 150, 25);
		place(correlation_name, 210, 370, 150, 25);
		place(initiation_options, 370, 370, 100, 25);
		// The pattern combo is shown only for invoke, although it is always named and its
		// selection is read only when withPattern is true.
		if (withPattern)
			place(pattern, 480, 370, 100, 25);
		place(okay, 130, 405, 160, 25);
		place(cancel, 300, 405, 160, 25);

		okay.addActionListener(this);
		cancel.addActionListener(this);
		add_correlation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add_correlation_actionPerformed();
			}
		});
		remove_correlation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (correlations_table.getSelectedRow() >= 0)
					mimodel.removeRow(correlations_table.getSelectedRow());
			}
		});

		name.setText(mynode.getName());
		joincondition.setText(mynode.getJoinCondition());
		suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());

		// The partner link fills the port types, the port type the operations, and the operation
		// the variables, so each stored value is selected after the one before it. The listeners
		// come last, so only the user's choices run the cascade again.
		partnerLink.addItem(CDefineGraphics.NOTDEFINED);
		Object[][] links = l_partnerLinks.getListObjects();
		for (int i = 0; i < l_partnerLinks.getNumberObjects(); i++)
			partnerLink.addItem(links[i][0]);
		selectStored(partnerLink, getNodePartnerLink());
		partnerLink_changed();
		selectStored(porttype, getNodePortType());
		porttype_changed();
		selectStored(operation, getNodeOperation());
		operation_changed();
		selectActivityValues();
		partnerLink.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED is handled; the DESELECTED event of the old item is ignored, so
				// each change runs the cascade once.
				if (e.getStateChange() == ItemEvent.SELECTED)
					partnerLink_changed();
			}
		});
		porttype.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					porttype_changed();
			}
		});
		operation.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					operation_changed();
			}
		});

		setComponentName(okay, "okay");
		setComponentName(cancel, "cancel");
		setComponentName(name, "name");
		setComponentName(joincondition, "joincondition");
		setComponentName(suppressjoinfailure, "suppressjoinfailure");
		setComponentName(partnerLink, "partnerLink");
		setComponentName(porttype, "porttype");
		setComponentName(operation, "operation");
		setComponentName(pattern, "pattern");
		setComponentName(add_correlation, "add_correlation");
		setComponentName(remove_correlation, "remove_correlation");
		setComponentName(correlation_name, "correlation_name");
		setComponentName(initiation_options, "initiation_options");
		setComponentName(correlations_table, "correlations_table");
	}

	protected void place(Component c, int x, int y, int width, int height) {
		layout.setConstraints(c, new AbsoluteLayoutConstraints(x, y, width, height));
		contentpane.add(c);
	}

	protected void setComponentName(Component c, String field) {
		c.setName(prefix + "_" + field);
	}

	/**
	 * Selects the stored value; one the list does not hold is added with the NOWSDLELEMENT prefix.
	 */
	protected static void selectStored(JComboBox combo, String stored) {
		// A null or NOTDEFINED value selects NOTDEFINED, which every list offers first or alone.
		if (stored == null || stored.compareTo(CDefineGraphics.NOTDEFINED) == 0) {
			combo.setSelectedItem(CDefineGraphics.NOTDEFINED);
			return;
		}
		// On a non-editable combo, an item that is not in the list leaves the selection unchanged,
		// which the next check detects. For a missing "tns:OrderPT", the list gains NOWSDLELEMENT
		// + "tns:OrderPT" and shows it.
		combo.setSelectedItem(stored);
		if (combo.getSelectedItem() == null || combo.getSelectedItem().toString().compareTo(stored) != 0) {
			combo.addItem(CDefineGraphics.NOWSDLELEMENT + stored);
			combo.setSelectedItem(CDefineGraphics.NOWSDLELEMENT + stored);
		}
	}

	/**
	 * The chosen value, or null when it is marked as a missing WSDL element and must not be written.
	 */
	protected static String chosen(JComboBox combo) {
		Object item = combo.getSelectedItem();
		// NOTDEFINED is returned like any other value, so it does get written.
		if (item == null || item.toString().startsWith(CDefineGraphics.NOWSDLELEMENT))
			return null;
		return item.toString();
	}

	/**
	 * Offers the visible variables whose message type is the given message, after NOTDEFINED.
	 */
	protected void fillVariables(JComboBox combo, CMessage message) {
		combo.removeAllItems();
		combo.addItem(CDefineGraphics.NOTDEFINED);
		if (message == null)
			return;
		// The message type is "reference:name"; reference "tns" and name "OrderMsg" give
		// "tns:OrderMsg". It must equal column 1 exactly.
		String message_type = message.getReferenceString() + ":" + message.getName();
		Object[][] list_variables = l_variables.getListObjects();
		for (int i = 0; list_variables != null && i < list_variables.length; i++)
			// Column 1 of the variable list holds the message type; column 0 the name.
			if (message_type.equals(list_variables[i][1]))
				combo.addItem(list_variables[i][0]);
	}

	/**
	 * Fills the port types from the roles of the partnerLinkType named in column 3 of the chosen
	 * partner link, as "reference:name".
	 */
	private void partnerLink_changed() {
		porttype.removeAllItems();
		// The service is reset first, so porttype_changed never uses the service of the previous
		// partner link.
		actual_service = null;
		int pL_position = -1;
		if (partnerLink.getSelectedItem() != null)
			pL_position = l_partnerLinks.findByName(partnerLink.getSelectedItem().toString());
		if (pL_position >= 0)
			actual_service = wsdl_data.findPartnerLinkTypeByName((String) l_partnerLinks.getValueAt(pL_position, 3));
		if (actual_service != null) {
			CWSDLObject[] roles = actual_service.getSons();
			// The son arrays may end in null entries, so each loop stops at the first null.
			for (int i = 0; i < roles.length && roles[i] != null; i++) {
				CWSDLObject[] auxpt = roles[i].getSons();
				for (int j = 0; j < auxpt.length && auxpt[j] != null; j++)
					if (wsdl_data.findPortTypeByNameAndReference(auxpt[j].getName(), auxpt[j].getReferenceString()) != null)
						porttype.addItem(auxpt[j].getReferenceString() + ":" + auxpt[j].getName());
			}
		}
		// The list is never left empty, so chosen(porttype) returns NOTDEFINED rather than null
		// when nothing matches.
		if (porttype.getItemCount() == 0)
			porttype.addItem(CDefineGraphics.NOTDEFINED);
	}

	private void porttype_changed() {
		operation.removeAllItems();
		actual_porttype = null;
		String port_type_text = chosen(porttype);
		if (actual_service != null && port_type_text != null) {
			// "tns:OrderPT" is looked up by its name, "OrderPT".
			actual_porttype = actual_service.findPortTypeByName(port_type_text.substring(port_type_text.indexOf(':') + 1));
		}
		if (actual_porttype != null) {
			CWSDLObject[] operations = actual_porttype.getSons();
			for (int j = 0; j < operations.length && operations[j] != null; j++)
				operation.addItem(operations[j].getName());
		}
		// As with port types, NOTDEFINED stands in when no operation is found.
		if (operation.getItemCount() == 0)
			operation.addItem(CDefineGraphics.NOTDEFINED);
	}

	private void operation_changed() {
		COperation op = null;
		if (actual_porttype != null && chosen(operation) != null)
			op = actual_porttype.findSonByName(chosen(operation));
		// The subclass is told even when op is null, so its lists are cleared to NOTDEFINED.
		operationChanged(op);
	}

	/**
	 * Closing the window acts as Cancel and leaves the node unchanged.
	 */
	protected void processWindowEvent(WindowEvent e) {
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
			// Each of these is written only when it is not a missing WSDL element, so a stored
			// value that is not offered survives OK.
			if (chosen(partnerLink) != null)
				setNodePartnerLink(chosen(partnerLink));
			if (chosen(porttype) != null)
				setNodePortType(chosen(porttype));
			if (chosen(operation) != null)
				setNodeOperation(chosen(operation));
			writeActivity();
			// The correlations are always replaced, with null when the table is empty.
			setNodeCorrelations(toIndices());
			cancel();
		} else if (e.getSource() == cancel)
			cancel();
	}

	/**
	 * The node's rows {Integer set index, Boolean initiate[, pattern]} as table rows with the set
	 * names.
	 */
	private Object[][] toNames(Object[][] known) {
		int columns = withPattern ? 3 : 2;
		if (known == null)
			return new Object[0][columns];
		Object[][] rows = new Object[known.length][columns];
		for (int i = 0; i < known.length; i++) {
			// Column 0 of a node row is an Integer index into the sets this activity sees, and it
			// is shown by that set's name.
			rows[i][0] = l_correlationSets.getValueAt(((Integer) known[i][0]).intValue(), 0);
			rows[i][1] = known[i][1];
			if (withPattern)
				rows[i][2] = known[i].length > 2 && known[i][2] != null ? known[i][2] : "";
		}
		return rows;
	}

	/**
	 * The table rows back as the node's rows; an empty table gives null, as in OnMessageDialog.
	 */
	private Object[][] toIndices() {
		if (mimodel.getRowCount() == 0)
			return null;
		Object[][] rows = new Object[mimodel.getRowCount()][];
		for (int i = 0; i < rows.length; i++) {
			// The index is looked up again by name, so it follows the current order of
			// l_correlationSets.
			Integer index = new Integer(l_correlationSets.findByName((String) mimodel.getValueAt(i, 0)));
			if (withPattern) {
				String p = (String) mimodel.getValueAt(i, 2);
				// An empty pattern is stored as null.
				rows[i] = new Object[] { index, mimodel.getValueAt(i, 1), p.length() > 0 ? p : null };
			} else
				rows[i] = new Object[] { index, mimodel.getValueAt(i, 1) };
		}
		return rows;
	}

	private void add_correlation_actionPerformed() {
		// With no correlation sets the index is -1 and nothing is added.
		if (correlation_name.getSelectedIndex() < 0)
			return;
		// Initiate is a Boolean, so the table shows it as a check box, matching the column's type.
		Boolean initiate = new Boolean(initiation_options.isSelected());
		if (withPattern)
			mimodel.addRow(new Object[] { correlation_name.getSelectedItem(), initiate, pattern.getSelectedItem() });
		else
			mimodel.addRow(new Object[] { correlation_name.getSelectedItem(), initiate });
	}

	/**
	 * Correlation name, Initiate (a check box) and, for invoke, the pattern.
	 */
	private static class CCorrelationTableModel extends MyTableModel {
		/**
		 * titles and types always have the same length, one entry per column.
		 */
		private String[] titles;
		private Class[] types;

		public CCorrelationTableModel(Object[][] data, boolean withPattern) {
			super(data);
			if (withPattern) {
				titles = new String[] { "Correlation name", "Initiate", "Pattern" };
				types = new Class[] { String.class, Boolean.class, String.class };
			} else {
				titles = new String[] { "Correlation name", "Initiate" };
				types = new Class[] { String.class, Boolean.class };
			}
		}

		public int getColumnCount() {
			return titles.length;
		}

		public String getColumnName(int col) {
			return titles[col];
		}

		public Class getColumnClass(int column) {
			return types[column];
		}
	}
}
