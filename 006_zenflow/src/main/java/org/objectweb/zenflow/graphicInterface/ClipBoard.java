package org.objectweb.zenflow.graphicInterface;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelGraphicObjects.CFaultHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;
import org.objectweb.zenflow.graphicInterface.clipBoardViewer.ClipBoardViewer;

/**
 * 
 * This class manages all operations involving clipboard
 * 
 * Clipboard supports all constraints underlying BPEL insertion into compositional objects, including
 * that could happen on multiple objects. 
 * 
 */

public class ClipBoard {

    /**
     * Holds clones, not the drawn objects, so deleting an original after a copy leaves the
     * clipboard intact.
     */
    private ArrayList the_selection;
	
	// statistics on selection. Recorded by setSelectionInfo
	
	private int nActivities=0;
	private int nCompensationHandlers=0;
	private int nFaultHandlers=0;
	private int nSequences=0;
	private int nCases=0;
	private int nCatchs=0;
	private int nOnMessage=0;
	private int nOnAlarm=0;
	
	private String errorText=null;
		
	ClipBoardViewer view;
		
	public ClipBoard(ClipBoardViewer view1) {
		the_selection=new ArrayList();
		this.view=view1;
    	}

/**
 * Does the parameter object has any selections
 */

	public boolean hasSelectedObjects(CObjectComplex o) {
		return (o.hasMultiSelection() || o.isObjectSelected());  
	}

    private void setSelectedObjects(CObjectComplex o)
    {
		// Every copy replaces the previous contents, even when nothing is selected.
		the_selection.clear();	
		
		if (o.isObjectSelected()){
		    // The flag is set only while the clone is taken and is reset afterwards, so the
		    // original ends up unchanged.
		    o.getSelectedObject().setMultiSelected(true);
			// clone has to be used. If not, the deletion of the original object 
			// will erase the data copied in the clipboard 
			the_selection.add(((CGraphObject)o.getSelectedObject().clone()));
			o.getSelectedObject().setMultiSelected(false);
			return;
			}
			
		// other case is multiple objects	
		
		for (int i=0; i<o.getMultiSelection().size(); i++) {
			the_selection.add(((CGraphObject)(o.getMultiSelection().get(i))).clone());
			}
		}
		
/**
 * Is something stored in the clipboard
 */
		
	public boolean hasData(){
		return the_selection.size()>0;
		}
		
/**
 * Extract information from BPEL statements stored in the clipboard
 */		

	private void setSelectionInfo() {
		
		// The counts are reset on every call, so they describe only the current clipboard
		// contents. canPaste reads them and must run after this method.
		nActivities=0;
		nCompensationHandlers=0;
		nFaultHandlers=0;
		nSequences=0;
		nCases=0;
		nCatchs=0;
		nOnMessage=0;
		nOnAlarm=0;
			
		if (the_selection==null) return;
			
		for (int i=0; i<the_selection.size(); i++ ) {		
			CGraphObject obj1=(CGraphObject)the_selection.get(i);

			// An object can count in nActivities and in a per-type counter at the same time, for
			// example a sequence.
			if (obj1.isActivity()) nActivities++;
	
			if (obj1.getType().isSequenceActivity()) nSequences++;
			if (obj1.getType().isCase()) nCases++;
			if (obj1.getType().isCatch()) nCatchs++;
			if (obj1.getType().isOnMessage()) nOnMessage++;
			if (obj1.getType().isOnAlarm() ) nOnAlarm++;
			if (obj1.getType().isCompensationHandler()) nCompensationHandlers++;
			if (obj1.getType().isFaultHandler()) nFaultHandlers++;
			}				
	
		}
		
/**
 *
 * Does the selection can be pasted given the selected object on which the pasting will be made?
 */
	
private boolean canPaste(CObjectComplex o) {
	
	// A null errorText after the checks means the paste is allowed.
	errorText=null;
	
	// case where there is one selected object
	
	if (o.isObjectSelected()) {
	    CGraphObject obj=o.getSelectedObject();
		
		//--------------------- compensation handlers, cases and catches only allow one activity
		
		if (obj.getType().isCompensationHandler() || obj.getType().isCase() || obj.getType().isCatch()) {
		   
			// These three checks are not chained with else, so when several fail, the message of
			// the last one is kept.
			if (((CObjectComplex)obj).getNObjects()!=0) {
				errorText="Selected object already contains an activity";
				}
				
			if (!(nCases==0 && nCatchs==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nOnAlarm==0
					&& nOnMessage ==0 ) ) {
				errorText="Objects in clipboard can not be pasted";
				}
				
			if (nActivities>1 ) errorText="Too many objects in clipboard to paste";	
			}

		// --------------- fault handler	
			  
		else if (obj.getType().isFaultHandler()) { 
			
			if (!(nCases==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nOnAlarm==0
					&& nOnMessage==0) ) {
				errorText="Objects in clipboard can not be pasted";	
				} 
				else if (nActivities>1) {
					errorText="Too many activities in clipboard to paste";	
					}
				else if (nActivities==1) {					
					// The clipboard activity is refused only when a catch all is already present.
					if (((CFaultHandler)obj).hasCatchAll()!=null)
					  errorText="Selected object allows only one catch all activity";
				}
		    }
		else if (obj.getType().isScope()) {
			if (!(nCases==0 && nOnAlarm==0 && nOnMessage==0 && nCatchs==0) ) {
				errorText="Scope activity only allows activities, Faulthandlers or Compensation Handlers";	
				}
				
			else if (nActivities>1 ||  nCompensationHandlers>1 || nFaultHandlers>1) {
					errorText="Too many objects in clipboard to paste";	
					}
			else if (nActivities==1 && ((CScope)obj). hasActivity()!=null) {
					  errorText="Scope activity already contains one activity";
				}
			 else if (nCompensationHandlers==1 && ((CScope)obj). hasCompensationHandler()!=null) {
					  errorText="Scope activity only already contains Compensation Handler"; 
				}
			else if (nFaultHandlers==1 && ((CScope)obj). hasFaultHandler()!=null) {
					  errorText="Scope activity already contains one Fault Handler";
				}
		    }
// --------------- pick activity	
			  
		else if (obj.getType().isPick()) { 
			
			// A pick accepts only onMessage and onAlarm objects.
			if (!(nActivities==0 && nCases==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nCatchs==0) ) 
				errorText="Pick activity only allows OnAlarm & OnMesssage";	

		    }
		   
//--------------- Switch activity	
			  
		else if (obj.getType().isSwitchActivity()) { 
			
			if (!(nCatchs==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nOnAlarm==0
					&& nOnMessage==0) ) {
				errorText="Objects in clipboard can not be pasted";	
				} 
			else {
				if (nActivities>1)
					errorText="Too many activities in clipboard to paste";
				else if (nActivities==1) {					
					if (((CSwitchActivity)obj).hasOtherwise()!=null)
					  errorText="Switch activity only allows one catch all activity";
				}
			
			}
			
//---------------- Invoke statement
			  
		} else if (obj.getType().isInvoke()) { 
			
			if (!(nCases==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nOnAlarm==0
					&& nOnMessage==0 ) ) {
				errorText="Objects in clipboard can not be pasted";	
				}
			else {
				if (nActivities>1)
					errorText="Too many activities in clipboard to paste";
				else if (nActivities==1) {					
					if (((CInvoke)obj).hasCatchAll()!=null)
					  errorText="Selected object allows only one catch all activity";
				}
			}
			
//--------------- Case where we do not know what to do
			  
		} else if (!(obj.isComplexNode())) {
			errorText="Selected object does not allows to paste activities";	
		  } else {
			if  (!(nCases==0 && nCatchs==0 && nCompensationHandlers==0 && nFaultHandlers==0 && nOnAlarm==0
					&& nOnMessage==0 ) ) 
				errorText="Selected object only allows to paste activities";
			}	
		
	//--------------- no selected object. Selection is the whole process
			
	} else {
		// nActivities - nSequences == 0 means every activity in the clipboard is a sequence. With
		// no object selected, o has to be a CMainObject for the casts below.
		if (!(nActivities- nSequences==0 && nCases==0  && nOnAlarm==0
				&& nOnMessage==0 && nCatchs==0 ) ) 
			errorText="Process only allows Sequence activities, Faulthandlers or Compensation Handlers";
			else {
			
				if (nSequences>1 || nCompensationHandlers>1 || nFaultHandlers>1)
					errorText="Too many objects in clipboard to paste";	
				else if (nSequences==1 && ((CMainObject)o).hasActivity()!=null) {
					  errorText="Process already contains one Sequence activity";	
					}
				else if (nCompensationHandlers==1 && ((CMainObject)o).hasCompensationHandler()!=null) {
					  errorText="Process already contains one Compensation Handler";	
					}
				else if (nFaultHandlers==1 && ((CMainObject)o).hasFaultHandler()!=null) {
						  errorText="Process already contains  one Fault Handler";
					}
			}
		}
		
	if ( errorText!=null) return false;
	
	return true;	
	}
	
/**
 * Copying the selected object to the Clipboard
 */	
			
	public void copy(CObjectComplex o){
		
		setSelectedObjects(o);
		}

/**
 * Cutting the selected object to the Clipboard
 */	
		
	public void cut(CObjectComplex o){
		// Unlike copy, cut does nothing when there is no selection.
		if (!hasSelectedObjects(o)) return;
		// The clones are taken before any deletion, so the deleted objects remain in the
		// clipboard.
		setSelectedObjects(o);
		ArrayList list=o.getMultiSelection();
		// delete the objects
		if (list!=null) {
			for (int i=0; i< list.size(); i++) {
				o.deleteObject((CGraphObject)(list.get(i)));
				}
			}	
		if (o.isObjectSelected()){
			o.deleteObject(o.getSelectedObject());
			}
		o.unSelect();
		// Ids are renumbered from 0 after the deletions.
		o.reOrganizeId(0);
	}
		
/**
 * Pasting the statements stored in the Clipboard into the selected object
 */		
	public boolean paste(CObjectComplex o){

		// The counters have to be refreshed before canPaste, which reads them.
		setSelectionInfo();
		
		ArrayList listPasted=new ArrayList();
		
		if  (!canPaste(o)) return false;
	
		// case where there is one selected object
		
		if (o.isObjectSelected()){
		    CGraphObject obj=o.getSelectedObject();
			
			// The clipboard objects are inserted only into complex nodes or invokes. Any other
			// selected object receives nothing.
			if (obj.isComplexNode() || obj.getType().isInvoke()) {
		    	CObjectComplex oComplex=(CObjectComplex)o.getSelectedObject();			
		    // insertActivity puts each first: the last goes in first, so they keep the order shown
		    for (int i=the_selection.size()-1; i>=0; i--) {
		    	CGraphObject objCopied=(CGraphObject)the_selection.get(i);			
		    	oComplex.insertActivity(objCopied);	
		    	listPasted.add(objCopied);
		    	}
			}
		} else {
			for (int i=the_selection.size()-1; i>=0; i--) {	
				CGraphObject objCopied=(CGraphObject)the_selection.get(i);
				o.insertActivity(objCopied);
				listPasted.add(objCopied);
		    	}
			}		
		
		// The pasted instances are now part of the tree and are taken out of the clipboard. A
		// paste therefore empties it, and hasData returns false until the next copy or cut.
		for (int i=0; i<listPasted.size(); i++){
			the_selection.remove(listPasted.get(i));
			}
						
		// Ids are renumbered from 0 after the insertions.
		o.reOrganizeId(0);		
		return true;
		}
		
	/**
	 * Gives the reason for the last refused paste, or null when it was allowed.
	 */
	public String getError() {
		return errorText;
		}
		
    public void show()
	{
		view.show(the_selection);
	}

	}
