/*
 * Local view of one correlation-set entity; CSCache's convert reads these getters into a CSData
 * and maps a null scope to scope id -1.
 */
package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;

public interface CSLocal
    extends EJBLocalObject
{
    public Integer getId();

    public void setId(Integer id);

    public String getCSName();

    public void setCSName(String csName);

    public Object getCSValue();

    public void setCSValue(Object csValue);

    public Integer getBPIId();

    public void setBPIId(Integer bpiId);

    public ScopeLocal getScope();

    public void setScope(ScopeLocal scope);

}
