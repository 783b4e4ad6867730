/*
 * Holds a font description that does not depend on AWT: a face name, a height and three style
 * flags, set either from a numeric style code or given directly.
 */
package org.objectweb.zenflow.myGraphicsClasses;

/**
 * AWT independant Font.
 */



public class MyFont{
	
	protected String name;
	protected int height;
	protected boolean plain;
	protected boolean bold; 
	protected boolean italic;
	
	
	// progFontStyle uses the java.awt.Font style codes: 0 plain, 1 bold, 2 italic, 3 bold italic
	public MyFont(String name, int height, int progFontStyle){
		this.name = name;
		this.height = height;
		
		// A code other than 0 to 3 leaves all three flags false, and MyFontAWT turns that into a
		// plain font.
		plain = false;
		bold = false;
		italic = false;
		
		if (progFontStyle == 0)
			plain = true;
		else if (progFontStyle == 1)
			bold = true;
		else if (progFontStyle == 2)
			italic = true;
		else if (progFontStyle == 3){
			bold = true;
			italic = true;
		}
		
	}
	
	public MyFont(String name, int height, boolean plain, boolean bold, boolean italic){
		this.name = name;
		this.height = height;
		this.plain = plain;
		this.bold = bold ;
		this.italic = italic;
	}
	
	

}
