/*
 * Modal Swing dialog that edits an onMessage node's variable, partner link, port type, operation
 * and correlation list. The constructor reads partner links, visible variables and correlation
 * sets from the root object, and jbInit lays the widgets out at fixed positions and preselects the
 * node's stored values. Selection changes cascade: partnerLink_changed fills the port types,
 * porttype_changed fills the operations, and operation_changed fills the variables. actual_service
 * and actual_porttype carry each step's result to the next, so the steps must run in that order.
 * Only OK writes back to the node, skipping any entry marked with the NOWSDLELEMENT prefix and
 * storing correlations as indices into the correlation-set list.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.COperation;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CPortType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;

public class OnMessageDialog extends JDialog implements ActionListener
{
  private JPanel contentpane;
  private JButton okay     = new JButton("OK");
  private JButton cancel   = new JButton("Cancel");

  private JLabel  st_variable       = new JLabel("Variable: ");
  private JLabel  st_partnerLink    = new JLabel("Partner Link: ");
  private JLabel  st_porttype       = new JLabel("Port type: ");
  private JLabel  st_operation      = new JLabel("Operation: ");
  /**
   * These combos start with NOTDEFINED as their only item, so getSelectedItem is not null before
   * the first cascade replaces their contents.
   */
  private JComboBox    porttype     = new JComboBox(new Object[]{ CDefineGraphics.NOTDEFINED });
  private JComboBox    operation    = new JComboBox(new Object[]{ CDefineGraphics.NOTDEFINED });
  private JComboBox    variable     = new JComboBox(new Object[]{ CDefineGraphics.NOTDEFINED });
  /**
   * Built in the constructor because its items depend on the partner link list read from the root.
   */
  private JComboBox    partnerLink;
  private JLabel  st_correlations   = new JLabel("Correlations defined: ");
  private JButton add_correlation   = new JButton("Add this --->");
  private JButton remove_correlation= new JButton("Remove selected");
  private JLabel  st_correlation_name = new JLabel("Select a correlation:");
  /**
   * Holds the name of every correlation set, in the same order as the_correlations, so a combo
   * index and an array index match.
   */
  private JComboBox    correlation_name;
  private JCheckBox initiation_options = new JCheckBox("Initiate ?", false);
  /**
   * Rows hold a correlation set name in column 0 and a Boolean initiate flag in column 1.
   */
  private CCorrelationTableModel mimodel;
  private JTable correlations_table;
  
  private AbsoluteLayout posLayout = new AbsoluteLayout ();
  private Frame          the_parent;
  private CMainObject    my_root;
  private COnMessage     mynode;
  private String[]       the_variables;
  private String[]       the_partnerLinks;
  /**
   * Rows of the process's correlation sets, with the name in column 0; a row's position is the
   * index stored in the node.
   */
  private Object[][]     the_correlations;
  /**
   * Column 0 holds the partner link name and column 3 its partnerLinkType name, which
   * partnerLink_changed looks up in the WSDL data.
   */
  private ObjectList    l_partnerLinks;
  /**
   * Column 0 holds a variable name and column 1 its message type as "reference:name", which
   * operation_changed matches against the operation's input message.
   */
  private ObjectList    l_variables;
  private CWSDLData      wsdl_data;
  /**
   * Set by partnerLink_changed and read by porttype_changed; it keeps its old value when a partner
   * link cannot be resolved.
   */
  private CPartnerLinkType actual_service;
  /**
   * Set by porttype_changed and read by operation_changed to find the chosen operation.
   */
  private CPortType actual_porttype;
  private COperation actual_operation;

  public OnMessageDialog( Frame the_parent, COnMessage mynode, CGraphObject object )
  {
    // The true argument makes the dialog modal, so input to the parent frame is blocked while it
    // is shown.
    super( the_parent, true );
    this.setName("OnMessageDialog");
    this.the_parent = the_parent;
    this.mynode = mynode;
    this.my_root = (CMainObject)object;
    this.wsdl_data = my_root.getWSDLData();
    this.l_partnerLinks = my_root.getBPELData().getPartnerLinkList();
    this.l_variables = new ObjectList();
    // Fills l_variables with the variables visible from this node; operation_changed later filters
    // them by message type.
    my_root.getVisibleVariables(my_root,mynode,l_variables,true);
    // Needed so processWindowEvent receives WINDOW_CLOSING and can treat closing the window as
    // Cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    the_partnerLinks = new String[l_partnerLinks.getNumberObjects()];
    Object[][] listObjects = l_partnerLinks.getListObjects();
    for (int i=0;i<l_partnerLinks.getNumberObjects();i++)
    {
      the_partnerLinks[i] = (String)listObjects[i][0];
    }
    the_correlations = my_root.getBPELData().getCorrelationSets().getListObjects();
    String[] auxList = new String[my_root.getBPELData().getCorrelationSets().getNumberObjects()];
    for (int i=0;i<the_correlations.length;i++)
    {
      auxList[i] = (String)the_correlations[i][0];
    }
    // auxList keeps the order of the_correlations, so each correlation set's position in the combo
    // equals its array index.
    this.correlation_name = new JComboBox(auxList);
    // NOTDEFINED is inserted at index 0 so that the first entry always means "no partner link";
    // with no partner links it is the only entry.
    if (the_partnerLinks.length>0)
    {
      this.partnerLink = new JComboBox(the_partnerLinks);
      this.partnerLink.insertItemAt(CDefineGraphics.NOTDEFINED,0);
    }
    else
    {
      this.partnerLink = new JComboBox(new String[] { CDefineGraphics.NOTDEFINED });
    }
    // If jbInit throws, the stack trace is printed and the dialog stays only partly built.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    contentpane = (JPanel)this.getContentPane();
    AbsoluteLayout absoluteLayout1 = new AbsoluteLayout();
    contentpane.setLayout(absoluteLayout1);
    // The size is fixed and resizing is turned off because every widget sits at absolute
    // coordinates inside this 650x380 area.
    this.setSize(new Dimension(650, 380));
    this.setResizable(false);
    this.setTitle("OnMessage attributes definition");
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints1 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints1.x = 320;
    absoluteLayoutConstraints1.y = 50;
    absoluteLayoutConstraints1.width = 140;
    absoluteLayoutConstraints1.height = 24;
    absoluteLayout1.setConstraints(st_partnerLink, 
                                   absoluteLayoutConstraints1);
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints2 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints2.x = 440;
    absoluteLayoutConstraints2.y = 50;
    absoluteLayoutConstraints2.width = 140;
    absoluteLayoutConstraints2.height = 30;
    variable.setBorder(BorderFactory.createLineBorder(Color.black));
    absoluteLayout1.setConstraints(partnerLink, 
                                   absoluteLayoutConstraints2);
    // Only SELECTED events are handled, so one change refreshes the port types once rather than
    // twice. Adding the first item to an empty combo selects it and fires this listener, which is
    // how the cascade moves forward.
    partnerLink.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          OnMessageDialog.this.partnerLink_changed(e);
        }
      }
    }
    );
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints3 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints3.x = 10;
    absoluteLayoutConstraints3.y = 50;
    absoluteLayoutConstraints3.width = 120;
    absoluteLayoutConstraints3.height = 24;
    absoluteLayout1.setConstraints(st_porttype, 
                                   absoluteLayoutConstraints3);
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints4 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints4.x = 120;
    absoluteLayoutConstraints4.y = 50;
    absoluteLayoutConstraints4.width = 140;
    absoluteLayoutConstraints4.height = 30;
    absoluteLayout1.setConstraints(porttype, 
                                   absoluteLayoutConstraints4);
    // Fires porttype_changed, which refills the operation combo; partnerLink_changed sets off this
    // listener when it adds the first port type.
    porttype.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          OnMessageDialog.this.porttype_changed(e);
        }
      }
    }
    );
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints5 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints5.x = 10;
    absoluteLayoutConstraints5.y = 15;
    absoluteLayoutConstraints5.width = 140;
    absoluteLayoutConstraints5.height = 24;
    absoluteLayout1.setConstraints(st_variable, 
                                   absoluteLayoutConstraints5);
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints6 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints6.x = 120;
    absoluteLayoutConstraints6.y = 15;
    absoluteLayoutConstraints6.width = 140;
    absoluteLayoutConstraints6.height = 30;
    absoluteLayout1.setConstraints(variable, 
                                   absoluteLayoutConstraints6);
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints7 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints7.x = 320;
    absoluteLayoutConstraints7.y = 15;
    absoluteLayoutConstraints7.width = 120;
    absoluteLayoutConstraints7.height = 24;
    absoluteLayout1.setConstraints(st_operation, 
                                   absoluteLayoutConstraints7);
    AbsoluteLayoutConstraints 
    absoluteLayoutConstraints8 = new AbsoluteLayoutConstraints();
    absoluteLayoutConstraints8.x = 440;
    absoluteLayoutConstraints8.y = 15;
    absoluteLayoutConstraints8.width = 140;
    absoluteLayoutConstraints8.height = 30;
    absoluteLayout1.setConstraints(operation, 
                                   absoluteLayoutConstraints8);
    // Fires operation_changed, which refills the variable combo with variables whose type matches
    // the operation's input message.
    operation.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          OnMessageDialog.this.operation_changed(e);
        }
      }
    }
    );
    // The node stores each correlation as {Integer index into the_correlations, Boolean initiate}.
    // For display the index is turned into a name, e.g. {2, TRUE} becomes {the_correlations[2][0],
    // TRUE}.
    Object[][] known_correlations = mynode.getCorrelations();
    if ((known_correlations!=null) && (known_correlations.length>0))
    {
      Object[][] aux_convert_correlations = new Object[known_correlations.length][2];
      for (int i=0;i<known_correlations.length;i++)
      {
        Integer name_index = (Integer)known_correlations[i][0];
        aux_convert_correlations[i][0] = this.the_correlations[name_index.intValue()][0];
        aux_convert_correlations[i][1] = known_correlations[i][1];
        // The model is rebuilt on each pass, so the one left after the loop holds every converted
        // row.
        this.mimodel = new CCorrelationTableModel(this,aux_convert_correlations);
      }
    }
    else
    {
      // With no stored correlations, the node's own value, possibly null or empty, is passed to
      // the model unchanged.
      this.mimodel = new CCorrelationTableModel(this,mynode.getCorrelations());
    }
    this.correlations_table = new JTable(this.mimodel);
    JScrollPane correlationTableScrollPane = new JScrollPane(this.correlations_table);
    correlationTableScrollPane.setName("CaseDialog_correlationTableScrollPane");
    AbsoluteLayoutConstraints 
    al1 = new AbsoluteLayoutConstraints();
    al1.x = 70;
    al1.y = 100;
    al1.width = 500;
    al1.height = 120;
    absoluteLayout1.setConstraints(correlationTableScrollPane, al1);
    AbsoluteLayoutConstraints 
    al2 = new AbsoluteLayoutConstraints();
    al2.x = 10;
    al2.y = 250;
    al2.width = 180;
    al2.height = 25;
    absoluteLayout1.setConstraints(remove_correlation,al2);
    remove_correlation.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        remove_correlation_actionPerformed(e);
      }
    }
    );
    this.add_correlation.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        add_correlation_actionPerformed(e);
      }
    }
    );
    AbsoluteLayoutConstraints 
    al3 = new AbsoluteLayoutConstraints();
    al3.x = 10;
    al3.y = 280;
    al3.width = 180;
    al3.height = 25;
    absoluteLayout1.setConstraints(add_correlation,al3);
    AbsoluteLayoutConstraints 
    al4 = new AbsoluteLayoutConstraints();
    al4.x = 210;
    al4.y = 250;
    al4.width = 150;
    al4.height = 30;
    absoluteLayout1.setConstraints(st_correlation_name,al4);
    AbsoluteLayoutConstraints 
    al5 = new AbsoluteLayoutConstraints();
    al5.x = 210;
    al5.y = 280;
    al5.width = 150;
    al5.height = 25;
    absoluteLayout1.setConstraints(correlation_name,al5);
    AbsoluteLayoutConstraints 
    al6 = new AbsoluteLayoutConstraints();
    al6.x = 405;
    al6.y = 280;
    al6.width = 180;
    al6.height = 25;
    absoluteLayout1.setConstraints(initiation_options,al6);
    AbsoluteLayoutConstraints 
    al7 = new AbsoluteLayoutConstraints();
    al7.x = 130;
    al7.y = 320;
    al7.width = 160;
    al7.height = 25;
    absoluteLayout1.setConstraints(okay,al7);
    AbsoluteLayoutConstraints 
    al8 = new AbsoluteLayoutConstraints();
    al8.x = 300;
    al8.y = 320;
    al8.width = 160;
    al8.height = 25;
    absoluteLayout1.setConstraints(cancel,al8);
    // OK and Cancel both go to this class's actionPerformed, which tells them apart by event
    // source.
    okay.addActionListener(this);
    cancel.addActionListener(this);
    contentpane.add(variable);
    contentpane.add(st_variable);
    contentpane.add(porttype);
    contentpane.add(st_porttype);
    contentpane.add(operation);
    contentpane.add(st_operation);
    contentpane.add(partnerLink);
    contentpane.add(st_partnerLink);
    contentpane.add(add_correlation);
    contentpane.add(remove_correlation);
    contentpane.add(st_correlation_name);
    contentpane.add(correlation_name);
    contentpane.add(initiation_options);
    contentpane.add(okay);
    contentpane.add(cancel);
    contentpane.add(correlationTableScrollPane);
    // Preselects the stored partner link. JComboBox ignores an item that is not in its list, so
    // the comparison below finds a stored name that no longer exists. That name is then added with
    // the NOWSDLELEMENT prefix, so the user sees it and OK will not write it back.
    if (mynode.getPartnerLink().compareTo(CDefineGraphics.NOTDEFINED)!=0) 
    {
      partnerLink.setSelectedItem(mynode.getPartnerLink());
      // Deal with trivial error, otherwise nothing is defined
      if (partnerLink.getSelectedItem().toString().compareTo(mynode.getPartnerLink())!=0)
      {
        partnerLink.addItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPartnerLink());
        partnerLink.setSelectedItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPartnerLink());
      }
      // Called directly so the port type list is filled even when the selection did not change and
      // the item listener stayed silent.
      partnerLink_changed(null);
    }
    else
    {
      partnerLink.setSelectedItem(mynode.getPartnerLink());
    }
    // Add the partnerLinks and serviceLinks entries
    partnerLink.addItem("<New Partner>");
    partnerLink.addItem("<New Service Link>");

    // Runs after the partner link cascade has filled porttype with "reference:name" strings, so a
    // stored port type is found only if it is in that form.
    if (mynode.getPortType().compareTo(CDefineGraphics.NOTDEFINED)!=0)
    {
      porttype.setSelectedItem(mynode.getPortType());
      // Deal with trivial error, otherwise nothing is defined
      if (porttype.getSelectedItem().toString().compareTo(mynode.getPortType())!=0)
      {
        porttype.addItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPortType());
        porttype.setSelectedItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPortType());
      }
      porttype_changed(null);
    }
    else
    {
      porttype.setSelectedItem(mynode.getPortType());
    }
    // Runs after the port type step has set actual_porttype and filled the operation names, which
    // operation_changed relies on.
    if (mynode.getOperation().compareTo(CDefineGraphics.NOTDEFINED)!=0)
    {
      operation.setSelectedItem(mynode.getOperation());
      // Deal with trivial error, otherwise nothing is defined
      if (operation.getSelectedItem().toString().compareTo(mynode.getOperation())!=0)
      {
        operation.addItem(CDefineGraphics.NOWSDLELEMENT+mynode.getOperation());
        operation.setSelectedItem(CDefineGraphics.NOWSDLELEMENT+mynode.getOperation());
      }
      operation_changed(null);
    }
    else
    {
      operation.setSelectedItem(mynode.getOperation());
    }
    // The variable is last in the chain, so no refresh follows; a stored variable that the
    // operation step did not list gets the NOWSDLELEMENT prefix.
    if (mynode.getVariable().compareTo(CDefineGraphics.NOTDEFINED)!=0) 
    {  
      variable.setSelectedItem(mynode.getVariable());
      // Deal with trivial error, otherwise nothing is defined
      if (variable.getSelectedItem().toString().compareTo(mynode.getVariable())!=0)
      {
        variable.addItem(CDefineGraphics.NOWSDLELEMENT+mynode.getVariable());
        variable.setSelectedItem(CDefineGraphics.NOWSDLELEMENT+mynode.getVariable());
      }
    }
    else
    {
      variable.setSelectedItem(mynode.getVariable());
    }
    // Fixed component names give each widget a stable identifier for lookup by name.
    okay.setName("OnMessagesDialog_okay");
    cancel.setName("OnMessagesDialog_cancel");
    porttype.setName("OnMessagesDialog_porttype");
    operation.setName("OnMessagesDialog_operation");
    variable.setName("OnMessagesDialog_variable");
    partnerLink.setName("OnMessagesDialog_partnerLink");
    add_correlation.setName("OnMessagesDialog_add_correlation");
    remove_correlation.setName("OnMessagesDialog_remove_correlation");
    correlation_name.setName("OnMessagesDialog_correlation_name");
    initiation_options.setName("OnMessagesDialog_initiation_options");
    this.correlations_table.setName("OnMessagesDialog_correlations_table");
  }
  /**
   * Closing the window acts like Cancel: the dialog is disposed and the node is left unchanged.
   */
  protected void processWindowEvent(WindowEvent e) 
  {
    if(e.getID() == WindowEvent.WINDOW_CLOSING) 
    {
      cancel();
    }
    super.processWindowEvent(e);
  }
  /**
   * Only disposes the dialog; the node is changed only in the OK branch before this is called.
   */
  private void cancel()
  {
    this.dispose();
  }
  public void actionPerformed(ActionEvent e) 
  {
    if (e.getSource() == okay) 
    {
      // Update node object:
      // Change values only if they are not marked as missing WSDL elements
      if ((variable.getSelectedItem()!=null) &&
          !variable.getSelectedItem().toString().startsWith(CDefineGraphics.NOWSDLELEMENT))
      {
        mynode.setVariable((String)variable.getSelectedItem());
      }
      if (!partnerLink.getSelectedItem().toString().startsWith(CDefineGraphics.NOWSDLELEMENT))
      {
        mynode.setPartnerLink((String)partnerLink.getSelectedItem());
      }
      if (!porttype.getSelectedItem().toString().startsWith(CDefineGraphics.NOWSDLELEMENT))
      {
        mynode.setPortType((String)porttype.getSelectedItem());
      }
      if (!operation.getSelectedItem().toString().startsWith(CDefineGraphics.NOWSDLELEMENT))
      {
        mynode.setOperation((String)operation.getSelectedItem());
      }
      // Each row's name is mapped back to its index in the_correlations. For example, row "corrB"
      // when the_correlations[1][0] is "corrB" becomes {Integer(1), flag}. The inner loop does not
      // stop at a match, so with duplicate names the last index wins, and a name with no match
      // leaves column 0 null.
      if (this.correlations_table.getRowCount()>0)
      {
        Object[][] correlations = new Object[this.correlations_table.getRowCount()][this.correlations_table.getColumnCount()];
        for (int i=0;i<this.correlations_table.getRowCount();i++)
        {
          for (int j=0;j<this.the_correlations.length;j++)
          {
            if (((String)this.the_correlations[j][0]).compareTo((String)this.correlations_table.getValueAt(i,0))==0)
            {
              correlations[i][0] = new Integer(j);
            }
          }
          correlations[i][1] = this.correlations_table.getValueAt(i,1);
        }
        mynode.setCorrelations(correlations);
      }
      else
      {
        // An empty table clears the node's correlations instead of storing an empty array.
        mynode.setCorrelations((Object[][])null);
      }
      cancel();
    }
    else if (e.getSource() == cancel) 
    {
      cancel();
    }
  }
  /**
   * getSelectedIndex is -1 when there are no correlation sets, and then nothing is added.
   * Duplicate rows are not checked for.
   */
  private void add_correlation_actionPerformed(ActionEvent e)
  {
    if (this.correlation_name.getSelectedIndex()>=0)
    {
      int selected = this.correlation_name.getSelectedIndex();
      // The new row takes the checkbox state at the moment of adding; changing the checkbox later
      // does not alter existing rows.
      this.mimodel.addRow(new Object[] { this.correlation_name.getItemAt(selected), new Boolean(this.initiation_options.isSelected())});
    }
  }
  /**
   * Removes only the table's selected row (the first one if several are selected); -1 means no
   * selection, and nothing happens.
   */
  private void remove_correlation_actionPerformed(ActionEvent e)
  {
    if (this.correlations_table.getSelectedRow()>=0)
    {
      this.mimodel.removeRow(this.correlations_table.getSelectedRow());
    }
  }
  private void partnerLink_changed(ItemEvent e)
  {
    // A negative position means the selection is not a registered partner link: NOTDEFINED, a
    // sentinel entry or a name with the NOWSDLELEMENT prefix.
    int pL_position = this.l_partnerLinks.findByName((String)this.partnerLink.getSelectedItem());
    // If not found then exit method
    if (pL_position<0) 
    {
      if ((partnerLink.getSelectedItem().toString().compareTo(CDefineGraphics.NOTDEFINED)==0) ||
	  (partnerLink.getSelectedItem().toString().compareTo("<New Partner>")==0) ||
	  (partnerLink.getSelectedItem().toString().compareTo("<New Service Link>")==0))
      {
	// Clearing and re-adding NOTDEFINED fires porttype_changed, which in turn resets the
	// operations to NOTDEFINED.
	porttype.removeAllItems();
	porttype.addItem(CDefineGraphics.NOTDEFINED);
	if (partnerLink.getSelectedItem().toString().compareTo("<New Partner>")==0)
	{
	  PartnerLinksDialog plD = new PartnerLinksDialog( this.the_parent, 
	        				           my_root.getBPELData().getPartnerLinkList(),
	        				           my_root, my_root.getWSDLData());
	  plD.display();
	  // The partner link dialog may have changed the shared list, so the combo is rebuilt from the
	  // root's current data.
	  updatePartnerLinkList();
	}
	if (partnerLink.getSelectedItem().toString().compareTo("<New Service Link>")==0)
	{
	  NewServiceLink nsD = new NewServiceLink( this.the_parent, my_root );
	  nsD.display();
	  // Moves the selection off the sentinel, so choosing it again later fires a new SELECTED
	  // event.
	  partnerLink.setSelectedIndex(0);
	}
      }
      // A NOWSDLELEMENT-prefixed name lands here too and leaves the port type list as it was.
      return;
    }
    // Column 3 of the partner link row names the partnerLinkType to look up in the WSDL data.
    String partnerLinkType = (String)this.l_partnerLinks.getValueAt(pL_position,3);
    
    // If not found then exit method
    CPartnerLinkType serviceLink = this.wsdl_data.findPartnerLinkTypeByName(partnerLinkType);
    // An unknown partnerLinkType returns early, leaving the port types and actual_service from the
    // previous selection.
    if (serviceLink==null) return;
    this.actual_service = serviceLink;
    // The partnerLinkType's children are roles and each role's children are port types. A null
    // entry ends an array, so those arrays may be padded with nulls.
    CWSDLObject[] roles = serviceLink.getSons();
    porttype.removeAllItems();
    for (int i=0;i<roles.length;i++)
    {
      if (roles[i]==null) break;
      CPortType[] auxpt = (CPortType[])roles[i].getSons();
      for (int j=0;j<auxpt.length;j++)
      {
        CPortType portype = auxpt[j];
        if (portype==null) break;
        // Only port types that also exist in the WSDL data under the same name and reference are
        // offered, each as "reference:name", e.g. "tns:OrderPT".
        if (this.wsdl_data.findPortTypeByNameAndReference(portype.getName(),
                                                          portype.getReferenceString())!=null)
        {
          porttype.addItem((portype.getReferenceString())+":"+portype.getName());
        }
      }
    }
    // When no port type qualifies, NOTDEFINED is added so the combo never stays empty; adding it
    // also fires porttype_changed.
    if (porttype.getItemCount()==0) porttype.addItem(CDefineGraphics.NOTDEFINED);
  }
  private void porttype_changed(ItemEvent e)
  {
    // If not defined then set no operation
    if (porttype.getSelectedItem().toString().compareTo(CDefineGraphics.NOTDEFINED)==0)
    {
      operation.removeAllItems();
      operation.addItem(CDefineGraphics.NOTDEFINED);
      return;
    }
    // else we have to consider the complexity of our portType selected
    if (this.actual_service==null) return;
    String port_type_text = (String)porttype.getSelectedItem();
    // Finds the first ':' in the entry. For "tns:OrderPT", i is 3, giving "tns" and "OrderPT".
    // Without a colon, i ends at the length and both parts stay empty.
    int i=0;
    for (i=0;i<port_type_text.length();i++)
    {
      if (port_type_text.charAt(i)==':')
      {
        break;
      }
    }
    String my_port_type_namespace="";
    String my_port_type_name = "";
    if (i<port_type_text.length())
    {
      my_port_type_namespace = port_type_text.substring(0,i);
      my_port_type_name = port_type_text.substring(i+1,port_type_text.length());
    }
    // The port type is looked up within the current partnerLinkType by name only.
    CPortType serviceLinkType = this.actual_service.findPortTypeByName(my_port_type_name);
    if (serviceLinkType==null) 
    {
      JOptionPane.showMessageDialog(null," No portTypes defined for this partnerLinkType: "+port_type_text,"",JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    this.actual_porttype = serviceLinkType;
    // The operation array is null-terminated like the role arrays. The first name added is
    // selected automatically and fires operation_changed.
    COperation[] operations = (COperation[])serviceLinkType.getSons();
    operation.removeAllItems();
    for (int j=0;j<operations.length;j++)
    {
      if (operations[j]==null) break;
      operation.addItem(operations[j].getName());
    }
    if (operation.getItemCount()==0) operation.addItem(CDefineGraphics.NOTDEFINED);
  }
  private void operation_changed(ItemEvent e)
  {
    // If not defined then set no parameter 
    if (this.operation.getSelectedItem().toString().compareTo(CDefineGraphics.NOTDEFINED)==0)
    {
      this.variable.removeAllItems();
      this.variable.addItem(CDefineGraphics.NOTDEFINED);
      return;
    }
    // else we have to consider the complexity of our portType and operation selected
    if (this.actual_porttype==null) return;
    COperation serviceLinkOperation = this.actual_porttype.findSonByName((String)this.operation.getSelectedItem());
    if (serviceLinkOperation==null) 
    {
      JOptionPane.showMessageDialog(null," No operations defined for this portType?.","",JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    // Now we have to find that variable that has that type in the input message
    this.variable.removeAllItems();
    CMessage input_message = serviceLinkOperation.getInputMessage();
    if (input_message==null)
    {
      this.variable.addItem(CDefineGraphics.NOWSDLELEMENT+"No input message defined.");
      return;
    }
    // Builds the same "reference:name" form that l_variables keeps in column 1, e.g. "tns" and
    // "OrderMsg" give "tns:OrderMsg"; every visible variable of that type is offered.
    String message_type = input_message.getReferenceString()+":"+input_message.getName();
    Object[][] list_variables = this.l_variables.getListObjects();
    boolean found = false;
    if (list_variables!=null)
    {
      for (int i=0;i<list_variables.length;i++)
      {
	String message_type_string = (String)list_variables[i][1];
	if ((message_type_string!=null) && (message_type_string.equals(message_type)))
	{
	  found = true;
	  this.variable.addItem(list_variables[i][0]);
	}
      }
    }
    // With no match the variable combo stays empty, and OK then leaves the node's variable
    // unchanged.
    if (!found)
    {
      JOptionPane.showMessageDialog(this,"No variable declared for input message type "+message_type+".\nDeclare it please.","",JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Rebuilds the partner link combo from the root's current list. Adding the first partner link
   * selects it and fires partnerLink_changed through the listener.
   */
  private void updatePartnerLinkList()
  {
    this.partnerLink.removeAllItems();
    this.l_partnerLinks = this.my_root.getBPELData().getPartnerLinkList();
    this.the_partnerLinks = new String[this.l_partnerLinks.getNumberObjects()];
    Object[][] list_objects = this.l_partnerLinks.getListObjects();
    for (int i=0;i<this.l_partnerLinks.getNumberObjects();i++)
    {
      this.the_partnerLinks[i] = (String)list_objects[i][0];
      this.partnerLink.addItem(this.the_partnerLinks[i]);
    }
    // A null selection here means the list was empty, so NOTDEFINED becomes the only entry.
    if (this.partnerLink.getSelectedItem()==null) this.partnerLink.addItem(CDefineGraphics.NOTDEFINED);
    // Check also <New Link> stylistic values
    if ((partnerLink.getSelectedItem()!=null) 
        &&
    ((partnerLink.getSelectedItem().toString().compareTo(CDefineGraphics.NOTDEFINED)==0) ||
     (partnerLink.getSelectedItem().toString().compareTo("<New Partner>")==0) ||
     (partnerLink.getSelectedItem().toString().compareTo("<New Service Link>")==0)))
    {
       partnerLink.setSelectedItem(mynode.getPartnerLink());
       // Deal with trivial error, otherwise nothing is defined
       if (partnerLink.getSelectedItem().toString().compareTo(mynode.getPartnerLink())!=0)
       {
         partnerLink.addItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPartnerLink());
         partnerLink.setSelectedItem(CDefineGraphics.NOWSDLELEMENT+mynode.getPartnerLink());
       }
       partnerLink_changed(null);
     }
     else
     {
       partnerLink.setSelectedItem(CDefineGraphics.NOTDEFINED);
     }
    // Add the partnerLinks and serviceLinks entries
    partnerLink.addItem("<New Partner>");
    partnerLink.addItem("<New Service Link>");
  }
  /**
   * Table model for the correlation table. titles and types are parallel arrays indexed by column,
   * and the column count comes from titles, so both must stay the same length.
   */
  private static class CCorrelationTableModel extends MyTableModel 
  {
    private final OnMessageDialog owner;
    String[] titles;
    Class[] types;
    public CCorrelationTableModel(OnMessageDialog aOwner, Object[][] new_data)
    {
      super(new_data);
      this.owner = aOwner;
      this.titles = new String[] { "Correlation name", "Initiate"};
      // Reporting Boolean.class for the second column makes JTable draw and edit that column as a
      // checkbox.
      this.types = new Class[] { String.class, Boolean.class };
    }
    public int getColumnCount() 
    {
      return this.titles.length;
    }
    public String getColumnName( int col )
    {
      return titles[col];
    }
    public Class getColumnClass( int column )
    {
      return this.types[column];
    }
  }
}
