/*
 * Declares a modal editing dialog for each BPEL graph object type, plus a message box, a file
 * picker and a WSDL location dialog. Graph code calls these methods on a MyFrame, so it does not
 * need to know which toolkit draws the windows; MyFrameAWT is the Swing implementation. The
 * methods that take a parent also hand the enclosing graph object to the dialog they open.
 */
package org.objectweb.zenflow.myGraphicsClasses.myFrame;

import java.io.File;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSnippet;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;

/**
 * An interface for a frame wich is needed
 * to open modal dialog boxes of the program. 
 */
public abstract class MyFrame {
	/**
	 * In MyFrameAWT the parent must be a CMainObject, because it is cast to one before the dialog
	 * is built.
	 */
	public abstract void openAssignDialog(CAssign assign, CGraphObject parent);
	public abstract void openCaseDialog(CCase caseObject);
	public abstract void openCatchDialog(CCatch catchObject);
	public abstract void openCompensateDialog(CCompensate compensate);
	public abstract void openInvokeDialog(CInvoke object, CGraphObject parent);
	public abstract void openLinkgDialog(CLinkLine link);
	public abstract void openMainDialog(CMainObject object);
	public abstract void openOnAlarmDialog(COnAlarm alarm);
	public abstract void openOnMessageDialog(COnMessage message, CGraphObject parent);
	public abstract void openPickDialog(CPick pick);
	public abstract void openProcessDefinitionDialog(CMainObject object);
	public abstract void openReceiveDialog(CReceive receive, CGraphObject parent);
	public abstract void openReplyDialog(CReply reply, CGraphObject parent);
	/**
	 * As with assign, MyFrameAWT casts the parent to CMainObject, so any other graph object type
	 * fails with ClassCastException.
	 */
	public abstract void openScopeDialog(CScope scope, CGraphObject parent);
	public abstract void openSnippetDialog(CSnippet snippet, CGraphObject parent);
	public abstract void openThrowDialog(CThrow throwObject);
	public abstract void openWaitDialog(CWait wait);
	public abstract void openWhileDialog(CWhileActivity whileObject);
	public abstract void openStandartAttDialog(CGraphObject object);
	public abstract void openDialogMessage(String tittle, String message);
	/**
	 * In MyFrameAWT this returns the file the user picked, or null when the choice is cancelled.
	 */
	public abstract File showOpenDialog();
		/**
		 * The controller is passed to the dialog unchanged; MyFrameAWT shows that dialog straight
		 * away without centring it.
		 */
		public abstract void openWSDLFileLocationDialog(WSDLFileLocationController controller);
    
}
