/*
 * Declares the persistent fields of a BpelDfltSetupBean for a JORM mapping as paSet/paGet pairs,
 * extending PAccessor. None of the fields is a reference, so no method takes a connection or a
 * PName. The two flags are booleans, the id is an Integer and the other fields are strings.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

public interface BpelDfltSetupBeanAccessor extends PAccessor {

  public void paSetDHistoric(String value) throws PException;

  public String paGetDHistoric() throws PException;

  public void paSetDLog(boolean value) throws PException;

  public boolean paGetDLog() throws PException;

  public void paSetDLogLevel(String value) throws PException;

  public String paGetDLogLevel() throws PException;

  public void paSetDTrace(boolean value) throws PException;

  public boolean paGetDTrace() throws PException;

  public void paSetDTraceLevel(String value) throws PException;

  public String paGetDTraceLevel() throws PException;

  public void paSetId(Integer value) throws PException;

  public Integer paGetId() throws PException;
}
