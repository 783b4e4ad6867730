/*
 * Modal dialog that edits the global boolean filter flags held in MyGlobalDef, plus the check that
 * uses those flags to decide whether a row of an error table is shown. display() copies the flags
 * into the check boxes and shows the dialog. Apply writes the boxes back into the flags and makes
 * the parent frame, cast to InterfaceMark, redo its syntactic analysis and update. OK runs Apply
 * and then hides the dialog, and Cancel hides it without writing anything. isErrorVisible reads
 * the same flags, so edits made in the boxes reach it only once Apply or OK has copied them back;
 * a true flag means that kind of error is shown.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicInterface.InterfaceMark;

/**
 * One instance is meant to be reused: closing only hides it, and each display() reloads the boxes
 * from the global flags, so no filter state lives in the dialog between showings.
 */
public class FilterDialog extends JDialog {
    /**
     * Owner frame, kept so Apply can cast it to InterfaceMark and ask it to refresh; if the frame
     * passed in is not an InterfaceMark, Apply throws a ClassCastException.
     */
    private Frame the_father;
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    BorderLayout borderLayout2 = new BorderLayout();
    Box box1;
    Box box3;
    Box box4;
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Box box2;
    /**
     * The four error-kind boxes map one to one onto FILTER_WSDL_ERRORS, FILTER_WSDL_WARNINGS,
     * FILTER_BPEL4WS_ERRORS and FILTER_BPEL4WS_WARNINGS; selected means rows of that kind may be
     * shown.
     */
    JCheckBox jWSDLError = new JCheckBox();
    JCheckBox jWSDLWarning = new JCheckBox();
    JCheckBox jBPELError = new JCheckBox();
    JCheckBox jBPELWarning = new JCheckBox();
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton Apply = new JButton();
    JButton Cancel = new JButton();
    JButton Ok = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jObjectOptions = new JPanel();
    Box box6;
    Box box7;
    Box box8;
    /**
     * Each activity box maps to one FILTER_*_ACTIVITY flag, matching the object type cases in
     * isErrorVisible; selected means errors attached to that kind of object are shown.
     */
    JCheckBox jThrowCheckBox = new JCheckBox();
    JCheckBox jTerminateCheckBox = new JCheckBox();
    JCheckBox jReplyCheckBox = new JCheckBox();
    JCheckBox jOnAlarmCheckBox = new JCheckBox();
    JCheckBox jWaitCheckBox = new JCheckBox();
    JCheckBox jLinkCheckBox = new JCheckBox();
    JCheckBox jOnMessageCheckBox = new JCheckBox();
    JCheckBox jInvokeCheckBox = new JCheckBox();
    JCheckBox jCaseCheckBox = new JCheckBox();
    JCheckBox jFaultHandlerCheckBox = new JCheckBox();
    JCheckBox jCompensateCheckBox = new JCheckBox();
    JCheckBox jWhileCheckBox = new JCheckBox();
    JCheckBox jReceiveCheckBox = new JCheckBox();
    JCheckBox jAssignCheckBox = new JCheckBox();
    JCheckBox jSwitchCheckBox = new JCheckBox();
    JCheckBox jEmptyCheckBox = new JCheckBox();
    JCheckBox jScopeCheckBox = new JCheckBox();
    JCheckBox jFlowCheckBox = new JCheckBox();
    JCheckBox jCompensationHandlerCheckBox = new JCheckBox();
    JCheckBox jCatchCheckBox = new JCheckBox();
    JCheckBox jSequenceCheckBox = new JCheckBox();
    JCheckBox jPickCheckBox = new JCheckBox();
    JPanel jPanel5 = new JPanel();
    /**
     * Maps to FILTER_PROCESS, which isErrorVisible applies to rows whose object type is
     * ROOT_OBJECT.
     */
    JCheckBox jProcessFilter = new JCheckBox();
    
    /**
     *  Method that returns a boolean identifying if an error is visible (not filtered)
     *  @param objectList table with all the data for all the errors
     *  @param row The row that is being analized
     */
    public boolean isErrorVisible(ObjectList objectList,int row)
    {
    	// Check the error kind filters to know if the error is going to be filtered or not
        boolean filtered = false;
        // Column 0 must hold an Integer error kind; a null there makes intValue throw a
        // NullPointerException. A kind that matches none of the four cases leaves filtered false,
        // so such a row passes this first stage.
        switch (((Integer)(objectList.getValueAt(row,0))).intValue()) {
            // A true flag shows the kind and a false flag hides it, which is why filtered is set
            // only when the flag is false.
            case MyGlobalDef.WSDL_WARNING:
                // A false flag hides the kind. For example, with FILTER_WSDL_WARNINGS false, every
                // WSDL_WARNING row is hidden whatever its object is.
                if( MyGlobalDef.FILTER_WSDL_WARNINGS==false){
                    filtered = true;
                }
                break;
            case MyGlobalDef.WSDL_ERROR:
                if( MyGlobalDef.FILTER_WSDL_ERRORS==false){
                    filtered = true;
                }
                break;
            case MyGlobalDef.BPEL4WS_WARNING:
                if( MyGlobalDef.FILTER_BPEL4WS_WARNINGS==false){
                    filtered = true;
                }
                break;
            case MyGlobalDef.BPEL4WS_ERROR:
                if( MyGlobalDef.FILTER_BPEL4WS_ERRORS==false){
                    filtered = true;
                }
                break;
        }
        // Column 2 holds the graph object the error is attached to; when it is empty only the kind
        // filter decides. For example, a BPEL4WS_ERROR row with no object is visible exactly when
        // FILTER_BPEL4WS_ERRORS is true.
        if(objectList.getValueAt(row,2)==null){
            return ! filtered;
        }
        CGraphObject object;
        // A value in column 2 that is not a CGraphObject makes this cast throw a
        // ClassCastException.
        object = ((CGraphObject) objectList.getValueAt(row, 2));
        //Check if the error is going to be filtered or not. For each kind of graphic object, detect whether it is visible or not
        switch (object.getType().getType()){
            case CDefineGraphics.RECEIVE:
                filtered = filtered ||! MyGlobalDef.FILTER_RECEIVE_ACTIVITY;
                break;
            case CDefineGraphics.REPLY:
                filtered = filtered ||! MyGlobalDef.FILTER_REPLY_ACTIVITY;
                break;
            case CDefineGraphics.ASSIGN:
                filtered = filtered ||! MyGlobalDef.FILTER_ASSIGN_ACTIVITY;
                break;
            case CDefineGraphics.THROW:
                filtered = filtered ||! MyGlobalDef.FILTER_THROW_ACTIVITY;
                break;
            case CDefineGraphics.TERMINATE:
                filtered = filtered ||! MyGlobalDef.FILTER_TERMINATE_ACTIVITY;
                break;
            case CDefineGraphics.WAIT:
                filtered = filtered ||! MyGlobalDef.FILTER_WAIT_ACTIVITY;
                break;
            case CDefineGraphics.EMPTY:
                filtered = filtered ||! MyGlobalDef.FILTER_EMPTY_ACTIVITY;
                break;
            case CDefineGraphics.COMPENSATE:
                filtered = filtered ||! MyGlobalDef.FILTER_COMPENSATE_ACTIVITY;
                break;
            // Link lines are governed by the flag behind the box labelled Links.
            case CDefineGraphics.LINKLINE:
                filtered = filtered ||! MyGlobalDef.FILTER_LINK_ACTIVITY;
                break;
            case CDefineGraphics.INVOKE:
                filtered = filtered ||! MyGlobalDef.FILTER_INVOKE_ACTIVITY;
                break;
            case CDefineGraphics.SEQUENCE:
                filtered = filtered ||! MyGlobalDef.FILTER_SEQUENCE_ACTIVITY;
                break;
            case CDefineGraphics.FLOW:
                filtered = filtered ||! MyGlobalDef.FILTER_FLOW_ACTIVITY;
                break;
            case CDefineGraphics.WHILE:
                filtered = filtered ||! MyGlobalDef.FILTER_WHILE_ACTIVITY;
                break;
            case CDefineGraphics.SWITCH:
                filtered = filtered ||! MyGlobalDef.FILTER_SWITCH_ACTIVITY;
                break;
            case CDefineGraphics.PICK:
                filtered = filtered ||! MyGlobalDef.FILTER_PICK_ACTIVITY;
                break;
            case CDefineGraphics.SCOPE:
                filtered = filtered ||! MyGlobalDef.FILTER_SCOPE_ACTIVITY;
                break;
            // The process itself is the root object, so its errors follow the Show process errors
            // box.
            case CDefineGraphics.ROOT_OBJECT:
                filtered = filtered ||! MyGlobalDef.FILTER_PROCESS;
                break;
            case CDefineGraphics.FAULT_HANDLER:
                filtered = filtered ||! MyGlobalDef.FILTER_FAULTHANDLER_ACTIVITY;
                break;
            case CDefineGraphics.CATCH:
                filtered = filtered ||! MyGlobalDef.FILTER_CATCH_ACTIVITY;
                break;
            case CDefineGraphics.CASE:
                filtered = filtered ||! MyGlobalDef.FILTER_CASE_ACTIVITY;
                break;
            case CDefineGraphics.ON_MESSAGE:
                filtered = filtered ||! MyGlobalDef.FILTER_ONMESSAGE_ACTIVITY;
                break;
            case CDefineGraphics.ON_ALARM:
                filtered = filtered ||! MyGlobalDef.FILTER_ONALARM_ACTIVITY;
                break;
            case CDefineGraphics.COMPENSATION_HANDLER:
                filtered = filtered ||! MyGlobalDef.FILTER_COMPENSATIONHANDLER_ACTIVITY;
                break;
        }
        // filtered means hidden, so the result is inverted to mean visible.
        return ! filtered;
    }
    
    /**
     * The parent becomes the dialog's owner and is kept for Apply. Any exception from building the
     * widgets is printed and swallowed, which can leave the dialog only partly built.
     */
    public FilterDialog(Frame parent) {
        super(parent);
        setName("FilterDialog");
        the_father = parent;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the whole component tree once. The Box containers and titled borders are created
     * first because the code that follows sets them on panels and adds components into them.
     */
    private void jbInit() throws Exception {
        box1 = Box.createVerticalBox();
        titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(new Color(153,153,153),2),"Type filter");
        box3 = Box.createHorizontalBox();
        box2 = Box.createVerticalBox();
        box4 = Box.createVerticalBox();
        box8 = Box.createHorizontalBox();
        titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(new Color(153,153,153),2),"Activities filter");
        box7 = Box.createVerticalBox();
        box6 = Box.createVerticalBox();
        // HIDE_ON_CLOSE keeps the instance and its widgets alive, so the window close button acts
        // like Cancel and display() can show the same dialog again.
        this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        // Because the dialog is modal, setVisible(true) in display() blocks the caller until one
        // of the buttons or the close button hides it.
        this.setModal(true);
        this.setResizable(false);
        // The size is fixed and resizing is turned off, so the centring arithmetic in display()
        // always works with a 320 by 450 window.
        this.setSize(new Dimension(320, 450));
        this.getContentPane().setLayout( borderLayout2 );
        this.setTitle("Process errors filter");
        this.setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
        jPanel1.setBorder(titledBorder1);
        jPanel1.setMaximumSize(new Dimension(290, 32767));
        jWSDLError.setText("WSDL Error");
        jWSDLWarning.setText("WSDL Warning");
        jBPELError.setText("BPEL Error");
        jBPELWarning.setText("BPEL Warning");
        jPanel4.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        Apply.setMaximumSize(new Dimension(75, 24));
        Apply.setPreferredSize(new Dimension(75, 24));
        Apply.setText("Apply");
        // Each button gets a listener built with this dialog; the three handlers further down do
        // the work for Apply, Cancel and OK.
        Apply.addActionListener(new CFilterDialog_Apply_actionAdapter(this));
        Cancel.setMaximumSize(new Dimension(75, 24));
        Cancel.setPreferredSize(new Dimension(75, 24));
        Cancel.setText("Cancel");
        Cancel.addActionListener(new CFilterDialog_Cancel_actionAdapter(this));
        Ok.setMaximumSize(new Dimension(75, 24));
        Ok.setPreferredSize(new Dimension(75, 24));
        Ok.setText("OK");
        Ok.addActionListener(new CFilterDialog_Ok_actionAdapter(this));
        jObjectOptions.setLayout(borderLayout1);
        jObjectOptions.setPreferredSize(new Dimension(280, 285));
        jObjectOptions.setMinimumSize(new Dimension(200, 215));
        jObjectOptions.setMaximumSize(new Dimension(290, 285));
        jObjectOptions.setBorder(titledBorder2);
        // Every activity box starts selected, meaning shown, but display() overwrites these
        // defaults from the global flags before each showing.
        jThrowCheckBox.setSelected(true);
        jThrowCheckBox.setText("Throw");
        jTerminateCheckBox.setSelected(true);
        jTerminateCheckBox.setText("Terminate");
        jReplyCheckBox.setSelected(true);
        jReplyCheckBox.setText("Reply");
        jOnAlarmCheckBox.setText("OnAlarm");
        jOnAlarmCheckBox.setSelected(true);
        jWaitCheckBox.setText("Wait");
        jWaitCheckBox.setSelected(true);
        jLinkCheckBox.setText("Links");
        jLinkCheckBox.setSelected(true);
        jLinkCheckBox.setVerifyInputWhenFocusTarget(true);
        jOnMessageCheckBox.setSelected(true);
        jOnMessageCheckBox.setText("OnMessage");
        jInvokeCheckBox.setSelected(true);
        jInvokeCheckBox.setText("Invoke");
        jCaseCheckBox.setSelected(true);
        jCaseCheckBox.setText("Case");
        jFaultHandlerCheckBox.setText("Fault Handler");
        jFaultHandlerCheckBox.setSelected(true);
        jCompensateCheckBox.setSelected(true);
        jCompensateCheckBox.setText("Compensate");
        jWhileCheckBox.setSelected(true);
        jWhileCheckBox.setText("While");
        jReceiveCheckBox.setText("Receive");
        jReceiveCheckBox.setSelected(true);
        jAssignCheckBox.setSelected(true);
        jAssignCheckBox.setText("Assign");
        jSwitchCheckBox.setSelected(true);
        jSwitchCheckBox.setText("Switch");
        jEmptyCheckBox.setSelected(true);
        jEmptyCheckBox.setText("Empty");
        jScopeCheckBox.setSelected(true);
        jScopeCheckBox.setText("Scope");
        jFlowCheckBox.setSelected(true);
        jFlowCheckBox.setText("Flow");
        jCompensationHandlerCheckBox.setSelected(true);
        jCompensationHandlerCheckBox.setText("Compensation Handler");
        jCatchCheckBox.setSelected(true);
        jCatchCheckBox.setText("Catch");
        jSequenceCheckBox.setSelected(true);
        jSequenceCheckBox.setText("Sequence");
        jPickCheckBox.setSelected(true);
        jPickCheckBox.setText("Pick");
        jProcessFilter.setSelected(true);
        jProcessFilter.setText("Show process errors");
        // box1 stacks four parts from top to bottom: the type filter panel, the activities panel,
        // the process check box panel and the button row.
        this.getContentPane().add(box1, BorderLayout.CENTER);
        box1.add(jPanel1, null);
        // The type filter panel holds two columns side by side: the WSDL boxes in box2 and the
        // BPEL boxes in box4.
        jPanel1.add(box3, null);
        box3.add(jPanel2, null);
        jPanel2.add(box2, null);
        box2.add(jWSDLError, null);
        box2.add(jWSDLWarning, null);
        box3.add(jPanel3, null);
        jPanel3.add(box4, null);
        box4.add(jBPELError, null);
        box4.add(jBPELWarning, null);
        box1.add(jObjectOptions, null);
        // The activities panel centres box8, a horizontal box holding two vertical columns of
        // check boxes.
        jObjectOptions.add(box8, BorderLayout.CENTER);
        box7.add(jAssignCheckBox, null);
        box7.add(jWaitCheckBox, null);
        box7.add(jCaseCheckBox, null);
        box7.add(jInvokeCheckBox, null);
        box7.add(jOnAlarmCheckBox, null);
        box7.add(jOnMessageCheckBox, null);
        box7.add(jReceiveCheckBox, null);
        box7.add(jReplyCheckBox, null);
        box7.add(jLinkCheckBox, null);
        box7.add(jFlowCheckBox, null);
        box7.add(jSequenceCheckBox, null);
        // box6 is added to box8 before box7, so the While to Pick column appears on the left and
        // the Assign to Sequence column on the right.
        box8.add(box6, null);
        box6.add(jWhileCheckBox, null);
        box6.add(jTerminateCheckBox, null);
        box6.add(jScopeCheckBox, null);
        box6.add(jSwitchCheckBox, null);
        box6.add(jEmptyCheckBox, null);
        box6.add(jFaultHandlerCheckBox, null);
        box6.add(jCatchCheckBox, null);
        box6.add(jThrowCheckBox, null);
        box6.add(jCompensationHandlerCheckBox, null);
        box6.add(jCompensateCheckBox, null);
        box6.add(jPickCheckBox, null);
        box8.add(box7, null);
        // The button row uses a right-aligned FlowLayout, so the buttons appear at the right edge
        // in the order OK, Cancel, Apply.
        jPanel4.add(Ok, null);
        jPanel4.add(Cancel, null);
        jPanel4.add(Apply, null);
        box1.add(jPanel5, null);
        jPanel5.add(jProcessFilter, null);
        box1.add(jPanel4, null);
        // Every component gets a distinct name made of the prefix FilterDialog_ and its field
        // name; nothing in this class reads these names back.
        jPanel1.setName("FilterDialog_jPanel1");
        jPanel2.setName("FilterDialog_jPanel2");
        jPanel3.setName("FilterDialog_jPanel3");
        jWSDLError.setName("FilterDialog_jWSDLError");
        jWSDLWarning.setName("FilterDialog_jWSDLWarning");
        jBPELError.setName("FilterDialog_jBPELError");
        jBPELWarning.setName("FilterDialog_jBPELWarning");
        jPanel4.setName("FilterDialog_jPanel4");
        Apply.setName("FilterDialog_Apply");
        Cancel.setName("FilterDialog_Cancel");
        Ok.setName("FilterDialog_Ok");
        jObjectOptions.setName("FilterDialog_jObjectOptions");
        jThrowCheckBox.setName("FilterDialog_jThrowCheckBox");
        jTerminateCheckBox.setName("FilterDialog_jTerminateCheckBox");
        jReplyCheckBox.setName("FilterDialog_jReplyCheckBox");
        jOnAlarmCheckBox.setName("FilterDialog_jOnAlarmCheckBox");
        jWaitCheckBox.setName("FilterDialog_jWaitCheckBox");
        jLinkCheckBox.setName("FilterDialog_jLinkCheckBox");
        jOnMessageCheckBox.setName("FilterDialog_jOnMessageCheckBox");
        jInvokeCheckBox.setName("FilterDialog_jInvokeCheckBox");
        jCaseCheckBox.setName("FilterDialog_jCaseCheckBox");
        jFaultHandlerCheckBox.setName("FilterDialog_jFaultHandlerCheckBox");
        jCompensateCheckBox.setName("FilterDialog_jCompensateCheckBox");
        jWhileCheckBox.setName("FilterDialog_jWhileCheckBox");
        jReceiveCheckBox.setName("FilterDialog_jReceiveCheckBox");
        jAssignCheckBox.setName("FilterDialog_jAssignCheckBox");
        jSwitchCheckBox.setName("FilterDialog_jSwitchCheckBox");
        jEmptyCheckBox.setName("FilterDialog_jEmptyCheckBox");
        jScopeCheckBox.setName("FilterDialog_jScopeCheckBox");
        jFlowCheckBox.setName("FilterDialog_jFlowCheckBox");
        jCompensationHandlerCheckBox.setName("FilterDialog_jCompensationHandlerCheckBox");
        jCatchCheckBox.setName("FilterDialog_jCatchCheckBox");
        jSequenceCheckBox.setName("FilterDialog_jSequenceCheckBox");
        jPickCheckBox.setName("FilterDialog_jPickCheckBox");
        jPanel5.setName("FilterDialog_jPanel5");
        jProcessFilter.setName("FilterDialog_jProcessFilter");
    }
    /**
     *  Method that displays the FilterDialog, first loading the current filter values into the check boxes
     */
    public void display()
    {
        // The boxes are refilled from the flags on each call, so edits left in a dialog that was
        // cancelled or closed do not reappear the next time it is shown.
        jWSDLError.setSelected(MyGlobalDef.FILTER_WSDL_ERRORS);
        jWSDLWarning.setSelected(MyGlobalDef.FILTER_WSDL_WARNINGS);
        jBPELError.setSelected(MyGlobalDef.FILTER_BPEL4WS_ERRORS);
        jBPELWarning.setSelected(MyGlobalDef.FILTER_BPEL4WS_WARNINGS);
        jAssignCheckBox.setSelected(MyGlobalDef.FILTER_ASSIGN_ACTIVITY);
        jInvokeCheckBox.setSelected(MyGlobalDef.FILTER_INVOKE_ACTIVITY);
        jReceiveCheckBox.setSelected(MyGlobalDef.FILTER_RECEIVE_ACTIVITY);
        jReplyCheckBox.setSelected(MyGlobalDef.FILTER_REPLY_ACTIVITY);
        jLinkCheckBox.setSelected(MyGlobalDef.FILTER_LINK_ACTIVITY);
        jFlowCheckBox.setSelected(MyGlobalDef.FILTER_FLOW_ACTIVITY);
        jSequenceCheckBox.setSelected(MyGlobalDef.FILTER_SEQUENCE_ACTIVITY);
        jWhileCheckBox.setSelected(MyGlobalDef.FILTER_WHILE_ACTIVITY);
        jSwitchCheckBox.setSelected(MyGlobalDef.FILTER_SWITCH_ACTIVITY);
        jFaultHandlerCheckBox.setSelected(MyGlobalDef.FILTER_FAULTHANDLER_ACTIVITY);
        jCatchCheckBox.setSelected(MyGlobalDef.FILTER_CATCH_ACTIVITY);
        jThrowCheckBox.setSelected(MyGlobalDef.FILTER_THROW_ACTIVITY);
        jCompensationHandlerCheckBox.setSelected(MyGlobalDef.FILTER_COMPENSATIONHANDLER_ACTIVITY);
        jCompensateCheckBox.setSelected(MyGlobalDef.FILTER_COMPENSATE_ACTIVITY);
        jPickCheckBox.setSelected(MyGlobalDef.FILTER_PICK_ACTIVITY);
        jScopeCheckBox.setSelected(MyGlobalDef.FILTER_SCOPE_ACTIVITY);
        jTerminateCheckBox.setSelected(MyGlobalDef.FILTER_TERMINATE_ACTIVITY);
        jEmptyCheckBox.setSelected(MyGlobalDef.FILTER_EMPTY_ACTIVITY);
        jWaitCheckBox.setSelected(MyGlobalDef.FILTER_WAIT_ACTIVITY);
        jCaseCheckBox.setSelected(MyGlobalDef.FILTER_CASE_ACTIVITY);
        jOnAlarmCheckBox.setSelected(MyGlobalDef.FILTER_ONALARM_ACTIVITY);
        jOnMessageCheckBox.setSelected(MyGlobalDef.FILTER_ONMESSAGE_ACTIVITY);
        jProcessFilter.setSelected(MyGlobalDef.FILTER_PROCESS);
        
        // Centres the window on the primary screen. With a 1920 by 1080 screen and this 320 by 450
        // dialog, x = 960 - 160 = 800 and y = 540 - 225 = 315; the width and height are cast to
        // int before the integer division by 2.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((int) screenSize.getWidth()/2 - this.getWidth()/2, (int) screenSize.getHeight()/2 - this.getHeight()/2);
        // This call returns only after the modal dialog has been hidden again.
        this.setVisible( true );
    }
    
    void Cancel_actionPerformed( ActionEvent e ) {
        // Only hides the dialog; the flags keep their old values, and the edits are thrown away
        // when display() reloads the boxes.
        this.setVisible( false );
    }
    
    /**
     * Writes every box back to its flag, one assignment per box, mirroring display(). After all
     * the flags are set, the parent is cast to InterfaceMark, its data is marked for a fresh
     * syntactic analysis and it is updated, so the error list is rebuilt under the new filters
     * while the dialog stays open.
     */
    void Apply_actionPerformed( ActionEvent e ) {
        MyGlobalDef.FILTER_WSDL_ERRORS=jWSDLError.isSelected();
        MyGlobalDef.FILTER_WSDL_WARNINGS=jWSDLWarning.isSelected();
        MyGlobalDef.FILTER_BPEL4WS_ERRORS=jBPELError.isSelected();
        MyGlobalDef.FILTER_BPEL4WS_WARNINGS=jBPELWarning.isSelected();
        MyGlobalDef.FILTER_ASSIGN_ACTIVITY=jAssignCheckBox.isSelected();
        MyGlobalDef.FILTER_INVOKE_ACTIVITY=jInvokeCheckBox.isSelected();
        MyGlobalDef.FILTER_RECEIVE_ACTIVITY=jReceiveCheckBox.isSelected();
        MyGlobalDef.FILTER_REPLY_ACTIVITY=jReplyCheckBox.isSelected();
        MyGlobalDef.FILTER_LINK_ACTIVITY=jLinkCheckBox.isSelected();
        MyGlobalDef.FILTER_FLOW_ACTIVITY=jFlowCheckBox.isSelected();
        MyGlobalDef.FILTER_SEQUENCE_ACTIVITY=jSequenceCheckBox.isSelected();
        MyGlobalDef.FILTER_WHILE_ACTIVITY=jWhileCheckBox.isSelected();
        MyGlobalDef.FILTER_SWITCH_ACTIVITY=jSwitchCheckBox.isSelected();
        MyGlobalDef.FILTER_FAULTHANDLER_ACTIVITY=jFaultHandlerCheckBox.isSelected();
        MyGlobalDef.FILTER_CATCH_ACTIVITY=jCatchCheckBox.isSelected();
        MyGlobalDef.FILTER_THROW_ACTIVITY=jThrowCheckBox.isSelected();
        MyGlobalDef.FILTER_COMPENSATIONHANDLER_ACTIVITY=jCompensationHandlerCheckBox.isSelected();
        MyGlobalDef.FILTER_COMPENSATE_ACTIVITY=jCompensateCheckBox.isSelected();
        MyGlobalDef.FILTER_PICK_ACTIVITY=jPickCheckBox.isSelected();
        MyGlobalDef.FILTER_SCOPE_ACTIVITY=jScopeCheckBox.isSelected();
        MyGlobalDef.FILTER_TERMINATE_ACTIVITY=jTerminateCheckBox.isSelected();
        MyGlobalDef.FILTER_EMPTY_ACTIVITY=jEmptyCheckBox.isSelected();
        MyGlobalDef.FILTER_WAIT_ACTIVITY=jWaitCheckBox.isSelected();
        MyGlobalDef.FILTER_CASE_ACTIVITY=jCaseCheckBox.isSelected();
        MyGlobalDef.FILTER_ONALARM_ACTIVITY=jOnAlarmCheckBox.isSelected();
        MyGlobalDef.FILTER_ONMESSAGE_ACTIVITY=jOnMessageCheckBox.isSelected();
        // All flags must be written before the parent refresh that follows, because that refresh
        // reads them through isErrorVisible and the other filter checks.
        MyGlobalDef.FILTER_PROCESS=jProcessFilter.isSelected();
        	        
    	((InterfaceMark)the_father).getData().setSyntacticAnalisis(true);
    	((InterfaceMark)the_father).update();
    }
    
    /**
     * Applies first and hides second; if Apply throws, for example because the parent is not an
     * InterfaceMark, the dialog stays visible.
     */
    void Ok_actionPerformed( ActionEvent e ) {
        this.Apply_actionPerformed( e );
        this.setVisible( false );
    }
}
