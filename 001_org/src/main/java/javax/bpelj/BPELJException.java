package javax.bpelj;

import javax.xml.namespace.QName;

/**
 * A fault identified by a qualified fault name, optionally carrying fault data.
 */
public class BPELJException extends Exception {
  
  /**
   * the QName of the fault object
   */
  private QName faultName;
  
  /**
   * The data of the fault object
   */
  private Object faultData = null;
  
  /**
   * Creates a fault with the given name and data.
   * 
   * @param faultName the fault name, must not be null
   * @param faultData the fault data
   * @throws java.lang.Exception
   */
  public BPELJException(QName faultName, Object faultData) throws Exception {
    // faultName.toString() runs before init, so a null name fails here with a NullPointerException
    // and never reaches the IllegalArgumentException check in init.
    super(faultName.toString());
    init(faultName, faultData);
  }
  
  /**
   * Creates a fault whose data is also used as the cause.
   * 
   * @param faultName the fault name, must not be null
   * @param contextual the cause, also kept as fault data
   */
  public BPELJException(QName faultName, Throwable contextual) {
    // The same throwable is both the exception cause and the fault data, so getCause() and
    // getFaultData() return the same object.
    super(faultName.toString(), contextual);
    init(faultName, contextual);
  }
  
  /**
   * Shared by both constructors so the null check and field assignment stay identical; fault data
   * may be null.
   */
  private void init(QName faultName, Object faultData) {
    
    if (faultName == null) {
      throw new IllegalArgumentException("The faultName of a javax.bpelj.BPELJException must not be null.");
    }
    
    this.faultName = faultName;
    this.faultData = faultData;
  }
  
  /**
   * @return faultName
   */
  public QName getFaultName() {
    return faultName;
  }

  /**
   * @return faultData
   */
  public Object getFaultData() {
    return faultData;
  }
}
