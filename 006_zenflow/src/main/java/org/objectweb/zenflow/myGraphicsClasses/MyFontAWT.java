/*
 * Builds MyFont values from AWT fonts and converts any MyFont back to a java.awt.Font, using the
 * stored height as the point size.
 */
package org.objectweb.zenflow.myGraphicsClasses;

import java.awt.Font;

/**
 * AWT interface from Font.
 */
public class MyFontAWT extends MyFont{
    
    public MyFontAWT(String name, int height, int progFontStyle){
		super(name, height, progFontStyle);
	}
	
	public MyFontAWT(Font font){
		super(font.getName(), font.getSize(), font.isPlain(), font.isBold(), font.isItalic());
	}
	
	public Font getAWT(){
		return getAWT(this);
	}
	
	public static Font getAWT(MyFont myFont){
		// Plain is tested first, so a font flagged both plain and bold yields PLAIN; bold with
		// italic combines the two AWT style bits into one style value.
		if (myFont.plain)
			return new Font(myFont.name, Font.PLAIN, myFont.height);
		else if (myFont.bold && myFont.italic)
			return new Font(myFont.name, (Font.BOLD | Font.ITALIC), myFont.height);
		else if (myFont.bold)
			return new Font(myFont.name, Font.BOLD, myFont.height);
		else if (myFont.italic)
			return new Font(myFont.name, Font.ITALIC, myFont.height);
		else	return new Font(myFont.name, Font.PLAIN, myFont.height);
	}

}
