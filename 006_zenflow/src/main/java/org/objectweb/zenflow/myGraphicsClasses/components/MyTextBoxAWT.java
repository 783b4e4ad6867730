/*
 * Adapts a Swing JTextField to MyTextBox by forwarding every call to it; the field itself stores
 * the text and enabled state, so nothing is cached here.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

import javax.swing.JTextField;

/**
 * AWT interface from text box.
 */



public class MyTextBoxAWT extends MyTextBox {
	private final JTextField realTextBox;
	
	public MyTextBoxAWT(JTextField realTextBox){
		this.realTextBox = realTextBox;
	}
	
	public void setText(String text){
		realTextBox.setText(text);
	}
	
	public String getText(){
		return realTextBox.getText();
	}
	
	public boolean getEnabled(){
		return realTextBox.isEnabled();
	}
	
	public void setEnabled(boolean enabled){
		realTextBox.setEnabled(enabled);
	}

}
