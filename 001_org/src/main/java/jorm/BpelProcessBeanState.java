/*
 * Abstract in-memory state for the process bean, holding its ten plain fields and one reference
 * and implementing the process accessor so JORM can read and write them. Plain values are stored
 * exactly as given. The BPIs reference is kept only as a PName, so reading it back returns the
 * same name object without any lookup.
 */
package jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BpelProcessBeanCMP;

public abstract class BpelProcessBeanState extends BpelProcessBeanCMP implements BpelProcessBeanAccessor, FieldCoder {

  private java.util.Date creationDate;

  private String creator;

  private Boolean deployed;

  private String historic;

  private Integer id;

  private boolean log;

  private String loglevel;

  private String name;

  private boolean trace;

  private String tracelevel;

  /**
   * BPIs is held as a persistent name, not as the objects it refers to.
   */
  private PName bPIsPName;

  public void paSetCreationDate(java.util.Date creationDate) { this.creationDate = creationDate; }

  /**
   * Returns the same Date object that was stored, so a caller that changes it also changes this
   * state.
   */
  public java.util.Date paGetCreationDate() { return (java.util.Date) creationDate; }

  public void paSetCreator(String creator) { this.creator = creator; }

  public String paGetCreator() { return (String) creator; }

  public void paSetDeployed(Boolean deployed) { this.deployed = deployed; }

  public Boolean paGetDeployed() { return (Boolean) deployed; }

  public void paSetHistoric(String historic) { this.historic = historic; }

  public String paGetHistoric() { return (String) historic; }

  public void paSetId(Integer id) { this.id = id; }

  public Integer paGetId() { return (Integer) id; }

  public void paSetLog(boolean log) { this.log = log; }

  public boolean paGetLog() { return log; }

  public void paSetLogLevel(String loglevel) { this.loglevel = loglevel; }

  public String paGetLogLevel() { return (String) loglevel; }

  public void paSetName(String name) { this.name = name; }

  public String paGetName() { return (String) name; }

  public void paSetTrace(boolean trace) { this.trace = trace; }

  public boolean paGetTrace() { return trace; }

  public void paSetTraceLevel(String tracelevel) { this.tracelevel = tracelevel; }

  public String paGetTraceLevel() { return (String) tracelevel; }

  /**
   * ctx plays no part here; the name is stored as passed, and null is stored as null.
   */
  public void paSetBPIs(PName ref, Object ctx) throws PException {
    this.bPIsPName = ref; 
  }

  public PName paGetBPIs(Object ctx) throws PException {
    return bPIsPName; 
  }
}
