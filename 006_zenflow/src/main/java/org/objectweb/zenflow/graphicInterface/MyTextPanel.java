/*
 * Shows a process model as a text tree next to the graphic view and keeps the tree's selection in
 * step with the model's. repaint rebuilds the tree by letting a TextViewer visit the given object.
 * It then stores each editable node's row on its object, restores each text node's expanded state
 * and reapplies the single or multi selection. Mouse clicks reach this_mousePressed through
 * Tree_mouseAdapter, which selects the clicked object in the model, opens an editor or a popup
 * menu, scrolls the enclosing MyDataPanel to the object and highlights the node's row range
 * computed by getSelection. The selection methods read the rows stored by repaint, so repaint has
 * to run again whenever the tree's shape changes.
 */
package org.objectweb.zenflow.graphicInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelVisitors.TextViewer;
import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.myGraphicsClasses.MyColorAWT;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTreeNode.MyTreeNodeAWT;
import org.objectweb.zenflow.graphicRoutines.CEditableNode;
import org.objectweb.zenflow.graphicRoutines.CNonEditableNode;
import org.objectweb.zenflow.graphicRoutines.CTextNode;

public class MyTextPanel extends JPanel {
    
    /**
     * Object last passed to repaint; click handling casts it to CMainObject, so clicks expect
     * repaint to have run first with a main object.
     */
    private CObjectComplex l_objects = (CObjectComplex) null;
    public JTree tree;
    /**
     * Root of the tree model; repaint empties and refills it on every call.
     */
    private DefaultMutableTreeNode treeModel;
    private Visitor the_viewer;
    InterfaceMark the_parent;
    
    public MyTextPanel(Frame parent) {
        this.setName("MyTextPanel");
        // The frame must implement InterfaceMark, otherwise this cast throws ClassCastException.
        the_parent = (InterfaceMark)parent;
        tree = new JTree(treeModel = new DefaultMutableTreeNode());
        tree.setName("MyTextPanel_tree");
        tree.setBackground(MyColorAWT.getAWT(MyGlobalDef.BACKGROUND_COLOR));
        // Discontiguous mode lets repaint and Ctrl-clicks select several unrelated rows at once.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

        tree.addMouseListener(new MyTextPanel.Tree_mouseAdapter(this, this));
        
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                // The icon stays null when icons are turned off or the node is not editable, so
                // the label then shows text only.
                ImageIcon ticon = null;
                if (MyGlobalDef.DISPLAY_ICONS ) {  
                    if (value instanceof CEditableNode) {
                        CEditableNode te = (CEditableNode)value;
                        if (te.getObject() instanceof CMainObject ) {
                            ticon = MyGlobalDef.loadIcon("icons/process.png") ;
                        } else {
                            if (te.getObject().isLine()){
                                ticon = MyGlobalDef.loadIcon("icons/linkarrow.png") ;
                            } else {
                                // Drops the first and last characters of the object's string, so a
                                // string "(abc)" loads icons/abc.png.
                                String tname = ((CEditableNode)value).getObject().toString().substring(1,((CEditableNode)value).getObject().toString().length()-1);
                                ticon = MyGlobalDef.loadIcon("icons/"+tname+".png") ;
                            }
                        }
                    }
                }
                JLabel l = new JLabel(value.toString(), ticon, JLabel.LEFT );
                if (selected) {
                    l.setForeground(Color.BLUE);
                } else {
                    l.setForeground(Color.BLACK);
                }
                // A non-editable row takes its colour from the selection state of the nearest
                // editable node at or above its row, overriding the colour set from the row's own
                // selection.
                if (value instanceof CNonEditableNode) {
                    if (the_parent.getData().getTview().getEditableNode(row).getObject().isSelected()) {
                        l.setForeground(Color.BLUE);
                    } else {
                        l.setForeground(Color.BLACK);
                    }
                }
                return l;
            }
        } );
        this.setLayout(new BorderLayout());
        JScrollPane list = new JScrollPane(tree);
        list.setName("MyTextPanel_treeScrollPane");
        this.add(list, BorderLayout.CENTER);
    }
    
    public void repaint(CObjectComplex obj) {
        l_objects = obj;
        treeModel.removeAllChildren();
        // A fresh viewer writes into the emptied root, so the tree holds only what obj paints in
        // this call.
        the_viewer = new TextViewer(new MyTreeNodeAWT(treeModel));
        obj.paint(the_viewer);
        tree.updateUI();
        tree.setRootVisible(false );
        // The hidden root shows its rows only while expanded; it had no rows when the tree was
        // built, so the tree did not expand it then.
        tree.expandPath(new TreePath(treeModel));

        boolean is_selected = false;
        int i;
        // restore each text node's expanded state and the selected row
        for (i = 0 ; i < tree.getRowCount(); i++) {
            // getRowCount is read again on each pass, so rows shown by expandRow are also visited
            // and numbered, and rows hidden by collapseRow drop out of the count.
            if (tree.getPathForRow(i).getLastPathComponent() instanceof CTextNode) {
                if (tree.getPathForRow(i).getLastPathComponent() instanceof CEditableNode) {
                    CGraphObject temp = ((CEditableNode)tree.getPathForRow(i).getLastPathComponent()).getObject();
                    temp.setRow(i);   // set the position in graphic tree
                    if (temp.isSelected()) {
                        tree.setSelectionRow(i);
                        is_selected = true;
                    }
                }
                if (((CTextNode)tree.getPathForRow(i).getLastPathComponent()).isExpanded()) {
                    tree.expandRow(i);
                } else {
                    tree.collapseRow(i);
                }
            }
        }   
        
        //repaint selected items
        if( obj.hasMultiSelection() && obj.getAllMultiSelection() != null ) {
            // These rows come from setRow in the loop above, so they match the rebuilt tree.
            int[] rows = new int[obj.getAllMultiSelection().size()];
            for (i=0 ; i < obj.getAllMultiSelection().size(); i++) {
                rows[i] = ((CGraphObject)obj.getAllMultiSelection().get(i)).getRow();
            }
            tree.setSelectionRows(rows);
        } else if (!is_selected){
            // With no single selection and no multi-selection, the first row is selected.
            tree.setSelectionRow(0);
        }
        tree.setRootVisible(false );
        tree.setShowsRootHandles(false );
    }
    
    public void select(int[] rows) {
        if (rows == null) {
            tree.setSelectionRow(0);
        } else {
            // The loop stops at the first -1, so the array needs a -1 entry after its last row;
            // each setSelectionRow replaces the previous selection, so the last listed row is the
            // one left selected.
            for (int i = 0; rows[i] != -1; i++) {
                tree.setSelectionRow(rows[i]);
            }
        }
    }
    
    public void select(CEditableNode se) {
        // Selects the node's row plus the rows of its leading non-editable descendants, as counted
        // by getSelection.
        tree.setSelectionInterval(se.getObject().getRow(), se.getObject().getRow() + getSelection(se));
    }
    
    /**
     * Counts descendants depth first, stopping at each node's first editable child; for children
     * [text A with one text child, text B, editable C, text D] the result is 2 + 1 = 3, and D is
     * not counted.
     */
    private int getChilds(TreeNode tn) {
        
        int result = 0;
        for (int i=0; i< tn.getChildCount(); i++) {
            if (tn.getChildAt(i) instanceof CEditableNode) break;
            result = result + 1 + getChilds(tn.getChildAt(i));
        }
        return result;
    }
    
    /**
     * Walks upward from pos to the nearest row holding an editable node; if rows 4 and 5 are text
     * rows under an editable row 3, pos 5 returns the node at row 3.
     */
    public CEditableNode getEditableNode(int pos) {
        if (tree.getPathForRow(pos)!=null && tree.getPathForRow(pos).getLastPathComponent() instanceof CEditableNode) {
            return  (CEditableNode) tree.getPathForRow(pos).getLastPathComponent();
        } else {
            return getEditableNode(pos - 1);
        }
    }
    
    /**
     * Counts link-line rows among the consecutive editable rows starting at pos; it stops at the
     * first non-editable row or at the end, and skips other editable rows without counting them.
     */
    private int getLinkCount(int pos) {
        if ( pos >= tree.getRowCount() ) {
            return 0;
        }
        if (tree.getPathForRow(pos).getLastPathComponent() instanceof CEditableNode) {
            if( ((CEditableNode)tree.getPathForRow(pos).getLastPathComponent()).getObject().getType().isLinkLine() ) {
                return 1 + getLinkCount(pos + 1);
            } else {
                return getLinkCount(pos + 1);
            }
        } else {
            return 0;
        }
    }
    
    public int getSelection(CEditableNode se) {
        int result;
        
        // The main object selects only its own row.
        if (se.getObject().getType().isMainObject()) {
            return 0;
        } else {
            result = getChilds(se);
            
            if (se.getObject().isComplexNode()) {
                CObjectComplex co = (CObjectComplex) se.getObject();
                TreeNode tn = se;
                // When every child is either a contained object or one of the link rows that
                // follow the node, nothing extra is selected; 4 children, 3 objects and 1 link row
                // give 4 - 3 - 1 = 0.
                if (tn.getChildCount() - co.getNObjects() - getLinkCount(se.getObject().getRow()+1) == 0)
                    return 0;
            }
            return result;
        }
    }
    
    void this_mousePressed(MouseEvent e) {

        CMainObject cMObj = (CMainObject)l_objects;
        // Only left and right buttons are handled.
        if( e.getButton() != MouseEvent.BUTTON1 && e.getButton() != MouseEvent.BUTTON3)
            return;

        if(e.isControlDown()) {
            TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
            if (selPath==null) {
                return;
            }
            if (selPath.getLastPathComponent() instanceof CEditableNode) {
                CGraphObject z = ((CEditableNode)selPath.getLastPathComponent()).getObject();
                // The single-selected object is not toggled here; the block below moves it into
                // the multi-selection instead.
                if ( !z.isSelected()  ) {
                    z.setMultiSelected( !z.isMultiSelected() );
                }
            }
            // Ctrl-clicking turns the current single selection into a multi-selection entry, so
            // the two kinds of selection never coexist.
            if( cMObj.isObjectSelected() ) {
                cMObj.getSelectedObject().setMultiSelected(true);
                cMObj.getSelectedObject().setSelectedObject(false);
                cMObj.unSelect();
            }
            ( (MyDataPanel) this.getParent().getParent()).update();
            // Buttons are refreshed after the selection changes, because their state depends on
            // what is selected.
            the_parent.updateButtons();
        }
        else {
            // A plain click clears any multi-selection before choosing a single object.
            cMObj.multipleUnSelect();
            if (tree.getPathForLocation(e.getX(), e.getY()) == null) { 
                return;
            } else {
                CGraphObject selectedObject=null;
                // Takes the row under the click.
                int selectedNode = tree.getRowForLocation(e.getX(), e.getY());

                // The clicked row may be a text row; getEditableNode climbs to the editable node
                // that owns it.
                CEditableNode se = getEditableNode(selectedNode);
                
                cMObj.selectedObject(se.getObject());
                the_parent.updateButtons();

                if( cMObj.isObjectSelected() ) {
                    // A left double-click expands the node and opens its editor through
                    // defineNodeSelected; a right click opens the context menu.
                    if( e.getClickCount()==2 && e.getButton() == MouseEvent.BUTTON1) {
                        tree.expandRow(se.getObject().getRow());
                        l_objects.defineNodeSelected(new MyFrameAWT(the_parent), cMObj);
                    } else if(e.getButton() == MouseEvent.BUTTON3){
                        MenuContextPopupAWT menuPopup = new MenuContextPopupAWT(the_parent, l_objects);
                        /* show the menuPopup */
                        menuPopup.show(e.getComponent(),e.getX(), e.getY());
                    }
                }

                /* Scroll the graphPanel to the object. 
                 * graphPanel and textPanel are in the same scroll */
                if( l_objects.isObjectSelected() ) {
                    // The rectangle is built from the object's graphic position and size.
                    selectedObject = l_objects.getSelectedObject();
                    ((MyDataPanel) this.getParent().getParent()).scrollRectToVisible(
                                    new Rectangle( (int)selectedObject.getX(), (int)selectedObject.getY(),
                    selectedObject.getNodeWidth(), selectedObject.getNodeHeight() ) );
                }

                // Highlights the node row together with its text rows, matching
                // select(CEditableNode).
                int childs = getSelection(se);
                tree.setSelectionInterval(se.getObject().getRow(),
                            se.getObject().getRow() + childs);

                ( (MyDataPanel) this.getParent().getParent()).update();
            }
        }
    }
    
    static class Tree_mouseAdapter extends MouseAdapter {
        MyTextPanel adaptee;
        Tree_mouseAdapter(MyTextPanel adaptee,MyTextPanel adaptee2) {
            this.adaptee = adaptee2;
        }

        public void mouseClicked(MouseEvent e) {
            // Selection is handled on mouseClicked, from the row under the click.
            adaptee.this_mousePressed(e);
        }
    }
}
