package javax.bpelj;

/**
 * A partner link holds a partner role object, which callers can set, and a my role object, which
 * can only be read; either may be null.
 */
public interface PartnerLink {
  
  /**
   * Sets the partner role object.
   * 
   * @param partnerRole the partner role object
   */
  void setPartnerRole(Object partnerRole);
  
  /**
   * @return the associated partner role object or null
   */
  Object getPartnerRole();
  
  /**
   * @return the associated my role object or null
   */
  Object getMyRole();
}
