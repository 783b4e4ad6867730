/*
 * Models a fault-handler node in the process diagram, which holds catch children and keeps any
 * catch-all as the last of them. It enforces which children may be added, lays the children out in
 * one vertical column beside its header, and compacts horizontal gaps. When generating code it
 * wraps its children between the visitor's prefix and suffix fault-handler calls.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

public class CFaultHandler extends CObjComplexTopBottom {
	public CFaultHandler(int id_Object) {
		super();
		setId_Object(id_Object);
		mytype.setFaultHandler();
		mycolor = CDefineGraphics.FAULT_HANDLER_COLOR;
		mystroke = new MyStroke(5, true);
	}

	public void defineNode(MyFrame frame, CMainObject flobj) {
	}

	public boolean canInsert(int type) {
		switch (type) {
		case CDefineGraphics.CATCH:
			return true;
		// A second catch-all is refused while hasCatchAll still finds one among the children.
		case CDefineGraphics.CATCH_ALL:
			// only one catch-all allowed
			if (hasCatchAll() == null)
				return true;
			else
				return false;
		}
		return false;
	}

	public boolean canInsertAsFather(ArrayList menuItems, CGraphObject grobj) {
		// only Catch nodes and max 1 Activity
		int nbActivities = 0;
		int nbCatches = 0;
		for (int i = 0; i < menuItems.size(); i++) {
			if (((CGraphObject) menuItems.get(i)).isActivity())
				nbActivities++;
			else if (((CGraphObject) menuItems.get(i)).getType().isCatch())
				nbCatches++;
			else
				return false;
		}
		// Fails if any item is neither an activity nor a catch, or if more than one activity is
		// selected.
		if (nbActivities > 1)
			return false;

		return true;
	}

	public void insertActivity(CGraphObject grobj) {
		// catch-all as last child
		insertAtCorrectPosition(grobj, false);
	}

	public void insertActivityByLast(CGraphObject grobj) {
		// catch-all as last child
		insertAtCorrectPosition(grobj, false);
	}

	// catch-all will always be last catch
	private void insertAtCorrectPosition(CGraphObject grobj,
			boolean isInsertAtFirst) {
		int i = 0;
		// The slot count is raised before placing, so nbObjects - 1 is the new last slot and
		// nbObjects - 2 is the previous last child.
		nbObjects++;
		grobj.setInsideFaultHandler(true);

		// Catch-All  insert last
		if (grobj.getType().isCatchAll()) {
			children[nbObjects - 1] = grobj;
		} else {
			if (isInsertAtFirst) {
				for (i = 0; children[i] != null; i++) {
					CGraphObject tgo = children[i];
					children[i] = grobj;
					grobj = tgo;
				}
				children[i] = grobj;
			} else {
				// A catch-all already in last place moves up one slot and the new catch takes its
				// old slot. With children [catchA, catchAll], nbObjects becomes 3, catchAll moves
				// to index 2 and the new catch goes to index 1.
				if (nbObjects >= 2 && children[nbObjects - 2].getType().isCatchAll()) {
					children[nbObjects - 1] = children[nbObjects - 2];
					children[nbObjects - 2] = grobj;
				} else
					children[nbObjects - 1] = grobj;
			}
		}

	}

	public CGraphObject hasCatchAll() {
		// The scan stops at the first null slot, so children must be packed from index 0 with a
		// null after the last child.
		for (int i = 0; children[i] != null; i++) {
			if (children[i].getType().isCatchAll())
				return children[i];
		}
		return null;
	}

	public void recolocate(MyRectangle r) {
		if (!isFolded) {
			setXY(r.getX(), r.getY());
			setX2(r.getX() + object_width - node_width);
			setY2(getY());

			// Children are stacked in a column 50 px to the right of the header, with a 50 px
			// vertical gap between them.
			int nx = r.getX() + node_width + 50;
			int ny = r.getY();
			for (int i = 0; children[i] != null; i++) {
				if (children[i].isVisible() || children[i].isComplexNode()) {
					children[i].recolocate(new MyRectangle(nx, ny,
							children[i].object_width, children[i].object_height));
					ny += children[i].object_height + 50;
				}
			}
		} else {
			setXY(r.getX(), r.getY());
			setX2(getX());
			setY2(getY());
		}
	}

	public void calculateDimension(MyGraphics mgr) {
		if (!isFolded) {
			node_width = mgr.getStringWidth(toString()) + 20;
			node_height = mgr.getHeightFontMetric() + 20;
			// The trailing 50 px gap is removed at the end. Two children of height 40 and 60 give
			// 40+50+60+50-50 = 150. With no visible children the height falls back to the header
			// height.
			object_width = 2 * node_width + 50;
			object_height = 0;
			int max_width = 0;
			for (int i = 0; children[i] != null; i++)
				if (children[i].isVisible() || children[i].isComplexNode()) {
					children[i].calculateDimension(mgr);
					object_height += children[i].getHeight() + 50;
					if (children[i].getWidth() > max_width)
						max_width = children[i].getWidth();
				}
			object_width += max_width;
			if (max_width != 0)
				object_width += 50;

			if (object_height == 0)
				object_height = node_height;
			else
				object_height -= 50;
		} else {
			object_width = mgr.getStringWidth(toString()) + 20;
			object_height = mgr.getHeightFontMetric() + 20;
			node_width = object_width;
			node_height = object_height;
		}
	}

	public void reduceGraph() {
		double prev_ab = posx;
		for (int i = 0; children[i] != null; i++) {
			double nr = 0;
			if (children[i].isComplexNode()) {
				children[i].reduceGraph();
				nr = ((CObjectComplex) children[i]).getX();
			} else {
				nr = children[i].getX();
			}
			// Each step moves this child and all later children 50 px left until the gap to the
			// previous right edge is at most 100. For example, with the previous edge at 0, a
			// child at 230 moves to 180, 130 and then 80.
			while (nr - prev_ab > 100) {
				for (int j = i; children[j] != null; j++) {
					children[j].moveHorizontal(-50);
				}
				nr -= 50;
				posx2 -= 50;
			}
			if (children[i].isComplexNode())
				prev_ab = ((CObjectComplex) children[i]).getX2();
			else
				prev_ab = children[i].getX();
		}
		// The handler's own right edge is also pulled in toward the last child, 50 px at a time,
		// while the gap is still over 100.
		while (posx2 - prev_ab > 100)
			posx2 -= 50; // still ok posx2>posx
	}

	public int generateCode(Visitor mv, int treelevel) {
		setTreeLevel(treelevel);
		int rez;
		rez = mv.visitPrefixFaultHandler(this);
		// A negative result from any visitor step is passed on at once, which skips the later
		// steps.
		if (rez < 0)
			return rez;
		rez = super.generateCode(mv, treelevel + 1);
		if (rez < 0)
			return rez;
		rez = mv.visitSuffixFaultHandler(this);
		if (rez < 0)
			return rez;
		return 1;
	}

	public Object clone() {
		// Only a multi-selected handler is copied. The copy gets id 0 and holds clones of only the
		// multi-selected children, added through the normal insert path so any catch-all still
		// ends up last.
		if (!isMultiSelected)
			return null;
		CFaultHandler infh = new CFaultHandler(0);
		for (int i = 0; children[i] != null; i++) {
			if (children[i].isMultiSelected)
				infh.insertActivityByLast((CGraphObject) children[i].clone());
		}
		return infh;
	}

	public String toString() {
		return "<faultHandler>";
	}

	public void paint(Visitor v) {
		v.visitSuffixFaultHandler(this);
		super.paint(v);
	}
}
