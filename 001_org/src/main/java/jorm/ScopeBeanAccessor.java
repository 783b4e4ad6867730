/*
 * Declares the accessor contract, extending PAccessor, through which the persistence layer reads
 * and writes a scope bean's state. Plain fields use a typed paSet/paGet pair. References to other
 * entities or collections use a PName plus a connection. Every method declares PException, and
 * ScopeBeanState implements it.
 */
package jorm;

import java.util.Date;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface ScopeBeanAccessor
  extends PAccessor {
  public void paSetBPI(PName pn, Object conn)
    throws PException;
  public PName paGetBPI(Object conn)
    throws PException;
  /**
   * BPI, cSs, children, father and variables are the five PName-typed entries. In ScopeBeanState
   * only BPI and father are encoded to keys, while the other three PNames are stored as given.
   */
  public void paSetCSs(PName pn, Object conn)
    throws PException;
  public PName paGetCSs(Object conn)
    throws PException;
  public void paSetChildren(PName pn, Object conn)
    throws PException;
  public PName paGetChildren(Object conn)
    throws PException;
  public void paSetEndDate(Date endDate)
    throws PException;
  public Date paGetEndDate()
    throws PException;
  public void paSetFather(PName pn, Object conn)
    throws PException;
  public PName paGetFather(Object conn)
    throws PException;
  public void paSetFinished(Boolean finished)
    throws PException;
  public Boolean paGetFinished()
    throws PException;
  public void paSetId(Integer id)
    throws PException;
  public Integer paGetId()
    throws PException;
  public void paSetIter(Integer iter)
    throws PException;
  public Integer paGetIter()
    throws PException;
  public void paSetName(String name)
    throws PException;
  public String paGetName()
    throws PException;
  public void paSetNb(String nb)
    throws PException;
  public String paGetNb()
    throws PException;
  public void paSetVariables(PName pn, Object conn)
    throws PException;
  public PName paGetVariables(Object conn)
    throws PException;
}
