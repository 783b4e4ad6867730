package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.GridPanelFactory;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;

public class PartnerLinksDialog
	extends JDialog
	implements ActionListener {
	private JPanel contentPane;

	private JButton okay = new JButton("OK"),
		cancel = new JButton("Cancel"),
		add_partnerLink = new JButton("Add partner link"),
		remove_partnerLink = new JButton("Remove selected");

	private JLabel st_partnerLink_name = new JLabel("Name:"),
		st_myRole = new JLabel("My role:"),
		st_partnerRole = new JLabel("Partner role:"),
		st_partnerLinkType = new JLabel("Partner link type:");

	private JTextField partnerLink_name = new JTextField("");

	private JComboBox
		myRole,
		partnerRole,
		partnerLinkType;

	CPartnerLinkTableModel mimodel; //La tabla de partnerLinks

	private JTable partnerLinks_table;

	private AbsoluteLayout posLayout = new AbsoluteLayout();

	private ObjectList the_partnerLinks;
	private CWSDLData the_wsdl_data;

 /**
  * Creates a new visual DIalog for the CPartnerLinks values.
  * @param parent The parent frame.
  * @param partnerLinks The ObjectList with values of partnerLinks of the process (the initially ones).
  * @param object Not used by this dialog.
  * @param the_wsdl_data The WSDLDefinition values related to the process.
  */
	public PartnerLinksDialog(	Frame parent, 
								ObjectList partnerLinks, 
								CGraphObject object,
								CWSDLData the_wsdl_data) {

		super(parent, true);
		this.setName("PartnerLinksDialog");

		this.the_wsdl_data = the_wsdl_data;

		CPartnerLinkType[] partnerLinkTypes = this.the_wsdl_data.getPartnerLinkTypes();

		// Enable window events so that closing the dialog is handled
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		this.the_partnerLinks = partnerLinks;

		// Actualize the list of partnerLinks
		Object[][] tmpArray = partnerLinks.getListObjects();

		// A null list is handed to the model unchanged; otherwise every row must have at least
		// four non-null cells, since each is converted to text for the four table columns.
		if (tmpArray != null) {
			String[][] newTmpArray = new String[tmpArray.length][4];
			for (int i = 0; i < tmpArray.length; i++) {
				newTmpArray[i][0] = tmpArray[i][0].toString();
				newTmpArray[i][1] = tmpArray[i][1].toString();
				newTmpArray[i][2] = tmpArray[i][2].toString();
				newTmpArray[i][3] = tmpArray[i][3].toString();
			}

			this.mimodel = new CPartnerLinkTableModel(this,newTmpArray);
		}
		else
			this.mimodel = new CPartnerLinkTableModel(this,
				partnerLinks.getListObjects());

		// Set the list of PartnerLinkTypes defined
		String[] tmpPartnerLinkTypes;
		if (partnerLinkTypes != null) {
			tmpPartnerLinkTypes = new String[ partnerLinkTypes.length + 1];
			tmpPartnerLinkTypes[0] = "Pick one";

			// Slot 0 holds "Pick one", so type i goes to slot i + 1; the first null entry stops
			// the copy and leaves the remaining slots null in the combo.
			for (int i = 0; i < partnerLinkTypes.length; i++) {
				if (partnerLinkTypes[i] != null) {
					// A type with a reference prefix is shown as "prefix:name", for example
					// "ns:OrderLT"; the same text is later used to look the type up by name.
					if (partnerLinkTypes[i].getReferenceString().length() > 0)
						tmpPartnerLinkTypes[i + 1] =
							partnerLinkTypes[i].getReferenceString() +
							":" +
							partnerLinkTypes[i].getName();
					else
						tmpPartnerLinkTypes[i + 1] = partnerLinkTypes[i].getName();
				}
				else
					break;
			}
		}
		else {
			// With no types defined, the combo holds only "None" at index 0, so adding a partner
			// link always ends in the "has to be selected" warning.
			tmpPartnerLinkTypes = new String[1];
			tmpPartnerLinkTypes[0] =  "None";
		}

		this.partnerLinkType = new JComboBox(tmpPartnerLinkTypes);

		// Initialization
		this.partnerRole =
			new JComboBox(new String[] { "None" });
		this.myRole =
			new JComboBox(new String[] { "None" });

		// Any failure while building the components is only printed, and the constructor still
		// returns a dialog.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Component initialization.
	 * The components are arranged in grid panels built by a GridPanelFactory.
	 */
	private void jbInit() throws Exception {

		GridPanelFactory panelFactory = new GridPanelFactory();

		contentPane = (JPanel) this.getContentPane();

		this.setResizable(true);

		this.setTitle("Partner links definition");

		//Set the JTable for partnerLinks and put it into a JScrollPane
		this.partnerLinks_table = new JTable(this.mimodel);

		JScrollPane scrollpane_partnerLinks = new JScrollPane(partnerLinks_table);
		scrollpane_partnerLinks.setPreferredSize(new Dimension(700, 200));
		scrollpane_partnerLinks.setMinimumSize(new Dimension(700, 200));

		// Buttons panel for add_partnerLink and remove_partnerLink

		// Set an empty label that will be invisible, used to improve the layout
		JLabel emptyLabel = new JLabel(" ");
		emptyLabel.setPreferredSize(new Dimension(200, 25));
		emptyLabel.setMinimumSize(new Dimension(200, 25));

		JPanel panel_buttons = panelFactory.newConstrainedGridPanel(new Component[] {emptyLabel,
				this.add_partnerLink, this.remove_partnerLink, this.okay, this.cancel}, 5, 25, 5);

		JPanel panel_values = //Panel with the fields for adding a new partnerLink
			panelFactory.newConstrainedGridPanel(new Component[] {
				this.st_partnerLink_name,
				this.st_partnerLinkType,
				this.partnerLink_name,
				this.partnerLinkType,
				this.st_myRole,
				this.st_partnerRole,
				this.myRole,
				this.partnerRole},
				2, 5, 5);
		panel_values.setMaximumSize(new Dimension(2000, 100));

		// Define this dialog
		this.partnerLinkType.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				partnerLinkType_changed(e);
			}
		});

		this.add_partnerLink.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add_partnerLink_actionPerformed(e);
			}
		});

		this.remove_partnerLink.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				remove_partnerLink_actionPerformed(e);
			}
		});

		this.okay.addActionListener(this);
		this.cancel.addActionListener(this);

		JPanel GUI = panelFactory.newConstrainedGridPanel(new Component[] {
			scrollpane_partnerLinks,
			panel_values,
			panel_buttons},
			1, 5, 5);

		contentPane.add(GUI);

		this.pack();

		// Set the dialog's components names

		this.okay.setName("PartnerLinksDialog_okay");
		this.cancel.setName("PartnerLinksDialog_cancel");

		this.add_partnerLink.setName("PartnerLinksDialog_add_partnerLink");
		this.remove_partnerLink.setName("PartnerLinksDialog_remove_partnerLink");

		this.partnerLink_name.setName("PartnerLinksDialog_partnerLink_name");

		this.myRole.setName("PartnerLinksDialog_myRole");
		this.partnerRole.setName("PartnerLinksDialog_partnerRole");
		this.partnerLinkType.setName("PartnerLinksDialog_partnerLinkType");

		this.partnerLinks_table.setName("PartnerLinksDialog_partnerLinks_table");
	}

	/** Realizes the display of the dialog.
	 * It centers the dialog on the screen and makes itself visible as a modal dialog.
	 */
	public void display() {
		setModal(true);

		// Center it
		Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers on the screen using the size fixed by pack(); for example, a 1024x768 screen and
		// a 700x400 dialog give the location (162, 184).
		this.setLocation((int) frameSize.getWidth() / 2 - this.getWidth() / 2,
			(int) frameSize.getHeight() / 2 - this.getHeight() / 2);

		setVisible(true);
	}

	/** Overrides processWindowEvent to dispose of the dialog when it is closed.
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Closing the window is handled like Cancel, so the list is left unchanged.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		super.processWindowEvent(e);
	}

	/** Method to cancel the dialog, that is, to dispose the dialog without doing anything.
	 */
	void cancel() {
		dispose();
	}

	/** Process dialog's events (OK or Cancel).
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okay) {
			//store the values in the ObjectList - actualize list
			if (partnerLinks_table.getRowCount() > 0) {
				String[][] arrayTable = new String[partnerLinks_table.getRowCount()]
					[partnerLinks_table.getColumnCount()];
				for (int i = 0; i < partnerLinks_table.getRowCount(); i++)
					for (int j = 0; j < partnerLinks_table.getColumnCount(); j++) {
						arrayTable[i][j] =
							new String( (String) partnerLinks_table.getValueAt(i, j));
					}
				the_partnerLinks.actualizeList(arrayTable);

			}
			else
				the_partnerLinks.actualizeList(new Object[0][0]);

			cancel(); // Dispose the dialog
		}
		else if (e.getSource() == cancel)
			cancel(); // Dispose the dialog

	}

	void add_partnerLink_actionPerformed(ActionEvent e) {
		//  get the values

		if (this.partnerLinkType.getSelectedIndex() > 0) { //value obligatory
			String the_partnerLinkType = this.partnerLinkType.getSelectedItem().toString();
			String the_myRole = "";
			String the_partnerRole = "";
			String the_name = "";

			CPartnerLinkType tempArrayPartnerLinkType = the_wsdl_data.findPartnerLinkTypeByName(the_partnerLinkType.toString());

			if (tempArrayPartnerLinkType != null) {
				CWSDLObject[] arrayRoles = tempArrayPartnerLinkType.getSons();

				if (this.partnerLink_name.getText().length() == 0) { // obligatory
					JOptionPane.showMessageDialog(this,
						"A name has to be provided.",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
					return;
				}

				// Index 0 of both role combos is "None", so this rejects leaving both roles unset.
				if ( (this.myRole.getSelectedIndex() == 0) && (this.partnerRole.getSelectedIndex() == 0)) {
					//At least one of this two values must be defined
					JOptionPane.showMessageDialog(this,
						"At least one of the attributes myRole or partnerRole must be defined.",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
					return;
				}

				// Two equal indices above 0 mean the same role was picked for both sides, which is
				// refused; two zeros were already rejected above.
				if (this.myRole.getSelectedIndex() == this.partnerRole.getSelectedIndex()) {
					//They have to be different....
					JOptionPane.showMessageDialog(this,
						"Attributes myRole and partnerRole cannot be the same.",
						"Warning",
					JOptionPane.WARNING_MESSAGE);
					return;
				}

				// Both roles may only be set if the partnerLinkType defines both
				if ( (!tempArrayPartnerLinkType.isDefinedBothRoles()) &&
					(this.myRole.getSelectedIndex() > 0) &&
					(this.partnerRole.getSelectedIndex() > 0)) {
					return;
				}

				//Get the values that are correct...
				if (this.myRole.getSelectedIndex() > 0)
					the_myRole = this.myRole.getSelectedItem().toString();

				if (this.partnerRole.getSelectedIndex() > 0)
					the_partnerRole = this.partnerRole.getSelectedItem().toString();

				String the_partnerLink_name = this.partnerLink_name.getText();

				// Names must be unique within column 0; a duplicate is refused, leaving the table
				// unchanged.
				if (this.mimodel.findInColumn(0,
					the_partnerLink_name) >= 0) {
					//if a partnerLink with the same name already exists
					JOptionPane.showMessageDialog(this,
						"A partnerLink named "
						+the_partnerLink_name
						+" is already defined.\nPlease, choose another name.",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
					return;
				}

				//Add value of the partnerLink to the JTable
				this.mimodel.addRow(new String[]
					{the_partnerLink_name,
						the_myRole,
						the_partnerRole,
						the_partnerLinkType});

			}
		}
		else //PartnerLinkType not defined...
			JOptionPane.showMessageDialog(this,
				"A partnerLinkType has to be selected.",
				"Warning",
				JOptionPane.WARNING_MESSAGE);
	}

	void remove_partnerLink_actionPerformed(ActionEvent e) {
		// Removal happens only when a row is selected; a result of -1 means no selection, and
		// nothing is removed.
		if (this.partnerLinks_table.getSelectedRow() >= 0) {
			this.mimodel.removeRow(partnerLinks_table.getSelectedRow());
		}
	}

	void partnerLinkType_changed(ItemEvent e) {
		// Only "None" is restored in both role combos here. If the selected entry is "Pick one" or
		// "None", the lookup is expected to find no type, and both combos stay at "None".
		Object selectedPartnerLinkType = this.partnerLinkType.getItemAt(this.partnerLinkType.getSelectedIndex());
		CPartnerLinkType tempArrayPartnerLinkType = the_wsdl_data.findPartnerLinkTypeByName(selectedPartnerLinkType.toString());

		// Clear both combos
		this.partnerRole.removeAllItems();
		this.partnerRole.addItem("None");

		this.myRole.removeAllItems();
		this.myRole.addItem("None");

		if (tempArrayPartnerLinkType != null) {
			CWSDLObject[] arrayRoles = tempArrayPartnerLinkType.getSons();
			//Offer the roles of the partnerLinkType in both combos
			for (int j = 0; j < arrayRoles.length; j++) {
				if (arrayRoles[j] != null) {
					this.partnerRole.addItem(arrayRoles[j].getName());
					this.myRole.addItem(arrayRoles[j].getName());
				}
			}
		}

	}

	void myRole_changed(ItemEvent e) {
	}

	void partnerRole_changed(ItemEvent e) {
	}


	/** Table model for this dialog.
	 */
	static class CPartnerLinkTableModel
		extends MyTableModel {

		String[] titles;
		Class[] types;
		private final PartnerLinksDialog dialog;
		public CPartnerLinkTableModel(PartnerLinksDialog dialog, Object[][] values) {
			super(values);

			this.dialog = dialog;
			this.titles = new String[] { "Name", "My Role", "Partner Role",
				"Partner link type"};
			// All four columns report String.
			this.types = new Class[] {
				String.class,
				String.class,
				String.class,
				String.class
			};


		}

		public int getColumnCount() {
			return this.titles.length;
		}

		public String getColumnName(int idx) {
			return this.titles[idx];
		}

		public Class getColumnClass(int idx) {

			return this.types[idx];

		}
	}
}
