/*
 * Persistence binding for the BpelAuthRole bean under JORM: it stores the class mapping, the
 * persistent name and a status byte. It forwards each PBinding call to the mapping, or to the
 * mapping's binder, with itself as the bound object. No method here loads or stores fields; the
 * mapping does that through the PAccessor given to read and write. init has to be called first,
 * because only it sets pClassMapping.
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

public class BpelAuthRoleBinding extends JEntitySwitchCST implements PBinding, PBindingCtrl {

  protected transient byte status;
  public transient PClassMapping pClassMapping;
  protected transient PName pname;

  /**
   * bind, exist and both export overloads need init to have run; they use pClassMapping without
   * the guard that read, unbind, unexport and write apply.
   */
  public void bind(PName p_name)
    throws PException {
    // When a name is already held, the binder first unbinds this object, so a rebind releases the
    // old name before it binds the new one.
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
    pClassMapping.getPBinder().unexport(conn,pname,this);
  }
  public void write(Object conn, PAccessor accessor)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.write(this,conn,accessor);
  }
}
