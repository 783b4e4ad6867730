/*
 * Declares the accessor contract, extending PAccessor, through which the persistence layer reads
 * and writes a partner link bean's state. There is one paSet/paGet pair per persistent field, and
 * every method declares PException. PartnerLinkBeanState implements it.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface PartnerLinkBeanAccessor
  extends PAccessor {
  /**
   * The BPI reference is exchanged as a PName together with a connection, because the
   * implementation converts between the name and a stored key. All other fields pass their values
   * directly.
   */
  public void paSetBPI(PName pn, Object conn)
    throws PException;
  public PName paGetBPI(Object conn)
    throws PException;
  public void paSetId(Integer id)
    throws PException;
  public Integer paGetId()
    throws PException;
  public void paSetMyRole(String myRole)
    throws PException;
  public String paGetMyRole()
    throws PException;
  public void paSetMyRoleEndpoint(String myRoleEndpoint)
    throws PException;
  public String paGetMyRoleEndpoint()
    throws PException;
  /**
   * The two port types and type are Serializable rather than String, so any serializable object
   * can be stored.
   */
  public void paSetMyRolePortType(Serializable myRolePortType)
    throws PException;
  public Serializable paGetMyRolePortType()
    throws PException;
  public void paSetName(String name)
    throws PException;
  public String paGetName()
    throws PException;
  public void paSetPartnerRole(String partnerRole)
    throws PException;
  public String paGetPartnerRole()
    throws PException;
  public void paSetPartnerRoleEndpoint(String partnerRoleEndpoint)
    throws PException;
  public String paGetPartnerRoleEndpoint()
    throws PException;
  public void paSetPartnerRolePortType(Serializable partnerRolePortType)
    throws PException;
  public Serializable paGetPartnerRolePortType()
    throws PException;
  public void paSetProcess(String process)
    throws PException;
  public String paGetProcess()
    throws PException;
  public void paSetType(Serializable type)
    throws PException;
  public Serializable paGetType()
    throws PException;
}
