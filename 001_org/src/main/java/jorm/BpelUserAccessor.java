/*
 * Accessor contract for the user bean's persistent fields, with one getter and setter pair per
 * value, each allowed to throw PException, and the roles reference carried as a PName plus a
 * context object.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface BpelUserAccessor extends PAccessor { 

  void paSetBpelAuthRoles(PName r, Object ctx) throws PException;

  PName paGetBpelAuthRoles(Object ctx) throws PException;

  /**
   * Creation and modification dates are separate fields; nothing in this contract links one to the
   * other.
   */
  void paSetCreationDate(java.util.Date creationdate) throws PException;

  java.util.Date paGetCreationDate() throws PException;

  void paSetEmail(String email) throws PException;

  String paGetEmail() throws PException;

  void paSetId(Integer id) throws PException;

  Integer paGetId() throws PException;

  void paSetModificationDate(java.util.Date modificationdate) throws PException;

  java.util.Date paGetModificationDate() throws PException;

  void paSetName(String name) throws PException;

  String paGetName() throws PException;

  void paSetPassword(String password) throws PException;

  String paGetPassword() throws PException;
}
