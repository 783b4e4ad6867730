package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the BpelUser bean: the users of the engine, found by name.
 */
public interface BpelUserHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/BpelUserLocal";

    /**
     * The global name, which InsertAuthRoleUserSession uses for its lookups.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/admin/BpelUserHome_L";

    BpelUserLocal create(String name, String password) throws CreateException;

    BpelUserLocal findByPrimaryKey(Integer id) throws FinderException;

    /**
     * Throws ObjectNotFoundException when no user has this name. InsertAuthRoleUserSession treats
     * that as a user to create, or as a missing user.
     */
    BpelUserLocal findByName(String name) throws FinderException;
}
