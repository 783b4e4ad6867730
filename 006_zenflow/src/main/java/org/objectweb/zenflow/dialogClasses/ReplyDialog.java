package org.objectweb.zenflow.dialogClasses;

import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.wsdl.COperation;

/**
 * Modal editor for a CReply node: its standard attributes, partner link, port type, operation,
 * the variable that holds the operation's output message, the fault name of a fault reply and its
 * correlations. The node changes only on OK.
 */
public class ReplyDialog extends MessageActivityDialog {

	/**
	 * Refilled each time the chosen operation changes.
	 */
	private JComboBox variable = new JComboBox(new MyMutableComboBoxModel());
	private JTextField faultname = new JTextField("");
	private CReply myreply;

	/**
	 * @param root the process (a CMainObject), whose partner links, variables and WSDL data are
	 *            offered
	 */
	public ReplyDialog(Frame parent, CReply node, CGraphObject root) {
		super(parent, node, root, "ReplyDialog", false);
		myreply = node;
		// The hooks below read myreply, so it is set before init runs.
		init("Reply attributes definition");
	}

	protected String getNodePartnerLink() { return myreply.getPartnerLink(); }

	protected String getNodePortType() { return myreply.getPortType(); }

	protected String getNodeOperation() { return myreply.getOperation(); }

	protected Object[][] getNodeCorrelations() { return myreply.getCorrelations(); }

	protected void setNodePartnerLink(String value) { myreply.setPartnerLink(value); }

	protected void setNodePortType(String value) { myreply.setPortType(value); }

	protected void setNodeOperation(String value) { myreply.setOperation(value); }

	protected void setNodeCorrelations(Object[][] value) { myreply.setCorrelations(value); }

	protected void initActivity() throws Exception {
		place(new JLabel("Variable: "), 320, 115, 120, 24);
		place(variable, 440, 115, 180, 26);
		place(new JLabel("Fault name: "), 10, 150, 110, 24);
		place(faultname, 120, 150, 180, 24);
		faultname.setText(myreply.getFaultName());
		setComponentName(variable, "variable");
		setComponentName(faultname, "faultname");
	}

	protected void operationChanged(COperation chosen) {
		// A reply's variables are those matching the operation's output message. With no operation
		// null is passed.
		fillVariables(variable, chosen == null ? null : chosen.getOutputMessage());
	}

	protected void selectActivityValues() {
		selectStored(variable, myreply.getVariable());
	}

	protected void writeActivity() {
		// With no variable chosen, the variable stored before is kept.
		if (chosen(variable) != null)
			myreply.setVariable(chosen(variable));
		// The fault name is always written, even when empty, which replaces a fault name stored
		// before.
		myreply.setFaultName(faultname.getText());
	}
}
