package org.objectweb.zenflow.graphicRoutines;

import java.awt.Graphics2D;
import java.awt.Point;

import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphicsAWT;

public class CGraphRoutines {

	/**
	 * Arrows follow the preference MyGlobalDef.ARROWS_VISIBLE, the flag the preferences dialog
	 * sets and reads.
	 */
	public CGraphRoutines(){
	}

	/**
	 * Draws a line from (x1,y1) to (x2,y2) on an AWT surface.
	 */
	public void drawLineTo(Graphics2D d, int x1,int y1,int x2, int y2) {
		drawLineTo(new MyGraphicsAWT(d), x1, y1, x2, y2);
	}

	/**
	 * Draws a line from (x1,y1) to (x2,y2), ending in an arrowhead when arrows are visible.
	 */
	public void drawLineTo(MyGraphics d, int x1,int y1,int x2, int y2) {
	if(!MyGlobalDef.ARROWS_VISIBLE){
		d.drawLine(x1,y1,x2,y2);
		return;
	}
	
    Point initPoint = new Point(x1,y1);
    Point baseArrow = new Point(0,0);
    int x[] = new int[3];
    int y[] = new int[3];
    float k[] = new float[2], per[] = new float[2];
    float vx = 0, vy = 0;

    x[0] = x2;
    y[0] = y2;

    /* vector K:
         vector from origin (x1,y1) to end of the line (x2,y2)  */
    k[0] = x[0] - (float) initPoint.getX();
    k[1] = y[0] - (float) initPoint.getY();

    /* vector PER:
         perpendicular to K                                  */
    per[0] = -k[1];
    per[1] = k[0];

    // This is |K|/sqrt(2), not |K|; for K=(30,40) it is sqrt(450+800)≈35.36 where |K|=50. A
    // zero-length line makes it 0, so width and height become infinite.
    float vec_k = (float) Math.sqrt((k[0] * k[0]) / 2.0f + (k[1] * k[1]) / 2.0f);

	   // Width and height are multiples of K, not pixels; dividing by vec_k keeps the arrowhead
	   // the same size whatever the line length.
	   float width = MyGlobalDef.ARROW_WIDTH / (2 * vec_k);
	   float height = MyGlobalDef.ARROW_WIDTH / (2* ((float) Math.tan(MyGlobalDef.ARROW_THETA) / 2) * vec_k);
	/* From the end of the line, a vector '-height' times K is added.
        point baseArrow is now base of the arrowhead */
	   baseArrow.x = (int) (x[0] + (-height) * k[0]);
	   baseArrow.y = (int) (y[0] + (-height) * k[1]);
	   /* now we have mid point of the arrowhead base  */
	/* an arrowhead cornerpoint is calculated by adding +- width times
               perpendicular to K to the baseArrow   */
	   x[1] = (int) (baseArrow.x + (width) * per[0]);
	   y[1] = (int) (baseArrow.y + (width) * per[1]);
	   x[2] = (int) (baseArrow.x + (-width) * per[0]);
	   y[2] = (int) (baseArrow.y + (-width) * per[1]);

		// Only the arrow path sets a 1-pixel stroke, and it stays set on d afterwards.
		d.setStroke(new MyStroke(1));
   		d.drawLine((int)(initPoint.getX()),(int)(initPoint.getY()), x[0], y[0]);
   		if(MyGlobalDef.ARROW_FILLED)
			d.fillPolygon(x,y,3);
   		else
			d.drawPolygon(x,y,3);
	}

}
