/*
 * Binds a BpelDfltSetupBean entity to its JORM class mapping. The binding owns only transient
 * state: a persistent name, a status byte and the mapping. It hands each operation to the mapping,
 * or, for naming operations, to the mapping's binder, passing itself along. Because init is the
 * only place where the mapping is set, it has to come before any other call.
 */
package jorm;

import org.objectweb.jonas_ejb.container.JEntitySwitchCST;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

public class BpelDfltSetupBeanBinding extends JEntitySwitchCST implements PBinding, PBindingCtrl {

  protected transient byte status;
  public transient PClassMapping pClassMapping;
  protected transient PName pname;

  /**
   * Relies on init having set pClassMapping, as do exist and both export overloads, which skip the
   * null check used further down.
   */
  public void bind(PName p_name)
    throws PException {
    // If a name is already present, the old binding is first dropped through the binder; this
    // method does not store p_name in pname itself.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(p_name,this);
  }
  public boolean exist(Object conn)
    throws PException {
    return pClassMapping.exist(this,conn);
  }
  public PName export(Object conn)
    throws PException {
    return pClassMapping.getPBinder().export(conn,this);
  }
  public PName export(Object conn, Object variable)
    throws PException {
    return pClassMapping.getPBinder().export(conn,this,variable);
  }
  public PClassMapping getPClassMapping() {
    return pClassMapping;
  }
  public PName getPName() {
    return pname;
  }
  public byte getStatus() {
    return status;
  }
  public void setPName(PName name) {
    pname = name;
  }
  public void setStatus(byte st) {
    status = st;
  }
  public void init(PClassMapping cm)
    throws PException {
    pClassMapping = cm;
    status = 4;
  }
  /**
   * The read and write methods require a prior init and report its absence as a PExceptionProtocol
   * rather than a NullPointerException.
   */
  public void read(Object conn, PAccessor accessor)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this,conn,accessor);
  }
  public void read(Object conn, PAccessor accessor, Object variable)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this,conn,accessor,variable);
  }
  public void read(Object conn, PAccessor accessor, Object variable, boolean update)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this,conn,accessor,variable,update);
  }
  public void unbind()
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.getPBinder().unbind(this);
  }
  public void unexport(Object conn)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    // Uses the currently held pname, which is null if nothing has called setPName.
    pClassMapping.getPBinder().unexport(conn,pname,this);
  }
  public void write(Object conn, PAccessor accessor)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.write(this,conn,accessor);
  }
}
