package org.objectweb.orchestra.util;

import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.objectweb.orchestra.data.ScopeBeanUtil;
import org.objectweb.orchestra.data.ScopeLocal;

/**
 * Look-ups of entity beans shared by the engine's data caches.
 */
public class EntityBeansUtil {

    /**
     * Finds the scope bean with the given id through its local home.
     *
     * @param scopeId the id of the scope
     * @return the scope, or null if no scope has this id
     * @throws NamingException if the local home cannot be looked up
     */
    public static ScopeLocal findScopeBean(int scopeId) throws NamingException {
        // Every FinderException becomes null, so callers test for null; only a naming failure
        // reaches them as an exception.
        try {
            return ScopeBeanUtil.getLocalHome().findByPrimaryKey(new Integer(scopeId));
        } catch (FinderException e) {
            return null;
        }
    }
}
