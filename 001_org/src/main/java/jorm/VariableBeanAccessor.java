/*
 * Declares the accessor contract, extending PAccessor, through which the persistence layer reads
 * and writes a variable bean's state. There is one paSet/paGet pair per persistent field, and each
 * method declares PException.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface VariableBeanAccessor
  extends PAccessor {
  public void paSetBPELJType(String bPELJType)
    throws PException;
  public String paGetBPELJType()
    throws PException;
  public void paSetBPI(PName pn, Object conn)
    throws PException;
  public PName paGetBPI(Object conn)
    throws PException;
  public void paSetElement(String element)
    throws PException;
  public String paGetElement()
    throws PException;
  public void paSetId(Integer id)
    throws PException;
  public Integer paGetId()
    throws PException;
  public void paSetMessageType(String messageType)
    throws PException;
  public String paGetMessageType()
    throws PException;
  public void paSetName(String name)
    throws PException;
  public String paGetName()
    throws PException;
  /**
   * Scope and BPI are the two references, exchanged as a PName with a connection. Every other
   * field, including the Serializable value, passes directly.
   */
  public void paSetScope(PName pn, Object conn)
    throws PException;
  public PName paGetScope(Object conn)
    throws PException;
  public void paSetType(String type)
    throws PException;
  public String paGetType()
    throws PException;
  public void paSetValue(Serializable value)
    throws PException;
  public Serializable paGetValue()
    throws PException;
}
