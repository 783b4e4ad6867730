/*
 * Opens the program's editing dialogs as Swing windows owned by one AWT Frame. Each dialog method
 * builds the dialog for its graph object with that frame as owner, centres it from the screen size
 * and the dialog's own size, and then shows it. Most of them mark the dialog modal first, so the
 * call returns only once the user closes it. The snippet editor, the message box, the file chooser
 * and the WSDL location dialog follow their own paths instead.
 */
package org.objectweb.zenflow.myGraphicsClasses.myFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFileChooser;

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
import org.objectweb.zenflow.dialogClasses.AssignDialogNew;
import org.objectweb.zenflow.dialogClasses.CaseDialog;
import org.objectweb.zenflow.dialogClasses.CatchDialog;
import org.objectweb.zenflow.dialogClasses.CompensateDialog;
import org.objectweb.zenflow.dialogClasses.InvokeDialog;
import org.objectweb.zenflow.dialogClasses.LinkDialog;
import org.objectweb.zenflow.dialogClasses.OnAlarmDialog;
import org.objectweb.zenflow.dialogClasses.OnMessageDialog;
import org.objectweb.zenflow.dialogClasses.PickDialog;
import org.objectweb.zenflow.dialogClasses.ProcessDefinitionDialog;
import org.objectweb.zenflow.dialogClasses.ProcessDialog;
import org.objectweb.zenflow.dialogClasses.ReceiveDialog;
import org.objectweb.zenflow.dialogClasses.ReplyDialog;
import org.objectweb.zenflow.dialogClasses.ScopeDialog;
import org.objectweb.zenflow.dialogClasses.StandardAttDialog;
import org.objectweb.zenflow.dialogClasses.ThrowDialog;
import org.objectweb.zenflow.dialogClasses.WaitDialog;
import org.objectweb.zenflow.dialogClasses.WhileDialog;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.dialogClasses.loadWSDL.WSDLFileLocationAWT;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.graphicsUtilities.DialogMessageAWT;
import org.objectweb.zenflow.graphicsUtilities.Filter;

/**
 * AWT interface for jframe.
 */



public class MyFrameAWT extends MyFrame{
	/**
	 * Owner passed to each dialog and to the file chooser; only the constructor sets it.
	 */
	Frame frame = null;
	
	/**
	 * Keeps the given frame; every method below uses it as owner or parent.
	 */
	public MyFrameAWT(Frame frame){
		this.frame = frame;
	}
	
	/**
	 * Opens the Assign dialog
	 */
	public void openAssignDialog(CAssign assign, CGraphObject parent){
        //Displays the assign dialog centered on the screen
	    AssignDialogNew adn = new AssignDialogNew(frame, assign, (CMainObject)parent);
        // Centring example: on a 1280 by 1024 screen, a 400 by 300 dialog goes to x = 640 - 200 =
        // 440 and y = 512 - 150 = 362. The cast binds before the division, so odd sizes round
        // down. The parent was cast to CMainObject above, so any other parent type has already
        // failed before this point.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        adn.setLocation((int) screen.getWidth() / 2 - adn.getWidth() / 2,
        (int) screen.getHeight() / 2 - adn.getHeight() / 2);
        // Modal is set before setVisible; with it, setVisible blocks, so this method returns only
        // after the user closes the dialog.
        adn.setModal(true);
        adn.setVisible(true);

		
	}
	
	/**
	 * Opens the Case dialog
	 */
	public void openCaseDialog(CCase caseObject){
		CaseDialog cd = new CaseDialog(frame, caseObject);

		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		// Same centring arithmetic as the assign dialog, using this dialog's own width and height,
		// which must already be set by its constructor.
		cd.setLocation((int) k.getWidth() / 2 - cd.getWidth() / 2, (int) k.getHeight() /2 - cd.getHeight() /2);
		cd.setModal(true);
		cd.setVisible(true);
	}
	
	/**
	 * Opens the Catch dialog
	 */
	public void openCatchDialog(CCatch catchObject){
		CatchDialog cd = new CatchDialog(frame, catchObject); 
		
		// Here modality is set before the centring; either order works, since both come before
		// setVisible.
		cd.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
        cd.setLocation((int) k.getWidth() / 2 - cd.getWidth() / 2, (int) k.getHeight() /2 - cd.getHeight() /2);
		
		cd.setVisible(true);
	}
	/**
	 * Opens the Compensate dialog
	 */
	public void openCompensateDialog(CCompensate compensate){
		CompensateDialog cd = new CompensateDialog(frame, compensate);
		
		cd.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
        cd.setLocation((int) k.getWidth() / 2 - cd.getWidth() / 2, (int) k.getHeight() /2 - cd.getHeight() /2);
		cd.setVisible(true);
	}
	
	/**
	 * Opens the Invoke dialog
	 */
	public void openInvokeDialog(CInvoke object, CGraphObject parent){
		// The invoke dialog receives the parent uncast, so any graph object type is accepted here.
		InvokeDialog invokeDialog = new InvokeDialog(frame, object, parent);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		invokeDialog.setLocation((int) k.getWidth() / 2 - invokeDialog.getWidth() / 2, (int) k.getHeight() /2 - invokeDialog.getHeight() /2);
		invokeDialog.setModal(true);
		invokeDialog.setVisible(true);
	}
	
	/**
	 * Opens the Link dialog
	 */
	public void openLinkgDialog(CLinkLine link){
		LinkDialog linkDialog = new LinkDialog(frame, link);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		linkDialog.setLocation((int) k.getWidth() / 2 - linkDialog.getWidth() / 2, (int) k.getHeight() /2 - linkDialog.getHeight() /2);
		// No setModal call is made here, so whether setVisible blocks depends on how LinkDialog
		// itself is set up.
		linkDialog.setVisible(true);
	}
	
	/**
	 * Opens the Process dialog
	 */
	public void openMainDialog(CMainObject object){
		ProcessDialog processDialog = new ProcessDialog(frame, object);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		processDialog.setLocation((int) k.getWidth() / 2 - processDialog.getWidth() / 2, (int) k.getHeight() /2 - processDialog.getHeight() /2);
		processDialog.setModal(true);
		processDialog.setVisible(true);
	}

	/**
	 * Opens the OnAlarm dialog
	 */
	public void openOnAlarmDialog(COnAlarm alarm) {
		OnAlarmDialog onAlarmDialog = new OnAlarmDialog(frame, alarm);

		// The dialog is centred before it is shown, so it first appears in its final place.
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		onAlarmDialog.setLocation((int) k.getWidth() / 2 - onAlarmDialog.getWidth() / 2, (int) k.getHeight() /2 - onAlarmDialog.getHeight() /2);

		onAlarmDialog.setModal(true);
		onAlarmDialog.setVisible(true);
	}

	/**
	 * Opens the OnMessage dialog
	 */
	public void openOnMessageDialog(COnMessage message, CGraphObject parent) {
		// The parent is passed through uncast, unlike in the assign and scope dialogs.
		OnMessageDialog onMessageDialog = new OnMessageDialog(frame, message, parent);
		
		onMessageDialog.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		onMessageDialog.setLocation((int) k.getWidth() / 2 - onMessageDialog.getWidth() / 2, (int) k.getHeight() /2 - onMessageDialog.getHeight() /2);
		onMessageDialog.setVisible(true);
	}


	/**
	 * Opens the Pick dialog
	 */
	public void openPickDialog(CPick pick) {
		PickDialog pd = new PickDialog(frame, pick);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		pd.setLocation((int) k.getWidth() / 2 - pd.getWidth() / 2, (int) k.getHeight() /2 - pd.getHeight() /2);
		pd.setModal(true);
		pd.setVisible(true);
	}

	/**
	 * Opens the process definition dialog, in create mode, for a new process
	 */
	public void openProcessDefinitionDialog(CMainObject object) {
		// The true flag is the create-mode switch. As with the link dialog, setModal is not called
		// here, so modality is left to ProcessDefinitionDialog.
		ProcessDefinitionDialog processDefinitionDialog = new ProcessDefinitionDialog(frame, object, true); 
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		processDefinitionDialog.setLocation((int) k.getWidth() / 2 - processDefinitionDialog.getWidth() / 2, (int) k.getHeight() /2 - processDefinitionDialog.getHeight() /2);
		
		processDefinitionDialog.setVisible(true);
	}

	/**
	 * Opens the Receive dialog
	 */
	public void openReceiveDialog(CReceive receive, CGraphObject parent) {
		// The receive dialog takes the parent uncast.
		ReceiveDialog rd = new ReceiveDialog(frame, receive, parent); 
        
		rd.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		rd.setLocation((int) k.getWidth() / 2 - rd.getWidth() / 2, (int) k.getHeight() /2 - rd.getHeight() /2);
		
		rd.setVisible(true);
	}

	/**
	 * Opens the Reply dialog
	 */
	public void openReplyDialog(CReply reply, CGraphObject parent) {
		ReplyDialog replyDialog = new ReplyDialog(frame, reply, parent);
		replyDialog.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		replyDialog.setLocation((int) k.getWidth() / 2 - replyDialog.getWidth() / 2, (int) k.getHeight() /2 - replyDialog.getHeight() /2);
		
		replyDialog.setVisible(true);
	}

	/**
	 * Opens the Scope dialog
	 */
	public void openScopeDialog(CScope scope, CGraphObject parent) {
		// The parent is cast to CMainObject, so a parent of another type throws ClassCastException
		// before any window appears.
		ScopeDialog scopeDialog = new ScopeDialog(frame, scope, (CMainObject)parent); 
		
		scopeDialog.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		scopeDialog.setLocation((int) k.getWidth() / 2 - scopeDialog.getWidth() / 2, (int) k.getHeight() /2 - scopeDialog.getHeight() /2);
		
		scopeDialog.setVisible(true);
	}

	/**
	 * Opens a text editor for the Java code of the snippet.
	 */
	public void openSnippetDialog(CSnippet snippet, CGraphObject parent) {
        // The current code is given to DialogMessageAWT as its starting text. getTheText is read
        // as soon as the constructor returns, so the editor's result must be ready by then.
        DialogMessageAWT javaInput = new DialogMessageAWT(frame, "Java Snippet editor", "Java code", snippet.getJavaCode(), true);
        // A null result leaves the snippet's code untouched; any non-null text, including an empty
        // string, replaces it.
        if (javaInput.getTheText() != null){
            snippet.setJavaCode(javaInput.getTheText());
        }
	}

	/**
	 * Opens the Throw dialog
	 */
	public void openThrowDialog(CThrow throwObject) {
		ThrowDialog tdg = new ThrowDialog(frame, throwObject); 
		
		tdg.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		// Same centring as the other dialogs, done after setModal and before setVisible.
		tdg.setLocation((int) k.getWidth() / 2 - tdg.getWidth() / 2, (int) k.getHeight() /2 - tdg.getHeight() /2);
		
		tdg.setVisible(true);
	}

	/**
	 * Opens the Wait dialog
	 */
	public void openWaitDialog(CWait wait) {
		WaitDialog wdg = new WaitDialog(frame, wait);
		
		wdg.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		wdg.setLocation((int) k.getWidth() / 2 - wdg.getWidth() / 2, (int) k.getHeight() /2 - wdg.getHeight() /2);
		
		wdg.setVisible(true);
	}

	/**
	 * Opens the While dialog
	 */
	public void openWhileDialog(CWhileActivity whileObject) {
		WhileDialog wdg = new WhileDialog(frame, whileObject);
		
		wdg.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		wdg.setLocation((int) k.getWidth() / 2 - wdg.getWidth() / 2, (int) k.getHeight() /2 - wdg.getHeight() /2);
		
		wdg.setVisible(true);
	}
	
	/**
	 * Opens the standard attributes dialog
	 * @param object
	 */
	public void openStandartAttDialog(CGraphObject object) {
		// Shared by every graph object type, so it takes only the object and no parent.
		StandardAttDialog wdg = new StandardAttDialog(frame, object);
		
		wdg.setModal(true);
		Dimension k = Toolkit.getDefaultToolkit().getScreenSize();
		wdg.setLocation((int) k.getWidth() / 2 - wdg.getWidth() / 2, (int) k.getHeight() /2 - wdg.getHeight() /2);
		
		wdg.setVisible(true);
	}
	
	public void openDialogMessage(String title, String message){
        // The instance is not kept, so if the message appears at all, the DialogMessageAWT
        // constructor must show it; "Message" is passed as its label.
        new DialogMessageAWT(frame, title,  "Message", message);
	}
	
	/**
	 * Opens a window to ask to select a file.
	 * @return the selected file, or null if the dialog was not approved
	 */
	public File showOpenDialog(){
		JFileChooser fileChooser = new JFileChooser();
		File f = null;
		
		// The chooser starts in the directory held by Settings.currentDirectory; a null value
		// makes JFileChooser fall back to the user's default directory.
		fileChooser.setCurrentDirectory(Settings.currentDirectory);
	
		// Adds the WSDL filter alongside the chooser's default accept-all filter.
		fileChooser.addChoosableFileFilter(new Filter("wsdl" ,
					"WSDL source file (*.wsdl)"));
	
		int returnedObject = fileChooser.showOpenDialog(frame);
		// Cancel, closing the window, or an error all leave f null.
		if (returnedObject == JFileChooser.APPROVE_OPTION) 
			f = fileChooser.getSelectedFile();
		return f;
	}
	
	public void openWSDLFileLocationDialog(WSDLFileLocationController controller){
		// The WSDL location dialog is shown straight away, with no centring and no setModal call
		// here.
		new WSDLFileLocationAWT(frame, controller).setVisible(true);
	}
	
}
