/*
 * Lists the persistent fields of a BPU entity bean as paSet/paGet pairs for a JORM mapping,
 * extending PAccessor. Only the BPI reference is exchanged as a PName with a connection argument;
 * the scope id, statement number, monitor, process, state and id are plain values.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface BPUEntityBeanAccessor extends PAccessor {

  public void paSetBPI(PName value, Object conn) throws PException;

  public PName paGetBPI(Object conn) throws PException;

  public void paSetCurrentScopeId(int value) throws PException;

  public int paGetCurrentScopeId() throws PException;

  public void paSetId(Integer value) throws PException;

  public Integer paGetId() throws PException;

  public void paSetMonitor(Serializable value) throws PException;

  public Serializable paGetMonitor() throws PException;

  public void paSetProcess(String value) throws PException;

  public String paGetProcess() throws PException;

  public void paSetState(String value) throws PException;

  public String paGetState() throws PException;

  public void paSetStatementNb(int value) throws PException;

  public int paGetStatementNb() throws PException;
}
