package org.objectweb.orchestra.bpem.view;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.namespace.QName;

import org.objectweb.orchestra.bpem.controller.BPEMUtils;
import org.objectweb.orchestra.bpem.model.ExecutionModel;
import org.objectweb.orchestra.bpem.model.ModelListener;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.BPELVariable;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BPELBpemException;
import org.objectweb.orchestra.monitoring.Variable;

/**
 * 
 * Class for displaying BPEL statement variables.
 * Following the selected statement, we display the values of all variables accessible at 
 * this point.
 * 
 * This class is registered as a {@link ModelListener} so that it will be notified 
 * of model changes (that is to say selection changes in the tree X view and 
 * display updates). 
 * This class is also registered by itself as a {@link TreeSelectionListener} so that
 * the View where variables are displayed keeps notified of selection changes for himself. 
 *
 */
public class ViewAsVariables extends JTree implements ModelListener, TreeSelectionListener {


	/**
	* execution model to which this class is contructed from (logic model view)
	*/
	private final ExecutionModel model;

	/**
	* top-level node of the tree
	*/
	private DefaultMutableTreeNode rootNode;

	/**
	* data model class for the tree structure
	*/
	private DefaultTreeModel treeModel;

	/**
	* model node for the scope which holds the variables displayed for the moment
	*/
	private ModelNode currentVariables = null;

	private final String javalang = "java.lang.";
	private final String bpelPrefix = "org.objectweb.orchestra.";
    
	
	/**
	 * Only constructor of the class
	 * 
	 * @param model - the {@link ExecutionModel} to use
	 */
	public ViewAsVariables(ExecutionModel model) {
				
		// registers this class in the execution model
		this.model = model;
		model.addListener(this);

		// creates the internal data model
		this.rootNode = new DefaultMutableTreeNode( "Variables" );
		this.treeModel = new DefaultTreeModel( rootNode );
		this.setModel( treeModel );
		
		// forbids user to modify the model displayed
		this.setEditable(false);
		
		// does not display the top node of the structure
		this.setRootVisible( false );
		
		// configures selection model
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		
	    // registers this class as a listener for the underlying model and the view
		this.setShowsRootHandles( true );
		this.setCellRenderer(new TVCellRenderer());
	    // JTree shows renderer tooltips only after being registered with the ToolTipManager.
	    ToolTipManager.sharedInstance().registerComponent( this );
	    this.addTreeSelectionListener(this);
	}
		
	/**
	 *  clears all the variables display 
	 */
	public void clear()
	{
		rootNode.removeAllChildren();
		this.treeModel.reload();
		// Resetting this makes the next nodeSelected rebuild, even for the scope shown before
		// clear().
		currentVariables = null;
	}

	/**
	 * 	displays the variables visible from the first node under the model root
	 */
	public void displayAll()
	{
		// If there is no such node, nodeSelected finds no Variables node and the view is left as
		// it is.
		nodeSelected(model.getModelRoot().getFirstChildModelNode());
	}
	
	/**
	 * this method would be called when the selected node of the tree associated with the model
	 * has changed.
	 */
	public void nodeSelected( ModelNode mn  ) {	
		ModelNode variables = findVariables(mn);
		// Compared by identity: picking another statement in the same scope finds the same
		// Variables node and skips the rebuild, so values shown there only change through
		// refresh().
		if (variables == currentVariables)
			return; // the selection has not changed semantcally speaking, same Variables node is selected
		else
			currentVariables = variables;
		try {
			refreshPreserve(false);
		} catch (BPELBpemException e) {
			e.printStackTrace();
		}
	}
	
	
/**
	 * Refreshes monitoring process instance document presently displayed.
	 */
	public void refresh()
	{		
		try {
			refreshPreserve(true);
		} catch (BPELBpemException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * refreshes the currently displayed variables tree
	 * 
	 * @param preserveState
	 * @throws BPELBpemException
	 */
	private void refreshPreserve(boolean preserveState) throws BPELBpemException
	{		
		// Unlike nodeSelected, this does not update currentVariables, so a scope picked while the
		// view was hidden is shown only by a later refresh().
		if( ( currentVariables != null ) && ( this.isShowing() ) ) {
			// refreshes document only if present in the tabbedPane

			TVExpansionState tvState = null;
			if (preserveState) 
			{
				TreePath tp = new TreePath(rootNode.getPath());
				// The expansion state is captured before displayVariables empties the tree and
				// restored after the reload, so refresh() keeps the user's open branches.
				tvState = new TVExpansionState(this );
			}
		
			// display variables
			displayVariables(currentVariables);
		
			if (preserveState)
			{
				// tvState is set whenever preserveState is true, so it is not null here.
				tvState.restoreState();
			}
		}
	}
	
	/**
	 * displays the variables held by the specified node of the current instance selected in the model
	 * 
	 * @param vars
	 * @throws BPELBpemException
	 */
	private void displayVariables(ModelNode vars) throws BPELBpemException {
		rootNode.removeAllChildren();
		if (vars == null)
			return;
		if (!vars.hasChildModelNodes())
			return;
		
		ArrayList children = vars.getChildModelNodes();
		for (int i=0; i<children.size(); i++)
		{
			ModelNode varNode = (ModelNode)children.get(i);
			// Only children whose type is "Variable", in any letter case, are shown; other
			// children of the Variables node are skipped.
			if (varNode.getType().compareToIgnoreCase("Variable")==0)
			{
				displayVariable(varNode.getAttrValue("name"), varNode.getStmtNumber());
			}
		}
		this.treeModel.reload();
	}

	/**
	 * displays the specified variable present in the current instance selected in the model
	 * 
	 * @param name
	 * @param statementNb
	 * @throws BPELBpemException
	 */
	private void displayVariable(String name, int statementNb) throws BPELBpemException {
		// A null result shows an error dialog and skips only this variable; each missing variable
		// opens its own dialog.
		Variable v = model.getEngine().getVariable(name, statementNb);
		
		if (v == null)
		{
			String errMsg;
			errMsg = "The requested variable : \n";
			errMsg += "  Instance : " + model.getEngine().getID() + "\n";
			errMsg += "  Variable name : " + name + "\n";
			errMsg += "is not currently running and the moitoring mode does not allow to see finished instances.\n";
			errMsg += "Please, perform a refresh.";
			BPEMUtils.showError("Unable to retrieve variable", errMsg);
			return;
		}
		String type = v.getType();
		
//	 for var of BPELMessage type, display its parts
		if ("BPELMessage".equals(type))
		{
			displayBPELMessageVar(name, v);
		}
		
//	 for var of BPELVariable type, display its value
		else if ("BPELVariable".equals(type))
		{
			displayBPELVariableVar(name, v);
		}
	}
	
	/**
	 * @param name
	 * @param v
	 * @throws BPELBpemException 
	 */
	private void displayBPELMessageVar(String name, Variable v) throws BPELBpemException {
		String type = v.getType();
		
		DefaultMutableTreeNode tn = addObject(null, name+" : "+type);
		 
		// Reached only when getType() is "BPELMessage", so the value is cast to BPELMessage.
		BPELMessage jm = (BPELMessage)v.getValue();
		
		MessageStructure ms = jm.getStructure();
		PartStructure[] ps = ms.getParts();
		for (int i = 0; i < ps.length; i++) {
			String partName = ps[i].getName();
			Object partValue = jm.getPart(partName);
			if (partValue == null)
				addObject(tn, partName+" = null");
			else
				displayUserValue(partName, partValue, tn);

		}
	}
	
	/**
	 * @param name
	 * @param userValue
	 * @param parent
	 * @throws BPELBpemException 
	 */
	private void displayUserValue(String name, Object userValue, DefaultMutableTreeNode parent) throws BPELBpemException {
		if (userValue==null)
		{
			addObject(parent, name+" = null");
			return;
		}
		
		Class userClass = userValue.getClass();
		String pt = userClass.getName();
		String dispType = stripTypeName(pt);
		
		// Anything under java.lang., such as String or Integer, and QName are shown as one line
		// through toString().
		if (isSimpleClass(userClass) || QName.class.isAssignableFrom(userClass))
		{
			addObject(parent, name+" ("+dispType+") = "+userValue.toString());						
		}
		else if (Calendar.class.isAssignableFrom(userClass))
		{
			String calSt = "";
			Calendar cal = (Calendar)userValue;
			calSt += "YEAR = "+cal.get(Calendar.YEAR) + " ; ";
			// Calendar.MONTH counts from zero, so January is shown as MONTH = 0.
			calSt += "MONTH = "+cal.get(Calendar.MONTH) + " ; ";
			calSt += "DATE = "+cal.get(Calendar.DATE) + " ; ";
			calSt += "HOUR_OF_DAY = "+cal.get(Calendar.HOUR_OF_DAY) + " ; ";
			calSt += "MINUTE = "+cal.get(Calendar.MINUTE) + " ; ";
			calSt += "SECOND = "+cal.get(Calendar.SECOND);
			addObject(parent, name+" ("+dispType+") = "+calSt);						
		}
		else
		{
			// other objects: one child node per public no-argument getter
			DefaultMutableTreeNode userParent = addObject(parent, name+" ("+dispType+")");
			// getDeclaredMethods returns only the methods the class itself declares, so getters
			// inherited from superclasses are not shown, and the order of the properties is not
			// fixed.
			Method[] m = userClass.getDeclaredMethods();
			for (int i=0; i<m.length; i++)
			{
				String methodName = m[i].getName();
				if (methodName.startsWith("get")
					&& ((m[i].getModifiers() & Modifier.PUBLIC)!=0)
					&& m[i].getParameterTypes().length==0)
				{
					// For "getName" the property is "Name"; a method named just "get" gives an
					// empty name.
					String propName = methodName.substring(3);
					try {
						Object value = m[i].invoke(userValue, (Object[])null);
						displayUserValue(propName, value, userParent);
					} catch (IllegalArgumentException e) {
						// Any reflection failure ends the whole rebuild; nodeSelected and refresh
						// only print the stack trace, so the tree keeps the nodes added so far.
						throw new BPELBpemException("ViewAsVariables.displayUserValue, IllegalArgumentException caught :",e);
					} catch (IllegalAccessException e) {
						throw new BPELBpemException("ViewAsVariables.displayUserValue, IllegalAccessException caught :",e);
					} catch (InvocationTargetException e) {
						throw new BPELBpemException("ViewAsVariables.displayUserValue, InvocationTargetException caught :",e);
					}
				}
			}
		}
	}
	
	/**
	 * @param c
	 * @return
	 */
	private boolean isSimpleClass(Class c)
	{
		if (c.isPrimitive())
			return true;
		// A name prefix test, so java.lang subpackages such as java.lang.reflect also count as
		// simple.
		if (c.getName().startsWith(javalang))
			return true;
		return false;
	}
	
	/**
	 * displays the specified variable of BPELVariable type
	 * 
	 * @param name
	 * @param v
	 */
	private void displayBPELVariableVar(String name, Variable v) {
		String type = v.getType();
		// The type here is always "BPELVariable", which stripTypeName returns unchanged.
		String dispType = stripTypeName(type);
		
//   	 for var of BPELVariabel type, display its value
		BPELVariable jv = (BPELVariable) v.getValue();
		if (jv == null)
			addObject(null, name+" ("+dispType+") = null");
		else
		{
			Object value = jv.getValue();
			String s = "null";
			if (value != null)
				s = value.toString();
			addObject(null, name+" ("+dispType+") = "+s);
		}
	}
	
	/**
	 * @param type
	 * @return
	 */
	private String stripTypeName(String type) {
		String dispType;
		// For example "java.lang.Integer" becomes "Integer" and
		// "org.objectweb.orchestra.engine.BPELMessage" becomes "engine.BPELMessage"; other names
		// are kept whole.
		if ( type.startsWith(javalang)) // java.lang. classes
			dispType = type.substring(javalang.length());
		else if ( type.startsWith(bpelPrefix)) // bpel classes 
			dispType = type.substring(bpelPrefix.length());
		else	// domain of the process class
			dispType = type;
		return dispType;
	}

	/**
	 * Add a new tree node labeled with the specified parent and the specified object 
	 * 
	 * @param parent parent node. can be null for top level nodes
	 * @param child wrapped child. will become a leaf if has no children
	 * 
	 * @return the added node
	 */
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child) {
		return addObject( parent , child , false );
	}
	
    /**
     *
     * @param parent wrapped parent. can be null for top level nodes
     * @param child wrapped child. will become a leaf if has no children
     * @param shouldBeVisible
     * @return the added node
     */
    public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent , Object child , boolean shouldBeVisible) {
    DefaultMutableTreeNode childNode = new DefaultMutableTreeNode( child );
        
        // A null parent puts the node at the top level, under the hidden root.
        if ( parent == null ) {
            parent = rootNode;
        }
        
        // Appends after the existing children; insertNodeInto also notifies the tree of the new
        // node.
        treeModel.insertNodeInto( childNode , parent , parent.getChildCount() );
            
        if ( shouldBeVisible ) {
            scrollPathToVisible( new TreePath( childNode.getPath() ) ); 
        }
        
        return childNode;
    }
	
	/**
	 * finds the Variables node of the scope enclosing the specified node
	 * 
	 * @return the Variables model node. can be null
	 */
	private ModelNode findVariables(ModelNode mn)
	{
		ModelNode scope = findParentNodeType(mn, "Scope");
		// outside any scope, the variables are the process's own
		if (scope == null) scope = findParentNodeType(mn, "Process");
		// Searches depth first in child order from the nearest enclosing scope, so it returns the
		// first Variables node found, not necessarily a direct child.
		ModelNode variables = findChildNodeType(scope, "Variables");
		return variables;
	}
    
    /**
     * finds the parent node of specified type of the specified node
     * 
     * @param mn
     * @return the selected model node. can be null
     */
    private ModelNode findParentNodeType(ModelNode mn, String type) {
    	if (mn == null)
    		return null;
    	// The node itself is tested first, so a selected Scope is its own enclosing scope.
    	if (mn.getType().compareToIgnoreCase(type) == 0)
    		return mn;
    	return findParentNodeType(mn.getParent(), type);
    }
    
    /**
     * finds the first occurence of child node of specified type of the specified node
     * 
     * @param mn
     * @return the selected model node. can be null
     */
    private ModelNode findChildNodeType(ModelNode mn, String type) {
    	if (mn == null)
    		return null;
    	if (mn.getType().compareToIgnoreCase(type) == 0)
    		return mn;
    	if (mn.hasChildModelNodes())
    	{
    		ArrayList children = mn.getChildModelNodes();
    		for (int i=0; i<children.size(); i++)
    		{
    			ModelNode child = (ModelNode)children.get(i);
    			ModelNode found = findChildNodeType(child, type);
    			if (found != null)
    				return found;
    		}
    	}
    	return null;
    }
	
	/**
	 * Tree selection events are not handled.
	 */
	public void valueChanged(TreeSelectionEvent e) {
	}
}
