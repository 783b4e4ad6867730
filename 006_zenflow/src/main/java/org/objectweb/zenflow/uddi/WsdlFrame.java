/*
 * Shows a Swing window with a tree built by DomTree from a five-character filter buffer, plus
 * controls to edit that filter and to expand or collapse the tree. The five checkboxes each
 * rewrite one character of the shared choices buffer through CheckBoxListener. The tree reflects
 * those edits only after Update rebuilds the tree and its panel from the buffer. Update replaces
 * the tree and panel fields, so the expand, collapse and row handlers act on whichever tree is
 * current. Selecting a node writes its text into a read-only field, and Use WSDL disposes the
 * frame.
 */
package org.objectweb.zenflow.uddi;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.ItemSelectable;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class WsdlFrame{
    JFrame f;
    /**
     * Panel holding the tree's scroll pane in the frame's centre; Update removes it from the
     * content pane and installs a fresh one.
     */
    JPanel p;
    TextField n;
	/**
	 * Current tree; Update reassigns it, which is why every handler reads this field instead of
	 * keeping its own reference.
	 */
	JTree tree;
    
    /**
     * Row numbers offered to the Expand row button, filled once in the constructor starting at 2.
     */
    Choice choice;
    /**
     * Read-only display of the text of the node last selected in the tree.
     */
    TextField nTextField;
    
    JCheckBox typesButton, messageButton;
    JCheckBox portTypeButton, bindingButton, serviceButton;
    
    
    
    /**
     * Filter passed to DomTree. Positions 0 to 4 match the types, message, portType, binding and
     * service checkboxes. Each position holds that box's mnemonic letter when checked and '-' when
     * unchecked, so unchecking message turns it into "t-ybs".
     */
    StringBuffer choices = new StringBuffer("tmybs");
    
    /**
     * Builds the tree before the checkboxes, so the first tree uses the full buffer; all five
     * boxes then start selected to match that buffer.
     */
    public WsdlFrame(){
        
        //Initialisations of the frame
        f = new JFrame("WSDL FRAME");
        p =new JPanel();
        EmptyBorder marginBorder = new EmptyBorder(5, 5, 5, 5);
        BevelBorder  loweredBevel = new BevelBorder(BevelBorder.LOWERED);
        CompoundBorder compound1 = new CompoundBorder(marginBorder, loweredBevel);
        p.setBorder(new CompoundBorder(compound1, marginBorder));
        
        //Creating the WSDL tree
		tree = new DomTree(choices).makeTree(); 
		
        // Registered on this first tree only; Update registers a new listener on each tree it
        // builds.
        tree.addTreeSelectionListener(new TratarArbol() );
        JScrollPane scrollPane = new JScrollPane(tree);
        p.setLayout(new BorderLayout());
        p.add("Center",scrollPane);
        
        f.getContentPane().add("Center",p);
        
    	typesButton = new JCheckBox("types");
        typesButton.setMnemonic('t');
        typesButton.setSelected(true);
        
        messageButton = new JCheckBox("message");
        messageButton.setMnemonic('m');
        messageButton.setSelected(true);
       
        portTypeButton = new JCheckBox("portType");
        portTypeButton.setMnemonic('y');
        portTypeButton.setSelected(true);
        
        bindingButton = new JCheckBox("binding");
        bindingButton.setMnemonic('b');
        bindingButton.setSelected(true);
        
        serviceButton = new JCheckBox("service");
        serviceButton.setMnemonic('s');
        serviceButton.setSelected(true);

       
        // One listener serves all five boxes and tells them apart by the event source.
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        typesButton.addItemListener(checkBoxListener);
        messageButton.addItemListener(checkBoxListener);
        portTypeButton.addItemListener(checkBoxListener);
        bindingButton.addItemListener(checkBoxListener);
        serviceButton.addItemListener(checkBoxListener);
    
    
        
        JPanel tipoPanel = new JPanel();
        tipoPanel.setLayout(new FlowLayout());
        tipoPanel.add(typesButton);
        tipoPanel.add(messageButton);
        tipoPanel.add(portTypeButton);
        tipoPanel.add(bindingButton);
        tipoPanel.add(serviceButton);
        /////////////////////////////////////////////
        JButton updateButton = new JButton("Update");
        updateButton.addActionListener(new eventHandlerUpdate());
        
        JButton selectAllButton = new JButton("Select All");
        selectAllButton.addActionListener(new eventHandlerSelectAll());
        
        JButton expandAllButton = new JButton("ExpandAll");
        expandAllButton.addActionListener(new eventHandlerExpand());
        
        JButton collapseButton = new JButton("Collapse");
        collapseButton.addActionListener(new eventHandlerCollapse());
        
        
        JButton expandRowButton = new JButton("Expand row:");
        expandRowButton.addActionListener(new eventHandlerExpandRow());
        
        
        JButton useWsdlButton = new JButton("Use WSDL");
        // Only closes the window; the handler does nothing with the tree or the filter.
        useWsdlButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				f.dispose();
			}
        });
        
        //Expand row choice
        choice = new Choice();
        // First row number offered, the same two top rows that Collapse leaves open.
        int elementNumber = 2;
     	// The tree is fully expanded only long enough to read its row count, then collapsed again,
     	// so the window opens with just the first two rows showing.
     	Expand(tree);
        int nCollapse = tree.getRowCount();
        Collapse(tree);
        // With a fully expanded count of 7 rows, this adds items 2 through 6; Update does not
        // refresh this list, so it keeps the counts from the first tree.
        for(int i=elementNumber;i<nCollapse;i++){
            choice.addItem(String.valueOf(i));
        }
        
        
        nTextField = new TextField(80);
        nTextField.setEditable(false);
        
        
        JPanel cbPanel = new JPanel();
        cbPanel.setLayout(new FlowLayout());
        cbPanel.add(collapseButton);
        cbPanel.add(expandAllButton);
        cbPanel.add(selectAllButton);
        cbPanel.add(updateButton);
       
        JPanel checkPanel = new JPanel();
        checkPanel.setBorder(new CompoundBorder(compound1, marginBorder));
        checkPanel.setLayout(new BorderLayout());
        checkPanel.add("North",tipoPanel);
        checkPanel.add("Center",cbPanel);
        
        
        JPanel rowPanel = new JPanel();
        rowPanel.setLayout(new FlowLayout());
        rowPanel.add(expandRowButton);
        rowPanel.add(choice);
        
        JPanel xRayPanel = new JPanel();
        xRayPanel.setLayout(new BorderLayout());
        xRayPanel.add(useWsdlButton,"Center");
        xRayPanel.add(rowPanel,"South");
        
        //PRINCIPAL PANEL        =====================================
        //principal --->> panels to check nodes      //panes
        JPanel principal = new JPanel();
        principal.setLayout(new FlowLayout());
        principal.add(checkPanel);
        principal.add(xRayPanel);
        
        JPanel xp = new JPanel();
        xp.add(nTextField);
    
        JPanel drawer = new JPanel();
        drawer.setLayout(new BorderLayout());
        drawer.add(principal,"Center");
        drawer.add(xp,"South");
        f.getContentPane().add("South",drawer);       

        f.setLocation(100,50);
        f.setSize(800,650);
        f.setVisible(true);
        
    }
    
    //==================================================================
    
    /*
     * Expand
     */
    void Expand(JTree tree) {
    	// Traverse tree from root
    	for (int i = 0; i < tree.getRowCount(); i++)
    		tree.expandRow(i);
    }
    /*
     * Collapse
     */
    void Collapse(JTree tree) {
    	// Traverse tree from the last row up, keeping the first two rows
    	for (int i = tree.getRowCount() - 1; i >= 2; i--)
    		tree.collapseRow(i);
    }
    
	/**
	 * Expands rows 0 to rowNumber-1 in the current row order; because expanding a row inserts its
	 * children below it, later indices can point at newly shown rows, so rowNumber 3 expands the
	 * root, its first child, and whatever sits in row 2 after that.
	 */
	void expandN(JTree tree, int rowNumber) {
	    for (int i = 0; i < rowNumber; i++) 
	        tree.expandRow(i);
	}    

    
    ////////START OF LISTENERS///////////
    
    class TratarArbol implements TreeSelectionListener{
		/**
		 * Takes the toString of the last component of the selected path, that is the node just
		 * selected; the path's ancestors are not shown.
		 */
		public void  valueChanged(TreeSelectionEvent ev){   
		    TreePath path = ev.getPath();
		    	    
		    String NodePath=path.getPathComponent(path.getPathCount()-1).toString();
		    nTextField.setText(NodePath);
		  }
    }
    public class eventHandlerExpandRow implements ActionListener{
		/**
		 * Turns the selected item back into a number by counting up from 2 until its text matches,
		 * then expands that many rows; choosing "4" gives i = 4 and expands rows 0 to 3.
		 */
		public void actionPerformed(ActionEvent e) {
		    int i=2;
		    boolean end = false;
		    String targetString = choice.getSelectedItem();
		    while(!end){
		        end=targetString.equals(String.valueOf(i));
		        if(!end){
		            i++;
		        }
		    }//fin de while
			WsdlFrame.this.expandN(tree,i);
		}
    }
    
    public class eventHandlerCollapse implements ActionListener{
		public void actionPerformed(ActionEvent e) {
		    WsdlFrame.this.Collapse(tree);
		}
    }
    public class eventHandlerExpand implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			WsdlFrame.this.Expand(tree);
		}
    }
    public class eventHandlerUpdate implements ActionListener{
		/**
		 * Rebuilds the tree panel from the current choices buffer: the old panel is removed before
		 * the new one is added to the centre, and the fresh tree gets its own selection listener.
		 */
		public void actionPerformed(ActionEvent e) {
		    f.getContentPane().remove(p);
		    p = new JPanel();
	        EmptyBorder marginBorder = new EmptyBorder(5, 5, 5, 5);
	        BevelBorder  loweredBevel = new BevelBorder(BevelBorder.LOWERED);
	        CompoundBorder compound1 = new CompoundBorder(marginBorder, loweredBevel);
	        p.setBorder(new CompoundBorder(compound1, marginBorder));
		    DomTree domTree = new DomTree(choices); 
			tree = domTree.makeTree();
			// Opens the first two rows of the new tree, the same state that Collapse leaves.
			WsdlFrame.this.expandN(tree,2);
	        tree.addTreeSelectionListener(new TratarArbol() );
	        JScrollPane scrollPane = new JScrollPane(tree);
	        p.setLayout(new BorderLayout());
	        p.add("Center",scrollPane);
	        
	        f.getContentPane().add("Center",p);
	        
	        f.setVisible(true);
		    
		}
    }
    public class eventHandlerSelectAll implements ActionListener{
		/**
		 * Checking a box that was unchecked fires an item event, so CheckBoxListener restores its
		 * letter in choices; the tree itself changes only after Update.
		 */
		public void actionPerformed(ActionEvent e) {
			typesButton.setSelected(true);
		    messageButton.setSelected(true);
		    portTypeButton.setSelected(true);
		    bindingButton.setSelected(true);
		    serviceButton.setSelected(true);
		}
    }
    
    
    class CheckBoxListener implements ItemListener{
        /**
         * Maps the source checkbox to its buffer position and letter, then uses '-' instead when
         * the event is a deselection.
         */
        public void itemStateChanged(ItemEvent e){
            int index = 0;
            char c = '-';
            
            ItemSelectable source = e.getItemSelectable();
            if(source == typesButton){
                index = 0;
                c = 't';
            }else if(source == messageButton){
                index = 1;
                c= 'm';
            }else if(source == portTypeButton){
                index = 2;
                c= 'y';
            }else if(source == bindingButton){
                index = 3;
                c= 'b';
            }else if(source == serviceButton){
                index = 4;
                c= 's';
            }
            if (e.getStateChange() == ItemEvent.DESELECTED){
                c = '-';
            }
            
            // Only this one character changes, so the buffer keeps its five positions in the same
            // order.
            choices.setCharAt(index,c);                    
        }
    }
    
}
