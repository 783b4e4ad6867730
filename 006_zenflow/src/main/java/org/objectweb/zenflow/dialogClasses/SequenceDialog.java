/*
 * Modal, fixed 800x400 dialog with absolute positioning that offers a text field and a choice
 * among Flow Box, Sequence Box and Exploded Box. The dialog listens to its own OK and Cancel
 * buttons. Both buttons and the close box end in cancel, which disposes the dialog, and neither
 * the text nor the chosen type is handed to anything.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

public class SequenceDialog extends JDialog implements ActionListener {

   private JPanel contentpane;
   private JPanel panel1   =new JPanel(false);
   private JButton okay    =new JButton("OK");
   private JButton cancel  =new JButton("Cancel");
   private JLabel st_variable = new JLabel("Insert variable: ");
   private JLabel st_typebox	  = new JLabel("Box type selected: ");
   /**
    * Combo entries in display order; myindex selects by position, so 0 is Flow Box and 2 is
    * Exploded Box.
    */
   String[] data_type_sincronize = { "Flow Box", "Sequence Box","Exploded Box"};
   private JTextField variable=new JTextField();
   private JComboBox listatipos;

   private AbsoluteLayout  posLayout;

    private CObjectComplex mipadre;
    int myindex ;
    String mystring;

  public SequenceDialog(Frame owner,CObjectComplex mipadre) {
        super(owner,true);
        setName("SequenceDialog");
        this.mipadre=mipadre;
        this.posLayout = new AbsoluteLayout();
        // Keeps WINDOW_CLOSING events flowing into processWindowEvent, which routes them to
        // cancel.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        contentpane = (JPanel)this.getContentPane();
        AbsoluteLayout contentPaneLayout = new AbsoluteLayout();
        contentpane.setLayout(contentPaneLayout);
        contentpane.setSize(new Dimension(800, 400));
        setSize(new Dimension(800, 400));
        setResizable(false);
        setTitle("Sequence attributes");

        okay.addActionListener(this);
        cancel.addActionListener(this);


		// Each component gets an explicit x, y, width and height registered with the layout before
		// it is added; labels sit at x=10 and editors at x=150, directly right of the 140-pixel
		// label column.
		AbsoluteLayoutConstraints cons1=new  AbsoluteLayoutConstraints();
			cons1.x=10;cons1.y=10;
			cons1.width=140;cons1.height=24;
			contentPaneLayout.setConstraints(st_variable,cons1);
		AbsoluteLayoutConstraints cons2=new  AbsoluteLayoutConstraints();
			cons2.x=150;cons2.y=10;
			cons2.width=140;cons2.height=30;
                       variable.setBorder(BorderFactory.createLineBorder(Color.black));
			contentPaneLayout.setConstraints(variable,cons2);
			// mystring and myindex are read here during construction, so only the values they hold
			// when jbInit runs take effect.
			variable.setText(mystring);
		AbsoluteLayoutConstraints cons3=new  AbsoluteLayoutConstraints();
			cons3.x=10;cons3.y=50;
			cons3.width=140;cons3.height=24;
			contentPaneLayout.setConstraints(st_typebox,cons3);
                listatipos=new  JComboBox(data_type_sincronize);
		AbsoluteLayoutConstraints cons4=new  AbsoluteLayoutConstraints();
			cons4.x=150;cons4.y=50;
			cons4.width=140;cons4.height=24;
			contentPaneLayout.setConstraints(listatipos,cons4);
                                  listatipos.setSelectedIndex(myindex);

		AbsoluteLayoutConstraints cons5=new  AbsoluteLayoutConstraints();
			// The button row spans x 0 to 400 at y 200, inside the 800x400 content pane.
			cons5.x=00;cons5.y=200;
			cons5.width=400;cons5.height=50;
			contentPaneLayout.setConstraints(panel1,cons5);
		panel1.add(okay);
		panel1.add(cancel);

		contentpane.add(variable);
		contentpane.add(st_typebox);
		contentpane.add(st_variable);
		contentpane.add(listatipos);
		contentpane.add(panel1);

        	panel1.setName("SequenceDialog_panel1");
       		okay.setName("SequenceDialog_okay");
        	cancel.setName("SequenceDialog_cancel");
        	variable.setName("SequenceDialog_variable");
        	listatipos.setName("SequenceDialog_listatipos");
    }

    /** Overridden so we can close the dialog when the window is closed **/
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID()==WindowEvent.WINDOW_CLOSING)
        {
            // exit
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * The one close path, shared by both buttons and the close box.
     */
    void cancel() {
        dispose();
    }

    /**
     * Tells the two buttons apart by comparing the event source reference; events from any other
     * source are ignored.
     */
    public void actionPerformed(ActionEvent e) {


     if (e.getSource() == okay) {
        // the OK button only closes the dialog
        cancel();
    } else if (e.getSource() == cancel) {
        cancel();
    }
  }
}
