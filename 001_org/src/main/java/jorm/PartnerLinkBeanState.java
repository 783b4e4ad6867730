/*
 * Stores a partner link bean's persistent fields as plain Java fields behind the paGet/paSet pairs
 * that PartnerLinkBeanAccessor declares. Scalar and Serializable values are held as given. The
 * reference to the owning BPI entity is kept only as the Integer key BPIEntityBean_id and
 * converted to and from a PName through the FieldCoder decode and encode calls. The class is
 * abstract and extends PartnerLinkBeanCMP.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.PartnerLinkBeanCMP;

public abstract class PartnerLinkBeanState
  extends PartnerLinkBeanCMP
  implements PartnerLinkBeanAccessor, FieldCoder {
  /**
   * Key of the referenced BPI entity. paSetBPI_id/paGetBPI_id read and write it raw, and
   * paSetBPI/paGetBPI go through a PName.
   */
  private Integer BPIEntityBean_id;
  private Integer id;
  private String myRole;
  private String myRoleEndpoint;
  /**
   * Both port types and type hold whatever Serializable object the setter receives, stored by
   * reference.
   */
  private Serializable myRolePortType;
  private String name;
  private String partnerRole;
  private String partnerRoleEndpoint;
  private Serializable partnerRolePortType;
  private String process;
  private Serializable type;
  public void paSetBPI_id(Integer BPIEntityBean_id) {
    this.BPIEntityBean_id = BPIEntityBean_id;
  }
  public Integer paGetBPI_id() {
    return BPIEntityBean_id;
  }
  public void paSetId(Integer id) {
    this.id = id;
  }
  public Integer paGetId() {
    return id;
  }
  public void paSetMyRole(String myRole) {
    this.myRole = myRole;
  }
  public String paGetMyRole() {
    return myRole;
  }
  public void paSetMyRoleEndpoint(String myRoleEndpoint) {
    this.myRoleEndpoint = myRoleEndpoint;
  }
  public String paGetMyRoleEndpoint() {
    return myRoleEndpoint;
  }
  public void paSetMyRolePortType(Serializable myRolePortType) {
    this.myRolePortType = myRolePortType;
  }
  public Serializable paGetMyRolePortType() {
    return myRolePortType;
  }
  public void paSetName(String name) {
    this.name = name;
  }
  public String paGetName() {
    return name;
  }
  public void paSetPartnerRole(String partnerRole) {
    this.partnerRole = partnerRole;
  }
  public String paGetPartnerRole() {
    return partnerRole;
  }
  public void paSetPartnerRoleEndpoint(String partnerRoleEndpoint) {
    this.partnerRoleEndpoint = partnerRoleEndpoint;
  }
  public String paGetPartnerRoleEndpoint() {
    return partnerRoleEndpoint;
  }
  public void paSetPartnerRolePortType(Serializable partnerRolePortType) {
    this.partnerRolePortType = partnerRolePortType;
  }
  public Serializable paGetPartnerRolePortType() {
    return partnerRolePortType;
  }
  public void paSetProcess(String process) {
    this.process = process;
  }
  public String paGetProcess() {
    return process;
  }
  public void paSetType(Serializable type) {
    this.type = type;
  }
  public Serializable paGetType() {
    return type;
  }

  // Mapping support
  public PName paGetBPI(Object conn)
    throws PException {
    // Puts the stored key into a MapPNameGetter under a null field name and asks decode for the
    // PName of reference "bPI" on the given connection.
    MapPNameGetter fpng = new MapPNameGetter();
    fpng.set(null, BPIEntityBean_id);
    return decode("bPI", fpng, conn);
  }

  public void paSetBPI(PName pn, Object conn)
    throws PException {
    // encode yields a name getter for reference "bPI", and its Oint field under the null field
    // name becomes the new key.
    BPIEntityBean_id = encode("bPI", pn).pngetOintField(null, conn);
  }
}
