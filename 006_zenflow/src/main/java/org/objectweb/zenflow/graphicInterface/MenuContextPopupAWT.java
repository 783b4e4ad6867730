/*
 * Builds the right-button menu for the process's selection, enabling each entry from the selected
 * node, the multi-selection and the clipboard as they are when the menu is made. Each item carries
 * its window command as its action command. Choosing one calls runCommand, which handles folding
 * itself and passes every other command to the window, so the parent must be an InterfaceAWT.
 */
package org.objectweb.zenflow.graphicInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;

/**
 * The menu of the selected node, opened by the right button in the graphic and the text views:
 * edit, fold or unfold, cut, copy, paste, delete and move. Each entry runs the window's command of
 * the same name.
 */
public class MenuContextPopupAWT extends JPopupMenu {

	private InterfaceMark the_parent;
	private CObjectComplex the_root;

	public MenuContextPopupAWT(InterfaceMark the_parent, CObjectComplex the_root) {
		this.the_parent = the_parent;
		this.the_root = the_root;
		setName("MenuContextPopup");
		CGraphObject selected = the_root.getSelectedObject();
		boolean isSelected = selected != null;

		add(item("Edit...", InterfaceAWT.EDIT, isSelected));
		// Only a selected container gets this entry, and its label follows the container's current
		// state: a folded one offers Unfold.
		if (isSelected && selected.isComplexNode()) {
			add(item(((CObjectComplex) selected).isFolded() ? "Unfold" : "Fold", "fold", true));
		}
		addSeparator();
		// Cut, copy and delete also act on a multi-selection when no single node is selected.
		add(item("Cut", InterfaceAWT.CUT, isSelected || the_root.hasMultiSelection()));
		add(item("Copy", InterfaceAWT.COPY, isSelected || the_root.hasMultiSelection()));
		add(item("Paste", InterfaceAWT.PASTE, ((InterfaceAWT) the_parent).getClipBoard().hasData()));
		add(item("Delete", InterfaceAWT.DELETE, isSelected || the_root.hasMultiSelection()));
		addSeparator();
		add(item("Move left", InterfaceAWT.MOVE_LEFT, isSelected));
		add(item("Move right", InterfaceAWT.MOVE_RIGHT, isSelected));
	}

	private JMenuItem item(String text, String command, boolean enabled) {
		JMenuItem item = new JMenuItem(text);
		item.setName("MenuContextPopup_" + command);
		item.setActionCommand(command);
		item.setEnabled(enabled);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runCommand(e.getActionCommand());
			}
		});
		return item;
	}

	void runCommand(String command) {
		// The fold entry exists only when the selected node was a container, hence the cast. The
		// layout is redone before update so that the window shows the container's new shape.
		if (command.equals("fold")) {
			CObjectComplex selected = (CObjectComplex) the_root.getSelectedObject();
			selected.setFolded(!selected.isFolded());
			the_parent.getData().updateGraphics();
			the_parent.update();
		} else {
			((InterfaceAWT) the_parent).doCommand(command);
		}
	}
}
