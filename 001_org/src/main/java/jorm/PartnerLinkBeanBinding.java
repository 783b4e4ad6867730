/*
 * Binds a partner link bean instance, through JEntitySwitchCST, to its persistence class mapping
 * by keeping the PClassMapping, the current PName and a status byte. init must run first to attach
 * the mapping. Naming calls (bind, export, unexport, unbind) then go to the mapping's PBinder, and
 * exist, read and write go to the mapping itself, each passing this object as the binding. The
 * fields are transient, so they do not survive Java serialization and a restored copy needs init
 * again.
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

public class PartnerLinkBeanBinding
  extends JEntitySwitchCST
  implements PBinding, PBindingCtrl {
  protected transient byte status;
  public transient PClassMapping pClassMapping;
  protected transient PName pname;

  /**
   * If a name is already held it is unbound first, so the binder never keeps this binding under an
   * old and a new name at once. This method, exist and both export overloads call pClassMapping
   * without checking it, so init is a precondition.
   */
  public void bind(PName pn)
    throws PException {
    if (pname != null)
      pClassMapping.getPBinder().unbind(this);
    pClassMapping.getPBinder().bind(pn, this);
  }

  public boolean exist(Object conn)
    throws PException {
    return pClassMapping.exist(this, conn);
  }

  public PName export(Object conn)
    throws PException {
    return pClassMapping.getPBinder().export(conn, this);
  }

  public PName export(Object conn, Object hints)
    throws PException {
    return pClassMapping.getPBinder().export(conn, this, hints);
  }

  public PClassMapping getPClassMapping() { return pClassMapping; }

  public PName getPName() { return pname; }

  public byte getStatus() { return status; }

  public void setPName(PName pn) { this.pname = pn; }

  public void setStatus(byte s) { this.status = s; }

  public void init(PClassMapping pcm)
    throws PException {
    this.pClassMapping = pcm;
    // Initialization leaves the status at 4 until setStatus changes it.
    this.status = 4;
    
  }

  public void read(Object conn, PAccessor pa)
    throws PException {
    // The read overloads, write, unbind and unexport throw PExceptionProtocol before init.
    // Afterwards they forward their arguments unchanged, with this binding prepended.
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, conn, pa);
  }

  public void read(Object conn, PAccessor pa, Object txctx)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, conn, pa, txctx);
  }

  public void read(Object conn, PAccessor pa, Object txctx, boolean
                   forUpdate)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, conn, pa, txctx, forUpdate);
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
    // The name passed is the pname field as currently held; within this class only setPName
    // assigns it.
    pClassMapping.getPBinder().unexport(conn, pname, this);
  }

  public void write(Object conn, PAccessor pa)
    throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.write(this, conn, pa);
  }
}
