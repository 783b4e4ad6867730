package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.util.BPELTrace;
import org.objectweb.orchestra.util.EntityBeansUtil;
import org.objectweb.orchestra.util.Util;

/**
 * A class aimed to manipulate Correlation Set
 */
public class CSCache {

    /**
     * In-memory store used only when the engine runs without EJB; every scan of it is synchronized
     * on the list itself.
     */
    private static Vector cslist = new Vector();
    /**
     * Next id for an in-memory correlation set; it is only read and bumped under mutex, so ids
     * stay unique within the JVM and restart at 0.
     */
    private static int csNb = 0;
    private static Object mutex = new Object();

    /** Creates a CSData and set it's attributes and add it into the cache.
     * 
     * @param bpiId process instance id
     * @param csName correlation set name
     * @param csValue correlation set value
     */
    public static void createCS(int bpiId, String csName, Object csValue) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache createCS");
        }
        
        Object val = null;
        try {
            // The value is converted by Util.putValueObject before it is stored in either mode, so
            // readers get the converted form back.
            val = Util.putValueObject(csValue);
        } catch (BPELUtilException e) {
            throw new BPELEngineException("BPELUtilException CSCache createCS : ", e);
        }

        if (BPELEngine.isWithEjb()) {
            try {
                CSHomeLocal cshl = CSBeanUtil.getLocalHome();
                // Without a scope argument the bean is created with no scope, and convert later
                // reports its scope id as -1.
                cshl.create(new Integer(bpiId), csName, val);
            } catch (NamingException e) {
                throw new BPELEngineException("NamingException CSCache create :\n", e);
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException CSCache create :\n", e);
            }
        } else {
            int csId;
            synchronized (mutex) {
                csId = csNb++;
            }
            CSData csd = new CSData(csId, bpiId, csName, val);
            cslist.add(csd);
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end createCS");
        }
    }

    /** Creates a CSData and set it's attributes and add it into the data base.
     * 
     * @param bpiId process instance id
     * @param csName correlation set name
     * @param csValue correlation set value
     * @param scopeId scope id
     */
    public static void createCS(int bpiId, String csName, Object csValue, int scopeId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache createCS");
        }
        
        Object val = null;
        try {
            val = Util.putValueObject(csValue);
        } catch (BPELUtilException e) {
            throw new BPELEngineException("BPELUtilException CSCache createCS : ", e);
        }

        if (BPELEngine.isWithEjb()) {
            try {
                CSHomeLocal cshl = CSBeanUtil.getLocalHome();
                CSLocal csl = cshl.create(new Integer(bpiId), csName, val);
                // The scope bean is looked up after the correlation set is created, so a failed
                // scope lookup leaves a correlation set with no scope.
                ScopeLocal scope = EntityBeansUtil.findScopeBean(scopeId);
                csl.setScope(scope);
            } catch (NamingException e) {
                throw new BPELEngineException("NamingException CSCache create :\n", e);
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException CSCache create :\n", e);
            }
        } else {
            int csId;
            synchronized (mutex) {
            	csId = csNb++;
            } 
            CSData csd = new CSData(csId, bpiId, csName, val, scopeId);
            cslist.add(csd);
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end createCS");
        }
    }

    /** Finds a vector of CSData according to a correlation set name.
     * 
     * @param csName correlation set name
     * @return a vector of CSData : Vector of CSData
     */
    public static Collection findCS(String csName) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache findCS");
        }
        
        Collection csCol = null;
        Vector result = new Vector();
        
        if (BPELEngine.isWithEjb()) {
        	CSHomeLocal localHome;
			try {
				localHome = CSBeanUtil.getLocalHome();
			} catch (NamingException e1) {
				throw new BPELEngineException("NamingException CSCache findCS :\n", e1);
			}
        	// A FinderException is reported to the caller as a BPELEngineException.
        	while(true){
        		try {
       				csCol = localHome.findCS(csName);
       			} catch (FinderException e) {
       				throw new BPELEngineException("FinderException CSCache findCS :\n", e);
       			}

       			result = convert(csCol);
       			break;
        	}
        } else {
        	// Matching compares names with equals on the stored name, so a correlation set stored
        	// with a null name throws NullPointerException here.
        	synchronized(cslist){
            	for (Iterator it = cslist.iterator(); it.hasNext();) {
            		CSData csd = (CSData)it.next();
            		if(csd.getCSName().equals(csName)){
            			result.add(csd);
            		}
        		}
        	}
        }

        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end findCS");
        }
        return result;
    }
    
    /** Finds a vector of CSData according to a correlation set name and a specific scope.
     * 
     * @param scopeId scope id
     * @param csName correlation set name
     * @return a vector of CSData : Vector of CSData
     */
    public static Vector findByBpiNameAndScope(int bpiId, String csName, int scopeId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache findByNameAndBpi");
        }
        
        Vector result = new Vector();

        if (BPELEngine.isWithEjb()) {
        	Collection csCol = null;
        	try {
        		CSHomeLocal cshl = CSBeanUtil.getLocalHome();
        		csCol = cshl.findByBpiNameAndScope(new Integer(bpiId), csName, new Integer(scopeId));
        		result = convert(csCol);
        	} catch (NamingException e) {
        		throw new BPELEngineException("NamingException CSCache findByNameAndBpi :\n", e);
        	} catch (FinderException e) {
			}
        } else {
        	synchronized(cslist){
        		for (Iterator it = cslist.iterator(); it.hasNext();) {
        			CSData csd = (CSData)it.next();
        			// All three keys must match: name, process instance id and scope id.
        			if (csd.getCSName().equals(csName) &&
        					csd.getBPIId() == bpiId &&
        					csd.getScopeId() == scopeId) 
        				result.add(csd);
        		}
        	}
        }
        
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end findByNameAndBpi");
        }
        return result;
    }

    /** Finds a vector of CSData according to a correlation set name and a pointer to the process.
     * 
     * @param csName correlation set name
     * @param bpiId process instance id
     * @return a vector of CSData : Vector of CSData
     */
    public static Vector findByNameAndBpi(String csName, int bpiId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache findByNameAndBpi");
        }
        
        Vector result = new Vector();

        if (BPELEngine.isWithEjb()) {
        	Collection csCol = null;
        	try {
        		CSHomeLocal cshl = CSBeanUtil.getLocalHome();
        		csCol = cshl.findByNameAndBpi(csName, new Integer(bpiId));
        		result = convert(csCol);
        	} catch (NamingException e) {
        		throw new BPELEngineException("NamingException CSCache findByNameAndBpi :\n", e);
        	} catch (FinderException e) {
			}
        } else {
        	synchronized(cslist){
        		for (Iterator it = cslist.iterator(); it.hasNext();) {
        			CSData csd = (CSData)it.next();
        			if (csd.getCSName().equals(csName) &&
        					csd.getBPIId() == bpiId) 
        				result.add(csd);
        		}
        	}
        }
        
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end findByNameAndBpi");
        }
        return result;
    }

    /** Removes all CS in the cache according to a BPEL process instance id.
     * 
     * @param bpiId process instance id
     */
    public static void removeCS(int bpiId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache removeCS, bpiId = " + bpiId);
        }
        
        if (BPELEngine.isWithEjb()) {
        	Collection csCol = null;
        	CSLocal cs = null;
        	try {
        		CSHomeLocal cshl = CSBeanUtil.getLocalHome();
        		// Beans found by process instance id are removed one by one; an error on any bean
        		// stops the loop and leaves the rest in place.
        		csCol = cshl.findByBpi(bpiId);
        	} catch (NamingException e) {
        		throw new BPELEngineException("NamingException BPIMdb removeCS  : ", e);
        	} catch (FinderException e) {
			}

        	// Parcourt du Collection
        	if (csCol != null) {
        		for (Iterator it = csCol.iterator(); it.hasNext();) {
        			cs = (CSLocal) it.next();
        			// These getter results are discarded.
        			cs.getId().toString();
        			cs.getBPIId();
        			cs.getCSName();

        			try {
        				cs.remove();
        			} catch (EJBException e) {
        				throw new BPELEngineException("EJBException BPIMdb removeCS  : ", e);
        			} catch (RemoveException e) {
        				throw new BPELEngineException("RemoveException BPIMdb removeCS  : ", e);
        			}
        		}
        	}
        } else {
        	// Matches are gathered first and removed afterwards, since removing from cslist while
        	// iterating it would make the iterator throw ConcurrentModificationException.
        	Vector vectCS = new Vector();
        	synchronized(cslist){
        		for (Iterator it = cslist.iterator(); it.hasNext();) {
        			CSData csd = (CSData)it.next();
        			if(csd.getBPIId() == bpiId){
        				vectCS.add(csd);
        			}
        		}
        		cslist.removeAll(vectCS);
        	}
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end removeCS");
        }
    }

    /** Sets the scope id.
     * 
     * @param csId correlation set
     * @param scopeId the new scope id to set
     */
    public static void setCSScope(int csId, int scopeId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache setCSScope");
        }

        // In memory, an unknown csId changes nothing; with EJB, an unknown id raises a
        // FinderException wrapped in BPELEngineException.
        if (!BPELEngine.isWithEjb()) {
        	synchronized(cslist){
        		for (Iterator it = cslist.iterator(); it.hasNext();) {
        			CSData csd = (CSData)it.next();
        			if (csd.getCSId() == csId) {
        				csd.setScopeId(scopeId);
        				break;
        			}
        		}
        	}
        } else {
        	try {
        		CSHomeLocal cshl = CSBeanUtil.getLocalHome();
        		CSLocal cs = cshl.findByPrimaryKey(new Integer(csId));

        		ScopeHomeLocal shl = ScopeBeanUtil.getLocalHome();
        		ScopeLocal scope = shl.findByPrimaryKey(new Integer(scopeId));
        		cs.setScope(scope);
        	} catch (NamingException e) {
        		throw new BPELEngineException("NamingException CSCache setCSScope : ", e);
        	} catch (FinderException e) {
        		throw new BPELEngineException("FinderException CSCache setCSScope : ", e);
        	}
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache end setCSScope");
        }
    }

    /** Sets the correlation set value.
     * 
     * @param csId correlation set
     * @param value the new value to set
     */
    public static void setCSValue(int csId, Object value) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache setCSValue");
        }

        Object val = null;
        try {
            // The new value goes through the same conversion as on creation.
            val = Util.putValueObject(value);
        } catch (BPELUtilException e) {
            throw new BPELEngineException("BPELUtilException CSCache createCS : ", e);
        }

        if (!BPELEngine.isWithEjb()) {
        	synchronized(cslist){
        		for (Iterator it = cslist.iterator(); it.hasNext();) {
        			CSData csd = (CSData)it.next();
        			if (csd.getCSId() == csId) {
        				csd.setCSValue(val);
        				break;
        			}
        		}
        	}
        } else {
        	try {
        		CSHomeLocal cshl = CSBeanUtil.getLocalHome();
        		CSLocal cs = cshl.findByPrimaryKey(new Integer(csId));
        		cs.setCSValue(val);
        	} catch (NamingException e) {
        		throw new BPELEngineException("NamingException CSCache setCSValue : ", e);
        	} catch (FinderException e) {
        		throw new BPELEngineException("FinderException CSCache setCSValue : ", e);
        	}
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("CSCache setCSValue");
        }
    }
    
    
    /**
     * Converts the collections of <code>CSLocal</code> into a vector of <code>CSData</code>
     * @param csLocalCol The collection to convert.
     * @return The converted collection.
     */
    private static Vector convert(Collection csLocalCol){
    	// Beans that vanish between the finder and the read are dropped, so the result may be
    	// shorter than the collection.
    	Vector result = new Vector();
    	for(Iterator it = csLocalCol.iterator(); it.hasNext();){
    		CSLocal cs = (CSLocal)it.next();
    		CSData tmp = convert(cs);
    		if(tmp != null){
    			result.add(tmp);
    		}
    	}
    	return result;
    }
    
    /**
     * Converts a <code>CSLocal</code> into a <code>CSData</code>
     * @param csl the local bean to convert
     * @return the converted data, or null if the bean is null or no longer exists
     */
    private static CSData convert(CSLocal csl){
    	if(csl != null){
    		try{
    			// A bean with no scope is mapped to scope id -1.
    			ScopeLocal s = csl.getScope();
    			int scopeId;
    			if(s == null) scopeId = -1;
    			else scopeId = s.getId();
    			return new CSData(csl.getId().intValue(),
    					csl.getBPIId().intValue(),
    					csl.getCSName(),
    					csl.getCSValue(),
    					scopeId);
    		} catch (NoSuchObjectLocalException e){
    			return null;
    		}
    	}
    	return null;    	
    }
}
