/*
 * Holds a parsed WSDL model as three flat arrays (partner link types, port types and messages)
 * whose elements also form a tree through getSons: partner link type, role, port type, operation
 * and fault, with messages attached to operations and faults. The arrays grow by copy-and-append
 * and shrink by clearing a slot and then compacting, and many loops treat the first null slot as
 * the end of a list. The semantic checks look up the tree's references in the flat lists, link
 * defined port types into roles, and record warnings and errors in semantic_result. Other methods
 * print the model to a text area, filter elements by their defined or new flags, merge lists from
 * another instance, and set namespace prefixes and references.
 */
package org.objectweb.zenflow.wsdl;

import java.io.Serializable;
import java.lang.reflect.Array;

import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.myGraphicsClasses.MyMessage;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextArea;

/**
 * None of the fields is transient, so the definitions, the three lists, the error table and the
 * accumulated semantic results are all part of the serialized form.
 */
public class CWSDLData implements Serializable {
    
	private static final long serialVersionUID = 5860006603449902865L;
	/**
	 * Namespace definitions that this class only stores and hands back through setCDefinitions and
	 * getCDefinitions; no other method here reads them.
	 */
	private CXMLNSDefinitions     wsdl_definitions
            =new CXMLNSDefinitions ();
    /**
     * Top-level partner link types. The field starts as an empty array rather than null, so the
     * length reads in the insert and copy methods work before anything has been added.
     */
    private CPartnerLinkType      the_partnerLinkTypes []
            =new CPartnerLinkType[0];
    /**
     * Top-level port types, which serve as the lookup table for the port type references that
     * roles carry in partnerLinkTypesSemanticOkay.
     */
    private CPortType             the_portTypes []
            =new CPortType[0];
    /**
     * Top-level messages, which serve as the lookup table for the input, output and fault message
     * references checked in portTypesSemanticOkay.
     */
    private CMessage              the_messages []
            =new CMessage[0];
    /**
     * Supplies the error codes, their message texts and their severities, which the semantic
     * checks combine before filing each problem.
     */
    private CWsdlErrorTypes       the_error_types=new CWsdlErrorTypes ();
    /**
     * Rows of {Integer severity, String text}: severity 1 marks a warning and 2 an error. Rows are
     * added only through insertWarning and insertError.
     */
    private ObjectList            semantic_result
            =new ObjectList (new String[0][]);


    /**
     * Returns the stored list object itself, so rows that later checks add are visible through a
     * reference obtained earlier.
     */
    public ObjectList getSemanticResult () {
        return this.semantic_result;
    }

    /**
     * Appends a row with severity 1. That leading number is the same code that insertErrorType
     * dispatches on.
     */
    public void insertWarning (String msg) {
        this.semantic_result.insertRow (new Object[]
                {new Integer (1), new String (msg)});
    }

    /**
     * Appends a row with severity 2, the error counterpart of insertWarning.
     */
    public void insertError (String msg) {
        this.semantic_result.insertRow (new Object[]
                {new Integer (2), new String (msg)});
    }

    /**
     * Maps a severity code to the matching insert: 1 adds a warning and 2 adds an error. Any other
     * code matches no case, so the message is dropped without a row or an exception.
     */
    public void insertErrorType (int error_type,String msg) {
        switch (error_type) {
            case 1:
                this.insertWarning (msg);    break;
            case 2:
                this.insertError (msg);      break;
        }
    }

    /**
     * The getters return the stored arrays themselves, not copies, so a caller that writes into a
     * returned array changes this object's list directly.
     */
    public CPartnerLinkType []getPartnerLinkTypes () {
        return this.the_partnerLinkTypes;
    }

    public CPortType []getPortTypes () {
        return this.the_portTypes;
    }

    public CMessage []getMessages () {
        return this.the_messages;
    }

    /**
     * The setters store the given array reference as is. Callers should not pass null, because
     * methods such as insertPartnerLinkType and assignDefinedReference read .length without a null
     * check.
     */
    public void setPartnerLinkTypes (CPartnerLinkType the_types[]) {
        this.the_partnerLinkTypes=the_types;
    }

    public void setPortTypes (CPortType the_types[]) {
        this.the_portTypes=the_types;
    }

    public void setMessages (CMessage the_messages[]) {
        this.the_messages=the_messages;
    }

    public void setCDefinitions (CXMLNSDefinitions wsdl_definitions) {
        this.wsdl_definitions=wsdl_definitions;
    }

    public CXMLNSDefinitions getCDefinitions () {
        return this.wsdl_definitions;
    }

    /**
     * Grows the array by one and places the new element last; for example, length 2 becomes 3 with
     * the object at index 2. Each insert copies the whole array. A null argument is stored as
     * well, and loops that stop at the first null then end at that slot.
     */
    public void insertPartnerLinkType (CPartnerLinkType an_object) {
        int i;
        CPartnerLinkType the_objects[]=new CPartnerLinkType
                                            [this.the_partnerLinkTypes.length+1];
        for (i=0;i<this.the_partnerLinkTypes.length;i++) {
            the_objects [i]=this.the_partnerLinkTypes [i];
        }
        // After the copy loop i equals the old length, which is exactly the free last slot of the
        // new array.
        the_objects [i]=an_object;
        this.the_partnerLinkTypes=the_objects;
    }

    /**
     * The same copy-and-append as insertPartnerLinkType, applied to port types.
     * insertSonInCorrectFather also calls it when a port type is added under a father.
     */
    public void insertPortType (CPortType an_object) {
        int i;
        CPortType the_objects[] = new CPortType
                                            [this.the_portTypes.length+1];
        for (i=0;i<this.the_portTypes.length;i++) {
            the_objects [i]=this.the_portTypes [i];
        }
        the_objects [i]=an_object;
        this.the_portTypes=the_objects;
    }

    /**
     * The same copy-and-append, applied to messages. insertSonInCorrectFather also calls it when
     * the inserted son is a message.
     */
    public void insertMessage (CMessage an_object) {
        int i;
        CMessage the_objects [] = new CMessage
                                             [this.the_messages.length+1];
        for (i=0;i<this.the_messages.length;i++) {
            the_objects [i]=this.the_messages [i];
        }
        the_objects [i]=an_object;
        this.the_messages=the_objects;
    }

    /**
     * Prints each partner link type with its roles and each role's port types, three levels deep;
     * operations and messages are not shown. The null branch runs only after the array has been
     * set to null, because the field starts empty.
     */
    public void printPartnerLinkTypes (MyTextArea output) {
        CPartnerLinkType  a_partnerLinkType;
        CWSDLObject       the_objects []; 
        CWSDLObject       a_object    [];
        int               i,j,k;

        if (this.the_partnerLinkTypes != null) {
            i=0;
            // Each loop stops at the end of its array or at the first null slot, whichever comes
            // first. The same bound applies to every inner loop in this method.
            while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i] != null) {
                a_partnerLinkType=this.the_partnerLinkTypes [i];
                output.append ("PartnerlinkType:(Ref:"
                        +a_partnerLinkType.getReference ()+")"
                        +a_partnerLinkType.getName ()+" Ref:"
                        +a_partnerLinkType.getNameReference () 
                        +"NamRef: "
                        +a_partnerLinkType.getReferenceString ()
                        +"\n");
                the_objects=a_partnerLinkType.getSons ();
                j=0;
                while (j<the_objects.length && the_objects [j]!= null) {
                    // Sons of a partner link type are cast to CRole and sons of a role to
                    // CPortType, so a child of any other class raises ClassCastException here.
                    output.append ("    Role:"+((CRole) the_objects [j]).getName ()+" Ref:"
                                   +the_objects [j].getNameReference ()+"\n");
                    a_object=the_objects [j].getSons ();
                    k=0;
                    while (k<a_object.length && a_object [k] != null) {
                        output.append ("        PortType (Ref:"+((CPortType) a_object [k]).getReference ()+"):"
                                +"Name: "+a_object [k].getName ()+" Ref:"
                                +a_object [k].getReferenceString ()
                                +"\n");
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }
        else {
            output.append ("\n....NO SERVICES LINKS DEFINED...\n");
        }
    }

    /**
     * Prints every port type with its operations, then each operation's input and output message
     * when present, then its faults together with the numeric reference of each fault's message.
     */
    public void printPortTypes (MyTextArea output) {
        CWSDLObject its_operations [];
        CWSDLObject a_faults [];
        COperation  an_operation;
        CFaultWsdl  a_fault;
        int i,j,k;

        if (this.the_portTypes != null) {
            i=0;
            while (i<this.the_portTypes.length && this.the_portTypes [i] != null) {
                output.append ("PortType (Ref:"+
                             this.the_portTypes [i].getReference ()+"):"+
                             this.the_portTypes [i].getName ()+
                             " Ref:"+this.the_portTypes[i].getNameReference ()+"NamRef: "
                             +this.the_portTypes[i].getReferenceString ()
                             +"\n");         
                its_operations=this.the_portTypes [i].getSons ();
                j=0;
                while (j<its_operations.length && its_operations [j] != null) {
                    an_operation=(COperation) its_operations [j];
                    output.append ("    Operation:"+an_operation.getName ()+" Ref:"
                                   +an_operation.getNameReference ()+"\n");
                    // Input and output messages are optional on an operation, so each one is
                    // printed only when it is set.
                    if (an_operation.getInputMessage () != null) {
                        output.append ("       input:"+an_operation.
                                        getInputMessage ().getName ()+" Ref:"
                                        +an_operation.getInputMessage ()
                                                              .getNameReference ()+" NamRef:"
                                                              +an_operation.getInputMessage ().getReferenceString ()
                                                              +"\n");
                    }
                    if (an_operation.getOutputMessage () != null) {
                        output.append ("       output:"+an_operation.
                                        getOutputMessage ().getName ()+" Ref:"
                                        +an_operation.getOutputMessage ()
                                                              .getNameReference ()+" NamRef:"
                                                              +an_operation.getOutputMessage ().getReferenceString ()
                                                              +"\n");
                    }
                    // The faults are the operation's sons. A null sons array is tolerated here and
                    // simply prints no fault lines.
                    a_faults=an_operation.getSons ();
                    if (a_faults!=null) {
                        k=0;
                        while (k<a_faults.length && a_faults [k]!= null) {
                            a_fault=(CFaultWsdl) a_faults [k];
                            output.append ("       fault:"+a_fault.
                                                   getName ()+" Ref:"
                                                   +a_fault.getNameReference ()+" NamRef:"
                                                   +a_fault.getReferenceString ()+" Ref:"
                                                   +a_fault.getMessage ().
                                                            getNameReference ()+"\n");
                            k++;
                        }
                    }
                    j++;
                }
                i++;
            }
        }
        else {
            output.append ("\n NO PORTTYPES DEFINED.....\n");
        }
    }

    /**
     * Prints each message followed by its parts, giving every part's name and type together with
     * their numeric references.
     */
    public void printMessages (MyTextArea output) {
        CWSDLObject  its_parts [];
        CPart        a_part;
        int i,j;

        if (this.the_messages != null) {
            i=0;
            while (i<this.the_messages.length && this.the_messages [i] != null) {
                // The header shows the numeric name reference twice, once in the leading brackets
                // and once after the name, followed by the reference string.
                output.append ("message (Ref:"+this.the_messages [i].
                                                              getNameReference ()+"):"+
                              this.the_messages [i].getName ()+
                              " Ref:"+this.the_messages [i].getNameReference () +"NamRef:"
                              +this.the_messages [i].getReferenceString ()
                              +"\n");
                its_parts=this.the_messages [i].getSons ();
                j=0;
                while (j<its_parts.length && its_parts [j]!= null) {
                    a_part=(CPart) its_parts [j];
                    output.append ("    part name:"+a_part.getName ()+" Ref:"+
                                   a_part.getNameReference ()+" type:"
                                   +a_part.getType ()+" Ref:"+
                                   a_part.getTypeReference ()+"\n");
                    j++;
                }
                i++;
            }
        }
        else {
            output.append ("\n....NO MESSAGES DEFINED...\n");
        }
    }

    /**
     * Prints only the partner link type tree; the flat port type and message lists are not printed
     * by this call.
     */
    public void printData (MyTextArea output) {
        this.printPartnerLinkTypesTree (output);
    }


    /**
     * Prints the full tree below each partner link type: roles, port types, operations, their
     * input and output messages, and faults with their messages. The levels are indented 4, 8, 12
     * and 15 spaces.
     */
    public void printPartnerLinkTypesTree (MyTextArea output) {
        CWSDLObject a_partnerLinkType;
        CRole       a_role;
        CPortType   a_portType;
        COperation  a_operation;
        CFaultWsdl  a_fault;
        CWSDLObject list_child     [];
        CWSDLObject list_neighbour [];
        CWSDLObject list_neighbour2 [];
        CWSDLObject list_faults    [];
        int         i;
        int         j;
        int         k;
        int         l;
        int         m;

        if (this.the_partnerLinkTypes != null) {
            i=0;
            while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i] != null) {
                a_partnerLinkType=this.the_partnerLinkTypes [i];
                output.append ("PartnerLinkType:(Ref:"
                        +a_partnerLinkType.getReference ()+")" +a_partnerLinkType.getReferenceString ()
                        +":"
                        +a_partnerLinkType.getName ()
                        +"\n");
                list_neighbour=a_partnerLinkType.getSons ();
                j=0;
                while (j<list_neighbour.length && list_neighbour [j]!= null) {
                     a_role=(CRole) list_neighbour [j];
                     output.append ("    Role:(Ref:"+a_role.getReferenceString ()+")"+
                                    a_role.getName ()+" Ref:"
                                    +a_role.getNameReference ()
                                    +"\n");
                     list_child=a_role.getSons ();
                     k=0;
                     while (k<list_child.length && list_child [k] != null) {
                         a_portType=(CPortType) list_child [k];
                         output.append ("        PortType (Ref:"+a_portType.getReference ()+"):"
                                        +"Name: "+a_portType.getNameReference ()+":"+a_portType.getName ()
                                        +"\n");
                         list_neighbour2=a_portType.getSons ();
                         l=0;
                         while (l<list_neighbour2.length && list_neighbour2 [l] != null) {
                             a_operation=(COperation) list_neighbour2 [l];
                             // Operations are printed by name only here; their messages follow on
                             // separate, more deeply indented lines.
                             output.append ("            Operation:"+a_operation.getName ()+"\n");
                             if (a_operation.getInputMessage () != null) {
                                 output.append ("               input:"+a_operation.
                                                 getInputMessage ().getNameReference ()+":"+
                                                 a_operation.
                                                 getInputMessage ().getName ()
                                                 +"\n");
                             }
                             if (a_operation.getOutputMessage () != null) {
                                 output.append ("               output:"+a_operation.
                                               getOutputMessage ().getNameReference ()+":"+
                                               a_operation.
                                               getOutputMessage ().getName ()
                                               +"\n");
                             }
                             // As in printPortTypes, a null fault array is skipped and leaves the
                             // operation without fault lines.
                             list_faults=a_operation.getSons ();
                             if (list_faults!=null) {
                                 m=0;
                                 while (m<list_faults.length && list_faults [m] != null) {
                                     a_fault=(CFaultWsdl) list_faults [m];
                                     output.append ("               fault:"+a_fault.getNameReference ()+":"+
                                                    a_fault.getName ()+" message:"
                                                    +a_fault.getMessage ().getNameReference ()+":"+
                                                    a_fault.getMessage ().getName ()
                                                    +"\n");
                                     m++;
                                 }
                             }
                             l++;
                         }
                         k++;
                     }
                     j++; 
                }
                i++;
            }
        }
        else {
            output.append ("\n....NO SERVICES LINKS DEFINED...\n");
        }
    }

    /**
     * Searches a list for a name plus numeric reference and encodes the outcome: the index of the
     * first entry matching both, -2 when an entry had the name but none had the reference, and -1
     * when no name matched or the list is null. Example: for [A ref 1, A ref 3], A ref 3 gives 1,
     * A ref 5 gives -2 and B gives -1.
     */
    public int notDefinedNameInList (CWSDLObject the_objects [], 
                                     String      a_name,
                                     int         a_reference) {
        int result;
        int i;

        result=-1;
        if (the_objects != null) {
            i=0;
            while (i<the_objects.length && the_objects [i]!= null) {
                if (the_objects [i].getName ().compareTo (a_name)==0) {
                    // This records that the name exists, but scanning goes on, because a later
                    // entry with the same name may also carry the wanted reference.
                    result=-2;
                    if (the_objects [i].getNameReference ()==a_reference) {
                        return i;
                    }
                }
                i++;
            }
        }
        return result;
    }

    /** 
     *  Links each port type referenced by a role to its definition and reports
     *  port types that are not defined or badly referenced.
     */
    public boolean partnerLinkTypesSemanticOkay () {
       CPartnerLinkType      a_link_type;
       CPortType             a_porttype;
       CWSDLObject           list_neighbour [];
       CWSDLObject           list_child     [];
       int                   index;
       int                   i,j,k;
       boolean               result;

       // Any failed lookup clears result, but the walk continues, so every problem is recorded in
       // one pass rather than only the first.
       result=true;
       // When the partner link type array is null, a warning is logged and the check still passes.
       if (this.the_partnerLinkTypes != null ) {
           i=0;
           while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i] != null) {
               a_link_type=this.the_partnerLinkTypes [i];
               /*  Role */
               list_neighbour=a_link_type.getSons ();
               j=0;
               // j walks the roles of the current partner link type and k walks the port types
               // each role refers to.
               while (j<list_neighbour.length && list_neighbour [j]!= null) {
                   /*  PortType */
                   list_child=list_neighbour [j].getSons ();
                   k=0;
                   while (k<list_child.length && list_child [k]!= null) {
                       a_porttype=(CPortType) list_child [k];
                       // An index of -1 means no port type has that name, and -2 means the name
                       // exists only under other references. For each code, the error table
                       // supplies both the text and the severity, and insertErrorType files the
                       // row.
                       if ((index=this.notDefinedNameInList (this.the_portTypes,
                                                             a_porttype.getName (),
                                                             a_porttype.getNameReference ()))<0) {
                           if (index==-1) {
                               this.insertErrorType (
                                    this.the_error_types.getErrorMessageType (
                                        this.the_error_types.getNoPorttypeDefined ()),
                                    this.the_error_types.getErrorMessage (
                                        this.the_error_types.getNoPorttypeDefined ())+
                                        " Porttype: "+a_porttype.getName ());
                           }
                           else {
                               this.insertErrorType (
                                   this.the_error_types.getErrorMessageType (
                                       this.the_error_types.getBadReferencePorttype ()),
                                   this.the_error_types.getErrorMessage (
                                       this.the_error_types.getBadReferencePorttype ())
                                       +" Porttype: "+a_porttype.getName ());
                           }
                           result=false;
                       }
                       else {
                           // On a match, the entry from the_portTypes, not the role's own child
                           // object, is passed to InsertSonAt at the child's position k.
                           list_neighbour [j].InsertSonAt (this.the_portTypes [index],k);
                       }
                       k++;
                   }
               j++;
               }
           i++;
           }
       }
       else {
           this.insertWarning ("....NO SERVICES DEFINED...");
       }
       return result;
    }

    /**
     * Checks each operation's input, output and fault messages against the_messages, reporting
     * unknown names (-1) and wrong references (-2) through the error table, and returns false if
     * any lookup fails. Input and output messages that are found are passed to the operation
     * through InsertSonAt at positions 0 and 1; fault messages are only checked. With no port type
     * array it logs a warning and returns true.
     */
    public boolean portTypesSemanticOkay () {
       CMessage              a_message;
       CPortType             a_porttype;
       COperation            an_operation;
       CWSDLObject           list_neighbour [];
       CWSDLObject           list_child     [];
       int                   index;
       int                   i,j,k;
       boolean               result;

       result=true;
       if (this.the_portTypes != null) {
           i=0;
           while (i<this.the_portTypes.length && this.the_portTypes [i]!= null) {
               a_porttype=this.the_portTypes [i];
               list_neighbour=a_porttype.getSons ();
               j=0;
               while (j<list_neighbour.length && list_neighbour [j] != null) {
                   an_operation=(COperation) list_neighbour [j];
                   // The object passed to InsertSonAt below is the operation's own input message,
                   // not the list entry found at index.
                   if ((a_message=an_operation.getInputMessage ())!= null) {
                       if ((index=this.notDefinedNameInList (
                                                             this.the_messages,a_message.getName (),
                                                             a_message.getNameReference ()))<0) {
                           if (index==-1) {
                               this.insertErrorType (
                                    this.the_error_types.getErrorMessageType (
                                         this.the_error_types.getNoMessageDefined ()),
                                    this.the_error_types.getErrorMessage (
                                         this.the_error_types.getNoMessageDefined ())+
                                         " Message: "+a_message.getName ());
                           }
                           else {
                               this.insertErrorType (
                                   this.the_error_types.getErrorMessageType (
                                        this.the_error_types.getBadReferenceMessage ()),
                                   this.the_error_types.getErrorMessage (
                                        this.the_error_types.getBadReferenceMessage ())
                                        +" Message: "+a_message.getName ());
                           }
                           result=false;
                       }
                       else {
                           list_neighbour [j].InsertSonAt (a_message,0);
                       }
                   }
                   // The output message goes through the same lookup and reporting, and is placed
                   // at position 1 when found.
                   if ((a_message=an_operation.getOutputMessage ())!= null) {
                       if ((index=this.notDefinedNameInList (this.the_messages,a_message.getName (),
                                                             a_message.getNameReference ()))<0) {
                           if (index==-1) {
                               this.insertErrorType (
                                    this.the_error_types.getErrorMessageType (
                                         this.the_error_types.getNoMessageDefined ()),
                                    this.the_error_types.getErrorMessage (
                                         this.the_error_types.getNoMessageDefined ())+
                                         " Message: "+a_message.getName ());
                           }
                           else {
                               this.insertErrorType (
                                   this.the_error_types.getErrorMessageType (
                                        this.the_error_types.getBadReferenceMessage ()),
                                   this.the_error_types.getErrorMessage (
                                        this.the_error_types.getBadReferenceMessage ()
                                       )+" Message: "+a_message.getName ());
                           }
                           result=false;
                       }
                       else {
                          list_neighbour [j].InsertSonAt (a_message,1);
                       }
                   }
                   // The sons are read after the InsertSonAt calls above, and each one is treated
                   // as a fault whose message is then looked up.
                   list_child=list_neighbour [j].getSons ();
                   k=0;
                   while (k<list_child.length && list_child [k] != null) {
                       if ((a_message=((CFaultWsdl) list_child [k]).getMessage ())!=null) {
                           if ((index=this.notDefinedNameInList (this.the_messages,a_message.getName (),
                                                                   a_message.getNameReference ()))<0
                                                                  ) {
                               if (index==-1) {
                                   this.insertErrorType (
                                        this.the_error_types.getErrorMessageType (
                                             this.the_error_types.getNoMessageDefined ()),
                                        this.the_error_types.getErrorMessage (
                                             this.the_error_types.getNoMessageDefined ())+
                                             " Message: "+a_message.getName ()
                                             );
                               }
                               else {
                                   // Only this bad-reference text for a fault says "Fault
                                   // Message"; the not-defined text above uses the plain "Message"
                                   // label.
                                   this.insertErrorType (
                                            this.the_error_types.getErrorMessageType (
                                                 this.the_error_types.getBadReferenceMessage ()),
                                            this.the_error_types.getErrorMessage (
                                                 this.the_error_types.getBadReferenceMessage ())+
                                                 " Fault Message: "+a_message.getName ()
                                       );
                               }
                               result=false;
                           }
                       }
                       k++;
                   }
                   j++;
               }
               i++;
           }
       }
       else {
           this.insertWarning ("....NO PORTTYPEs DEFINED...NO SEMANTIC SEARCH REALIZED");
       }
       return result;
    }

    /**
     * Runs both checks. The &= operator does not short-circuit, so the port type check still runs
     * and logs its rows when the partner link type check has failed. The partner link type check
     * runs first, so port types are linked into roles before the operations are checked.
     */
    public boolean isSemanticOkay () {
        boolean result;

        result=true;
        result&=this.partnerLinkTypesSemanticOkay ();
        result&=this.portTypesSemanticOkay ();
        return result;
    }

    /**
     * Returns true and changes no state.
     */
    public boolean defineWsdlTree () {
        boolean result;

        result=true;
        return result;
    }
    /**
     * Splits a_name at its first colon into a prefix and a local name, then returns the first
     * partner link type with that name whose reference string equals the prefix; with no prefix,
     * any name match wins. Example: "tns:Shop" needs name Shop and reference string tns, "Shop"
     * takes the first Shop, and "a:b:c" looks for name "b:c" under prefix "a".
     */
    public CPartnerLinkType findPartnerLinkTypeByName (String a_name) {
        String              prefix;
        String              name;
        int                 i;

        name="";
        prefix="";
        i=0;
        // i stops at the first colon, or at the length when the string has no colon.
        while (i<a_name.length () && a_name.charAt (i)!=':') {
            i++;
        }
        if (i<a_name.length ()) {
            name=a_name.substring (i+1,a_name.length ());
            prefix=a_name.substring (0,i);
        }
        else {
            name=a_name;
        }
        if (this.the_partnerLinkTypes != null) {
            i=0;
            while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i]!=null) {
                if (this.the_partnerLinkTypes [i].getName ().compareTo (name)==0) {
                    // An input such as ":Shop" leaves the prefix empty, so it is treated exactly
                    // like "Shop".
                    if (prefix.length ()<=0) {
                        return this.the_partnerLinkTypes [i];
                    }
                    else {
                        if (this.the_partnerLinkTypes [i].getReferenceString ().compareTo (prefix)==0) {
                                return this.the_partnerLinkTypes [i];
                        }
                    }
                }
                i++;
            }
        }
        // Returns null when no entry matches or when the list itself is null.
        return null;
    }

    /**
     * Returns the first partner link type whose own search finds a port type with this name and
     * numeric reference, or null when none does.
     */
    public CPartnerLinkType findPartnerLinkTypeByPortTypeName (String a_name,int reference) {
        int                i;

        if (this.the_partnerLinkTypes != null) {
            i=0;
            while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i]!= null) {
                if (this.the_partnerLinkTypes [i].findPortTypeByNameAndRef (a_name,reference)!=null) {
                    return this.the_partnerLinkTypes [i];
                }
                i++;
            }
        }
        return null;
    }

    /**
     * A plain name lookup that returns the first match, without prefix splitting or any reference
     * check.
     */
    public CPortType findPortTypeByName (String a_name) {
        int i;

        i=0;
        if (this.the_portTypes!= null) {
            while (i<this.the_portTypes.length && this.the_portTypes [i]!=null) {
                if (this.the_portTypes [i].getName ().compareTo (a_name)==0) {
                    return this.the_portTypes [i];
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Returns the port types that no partner link type refers to, packed at the front of an array
     * as long as the_portTypes, with the unused tail left null. Example: of three port types, if
     * only the second is referenced the result is [p0, p2, null]. An empty or null list gives
     * null, not an empty array.
     */
    public CPortType []getPortTypesWithNoPLinkType () {
        CPortType          result [];
        int                i,j;

        j=0;
        if (the_portTypes!= null && the_portTypes.length != 0) {
            // Array.newInstance with CPortType.class gives the array the runtime type CPortType[],
            // which the cast requires.
            result=(CPortType []) Array.newInstance (CPortType.class,the_portTypes.length);
            for (i=0;i<this.the_portTypes.length;i++) {
                if (this.findPartnerLinkTypeByPortTypeName (the_portTypes [i].getName (),
                                                                  the_portTypes [i].getNameReference ())==null) {
                    // j counts the unreferenced port types found so far and is also the next free
                    // slot.
                    result [j]=the_portTypes [i];
                    j++;
                }
            }
            return result;
        }
        else {
            return null;
        }
    }

    /**
     * Applies the same prefix:name split and matching rules as findPartnerLinkTypeByName, but to
     * the_messages. It returns null when nothing matches.
     */
    public CMessage findMessageByName (String a_name) {
        String              prefix;
        String              name;
        int                 i;

        name="";
        prefix="";
        i=0;
        while (i<a_name.length () && a_name.charAt (i)!=':') {
            i++;
        }
        if (i<a_name.length ()) {
            name=a_name.substring (i+1,a_name.length ());
            prefix=a_name.substring (0,i);
        }
        else {
            name=a_name;
        }
        if (the_messages != null) {
            i=0;
            while (i<this.the_messages.length && the_messages [i]!=null) {
                if (the_messages [i].getName ().compareTo (name)==0) {
                    if (prefix.length ()<=0) {
                        return the_messages [i];
                    }
                    else {
                        if (the_messages [i].getReferenceString ().compareTo (prefix)==0) {
                                return the_messages [i];
                        }
                    }
                }
                i++;
            }
        }
        return null;
    }

    /**
     *  ID does not correspond necessarily with the position in the WsdlData structure 
     */
    public String []getPortTypesOfService (String partnerlinkT,String ID) {
        // Resolves the partner link type by its possibly prefixed name, takes its child named ID
        // (a role, by the casts elsewhere) and returns the names of that child's sons with one
        // slot per son. Returns null when the partner link type is not found.
        CPartnerLinkType   my_partnerlinkT;
        CWSDLObject        my_role;
        CWSDLObject        operations    []=null;
        String             operations_st []=null;
        int i;

        my_partnerlinkT=this.findPartnerLinkTypeByName (partnerlinkT);
        if (my_partnerlinkT!=null) {
            my_role=my_partnerlinkT.findSonByName (ID);
            operations=my_role.getSons ();
            operations_st=new String [operations.length];
            for (i=0;i<operations.length;i++) {
                // Every slot is read, with no stop at null, so each son is expected to be present
                // here.
                operations_st [i]=operations [i].getName ();
            }
            return operations_st;
        }
        return null;
    }

    /**
     * Resolves the partner link type and its child named ID, then checks whether one of that
     * child's sons is named operation. If so, it returns the names of all those sons, not only the
     * match; otherwise null. It also returns null when the partner link type is unknown, because
     * operations_st is never assigned on that path.
     */
    public String [] getOperationsOfPortType (String partnerlinkT,String ID,String operation) {
        CPartnerLinkType   my_partnerlinkT;
        CWSDLObject        my_porttype;
        CWSDLObject        operations    []=null;
        String             operations_st []=null;
        int i;

        if ((my_partnerlinkT=findPartnerLinkTypeByName (partnerlinkT))!=null) {
            my_porttype=my_partnerlinkT.findSonByName (ID);
            operations=my_porttype.getSons ();
            i=0;
            // The scan stops at the first son named operation; i reaching the length means no son
            // has that name.
            while (i<operations.length && operations [i].getName ().compareTo (operation)!=0) {
                i++;
            }
            if (i<operations.length) {
               operations_st=new String [operations.length];
               for (i=0;i<operations.length;i++) {
                   operations_st [i]=operations [i].getName ();
               }
               return operations_st;
            }
            else {
                return null;
            }
        }
        return operations_st;
    }

    /**
     * Walks every element reachable from the partner link types and sets prefix on each one whose
     * numeric name reference equals reference: partner link types, roles, port types, operations,
     * input and output messages, faults and fault messages. In the tree walk only partner link
     * types are also marked through setDefinedBPEL4WS(true); the separate loops below do the same
     * for top-level port types and messages.
     */
    public void assignDefinedReference (int reference,String prefix) {
        int                 i,j,k,l,m;
        
        CWSDLObject         sons_list         [];
        CWSDLObject         sons_list2        [];
        CWSDLObject         sons_list3        [];
        CWSDLObject         sons_list4        [];
        CMessage            a_message         ;
        CFaultWsdl          a_fault           ;
    
        // The .length read has no null check, so all three lists must be non-null when this method
        // is called.
        for (i=0;i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i]!=null;i++) {
            if (this.the_partnerLinkTypes [i].getNameReference ()==reference) {
                this.the_partnerLinkTypes [i].setDefinedBPEL4WS (true);
                this.the_partnerLinkTypes [i].setNSPrefix (prefix);
            }
            sons_list=this.the_partnerLinkTypes [i].getSons ();
            j=0;
            while (j<sons_list.length && sons_list [j]!=null) {
                if (((CRole) sons_list [j]).getNameReference ()==reference) {
                    ((CRole) sons_list [j]).setNSPrefix (prefix);
                }
                sons_list2=sons_list [j].getSons ();
                k=0;
                while (k<sons_list2.length && sons_list2 [k]!=null) {
                    if (((CPortType) sons_list2 [k]).getNameReference ()==reference) {
                        ((CPortType) sons_list2 [k]).setNSPrefix (prefix);
                    }
                    sons_list3=sons_list2 [k].getSons ();
                    l=0;
                    while (l<sons_list3.length && sons_list3 [l]!=null) {
                        if (((COperation) sons_list3 [l]).getNameReference ()==reference) {
                            ((COperation) sons_list3 [l]).setNSPrefix (prefix);
                        }
                        /* Input messages */
                        if (((COperation) sons_list3 [l]).getInputMessage ()!=null) {
                             a_message=((COperation) sons_list3 [l]).getInputMessage ();
                             if (a_message.getNameReference ()==reference) {
                                 a_message.setNSPrefix (prefix); 
                             }
                        }
                        /* Output messages */
                        if (((COperation) sons_list3 [l]).getOutputMessage ()!=null) {
                             if (((COperation) sons_list3 [l]).getOutputMessage ().getNameReference ()==reference) {
                                 ((COperation) sons_list3 [l]).getOutputMessage ().setNSPrefix (prefix);
                             }
                        }
                        /* fault messages */
                        if ((sons_list4=sons_list3 [l].getSons ())!=null) {
                            m=0;
                            while (m<sons_list4.length && sons_list4 [m]!=null) {
                               a_fault=(CFaultWsdl) sons_list4 [m];
                               if (a_fault.getNameReference ()==reference) {
                                   a_fault.setNSPrefix (prefix);
                               }
                               if ((a_message=a_fault.getMessage ())!=null) {
                                   if (a_message.getNameReference ()==reference) {
                                      a_message.setNSPrefix (prefix);
                                   }
                               }
                               m++;
                            }
                        }
                        l++;
                    }
                    k++;
                }
                j++;
            }
        }
        // The flat lists are walked separately, so port types and messages that no partner link
        // type reaches are still marked and prefixed.
        for (i=0;i<the_portTypes.length && this.the_portTypes [i]!=null;i++) {
            if (this.the_portTypes [i].getNameReference ()==reference) {
                this.the_portTypes [i].setDefinedBPEL4WS (true);
                this.the_portTypes [i].setNSPrefix (prefix);
            }
        }
        for (i=0;i<the_messages.length && this.the_messages [i]!=null;i++) {
            if (this.the_messages [i].getNameReference ()==reference) {
                this.the_messages [i].setDefinedBPEL4WS (true);
                this.the_messages [i].setNSPrefix (prefix);
            }
        }
    }

    /**
     * Returns the entries flagged as defined, in order, in a new array whose runtime type binding
     * selects: 2 for partner link types, 3 for port types and 6 for messages. The typed array lets
     * callers cast the result to CPartnerLinkType[] and similar. Any other code shows a dialog and
     * returns null. Example: [A defined, B, C defined] with code 3 gives a CPortType[2] holding A
     * and C.
     */
    public CWSDLObject []getDefinedWsdlElements (CWSDLObject two_dim_objects [],int binding) {
        CWSDLObject result[];
        int i,j;

        result=null;
        j=0;
        // The first pass only counts, so that the switch can allocate an array of exactly the
        // right size. Both passes stop at the first null slot.
        for (i=0;i<two_dim_objects.length && two_dim_objects [i]!=null;i++) {
            if (two_dim_objects [i].isDefinedInBPEL4WSD ()==true) {
                j++;
            }
        }
        switch (binding) {
            case 2:
                result=new CPartnerLinkType [j];
            break;
            case 3:
                result=new CPortType [j];
            break;
            case 6:
                result=new CMessage [j];
            break;
            default:
                MyMessage.showInformationMessage ("??","UNEXPECTED ERROR in getDefinedMessage."
                                                  +" No recognized type.");
                return null;
        }
        j=0;
        for (i=0;i<two_dim_objects.length && two_dim_objects [i]!=null;i++) {
            if (two_dim_objects [i].isDefinedInBPEL4WSD ()==true) {
               // Storing an element whose class does not fit the chosen array type would raise
               // ArrayStoreException.
               result [j++]=two_dim_objects [i];
            }
        }
        return result;
    }

    /**
     * Appends to each of this object's lists the source elements flagged as defined, with this
     * object's own entries first. The elements are shared, not cloned, and new arrays replace the
     * old ones. The codes 2, 3 and 6 select the typed arrays that make the casts below valid.
     * Example: two own port types plus one defined source port type give a length-3 array.
     */
    public void copyDefinedWsdlElements (CWSDLData source)  {
        CPartnerLinkType mine_pt[];
        CPartnerLinkType his_pt[];
        CPortType        his_portypes[];
        CMessage         mine_m[];
        CMessage         his_m[];
        CPortType        mine_p[];
        int              i,j;

        his_pt=(CPartnerLinkType []) source.getDefinedWsdlElements (source.getPartnerLinkTypes (),2);
        // Every slot of the current array is copied, null slots included, so the appended entries
        // come after any such null slots.
        mine_pt=new CPartnerLinkType [this.the_partnerLinkTypes.length+his_pt.length];
        for (i=0;i<this.the_partnerLinkTypes.length;i++) {
            mine_pt [i]=this.the_partnerLinkTypes [i];
        }
        j=this.the_partnerLinkTypes.length;
        for (i=0;i<his_pt.length;i++) {   
            mine_pt [j]=his_pt [i];
            j++;
        }
        this.the_partnerLinkTypes=mine_pt;
        /* copy the rest */
        his_portypes=(CPortType []) source.getDefinedWsdlElements (source.getPortTypes (),3);
        mine_p=new CPortType [this.the_portTypes.length+his_portypes.length];
        for (i=0;i<this.the_portTypes.length;i++) {
            mine_p [i]=this.the_portTypes [i];
        }
        j=this.the_portTypes.length;
        for (i=0;i<his_portypes.length;i++) {
            mine_p [j]=his_portypes [i];
            j++;
        }
        this.the_portTypes=mine_p;
        his_m=(CMessage []) source.getDefinedWsdlElements (source.getMessages (),6);
        mine_m=new CMessage [this.the_messages.length+his_m.length];
        for (i=0;i<this.the_messages.length;i++) {
            mine_m [i]=this.the_messages [i];
        }
        j=this.the_messages.length;
        for (i=0;i<his_m.length;i++) {
            mine_m [j]=his_m [i];
            j++;
        }
        this.the_messages=mine_m;
    }

    /**
     * Appends all WSDL elements of the source to these lists
     */
    public void copyWsdlElements (CWSDLData source) {
        CPartnerLinkType mine_pt [];
        CPartnerLinkType his_pt  [];
        CPortType        mine_p  [];
        CPortType        his_p   [];
        CMessage         mine_m  [];
        CMessage         his_m   [];
        int              i,j;

        // Unlike copyDefinedWsdlElements there is no defined filter: every slot of each source
        // array, null slots included, is appended after this object's entries.
        his_pt=source.getPartnerLinkTypes ();
        mine_pt=new CPartnerLinkType [this.the_partnerLinkTypes.length+his_pt.length];
        for (i=0;i<this.the_partnerLinkTypes.length;i++) {
            mine_pt [i]=this.the_partnerLinkTypes [i];
        }
        j=this.the_partnerLinkTypes.length;
        for (i=0;i<his_pt.length;i++) {
            mine_pt [j]=his_pt [i];
            j++;
        }
        this.the_partnerLinkTypes=mine_pt;
        his_p=source.getPortTypes ();
        mine_p=new CPortType [this.the_portTypes.length+his_p.length];
        for (i=0;i<this.the_portTypes.length;i++) {
            mine_p [i]=this.the_portTypes [i];
        }
        j=this.the_portTypes.length;
        for (i=0;i<his_p.length;i++) {
            mine_p [j]=his_p [i];
            j++;
        }
        this.the_portTypes=mine_p;
        his_m=source.getMessages ();
        mine_m=new CMessage [this.the_messages.length+his_m.length];
        for (i=0;i<this.the_messages.length;i++) {
            mine_m [i]=this.the_messages [i];
        }
        j=this.the_messages.length;
        for (i=0;i<his_m.length;i++) {
            mine_m [j]=his_m [i];
            j++;
        }
        this.the_messages=mine_m;
    }

    /**
     * Requires both the name and the reference string to match exactly, with no prefix splitting;
     * the first match is returned.
     */
    public CPortType findPortTypeByNameAndReference (String a_name,String a_reference) {
        int i;

        i=0;
        if (this.the_portTypes!= null) {
            while (i<this.the_portTypes.length && this.the_portTypes [i]!=null) {
                if (this.the_portTypes [i].getName ().compareTo (a_name)==0 &&
                    this.the_portTypes [i].getReferenceString ().compareTo (a_reference)==0
                ) {
                    return this.the_portTypes [i];
                }
                i++;
            }
        }
        return null;
    }

    /**
     * The same tree print as printPartnerLinkTypesTree, but only for partner link types flagged as
     * defined. Everything below a flagged entry is printed whatever its own flag, with reference
     * strings as prefixes and numeric references in brackets.
     */
    public void printDefinedServices (MyTextArea output) {
        CPartnerLinkType  a_partnerLinkType;
        CWSDLObject       the_objects []; 
        CWSDLObject       a_object    [];
        int               i,j,k;

        if (this.the_partnerLinkTypes != null) {
            i=0;
            while (i<this.the_partnerLinkTypes.length && this.the_partnerLinkTypes [i] != null) {
                if (this.the_partnerLinkTypes [i].isDefinedInBPEL4WSD ()) {
                    a_partnerLinkType=this.the_partnerLinkTypes [i];
                    output.append ("PartnerLinkType:(Ref:"
                            +a_partnerLinkType.getReference ()+")"
                            +a_partnerLinkType.getReferenceString ()+":"
                            +a_partnerLinkType.getName ()
                            +" Ref:"+"("+a_partnerLinkType.getNameReference () 
                            +")\n");
                    the_objects=a_partnerLinkType.getSons ();
                    j=0;
                    while (j<the_objects.length &&the_objects [j]!= null) {
                        /*       Role */
                        output.append ("    Role:"+((CRole) the_objects [j]).getName ()+" (Ref:"
                                       +((CRole) the_objects [j]).getNameReference ()+")\n");
                        a_object=the_objects [j].getSons ();
                        k=0;
                        while (k<a_object.length && a_object [k] != null) {
                            /*         Porttype */
                            output.append ("        PortType (Ref:"+((CPortType) a_object [k]).getReference ()+"):"
                                    +"Name: "+((CPortType) a_object [k]).getReferenceString ()+":"+a_object [k].getName ()
                                    +" (Ref:"+((CPortType) a_object [k]).getNameReference ()+
                                    ")"+"\n");
                                    /* operation */
                            OneOperation: {
                                CWSDLObject   two_dim_objects []=((CPortType) a_object [k]).getSons ();
                                int           l;

                                l=0;
                                while (l<two_dim_objects.length && two_dim_objects [l] != null) {
                                     output.append ("            Operation:"+
                                                    ((COperation) two_dim_objects [l]).getName ()+" (Ref:"+
                                                    two_dim_objects [l].getNameReference ()+")"+"\n");
                                     if (((COperation) two_dim_objects [l]).getInputMessage () != null) {
                                         output.append ("               input:"+
                                                        ((COperation) two_dim_objects [l]).getInputMessage ().getReferenceString ()+":"+
                                                        ((COperation) two_dim_objects [l]).getInputMessage ().getName ()+" (Ref:"+
                                                        ((COperation) two_dim_objects [l]).getInputMessage ().getNameReference ()+")"
                                                        +"\n");
                                     }
                                     if (((COperation) two_dim_objects [l]).getOutputMessage () != null) {
                                         output.append ("               output:"+
                                                        ((COperation) two_dim_objects [l]).getOutputMessage ().getReferenceString ()+":"+
                                                        ((COperation) two_dim_objects [l]).getOutputMessage ().getName ()+" (Ref:"+
                                                        ((COperation) two_dim_objects [l]).getOutputMessage ().getNameReference ()+")"
                                                        +"\n");
                                     }
                                     /* fault */
                                     CWSDLObject   three_dim_objects []=two_dim_objects [l].getSons ();
                                     // A null fault array leaves the operation with no fault
                                     // lines.
                                     if (three_dim_objects != null) {
                                         int m;

                                         m=0;
                                         while (m<three_dim_objects.length && three_dim_objects [m]!=null) {
                                             output.append ("               fault:"+
                                                            ((CFaultWsdl) three_dim_objects [m]).getName ()+" Ref:"
                                                            +three_dim_objects [m].getNameReference ()+" message:"
                                                            +((CFaultWsdl) three_dim_objects [m]).getMessage ().getReferenceString () +":"
                                                            +((CFaultWsdl) three_dim_objects [m]).getMessage ().getName () +" (Ref:"
                                                            +((CFaultWsdl) three_dim_objects [m]).getMessage ().getNameReference () 
                                                            +")"+"\n");
                                             m++;
                                         }
                                     }
                                     l++;
                                }
                            }
                            k++;
                        }
                        j++;
                    }
                }
                i++;
            }
        }
        else {
            output.append ("\n....NO SERVICES LINKS DEFINED...\n");
        }
    }

    /**
     * Prints the port types flagged as defined, with each operation's input, output and fault
     * messages. The operation names themselves are not printed here.
     */
    public void printDefinedPortTypes (MyTextArea output) {
        CWSDLObject its_operations[];
        COperation  an_operation;
        CFaultWsdl  a_fault;
        int i,j,k;

        if (the_portTypes != null) {
            i=0;
            while (i<this.the_portTypes.length && this.the_portTypes [i] != null) {
                if (the_portTypes [i]
                      .isDefinedInBPEL4WSD () ) {
                    output.append ("PortType (Ref:"+the_portTypes [i].getReference ()+"):"+
                                 the_portTypes [i].getName ()+" Ref:"+the_portTypes [i].getReferenceString ()
                                 +"\n");
                    its_operations=the_portTypes [i].getSons ();
                    j=0;
                    while (j<its_operations.length && its_operations [j] != null) {
                        an_operation=(COperation) its_operations [j];
                        if (an_operation.getInputMessage () != null) {
                            output.append ("               input:"+an_operation.
                                           getInputMessage ().getReferenceString ()+":"+
                                           an_operation.getInputMessage ().getName () +" (Ref:"+
                                           an_operation.getInputMessage ().getNameReference ()+")"
                                           +"\n");
                        }
                        if (an_operation.getOutputMessage () != null) {
                            output.append ("               output:"+an_operation.
                                           getOutputMessage ().getReferenceString ()+":"+
                                           an_operation.getOutputMessage ().getName () +" (Ref:"+
                                           an_operation.getOutputMessage ().getNameReference ()+")"
                                           +"\n");
                        }
                        CWSDLObject a_faults [] =null;
                        if ((a_faults = an_operation.getSons ())!=null) {
                            k=0;
                            while (k<a_faults.length && a_faults [k]!= null) {
                                a_fault=(CFaultWsdl) a_faults [k];
                                output.append ("               fault:"+
                                               a_fault.getName ()+" Ref:"
                                               +a_fault.getNameReference ()+" message:"
                                               +a_fault.getMessage ().getReferenceString () +":"
                                               +a_fault.getMessage ().getName () +" (Ref:"
                                               +a_fault.getMessage ().getNameReference () 
                                               +")"+"\n");
                                k++;
                            }
                        }
                        j++;
                    }
                }
                i++;
            }
        }
        else {
            output.append ("\n NO PORTTYPES DEFINED.....\n");
        }
    }

    /**
     * Prints the messages flagged as defined, each followed by its parts with their name and type
     * references.
     */
    public void printDefinedMessages (MyTextArea output) {
        CWSDLObject  its_parts [];
        CPart        a_part;
        int i,j;

        if (this.the_messages != null) {
            i=0;
            while (i<this.the_messages.length && this.the_messages [i] != null) {
                if (the_messages [i].isDefinedInBPEL4WSD ()) {
                    output.append ("message (Ref:"+this.the_messages [i].
                                                                  getNameReference ()+"):"+
                                  this.the_messages [i].getName ()+
                                  " Ref:"+this.the_messages [i].getReferenceString ()
                                  +"\n");
                    its_parts=this.the_messages [i].getSons ();
                    j=0;
                    while (j<its_parts.length && its_parts [j] != null) {
                        a_part=(CPart) its_parts [j];
                        output.append ("    part name:"+a_part.getName ()+" Ref:"+
                                       a_part.getNameReference ()+" type:"
                                       +a_part.getType ()+" Ref:"+
                                       a_part.getTypeReference ()+"\n");
                        j++;
                    }
                }
                i++;
            }
        }
        else {
            output.append ("\n....NO MESSAGES DEFINED...\n");
        }
    }
    /**
     * To replace the current wsdl elements by the ones of the source. A new copy of
     * the lists is made.
     */
    public void replaceWsdlFiles (CWSDLData source) {
        CPartnerLinkType mine_pt [];
        CPartnerLinkType his_pt  [];
        CPortType        mine_p  [];
        CPortType        his_p   [];
        CMessage         mine_m  [];
        CMessage         his_m   [];

        // Each list gets a new array of the source's length holding the same element objects.
        // Later inserts or removals on either instance's arrays therefore do not affect the other,
        // while changes made to the shared elements do.
        his_pt=source.getPartnerLinkTypes ();
        mine_pt=new CPartnerLinkType [his_pt.length];
        for (int i=0;i<his_pt.length;i++) {
            mine_pt [i]=his_pt [i];
        }
        this.the_partnerLinkTypes=mine_pt;
        his_p=source.getPortTypes ();
        mine_p=new CPortType [his_p.length];
        for (int i=0;i<his_p.length;i++) {
            mine_p [i]=his_p [i];
        }
        this.the_portTypes=mine_p;
        his_m=source.getMessages ();
        mine_m=new CMessage [his_m.length];
        for (int i=0;i<his_m.length;i++) {
            mine_m [i]=his_m [i];
        }
        this.the_messages=mine_m;
    }

    /**
     * Returns the partner link types flagged as new, in order, in an array of exactly the right
     * size. A scratch buffer as long as the list collects them first, and the second loop trims
     * it. Example: [A new, B, C new] gives [A, C]. There is no null check, so the list must
     * contain no null slots.
     */
    public CPartnerLinkType[] getMyOwnServices () {
        CPartnerLinkType mine_pt[];
        CPartnerLinkType result[];
        int i,j;

        // The scratch buffer is sized for the worst case, in which every entry is new.
        mine_pt=new CPartnerLinkType[this.the_partnerLinkTypes.length];
        for (i=j=0;i<this.the_partnerLinkTypes.length;i++) {
           if (this.the_partnerLinkTypes [i].isNewWsdlElement ()) {
              mine_pt [j]=this.the_partnerLinkTypes [i];
              j++;
           }
        }
        // j now holds the number of new entries, so the result array has no null tail.
        result=new CPartnerLinkType [j];
        for (i=0;i<j;i++) {
            result [i]=mine_pt [i];
        }
        return result;
    }

    /**
     * The same new-element filter as getMyOwnServices, applied to port types, with the same
     * two-step buffer and trim.
     */
    public CPortType[] getMyOwnPorttypes () {
        CPortType mine_p[];
        CPortType result[];
        int i,j;

        mine_p=new CPortType[this.the_portTypes.length];
        for (i=j=0;i<this.the_portTypes.length;i++) {
           if (this.the_portTypes [i].isNewWsdlElement ()) {
              mine_p [j]=this.the_portTypes [i];
              j++;
           }
        }
        result=new CPortType [j];
        for (i=0;i<j;i++) {
            result [i]=mine_p [i];
        }
        return result;
    }

    /**
     * The same new-element filter, applied to messages.
     */
    public CMessage[] getMyOwnMessages () {
        CMessage mine_m[];
        CMessage result[];
        int i,j;

        mine_m=new CMessage[this.the_messages.length];
        for (i=j=0;i<this.the_messages.length;i++) {
           if (this.the_messages [i].isNewWsdlElement ()) {
              mine_m [j]=this.the_messages [i];
              j++;
           }
        }
        result=new CMessage [j];
        for (i=0;i<j;i++) {
            result [i]=mine_m [i];
        }
        return result;
    }

    /** 
     * Get the sons of am object (Father object) from a list of objects (Father objects)
     *
     */
    public CWSDLObject [] getSonsFromFatherList (CWSDLObject list_objects [],
                                                CWSDLObject father_checked) {
        int i;

        // Returns the sons of the list entry that isTheSame as father_checked, so the list's own
        // instance is used even when father_checked is a different object for the same element.
        // With no match, father_checked's own sons are returned.
        for (i=0;i<list_objects.length && list_objects [i]!=null;i++) {
             if (list_objects [i].isTheSame (father_checked)) {
                 return list_objects [i].getSons ();
             }
        }
        return father_checked.getSons ();
    }
    /**
     *  insert new objects in CWsdlData lists
     */
    public int insertSonInCorrectFather (CWSDLObject list_objects [],
                                CWSDLObject father_checked,
                                CWSDLObject son) {

        int        i;

        // Only the first matching father receives the son. Port type and message sons are also
        // appended to the top-level lists, so the name lookups can find them. Returns 1 after
        // inserting, or -1 when no father matches, in which case nothing changes.
        for (i=0;i<list_objects.length && list_objects [i]!=null;i++) {
             if (list_objects [i].isTheSame (father_checked)) {
                 list_objects [i].insertSon (son);
                 if (son.isPorttype ()) {
                     this.insertPortType ((CPortType) son);
                 }
                 if (son.isMessage ()) {
                     this.insertMessage ((CMessage) son);
                 }
                 return (1);

             }
        }
        return -1;
    }

    public boolean hasNewWsdlElements () {
        boolean result;

        // result stays true only while all three new-element lists are empty, and the negation
        // turns that into true when at least one new partner link type, port type or message
        // exists. Example: one new message alone makes result false, so the method returns true.
        result=true;
        result&=this.getMyOwnServices ().length==0;
        result&=this.getMyOwnPorttypes ().length==0;
        result&=this.getMyOwnMessages ().length==0;
        return ! result;
    }
    /**
     *  Assign a namespace to new Wsdl elements
     */
    public int insertNamespaceNewWsdlElements (String prefix) {
        CWSDLObject         your_list []=null;
        COperation          your_operations []=null;
        CFaultWsdl          your_faults [] ;
        int                 i,j,k;

        // A new partner link type gets the prefix together with its direct sons, the roles; levels
        // below the roles are not touched on this branch.
        for (i=0;i<this.the_partnerLinkTypes.length;i++) {
            if (this.the_partnerLinkTypes [i].isNewWsdlElement ()) {
                this.the_partnerLinkTypes [i].setNSPrefix (prefix);
                your_list=this.the_partnerLinkTypes [i].getSons ();
                for (j=0;j<your_list.length;j++) {
                    if (your_list [j] != null) {
                        your_list [j].setNSPrefix (prefix);
                    }
                }
            }
        }
        // A new port type gets the prefix, as do its operations, their input and output messages,
        // and their faults' messages. The fault objects themselves are not given the prefix.
        for (i=0;i<this.the_portTypes.length;i++) {
            if (this.the_portTypes [i].isNewWsdlElement ()) {
                this.the_portTypes [i].setNSPrefix (prefix);
                // These array casts need sons arrays whose runtime type is COperation[] and
                // CFaultWsdl[], such as removeSonFromList builds for kinds 4 and 5. An array of
                // any other runtime type raises ClassCastException.
                your_operations=(COperation []) this.the_portTypes [i].getSons ();
                for (j=0;j<your_operations.length;j++) {
                    if (your_operations [j] != null) {
                        your_operations [j].setNSPrefix (prefix);
                        if (your_operations [j].getInputMessage ()!=null) {
                            your_operations [j].getInputMessage ().setNSPrefix (prefix);
                        }
                        if (your_operations [j].getOutputMessage ()!=null) {
                            your_operations [j].getOutputMessage ().setNSPrefix (prefix);
                        }
                        your_faults=(CFaultWsdl []) your_operations [j].getSons ();
                        for (k=0;k<your_faults.length;k++) {
                            if (your_faults [k]!=null && your_faults[k].getMessage ()!=null) {
                                your_faults [k].getMessage ().setNSPrefix (prefix);
                            }
                        }
                    }
                }
            }
        }
        // A new message gets the prefix on itself only; its parts are not touched. The method
        // returns 1 on every path.
        for (i=0;i<this.the_messages.length;i++) {
            if (this.the_messages [i].isNewWsdlElement ()) {
                this.the_messages [i].setNSPrefix (prefix);
            }
        }
        return 1;
    }

    /**
     * Removes the first element isTheSame as a_partner. Its slot is set to null in the current
     * array, and then the remaining entries are copied into a new array one shorter. Example:
     * removing B from [A, B, C] gives [A, C]. With no match, the array is left untouched.
     */
    public void removePartnerLinkTypeFromList (CPartnerLinkType a_partner) {
        CPartnerLinkType new_list [];
        int total,i,j;

        total=this.the_partnerLinkTypes.length;
        i=0;
        while (i<this.the_partnerLinkTypes.length) {
            if (this.the_partnerLinkTypes [i].isTheSame (a_partner)) {
                // This write goes into the array that callers may already hold from
                // getPartnerLinkTypes, so they see the null slot.
                this.the_partnerLinkTypes [i]=null;
                total--;
                // Setting i to the length ends the loop after the first match, so only one of
                // several equal entries is removed.
                i=this.the_partnerLinkTypes.length;
            }
            i++;
        }
        if (total<this.the_partnerLinkTypes.length) {
            new_list=new CPartnerLinkType[total];
            j=i=0;
            while (i<this.the_partnerLinkTypes.length) {
               // The compaction skips every null slot, not only the one just cleared.
               if (this.the_partnerLinkTypes [i]!=null) {
                   new_list [j]=this.the_partnerLinkTypes [i];
                   j++;
               }
               i++;
            }
            this.the_partnerLinkTypes=new_list;
        }
    }

    /**
     * The same single-element removal as removePartnerLinkTypeFromList, applied to port types.
     */
    public void removePortTypeFromList (CPortType a_partner) {
    CPortType new_list [];
        int total,i,j;

        total=this.the_portTypes.length;
        i=0;
        while (i<this.the_portTypes.length) {
            if (this.the_portTypes [i].isTheSame (a_partner)) {
                this.the_portTypes [i]=null;
                total--;
                i=this.the_portTypes.length;
            }
            i++;
        }
        if (total<this.the_portTypes.length) {
            new_list=new CPortType[total];
            j=i=0;
            while (i<this.the_portTypes.length) {
               if (this.the_portTypes [i]!=null) {
                   new_list [j]=this.the_portTypes [i];
                   j++;
               }
               i++;
            }
            this.the_portTypes=new_list;
        }
    }

    /**
     * The same single-element removal, applied to messages.
     */
    public void removeMessageFromList (CMessage a_partner) {
        CMessage new_list [];
        int total,i,j;

        total=this.the_messages.length;
        i=0;
        while (i<this.the_messages.length) {
            if (this.the_messages [i].isTheSame (a_partner)) {
                this.the_messages [i]=null;
                total--;
                i=this.the_messages.length;
            }
            i++;
        }
        if (total<this.the_messages.length) {
            new_list=new CMessage[total];
            j=i=0;
            while (i<this.the_messages.length) {
               if (this.the_messages [i]!=null) {
                   new_list [j]=this.the_messages [i];
                   j++;
               }
               i++;
            }
            this.the_messages=new_list;
        }
    }

    /**
     * Removes the first child isTheSame as son from a sons array and returns a compacted copy
     * whose runtime type what_kind selects: 1 partner link types, 2 roles, 3 port types, 4
     * operations, 5 faults. The caller must keep the returned array. With no match, father comes
     * back unchanged; with a match but any other what_kind, it comes back with the cleared null
     * slot.
     */
    public CWSDLObject[] removeSonFromList (CWSDLObject father[],
                                             CWSDLObject son,
                                             int what_kind
                                             ) {
        int total,i,j;

        total=father.length;
        i=0;
        while (i<father.length) {
            // isTheSame is called on each slot until a match is found, so father must have no null
            // slots before the element being removed.
            if (father [i].isTheSame (son)) {
                 father [i]=null;
                 total--;
                 i=father.length;
            }
            i++;
        }
        // A total below the length means a slot was cleared, so a shorter array has to be built.
        if (total<father.length) {
            switch (what_kind) {
                case 1:
                 // The element type of each new array matters to later array casts, such as those
                 // in insertNamespaceNewWsdlElements.
                 CPartnerLinkType new_list1 []=new CPartnerLinkType [total];
                    j=i=0;
                    while (i<father.length) {
                       if (father [i]!=null) {
                            new_list1 [j]=(CPartnerLinkType) father [i];
                            j++;
                       }
                       i++;
                    }
                    return  (CWSDLObject []) new_list1;
                case 2:
                 CRole            new_list2 [] =
                         new CRole[total];
                    j=i=0;
                    while (i<father.length) {
                       if (father [i]!=null) {
                            new_list2 [j]=(CRole) father [i];
                            j++;
                       }
                       i++;
                    }
                 return  (CWSDLObject []) new_list2;
                case 3:
                 CPortType         new_list3 []=
                         new CPortType[total];
                    j=i=0;
                    while (i<father.length) {
                       if (father [i]!=null) {
                            new_list3 [j]=(CPortType) father [i];
                            j++;
                       }
                       i++;
                    }
                  return new_list3;
                case 4:
                 COperation        new_list4 []=
                         new COperation[total];
                    j=i=0;
                    while (i<father.length) {
                       if (father [i]!=null) {
                            new_list4 [j]=(COperation) father [i];
                            j++;
                       }
                       i++;
                    }
                  return new_list4;
                case 5:
                 CFaultWsdl        new_list5 []=new CFaultWsdl[total];
                    j=i=0;
                    while (i<father.length) {
                       if (father [i]!=null) {
                            new_list5 [j]=(CFaultWsdl) father [i];
                            j++;
                       }
                       i++;
                    }
                    return new_list5;
           }
       }
       // This line is reached when nothing matched, or when what_kind is outside 1 to 5.
       return father;
    }

    /**
     * Returns the first non-null entry isTheSame as an_object, or null. Unlike most loops here, it
     * skips null slots instead of stopping at them.
     */
    public CWSDLObject findObjectInList (CWSDLObject list [],
                                             CWSDLObject an_object
                                             ) {
        int i;
        i=0;
        while (i<list.length) {
            if ( list [i]!=null && list [i].isTheSame (an_object)) {
                return  list [i];
            }
            i++;
        }
        return null;
    }

    /**
     * Passes reference to setDefinedWsdlNsReference on every non-null top-level partner link type,
     * port type and message; nested children are not visited. The method returns 1 on every path.
     */
    public int setDefinedWdlElements  (int reference) {

        for (int i=0;i<this.the_partnerLinkTypes.length;i++) {
            if (this.the_partnerLinkTypes [i]!=null) {
                this.the_partnerLinkTypes [i].setDefinedWsdlNsReference (reference);
            }
        }
        for (int i=0;i<this.the_portTypes.length;i++) {
            if (this.the_portTypes [i]!=null) {
                this.the_portTypes [i].setDefinedWsdlNsReference (reference);
            }
        }
        for (int i=0;i<this.the_messages.length;i++) {
            if (this.the_messages [i]!=null) {
                this.the_messages [i].setDefinedWsdlNsReference (reference);
            }
        }
        return 1;
        
    }
}
