/*
 * Models a flow node in the process diagram, which holds activities that run in parallel plus the
 * link lines joining them. Link lines are expected to form a prefix of the children array, with
 * the activities after them. Link lookup, counting, code generation and line wiring all scan only
 * that leading run of lines. Layout stacks the non-line children in one column, and code
 * generation emits a link-declaration block before handing the remaining children to the parent
 * class.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

public class CFlowActivity extends CObjComplexTopBottom {
	public CFlowActivity(int id_Object) {
		super();
		setId_Object(id_Object);
		mytype.setFlowActivity();
		mycolor = CDefineGraphics.FLOW_COLOR;
		mystroke = new MyStroke(5, true);
	}

	public void defineNode(MyFrame frame, CMainObject flobj) {
		frame.openStandartAttDialog(this);
	}

	public boolean canInsert(int type) {
		// Accepts the basic and structured activity types plus link lines, and refuses every other
		// type.
		switch (type) {
		case CDefineGraphics.RECEIVE:
		case CDefineGraphics.REPLY:
		case CDefineGraphics.ASSIGN:
		case CDefineGraphics.THROW:
		case CDefineGraphics.WAIT:
		case CDefineGraphics.EMPTY:
		case CDefineGraphics.LINKLINE:
		case CDefineGraphics.INVOKE:
		case CDefineGraphics.SEQUENCE:
		case CDefineGraphics.FLOW:
		case CDefineGraphics.WHILE:
		case CDefineGraphics.SWITCH:
		case CDefineGraphics.PICK:
		case CDefineGraphics.SCOPE:
		case CDefineGraphics.BPELJSNIPPET:
			return true;
		}
		return false;
	}

	public boolean canInsertAsFather(ArrayList menuItems, CGraphObject grobj) {
		// only activities
		int nbActivities = 0;
		for (int i = 0; i < menuItems.size(); i++) {
			// Any number of activities may be selected, but a single non-activity makes the whole
			// selection invalid.
			if (((CGraphObject) menuItems.get(i)).isActivity())
				nbActivities++;
			else
				return false;
		}
		return true;
	}

	public void insertActivity(CGraphObject grobj) {
		// insert as first child, shifting the others one place down
		nbObjects++;
		// The vertical spacing shrinks as the child count grows. With nbObjects going from 1 to 2,
		// delta is 300/3 = 100.
		int delta = 300 / (nbObjects + 1);
		if (!(grobj instanceof CLinkLine))
			grobj.setXY(posx + (posx2 - posx) / 2, posy + (posy2 - posy) / 2
					- 150 + delta);
		if (grobj.isComplexNode()) {
			((CObjectComplex) grobj).setX2(posx + (posx2 - posx) / 2);
			((CObjectComplex) grobj).setY2(posy + (posy2 - posy) / 2 - 150
					+ delta);
		}
		int i = 0;
		int nc = 0;
		for (i = 0; children[i] != null; i++) {
			if (!(children[i] instanceof CLinkLine)) {
				nc++;
				// Existing non-line children are moved down in delta steps, starting at delta * 3.
				// In the example above, the first one goes to 200 - 150 + 300 = 350.
				children[i].setXY(posx + (posx2 - posx) / 2,
						posy + (posy2 - posy) / 2 - 150 + delta * (nc + 2));
			}
			// The swap shifts every existing child one slot right and leaves the new object at
			// index 0. The displaced last child is written to the first null slot.
			CGraphObject temp = children[i];
			children[i] = grobj;
			grobj = temp;
		}
		if (isInsideFaultHandler())
			grobj.setInsideFaultHandler(true);
		children[i] = grobj;
	}

	
	protected int minActivityIndex() {
		// Activities start right after the leading link lines, so their first index equals the
		// number of those lines.
		return countLinkLines();
	}
	
	public boolean isActivity() {
		return true;
	}

	public void recolocate(MyRectangle r) {
		if (!isFolded) {
			setXY(r.getX(), r.getY());
			setX2(r.getX() + object_width - node_width);
			setY2(getY());

			int nx = r.getX() + node_width + 50;
			int ny = r.getY();
			for (int i = 0; children[i] != null; i++) {
				if ((children[i].isVisible() || children[i].isComplexNode())
						&& !children[i].isLine()) {
					children[i].recolocate(new MyRectangle(nx, ny,
							object_width, object_height));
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
			object_width = 2 * node_width + 50;
			object_height = 0;
			int max_width = 0;
			for (int i = 0; children[i] != null; i++) {
				// Link lines are sized using their own index and add nothing to the flow's width
				// or height.
				if (children[i].isLine()) {
					((CLinkLine) children[i]).calculateDimension(mgr, i);
					continue;
				}
				if (children[i].isVisible() || children[i].isComplexNode()) {
					children[i].calculateDimension(mgr);
					object_height += children[i].getHeight() + 50;
					if (children[i].getWidth() > max_width)
						max_width = children[i].getWidth();
				}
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

	public int generateCode(Visitor mv, int treelevel) {
		setTreeLevel(treelevel);
		int kids = 0;
		int rez = mv.visitPrefixFlowActivity(this);
		if (rez < 0)
			return rez;
		// The declaration block is emitted only when the first child is a line. kids counts the
		// leading lines, so the parent class generates only the children after them.
		if (children[0] != null && children[0].isLine()) {
			rez = mv.visitPrefixLinkDeclarations(this);
			if (rez < 0)
				return rez;

			for (kids = 0; children[kids] != null && children[kids].isLine(); kids++) {
				rez = children[kids].generateCode(mv, treelevel + 1);
				if (rez < 0)
					return rez;
			}

			rez = mv.visitSuffixLinkDeclarations(this);
			if (rez < 0)
				return rez;
		}
		rez = super.generateCode(mv, treelevel + 1, kids);
		if (rez < 0)
			return rez;
		rez = mv.visitSuffixFlowActivity(this);
		if (rez < 0)
			return rez;
		return 1;
	}

	public CGraphObject findLinkByName(String Name) {
		int i;
		// Only the leading run of lines is searched, and the match is an exact, case-sensitive
		// string comparison.
		for (i = 0; children[i] != null && children[i].isLine(); i++) {
			if (children[i].getName().compareTo(Name) == 0)
				return children[i];
		}
		return null;
	}

	public int findLinkIndex(int id_Object_Source) {
		int i;
		for (i = 0; children[i] != null && children[i].isLine(); i++) {
			if (children[i].getID_Object() == id_Object_Source)
				return i;
		}
		return -1;
	}

	
	public void assignObjectsToLines(CObjectComplex myfather) {
		super.assignObjectsToLines(myfather);
		for (int i = 0; children[i] != null && children[i].isLine(); i++) {
			CBPelLine cl = (CBPelLine) children[i];
			// Each line's saved source and target ids are resolved against the given ancestor, so
			// the ancestor's subtree must already be complete. The line's owner is then set to
			// this flow.
			CGraphObject source = myfather.findObjectById(cl
					.restoreSourceId());
			CGraphObject target = myfather.findObjectById(cl
					.restoreTargetId());
			cl.setObjectSource(source);
			cl.setObjectTarget(target);
			cl.setObjectFather(this);
		}
	}

	public int countLinkLines() {
		int i;
		int count = 0;
		for (i = 0; children[i] != null && children[i].isLine(); i++) {
			count++;
		}
		return count;
	}

	public int deleteObject(CGraphObject obj) {
		int i;
		if (obj.isLine()) {
			CBPelLine cl = (CBPelLine) obj;
			cl.setObjectSource(null);
			cl.setObjectTarget(null);

			// A line owned by another complex node is handed to that node for removal, after both
			// of its ends have been detached.
			if (cl.getObjectFather() != this)
				return ((CObjectComplex) cl.getObjectFather())
						.deleteObject(obj);
			return super.deleteObject(obj);
		}
		// Null slots are skipped. The scan stops at the first non-line child, and otherwise clears
		// the first link end that points at the object before deleting it through the parent
		// class.
		for (i = 0; i < children.length; i++) {
			if (children[i] == null)
				continue;
			if (!children[i].isLine())
				return super.deleteObject(obj);
			CLinkLine cl = (CLinkLine) children[i];
			if (cl.getObjectSource() != null
					&& cl.getObjectSource().equals(obj)) {
				cl.setObjectSource(null);
				return super.deleteObject(obj);
			}
			if (cl.getObjectTarget() != null
					&& cl.getObjectTarget().equals(obj)) {
				cl.setObjectTarget(null);
				return super.deleteObject(obj);
			}
		}
		return super.deleteObject(obj);
	}

	public boolean generateLinkLinesCode() {
		super.generateLinkLinesCode();

		// After the parent-class step, each leading link line inserts its source and target code.
		// The result is always true.
		for (int i = 0; children[i] != null && children[i].isLine(); i++)
			((CLinkLine) children[i]).insertCodeSourceTarget();
		return true;
	}

	public Object clone() {
		// Only a multi-selected flow is copied, into a new flow with id 0 that holds clones of its
		// multi-selected children, each added with insertActivityByLast.
		if (!isMultiSelected)
			return null;
		CFlowActivity inflow = new CFlowActivity(0);
		for (int i = 0; children[i] != null; i++) {
			if (children[i].isMultiSelected)
				inflow.insertActivityByLast((CGraphObject) children[i].clone());
		}
		return inflow;
	}

	public String toString() {
		return "<flow>";
	}

	public void paint(Visitor v) {
		v.visitSuffixFlowActivity(this);
		super.paint(v);
	}
}
