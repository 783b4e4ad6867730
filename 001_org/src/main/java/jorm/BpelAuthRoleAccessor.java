/*
 * Describes the persistent fields of a BpelAuthRole bean for JORM as paired setters and getters.
 * The role group, id and name are plain values, and the users reference is a PName exchanged along
 * with a connection.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface BpelAuthRoleAccessor extends PAccessor {

  public void paSetBpelRoleGroup(String value) throws PException;

  public String paGetBpelRoleGroup() throws PException;

  public void paSetBpelUsers(PName value, Object conn) throws PException;

  public PName paGetBpelUsers(Object conn) throws PException;

  public void paSetId(Integer value) throws PException;

  public Integer paGetId() throws PException;

  public void paSetName(String value) throws PException;

  public String paGetName() throws PException;
}
