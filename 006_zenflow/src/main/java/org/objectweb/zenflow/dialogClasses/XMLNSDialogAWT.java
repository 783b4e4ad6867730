/*
 * Edits the namespace declarations of a BPEL process in a modal dialog built around a three-column
 * table: prefix, namespace URI and a compiled flag. The table model is filled from the process
 * data's xmlns rows. Text of the form xmlns:prefix="uri" is parsed by isValidXmlnsDefinition and
 * added as a row by add_xmlns_definition, which refuses a URI or prefix already present. OK copies
 * every row into a fresh ObjectList and stores it on the process data; Cancel or closing skips
 * that step. Two further handlers make a table row, or a chosen file, the root object's current
 * WSDL document.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.objectweb.zenflow.uddi.FrameRegBrowser;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CXMLNSDefinitions;

public class XMLNSDialogAWT
    extends JDialog
    implements ActionListener
{

	private JPanel contentpane;
    private JButton okay = new JButton("OK");
    private JButton cancel = new JButton("Cancel");

    private JLabel st_xmlns = new JLabel("Xmlns row to insert: ");
    private JTextField xmlns = new JTextField("");

    private CXmlnsTable mimodel;
    private JTable xmlns_table;
    private JButton add_xmlns = new JButton("<--- Add this");
    private JButton remove_xmlns = new JButton("Remove selected");

	private BPELGlobalData mynode;
   	/**
   	 * These are taken from the root object once, in the constructor. They are used only when a row
   	 * becomes the current WSDL document.
   	 */
   	private CWSDLData wsdl_data;
   	private CXMLNSDefinitions wsdl_definitions;
    private Frame parent;
    private CMainObject the_root;


    public
    XMLNSDialogAWT(Frame parent, CMainObject n) {
	    super(parent, true);
    	setName("ProcessDialog");

    	this.the_root=n;
	    // All references are set before jbInit runs, because building reads the xmlns rows and
	    // uses the root's WSDL prefix and document for the title.
	    this.mynode = the_root.getBPELData();
    	this.parent = parent;
	    this.wsdl_data = the_root.getWSDLData();
	    this.wsdl_definitions = the_root.getWSDLData().getCDefinitions();

	    // Turns on window-event delivery, so processWindowEvent sees the closing event without a
	    // registered window listener.
	    enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);

	    try {
	        jbInit();
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	    }
    }

    private void
    jbInit()
	throws Exception
    {
    	contentpane = (JPanel) getContentPane();

	    AbsoluteLayout layout = new AbsoluteLayout();
	    contentpane.setLayout(layout);
	    setSize(new Dimension(650, 500));
	    setResizable(false);
	    setTitle("Process - "+the_root.getWsdlNsReference()+":"+the_root.getWsdlDocument());

	    AbsoluteLayoutConstraints layoutstxmlnstitle = new AbsoluteLayoutConstraints();
	    layoutstxmlnstitle.x = 10;
	    layoutstxmlnstitle.y = 300;
	    layoutstxmlnstitle.width = 180;
	    layoutstxmlnstitle.height = 24;
	    layout.setConstraints(st_xmlns, layoutstxmlnstitle);

	    AbsoluteLayoutConstraints layoutxmlns = new AbsoluteLayoutConstraints();
	    layoutxmlns.x = 10;
	    layoutxmlns.y = 330;
	    layoutxmlns.width = 390;
	    layoutxmlns.height = 24;
	    layout.setConstraints(xmlns, layoutxmlns);

	    // The model is built from the process data's current xmlns rows, so the table opens
	    // showing the stored declarations.
	    mimodel = new CXmlnsTable(this, mynode.getXmlns());
    	xmlns_table = new JTable(mimodel);
        JScrollPane xmlns_scroll = new JScrollPane(xmlns_table);
	    xmlns_scroll.setName("ProcessDialog_xmlnsTableScrollPane");
	    AbsoluteLayoutConstraints layout_xmlnsTable = new AbsoluteLayoutConstraints();
	    layout_xmlnsTable.x = 10;
	    layout_xmlnsTable.y = 170;
	    layout_xmlnsTable.width = 580;
	    layout_xmlnsTable.height = 120;
	    layout.setConstraints(xmlns_scroll, layout_xmlnsTable);

	    AbsoluteLayoutConstraints layoutremove_xmlns = new AbsoluteLayoutConstraints();
	    layoutremove_xmlns.x = 410;
	    layoutremove_xmlns.y = 300;
	    layoutremove_xmlns.width = 180;
	    layoutremove_xmlns.height = 25;
	    layout.setConstraints(remove_xmlns, layoutremove_xmlns);
	    // Remove and add have their own listeners, so actionPerformed only has to handle OK and
	    // Cancel.
	    remove_xmlns.addActionListener(new
        	java.awt.event.ActionListener()
	    	{
	           public void actionPerformed(ActionEvent e)
	           {
				remove_xmlns_definition(e);
	            }
	    	}
      	);

	    AbsoluteLayoutConstraints layoutadd_xmlns = new AbsoluteLayoutConstraints();
	    layoutadd_xmlns.x = 410;
	    layoutadd_xmlns.y = 330;
	    layoutadd_xmlns.width = 180;
	    layoutadd_xmlns.height = 25;
	    layout.setConstraints(add_xmlns, layoutadd_xmlns);
	    add_xmlns.addActionListener(new
        	java.awt.event.ActionListener()
	    	{
	           public void actionPerformed(ActionEvent e)
	           {
				add_xmlns_definition(e);
	            }
	    	}
	    );

	    AbsoluteLayoutConstraints layoutokay = new AbsoluteLayoutConstraints();
	    layoutokay.x = 130;
	    layoutokay.y = 430;
	    layoutokay.width = 160;
	    layoutokay.height = 25;
	    layout.setConstraints(okay, layoutokay);

	    AbsoluteLayoutConstraints layoutcancel = new AbsoluteLayoutConstraints();
	    layoutcancel.x = 300;
	    layoutcancel.y = 430;
	    layoutcancel.width = 160;
	    layoutcancel.height = 25;
	    layout.setConstraints(cancel, layoutcancel);

	    okay.addActionListener(this);
	    cancel.addActionListener(this);

	    contentpane.add(st_xmlns);
	    contentpane.add(xmlns);
	    contentpane.add(okay);
	    contentpane.add(cancel);
	    contentpane.add(add_xmlns);
	    contentpane.add(remove_xmlns);
	    contentpane.add(xmlns_scroll);

	    xmlns.setText("");
	    okay.setName("ProcessDialog_okay");
	    cancel.setName("ProcessDialog_cancel");
	    xmlns.setName("ProcessDialog_xmlns");
	    xmlns_table.setName("ProcessDialog_xmlns_table");
	    add_xmlns.setName("ProcessDialog_add_xmlns");
	    remove_xmlns.setName("ProcessDialog_remove_xmlns");

    }
    public
    void
    display()
    {
		// Centres the dialog from its current size. On a 1920 by 1080 screen, the 650 by 500
		// dialog lands at 635, 290.
		Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
	    this.setModal(true);
		setLocation((int)sd.getWidth()/2 - this.getWidth()/2, (int)sd.getHeight()/2 - this.getHeight()/2);
	    setVisible(true);
    }

    protected
    void
    processWindowEvent(WindowEvent e)
    {
	    if (e.getID() == WindowEvent.WINDOW_CLOSING)
	        cancel();

	    super.processWindowEvent(e);

    }


    void
    cancel() {
	    dispose();
    }

    public
    void
    actionPerformed(ActionEvent e) {

	    if (e.getSource() == okay) {

			// Each row keeps its columns in order: prefix, URI, then compiled flag. An empty table
			// stores an empty list instead of leaving the old rows.
			if(xmlns_table.getRowCount()>0) {
			    ObjectList tmp = new ObjectList();
			    for (int i = 0; i<xmlns_table.getRowCount(); i++) {
			        tmp.insertRow(new Object[] {xmlns_table.getValueAt(i,0), xmlns_table.getValueAt(i,1), xmlns_table.getValueAt(i,2) });
			    }

				mynode.setXmlns(tmp);
			} else {
	    	    mynode.setXmlns(new ObjectList());
			}

	        cancel();
	    }
	    else if (e.getSource() == cancel) {
	        cancel();
	    }

    }


	/**
	 * The column count comes from titles, while getColumnClass indexes types, so the two arrays
	 * must stay the same length. Column 2 is typed Boolean, which JTable shows as a check box.
	 */
	static class CXmlnsTable
	extends MyTableModel
	{
	    String[] titles;
	    Class[] types;
	    private final XMLNSDialogAWT dialog;

	    public
	    CXmlnsTable(XMLNSDialogAWT dlg, Object[][] v) {
    		super(v);
	    	this.dialog = dlg;
	       	titles = new String[] {"namespace prefix", "namespace URI reference", "compiled?" };
	       	types = new Class[] {String.class,String.class,Boolean.class};
	    }

	    public
	    int
	    getColumnCount() {
	        return titles.length;
	    }

	    public
	    String
	    getColumnName(int column) {
	        return titles[column];
	    }

	    public
	    Class
	    getColumnClass(int c) {
	        return types[c];
	    }

	    /**
	     * This is an exact, case-sensitive match on the URI column, and every cell in that column
	     * must be a String. The prefix check below works the same way on column 0.
	     */
	    public
	    boolean
	    isLocationAlready(String loc) {

	    	for(int i=0; i<getRowCount(); i++) {
	    		if(((String) getValueAt(i,1)).compareTo(loc)==0)
	    			return true;
    		}

	    	return false;

	    }

	    public
	    boolean
	    isReferenceAlready(String reference) {

	    	for(int i=0; i<getRowCount(); i++) {
	    		if(((String) getValueAt(i,0)).compareTo(reference)==0)
	    			return true;
    		}

	    	return false;

	    }

    }


    // Checks a definition of the form xmlns:prefix="uri" and returns the index where the uri starts, or -1
    int
    isValidXmlnsDefinition(String n_xmlns) {
	    if (!n_xmlns.startsWith("xmlns:"))
	        return - 1;

	    // Scanning starts just after the six characters of xmlns:. For xmlns:ns="urn:a", the first
	    // quote is at 9 with '=' at 8, and the closing quote is at 15, the last of 16 characters,
	    // so 10 is returned.
	    int x = 6;

	    while((x<n_xmlns.length()) && (n_xmlns.charAt(x) != '\"'))
	        x++;
	    // The text is rejected if there is no opening quote, or if the quote directly follows
	    // xmlns:.
	    if( (x == n_xmlns.length())||(x==6))
	        return - 1;
	    if(n_xmlns.charAt(x - 1) != '=')
	        return - 1;

	    int y = x+1;

	    while( (y < n_xmlns.length()) && (n_xmlns.charAt(y) != '\"'))
	        y++;

	    // The closing quote must exist and be the final character; anything after it rejects the
	    // text. Two adjacent quotes still pass, giving an empty URI.
	    if ( (y == n_xmlns.length())  || ((y+1)<n_xmlns.length()) )
	        return - 1;

	    String xml_def= n_xmlns.substring(x + 1, y);

    	return x+1;

    }


    void
    add_xmlns_definition(ActionEvent e) {

	    int validXmlnsDefinition;
	    // A valid result is at least 8, so the test against 0 only separates success from -1.
	    // Invalid text is ignored silently.
	    if((validXmlnsDefinition = isValidXmlnsDefinition(xmlns.getText()))>0) {
	    		// The URI runs from the returned index up to the final character, which the
	    		// validator required to be the closing quote.
	    		String uri = xmlns.getText().substring(validXmlnsDefinition, xmlns.getText().length()-1);

	    		if(mimodel.isLocationAlready(uri)) {
	    			JOptionPane.showMessageDialog(null, " File//URL already defined in this BPEL4WS process.", "", JOptionPane.INFORMATION_MESSAGE);
	    		    return;
	    		}

	    		int aliasBegin;
		 		// Walks back from the character before '=' to the nearest ':'. For
		 		// xmlns:ns="urn:a" it starts at 8 and stops at 5, so the prefix is "ns". With
		 		// several colons, only the part after the last one is kept.
		 		for(aliasBegin=validXmlnsDefinition-2; (aliasBegin>0)&&(xmlns.getText().charAt(aliasBegin)!=':'); aliasBegin--);

	    		String refe;
		 		if(aliasBegin>0) {
		 			refe = xmlns.getText().substring(aliasBegin+1, validXmlnsDefinition-2);
		 			if(mimodel.isReferenceAlready(refe)) {
		 			    	JOptionPane.showMessageDialog(null, " Namespace alias being used in this BPEL4WS process. Change it, please.", "", JOptionPane.INFORMATION_MESSAGE);
		    			    return;

		 			}
		 		} else {
		 			refe = "";
		 		}
	    		mimodel.addRow(new Object[] { refe, uri, new Boolean(false) });

	    }
	    return;
	}

	    void
	    remove_xmlns_definition(ActionEvent e) {
	        // Nothing happens when no row is selected, since getSelectedRow then returns -1.
	        if (xmlns_table.getSelectedRow() >= 0)
	            mimodel.removeRow(xmlns_table.getSelectedRow());
	    }

	    void
	    launchUDDI_actionPerformed(ActionEvent e) {
	    	new FrameRegBrowser(parent);
	    }

	    void
		set_wsld_selected_definition(ActionEvent e) {

	        int a;
		    // With a row selected, its prefix and URI become the root's WSDL namespace reference
		    // and document. The title is rebuilt in the same form as at construction.
		    if ((a=xmlns_table.getSelectedRow())>=0) {

		    	Boolean isCompiled = (Boolean)xmlns_table.getValueAt(a, 2);
		    	String location = (String)xmlns_table.getValueAt(a, 1);
				String prefix = (String)xmlns_table.getValueAt(a, 0);

				the_root.setWsdlDocument(location);
				the_root.setWsdlNsReference(prefix);
				setTitle( "Process - "+prefix+":"+location);

    			// The URI's index in the WSDL definitions is passed to the WSDL data. Then
    			// isNewWsdlElement is called on each of its own partner link types.
    			int index_w = wsdl_definitions.findXmlnsURI(location);
    			wsdl_data.setDefinedWdlElements(index_w);

    	    	CPartnerLinkType[] ma = wsdl_data.getMyOwnServices();
    	    	for(int i=0; i<ma.length; i++)
    	    		ma[i].isNewWsdlElement();
		    }
		}

    void
	create_wsld_selected_definition(ActionEvent e) {
		// The chooser opens in the shared Settings directory. After approval that directory is
		// saved back, so the next chooser starts there.
		JFileChooser fc = new JFileChooser(Settings.currentDirectory);
		int returnVal = fc.showOpenDialog(parent);

		if( !(returnVal != JFileChooser.APPROVE_OPTION) ) {
			the_root.setWsdlDocument( fc.getSelectedFile().getAbsolutePath() );
			Settings.currentDirectory = fc.getCurrentDirectory();
			the_root.setWsdlNsReference("default");

			setTitle( "Process - default:"+the_root.getWsdlDocument());

			// The chosen file is added under prefix default with the compiled flag set, unlike
			// rows typed in by hand.
			mimodel.addRow(new Object[] {"default", fc.getSelectedFile().getAbsolutePath(), new Boolean(true)} );
		}
    }



}
