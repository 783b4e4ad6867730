package org.objectweb.zenflow.myGraphicsClasses;

import javax.swing.ImageIcon;

import org.objectweb.zenflow.global.MyGlobalDef;

/**
 * An image loaded from an AWT ImageIcon.
 */



 
public class MyImageAWT {
	
	String name;

	public MyImageAWT(String name){
		this.name = name;
	}
	 
	 /**
	  * Returns the AWT ImageIcon associated to this
	  * image.
	  */
	 public ImageIcon getAWT(){
        // The icon is looked up on each call from icons/<name>.png; nothing is cached here.
        return MyGlobalDef.loadIcon(
        "icons/"+ name + ".png");
	 }
}
