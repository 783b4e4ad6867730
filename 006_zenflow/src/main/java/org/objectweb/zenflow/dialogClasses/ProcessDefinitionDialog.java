/*
 * Modal dialog that edits the process-level attributes held in the BPELGlobalData obtained from
 * the root object. init fills every control from that data, lays the controls out and wires the
 * buttons. Nothing is written back until OK passes validateForm, which blocks on blank required
 * text and asks for confirmation when a language URI differs from its default. Toggling BPELJ
 * enables the package field and rewrites the expression language. In create mode the dialog shows
 * a single Create button and ignores the close box, so valid input followed by Create is the only
 * way out the dialog itself offers.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.layout.GridPanelFactory;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;

public class ProcessDefinitionDialog extends JDialog
{
  private static final long serialVersionUID = -665304795115108509L;
  /**
   * When true, abstractProcess becomes editable, Cancel is omitted and the close box does nothing;
   * only the three-argument constructor sets it, and it does so before init reads it.
   */
  private boolean createMode = false;
  private JComboBox version_cb;
  private JCheckBox enableBPELJ_cb;
  private JTextField name_tf,
    bpelJPackageName_tf,
    targetNamespace_tf,
    queryLanguage_tf,
    expressionLanguage_tf;
  private JCheckBox suppressJoinFailure_cb,
    enableInstanceCompensation_cb,
    abstractProcess_cb;
  /**
   * Supplies the initial values and receives them again on OK; Cancel and closing the window never
   * write to it.
   */
  private BPELGlobalData bpelData;
  
  /**
   * Edit-mode constructor: createMode stays false. An exception from init is printed and not
   * rethrown, so the dialog object is still returned.
   */
  public ProcessDefinitionDialog(Frame parent,
                                 CMainObject rootParam)
  {
    super(parent, true);
    setName("ProcessDefinitionDialog");
    
    this.bpelData = rootParam.getBPELData();
    
    try
    {
      init();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * createMode must be assigned before init, because init reads it to enable abstractProcess and
   * to choose the buttons; unlike the other constructor, this one gives the dialog no component
   * name.
   */
  public ProcessDefinitionDialog(Frame parent,
                                 CMainObject rootParam,
                                 boolean createMode)
  {
    super(parent, true);
    
    this.bpelData = rootParam.getBPELData();
    this.createMode = createMode;
    
    try
    {
      init();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  
  private void init() throws Exception
  {
    // create the labels
    JLabel version_lbl             = new JLabel("BPEL Version", JLabel.TRAILING);
    JLabel enableBPELJ_lbl         = new JLabel("Enable BPELJ", JLabel.TRAILING);
    JLabel name_lbl                = new JLabel("name", JLabel.TRAILING);
    JLabel bpelJPackageName_lbl    = new JLabel("BPELJ Package Name", JLabel.TRAILING);
    JLabel targetNamespace_lbl     = new JLabel("targetNamespace", JLabel.TRAILING);
    JLabel queryLanguage_lbl       = new JLabel("queryLanguage", JLabel.TRAILING);
    JLabel expressionLanguage_lbl  = new JLabel("expressionLanguage", JLabel.TRAILING);
    JLabel suppressJoinFailure_lbl = new JLabel("suppressJoinFailure", JLabel.TRAILING);
    JLabel enableInstanceCompensation_lbl =
      new JLabel("enableInstanceCompensation", JLabel.TRAILING);
    JLabel abstractProcess_lbl = new JLabel("abstractProcess", JLabel.TRAILING);
    
    // set them to the same size
    Dimension labelSize = enableInstanceCompensation_lbl.getPreferredSize();
    // The reference size is the enableInstanceCompensation label's own preferred size, so that
    // label needs no call and the rest are made equal to it for an even label column.
    version_lbl.setPreferredSize(labelSize);
    enableBPELJ_lbl.setPreferredSize(labelSize);
    name_lbl.setPreferredSize(labelSize);
    bpelJPackageName_lbl.setPreferredSize(labelSize);
    targetNamespace_lbl.setPreferredSize(labelSize);
    queryLanguage_lbl.setPreferredSize(labelSize);
    expressionLanguage_lbl.setPreferredSize(labelSize);
    suppressJoinFailure_lbl.setPreferredSize(labelSize);
    abstractProcess_lbl.setPreferredSize(labelSize);
    
    // create the fields
    final int textFieldSize = 30;

    version_cb = createVersionCombo();
    // If the stored version is neither 1.1 nor 2.0, a non-editable JComboBox keeps its current
    // selection, which is 1.1 because the first item added becomes selected.
    version_cb.setSelectedItem(bpelData.getBpelVersion());
    enableBPELJ_cb = new JCheckBox();
    enableBPELJ_cb.setSelected(bpelData.isBpelJEnabled());
    name_tf = new JTextField(bpelData.getName(), textFieldSize);
    name_tf.setName("ProcessDefinitionDialog_name_tf");
    bpelJPackageName_tf = new JTextField(bpelData.getBpelJPackageName(), textFieldSize);
    // The package field follows the checkbox state when the dialog opens; enableBPELJSelected
    // keeps it in step afterwards, and its text is kept while it is disabled.
    bpelJPackageName_tf.setEnabled(enableBPELJ_cb.isSelected());
    targetNamespace_tf = new JTextField(bpelData.getTargetNameSpace(), textFieldSize);
    targetNamespace_tf.setName("ProcessDefinitionDialog_targetNamespace_tf");
    queryLanguage_tf = new JTextField(bpelData.getQueryLanguage(), textFieldSize);
    queryLanguage_tf.setName("ProcessDefinitionDialog_queryLanguage_tf");
    expressionLanguage_tf = new JTextField(bpelData.getExpressionLanguage(), textFieldSize);
    expressionLanguage_tf.setName("ProcessDefinitionDialog_expressionLanguage_tf");
    suppressJoinFailure_cb = new JCheckBox();
    suppressJoinFailure_cb.setName("ProcessDefinitionDialog_suppressJoinFailure_cb");
    suppressJoinFailure_cb.setSelected(bpelData.getSuppressJoinFailure());
    enableInstanceCompensation_cb = new JCheckBox();
    enableInstanceCompensation_cb.setName("ProcessDefinitionDialog_enableInstanceCompensation_cb");
    enableInstanceCompensation_cb.setSelected(bpelData.getEnableInstanceCompensation());
    abstractProcess_cb = new JCheckBox();
    abstractProcess_cb.setName("ProcessDefinitionDialog_abstractProcess_cb");
    abstractProcess_cb.setSelected(bpelData.getAbstractProcess());
    // abstractProcess can only be changed while creating the process
    abstractProcess_cb.setEnabled(createMode);
    
    
    // build the gui
    final String star    = "<HTML><FONT COLOR=\"#ff0000\"><B>*</B></FONT></HTML>";
    JLabel      targetNamespaceStar = new JLabel(star);
    JLabel      bpelJStar           = new JLabel(star);
    JLabel      nofTars             = new JLabel("The fields marked with * are required");
    Component   empty               = Box.createRigidArea(new Dimension(1,1));
    
    GridPanelFactory gridPanelFactory = new GridPanelFactory();
    
    // Entries come in rows of three: label, red star or rigid-area filler, and editor. Keep that
    // grouping, in step with the 3 passed to newGridPanel, when adding a row.
    Component[] components = new Component[] {
        version_lbl,             empty, version_cb,
        name_lbl,                bpelJStar,             name_tf,
        targetNamespace_lbl,     targetNamespaceStar,   targetNamespace_tf,
        enableBPELJ_lbl,         empty,                 enableBPELJ_cb,
        bpelJPackageName_lbl,    empty,                 bpelJPackageName_tf,
        queryLanguage_lbl,       empty,                 queryLanguage_tf,
        expressionLanguage_lbl,  empty,                 expressionLanguage_tf,
        suppressJoinFailure_lbl, empty,                 suppressJoinFailure_cb,
        enableInstanceCompensation_lbl, empty,          enableInstanceCompensation_cb,
        abstractProcess_lbl, empty, abstractProcess_cb };
    
    JPanel dataPanel =
      gridPanelFactory.newGridPanel(components, 3,
                                    0.0, 0.5,
                                    3, 5);
    dataPanel.setName("ProcessDefinitionDialog_formPanel");
    dataPanel.setBorder(BorderFactory.createEtchedBorder());
    
    // create the ok and cancel buttons
    JButton okButton     = new JButton("OK");
    okButton.setName("ProcessDefinitionDialog_ok");
    JButton cancelButton = new JButton("Cancel");
    cancelButton.setName("ProcessDefinitionDialog_cancel");
    // OK borrows Cancel's preferred size so the two buttons are the same width.
    okButton.setPreferredSize(cancelButton.getPreferredSize());
    
    // create the button listeners
    enableBPELJ_cb.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Fires on every click, so each toggle overwrites expressionLanguage with the default
          // for the new state.
          enableBPELJSelected();
        }
      }
    );
    
    okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          ok_actionPerformed();
        }
      }
    );
    
    cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          cancel_actionPerformed();
        }
      }
    );
    
    // create the button panels
    JPanel buttonPanel;
    
    // Create mode leaves no cancel path: the only button is OK relabelled Create, and the close
    // box is disabled, so the dialog stays up until the form validates.
    if ( createMode ) {
      // create the create button
      buttonPanel = new JPanel();
      okButton.setText("Create");
      buttonPanel.add(okButton);
      
      setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
    } else {
      // add the ok and cancel buttons
      buttonPanel = new JPanel();
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
    }
    buttonPanel.setName("ProcessDefinitionDialog_buttonPanel");
    
    // Stacks the required-fields note, the form and the buttons in a single column.
    JPanel mainPanel  = gridPanelFactory.newConstrainedGridPanel(
                                         new Component[] {nofTars, dataPanel, buttonPanel},
                                         1, 5, 5);
    mainPanel.setName("ProcessDefinitionDialog_dialogPanel");
    
    // create the dialog
    getContentPane().add(mainPanel);
    if ( createMode ) {
      setTitle("Process attributes");
      setResizable(false);
    } else {
      setTitle("Process attributes");
      setResizable(false);
    }
    // pack sizes the dialog from the preferred sizes set above, and the dialog cannot be resized
    // afterwards.
    pack();
  }
  
  
  private JComboBox createVersionCombo()
  {
    JComboBox combo = new JComboBox();
    combo.addItem("1.1");
    combo.addItem("2.0");
    
    return combo;
  }
  
  
  /**
   * Runs from the checkbox listener after the selection has changed, so isSelected reports the new
   * state. Example: ticking it enables the package field and sets expressionLanguage to the Java
   * URI; unticking disables the field and restores the XPath URI, discarding any typed value
   * either way.
   */
  private void enableBPELJSelected()
  {
    if (enableBPELJ_cb.isSelected())
    {
      bpelJPackageName_tf.setEnabled(true);
      expressionLanguage_tf.setText("http://jcp.org/java");
    }
    else
    {
      bpelJPackageName_tf.setEnabled(false);
      expressionLanguage_tf.setText("http://www.w3.org/TR/1999/REC-xpath-19991116");
    }
  }
  
  
  /**
   * Returns true only when all four text values are non-blank and either both language values
   * equal their defaults or the user answers Yes. The enableBPELJ flag picks the
   * expression-language default, while the query-language default is the XPath URI in both cases.
   */
  private boolean validateForm(String name,
                               String targetNamespace,
                               String queryLanguage,
                               String expressionLanguage,
                               boolean enableBPELJ)
  {
    String errorMessage = "";
    // trim makes whitespace-only count as blank, and all four checks run before any warning, so
    // every gap is reported at once. Example: a blank name and targetNamespace give two lines in
    // one warning and a result of false.
    if ( name == null || name.trim().equals("") )
      errorMessage += "Attribute name must be specified.\n";
    if ( targetNamespace == null || targetNamespace.trim().equals("") )
      errorMessage += "Attribute targetNamespace must be specified.\n";
    if ( queryLanguage == null || queryLanguage.trim().equals("") )
      errorMessage += "Attribute queryLanguage must be specified.\n";
    if ( expressionLanguage == null || expressionLanguage.trim().equals("") )
      errorMessage += "Attribute expressionLanguage must be specified.\n";
    if ( !errorMessage.equals("") )
    {
      // some required fields are missing -> warn user
      errorMessage = "Cannot proceed : \n\n" + errorMessage + "\n";
      JOptionPane.showMessageDialog(this, errorMessage,
                                    "Warning", JOptionPane.WARNING_MESSAGE);
      return false;
    }
    
    // check if the user chose the default value for queryLanguage
    boolean isDefaultQueryLanguage =
      queryLanguage.equals("http://www.w3.org/TR/1999/REC-xpath-19991116");
    
    // check if the user chose the default value for expressionLanguage
    boolean isDefaultExpressionLanguage =
      expressionLanguage.equals(enableBPELJ? "http://jcp.org/java"
                                : "http://www.w3.org/TR/1999/REC-xpath-19991116");
    
    // if either field has a non-default value, verify that the user wants that
    if ( isDefaultQueryLanguage && isDefaultExpressionLanguage )
    {
      // everything ok
      return true;
    }
    
    // build the questions
    String questions =
      (!isDefaultQueryLanguage ?
       "The default value for queryLanguage is \nhttp://www.w3.org/TR/1999/REC-xpath-19991116\n" :
       "") +
      (!isDefaultExpressionLanguage ?
       "The default value for expressionLanguage is \n" +
       (enableBPELJ ? "http://jcp.org/java" : "http://www.w3.org/TR/1999/REC-xpath-19991116") +
       "\n" : "");
      // Reached only when at least one language differs, so at least one default line comes before
      // this question. Example: with BPELJ ticked and the XPath URI in expressionLanguage, the
      // Java URI is listed as the expected default.
      questions += "\nAre you sure you want to use the modified value(s) ?\n";
      int code = JOptionPane.showConfirmDialog(this, questions, "Confirm values",
                                               JOptionPane.YES_NO_OPTION);
      // No, or closing the confirm box, returns false, and the dialog stays open with the entered
      // values.
      if (code == JOptionPane.YES_OPTION)
      {
        // user confirmed the modified values
        return true;
      }
      // user wants to rethink some fields
      return false;
  }
  
  
  /**
   * Reads every control, then writes all of them into bpelData only if validateForm approves;
   * otherwise nothing changes and the dialog remains open.
   */
  private void ok_actionPerformed()
  {
    // The cast holds because createVersionCombo adds only Strings.
    String version = (String)version_cb.getSelectedItem();
          
    String name = name_tf.getText();
    String targetNamespace = targetNamespace_tf.getText();
    boolean enableBPELJ = enableBPELJ_cb.isSelected();
    // Read even when BPELJ is off, so text left in the disabled field is still stored.
    String bpelJPackageName = bpelJPackageName_tf.getText();
    
    String queryLanguage = queryLanguage_tf.getText();
    String expressionLanguage = expressionLanguage_tf.getText();
          
    if (validateForm(name, targetNamespace,
                     queryLanguage, expressionLanguage,
                     enableBPELJ))
    {
      // set all values
      bpelData.setBpelVersion(version);

      bpelData.setName(name);
      bpelData.setTargetNameSpace(targetNamespace);
      bpelData.setBpelJEnabled(enableBPELJ);
      bpelData.setBpelJPackageName(bpelJPackageName);
      bpelData.setQueryLanguage(queryLanguage);
      bpelData.setExpressionLanguage(expressionLanguage);
      bpelData.setSuppressJoinFailure(suppressJoinFailure_cb.isSelected());
      bpelData.setEnableInstanceCompensation(
                                        enableInstanceCompensation_cb.isSelected());
      bpelData.setAbstractProcess(abstractProcess_cb.isSelected());
      
      // close the dialog
      dispose();
    }
  }
  
  
  /**
   * Leaves bpelData untouched; Cancel exists only outside create mode, so this is reached only
   * there.
   */
  private void cancel_actionPerformed()
  {
    dispose();
  }
}
