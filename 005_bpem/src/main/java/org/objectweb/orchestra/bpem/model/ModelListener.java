package org.objectweb.orchestra.bpem.model;

/**
 * Interface implemented by the objects listening on the ExecutionModel and 
 * which need to initialize their graphical representation or refresh it.
 */
public interface ModelListener {
    /**
     * A new node has been selected.
     * As a consequence, the corresponding element must be selected.
     */
    public void nodeSelected(ModelNode mn);
    
    /**
     * Unselect any previously selected node
     */
    public void clear();  
    
    /**
     * Draw all nodes and edges
     */
    public void displayAll();
    
    /**
     * Refresh the graphical representation
     */
    public void refresh();
}
