/*
 * Local EJB home for correlation-set entities, used by CSCache whenever BPELEngine.isWithEjb() is
 * true; create persists a set, and the finders return collections of CSLocal that CSCache turns
 * into CSData.
 */
package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface CSHomeLocal
    extends EJBLocalHome
{
    public final static String COMP_NAME="java:comp/env/ejb/CSBeanLocal";
    /**
     * CSBeanUtil.getLocalHome looks up this name through a default InitialContext.
     */
    public final static String JNDI_NAME="org/objectweb/orchestra/data/CSHome_L";
    public CSLocal create(Integer bpiId, String csName, Object csValue)
        throws CreateException;

    public CSLocal create(Integer bpiId, String csName)
        throws CreateException;

    /**
     * @return a collection of CSLocal
     */
    public Collection findCS(String csName)
        throws FinderException;

    public Collection findAllCS()
        throws FinderException;

    public Collection findByBpiNameAndScope(Integer bpiId, String csName, Integer scopeId)
        throws FinderException;

    public Collection findByNameAndBpi(String csName, Integer bpiId)
        throws FinderException;

    public Collection findByBpi(int bpiId)
        throws FinderException;

    /**
     * A missing id raises FinderException, which CSCache.setCSScope and setCSValue rethrow as
     * BPELEngineException.
     */
    public CSLocal findByPrimaryKey(Integer id)
        throws FinderException;

}
