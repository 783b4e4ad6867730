/*
 * Declares toolkit-neutral combo box operations: adding items singly or from an array, clearing
 * them, selecting by index or by item, and switching enabled and editable.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

/**
 * Combo boxes.
 */
public abstract class MyComboBox{
	
	public abstract void add(Object object);
	public abstract void add(Object[] objects);
	public abstract void removeAll();
	public abstract boolean getEnabled();
	public abstract void setEnabled(boolean enabled);
	public abstract void setEditable(boolean editable);
	public abstract Object getSelectedItem();
	public abstract void setSelectedIndex(int index);
	public abstract void setSelectedItem(Object object);
	

}
