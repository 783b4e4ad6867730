package org.objectweb.orchestra.bpem.model;

import java.util.ArrayList;

import org.objectweb.orchestra.bpem.controller.BPEMUtils;
import org.objectweb.orchestra.bpem.controller.Engine;
import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.exception.BPELBpemException;
import org.w3c.dom.Document;

/**
 *  Contains a model of an execution.
 *  It is related to one - and only one - process instance.
 *  A front-end model (Swing or JGraph, for example) is still needed in addition to 
 *  this model. The front-end model can be, for example, a Swing model, or a JGraph model.
 */
public class ExecutionModel {

	private final Engine engine;
	private Document dom;
	private ModelNode mnRoot = null;
	private ArrayList listeners = new ArrayList();

	public int getBPID() {return engine.getID();}
	public BPIData getProcessInstance() {return Engine.getProcessInstance();}
	public Engine getEngine() {return engine;}
	public Document getDom() {return dom;}
	public ModelNode getModelRoot() {return mnRoot;}
		
	/** 
	 * @return the last time the model was modified.
	 *         This corresponds to the maxTimestamp root ModelNode attribute. 
	 */
	public long getLastStmtTime() {
		// With no model loaded yet, 0 asks the engine for changes since the epoch.
		if (mnRoot == null) {return 0;}
		String time = mnRoot.getAttrValue("maxTimestamp");
		// Every unusable value (no model, no attribute, or not a number) yields 0, so a refresh
		// then asks from the epoch.
		if (time == null) {return 0;}
		long lTime;
		try {
			lTime = Long.parseLong(time);
		} catch (NumberFormatException ex) {
			return 0;
		}
		return lTime;
	}

	public ExecutionModel(Engine e) {engine = e;}

	/**
	 * Loads the execution tree of the process instance identified by the engine ID and redisplays
	 * all the listeners.
	 * @return true if the instance was found, false otherwise	
	 */
	public boolean load() throws BPELBpemException {
		// A null tree means the instance could not be read; the previous dom is overwritten either
		// way.
		dom = engine.getExecutionTree();
		if (dom == null) {
	        String errMsg;
	        errMsg  = "The requested instance " + engine.getID()+"\n";
	        errMsg += "is not currently running and the monitoring mode does not allow to see finished instances.\n";
	        errMsg += "Please, perform a refresh.";
			BPEMUtils.showError("", errMsg);						
			return false;
		}
		createModel();
		displayAllListeners();
		return true;
	}

    /**
     * Loads the execution tree of the given process instance and redisplays all the listeners.
     * @return true if the instance was found, false otherwise	
     */
    public boolean load(BPIData pi) throws BPELBpemException {
        // Fetches from time 0L, so the whole tree is read rather than a delta.
        dom = engine.getExecutionTree(pi, 0L);
        if (dom == null) {
            String errMsg;
            errMsg  = "The requested instance " + engine.getID()+"\n";
            errMsg += "is not currently running and the monitoring mode does not allow to see finished instances.\n";
            errMsg += "Please, perform a refresh.";
            BPEMUtils.showError("", errMsg);                        
            return false;
        }
        createModel();
        // Listeners are cleared and redrawn only after the new model root exists, since they read
        // it.
        displayAllListeners();
        return true;
    }

	/**
	 * Each listener is cleared before displayAll so no earlier selection stays drawn.
	 */
	public void displayAllListeners() {
		for(int i=0; i<listeners.size(); i++) {
			((ModelListener)listeners.get(i)).clear();
			((ModelListener)listeners.get(i)).displayAll();
		}
	}
	
	/**
	 * Retrieves the changes of the instance since the last statement time.
	 * Used to refresh the data.
	 * @return true if the instance was found, false otherwise
	 */
	public boolean refresh() throws BPELBpemException {
		// Asks only for changes newer than the root's maxTimestamp; a null result covers both "not
		// running" and "no change".
		Document newDom = engine.refreshExecutionTree(getLastStmtTime());
		if (newDom == null) {
			String errMsg;
			errMsg  = "The requested instance " + engine.getID()+"\n";
			errMsg += "  - either is not currently running and the monitoring mode does not allow to see finished instances.\n";
			errMsg += "  - either does not have any change since the last request\n";
			errMsg += "=> Please, perform a refresh.";
			BPEMUtils.showError("Unable to retrieve instance", errMsg);
			return false;
		}
		dom = newDom;
		// The existing node objects are updated in place, so listeners keep their references.
		refreshModel(newDom);
		refreshAllListeners();
		return true;
	} 

	public void refreshAllListeners() {for(int i=0; i<listeners.size(); i++) {((ModelListener)listeners.get(i)).refresh();}}

	/**
	 * Informs all the listeners that a new node has been selected.
	 */
	public void selectModelNode(ModelNode mn) {selectModelNode(mn, -1);}
	/**
	 * A skipListenerIndex of -1 matches no listener, so all are told; a listener that triggered
	 * the selection passes its own index.
	 */
	public void selectModelNode(ModelNode mn, int skipListenerIndex) {
		for(int i=0; i<listeners.size(); i++) {
		    if (i == skipListenerIndex) {continue;}
			((ModelListener)listeners.get(i)).nodeSelected(mn);
		}
	}
	
	/**
	 * The returned index comes from indexOf, so a listener added twice gets the index of its first
	 * entry.
	 */
	public int addListener(ModelListener listener) {
		listeners.add(listener);
		return listeners.indexOf(listener);
	}

	private void createModel() {mnRoot  = ModelNodeFactory.createModelNode(dom.getFirstChild(), null);}
	private void refreshModel(Document newDom) {
		// Without a prior load there is nothing to update in place, and the new tree is dropped.
		if (mnRoot == null) {return;}
		ModelNode newMNRoot  = ModelNodeFactory.createModelNode(newDom.getFirstChild(), null);
		if (newMNRoot == null) {return;}
	    // The result of refresh is ignored; a mismatch at the root leaves the old tree unchanged.
	    mnRoot.refresh(newMNRoot);
	}

}
