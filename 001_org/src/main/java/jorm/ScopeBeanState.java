/*
 * Holds a scope bean's persistent state behind the paGet/paSet pairs of ScopeBeanAccessor. Plain
 * fields are stored as given. The BPI and father references are kept as Integer keys and turned
 * into PNames and back through FieldCoder decode/encode. The cSs, children and variables
 * references are held directly as PNames. The class is abstract and extends ScopeBeanCMP.
 */
package jorm;

import java.util.Date;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.ScopeBeanCMP;

public abstract class ScopeBeanState
  extends ScopeBeanCMP
  implements ScopeBeanAccessor, FieldCoder {
  private Integer BPIEntityBean_id;
  /**
   * Key of the father scope. paSetFather_id and paGetFather_id reach it raw, and paSetFather and
   * paGetFather reach it as a PName with reference name "father".
   */
  private Integer ScopeBean_id;
  private Date endDate;
  private Boolean finished;
  private Integer id;
  private Integer iter;
  private String name;
  private String nb;
  /**
   * These three PNames are stored exactly as passed. Their getters and setters ignore conn and do
   * no encoding.
   */
  private PName cSsPName;
  private PName childrenPName;
  private PName variablesPName;
  public void paSetBPI_id(Integer BPIEntityBean_id) {
    this.BPIEntityBean_id = BPIEntityBean_id;
  }
  public Integer paGetBPI_id() {
    return BPIEntityBean_id;
  }
  public void paSetFather_id(Integer ScopeBean_id) {
    this.ScopeBean_id = ScopeBean_id;
  }
  public Integer paGetFather_id() {
    return ScopeBean_id;
  }
  public void paSetEndDate(Date endDate) {
    this.endDate = endDate;
  }
  public Date paGetEndDate() {
    return endDate;
  }
  public void paSetFinished(Boolean finished) {
    this.finished = finished;
  }
  public Boolean paGetFinished() {
    return finished;
  }
  public void paSetId(Integer id) {
    this.id = id;
  }
  public Integer paGetId() {
    return id;
  }
  public void paSetIter(Integer iter) {
    this.iter = iter;
  }
  public Integer paGetIter() {
    return iter;
  }
  public void paSetName(String name) {
    this.name = name;
  }
  public String paGetName() {
    return name;
  }
  public void paSetNb(String nb) {
    this.nb = nb;
  }
  public String paGetNb() {
    return nb;
  }

  // Mapping support
  public PName paGetBPI(Object conn)
    throws PException {
    // Wraps the BPI key in a MapPNameGetter under a null field name so decode can produce the
    // PName for reference "bPI".
    MapPNameGetter fpng = new MapPNameGetter();
    fpng.set(null, BPIEntityBean_id);
    return decode("bPI", fpng, conn);
  }

  public void paSetBPI(PName pn, Object conn)
    throws PException {
    // encode gives a name getter for "bPI", and its Oint field under the null field name becomes
    // the stored key.
    BPIEntityBean_id = encode("bPI", pn).pngetOintField(null, conn);
  }

  public void paSetCSs(PName pn, Object conn)
    throws PException {
    cSsPName = pn;
  }

  public PName paGetCSs(Object conn)
    throws PException {
    return cSsPName;
  }

  public void paSetChildren(PName pn, Object conn)
    throws PException {
    childrenPName = pn;
  }

  public PName paGetChildren(Object conn)
    throws PException {
    return childrenPName;
  }

  public PName paGetFather(Object conn)
    throws PException {
    MapPNameGetter fpng = new MapPNameGetter();
    // Same scheme as paGetBPI, but it uses the father key and reference name "father".
    fpng.set(null, ScopeBean_id);
    return decode("father", fpng, conn);
  }

  public void paSetFather(PName pn, Object conn)
    throws PException {
    ScopeBean_id = encode("father", pn).pngetOintField(null, conn);
  }

  public void paSetVariables(PName pn, Object conn)
    throws PException {
    variablesPName = pn;
  }

  public PName paGetVariables(Object conn)
    throws PException {
    return variablesPName;
  }
}
