/*
 * Implements the check box accessors by forwarding each call to the wrapped Swing JCheckBox, which
 * keeps all the state; "checked" maps to the Swing selected property.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

import javax.swing.JCheckBox;

/**
 * AWT check box.
 */


public class MyCheckBoxAWT extends MyCheckBox{
	private final JCheckBox realCheckBox;
	
	public MyCheckBoxAWT(JCheckBox realCheckBox){
		this.realCheckBox = realCheckBox;
	}
	
	public boolean getChecked(){
		return realCheckBox.isSelected();
	}
	
	public void setChecked(boolean checked){
		realCheckBox.setSelected(checked);
	}
	
	public boolean getEnabled(){
		return realCheckBox.isEnabled();
	}
	
	public void setEnabled(boolean enabled){
		realCheckBox.setEnabled(enabled);
	}

}
