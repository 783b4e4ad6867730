/*
 * Modal editor for one assign node of a process graph. It shows the node's name, join condition
 * and suppress-join-failure flag, lets the user build copy rules from a "from" group and a "to"
 * group of fields, and lists those rules in a six-column table. The constructor reads variable and
 * partner link names from the root object and fills the four combo boxes with a not-defined entry
 * first. jbInit then places every component at fixed coordinates and loads the node's existing
 * copy rows into the table model. Add builds one row from the form and appends it only to the
 * table, Remove deletes the selected row from both the node and the table, and OK writes the
 * header fields and, when the table has rows, the whole table back to the node before the dialog
 * is disposed.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

/**
 * The dialog is its own listener for OK and Cancel. Add and Remove use separate anonymous
 * listeners that forward to private handlers.
 */
public class AssignDialog extends JDialog implements ActionListener {

    private JPanel contentPane;

    private JButton okay = new JButton("OK");
    private JButton cancel = new JButton("Cancel");

    private JLabel st_name = new JLabel("Name: ");
    /**
     * The NOTDEFINED placeholder is shown only until jbInit overwrites it with the node's current
     * name.
     */
    private JTextField name = new JTextField(CDefineGraphics.NOTDEFINED);

    private JLabel st_joincondition = new JLabel("Join coindition: ");
    /**
     * Like name, this default is replaced by the node's join condition at the end of jbInit.
     */
    private JTextField joincondition = new JTextField(CDefineGraphics.ONDEFAULT);

    private JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?",false);

    private JLabel st_to_variable = new JLabel("Variable: ");
    private JLabel st_from_variable = new JLabel("Variable: ");
    private JLabel st_to_part = new JLabel("Part: ");
    private JLabel st_from_part = new JLabel("Part: ");
    private JLabel st_to_query = new JLabel("Query: ");
    private JLabel st_from_query = new JLabel("Query: ");
    private JLabel st_to_property = new JLabel("Property: ");
    private JLabel st_from_property = new JLabel("Property: ");
    private JLabel st_to_partnerLink = new JLabel("Partner Link: ");
    private JLabel st_from_partnerLink = new JLabel("Partner Link: ");
    private JLabel st_endpointReference = new JLabel("E. Ref.: ");

    private JLabel st_expresion = new JLabel("Expresion: ");
    private JLabel st_literalValue = new JLabel("Literal: ");

    /**
     * The variable and partner link combos are built in the constructor rather than here, because
     * their items come from the root object passed in.
     */
    private JComboBox from_variable; 
    private JTextField from_part = new JTextField();
    private JTextField from_query = new JTextField();
    private JTextField from_property = new JTextField();
    private JComboBox from_partnerLink;
    
    /**
     * These two fixed choices are stored as the "from" text of a partner link copy (class 3) when
     * Add is pressed.
     */
    private JComboBox endpointReference = new JComboBox(new String[]{"myRole","partnerRole"});
    private JTextField expresion = new JTextField();
    private JTextField literalvalue = new JTextField();
    private JCheckBox opaque = new JCheckBox("Opaque?",false);

    private JComboBox to_variable; 
    private JTextField to_part = new JTextField();
    private JTextField to_query = new JTextField();
    private JTextField to_property = new JTextField();
    private JComboBox to_partnerLink;

    private JLabel st_copy = new JLabel("Copys defined: ");
    private JButton add_copy = new JButton("Add");
    private JButton remove_copy = new JButton("Remove");

    /**
     * Each row has six columns: from class, from name, from text, to class, to name and to text.
     * This is the same layout as the node's copy list, so rows can move between the two without
     * reordering.
     */
    private CAssignCopyTable mimodel;
    private JTable copy_table;

    private AbsoluteLayout posLayout = new AbsoluteLayout();

    /**
     * The node being edited. OK writes its name, join condition, flag and copy list. Remove writes
     * its copy list straight away.
     */
    private CAssign mynode;

    /**
     * Names taken from column 0 of the variable list and the partner link list. They also serve as
     * combo box items.
     */
    private String[] the_variables;
    private String[] the_partnerLinks;
    
    /**
     * Construct the dialog
     */
    private AssignDialog(Frame parent, CAssign mynode, CGraphObject root) {

        // The dialog is modal, so making it visible blocks the caller until dispose() runs from
        // OK, Cancel or a window close.
        super(parent, true);
        this.setName("AssignDialog");

        this.mynode = mynode;

        // The root must be a CMainObject, or this cast throws ClassCastException before any
        // component exists.
        CMainObject mainobject = (CMainObject) root;

        ObjectList vlist, plist;
        Object [][] temp = null;

        plist = mainobject.getBPELData().getPartnerLinkList();
        vlist = mainobject.getBPELData().getVariables();

        // The array is sized by getNumberObjects(), and the loop reads that many rows of
        // getListObjects(). Each row must therefore exist and hold a String in column 0.
        the_variables = new String[vlist.getNumberObjects()];

        temp = vlist.getListObjects();
        for (int i = 0; i < vlist.getNumberObjects(); i++)
            the_variables[i] = (String) temp[i][0];

        the_partnerLinks = new String[plist.getNumberObjects()];

        temp = plist.getListObjects();
        for (int i = 0; i < plist.getNumberObjects(); i++)
            the_partnerLinks[i] = (String) temp[i][0];

        // With names present, NOTDEFINED is put at index 0 and selected, so index 0 means "nothing
        // chosen" and add_copy tests getSelectedIndex() > 0. For example, variables {"a","b"} give
        // items [NOTDEFINED,"a","b"], and choosing "b" gives index 2.
        if (the_variables.length > 0) {
            from_variable = new JComboBox(the_variables);
            to_variable = new JComboBox(the_variables);
            from_variable.insertItemAt(CDefineGraphics.NOTDEFINED, 0);
            to_variable.insertItemAt(CDefineGraphics.NOTDEFINED, 0);
            from_variable.setSelectedIndex(0);
            to_variable.setSelectedIndex(0);
        } else {
            // With no variables the combo holds only the placeholder at index 0, so the > 0 test
            // in add_copy can never pass for it.
            from_variable = new JComboBox(new String[]{CDefineGraphics.NOTDEFINED});
            to_variable = new JComboBox(new String[]{CDefineGraphics.NOTDEFINED});
        }

        // Partner links follow the same rule: the placeholder is at index 0 and real names start
        // at index 1.
        if (the_partnerLinks.length > 0) {
            from_partnerLink = new JComboBox(the_partnerLinks);
            to_partnerLink = new JComboBox(the_partnerLinks);
            from_partnerLink.insertItemAt(CDefineGraphics.NOTDEFINED, 0);
            to_partnerLink.insertItemAt(CDefineGraphics.NOTDEFINED, 0);
            from_partnerLink.setSelectedIndex(0);
            to_partnerLink.setSelectedIndex(0);
        } else {
            from_partnerLink = new JComboBox(new String[]{CDefineGraphics.NOTDEFINED});
            to_partnerLink = new JComboBox(new String[]{CDefineGraphics.NOTDEFINED});
        }

        // Any exception from jbInit is printed and swallowed, so the dialog can still be shown
        // with only part of its layout built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Component initialization
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {

        // Every component is placed by the absolute layout on this content pane. The position of
        // each one comes from the constraints registered below.
        contentPane = (JPanel) this.getContentPane();

	contentPane.setLayout(posLayout);

        // The size is fixed and resizing is off because every position below is an absolute pixel
        // value. For example, the query field at x 570 with width 140 ends at 710, inside the
        // 730-pixel width.
        this.setSize(new Dimension(730, 600));
        this.setResizable(false);
        this.setTitle("Assign Definition");

        // Every row's y is an offset from this base. Name is at +0, join condition at +35 and the
        // flag at +70. The from group is at +125, +160 and +195, the expression row at +230, the
        // to group at +310 and +345, the table at +410 and the buttons at +525.
        final int pos_y = 15;

        // Name and Join
        AbsoluteLayoutConstraints constraints1 = new AbsoluteLayoutConstraints();
        // Labels sit at x 10 and their fields at x 120. Second-column labels sit at x 280 with
        // fields at 360, and query labels at 520 with fields at 570.
        constraints1.x = 10;
        constraints1.y = pos_y;
        constraints1.width = 140;
        constraints1.height = 24;
        posLayout.setConstraints(st_name, constraints1);
        AbsoluteLayoutConstraints constraints2 = new AbsoluteLayoutConstraints();
        constraints2.x = 120;
        constraints2.y = pos_y;
        constraints2.width = 140;
        constraints2.height = 24;
        posLayout.setConstraints(name, constraints2);
        AbsoluteLayoutConstraints constraints3 = new AbsoluteLayoutConstraints();
        constraints3.x = 10;
        constraints3.y = pos_y+35;
        constraints3.width = 140;
        constraints3.height = 24;
        posLayout.setConstraints(st_joincondition, constraints3);
        AbsoluteLayoutConstraints constraints4 = new AbsoluteLayoutConstraints();
        constraints4.x = 120;
        constraints4.y = pos_y+35;
        constraints4.width = 140;
        constraints4.height = 24;
        posLayout.setConstraints(joincondition, constraints4);
        AbsoluteLayoutConstraints constraints5 = new AbsoluteLayoutConstraints();
        constraints5.x = 10;
        constraints5.y = pos_y+70;
        constraints5.width = 180;
        constraints5.height = 24;
        posLayout.setConstraints(suppressjoinfailure, constraints5);

        // Variable, Part, Query and Property

        AbsoluteLayoutConstraints constraints6 = new AbsoluteLayoutConstraints();
        // The from group's first row holds the variable, part and query. The property field shares
        // the next row with the partner link.
        constraints6.x = 10;
        constraints6.y = pos_y+125;
        constraints6.width = 140;
        constraints6.height = 24;
        posLayout.setConstraints(st_from_variable, constraints6);
        AbsoluteLayoutConstraints constraints7 = new AbsoluteLayoutConstraints();
        constraints7.x = 120;
        constraints7.y = pos_y+125;
        constraints7.width = 140;
        constraints7.height = 24;
        from_partnerLink.setBorder(BorderFactory.createLineBorder(Color.black));
        posLayout.setConstraints(from_variable, constraints7);
        AbsoluteLayoutConstraints constraints8 = new AbsoluteLayoutConstraints();
        constraints8.x = 280;
        constraints8.y = pos_y+125;
        constraints8.width = 80;
        constraints8.height = 24;
        posLayout.setConstraints(st_from_part, constraints8);
        AbsoluteLayoutConstraints constraints9 = new AbsoluteLayoutConstraints();
        constraints9.x = 360;
        constraints9.y = pos_y+125;
        constraints9.width = 140;
        constraints9.height = 24;
        posLayout.setConstraints(from_part, constraints9);

        AbsoluteLayoutConstraints constraints10 = new AbsoluteLayoutConstraints();
        constraints10.x = 520;
        constraints10.y = pos_y+125;
        constraints10.width = 60;
        constraints10.height = 24;
        posLayout.setConstraints(st_from_query, constraints10);
        AbsoluteLayoutConstraints constraints11 = new AbsoluteLayoutConstraints();
        constraints11.x = 570;
        constraints11.y = pos_y+125;
        constraints11.width = 140;
        constraints11.height = 24;
        posLayout.setConstraints(from_query, constraints11);

        AbsoluteLayoutConstraints constraints12 = new AbsoluteLayoutConstraints();
        constraints12.x = 280;
        constraints12.y = pos_y+160;
        constraints12.width = 80;
        constraints12.height = 24;
        posLayout.setConstraints(st_from_property, constraints12);
        AbsoluteLayoutConstraints constraints13 = new AbsoluteLayoutConstraints();
        constraints13.x = 360;
        constraints13.y = pos_y+160;
        constraints13.width = 140;
        constraints13.height = 24;
        posLayout.setConstraints(from_property, constraints13);

        // The partner link combo sits below the variable combo in the same columns, and the
        // endpoint reference sits below the property field at x 360.
        AbsoluteLayoutConstraints constraints14 = new AbsoluteLayoutConstraints();
        constraints14.x = 10;
        constraints14.y = pos_y+160;
        constraints14.width = 140;
        constraints14.height = 24;
        posLayout.setConstraints(st_from_partnerLink, constraints14);
        AbsoluteLayoutConstraints constraints15 = new AbsoluteLayoutConstraints();
        constraints15.x = 120;
        constraints15.y = pos_y+160;
        constraints15.width = 140;
        constraints15.height = 24;
        from_partnerLink.setBorder(BorderFactory.createLineBorder(Color.black));
        posLayout.setConstraints(from_partnerLink, constraints15);

        AbsoluteLayoutConstraints constraints16 = new AbsoluteLayoutConstraints();
        constraints16.x = 280;
        constraints16.y = pos_y+195;
        constraints16.width = 80;
        constraints16.height = 24;
        posLayout.setConstraints(st_endpointReference, constraints16);
        AbsoluteLayoutConstraints constraints17 = new AbsoluteLayoutConstraints();
        constraints17.x = 360;
        constraints17.y = pos_y+195;
        constraints17.width = 140;
        constraints17.height = 24;
        posLayout.setConstraints(endpointReference, constraints17);

        // Expression, literal and opaque share one row. add_copy reads them only when neither a
        // from variable nor a from partner link is chosen.
        AbsoluteLayoutConstraints constraints18 = new AbsoluteLayoutConstraints();
        AbsoluteLayoutConstraints constraints19 = new AbsoluteLayoutConstraints();
        constraints18.x = 10;
        constraints18.y = pos_y+230;
        constraints18.width = 160;
        constraints18.height = 24;
        posLayout.setConstraints(st_expresion, constraints18);
        constraints19.x = 120;
        constraints19.y = pos_y+230;
        constraints19.width = 140;
        constraints19.height = 24;
        posLayout.setConstraints(expresion, constraints19);

        AbsoluteLayoutConstraints constraints20 = new AbsoluteLayoutConstraints();
        AbsoluteLayoutConstraints constraints21 = new AbsoluteLayoutConstraints();
        constraints20.x = 280;
        constraints20.y = pos_y+230;
        constraints20.width = 160;
        constraints20.height = 24;
        posLayout.setConstraints(st_literalValue, constraints20);
        constraints21.x = 360;
        constraints21.y = pos_y+230;
        constraints21.width = 140;
        constraints21.height = 24;
        posLayout.setConstraints(literalvalue, constraints21);

        AbsoluteLayoutConstraints constraints22 = new AbsoluteLayoutConstraints();
        constraints22.x = 520;
        constraints22.y = pos_y+230;
        constraints22.width = 160;
        constraints22.height = 24;
        posLayout.setConstraints(opaque, constraints22);


        // TO Part

        AbsoluteLayoutConstraints constraints23 = new AbsoluteLayoutConstraints();
        // The to group repeats the from columns at y offsets 310 and 345. It has no expression,
        // literal or endpoint fields.
        constraints23.x = 10;
        constraints23.y = pos_y+310;
        constraints23.width = 160;
        constraints23.height = 24;
        posLayout.setConstraints(st_to_variable, constraints23);
        AbsoluteLayoutConstraints constraints24 = new AbsoluteLayoutConstraints();
        constraints24.x = 120;
        constraints24.y = pos_y+310;
        constraints24.width = 140;
        constraints24.height = 24;
        posLayout.setConstraints(to_variable, constraints24);
        AbsoluteLayoutConstraints constraints25 = new AbsoluteLayoutConstraints();
        constraints25.x = 280;
        constraints25.y = pos_y+310;
        constraints25.width = 80;
        constraints25.height = 24;
        posLayout.setConstraints(st_to_part, constraints25);
        AbsoluteLayoutConstraints constraints26 = new AbsoluteLayoutConstraints();
        constraints26.x = 360;
        constraints26.y = pos_y+310;
        constraints26.width = 140;
        constraints26.height = 24;
        posLayout.setConstraints(to_part, constraints26);

        AbsoluteLayoutConstraints constraints27 = new AbsoluteLayoutConstraints();
        constraints27.x = 520;
        constraints27.y = pos_y+310;
        constraints27.width = 60;
        constraints27.height = 24;
        posLayout.setConstraints(st_to_query, constraints27);
        AbsoluteLayoutConstraints constraints28 = new AbsoluteLayoutConstraints();
        constraints28.x = 570;
        constraints28.y = pos_y+310;
        constraints28.width = 140;
        constraints28.height = 24;
        posLayout.setConstraints(to_query, constraints28);

        AbsoluteLayoutConstraints constraints29 = new AbsoluteLayoutConstraints();
        constraints29.x = 280;
        constraints29.y = pos_y+345;
        constraints29.width = 80;
        constraints29.height = 24;
        posLayout.setConstraints(st_to_property, constraints29);
        AbsoluteLayoutConstraints constraints30 = new AbsoluteLayoutConstraints();
        constraints30.x = 360;
        constraints30.y = pos_y+345;
        constraints30.width = 140;
        constraints30.height = 24;
        posLayout.setConstraints(to_property, constraints30);

        // TO Part

        AbsoluteLayoutConstraints constraints31 = new AbsoluteLayoutConstraints();
        constraints31.x = 10;
        constraints31.y = pos_y+345;
        constraints31.width = 160;
        constraints31.height = 24;
        posLayout.setConstraints(st_to_partnerLink, constraints31);
        AbsoluteLayoutConstraints constraints32 = new AbsoluteLayoutConstraints();
        constraints32.x = 120;
        constraints32.y = pos_y+345;
        constraints32.width = 140;
        constraints32.height = 24;
        posLayout.setConstraints(to_partnerLink, constraints32);

        // Copys list
        
        Object [][] od = mynode.getCopyList();
        Object [][] data = new Object[od.length][6];
        for (int i = 0; i < od.length; i++) {
           data[i][0] = od[i][0];
           // Only from classes 1 to 3 carry a name in column 1. For any other class, column 1
           // stays null in the new row.
           switch ((Integer) od[i][0]) {
             case 1:
             case 2:
               data[i][1] = (String) od[i][1];
               break;
             case 3:
               data[i][1] = (String) od[i][1];
               break;
           } 
           data[i][2] = od[i][2];
           data[i][3] = od[i][3];
           // A to class of 1 or 2 keeps its text in column 5, and class 3 forces column 5 to "".
           // Any other value leaves columns 4 and 5 null.
           switch ((Integer) od[i][3]) {
             case 1:
             case 2:
               data[i][4] = (String) od[i][4];
               data[i][5] = od[i][5];
               break;
             case 3:
               data[i][4] = (String) od[i][4];
               data[i][5] = "";
               break;
           }
        }
 
        // The model receives this dialog and the rebuilt rows. The table shows exactly these rows
        // until Add or Remove changes them.
        mimodel = new CAssignCopyTable(this, data);
        copy_table = new JTable(mimodel);        

        // The scroll pane is what gets laid out and added, not the table itself, so rows beyond
        // the 100-pixel height scroll.
        JScrollPane jp = new JScrollPane(copy_table);
        jp.setName("AssignDialog_copyTableScrollPane");
        
        AbsoluteLayoutConstraints constraints33 = new AbsoluteLayoutConstraints();
        constraints33.x = 8;
        constraints33.y = pos_y+410;
        constraints33.width = 710;
        constraints33.height = 100;
        posLayout.setConstraints(jp, constraints33);
        
        AbsoluteLayoutConstraints constraints34 = new AbsoluteLayoutConstraints();
        constraints34.x = 160;
        constraints34.y = pos_y+525;
        constraints34.width = 120;
        constraints34.height = 25;
        posLayout.setConstraints(remove_copy, constraints34);
        // Remove and Add forward their events to private handlers. OK and Cancel are routed
        // through this dialog's actionPerformed.
        remove_copy.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    remove_copy_actionPerformed(e);
                }
            }
        );

        AbsoluteLayoutConstraints constraints35 = new AbsoluteLayoutConstraints();
        constraints35.x = 10;
        constraints35.y = pos_y+525;
        constraints35.width = 120;
        constraints35.height = 25;
        posLayout.setConstraints(add_copy, constraints35);
        add_copy.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    add_copy_actionPerformed(e);
                }
            }
        );

        AbsoluteLayoutConstraints constraints36 = new AbsoluteLayoutConstraints();
        constraints36.x = 440;
        constraints36.y = pos_y+525;
        constraints36.width = 120;
        constraints36.height = 25;
        posLayout.setConstraints(okay, constraints36);

        AbsoluteLayoutConstraints constraints37 = new AbsoluteLayoutConstraints();
        constraints37.x = 590;
        constraints37.y = pos_y+525;
        constraints37.width = 120;
        constraints37.height = 25;
        posLayout.setConstraints(cancel, constraints37);

        okay.addActionListener(this);
        cancel.addActionListener(this);

        // Each component that received constraints above is added here. The table joins the pane
        // only through its scroll pane jp.
        contentPane.add(st_name);
        contentPane.add(name);
        contentPane.add(st_joincondition);
        contentPane.add(joincondition);
        contentPane.add(suppressjoinfailure);

        contentPane.add(from_variable);
        contentPane.add(to_variable);
        contentPane.add(st_to_variable);
        contentPane.add(st_from_variable);
        contentPane.add(st_from_part);
        contentPane.add(st_to_part);
        contentPane.add(from_part);
        contentPane.add(to_part);
        contentPane.add(st_to_query);
        contentPane.add(st_from_query);
        contentPane.add(from_query);
        contentPane.add(to_query);


        contentPane.add(st_to_property);
        contentPane.add(st_from_property);
        contentPane.add(from_property);
        contentPane.add(to_property);

        contentPane.add(st_to_partnerLink);
        contentPane.add(st_from_partnerLink);
        contentPane.add(from_partnerLink);
        contentPane.add(to_partnerLink);

        contentPane.add(st_expresion);
        contentPane.add(expresion);
        contentPane.add(st_literalValue);
        contentPane.add(literalvalue);
        contentPane.add(opaque);

        contentPane.add(st_endpointReference);
        contentPane.add(endpointReference);


        contentPane.add(add_copy);
        contentPane.add(remove_copy);
        contentPane.add(okay);
        contentPane.add(cancel);
        contentPane.add(jp);

        // These run after the components exist and replace the placeholder texts with the node's
        // current values.
        name.setText(mynode.getName());
        joincondition.setText(mynode.getJoinCondition());
        suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());

        // Give names to components

        okay.setName("AssignDialog_okay");
        cancel.setName("AssignDialog_cancel");
        name.setName("AssignDialog_name");
        joincondition.setName("AssignDialog_joincondition");
        suppressjoinfailure.setName("AssignDialog_suppressjoinfailure");
        from_variable.setName("AssignDialog_from_variable");
        from_part.setName("AssignDialog_from_part");
        from_query.setName("AssignDialog_from_query");
        from_property.setName("AssignDialog_from_property");
        from_partnerLink.setName("AssignDialog_from_partnerLink");
        endpointReference.setName("AssignDialog_endpointReference");
        expresion.setName("AssignDialog_expresion");
        literalvalue.setName("AssignDialog_literalvalue");
        opaque.setName("AssignDialog_opaque");
        to_variable.setName("AssignDialog_to_variable");
        to_part.setName("AssignDialog_to_part");
        to_query.setName("AssignDialog_to_query");
        to_property.setName("AssignDialog_to_property");
        to_partnerLink.setName("AssignDialog_to_partnerLink");
        add_copy.setName("AssignDialog_add_copy");
        remove_copy.setName("AssignDialog_remove_copy");
        copy_table.setName("AssignDialog_copy_table");

    }

    /**
     * Overridden so the dialog is closed when the window is closed
     */
    protected void processWindowEvent(WindowEvent e) {
        // Closing the window from its frame acts like Cancel: nothing is written to the node. The
        // super call still runs the normal close handling and any window listeners.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * Close the dialog
     */
    private void cancel() {
        // Disposing releases the window and ends the modal block in the caller.
        dispose();
    }

    /**
     * OK copies the form and table into the node and then closes the dialog. Cancel only closes
     * it. Any other source is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        Object [][] outdoc;

        if (e.getSource() == okay) {

            mynode.setName(name.getText());
            mynode.setJoinCondition(joincondition.getText());
            mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());

            // When the table is empty, the node's copy list is left as it was rather than cleared.
            if (copy_table.getRowCount() > 0) {
              outdoc = new Object[copy_table.getRowCount()][6];
              for (int i = 0; i < copy_table.getRowCount(); i++) {
                Integer ji = (Integer) copy_table.getValueAt(i, 0);
                outdoc[i][0] = ji;
                // From classes 1 to 3 copy both name and text, while 4 to 6 copy only the text, so
                // column 1 stays null. An unknown class leaves both null. An empty string in
                // column 0, as add_copy never stores, would fail the Integer cast.
                switch (ji.intValue()) {
                  case 1:
                  case 2:
                    String jj = (String) copy_table.getValueAt(i, 1);
                    outdoc[i][1] = jj;
                    outdoc[i][2] = (String) copy_table.getValueAt(i, 2);
                    break;
                  case 3:
                    outdoc[i][1] = (String) copy_table.getValueAt(i, 1);
                    outdoc[i][2] = (String) copy_table.getValueAt(i, 2);
                    break;
                  case 4:
                  case 5:
                  case 6:
                    outdoc[i][2] = (String) copy_table.getValueAt(i, 2);
                    break;
                }
                Integer j2 = (Integer) copy_table.getValueAt(i, 3);
                outdoc[i][3] = j2;
                // To classes 1 and 2 copy name and text, while class 3 copies the name and stores
                // "" as text, matching how rows are loaded in jbInit.
                switch (j2.intValue()) {
                  case 1:
                  case 2:
                    outdoc[i][4] = (String) copy_table.getValueAt(i, 4);
                    outdoc[i][5] = (String) copy_table.getValueAt(i, 5);
                    break;
                  case 3:
                    outdoc[i][4] = (String) copy_table.getValueAt(i, 4);
                    outdoc[i][5] = "";
                    break;
                }
              }
              // The whole list is replaced in one call, with rows in table order.
              mynode.setCopyList(outdoc);
            }

            // The dialog closes after the write-back, so OK always ends the dialog even when the
            // table is empty.
            cancel();

        } else if (e.getSource() == cancel) {
            cancel();
        }

    }

    /**
     * Builds one copy row from the form. The from side is tried in the order variable, partner
     * link, expression, literal, opaque, and the first match wins. Then the to side is read. The
     * row is appended only to the table model, and the node sees it only when OK is pressed.
     */
    private void add_copy_actionPerformed(ActionEvent e) {

        Object[] rows = new Object[6];
        // Unset text columns start as "" rather than null, so every row added here has a value in
        // each column.
        rows[0] = rows[1] = rows[2] = rows[4] = rows[5] = "";

        // Index 0 is the NOTDEFINED placeholder, so only a real variable choice counts.
        if (from_variable.getSelectedIndex() > 0) {

            // Variable definition
            rows[0] = new Integer(1);
            // For variable "a", part "p" and query "q", the row becomes class 1, name "a" and text
            // ` part="p" query="q"`, each pair with a leading space.
            rows[1] = new String((String) from_variable.getSelectedItem());

            if (from_part.getText().length() > 0) {
                
                // Part definition
                rows[2] = new StringBuffer().append(" part=\"").append(
                    from_part.getText()).append("\"").toString();
                // A query is added only on top of a part, so a query typed without a part is
                // ignored.
                if (from_query.getText().length() > 0) {

                    // Part + Query definition
                    rows[2] = new StringBuffer().append((String) rows[2]).append(
                        " query=\"").append(from_query.getText()).append("\"").
                        toString();
                }
            } else {
               
               // Variable + Property definition
               rows[0] = new Integer(2);
               // When no part is given this branch is always taken, even with an empty property
               // field. That gives class 2 with text ` property=""`.
               rows[2] = new StringBuffer().append(rows[2]).append(
                   " property=\"").append(
                      from_property.getText()).append("\"").toString();
            }
            
            
        } else if (from_partnerLink.getSelectedIndex() > 0) {

            // PartnerLink definition
            rows[0] = new Integer(3);
            // A partner link copy stores the chosen link as the name and the chosen role as the
            // text.
            rows[1] = new String((String) from_partnerLink.getSelectedItem());
            rows[2] = (String) endpointReference.getSelectedItem();

        } else if (expresion.getText().length() > 0) {

            // Expresion from definition
            rows[0] = new Integer(4);
            // Expression (class 4) and literal (class 5) rows keep their text in column 2 and
            // leave column 1 as "".
            rows[2] = expresion.getText();

        } else if (literalvalue.getText().length() > 0) {

            // Literal definition
            rows[0] = new Integer(5);
            rows[2] = literalvalue.getText();
            
        } else {
            
            // Opaque definition
            rows[0] = new Integer(6);

            // Fill only if opaque is checked, else return
            if (opaque.isSelected())
                rows[2] = "Yes";
            else return;
        }

        // The to side accepts only a variable or a partner link. A variable has priority when both
        // are chosen.
        if (to_variable.getSelectedIndex() > 0) {

            // Variable definition
            rows[3] = new Integer(1);
            // The selected combo item is stored as is. It is a String, because the combo was built
            // from the name array.
            rows[4] = to_variable.getSelectedItem();

            // Here a to part wins over a to property. When both the part and the property are
            // empty, the row stays class 1 with text "".
            if (to_part.getText().length() > 0) {

                // Part definition
                rows[5] = new StringBuffer().append(" part=\"").append(to_part.getText()).append("\"").toString();

                if (to_query.getText().length() > 0) {

                    // Part + Query definition
                    rows[5] = new StringBuffer().append((String) rows[5]).
                        append(" query=\"").append(
                            to_query.getText()).append("\"").toString();
                }
            } else if (to_property.getText().length() > 0) {
                
                // Variable + Property definition
                rows[3] = new Integer(2);
                // Unlike the from side, this property text has no leading space: for property "x"
                // it is `property="x"`.
                rows[5] = new StringBuffer().append("property=\"").append(to_property.getText()).append("\"").toString();
            }
        } else {

            // PartnerLink definition
            rows[3] = new Integer(3);

            // Without a to variable, a to partner link is required. Otherwise no row is added,
            // even though the from side was filled.
            if (to_partnerLink.getSelectedIndex() > 0)
                rows[4] = to_partnerLink.getSelectedItem();
            else return;
        }

        // The model takes the six-element array as one new row at the end of the table.
        mimodel.addRow(rows);
        
    }

    /**
     * Removes the selected row from the node's copy list and from the table model. The selected
     * table index is used as the index into the node's list.
     */
    private void remove_copy_actionPerformed(ActionEvent e) {

        // getSelectedRow() returns -1 when no row is selected, so nothing happens then.
        if (copy_table.getSelectedRow() >= 0) {

            // The new list is one shorter and skips the selected index. For example, with three
            // rows and row 1 selected, old rows 0 and 2 become new rows 0 and 1.
            Object[][] new_copy_list = new Object[mynode.getCopyList().length - 1][];
            for (int i = 0; i < mynode.getCopyList().length; i++) {
                if (i < copy_table.getSelectedRow())
                    new_copy_list[i] = mynode.getCopyList()[i];
                else if (i > copy_table.getSelectedRow())
                    new_copy_list[i - 1] = mynode.getCopyList()[i];
            }
            // The shortened list goes to the node immediately, so a later Cancel does not bring
            // the row back.
            mynode.setCopyList(new_copy_list);
            mimodel.removeRow(copy_table.getSelectedRow());
        }
    }

    /**
     * Draws outlines and titles around the from and to groups after the children have painted, so
     * they sit on top. Coordinates are in the dialog window's space, and these numbers must move
     * with the from and to rows if those rows move.
     */
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.drawRect(10, 157, 710, 160);
        g2.drawString("From Definition", 300, 155);
        g2.drawRect(10, 342, 710, 90);
        g2.drawString("To Definition", 300, 340);
    }

    /**
     * Table model for the copy rows. Column names and column classes come from two parallel
     * six-entry arrays, and the row data goes to the parent model.
     */
    private static class CAssignCopyTable extends MyTableModel {

       String [] titles;
       Class [] types;
	
       private final AssignDialog owner;

       public CAssignCopyTable(AssignDialog owner, Object [][] data) {
          super(data);
          this.owner = owner;
          // The titles array sets the column count, so it must stay as long as both the types
          // array and every data row.
          titles = new String[]{"Class from", "Partner/Variable?", "String", "Class to", "Variable/Partner", "String"};
          // Columns 0 and 3 hold the Integer class codes, and JTable uses these classes to choose
          // renderers and editors.
          types = new Class[]{java.lang.Integer.class,java.lang.String.class,java.lang.String.class,java.lang.Integer.class,java.lang.String.class,java.lang.String.class};
       }

       public int getColumnCount() {
          // Always 6, taken from titles rather than from the data.
          return titles.length;
       }

       public String getColumnName(int column) {
	  // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	  return titles[column];
       }

       public Class getColumnClass(int i) {
          // Returns Integer for columns 0 and 3 and String for the other four.
          return types[i];
       }

     }

}
