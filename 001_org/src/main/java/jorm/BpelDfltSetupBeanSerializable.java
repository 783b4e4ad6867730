/*
 * Holds a detached copy of the default setup record's six values (historic, log flag and level,
 * trace flag and level, id) and moves them through the JORM accessor interface. write pulls every
 * value from a supplied accessor into this object's fields, and read pushes the stored values out
 * to another accessor. A write from one accessor followed by a read into a second one therefore
 * copies the state across. Both methods cast the accessor to BpelDfltSetupBeanAccessor before
 * touching any field.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.lib.PSerializableImpl;

public class BpelDfltSetupBeanSerializable extends PSerializableImpl implements BpelDfltSetupBeanAccessor { 

  protected String dHistoric;

  protected boolean dLog;

  protected String dLogLevel;

  protected boolean dTrace;

  protected String dTraceLevel;

  protected Integer id;

  /**
   * Returns a fixed persistent class name, which is not the name of this class itself.
   */
  public String getClassName() { return "jorm.BpelDfltSetupBean"; }

  public void paSetDHistoric(String dHistoric) { this.dHistoric = dHistoric; }

  public String paGetDHistoric() { return (String) dHistoric; }

  public void paSetDLog(boolean dLog) { this.dLog = dLog; }

  public boolean paGetDLog() { return dLog; }

  public void paSetDLogLevel(String dLogLevel) { this.dLogLevel = dLogLevel; }

  public String paGetDLogLevel() { return (String) dLogLevel; }

  public void paSetDTrace(boolean dTrace) { this.dTrace = dTrace; }

  public boolean paGetDTrace() { return dTrace; }

  public void paSetDTraceLevel(String dTraceLevel) { this.dTraceLevel = dTraceLevel; }

  public String paGetDTraceLevel() { return (String) dTraceLevel; }

  public void paSetId(Integer id) { this.id = id; }

  public Integer paGetId() { return (Integer) id; }

  public String toString() {
    // Values are joined with no separator between them, so log true and level INFO print as
    // trueINFO; pName is inherited from PSerializableImpl.
    return "data(" + dHistoric +dLog +dLogLevel +dTrace +dTraceLevel +id +", " + pName + ")";
  }

  /**
   * Copies outward: each stored field goes to the matching setter on pa, in declaration order. A
   * pa of another accessor type fails with ClassCastException before any value is set.
   */
  public void read(PClassMapping cm, PAccessor pa) throws PException {
    BpelDfltSetupBeanAccessor jpa = (BpelDfltSetupBeanAccessor) pa;
    jpa.paSetDHistoric(paGetDHistoric());
    jpa.paSetDLog(paGetDLog());
    jpa.paSetDLogLevel(paGetDLogLevel());
    jpa.paSetDTrace(paGetDTrace());
    jpa.paSetDTraceLevel(paGetDTraceLevel());
    jpa.paSetId(paGetId());
  }

  /**
   * Mirror of read: each value is taken from pa's getter and stored here, replacing the earlier
   * value, including with null for the String and Integer fields.
   */
  public void write(PClassMapping cm, PAccessor pa) throws PException {
    BpelDfltSetupBeanAccessor jpa = (BpelDfltSetupBeanAccessor) pa;
    paSetDHistoric(jpa.paGetDHistoric());
    paSetDLog(jpa.paGetDLog());
    paSetDLogLevel(jpa.paGetDLogLevel());
    paSetDTrace(jpa.paGetDTrace());
    paSetDTraceLevel(jpa.paGetDTraceLevel());
    paSetId(jpa.paGetId());
  }
}
