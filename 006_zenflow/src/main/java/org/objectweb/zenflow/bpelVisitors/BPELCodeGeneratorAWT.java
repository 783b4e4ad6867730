package org.objectweb.zenflow.bpelVisitors;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.objectweb.zenflow.graphicsUtilities.Filter;

/**
 * Generates BPEL text into a file chosen through a Swing file dialog.
 */
public class BPELCodeGeneratorAWT extends BPELCodeGenerator {

	/**
	 * Constructor after user has invoked "Generating code".  Opens the destination file,
 	 *
	 * @param parentFrame The parent of the current output file dialog
	 * @param f A file which will be used to choose a file name.
	 */
	public BPELCodeGeneratorAWT(Frame parentFrame, File f) {
		// Any exception raised while asking for or opening the file leaves ReadyForOutput false
		// instead of propagating out of the constructor.
		try {
			// Ask user for name of output file
			JFileChooser fileDialog1 = new JFileChooser();
			fileDialog1.setDialogTitle("Save As...");
			fileDialog1.setSelectedFile(f);
			fileDialog1.setName("BPELCodeGenerator_fileDialog1");
			fileDialog1.addChoosableFileFilter(new Filter("bpel", "BPEL source file (*.bpel)"));

			// User pressed cancel
			if (fileDialog1.showSaveDialog(parentFrame) != JFileChooser.APPROVE_OPTION) {
				// cancel is set only on this path; ReadyForOutput keeps its default of false.
				cancel = true;
				return;
			}

			// Construct full file name
			fullFilePath = fileDialog1.getSelectedFile().getAbsolutePath();
			// The extension is fixed before the existence check, so the overwrite prompt refers to
			// the file that will actually be written.
			checkFileExtension();

			File f2 = new File(fullFilePath);
			if (f2.exists()) {
				int result = JOptionPane.showConfirmDialog(parentFrame, "Do you want to overwrite existing file?",
					"Overwrite existing file....", JOptionPane.YES_NO_OPTION);
				// Closing the prompt without answering also counts as "no".
				if(result != JOptionPane.YES_OPTION) {
					ReadyForOutput = false;
					return;
				}
			}

			// Create output file
			objOut = new BPELDataAWT(fullFilePath);

			ReadyForOutput = true;
		} catch (Exception e) {
			ReadyForOutput = false;
		}
	}

	/** Opens the given file directly, without asking the user. */
	public BPELCodeGeneratorAWT(Frame parentFrame, String fileToOpen) {
		try {
			// No extension check or overwrite prompt is done here; the path is used exactly as
			// given.
			fullFilePath = fileToOpen;
			objOut = new BPELDataAWT(fullFilePath);
			ReadyForOutput = true;
		} catch (java.lang.Exception e) {
			ReadyForOutput = false;
		}
	}
}
