package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;

/**
 * Local view of one correlation set entity; the scope is held as a bean reference, not an id.
 */
public interface CSLocal
    extends EJBLocalObject
{
    public Integer getId();

    public void setId(Integer p0);

    public String getCSName();

    public void setCSName(String p0);

    public Object getCSValue();

    public void setCSValue(Object p0);

    public Integer getBPIId();

    public void setBPIId(Integer p0);

    public ScopeLocal getScope();

    public void setScope(ScopeLocal p0);

}
