package org.objectweb.zenflow.dialogClasses;

import javax.swing.DefaultComboBoxModel;

/**
 * The list model of a combo box whose items are added and removed while the dialog is open
 * (addItem, removeAllItems, setSelectedItem), starting empty.
 */
public class MyMutableComboBoxModel extends DefaultComboBoxModel {

	public MyMutableComboBoxModel() {
		// Starts with no items and no selection; callers fill it later.
		super();
	}
}
