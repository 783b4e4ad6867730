/*
 * Holds a message bean's persistent values as plain Java fields and exposes them through
 * paGet/paSet pairs, so the persistence layer can load and store the bean. Scalar values are kept
 * as given. The one reference, to the owning BPI entity, is stored only as its Integer key in
 * BPIEntityBean_id. That key is turned into a PName and back on demand through the FieldCoder
 * decode and encode calls. The class is abstract and extends MessageBeanCMP, so only a concrete
 * subclass can be instantiated.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.MessageBeanCMP;

public abstract class MessageBeanState
  extends MessageBeanCMP
  implements MessageBeanAccessor, FieldCoder {
  /**
   * Raw key of the referenced BPI entity. paSetBPI_id and paGetBPI_id reach it directly, while
   * paSetBPI and paGetBPI translate it to and from a PName.
   */
  private Integer BPIEntityBean_id;
  private long date_;
  private boolean fault;
  private String faultMessage;
  private String faultName;
  private Integer id;
  private String namespace;
  private String operation;
  private String partner;
  private String portType;
  private String processName;
  private String refPartner;
  private String state;
  private int statementNb;
  private String targetNamespace;
  /**
   * type and value accept any Serializable object; the setters store the reference they are
   * handed.
   */
  private Serializable type;
  private Serializable value;
  /**
   * The scalar accessors drop the PException that the accessor contract allows, since a plain
   * field assignment cannot fail.
   */
  public void paSetBPI_id(Integer BPIEntityBean_id) {
    this.BPIEntityBean_id = BPIEntityBean_id;
  }
  public Integer paGetBPI_id() {
    return BPIEntityBean_id;
  }
  public void paSetDate(long date_) {
    this.date_ = date_;
  }
  public long paGetDate() {
    return date_;
  }
  public void paSetFault(boolean fault) {
    this.fault = fault;
  }
  public boolean paGetFault() {
    return fault;
  }
  public void paSetFaultMessage(String faultMessage) {
    this.faultMessage = faultMessage;
  }
  public String paGetFaultMessage() {
    return faultMessage;
  }
  public void paSetFaultName(String faultName) {
    this.faultName = faultName;
  }
  public String paGetFaultName() {
    return faultName;
  }
  public void paSetId(Integer id) {
    this.id = id;
  }
  public Integer paGetId() {
    return id;
  }
  public void paSetNamespace(String namespace) {
    this.namespace = namespace;
  }
  public String paGetNamespace() {
    return namespace;
  }
  public void paSetOperation(String operation) {
    this.operation = operation;
  }
  public String paGetOperation() {
    return operation;
  }
  public void paSetPartner(String partner) {
    this.partner = partner;
  }
  public String paGetPartner() {
    return partner;
  }
  public void paSetPortType(String portType) {
    this.portType = portType;
  }
  public String paGetPortType() {
    return portType;
  }
  public void paSetProcessName(String processName) {
    this.processName = processName;
  }
  public String paGetProcessName() {
    return processName;
  }
  public void paSetRefPartner(String refPartner) {
    this.refPartner = refPartner;
  }
  public String paGetRefPartner() {
    return refPartner;
  }
  public void paSetState(String state) {
    this.state = state;
  }
  public String paGetState() {
    return state;
  }
  public void paSetStatementNb(int statementNb) {
    this.statementNb = statementNb;
  }
  public int paGetStatementNb() {
    return statementNb;
  }
  public void paSetTargetNamespace(String targetNamespace) {
    this.targetNamespace = targetNamespace;
  }
  public String paGetTargetNamespace() {
    return targetNamespace;
  }
  public void paSetType(Serializable type) {
    this.type = type;
  }
  public Serializable paGetType() {
    return type;
  }
  public void paSetValue(Serializable value) {
    this.value = value;
  }
  public Serializable paGetValue() {
    return value;
  }

  // Mapping support
  public PName paGetBPI(Object conn)
    throws PException {
    // Wraps the stored key in a MapPNameGetter under a null field name, so that decode, given the
    // reference name "bPI" and the connection, can build the PName.
    MapPNameGetter fpng = new MapPNameGetter();
    fpng.set(null, BPIEntityBean_id);
    return decode("bPI", fpng, conn);
  }

  public void paSetBPI(PName pn, Object conn)
    throws PException {
    // This is the reverse of paGetBPI. encode turns the PName into a name getter for "bPI", and
    // pngetOintField reads its Integer field under the same null field name back into the key.
    BPIEntityBean_id = encode("bPI", pn).pngetOintField(null, conn);
  }
}
