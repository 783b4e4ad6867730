package org.objectweb.zenflow.dialogClasses;

import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.wsdl.COperation;

/**
 * Modal editor for a CInvoke node: its standard attributes, partner link, port type, operation,
 * the input variable (the operation's input message), the output variable (its output message)
 * and the correlations with their patterns. The node changes only on OK.
 */
public class InvokeDialog extends MessageActivityDialog {

	private JComboBox inputvariable = new JComboBox(new MyMutableComboBoxModel());
	private JComboBox outputvariable = new JComboBox(new MyMutableComboBoxModel());
	private CInvoke myinvoke;

	/**
	 * @param root the process (a CMainObject), whose partner links, variables and WSDL data are
	 *            offered
	 */
	public InvokeDialog(Frame parent, CInvoke node, CGraphObject root) {
		// true: invoke correlations carry a pattern column.
		super(parent, node, root, "InvokeDialog", true);
		myinvoke = node;
		// init runs here, not in the superclass constructor, because inputvariable and
		// outputvariable are initialised only after super returns; initActivity called earlier
		// would see them null.
		init("Invoke attributes definition");
	}

	protected String getNodePartnerLink() { return myinvoke.getPartnerLink(); }

	protected String getNodePortType() { return myinvoke.getPortType(); }

	protected String getNodeOperation() { return myinvoke.getOperation(); }

	protected Object[][] getNodeCorrelations() { return myinvoke.getCorrelations(); }

	protected void setNodePartnerLink(String value) { myinvoke.setPartnerLink(value); }

	protected void setNodePortType(String value) { myinvoke.setPortType(value); }

	protected void setNodeOperation(String value) { myinvoke.setOperation(value); }

	protected void setNodeCorrelations(Object[][] value) { myinvoke.setCorrelations(value); }

	protected void initActivity() throws Exception {
		place(new JLabel("Input variable: "), 320, 115, 120, 24);
		place(inputvariable, 440, 115, 180, 26);
		place(new JLabel("Output variable: "), 320, 150, 120, 24);
		place(outputvariable, 440, 150, 180, 26);
		setComponentName(inputvariable, "inputvariable");
		setComponentName(outputvariable, "outputvariable");
	}

	protected void operationChanged(COperation chosen) {
		// With no operation, both lists hold only NOTDEFINED.
		fillVariables(inputvariable, chosen == null ? null : chosen.getInputMessage());
		fillVariables(outputvariable, chosen == null ? null : chosen.getOutputMessage());
	}

	protected void selectActivityValues() {
		// This runs after operationChanged has filled the lists, so a stored variable is found if
		// the operation's message types match it.
		selectStored(inputvariable, myinvoke.getInputVariable());
		selectStored(outputvariable, myinvoke.getOutputVariable());
	}

	protected void writeActivity() {
		// A value marked NOWSDLELEMENT is not written, so the node keeps its stored variable.
		// NOTDEFINED is written as it is.
		if (chosen(inputvariable) != null)
			myinvoke.setInputVariable(chosen(inputvariable));
		if (chosen(outputvariable) != null)
			myinvoke.setOutputVariable(chosen(outputvariable));
	}
}
