package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import jorm.BPUEntityBeanAccessor;
import jorm.BPUEntityBeanState;

import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASBPUEntityBean_241010461Bean
    extends BPUEntityBeanState
    implements org.objectweb.jorm.api.PAccessor, BPUEntityBeanAccessor {

    /**
     * The BPI instance involved in the relation
     */
    private org.objectweb.orchestra.data.BPIEntityLocal bPI = null;
    /**
     * The entity context of the bean
     */
    protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
    /**
     * The associated Medor factory allowing to get the connection and evaluate
     * requests
     */
    private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;
    /**
     * Indicate if we can set a value in the primary key
     */
    private boolean setPkAllowed = false;
    /**
     * false if [ForUpdate] option is not in use
     * Updated from the Medor factory
     */
    private boolean selectForUpdate = false;

    /**
     * Encodes the given PName in the virtual name space implemented by the
     * given coder.
     *
     * @param coderName name of the coder to use
     * @param value the PName of the value to encode
     * @return the encoded value
     * @exception PExceptionNaming if an error occur during the process
     */
    public PNameGetter encode(String coderName, PName value) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        // A null value is encoded as the coder's null name rather than passed on to the coder.
        if (value == null) {
            value = coder.getNull();
        }
        return (PNameGetter) coder.encodeAbstract(value);
    }

    /**
     * Decodes the given PNameGetter to get an PName.
     *
     * @param coderName name of the coder to use
     * @param srn the name getter to decode
     * @param value the context passed to the coder
     * @return the corresponding PName
     * @exception PExceptionNaming if an error occur during the process
     */
    public PName decode(String coderName, PNameGetter srn, Object value) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        // A null getter decodes to the coder's null name, mirroring encode.
        if (srn == null) {
            return coder.getNull();
        }
        return coder.decodeAbstract(srn, value);
    }

    //////////////
    //FIELD PROCESS
    //////////////
    /**
     * getter for the field <i>process</i>
     *
     * @return the value of the field <i>process</i>
     */
    public String getProcess() {
        return paGetProcess();
    }

    /**
     * setter for the field <i>process</i>
     *
     * @param process The new instance value
     */
    public void setProcess(String process) {
        ejbContext.setDirty(true);
        paSetProcess(process);
    }

    //////////////
    //FIELD CURRENTSCOPEID
    //////////////
    /**
     * getter for the field <i>currentScopeId</i>
     *
     * @return the value of the field <i>currentScopeId</i>
     */
    public int getCurrentScopeId() {
        return paGetCurrentScopeId();
    }

    /**
     * setter for the field <i>currentScopeId</i>
     *
     * @param currentScopeId The new instance value
     */
    public void setCurrentScopeId(int currentScopeId) {
        ejbContext.setDirty(true);
        paSetCurrentScopeId(currentScopeId);
    }

    //////////////
    //FIELD STATE
    //////////////
    /**
     * getter for the field <i>state</i>
     *
     * @return the value of the field <i>state</i>
     */
    public String getState() {
        return paGetState();
    }

    /**
     * setter for the field <i>state</i>
     *
     * @param state The new instance value
     */
    public void setState(String state) {
        ejbContext.setDirty(true);
        paSetState(state);
    }

    //////////////
    //FIELD STATEMENTNB
    //////////////
    /**
     * getter for the field <i>statementNb</i>
     *
     * @return the value of the field <i>statementNb</i>
     */
    public int getStatementNb() {
        return paGetStatementNb();
    }

    /**
     * setter for the field <i>statementNb</i>
     *
     * @param statementNb The new instance value
     */
    public void setStatementNb(int statementNb) {
        ejbContext.setDirty(true);
        paSetStatementNb(statementNb);
    }

    //////////////
    //FIELD MONITOR
    //////////////
    /**
     * getter for the field <i>monitor</i>
     *
     * @return the value of the field <i>monitor</i>
     */
    public java.util.Vector getMonitor() {
        return (java.util.Vector) paGetMonitor();
    }

    /**
     * setter for the field <i>monitor</i>
     *
     * @param monitor The new instance value
     */
    public void setMonitor(java.util.Vector monitor) {
        ejbContext.setDirty(true);
        paSetMonitor(monitor);
    }

    //////////////
    //FIELD ID
    //////////////
    /**
     * getter for the field <i>id</i>
     *
     * @return the value of the field <i>id</i>
     */
    public java.lang.Integer getId() {
        return paGetId();
    }

    /**
     * sets the value for the field <i>id</i>
     *
     * @param id The instance id
     */
    public void setId(java.lang.Integer id) {
        // The primary key is writable only while _ejbCreate holds setPkAllowed true; at any other
        // time a call throws IllegalStateException, so the id is fixed once the bean exists.
        if (!setPkAllowed) {
            throw new java.lang.IllegalStateException("Must not reset a primary key value(paGetId() field)");
        }
        ejbContext.setDirty(true);
        paSetId(id);
    }

    /////////////
    // FIELD bPI
    /////////////
    /**
     * This method updates the foreign key reference of the field <i>bPI</i> according with the value of the corresponding field. This method should only be called by this bean.
     */
    private void updatebPI() {
        // The stored PName must track bPI; for an empty relation it is the coder's null name
        // rather than a Java null.
        if (bPI != null) {
            paSetBPI(((org.objectweb.jonas_ejb.container.jorm.PObject) bPI).getPName());
        }
        else {
            paSetBPI(factory.getPNameCoder("bPI").getNull());
        }
    }

    /**
     * This method makes sure that the field is loaded in memory
     */
    private void loadCMRBPI() {
        // Lazy load: the reference is resolved from the stored PName only on first access; a null
        // or null-named PName leaves bPI null.
        if (bPI == null) {
            try {
                bPI = (org.objectweb.orchestra.data.BPIEntityLocal) getPObject(paGetBPI(), true);
            }
            catch (org.objectweb.jorm.api.PException exc) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", exc);
                throw new javax.ejb.EJBException("Impossible to load the reference", exc);
            }
        }
    }

    /**
     * Servant method, remove this BPU from the reference of the field <i>bPI</i> of the BPI instance
     *
     * @exception javax.ejb.RemoveException
     */
    private void clearBPI()
        throws javax.ejb.RemoveException {
        // The reference is loaded first so the BPI side can be cleared even if it was never
        // accessed.
        loadCMRBPI();
        if (bPI != null) {
            ((JOnASBPIEntityBeanCoherenceHelper) bPI).jonasSetBPUs(null);
        }
        ejbContext.setDirty(true);
        bPI = null;
        updatebPI();
    }

    /**
     * Gets the reference to the bPI instance of the <i>bPI</i>
     *
     * @return The reference to the instance
     */
    public org.objectweb.orchestra.data.BPIEntityLocal getBPI() {
        loadCMRBPI();
        return bPI;
    }

    /**
     * Sets the reference to the bPI instance of the <i>bPI</i>
     * @param bPI The reference to the new instance
     */
    public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal bPI) {
        loadCMRBPI();
        // A null argument always goes through this block, even when the relation is already empty;
        // an equal non-null reference is a no-op.
        if (bPI == null || !bPI.equals(this.bPI)) {
            try {
                // The other side is updated with this bean's local object; a
                // NoSuchObjectLocalException here is reported as IllegalArgumentException.
                JOnASBPUEntityBeanCoherenceHelper _this = (JOnASBPUEntityBeanCoherenceHelper) ejbContext.get2EJBLocalObject();
                if (this.bPI != null) {
                    ((JOnASBPIEntityBeanCoherenceHelper) this.bPI).jonasRemoveBPUs(_this);
                }
                if (bPI != null) {
                    ((JOnASBPIEntityBeanCoherenceHelper) bPI).jonasAddBPUs(_this);
                }
            }
            catch (javax.ejb.NoSuchObjectLocalException exc) {
                throw new java.lang.IllegalArgumentException(exc.getMessage());
            }
            ejbContext.setDirty(true);
            // The in-memory reference is set only after both ends of the relation have been
            // updated, then the stored PName is synced from it.
            this.bPI = bPI;
            updatebPI();
        }
    }

    /**
     * Servant method, call the method paGetBPI defined in the superclass
     *
     * @return The pName
     */
    private org.objectweb.jorm.naming.api.PName paGetBPI() {
        try {
            return super.paGetBPI((Object) null);
        }
        catch (org.objectweb.jorm.api.PException exc) {
            throw new java.lang.RuntimeException(exc);
        }
    }

    /**
     * Servant method, call the method paSetBPI defined in the superclass
     *
     * @param pName the new pName
     */
    private void paSetBPI(org.objectweb.jorm.naming.api.PName pName) {
        try {
            super.paSetBPI(pName, (Object) null);
        }
        catch (org.objectweb.jorm.api.PException exc) {
            throw new java.lang.RuntimeException(exc);
        }
    }

    /**
     * Call the paGetBPI method defined in the superclass
     *
     * @param context The context (unused in this implementation)
     */
    public org.objectweb.jorm.naming.api.PName paGetBPI(Object context) throws org.objectweb.jorm.api.PExceptionIO {
        // A missing stored name is filled from the in-memory reference, or the null name, so
        // callers never see a Java null here.
        if (paGetBPI() == null) {
            if (bPI != null) {
                paSetBPI(((org.objectweb.jonas_ejb.container.jorm.PObject) bPI).getPName());
            }
            else {
                paSetBPI(factory.getPNameCoder("bPI").getNull());
            }
        }
        return paGetBPI();
    }

    /**
     * Call the paSetBPI method defined in the superclass
     *
     * @param value The value to write in the field
     * @param context The context (unused in this implementation)
     */
    public void paSetBPI(org.objectweb.jorm.naming.api.PName value, Object context) throws org.objectweb.jorm.api.PExceptionIO {
        // Dropping the cached reference forces the next access to reload it from the new PName,
        // which keeps the two consistent.
        bPI = null;
        paSetBPI(value);
    }

    /**
     * For coherence maintenance
     */
    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
        loadCMRBPI();
        return (JOnASBPIEntityBeanCoherenceHelper) bPI;
    }

    /**
     * For coherence maintenance
     */
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper obj) {
        // Coherence callback from the BPI side: it only updates this end and does not call back
        // into the BPI, which avoids a loop with setBPI.
        if (obj == null || !obj.equals(bPI)) {
            ejbContext.setDirty(true);
            bPI = (org.objectweb.orchestra.data.BPIEntityLocal) obj;
            updatebPI();
        }
    }

    /**
     * Method defined in the home interface of the BPUEntityBean
     */
    public void ejbPostCreate(String process, int currentScopeId, String state, int statementNb) {
        super.ejbPostCreate(process, currentScopeId, state, statementNb);
        org.objectweb.jorm.api.PBinding _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        java.lang.Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            // Reset the dirty flag before calling write
            ejbContext.setDirty(false);
            _pc.write(_connection, this);
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        }
        finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Method defined in the home interface of the BPUEntityBean
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate(String process, int currentScopeId, String state, int statementNb) throws javax.ejb.CreateException {
        // Reset every persistent field and the bPI reference first, because a pooled instance may
        // still hold values from an earlier identity.
        paSetProcess(null);
        paSetCurrentScopeId(0);
        paSetState(null);
        paSetStatementNb(0);
        paSetMonitor(null);
        paSetId(null);
        jonasSetBPI(null);
        // Open the primary-key window before the user ejbCreate runs, so setId calls made inside
        // it are accepted.
        setPkAllowed = true;
        super.ejbCreate(process, currentScopeId, state, statementNb);
        // Update the primary key with the generated id
        paSetId(new Integer(factory.calculateAutomaticPk()));
        // Close the primary-key window before export; if super.ejbCreate throws, this line is
        // skipped and the flag stays true until setEntityContext or ejbActivate clears it.
        setPkAllowed = false;
        // Export the bean through the given connection
        org.objectweb.jorm.api.PBinding _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        java.lang.Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            // Export registers the new id under the binding; an id already in use surfaces as
            // PExceptionExistingDSI or PExceptionExistingName and becomes a DuplicateKeyException.
            _pc.export(_connection, org.objectweb.jonas_ejb.lib.JavaType.toObject(getId()));
            return _pc.getPName();
        }
        catch (org.objectweb.jorm.api.PExceptionExistingDSI exc) {
            throw new javax.ejb.DuplicateKeyException(exc.getMessage());
        }
        catch (org.objectweb.jorm.naming.api.PExceptionExistingName exc) {
            throw new javax.ejb.DuplicateKeyException(exc.getMessage());
        }
        catch (org.objectweb.jorm.naming.api.PExceptionNaming exc) {
            // A naming failure here means the key could not be encoded, which is reported as
            // uninitialised pk fields.
            throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean BPUEntityBean");
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        }
        finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Method defined in the home interface of the BPUEntityBean
     *
     * @param arg The primary key value
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(java.lang.Integer arg) throws javax.ejb.FinderException {
        // The decoder is taken from the local home, falling back to the remote home when no local
        // home exists.
        org.objectweb.jonas_ejb.container.jorm.Coder coder = (org.objectweb.jonas_ejb.container.jorm.Coder) ejbContext.getEntityFactory().getLocalHome();
        if (coder == null) {
            coder = (org.objectweb.jonas_ejb.container.jorm.Coder) ejbContext.getEntityFactory().getHome();
        }
        org.objectweb.jorm.naming.api.PName _pk = null;
        try {
            _pk = coder.decode(arg);
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + arg, e);
            throw new javax.ejb.FinderException("Failed to decode the primary key:" + arg);
        }
        return ejbFindByPrimaryKey(_pk);
    }

    /**
     * Finds a BPU from its PName ("primary key") through JORM
     *
     * @param context The PName of the bean to find
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName context) throws javax.ejb.FinderException {
        org.objectweb.jorm.api.PBinding _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        java.lang.Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            _pc.bind(context);
            // The binding stays bound to the found name; on a miss it is unbound before
            // ObjectNotFoundException is thrown.
            if (_pc.exist(_connection)) {
                return context;
            }
            else {
                _pc.unbind();
                throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + context + "))");
            }
        }
        catch (javax.ejb.ObjectNotFoundException e) {
            // Rethrown as is so that it is not turned into a generic FinderException by the next
            // catch.
            throw e;
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + context, getInnerException(e));
            throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        }
        finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Method defined in the home interface of the BPUEntityBean
     *
     * @param arg The BPI id
     */
    public java.util.Collection ejbFindByBpiId(java.lang.Integer arg) throws javax.ejb.FinderException {
        org.objectweb.medor.tuple.api.TupleCollection collection = null;
        java.lang.Object connection = null;
        try {
            org.objectweb.medor.expression.lib.BasicParameterOperand[] params = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
            params[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.OBJINT, "?1", arg);
            connection = factory.getConnection(null);
            // Query 3 of the factory is evaluated with one parameter bound to ?1 as an Integer
            // object.
            collection = factory.evaluate(connection, 3, params);
            java.util.ArrayList result_list = new java.util.ArrayList();
            // An empty result gives an empty list, never null; otherwise the cursor is already on
            // the first tuple, hence do-while.
            if (!collection.isEmpty()) {
                do {
                    org.objectweb.medor.tuple.api.Tuple currentTuple = collection.getTuple();
                    // Takes the column at the index equal to the metadata size from each tuple as
                    // the result element.
                    result_list.add(currentTuple.getObject(collection.getMetaData().getSize()));
                } while (collection.next());
            }
            return result_list;
        }
        catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiId", e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByBpiId request:" + e.getMessage());
        }
        catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiId", e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByBpiId request:" + e.getMessage());
        }
        finally {
            // The collection is closed before the connection is released; a failure in either is
            // only logged.
            if (collection != null) {
                try {
                    collection.close();
                }
                catch (java.lang.Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByBpiId", e);
                }
            }
            if (connection != null) {
                try {
                    factory.releaseConnection(connection);
                }
                catch (java.lang.Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Method defined in the home interface of the BPUEntityBean
     *
     * @param arg0 The BPI id
     * @param arg1 The state
     */
    public java.util.Collection ejbFindByBpiIdAndState(java.lang.Integer arg0, String arg1) throws javax.ejb.FinderException {
        org.objectweb.medor.tuple.api.TupleCollection collection = null;
        java.lang.Object connection = null;
        try {
            org.objectweb.medor.expression.lib.BasicParameterOperand[] params = new org.objectweb.medor.expression.lib.BasicParameterOperand[2];
            params[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.OBJINT, "?1", arg0);
            params[1] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING, "?2", arg1);
            connection = factory.getConnection(null);
            // Query 4 of the factory is evaluated with ?1 as the BPI id and ?2 as the state.
            collection = factory.evaluate(connection, 4, params);
            java.util.ArrayList result_list = new java.util.ArrayList();
            if (!collection.isEmpty()) {
                do {
                    org.objectweb.medor.tuple.api.Tuple currentTuple = collection.getTuple();
                    result_list.add(currentTuple.getObject(collection.getMetaData().getSize()));
                } while (collection.next());
            }
            return result_list;
        }
        catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiIdAndState", e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByBpiIdAndState request:" + e.getMessage());
        }
        catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiIdAndState", e);
            throw new javax.ejb.FinderException("An error occured during the evaluation of the FindByBpiIdAndState request:" + e.getMessage());
        }
        finally {
            if (collection != null) {
                try {
                    collection.close();
                }
                catch (java.lang.Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByBpiIdAndState", e);
                }
            }
            if (connection != null) {
                try {
                    factory.releaseConnection(connection);
                }
                catch (java.lang.Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Method defined in the interface javax.ejb.EntityBean
     *
     * @param ctx The ctx
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
        // A new context always starts with the primary key locked.
        setPkAllowed = false;
        // EJB initialize
        ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;
        // The factory and the select-for-update setting are read once, on the first context given
        // to this instance.
        if (factory == null) {
            factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory) ejbContext.getEntityFactory();
            org.objectweb.jonas_ejb.container.jorm.MedorFactory _mf = (org.objectweb.jonas_ejb.container.jorm.MedorFactory) factory;
            selectForUpdate = _mf.getSelectForUpdate();
        }
        super.setEntityContext(ctx);
    }

    /**
     * Method defined in the interface javax.ejb.EntityBean
     */
    public void ejbActivate() {
        // Activation also locks the primary key, so a flag left open by a failed create does not
        // carry over.
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Method defined in the interface javax.ejb.EntityBean
     */
    public void ejbLoad() {
        java.lang.Object _connection = null;
        org.objectweb.jorm.api.PBinding _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        try {
            _connection = factory.getConnection(null);
            _pc.bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) _pc).getPrimaryKey());
            // selectForUpdate comes from the Medor factory and is passed to the read along with
            // the current transaction, which may be null.
            _pc.read(_connection, this, jonasGetCurrentTransaction(), selectForUpdate);
            // The state just read matches the store, so the bean starts clean.
            ejbContext.setDirty(false);
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
            throw new javax.ejb.EJBException(getInnerException(e));
        }
        finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        // The bean's own ejbLoad runs only after the persistent fields have been filled, so it
        // sees loaded values.
        super.ejbLoad();
    }

    /**
     * Method defined in the interface javax.ejb.EntityBean
     */
    public void ejbStore() {
        // The bean's own ejbStore runs first so that changes it makes through setters set the
        // dirty flag and are included in this write.
        super.ejbStore();
        if (ejbContext.isDirty()) {
            java.lang.Object _connection = null;
            org.objectweb.jorm.api.PBinding _pc = null;
            try {
                // Repeats the outer dirty check after super.ejbStore; a connection is taken only
                // when there is something to write.
                if (ejbContext.isDirty()) {
                    _connection = factory.getConnection(null);
                    _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
                    _pc.bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) _pc).getPrimaryKey());
                    // Same order as at creation: the flag is cleared before write, so a failed
                    // write is not retried by a later ejbStore unless a setter marks the bean
                    // dirty again.
                    ejbContext.setDirty(false);
                    _pc.write(_connection, this);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new javax.ejb.EJBException(e);
            }
            finally {
                try {
                    if (_connection != null) {
                        factory.releaseConnection(_connection);
                    }
                }
                catch (java.lang.Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }
    /**
     * Indicate that we have started removing this bean
     */
    private boolean ejbRemoveCalled = false;

    /**
     * Method defined in the interface javax.ejb.EntityBean
     */
    public void ejbRemove()
        throws javax.ejb.RemoveException {
        // Reentry guard: cascading removal through the relation can call back into ejbRemove on
        // this instance, and the nested call returns at once.
        if (ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled = true;
        try {
            super.ejbRemove();
            // Detaching from the BPI removes this BPU from the other side of the relation before
            // the row is deleted.
            this.setBPI(null);
        }
        finally {
            // The guard is cleared in finally so a failed removal does not block a later attempt.
            ejbRemoveCalled = false;
        }
        org.objectweb.jorm.api.PBinding _pc = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        java.lang.Object _connection = null;
        try {
            _connection = factory.getConnection(null);
            PName primaryKey = (PName) ((JEntitySwitch) _pc).getPrimaryKey();
            _pc.bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) _pc).getPrimaryKey());
            // unexport marks the object removed, and the following write applies that removal to
            // the store.
            _pc.unexport(_connection);
            _pc.write(_connection, this);
            ejbContext.setDirty(false);
        }
        catch (java.lang.Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            throw new javax.ejb.RemoveException(e.getMessage());
        }
        finally {
            try {
                if (_connection != null) {
                    factory.releaseConnection(_connection);
                }
            }
            catch (java.lang.Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Returns the instance referenced by the given PName, obtained through
     * the local home if isLocal is true, otherwise through the remote home.
     * Returns null for a null name.
     */
    private java.lang.Object getPObject(org.objectweb.jorm.naming.api.PName pName, boolean isLocal) throws org.objectweb.jorm.api.PException {
        // Both a Java null and a null-valued PName give a null reference.
        if (pName == null || pName.isNull()) {
            return null;
        }
        // The owning entity factory is found through the name's manager, which lets a name resolve
        // to a bean of another type.
        org.objectweb.jonas_ejb.container.JEntityFactory ef = (org.objectweb.jonas_ejb.container.JEntityFactory) ((org.objectweb.jorm.naming.api.PBinder) pName.getPNameManager()).getBinderClassMapping();
        if (isLocal) {
            return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome) ef.getLocalHome()).getPObject(pName);
        }
        return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome) ef.getHome()).getPObject(pName);
    }

    /**
     * Returns this instance
     */
    public java.lang.Object getMemoryInstance() {
        return this;
    }

    /**
     * Walks nested PException, MedorException and EJBException causes down to the innermost one,
     * so logs and messages show the root cause; it stops at the first exception with no nested
     * cause.
     */
    private static java.lang.Exception getInnerException(java.lang.Exception e) {
        boolean isInner = false;
        Exception ei = e;
        while (!isInner) {
            if (ei instanceof org.objectweb.jorm.api.PException && ((org.objectweb.jorm.api.PException) ei).getNestedException() != null) {
                ei = ((org.objectweb.jorm.api.PException) ei).getNestedException();
                continue;
            }
            else if (ei instanceof org.objectweb.medor.api.MedorException && ((org.objectweb.medor.api.MedorException) ei).getNestedException() != null) {
                ei = ((org.objectweb.medor.api.MedorException) ei).getNestedException();
                continue;
            }
            else if (ei instanceof javax.ejb.EJBException && ((javax.ejb.EJBException) ei).getCausedByException() != null) {
                ei = ((javax.ejb.EJBException) ei).getCausedByException();
                continue;
            }
            isInner = true;
        }
        return ei;
    }

    /**
     * Returns the current transaction
     *
     * @return the current transaction, or null if it cannot be obtained
     */
    private Object jonasGetCurrentTransaction() {
        // Returns null when the transaction manager fails, so the read in ejbLoad then goes ahead
        // with a null transaction.
        try {
            return factory.getTransactionManager()
                .getTransaction();
        }
        catch (javax.transaction.SystemException ex) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", ex);
            return null;
        }
    }
}
