/*
 * Abstract in-memory state for the default setup bean, keeping six private fields behind the
 * accessor's D-prefixed getter and setter pairs so JORM can load and store them on top of the
 * container-managed base class.
 */
package jorm;

import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.orchestra.data.BpelDfltSetupBeanCMP;

public abstract class BpelDfltSetupBeanState extends BpelDfltSetupBeanCMP implements BpelDfltSetupBeanAccessor, FieldCoder {

  private String historic;

  private Integer id;

  private boolean log;

  private String loglevel;

  private boolean trace;

  private String tracelevel;

  /**
   * Accessor names carry a D prefix while the fields do not; for example, paSetDLogLevel writes
   * loglevel.
   */
  public void paSetDHistoric(String historic) { this.historic = historic; }

  public String paGetDHistoric() { return (String) historic; }

  public void paSetId(Integer id) { this.id = id; }

  public Integer paGetId() { return (Integer) id; }

  public void paSetDLog(boolean log) { this.log = log; }

  public boolean paGetDLog() { return log; }

  public void paSetDLogLevel(String loglevel) { this.loglevel = loglevel; }

  public String paGetDLogLevel() { return (String) loglevel; }

  public void paSetDTrace(boolean trace) { this.trace = trace; }

  public boolean paGetDTrace() { return trace; }

  public void paSetDTraceLevel(String tracelevel) { this.tracelevel = tracelevel; }

  public String paGetDTraceLevel() { return (String) tracelevel; }
}
