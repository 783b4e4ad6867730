/*
 * Implements the BpelAuthRole accessor over plain in-memory fields: each setter stores its value
 * and each getter returns it unchanged. The users reference is kept as the PName given, and the
 * conn argument of its accessors is not used.
 */
package jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.admin.BpelAuthRoleCMP;

public abstract class BpelAuthRoleState extends BpelAuthRoleCMP implements BpelAuthRoleAccessor, FieldCoder {

  private String bpelRoleGroup;
  public void paSetBpelRoleGroup(String value) {
    bpelRoleGroup = value;
  }
  public String paGetBpelRoleGroup() {
    return bpelRoleGroup;
  }
  private Integer id;
  public void paSetId(Integer value) {
    id = value;
  }
  public Integer paGetId() {
    return id;
  }
  private String name;
  public void paSetName(String value) {
    name = value;
  }
  public String paGetName() {
    return name;
  }
  private PName bpelUsersPName;
  public void paSetBpelUsers(PName value, Object conn) throws PException {
    bpelUsersPName = value;
  }
  public PName paGetBpelUsers(Object conn) throws PException {
    return bpelUsersPName;
  }
}
