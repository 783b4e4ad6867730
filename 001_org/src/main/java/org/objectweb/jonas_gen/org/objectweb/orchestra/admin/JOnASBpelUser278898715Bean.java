/*
 * Maps a user entity's persistent fields and its many-valued roles relation between the bean's
 * object state and storage. Field setters mark the container context dirty and write into the
 * inherited state, and the getters read it back. The lifecycle methods bind the container's entity
 * switch, cast as a PBinding, to the bean's name, then read, write, export or unexport through a
 * connection that the factory hands out and a finally block releases. The roles Set is built once
 * in setEntityContext and read lazily after each ejbLoad, and its stored name is exported from a
 * coder on first need. setEntityContext has to run first, because every other method dereferences
 * factory, ejbContext or the Set it sets up.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

/**
 * Entity bean class of BpelUser: keeps its persistent fields in the inherited state, moves them to
 * and from storage through the container's binding, and holds the many-valued side of its relation
 * with the roles (join table UserAuthRoleJoin).
 */
public class JOnASBpelUser278898715Bean
   extends jorm.BpelUserState 
   implements org.objectweb.jorm.api.PAccessor, jorm.BpelUserAccessor
{
   
   /**
    * Looks up the named coder in the factory and encodes the key. A null key becomes the coder's
    * null name, so encodeAbstract never receives null.
    */
   public org.objectweb.jorm.naming.api.PNameGetter encode(String coderName,
      org.objectweb.jorm.naming.api.PName key)
      throws org.objectweb.jorm.naming.api.PExceptionNaming {
      org.objectweb.jorm.naming.api.PNameCoder coder = 
         factory.getPNameCoder(coderName);
      if (key == null) {
         key = coder.getNull();
      }
      return (org.objectweb.jorm.naming.api.PNameGetter) coder.encodeAbstract(key);
   }

   /**
    * A null getter is answered with the coder's null PName and is not passed to decodeAbstract;
    * any other getter is decoded with pData passed through unchanged.
    */
   public org.objectweb.jorm.naming.api.PName decode(String coderName, 
      org.objectweb.jorm.naming.api.PNameGetter key, Object pData)
      throws org.objectweb.jorm.naming.api.PExceptionNaming {
      org.objectweb.jorm.naming.api.PNameCoder coder = 
         factory.getPNameCoder(coderName);
      if (key == null) {
         return coder.getNull();
      }
      return coder.decodeAbstract(key, pData);
   }
   
   
   /**
    * Stays null until setEntityContext builds it. Every relation method here dereferences it
    * without a check.
    */
   private org.objectweb.jonas_ejb.container.jorm.Set bpelAuthRoles = null; // CMR field
   
   /**
    * True once loadGCBpelAuthRoles has read the relation; ejbLoad sets it back to false.
    */
   private boolean bpelAuthRolesloaded = false;   
   
   /**
    * Set from the context given to setEntityContext. Its dirty flag decides whether ejbStore
    * writes the fields.
    */
   protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
   
   /**
    * Taken from the entity context on the first setEntityContext call only; its null check is what
    * keeps later calls from rebuilding the relation Set.
    */
   private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;
   
   /**
    * True only inside _ejbCreate, around the bean's own ejbCreate and the automatic key.
    * setEntityContext and ejbActivate put it back to false, so setId throws at any other time.
    */
   private boolean setPkAllowed = false;
   
   /**
    * Read once from the factory and passed to every binder.read in ejbLoad.
    */
   private boolean selectForUpdate = false;

   public String getName() {
      return paGetName();
   }
   public void setName(String newValue) {
      // The dirty mark makes the next ejbStore write the fields; the getters never mark it.
      ejbContext.setDirty(true);
      paSetName(newValue);
   }

   public String getPassword() {
      return paGetPassword();
   }
   public void setPassword(String newValue) {
      ejbContext.setDirty(true);
      paSetPassword(newValue);
   }

   public String getEmail() {
      return paGetEmail();
   }
   public void setEmail(String newValue) {
      ejbContext.setDirty(true);
      paSetEmail(newValue);
   }

   // The state keeps any java.util.Date (the database gives a timestamp); the bean's view is a
   // java.sql.Date.
   public java.sql.Date getCreationDate() {
      java.util.Date d = paGetCreationDate();
      // Null or an existing java.sql.Date is returned unchanged; any other Date becomes a new
      // java.sql.Date with the same millisecond value, so each such call returns a new object.
      return d == null || d instanceof java.sql.Date ? (java.sql.Date) d : new java.sql.Date(d.getTime());
   }
   public void setCreationDate(java.sql.Date newValue) {
      ejbContext.setDirty(true);
      paSetCreationDate(newValue);
   }

   public java.sql.Date getModificationDate() {
      java.util.Date d = paGetModificationDate();
      return d == null || d instanceof java.sql.Date ? (java.sql.Date) d : new java.sql.Date(d.getTime());
   }
   public void setModificationDate(java.sql.Date newValue) {
      ejbContext.setDirty(true);
      paSetModificationDate(newValue);
   }

   public Integer getId() {
      return paGetId();
   }
   public void setId(Integer newValue) {
      // The primary key is fixed after creation; only _ejbCreate opens this window.
      if (!setPkAllowed) {
         throw new IllegalStateException("Must not reset a primary key value"+
            "(paGetId() field)");
      }
      ejbContext.setDirty(true);
      paSetId(newValue);
   }
   
   
   // ------------------------------------------------------------------------
   // CMR fields access and persistent fields access
   // ------------------------------------------------------------------------
   
   private void updatebpelAuthRoles() { 

      try {
         // Builds the relation's name from the Set's own binding and the owning bean's PName, then
         // stores it in the state.
         Object pData = factory.getConnection(null);
         org.objectweb.jorm.naming.api.PNamingContext tmpCoder = 
            (org.objectweb.jorm.naming.api.PNamingContext)
            factory.getPNameCoder("bpelAuthRoles");

         org.objectweb.jorm.naming.api.PName tmpPName = tmpCoder
         .export(pData,
            bpelAuthRoles.gcGetPBinding(), 
            ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch())
               .getPName());
         paSetBpelAuthRoles(tmpPName);
      } catch (org.objectweb.jorm.api.PException e) {
         throw new RuntimeException("Impossible to fetch a PName of the 'bpelAuthRoles' field", e);
      }
   }

   private void loadGCBpelAuthRoles() {
      // Loads the relation at most once per ejbLoad; ejbLoad resets bpelAuthRolesloaded so the next access
      // rereads it under the current transaction.
      if (!bpelAuthRolesloaded) {
         try {
            // Reads the members named by the stored relation name under the current transaction,
            // which is null when none can be obtained.
            bpelAuthRoles.read(paGetBpelAuthRoles(), null, jonasGetCurrentTransaction()); 
            bpelAuthRolesloaded = true;
         } catch (org.objectweb.jorm.api.PException e) {
            // Unwraps to the root cause so the log and the EJBException show the underlying
            // failure and not the wrapper.
            Exception le = getInnerException(e);
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field",le);
            throw new javax.ejb.EJBException("Impossible to load the CMR field",le);
         }
      }
   }

   /**
    * Loads lazily and then returns the field itself, so changes made through the returned
    * collection act on the relation Set directly.
    */
   public java.util.Collection getBpelAuthRoles() {
      loadGCBpelAuthRoles();
      return bpelAuthRoles; 
   }
   
   public void setBpelAuthRoles(java.util.Collection p) {
      // Null is rejected; an empty collection is allowed and empties the relation.
      if (p == null) {
         throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
      }
      loadGCBpelAuthRoles();
      // The identity check matters: if the Set were passed in for itself, clear() would empty it
      // before the loop could copy anything back.
      if (p != bpelAuthRoles) {
         ejbContext.setDirty(true);
         // Replaces the members and does not merge them. Example: Set holds {A, B}, p is {B, C};
         // after clear and the adds it holds {B, C}. The dirty mark is set even when the contents
         // end up equal.
         bpelAuthRoles.clear(); 
         java.util.Iterator i = p.iterator();
         while (i.hasNext()) {
            bpelAuthRoles.add(i.next()); 
         }
      }
   }
   
   private org.objectweb.jorm.naming.api.PName paGetBpelAuthRoles() {
      try {
         // Calls the state version with null pData and rethrows any PException unchecked, so the
         // relation methods need no throws clause.
         return super.paGetBpelAuthRoles((Object)null);
      } catch (org.objectweb.jorm.api.PException e) {
         throw new RuntimeException(e);
      }
   }
   
   private void paSetBpelAuthRoles(org.objectweb.jorm.naming.api.PName p) {
      try {
         super.paSetBpelAuthRoles(p, (Object)null);
      } catch (org.objectweb.jorm.api.PException e) {
         throw new RuntimeException(e);
      }
   }
   
   /**
    * When no relation name is stored yet, one is exported with the given pData and stored before
    * it is returned. A PExceptionIO passes through as is; other PExceptions are wrapped in a
    * PExceptionIO.
    */
   public org.objectweb.jorm.naming.api.PName paGetBpelAuthRoles(Object pData)
     throws org.objectweb.jorm.api.PExceptionIO {
      if (paGetBpelAuthRoles() == null) {
         try {
            org.objectweb.jorm.naming.api.PNamingContext tmpCoder = 
               (org.objectweb.jorm.naming.api.PNamingContext)
               factory.getPNameCoder("bpelAuthRoles");
            org.objectweb.jorm.naming.api.PName tmpPName = tmpCoder
            .export(pData,
               bpelAuthRoles.gcGetPBinding(), 
               ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch())
                  .getPName());
            paSetBpelAuthRoles(tmpPName);
         } catch (org.objectweb.jorm.api.PExceptionIO e) {
            throw e;
         } catch (org.objectweb.jorm.api.PException e) {
            throw new org.objectweb.jorm.api.PExceptionIO(e,
            "Impossible to fetch a PName of the 'bpelAuthRoles' field");
         }
      }
      return paGetBpelAuthRoles();
   }
   
   /**
    * pData is ignored; the name is stored through the private setter.
    */
   public void paSetBpelAuthRoles(org.objectweb.jorm.naming.api.PName p, Object pData)
     throws org.objectweb.jorm.api.PExceptionIO {
      paSetBpelAuthRoles(p);
   }
   
   /**
    * Same result as getBpelAuthRoles: the lazily loaded Set itself.
    */
   public java.util.Collection jonasGetBpelAuthRoles() {
      loadGCBpelAuthRoles();
      return bpelAuthRoles;
   }
   
   /**
    * Same copy as setBpelAuthRoles, but each add passes false, which the coherence helper methods below
    * also use for changes arriving from the other side of the relation.
    */
   public void jonasSetBpelAuthRoles(java.util.Collection p) {
      if (p == null) {
         throw new IllegalArgumentException("Assign a null value to a relationship");
      }
      // Loaded first so the Set holds the stored members before it is cleared and refilled.
      loadGCBpelAuthRoles();
      if (p != bpelAuthRoles)  {
         ejbContext.setDirty(true);
         bpelAuthRoles.clear();
         java.util.Iterator i = p.iterator();
         while (i.hasNext()) {
            bpelAuthRoles.add(i.next(), false); 
         }
      }
   }
   
   
   public void jonasAddBpelAuthRoles(JOnASBpelAuthRoleCoherenceHelper pEJB) {
      // Ensures the stored members are present before this single element is added.
      loadGCBpelAuthRoles();
      bpelAuthRoles.add(pEJB, false); 
   }
   
   
   public void jonasRemoveBpelAuthRoles(JOnASBpelAuthRoleCoherenceHelper pEJB) {
      loadGCBpelAuthRoles();
      // Same loading rule as the add, applied before the removal.
      bpelAuthRoles.remove(pEJB, false);
   }
   
   
   /**
    * Takes no action when an element of the relation is written.
    */
   public void jonasElemWrittenBpelAuthRoles(JOnASBpelAuthRoleCoherenceHelper pEJB) {
   }
   
   
   // ------------------------------------------------------------------------
   // Public instance methods
   // ------------------------------------------------------------------------
   
   public void ejbPostCreate(java.lang.String name, java.lang.String password)
   {
      // The bean's own post-create logic runs before the state is written, so fields it sets are
      // part of this write.
      super.ejbPostCreate(name, password);
      
      org.objectweb.jorm.api.PBinding binder = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      Object pData = null;
      
      try {
         pData = factory.getConnection(null);
          // Dirty is cleared before the full write, so a later ejbStore skips the fields unless a
          // setter marks them dirty again.
          ejbContext.setDirty(false);
          binder.write(pData, this);
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
         // Only the root cause's message is carried in the EJBException; the full cause is logged
         // just above.
         throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
      } finally {
         try {
            // The connection is released only if it was obtained, and a release failure is logged,
            // not thrown, so it cannot replace the outcome of the write.
            if (pData != null) factory.releaseConnection(pData);
         } catch (Exception e) { 
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
         }
      }
   }
   
   public org.objectweb.jorm.naming.api.PName _ejbCreate(java.lang.String name, java.lang.String password)
   throws javax.ejb.CreateException
   {
      // Reset every persistent field before the bean's own ejbCreate runs
      paSetName(null);
      paSetPassword(null);
      paSetEmail(null);
      paSetCreationDate(null);
      paSetModificationDate(null);
      paSetId(null);
      // Both the in-memory collection and its stored name are cleared, so the relation name is
      // rebuilt lazily by paGetBpelAuthRoles(Object) or ejbStore on first need.
      bpelAuthRoles.reset();
      // With the name null, ejbStore or ejbRemove exports a fresh relation name from this bean's
      // primary key the first time they need it.
      paSetBpelAuthRoles(null);

      // Opened here so the bean's ejbCreate may call setId without the primary-key guard throwing.
      setPkAllowed = true;
      super.ejbCreate(name, password);
      
      // Automatic pk calculation
      paSetId(new java.lang.Integer(factory.calculateAutomaticPk()));
      // Closed again at once, so setId throws for the rest of the bean's life.
      setPkAllowed = false;
      
      org.objectweb.jorm.api.PBinding binder = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      Object pData = null;
      
      try {
         pData = factory.getConnection(null);
         
         // Registers the new object under its id in storage; the PName the binder then holds is
         // what the container gets as the created bean's identity.
         binder.export(pData, org.objectweb.jonas_ejb.lib.JavaType.toObject(getId()));
         return binder.getPName();
      } catch (org.objectweb.jorm.api.PExceptionExistingDSI e) {
         // Both an existing data item and an existing name become a DuplicateKeyException, while
         // any other naming failure becomes a CreateException.
         throw new javax.ejb.DuplicateKeyException(e.getMessage());
      } catch (org.objectweb.jorm.naming.api.PExceptionExistingName e) {
         throw new javax.ejb.DuplicateKeyException(e.getMessage()); 
      } catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
         throw new javax.ejb.CreateException("The pk fields has not been initialized "+
         "the ejbCreate method of the bean BpelUser");
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
         throw new javax.ejb.CreateException("Failed to create bean: "+getInnerException(e).getMessage());
      } finally {
         try {
            if (pData != null) factory.releaseConnection(pData);
         } catch (Exception e) { 
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
         }
      }
   }
   
   // Decodes the primary key into a PName and delegates to the PName finder
   public org.objectweb.jorm.naming.api.PName ejbFindByName
      (java.lang.String arg0)
      throws javax.ejb.FinderException
   {
      org.objectweb.medor.tuple.api.TupleCollection tupleCollection = null;
      Object pData = null;
      
      try {
         // One parameter named ?1, typed as a string and carrying the searched name.
         org.objectweb.medor.expression.lib.BasicParameterOperand[] parameters = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
         parameters[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1", arg0); 
         pData = factory.getConnection(null);
         // Runs the factory's query at index 2 with that parameter on the connection just
         // obtained.
         tupleCollection = factory.evaluate(pData,
            2, (org.objectweb.medor.expression.api.ParameterOperand[]) parameters);
         if (tupleCollection.isEmpty()) {
            // An empty result ends as ObjectNotFoundException, which neither catch below handles,
            // so it reaches the caller unchanged.
            throw new javax.ejb.ObjectNotFoundException("The bean was not found in the support");
         }
         // The PName is read from the first tuple at the column index equal to the metadata size.
         org.objectweb.jorm.naming.api.PName ret = 
            (org.objectweb.jorm.naming.api.PName) tupleCollection
            .getTuple().getObject(tupleCollection.getMetaData().getSize());
         // After the first tuple, isLast tells one match from several: one row returns its PName,
         // and a second row, such as two users with the same name, raises a FinderException.
         if (tupleCollection.isLast())
            return ret;
         else
            // Resulting collection has more than one element
            throw new javax.ejb.FinderException("There is more than one object in response to the FindByName single-object finder");
      } catch (org.objectweb.jorm.api.PException e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByName", getInnerException(e));
         throw new javax.ejb.FinderException("An error occured "+
            "during the evaluation of the FindByName request:"+e.getMessage());
      } catch (org.objectweb.medor.api.MedorException e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByName", getInnerException(e));
         throw new javax.ejb.FinderException("An error occured "+
            "during the evaluation of the FindByName request:"+e.getMessage());
      } finally {
         // Cleanup closes the tuple collection first and then releases the connection; each
         // failure is only logged.
         if (tupleCollection != null) {
            try {
               tupleCollection.close();
            } catch (Exception ee) {
               org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByName", ee);
            }
         }
         if (pData != null) {
            try {
               factory.releaseConnection(pData);
            } catch (Exception e) {
               org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "impossible to close a connection", e);
            }
         }
      }
   }
   
   public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(java.lang.Integer primaryKey)
      throws javax.ejb.FinderException {
      org.objectweb.jorm.naming.api.PName pk = null;
      org.objectweb.jonas_ejb.container.jorm.Coder coder = null;
      // The coder is the local home, or the remote home when no local home exists.
      coder = (org.objectweb.jonas_ejb.container.jorm.Coder) 
         ((org.objectweb.jonas_ejb.container.JEntityFactory)
         ejbContext.getEntityFactory()).getLocalHome();
      if (coder == null) {
         coder = (org.objectweb.jonas_ejb.container.jorm.Coder) 
            ((org.objectweb.jonas_ejb.container.JEntityFactory)
            ejbContext.getEntityFactory()).getHome();
      }
      Object pData = null;

      try {
         // Any decode failure becomes a FinderException that names the key; on success the
         // existence check is left to the PName finder.
         pk = coder.decode(primaryKey);
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to decode the primary key:"+primaryKey,e);
         throw new javax.ejb.FinderException("Failed to decode the primary key:"+primaryKey);
      }
      
      return ejbFindByPrimaryKey(pk);
   }
   
   // find by a PName as PK
   public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName primaryKey)
   throws javax.ejb.FinderException
   { 
      org.objectweb.jorm.api.PBinding binder = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      Object pData = null;
      
      try {
         pData = factory.getConnection(null);
         // The binder is bound to the name so exist() tests that record on this connection.
         binder.bind(primaryKey);
         if (binder.exist(pData)) 
            return primaryKey;
         else {
            // Unbinds before throwing so the binder is not left bound to a name that has no
            // record.
            binder.unbind();
            throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+primaryKey+"))");
         }
      } catch (javax.ejb.ObjectNotFoundException e) {
         // Rethrown as is, so the generic catch below cannot turn it into a plain FinderException.
         throw e;
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+primaryKey,getInnerException(e));
         throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
      } finally {
         try {
            if (pData != null) factory.releaseConnection(pData);
         } catch (Exception e) { 
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
         }
      }
   }
   
   
   public void setEntityContext(javax.ejb.EntityContext ctx) {
      // Reset on every call, so an instance reused with a new context cannot change its key.
      setPkAllowed = false;
      ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext)ctx;
      // The setup below runs only while factory is still null, i.e. on the first call for this
      // instance.
      if (factory == null) {
         factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory) ejbContext.getEntityFactory();
         Object pData = null;
         
         
         selectForUpdate = 
                         factory.getSelectForUpdate();
         
         
         // The relation Set gets the class mapping, this context and a listener that points back
         // to this bean, then a PBinding built from the same mapping.
         bpelAuthRoles = new org.objectweb.jonas_ejb.container.jorm.Set();
         org.objectweb.jorm.api.PClassMapping cm = 
            factory.getGenClassMapping("bpelAuthRoles");
         bpelAuthRoles.setPClassMapping(cm);
         bpelAuthRoles.setEntityContext(ejbContext);
         bpelAuthRoles.setListener(new bpelAuthRolesOfBpelUserListener(this));
         
         
         try {
            bpelAuthRoles.setPBinding((org.objectweb.jorm.api.PBinding)
               cm.createPBinding());
         } catch (org.objectweb.jorm.api.PException e) {
            org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation bpelAuthRoles",e);
            // Without its binding the relation cannot be read or written, so setup stops with an
            // EJBException.
            throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation bpelAuthRoles",e);
         }
         
      }
      super.setEntityContext(ctx);
   }
   
   public void ejbActivate()
   {
      setPkAllowed = false;
      super.ejbActivate();
   }
   
   public void ejbLoad()
   {
      Object pData = null;
      org.objectweb.jorm.api.PBinding binder = 
         (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
      try {
         pData = factory.getConnection(null);
         // Rebinds to the container's current primary key before reading, since the same instance
         // may serve different entities.
         binder.bind(
            (org.objectweb.jorm.naming.api.PName)
            ((org.objectweb.jonas_ejb.container.JEntitySwitch)binder)
               .getPrimaryKey()
         );

         // Fills this object's fields under the current transaction, asking for a locking read
         // when the factory's selectForUpdate is set.
         binder.read(pData, this
         
         , jonasGetCurrentTransaction()
         
         
            ,selectForUpdate
         
         
         );
         
         bpelAuthRolesloaded = false;
         // The freshly read state matches storage, so nothing needs storing yet.
         ejbContext.setDirty(false);
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Jorm could not load bean instance");
         throw new javax.ejb.EJBException(getInnerException(e));
      } finally {
         try {
            if (pData != null) factory.releaseConnection(pData);
         } catch (Exception e) { 
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
         }
      }
      
      // The bean's own ejbLoad runs after the read, so it sees the loaded fields.
      super.ejbLoad();
    }
   
   public void ejbStore()
   {
      // The bean's own ejbStore runs first, so fields it changes through the setters are dirty in
      // time to be written below.
      super.ejbStore();
      // When neither the fields are dirty nor the relation modified, no connection is taken and
      // nothing is written.
      if (ejbContext.isDirty() || bpelAuthRoles.gcIsModified()) {
         Object pData = null;
         try {
            org.objectweb.jorm.naming.api.PName pk = null;
            if (ejbContext.isDirty()) {
               pData = factory.getConnection(null);
               org.objectweb.jorm.api.PBinding binder = 
                  (org.objectweb.jorm.api.PBinding)
                  ejbContext.getEntitySwitch();
               pk = (org.objectweb.jorm.naming.api.PName)
                  ((org.objectweb.jonas_ejb.container.JEntitySwitch)binder).getPrimaryKey();
               binder.bind(pk);
               // Dirty is cleared before the write, as in ejbPostCreate.
               ejbContext.setDirty(false);
               binder.write(pData, this);
            }
            if (bpelAuthRoles.gcIsModified()) { 
               // The relation name may still be null after _ejbCreate; it is built from the
               // relation binding and the key, taken from the switch when the fields branch did
               // not already fetch it.
               if (paGetBpelAuthRoles() == null) {
                  if (pk == null) {
                     pk = (org.objectweb.jorm.naming.api.PName)
                        ejbContext.getEntitySwitch().getPrimaryKey();
                  }
                  try {
                     org.objectweb.jorm.naming.api.PNamingContext tmpCoder = 
                        (org.objectweb.jorm.naming.api.PNamingContext)
                        factory.getPNameCoder("bpelAuthRoles");
                     org.objectweb.jorm.naming.api.PName tmpPName = tmpCoder
                     .export(pData,
                        bpelAuthRoles.gcGetPBinding(), 
                        pk);
                     paSetBpelAuthRoles(tmpPName);
                  } catch (org.objectweb.jorm.api.PExceptionIO e) {
                     throw e;
                  } catch (org.objectweb.jorm.api.PException e) {
                     throw new org.objectweb.jorm.api.PExceptionIO(e,
                     "Impossible to fetch a PName of the 'bpelAuthRoles' field");
                  }
               }
               // A connection is taken here only if the fields branch did not already obtain one.
               if (pData == null) pData = factory.getConnection(null);
               // Writes the relation's members under its stored name on the same connection.
               bpelAuthRoles.write(paGetBpelAuthRoles(), pData);
            }
         } catch (Exception e) {
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to store",getInnerException(e));
            throw new javax.ejb.EJBException(e);
         } finally {
            try {
               if (pData != null) factory.releaseConnection(pData);
            } catch (Exception e) { 
               org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
            }
         }
      }
   }
   /**
    * Reentry guard: a nested ejbRemove call made while super.ejbRemove or the relation clear runs
    * returns at once.
    */
   private boolean ejbRemoveCalled = false;
   public void ejbRemove()
   throws javax.ejb.RemoveException
   {
       if (ejbRemoveCalled) return;
       ejbRemoveCalled = true;
       try {
           super.ejbRemove();
           loadGCBpelAuthRoles();
           // The relation is loaded and then cleared with true, unlike the false flag the
           // coherence methods pass, before the bean's own record is removed.
           bpelAuthRoles.gcClear(true);
       } finally {
           // Reset in finally, so a later removal of the same instance is not blocked even when
           // the call above throws.
           ejbRemoveCalled = false;
       }
       org.objectweb.jorm.api.PBinding binder = 
         (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
      Object pData = null;
      
      try {
         pData = factory.getConnection(null);
         org.objectweb.jorm.naming.api.PName pk = (org.objectweb.jorm.naming.api.PName)
            ((org.objectweb.jonas_ejb.container.JEntitySwitch)binder).getPrimaryKey();
         binder.bind((org.objectweb.jorm.naming.api.PName)
            ((org.objectweb.jonas_ejb.container.JEntitySwitch)binder).getPrimaryKey());
         // Unexports the bean's name and then writes, so its record is removed from storage.
         binder.unexport(pData);
         binder.write(pData, this);
         // CMR removed
         if (paGetBpelAuthRoles() == null) {
            org.objectweb.jorm.naming.api.PNamingContext tmpCoder = 
               (org.objectweb.jorm.naming.api.PNamingContext)
               factory.getPNameCoder("bpelAuthRoles");
            org.objectweb.jorm.naming.api.PName tmpPName = tmpCoder.export(pData,
               bpelAuthRoles.gcGetPBinding(), 
               pk);
            paSetBpelAuthRoles(tmpPName);
         }
         org.objectweb.jorm.api.PBinding tmpBinder = bpelAuthRoles.gcGetPBinding();
         // The relation's own binder is bound to the relation name and unexported, then the Set is
         // written under that name.
         tmpBinder.bind(paGetBpelAuthRoles());
         tmpBinder.unexport(pData);
         bpelAuthRoles.write(paGetBpelAuthRoles(), pData);
         // Cleared so that no later store writes the removed bean back.
         ejbContext.setDirty(false);
      } catch (Exception e) {
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to remove",getInnerException(e));
         // Only the message survives in the RemoveException; the root cause is logged above.
         throw new javax.ejb.RemoveException(e.getMessage());
      } finally {
         try {
            if (pData != null) factory.releaseConnection(pData);
         } catch (Exception e) { 
            org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
         }
      }
      
   }
   
   // ------------------------------------------------------------------------
   // Private instance methods
   // ------------------------------------------------------------------------
   
   private Object getPObject(org.objectweb.jorm.naming.api.PName pn, boolean local)
   throws org.objectweb.jorm.api.PException
   {
      // Null or a null name gives null; otherwise the entity factory is found through the name's
      // binder class mapping and asked for the object through its local or remote home, as the
      // local flag selects.
      if (pn == null || pn.isNull()) return null;
      org.objectweb.jonas_ejb.container.JEntityFactory mf = 
         (org.objectweb.jonas_ejb.container.JEntityFactory)
         ((org.objectweb.jorm.naming.api.PBinder)pn.getPNameManager())
            .getBinderClassMapping();
      if (local) {
         return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)
            mf.getLocalHome()).getPObject(pn);
      } else {
         return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)
            mf.getHome()).getPObject(pn);
      } 
   }      
   
   /**
    * Get the instance of the bean.
    */
   public Object getMemoryInstance() {
      // Returns this instance itself.
      return this;
   }
   
   private static Exception getInnerException(Exception e) {
      // Follows nested causes through PException, MedorException and EJBException until one has
      // none or is of another type; for example, a PException wrapping a MedorException wrapping
      // an SQLException yields the SQLException, and an exception with no nested cause comes back
      // as is.
      boolean done = false;
      Exception ee = e;
      while (!done) {
         if (ee instanceof org.objectweb.jorm.api.PException &&
            ((org.objectweb.jorm.api.PException)ee)
            .getNestedException() != null) {
            ee = ((org.objectweb.jorm.api.PException)ee)
               .getNestedException();
         } else if (ee instanceof org.objectweb.medor.api.MedorException &&
            ((org.objectweb.medor.api.MedorException)ee)
            .getNestedException() != null) {
            ee = ((org.objectweb.medor.api.MedorException)ee)
               .getNestedException();
         } else if (ee instanceof javax.ejb.EJBException &&
            ((javax.ejb.EJBException)ee)
            .getCausedByException() != null) {
            ee = ((javax.ejb.EJBException)ee)
               .getCausedByException();
         } else {
            done = true;
         }
      }
      return ee;
   }    

   
   private Object jonasGetCurrentTransaction() {
      Object tx = null;
      try {
         // Per JTA, getTransaction returns null when no transaction is associated with the thread,
         // so callers get null in that case as well.
         tx = (Object) 
         factory.getTransactionManager().getTransaction();
      }
      catch (javax.transaction.SystemException e) {
         // tx stays null here
         org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
            "Cannot get the current transaction to do the read:",e);              
      }                  
      return tx;
   }
   
}
