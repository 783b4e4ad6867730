package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the local home interface for MessageBean.
 * 
 */
public interface MessageHomeLocal extends EJBLocalHome {
    /**
     * The JNDI name under which this EJB should be deployed.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/data/MessageHome_L";

    /**
     * The JNDI name under which this EJB can be located from within the same
     * application.
     */
    final static String COMP_NAME = "java:comp/env/ejb/MessageBeanLocal";

    /**
     * Creates a Message. See MessageBean for more information about Message.
     * 
     * @return a MessageLocal interface to the new message.
     */

    MessageLocal create(String processName, String targetNamespace,
            String portType, String operation, String refPartner,
            Object value, int statementNb, boolean fault, long date,
            String faultName, String faultMessage) throws CreateException;

    /**
     * Finds a Message by its id.
     * 
     * @param primKey The id of a Message.
     * @return a MessageLocal interface to the entity bean with a Message.
     */

    MessageLocal findByPrimaryKey(Integer primKey) throws FinderException;

    /**
     * Finds all the messages.
     * 
     * @return a collection of MessageLocal
     */
    Collection findAllMessage() throws FinderException;

    /**
     * @param type
     * @return a MessageLocal with a Type equals to type
     * @throws FinderException
     */
    MessageLocal findByType(Class type) throws FinderException;

    /**
     * @param state
     * @return a MessageLocal with a State equals to state
     * @throws FinderException
     */
    MessageLocal findByState(String state) throws FinderException;

    /**
     * Returns the messages corresponding to a BPI and a given statement number
     * 
     * @param bpiId the id of the BPI which owns the messages
     * @param statementNb the statement number
     * @return a collection of messages
     * @throws FinderException
     */
    Collection findByBPIAndStatementNb(int bpiId, int statementNb)
            throws FinderException;

    /**
     * Returns the messages corresponding to a BPI which have a non null
     * statement number
     * 
     * @param bpiId the id of the BPI which owns the messages
     * @return a collection of messages
     * @throws FinderException
     */
    Collection findByBPIWithStatementNb(int bpiId) throws FinderException;

    /**
     * Finds all the messages which belong to no BPI
     * 
     * @return a collection of all the messages which belong to no BPI
     * @throws FinderException
     */
    Collection findByNoBpi() throws FinderException;

}
