/*
 * Abstract in-memory state for the user bean. It holds six plain fields and a roles reference and
 * implements the user accessor so JORM can load and store them. Every value is stored and returned
 * as given, and the roles reference stays a PName with no lookup.
 */
package jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.admin.BpelUserCMP;

public abstract class BpelUserState extends BpelUserCMP implements BpelUserAccessor, FieldCoder {

  private java.util.Date creationdate;

  private String email;

  private Integer id;

  private java.util.Date modificationdate;

  private String name;

  private String password;

  /**
   * The roles reference is held as a persistent name only; setting and getting it ignore ctx and
   * resolve nothing.
   */
  private PName bpelAuthRolesPName;

  public void paSetCreationDate(java.util.Date creationdate) { this.creationdate = creationdate; }

  /**
   * Hands back the stored Date object itself, so changes made to it by the caller show up in this
   * state.
   */
  public java.util.Date paGetCreationDate() { return (java.util.Date) creationdate; }

  public void paSetEmail(String email) { this.email = email; }

  public String paGetEmail() { return (String) email; }

  public void paSetId(Integer id) { this.id = id; }

  public Integer paGetId() { return (Integer) id; }

  public void paSetModificationDate(java.util.Date modificationdate) { this.modificationdate = modificationdate; }

  public java.util.Date paGetModificationDate() { return (java.util.Date) modificationdate; }

  public void paSetName(String name) { this.name = name; }

  public String paGetName() { return (String) name; }

  /**
   * Stored exactly as passed; this state object does not transform the value.
   */
  public void paSetPassword(String password) { this.password = password; }

  public String paGetPassword() { return (String) password; }

  public void paSetBpelAuthRoles(PName ref, Object ctx) throws PException {
    this.bpelAuthRolesPName = ref; 
  }

  public PName paGetBpelAuthRoles(Object ctx) throws PException {
    return bpelAuthRolesPName; 
  }
}
