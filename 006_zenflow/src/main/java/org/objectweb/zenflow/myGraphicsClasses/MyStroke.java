/*
 * Stores a line width, which is 1.0 unless given, and an advanced flag that defaults to false; in
 * this class only the constructors set them.
 */
package org.objectweb.zenflow.myGraphicsClasses;

/**
 * An AWT independent stroke
 * for drawing a line.
 */
public class MyStroke{
	
	float lineWidth = 1.0F;	
	boolean advanced = false;
	
	public MyStroke(float lineWidth){
		this.lineWidth = lineWidth;
	}
	
	public MyStroke(float lineWidth, boolean advanced){
		this.lineWidth = lineWidth;
		this.advanced = advanced; 
	}
	
	public float getLineWidth(){
		return lineWidth;
	}
	
	public boolean isAdvanced(){
		return advanced;
	}

}
