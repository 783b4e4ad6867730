/*
 * Modal dialog that edits a CScope node's name, joinCondition and two flags. jbInit builds the
 * form, loads the node's current values into it and wires four buttons. OK copies the four values
 * back onto the node and closes; Cancel and the close box close without writing; the two
 * definition buttons open nested dialogs on the node's variables and correlation sets. The root
 * object is used only to supply WSDL data to the variables dialog.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.layout.GridPanelFactory;

public class ScopeDialog extends JDialog
{
  private JTextField name_tf,joinCondition_tf;
  private JCheckBox suppressJoinFailure_cb,variableAccessSerializable_cb;
  /**
   * The node being edited: jbInit reads it, and only ok_actionPerformed writes to it.
   */
  private CScope mynode;
  private CMainObject the_root;

  /**
   * Both references must be set before jbInit, which reads the node at once. An exception from
   * jbInit is printed and not rethrown.
   */
  public ScopeDialog(Frame parent,CScope selectedNode,CMainObject root)
  {
    super(parent,true);
    setName("ScopeDialog");
    this.mynode = selectedNode;
    this.the_root = root;
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception 
  {
    setResizable(false);
    setTitle("Scope definition");
    GridPanelFactory gpf = new GridPanelFactory();
    // The eight entries form four label/editor pairs, matching the 2 given to newGridPanel.
    Component []components = new Component[8];
    
    JLabel  name_lbl               = new JLabel("name",JLabel.TRAILING);
    name_tf               = new JTextField(20);
    name_tf.setName("ScopeDialog_name_tf");
    JLabel  joinCondition_lbl      = new JLabel("joinCondition",JLabel.TRAILING);
    joinCondition_tf      = new JTextField(20);
    joinCondition_tf.setName("ScopeDialog_joinCondition_tf");
    JLabel  suppressJoinFailure_lbl= new JLabel("suppressJoinFailue",JLabel.TRAILING);
    suppressJoinFailure_cb= new JCheckBox();
    suppressJoinFailure_cb.setName("ScopeDialog_suppressJoinFailure_cb");
    JLabel  variableAccessSerializable_lbl= new JLabel("variableAccessSerializable",JLabel.TRAILING);
    variableAccessSerializable_cb= new JCheckBox();
    variableAccessSerializable_cb.setName("ScopeDialog_variableAccessSerializable_cb");
    JButton defineVariables = new JButton("Variables definitions");
    defineVariables.setName("ScopeDialog_variablesDefinition");
    JButton defineCorrSets = new JButton("Correlation sets defintion");
    defineCorrSets.setName("ScopeDialog_corSetsDefinition");
    JButton      okButton = new JButton("OK");
    okButton.setName("ScopeDialog_ok");
    JButton      cancelButton = new JButton("Cancel");
    cancelButton.setName("ScopeDialog_cancel");
    
    // The other three labels take this label's preferred size so the label column is even; the two
    // definition buttons, and then OK and Cancel, are matched in width the same way.
    Dimension d=variableAccessSerializable_lbl.getPreferredSize();
    name_lbl.setPreferredSize(d);
    joinCondition_lbl.setPreferredSize(d);
    suppressJoinFailure_lbl.setPreferredSize(d);
    defineVariables.setPreferredSize(defineCorrSets.getPreferredSize());
    okButton.setPreferredSize(cancelButton.getPreferredSize());

    components[0]=name_lbl;
    components[1]=name_tf;
    components[2]=joinCondition_lbl;
    components[3]=joinCondition_tf;
    components[4]=suppressJoinFailure_lbl;
    components[5]=suppressJoinFailure_cb;
    components[6]=variableAccessSerializable_lbl;
    components[7]=variableAccessSerializable_cb;
    JPanel upperPanel = gpf.newGridPanel(components,2,0.0,0.5,10,10);
    upperPanel.setName("ScopeDialog_formPanel");
    JPanel middlePanel=new JPanel();
    middlePanel.setName("ScopeDialog_varPanel");
    middlePanel.add(defineVariables);
    JPanel lowerPanel=new JPanel();
    lowerPanel.setName("ScopeDialog_corSetPanel");
    lowerPanel.add(defineCorrSets);
    // Stacks the form and the two definition buttons in one column, which then gets an etched
    // border.
    JPanel fixPanel = gpf.newConstrainedGridPanel(new Component[]{upperPanel,
                                                  middlePanel,lowerPanel},1,0,0);
    fixPanel.setName("ScopeDialog_scopeDefPanel");
    fixPanel.setBorder(BorderFactory.createEtchedBorder(1));
    
    // create the holding panel
    JPanel lastPanel = new JPanel();
    lastPanel.setName("ScopeDialog_validateButtons");
    lastPanel.add(okButton);
    lastPanel.add(cancelButton);
    
    JPanel dialogPanel=gpf.newConstrainedGridPanel(new Component[]{fixPanel,lastPanel},
                                                   1,5,5);
    dialogPanel.setName("ScopeDialog_dialogPanel");
    getContentPane().add(dialogPanel);
    
    //Edit the data for the current selectedNode
    name_tf.setText(mynode.getName());
    joinCondition_tf.setText(mynode.getJoinCondition());
    suppressJoinFailure_cb.setSelected(mynode.getSuppresJoinFailure());
    variableAccessSerializable_cb.setSelected(mynode.getVariableAccess());
    
    okButton.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e)
      {
        ok_actionPerformed(e);
      }
    });
    
    cancelButton.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e)
      {
        cancel_actionPerformed(e);
      }
    });
    
    defineVariables.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        defineVariables_actionPerformed(e);
      }
    });
    
    defineCorrSets.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        defineCorrelationSets_actionPerformed(e);
      }
    });
    
    //Finish the setup of the frame
    pack();
  }
  
  /**
   * Closing the window disposes the dialog just as Cancel does, and super still runs so registered
   * window listeners and the default close handling see the event.
   */
  protected void processWindowEvent(WindowEvent e)
  {
    if (e.getID()==WindowEvent.WINDOW_CLOSING)
    {
      // exit
      dispose();
    }
    super.processWindowEvent(e);
  }
  
  /**
   * Copies the text fields as they are, including empty strings; nothing is checked here.
   */
  private void ok_actionPerformed(ActionEvent e)
  {
    //set the information to the selectedNode and dispose
    mynode.setName(name_tf.getText());
    mynode.setJoinCondition(joinCondition_tf.getText());
    mynode.setSuppressJoinFailure(suppressJoinFailure_cb.isSelected());
    mynode.setVariableAccess(variableAccessSerializable_cb.isSelected());
    dispose();
  }
  
  private void cancel_actionPerformed(ActionEvent e)
  {
    // exit
    dispose();
  }
  
  /**
   * Passes this dialog as owner, plus the node's variables and the root's WSDL data; this method
   * reads nothing back afterwards.
   */
  private void defineVariables_actionPerformed(ActionEvent e)
  {
    //edit variables names and types
    VariablesDefinitionDialog definitionDialog = new VariablesDefinitionDialog(this,mynode.getVariables(),
                                                      the_root.getWSDLData());
    definitionDialog.display();
  }
  
  /**
   * Same pattern with the node's correlation sets, but without WSDL data.
   */
  private void defineCorrelationSets_actionPerformed(ActionEvent e)
  {
    CorrelationSetsDialog definitionDialog=new CorrelationSetsDialog(this,mynode.getCorrelationSets());
    definitionDialog.display();
  }
}
