/*
 * Modal Swing dialog that edits a CAssign: its name, join condition and suppress-join-failure
 * flag, and its list of copy statements. The constructor builds an AssignDialogController around
 * the assign and main object, and pushControls hands it adapters for every from/to widget. jbInit
 * then lays out the form, calls controller.init and fills the header fields. The table shows each
 * working copy statement as three rows; the selection listener keeps those rows together and loads
 * a single selected statement into the form. Add and Remove go through the controller and then
 * reload the table, while OK writes the header fields back and calls controller.ok.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.dialogClasses.controllers.AssignDialogController;
import org.objectweb.zenflow.layout.GridPanelFactory;
import org.objectweb.zenflow.myGraphicsClasses.components.MyComboBoxAWT;
import org.objectweb.zenflow.myGraphicsClasses.components.MyTextBoxAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;

/**
 * Registers itself as the table's selection listener, so valueChanged drives how the form follows
 * the table selection.
 */
public class AssignDialogNew extends JDialog implements ListSelectionListener {
  private JTextField nameTF              = new JTextField(20);
  private JTextField joinConditionTF     = new JTextField(20);
  private JCheckBox  joinFailureCB       = new JCheckBox();
  private JComboBox  variableFrom1CB     = new JComboBox();
  private JComboBox  partFrom1CB         = new JComboBox();
  private JTextField queryFrom1TFexec    = new JTextField();
  private JComboBox  partnerLinkFrom2CB  = new JComboBox();
  private JComboBox  endpointReferenceFrom2CB = new JComboBox();
  private JComboBox  variableFrom3CB     = new JComboBox();
  private JTextField propertyFrom3TF     = new JTextField();
  private JTextField expressionFrom4TF   = new JTextField(20);
  private JTextArea  literalValueFrom5TA = new JTextArea(4, 30);
  /**
   * The literal-value card holds this scroll pane, not the bare text area, so long literals scroll
   * inside the card's fixed space.
   */
  private JScrollPane jspLiteralValueFrom5 = new JScrollPane(literalValueFrom5TA);

  private JComboBox  variableTo1CB    = new JComboBox();
  private JComboBox  partTo1CB        = new JComboBox();
  private JTextField queryTo1TFexec   = new JTextField();
  private JComboBox  partnerLinkTo2CB = new JComboBox();
  private JComboBox  variableTo3CB    = new JComboBox();
  private JTextField propertyTo3TF    = new JTextField();

  private JScrollPane definedSP    = new JScrollPane();
  private AssignTableModel tableModel;
  private JTable assignTable;
  /**
   * Set while valueChanged changes the selection, so the selection events fired by its own
   * add/remove calls return at once instead of recursing. Being static, it is shared by every open
   * instance of the dialog.
   */
  private static boolean tableBusy = false;

  /**
   * Each item's text picks the card of the same name in fromCards or toCards. The item listeners
   * below turn the query variant into the part card's name.
   */
  private JComboBox  fromTypeCB   = new JComboBox();
  private JComboBox  toTypeCB     = new JComboBox();
  private JPanel     fromCards;
  private JPanel     toCards;
  private JPanel definitionCards;
  private GridPanelFactory gpf = new GridPanelFactory();

  protected AssignDialogController controller;

  /**
   * Modal dialog. pushControls runs before jbInit because jbInit calls controller.init, which
   * needs the widget adapters. An exception from jbInit is only printed, so the dialog may still
   * be returned partly built.
   */
  public AssignDialogNew(Frame frame, CAssign assign, CMainObject mop) {
    super(frame, true);

    setTitle("Assign Definition");

    controller = new AssignDialogController(assign, mop);
    pushControls();

    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the from/to widgets reach the controller. The name, join condition and suppress fields
   * stay local and are written to the assign directly by ok().
   */
  private void pushControls() {
    controller.setEndpointReferenceFrom2CB(new MyComboBoxAWT(endpointReferenceFrom2CB));
    controller.setExpressionFrom4TF(new MyTextBoxAWT(expressionFrom4TF));
    controller.setFromTypeCB(new MyComboBoxAWT(fromTypeCB));
    controller.setLiteralValueFrom5TA(new MyTextAreaAWT(literalValueFrom5TA));
    controller.setPartFrom1CB(new MyComboBoxAWT(partFrom1CB));
    controller.setPartnerLinkFrom2CB(new MyComboBoxAWT(partnerLinkFrom2CB));
    controller.setPartnerLinkTo2CB(new MyComboBoxAWT(partnerLinkTo2CB));
    controller.setPartTo1CB(new MyComboBoxAWT(partTo1CB));
    controller.setPropertyFrom3TF(new MyTextBoxAWT(propertyFrom3TF));
    controller.setPropertyTo3TF(new MyTextBoxAWT(propertyTo3TF));
    controller.setQueryFrom1TFexec(new MyTextBoxAWT(queryFrom1TFexec));
    controller.setQueryTo1TFexec(new MyTextBoxAWT(queryTo1TFexec));
    controller.setToTypeCB(new MyComboBoxAWT(toTypeCB));
    controller.setVariableFrom1CB(new MyComboBoxAWT(variableFrom1CB));
    controller.setVariableFrom3CB(new MyComboBoxAWT(variableFrom3CB));
    controller.setVariableTo1CB(new MyComboBoxAWT(variableTo1CB));
    controller.setVariableTo3CB(new MyComboBoxAWT(variableTo3CB));
  }

  /*
   * Perform any Swing component initialisation.
   */
  private void jbInit() throws Exception {
    this.setResizable(true);

    /*--------- LISTENER FOR variableFrom1CB --------*/

    variableFrom1CB.addItemListener(new ItemListener(){
      // Refreshes the part box for the newly chosen variable. It is registered before
      // controller.init() so that selection changes made during init already update the part list.
      // A combo change fires both a deselect and a select event, so this can run twice for one
      // change.
      public void itemStateChanged(ItemEvent ie){
        controller.updatePart(new MyComboBoxAWT(variableFrom1CB),
                              new MyComboBoxAWT(partFrom1CB));
      }
    });

    /*--------- LISTENER FOR variableTo1CB --------*/

    variableTo1CB.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent ie){
        controller.updatePart(new MyComboBoxAWT(variableTo1CB),
                             new MyComboBoxAWT(partTo1CB));
      }
    });

    // Get the initial state information from the controller...
    controller.init();
    // The assign comes from the controller after init, so the header fields show the same object
    // that ok() later writes to.
    CAssign a = controller.getAssign();

    // NOTDEFINED marks an unset value. Such fields are left empty, and ok() later saves whatever
    // text the user leaves, including an empty string.
    if (!a.getName().equals(CDefineGraphics.NOTDEFINED))           nameTF.setText(a.getName());
    if (!a.getJoinCondition().equals(CDefineGraphics.NOTDEFINED))  joinConditionTF.setText(a.getJoinCondition());
    joinFailureCB.setSelected(a.getSuppresJoinFailure());
    // Fixes the preferred size at the width given by the 20-column constructor, so typing long
    // text does not make the layout grow.
    nameTF.setPreferredSize(nameTF.getPreferredSize());
    joinConditionTF.setPreferredSize(joinConditionTF.getPreferredSize());

    /*--------- PANEL FOR name + joinCondition + suppressJoinFailure --------*/

    Component components0[] = {
        new JLabel("name", SwingConstants.LEFT), nameTF,
        new JLabel("joinCondition", SwingConstants.LEFT), joinConditionTF,
        new JLabel("suppressJoinFailure", SwingConstants.LEFT), joinFailureCB
    };
    JPanel panel_1 = gpf.newConstrainedGridPanel(components0, 2, 5, 5);

    // The model starts from the controller's current working copy statements and is refilled by
    // updateTable after every add or remove.
    tableModel = new AssignTableModel(this, controller);
    assignTable = new JTable(tableModel);
    // Multiple intervals let the user pick several copy statements at once for removal.
    // valueChanged widens each picked row to its whole three-row group.
    assignTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    JScrollPane tableSP = new JScrollPane(assignTable);
    tableSP.setMinimumSize(new Dimension(500, 150));
    tableSP.setPreferredSize(new Dimension(500, 150));
    assignTable.getSelectionModel().addListSelectionListener(this);

    Component components[] = null;

    /*--------- PANEL FOR variableFrom1CB + partFrom1CB + queryFrom1TFexec --------*/

    if (controller.isAbstractProcess()) {
      // Abstract processes get no query field. Two rigid areas take its place so this card keeps
      // the same three rows as the others.
      components = new Component[]{
          new JLabel("variable", SwingConstants.LEFT), variableFrom1CB,
          new JLabel("part", SwingConstants.LEFT), partFrom1CB,
          Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
      };
    }
    else {
      components = new Component[]{
          new JLabel("variable", SwingConstants.LEFT), variableFrom1CB,
          new JLabel("part", SwingConstants.LEFT), partFrom1CB,
          new JLabel("query", SwingConstants.LEFT), queryFrom1TFexec
      };
    }
    // Card for the variable/part source; the query field is only present for non-abstract
    // processes.
    JPanel fromPartPanel = gpf.newConstrainedGridPanel(components, 2, 10, 10);

    /*--------- PANEL FOR partnerLinkFrom2CB + endpointRefereceFrom2CB --------*/

    Component components2[] = {
          new JLabel("partnerLink", SwingConstants.LEFT), partnerLinkFrom2CB,
          new JLabel("endpointReference", SwingConstants.LEFT), endpointReferenceFrom2CB,
          Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
    };
    JPanel fromPartnerLinkPanel = gpf.newConstrainedGridPanel(components2, 2, 10, 10);


    /*--------- PANEL FOR variableFrom3CB + propertyFrom3TF --------*/

    Component components3[] = {
        new JLabel("variable", SwingConstants.LEFT), variableFrom3CB,
        new JLabel("property", SwingConstants.LEFT), propertyFrom3TF,
        Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
    };
    JPanel fromPropertyPanel = gpf.newConstrainedGridPanel(components3, 2, 10, 10);

    /*--------- PANEL FOR expressionFrom4TF --------*/

    Component components4[] = {
        new JLabel("expression"), expressionFrom4TF,
        Box.createRigidArea(new Dimension(1, 20))
    };
    JPanel fromExpressionPanel = gpf.newConstrainedGridPanel(components4, 1, 10, 10);

    /*--------- PANEL FOR literalValueFrom5TA --------*/

    Component components5[] = {
        new JLabel("literal value"), jspLiteralValueFrom5,
        Box.createRigidArea(new Dimension(1, 20))
    };
    JPanel fromLiteralPanel = gpf.newConstrainedGridPanel(components5, 1, 10, 10);

    /*--------- PANEL FOR fromOpaque --------*/

    JComponent components6[] = {
        new JLabel("<from opaque=\"yes\"/>")
    };
    // The opaque source has no inputs, so its card is only a label.
    JPanel fromOpaquePanel = gpf.newConstrainedGridPanel(components6, 1, 10, 10);

    /*--------- PANEL FOR fromCards--------*/

    fromCards = new JPanel(new CardLayout());
    // These names must equal the fromTypeCB item strings, after the query mapping, because
    // CardLayout.show looks cards up by name. An unmatched name leaves the current card showing.
    fromCards.add(fromPartPanel, "<from variable=\"ncname\" part=\"ncname\"?/>");
    fromCards.add(fromPartnerLinkPanel, "<from partnerLink=\"ncname\" endpointReference=\"role\"/>");
    fromCards.add(fromPropertyPanel, "<from variable=\"ncname\" property=\"qname\"/>");
    fromCards.add(fromExpressionPanel, "<from expression=\"general-expr\"/>");
    fromCards.add(fromLiteralPanel, "<from>...literal value...</from>");
    fromCards.add(fromOpaquePanel, "<from opaque=\"yes\"/>");

    /*--------- PANEL FOR variableTo1CB + partTo1CB + queryTo1TFexec --------*/

    if (controller.isAbstractProcess()) {
      components = new Component[]{
          new JLabel("variable", SwingConstants.LEFT), variableTo1CB,
          new JLabel("part", SwingConstants.LEFT), partTo1CB,
          Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
      };
    }
    else {
      components = new Component[]{
          new JLabel("variable", SwingConstants.LEFT), variableTo1CB,
          new JLabel("part", SwingConstants.LEFT), partTo1CB,
          new JLabel("query", SwingConstants.LEFT), queryTo1TFexec
      };
    }
    JPanel toPartPanel = gpf.newConstrainedGridPanel(components, 2, 10, 10);

    /*--------- PANEL FOR partnerLinkTo2CB --------*/

    Component components2B[] = {
        new JLabel("partnerLink", SwingConstants.LEFT), partnerLinkTo2CB,
        Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20)),
        Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
    };
    // Four rigid areas pad the single partnerLink pair to the same three rows as the other
    // to-cards.
    JPanel toPartnerLinkPanel = gpf.newConstrainedGridPanel(components2B, 2, 10, 10);

    /*--------- PANEL FOR variableTo3CB + propertyTo3TF --------*/

    Component components3B[] = {
           new JLabel("variable", SwingConstants.LEFT), variableTo3CB,
           new JLabel("property", SwingConstants.LEFT), propertyTo3TF,
           Box.createRigidArea(new Dimension(1, 20)), Box.createRigidArea(new Dimension(1, 20))
    };
    JPanel toPropertyPanel = gpf.newConstrainedGridPanel(components3B, 2, 10, 10);

    /*--------- PANEL FOR toCards --------*/

    toCards = new JPanel(new CardLayout());
    // Same naming rule as fromCards: each name must match a toTypeCB item after the query mapping.
    toCards.add(toPartPanel, "<to variable=\"ncname\" part=\"ncname\"?/>");
    toCards.add(toPartnerLinkPanel, "<to partnerLink=\"ncname\"/>");
    toCards.add(toPropertyPanel, "<to variable=\"ncname\" property=\"qname\"/>");

    /*--------- PANEL FOR from fromType  --------*/

    fromTypeCB.addItemListener(new ItemListener(){
      // Runs for the deselected item and then the selected one, so the last show, for the new
      // selection, wins.
      public void itemStateChanged(ItemEvent anItemEvent) {
        CardLayout cl = (CardLayout)(fromCards.getLayout());
        String what = (String)anItemEvent.getItem();

        // This is a hack to turn a couple of names into one.
        if(what.equals("<from variable=\"ncname\" part=\"ncname\"? query=\"queryString\"?/>")) {
          // Example: the item "<from variable=... part=...? query=...?/>" is mapped to "<from
          // variable=\"ncname\" part=\"ncname\"?/>", the part card, which holds the query field
          // when the process is not abstract.
          what = "<from variable=\"ncname\" part=\"ncname\"?/>";
        }

        cl.show(fromCards, what);
      }
    });

    /*----- FROM TYPE CHOICE BOX -----*/

    JComponent components113[] = {
        new JLabel("type"), fromTypeCB
    };
    JPanel fromType_panel = gpf.newConstrainedGridPanel(components113, 2, 10, 10);

    /*----- TO TYPE CHOICE BOX -----*/

    toTypeCB.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent anItemEvent) {
        CardLayout cl = (CardLayout)(toCards.getLayout());
        String what = (String)anItemEvent.getItem();

        // This is a hack to turn a couple of names into one.
        if(what.equals("<to variable=\"ncname\" part=\"ncname\"? query=\"queryString\"?/>")) {
          // Same mapping as for "from": the query variant shows the part card.
          what = "<to variable=\"ncname\" part=\"ncname\"?/>";
        }

        cl.show(toCards, what);
      }
    });

    JComponent components114[] = {
                new JLabel("type"), toTypeCB
    };
    JPanel toType_panel = gpf.newConstrainedGridPanel(components114, 2, 10, 10);

    /*--------- FROM PANEL OF CARDS  --------*/
    /*--------- TO PANEL OF CARDS  --------*/

    JComponent components15[] = {
        fromType_panel, fromCards
    };
    // Stacks the From type chooser above its card panel; the titled border labels the group.
    JPanel panel_15 = gpf.newConstrainedGridPanel(components15, 1, 0, 0);
    panel_15.setBorder(BorderFactory.createTitledBorder("From"));

    JComponent components19[] = {
            toType_panel, toCards
    };
    JPanel panel_19 = gpf.newConstrainedGridPanel(components19, 1, 0, 0);
    panel_19.setBorder(BorderFactory.createTitledBorder("To"));

    final JButton   addB = new JButton("Add");
    final JButton   removeB = new JButton("Remove selected");
    addB.addActionListener(new ActionListener(){
                 public void actionPerformed(ActionEvent a){
                   add();
                 }
               });
    // Gives Add the width of the wider "Remove selected" button so the two buttons line up.
    addB.setPreferredSize(removeB.getPreferredSize());

    /*--------- PANEL FOR copy --------*/

    JComponent components9[] = {
        panel_15, panel_19
    };
    JPanel panel_9 = gpf.newGridPanel(components9, 1, .5, .5, 10, 2);
    panel_9.setBorder(BorderFactory.createTitledBorder("Copy Definition"));

    removeB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent a){
        removeSelected();
      }
    });
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(removeB);

    /*--------- PANEL FOR defined --------*/

    definedSP.setMinimumSize(new Dimension(panel_15.getPreferredSize().width, 100));
    definedSP.setPreferredSize(definedSP.getMinimumSize());

    JComponent components10[] = {
      definedSP, buttonPanel
    };
    JPanel panel_10 = gpf.newGridPanel(components10, 1, .5, .5, 10, 2);
    panel_10.setBorder(BorderFactory.createTitledBorder("Defined"));

    /*--------- PANEL FOR buttons --------*/

    final JButton   okB = new JButton("OK");
    okB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent a){
        ok();
      }
    });

    final JButton   cancelB = new JButton("Cancel");
    cancelB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent a){
        cancel();
      }
    });
    // Matches the OK and Cancel button widths.
    okB.setPreferredSize(cancelB.getPreferredSize());

    // Right-aligned action row: Add, Remove selected, OK, Cancel.
    JPanel buttonPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel2.add(addB);
    buttonPanel2.add(removeB);
    buttonPanel2.add(okB);
    buttonPanel2.add(cancelB);

    /*--------- PANEL FOR main --------*/

    JComponent components11[] = {
      panel_1, tableSP, panel_15, panel_19, buttonPanel2
    };
    // Main column, top to bottom: header fields, copy-statement table, From group, To group,
    // buttons.
    JPanel panel_11 = gpf.newConstrainedGridPanel(components11, 1, 5, 5);

    getContentPane().add(panel_11);

    // Sizes the dialog to the preferred sizes set above. The table pane is asked for 500 by 150.
    pack();
  }

  /**
   * Uses the anchor row to decide whether its whole three-row group becomes selected or cleared,
   * then refreshes the form via editSelected. Example: with two statements (six rows), clicking
   * row 4 gives firstRow 3, and 5 < 6, so rows 3..5 are all selected. The check skips groups that
   * would run past the table's last row.
   */
  public void valueChanged(ListSelectionEvent lse) {

    int index = ((DefaultListSelectionModel)lse.getSource()).getAnchorSelectionIndex();
    // The call ignores adjusting events and a missing anchor. It also ignores events raised while
    // tableBusy is set, including those fired by the add/remove calls below.
    if((index < 0) || lse.getValueIsAdjusting() || tableBusy) return;
    tableBusy = true;

    // Insure that all three rows of the copy statement are shown selected or unselected
    // i.e. if one three selected, then select all three. Otherwise deselect all three.
    // Do not select anything out of the valid range.
    boolean selected = isRowSelected(index);
    int firstRow = 3 * (index / 3);
    if((firstRow + 2) < (controller.getNumberOfCopyStatements() * 3)) {
      if(selected) {
        assignTable.addRowSelectionInterval(firstRow, firstRow + 2);
      }
      else {
        assignTable.removeRowSelectionInterval(firstRow, firstRow + 2);
      }
    }
    assignTable.repaint();
    // Runs after each handled selection change, so the form always reflects the selection as it
    // now stands.
    editSelected();
    tableBusy = false;
  }

  /**
   * Linear scan of the selected rows; returns false when none are selected.
   */
  private boolean isRowSelected(int rowToCheck) {
   boolean result = false;
   int rows[] = assignTable.getSelectedRows();
   if(rows == null) return(result);
   for(int i = 0; i < rows.length; i++) {
     if(rows[i] == rowToCheck) {
       result = true;
       break;
     }
   }
   return(result);
  }

  /**
   * By default the new statement is appended, since index equals the current count. (rows.length +
   * 2) / 3 is the number of three-row groups the selection covers, rounded up. For example, 3 rows
   * give 1 and 4 rows give 2. So the replace question only appears for one to three selected rows.
   */
  private void add() {
    int index = controller.getNumberOfCopyStatements();
    int rows[] = assignTable.getSelectedRows();

    // If the user has selected only one copy statement of the table,
    // then ask the user whether this is the one he wishes to replace.
    if(((rows.length + 2) / 3) == 1) {
      int result = JOptionPane.showConfirmDialog(this,
      "Do you want to replace the currently selected copy statement in the table?\n" +
      "Press 'NO' to add a new copy statement to the end of the table",
      "Confirm operation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

      // 0 is YES_OPTION. The statement holding the first selected row is then replaced; for
      // example, row 4 gives statement 1.
      if(0 == result) {
        index = rows[0] / 3;
      }
    }

    // The controller returns true on failure and leaves the reason in getMessage; the table is not
    // refreshed in that case.
    if(controller.add(index)) { // Problem of some sort occurred.
      JOptionPane.showMessageDialog(this, controller.getMessage(), "Warning",
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }

    updateTable();
  }

  /**
   * Walks the selection from the bottom, removing each statement once and in descending order, so
   * lower indexes stay valid. Example: rows 3,4,5,7. Row 7 is below 8, so previousRow becomes 6
   * and statement 2 is removed. Row 5 is below 6, so previousRow becomes 3 and statement 1 is
   * removed. Rows 4 and 3 are not below 3 and are skipped.
   */
  private void removeSelected() {

    // In order to make sure that the removal from the table occurs
    // in descending row sequence, we scan the rows backwards, when
    // the rows are in ascending order.
    int[] rows = assignTable.getSelectedRows();
    if(rows.length == 0) return;
    int previousRow = rows[rows.length - 1] + 1;
    for(int i = rows.length - 1; i >= 0; i--) {
      if(rows[i] < previousRow) {
        previousRow = 3 * (rows[i] / 3); // Force cursor to top of copy triad
        int item = previousRow / 3;
        controller.remove(item);
      }
    }
    if(rows.length > 0) {
      updateTable();
    }
  }

  /**
   * Loads one copy statement into the from/to form when the selection covers one to three rows,
   * using the statement holding the first selected row. Any other selection, including none,
   * clears the form through resetFields.
   */
  private void editSelected() {
    int[] rows = assignTable.getSelectedRows();
    if(((rows.length + 2) / 3) != 1) { // Can only edit one copy at a time.
      controller.resetFields();
      return;
    }
    int index = rows[0] / 3;

    // If there is a problem with populating the form to edit, tell the
    // user about the problem....
    if(controller.edit(index)) { // Problem of some sort occurred.
      controller.resetFields();
      JOptionPane.showMessageDialog(this, controller.getMessage(), "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /* Write the dialog values back into the assign object, 
   * Including the work copy statements.
   */
  private void ok() {
    // The header fields go straight into the assign. controller.ok() handles the rest before the
    // dialog closes.
    CAssign a = controller.getAssign();
    a.setName(nameTF.getText());
    a.setJoinCondition(joinConditionTF.getText());
    a.setSuppressJoinFailure(joinFailureCB.isSelected());
    controller.ok();
    dispose();
  }

  /**
   * Closes without writing anything back to the assign.
   */
  private void cancel() {
    dispose();
  }

  /**
   * Refills the model from the controller's working list after an add or remove.
   */
  private void updateTable() {
    tableModel.replaceAll(controller.getWorkingCopyStatements());
  }

  
  /**
   * Table model over the working copy statements that shows each statement as three rows:
   * "<copy>", the indented from line and the indented to line. Text for the from and to rows is
   * built by the controller on each call, not kept in the model.
   */
  private static class AssignTableModel extends MyTableModel {
    private final AssignDialogController controller;

    String titles[];
    Class types[];
    private final AssignDialogNew owner;
  
    public AssignTableModel(AssignDialogNew owner, AssignDialogController controller) {
      super(controller.getWorkingCopyStatements());
      this.owner = owner;
      titles = new String[] {"Copy Statements"};
      types = new Class[]
              {String.class
               };
      this.controller = controller;
    }

    public int getColumnCount() {
      return(titles.length);
    }
  
    public int getRowCount() {
      if(the_data == null) return(0);
      // A null array means no rows; otherwise there are three rows per statement, for example two
      // statements give six rows.
      return(3 * the_data.length); // 3 rows per copy statement.
    }
  
    public String getColumnName(int i) { return(titles[i]); }
  
    public Class getColumnClass(int i) { return(types[i]); }
  
    /**
     * Row 7 gives statement 7 / 3 = 2 and element 7 % 3 = 1, so it shows statement 2's from text.
     * Element 0 falls to the default branch, and elements 1 and 2 get four leading spaces.
     */
    public Object getValueAt(int rowIn, int columnIn) {
      int copyStatementRow = rowIn / 3;
      int copyStatementElement = rowIn % 3;
      String prefix = "    ";

      switch(copyStatementElement) {
        default: {
          return("<copy>");
        }
        case 1: {
          String fromName = controller.formatCopyFrom(copyStatementRow);
          return(prefix + fromName);
        }
        case 2: {
          String toName = controller.formatCopyTo(copyStatementRow);
          return(prefix + toName);
        }
      }
    }
  
    public void setValueAt(Object value, int row, int column) {
      super.setValueAt(value, row, column);
    }
  } /* AssignTableModel */
}
