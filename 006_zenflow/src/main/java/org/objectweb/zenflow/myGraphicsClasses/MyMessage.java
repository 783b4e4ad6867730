package org.objectweb.zenflow.myGraphicsClasses;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.objectweb.zenflow.global.MyGlobalDef;

/**
 * This class is for showing a message to the user.
 * Easy way to switch between Swing and SWT.
 */




public class MyMessage{
	
	// RUNTIME 0 is Swing, 1 is Eclipse
	public static void showInformationMessage(String title, String message){
		// Any other RUNTIME value shows nothing and gives no error.
		if (MyGlobalDef.RUNTIME == 0)
			JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);	
		else if (MyGlobalDef.RUNTIME == 1)
			MessageDialog.openInformation(null, title, message);
	}
	
	/**
	 * This overload always uses Swing, whatever RUNTIME holds; the dialog is centred on the given
	 * owner.
	 */
	public static void showInformationMessage(JDialog awtFrame, String title, String message){
		JOptionPane.showMessageDialog(awtFrame, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * This overload always uses SWT, whatever RUNTIME holds.
	 */
	public static void showInformationMessage(Shell shell, String title, String message){
		MessageDialog.openInformation(shell, title, message); 
	}	

}
