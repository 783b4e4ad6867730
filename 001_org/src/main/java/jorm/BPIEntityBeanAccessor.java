/*
 * Declares the persistent fields of a BPI entity bean as paSet/paGet pairs that a JORM class
 * mapping reads and writes through PAccessor. The id, creation date, process name, state and
 * target namespace are exchanged as plain values. Each reference field is exchanged as a PName,
 * and its setter and getter take a connection object that resolving the reference may need.
 */
package jorm;

import java.util.Date;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface BPIEntityBeanAccessor extends PAccessor {

  /**
   * Reference setters receive the target's PName, not a loaded object.
   */
  public void paSetBPUs(PName value, Object conn) throws PException;

  public PName paGetBPUs(Object conn) throws PException;

  public void paSetCreationDate(Date value) throws PException;

  public Date paGetCreationDate() throws PException;

  public void paSetId(Integer value) throws PException;

  public Integer paGetId() throws PException;

  public void paSetMessages(PName value, Object conn) throws PException;

  public PName paGetMessages(Object conn) throws PException;

  public void paSetPartnerLinks(PName value, Object conn) throws PException;

  public PName paGetPartnerLinks(Object conn) throws PException;

  public void paSetProcess(PName value, Object conn) throws PException;

  public PName paGetProcess(Object conn) throws PException;

  public void paSetProcessName(String value) throws PException;

  public String paGetProcessName() throws PException;

  public void paSetScopes(PName value, Object conn) throws PException;

  public PName paGetScopes(Object conn) throws PException;

  public void paSetState(String value) throws PException;

  public String paGetState() throws PException;

  public void paSetTargetNamespace(String value) throws PException;

  public String paGetTargetNamespace() throws PException;

  public void paSetVariables(PName value, Object conn) throws PException;

  public PName paGetVariables(Object conn) throws PException;
}
