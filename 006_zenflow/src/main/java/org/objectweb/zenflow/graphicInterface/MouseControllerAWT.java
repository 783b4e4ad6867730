package org.objectweb.zenflow.graphicInterface;

import java.awt.Component;
import java.awt.Toolkit;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;

/**
 * What the mouse does on the graphic view of a process: a click selects the node under it (with
 * ctrl it adds it to or takes it from the multi-selection), a click on a container's fold mark
 * folds or unfolds it, a double click edits the node, the right button opens the node's menu, and
 * a node dragged and dropped on a container's connector moves there when the container takes it
 * (CObjectComplex.canInsert).
 *
 * Mouse states: 0 nothing under way, 1 pressed on a node, 2 dragging that node.
 */
public class MouseControllerAWT {

	private InterfaceMark the_frame;
	private MyGraphicPanel the_panel;
	private CMainObject the_root = null;

	private int mouseState = 0;
	private CGraphObject dragged = null;
	/**
	 * The offset is the distance from the node's origin to the press point, so the node keeps the
	 * same point under the mouse. Pressed at (120, 80) on a node at (100, 70), the offset is (20,
	 * 10), and a drag to (200, 150) places the node at (180, 140).
	 */
	private double offsetX, offsetY;

	private long lastClickTime = 0;
	private CGraphObject lastClicked = null;

	/**
	 * Set by every change of the process: the error list of the process is then out of date.
	 */
	private boolean syntacticAnalisis = false;

	public MouseControllerAWT(InterfaceMark the_frame, MyGraphicPanel the_panel) {
		this.the_frame = the_frame;
		this.the_panel = the_panel;
	}

	public void setRoot(CMainObject root) {
		the_root = root;
	}

	public boolean isSyntacticAnalisisRequiered() {
		return syntacticAnalisis;
	}

	public void setSyntacticAnalisis(boolean syntacticAnalisis) {
		this.syntacticAnalisis = syntacticAnalisis;
	}

	/**
	 * 0 drops a press or drag under way.
	 */
	public void setMouseState(int state) {
		mouseState = state;
		// Clearing the node's dragging flag stops it being painted as dragged.
		if (state == 0) {
			if (dragged != null)
				dragged.setDragging(false);
			dragged = null;
		}
	}

	public void mousePressed(int x, int y, boolean isLeftButton) {
		// A press first drops any press or drag left over, for example one whose release never
		// arrived.
		setMouseState(0);
		if (the_root == null || !isLeftButton)
			return;
		CGraphObject object = the_root.searchObject(x, y, false);
		// Only the left button and a node that canMove start a press; anything else leaves state
		// 0.
		if (object != null && object.canMove()) {
			dragged = object;
			offsetX = x - object.getX();
			offsetY = y - object.getY();
			mouseState = 1;
		}
	}

	public void mouseDragged(int x, int y) {
		if (mouseState == 0 || dragged == null)
			return;
		// A press with no movement stays in state 1, and its release then makes no drop.
		mouseState = 2;
		if (dragged.isComplexNode())
			((CObjectComplex) dragged).setDragged(x - offsetX, y - offsetY);
		else
			dragged.setXY(x - offsetX, y - offsetY);
		dragged.setDragging(true);
		the_panel.repaint();
	}

	/**
	 * A drop moves the node into the container whose connector is under the point; anywhere else
	 * the node goes back to its place.
	 */
	public void mouseReleased(int x, int y) {
		if (mouseState == 2 && dragged != null && the_root != null) {
			CGraphObject object = dragged;
			// The node is kept in a local before setMouseState(0), because that call sets dragged
			// to null.
			boolean moved = the_root.canInsert(x, y, object, the_root);
			setMouseState(0);
			// After a move the process is rebuilt around the moved node. Otherwise a new layout
			// puts the node back where it was.
			if (moved) {
				the_frame.getData().updateProcess(object);
			} else {
				the_frame.getData().updateGraphics();
				the_frame.update();
			}
			return;
		}
		setMouseState(0);
	}

	public void mouseClicked(int x, int y, boolean isLeftButton, boolean isRightButton, boolean isControlDown,
			Component component) {
		if (the_root == null)
			return;
		CGraphObject object = the_root.searchObject(x, y, true);
		if (isLeftButton) {
			// A plain click on a fold mark only folds or unfolds and leaves the selection alone.
			// With ctrl, fold marks are ignored.
			if (!isControlDown && the_root.checkFoldOperation(x, y)) {
				the_frame.getData().updateGraphics();
				the_frame.update();
				return;
			}
			if (isControlDown) {
				// Ctrl adds the node to the multi-selection or takes it out, and keeps the single
				// selection.
				the_root.selectObjectPos(x, y, true);
			} else {
				// A plain click clears both kinds of selection, so a click on empty space leaves
				// nothing selected.
				the_root.unSelect();
				the_root.multipleUnSelect();
				if (object != null) {
					the_root.selectObjectPos(x, y, false);
					// A double click edits the node and rebuilds the process. It returns before
					// updateButtons, because updateProcess refreshes the window.
					if (isDoubleClick(object)) {
						the_frame.getData().defineNode(object.getID_Object());
						the_frame.getData().updateProcess(null);
						return;
					}
				}
			}
		} else if (isRightButton && object != null) {
			// hovering sets the node's selected flag: the node is compared with the selection
			if (object != the_root.getSelectedObject() && !object.isMultiSelected()) {
				the_root.unSelect();
				the_root.multipleUnSelect();
				the_root.selectObjectPos(x, y, false);
			}
			the_frame.updateButtons();
			the_frame.update();
			// The menu is built after update, so its entries read the selection just made.
			new MenuContextPopupAWT(the_frame, the_root).show(component, x, y);
			return;
		}
		the_frame.updateButtons();
		the_frame.update();
	}

	/**
	 * The second click on the same node within the desktop's double-click interval.
	 */
	private boolean isDoubleClick(CGraphObject object) {
		long now = System.currentTimeMillis();
		Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
		// The desktop may not report the interval; 500 ms is used then.
		long limit = interval instanceof Integer ? ((Integer) interval).longValue() : 500;
		boolean isDouble = object == lastClicked && now - lastClickTime <= limit;
		// After a double click the node is forgotten, so a third quick click starts a new pair
		// instead of making another double click.
		lastClicked = isDouble ? null : object;
		lastClickTime = now;
		return isDouble;
	}

	/**
	 * The nodes under the mouse are shown highlighted.
	 */
	public void mouseMoved(int x, int y) {
		// No highlighting while a press or drag is under way.
		if (the_root == null || mouseState != 0)
			return;
		the_root.setFlagSelectByMouseMove(x, y);
		the_panel.repaint();
	}

	public void mouseExited(int x, int y) {
		if (the_root == null || mouseState != 0)
			return;
		// (-1, -1) is a point off the panel, so nothing stays highlighted once the mouse has left.
		the_root.setFlagSelectByMouseMove(-1, -1);
		the_panel.repaint();
	}
}
