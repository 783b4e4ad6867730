package org.objectweb.zenflow.dialogClasses;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.wsdl.COperation;

/**
 * Modal editor for a CReceive node: its standard attributes, partner link, port type, operation,
 * the variable that takes the operation's input message, the create-instance flag and its
 * correlations. The node changes only on OK.
 */
public class ReceiveDialog extends MessageActivityDialog {

	/**
	 * Refilled each time the chosen operation changes.
	 */
	private JComboBox variable = new JComboBox(new MyMutableComboBoxModel());
	private JCheckBox createinstance = new JCheckBox("Create instance?", false);
	private CReceive myreceive;

	/**
	 * @param root the process (a CMainObject), whose partner links, variables and WSDL data are
	 *            offered
	 */
	public ReceiveDialog(Frame parent, CReceive node, CGraphObject root) {
		super(parent, node, root, "ReceiveDialog", false);
		myreceive = node;
		// The hooks below read myreceive, so it is set before init runs.
		init("Receive attributes definition");
	}

	protected String getNodePartnerLink() { return myreceive.getPartnerLink(); }

	protected String getNodePortType() { return myreceive.getPortType(); }

	protected String getNodeOperation() { return myreceive.getOperation(); }

	protected Object[][] getNodeCorrelations() { return myreceive.getCorrelations(); }

	protected void setNodePartnerLink(String value) { myreceive.setPartnerLink(value); }

	protected void setNodePortType(String value) { myreceive.setPortType(value); }

	protected void setNodeOperation(String value) { myreceive.setOperation(value); }

	protected void setNodeCorrelations(Object[][] value) { myreceive.setCorrelations(value); }

	protected void initActivity() throws Exception {
		place(new JLabel("Variable: "), 320, 115, 120, 24);
		place(variable, 440, 115, 180, 26);
		place(createinstance, 10, 150, 200, 24);
		createinstance.setSelected(myreceive.getCreateInstance());
		setComponentName(variable, "variable");
		setComponentName(createinstance, "createinstance");
	}

	protected void operationChanged(COperation chosen) {
		// A receive's variables are those matching the operation's input message. With no
		// operation null is passed.
		fillVariables(variable, chosen == null ? null : chosen.getInputMessage());
	}

	protected void selectActivityValues() {
		selectStored(variable, myreceive.getVariable());
	}

	protected void writeActivity() {
		// With no variable chosen, the variable stored before is kept.
		if (chosen(variable) != null)
			myreceive.setVariable(chosen(variable));
		// The flag is always written, unlike the variable.
		myreceive.setCreateInstance(createinstance.isSelected());
	}
}
