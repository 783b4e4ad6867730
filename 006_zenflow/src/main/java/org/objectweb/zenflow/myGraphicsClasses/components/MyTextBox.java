/*
 * Declares toolkit-neutral text and enabled-state accessors, implemented by each toolkit's text
 * box adapter.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

/**
 * Text boxes.
 */
public abstract class MyTextBox{
	
	public abstract void setText(String text);
	public abstract String getText();
	public abstract boolean getEnabled();
	public abstract void setEnabled(boolean enabled);
	
	

}
