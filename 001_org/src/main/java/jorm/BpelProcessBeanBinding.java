/*
 * Links a process bean entity to its JORM persistent name and class mapping. init must run first:
 * it stores the class mapping and sets the status. The read, write, unbind and unexport methods
 * then forward to that mapping or to its binder, passing this binding so the mapping knows which
 * object to act on. bind, exist and export use the mapping in the same way but do not check for
 * it. The name and status fields are plain holders changed through their setters.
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

public class BpelProcessBeanBinding extends JEntitySwitchCST implements PBinding, PBindingCtrl {  

  /**
   * These three fields are transient, so after Java deserialization they come back as 0 or null
   * and init has to run again before use.
   */
  protected transient byte status;

  public transient PClassMapping pClassMapping;

  protected transient PName pname;

  /**
   * When a name is already held, the binder first unbinds this binding and then binds it to the
   * new name. Called before init, this raises NullPointerException rather than PExceptionProtocol.
   */
  public void bind(PName pname) throws PException {
    if (this.pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pname, this);
  }

  public boolean exist(Object manager) throws PException {
    return pClassMapping.exist(this, manager);
  }

  public PName export(Object manager) throws PException {
    return pClassMapping.getPBinder().export(manager, this); 
  }

  public PName export(Object manager, Object connHint) throws PException {
    return pClassMapping.getPBinder().export(manager, this, connHint); 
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

  public void setPName(PName pname) {
    this.pname = pname;
  }

  public void setStatus(byte status) {
    this.status = status;
  }

  public void init(PClassMapping pcm) throws PException {
    this.pClassMapping = pcm;
    // Every init overwrites the status with the fixed value 4, whatever setStatus stored before.
    status = 4;
  }

  public void read(Object manager, PAccessor pc) throws PException {
    // Guard shared by the read, write, unbind and unexport methods: an uninitialized binding fails
    // with PExceptionProtocol; otherwise the mapping loads the stored state into the accessor pc.
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, manager, pc);
  }

  public void read(Object manager, PAccessor pc, Object txContext) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, manager, pc, txContext);
  }

  public void read(Object manager, PAccessor pc, Object txContext, boolean forUpdate) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    // forUpdate and the transaction context go straight to the mapping, unchanged.
    pClassMapping.read(this, manager, pc, txContext, forUpdate);
  }

  public void unbind() throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.getPBinder().unbind(this);
  }

  public void unexport(Object manager) throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    // The binder receives the name currently held, which stays null if setPName was never called.
    pClassMapping.getPBinder().unexport(manager, pname, this);
  }

  public void write(Object manager, PAccessor pc) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    // The mapping takes the field values from pc and stores them for this binding.
    pClassMapping.write(this, manager, pc);
  }
}
