package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the BpelProcess bean: the processes known to the engine, found by name, by id,
 * all of them, or the deployed and undeployed ones.
 */
public interface BpelProcessHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/BpelProcessBeanLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/data/BpelProcessHome_L";

    BpelProcessLocal create(String name, String creator) throws CreateException;

    BpelProcessLocal findByPrimaryKey(Integer id) throws FinderException;

    /**
     * A single-object finder: an unknown name throws ObjectNotFoundException, and a name shared by
     * several processes throws FinderException.
     */
    BpelProcessLocal findByName(String name) throws FinderException;

    /**
     * This finds by the id value, like findByPrimaryKey, but through its own query.
     */
    BpelProcessLocal findById(Integer id) throws FinderException;

    Collection findAllBPI() throws FinderException;

    Collection findDeployed() throws FinderException;

    Collection findUndeployed() throws FinderException;
}
