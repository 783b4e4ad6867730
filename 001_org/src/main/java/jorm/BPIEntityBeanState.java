/*
 * Holds the in-memory persistent state of a BPI entity bean for JORM, implementing the accessor
 * interface over plain fields. The BPUs, messages, partner links, scopes and variables references
 * are stored as the PName given, and their conn argument is ignored. The process reference is the
 * exception: only its Integer id is kept. paGetProcess and paSetProcess convert between that id
 * and a PName through the FieldCoder decode and encode methods, which this class does not define.
 */
package jorm;

import java.util.Date;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.BPIEntityBeanCMP;

public abstract class BPIEntityBeanState extends BPIEntityBeanCMP implements BPIEntityBeanAccessor, FieldCoder {

  /**
   * Raw id of the referenced process; paSetProcess_id and paGetProcess_id expose it without any
   * PName conversion.
   */
  private Integer BpelProcessBean_id;
  public void paSetProcess_id(Integer BpelProcessBean_id) {
    this.BpelProcessBean_id = BpelProcessBean_id;
  }
  public Integer paGetProcess_id() {
    return BpelProcessBean_id;
  }
  private Date creationDate;
  public void paSetCreationDate(Date value) {
    creationDate = value;
  }
  public Date paGetCreationDate() {
    return creationDate;
  }
  private Integer id;
  public void paSetId(Integer value) {
    id = value;
  }
  public Integer paGetId() {
    return id;
  }
  private String processName;
  public void paSetProcessName(String value) {
    processName = value;
  }
  public String paGetProcessName() {
    return processName;
  }
  private String state;
  public void paSetState(String value) {
    state = value;
  }
  public String paGetState() {
    return state;
  }
  private String targetNamespace;
  public void paSetTargetNamespace(String value) {
    targetNamespace = value;
  }
  public String paGetTargetNamespace() {
    return targetNamespace;
  }
  private PName bPUsPName;
  public void paSetBPUs(PName value, Object conn) throws PException {
    bPUsPName = value;
  }
  public PName paGetBPUs(Object conn) throws PException {
    return bPUsPName;
  }
  private PName messagesPName;
  public void paSetMessages(PName value, Object conn) throws PException {
    messagesPName = value;
  }
  public PName paGetMessages(Object conn) throws PException {
    return messagesPName;
  }
  private PName partnerLinksPName;
  public void paSetPartnerLinks(PName value, Object conn) throws PException {
    partnerLinksPName = value;
  }
  public PName paGetPartnerLinks(Object conn) throws PException {
    return partnerLinksPName;
  }
  public PName paGetProcess(Object conn) throws PException {
    // The id goes into a MapPNameGetter under a null field name and is decoded for the "process"
    // field, so a null id is passed to decode as it is.
    MapPNameGetter pnameGetter = new MapPNameGetter();
    pnameGetter.set(null,BpelProcessBean_id);
    return decode("process",pnameGetter,conn);
  }
  public void paSetProcess(PName pname, Object conn) throws PException {
    // Encodes the name for the "process" field and reads back its integer field, again under a
    // null field name, to store as the id.
    BpelProcessBean_id = encode("process",pname).pngetOintField(null,conn);
  }
  private PName scopesPName;
  public void paSetScopes(PName value, Object conn) throws PException {
    scopesPName = value;
  }
  public PName paGetScopes(Object conn) throws PException {
    return scopesPName;
  }
  private PName variablesPName;
  public void paSetVariables(PName value, Object conn) throws PException {
    variablesPName = value;
  }
  public PName paGetVariables(Object conn) throws PException {
    return variablesPName;
  }
}
