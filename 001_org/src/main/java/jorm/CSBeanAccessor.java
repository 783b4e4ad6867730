/*
 * Accessor contract for the CS bean's persistent fields: the BPI id, the name, a serializable
 * value and the id as plain values, and the scope as a PName reference with a context object.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface CSBeanAccessor extends PAccessor { 

  void paSetBPIId(Integer bPIId) throws PException;

  Integer paGetBPIId() throws PException;

  void paSetCSName(String csName) throws PException;

  String paGetCSName() throws PException;

  /**
   * Any Serializable object is accepted, so the caller decides which concrete type gets stored.
   */
  void paSetCSValue(Serializable csValue) throws PException;

  Serializable paGetCSValue() throws PException;

  void paSetId(Integer id) throws PException;

  Integer paGetId() throws PException;

  void paSetScope(PName r, Object ctx) throws PException;

  PName paGetScope(Object ctx) throws PException;
}
