/*
 * Builds a serializable snapshot of one graph object. The constructor reads the position, id,
 * name, join settings and fault-handler flag from the CGraphObject, then switches on the numeric
 * type code, casts to the concrete activity class and copies only the attributes that class
 * carries. Type-specific fields a branch does not set keep their defaults: NOTDEFINED strings, -1
 * link ids, a null condition and correlations, and false flags. For complex nodes it also records
 * the second corner and counts the children and link lines, so a reader knows how many nested
 * records belong to this one. The getters return the stored values.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.io.Serializable;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.global.ObjectTypes;

public class CRecordSimpleObject implements Serializable {
  /**
   * Type code from g.getType().getType(). It picks the switch branch that filled the type-specific
   * fields, and isComplex tests it.
   */
  public int mytype;

  public boolean insideFaultHandler = false;

  /**
   * Upper-left position, copied from getX and getY.
   */
  public double posx, posy;

  /**
   * Second corner, set only for complex nodes; 0 for every other record.
   */
  public double posx2, posy2;

  public int id_object;

  private String variable = CDefineGraphics.NOTDEFINED;

  private String inputVariable = CDefineGraphics.NOTDEFINED;

  private String outputVariable = CDefineGraphics.NOTDEFINED;

  private String partnerLink = CDefineGraphics.NOTDEFINED;

  private String portType = CDefineGraphics.NOTDEFINED;

  private String operation = CDefineGraphics.NOTDEFINED;

  private String name = CDefineGraphics.NOTDEFINED;

  private String joincondition = CDefineGraphics.NOTDEFINED;

  private boolean suppressjoinfailure = false;

  private boolean createinstance = false;

  private String faultname = CDefineGraphics.NOTDEFINED;

  private String faultvariable = CDefineGraphics.NOTDEFINED;

  /**
   * Set only by the SCOPE branch; false for the other types.
   */
  private boolean variableaccess;

  private String scopename = CDefineGraphics.NOTDEFINED;

  /**
   * Number of direct children, counted by walking the complex node's list. It stays 0 for simple
   * nodes.
   */
  public int numobjects = 0;

  public int numlines = 0;

  /**
   * Source, target and father ids are copied only for link lines, so -1 marks a record that is not
   * a link.
   */
  public int idsource1 = -1;

  public int idtarget1 = -1;

  public int idfather1 = -1;

  /**
   * Filled for receive, reply, invoke and on-message (their correlations) and for assign; null for
   * the other types.
   */
  private Object[][] the_correlations = null;

  /**
   * Condition text for case, wait, while and on-alarm records; null for the other types.
   */
  private String the_condition;

  /**
   * The wait or on-alarm flag read from isDefinedFor; false for the other types.
   */
  private boolean isFor;

  /**
   * Each cast below relies on the type code matching the object's class; a mismatch throws
   * ClassCastException.
   */
  public CRecordSimpleObject(CGraphObject g) {
    posx = g.getX();
    posy = g.getY();
    id_object = g.getID_Object();
    insideFaultHandler = g.isInsideFaultHandler();
    mytype = g.getType().getType();
    name = g.getName();
    joincondition = g.getJoinCondition();
    suppressjoinfailure = g.getSuppresJoinFailure();
    // copy the attributes specific to each object type code
    switch (mytype) {
      case CDefineGraphics.RECEIVE:
        CReceive rec = (CReceive) g;
        variable = rec.getVariable();
        partnerLink = rec.getPartnerLink();
        operation = rec.getOperation();
        portType = rec.getPortType();
        createinstance = rec.getCreateInstance();
        the_correlations = rec.getCorrelations();
        break;
      case CDefineGraphics.REPLY:
        CReply rep = (CReply) g;
        variable = rep.getVariable();
        partnerLink = rep.getPartnerLink();
        operation = rep.getOperation();
        portType = rep.getPortType();
        faultname = rep.getFaultName();
        the_correlations = rep.getCorrelations();
        break;
      case CDefineGraphics.INVOKE:
        CInvoke inv = (CInvoke) g;
        inputVariable = inv.getInputVariable();
        outputVariable = inv.getOutputVariable();
        partnerLink = inv.getPartnerLink();
        operation = inv.getOperation();
        portType = inv.getPortType();
        the_correlations = inv.getCorrelations();
        break;
      case CDefineGraphics.THROW:
        CThrow th = (CThrow) g;
        faultname = th.getFaultName();
        faultvariable = th.getFaultVariable();
        break;
      case CDefineGraphics.ASSIGN:
        // An assign stores its copy list in the correlations slot, so getCorrelations returns the
        // copy list.
        the_correlations = ((CAssign) g).getCopyList();
        break;
      case CDefineGraphics.COMPENSATE:
        scopename = ((CCompensate) g).getScope();
        break;
      case CDefineGraphics.CASE:
        the_condition = ((CCase) g).getCondition();
        break;
      case CDefineGraphics.WAIT:
        CWait wait = (CWait) g;
        the_condition = wait.getCondition();
        isFor = wait.isDefinedFor();
        break;
      // For a link line, the common name and join condition are overwritten with the line's own
      // name and condition, so getJoinCondition returns the link condition here.
      case CDefineGraphics.LINKLINE:
        CLinkLine lin = (CLinkLine) g;
        idsource1 = lin.getSourceId();
        idtarget1 = lin.getTargetId();
        idfather1 = lin.getFatherId();
        name = lin.getName();
        joincondition = lin.getCondition();
        break;
      case CDefineGraphics.WHILE:
        the_condition = ((CWhileActivity) g).getCondition();
        break;
      case CDefineGraphics.PICK:
        createinstance = ((CPick) g).getCreateInstance();
        break;
      case CDefineGraphics.ON_ALARM:
        COnAlarm alar = (COnAlarm) g;
        the_condition = alar.getCondition();
        isFor = alar.isDefinedFor();
        break;
      case CDefineGraphics.ON_MESSAGE:
        COnMessage onm = (COnMessage) g;
        variable = onm.getVariable();
        partnerLink = onm.getPartnerLink();
        operation = onm.getOperation();
        portType = onm.getPortType();
        the_correlations = onm.getCorrelations();
        break;
      case CDefineGraphics.SCOPE:
        variableaccess = ((CScope) g).getVariableAccess();
        break;
      case CDefineGraphics.CATCH:
        CCatch catc = (CCatch) g;
        faultname = catc.getFaultName();
        faultvariable = catc.getFaultVariable();
        break;
      default:
        break;
    }
    // This check asks the object itself, while isComplex later decides from the stored type code.
    if (g.isComplexNode()) {
      CObjectComplex complex = (CObjectComplex) g;
      posx2 = complex.getX2();
      posy2 = complex.getY2();
      // initList resets the iteration so counting starts at the first child. Each getNextObject
      // call advances one step, so three children give numobjects = 3.
      complex.initList();
      while (complex.getNextObject() != null)
        numobjects++;
      // The line count comes from the node's own countLinkLines and is added to the initial 0.
      numlines += complex.countLinkLines();
    }
  }

  /**
   * Decided from the stored type code alone, so it works on a deserialized record without the
   * source object.
   */
  public boolean isComplex() {
    return ObjectTypes.isComplex(mytype);
  }

  public boolean isInsideFaultHandler() {
    return insideFaultHandler;
  }

  public String getVariable() {
    return variable;
  }

  public String getInputVariable() {
    return inputVariable;
  }

  public String getOutputVariable() {
    return outputVariable;
  }

  public String getPartnerLink() {
    return partnerLink;
  }

  public String getPortType() {
    return portType;
  }

  public String getOperation() {
    return operation;
  }

  public String getName() {
    return name;
  }

  public String getJoinCondition() {
    return joincondition;
  }

  public boolean getSuppresJoinFailure() {
    return suppressjoinfailure;
  }

  public String getFaultName() {
    return faultname;
  }

  public String getFaultvariable() {
    return faultvariable;
  }

  public boolean getCreateInstance() {
    return createinstance;
  }

  /**
   * Returns the stored array itself, so changes made through it show in this record.
   */
  public Object[][] getCorrelations() {
    return the_correlations;
  }

  public void setCorrelations(Object[][] list) {
    the_correlations = list;
  }

  public boolean getVariableAccess() {
    return variableaccess;
  }

  public String getScopeName() {
    return scopename;
  }

  public String getCondition() {
    return the_condition;
  }

  public boolean isForDefined() {
    return isFor;
  }
}
