package org.objectweb.zenflow.graphicsUtilities.loadBPELCodeGraphic;

import java.io.File;

/**
 * What LoadBPELCode asks of the user interface while it opens a BPEL file: which file to read, and
 * how to show the errors that stop the reading.
 */
public interface LoadBPELGraphic {

	/**
	 * Returns the file to read: the given one, or when it is null one the user chooses. Null means
	 * nothing is read.
	 */
	public File OpenBPelFile(File file);

	/**
	 * Shows an error that stopped reading the file, with the errors found before it.
	 */
	public void ShowErrors(String title, String fileName, String absoluteFileName, String message,
			String detail, String[] errors);
}
