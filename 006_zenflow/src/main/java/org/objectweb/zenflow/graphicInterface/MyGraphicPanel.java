package org.objectweb.zenflow.graphicInterface;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelVisitors.GraphicViewer;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.myGraphicsClasses.MyColorAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyFont;
import org.objectweb.zenflow.myGraphicsClasses.MyFontAWT;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphicsAWT;

/**
 * The graphic view of a process: GraphicViewer paints the process on this panel, which sits in
 * MyDataPanel's scroll pane and receives the mouse.
 */
public class MyGraphicPanel extends JPanel {

	private CMainObject the_root = null;
	Frame the_father;

	public MyGraphicPanel(Frame the_father) {
		this.the_father = the_father;
		setName("MyGraphicPanel");
		setBackground(MyColorAWT.getAWT(MyGlobalDef.BACKGROUND_COLOR));
		// The layout measures the nodes with this panel's Graphics, so it gets the font
		// GraphicViewer draws them with.
		setFont(MyFontAWT.getAWT(new MyFont("Times New Roman", 10, 0)));
	}

	/**
	 * Shows the given process and repaints it.
	 */
	public void repaint(CMainObject root) {
		the_root = root;
		// revalidate makes the scroll pane read the new process's preferred size before the
		// repaint.
		revalidate();
		repaint();
	}

	public CMainObject getRoot() {
		return the_root;
	}

	/**
	 * The drawing area: the extent the model's last load set, or the process's own with the same
	 * margins when it has grown past it.
	 */
	public Dimension getPreferredSize() {
		int width = MyGlobalDef.MAX_HORIZONTALWIDTH, height = MyGlobalDef.MAX_VERTICALHEIGHT;
		if (the_root != null) {
			// The margins leave room past the last node. A process whose right margin is 1000 asks
			// for at least 1400 wide.
			width = Math.max(width, (int) the_root.getRightMargin() + 400);
			height = Math.max(height, (int) the_root.getBottom() + 200);
		}
		return new Dimension(width, height);
	}

	protected void paintComponent(Graphics g) {
		// The color is read again on every paint, so the panel follows the current value of
		// BACKGROUND_COLOR.
		setBackground(MyColorAWT.getAWT(MyGlobalDef.BACKGROUND_COLOR));
		super.paintComponent(g);
		if (the_root != null) {
			MyGraphicsAWT graphics = new MyGraphicsAWT((Graphics2D) g);
			// This must match the font set in the constructor, because the layout measures nodes
			// with the panel's font.
			graphics.setFont(new MyFont("Times New Roman", 10, 0));
			the_root.paint(new GraphicViewer(graphics));
		}
	}
}
