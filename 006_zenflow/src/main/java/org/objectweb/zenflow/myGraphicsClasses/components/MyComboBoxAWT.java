/*
 * Forwards every combo box operation to the wrapped Swing JComboBox, which holds the items and the
 * selection.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

import javax.swing.JComboBox;

/**
 * AWT interface from combo box.
 */


public class MyComboBoxAWT extends MyComboBox{
	private final JComboBox realCombo;
	
	public MyComboBoxAWT(JComboBox realCombo){
		this.realCombo = realCombo;
	}
	
	public void add(Object object){
		realCombo.addItem(object);
	}
	
	public void add(Object[] objects){
		// Items are appended in array order; a null array throws NullPointerException, and an
		// empty array adds nothing.
		for (int i = 0; i < objects.length; i++){
			realCombo.addItem(objects[i]);
		}
	}
	
	public void removeAll(){
		realCombo.removeAllItems();		
	}
	
	public boolean getEnabled(){
		return realCombo.isEnabled();
	}
	
	public void setEnabled(boolean enabled){
		realCombo.setEnabled(enabled);
	}
	
	public void setEditable(boolean editable){
		realCombo.setEditable(editable);
	}
	
	public Object getSelectedItem(){
		return realCombo.getSelectedItem();
	}
	
	public void setSelectedIndex(int index){
		// JComboBox throws IllegalArgumentException for an index outside -1 to item count minus
		// one; -1 clears the selection.
		realCombo.setSelectedIndex(index);
	}
	
	public void setSelectedItem(Object object){
		realCombo.setSelectedItem(object);
	}
}
