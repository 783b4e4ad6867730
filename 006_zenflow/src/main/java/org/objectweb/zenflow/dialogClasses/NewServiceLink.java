/*
 * A modal Swing dialog that edits a four-level WSDL tree held in the root object's CWSDLData:
 * partner link types own roles, roles own port types, and port types own operations, with one list
 * and an add/remove button pair per level. Selecting an entry cascades downward: updateRole fills
 * the role list, then calls updatePorttype, which calls updateOperation, and each fills the next
 * list with the children of the selected parent. Every lookup key is a fresh object built from a
 * selected name plus the_namespace_text, so matches in CWSDLData depend on both. actual_role_list
 * and actual_porttype_list hold the child arrays from the latest refresh and are searched by the
 * later steps, so those steps must run in order. Add and remove buttons change the WSDL data at
 * once, while OK commits the namespace to the WSDL data, the BPEL partner links, the variables and
 * the xmlns table, then writes the WSDL document.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.COperation;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CPortType;
import org.objectweb.zenflow.wsdl.CRole;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;
import org.objectweb.zenflow.wsdlVisitor.CGenerateWsdlCode;

/**
 * Only OK and Cancel are routed to this class's actionPerformed; every other button gets its own
 * anonymous listener in jbInit that calls a handler method below.
 */
public class NewServiceLink extends JDialog implements ActionListener {
  /**
   * Owner frame, used as parent for the input and error dialogs, for NewOperation and for
   * CGenerateWsdlCode.
   */
  private Frame myFather;

 private JPanel contentpane;
  private JButton okay = new JButton("OK");
  private JButton cancel = new JButton("Cancel");
  private JLabel st_partnerLinkType = new JLabel("Partner link types defined: ");
  private JLabel st_roles = new JLabel("Roles for the partner link type: ");
  private JLabel st_portType = new JLabel("Port types for the role: ");
  private JLabel st_operation = new JLabel("Operations for the port type: ");
  private DefaultListModel serviceListModel = new DefaultListModel();
  private JList serviceList = new JList(serviceListModel);
  /**
   * jbInit replaces this scroll pane with a new one around the same list, and that later instance
   * is the one added to the content pane.
   */
  JScrollPane servicePanel = new JScrollPane(serviceList);
  private DefaultListModel roleListModel = new DefaultListModel();
  private JList roleList = new JList(roleListModel);
  JScrollPane rolePanel;
  private DefaultListModel porttypeListModel = new DefaultListModel();
  private JList porttypeList = new JList(porttypeListModel);
  JScrollPane porttypePanel;
  private DefaultListModel operationListModel = new DefaultListModel();
  private JList operationList = new JList(operationListModel);
  JScrollPane operationPanel;
  private JButton add_service = new JButton("Add one");
  private JButton remove_service = new JButton("Remove selected");
  private JButton add_role = new JButton("Add one");
  private JButton remove_role = new JButton("Remove selected");
  private JButton add_porttype = new JButton("Add one");
  private JButton remove_porttype = new JButton("Remove selected");
  private JButton add_operation = new JButton("Add one");
  private JButton remove_operation = new JButton("Remove selected");
  private JButton define_operation = new JButton("Define messages");
  /**
   * The text typed here becomes the working namespace only when OK is pressed; until then lookups
   * use the_namespace_text.
   */
  private JTextField namespace = new JTextField("Default");
  private JLabel st_namespace = new JLabel("Insert a namespace:");
  /**
   * Prefix given to every lookup or insertion object through setNSPrefix, and the value
   * getNameSpace returns; the constructor overwrites it with the first stored partner link type's
   * reference string when one exists.
   */
  private String the_namespace_text = "default";
  /**
   * Lookup key for the selected partner link type, rebuilt by updateRole and insertPortType.
   */
  private CPartnerLinkType actual_service;
  /**
   * Roles of the selected partner link type from the latest updateRole or insertPortType;
   * updatePorttype and insertOperation search it, so it must match the current service selection.
   */
  private CRole[] actual_role_list;
  /**
   * Port types of the selected role from the latest refresh; updateOperation and
   * defineoperation_actionPerformed look up operations in it.
   */
  private CPortType[] actual_porttype_list;
  private Frame the_parent;
  private CMainObject the_root;
  /**
   * Namespace reference the root held when the dialog opened; OK passes it as the old value when
   * renaming references in the BPEL data.
   */
  private String last_NameSpace=CDefineGraphics.NOTDEFINED;
  
  /**
   * Returns the committed namespace, not whatever is currently typed in the text field.
   */
  public String getNameSpace(){
	  return the_namespace_text;
  }

  //Construye el dialogo para definir el WSDL
  public NewServiceLink(Frame myFather, CMainObject the_root) {
    // Passing true makes the dialog modal, so display blocks the caller until dispose.
    super(myFather, true);
    this.setName("NewServiceLink");
    // Captured before any edit so the OK handler can replace this old reference with the new one.
    this.last_NameSpace=the_root.getWsdlNsReference();
    this.the_root = the_root;
    this.myFather = myFather;
    // Needed so processWindowEvent receives window events and can turn a window close into cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // A failure during setup is only printed, leaving the dialog with whatever widgets were
      // built before the exception.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  //Create the widgets
  private void jbInit() throws Exception {

    // With AbsoluteLayout each widget's constraints (x, y, width, height in pixels) are registered
    // first, and the widgets are added to the content pane afterwards.
    contentpane = (JPanel) getContentPane();
    AbsoluteLayout al = new AbsoluteLayout();
	contentpane.setLayout(al);
    // The fixed 670 by 490 size matches the hard-coded positions: two 320-pixel columns at x 10
    // and x 340, each list 120 high with its buttons 8 pixels below it.
    this.setSize(new Dimension(670, 490));
    this.setResizable(false);
    this.setTitle("Defining the WSDL elements of the process");

	/***************************/
	//First box
	 AbsoluteLayoutConstraints alc = new AbsoluteLayoutConstraints();
	// The label sits 20 pixels to the right of the list below it, which starts at x 10.
	alc.x = 30;
	alc.y = 10;
	alc.width = 200;
	alc.height = 20;
	al.setConstraints(st_partnerLinkType, alc);

    serviceList.setBorder(new BevelBorder(BevelBorder.LOWERED));
    serviceList.setBackground(SystemColor.control);
    // Single selection keeps getSelectedIndex pointing at exactly one partner link type, which
    // every handler assumes.
    serviceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    serviceList.setVisibleRowCount(4);
    // Lower lists refresh on mouse clicks; code that changes the selection itself calls updateRole
    // directly.
    serviceList.addMouseListener(
        new java.awt.event.MouseAdapter()
        { //mouse click in service list panel
          //update the role list
          public void mouseClicked(MouseEvent e)
          {
            updateRole();
          }
        }
    );
    // Wraps the configured list; this is the pane given layout constraints and added to the
    // dialog.
    servicePanel = new JScrollPane(serviceList);
    alc = new AbsoluteLayoutConstraints();
	alc.x = 10;
	alc.y = 30;
	alc.width = 320;
	alc.height = 120;
	al.setConstraints(servicePanel, alc);

    
    // Each add/remove listener just forwards the event to the matching handler method, which reads
    // the current list selections when it runs.
    add_service.addActionListener(
        new java.awt.event.ActionListener()
        { //add a partnerLinkType
          public void actionPerformed(ActionEvent e)
          {
            add_service(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 10;
	alc.y = 158;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(add_service, alc);

    remove_service.addActionListener(
        new java.awt.event.ActionListener()
        { //remove a partnerLinkType
          public void actionPerformed(ActionEvent e)
          {
            remove_service(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 180;
	alc.y = 158;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(remove_service, alc);
	/***************************/
	//2nd box
    alc = new AbsoluteLayoutConstraints();
	alc.x = 370;
	alc.y = 10;
	alc.width = 200;
	alc.height = 20;
	al.setConstraints(st_roles, alc);

    roleList.setBorder(new BevelBorder(BevelBorder.LOWERED));
    roleList.setBackground(SystemColor.control);
    roleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    roleList.setVisibleRowCount(4);
    roleList.addMouseListener(
        new java.awt.event.MouseAdapter()
        { //mouse click in role list panel
          //update the port type list
          public void mouseClicked(MouseEvent e)
          {
            updatePorttype();
          }
        }
    );
    rolePanel = new JScrollPane(roleList);
    alc = new AbsoluteLayoutConstraints();
	alc.x = 340;
	alc.y = 30;
	alc.width = 320;
	alc.height = 120;
	al.setConstraints(rolePanel, alc);

    add_role.addActionListener(
        new java.awt.event.ActionListener()
        { //add a role
          public void actionPerformed(ActionEvent e)
          {
            add_role(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 340;
	alc.y = 158;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(add_role, alc);

    remove_role.addActionListener(
        new java.awt.event.ActionListener()
        { //remove a role
          public void actionPerformed(ActionEvent e)
          {
            remove_role(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 510;
	alc.y = 158;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(remove_role, alc);
	/***************************/
	//3rd box
    alc = new AbsoluteLayoutConstraints();
	alc.x = 30;
	alc.y = 190;
	alc.width = 200;
	alc.height = 20;
	al.setConstraints(st_portType, alc);

    porttypeList.setBorder(new BevelBorder(BevelBorder.LOWERED));
    porttypeList.setBackground(SystemColor.control);
    porttypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    porttypeList.setVisibleRowCount(4);
    porttypeList.addMouseListener(
        new java.awt.event.MouseAdapter()
        { //mouse click in port type list panel
          //update the operation list
          public void mouseClicked(MouseEvent e)
          {
            updateOperation();
          }
        }
    );
    porttypePanel = new JScrollPane(porttypeList);
    alc = new AbsoluteLayoutConstraints();
	alc.x = 10;
	alc.y = 210;
	alc.width = 320;
	alc.height = 120;
	al.setConstraints(porttypePanel, alc);

    add_porttype.addActionListener(
        new java.awt.event.ActionListener()
        { //add a port type
          public void actionPerformed(ActionEvent e)
          {
            add_porttype(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 10;
	alc.y = 338;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(add_porttype, alc);

    remove_porttype.addActionListener(
        new java.awt.event.ActionListener()
        { //remove a port type
          public void actionPerformed(ActionEvent e)
          {
            remove_porttype(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 180;
	alc.y = 338;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(remove_porttype, alc);
	/***************************/
	//4th box
    alc = new AbsoluteLayoutConstraints();
	alc.x = 370;
	alc.y = 190;
	alc.width = 200;
	alc.height = 20;
	al.setConstraints(st_operation, alc);

    operationList.setBorder(new BevelBorder(BevelBorder.LOWERED));
    operationList.setBackground(SystemColor.control);
    operationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    operationList.setVisibleRowCount(4);
    // The operation list has no click handler because no level sits below it; Define messages
    // reads its selection when pressed.
    operationPanel = new JScrollPane(operationList);
    alc = new AbsoluteLayoutConstraints();
	alc.x = 340;
	alc.y = 210;
	alc.width = 320;
	alc.height = 120;
	al.setConstraints(operationPanel, alc);
   
    add_operation.addActionListener(
        new java.awt.event.ActionListener()
        { //add an operation
          public void actionPerformed(ActionEvent e)
          {
            add_operation(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 340;
	alc.y = 338;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(add_operation, alc);

    remove_operation.addActionListener(
        new java.awt.event.ActionListener()
        { //remove an operation
          public void actionPerformed(ActionEvent e)
          {
            remove_operation(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 510;
	alc.y = 338;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(remove_operation, alc);

    define_operation.addActionListener(
        new java.awt.event.ActionListener()
        { //define the messages involved in the operation
          public void actionPerformed(ActionEvent e)
          {
            defineoperation_actionPerformed(e);
          }
        }
    );
    alc = new AbsoluteLayoutConstraints();
	alc.x = 410;
	alc.y = 375;
	alc.width = 150;
	alc.height = 24;
	al.setConstraints(define_operation, alc);


	/***************************/
    //Namespace
    alc = new AbsoluteLayoutConstraints();
	alc.x = 10;
	alc.y = 375;
	alc.width = 125;
	alc.height = 24;
	al.setConstraints(st_namespace, alc);
	alc = new AbsoluteLayoutConstraints();
	alc.x = 145;
	alc.y = 375;
	alc.width = 140;
	alc.height = 24;
	al.setConstraints(namespace, alc);
	/**************************/
    alc = new AbsoluteLayoutConstraints();
	alc.x = 185;
	alc.y = 410;
	alc.width = 160;
	alc.height = 25;
	al.setConstraints(okay, alc);
	
    alc = new AbsoluteLayoutConstraints();
	alc.x = 370;
	alc.y = 410;
	alc.width = 160;
	alc.height = 25;
	al.setConstraints(cancel, alc);
	
    // OK and Cancel share this dialog's actionPerformed, which tells them apart by event source.
    okay.addActionListener(this);
    cancel.addActionListener(this);
    contentpane.add(okay);
    contentpane.add(cancel);
    contentpane.add(st_partnerLinkType);
    contentpane.add(servicePanel);
    contentpane.add(add_service);
    contentpane.add(remove_service);
    contentpane.add(st_roles);
    contentpane.add(rolePanel);
    contentpane.add(add_role);
    contentpane.add(remove_role);
    contentpane.add(st_portType);
    contentpane.add(porttypePanel);
    contentpane.add(add_porttype);
    contentpane.add(remove_porttype);
    contentpane.add(st_operation);
    contentpane.add(operationPanel);
    contentpane.add(add_operation);
    contentpane.add(remove_operation);
    contentpane.add(define_operation);
    contentpane.add(st_namespace);
    contentpane.add(namespace);

    // Loads the partner link types already stored in the WSDL data into the first list.
    CWSDLData wsdlData = the_root.getWSDLData();
    CPartnerLinkType[] service = wsdlData.getMyOwnServices();
    for (int caux=0; caux<service.length; caux++)
    {
    	if (service[caux]==null)
	    {
	    	// Pushing caux past the end stops the loop at the first null entry, so names after it
	    	// are not listed; for [A, B, null, C] only A and B appear.
	    	caux = service.length+1;
    	}
    	else
    	{
        	serviceListModel.addElement(service[caux].getName());
    	}
    }
    //¿Algun servicio?
    if (serviceListModel.getSize() > 0)
    {
      namespace.setText(service[0].getReferenceString());
      // The first stored partner link type's reference string becomes the working namespace, both
      // in the field and in the_namespace_text, before any lookup key is built; selecting index 0
      // and calling updateRole then cascades to the first role, its port types and its operations.
      the_namespace_text = service[0].getReferenceString();
      serviceList.setSelectedIndex(0);
      updateRole();
      // updateRole already selects the first role and calls updatePorttype when roles exist, so
      // this block repeats that step.
      if (roleListModel.size() > 0)
      {
        roleList.setSelectedIndex(0);
        updatePorttype();
      }
    }

    // Each component gets a distinct name prefixed with the dialog's own name.
    okay.setName("NewServiceLink_okay");
    cancel.setName("NewServiceLink_cancel");
    serviceList.setName("NewServiceLink_serviceList");
    servicePanel.setName("NewServiceLink_servicePanel");
    roleList.setName("NewServiceLink_roleList");
    rolePanel.setName("NewServiceLink_rolePanel");
    porttypeList.setName("NewServiceLink_porttypeList");
    porttypePanel.setName("NewServiceLink_porttypePanel");
    operationList.setName("NewServiceLink_operationList");
    operationPanel.setName("NewServiceLink_operationPanel");
    add_service.setName("NewServiceLink_add_service");
    remove_service.setName("NewServiceLink_remove_service");
    add_role.setName("NewServiceLink_add_role");
    remove_role.setName("NewServiceLink_remove_role");
    add_porttype.setName("NewServiceLink_add_porttype");
    remove_porttype.setName("NewServiceLink_remove_porttype");
    add_operation.setName("NewServiceLink_add_operation");
    remove_operation.setName("NewServiceLink_remove_operation");
    define_operation.setName("NewServiceLink_define_operation");
    namespace.setName("NewServiceLink_namespace");
  }
  //update the role list
  final void updateRole()
  {
    //List of services defined
    if (serviceListModel.size() == 0)
    {
      return;
    }
    // Without a selection getSelectedIndex would be -1 and getElementAt would fail, so the lower
    // lists are left untouched.
    if (serviceList.isSelectionEmpty())
      return;
    String firstString = (String) serviceListModel.getElementAt(serviceList.
        getSelectedIndex());
    // A new partner link type built from the selected name acts as a search key; the stored object
    // is matched through getSonsFromFatherList.
    actual_service = new CPartnerLinkType(true, firstString);
    actual_service.setNSPrefix(the_namespace_text);
    roleListModel.clear(); //delete the list
    //Fill the rolelist
	CWSDLData wsdlData = the_root.getWSDLData();

	// Returns the children of the stored partner link type matching actual_service.
	CWSDLObject[] role_ret = wsdlData.getSonsFromFatherList(wsdlData.getMyOwnServices(),actual_service);
	
    // The cast succeeds only if the returned array was created as a CRole array; the result is
    // kept so updatePorttype can search these roles.
    actual_role_list = (CRole[]) role_ret;
    for (int caux=0; caux<role_ret.length; caux++){
    	// Null slots are skipped rather than ending the loop, unlike the constructor's loop over
    	// services.
    	if (role_ret[caux] == null)
    		continue;
        roleListModel.addElement(role_ret[caux].getName());
    }
    //empty? so there in no  role, no port type, no operation
    if (roleListModel.size() > 0)
    {
      // Selecting the first role and refreshing keeps the three lower lists consistent with the
      // new service; with no roles both lower lists are emptied instead.
      roleList.setSelectedIndex(0);
      updatePorttype();
    }
    else
    {
      porttypeListModel.clear();
      operationListModel.clear();
    }
  }
  //update the port type list
  final void updatePorttype(){
    //List of roles defined
    if (roleListModel.size() == 0)
    {
      return;
    }
    if (roleList.isSelectionEmpty()){
      return;
    }
	CWSDLData wsdlData = the_root.getWSDLData();

	// Lookup key for the selected role, carrying the current namespace prefix.
	CRole role_select = new CRole(true, (String) roleListModel.getElementAt(
                                                                     roleList.
        getSelectedIndex()));
    role_select.setNSPrefix(the_namespace_text);
    porttypeListModel.clear(); //delete the list
    //fill the port type list
	CWSDLObject[] porttype_ret= wsdlData.getSonsFromFatherList(actual_role_list,role_select);
    // Port types of the selected role, found in actual_role_list, so this depends on updateRole
    // having run for the current service.
    actual_porttype_list = (CPortType[]) porttype_ret;
    //add the sons fo a given father
    for (int caux=0; caux<porttype_ret.length; caux++){
    	if (porttype_ret[caux] == null)
    		continue;
        porttypeListModel.addElement(porttype_ret[caux].getName());
    }
    //empty? so there in no port type, no operation
    if (porttypeListModel.size() > 0)
    {
      // Cascades to the first port type's operations; with no port types the operation list is
      // cleared.
      porttypeList.setSelectedIndex(0);
      updateOperation();
    }
    else
    {
      operationListModel.clear();
    }
  }
  //display the dialog
  public void display() {
	// Centers the dialog on the screen: on 1280 by 1024 with this 670 by 490 dialog, x = 640 - 335
	// = 305 and y = 512 - 245 = 267.
	this.setModal(true);
    //Centra y muestra el panel;
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation((int)screenDim.getWidth()/2 - this.getWidth()/2,
                     (int)screenDim.getHeight()/2 - this.getHeight()/2);
    // Because the dialog is modal, this call returns only after cancel disposes it.
    this.setVisible(true);
  }

  //update the operation list
  final void updateOperation(){
    //List of port types defined
    if (porttypeListModel.size() == 0)
    {
      return;
    }
    if (porttypeList.isSelectionEmpty())
    {
      return;
    }
	CWSDLData wsdlData = the_root.getWSDLData();
	// Lookup key for the selected port type; its operations are searched in actual_porttype_list
	// from the previous refresh.
	CPortType porttype_select = new CPortType(true,
                                              (String) porttypeListModel.
                                              getElementAt(porttypeList.
        getSelectedIndex()));
    porttype_select.setNSPrefix(the_namespace_text);
    operationListModel.clear(); //delete the list
    //fill the operations list
	COperation[] operation_ret = (COperation[]) wsdlData.getSonsFromFatherList(actual_porttype_list,porttype_select);
    //add the sons fo a given father
    for (int caux=0; caux<operation_ret.length; caux++){
    	if (operation_ret[caux] == null)
    		continue;
        operationListModel.addElement(operation_ret[caux].getName());
    }
    // Only the first operation is selected; nothing further cascades from the operation level.
    if (operationListModel.size() > 0)
    {
      operationList.setSelectedIndex(0);
    }
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Closing the window goes through cancel, the same as the Cancel button, so no namespace
    // change is committed; edits already made through the add/remove buttons stay in the WSDL
    // data.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    // The superclass still handles the event after disposal.
    super.processWindowEvent(e);
  }
  //relaese the resources
  void cancel() {
    // Disposing releases the window and ends the modal wait in display.
    dispose();
  }
  //Action Listeners
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == okay) {
      //the user has chosen the WSDL elements
      the_namespace_text = namespace.getText();
      // The namespace is committed only when the field is non-empty and the root's WSDL document
      // is not NOTDEFINED; otherwise OK just closes the dialog.
      if ((the_namespace_text.length()>0)&&(the_root.getWsdlDocument()!=CDefineGraphics.NOTDEFINED)){
    	  //update the wsdl
    	  the_root.getWSDLData().insertNamespaceNewWsdlElements(the_namespace_text);
    	  // The data namespace is updated first, then the root's reference, then the BPEL partner
    	  // links and variables, which are renamed from last_NameSpace to the new text.
    	  the_root.setWsdlNsReference(the_namespace_text);
    	  //update the partnerlinkType in the BPEL panel
    	  the_root.getBPELData().getPartnerLinkList().changeNsReferenceFromList(this.last_NameSpace, the_namespace_text,3);
    	  //update the type of the variables created from messages
    	  the_root.getBPELData().getVariables().changeNsReferenceFromList(this.last_NameSpace, the_namespace_text,1);
    	  //declare the new prefix for the wsdl document beside the old one, which stays bound
    	  ObjectList xmlns = new ObjectList(the_root.getBPELData().getXmlns());
    	  // A row is added only when no xmlns entry already has this name, so pressing OK again
    	  // with the same namespace adds nothing; for "ns1" the new row is {"ns1", WSDL document,
    	  // true}.
    	  if (xmlns.findByName(the_namespace_text) < 0) {
    	    xmlns.insertRow(new Object[]{the_namespace_text, the_root.getWsdlDocument(), new Boolean(true)});
    	    the_root.getBPELData().setXmlns(xmlns);
    	  }
    	  //write the wsdl elements defined here into the wsdl document
    	  new CGenerateWsdlCode(myFather, the_namespace_text, the_root.getWsdlDocument()).generateCode(the_root.getWSDLData());
      }
      // The dialog closes after OK whether or not anything was committed.
      this.cancel();
    }
    else if (e.getSource() == cancel) {
      //the user cancelled the action
      this.cancel();
    }
  }
  //EVENT LISTENERS
  void add_service(ActionEvent e) {
	// Partner link types can only be added once the root has a WSDL document.
	if (the_root.getWsdlDocument()==CDefineGraphics.NOTDEFINED){
		JOptionPane.showMessageDialog(this,
		        "Define the WSDL document file first","",
		        JOptionPane.INFORMATION_MESSAGE);    	
		return;
	}
    String name = JOptionPane.showInputDialog(myFather, "Service Name: ",
                                              "Define Service",
                                              JOptionPane.WARNING_MESSAGE);
    // A cancelled input dialog returns null and an empty name is ignored; either way nothing
    // changes.
    if (name != null)
    {
      if (name.length() == 0)
      {
        return;
      }
      // The data is changed first, then the name is appended to the list; the new entry is not
      // selected, so the lower lists keep showing the previous service's children.
      insertService(name);
      serviceListModel.addElement(name);
    }
  }

  void remove_service(ActionEvent e) {
    if (serviceList.isSelectionEmpty())
    {
      return;
    }
    // Removal matches by the selected name plus the current namespace prefix.
    CPartnerLinkType theStringToErase = new CPartnerLinkType(true,(String)serviceListModel.getElementAt(serviceList.getSelectedIndex()));
    theStringToErase.setNSPrefix(the_namespace_text);
    this.the_root.getWSDLData().removePartnerLinkTypeFromList(theStringToErase);
    serviceListModel.removeElementAt(serviceList.getSelectedIndex());
    // After removal the first remaining service is selected and its children shown; with none left
    // all three lower lists are emptied.
    if (serviceListModel.getSize() > 0)
    {
      serviceList.setSelectedIndex(0);
      updateRole();
    }
    else //no services so the role las, the porttype list and the operation list, is null
    {
      roleListModel.clear();
      porttypeListModel.clear();
      operationListModel.clear();
    }
  }


  void add_role(ActionEvent e) {
    String name = JOptionPane.showInputDialog(myFather, "Role Name: ",
                                              "Define Role",
                                              JOptionPane.WARNING_MESSAGE);
    if (name != null)
    {
      if (name.length() == 0)
      {
        return;
      }
      // insertRole returns -1 when no partner link type is selected, which shows the error
      // message; otherwise it returns 1 after the insertion call.
      if (this.insertRole(name) > 0)
      {
        roleListModel.addElement(name);
      }
      else
      {
        JOptionPane.showMessageDialog(myFather,
                                      "Role could not be added",
                                      "Error message",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  void remove_role(ActionEvent e) {
    // Both a service and a role must be selected, since the role is removed from the selected
    // service's children.
    if (serviceList.isSelectionEmpty() || roleList.isSelectionEmpty())
    {
      return;
    }
	CWSDLData wsdlData = the_root.getWSDLData();
	CPartnerLinkType service = new CPartnerLinkType(true,(String) serviceListModel.getElementAt(serviceList.getSelectedIndex()));
    service.setNSPrefix(the_namespace_text);
    // Resolves the stored partner link type matching the selected name; if none matches, nothing
    // is removed.
    CPartnerLinkType file_service = (CPartnerLinkType)wsdlData.findObjectInList(wsdlData.getMyOwnServices(),service);
    if (file_service != null)
    {
      CRole theStringToErase = new CRole(true,(String) roleListModel.getElementAt(roleList.getSelectedIndex()));
      theStringToErase.setNSPrefix(the_namespace_text);
      // removeSonFromList returns the children with the role removed, and that array replaces the
      // stored object's children.
      file_service.setSons(wsdlData.removeSonFromList(file_service.getSons(),theStringToErase,2));
      roleListModel.removeElementAt(roleList.getSelectedIndex());
      // updateRole rebuilds the role list from the data and reselects the first role, so the lower
      // lists follow.
      updateRole();
    }
  }

  void add_porttype(ActionEvent e) {
    String name = JOptionPane.showInputDialog(myFather, "Port type Name: ",
                                              "Define Port type",
                                              JOptionPane.WARNING_MESSAGE);
    if (name != null)
    {
      if (name.length() == 0)
      {
        return;
      }
      // insertPortType fails with -1 unless both a service and a role are selected.
      if (this.insertPortType(name) > 0)
      {
        porttypeListModel.addElement(name);
      }
      else
      {
        JOptionPane.showMessageDialog(myFather,
                                      "Port type could not be added",
                                      "Error message",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  void remove_porttype(ActionEvent e)
  {
    if (serviceList.isSelectionEmpty() || roleList.isSelectionEmpty() ||
        porttypeList.isSelectionEmpty())
    {
      return;
    }
    	//modify the port type list
	    CPortType theStringToErase = new CPortType(true,(String) porttypeListModel.getElementAt(porttypeList.getSelectedIndex()));
	    theStringToErase.setNSPrefix(the_namespace_text);
	    // The port type leaves the data's global port type list first, then the selected partner
	    // link type's children.
	    the_root.getWSDLData().removePortTypeFromList(theStringToErase);
	    //remove from the schema
	    CPartnerLinkType service = new CPartnerLinkType(true,(String)serviceListModel.getElementAt(serviceList.getSelectedIndex()) );
	    service.setNSPrefix(the_namespace_text);
	    ((CPartnerLinkType)the_root.getWSDLData().findObjectInList(the_root.getWSDLData().getMyOwnServices(),service)).removeSon(theStringToErase);

	    porttypeListModel.removeElementAt(porttypeList.getSelectedIndex());
	    // Rebuilds the port type list from actual_role_list for the still-selected role.
	    updatePorttype();
  }


  void add_operation(ActionEvent e) {
    String name = JOptionPane.showInputDialog(myFather, "Operation Name: ",
                                              "Define Operation",
                                              JOptionPane.WARNING_MESSAGE);
    if (name != null)
    {
      if (name.length() == 0)
      {
        return;
      }
      // insertOperation needs a service, a role and a port type selected, otherwise it returns -1
      // and the error is shown.
      if (this.insertOperation(name) > 0)
      {
        operationListModel.addElement(name);
      }
      else
      {
        JOptionPane.showMessageDialog(myFather,
                                      "Operation could not be added",
                                      "Error message",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  //remove operation
  void remove_operation(ActionEvent e) {
    if (serviceList.isSelectionEmpty() || roleList.isSelectionEmpty() ||
        operationList.isSelectionEmpty())
    {
      return;
    }
    //Change the operation list
    CWSDLData wsdlData = the_root.getWSDLData();
  	CPortType service = new CPortType(true,(String) porttypeListModel.getElementAt(porttypeList.getSelectedIndex()));
    service.setNSPrefix(the_namespace_text);
    // The stored port type is looked up in the data's own port type list; if none matches, nothing
    // changes.
    CPortType file_porttype = (CPortType)wsdlData.findObjectInList(wsdlData.getMyOwnPorttypes(),service);
    if (file_porttype != null)
    {
      COperation theStringToErase = new COperation(true,(String)operationListModel.getElementAt(operationList.getSelectedIndex()));
      theStringToErase.setNSPrefix(the_namespace_text);
      // The operation is removed from the port type first, then the list is refreshed, and finally
      // the operation is also removed from the selected partner link type's children.
      file_porttype.removeSon(theStringToErase);
      operationListModel.removeElementAt(operationList.getSelectedIndex());
      updateOperation();
      //remove from the selected partner link type
      CPartnerLinkType service2 = new CPartnerLinkType(true,(String)serviceListModel.getElementAt(serviceList.getSelectedIndex()));
      service2.setNSPrefix(the_namespace_text);
      ((CPartnerLinkType)the_root.getWSDLData().findObjectInList(the_root.getWSDLData().getMyOwnServices(), service2)).removeSon(theStringToErase);
    }

  }

  void insertService(String serviceName)
  {
	CWSDLData wsdlData = the_root.getWSDLData();
	// The new partner link type carries the current namespace prefix so later lookups by name and
	// prefix can find it.
	CPartnerLinkType insertionObject = new CPartnerLinkType(true,serviceName);
	insertionObject.setNSPrefix(the_namespace_text);
    wsdlData.insertPartnerLinkType(insertionObject);
  }

  int insertRole(String newRole)
  {
	CWSDLData wsdlData = the_root.getWSDLData();
    // Without a selected service there is no father for the new role, so -1 signals failure.
    if (serviceList.isSelectionEmpty())
    {
      return ( -1);
    }
    //Inserts the new father in the list
    String firstString = (String) serviceListModel.getElementAt(serviceList.
        getSelectedIndex());
    CPartnerLinkType aux_partnerLinkType = new CPartnerLinkType(true, firstString);
    aux_partnerLinkType.setNSPrefix(the_namespace_text);
    CRole insertionObject = new CRole(true,newRole);
    insertionObject.setNSPrefix(the_namespace_text);
    // The role is attached under the stored partner link type that matches the selected name and
    // prefix.
    wsdlData.insertSonInCorrectFather(wsdlData.getMyOwnServices(),aux_partnerLinkType, insertionObject);
    // 1 is returned whenever a service was selected, regardless of what insertSonInCorrectFather
    // did.
    return (1);
  }

  int insertPortType(String newPorttype)
  {
	CWSDLData wsdlData = the_root.getWSDLData();
	if (serviceList.isSelectionEmpty() || roleList.isSelectionEmpty())
    {
      return ( -1);
    }
    //Inserts the new Port type in the list
    actual_service = new CPartnerLinkType(true, (String)serviceListModel.
        getElementAt(serviceList.getSelectedIndex()));
    // actual_service is refreshed here too, so it matches the service the port type is being added
    // under.
    actual_service.setNSPrefix(the_namespace_text);
    CRole aux_role = new CRole(true,(String) roleListModel.getElementAt(roleList.
        getSelectedIndex()));
    aux_role.setNSPrefix(the_namespace_text);
    CPortType insertionObject = new CPortType(true,newPorttype);
    insertionObject.setNSPrefix(the_namespace_text);
    // Roles of the selected service are fetched fresh, and the port type is inserted under the one
    // matching the selected role.
    CRole[] role_for_porttype = (CRole[]) wsdlData.getSonsFromFatherList(wsdlData.getMyOwnServices(),actual_service);
    wsdlData.insertSonInCorrectFather(role_for_porttype,aux_role, insertionObject);
    // Both caches are reset from the updated data so a later updateOperation or insertOperation
    // sees the new port type.
    actual_role_list = role_for_porttype;
    actual_porttype_list = (CPortType[])wsdlData.getSonsFromFatherList(actual_role_list,aux_role);
    return (1);
  }

  int insertOperation(String newOperation)
  {
	CWSDLData wsdlData = the_root.getWSDLData();
    if ( serviceList.isSelectionEmpty() || roleList.isSelectionEmpty() ||
        porttypeList.isSelectionEmpty())
    {
      return ( -1);
    }
    //get the role father
    CRole aux_role = new CRole(true,(String) roleListModel.getElementAt(roleList.
        getSelectedIndex()));
    aux_role.setNSPrefix(the_namespace_text);
    //get the port type father. The old one
    CPortType aux_porttype = new CPortType(true,(String) porttypeListModel.getElementAt(porttypeList.
        getSelectedIndex()));
    aux_porttype.setNSPrefix(the_namespace_text);
    //get the operation to insert
    COperation insertionObject = new COperation(true,newOperation);
    insertionObject.setNSPrefix(the_namespace_text);
    //Inserts the new Operation in the list:

    CPortType[] porttypes_from_role = (CPortType[]) wsdlData.
    	getSonsFromFatherList(actual_role_list,aux_role);

    // The operation goes under the stored port type matching the selection, among the port types
    // of the selected role found through actual_role_list.
    wsdlData.insertSonInCorrectFather(porttypes_from_role,aux_porttype, insertionObject);

    // Refreshing this cache lets defineoperation_actionPerformed find the new operation without
    // another click.
    actual_porttype_list = porttypes_from_role;
    return (1);
  }

  void defineoperation_actionPerformed(ActionEvent e) {
    //get the WSDL file
	CWSDLData wsdlData = the_root.getWSDLData();
    if (serviceList.isSelectionEmpty() || roleList.isSelectionEmpty() ||
        porttypeList.isSelectionEmpty() || operationList.isSelectionEmpty())
    {
      return;
    }
    //get the port type selection
    CPortType porttypes_selected = new CPortType(true, (String)porttypeListModel.getElementAt(porttypeList.getSelectedIndex()));
    porttypes_selected.setNSPrefix(the_namespace_text);
    // Operations of the selected port type, searched in the cached port type list.
    COperation[] operation_list = (COperation[])wsdlData.getSonsFromFatherList(actual_porttype_list,porttypes_selected);
    //look for the operation choosen
    COperation the_operation = new COperation(true,(String) operationListModel.getElementAt(
        operationList.getSelectedIndex()));
    the_operation.setNSPrefix(the_namespace_text);
    // The first operation for which isTheSame matches the name-and-prefix key is handed to
    // NewOperation; if none matches, the button does nothing.
    for (int caux = 0; caux < operation_list.length; caux++)
    {
      // The element from the returned array is passed on rather than the freshly built key.
      if (operation_list[caux].isTheSame(the_operation))
      {
        //show the operation dialog
    	  new NewOperation(myFather,this.the_root,operation_list[caux]).display();
        return;
      }
    }
  }

}
