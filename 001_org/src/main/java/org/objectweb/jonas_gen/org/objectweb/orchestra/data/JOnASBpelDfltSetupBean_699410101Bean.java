package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.BpelDfltSetupBeanAccessor;
import jorm.BpelDfltSetupBeanState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * <P>
 * This class represents the Bean implementation for the JOnAS EJB Container for
 * the EJB: BpelDfltSetupBean
 * </P>
 * <P>
 * Handles EJBBpelDfltSetupBean objects.
 * </P>
 * 
 */
public class JOnASBpelDfltSetupBean_699410101Bean extends BpelDfltSetupBeanState
    implements PAccessor, BpelDfltSetupBeanAccessor {

    /**
     * Association field
     */
    protected JEntityContext ejbContext = null;

    /**
     * Not associated field
     */
    private MedorFactory factory = null;

    /**
     * true only when ejbCreate is running, in order to allow to set the pk
     * attribute
     */
    private boolean setPkAllowed = false;

    /** request is done with "forUpdate" or not; defined by the factory */
    private boolean selectForUpdate = false;

    public PNameGetter encode(String path, PName name) throws PExceptionNaming {
        // A null name is stored as the coder's null name, so the persistent field always holds an
        // encodable value.
        PNameCoder coder = factory.getPNameCoder(path);
        // a missing name is encoded as the coder's null name
        if (name == null)
            name = coder.getNull();
        return (PNameGetter) coder.encodeAbstract(name);
    }

    public PName decode(String path, PNameGetter getter, Object name)
        throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(path);
        // A null getter decodes to the coder's null name, never to Java null.
        if (getter == null)
            return coder.getNull();
        return coder.decodeAbstract(getter, name);
    }

    public String getDHistoric() {
        return paGetDHistoric();
    }

    public void setDHistoric(String dHistoric) {
        // The dirty flag is set before the value changes, so ejbStore writes the change. Each
        // setter below follows the same rule.
        ejbContext.setDirty(true);
        paSetDHistoric(dHistoric);
    }

    public boolean getDLog() {
        return paGetDLog();
    }

    public void setDLog(boolean dLog) {
        ejbContext.setDirty(true);
        paSetDLog(dLog);
    }

    public boolean getDTrace() {
        return paGetDTrace();
    }

    public void setDTrace(boolean dTrace) {
        ejbContext.setDirty(true);
        paSetDTrace(dTrace);
    }

    public String getDTraceLevel() {
        return paGetDTraceLevel();
    }

    public void setDTraceLevel(String dTraceLevel) {
        ejbContext.setDirty(true);
        paSetDTraceLevel(dTraceLevel);
    }

    public String getDLogLevel() {
        return paGetDLogLevel();
    }

    public void setDLogLevel(String dLogLevel) {
        ejbContext.setDirty(true);
        paSetDLogLevel(dLogLevel);
    }

    // //////////////////////////////////////////////
    //
    // Primary key management
    //
    // //////////////////////////////////////////////

    /**
     * Sets the pk object field (id)
     * 
     * @param id The new primary key field
     * 
     * @exception IllegalStateException if the primary key attribute is
     *            reinitialized
     */
    public void setId(Integer id) {
        if (setPkAllowed) {
            ejbContext.setDirty(true);
            paSetId(id);
        } else
            throw new IllegalStateException(
                "Must not reset a primary key value(paGetId() field)");
    }

    /**
     * Gets the pk object field (id)
     * 
     */
    public Integer getId() {
        return paGetId();
    }

    // //////////////////////////////////////////////
    //
    // EJB management
    //
    // //////////////////////////////////////////////

    /**
     * ejbPostCreate method for the creation of ths instance This method is
     * called when _ejbCreate has returned the entity bean type.
     * 
     * @param dLog 
     * @param dTrace 
     * @param dHistoric 
     * @param dTraceLevel 
     * @param dLogLevel 
     * @exception EJBException If bean could not be saved in the database
     */
    public void ejbPostCreate(boolean dLog, boolean dTrace, String dHistoric, String dTraceLevel, String dLogLevel) {
        super.ejbPostCreate(dLog, dTrace, dHistoric, dTraceLevel, dLogLevel);
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        // The connection stays null until obtained. The finally block then releases only a
        // connection that was actually acquired.
        Object connection = null;
        try {
            // get a connection of the factory, without associating it to a
            // transaction
            connection = factory.getConnection(null);
            // reset the dirty flag before the forced write
            ejbContext.setDirty(false);
            // write the object, even if its dirty flag is unset
            binding.write(connection, this);
        } catch (Exception e) {
            // The innermost cause is logged and used in the message, because persistence
            // exceptions wrap the real cause.
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", 
                                getInnerException(e));
            throw new EJBException(
                "Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            // A release failure is only logged, so it never replaces the exception thrown by the
            // try block.
            try {
                if (connection != null)
                    factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * _ejbCreate method for the creation of ths instance. It runs the user's
     * ejbCreate, generates the primary key and exports the object.
     * 
     * @param dLog 
     * @param dTrace 
     * @param dHistoric 
     * @param dTraceLevel 
     * @param dLogLevel 
     * @return The primary key
     * @exception CreateException If the object could not be exported
     */
    public PName _ejbCreate(boolean dLog, boolean dTrace, String dHistoric, String dTraceLevel, String dLogLevel)
        throws CreateException {
        // reset all fields to their default values
        paSetDHistoric(null);
        // Fields are reset first because a pooled instance may still hold the state of the entity
        // it last served. The user's ejbCreate then sees only default values.
        paSetDLog(false);
        paSetDTrace(false);
        paSetDTraceLevel(null);
        paSetDLogLevel(null);
        paSetId(null);

        // setPkAllowed is true only while the user's ejbCreate runs, so setId works there.
        // Anywhere else setId throws IllegalStateException.
        setPkAllowed = true;
        // users constructor
        super.ejbCreate(dLog, dTrace, dHistoric, dTraceLevel, dLogLevel);
        // automatic pk generation
        paSetId(new Integer(factory.calculateAutomaticPk()));
        // From here on the primary key cannot change through setId.
        setPkAllowed = false;

        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            // get a connection of the factory, without associating it to a
            // transaction
            connection = factory.getConnection(null);
            // export the object
            binding.export(connection, JavaType.toObject(getId()));
            // return the primary key
            return binding.getPName();
        } catch (PExceptionExistingDSI e) {
            // An existing data store entry with the same identifier is reported to the client as a
            // duplicate key.
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionExistingName e) {
            // A name already bound in the naming layer is also a duplicate key.
            throw new DuplicateKeyException(e.getMessage());
            // a naming failure means the pk field "id" was not set
        } catch (PExceptionNaming e) {
            // A naming failure here is reported as an uninitialised pk rather than as a generic
            // failure.
            throw new CreateException(
                "The pk fields has not been initialized"
                    + " the ejbCreate method of the bean BpelDfltSetupBean");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
                                getInnerException(e));
            throw new CreateException("Failed to create bean: "
                + getInnerException(e).getMessage());
        } finally {
            try {
                if (connection != null)
                    factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * This method try to find a bean according to the primary key.
     */
    public PName ejbFindByPrimaryKey(Integer id) throws javax.ejb.FinderException {
        //if there is no local home defined
        //we take the remote one
        Coder home = (Coder) ejbContext.getEntityFactory().getLocalHome();
        // The local home is preferred; the remote home is used only when no local home is defined.
        if (home == null)
            home = (Coder) ejbContext.getEntityFactory().getHome();
        PName result = null;
        try {
            // Any failure while turning the Integer key into a name becomes a FinderException.
            result = home.decode(id);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + id, e);
            throw new FinderException("Failed to decode the primary key:" + id);
        }
        // Existence is checked by the PName overload.
        return ejbFindByPrimaryKey(result);
    }

    /**
     * This method try to find a bean according to the primary key entity.name.
     * 
     * @param name The primary key
     * @return The name of the object in database
     * @exception javax.ejb.FinderException If the primary key has not been
     *            found in the current collection (DataSource)
     */
    public PName ejbFindByPrimaryKey(PName name) throws FinderException {
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            // get a connection of the factory, without associating it to a
            // transaction
            connection = factory.getConnection(null);
            // binds the object
            binding.bind(name);
            // test if it exists in the database
            if (binding.exist(connection)) {
                // the object was found
                return name;
            } else {
                // no object with that pk exists: release the binding
                binding.unbind();

                throw new ObjectNotFoundException("Object not found in database" +
                    " (ejbFindByPrimaryKey(" + name + "))");
            }
        } catch (javax.ejb.ObjectNotFoundException e) {
            throw e;
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to find bean from database in ejbFindByPrimaryKey" +
                                name, getInnerException(e));
            throw new FinderException(
                "Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (connection != null)
                    factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    // Implementation of FinderMethods
    // ------------------------------------
    /**
     * Implementation of the single-object finder FindRow
     * 
     * @return The name of the found object
     * @exception javax.ejb.FinderException If the object is not found, is not
     *            unique or the request fails
     */
    public PName ejbFindRow() throws FinderException {
        TupleCollection tupleCollection = null;
        Object connection = null;
        try {
            // the finder has no parameters
            ParameterOperand[] param = new BasicParameterOperand[0];
            connection = factory.getConnection(null);
            // Evaluating...
            tupleCollection =
                    this.factory.evaluate(connection, 4, param);

            // Testing the number of results
            if (tupleCollection.isEmpty())
                throw new javax.ejb.ObjectNotFoundException("The bean was not found in the support");

            // Getting the first object
            PName name =
                (PName) tupleCollection.getTuple().getObject(
                    tupleCollection.getMetaData().getSize());

            // Only a single match is accepted. If any tuple follows the first, the finder fails
            // with FinderException instead of choosing one.
            if (!tupleCollection.isLast()) {
                throw new FinderException(
                    "There is more than one object in response to the FindRow single-object finder");
            }
            return name;
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of the finder method FindRow",
                                getInnerException(e));
            throw new FinderException(
                "An error occured during the evaluation of the FindRow request:" + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of the finder method FindRow",
                                getInnerException(e));
            throw new FinderException(
                "An error occured during the evaluation of the FindRow request:" + e.getMessage());
        } finally {
            // The tuple collection is closed before the connection is released, and each close has
            // its own catch. A failure in one therefore never skips the other or hides the
            // finder's result.
            if (tupleCollection != null)
                try {
                    tupleCollection.close();
                } catch (Exception e) {
                    TraceEjb.interp
                        .log(
                            BasicLevel.ERROR,
                            "failed to close the TupleCollection in the finder method FindRow",
                            e);
                }
            if (connection != null)
                try {
                    factory.releaseConnection(connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
        }
    }

    // //////////////////////////////////////////////
    //
    // JOnAS management
    //
    // //////////////////////////////////////////////

    /**
     * set the attribute setPkAllowed to false.
     * 
     * @param ctx The new context
     */
    public void setEntityContext(EntityContext ctx) {
        // setPkAllowed is cleared on every new context so a pooled instance never carries the
        // create-time permission.
        setPkAllowed = false;
        ejbContext = (JEntityContext) ctx;
        // let's cache the factory
        if (factory == null) {
            factory = (MedorFactory) ejbContext.getEntityFactory();
            selectForUpdate = factory.getSelectForUpdate();
        }
        super.setEntityContext(ctx);
    }

    /**
     * set the attribute setPkAllowed to false.
     */
    public void ejbActivate() {
        // Activation also clears setPkAllowed, so a reactivated instance cannot reset its key.
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Loads the bean state from the database.
     */
    public void ejbLoad() {
        Object connection = null;
        PBinding binding =
            (PBinding) ejbContext.getEntitySwitch();
        try {
            connection = factory.getConnection(null);
            // (re)bind to the primary key of the entity
            binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());
            // The read runs in the current transaction, or with null if it cannot be obtained.
            // With selectForUpdate the read is requested "forUpdate".
            binding.read(connection, this, jonasGetCurrentTransaction(), this.selectForUpdate);
            // Values just read match the data store, so the instance starts clean.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
            throw new EJBException(getInnerException(e));
        } finally {
            try {
                if (connection != null)
                    factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        // user code runs after the state has been loaded
        super.ejbLoad();
    }

    /**
     * Stores the bean state in the database if it is dirty.
     */
    public void ejbStore() {
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object connection = null;
            try {
                // The flag is tested again after super.ejbStore. User code there can call setters,
                // which set the flag, so the test must follow the user's store.
                if (ejbContext.isDirty()) {
                    connection = factory.getConnection(null);
                    PBinding binding =
                        (PBinding) ejbContext.getEntitySwitch();
                    // (re)bind to the primary key of the entity
                    binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());
                    // reset the dirty flag before the write
                    ejbContext.setDirty(false);

                    binding.write(connection, this);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store",
                                    getInnerException(e));
                throw new EJBException(e);
            } finally {
                try {
                    if (connection != null)
                        factory.releaseConnection(connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    // guards against a recursive call of ejbRemove
    private boolean ejbRemoveCalled = false;

    /**
     * Call when the bean is removed of the database
     * 
     * @exception RemoveException if the bean couldn't be removed
     */
    public void ejbRemove() throws RemoveException {
        // This re-entry guard makes a nested ejbRemove on the same instance return at once,
        // without deleting twice.
        if (ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled = true;
        try {
            // At first, we delegate to user land, in order to execute user codes
            // before to delete the record
            super.ejbRemove();
        }
        finally {
            // The flag is reset in finally. A RemoveException thrown by the user's ejbRemove then
            // leaves the instance able to be removed again; in that case nothing is unexported.
            ejbRemoveCalled = false;
        }

        PBinding binding =
            (PBinding) ejbContext.getEntitySwitch();

        Object connection = null;
        try {
            connection = factory.getConnection(null);
            PName pk = (PName) ((JEntitySwitch) binding).getPrimaryKey();
            // We (re)bind the PName instance 
            binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());

            // unexport marks the object as deleted. The following write is what applies the
            // deletion to the data store.
            binding.unexport(connection);
            // write the removal
            binding.write(connection, this);
            // The flag is cleared only after a successful delete. A failure surfaces as
            // RemoveException carrying the top-level message.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove",
                                getInnerException(e));
            throw new RemoveException(e.getMessage());
        } finally {
            try {
                if (connection != null)
                    factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * retreives referred objects from the name. This method must test if the
     * name represents the null object before trying to create something.
     * 
     * @param name The name to evaluate.
     * @param local Can be true if the referred local home has to be used
     * @return Parameter returned reference's bean
     * 
     * @exception PException If it occurs any problem during the resolution of
     *            the name
     */
    private Object getPObject(PName name, boolean local)
        throws PException {
        // Both a Java null and a null PName map to no referenced object.
        if (name == null || name.isNull())
            return null;
        // The home is found through the name's binder mapping, so references to other bean types
        // resolve through their own factory.
        PBinder binder = (PBinder) name.getPNameManager();
        JEntityFactory factory = (JEntityFactory) binder.getBinderClassMapping();
        if (local)
            return ((PObjectHome) factory.getLocalHome()).getPObject(name);
        else
            return ((PObjectHome) factory.getHome()).getPObject(name);

    }

    /**
     * Returns a Bean instance
     * 
     * @return The reference of the reference (this object)
     */
    public Object getMemoryInstance() {
        return this;
    }

    /** 
     * Get the innermost nested exception of the given exception.
     * 
     * @param e Exception which is needed
     *    to get the inner cause of the stack
     * @return Return the innermost exception
     */
    private static Exception getInnerException(Exception e) {
        boolean done = false;
        Exception ret = e;
        // Nested PException, MedorException and EJBException causes are unwrapped until an
        // exception has no such cause. An exception of another type is returned as is.
        while (!done) {
            if (ret instanceof PException
                && ((PException) ret).getNestedException() != null)
                ret = ((PException) ret).getNestedException();
            else if (
                ret instanceof MedorException
                    && ((MedorException) ret).getNestedException() != null)
                ret = ((MedorException) ret).getNestedException();
            else if (
                ret instanceof EJBException
                    && ((EJBException) ret).getCausedByException() != null)
                ret = ((EJBException) ret).getCausedByException();
            else
                done = true;
        }
        return ret;
    }

    private Object jonasGetCurrentTransaction() {
        try {
            return factory.getTransactionManager().getTransaction();
        }
        catch (SystemException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Cannot get the current transaction to do the read:", e);
            // A SystemException is logged, and the read then proceeds with a null transaction
            // instead of failing.
            return null;
        }

    }
}
