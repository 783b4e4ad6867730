/*
 * Declares toolkit-neutral accessors for checked and enabled state, which each toolkit adapter
 * implements over its own widget.
 */
package org.objectweb.zenflow.myGraphicsClasses.components;

/**
 * Check boxes.
 */
public abstract class MyCheckBox{
	
	public abstract boolean getChecked();
	public abstract void setChecked(boolean checked);
	public abstract boolean getEnabled();
	public abstract void setEnabled(boolean enabled);
	
}
