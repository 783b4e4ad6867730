package org.objectweb.orchestra.bpem.view;

import java.util.ArrayList;

import javax.swing.JTree;

/**
 * The expanded rows of a tree, taken when built and put back by restoreState, once the tree's
 * nodes have been rebuilt with the same shape.
 */
public class TVExpansionState {

	private final JTree tree;
	/**
	 * Integer row numbers, in ascending order.
	 */
	private final ArrayList expandedRows = new ArrayList();

	public TVExpansionState(JTree tree) {
		this.tree = tree;
		// Row numbers are taken with the tree as it stands now; they only fit a tree rebuilt with
		// the same shape.
		for (int row = 0; row < tree.getRowCount(); row++) {
			if (tree.isExpanded(row)) {expandedRows.add(Integer.valueOf(row));}
		}
	}

	/**
	 * Rows are expanded top down, so each row number counts the rows opened above it, as when
	 * the state was taken.
	 */
	public void restoreState() {
		for (int i = 0; i < expandedRows.size(); i++) {
			tree.expandRow(((Integer) expandedRows.get(i)).intValue());
		}
	}
}
