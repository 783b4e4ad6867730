package graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * This class is one repository for all constants
 * used in the graph package.
 * Most of these constants are public and static
 * but few of them are editable.*/
public class GraphConstants
{
  final public String RCSId =
		"@(#) $Id: GraphConstants.java,v 1.5 2004/10/28 09:32:28 devuser Exp $";

  //--- Fonts used all over the GUI
  static public Font GUIFont = new Font("SansSerif", Font.PLAIN, 11);
  static public Font LabelFont = new Font("SansSerif", Font.PLAIN, 11);
  static public Font ToolTipTextFont = new Font("Monospaced", Font.PLAIN, 11);

  //--- Colors used all over the application
  static public Color ToolTipColor = new Color(255, 255, 204);
  static public Color FlyoverColor = Color.gray;
  static public Color SelectionColor = new Color(205, 205, 255);
  static public Color TargetColor = new Color(150, 210, 255);
  static public Color DefaultBackgroundColor = Color.white;
  static public Color DefaultFontColor = Color.black;

  //--- Strokes used all over the application
  static public float griddash[] = {1f};
  static public float dash2[] = {2f};
  static public float dash5[] = {5f};
  /**
   * A one-element dash array gives equal dash and gap, e.g. 1 pixel on, 1 pixel off for the grid.
   */
  static public BasicStroke GridStroke =
  	new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, GraphConstants.griddash, 0f);
  static public BasicStroke DashedStroke =
  	new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, GraphConstants.dash5, 0f);
  static public BasicStroke PlainStroke = new BasicStroke(1);
  static public BasicStroke WideStroke = new BasicStroke(2);
  static public BasicStroke ExtraWideStroke = new BasicStroke(3);
  static public BasicStroke ExtraWideDashedStroke =
   	new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, GraphConstants.dash2, 0f);

  //--- Colors used for arbitrary GUI thingies
  static public Color realShapeColor = Color.black;
  static public Color virtualShapeColor = Color.lightGray;
  static public Color newItemColor = new Color(255, 230, 0);
  static public Color changedItemColor = new Color(255, 230, 0);

  //--- Colors used all over the GUI
  static public Color defaultColor = Color.white;

  //--- Paints for various selection states of cells
  static public Paint selectionPaint = SelectionColor;
  static public Paint targetPaint = TargetColor;
  static public Paint highlightPaint = new Color(255, 255, 0);
  static public Color referenceColor = new Color(204, 204, 204);
  static public Color sameAsRefColor = new Color(153, 153, 153);
  static public Paint createdPaint = Color.white;
  static public Paint deletedPaint = new Color(125, 125, 125);
  static public Paint modifiedPaint = new Color(225, 225, 225);

  //--- Paints for obsolete areas
  static public Paint defaultObsoletePaint = createStripedPaint(Color.white, Color.gray);
  /**
   * These are built from SelectionColor and TargetColor as they stand at class initialization;
   * later changes to those colors do not reach these paints.
   */
  static public Paint selectionObsoletePaint = createStripedPaint(SelectionColor, Color.gray);
  static public Paint targetObsoletePaint = createStripedPaint(TargetColor, Color.gray);

  //--- Icons
  static public ImageIcon expandIcon = SanIcon.getIcon("expand.gif");
  static public ImageIcon retractIcon = SanIcon.getIcon("retract.gif");

  /**
  * Return a TexturePaint for a diagonal stripes background.
  * @param bgColor - background color
  * @param stripeColor - color of the diagonal stripes
  * @return paint generated */
  static public Paint createStripedPaint(Color bgColor, Color stripeColor)
  {
    // The tile is 5x5 and the diagonal runs corner to corner, so repeated tiles join into
    // continuous diagonal stripes.
    BufferedImage texture =
    	new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
    Graphics2D tg = texture.createGraphics();
    tg.setColor(bgColor);
    tg.fillRect(0,0, 5,5);
    tg.setColor(stripeColor);
    tg.drawLine(0,0, 5,5);
    Rectangle tr = new Rectangle(0,0, 5,5);
    TexturePaint paint = new TexturePaint(texture, tr);
    return paint;
  }

  /**
   * Return a TexturePaint for a chessboard background.
   * @param bgColor - background color
   * @param squareColor - color of the chessboard squares
	 * @return paint generated */
	static public Paint createChessboardPaint(Color bgColor, Color squareColor)
	{
		// The 10x10 tile holds two 6x6 squares at (0,0) and (5,5), which overlap by one pixel at
		// (5,5); tiling gives the chessboard.
		BufferedImage texture =
			new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics2D tg = texture.createGraphics();
		tg.setColor(bgColor);
		tg.fillRect(0, 0, 10, 10);
		tg.setColor(squareColor);
		tg.fillRect(0, 0, 6, 6);
		tg.fillRect(5, 5, 6, 6);
		Rectangle tr = new Rectangle(0, 0, 10, 10);
		TexturePaint paint = new TexturePaint(texture, tr);
		return paint;
	}

  /**
   * Delay in milliseconds, i.e. half a second.
   */
  static public int toolTipTimer = 500;

} /* end of class GraphConstants */
