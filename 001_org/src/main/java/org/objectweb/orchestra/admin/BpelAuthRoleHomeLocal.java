package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the BpelAuthRole bean: the roles of the engine's users, found by name.
 */
public interface BpelAuthRoleHomeLocal extends EJBLocalHome {

    /**
     * The name in the calling bean's own environment, through its ejb-local-ref.
     */
    final static String COMP_NAME = "java:comp/env/ejb/BpelAuthRoleLocal";

    /**
     * The global name, which InsertAuthRoleUserSession uses for its lookup.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/admin/BpelAuthRoleHome_L";

    BpelAuthRoleLocal create(String name, String bpelRoleGroup) throws CreateException;

    BpelAuthRoleLocal findByPrimaryKey(Integer id) throws FinderException;

    /**
     * Throws ObjectNotFoundException when no role has this name.
     */
    BpelAuthRoleLocal findByName(String name) throws FinderException;
}
