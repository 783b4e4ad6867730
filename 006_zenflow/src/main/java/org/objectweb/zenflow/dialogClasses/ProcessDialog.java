/*
 * Modal Swing dialog that edits the process-level attributes of the BPEL data held by a root
 * graphic object, and manages a table of namespace prefix/URI rows whose WSDL documents can be
 * loaded into the root's WSDL model. The constructor takes the BPEL data, WSDL data and WSDL
 * definitions from the root, and jbInit lays out every component at fixed pixel positions, fills
 * the fields and wires each button to a handler. The text fields and check boxes are written back
 * to the BPEL data only when OK is pressed. Compiling, selecting or creating a WSDL entry changes
 * the WSDL model or the root straight away, whether or not OK follows. The nested table model
 * holds the namespace rows and answers duplicate checks for the add handler.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.graphicsUtilities.DialogMessageAWT;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.objectweb.zenflow.uddi.FrameRegBrowser;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CXMLNSDefinitions;
import org.objectweb.zenflow.wsdl.LoadWSDL;

   /**
    * Shows the process attributes of the_root's BPEL data. The single listener method handles only
    * the OK and Cancel buttons; every other button is wired to its own anonymous listener in
    * jbInit.
    */
   public class ProcessDialog extends JDialog implements ActionListener{

    private JPanel contentpane;
    private JButton okay = new JButton("OK");
    private JButton cancel = new JButton("Cancel");

    private JLabel st_name = new JLabel("Name: ");
    private JTextField name = new JTextField("Default");

    private JLabel st_targetnamespace = new JLabel("Target name space: ");
    private JTextField targetnamespace = new JTextField("");

    private JLabel st_querylanguage = new JLabel("Query Language: ");
    private JTextField querylanguage = new JTextField(CDefineGraphics.NOTDEFINED);

    private JLabel st_expressionlanguage = new JLabel("Expression Language: ");
    private JTextField expressionlanguage = new JTextField(CDefineGraphics.NOTDEFINED);

    private JCheckBox  suppressjoinfailure = new JCheckBox("Suppress join failure?",false);
    private JCheckBox  enableinstancecompensation  = new JCheckBox("Enable instance compensation?",false);
    private JCheckBox  abstractprocess = new JCheckBox("Abstract process?",false);

    private JLabel st_xmlns = new JLabel("Xmlns row to insert: ");
    private JTextField xmlns = new JTextField("");

    private JButton select_wsdl = new JButton("Select it");
    private JButton create_wsdl = new JButton("Create it");

    /**
     * Table model behind xmlns_table, built from the BPEL data's xmlns rows; columns are prefix,
     * URI and a compiled flag.
     */
    private CXmlnsTable mimodel;
    private JTable xmlns_table;
    private JButton add_xmlns = new JButton("<--- Add this");
    private JButton remove_xmlns = new JButton("Remove selected");
    private JButton compile_xmlns = new JButton("Compile selected");
    private JButton launchUDDI = new JButton("Launch UDDI Browser");

    private JButton view_partnerLinkTypes = new JButton("PartnerLinkTypes");
    private JButton view_portTypes = new JButton("portTypes");
    private JButton view_messages = new JButton("messages");


// my variables
        private BPELGlobalData mynode;

        /**
         * WSDL model of the root; compile_xmlns_definition replaces its files and assigns aliases,
         * the view buttons print from it, and set_wsld_selected_definition selects a document in
         * it.
         */
        private CWSDLData wsdl_data;
        /**
         * Starts as the root's current WSDL definitions and is swapped for the freshly loaded copy
         * after a successful compile, so later lookups use the new list.
         */
        private CXMLNSDefinitions wsdl_definitions;

        /**
         * Owner frame, used as parent for message dialogs, the file chooser and the UDDI browser.
         */
        private Frame parent;
   	/**
   	 * Root graphic object whose WSDL document and namespace reference are shown in the title and
   	 * changed by the select and create handlers.
   	 */
   	private CMainObject the_root;

    /**
     * The dialog is modal over parent.
     */
    public ProcessDialog(Frame parent,CMainObject root){
	// Modal means showing the dialog blocks the caller until it is disposed.
	super(parent,true);
	setName("ProcessDialog");
	the_root = root;
	mynode = the_root.getBPELData();
	this.parent=parent;

    	wsdl_data = the_root.getWSDLData();
    	// The definitions are fetched from the root's WSDL data, so both fields start out
    	// describing the same model.
    	wsdl_definitions = the_root.getWSDLData().getCDefinitions();

	// Without this mask processWindowEvent would not receive WINDOW_CLOSING, and closing the
	// window would skip cancel().
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    	// Any failure while building the UI is only printed, so the dialog can still be shown with
    	// whatever was built before the exception.
    	try {
            jbInit();
	} catch(Exception e) {
            e.printStackTrace();
	}
    }
    /**
     * Builds the UI. For each component, an absolute constraint (x, y, width, height in pixels) is
     * registered with the layout before the component is added, then the fields are loaded from
     * the BPEL data and every component gets a fixed name.
     */
    private void jbInit() throws Exception{

	contentpane = (JPanel) this.getContentPane();
        AbsoluteLayout absoluteLayout1 = new AbsoluteLayout();
        contentpane.setLayout(absoluteLayout1);

	this.setSize(new Dimension(650, 500));
	// Positions are absolute, so resizing would not rearrange anything; the size is fixed at 650
	// by 500 to hold the last row at y 430.
	this.setResizable(false);
        this.setTitle("Process - "  + the_root.getWsdlNsReference()+ ":" +  the_root.getWsdlDocument());

    	AbsoluteLayoutConstraints abst_name = new AbsoluteLayoutConstraints();
    	abst_name.x = 10;
    	abst_name.y = 10;
    	abst_name.width = 140;
    	abst_name.height = 24;
    	absoluteLayout1.setConstraints(st_name, abst_name);

    	AbsoluteLayoutConstraints abn_name = new AbsoluteLayoutConstraints();
    	abn_name.x = 150;
    	abn_name.y = 10;
    	abn_name.width = 140;
    	abn_name.height = 30;
    	absoluteLayout1.setConstraints(name, abn_name);

    	AbsoluteLayoutConstraints abst_targetnamespace = new AbsoluteLayoutConstraints();
    	abst_targetnamespace.x = 320;
    	abst_targetnamespace.y = 10;
    	abst_targetnamespace.width = 140;
    	abst_targetnamespace.height = 24;
    	absoluteLayout1.setConstraints(st_targetnamespace, abst_targetnamespace);

    	AbsoluteLayoutConstraints abn_targetnamespace = new AbsoluteLayoutConstraints();
    	abn_targetnamespace.x = 460;
    	abn_targetnamespace.y = 10;
    	abn_targetnamespace.width = 140;
    	abn_targetnamespace.height = 30;
    	absoluteLayout1.setConstraints(targetnamespace, abn_targetnamespace);

    	AbsoluteLayoutConstraints abst_querylanguage = new AbsoluteLayoutConstraints();
    	abst_querylanguage.x = 10;
    	abst_querylanguage.y = 50;
    	abst_querylanguage.width = 140;
    	abst_querylanguage.height = 24;
    	absoluteLayout1.setConstraints(st_querylanguage, abst_querylanguage);

    	AbsoluteLayoutConstraints abn_querylanguage = new AbsoluteLayoutConstraints();
    	abn_querylanguage.x = 150;
    	abn_querylanguage.y = 50;
    	abn_querylanguage.width = 140;
    	abn_querylanguage.height = 30;
    	absoluteLayout1.setConstraints(querylanguage, abn_querylanguage);

    	AbsoluteLayoutConstraints abst_expressionlanguage = new AbsoluteLayoutConstraints();
    	abst_expressionlanguage.x = 320;
    	abst_expressionlanguage.y = 50;
    	abst_expressionlanguage.width = 140;
    	abst_expressionlanguage.height = 24;
    	absoluteLayout1.setConstraints(st_expressionlanguage, abst_expressionlanguage);

    	AbsoluteLayoutConstraints abn_expressionlanguage = new AbsoluteLayoutConstraints();
    	abn_expressionlanguage.x = 460;
    	abn_expressionlanguage.y = 50;
    	abn_expressionlanguage.width = 140;
    	abn_expressionlanguage.height = 30;
    	absoluteLayout1.setConstraints(expressionlanguage, abn_expressionlanguage);

    	AbsoluteLayoutConstraints absuppressjoinfailure = new AbsoluteLayoutConstraints();
    	absuppressjoinfailure.x = 10;
    	absuppressjoinfailure.y = 90;
    	absuppressjoinfailure.width = 160;
    	absuppressjoinfailure.height = 24;
    	absoluteLayout1.setConstraints(suppressjoinfailure, absuppressjoinfailure);

    	AbsoluteLayoutConstraints abenableinstancecompensation = new AbsoluteLayoutConstraints();
    	abenableinstancecompensation.x = 390;
    	abenableinstancecompensation.y = 90;
    	abenableinstancecompensation.width = 250;
    	abenableinstancecompensation.height = 30;
    	absoluteLayout1.setConstraints(enableinstancecompensation, abenableinstancecompensation);

    	AbsoluteLayoutConstraints ababstractprocess = new AbsoluteLayoutConstraints();
    	ababstractprocess.x = 220;
    	ababstractprocess.y = 90;
    	ababstractprocess.width = 150;
    	ababstractprocess.height = 24;
    	absoluteLayout1.setConstraints(abstractprocess, ababstractprocess);

    	AbsoluteLayoutConstraints abselect_wsdl = new AbsoluteLayoutConstraints();
    	abselect_wsdl.x = 10;
    	abselect_wsdl.y = 125;
    	abselect_wsdl.width = 100;
    	abselect_wsdl.height = 20;
    	absoluteLayout1.setConstraints(select_wsdl, abselect_wsdl);
    	select_wsdl.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
		set_wsld_selected_definition(e);
            }
    	});

    	AbsoluteLayoutConstraints abcreate_wsdl = new AbsoluteLayoutConstraints();
    	abcreate_wsdl.x = 130;
    	abcreate_wsdl.y = 125;
    	abcreate_wsdl.width = 100;
    	abcreate_wsdl.height = 20;
    	absoluteLayout1.setConstraints(create_wsdl, abcreate_wsdl);
    	create_wsdl.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
		create_wsld_selected_definition(e);
            }
    	});

    	AbsoluteLayoutConstraints abst_xmlns = new AbsoluteLayoutConstraints();
    	abst_xmlns.x = 10;
    	abst_xmlns.y = 300;
    	abst_xmlns.width = 180;
    	abst_xmlns.height = 24;
    	absoluteLayout1.setConstraints(st_xmlns, abst_xmlns);

    	AbsoluteLayoutConstraints abxmlns = new AbsoluteLayoutConstraints();
    	abxmlns.x = 10;
    	abxmlns.y = 330;
    	abxmlns.width = 390;
    	abxmlns.height = 24;
    	absoluteLayout1.setConstraints(xmlns, abxmlns);


// xmlns table
        mimodel = new CXmlnsTable(this,mynode.getXmlns());
        xmlns_table = new JTable(mimodel);

        // Wrapping the table in a scroll pane gives the header row and scrolling; the pane, not
        // the table, is placed and added to the content pane.
        JScrollPane scrollPane = new JScrollPane(xmlns_table);
        scrollPane.setName("ProcessDialog_xmlnsTableScrollPane");
	AbsoluteLayoutConstraints abscrollPane = new AbsoluteLayoutConstraints();
        abscrollPane.x = 10;
        abscrollPane.y = 170;
        abscrollPane.width = 580;
        abscrollPane.height = 120;
	absoluteLayout1.setConstraints(scrollPane, abscrollPane);

        AbsoluteLayoutConstraints abremove_xmlns = new AbsoluteLayoutConstraints();
        abremove_xmlns.x = 410;
        abremove_xmlns.y = 300;
        abremove_xmlns.width = 180;
        abremove_xmlns.height = 25;
        absoluteLayout1.setConstraints(remove_xmlns, abremove_xmlns);
        remove_xmlns.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                remove_xmlns_definition(e);
            }
        });


    	AbsoluteLayoutConstraints abadd_xmlns = new AbsoluteLayoutConstraints();
    	abadd_xmlns.x = 410;
    	abadd_xmlns.y = 330;
    	abadd_xmlns.width = 180;
    	abadd_xmlns.height = 25;
    	absoluteLayout1.setConstraints(add_xmlns, abadd_xmlns);
    	add_xmlns.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 add_xmlns_definition(e);
            }
    	});

        AbsoluteLayoutConstraints ablaunchUDDI = new AbsoluteLayoutConstraints();
        ablaunchUDDI.x = 410;
        ablaunchUDDI.y = 360;
        ablaunchUDDI.width = 180;
        ablaunchUDDI.height = 25;
        absoluteLayout1.setConstraints(launchUDDI, ablaunchUDDI);
        launchUDDI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                launchUDDI_actionPerformed(e);
            }
        });

    	AbsoluteLayoutConstraints abcompile_xmlns = new AbsoluteLayoutConstraints();
    	abcompile_xmlns.x = 410;
    	abcompile_xmlns.y = 390;
    	abcompile_xmlns.width = 180;
    	abcompile_xmlns.height = 25;
    	absoluteLayout1.setConstraints(compile_xmlns, abcompile_xmlns);
    	compile_xmlns.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                compile_xmlns_definition(e);
            }
    	});

        AbsoluteLayoutConstraints abview_partnerLinktypes = new AbsoluteLayoutConstraints();
        abview_partnerLinktypes.x = 10;
        abview_partnerLinktypes.y = 390;
        abview_partnerLinktypes.width = 150;
        abview_partnerLinktypes.height = 25;
        absoluteLayout1.setConstraints(view_partnerLinkTypes, abview_partnerLinktypes);
        view_partnerLinkTypes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                view_partnerLinkTypes_definition(e);
            }
        });

        AbsoluteLayoutConstraints abview_portTypes = new AbsoluteLayoutConstraints();
        abview_portTypes.x = 170;
        abview_portTypes.y = 390;
        abview_portTypes.width = 110;
        abview_portTypes.height = 25;
        absoluteLayout1.setConstraints(view_portTypes, abview_portTypes);
        view_portTypes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                view_portTypes_definition(e);
            }
        });

        AbsoluteLayoutConstraints abview_messages = new AbsoluteLayoutConstraints();
        abview_messages.x = 290;
        abview_messages.y = 390;
        abview_messages.width = 110;
        abview_messages.height = 25;
        absoluteLayout1.setConstraints(view_messages, abview_messages);
        view_messages.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                view_messages_definition(e);
            }
        });


	AbsoluteLayoutConstraints absokay = new AbsoluteLayoutConstraints();
	absokay.x = 130;
	absokay.y = 430;
	absokay.width = 160;
	absokay.height = 25;
	absoluteLayout1.setConstraints(okay, absokay);

	AbsoluteLayoutConstraints abscancel = new AbsoluteLayoutConstraints();
	abscancel.x = 300;
	abscancel.y = 430;
	abscancel.width = 160;
	abscancel.height = 25;
	absoluteLayout1.setConstraints(cancel, abscancel);


	// OK and Cancel share this dialog as listener and are told apart by event source in
	// actionPerformed.
	okay.addActionListener(this);
	cancel.addActionListener(this);

	contentpane.add(st_name);
	contentpane.add(name);
	contentpane.add(st_targetnamespace);
	contentpane.add(targetnamespace);
	contentpane.add(st_querylanguage);
	contentpane.add(querylanguage);
	contentpane.add(st_expressionlanguage);
	contentpane.add(expressionlanguage);
    	contentpane.add(suppressjoinfailure);
	contentpane.add(enableinstancecompensation);
    	contentpane.add(abstractprocess);

	contentpane.add(st_xmlns);
	contentpane.add(xmlns);

	contentpane.add(okay);
	contentpane.add(cancel);

	contentpane.add(select_wsdl);
	contentpane.add(create_wsdl);
	contentpane.add(add_xmlns);
	contentpane.add(remove_xmlns);
        contentpane.add(launchUDDI);
	contentpane.add(compile_xmlns);

	contentpane.add(view_partnerLinkTypes);
	contentpane.add(view_portTypes);
	contentpane.add(view_messages);
	contentpane.add(scrollPane);


// initial values
	name.setText(mynode.getName());
	targetnamespace.setText(mynode.getTargetNameSpace());
	querylanguage.setText(mynode.getQueryLanguage());
	expressionlanguage.setText(mynode.getExpressionLanguage());
	suppressjoinfailure.setSelected(mynode.getSuppressJoinFailure());
	enableinstancecompensation.setSelected(mynode.getEnableInstanceCompensation());
	abstractprocess.setSelected(mynode.getAbstractProcess());

	// The entry field always opens empty, whatever rows the table already holds.
	xmlns.setText("");

// component names
	okay.setName("ProcessDialog_okay");
	cancel.setName("ProcessDialog_cancel");

	name.setName("ProcessDialog_name");
	targetnamespace.setName("ProcessDialog_targetnamespace");
	querylanguage.setName("ProcessDialog_querylanguage");
	expressionlanguage.setName("ProcessDialog_expressionlanguage");
	suppressjoinfailure.setName("ProcessDialog_suppressjoinfailure");
	enableinstancecompensation.setName("ProcessDialog_enableinstancecompensation");
	abstractprocess.setName("ProcessDialog_abstractprocess");

	xmlns.setName("ProcessDialog_xmlns");

	select_wsdl.setName("ProcessDialog_select_wsdl");
	create_wsdl.setName("ProcessDialog_create_wsdl");
	xmlns_table.setName("ProcessDialog_xmlns_table");

	add_xmlns.setName("ProcessDialog_add_xmlns");
	remove_xmlns.setName("ProcessDialog_remove_xmlns");
	compile_xmlns.setName("ProcessDialog_compile_xmlns");
        launchUDDI.setName("ProcessDialog_launchUDDI");

	view_partnerLinkTypes.setName("ProcessDialog_view_partnerLinkTypes");
	view_portTypes.setName("ProcessDialog_view_portTypes");
	view_messages.setName("ProcessDialog_view_messages")    ;
   }
    /**
     * Routes the window close box through cancel(), so closing behaves like Cancel and writes
     * nothing back to the BPEL data.
     */
    protected void processWindowEvent(WindowEvent e) {
	if (e.getID() == WindowEvent.WINDOW_CLOSING)
     	    cancel();
	super.processWindowEvent(e);
    }
    /**
     * Disposes without saving the fields; both Cancel and a successful OK end here.
     */
    void cancel() {
	this.dispose();
    }
    /**
     * On OK, copies each field and check box into the BPEL data, replaces its xmlns list with one
     * row per table row holding the three column values, then disposes. An empty table stores an
     * empty list. Cancel only disposes.
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == okay) {
     	    mynode.setName(name.getText());
     	    mynode.setTargetNameSpace(targetnamespace.getText());
     	    mynode.setQueryLanguage(querylanguage.getText());
     	    mynode.setExpressionLanguage(expressionlanguage.getText());
     	    mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
     	    mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
     	    mynode.setEnableInstanceCompensation(enableinstancecompensation.isSelected());
     	    mynode.setAbstractProcess(abstractprocess.isSelected());

     	    // Rows are read through the JTable, so the stored list keeps the table's current
     	    // order, including rows moved to the end by compile.
     	    if (xmlns_table.getRowCount() > 0) {
                ObjectList  r = new ObjectList();
	        for (int i = 0;i<xmlns_table.getRowCount();i++)
	            r.insertRow(new Object[] {xmlns_table.getValueAt(i,0),xmlns_table.getValueAt(i,1),xmlns_table.getValueAt(i,2)});
                mynode.setXmlns(r);
	    }
    	    else
        	mynode.setXmlns(new ObjectList());
	    this.cancel();
    	} // Okay
    	else if (e.getSource() == cancel) {
            this.cancel();
    	}
    }

    // Returns the index of the first URI character of a xmlns:alias="uri" definition, or -1 if malformed
    int  isValidXmlnsDefinition(String to_test) {
	int iter;

	if (!to_test.startsWith("xmlns:"))
	    return 	 -1;
	for (iter = 6;iter < to_test.length(); iter++)
	    if (to_test.charAt(iter) == '"')
		break;
	// Reaching the end means no opening quote; a quote at index 6 means nothing follows the prefix
	// before it, and either case is rejected.
	if (iter == to_test.length() || iter == 6)
	    return -1;

	if (to_test.charAt(iter-1) != '=')
	    return -1;

	int wsdl_uri_first = iter+1;
	for (iter = wsdl_uri_first;iter < to_test.length(); iter++)
	    if (to_test.charAt(iter) == '"')
		break;
	// The closing quote must exist and be the final character; trailing text after it, or a
	// missing quote, makes the definition invalid.
	if (iter == to_test.length() || iter+1 < to_test.length())
	    return -1;

        String wsdl_uri_last = to_test.substring(wsdl_uri_first, iter);
	return wsdl_uri_first;
    }
    /**
     * Validates the text in the entry field, rejects a URI or alias already present in the table,
     * and appends a new row marked not compiled. An invalid entry returns silently with no
     * message.
     */
    void add_xmlns_definition(ActionEvent e) {

	int wsdl_uri_first;
	if ((wsdl_uri_first = isValidXmlnsDefinition(xmlns.getText())) <= 0) return;
	String wsdl_uri_last = xmlns.getText().substring(wsdl_uri_first, xmlns.getText().length()-1);

	// Duplicates are detected by exact string comparison against column 1 of every row.
	if (mimodel.isLocationAlready(wsdl_uri_last)) {
	    JOptionPane.showMessageDialog(null, " File//URL already defined in this BPEL4WS process.","",JOptionPane.INFORMATION_MESSAGE);
	    return;
	}

	int iter;
        String xmlns_alias;
        for (iter=wsdl_uri_first-2; iter>0;iter--) {
            if (xmlns.getText().charAt(iter) == ':')
                break;
        }
        if (iter >0) {
            xmlns_alias=xmlns.getText().substring(iter+1, wsdl_uri_first-2);
	    // A prefix already used in column 0 is refused, so each alias in the table stays unique.
	    if (mimodel.isReferenceAlready(xmlns_alias)) {
	        JOptionPane.showMessageDialog(null, " Namespace alias being used in this BPEL4WS process. Change it, please.","",JOptionPane.INFORMATION_MESSAGE);
		return;
	    }
        }
        else
            xmlns_alias = "";

	// New rows start with compiled false, so compile_xmlns_definition will process them.
	mimodel.addRow(new Object[]{xmlns_alias,wsdl_uri_last,new Boolean(false)});
    }
    /**
     * Removes the selected row from the model; with no selection the index is -1 and nothing
     * happens.
     */
    void remove_xmlns_definition(ActionEvent e) {
	if (xmlns_table.getSelectedRow() >=0)
	    mimodel.removeRow(xmlns_table.getSelectedRow());
    }
    /**
     * Loads the selected row's WSDL URI into the WSDL model. A row already marked compiled is
     * refused. A URI already among the definitions only gets its alias assigned. Otherwise loading
     * and semantic checks run on copies, and the live model is replaced only when both succeed.
     */
    void compile_xmlns_definition(ActionEvent e) {
        int currentlySelectedRow;
        String wsdlURI, xmlnsAlias;

        if ((currentlySelectedRow = xmlns_table.getSelectedRow()) <0) return;
        if ((Boolean) xmlns_table.getValueAt(currentlySelectedRow,2) == true) {
            JOptionPane.showMessageDialog(null, "File already compiled","",JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        wsdlURI = (String) xmlns_table.getValueAt(currentlySelectedRow,1);
        xmlnsAlias = (String) xmlns_table.getValueAt(currentlySelectedRow,0);

// Build empty wsdl model
        CWSDLData temporal_data = new CWSDLData();

	// 1st) Check whether this wsdl location is already loaded
        int positionInWsdlModel;
        // The URI is already in the definitions, so no loading is needed: its position receives
        // the row's alias and the row is re-added at the end of the table flagged compiled.
        if ((positionInWsdlModel = wsdl_definitions.findXmlnsURI(wsdlURI)) >= 0) {
	    wsdl_data.assignDefinedReference(positionInWsdlModel,xmlnsAlias);
            new DialogMessageAWT(parent,"Dale","Location:" + wsdlURI + "\n" + "postion in definitions: " + String.valueOf(positionInWsdlModel));
	    mimodel.removeRow(xmlns_table.getSelectedRow());
    	    mimodel.addRow(new Object[]{xmlnsAlias,wsdlURI,new Boolean(true)});
            positionInWsdlModel = wsdl_definitions.findXmlnsURI(wsdlURI);
	    return;
	}

	// 2nd) copy current model in the new ones
	CXMLNSDefinitions temporal_definitions = new CXMLNSDefinitions();
	// Working on copies means a failed load or semantic check leaves wsdl_data and
	// wsdl_definitions as they were.
	temporal_definitions.copyDefinitions(wsdl_definitions);
        temporal_data.copyWsdlElements(wsdl_data);

        LoadWSDL load = new LoadWSDL(temporal_data,temporal_definitions);

        // A negative result from loading the URI and its referenced files into the copies counts
        // as failure; the message lists the definitions of the unchanged live model.
        if (load.LoadAllWsdlFiles(new MyFrameAWT(parent),wsdlURI,temporal_definitions) < 0) {
	    new DialogMessageAWT(parent,"Error detected loading this wsdl file\n",wsdl_definitions.getDefinitionText());
	    return;
	}

	// Even a successful load is rejected if the loaded WSDL data fails its semantic check, whose
	// result text is shown.
	if (!temporal_data.isSemanticOkay()) {
	    new DialogMessageAWT(parent,"Error encountered in the sintax analysis","Semantic comprobations results...\n" + temporal_data.getSemanticResult());
	    return;
        }

        // Commit order: mark the row compiled, move the loaded files into the live WSDL data, then
        // adopt the new definitions so the alias lookups below use the reloaded list.
        mimodel.removeRow(xmlns_table.getSelectedRow());
    	mimodel.addRow(new Object[]{xmlnsAlias,wsdlURI,new Boolean(true)});
        wsdl_data.replaceWsdlFiles(temporal_data);
        wsdl_definitions = temporal_definitions;


        // Aliases are reassigned for every table row, because the new definitions may number
        // documents differently from the old ones.
        for (int iter=0;iter<xmlns_table.getRowCount();iter++) {
            wsdlURI =(String) xmlns_table.getValueAt(iter,1);
            xmlnsAlias = (String) xmlns_table.getValueAt(iter,0);
              int documentAbsoluteNumber = wsdl_definitions.findXmlnsURI(wsdlURI);
            wsdl_data.assignDefinedReference(documentAbsoluteNumber,xmlnsAlias);
        }

        // The report shows the loaded definitions and then the printed WSDL data in one message
        // dialog.
        JTextArea showtextarea = new JTextArea("Sintaxis of the wsdl file done perfectly.\n");

        showtextarea.append("\nThese are the wsdl files that have been recently loaded...\n" + wsdl_definitions.getDefinitionText());
        showtextarea.append("\n\nAnd this are the new wsdl elements that you can use for constructing the BPEL4WS process:\n");
        wsdl_data.printData(new MyTextAreaAWT(showtextarea));
        new DialogMessageAWT(parent,"New wsdl files/URL loaded", showtextarea.getText());
    }
    /**
     * Prints the messages known to the WSDL data into a text area and shows its text in a message
     * dialog; the two view handlers below do the same for services and portTypes.
     */
    void view_messages_definition(ActionEvent e) {

        JTextArea showtextarea = new JTextArea("");
        showtextarea.append("-----------------------messages defined---------------------------\n\n");
	wsdl_data.printDefinedMessages(new MyTextAreaAWT(showtextarea));
        new DialogMessageAWT(parent,"Known messages",showtextarea.getText());
    }
    void view_partnerLinkTypes_definition(ActionEvent e){
        JTextArea showtextarea = new JTextArea("");
        showtextarea.append("----------------------partnerLinktypes defined----------------------\n\n");
        wsdl_data.printDefinedServices(new MyTextAreaAWT(showtextarea));
        new DialogMessageAWT(parent,"Known partnerLinkTypes",showtextarea.getText());
    }
    void view_portTypes_definition(ActionEvent e) {
        JTextArea showtextarea = new JTextArea("");
        showtextarea.append("-----------------------portTypes defined---------------------------\n\n");
        wsdl_data.printDefinedPortTypes(new MyTextAreaAWT(showtextarea));
        new DialogMessageAWT(parent,"Known portTypes",showtextarea.getText());
    }
    /**
     * Opens a UDDI registry browser owned by the parent frame; no reference to it is kept.
     */
    void launchUDDI_actionPerformed(ActionEvent e) {
        FrameRegBrowser uddi = new FrameRegBrowser(this.parent);
    }
    /**
     * Makes the selected row the root's WSDL document and namespace reference, updates the title,
     * and tells the WSDL data which definition index its defined elements come from. With no
     * selection it returns without changes.
     */
    void set_wsld_selected_definition(ActionEvent e) {

        int currentlySelectedRow;
	String wsdlURI, xmlnsAlias;

        if ((currentlySelectedRow = xmlns_table.getSelectedRow()) <0) return;
        Boolean compiledDefinition = (Boolean) xmlns_table.getValueAt(currentlySelectedRow,2);
	wsdlURI = (String) xmlns_table.getValueAt(currentlySelectedRow,1);
        xmlnsAlias = (String) xmlns_table.getValueAt(currentlySelectedRow,0);


        the_root.setWsdlDocument(wsdlURI);
        the_root.setWsdlNsReference(xmlnsAlias);
        this.setTitle("Process - "  + xmlnsAlias + ":" +  wsdlURI);

        // The index comes from the current definitions, so a row not yet compiled may not be found
        // there.
        int documentAbsoluteNumber = wsdl_definitions.findXmlnsURI(wsdlURI);
        wsdl_data.setDefinedWdlElements(documentAbsoluteNumber);

// Visit each PartnerLinkType
        CPartnerLinkType[] all_vs = wsdl_data.getMyOwnServices();
        for (int pos=0; pos < all_vs.length;pos++)
            all_vs[pos].isNewWsdlElement();
     }
    /**
     * Lets the user pick a file, records its absolute path as the root's WSDL document with
     * reference default, and adds a table row for it flagged compiled. Cancelling the chooser
     * changes nothing.
     */
    void create_wsld_selected_definition(ActionEvent e) {
            JFileChooser filedialog = new JFileChooser(Settings.currentDirectory);
            int returnval = filedialog.showOpenDialog(parent);
            if (returnval != JFileChooser.APPROVE_OPTION) return;
            the_root.setWsdlDocument(filedialog.getSelectedFile().getAbsolutePath());
            // Saving the chooser's directory in the shared setting makes the next chooser open
            // where this one ended.
            Settings.currentDirectory = filedialog.getCurrentDirectory();
            the_root.setWsdlNsReference("default");
            this.setTitle("Process - default:" + the_root.getWsdlDocument());
            // This row does not pass through the duplicate checks of add_xmlns_definition, so a
            // second default prefix or a repeated path can be added this way.
            mimodel.addRow(new Object[]{"default",filedialog.getSelectedFile().getAbsolutePath(),new Boolean(true)});
    }

    /**
     * Three-column model for the namespace table; column 2's Boolean class makes JTable show the
     * compiled flag as a check box.
     */
    static class CXmlnsTable extends MyTableModel {

       String[] titles;
       Class[] types;
       private final ProcessDialog owner;

        public CXmlnsTable(ProcessDialog wowner,Object[][] nodes) {
            super(nodes);
            owner = wowner;

            titles = new String[] {"namespace prefix","namespace URI reference","compiled?"};
            types = new Class[] {String.class,String.class,Boolean.class};
        }

        public int getColumnCount() { return titles.length; }

        public String getColumnName(int col) { return titles[col]; }

        public Class getColumnClass(int col) { return types[col]; }

        /**
         * Linear scan of column 1 for an exact, case-sensitive match; every cell in that column
         * must be a non-null String or the call throws.
         */
        public boolean isLocationAlready(String uri) {
            for (int iter=0;iter < getRowCount();iter++)
                if   (((String)getValueAt(iter,1)).compareTo(uri) == 0) return true;
            return false;
        }

        /**
         * Same linear scan as isLocationAlready, over the prefix column 0, used to keep aliases
         * unique when rows are added by hand.
         */
        public boolean isReferenceAlready(String nsReference) {
            for (int iter=0;iter < getRowCount();iter++)
                if   (((String)getValueAt(iter,0)).compareTo(nsReference) == 0) return true;
            return false;
        }
    }
}
