/*
 * Modal Swing dialog that shows clipboard graph objects as toggle buttons, sorted into three
 * titled panels: compensation handlers, fault handlers, and all other activities. jbInit builds
 * the fixed layout once from the constructor, and show fills the button rows from the caller's
 * list. The list is kept in the_selection and cleared in place by Remove All. Closing the window
 * only discards the buttons, so a later show does not stack duplicates. Three adapter classes send
 * button clicks and the window-closing event back to the package-private handlers here.
 */
package org.objectweb.zenflow.graphicInterface.clipBoardViewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.global.MyGlobalDef;

public class ClipBoardViewerAWT  extends JDialog implements ClipBoardViewer{
	/**
	 * List from the last show call; Remove All clears this same object, so the caller sees it
	 * emptied.
	 */
	ArrayList the_selection = null;
  FlowLayout flowLayout1 = new FlowLayout();
  Box box1;
  JPanel compensationHandlers = new JPanel();
  JPanel activities = new JPanel();
  JPanel faultHandlers = new JPanel();
  TitledBorder titledBorder1;
  Border border1;
  TitledBorder titledBorder2;
  Border border2;
  TitledBorder titledBorder3;
  /**
   * box4, box2 and box3 are the button rows inside the compensation, fault and activity panels;
   * box1 stacks those panels above the button bar.
   */
  Box box3;
  Box box2;
  Box box4;
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JButton jButtonRemoveAll = new JButton();
  JButton jButtonRemove = new JButton();

  /**
   * Any exception from jbInit is only printed, so the dialog is still created, possibly with a
   * partial layout.
   */
  public ClipBoardViewerAWT(Frame frame) {
    super(frame,true);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    compensationHandlers.setName("ClipBoardViewer_compensationHandlers");
    activities.setName("ClipBoardViewer_activities");
    faultHandlers.setName("ClipBoardViewer_faultHandlers");
    jPanel1.setName("ClipBoardViewer_jPanel1");
    jButtonRemoveAll.setName("ClipBoardViewer_removeAll");
    jButtonRemove.setName("ClipBoardViewer_remove");
	box1 = Box.createVerticalBox();
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.gray,1),"Activities");
    border1 = BorderFactory.createEmptyBorder();
	titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(Color.gray,1),"Fault Handlers");
	border2 = BorderFactory.createEmptyBorder();
	titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(Color.gray,1),"Compensation Handlers");
	box3 = Box.createHorizontalBox();
	box2 = Box.createVerticalBox();
	box4 = Box.createHorizontalBox();
    this.setSize(new Dimension(425, 369));
    this.addWindowListener(new ClipBoardViewer_this_windowAdapter(this));
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Paste Selection Viewer");
    this.getContentPane().setLayout(flowLayout1);
	compensationHandlers.setBorder(titledBorder3);
    compensationHandlers.setDebugGraphicsOptions(0);
    // The handler panels may grow wide, but the activities panel is capped at 400 pixels; all
    // three stay 100 pixels high.
    compensationHandlers.setMaximumSize(new Dimension(32767, 100));
    compensationHandlers.setMinimumSize(new Dimension(10, 100));
    compensationHandlers.setPreferredSize(new Dimension(400, 100));
    faultHandlers.setBorder(titledBorder2);
    faultHandlers.setMaximumSize(new Dimension(32767, 100));
    faultHandlers.setMinimumSize(new Dimension(10, 100));
    faultHandlers.setPreferredSize(new Dimension(400, 100));
	activities.setBorder(titledBorder1);
    activities.setMaximumSize(new Dimension(400, 100));
    activities.setMinimumSize(new Dimension(10, 100));
    activities.setPreferredSize(new Dimension(400, 100));
    jPanel1.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    jButtonRemoveAll.setText("RemoveAll");
    jButtonRemoveAll.addActionListener(new ClipBoardViewer_jButtonRemoveAll_actionAdapter(this));
    jButtonRemove.setEnabled(false);
    jButtonRemove.setText("Remove Selected");
    jButtonRemove.addActionListener(new ClipBoardViewer_jButtonRemove_actionAdapter(this));
    // The order of the adds below sets the vertical order: compensation, fault, activities, then
    // the button bar.
    this.getContentPane().add(box1);
	box1.add(compensationHandlers);
	compensationHandlers.add(box4);
	box1.add(faultHandlers);
	faultHandlers.add(box2);
    box1.add(activities);
    activities.add(box3);
    box1.add(jPanel1, null);
    jPanel1.add(jButtonRemove, null);
    jPanel1.add(jButtonRemoveAll, null);
  }

  /**
   * Every element must be a CGraphObject or the cast throws; an empty list opens the dialog with
   * empty panels. Buttons are appended to whatever the rows already hold.
   */
  public void show(ArrayList the_selection){
	  this.the_selection = the_selection;
	  for(int i=0;i<the_selection.size();i++){
		  CGraphObject object = (CGraphObject)the_selection.get(i);
		  // Drops the first and last characters of toString to name the icon, e.g. "[flow]" gives
		  // "flow" and loads icons/flow.png; a toString shorter than two characters makes
		  // substring throw.
		  String name = object.toString().substring(1,object.toString().length()-1);
		  JToggleButton button = new JToggleButton(MyGlobalDef.loadIcon("icons/"+name+".png") );
		  button.setName("ClipBoardViewer_toggleButton");
		  button.setText(object.toString());
		  button.setHorizontalTextPosition(SwingConstants.CENTER);
		  button.setVerticalTextPosition(SwingConstants.BOTTOM);
		  // A compensation handler is checked before a fault handler, so an object reporting both
		  // goes only into the compensation row.
		  if(object.getType().isCompensationHandler()){
			  box4.add(button);
		  }else if(object.getType().isFaultHandler()){
			  box2.add(button);
		  }else{
			  box3.add(button);
		  }
	  }
	  this.setModal(true);
	  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	  // Centres the dialog on screen, e.g. on a 1280x1024 screen with the 425x369 size: x = 640 -
	  // 212 = 428, y = 512 - 184 = 328.
	  this.setLocation((int)d.getWidth()/2-this.getWidth()/2,(int)d.getHeight()/2-this.getHeight()/2);
      // On a modal dialog this call blocks until the dialog is hidden, so the lines after it run
      // only after the user closes it.
      this.setVisible(true);
	  compensationHandlers.setEnabled(true);
	  faultHandlers.setEnabled(true);
	  activities.setEnabled(true);
  }

  /**
   * Clears only the button rows so the next show starts empty; the selection list is left
   * untouched.
   */
  void this_windowClosing(WindowEvent e) {
	  box4.removeAll();
	  box2.removeAll();
	  box3.removeAll();
  }

  void jButtonRemove_actionPerformed(ActionEvent e) {

  }

  /**
   * Empties the caller's list as well as the three rows, while the dialog stays open.
   */
  void jButtonRemoveAll_actionPerformed(ActionEvent e) {
	  the_selection.clear();
	  box4.removeAll();
	  box2.removeAll();
	  box3.removeAll();
	  this.repaint();
  }
}
