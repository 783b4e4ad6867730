/*
 * Edits the attributes of a while activity node in a modal dialog: its name, join condition,
 * suppress-join-failure flag and loop condition. The constructor stores the node before building
 * the form, because building reads the node's current values into the fields. OK writes all four
 * values back to the node and disposes the dialog. Cancel, or closing the window, disposes it
 * without touching the node.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

public class WhileDialog
    extends JDialog
    implements ActionListener
{

	private JPanel contentpane;
    private JButton okay = new JButton("OK");
    private JButton cancel = new JButton("Cancel");
    private JLabel st_condition = new JLabel("Condition: ");
    private JTextField condition = new JTextField("");
    private JLabel st_name = new JLabel("Name: ");
    /**
     * The initial text here and in the join condition field is replaced by the node's values when
     * the form is built.
     */
    private JTextField name = new JTextField("Default");

    private JLabel st_joincondition = new JLabel("Join coindition: ");
    private JTextField joincondition = new JTextField("Default");

    private JCheckBox suppressjoinfailure = new JCheckBox("Suppress join failure?" , false);
    /**
     * The node being edited. It is read when the form is built and written only on OK.
     */
    private CWhileActivity mynode;


    public
    WhileDialog(Frame parent, CWhileActivity n) {
	    // The dialog is modal, so a caller that shows it waits until it is disposed.
	    super(parent, true);
    	setName("WhileDialog");

	    mynode = n;

	    // A failure while building is only printed. The dialog is still constructed, possibly with
	    // fields missing or not loaded.
	    try {
	        jbInit();
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	    }
    }

    private void
    jbInit()
	throws Exception
    {
    	// Components sit at fixed pixel rectangles in a 340 by 220 window that cannot be resized.
    	// Rows run name at y 15, join condition at 50, condition at 85, check box at 120 and
    	// buttons at 160.
    	contentpane = (JPanel) getContentPane();

	    AbsoluteLayout layout = new AbsoluteLayout();
	    contentpane.setLayout(layout);
	    setSize(new Dimension(340, 220));
	    setResizable(false);
	    setTitle("While attributtes definition");

	    AbsoluteLayoutConstraints layoutstconditiontitle = new AbsoluteLayoutConstraints();
	    layoutstconditiontitle.x = 10;
	    layoutstconditiontitle.y = 85;
	    layoutstconditiontitle.width = 140;
	    layoutstconditiontitle.height = 24;
	    layout.setConstraints(st_condition, layoutstconditiontitle);

	    AbsoluteLayoutConstraints layoutcondition = new AbsoluteLayoutConstraints();
	    layoutcondition.x = 120;
	    layoutcondition.y = 85;
	    layoutcondition.width = 160;
	    layoutcondition.height = 24;
	    layout.setConstraints(condition, layoutcondition);


	    AbsoluteLayoutConstraints layoutstnametitle = new AbsoluteLayoutConstraints();
	    layoutstnametitle.x = 10;
	    layoutstnametitle.y = 15;
	    layoutstnametitle.width = 140;
	    layoutstnametitle.height = 24;
	    layout.setConstraints(st_name, layoutstnametitle);

	    AbsoluteLayoutConstraints layoutname = new AbsoluteLayoutConstraints();
	    layoutname.x = 120;
	    layoutname.y = 15;
	    layoutname.width = 160;
	    layoutname.height = 24;
	    layout.setConstraints(name, layoutname);

	    AbsoluteLayoutConstraints layoutstjoinconditiontitle = new AbsoluteLayoutConstraints();
	    layoutstjoinconditiontitle.x = 10;
	    layoutstjoinconditiontitle.y = 50;
	    layoutstjoinconditiontitle.width = 140;
	    layoutstjoinconditiontitle.height = 24;
	    layout.setConstraints(st_joincondition, layoutstjoinconditiontitle);

	    AbsoluteLayoutConstraints layoutjoincondition = new AbsoluteLayoutConstraints();
	    layoutjoincondition.x = 120;
	    layoutjoincondition.y = 50;
	    layoutjoincondition.width = 160;
	    layoutjoincondition.height = 24;
	    layout.setConstraints(joincondition, layoutjoincondition);

	    AbsoluteLayoutConstraints layoutsuppressjoinfailure= new AbsoluteLayoutConstraints();
	    layoutsuppressjoinfailure.x = 10;
	    layoutsuppressjoinfailure.y = 120;
	    layoutsuppressjoinfailure.width = 180;
	    layoutsuppressjoinfailure.height = 24;
	    layout.setConstraints(suppressjoinfailure, layoutsuppressjoinfailure);


	    AbsoluteLayoutConstraints layoutokay = new AbsoluteLayoutConstraints();
	    layoutokay.x = 15;
	    layoutokay.y = 160;
	    layoutokay.width = 140;
	    layoutokay.height = 25;
	    layout.setConstraints(okay, layoutokay);

	    AbsoluteLayoutConstraints layoutcancel = new AbsoluteLayoutConstraints();
	    layoutcancel.x = 180;
	    layoutcancel.y = 160;
	    layoutcancel.width = 140;
	    layoutcancel.height = 25;
	    layout.setConstraints(cancel, layoutcancel);

	    // Both buttons route to actionPerformed, which tells them apart by event source.
	    okay.addActionListener(this);
	    cancel.addActionListener(this);

	    contentpane.add(st_name);
	    contentpane.add(name);
	    contentpane.add(st_joincondition);
	    contentpane.add(joincondition);
	    contentpane.add(suppressjoinfailure);
	    contentpane.add(st_condition);
	    contentpane.add(condition);
	    contentpane.add(okay);
	    contentpane.add(cancel);

	    // Values are loaded only after the components exist and are added, so each new dialog
	    // shows the node's current state.
	    name.setText( mynode.getName());
	    joincondition.setText(mynode.getJoinCondition());
	    suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());
	    condition.setText(mynode.getCondition());
	    // Each component gets a fixed name prefixed with the dialog's own name, so it can be found
	    // by getName.
	    okay.setName("WhileDialog_okay");
	    cancel.setName("WhileDialog_cancel");
	    condition.setName("WhileDialog_condition");
	    name.setName("WhileDialog_name");
	    joincondition.setName("WhileDialog_joincondition");
	    suppressjoinfailure.setName("WhileDialog_suppressjoinfailure");

    }
    protected
    void
    processWindowEvent(WindowEvent e)
    {
	    // Closing the window counts as Cancel: the dialog is disposed before default handling, and
	    // nothing is saved.
	    if (e.getID() == WindowEvent.WINDOW_CLOSING)
	        cancel();

	    super.processWindowEvent(e);
    }

    void
    cancel() {
	    // No field is read here, so any unsaved edits are dropped.
	    dispose();
    }

    public
    void
    actionPerformed(ActionEvent e) {

	    if (e.getSource() == okay) {

	        // Every field is written back exactly as entered, empty text included. No value is
	        // checked before it reaches the node.
	        mynode.setName(name.getText());
	        mynode.setJoinCondition(joincondition.getText());
	        mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
	        mynode.setCondition(condition.getText());


	        cancel();
	    }
	    else if (e.getSource() == cancel) {
	        cancel();
	    }

    }


}
