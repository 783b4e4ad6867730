/*
 * Writes a WSDL document to a text file by walking a model of WSDL objects as a visitor: each
 * prefix method writes an element's opening markup and each suffix method its closing markup. A
 * constructor opens the writer, either at a given path or at one chosen in a save dialog, and
 * registers the namespace declarations. generateCode then emits one definitions element holding
 * the partner link types, port types and messages, and closes the file. Indentation comes from a
 * depth counter shared by all visit methods. It is raised in every prefix call and lowered in
 * every suffix call, so the two calls for one node must come in pairs.
 */
package org.objectweb.zenflow.wsdlVisitor;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.wsdl.CFaultWsdl;
import org.objectweb.zenflow.wsdl.COperation;
import org.objectweb.zenflow.wsdl.CPart;
import org.objectweb.zenflow.wsdl.CPortType;
import org.objectweb.zenflow.wsdl.CRole;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CWSDLObject;
import org.objectweb.zenflow.wsdl.CXMLNSDefinitions;

/*
  Generate the wsdl code of the visited model into a file
*/
public class CGenerateWsdlCode extends CWsdlVisitor {

	/**
	 * Stays null when the constructor could not open a file; generateCode checks ReadyForOutput
	 * before any write.
	 */
	protected FileWriter objOut;
	private boolean ReadyForOutput;
	/**
	 * Number of spaces per nesting level; at depth 2 with the default of 4, each line gets 8
	 * leading spaces.
	 */
	int identation_value = 4; //default identation value 
	/**
	 * Current nesting depth. A prefix method raises it after computing its indent and a suffix
	 * method lowers it before computing its own, so an opening tag and its closing tag get the
	 * same indent.
	 */
	int tree_level = 0;
	/**
	 * Filled by initStandardDefinitions and written as xmlns attributes of the definitions
	 * element; visitSuffixPartnerLinkType also searches it for the partner link prefix.
	 */
	CXMLNSDefinitions the_definitions = new CXMLNSDefinitions();
	/**
	 * Output path; it is also written as targetNamespace and is the URI bound to the thisNs
	 * prefix.
	 */
	String thisLocation;
	/**
	 * Prefix used to qualify the port type references written inside roles.
	 */
	String thisNs  = new String("");

	private final String NS_PARTNER_LINK_DOCUMENT = "plnk";
	private final String PARTNER_LINK_DOCUMENT    = "http://schemas.xmlsoap.org/ws/2003/05/partner-link/";
	private final String NS_XML_SCHEMA_DOCUMENT   = "xsd";
	private final String XML_SCHEMA_DOCUMENT      = "http://www.w3.org/2001/XMLSchema";

	public boolean isReadyForOutput() { return ReadyForOutput; }
	public String getLocation() { return thisLocation; }
	public String getNameSpaceReference() { return thisNs; }


	/**
	 * Constructor that receives the file name.
	 * Kind of the most basic constructor
	 */
	public CGenerateWsdlCode(Frame mom, String nameSpace, String locationURI)
	{
		// FileWriter creates or truncates the file at locationURI; any exception leaves
		// ReadyForOutput false and objOut null, and construction still completes.
		super();						   
		try {
			thisLocation = locationURI;
			objOut = new FileWriter(locationURI);
			ReadyForOutput = true;

		} catch (java.lang.Exception e) {
			ReadyForOutput = false;
		}

		// Must be assigned before initStandardDefinitions runs, because that method declares
		// thisNs bound to thisLocation.
		thisNs = nameSpace;
		if (ReadyForOutput == false) {
		}
		//insert the definitions
		initStandardDefinitions();
	}

	/**
	 * Constructor that asks for the output file with a file dialog.
	 */
	public CGenerateWsdlCode(Frame mom, String nameSpace)
	{
		super();						   
		try {
			// FileDialog is modal by default, so setVisible(true) blocks until the user picks a
			// file or cancels.
			FileDialog flDiag = new FileDialog(mom,"Select the file for the WSDL OUTPUT.",FileDialog.SAVE);
			flDiag.setName("CGenerateWsdlCode_CGenerateWsdlCode1_fileDialog");
			flDiag.setVisible(true);
			thisLocation = flDiag.getDirectory()+ flDiag.getFile();
			//the dialog was cancelled when no file is returned
			if (flDiag.getFile() != null) {
				objOut = new FileWriter(flDiag.getDirectory()+ flDiag.getFile());
				ReadyForOutput = true;
			} else {
				ReadyForOutput = false;
			}
		} catch (java.lang.Exception e) {
			ReadyForOutput = false;
		}

		thisNs = nameSpace;
		if (ReadyForOutput == false) {
		}
		//insert the definitions
		initStandardDefinitions();
	}



	/**
	 * Constructor that receives the identation tab value
	 */
	public CGenerateWsdlCode(Frame mom, int identationValue, String nameSpace)
	{
		super();						   
		try {
			FileDialog flDiag = new FileDialog(mom,"Select the file for the WSDL OUTPUT.",FileDialog.SAVE);
			flDiag.setName("CGenerateWsdlCode_CGenerateWsdlCode2_fileDialog");
			flDiag.setVisible(true);
			thisLocation =flDiag.getDirectory()+ flDiag.getFile();
			//the dialog was cancelled when no file is returned
			if (flDiag.getFile() != null) {
				objOut = new FileWriter(flDiag.getDirectory()+ flDiag.getFile());
				ReadyForOutput = true;
			} else {
				ReadyForOutput = false;
			}

		} catch (java.lang.Exception e) {
			ReadyForOutput = false;
		}

		// A zero or negative value gives no indentation at all, since the padding loops then never
		// run.
		identation_value = identationValue;
		thisNs = nameSpace;
		if (ReadyForOutput == false) {
		}
		//insert the definitions
		initStandardDefinitions();
	}

	/**
	 * Registers six namespace entries, each as one "xmlns:prefix=URI" string; the XML Schema URI
	 * is bound twice, under xsd and sns. It reads thisNs and thisLocation, which is why every
	 * constructor calls it last.
	 */
	public void initStandardDefinitions() {
		String tmpUri;

		//insert xml schema definitions
		tmpUri = this.XML_SCHEMA_DOCUMENT;
		the_definitions.insertDefinition("xmlns:"+this.NS_XML_SCHEMA_DOCUMENT+"="
					 + tmpUri);
		//second prefix for the same URI
		the_definitions.insertDefinition("xmlns:sns"+"="
					 + tmpUri);

		//insert partner link
		tmpUri = this.PARTNER_LINK_DOCUMENT;
		the_definitions.insertDefinition("xmlns:"+this.NS_PARTNER_LINK_DOCUMENT+"="
					 + tmpUri);

		the_definitions.insertDefinition("xmlns:wsd=http://schemas.xmlsoap.org/wsdl/");
		the_definitions.insertDefinition("xmlns:soap=http://schemas.xmlsoap.org/wsdl/soap/");
		the_definitions.insertDefinition("xmlns:"+this.thisNs+"="
					 + this.thisLocation);

	}

	/**
	 * Prefix definition
	 */
	public int visitPrefixDefinition(CWSDLObject visitedObject)
	{
	 	// Writes the opening definitions tag, with the WSDL namespace as the default and one xmlns
	 	// attribute per registered definition. Returns 1, or -1 if the write throws; the depth is
	 	// raised either way, so the pairing with the suffix call stays intact.
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i = 0; i < (this.tree_level*this.identation_value) ; i++ )
			tabOutput = tabOutput + space;
		this.tree_level++;

		try {
             //write the output
			 // The elements are written without a prefix, so the WSDL namespace is the default one.
			 String outputLine  = tabOutput+ "<definitions targetNamespace=\""+this.thisLocation+"\""
			                      + " xmlns=\"http://schemas.xmlsoap.org/wsdl/\"";
			 String insertion   = "";

			 // Each declaration goes on its own line, with the current indent plus 8 spaces, as
			 // xmlns:prefix="URI"; at depth 0 that is exactly 8 spaces.
			 for (int i = 0; i<the_definitions.getNumberDefinitions(); i++ ) {
					insertion = "\n"+tabOutput+"        xmlns:";
					insertion = insertion + the_definitions.getXmlnsPrefixAt(i);
					insertion = insertion + "=" ;
					insertion = insertion + "\"";
					insertion = insertion + the_definitions.getXmlnsUriAt(i);
					insertion = insertion + "\"";
					outputLine = outputLine + insertion;
			 }
			 outputLine = outputLine  + ">";

			 outputLine = outputLine+"\n";
			 objOut.write (outputLine);
             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	}

	/**
	 * Prefix definition
	 */	
	public int visitPrefixPartnerLinkType(CWSDLObject visitedObject)
	{
		// Opens a plnk:partnerLinkType element named after the visited object;
		// visitSuffixPartnerLinkType closes it.
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
             //write the output
			 String outputLine = tabOutput + "<"+this.NS_PARTNER_LINK_DOCUMENT+":partnerLinkType name=\""+visitedObject.getName()+"\">";
			 outputLine = outputLine+"\n";
			 objOut.write (outputLine);
             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	}

	/**
	 * Prefix definition
	 */	
	public int visitPrefixRole(CWSDLObject visitedObject)
	{
		// Writes the opening role tag and then, five spaces deeper, a self-closing portType
		// reference for each son, qualified with thisNs: a son named X gives name="tns:X" when
		// thisNs is tns. If the sons array is not a CPortType array, the cast throws after the
		// opening tag is written and -1 is returned.
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
             //write the output
			 String outputLine = tabOutput + "<"+this.NS_PARTNER_LINK_DOCUMENT+":role name=\""+visitedObject.getName()+"\">";
			 outputLine = outputLine+"\n";
			 objOut.write (outputLine);

			 CRole role = (CRole) visitedObject;
			 CPortType [] portTypes = (CPortType []) visitedObject.getSons();

			 for (int i = 0; i<portTypes.length; i++) {
			 	 outputLine = tabOutput + "     ";
			 	 outputLine = outputLine + "<"+this.NS_PARTNER_LINK_DOCUMENT+":";
                 outputLine = outputLine + "portType name=\""+this.thisNs+":"+portTypes[i].getName()+"\"/>";
				 outputLine = outputLine+"\n";
				 objOut.write (outputLine);
			 }

        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	}

	 public int visitPrefixPorttype(CWSDLObject visitedObject)
	 {
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
             //write the output
			 String outputLine = tabOutput + "<portType name=\""+visitedObject.getName()+"\">";
			 outputLine = outputLine+"\n";

			 objOut.write (outputLine);
             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	 }


	 /**
	  * Writes the operation opening tag, then self-closing input and output elements for whichever
	  * messages are non-null. Each is indented four more spaces and given as reference string,
	  * colon, message name. A node that is not a COperation makes the cast throw before anything
	  * is written, returning -1.
	  */
	 public int visitPrefixOperation(CWSDLObject visitedObject)
	 {
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
			 COperation op = (COperation) visitedObject;

             //write the output
			 String outputLine = tabOutput + "<operation name=\""+visitedObject.getName()+"\">";
			 outputLine = outputLine+"\n";
			 objOut.write (outputLine);

			 if (op.getInputMessage() != null) {
				 outputLine = tabOutput + "    ";
				 outputLine = outputLine + "<input message=\""+op.getInputMessage().getReferenceString()+":"+op.getInputMessage().getName()+"\"/>";
				 outputLine = outputLine+"\n";
				 objOut.write (outputLine);
			 }

			 if (op.getOutputMessage() != null) {
				 outputLine = tabOutput + "    ";
				 outputLine = outputLine + "<output message=\""+op.getOutputMessage().getReferenceString()+":"+op.getOutputMessage().getName()+"\"/>";
				 outputLine = outputLine+"\n";
				 objOut.write (outputLine);
			 }

        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	 }

	 /**
	  * Opens a message element; visitSuffixMessage writes its closing tag.
	  */
	 public int visitPrefixMessage(CWSDLObject visitedObject)
	 {
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
             //write the output
			 String outputLine = tabOutput + "<message name=\""+visitedObject.getName()+"\">";
			 outputLine = outputLine+"\n";
			 objOut.write (outputLine);
	             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	 }


	 /**
	  * Writes the whole fault element, self-closed, with its message attribute on a second line,
	  * so visitSuffixFaultMessage only lowers the depth. If getMessage returns null, the exception
	  * is caught before any write and -1 is returned.
	  */
	 public int visitPrefixFaultMessage(CWSDLObject visitedObject)
	 {
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
			 CFaultWsdl fault = (CFaultWsdl) visitedObject;

             //write the output
			 String outputLine = tabOutput + "<fault name=\""+visitedObject.getName()+"\"";
			 outputLine = outputLine+"\n";
			 outputLine = outputLine +tabOutput;
			 outputLine = outputLine +"        message=\""+fault.getMessage().getReferenceString()+":"+fault.getMessage().getName()+"\"/>";
			 outputLine = outputLine+"\n";

			 objOut.write (outputLine);
	             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	 }

	 /**
	  * Writes a part opening tag with name and type; unlike a fault it is not self-closed, and
	  * visitSuffixPart writes the matching closing tag.
	  */
	 public int visitPrefixPart(CWSDLObject visitedObject)
	 {
	 	int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		this.tree_level++;

		try {
			 CPart part = (CPart) visitedObject;

             //write the output
			 String outputLine = tabOutput + "<part name=\""+part.getName()+"\""+" type=\""+part.getType()+"\">";
			 outputLine = outputLine+"\n";

			 objOut.write (outputLine);
	             
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue;
	 }


	 
	/**
     * Suffix definition
     */
	public int visitSuffixDefinition(CWSDLObject visitedObject)
	{
		// Lowers the depth first so the closing tag lines up with the opening one: depth goes from
		// 1 to 0 and the tag has no indent. It ends with a blank line.
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 String outputLine = tabOutput+"</definitions>"+"\n\n";
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}

	/**
     * Suffix definition
     */
	public int visitSuffixPartnerLinkType(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 // Takes the prefix from the registered definitions, found by the partner link URI,
			 // instead of the NS_PARTNER_LINK_DOCUMENT constant used by the prefix method; an
			 // exception from the lookup gives -1.
			 String outputLine = tabOutput+"</" 
			 					 + the_definitions.getXmlnsPrefixAt(the_definitions.findXmlnsURI(PARTNER_LINK_DOCUMENT))
							     + ":partnerLinkType>"+ "\n" ;
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}


	public int visitSuffixRole(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 // The closing tags of role, port type, operation, message and part are each preceded
			 // by a blank line.
			 String outputLine = "\n"+tabOutput+"</" ;
			 outputLine = outputLine+this.NS_PARTNER_LINK_DOCUMENT+":role>"+"\n";
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}


	public int visitSuffixPorttype(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 String outputLine = "\n"+tabOutput+"</portType>\n";
			 
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}


	public int visitSuffixOperation(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 String outputLine = "\n"+tabOutput+"</operation>\n";
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}

	public int visitSuffixMessage(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 String outputLine = "\n"+tabOutput+"</message>\n";
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}

	public int visitSuffixFaultMessage(CWSDLObject visitedObject)
	{
		// Writes nothing, because visitPrefixFaultMessage already closed the fault element; the
		// decrement keeps the depth balanced.
		int retValue = 1;
		this.tree_level--;
		return retValue; 
	}

	public int visitSuffixPart(CWSDLObject visitedObject)
	{
		int retValue = 1;
		String tabOutput = new String("");
		String space     = new String(" ");
		this.tree_level--;
		for (int i=0;i<(this.tree_level*this.identation_value);i++ )
			tabOutput = tabOutput+space;
		try {
			 String outputLine = "\n"+tabOutput+"</part>\n";
			 objOut.write (outputLine);
				
        } catch (java.lang.Exception ex) {
            retValue = -1;
        }
		return retValue; 
	}

	 
	/**
	 * Writes the partner link types, port types and messages defined in the editor (the new WSDL
	 * elements of data) as one definitions element, then closes the file. Returns 1, or -1 when
	 * the file is not open or a write fails.
	 */
	public int generateCode(CWSDLData data) {
		// Not ready means no file is open, so nothing is written and no close is attempted.
		if (!ReadyForOutput)
			return -1;
		// retValue starts as the prefix result and can afterwards only be lowered to -1.
		int retValue = visitPrefixDefinition(data.getCDefinitions());
		// Top-level nodes are visited group by group in this order, so in the file all partner
		// link types come first, then port types, then messages.
		CWSDLObject[][] elements = { data.getMyOwnServices(), data.getMyOwnPorttypes(), data.getMyOwnMessages() };
		for (int i = 0; i < elements.length; i++)
			for (int j = 0; j < elements[i].length; j++)
				elements[i][j].visitNode(this);
		if (visitSuffixDefinition(data.getCDefinitions()) < 0)
			retValue = -1;
		// Runs even when earlier writes failed. After it, the writer cannot be reused, so a second
		// generateCode call on the same instance gets an IOException on its first write and
		// returns -1.
		if (!CloseFile())
			retValue = -1;
		return retValue;
	}

	/**
     * Function CloseFile.
     */
    public boolean CloseFile() {
        // Returns false when close throws, including when objOut is null because no file was
        // opened.
        boolean retValue = true; 
        try {
            objOut.close();
        } catch (java.lang.Exception ex) {
            retValue = false;
        }
		return retValue;
    }

//Ancillary functions

   public class CDialogEditBox extends JDialog implements ActionListener {
     private JPanel contentpane;
     private JLabel st_value;
     private JTextField the_value = new JTextField("");

     /**
      * False until the accept button is pressed; cancel resets it to false.
      */
     private boolean isAcceptedValue=false;
     
	 public boolean isAccepted() {
        return isAcceptedValue;
     }
     
	 public String getTheString() {
        return the_value.getText();
     }


     private JButton okay = new JButton("Accept values");
     private JButton cancel = new JButton("Cancel");


     /**
      * Creating this inner, non-static class needs an enclosing CGenerateWsdlCode instance. The
      * JDialog(Frame, String) constructor makes a modeless dialog, so isAccepted and getTheString
      * are meaningful once a button has disposed it. Failures in jbInit are printed and otherwise
      * ignored.
      */
     CDialogEditBox(Frame parent, String title, String lbl_caption) {
        super(parent, title);
		this.setName("CDialogEditBox");  

		st_value = new JLabel (lbl_caption);
		
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
     }

     private void jbInit() throws Exception {
        //Create the edit box
        the_value.setName("CDialogEditBox_the_value");
        okay.setName("CDialogEditBox_ok");
        cancel.setName("CDialogEditBox_cancel");

        // The 350x110 dialog uses fixed positions. The label spans x 10 to 110 and the field
        // starts right after it, 200 wide. The two 140-wide buttons sit side by side at y 45, 30
        // to 170 and 180 to 320, with a 10-pixel gap.
        contentpane = (JPanel) this.getContentPane();
        AbsoluteLayout layout = new AbsoluteLayout();
		contentpane.setLayout(layout);
        this.setSize(new Dimension(350, 110));    
        this.setResizable(false);

        AbsoluteLayoutConstraints labelConstraints = new AbsoluteLayoutConstraints();
        labelConstraints.x = 10;
        labelConstraints.y = 10;
        labelConstraints.width = 100;
        labelConstraints.height = 24;
        layout.setConstraints(st_value, labelConstraints);

        AbsoluteLayoutConstraints valueConstraints = new AbsoluteLayoutConstraints();
        valueConstraints.x = 110;
        valueConstraints.y = 10;
        valueConstraints.width = 200;
        valueConstraints.height = 25;
        layout.setConstraints(the_value, valueConstraints);

        AbsoluteLayoutConstraints okayConstraints = new AbsoluteLayoutConstraints();
        okayConstraints.x = 30;
        okayConstraints.y = 45;
        okayConstraints.width = 140;
        okayConstraints.height = 22;
        layout.setConstraints(okay, okayConstraints);

        AbsoluteLayoutConstraints cancelConstraints = new AbsoluteLayoutConstraints();
        cancelConstraints.x = 180;
        cancelConstraints.y = 45;
        cancelConstraints.width = 140;
        cancelConstraints.height = 22;
        layout.setConstraints(cancel, cancelConstraints);

        okay.addActionListener(this);
        cancel.addActionListener(this);

        contentpane.add (st_value);
        contentpane.add (the_value);
        contentpane.add (okay);
        contentpane.add (cancel);

     }

     /**
      * Both buttons dispose the dialog, and only the accept button sets the flag true; events from
      * any other source are ignored.
      */
     public void actionPerformed(ActionEvent e) {
        //Set the value
        if (e.getSource() == okay) {
			isAcceptedValue=true;  
            dispose();
        } else if (e.getSource() == cancel) {
			isAcceptedValue=false;  
			dispose();
        }
     }

   } //End of CDialogEditBox

} //End of CGenerateWsdlCode
