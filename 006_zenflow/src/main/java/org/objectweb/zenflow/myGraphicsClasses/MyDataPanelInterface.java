package org.objectweb.zenflow.myGraphicsClasses;

/**
 * An interface for panels containings and data that
 * are shared by graph objects of the same type.
 */
public interface MyDataPanelInterface{
	
	/**
	 * Each panel type decides how to re-place its contents; no layout rule is shared here.
	 */
	public void Recolocate();
	
}
