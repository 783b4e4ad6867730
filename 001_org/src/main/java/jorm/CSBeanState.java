/*
 * Abstract in-memory state for the CS bean. The scope reference is stored as its Integer id and
 * converted on demand through the field coder. paGetScope turns the id into a PName, and
 * paSetScope turns a PName back into the id.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.CSBeanCMP;

public abstract class CSBeanState extends CSBeanCMP implements CSBeanAccessor, FieldCoder {

  private Integer BPIId;

  /**
   * Scope reference kept as an integer id; both paSetScope_id and paSetScope write it.
   */
  private Integer ScopeBean_id;

  private String csName;

  private Serializable csValue;

  private Integer id;

  public void paSetBPIId(Integer BPIId) { this.BPIId = BPIId; }

  public Integer paGetBPIId() { return (Integer) BPIId; }

  public void paSetScope_id(Integer ScopeBean_id) { this.ScopeBean_id = ScopeBean_id; }

  public Integer paGetScope_id() { return (Integer) ScopeBean_id; }

  public void paSetCSName(String csName) { this.csName = csName; }

  public String paGetCSName() { return (String) csName; }

  public void paSetCSValue(Serializable csValue) { this.csValue = csValue; }

  public Serializable paGetCSValue() { return (Serializable) csValue; }

  public void paSetId(Integer id) { this.id = id; }

  public Integer paGetId() { return (Integer) id; }

  public PName paGetScope(Object ctx) throws PException {
    // Wraps the stored id in a MapPNameGetter under a null key, and decode for field "scope"
    // builds the name from it; for example, a stored id of 7 is what decode reads.
    MapPNameGetter getter = new MapPNameGetter();
    getter.set(null, ScopeBean_id);
    return decode("scope", getter, ctx);
  }

  public void paSetScope(PName ref, Object ctx) throws PException {
    // Reverse of paGetScope: encode turns ref into a name getter for field "scope", and its
    // integer field, read with a null key, replaces the stored id.
    ScopeBean_id = encode("scope", ref).pngetOintField(null, ctx);
  }
}
