/*
 * Keeps the in-memory persistent state of a BPU entity bean as plain fields that JORM reads and
 * writes through the accessor interface. The BPI reference is stored only as an Integer id.
 * paGetBPI decodes that id into a PName and paSetBPI encodes a PName back into the id, both under
 * the "bPI" field, using the FieldCoder encode and decode methods, which this class does not
 * define.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.BPUEntityBeanCMP;

public abstract class BPUEntityBeanState extends BPUEntityBeanCMP implements BPUEntityBeanAccessor, FieldCoder {

  /**
   * paSetBPI_id and paGetBPI_id give direct access to this id without any conversion.
   */
  private Integer BPIEntityBean_id;
  public void paSetBPI_id(Integer BPIEntityBean_id) {
    this.BPIEntityBean_id = BPIEntityBean_id;
  }
  public Integer paGetBPI_id() {
    return BPIEntityBean_id;
  }
  private int currentScopeId;
  public void paSetCurrentScopeId(int value) {
    currentScopeId = value;
  }
  public int paGetCurrentScopeId() {
    return currentScopeId;
  }
  private Integer id;
  public void paSetId(Integer value) {
    id = value;
  }
  public Integer paGetId() {
    return id;
  }
  private Serializable monitor;
  public void paSetMonitor(Serializable value) {
    monitor = value;
  }
  public Serializable paGetMonitor() {
    return monitor;
  }
  private String process;
  public void paSetProcess(String value) {
    process = value;
  }
  public String paGetProcess() {
    return process;
  }
  private String state;
  public void paSetState(String value) {
    state = value;
  }
  public String paGetState() {
    return state;
  }
  private int statementNb;
  public void paSetStatementNb(int value) {
    statementNb = value;
  }
  public int paGetStatementNb() {
    return statementNb;
  }
  public PName paGetBPI(Object conn) throws PException {
    MapPNameGetter pnameGetter = new MapPNameGetter();
    // The id is stored under a null key, matching the null field name used when paSetBPI reads it
    // back.
    pnameGetter.set(null,BPIEntityBean_id);
    return decode("bPI",pnameGetter,conn);
  }
  public void paSetBPI(PName pname, Object conn) throws PException {
    BPIEntityBean_id = encode("bPI",pname).pngetOintField(null,conn);
  }
}
