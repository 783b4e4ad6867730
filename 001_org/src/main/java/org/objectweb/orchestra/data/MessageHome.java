package org.objectweb.orchestra.data;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * This is the home interface for MessageBean.
 * 
 */

public interface MessageHome extends EJBHome {
    /**
     * The JNDI name under which this EJB home should be deployed.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/data/MessageHome";

    /**
     * The JNDI name under which this EJB can be located from within the same
     * application.
     */
    final static String COMP_NAME = "java:comp/env/ejb/MessageBean";

    /**
     * Creates a message
     * 
     * @param processName the name of the process
     * @param value the value of the message
     * @return a Message interface to the new message.
     */

    Message create(String processName, String targetNamespace, String portType,
            String operation, String refPartner, Object value,
            int statementNb, boolean fault, long date, String faultName,
            String faultMessage) throws CreateException, RemoteException;

    /**
     * Finds a Message by its id.
     * 
     * @param id The id of a Message.
     * @return a Message interface to the entity bean with a Message.
     */
    Message findByPrimaryKey(Integer id) throws FinderException,
            RemoteException;

    /**
     * Finds all the messages.
     * 
     * @return a collection of the messages found.
     */
    Collection findAllMessage() throws FinderException, RemoteException;

}
