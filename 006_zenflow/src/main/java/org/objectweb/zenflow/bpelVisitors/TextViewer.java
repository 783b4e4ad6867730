/*
 * Turns a walk over process objects into rows of a MyTreeNode tree: one editable row per object,
 * plus non-editable rows for its attributes. Where a row goes depends only on the object's
 * getTreeLevel(). addObject hangs the row under the row last recorded in rowAtLevel for the level
 * above, then records the new row for its own level. Rows therefore nest correctly only if each
 * container is added before its contents, with no other object of the container's level added in
 * between. Each suffix visit calls addObject and then attr for the fields of its type, and all
 * visits return 1.
 */
package org.objectweb.zenflow.bpelVisitors;

import java.util.HashMap;

import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CWrapperTag;
import org.objectweb.zenflow.myGraphicsClasses.myTreeNode.MyTreeNode;

/**
 * Builds the text view of a process: paint(visitor) visits each shown object before its children,
 * and each gets an editable row (its tag) under the row of its container, followed by a row for
 * each of its attributes that is defined. Like GraphicViewer, all the work is in the suffix
 * visits; the prefix visits do nothing.
 */
public class TextViewer extends Visitor {

	/**
	 * Fallback container: receives every row whose level above has no recorded row, such as the
	 * first object visited.
	 */
	private MyTreeNode root;
	/**
	 * The last row added at each tree level: the container of the next object one level deeper.
	 */
	private HashMap rowAtLevel = new HashMap();

	/**
	 * rowAtLevel starts empty and entries are only overwritten, never removed.
	 */
	public TextViewer(MyTreeNode root) {
		this.root = root;
	}

	/**
	 * Adds the object's row below the row of its container (the root for the process) and its
	 * name row.
	 */
	private MyTreeNode addObject(CGraphObject o) {
		// Example: an object at level 3 is placed under the row stored for level 2. If nothing is
		// stored there, as for a level-0 object, the row goes under root. Integer keys are boxed,
		// so lookups compare by value.
		MyTreeNode parent = (MyTreeNode) rowAtLevel.get(Integer.valueOf(o.getTreeLevel() - 1));
		if (parent == null)
			parent = root;
		MyTreeNode n = parent.addEditableNode(o.toString(), o);
		// Replacing the entry means each later object at this level becomes the container for
		// level+1. Children then attach to the most recent sibling, not the first one.
		rowAtLevel.put(Integer.valueOf(o.getTreeLevel()), n);
		// The name row is added first, so it precedes the type-specific attribute rows that the
		// callers add next.
		attr(n, "name", o.getName());
		return n;
	}

	/**
	 * Adds a row only for a real value: null, "" and NOTDEFINED are skipped. For example,
	 * ("operation", "buy") gives the row operation = "buy".
	 */
	private void attr(MyTreeNode n, String name, String value) {
		if (value != null && value.length() > 0 && !value.equals(CDefineGraphics.NOTDEFINED))
			n.addNonEditableNode(name + " = \"" + value + "\"");
	}

	public int visitSuffixWrapperTag(CWrapperTag o) {
		addObject(o);
		return 1;
	}

	public int visitPrefixWrapperTag(CWrapperTag o) {
		return 1;
	}

	public int visitSuffixAssign(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixSnippet(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixCase(CGraphObject o) {
		// an otherwise is painted as a case without condition
		MyTreeNode n = addObject(o);
		// Other objects routed here get only their tag and name rows.
		if (o instanceof CCase)
			attr(n, "condition", ((CCase) o).getCondition());
		return 1;
	}

	public int visitSuffixCatch(CGraphObject o) {
		// a catchAll is painted as a catch without fault
		MyTreeNode n = addObject(o);
		if (o instanceof CCatch) {
			CCatch c = (CCatch) o;
			attr(n, "faultName", c.getFaultName());
			attr(n, "faultVariable", c.getFaultVariable());
		}
		return 1;
	}

	public int visitSuffixCompensate(CGraphObject o) {
		MyTreeNode n = addObject(o);
		// The cast assumes only CCompensate objects reach this visit; the same holds for the casts
		// in the later typed visits.
		attr(n, "scope", ((CCompensate) o).getScope());
		return 1;
	}

	public int visitSuffixCompensationHandler(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixEmpty(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixFaultHandler(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixFlowActivity(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixInvoke(CGraphObject o) {
		MyTreeNode n = addObject(o);
		CInvoke i = (CInvoke) o;
		// Up to five rows, always in this order; undefined ones are left out without leaving a
		// gap.
		attr(n, "partnerLink", i.getPartnerLink());
		attr(n, "portType", i.getPortType());
		attr(n, "operation", i.getOperation());
		attr(n, "inputVariable", i.getInputVariable());
		attr(n, "outputVariable", i.getOutputVariable());
		return 1;
	}

	public int visitSuffixLinkLine(CGraphObject o) {
		MyTreeNode n = addObject(o);
		// The link's condition is shown under the BPEL attribute name transitionCondition, not
		// under the getter's name.
		attr(n, "transitionCondition", ((CLinkLine) o).getCondition());
		return 1;
	}

	public int visitSuffixMainObject(CGraphObject o) {
		MyTreeNode n = addObject(o);
		// The process can show two name rows: one from getName() in addObject, and this one from
		// its BPEL data, when each is defined.
		attr(n, "name", ((CMainObject) o).getBPELData().getName());
		return 1;
	}

	public int visitSuffixOnAlarm(CGraphObject o) {
		MyTreeNode n = addObject(o);
		COnAlarm a = (COnAlarm) o;
		// The flag picks the label: true gives for = "…", false gives until = "…", both showing
		// the same condition value.
		attr(n, a.isDefinedFor() ? "for" : "until", a.getCondition());
		return 1;
	}

	public int visitSuffixOnMessage(CGraphObject o) {
		MyTreeNode n = addObject(o);
		COnMessage m = (COnMessage) o;
		attr(n, "partnerLink", m.getPartnerLink());
		attr(n, "portType", m.getPortType());
		attr(n, "operation", m.getOperation());
		attr(n, "variable", m.getVariable());
		return 1;
	}

	public int visitSuffixPick(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixReceive(CGraphObject o) {
		MyTreeNode n = addObject(o);
		CReceive r = (CReceive) o;
		attr(n, "partnerLink", r.getPartnerLink());
		attr(n, "portType", r.getPortType());
		attr(n, "operation", r.getOperation());
		attr(n, "variable", r.getVariable());
		return 1;
	}

	public int visitSuffixReply(CGraphObject o) {
		MyTreeNode n = addObject(o);
		CReply r = (CReply) o;
		attr(n, "partnerLink", r.getPartnerLink());
		attr(n, "portType", r.getPortType());
		attr(n, "operation", r.getOperation());
		attr(n, "variable", r.getVariable());
		return 1;
	}

	public int visitSuffixScope(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixSequenceActivity(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixSwitchActivity(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixTerminate(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixThrow(CGraphObject o) {
		MyTreeNode n = addObject(o);
		CThrow t = (CThrow) o;
		attr(n, "faultName", t.getFaultName());
		attr(n, "faultVariable", t.getFaultVariable());
		return 1;
	}

	public int visitSuffixWait(CGraphObject o) {
		MyTreeNode n = addObject(o);
		CWait w = (CWait) o;
		// Same label choice as for onAlarm: for when isDefinedFor() is true, otherwise until.
		attr(n, w.isDefinedFor() ? "for" : "until", w.getCondition());
		return 1;
	}

	public int visitSuffixWhileActivity(CGraphObject o) {
		MyTreeNode n = addObject(o);
		attr(n, "condition", ((CWhileActivity) o).getCondition());
		return 1;
	}

	public int visitSuffixOtherwise(CGraphObject o) {
		addObject(o);
		return 1;
	}

	public int visitSuffixCatchAll(CGraphObject o) {
		addObject(o);
		return 1;
	}

	/**
	 * Link declarations add no row and leave rowAtLevel unchanged.
	 */
	public int visitSuffixLinkDeclarations(CGraphObject o) {
		return 1;
	}

	/**
	 * Like every prefix visit, this adds no row.
	 */
	public int visitPrefixAssign(CGraphObject o) {
		return 1;
	}

	public int visitPrefixSnippet(CGraphObject o) {
		return 1;
	}

	public int visitPrefixCase(CGraphObject o) {
		return 1;
	}

	public int visitPrefixCatch(CGraphObject o) {
		return 1;
	}

	public int visitPrefixCompensate(CGraphObject o) {
		return 1;
	}

	public int visitPrefixCompensationHandler(CGraphObject o) {
		return 1;
	}

	public int visitPrefixEmpty(CGraphObject o) {
		return 1;
	}

	public int visitPrefixFaultHandler(CGraphObject o) {
		return 1;
	}

	public int visitPrefixFlowActivity(CGraphObject o) {
		return 1;
	}

	public int visitPrefixInvoke(CGraphObject o) {
		return 1;
	}

	public int visitPrefixLinkLine(CGraphObject o) {
		return 1;
	}

	public int visitPrefixMainObject(CGraphObject o) {
		return 1;
	}

	public int visitPrefixOnAlarm(CGraphObject o) {
		return 1;
	}

	public int visitPrefixOnMessage(CGraphObject o) {
		return 1;
	}

	public int visitPrefixPick(CGraphObject o) {
		return 1;
	}

	public int visitPrefixReceive(CGraphObject o) {
		return 1;
	}

	public int visitPrefixReply(CGraphObject o) {
		return 1;
	}

	public int visitPrefixScope(CGraphObject o) {
		return 1;
	}

	public int visitPrefixSequenceActivity(CGraphObject o) {
		return 1;
	}

	public int visitPrefixSwitchActivity(CGraphObject o) {
		return 1;
	}

	public int visitPrefixTerminate(CGraphObject o) {
		return 1;
	}

	public int visitPrefixThrow(CGraphObject o) {
		return 1;
	}

	public int visitPrefixWait(CGraphObject o) {
		return 1;
	}

	public int visitPrefixWhileActivity(CGraphObject o) {
		return 1;
	}

	public int visitPrefixOtherwise(CGraphObject o) {
		return 1;
	}

	public int visitPrefixCatchAll(CGraphObject o) {
		return 1;
	}

	public int visitPrefixLinkDeclarations(CGraphObject o) {
		return 1;
	}
}
