/*
 * Modal dialog that edits the single condition of a COnAlarm node, shown either as a "for" or as
 * an "until" expression. The constructor places labels, two text fields and OK/Cancel at fixed
 * pixel positions, then fills one field from the node according to isDefinedFor. OK writes one
 * field back to the node and closes the dialog. Cancel or closing the window leaves the node
 * unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

public class OnAlarmDialog extends JDialog implements ActionListener{

    private JPanel    contentpane;

    private JButton okay = new JButton("OK");

    private JButton cancel = new JButton("Cancel");

    private JLabel st_for = new JLabel("For condition: ");

    /**
     * Starts as NOTDEFINED and keeps that text unless the node already holds a real condition.
     */
    private JTextField forcondition = new JTextField(CDefineGraphics.NOTDEFINED);

    private JLabel st_until = new JLabel("Until condition: ");


    private JTextField untilcondition = new JTextField(CDefineGraphics.NOTDEFINED);

    /**
     * The edited node: jbInit reads its condition, and only OK writes a condition back.
     */
    private COnAlarm  mynode;

    public OnAlarmDialog(Frame frame, COnAlarm node) {
        super(frame,true);
                setName("OnAlarmDialog");
                mynode = node;
        // Setup failures are only printed, so the dialog may still open partly built.
        try {
            jbInit();
        }
        catch(Exception ex) {
           ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        contentpane = (JPanel) getContentPane();
        AbsoluteLayout absoluteLayout1= new  AbsoluteLayout();
        AbsoluteLayoutConstraints con;
        contentpane.setLayout(absoluteLayout1);
        // The fixed 340x145 size has to contain the buttons placed at y=85 with height 25, because
        // the layout uses absolute coordinates.
        this.setSize(new Dimension(340, 145));
        this.setResizable(false);
        this.setTitle("OnAlarm attributes definition");
        con = new AbsoluteLayoutConstraints();
        con.x=10;
        con.y=15;
        con.width=140;
        con.height=24;
        absoluteLayout1.setConstraints(st_for, con);
        con = new AbsoluteLayoutConstraints();
        con.x=120;
        con.y=15;
        con.width=160;
        con.height=24;
        absoluteLayout1.setConstraints(forcondition, con);
        con = new AbsoluteLayoutConstraints();
        con.x=10;
        con.y=50;
        con.width=160;
        con.height=24;
        absoluteLayout1.setConstraints(st_until, con);
        con = new AbsoluteLayoutConstraints();
        con.x=120;
        con.y=50;
        con.width=160;
        con.height=24;
        absoluteLayout1.setConstraints(untilcondition, con);
        con = new AbsoluteLayoutConstraints();
        con.x=15;
        con.y=85;
        con.width=140;
        con.height=25;
        absoluteLayout1.setConstraints(okay, con);
        con = new AbsoluteLayoutConstraints();
        con.x=180;
        con.y=85;
        con.width=140;
        con.height=25;
        absoluteLayout1.setConstraints(cancel, con);

        okay.addActionListener(this);
        cancel.addActionListener(this);
       //initialize the Values
        if ((mynode.getCondition().length()>0) && (mynode.getCondition().compareTo(CDefineGraphics.NOTDEFINED) != 0)) {
                if (mynode.isDefinedFor()) {
                  forcondition.setText(mynode.getCondition());
                  untilcondition.setText("");
                } else {
                  untilcondition.setText(mynode.getCondition());
                  forcondition.setText("");
                }
        }


        contentpane.add(st_for);
        contentpane.add(forcondition);
        contentpane.add(st_until);
        contentpane.add(untilcondition);
        contentpane.add(okay);
        contentpane.add(cancel);

        okay.setName("OnAlarmDialog_okay");
        cancel.setName("OnAlarmDialog_cancel");
        forcondition.setName("OnAlarmDialog_forcondition");
        untilcondition.setName("OnAlarmDialog_untilcondition");

   }


  protected void processWindowEvent(WindowEvent e) {
    // Closing the window goes through cancel(), so it behaves like the Cancel button.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
        cancel();
    }
    super.processWindowEvent(e);
  }


  void cancel() {
    dispose();
  }


    public void actionPerformed(ActionEvent evt) {
         if (evt.getSource() == okay) {

             // The "for" field is tested first, so it wins when both fields hold real text.
             // Example: for "'PT5M'" and until "x" set definedfor to true and the condition to
             // 'PT5M', and "x" is dropped.
             if ((forcondition.getText().length()>0) && (forcondition.getText().compareTo(CDefineGraphics.NOTDEFINED) != 0)) {
                 mynode.setDefinedfor(true);
                 mynode.setCondition(forcondition.getText());
             } else
                 if ((untilcondition.getText().length()>0) && (untilcondition.getText().compareTo(CDefineGraphics.NOTDEFINED)!=0)) {
                     mynode.setDefinedfor(false);
                     mynode.setCondition(untilcondition.getText());
                 }
                 else {
                  // The definedfor flag keeps its previous value here.
                  mynode.setCondition(CDefineGraphics.NOTDEFINED);
                 }

             // The node is already updated at this point, so disposing loses nothing.
             this.cancel();
         }
         else
                         if (evt.getSource() == cancel)
                                 cancel();
    }
}
