package graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * This class is used to build icons (e.g port, ...)
 */
public class GraphIcon
{
	final public String RCSId = "@(#) $Id: GraphIcon.java,v 1.3 2003/11/07 06:40:20 devuser Exp $";
	
	//--- Public class constants
	/** Graph icon port shape: square or round */
  public static final int SQUARE = 1;
  public static final int CIRCLE = 2;

  //--- Private class variables
  /** Container used to centralize and store icons */
  private static Hashtable hIcons = new Hashtable();

  /**
   * Method used to reach the list of icons for special purpose.
   * If icon does not exist, then it is created on the fly
   * @param type - icon type (both for display and for aggregation)
   * @param w - width in pixels
   * @param h - height in pixels
   * @param backgroundColor - icon background color
   * @param borderColor - icon border color
   * @return icon for the specific type   */
  public static ImageIcon getIcon(int type, int w, int h,
  	Color backgroundColor, Color borderColor)
  {
  	// Search first for one existing icon to return it
  	String hash = ""+type+"/"+w+"X"+h+"/"+backgroundColor.hashCode()+"/"+borderColor.hashCode();
  	ImageIcon result = (ImageIcon)hIcons.get(hash);
  	if (result == null) // Icon not found, then build it
  	{
			switch (type)
			{
	  		case SQUARE :
					result = createSquarePortIcon(w, h, backgroundColor, borderColor);
					break;
	  		// Any type other than SQUARE gives a round icon.
	  		default :
	  			result = createRoundPortIcon(w, h, backgroundColor, borderColor);
	  			break;
			}

	  	// Then register it in the hashtable
			hIcons.put(hash, result);
  	}
		return result;
  } /* end of getIcon() */
	
	public static ImageIcon createSquarePortIcon(int w, int h, 
		Color bgcolor, Color color)
	{
		TopoTrace.debug(GraphIcon.class, "createSquarePortIcon", "==>");
		BufferedImage bIcon =
			new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics gc = bIcon.getGraphics();
		// fill canvas
		gc.setColor(bgcolor);
		gc.fillRect(0, 0, w, h);
		// set color
		gc.setColor(color);
		// w-1 and h-1 keep the border inside the w x h image.
		gc.drawRect(0, 0, w - 1, h - 1);
		TopoTrace.debug(GraphIcon.class, "createSquarePortIcon", "<==");
		return new ImageIcon(bIcon);
	}

	public static ImageIcon createRoundPortIcon(int w, int h, 
		Color bgcolor, Color color)
	{
		TopoTrace.debug(GraphIcon.class, "createRoundPortIcon", "==>");
		BufferedImage bIcon =
			new BufferedImage(w + 1, h + 1, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics gc = bIcon.getGraphics();
		// fill canvas
		gc.setColor(Color.white);
		// Only w x h is filled white; the extra row and column keep the image's initial pixels.
		gc.fillRect(0, 0, w, h);
		// set color
		gc.setColor(bgcolor);
		gc.fillOval(0, 0, w, h);
		// set color
		gc.setColor(color);
		gc.drawOval(0, 0, w, h);
		TopoTrace.debug(GraphIcon.class, "createRoundPortIcon", "<==");
		return new ImageIcon(bIcon);
	}

	public static ImageIcon createEdgeIcon(int w, int h, Color bgcolor, Color color)
	{
		TopoTrace.debug(GraphIcon.class, "getEdgeIcon", "==>");
		BufferedImage bIcon = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics gc = bIcon.getGraphics();
		// fill canvas
		gc.setColor(bgcolor);
		gc.fillRect(0, 0, w, h);
		// set color
		gc.setColor(color);
		((Graphics2D)gc).setStroke(new BasicStroke(2f));
		// The line runs from the bottom-left to the top-right corner with a 2-pixel stroke, so
		// part of it falls outside the image.
		gc.drawLine(0, h, w, 0);
		TopoTrace.debug(GraphIcon.class, "getEdgeIcon", "<==");
		return new ImageIcon(bIcon);
	}
	//---------------------------------------------------------------------------
  // END OF CLASS
  //---------------------------------------------------------------------------
} /* end of class GraphIcon */
