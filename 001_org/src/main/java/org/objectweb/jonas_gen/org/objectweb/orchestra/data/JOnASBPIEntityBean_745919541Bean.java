/*
 * Maps one entity bean's state to storage through JORM by extending BPIEntityBeanState, whose
 * paGet/paSet accessors hold the persistent fields, and implementing PAccessor so a PBinding can
 * read the bean and write it. Scalar setters write through those accessors and mark the EJB
 * context dirty. The five multivalued relations (bPUs, partnerLinks, scopes, messages, variables)
 * are Set objects read lazily on first access. The single-valued process relation is resolved from
 * its stored PName on demand. setEntityContext must run before anything else because it builds the
 * factory and the Sets that every other method uses; the lifecycle callbacks, finders and selects
 * each open a factory connection and release it in a finally block.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.BPIEntityBeanAccessor;
import jorm.BPIEntityBeanState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Holds three kinds of state: the persistent fields kept by the superclass, the in-memory relation
 * Sets with their loaded flags, and the container context and factory that connect them to
 * storage.
 */
public class JOnASBPIEntityBean_745919541Bean extends BPIEntityBeanState implements PAccessor, BPIEntityBeanAccessor {

    /**
     * Created once in setEntityContext and reused for the life of the instance; bPUsloaded records
     * whether its content has been read since the last ejbLoad.
     */
    private Set bPUs = null;
    private boolean bPUsloaded = false;

    private Set partnerLinks = null;
    private boolean partnerLinksloaded = false;

    private Set scopes = null;
    private boolean scopesloaded = false;

    private Set messages = null;
    private boolean messagesloaded = false;

    /**
     * Cached target of the process relation; null means either not yet resolved or no target, so
     * loadCMRProcess resolves it again on every access while it stays null.
     */
    private BpelProcessLocal process = null;

    private Set variables = null;
    private boolean variablesloaded = false;
    /**
     * Assigned in setEntityContext; setters call setDirty(true) on it so that ejbStore knows the
     * scalar state must be written.
     */
    protected JEntityContext ejbContext = null;
    /**
     * Stays null until the first setEntityContext call, which uses that null to decide whether the
     * Sets still have to be built.
     */
    private MedorFactory factory = null;

    /**
     * True only inside _ejbCreate, between super.ejbCreate and the assignment of the generated
     * key; setId checks it to refuse any later change of the primary key.
     */
    private boolean setPkAllowed = false;

    /**
     * Copied from the factory in setEntityContext and passed to binding.read in ejbLoad.
     */
    private boolean selectForUpdate = false;

    /**
     * Encodes a relation PName through the coder registered for that class mapping name; a null
     * PName is replaced by the coder's own null name first, so encodeAbstract is never handed a
     * Java null.
     */
    public org.objectweb.jorm.naming.api.PNameGetter encode(String classMappingName, org.objectweb.jorm.naming.api.PName pn)
            throws org.objectweb.jorm.naming.api.PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(classMappingName);
        if (pn == null) {
            pn = coder.getNull();
        }
        return (org.objectweb.jorm.naming.api.PNameGetter) coder.encodeAbstract(pn);
    }

    /**
     * Reverses encode: a null getter yields the coder's null name without calling decodeAbstract,
     * and any other getter is decoded with the given context.
     */
    public org.objectweb.jorm.naming.api.PName decode(String className, org.objectweb.jorm.naming.api.PNameGetter ati, Object ctx)
            throws org.objectweb.jorm.naming.api.PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(className);
        if (ati == null) {
            return coder.getNull();
        }
        return coder.decodeAbstract(ati, ctx);
    }

    public String getTargetNamespace() {
        return this.paGetTargetNamespace();
    }

    /**
     * The dirty flag is set before the write and even when the value does not change, so the next
     * ejbStore writes the scalar state in full.
     */
    public void setTargetNamespace(String lValue) {
        ejbContext.setDirty(true);
        this.paSetTargetNamespace(lValue);
    }

    public java.util.Date getCreationDate() {
        return this.paGetCreationDate();
    }

    public void setCreationDate(java.util.Date lValue) {
        ejbContext.setDirty(true);
        this.paSetCreationDate(lValue);
    }

    public String getProcessName() {
        return this.paGetProcessName();
    }

    public void setProcessName(String lValue) {
        ejbContext.setDirty(true);
        this.paSetProcessName(lValue);
    }


    public String getState() {
        return this.paGetState();
    }

    public void setState(String lValue) {
        ejbContext.setDirty(true);
        this.paSetState(lValue);
    }


    public java.lang.Integer getId() {
        return this.paGetId();
    }

    /**
     * Primary key writer: outside the setPkAllowed window it throws IllegalStateException, so once
     * a bean exists its id cannot be changed through this method.
     */
    public void setId(java.lang.Integer lValue) {
        if (!setPkAllowed) { 
            throw new IllegalStateException("Must not reset a primary key value(" + "paGetId()" + " field)"); 
        }
        ejbContext.setDirty(true);
        this.paSetId(lValue);
    }


    /**
     * Exports the bPUs Set's binding under this bean's PName through the naming context registered
     * for 'bPUs', then stores the resulting PName; any PException becomes an unchecked
     * RuntimeException.
     */
    private void updatebPUs() {
        try {
            Object jonas__connection = factory.getConnection(null);
            this.paSetBPUs(((PNamingContext) factory.getPNameCoder("bPUs")).export(jonas__connection, this.bPUs.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (PException jonasException) {
            throw new RuntimeException("Impossible to fetch a PName of the 'bPUs' field", jonasException);
        }
    }

    /**
     * Reads the Set's content at most once per load, using the stored PName and the current
     * transaction; the flag is set only after a successful read, so a failed read is tried again
     * on the next access. The failure is unwrapped with getInnerException, logged, then rethrown
     * as EJBException.
     */
    private void loadGCBPUs() {
        if (!bPUsloaded) {
            try {
                bPUs.read(paGetBPUs(), null, jonasGetCurrentTransaction());
                bPUsloaded = true;
            } catch (PException jonasException) {
                Exception jonasInnerException = getInnerException(jonasException);
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", jonasInnerException);
                throw new EJBException("Impossible to load the CMR field", jonasInnerException);
            }
        }
    }

    /**
     * Returns the live Set field itself, so changes a caller makes to the result act directly on
     * the relation held by this bean.
     */
    public java.util.Collection getBPUs() {
        loadGCBPUs();
        return bPUs;
    }

    /**
     * A null collection is rejected. Passing the Set itself is a no-op, because clearing bPUs
     * first would empty the very collection being copied. Otherwise the content is replaced
     * element by element through the one-argument add, unlike jonasSetBPUs which passes false.
     */
    public void setBPUs(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        loadGCBPUs();
        
        if (col != bPUs) {
            ejbContext.setDirty(true);
            bPUs.clear();
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
                bPUs.add(jonasCommonIt.next());
            }
        }
    }

    /**
     * Wraps the superclass accessor with a null connection and turns its checked PException into a
     * RuntimeException, so internal callers need no throws clause.
     */
    private org.objectweb.jorm.naming.api.PName paGetBPUs() {
        try {
            return super.paGetBPUs((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapping as paGetBPUs for the write side; the connection argument passed up is always
     * null.
     */
    private void paSetBPUs(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetBPUs(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PAccessor entry point: when no PName is stored yet, one is exported with the caller's
     * connection under the entity switch's PName before it is returned, so the caller never
     * receives a null name. PExceptionIO passes through unchanged and any other PException is
     * wrapped in PExceptionIO to fit the throws clause.
     */
    public org.objectweb.jorm.naming.api.PName paGetBPUs(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetBPUs() == null) {
    		try {
                    paSetBPUs(((PNamingContext) factory.getPNameCoder("bPUs")).export(jonas__connection, this.bPUs.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
                } catch (PExceptionIO ej) {
                    throw ej;
                } catch (PException jonasException) {
                    throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'bPUs' field");
    		}
    	}
    	return paGetBPUs();
    }

    /**
     * The connection argument is ignored; the value goes to the superclass through the private
     * paSetBPUs.
     */
    public void paSetBPUs(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        paSetBPUs(_f);
    }


    /**
     * Same lazy load and same live Set as getBPUs.
     */
    public java.util.Collection jonasGetBPUs() {
        loadGCBPUs();
        return bPUs;
    }

    /**
     * Mirrors setBPUs, including the same-instance no-op, but adds each element with the second
     * argument false.
     */
    public void jonasSetBPUs(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        loadGCBPUs();
        if (col != bPUs) {
            ejbContext.setDirty(true);
            bPUs.clear();
             
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
            	bPUs.add(jonasCommonIt.next(), false);
            }
        }
    }

    /**
     * Loads the Set, then adds the single element with the flag false; the context's dirty flag is
     * not touched, and ejbStore writes the Set when its gcIsModified reports a change.
     */
    public void jonasAddBPUs(JOnASBPUEntityBeanCoherenceHelper bean) {
        loadGCBPUs();
        bPUs.add(bean, false);
    }

    /**
     * Counterpart of jonasAddBPUs: loads the Set, then removes the element with the flag false.
     */
    public void jonasRemoveBPUs(JOnASBPUEntityBeanCoherenceHelper bean) {
        loadGCBPUs();
        bPUs.remove(bean, false);
    }
    
    /**
     * Takes no action; the notification leaves this bean's state unchanged.
     */
    public void jonasElemWrittenBPUs(JOnASBPUEntityBeanCoherenceHelper bean) {
    }

    /**
     * The partnerLinks members repeat the bPUs ones step for step, differing only in the field,
     * its loaded flag, the helper type and the naming-coder key 'partnerLinks'.
     */
    private void updatepartnerLinks() {
        try {
            Object jonas__connection = factory.getConnection(null);
            this.paSetPartnerLinks(((PNamingContext) factory.getPNameCoder("partnerLinks")).export(jonas__connection, this.partnerLinks.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (PException jonasException) {
            throw new RuntimeException("Impossible to fetch a PName of the 'partnerLinks' field", jonasException);
        }
    }

    private void loadGCPartnerLinks() {
        if (!partnerLinksloaded) {
            try {
                partnerLinks.read(paGetPartnerLinks(), null, jonasGetCurrentTransaction());
                partnerLinksloaded = true;
            } catch (PException jonasException) {
                Exception jonasInnerException = getInnerException(jonasException);
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", jonasInnerException);
                throw new EJBException("Impossible to load the CMR field", jonasInnerException);
            }
        }
    }

    public java.util.Collection getPartnerLinks() {
        loadGCPartnerLinks();
        return partnerLinks;
    }

    public void setPartnerLinks(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        loadGCPartnerLinks();
        
        if (col != partnerLinks) {
            ejbContext.setDirty(true);
            partnerLinks.clear();
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
                partnerLinks.add(jonasCommonIt.next());
            }
        }
    }

    private org.objectweb.jorm.naming.api.PName paGetPartnerLinks() {
        try {
            return super.paGetPartnerLinks((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    private void paSetPartnerLinks(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetPartnerLinks(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * As with bPUs, a missing PName is exported on demand under the entity switch's PName before
     * it is handed back to the caller.
     */
    public org.objectweb.jorm.naming.api.PName paGetPartnerLinks(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetPartnerLinks() == null) {
    		try {
                    paSetPartnerLinks(((PNamingContext) factory.getPNameCoder("partnerLinks")).export(jonas__connection, this.partnerLinks.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
                } catch (PExceptionIO ej) {
                    throw ej;
                } catch (PException jonasException) {
                    throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'partnerLinks' field");
    		}
    	}
    	return paGetPartnerLinks();
    }

    public void paSetPartnerLinks(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        paSetPartnerLinks(_f);
    }


    public java.util.Collection jonasGetPartnerLinks() {
        loadGCPartnerLinks();
        return partnerLinks;
    }

    public void jonasSetPartnerLinks(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        loadGCPartnerLinks();
        if (col != partnerLinks) {
            ejbContext.setDirty(true);
            partnerLinks.clear();
             
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
            	partnerLinks.add(jonasCommonIt.next(), false);
            }
        }
    }

    public void jonasAddPartnerLinks(JOnASPartnerLinkBeanCoherenceHelper bean) {
        loadGCPartnerLinks();
        partnerLinks.add(bean, false);
    }

    public void jonasRemovePartnerLinks(JOnASPartnerLinkBeanCoherenceHelper bean) {
        loadGCPartnerLinks();
        partnerLinks.remove(bean, false);
    }
    
    public void jonasElemWrittenPartnerLinks(JOnASPartnerLinkBeanCoherenceHelper bean) {
    }

    /**
     * The scopes members follow the same pattern as bPUs, keyed by 'scopes' and using scopesloaded
     * as the once-per-load guard.
     */
    private void updatescopes() {
        try {
            Object jonas__connection = factory.getConnection(null);
            this.paSetScopes(((PNamingContext) factory.getPNameCoder("scopes")).export(jonas__connection, this.scopes.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (PException jonasException) {
            throw new RuntimeException("Impossible to fetch a PName of the 'scopes' field", jonasException);
        }
    }

    private void loadGCScopes() {
        if (!scopesloaded) {
            try {
                scopes.read(paGetScopes(), null, jonasGetCurrentTransaction());
                scopesloaded = true;
            } catch (PException jonasException) {
                Exception jonasInnerException = getInnerException(jonasException);
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", jonasInnerException);
                throw new EJBException("Impossible to load the CMR field", jonasInnerException);
            }
        }
    }

    public java.util.Collection getScopes() {
        loadGCScopes();
        return scopes;
    }

    public void setScopes(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        loadGCScopes();
        
        if (col != scopes) {
            ejbContext.setDirty(true);
            scopes.clear();
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
                scopes.add(jonasCommonIt.next());
            }
        }
    }

    private org.objectweb.jorm.naming.api.PName paGetScopes() {
        try {
            return super.paGetScopes((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    private void paSetScopes(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetScopes(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    public org.objectweb.jorm.naming.api.PName paGetScopes(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetScopes() == null) {
    		try {
                    paSetScopes(((PNamingContext) factory.getPNameCoder("scopes")).export(jonas__connection, this.scopes.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
                } catch (PExceptionIO ej) {
                    throw ej;
                } catch (PException jonasException) {
                    throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'scopes' field");
    		}
    	}
    	return paGetScopes();
    }

    public void paSetScopes(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        paSetScopes(_f);
    }


    public java.util.Collection jonasGetScopes() {
        loadGCScopes();
        return scopes;
    }

    public void jonasSetScopes(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        loadGCScopes();
        if (col != scopes) {
            ejbContext.setDirty(true);
            scopes.clear();
             
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
            	scopes.add(jonasCommonIt.next(), false);
            }
        }
    }

    public void jonasAddScopes(JOnASScopeBeanCoherenceHelper bean) {
        loadGCScopes();
        scopes.add(bean, false);
    }

    public void jonasRemoveScopes(JOnASScopeBeanCoherenceHelper bean) {
        loadGCScopes();
        scopes.remove(bean, false);
    }
    
    public void jonasElemWrittenScopes(JOnASScopeBeanCoherenceHelper bean) {
    }

    /**
     * The messages members follow the same pattern as bPUs, keyed by 'messages' and guarded by
     * messagesloaded.
     */
    private void updatemessages() {
        try {
            Object jonas__connection = factory.getConnection(null);
            this.paSetMessages(((PNamingContext) factory.getPNameCoder("messages")).export(jonas__connection, this.messages.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (PException jonasException) {
            throw new RuntimeException("Impossible to fetch a PName of the 'messages' field", jonasException);
        }
    }

    private void loadGCMessages() {
        if (!messagesloaded) {
            try {
                messages.read(paGetMessages(), null, jonasGetCurrentTransaction());
                messagesloaded = true;
            } catch (PException jonasException) {
                Exception jonasInnerException = getInnerException(jonasException);
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", jonasInnerException);
                throw new EJBException("Impossible to load the CMR field", jonasInnerException);
            }
        }
    }

    public java.util.Collection getMessages() {
        loadGCMessages();
        return messages;
    }

    public void setMessages(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        loadGCMessages();
        
        if (col != messages) {
            ejbContext.setDirty(true);
            messages.clear();
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
                messages.add(jonasCommonIt.next());
            }
        }
    }

    private org.objectweb.jorm.naming.api.PName paGetMessages() {
        try {
            return super.paGetMessages((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    private void paSetMessages(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetMessages(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    public org.objectweb.jorm.naming.api.PName paGetMessages(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetMessages() == null) {
    		try {
                    paSetMessages(((PNamingContext) factory.getPNameCoder("messages")).export(jonas__connection, this.messages.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
                } catch (PExceptionIO ej) {
                    throw ej;
                } catch (PException jonasException) {
                    throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'messages' field");
    		}
    	}
    	return paGetMessages();
    }

    public void paSetMessages(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        paSetMessages(_f);
    }


    public java.util.Collection jonasGetMessages() {
        loadGCMessages();
        return messages;
    }

    public void jonasSetMessages(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        loadGCMessages();
        if (col != messages) {
            ejbContext.setDirty(true);
            messages.clear();
             
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
            	messages.add(jonasCommonIt.next(), false);
            }
        }
    }

    public void jonasAddMessages(JOnASMessageBeanCoherenceHelper bean) {
        loadGCMessages();
        messages.add(bean, false);
    }

    public void jonasRemoveMessages(JOnASMessageBeanCoherenceHelper bean) {
        loadGCMessages();
        messages.remove(bean, false);
    }
    
    public void jonasElemWrittenMessages(JOnASMessageBeanCoherenceHelper bean) {
    }

    /**
     * Writes the cached reference back as a PName: the target's own PName, or the 'process'
     * coder's null name when there is no target, so after this call the stored field is never a
     * Java null.
     */
    private void updateprocess() {
        if (process != null) {
            this.paSetProcess(((PObject) process).getPName());
        } else {
            this.paSetProcess(factory.getPNameCoder("process").getNull());
        }
    }

    /**
     * Resolves the stored PName to a local object through getPObject; a null or null-valued name
     * leaves process null, so the lookup is repeated on each later call.
     */
    private void loadCMRProcess() {
        if (process == null) {
            try {
                process = (BpelProcessLocal) getPObject(this.paGetProcess(), true);
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
                throw new EJBException("Impossible to load the reference", e);
            }
        }
    }

    /**
     * Detaches the current target by calling its jonasSetBPIs with null, then marks the bean dirty
     * and stores the null name through updateprocess.
     */
    private void clearProcess() throws javax.ejb.RemoveException {
        loadCMRProcess();
        if (process != null) {         
            ((JOnASBpelProcessBeanCoherenceHelper) process).jonasSetBPIs(null);
            
        }
        ejbContext.setDirty(true);
        process = null;
        updateprocess();
    }

    public BpelProcessLocal getProcess() {
        loadCMRProcess();
        return process;
    }

    /**
     * Keeps both ends of the relation consistent. Example: switching from target A to target B
     * calls A.jonasRemoveBPIs(current), then B.jonasAddBPIs(current), then caches B and stores its
     * PName. With a null target only the removal runs, and the stored name becomes the coder's
     * null name.
     */
    public void setProcess(BpelProcessLocal target) {
        loadCMRProcess();
        // The null test keeps equals from being called on a null target, so a null target never
        // takes this early return, even when process is already null.
        if (target != null && target.equals(process))
            return;
        try{
            // This bean's own local object is what gets registered on the other side; a
            // NoSuchObjectLocalException from this lookup or from the helper calls becomes
            // IllegalArgumentException.
            JOnASBPIEntityBeanCoherenceHelper current = (JOnASBPIEntityBeanCoherenceHelper)this.ejbContext.get2EJBLocalObject();
    	    if(process!=null) {
                
    			((JOnASBpelProcessBeanCoherenceHelper)process).jonasRemoveBPIs(current);
    	    }
           
             if (target != null) {
    	        ((JOnASBpelProcessBeanCoherenceHelper) target).jonasAddBPIs(current);
    	    }
        }catch(NoSuchObjectLocalException e){
        	throw new IllegalArgumentException(e.getMessage());
        }
           
            // Runs only after the other side has been updated, so an exception from those calls
            // leaves this side unchanged.
            ejbContext.setDirty(true);
            process = target;
            updateprocess();
           
    }

    private org.objectweb.jorm.naming.api.PName paGetProcess() {
        try {
            return super.paGetProcess((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    private void paSetProcess(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetProcess(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PAccessor entry point: when no name is stored, one is derived from the cached reference, or
     * the coder's null name is used, before it is returned.
     */
    public org.objectweb.jorm.naming.api.PName paGetProcess(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetProcess() == null) {
    		if (process != null) {
                    paSetProcess(((PObject) process).getPName());
                } else {
                    paSetProcess(factory.getPNameCoder("process").getNull());
                }
    	}
    	return paGetProcess();
    }

    /**
     * Replacing the stored name makes the cached reference stale, so it is dropped first and
     * loadCMRProcess resolves the new name on the next access.
     */
    public void paSetProcess(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        process = null;
        paSetProcess(_f);
    }


    /**
     * Same lazy resolution as getProcess, returned as the helper type so the other side can call
     * its relation helpers.
     */
    public JOnASBpelProcessBeanCoherenceHelper jonasGetProcess() {
        loadCMRProcess();

        return (JOnASBpelProcessBeanCoherenceHelper) process;
    }

    /**
     * Updates only this end, without calling any helper on the target. A null target always passes
     * the test and is stored as the null name; an equal non-null target is skipped without marking
     * the bean dirty.
     */
    public void jonasSetProcess(JOnASBpelProcessBeanCoherenceHelper target) {
       
        if (target == null || ! target.equals(process)) {
                ejbContext.setDirty(true);
                process = (BpelProcessLocal) target;
                updateprocess();
             
                 
        }
    }

    /**
     * The variables members follow the same pattern as bPUs, keyed by 'variables' and guarded by
     * variablesloaded.
     */
    private void updatevariables() {
        try {
            Object jonas__connection = factory.getConnection(null);
            this.paSetVariables(((PNamingContext) factory.getPNameCoder("variables")).export(jonas__connection, this.variables.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
        } catch (PException jonasException) {
            throw new RuntimeException("Impossible to fetch a PName of the 'variables' field", jonasException);
        }
    }

    private void loadGCVariables() {
        if (!variablesloaded) {
            try {
                variables.read(paGetVariables(), null, jonasGetCurrentTransaction());
                variablesloaded = true;
            } catch (PException jonasException) {
                Exception jonasInnerException = getInnerException(jonasException);
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", jonasInnerException);
                throw new EJBException("Impossible to load the CMR field", jonasInnerException);
            }
        }
    }

    public java.util.Collection getVariables() {
        loadGCVariables();
        return variables;
    }

    public void setVariables(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        loadGCVariables();
        
        if (col != variables) {
            ejbContext.setDirty(true);
            variables.clear();
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
                variables.add(jonasCommonIt.next());
            }
        }
    }

    private org.objectweb.jorm.naming.api.PName paGetVariables() {
        try {
            return super.paGetVariables((Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    private void paSetVariables(org.objectweb.jorm.naming.api.PName _f) {
        try {
            super.paSetVariables(_f, (Object) null);
        } catch (org.objectweb.jorm.api.PException e) {
            throw new RuntimeException(e);
        }
    }

    public org.objectweb.jorm.naming.api.PName paGetVariables(Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
    	if (paGetVariables() == null) {
    		try {
                    paSetVariables(((PNamingContext) factory.getPNameCoder("variables")).export(jonas__connection, this.variables.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()));
                } catch (PExceptionIO ej) {
                    throw ej;
                } catch (PException jonasException) {
                    throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'variables' field");
    		}
    	}
    	return paGetVariables();
    }

    public void paSetVariables(org.objectweb.jorm.naming.api.PName _f, Object jonas__connection) throws org.objectweb.jorm.api.PExceptionIO {
        paSetVariables(_f);
    }


    public java.util.Collection jonasGetVariables() {
        loadGCVariables();
        return variables;
    }

    public void jonasSetVariables(java.util.Collection col) {
        if (col == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        loadGCVariables();
        if (col != variables) {
            ejbContext.setDirty(true);
            variables.clear();
             
            for (java.util.Iterator jonasCommonIt = col.iterator(); jonasCommonIt.hasNext();) {
            	variables.add(jonasCommonIt.next(), false);
            }
        }
    }

    public void jonasAddVariables(JOnASVariableBeanCoherenceHelper bean) {
        loadGCVariables();
        variables.add(bean, false);
    }

    public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper bean) {
        loadGCVariables();
        variables.remove(bean, false);
    }
    
    public void jonasElemWrittenVariables(JOnASVariableBeanCoherenceHelper bean) {
    }




    /**
     * After the superclass post-create step, writes the whole state once through the entity
     * switch's binding on a fresh connection; any failure becomes an EJBException carrying the
     * innermost message.
     */
    public void ejbPostCreate(String bpiId, String bpiName) {
        super.ejbPostCreate(bpiId, bpiName);
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object jonas__connection = null;
        try {
            jonas__connection = factory.getConnection(null);
            // Cleared before the write so that the state just written counts as clean; any setter
            // called later marks it dirty again.
            ejbContext.setDirty(false);
            binding.write(jonas__connection, this);
        } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
                    throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (jonas__connection != null) {
                    // A failure to release the connection is only logged, so it never hides the
                    // outcome of the write above.
                    factory.releaseConnection(jonas__connection);
                }
            } catch (Exception re) {
                            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", re);
            }
        }
    }

    /**
     * Creation sequence: reset every field to null and every Set to empty, open the primary key
     * window, run the superclass ejbCreate, replace the id with a key from the factory, close the
     * window, then export the binding under that key and return its PName.
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate(String bpiId, String bpiName) throws javax.ejb.CreateException {
    	this.paSetTargetNamespace(null);
    	this.paSetCreationDate(null);
    	this.paSetProcessName(null);
    	this.paSetState(null);
    	this.paSetId(null);
        // Each Set is emptied and its stored PName nulled, so a later paGetBPUs(connection) or
        // ejbStore exports a fresh name for the new bean.
        bPUs.reset();
        paSetBPUs(null);
    	partnerLinks.reset();
        paSetPartnerLinks(null);
    	scopes.reset();
        paSetScopes(null);
    	messages.reset();
        paSetMessages(null);
        // Goes through jonasSetProcess rather than paSetProcess, so the stored name becomes the
        // coder's null name and no helper is called on any other bean.
        jonasSetProcess(null);
    	variables.reset();
        paSetVariables(null);
        // Lets setId succeed while the superclass ejbCreate runs.
        setPkAllowed = true;
        super.ejbCreate(bpiId, bpiName);
        // Overwrites any id set during super.ejbCreate with the value from
        // factory.calculateAutomaticPk.
        this.paSetId(new java.lang.Integer(factory.calculateAutomaticPk()));

        setPkAllowed = false; 
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object jonas__connection = null;
        try {
            jonas__connection = factory.getConnection(null);
            // Export fails when the key already exists: an existing data-store identifier or an
            // existing name both become DuplicateKeyException, another naming error becomes
            // CreateException about uninitialized key fields, and anything else becomes
            // CreateException with the innermost message.
            binding.export(jonas__connection, JavaType.toObject(getId()));
            return binding.getPName();
         } catch (org.objectweb.jorm.api.PExceptionExistingDSI edsiex) {
            throw new DuplicateKeyException(edsiex.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionExistingName enameex) {
            throw new DuplicateKeyException(enameex.getMessage());
        }catch (org.objectweb.jorm.naming.api.PExceptionNaming e1){
          throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean BPIEntityBean");
        } 
        catch (Exception e) {
			 TraceEjb.logger.log(BasicLevel.ERROR,
									  "Failed to create bean: " ,
									  getInnerException(e));

            throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (jonas__connection != null) {
                    factory.releaseConnection(jonas__connection);
                }
            } catch (Exception re) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    re);
            }
        }
    }

    /**
     * Chooses the local home as the key coder and falls back to the remote home when no local home
     * exists. The Integer key is decoded into a PName; any decoding error becomes a
     * FinderException naming the key, and the PName overload then checks existence.
     */
    public PName ejbFindByPrimaryKey(java.lang.Integer key)
        throws FinderException {
        Coder helper = ((Coder)ejbContext.getEntityFactory().getLocalHome());
        if (helper==null){
            helper = ((Coder)ejbContext.getEntityFactory().getHome());
        }
        Object jonas__connection = null;
        PName abstractPn;
        try {
            abstractPn = helper.decode(key);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to decode the primary key:" + key,
                                e);
            throw new FinderException("Failed to decode the primary key:" + key);
        }
        return ejbFindByPrimaryKey(abstractPn);
    }

    /**
     * Binds the given PName to the entity switch and asks the store whether the object exists.
     * When it is missing the switch is unbound again and ObjectNotFoundException is thrown; the
     * PName is returned unchanged when the object exists.
     */
    public PName ejbFindByPrimaryKey(PName abstractPn)
                             throws FinderException {
        PBinding binding = (PBinding)ejbContext.getEntitySwitch();
        Object jonas__connection = null;
        try {
          jonas__connection = factory.getConnection(null);

          binding.bind(abstractPn);
          if (!binding.exist(jonas__connection)) {
              binding.unbind();
              throw new ObjectNotFoundException("Object not found in database " +
                                                "(ejbFindByPrimaryKey(" +
                                                abstractPn +
                                                "))");
          }
          return abstractPn;
        } catch (ObjectNotFoundException knfe) {
            throw knfe;
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to find bean from database in " +
                                "ejbFindByPrimaryKey" +
                                abstractPn,
                                getInnerException(e));
            throw new FinderException("Failed to find bean from database " +
                                      "in ejbFindByPrimaryKey");
        } finally {
            try {
                if (jonas__connection != null) {
                    factory.releaseConnection(jonas__connection);
                }
            } catch (Exception re) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    re);
            }
        }
    }

    /**
     * Evaluates the factory query numbered 30 with no parameters and gathers, from each row, the
     * column whose index equals the row's metadata size; for example, a three-column row
     * contributes getObject(3).
     */
    public java.util.Collection ejbFindAllBPI()
        throws FinderException {
        TupleCollection tc = null;
        Object jonas__connection = null;
        try {
            BasicParameterOperand[] jonas__params = new BasicParameterOperand[0];
            jonas__connection = factory.getConnection(null);
            tc = factory.evaluate(jonas__connection,30,(ParameterOperand[])jonas__params);
            ArrayList accu = new ArrayList();
            // The current row is read before next() is called, so the loop stops once next()
            // returns false; an empty result skips it and returns an empty list.
            if (tc.isEmpty()) {
            } else do {
                accu.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
            } while (tc.next());
            return accu;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindAllBPI",
                                e);
            throw new FinderException("An error occured during the evaluation " +
                                      "of the FindAllBPI request:" +
                                      e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindAllBPI",
                                e);
            throw new FinderException("An error occured during the evaluation " +
                                      "of the FindAllBPI request:" +
                                      e.getMessage());
        } finally {
            // The tuple collection and the connection are closed in separate try blocks, so a
            // failure closing one does not prevent releasing the other.
            if (tc != null){
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method FindAllBPI",
                                        e);
                }
            }
            if (jonas__connection != null){
                try {
                    factory.releaseConnection(jonas__connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e);
                }
            }
        }
    }

    /**
     * Same collection pattern as ejbFindAllBPI, with query number 35 and one string parameter.
     */
    public java.util.Collection ejbFindByProcess(String process)
        throws FinderException {
        TupleCollection tc = null;
        Object jonas__connection = null;
        try {
            BasicParameterOperand[] jonas__params = new BasicParameterOperand[1];
            // Binds the finder's string argument to the parameter named "?1" as a JORM string
            // type.
            jonas__params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",process);
            jonas__connection = factory.getConnection(null);
            tc = factory.evaluate(jonas__connection,35,(ParameterOperand[])jonas__params);
            ArrayList accu = new ArrayList();
            if (tc.isEmpty()) {
            } else do {
                accu.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
            } while (tc.next());
            return accu;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindByProcess",
                                e);
            throw new FinderException("An error occured during the evaluation " +
                                      "of the FindByProcess request:" +
                                      e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindByProcess",
                                e);
            throw new FinderException("An error occured during the evaluation " +
                                      "of the FindByProcess request:" +
                                      e.getMessage());
        } finally {
            if (tc != null){
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method FindByProcess",
                                        e);
                }
            }
            if (jonas__connection != null){
                try {
                    factory.releaseConnection(jonas__connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e);
                }
            }
        }
    }

      
    /**
     * Resets the key window because an instance may be given a new context. Only the first call,
     * while factory is still null, builds the five Sets; each gets its class mapping by name, the
     * context, a listener holding this bean, and a PBinding created from the mapping, and a
     * failure to create that binding becomes EJBException.
     */
    public void setEntityContext(EntityContext lCtx) {
        setPkAllowed = false;
	ejbContext = (JEntityContext) lCtx;

        if (factory == null){
            factory = (MedorFactory)ejbContext.getEntityFactory();

            Object jonas__connection = null;
	    // Read once, together with the factory, on the first context assignment.
	    selectForUpdate = factory.getSelectForUpdate();

            bPUs = new Set();
            PClassMapping bPUscmap = factory.getGenClassMapping("bPUs");
            bPUs.setPClassMapping(bPUscmap);
            bPUs.setEntityContext(ejbContext);
            bPUs.setListener(new bPUsOfBPIEntityBeanListener(this));
            try {
                bPUs.setPBinding(bPUscmap.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to create a PBinding for the " +
                                    "relation bPUs",
                                    e);
                throw new EJBException("Impossible to create a PBinding for the " +
                                       "relation bPUs",
                                       e);
            }
            partnerLinks = new Set();
            PClassMapping partnerLinkscmap = factory.getGenClassMapping("partnerLinks");
            partnerLinks.setPClassMapping(partnerLinkscmap);
            partnerLinks.setEntityContext(ejbContext);
            partnerLinks.setListener(new partnerLinksOfBPIEntityBeanListener(this));
            try {
                partnerLinks.setPBinding(partnerLinkscmap.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to create a PBinding for the " +
                                    "relation partnerLinks",
                                    e);
                throw new EJBException("Impossible to create a PBinding for the " +
                                       "relation partnerLinks",
                                       e);
            }
            scopes = new Set();
            PClassMapping scopescmap = factory.getGenClassMapping("scopes");
            scopes.setPClassMapping(scopescmap);
            scopes.setEntityContext(ejbContext);
            scopes.setListener(new scopesOfBPIEntityBeanListener(this));
            try {
                scopes.setPBinding(scopescmap.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to create a PBinding for the " +
                                    "relation scopes",
                                    e);
                throw new EJBException("Impossible to create a PBinding for the " +
                                       "relation scopes",
                                       e);
            }
            messages = new Set();
            PClassMapping messagescmap = factory.getGenClassMapping("messages");
            messages.setPClassMapping(messagescmap);
            messages.setEntityContext(ejbContext);
            messages.setListener(new messagesOfBPIEntityBeanListener(this));
            try {
                messages.setPBinding(messagescmap.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to create a PBinding for the " +
                                    "relation messages",
                                    e);
                throw new EJBException("Impossible to create a PBinding for the " +
                                       "relation messages",
                                       e);
            }
            variables = new Set();
            PClassMapping variablescmap = factory.getGenClassMapping("variables");
            variables.setPClassMapping(variablescmap);
            variables.setEntityContext(ejbContext);
            variables.setListener(new variablesOfBPIEntityBeanListener(this));
            try {
                variables.setPBinding(variablescmap.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to create a PBinding for the " +
                                    "relation variables",
                                    e);
                throw new EJBException("Impossible to create a PBinding for the " +
                                       "relation variables",
                                       e);
            }
        }
        // Called only after the Sets exist, so the superclass setup already sees a fully built
        // instance.
        super.setEntityContext(lCtx);
    }

    /**
     * Closes the key window again for an instance coming back into use.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Binds the entity switch to its primary key PName and reads every persistent field into this
     * bean through the PAccessor setters, using the current transaction and the select-for-update
     * setting. Any error becomes EJBException carrying the innermost exception.
     */
    public void ejbLoad() {
        Object jonas__connection = null;
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        try {
            jonas__connection = factory.getConnection(null);
            binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
            binding.read(jonas__connection, this,jonasGetCurrentTransaction(), selectForUpdate);
            // The relation PNames may have just changed, so every Set is marked unloaded and
            // re-read under its new name on next access.
            bPUsloaded = false;
            partnerLinksloaded = false;
            scopesloaded = false;
            messagesloaded = false;
            variablesloaded = false;
            // The state now matches storage, so the next ejbStore skips the scalar write unless a
            // setter marks the bean dirty again.
            ejbContext.setDirty(false);
        } catch (Exception re) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Jorm could not load bean instance");
            throw new EJBException(getInnerException(re));
        } finally {
            try {
                if (jonas__connection != null) {
                    factory.releaseConnection(jonas__connection);
                }
            } catch (Exception re) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    re);
            }
        }
        // Runs after the read, so the superclass sees the values just loaded.
        super.ejbLoad();
    }



    /**
     * Runs the superclass step first, then writes only what changed: scalar state when the context
     * is dirty, and each Set whose gcIsModified is true. When nothing changed, no connection is
     * opened.
     */
    public void ejbStore() {
        super.ejbStore();
        if (ejbContext.isDirty() || bPUs.gcIsModified() || partnerLinks.gcIsModified() || scopes.gcIsModified() || messages.gcIsModified() || variables.gcIsModified()) {
            PName abstractPn = null;
            Object jonas__connection = null;
            try {
                // The binding write also reaches the relation PName accessors, which export any
                // missing names.
                if (ejbContext.isDirty()) {
                    jonas__connection = factory.getConnection(null);
                    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
                    abstractPn = (PName) ((JEntitySwitch)binding).getPrimaryKey();
                    binding.bind(abstractPn);
                    // Cleared before the write, as in ejbPostCreate.
                    ejbContext.setDirty(false);
                    binding.write(jonas__connection, this);
                }
                // Each modified Set gets a PName if it still lacks one, then is written; the
                // primary key PName is fetched once and reused by later Sets. Example: when only
                // scopes changed, the scalar write and the other Sets are skipped and the
                // connection is opened at the scopes step.
                if (bPUs.gcIsModified()) {
                    if (paGetBPUs() == null) {
                        if (abstractPn == null) {
                            abstractPn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            this.paSetBPUs(((PNamingContext) factory.getPNameCoder("bPUs")).export(jonas__connection, this.bPUs.gcGetPBinding(),abstractPn));
                        } catch (PExceptionIO ej) {
                            throw ej;
                        } catch (PException jonasException) {
                            throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'bPUs' field");
                        }
                    }
                    // Opened here only when the dirty branch did not open it; one connection
                    // serves all later Set writes and is released once in the finally block.
                    if (jonas__connection == null) {
                        jonas__connection = factory.getConnection(null);
                    }
                    bPUs.write(paGetBPUs(), jonas__connection);
                }
                if (partnerLinks.gcIsModified()) {
                    if (paGetPartnerLinks() == null) {
                        if (abstractPn == null) {
                            abstractPn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            this.paSetPartnerLinks(((PNamingContext) factory.getPNameCoder("partnerLinks")).export(jonas__connection, this.partnerLinks.gcGetPBinding(),abstractPn));
                        } catch (PExceptionIO ej) {
                            throw ej;
                        } catch (PException jonasException) {
                            throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'partnerLinks' field");
                        }
                    }
                    if (jonas__connection == null) {
                        jonas__connection = factory.getConnection(null);
                    }
                    partnerLinks.write(paGetPartnerLinks(), jonas__connection);
                }
                if (scopes.gcIsModified()) {
                    if (paGetScopes() == null) {
                        if (abstractPn == null) {
                            abstractPn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            this.paSetScopes(((PNamingContext) factory.getPNameCoder("scopes")).export(jonas__connection, this.scopes.gcGetPBinding(),abstractPn));
                        } catch (PExceptionIO ej) {
                            throw ej;
                        } catch (PException jonasException) {
                            throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'scopes' field");
                        }
                    }
                    if (jonas__connection == null) {
                        jonas__connection = factory.getConnection(null);
                    }
                    scopes.write(paGetScopes(), jonas__connection);
                }
                if (messages.gcIsModified()) {
                    if (paGetMessages() == null) {
                        if (abstractPn == null) {
                            abstractPn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            this.paSetMessages(((PNamingContext) factory.getPNameCoder("messages")).export(jonas__connection, this.messages.gcGetPBinding(),abstractPn));
                        } catch (PExceptionIO ej) {
                            throw ej;
                        } catch (PException jonasException) {
                            throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'messages' field");
                        }
                    }
                    if (jonas__connection == null) {
                        jonas__connection = factory.getConnection(null);
                    }
                    messages.write(paGetMessages(), jonas__connection);
                }
                if (variables.gcIsModified()) {
                    if (paGetVariables() == null) {
                        if (abstractPn == null) {
                            abstractPn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            this.paSetVariables(((PNamingContext) factory.getPNameCoder("variables")).export(jonas__connection, this.variables.gcGetPBinding(),abstractPn));
                        } catch (PExceptionIO ej) {
                            throw ej;
                        } catch (PException jonasException) {
                            throw new PExceptionIO(jonasException, "Impossible to fetch a PName of the 'variables' field");
                        }
                    }
                    if (jonas__connection == null) {
                        jonas__connection = factory.getConnection(null);
                    }
                    variables.write(paGetVariables(), jonas__connection);
                }
            } catch (Exception jonasException) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to store",
                                    getInnerException(jonasException));
                throw new EJBException(jonasException);
            } finally {
                try {
                    if (jonas__connection != null) {
                        factory.releaseConnection(jonas__connection);
                    }
                } catch (Exception re) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "Impossible to release connection",
                                        re);
                }
            }
        }
    }

    /**
     * Re-entry guard: set while the cascade below runs, so a nested ejbRemove on this instance
     * returns at once instead of looping through the relations again.
     */
    private boolean ejbRemoveCalled = false;
    public void ejbRemove() throws javax.ejb.RemoveException {
        if (ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled = true;
        // Removes each related bean in all five Sets through its EJBLocalObject, then empties each
        // Set with gcClear(true) and detaches from process through setProcess(null), which also
        // updates the process side.
        try {
            super.ejbRemove();
            loadGCBPUs();
            for (java.util.Iterator it = bPUs.iterator(); it.hasNext(); ) {
                javax.ejb.EJBLocalObject obj = (javax.ejb.EJBLocalObject) it.next();
                obj.remove();
            }
            loadGCPartnerLinks();
            for (java.util.Iterator it = partnerLinks.iterator(); it.hasNext(); ) {
                javax.ejb.EJBLocalObject obj = (javax.ejb.EJBLocalObject) it.next();
                obj.remove();
            }
            loadGCScopes();
            for (java.util.Iterator it = scopes.iterator(); it.hasNext(); ) {
                javax.ejb.EJBLocalObject obj = (javax.ejb.EJBLocalObject) it.next();
                obj.remove();
            }
            loadGCMessages();
            for (java.util.Iterator it = messages.iterator(); it.hasNext(); ) {
                javax.ejb.EJBLocalObject obj = (javax.ejb.EJBLocalObject) it.next();
                obj.remove();
            }
            loadGCVariables();
            for (java.util.Iterator it = variables.iterator(); it.hasNext(); ) {
                javax.ejb.EJBLocalObject obj = (javax.ejb.EJBLocalObject) it.next();
                obj.remove();
            }
            loadGCBPUs();
            bPUs.gcClear(true);
            loadGCPartnerLinks();
            partnerLinks.gcClear(true);
            loadGCScopes();
            scopes.gcClear(true);
            loadGCMessages();
            messages.gcClear(true);
            setProcess(null);
            loadGCVariables();
            variables.gcClear(true);

        } finally {
            // Reset in finally so that a failed cascade still allows a later removal attempt.
            ejbRemoveCalled = false;
        }
        // Deletes the stored data: unexports the bean's own name, writes its state, then for each
        // Set ensures a PName exists, unexports it and writes the Set. Any failure becomes
        // RemoveException with the original message.
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object jonas__connection = null;
        PName abstractPn;
        try {
            jonas__connection = factory.getConnection(null);
            abstractPn = (PName) ((JEntitySwitch)binding).getPrimaryKey();
            binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
            binding.unexport(jonas__connection);
            binding.write(jonas__connection, this);
            // A Set that never received a PName gets one exported here, so the unexport and write
            // that follow always have a name to bind.
            if (this.paGetBPUs() == null) {
                this.paSetBPUs(((PNamingContext) factory.getPNameCoder("bPUs")).export(jonas__connection, this.bPUs.gcGetPBinding(),abstractPn));
            }
            PBinding bbinding = this.bPUs.gcGetPBinding();
            bbinding.bind(this.paGetBPUs());
            bbinding.unexport(jonas__connection);
            bPUs.write(this.paGetBPUs(), jonas__connection);
            if (this.paGetPartnerLinks() == null) {
                this.paSetPartnerLinks(((PNamingContext) factory.getPNameCoder("partnerLinks")).export(jonas__connection, this.partnerLinks.gcGetPBinding(),abstractPn));
            }
            PBinding bbinding1 = this.partnerLinks.gcGetPBinding();
            bbinding1.bind(this.paGetPartnerLinks());
            bbinding1.unexport(jonas__connection);
            partnerLinks.write(this.paGetPartnerLinks(), jonas__connection);
            if (this.paGetScopes() == null) {
                this.paSetScopes(((PNamingContext) factory.getPNameCoder("scopes")).export(jonas__connection, this.scopes.gcGetPBinding(),abstractPn));
            }
            PBinding bbinding2 = this.scopes.gcGetPBinding();
            bbinding2.bind(this.paGetScopes());
            bbinding2.unexport(jonas__connection);
            scopes.write(this.paGetScopes(), jonas__connection);
            if (this.paGetMessages() == null) {
                this.paSetMessages(((PNamingContext) factory.getPNameCoder("messages")).export(jonas__connection, this.messages.gcGetPBinding(),abstractPn));
            }
            PBinding bbinding3 = this.messages.gcGetPBinding();
            bbinding3.bind(this.paGetMessages());
            bbinding3.unexport(jonas__connection);
            messages.write(this.paGetMessages(), jonas__connection);
            if (this.paGetVariables() == null) {
                this.paSetVariables(((PNamingContext) factory.getPNameCoder("variables")).export(jonas__connection, this.variables.gcGetPBinding(),abstractPn));
            }
            PBinding bbinding4 = this.variables.gcGetPBinding();
            bbinding4.bind(this.paGetVariables());
            bbinding4.unexport(jonas__connection);
            variables.write(this.paGetVariables(), jonas__connection);

            // Cleared so that no later ejbStore writes the removed bean again.
            ejbContext.setDirty(false);
        } catch (Exception jonasException1) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "Impossible to remove",
                                        getInnerException(jonasException1));
                    throw new RemoveException(jonasException1.getMessage());
        } finally {
            try {
                if (jonas__connection != null) {
                    factory.releaseConnection(jonas__connection);
                }
            } catch (Exception re) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    re);
            }
        }
    }


    /**
     * Single-value select: returns the int read from the last column of the only row of query 27.
     * The syncForSelect call sits outside the try, so its failures are not mapped to
     * FinderException.
     */
    public int ejbSelectBPICnt()
        throws FinderException {
        factory.syncForSelect();
            TupleCollection tc = null;
            Object jonas__connection = null;
        try {
            BasicParameterOperand[] jonas__params = new BasicParameterOperand[0];
            jonas__connection = factory.getConnection(null);
            tc = factory.evaluate(jonas__connection,27,(ParameterOperand[])jonas__params);
            // An empty result throws ObjectNotFoundException, which the handlers below do not
            // catch, so it reaches the caller unchanged.
            if (tc.isEmpty()) {
                throw new ObjectNotFoundException("No value was not found in the support");
            }
            // The long value is narrowed to int, so a count above Integer.MAX_VALUE wraps; for
            // example, 2147483648L becomes -2147483648.
            int jonas__result = (int) tc.getTuple().getLong(tc.getMetaData().getSize());
            // A second row makes the single-value select ambiguous, so it fails with
            // FinderException instead of returning the first value.
            if (!tc.isLast()){
                throw new FinderException("There is more than one value in response to the ejbSelectBPICnt single-value ejbSelect");
            }
            return jonas__result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectBPICnt",
                    this.getInnerException(e));
            throw new FinderException("An error occured during the evaluation of the ejbSelectBPICnt request:" +
                    e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectBPICnt",
                    this.getInnerException(e));
            throw new FinderException("An error occured during the evaluation of the ejbSelectBPICnt request:" +
                    e.getMessage());
        } finally {
            if (tc != null){
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method ejbSelectBPICnt",
                                        e);
                }
            }
            if (jonas__connection != null){
                try {
                    factory.releaseConnection(jonas__connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e);
                }
            }
        }
    }


    /**
     * Same single-value pattern as ejbSelectBPICnt, using query 28 with the process name bound to
     * "?1".
     */
    public int ejbSelectBPINameCnt(String processName)
        throws FinderException {
        factory.syncForSelect();
            TupleCollection tc = null;
            Object jonas__connection = null;
        try {
            BasicParameterOperand[] jonas__params = new BasicParameterOperand[1];
            jonas__params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",processName);
            jonas__connection = factory.getConnection(null);
            tc = factory.evaluate(jonas__connection,28,(ParameterOperand[])jonas__params);
            if (tc.isEmpty()) {
                throw new ObjectNotFoundException("No value was not found in the support");
            }
            int jonas__result = (int) tc.getTuple().getLong(tc.getMetaData().getSize());
            if (!tc.isLast()){
                throw new FinderException("There is more than one value in response to the ejbSelectBPINameCnt single-value ejbSelect");
            }
            return jonas__result;
        } catch (org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectBPINameCnt",
                    this.getInnerException(e));
            throw new FinderException("An error occured during the evaluation of the ejbSelectBPINameCnt request:" +
                    e.getMessage());
        } catch (org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectBPINameCnt",
                    this.getInnerException(e));
            throw new FinderException("An error occured during the evaluation of the ejbSelectBPINameCnt request:" +
                    e.getMessage());
        } finally {
            if (tc != null){
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method ejbSelectBPINameCnt",
                                        e);
                }
            }
            if (jonas__connection != null){
                try {
                    factory.releaseConnection(jonas__connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection",
                                        e);
                }
            }
        }
    }


    /**
     * Turns a PName into a bean object: a null name or a null-valued name yields null. Otherwise
     * the entity factory is taken from the binder class mapping of the name's manager, and its
     * local or remote home, chosen by the local flag, supplies the object.
     */
    private Object getPObject(PName pn, boolean local) throws org.objectweb.jorm.api.PException {
        if ((pn != null) && (!pn.isNull())) {
            // This local variable shadows the factory field, so the lookup uses the factory that
            // owns the name rather than this bean's own factory.
            JEntityFactory factory = (JEntityFactory)((PBinder)pn.getPNameManager()).getBinderClassMapping();
            if (local) {
                PObjectHome home = (PObjectHome)factory.getLocalHome();
                return home.getPObject(pn);
            } else {
                PObjectHome home = (PObjectHome)factory.getHome();
                return home.getPObject(pn);
            }
        } else {
            return null;
        }
    }
    /**
     * PAccessor contract: JORM reads and writes the persistent fields directly through this bean
     * instance.
     */
    public Object getMemoryInstance() {
        return this;
    }
    
    /**
     * Walks down the wrapper chain through PException and MedorException nested exceptions and
     * EJBException causes, stopping at the first exception of another type or one with no inner
     * exception. Example: an EJBException around a PException around an SQLException yields the
     * SQLException.
     */
    private static Exception getInnerException(Exception originalException) {
        boolean stop = false;
        Exception result = originalException;
        while (!stop) {
        	if (result instanceof PException && ((PException) result).getNestedException() != null) {
        		result = ((PException) result).getNestedException();
        	} else if (result instanceof MedorException && ((MedorException) result).getNestedException() != null) {
        		result = ((MedorException) result).getNestedException();
        	} else if (result instanceof EJBException && ((EJBException) result).getCausedByException()!= null) {
        		result = ((EJBException) result).getCausedByException();
        	} else {
        		stop = true;
        	}
        }
        return result;
    }

    /**
     * Returns the transaction currently associated with the thread by the transaction manager,
     * which may be null when there is none.
     */
    private Object jonasGetCurrentTransaction() {
        try {
            return factory.getTransactionManager().getTransaction();
         } catch (SystemException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
            // A SystemException is logged and turned into null, so the caller's read goes ahead
            // without a transaction instead of failing.
            return null;
         }
    }
}
