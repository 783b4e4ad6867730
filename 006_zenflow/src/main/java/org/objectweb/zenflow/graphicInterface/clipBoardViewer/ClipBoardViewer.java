package org.objectweb.zenflow.graphicInterface.clipBoardViewer;

import java.util.ArrayList;

/**
 * This interface can show a group of activities that have been copied
 * to the clipboard. The dialog shall show the copied activities grouped by type.
 * If the dialog is modified (activities are removed) then it shall modify
 * the ArrayList accordingly.
 */
public interface ClipBoardViewer {
	/**
	 * @param selection An arrayList of elements. It may be modified by the dialog.
	 */
	public void show(ArrayList selection);
}
