/*
 * Gives a BPI entity bean its JORM binding: it keeps the bean's persistent name, a status byte and
 * the class mapping that does the real work. exist, read and write forward to that mapping, while
 * bind, unbind, export and unexport forward to the mapping's binder. init must run first, because
 * it is the only method here that sets the mapping.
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

public class BPIEntityBeanBinding extends JEntitySwitchCST implements PBinding, PBindingCtrl {

  /**
   * Like the other two fields, this is transient, so none of the binding state is serialized with
   * the bean.
   */
  protected transient byte status;
  public transient PClassMapping pClassMapping;
  protected transient PName pname;

  /**
   * Requires init first: this method, exist and both export overloads use pClassMapping without
   * the null check that the methods below perform.
   */
  public void bind(PName p_name)
    throws PException {
    // A binding that already holds a name is unbound before it is bound to p_name; pname itself is
    // not assigned here, only through setPName.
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
    // Each call to init resets the status to 4, whatever it was before.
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
