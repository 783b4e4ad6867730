/*
 * Turns the parse events of a BPEL 1.1 process document into a tree of graphical activity objects,
 * and fills a shared BPELGlobalData with process-wide declarations. startElement creates an object
 * for each activity tag, appends it to the object on top of elementStack and pushes it. endElement
 * pops it again, so the stack mirrors the current nesting with the process root at index 0.
 * Declaration tags are not pushed. Under boolean mode flags they fill the scratch row the_row and
 * several ObjectLists, which their end tags hand to the enclosing scope or to bpelData. Most
 * problems are collected in error_list instead of being thrown.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCatchAll;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensationHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CEmpty;
import org.objectweb.zenflow.bpelGraphicObjects.CEventHandlers;
import org.objectweb.zenflow.bpelGraphicObjects.CFaultHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.COtherwise;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CSnippet;
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CTerminate;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds per-document state that nothing resets, so each instance reads one document.
 * setDocumentLocator must come before the element events, because error texts and exception
 * messages read myLocator.
 */
public class BPELSAXReader_1_1 {
  /**
   * Set by setDocumentLocator and read for the line number in every error text, so it must be set
   * before the first element event.
   */
  protected Locator myLocator;
  /**
   * Grows by one copied slot per insertError call. It starts as an empty array, so getErrorList
   * never returns null.
   */
  private String[] error_list=new String[0];
  /**
   * Next object identifier. It is incremented for every created activity and link line, and once
   * for the process root, whose constructor takes no id.
   */
  private int the_id=0;
  /**
   * Open objects from the process root outward. stackSize is the next free slot, so
   * elementStack[stackSize-1] is the innermost open activity. Nesting near 400 levels indexes past
   * an array end inside startElement, and that exception is rethrown as a SAXException.
   */
  private CGraphObject elementStack[]=new CGraphObject[400];
  private int stackSize=0;
  /**
   * Comment text gathered by comment() since the last element start. It is attached to the next
   * pushed object and cleared at the end of startElement.
   */
  private String xmlComment="";
  /**
   * Per-depth counters. Every created activity adds one at the current stack depth, and container
   * activities also add one two levels deeper.
   */
  private int column_objects[]=new int[400];
  /**
   * variables_list and correlationSet_list are replaced each time a new declaration block starts.
   * partnerLinks_list and xmlns_list collect across the whole document. correlation and copy_list
   * are emptied after each correlations block or assign.
   */
  private ObjectList variables_list=new ObjectList(),partnerLinks_list=new ObjectList(),correlationSet_list=new ObjectList(),correlation=new ObjectList(),copy_list=new ObjectList(),xmlns_list=new ObjectList();
  /**
   * Mode flags that steer unpackAttributes and bufferedChars. Each is set by a start tag and
   * cleared by a later end tag. The exception is definingProcess, which is true only while the
   * process tag's own attributes are read.
   */
  private boolean definingVariables=false,definingPartnerLinks=false,definingCorrelationSets=false,definingProcess=false,definingCorrelations=false,definingCopy=false,definingPartners=false, definingBpeljCode = false;
  /**
   * Maps a partner link name to a partner name. It is filled from partner link tags nested in
   * partner tags and handed to bpelData when the partners block ends.
   */
  private Map partners=new HashMap();
  /**
   * partnerName holds the name of the open partner element, for the partner links nested in it.
   */
  private String partnerName=null,partnerLinkName=null;
  /**
   * Scratch row whose layout depends on the tag being read. A partner link uses four slots (name,
   * myRole, partnerRole, partnerLinkType), and so does a variable (name, messageType, type,
   * element). A correlation set uses two (name, properties). A copy uses six: slots 0 to 2
   * describe the from side and 3 to 5 the to side, each as kind, name, extra text.
   */
  private Object[] the_row;
  protected BPELGlobalData bpelData;
  /**
   * set, initiation and pattern hold one correlation's attributes while it is read. set is the
   * value findByName gives for the named set in the current correlationSet_list.
   */
  private int set=0;
  private boolean initiation=false;
  private String pattern = new String("in");
  /**
   * Offset into the copy row: 0 while reading from and 3 while reading to, so the same attribute
   * code writes either half.
   */
  private int from_to=0;
  /**
   * Saves the enclosing correlationSet_list at each scope start and restores it at the scope end.
   * Correlations inside a scope therefore resolve against the innermost declared sets, and code
   * after the scope sees the outer sets again.
   */
  private LinkedList correlationSetStack=new LinkedList();

  /**
   * Returns the current array itself. A later insertError replaces the field with a new array, so
   * an array returned earlier does not grow.
   */
  public String[] getErrorList() {
    return(error_list);
  }
  
  /**
   * Copies the errors into an array one slot longer and appends the new message, so each call
   * costs time proportional to the number of errors so far.
   */
  public void insertError(String new_error){
	  String[] temp=new String[error_list.length+1];
	  for(int i=0;i<error_list.length;i++){
		  temp[i]=error_list[i];
  }
	  temp[error_list.length]=new String(new_error);
	  error_list=temp;
}
  
  /**
   * Stamps the shared data as BPEL version 1.1 at construction, before any parse event arrives.
   */
  public BPELSAXReader_1_1(BPELGlobalData _bpelData) {
    bpelData=_bpelData;
    for (int i=0;i<400;i++)
      column_objects[i]=0;
    bpelData.setBpelVersion("1.1");
  }
  
  /**
   * Maps an attribute's qualified name to its CDefineGraphics code by exact comparison. Only the
   * last two checks, for xmlns and bpelj, match by prefix, so any name beginning with those
   * constants matches whatever follows. An unmatched name gives -1, which unpackAttributes reports
   * as an error.
   */
  private int getAttributeType(String name){
    if(name.equals(CDefineGraphics.AT_CONDITION)) return(CDefineGraphics.THE_CONDTION);
    if(name.equals(CDefineGraphics.AT_VARIABLE)) return(CDefineGraphics.THE_VARIABLE);
    if(name.equals(CDefineGraphics.AT_CREATEINSTANCE)) return(CDefineGraphics.THE_CREATEINSTANCE);
    if(name.equals(CDefineGraphics.AT_FAULTVARIABLE)) return(CDefineGraphics.THE_FAULTVARIABLE);
    if(name.equals(CDefineGraphics.AT_FAULTNAME)) return(CDefineGraphics.THE_FAULTNAME);
    if(name.equals(CDefineGraphics.AT_FOR)) return(CDefineGraphics.THE_FOR);
    if(name.equals(CDefineGraphics.AT_INITIATION)) return(CDefineGraphics.THE_INITIATION);
    if(name.equals(CDefineGraphics.AT_INPUTVARIABLE)) return(CDefineGraphics.THE_INPUTVARIABLE);
    if(name.equals(CDefineGraphics.AT_JOINCONDITION)) return(CDefineGraphics.THE_JOINCONDITION);
    if(name.equals(CDefineGraphics.AT_NAME)) return(CDefineGraphics.THE_NAME);
    if(name.equals(CDefineGraphics.AT_VARIABLEACCESSSERIALIZABLE))return(CDefineGraphics.THE_VARIABLEACCESSSERIALIZABLE);
    if(name.equals(CDefineGraphics.AT_OPERATION)) return(CDefineGraphics.THE_OPERATION);
    if(name.equals(CDefineGraphics.AT_OUTPUTVARIABLE)) return(CDefineGraphics.THE_OUTPUTVARIABLE);
    if(name.equals(CDefineGraphics.AT_PARTNER_LINK)) return(CDefineGraphics.THE_PARTNER_LINK);
    if(name.equals(CDefineGraphics.AT_PATTERN)) return(CDefineGraphics.THE_PATTERN);
    if(name.equals(CDefineGraphics.AT_PORTTYPE)) return(CDefineGraphics.THE_PORTTYPE);
    if(name.equals(CDefineGraphics.AT_SCOPE)) return(CDefineGraphics.THE_SCOPE);
    if(name.equals(CDefineGraphics.AT_SET)) return(CDefineGraphics.THE_SET);
    if(name.equals(CDefineGraphics.AT_SUPPRESSJOINFAILURE)) return(CDefineGraphics.THE_SUPPRESSJOINFAILURE);
    if(name.equals(CDefineGraphics.AT_UNTIL)) return(CDefineGraphics.THE_UNTIL);
    if(name.equals(CDefineGraphics.AT_PARTNER_LINK_TYPE)) return(CDefineGraphics.THE_PARTNER_LINK_TYPE);
    if(name.equals(CDefineGraphics.AT_MYROLE)) return(CDefineGraphics.THE_MYROLE);
    if(name.equals(CDefineGraphics.AT_PARTNERROLE)) return(CDefineGraphics.THE_PARTNERROLE);
    if(name.equals(CDefineGraphics.AT_MESSAGETYPE)) return(CDefineGraphics.THE_MESSAGETYPE);
    if(name.equals(CDefineGraphics.AT_PROPERTIES)) return(CDefineGraphics.THE_PROPERTIES);
	if(name.equals(CDefineGraphics.AT_TARGETNAMESPACE)) return(CDefineGraphics.THE_TARGETNAMESPACE);
    if(name.equals(CDefineGraphics.AT_QUERYLANGUAGE)) return(CDefineGraphics.THE_QUERYLANGUAGE);
    if(name.equals(CDefineGraphics.AT_EXPRESSIONLANGUAGE)) return(CDefineGraphics.THE_EXPRESSIONLANGUAGE);
    if(name.equals(CDefineGraphics.AT_ENABLEINSTANCECOMPENSATION)) return(CDefineGraphics.THE_ENABLEINSTANCECOMPENSATION);
    if(name.equals(CDefineGraphics.AT_ABSTRACTPROCESS)) return(CDefineGraphics.THE_ABSTRACTPROCESS);
	if(name.equals(CDefineGraphics.AT_PART)) return(CDefineGraphics.THE_PART);
	if(name.equals(CDefineGraphics.AT_QUERY)) return(CDefineGraphics.THE_QUERY);
	if(name.equals(CDefineGraphics.AT_ENDPOINT_REFERENCE)) return(CDefineGraphics.THE_ENDPOINT_REFERENCE);
	if(name.equals(CDefineGraphics.AT_PROPERTY)) return(CDefineGraphics.THE_PROPERTY);
	if(name.equals(CDefineGraphics.AT_EXPRESSION)) return(CDefineGraphics.THE_EXPRESSION);
    if (name.equals(CDefineGraphics.AT_OPAQUE)) return(CDefineGraphics.THE_OPAQUE);
    if (name.startsWith(CDefineGraphics.AT_XMLNS)) return(CDefineGraphics.THE_XMLNS);
    if (name.startsWith(CDefineGraphics.AT_BPELJ)) return(CDefineGraphics.THE_BPELJ);
    return(-1);// unknown type of action
  }
  
  /**
   * Maps an element's qualified name to its CDefineGraphics code. An unknown name gives -1, which
   * startElement reports as an error and isInterestingToken treats as needing no end action.
   */
  private int getTheType(String name){
		if (name.equals(CDefineGraphics.PROCESS_STRING)) return(CDefineGraphics.ROOT_OBJECT);
		if (name.equals(CDefineGraphics.SEQUENCE_STRING)) return(CDefineGraphics.SEQUENCE);
		if (name.equals(CDefineGraphics.REPLY_STRING)) return(CDefineGraphics.REPLY);
		if (name.equals(CDefineGraphics.RECEIVE_STRING)) return(CDefineGraphics.RECEIVE);
		if (name.equals(CDefineGraphics.ASSIGN_STRING)) return(CDefineGraphics.ASSIGN);
		if (name.equals(CDefineGraphics.BPELJSNIPPET_STRING)) return(CDefineGraphics.BPELJSNIPPET);
		if (name.equals(CDefineGraphics.BPELJCODE_STRING)) return(CDefineGraphics.BPELJCODE);
		if (name.equals(CDefineGraphics.EXTENSIONACTIVITY_STRING)) return(CDefineGraphics.EXTENSIONACTIVITY);
		if(name.equals(CDefineGraphics.FLOW_STRING)) return(CDefineGraphics.FLOW);
		if(name.equals(CDefineGraphics.INVOKE_STRING)) return(CDefineGraphics.INVOKE);
		if(name.equals(CDefineGraphics.COMPENSATE_STRING)) return(CDefineGraphics.COMPENSATE);
		if(name.equals(CDefineGraphics.CATCH_STRING)) return(CDefineGraphics.CATCH);
		if (name.equals(CDefineGraphics.CATCH_ALL_STRING)) return(CDefineGraphics.CATCH_ALL);
		if(name.equals(CDefineGraphics.COMPENSATION_HANDLER_STRING)) return(CDefineGraphics.COMPENSATION_HANDLER);
		if (name.equals(CDefineGraphics.EVENT_HANDLERS_STRING)) return(CDefineGraphics.EVENT_HANDLERS);
		if(name.equals(CDefineGraphics.THROW_STRING)) return(CDefineGraphics.THROW);
		if(name.equals(CDefineGraphics.TERMINATE_STRING)) return(CDefineGraphics.TERMINATE);
		if(name.equals(CDefineGraphics.WAIT_STRING)) return(CDefineGraphics.WAIT);
		if(name.equals(CDefineGraphics.EMPTY_STRING)) return(CDefineGraphics.EMPTY);
		if(name.equals(CDefineGraphics.SWITCH_STRING)) return(CDefineGraphics.SWITCH);
		if(name.equals(CDefineGraphics.CASE_STRING)) return(CDefineGraphics.CASE);
		if(name.equals(CDefineGraphics.OTHERWISE_STRING)) return(CDefineGraphics.OTHERWISE);
		if(name.equals(CDefineGraphics.WHILE_STRING)) return(CDefineGraphics.WHILE);
		if(name.equals(CDefineGraphics.PICK_STRING)) return(CDefineGraphics.PICK);
		if(name.equals(CDefineGraphics.ON_MESSAGE_STRING)) return(CDefineGraphics.ON_MESSAGE);
		if(name.equals(CDefineGraphics.ON_ALARM_STRING)) return(CDefineGraphics.ON_ALARM);
		if (name.equals(CDefineGraphics.LINK_STRING)) return(CDefineGraphics.LINKLINE);
		if(name.equals(CDefineGraphics.SOURCE_STRING)) return(CDefineGraphics.SOURCE_LINK);
		if(name.equals(CDefineGraphics.TARGET_STRING)) return(CDefineGraphics.TARGET_LINK);
		if(name.equals(CDefineGraphics.SCOPE_STRING)) return(CDefineGraphics.SCOPE);
		if(name.equals(CDefineGraphics.FAULT_HANDLER_STRING)) return(CDefineGraphics.FAULT_HANDLER);
		if(name.equals(CDefineGraphics.COMPENSATION_HANDLER_STRING)) return(CDefineGraphics.COMPENSATION_HANDLER);
		if(name.equals(CDefineGraphics.COMPENSATE_STRING)) return(CDefineGraphics.COMPENSATE);
		if(name.equals(CDefineGraphics.VARIABLE_STRING)) return(CDefineGraphics.VARIABLE);
		if (name.equals(CDefineGraphics.VARIABLES_DECLARATION)) return(CDefineGraphics.VARIABLES);
		if(name.equals(CDefineGraphics.PARTNER_LINK_STRING)) return(CDefineGraphics.PARTNER_LINK);
		if(name.equals(CDefineGraphics.PARTNER_STRING)) return(CDefineGraphics.PARTNER);
		if (name.equals(CDefineGraphics.PARTNER_LINKS_DECLARATION_STRING)) return(CDefineGraphics.PARTNER_LINKS_DECLARATION);
		if (name.equals(CDefineGraphics.PARTNERS_DECLARATION)) return(CDefineGraphics.PARTNERS);
        if (name.equals(CDefineGraphics.CORRELATION_SET_STRING)) return(CDefineGraphics.CORRELATION_SET);
		if (name.equals(CDefineGraphics.CORRELATION_SETS_DECLARATION)) return(CDefineGraphics.CORRELATION_SETS);
        if (name.equals(CDefineGraphics.CORRELATION_STRING)) return(CDefineGraphics.CORRELATION);
		// links and correlations only enclose elements handled on their own, as copy does
		if (name.equals(CDefineGraphics.COPY_STRING)) return(CDefineGraphics.COPY);
		if (name.equals(CDefineGraphics.LINKS_STRING)) return(CDefineGraphics.COPY);
		if (name.equals(CDefineGraphics.CORRELATIONS_STRING)) return(CDefineGraphics.COPY);
		if (name.equals(CDefineGraphics.FROM_STRING)) return(CDefineGraphics.FROM);
        if (name.equals(CDefineGraphics.TO_STRING)) return(CDefineGraphics.TO);
		return(-1);
	}
	
	/**
	 * The process object sits at index 0 and its end tag does not pop it, so this stays valid
	 * after parsing. Before a process start tag it returns null.
	 */
	public CMainObject getRoot() {
		return((CMainObject)elementStack[0]);
	}

  /**
   * Receives element text from the caller. Inside a copy, text counts only while the from side is
   * read and no attribute has yet set that side's kind. It then becomes a literal, so a from
   * element holding 42 with no attributes gives kind 5, an empty name and the trimmed text 42.
   * Text under a bpelj code element goes to the object on top of the stack. That object is the
   * enclosing snippet, because code elements are never pushed.
   */
  public void bufferedChars(String chars)
  {
    if(definingCopy){
      if(from_to==0 && the_row[from_to] ==null){
        the_row[0+  from_to] = new Integer(5);
        the_row[1+  from_to] = new String("");
        the_row[2+  from_to] = chars.trim();
      }
    }else if(definingBpeljCode)
      ((CSnippet)elementStack[stackSize-1]).setJavaCode(chars);
  }

  /**
   * Applies each attribute according to its code: to the new object, to the_row, to correlation
   * scratch fields or to bpelData, as the mode flags choose. theObject is null for partner links,
   * correlations and copy from/to. In those modes only attributes that write the_row or scratch
   * fields can appear without throwing.
   */
  private void unpackAttributes(Attributes atts, CGraphObject theObject){
    for (int i=0; i<atts.getLength(); i++){
      switch (getAttributeType(atts.getQName(i))){
      case CDefineGraphics.THE_NAME:
        // Inside declaration blocks the name goes into slot 0 of the row. The process name goes to
        // bpelData. Anywhere else it names the new object.
        if((definingVariables || definingPartnerLinks || definingCorrelationSets))
          the_row[0] = atts.getValue(i);
        else if (definingProcess){
          bpelData.setName(atts.getValue(i));
        } else theObject.setName(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_JOINCONDITION:
        theObject.setJoinCondition(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_SUPPRESSJOINFAILURE:
        if (definingProcess){
          // Only the exact value yes counts as true here and in the other yes/no attributes below.
          // Any other value, including Yes, gives false.
          bpelData.setSuppressJoinFailure(atts.getValue(i).compareTo("yes")==0);
        } else theObject.setSuppressJoinFailure(atts.getValue(i).compareTo("yes")==0);
        break;
        
      case CDefineGraphics.THE_CONDTION:
        theObject.setCondition(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_PARTNER_LINK:
        if(definingCopy)
        {
          // In a copy, a partnerLink attribute gives kind 3, the link name in the name slot and an
          // empty extra slot, on the side chosen by from_to.
          the_row[0 + from_to] = new Integer(3);
          the_row[1 + from_to] = atts.getValue(i);
          the_row[2 + from_to] = new String("");
        }
        else theObject.setPartnerLink(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_VARIABLE:
        // In a copy, the kind depends on the attribute right after this one: kind 2 when it is
        // property, otherwise kind 1. SAX getQName returns null past the last attribute, and the
        // null check covers that case. So variable then property gives 2, while property then
        // variable gives 1.
        if(definingCopy){
          String attTM= atts.getQName(i+1);  // because the order is variable, property
          if(attTM != null && attTM.compareTo(CDefineGraphics.AT_PROPERTY)==0)
            the_row[0 + from_to] = new Integer(2);
          else
            the_row[0 + from_to] = new Integer(1);
          the_row[1 + from_to] = atts.getValue(i);
        }
         else theObject.setVariable(atts.getValue(i));
        break;
        
        
      case CDefineGraphics.THE_PORTTYPE:
        theObject.setPortType(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_OPERATION:
        theObject.setOperation(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_CREATEINSTANCE://receive - createinstance
      	theObject.setCreateInstance(atts.getValue(i).compareTo("yes")==0);
      	break; 
      	
      case CDefineGraphics.THE_FAULTNAME:
      	theObject.setFaultName(atts.getValue(i));
      	break;
      	
      case CDefineGraphics.THE_FAULTVARIABLE:
      	theObject.setFaultVariable(atts.getValue(i));
      	break;

      // The input and output variable casts require an invoke. On any other element the cast
      // throws and startElement rethrows the exception as a SAXException.
      case CDefineGraphics.THE_INPUTVARIABLE: //input variable invoke
        ((CInvoke)theObject).setInputVariable(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_OUTPUTVARIABLE:
        ((CInvoke)theObject).setOutputVariable(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_SET://correlation's set
        // Only read inside a correlations block. The name is looked up in whichever
        // correlation-set list is current, the scope's own or an outer one.
        if(definingCorrelations)
          set=correlationSet_list.findByName(atts.getValue(i));
        break;
        
      case CDefineGraphics.THE_INITIATION: //correlation's  initiation
        if(definingCorrelations)
          initiation=(atts.getValue(i).compareTo("yes")==0);
        break;
      
      case CDefineGraphics.THE_PATTERN: //correlation's pattern
        if(definingCorrelations)
          pattern=atts.getValue(i);
        break;
       
       // for and until share the condition field, and the definedfor flag records which of the two
       // was given.
       case CDefineGraphics.THE_FOR:
         theObject.setDefinedfor(true);
         theObject.setCondition(atts.getValue(i));
         break;
     
       case CDefineGraphics.THE_UNTIL:
         theObject.setDefinedfor(false);
         theObject.setCondition(atts.getValue(i));
        break;
       
       // Like the invoke casts, the scope attribute requires a compensate object, and
       // variableAccessSerializable below requires a scope.
       case CDefineGraphics.THE_SCOPE:
         ((CCompensate)theObject).setScope(atts.getValue(i));
         break;
       
       case CDefineGraphics.THE_VARIABLEACCESSSERIALIZABLE:
         ((CScope)theObject).setVariableAccess(atts.getValue(i).compareTo("yes") == 0);
         break;
         
       
       // Partner link attributes fill fixed slots of the four-slot row built in startElement:
       // myRole goes to 1, partnerRole to 2 and partnerLinkType to 3, with the name already in
       // slot 0.
       case CDefineGraphics.THE_PARTNER_LINK_TYPE: //partnerlink partnerLinkType
         the_row[3 + 0] = atts.getValue(i);
         break;
        
       case CDefineGraphics.THE_MYROLE: //partnerlink  myRole
         the_row[1 + 0] = atts.getValue(i);
         break;
   
  
      case CDefineGraphics.THE_PARTNERROLE: //partnerlink partnerRole
         the_row[2 + 0] = atts.getValue(i);
         break;
      
      // messageType and properties both write slot 1 of whatever row is current.
      case CDefineGraphics.THE_MESSAGETYPE:
         the_row[1] = atts.getValue(i);
         break;
      
      case CDefineGraphics.THE_PROPERTIES: //corrset properties
         the_row[1] = atts.getValue(i);
         break;
        
      // These process-level settings go straight to bpelData, whichever element carries them.
      case CDefineGraphics.THE_TARGETNAMESPACE://bpel:process targetNamespace
         bpelData.setTargetNameSpace(atts.getValue(i));
         break;
        
      case CDefineGraphics.THE_QUERYLANGUAGE://bpel:process- queryLanguage:
         bpelData.setQueryLanguage(atts.getValue(i));
         break;

      case CDefineGraphics.THE_EXPRESSIONLANGUAGE://bpel:process- expressionLanguage:
        bpelData.setExpressionLanguage(atts.getValue(i));
        break;
      
      case CDefineGraphics.THE_ENABLEINSTANCECOMPENSATION: //bpel:process- enableInstanceCompensation:
        bpelData.setEnableInstanceCompensation(atts.getValue(i).compareTo("yes") == 0);
        break;
      
      case CDefineGraphics.THE_ABSTRACTPROCESS: //bpel:process- abstractProcess:
         bpelData.setAbstractProcess(atts.getValue(i).compareTo("yes") == 0);
         break;
              
      case CDefineGraphics.THE_XMLNS: //bpel:process- xmlns:*:
      {
        // Scans to the first colon, and the text after it becomes the prefix. A plain xmlns
        // attribute has no colon and is stored with an empty prefix. Each row holds the prefix,
        // the namespace value and false.
        String the_attribute = atts.getQName(i);
        int index=0;
        for(index=0;index<the_attribute.length() && the_attribute.charAt(index)!=':';index++);
        if(index<the_attribute.length())
          xmlns_list.insertRow(new Object[]{the_attribute.substring(index+1,the_attribute.length()),atts.getValue(i), new Boolean(false)});
        else
          xmlns_list.insertRow(new Object[]{"",atts.getValue(i), new Boolean(false)});
        break;
      }
      case CDefineGraphics.THE_BPELJ: //bpel:process- bpelj:xmlBinding:
               //bpelj:package:
      {
        String attribute=atts.getQName(i);
        
        // Only names ending in :xmlBinding or :package have an effect. Other bpelj attributes are
        // accepted without an error. An empty or null package value leaves the package name
        // unchanged.
        if (attribute.endsWith(":xmlBinding")) {
          //if this exists, enable it
          bpelData.setBpelJEnabled(true);
        } 
        // look for a package name
        else if (attribute.endsWith(":package")) {
          String packageName = atts.getValue(i);
          if (packageName != null && packageName.length() > 0) {
            bpelData.setBpelJPackageName(packageName);
          }
        }
        
        break;
      }       
      
      // THE_PART to THE_PROPERTY append to the extra-text slot of the current side. A slot still
      // null starts from an empty string. For example, part="p" followed by query="/a" gives `
      // part="p" query="/a"`.
      case CDefineGraphics.THE_PART:{
	    // part=partname
	    String old_string = "";
	    if(the_row[2+ from_to] instanceof String)
		  old_string = (String)the_row[2+ from_to];
	    String new_string = old_string+" part=\""+atts.getValue(i)+"\"";
	    the_row[2+ from_to] = new String(new_string);
	    break;
	  }
	  case CDefineGraphics.THE_QUERY:{      
		// query=XPath
		  String old_string = "";
		  if(the_row[2+ from_to] instanceof String)
			old_string = (String)the_row[2+ from_to];
		  String new_string = old_string+" query=\""+atts.getValue(i)+"\"";
		  the_row[2+ from_to] = new String(new_string);
		  break;
	  }
	 // Unlike part and query, this value is appended bare, with no attribute name and no leading
	 // space.
	 case CDefineGraphics.THE_ENDPOINT_REFERENCE:{      
        // endpointreference= one of "myRole", "partnerRole"  
        String old_string = "";
        if(the_row[2+ from_to] instanceof String)
	      old_string = (String)the_row[2+ from_to];
        String new_string = old_string+atts.getValue(i);
        the_row[2+ from_to] = new String(new_string);
        break;
	 }
	  // The property text is appended with no leading space, so after a variable attribute the
	  // extra slot reads property="p".
	  case CDefineGraphics.THE_PROPERTY:{      
		  // property attribute= propertyName
		  String old_string = "";
		  if(the_row[2+ from_to] instanceof String)
		  old_string = (String)the_row[2+ from_to];
		  String new_string = old_string+"property=\""+atts.getValue(i)+"\"";
		  the_row[2+ from_to] = new String(new_string);
		  break;
	  }
	  // expression and opaque always write the from half (slots 0 and 2), whatever from_to is.
	  // They use kinds 4 and 6 respectively.
	  case CDefineGraphics.THE_EXPRESSION:{      
		  // expression= String
		  the_row[0] = new Integer(4);
		  the_row[2] = new String(atts.getValue(i));
		  break;
	  }
	  
	  case CDefineGraphics.THE_OPAQUE:{      
           the_row[0] = new Integer(6);
           the_row[2] = new String(atts.getValue(i));
           break;
      }     
       
      // An unknown attribute is recorded with its line number, and the loop goes on with the next
      // attribute.
      default:
        insertError("\nLine " + myLocator.getLineNumber() + " :"+ CBpel4wsErrors.getErrorMessage(-12) +". Attribute: " + atts.getQName(i)+" \u00bf?");
        break;
      }
      
    }
  }
  
  
  /**
   * Dispatches on the qualified element name. Activities get the next id and their attributes,
   * then fall through to the common tail, which appends them to the innermost open object and
   * pushes them. Declaration, link and copy tags update state and push nothing. Any exception
   * inside is printed with the locator position and rethrown as a SAXException wrapping the cause.
   */
  public void startElement (String name, String sname, String ename, Attributes atts) throws org.xml.sax.SAXException{

    try {
      CGraphObject a = null;
      
      switch(getTheType(ename)){
      case CDefineGraphics.RECEIVE:
        a=new CReceive(the_id++);
        // Leaf activities add one only at the current depth.
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.REPLY:
        a=new CReply(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.ASSIGN:
        a=new CAssign(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;


      case CDefineGraphics.THROW:
        a = new CThrow(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.TERMINATE:
        a = new CTerminate(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.WAIT:
        a = new CWait(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.EMPTY:
        a = new CEmpty(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.COMPENSATE:
        a = new CCompensate(the_id++);
        column_objects[stackSize]++;
        unpackAttributes(atts, a);
        break;
        
      case CDefineGraphics.LINKLINE:
        // A link tag sits inside the flow's links element, which is not pushed, so the top of the
        // stack must be the flow or the cast fails. The new link's index is countLinkLines taken
        // before insertion, and its name comes from the first attribute by position. Returning
        // early skips both the push and the comment reset, so pending comment text carries over to
        // the next pushed element.
        CFlowActivity father=(CFlowActivity)((elementStack[stackSize-1]));
        CGraphObject linkLine = new CLinkLine(father,the_id++,father.countLinkLines());
        ((CLinkLine)linkLine).setName(atts.getValue(0));
        father.insertActivity(linkLine);
        return;
        

      case CDefineGraphics.INVOKE:
        a = new CInvoke(the_id++);
        column_objects[stackSize]++;
        // Container activities also add one two levels deeper than the current depth.
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.SEQUENCE:
        a = new CSequenceActivity(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.FLOW: 
        a = new CFlowActivity(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.WHILE:
        a = new CWhileActivity(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.SWITCH:
        a = new CSwitchActivity(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.PICK:
        a = new CPick(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.SCOPE:
        // Saves the current correlation-set list before a correlationSets block inside the scope
        // can replace it. endElement restores it when the scope closes.
        correlationSetStack.addFirst(correlationSet_list);
        a = new CScope(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;
        
      case CDefineGraphics.FAULT_HANDLER:
        a = new CFaultHandler(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.CATCH:
        a = new CCatch(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.CASE:
        a = new CCase(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.ON_MESSAGE:
        a = new COnMessage(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.ON_ALARM:
        a = new COnAlarm(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts,a);
        break;

      case CDefineGraphics.COMPENSATION_HANDLER:
        a = new CCompensationHandler(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        unpackAttributes(atts, a);
        break;
        
      case CDefineGraphics.ROOT_OBJECT://bpel:process
        // The process object is created without an id argument but still consumes one. It is
        // pushed here rather than in the common tail, because it has no parent to be appended to.
        // definingProcess is true only while its own attributes are read, so name and
        // suppressJoinFailure go to bpelData instead of the object.
        CMainObject mainObject = new CMainObject();
        the_id++;
        elementStack[stackSize++]=mainObject;
        if(xmlComment.length()>0){
          mainObject.setXmlComment(xmlComment);
          xmlComment="";
        }
        definingProcess=true;
        unpackAttributes(atts, mainObject);
        definingProcess=false;
        return;
        
      case CDefineGraphics.SOURCE_LINK:

        // Searches enclosing elements from the parent outward to find the flow that declared the
        // link. It stops above index 0, so links on the process root are never found. The link
        // name and the transition condition are read by name.
        for(int i=stackSize-2;i>0;i--){
          // elementStack[stackSize-1] is the activity that owns this source tag, since source tags
          // are not pushed. The first enclosing element whose findLinkByName returns non-null
          // wins, and the transition condition is set only when present.
          CLinkLine linkToSource=(CLinkLine)(elementStack[i].findLinkByName(atts.getValue("linkName")));
          if(linkToSource != null){
            linkToSource.setSourceId(((elementStack[stackSize-1]).getID_Object()));
            linkToSource.setObjectAndLink(elementStack[stackSize-1],true);
            if(atts.getValue(CDefineGraphics.AT_TRANSITIONCONDITION)!=null)
              linkToSource.setCondition(atts.getValue(CDefineGraphics.AT_TRANSITIONCONDITION));
            return;
          }
        }
        
        // A link name found at no level is dropped without recording an error.
        return;
        
      case CDefineGraphics.TARGET_LINK:
        
        // Same search as for a source, without a transition condition. An unmatched target falls
        // through to the common tail, which pushes nothing and clears the pending comment text.
        for(int i=stackSize-2;i>0;i--){
          CLinkLine linkToTarget=(CLinkLine)(elementStack[i].findLinkByName(atts.getValue("linkName")));
          if(linkToTarget != null){
            linkToTarget.setTargetId(((elementStack[stackSize-1]).getID_Object()));
            linkToTarget.setObjectAndLink(elementStack[stackSize-1],false);
            return;
          }
        }
        
        break;
        
      case CDefineGraphics.BPELJSNIPPET:
        // The snippet comes from an overridable hook and is then pushed like any leaf activity.
        a = startBPELJSnippetElement(atts);   	 
        unpackAttributes(atts, a);
        break;
        
      case CDefineGraphics.BPELJCODE:
        // The code element only switches bufferedChars into snippet mode. The null result keeps it
        // off the stack.
        a = startBPELJCodeElement(atts);
        break;
        
      case CDefineGraphics.EXTENSIONACTIVITY:
        a = startExtensionElement(atts);
        break;

        // VARIABLES asignation start
      case CDefineGraphics.PARTNER_LINK:
        // Inside a partners block, a partner link only records which partner it belongs to, and
        // put replaces any earlier entry for the same link name. In a partnerLinks block, a fresh
        // row of empty strings is filled from the attributes and stored at the end tag.
        if(definingPartners) {
		  partnerLinkName = atts.getValue("name");
		  if(partners.put(partnerLinkName,partnerName) != null){
		  }
		}
        else if(definingPartnerLinks){
          the_row = new Object[4];
          the_row[0] = ""; 
          the_row[1] = "";
          the_row[2] = "";
          the_row[3] = "";
          unpackAttributes(atts,null);
        }
        break;
        
      case CDefineGraphics.VARIABLE:
        // Variables are read by attribute name and stored at once. An absent attribute leaves null
        // in its slot, since SAX getValue returns null for a missing name.
        the_row = new String[4];
        the_row[0] = atts.getValue("name");
        the_row[1] = atts.getValue("messageType");
        the_row[2] = atts.getValue("type");
        the_row[3] = atts.getValue("element");
        variables_list.insertNewPartner(the_row);
        break;
        
      case CDefineGraphics.CORRELATION_SET:
        the_row = new String[2];
        the_row[0]  = atts.getValue("name");
        the_row[1] = atts.getValue("properties");
        correlationSet_list.insertNewPartner(the_row);
        break;
        
      // initiation and pattern are reset before the attributes are read, so a correlation without
      // them stores false and null. The stored row holds the set value, initiation and pattern.
      case CDefineGraphics.CORRELATION:
        definingCorrelations=true;
        initiation=false;
        pattern = null;
        unpackAttributes(atts,null);
        correlation.insertRow(new Object[]{new Integer(set), new Boolean(initiation), pattern});
        break;
        
      case CDefineGraphics.FROM:
        // from opens a copy with a fresh six-slot row, and from_to 0 makes attributes and text
        // fill the first half.
        definingCopy=true;
        from_to=0;
        the_row= new Object[6];
        unpackAttributes(atts,null);
        break;
        
      case CDefineGraphics.TO:
        // to fills the second half, and the row is stored now at the start tag because the from
        // side is already complete.
        from_to=3;
        unpackAttributes(atts,null);
        copy_list.insertRow(the_row);
        break;
         
      case CDefineGraphics.PARTNER:
        // Remembered for the partner link tags nested in this partner.
        partnerName = atts.getValue("name");
        break;
      case CDefineGraphics.PARTNERS:
        definingPartners=true;
        break;
      case CDefineGraphics.VARIABLES:
        definingVariables = true;
        // Each variables block starts a new list, so the scope or process that closes it receives
        // only its own variables.
        variables_list= new ObjectList();
        break;
      case CDefineGraphics.CORRELATION_SETS:
        definingCorrelationSets = true;
        // Inside a scope, the outer list stays saved on correlationSetStack while this new one is
        // filled.
        correlationSet_list= new ObjectList();
        break;
      case CDefineGraphics.PARTNER_LINKS_DECLARATION:
        // Entering partnerLinks also ends the variables and correlationSets modes.
        definingPartnerLinks = true;
        definingVariables=false;
        definingCorrelationSets = false;
        break;
      case CDefineGraphics.COPY:
        break;
      // VARIABLES asignation end
      case CDefineGraphics.OTHERWISE:
        // These containers are pushed without reading any of their attributes.
        a = new COtherwise(the_id++);		    	
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        break;
      case CDefineGraphics.CATCH_ALL:
        a = new CCatchAll(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        break;
      case CDefineGraphics.EVENT_HANDLERS:
        a = new CEventHandlers(the_id++);
        column_objects[stackSize]++;
        column_objects[stackSize+2]++;
        break;
      // An unknown element is recorded with its line number and pushes nothing.
      default:
        insertError("\nLine: "+myLocator.getLineNumber()+" - "+CBpel4wsErrors.getErrorMessage(-11)+"... <"+ename+"> ...");
        break;
      }
      
      // Common tail: the top of the stack must be a complex object to accept the child.
      if (a != null ){
        ((CObjectComplex)(elementStack[stackSize-1])).insertActivityByLast(a);
        elementStack[stackSize++]=a;
        if(xmlComment.length()>0)
          a.setXmlComment(xmlComment);
      }
      // Cleared for every element that reaches this point, whether or not anything was pushed.
      xmlComment="";
    } catch (Exception e) {
      // The location comes from myLocator, so setDocumentLocator must already have been called.
      String mesg = ("Exception while reading a BPEL document\n"+
          "   Pub ID : "+myLocator.getPublicId() + "\n"+
          "   Sys ID : "+myLocator.getSystemId() + "\n"+
          "   Line   : "+myLocator.getLineNumber() + "\n"+
          "   Column : "+myLocator.getColumnNumber() + "\n");
      System.out.println(mesg);
      e.printStackTrace();
      throw new SAXException(mesg,e);
    }
    
  }

  /**
   * Extension activities are not handled by this reader. The error is logged, the null result
   * keeps the tag off the stack, and isInterestingToken keeps its end tag from popping.
   */
  protected CGraphObject startExtensionElement(Attributes a)
  {
    insertError("Line: "+(myLocator.getLineNumber())+" extensionActivity tag ignored in BPEL1.1 process.");
    return null;
  }
  
  protected CGraphObject startBPELJSnippetElement(Attributes a)
  {
    
    // Counted like a leaf activity, at the current depth only.
    CGraphObject o = new CSnippet(the_id++);
    column_objects[stackSize]++;
    
    return o;
  }
  
  protected CGraphObject startBPELJCodeElement(Attributes a)
  {
    definingBpeljCode = true;
    return null;
  }
  
  /**
   * Returns false for tags that push nothing and need no end action, and for unknown names, so
   * endElement ignores their end tags.
   */
  private boolean isInterestingToken(String test)
  {
    if(CDefineGraphics.PARTNER_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.VARIABLE_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.CORRELATION_SET_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.FROM_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.CORRELATION_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.TO_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.COPY_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.LINKS_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.LINK_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.SOURCE_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.TARGET_STRING.compareTo(test)==0) return (false);
    if(CDefineGraphics.EXTENSIONACTIVITY_STRING.compareTo(test)==0) return (false);
    if(getTheType(test)==-1) return (false);
    return true;
  }
  /**
   * Every element that startElement does not push (link, source, target, variable, partner,
   * correlationSet, correlation, copy, from, to, extensionActivity, an unknown element) must
   * either be listed in isInterestingToken or be handled by a branch below that does not pop.
   * Otherwise the pop at the end of this method removes its enclosing activity.
   */
  public void endElement (String name, String sname, String ename) throws SAXException{

    try {
      if(isInterestingToken(ename))
      {
        // Declaration blocks are not pushed, so the top of the stack is the scope or process that
        // owns them. Under any other parent the list is not stored anywhere.
        if(CDefineGraphics.VARIABLES_DECLARATION.compareTo(ename)==0) {
          definingVariables = false;
          CObjectComplex parent = (CObjectComplex)elementStack[stackSize-1];
          if (parent instanceof CScope) ((CScope)parent).setVariables(variables_list);
          else if (parent instanceof CMainObject) bpelData.setVariables(variables_list);
        }else if( CDefineGraphics.PARTNER_LINKS_DECLARATION_STRING.compareTo(ename)==0){
          definingPartnerLinks= false;
        }
        //partnerlink
        else if(CDefineGraphics.PARTNER_LINK_STRING.compareTo(ename)==0){
          // Rows are stored only for partner links in a partnerLinks block. Those inside partners
          // were already recorded at their start tag.
          if(definingPartnerLinks){
            // partnerLinks_list is one list for the whole document, handed to bpelData when the
            // process ends.
            partnerLinks_list.insertNewPartner(the_row);
          }
        }
        //partners
        else if(CDefineGraphics.PARTNERS_DECLARATION.compareTo(ename)==0){
          definingPartners = false;
          bpelData.setPartners(partners);
        }
        else if(CDefineGraphics.CORRELATION_SETS_DECLARATION.compareTo(ename)==0) {
          definingCorrelationSets = false;
          CObjectComplex parent = (CObjectComplex)elementStack[stackSize-1];
          if (parent instanceof CScope) ((CScope)parent).setCorrelationSets(correlationSet_list);
          else if (parent instanceof CMainObject) bpelData.setCorrelationSets(correlationSet_list);
        }
        else if( CDefineGraphics.CORRELATIONS_STRING.compareTo(ename)==0){
          definingCorrelations = false;
          // The owning activity is on top, since correlations and correlation tags are not pushed.
          // A fresh list then starts for the next block.
          elementStack[stackSize-1].setCorrelations(correlation.getListObjects());
          correlation=new ObjectList();
        }
        else if(ename.compareTo(CDefineGraphics.PROCESS_STRING)==0){
          // The process end tag does not pop, so the root stays at index 0 for getRoot and
          // endDocument.
          bpelData.setPartnerLinkList(partnerLinks_list);
          bpelData.setXmlns(xmlns_list);
        }
        else {
          if( ename.compareTo(CDefineGraphics.ASSIGN_STRING)==0){
            // The assign is still on top because copy, from and to were not pushed. definingCopy
            // stays on across all copies of one assign and ends here.
            CAssign element=(CAssign)elementStack[stackSize-1];
            if(copy_list.getListObjects() != null)
              element.setCopyList(copy_list.getListObjects());
            copy_list=new ObjectList();
            definingCopy=false;
          }

          if (ename.compareTo(CDefineGraphics.SCOPE_STRING)==0)
            correlationSet_list=(ObjectList)correlationSetStack.removeFirst();

          // bpelj code was never pushed, so its end tag only leaves snippet mode. The snippet
          // itself pops at its own end tag.
          if (ename.compareTo(CDefineGraphics.BPELJCODE_STRING)==0) {
            definingBpeljCode = false;
          }
          else if (stackSize>1)
            elementStack[--stackSize]=null;
          else
            stackSize--;
        }
      }
    } catch (Exception e) {
      String mesg = ("Exception while reading a BPEL document\n"+
          "   Pub ID : "+myLocator.getPublicId() + "\n"+
          "   Sys ID : "+myLocator.getSystemId() + "\n"+
          "   Line   : "+myLocator.getLineNumber() + "\n"+
          "   Column : "+myLocator.getColumnNumber() + "\n");
      System.out.println(mesg);
      e.printStackTrace();
      throw new SAXException(mesg,e);
    }
    
  }

      
  /**
   * Runs after all links have their source and target set, and calls initLinkBuffer before
   * generateLinkLinesCode on the root. Without a process element, getRoot is null and this throws
   * a NullPointerException.
   */
  public void endDocument() {

      this.getRoot().initLinkBuffer();
      this.getRoot().generateLinkLinesCode();
  }


  /**
   * Warnings and recoverable errors are only recorded, and no exception is thrown. Fatal errors
   * are rethrown unchanged.
   */
  public void warning(SAXParseException e) throws SAXException{
    insertError(new String("Line: " + myLocator.getLineNumber() + "Sax warning reading wsdl file.") + new String(" Message: ")+e.getMessage());
  }
    
  public void error(SAXParseException e) throws SAXException{
    insertError(new String("Line: " + myLocator.getLineNumber() + "Sax error reading wsdl file.") + new String(" Message: ")+e.getMessage());
  }

  public void fatalError(SAXParseException e) throws SAXException{
    throw e;
  }
    
  public void setDocumentLocator(Locator locator){
    this.myLocator=locator;
  }
  
  /**
   * Appends comment text, first inserting a newline unless the buffer already ends with one or the
   * text starts with one. An empty buffer does not end with a newline, so the result always starts
   * with one. For example, comments " a " and " b " give "\n a \n b ".
   */
  public void comment(char[] comment,int inicio,int tam) throws SAXException{
    if(comment[inicio] != '\n' && !xmlComment.endsWith("\n"))
      xmlComment += "\n";
    xmlComment += new String(comment,inicio,tam);
  }

}
