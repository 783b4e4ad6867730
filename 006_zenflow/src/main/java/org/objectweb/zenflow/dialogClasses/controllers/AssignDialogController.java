/*
 * Backs a dialog that edits the copy statements of a CAssign, where each statement is a six-cell
 * row: from kind code, from name, from detail, to kind code, to name and to detail. The
 * constructor copies the assign's rows into a working array and gathers the visible variables and
 * the process's partner links. The dialog hands over its widgets through the setters and then
 * calls init to fill them. After that, add turns widget state into a row, edit loads a row back
 * into the widgets, and remove drops a row. Only ok writes the working array back to the assign,
 * and getMessage reports the text left by the last add or edit.
 */
package org.objectweb.zenflow.dialogClasses.controllers;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.myGraphicsClasses.components.MyComboBox;
import org.objectweb.zenflow.myGraphicsClasses.components.MyTextBox;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextArea;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.CPart;
import org.objectweb.zenflow.wsdl.CWSDLObject;

/**
 * The widget setters must all be called before init, resetFields, add or edit, because those
 * methods call the widgets directly.
 */
public class AssignDialogController {
	// CONSTANTS
	public final String from1				= "<from variable=\"ncname\" part=\"ncname\"?/>";
	public final String from1exec			= "<from variable=\"ncname\" part=\"ncname\"? query=\"queryString\"?/>";
	public final String from2				= "<from partnerLink=\"ncname\" endpointReference=\"role\"/>";
	public final String from3				= "<from variable=\"ncname\" property=\"qname\"/>";
	public final String from4				= "<from expression=\"general-expr\"/>";
	public final String from5				= "<from>...literal value...</from>";
	/**
	 * This item is offered only when the process is abstract, and add maps it to code 6.
	 */
	public final String from6abstract		= "<from opaque=\"yes\"/>";
	public final String to1					= "<to variable=\"ncname\" part=\"ncname\"?/>";
	public final String to1exec				= "<to variable=\"ncname\" part=\"ncname\"? query=\"queryString\"?/>";
	public final String to2 				= "<to partnerLink=\"ncname\"/>";
	public final String to3 				= "<to variable=\"ncname\" property=\"qname\"/>";
	// VARIABLES	
	private boolean abstractProcess					= false;
	private CAssign assign							= null;
	private ObjectList theVariables;
	private ObjectList thePartnerLinks;
	private CMainObject root						= null;
	/**
	 * Each row holds six cells: [0] from code (1 variable with part/query, 2 variable with
	 * property, 3 partner link, 4 expression, 5 literal, 6 opaque), [1] from name, [2] from
	 * detail, [3] to code (1, 2 or 3 with the same meanings), [4] to name, [5] to detail.
	 */
	private Object[][] workingCopyStatements;
	private MyComboBox variableFrom1CB				= null;
	private	MyComboBox partFrom1CB					= null;
	private MyTextBox queryFrom1TFexec				= null;
	private	MyComboBox partnerLinkFrom2CB			= null;	
	private	MyComboBox endpointReferenceFrom2CB		= null;
	private	MyComboBox variableFrom3CB				= null;
	private	MyTextBox propertyFrom3TF				= null;
	private	MyTextBox expressionFrom4TF				= null;
	private MyTextArea literalValueFrom5TA			= null;
	private	MyComboBox variableTo1CB				= null;
	private	MyComboBox partTo1CB					= null;	
	private	MyTextBox queryTo1TFexec				= null;
	private	MyComboBox partnerLinkTo2CB				= null;	
	private	MyComboBox variableTo3CB				= null;	
	private	MyTextBox propertyTo3TF					= null;	
	private	MyComboBox fromTypeCB					= null;
	private	MyComboBox toTypeCB						= null;
	/**
	 * Holds the error text from the last add or edit; both methods clear it first, so it describes
	 * only the most recent call.
	 */
	private String message							= "";
	
	public AssignDialogController(CAssign assign, CMainObject root) {
		this.assign		= assign;
		this.root		= root;
		// This flag chooses which from/to constructs init offers and whether add and edit touch
		// the query fields.
		abstractProcess = ((Boolean)(root.getBPELData().getAbstractProcess())).booleanValue();
		Object [][] myList	= assign.getCopyList();
		// Each row is rebuilt cell by cell, so add, edit and remove change only this working copy
		// and the assign sees nothing until ok runs; every source row must have at least six
		// cells.
		workingCopyStatements				= new Object[myList.length][6];
		for (int i = 0; i < myList.length; i++) 
			for (int j = 0; j < 6; j++) workingCopyStatements[i][j] = myList[i][j];
		theVariables 	= new ObjectList();
		// Get visible variables
		root.getVisibleVariables(root, assign, theVariables, true);
		thePartnerLinks	= root.getBPELData().getPartnerLinkList();
	}
	
	public void init() {
		// Variables
		if (theVariables.getNumberObjects() <= 0) {
			variableFrom1CB.setEnabled(false);
			partFrom1CB.setEnabled(false);
			queryFrom1TFexec.setEnabled(false);
			variableFrom3CB.setEnabled(false);
			propertyFrom3TF.setEnabled(false);
			variableTo1CB.setEnabled(false);
			partTo1CB.setEnabled(false);
			queryTo1TFexec.setEnabled(false);
			variableTo3CB.setEnabled(false);
			propertyTo3TF.setEnabled(false);
		} else for (int i = 0; i < theVariables.getNumberObjects(); i++) {
			String n = (String)theVariables.getValueAt(i, 0);
			variableFrom1CB.add(new String(n));
			variableFrom3CB.add(new String(n));
			variableTo1CB.add(new String(n));
			variableTo3CB.add(new String(n));
		}
		// PartnerLinks
		if (thePartnerLinks.getNumberObjects() <= 0) {
			partnerLinkFrom2CB.setEnabled(false);
			endpointReferenceFrom2CB.setEnabled(false);
			partnerLinkTo2CB.setEnabled(false);
		} else for (int i = 0; i < thePartnerLinks.getNumberObjects(); i++) {
			String n = (String)thePartnerLinks.getValueAt(i, 0);
			partnerLinkFrom2CB.add(new String(n));
			partnerLinkTo2CB.add(new String(n));
		}
		// The two roles are added even when there are no partner links; resetFields relies on
		// index 0 being the first of them.
		endpointReferenceFrom2CB.add("myRole");
		endpointReferenceFrom2CB.add("partnerRole");
		// From constructs
		String [] items;
		// Abstract processes get the variable form without query plus the opaque form; executable
		// processes get the query form and no opaque form.
		if (abstractProcess) items = new String[] {from1, from2, from3, from4, from5, from6abstract};
		else items = new String[] {from1exec, from2, from3, from4, from5};
		fromTypeCB.add(items);
		// Keeping the combo non-editable means its selection is always one of the constant strings
		// that add's equals chain expects.
		fromTypeCB.setEditable(false);
		// To constructs
		if (abstractProcess) items = new String[] {to1, to2, to3};
		else items = new String[] {to1exec, to2, to3};
		toTypeCB.add(items);
		toTypeCB.setEditable(false);
	}
	
	/**
	 * Refreshes the part combo for the selected variable: it looks up the variable's message and
	 * lists an empty entry followed by that message's part names. For example, a message with
	 * parts a and b gives "", a, b, and the empty first entry lets the user choose no part. If the
	 * variable has no message name, the combo is cleared and disabled. If the message is not
	 * found, only "" remains. Listing stops at the first null son.
	 */
	public void updatePart(MyComboBox variable, MyComboBox part) {
		String n = (String)variable.getSelectedItem();
		int i = theVariables.findByName(n, 0);
		String t = (String)theVariables.getValueAt(i, 1);
		if (t == null || t.equals("")) {
			part.removeAll();
			part.setEnabled(false);
		} else {
			part.setEnabled(true);
			part.removeAll();
			part.add("");
			CMessage m = root.getWSDLData().findMessageByName(t);
			if (m == null) return;
			CWSDLObject [] sons = m.getSons();
			int ind = 0;
			while (ind < sons.length) {
				if (sons[ind] == null) break;
				CPart thePart = (CPart)sons[ind];
				part.add(thePart.getName());
				ind++;
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public boolean add(int indexOfCopyStatement) {
		message = "";
		// The detail and name cells start as empty strings so the concatenations below, and the
		// formatters later, never see null there.
		Object [] myCopy = new Object[6];
		myCopy[1] = "";
		myCopy[2] = "";
		myCopy[4] = "";
		myCopy[5] = "";
		String from = (String)fromTypeCB.getSelectedItem();
		String to = (String)toTypeCB.getSelectedItem();
		boolean okFrom = true;
		boolean okTo = true;
			// Both variable forms store code 1, with the optional attributes joined as text; part
			// p1 and query q give ` part="p1" query="q"`, which edit later splits on quotes.
			if (from.equals(from1) || from.equals(from1exec)) {
				if (variableFrom1CB.getEnabled() == true) {
					myCopy[0] = new Integer(1);
					myCopy[1] = new String((String)variableFrom1CB.getSelectedItem());
					// String values not null and not empty
					String part = (String)partFrom1CB.getSelectedItem();
					if (part != null && !part.equals("")) myCopy[2] = ((String)myCopy[2]) + " part=\"" + part + "\"";
					if (abstractProcess == false) {
						String query = queryFrom1TFexec.getText();
						if (query != null && !query.equals("")) myCopy[2] = ((String)myCopy[2]) + " query=\"" + query + "\"";
					}
				} else okFrom = false;
			} else if (from.equals(from2)) {
				if (partnerLinkFrom2CB.getEnabled() == true) {
					myCopy[0] = new Integer(3);
					myCopy[1] = (String)partnerLinkFrom2CB.getSelectedItem();
					myCopy[2] = (String)endpointReferenceFrom2CB.getSelectedItem();
				} else okFrom = false;
			} else if (from.equals(from3)) {
				if (variableFrom3CB.getEnabled() == true) {
					myCopy[0] = new Integer(2);
					myCopy[1] = new String((String)variableFrom3CB.getSelectedItem());
					String property = propertyFrom3TF.getText();
					if (property != null && !property.equals("")) myCopy[2] = " property=\"" + property + "\"";
					else okFrom = false;
				} else okFrom = false;
			} else if (from.equals(from4)) {
				String expr = expressionFrom4TF.getText();
				if (expr != null && !expr.equals("")) {
					myCopy[0] = new Integer(4);
					myCopy[2] = expr;
				} else okFrom = false;
			}  else if (from.equals(from5)) {
				String lv = literalValueFrom5TA.getText();
				if (lv  != null && !lv.equals("")) {
					myCopy[0] = new Integer(5);
					myCopy[2] = lv;
				} else okFrom = false;
			} else if (from.equals(from6abstract)) {
				myCopy[0] = new Integer(6);
				myCopy[2] = "Yes";
			}
			// The to side follows the from side but writes cells 3 to 5; there is no expression,
			// literal or opaque target.
			if (to.equals(to1) || to.equals(to1exec)) {
				if (variableTo1CB.getEnabled() == true) {
					myCopy[3] = new Integer(1);					
					myCopy[4] = (String)variableTo1CB.getSelectedItem();
					String part = (String)partTo1CB.getSelectedItem();
					if (part != null && !part.equals("")) myCopy[5] = ((String)myCopy[5]) + " part=\"" + part + "\"";
					if (abstractProcess == false) {
						String query = queryTo1TFexec.getText();
						if (query != null && !query.equals("")) myCopy[5] = ((String)myCopy[5]) + " query=\"" + query + "\"";
					}
				} else okTo = false;
			} else if (to.equals(to2)) {
				if (partnerLinkTo2CB.getEnabled() == true) {
					myCopy[3] = new Integer(3);
					myCopy[4] = (String)partnerLinkTo2CB.getSelectedItem();
				} else okTo = false;
			} else if (to.equals(to3)) {
				if (variableTo3CB.getEnabled() == true) {
					myCopy[3] = new Integer(2);
					myCopy[4] = new String((String)variableTo3CB.getSelectedItem());
					String property = propertyTo3TF.getText();
					// The to-side property is stored without a leading space; edit still parses it
					// because it splits on quotes.
					if (property != null && !property.equals("")) myCopy[5] = "property=\"" + property + "\"";
					else okTo = false;
				} else okTo = false;
			}
		// A row is stored only when both sides passed; otherwise the working array stays
		// untouched.
		if (okFrom && okTo) {
			if (indexOfCopyStatement < 0) {
				Object [][] n = new Object[workingCopyStatements.length + 1][6];
				n[0] = myCopy;
				for (int i = 0; i < workingCopyStatements.length; i++) n[i + 1] = workingCopyStatements[i];
				workingCopyStatements = n;
			} else if (indexOfCopyStatement > (workingCopyStatements.length - 1)) {
				Object [][] n = new Object[workingCopyStatements.length + 1][6];
				n[n.length - 1] = myCopy;
				for (int i = 0; i < workingCopyStatements.length; i++) n[i] = workingCopyStatements[i];
				workingCopyStatements = n;
			} else workingCopyStatements[indexOfCopyStatement] = myCopy;
			// The widgets are reset only after a successful store, so a failed add leaves the
			// user's input in place for correction.
			resetFields();
			return false;
		} else {
			// For example, an empty expression with a valid to side gives "Definition is not
			// valid: from part not filled correctly."
			message = "Definition is not valid: ";
			if (!okFrom && !okTo) message += "from and to parts";
			else if (!okFrom) message += "from part";
			else message += "to part";
			message += " not filled correctly.";
			return true;
		}
	}
	
	@SuppressWarnings("unchecked")
	public boolean edit(int indexOfCopyStatement) {
		message = "";
		boolean error = false;
		resetFields();
		// An index at or past the end is rejected before any cell is read.
		if(indexOfCopyStatement >= workingCopyStatements.length) {
		    	message = "Statement index " + indexOfCopyStatement + " >= statement list size of " + workingCopyStatements.length;
			return true;
		}
		// From part
		switch (((Integer)workingCopyStatements[indexOfCopyStatement][0]).intValue()) {
			case 1:
				if (abstractProcess) fromTypeCB.setSelectedItem(from1);
				else fromTypeCB.setSelectedItem(from1exec);
				String value = (String)workingCopyStatements[indexOfCopyStatement][1];
				variableFrom1CB.setSelectedItem(value);
				// A break here leaves only the from switch, so the to part is still loaded and its
				// errors are added to the message too.
				if (!variableFrom1CB.getSelectedItem().equals(value)) {
					message += "\nVariable " + value + " is not defined in the WSDL elements.";
			    		error = true;
					break;
				}
				String part = "";
				String query = "";
				// Process part and query strings (if any)
				String myStr = workingCopyStatements[indexOfCopyStatement][2] == null ? "" : (String)workingCopyStatements[indexOfCopyStatement][2];
				// Splitting ` part="p1" query="q"` on quotes gives [" part=", "p1", " query=",
				// "q"], so even indices name the attribute and odd indices hold its value; a query
				// alone gives [" query=", "q"].
				String myArray[] = myStr.split("\"");
				// Array will have 2 strings for one attribute, 4 if both part and query exist
				if (myArray.length >= 2) {
					if (myArray[0].indexOf("part") >= 0) part = myArray[1];
					else query = myArray[1];
				}
				if (myArray.length >= 4) { // second attribute: part or query
					if (myArray[2].indexOf("part") >= 0) part = myArray[3];
					else query = myArray[3];
				}
				partFrom1CB.setSelectedItem(part);
				// An empty part needs no check, because the part combo's empty entry stands for no
				// part.
				if (part.length() > 0) {
					if (!part.equals(partFrom1CB.getSelectedItem())) {
						message += "\nPart " + part + " is not defined in the WSDL elements.";
				    	error = true;
						break;
					}
				}
				// The query field is filled only for executable processes, matching the only case
				// in which add reads it.
				if (abstractProcess == false) queryFrom1TFexec.setText(query);
				break;
			case 2:
				fromTypeCB.setSelectedItem(from3);
				value = (String)workingCopyStatements[indexOfCopyStatement][1];
				variableFrom3CB.setSelectedItem(value);
				if (!variableFrom3CB.getSelectedItem().equals(value)) {
					message += "\nVariable " + value + " is not defined in the WSDL elements.";
			    	error = true;
					break;
				}
				String property = "";
				myStr = workingCopyStatements[indexOfCopyStatement][2] == null ? "" : (String)workingCopyStatements[indexOfCopyStatement][2];
				myArray = myStr.split("\"");				
				// Only a first attribute whose name contains "property" is taken; anything else
				// leaves the field empty.
				if (myArray.length >= 2 && myArray[0].indexOf("property") >= 0) property = myArray[1];
				propertyFrom3TF.setText(property);
				break;
			case 3:
				fromTypeCB.setSelectedItem(from2);
				value = (String)workingCopyStatements[indexOfCopyStatement][1];
				partnerLinkFrom2CB.setSelectedItem(value);
				if (!partnerLinkFrom2CB.getSelectedItem().equals(value)) {
					message += "\nPartnerLink " + value + " is not defined in the WSDL elements.";
			    	error = true;
					break;
				}
				value = (String)workingCopyStatements[indexOfCopyStatement][2];
				endpointReferenceFrom2CB.setSelectedItem(value);
				// The role must be one of the two roles listed in init.
				if (!endpointReferenceFrom2CB.getSelectedItem().equals(value)) {
					message += "\nEndpointReference " + value + " is not recognized.";
			    	error = true;
					break;
				}
				break;
			case 4:
				fromTypeCB.setSelectedItem(from4);
				value = (String)workingCopyStatements[indexOfCopyStatement][2];
				expressionFrom4TF.setText(value);
				break;
			case 5:
				fromTypeCB.setSelectedItem(from5);
				value = (String)workingCopyStatements[indexOfCopyStatement][2];
				literalValueFrom5TA.setText(value);
				break;
			case 6:
				fromTypeCB.setSelectedItem(from6abstract);
				break;
		}
		// To part
		switch (((Integer)workingCopyStatements[indexOfCopyStatement][3]).intValue()) {
			case 1:
				if (abstractProcess) toTypeCB.setSelectedItem(to1);
				else toTypeCB.setSelectedItem(to1exec);
				String value = (String)workingCopyStatements[indexOfCopyStatement][4];
				variableTo1CB.setSelectedItem(value);
				if (!variableTo1CB.getSelectedItem().equals(value)) {
					message += "\nVariable " + value + " is not defined in the WSDL elements.";
			    	error = true;
					break;
				}
				String part = "";
				String query = "";
				// Process part and query strings (if any)
				String myStr = workingCopyStatements[indexOfCopyStatement][5] == null ? "" : (String)workingCopyStatements[indexOfCopyStatement][5];
				String myArray[] = myStr.split("\"");
				if (myArray.length >= 2) {
					if (myArray[0].indexOf("part") >= 0) part = myArray[1];
					else query = myArray[1];
				}
				if (myArray.length >= 4) { // second attribute: part or query
					if (myArray[2].indexOf("part") >= 0) part = myArray[3];
					else query = myArray[3];
				}
				partTo1CB.setSelectedItem(part);
				if (part.length() > 0) {
					if (!part.equals(partTo1CB.getSelectedItem())) {
						message += "\nPart " + part + " is not defined in the WSDL elements.";
				    	error = true;
						break;
					}
				}
				if (abstractProcess == false) queryTo1TFexec.setText(query);
				break;
			case 2:
				toTypeCB.setSelectedItem(to3);
				value = (String)workingCopyStatements[indexOfCopyStatement][4];
				variableTo3CB.setSelectedItem(value);
				if (!variableTo3CB.getSelectedItem().equals(value)) {
					message += "\nVariable " + value + " is not defined in the WSDL elements.";
			    	error = true;
					break;
				}
				String property = "";
				myStr = workingCopyStatements[indexOfCopyStatement][5] == null ? "" : (String)workingCopyStatements[indexOfCopyStatement][5];
				myArray = myStr.split("\"");
				if (myArray.length >= 2 && myArray[0].indexOf("property") >= 0) property = myArray[1];
				propertyTo3TF.setText(property);
				break;
			case 3:
				toTypeCB.setSelectedItem(to2);
				value = (String)workingCopyStatements[indexOfCopyStatement][4];
				partnerLinkTo2CB.setSelectedItem(value);
				if (!partnerLinkTo2CB.getSelectedItem().equals(value)) {
					message += "\nPartnerLink " + value + " is not defined in the WSDL elements.";
			    	error = true;
				}
				break;
		}
		return error;
	}
	
	/**
	 * Drops the row at the index by copying every other row into an array one shorter; the index
	 * must lie within the list, and an empty list is left as it is.
	 */
	public void remove(int indexOfCopyStatement) {
		if (workingCopyStatements.length > 0) {
			Object [][] n = new Object[workingCopyStatements.length - 1][6];
			int found = 0;
			for (int i = 0; i < workingCopyStatements.length; i++) {
				if (i == indexOfCopyStatement) continue;
				else {
					n[found] = workingCopyStatements[i];
					found++;
				}
			}
			workingCopyStatements = n;
		}
	}
	
	public void ok() {		
		// The working array itself is handed over, so later changes made through this controller
		// would reach the assign as well.
		assign.setCopyList(workingCopyStatements);
	}
	
	public void resetFields() {
		// Each enabled combo goes back to its first entry; the part combos are rebuilt for the
		// newly selected variables so they list the right message's parts.
		if (variableFrom1CB.getEnabled() == true) {
			variableFrom1CB.setSelectedIndex(0);
			updatePart(variableFrom1CB, partFrom1CB);
		}
		queryFrom1TFexec.setText(null);
		// The role combo is reset only together with the partner-link combo, even though init
		// always fills it.
		if (partnerLinkFrom2CB.getEnabled() == true) {
			partnerLinkFrom2CB.setSelectedIndex(0);
			endpointReferenceFrom2CB.setSelectedIndex(0);
		}
		if (variableFrom3CB.getEnabled() == true) variableFrom3CB.setSelectedIndex(0);
		propertyFrom3TF.setText(null);
		expressionFrom4TF.setText(null);
		literalValueFrom5TA.setText(null);
		if (variableTo1CB.getEnabled() == true) {
			variableTo1CB.setSelectedIndex(0);
			updatePart(variableTo1CB, partTo1CB);
		}
		queryTo1TFexec.setText(null);
		if (partnerLinkTo2CB.getEnabled() == true) partnerLinkTo2CB.setSelectedIndex(0);
		if (variableTo3CB.getEnabled() == true) variableTo3CB.setSelectedIndex(0);
		propertyTo3TF.setText(null);
	}
	
	/**
	 * Shows the from side of a stored row as markup text: variable v with detail ` part="p1"`
	 * becomes `<from variable="v"  part="p1"/>`, and partner link pl with role myRole becomes
	 * `<from partnerLink="pl"  endpointReference="myRole"/>`.
	 */
	public String formatCopyFrom(int i) {
		return formatCopyFrom(workingCopyStatements[i]);
	}
	
	@SuppressWarnings("unchecked")
	private String formatCopyFrom(Object copy[]) {
		String entry = "<from";
		switch (((Integer)copy[0]).intValue()) {
			// Codes 1 and 2 share this output because both keep their attribute text, part/query
			// or property, in the detail cell.
			case 1:
			case 2:
				entry += " variable=\"" + ((String)copy[1]);
				String part = (String)copy[2];
				if (part != null && part.length() > 0) entry += "\" " + part + "/>";					
				else entry += "\"/>";
				break;
			case 3:
				entry += " partnerLink=\"" + ((String)copy[1]) + "\"";
				String endpointRole = (String)copy[2];
				if (endpointRole != null && endpointRole.length() > 0)  entry += "  endpointReference=\"" + endpointRole + "\"/>";
				else entry += "/>";
				break;
			case 4:
				entry += " expression=\"" + ((String)copy[2]) + "\"/>";
				break;
			case 5:
				// The literal is wrapped in single spaces between the from tags.
				entry += "> " + ((String)copy[2]) + " </from>";
				break;
			case 6:
				entry += " opaque=\"yes\"/>";
				break;
		}
		return entry;
	}

	/**
	 * Shows the to side in the same way; variable v with no detail gives `<to  variable="v"/>`,
	 * with two spaces because the tag opens with a trailing space.
	 */
	public String formatCopyTo(int i) {
		return formatCopyTo(workingCopyStatements[i]);
	}
	
	@SuppressWarnings("unchecked")
	private String formatCopyTo(Object copy[]) {
		String entry = "<to ";
		switch (((Integer)copy[3]).intValue()) {
			case 1:
			case 2:
				entry += " variable=\"" + ((String)copy[4]);
				String part = (String)copy[5];
				if (part != null && part.length() > 0) entry += "\" " + part + "/>";					
				else entry += "\"/>";
				break;
			case 3:
				entry += " partnerLink=\"" + ((String)copy[4]) + "\"/>";
				break;
		}
		return entry;
	}
	
	public void setEndpointReferenceFrom2CB(MyComboBox endpointReferenceFrom2CB) {
		this.endpointReferenceFrom2CB = endpointReferenceFrom2CB;
	}
	public void setExpressionFrom4TF(MyTextBox expressionFrom4TF) {
		this.expressionFrom4TF = expressionFrom4TF;
	}
	public void setFromTypeCB(MyComboBox fromTypeCB) {
		this.fromTypeCB = fromTypeCB;
	}
	public void setLiteralValueFrom5TA(MyTextArea literalValueFrom5TA) {
		this.literalValueFrom5TA = literalValueFrom5TA;
	}
	public void setPartFrom1CB(MyComboBox partFrom1CB) {
		this.partFrom1CB = partFrom1CB;
	}
	public void setPartnerLinkFrom2CB(MyComboBox partnerLinkFrom2CB) {
		this.partnerLinkFrom2CB = partnerLinkFrom2CB;
	}
	public void setPartnerLinkTo2CB(MyComboBox partnerLinkTo2CB) {
		this.partnerLinkTo2CB = partnerLinkTo2CB;
	}
	public void setPartTo1CB(MyComboBox partTo1CB) {
		this.partTo1CB = partTo1CB;
	}
	public void setPropertyFrom3TF(MyTextBox propertyFrom3TF) {
		this.propertyFrom3TF = propertyFrom3TF;
	}
	public void setPropertyTo3TF(MyTextBox propertyTo3TF) {
		this.propertyTo3TF = propertyTo3TF;
	}
	public void setQueryFrom1TFexec(MyTextBox queryFrom1TFexec) {
		this.queryFrom1TFexec = queryFrom1TFexec;
	}
	public void setQueryTo1TFexec(MyTextBox queryTo1TFexec) {
		this.queryTo1TFexec = queryTo1TFexec;
	}
	public void setToTypeCB(MyComboBox toTypeCB) {
		this.toTypeCB = toTypeCB;
	}
	public void setVariableFrom1CB(MyComboBox variableFrom1CB) {
		this.variableFrom1CB = variableFrom1CB;
	}
	public void setVariableFrom3CB(MyComboBox variableFrom3CB) {
		this.variableFrom3CB = variableFrom3CB;
	}
	public void setVariableTo1CB(MyComboBox variableTo1CB) {
		this.variableTo1CB = variableTo1CB;
	}
	public void setVariableTo3CB(MyComboBox variableTo3CB) {
		this.variableTo3CB = variableTo3CB;
	}
	public boolean isAbstractProcess() {
		return abstractProcess;
	}

	public String getMessage() {
		return message;
	}

	public int getNumberOfCopyStatements() {
		return workingCopyStatements.length;
	}

	/**
	 * Returns the live working array, not a copy, so changes made by the caller are kept and
	 * stored by ok.
	 */
	public Object[][] getWorkingCopyStatements() {
		return workingCopyStatements;
	}

	public CAssign getAssign() {
		return assign;
	}
}
