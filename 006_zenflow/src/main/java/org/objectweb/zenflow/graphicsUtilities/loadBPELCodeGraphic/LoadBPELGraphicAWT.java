/*
 * Answers the BPEL loader through Swing: a file already given is returned as is, otherwise a
 * chooser opened at Settings.currentDirectory offers .bpel files. Read errors become one text, the
 * loader's message and detail followed by each earlier error on its own line, shown in a dialog
 * over the frame.
 */
package org.objectweb.zenflow.graphicsUtilities.loadBPELCodeGraphic;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.graphicsUtilities.DialogMessageAWT;
import org.objectweb.zenflow.graphicsUtilities.Filter;

/**
 * LoadBPELGraphic with Swing: a file chooser for BPEL files and a message dialog for the errors.
 */
public class LoadBPELGraphicAWT implements LoadBPELGraphic {

	private Frame frame;

	public LoadBPELGraphicAWT(Frame frame) {
		this.frame = frame;
	}

	public File OpenBPelFile(File file) {
		if (file != null)
			return file;
		JFileChooser fileSelector = new JFileChooser(Settings.currentDirectory);
		fileSelector.setName("LoadBPELGraphicAWT_fileChooser");
		fileSelector.addChoosableFileFilter(new Filter("bpel", "BPEL source file (*.bpel)"));
		// Cancelling or closing the chooser returns null, so nothing is read and the shared
		// directory stays unchanged.
		if (fileSelector.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
			return null;
		// Kept in the shared setting so that the next chooser opens in the same folder.
		Settings.currentDirectory = fileSelector.getCurrentDirectory();
		return fileSelector.getSelectedFile();
	}

	public void ShowErrors(String title, String fileName, String absoluteFileName, String message,
			String detail, String[] errors) {
		String text = "Exception occurred reading the file.....\n";
		text += "File: " + fileName;
		text += "\nLocalized in: " + absoluteFileName;
		text += "\n Error1: " + message;
		text += "\n Error2: " + detail;
		if (errors != null)
			for (int i = 0; i < errors.length; i++)
				text += "\n" + errors[i];
		new DialogMessageAWT(frame, title, text);
	}
}
