/*
 * Shows a modal preferences dialog whose checkboxes switch the drawing of each kind of activity,
 * the arrows, the icons and the activity images on or off, and keeps those choices in static flags
 * of MyGlobalDef. The constructor builds and lays out every component through jbInit, and display
 * then centers the dialog and shows it. OK and Apply copy every checkbox into its flag through
 * setValues and then call updateGraphics and update on the owner window, cast to InterfaceMark. OK
 * also hides the dialog. Cancel and closing the window do the reverse: they reset every checkbox
 * from the flags, so edits that were never applied are dropped. The is...Visible getters read the
 * flags, not the checkboxes.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicInterface.InterfaceMark;

/**
 * The owner passed to the constructor must be a Frame that implements InterfaceMark, because OK,
 * Apply and Cancel cast getParent() to that interface. Any other owner makes those clicks throw
 * ClassCastException.
 */
public class PreferencesDialog extends JDialog {
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * The three titled borders frame the object, graphic and text option panels. They are built in
   * jbInit, not here, so they stay null until jbInit runs.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  /**
   * The Box fields are filled in by jbInit. box11 is the vertical root, box9 the row of option
   * panels, box4 and box2 the two checkbox columns, and box7 the row of buttons.
   */
  Box box11;
  JCheckBox jOnAlarmCheckBox = new JCheckBox();
  JCheckBox jWaitCheckBox = new JCheckBox();
  JCheckBox jLinkCheckBox = new JCheckBox();
  JCheckBox jFaultHandlerCheckBox = new JCheckBox();
  JCheckBox jReceiveCheckBox = new JCheckBox();
  Box box3;
  JPanel jObjectOptions = new JPanel();
  JCheckBox jScopeCheckBox = new JCheckBox();
  JCheckBox jCatchCheckBox = new JCheckBox();
  JCheckBox jSequenceCheckBox = new JCheckBox();
  JCheckBox jPickCheckBox = new JCheckBox();
  BorderLayout borderLayout1 = new BorderLayout();
  JCheckBox jThrowCheckBox = new JCheckBox();
  JCheckBox jTerminateCheckBox = new JCheckBox();
  JCheckBox jReplyCheckBox = new JCheckBox();
  JCheckBox jOnMessageCheckBox = new JCheckBox();
  JCheckBox jInvokeCheckBox = new JCheckBox();
  JCheckBox jCaseCheckBox = new JCheckBox();
  JCheckBox jCompensateCheckBox = new JCheckBox();
  JCheckBox jWhileCheckBox = new JCheckBox();
  Box box4;
  JCheckBox jAssignCheckBox = new JCheckBox();
  JCheckBox jSwitchCheckBox = new JCheckBox();
  Box box9;
  JCheckBox jEmptyCheckBox = new JCheckBox();
  Box box2;
  JCheckBox jFlowCheckBox = new JCheckBox();
  JCheckBox jCompensationHandlerCheckBox = new JCheckBox();
  Box box1;
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanel3 = new JPanel();
  Box box7;
  JButton jButtonAccept = new JButton();
  JButton jButtonApply = new JButton();
  JPanel jPanel1 = new JPanel();
  JCheckBox jActivityTypeCheckBox = new JCheckBox();
  Box box5;
  Box box6;
  JPanel jTextOptions = new JPanel();
  JCheckBox jArrowsCheckBox = new JCheckBox();
  JPanel jGraphicOptions = new JPanel();
  Box box10;
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jPanel2 = new JPanel();
  JButton jButton1 = new JButton();
  JCheckBox jShowIcons = new JCheckBox();

  /**
   * Passing true to super makes the dialog modal from the start, so setVisible(true) blocks its
   * caller until the dialog is hidden again.
   */
  public PreferencesDialog( Frame frame) {
    super(frame,true);
    setName("PreferencesDialog");
    try {
      jbInit();
    }
    catch(Exception e) {
      // A failure inside jbInit is only printed. The constructor still returns, and the dialog may
      // then be only partly built.
      e.printStackTrace();
    }
  }
  // Component initialization
  private void jbInit() throws Exception  {
    // All three borders use the same etched style, with a white highlight and a gray shadow; only
    // the title differs.
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Object visualization");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Graphic options");
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Text options");
    // Every box has to exist before the add calls further down, because adding a component to a
    // box field that is still null throws NullPointerException.
    box11 = Box.createVerticalBox();
    box3 = Box.createVerticalBox();
    box4 = Box.createVerticalBox();
    box9 = Box.createHorizontalBox();
    box2 = Box.createVerticalBox();
    box1 = Box.createHorizontalBox();
    box7 = Box.createHorizontalBox();
    box5 = Box.createVerticalBox();
    box6 = Box.createVerticalBox();
    box10 = Box.createVerticalBox();
    setTitle("Preferences");
    setSize(new Dimension(500, 360));
    // The window adapter sends a close from the title bar to this_windowClosing, which handles it
    // the same way as Cancel.
    addWindowListener(new PreferencesDialog_this_windowAdapter(this));
    setModal(true);
    // The dialog cannot be resized, so the fixed 500 by 360 size and the preferred sizes set below
    // decide the layout.
    setResizable(false);
    // The content pane uses a FlowLayout, left-aligned further down, and holds nothing but box11.
    this.getContentPane().setLayout(flowLayout1);
    // Every checkbox starts as its flag in MyGlobalDef starts; afterwards only this dialog writes
    // the flags, and Cancel or a window close copies them back.
    jOnAlarmCheckBox.setSelected(true);
    jOnAlarmCheckBox.setText("OnAlarm");
    jWaitCheckBox.setSelected(true);
    jWaitCheckBox.setText("Wait");
    jLinkCheckBox.setVerifyInputWhenFocusTarget(true);
    jLinkCheckBox.setSelected(true);
    jLinkCheckBox.setText("Links");
    jFaultHandlerCheckBox.setSelected(true);
    jFaultHandlerCheckBox.setText("Fault Handler");
    jReceiveCheckBox.setSelected(true);
    jReceiveCheckBox.setText("Receive");
    jObjectOptions.setBorder(titledBorder1);
    jObjectOptions.setMaximumSize(new Dimension(290, 285));
    jObjectOptions.setMinimumSize(new Dimension(200, 215));
    jObjectOptions.setPreferredSize(new Dimension(280, 285));
    jObjectOptions.setLayout(borderLayout1);
    jScopeCheckBox.setSelected(true);
    jScopeCheckBox.setText("Scope");
    jCatchCheckBox.setSelected(true);
    jCatchCheckBox.setText("Catch");
    jSequenceCheckBox.setSelected(true);
    jSequenceCheckBox.setText("Sequence");
    jPickCheckBox.setSelected(true);
    jPickCheckBox.setText("Pick");
    jThrowCheckBox.setSelected(true);
    jThrowCheckBox.setText("Throw");
    jTerminateCheckBox.setSelected(true);
    jTerminateCheckBox.setText("Terminate");
    jReplyCheckBox.setSelected(true);
    jReplyCheckBox.setText("Reply");
    jOnMessageCheckBox.setSelected(true);
    jOnMessageCheckBox.setText("OnMessage");
    jInvokeCheckBox.setSelected(true);
    jInvokeCheckBox.setText("Invoke");
    jCaseCheckBox.setSelected(true);
    jCaseCheckBox.setText("Case");
    jCompensateCheckBox.setSelected(true);
    jCompensateCheckBox.setText("Compensate");
    jWhileCheckBox.setSelected(true);
    jWhileCheckBox.setText("While");
    jAssignCheckBox.setSelected(true);
    jAssignCheckBox.setText("Assign");
    jSwitchCheckBox.setSelected(true);
    jSwitchCheckBox.setText("Switch");
    jEmptyCheckBox.setSelected(true);
    jEmptyCheckBox.setText("Empty");
    jFlowCheckBox.setSelected(true);
    jFlowCheckBox.setText("Flow");
    jCompensationHandlerCheckBox.setSelected(true);
    jCompensationHandlerCheckBox.setText("Compensation Handler");
    // Right alignment pushes the OK, Cancel and Apply row to the right edge of its panel.
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    jPanel3.setLayout(flowLayout2);
    jButtonAccept.setMaximumSize(new Dimension(75, 24));
    jButtonAccept.setPreferredSize(new Dimension(75, 24));
    jButtonAccept.setText("OK");
    jButtonAccept.addActionListener(new PreferencesDialog_jButtonAccept_actionAdapter(this));
    jButtonAccept.addActionListener(new PreferencesDialog_jButtonAccept_actionAdapter(this));
    jButtonApply.setMaximumSize(new Dimension(75, 24));
    jButtonApply.setPreferredSize(new Dimension(75, 24));
    jButtonApply.setText("Apply");
    jButtonApply.addActionListener(new PreferencesDialog_jButtonApply_actionAdapter(this));
    jButtonApply.addActionListener(new PreferencesDialog_jButtonApply_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jActivityTypeCheckBox.setSelected(true);
    jActivityTypeCheckBox.setText("Display activity image");
    jTextOptions.setBorder(titledBorder3);
    jTextOptions.setMaximumSize(new Dimension(200, 85));
    jTextOptions.setMinimumSize(new Dimension(200, 85));
    jTextOptions.setPreferredSize(new Dimension(200, 85));
    // The other checkboxes are hard-set to selected, but the arrows box starts from the current
    // ARROWS_VISIBLE flag.
    jArrowsCheckBox.setSelected(MyGlobalDef.ARROWS_VISIBLE);
    jArrowsCheckBox.setText("Display arrows");
    jGraphicOptions.setBorder(titledBorder2);
    jGraphicOptions.setMaximumSize(new Dimension(200, 100));
    jGraphicOptions.setMinimumSize(new Dimension(200, 100));
    jGraphicOptions.setPreferredSize(new Dimension(200, 80));
    jGraphicOptions.setLayout(flowLayout4);
    jPanel1.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    jPanel1.setMaximumSize(new Dimension(200, 195));
    jPanel1.setMinimumSize(new Dimension(210, 195));
    jPanel1.setPreferredSize(new Dimension(210, 195));
    jButton1.setMaximumSize(new Dimension(75, 24));
    jButton1.setMinimumSize(new Dimension(72, 24));
    jButton1.setPreferredSize(new Dimension(75, 24));
    jButton1.setText("Cancel");
    // Cancel has a single listener. That listener resets the checkboxes from the flags and never
    // writes the flags.
    jButton1.addActionListener(new PreferencesDialog_jButton1_actionAdapter(this));
    jShowIcons.setToolTipText("");
    // jShowIcons sits in the text options panel and feeds DISPLAY_ICONS. jActivityTypeCheckBox
    // sits in the graphic options panel and feeds DISPLAY_ACTIVITY_IMAGE.
    jShowIcons.setSelected(true);
    jShowIcons.setText("Display activity image");
    // The component tree runs from the content pane to box11, which stacks box9 (object options
    // beside jPanel1) above jPanel3 (buttons).
    this.getContentPane().add(box11, null);
    box11.add(box9, null);
    box9.add(jObjectOptions, null);
    jObjectOptions.add(box1, BorderLayout.CENTER);
    // box4 and box2 form two side-by-side columns, each with eleven activity checkboxes, inside
    // the object visualization panel.
    box1.add(box4, null);
    box4.add(jWhileCheckBox, null);
    box4.add(jTerminateCheckBox, null);
    box4.add(jScopeCheckBox, null);
    box4.add(jSwitchCheckBox, null);
    box4.add(jEmptyCheckBox, null);
    box4.add(jFaultHandlerCheckBox, null);
    box4.add(jCatchCheckBox, null);
    box4.add(jThrowCheckBox, null);
    box4.add(jCompensationHandlerCheckBox, null);
    box4.add(jCompensateCheckBox, null);
    box4.add(jPickCheckBox, null);
    box1.add(box2, null);
    box2.add(jAssignCheckBox, null);
    box2.add(jWaitCheckBox, null);
    box2.add(jCaseCheckBox, null);
    box2.add(jInvokeCheckBox, null);
    box2.add(jOnAlarmCheckBox, null);
    box2.add(jOnMessageCheckBox, null);
    box2.add(jReceiveCheckBox, null);
    box2.add(jReplyCheckBox, null);
    box2.add(jLinkCheckBox, null);
    box2.add(jFlowCheckBox, null);
    box2.add(jSequenceCheckBox, null);
    box1.add(box3, null);
    box9.add(jPanel1, null);
    // jPanel1 stacks the text options panel above the graphic options panel through the vertical
    // box10.
    jPanel1.add(box10, null);
    box10.add(jTextOptions, null);
    jTextOptions.add(box6, null);
    box10.add(jGraphicOptions, null);
    jGraphicOptions.add(box5, null);
    box6.add(jShowIcons, null);
    box5.add(jArrowsCheckBox, null);
    box5.add(jActivityTypeCheckBox, null);
    box10.add(jPanel2, null);
    box11.add(jPanel3, null);
    jPanel3.add(box7, null);
    // The buttons appear left to right as OK, Cancel, Apply, in the order they are added.
    box7.add(jButtonAccept, null);
    box7.add(jButton1, null);
    box7.add(jButtonApply, null);
    // Each component gets a fixed name that starts with PreferencesDialog_, so it can be found
    // through getName() regardless of its place in the tree.
    jOnAlarmCheckBox.setName("PreferencesDialog_jOnAlarmCheckBox");
    jWaitCheckBox.setName("PreferencesDialog_jWaitCheckBox");
    jLinkCheckBox.setName("PreferencesDialog_jLinkCheckBox");
    jFaultHandlerCheckBox.setName("PreferencesDialog_jFaultHandlerCheckBox");
    jReceiveCheckBox.setName("PreferencesDialog_jReceiveCheckBox");
    jObjectOptions.setName("PreferencesDialog_jObjectOptions");
    jScopeCheckBox.setName("PreferencesDialog_jScopeCheckBox");
    jCatchCheckBox.setName("PreferencesDialog_jCatchCheckBox");
    jSequenceCheckBox.setName("PreferencesDialog_jSequenceCheckBox");
    jPickCheckBox.setName("PreferencesDialog_jPickCheckBox");
    jThrowCheckBox.setName("PreferencesDialog_jThrowCheckBox");
    jTerminateCheckBox.setName("PreferencesDialog_jTerminateCheckBox");
    jReplyCheckBox.setName("PreferencesDialog_jReplyCheckBox");
    jOnMessageCheckBox.setName("PreferencesDialog_jOnMessageCheckBox");
    jInvokeCheckBox.setName("PreferencesDialog_jInvokeCheckBox");
    jCaseCheckBox.setName("PreferencesDialog_jCaseCheckBox");
    jCompensateCheckBox.setName("PreferencesDialog_jCompensateCheckBox");
    jWhileCheckBox.setName("PreferencesDialog_jWhileCheckBox");
    jAssignCheckBox.setName("PreferencesDialog_jAssignCheckBox");
    jSwitchCheckBox.setName("PreferencesDialog_jSwitchCheckBox");
    jEmptyCheckBox.setName("PreferencesDialog_jEmptyCheckBox");
    jFlowCheckBox.setName("PreferencesDialog_jFlowCheckBox");
    jCompensationHandlerCheckBox.setName("PreferencesDialog_jCompensationHandlerCheckBox");
    jPanel3.setName("PreferencesDialog_jPanel3");
    jButtonAccept.setName("PreferencesDialog_jButtonAccept");
    jButtonApply.setName("PreferencesDialog_jButtonApply");
    jPanel1.setName("PreferencesDialog_jPanel1");
    jActivityTypeCheckBox.setName("PreferencesDialog_jActivityTypeCheckBox");
    jTextOptions.setName("PreferencesDialog_jTextOptions");
    jArrowsCheckBox.setName("PreferencesDialog_jArrowsCheckBox");
    jGraphicOptions.setName("PreferencesDialog_jGraphicOptions");
    jPanel2.setName("PreferencesDialog_Panel2");
    jButton1.setName("PreferencesDialog_jButton1");
    jShowIcons.setName("PreferencesDialog_jShowIcons");
  }//jbInit method

/**
 * Centers the dialog using its current size. On a 1920 by 1080 screen with the 500 by 360 dialog,
 * x is 960 - 250 = 710 and y is 540 - 180 = 360, with integer division. Because the dialog is
 * modal, setVisible(true) returns only after OK, Cancel or a window close hides it.
 */
public void display() {
  setModal(true);
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  setLocation((int) (screenSize).getWidth() / 2 - (getWidth() / 2),
              (int) (screenSize).getHeight() / 2 - (getHeight() / 2));
  setVisible(true);
}

/**
 * Each getter returns the static flag, not its checkbox. It therefore reports the value last
 * written by OK or Apply and ignores edits still pending in the open dialog.
 */
public boolean isAssignVisible() { return MyGlobalDef.ASSIGN_VISIBLE; }

public boolean isSequenceVisible() { return MyGlobalDef.SEQUENCE_VISIBLE; }

public boolean isFlowVisible() { return MyGlobalDef.FLOW_VISIBLE; }

public boolean isLinkVisible() { return MyGlobalDef.LINK_VISIBLE; }

public boolean isReplyVisible() { return MyGlobalDef.REPLY_VISIBLE; }

public boolean isReceiveVisible() { return MyGlobalDef.RECEIVE_VISIBLE; }

public boolean isInvokeVisible() { return MyGlobalDef.INVOKE_VISIBLE; }

public boolean isWhileVisible() { return MyGlobalDef.WHILE_VISIBLE; }

public boolean isCompensateVisible() { return MyGlobalDef.COMPENSATE_VISIBLE; }

public boolean isCompensationHandlerVisible() { return MyGlobalDef.COMPENSATIONHANDLER_VISIBLE; }

public boolean isThrowVisible() { return MyGlobalDef.THROW_VISIBLE; }

public boolean isCatchVisible() { return MyGlobalDef.CATCH_VISIBLE; }

public boolean isFaultHandlerVisible() { return MyGlobalDef.FAULTHANDLER_VISIBLE; }

public boolean isSwitchVisible() { return MyGlobalDef.SWITCH_VISIBLE; }

public boolean isPickVisible() { return MyGlobalDef.PICK_VISIBLE; }

public boolean isOnAlarmVisible() { return MyGlobalDef.ONALARM_VISIBLE; }

public boolean isCaseVisible() { return MyGlobalDef.CASE_VISIBLE; }

public boolean isWaitVisible() { return MyGlobalDef.WAIT_VISIBLE; }

public boolean isEmptyVisible() { return MyGlobalDef.EMPTY_VISIBLE; }

public boolean isTerminateVisible() { return MyGlobalDef.TERMINATE_VISIBLE; }

public boolean isScopeVisible() { return MyGlobalDef.SCOPE_VISIBLE; }

public boolean isOnMessageVisible() { return MyGlobalDef.ONMESSAGE_VISIBLE; }

public boolean isArrowsVisible() { return MyGlobalDef.ARROWS_VISIBLE; }

/********************* SET DES DEF *****************************************************/
private void setValues() {

  // Copies each checkbox into its own static flag, one to one. Nothing is redrawn here, so callers
  // follow it with updateGraphics and update on the parent.
  MyGlobalDef.ASSIGN_VISIBLE = jAssignCheckBox.isSelected();
  MyGlobalDef.CASE_VISIBLE = jCaseCheckBox.isSelected();
  MyGlobalDef.CATCH_VISIBLE = jCatchCheckBox.isSelected();
  MyGlobalDef.COMPENSATE_VISIBLE = jCompensateCheckBox.isSelected();
  MyGlobalDef.COMPENSATIONHANDLER_VISIBLE = jCompensationHandlerCheckBox.isSelected();
  MyGlobalDef.EMPTY_VISIBLE = jEmptyCheckBox.isSelected();
  MyGlobalDef.FAULTHANDLER_VISIBLE = jFaultHandlerCheckBox.isSelected();
  MyGlobalDef.FLOW_VISIBLE = jFlowCheckBox.isSelected();
  MyGlobalDef.INVOKE_VISIBLE = jInvokeCheckBox.isSelected();
  MyGlobalDef.LINK_VISIBLE = jLinkCheckBox.isSelected();
  MyGlobalDef.ONALARM_VISIBLE = jOnAlarmCheckBox.isSelected();
  MyGlobalDef.ONMESSAGE_VISIBLE = jOnMessageCheckBox.isSelected();
  MyGlobalDef.PICK_VISIBLE = jPickCheckBox.isSelected();
  MyGlobalDef.RECEIVE_VISIBLE = jReceiveCheckBox.isSelected();
  MyGlobalDef.REPLY_VISIBLE = jReplyCheckBox.isSelected();
  MyGlobalDef.SCOPE_VISIBLE = jScopeCheckBox.isSelected();
  MyGlobalDef.SEQUENCE_VISIBLE = jSequenceCheckBox.isSelected();
  MyGlobalDef.SWITCH_VISIBLE = jSwitchCheckBox.isSelected();
  MyGlobalDef.TERMINATE_VISIBLE = jTerminateCheckBox.isSelected();
  MyGlobalDef.THROW_VISIBLE = jThrowCheckBox.isSelected();
  MyGlobalDef.WAIT_VISIBLE = jWaitCheckBox.isSelected();
  MyGlobalDef.WHILE_VISIBLE = jWhileCheckBox.isSelected();
  MyGlobalDef.ARROWS_VISIBLE = jArrowsCheckBox.isSelected();

  // These two display flags are written here like the others, but this class offers no
  // is...Visible getter for them.
  MyGlobalDef.DISPLAY_ICONS = jShowIcons.isSelected();
  MyGlobalDef.DISPLAY_ACTIVITY_IMAGE = jActivityTypeCheckBox.isSelected();
}

/**
 * Order matters here. The flags are written before the parent's updateGraphics and update calls,
 * so the new values are already in place when those calls run. The dialog is hidden last, which
 * lets a blocked display() call return.
 */
void jButtonAccept_actionPerformed(ActionEvent e) {
  setValues();
  ( (InterfaceMark) this.getParent()).updateGraphics();
  ( (InterfaceMark) this.getParent()).update();
  this.setVisible(false);
}

/**
 * Works like OK but leaves the dialog open, so the user can see the result and keep changing the
 * checkboxes.
 */
void jButtonApply_actionPerformed(ActionEvent e) {
  setValues();
  ( (InterfaceMark) this.getParent()).updateGraphics();
  ( (InterfaceMark) this.getParent()).update();

}

/**
 * Drops pending edits by copying each flag back into its checkbox, so the next display shows the
 * last applied state. It then hides the dialog and calls only update on the parent, not
 * updateGraphics; no flag changes here.
 */
void jButton1_actionPerformed(ActionEvent e) {
  jAssignCheckBox.setSelected(MyGlobalDef.ASSIGN_VISIBLE);
  jCaseCheckBox.setSelected(MyGlobalDef.CASE_VISIBLE);
  jCatchCheckBox.setSelected(MyGlobalDef.CATCH_VISIBLE);
  jCompensateCheckBox.setSelected(MyGlobalDef.COMPENSATE_VISIBLE);
  jCompensationHandlerCheckBox.setSelected(MyGlobalDef.COMPENSATIONHANDLER_VISIBLE);
  jEmptyCheckBox.setSelected(MyGlobalDef.EMPTY_VISIBLE);
  jFaultHandlerCheckBox.setSelected(MyGlobalDef.FAULTHANDLER_VISIBLE);
  jFlowCheckBox.setSelected(MyGlobalDef.FLOW_VISIBLE);
  jInvokeCheckBox.setSelected(MyGlobalDef.INVOKE_VISIBLE);
  jLinkCheckBox.setSelected(MyGlobalDef.LINK_VISIBLE);
  jOnAlarmCheckBox.setSelected(MyGlobalDef.ONALARM_VISIBLE);
  jOnMessageCheckBox.setSelected(MyGlobalDef.ONMESSAGE_VISIBLE);
  jPickCheckBox.setSelected(MyGlobalDef.PICK_VISIBLE);
  jReceiveCheckBox.setSelected(MyGlobalDef.RECEIVE_VISIBLE);
  jReplyCheckBox.setSelected(MyGlobalDef.REPLY_VISIBLE);
  jScopeCheckBox.setSelected(MyGlobalDef.SCOPE_VISIBLE);
  jSequenceCheckBox.setSelected(MyGlobalDef.SEQUENCE_VISIBLE);
  jSwitchCheckBox.setSelected(MyGlobalDef.SWITCH_VISIBLE);
  jTerminateCheckBox.setSelected(MyGlobalDef.TERMINATE_VISIBLE);
  jThrowCheckBox.setSelected(MyGlobalDef.THROW_VISIBLE);
  jWaitCheckBox.setSelected(MyGlobalDef.WAIT_VISIBLE);
  jWhileCheckBox.setSelected(MyGlobalDef.WHILE_VISIBLE);
  jArrowsCheckBox.setSelected(MyGlobalDef.ARROWS_VISIBLE);

  jShowIcons.setSelected(MyGlobalDef.DISPLAY_ICONS);
  jActivityTypeCheckBox.setSelected(MyGlobalDef.DISPLAY_ACTIVITY_IMAGE);
  this.setVisible(false);
  ( (InterfaceMark) this.getParent()).update();

}

void this_windowClosing(WindowEvent e) {
  // The Cancel handler does not use its event argument, so null is enough. A window close
  // therefore discards edits exactly as Cancel does.
  jButton1_actionPerformed(null);
}
}
