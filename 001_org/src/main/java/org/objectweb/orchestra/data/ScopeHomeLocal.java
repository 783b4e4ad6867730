/*
 * Creates and finds the persistent scopes of process instances, by id, by statement number, or by
 * name.
 */
package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the Scope bean; ScopeBeanUtil.getLocalHome looks it up by JNDI_NAME.
 */
public interface ScopeHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/ScopeBeanLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/data/ScopeHome_L";

    /**
     * Takes only the statement number, and the scope starts unfinished. EngineSession then sets
     * its name, instance and father; the process scope uses "0".
     */
    ScopeLocal create(String nb) throws CreateException;

    ScopeLocal findByPrimaryKey(Integer id) throws FinderException;

    Collection findByNb(String nb) throws FinderException;

    Collection findAllScope() throws FinderException;

    Collection findByNameOrderByDate(int limit, String name) throws FinderException;

    Collection findByNbAndFinished(String nb, Boolean finished) throws FinderException;
}
