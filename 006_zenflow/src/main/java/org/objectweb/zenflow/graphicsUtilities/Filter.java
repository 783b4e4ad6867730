package org.objectweb.zenflow.graphicsUtilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one extension, e.g. new
 * Filter("bpel", "BPEL source file (*.bpel)").
 */
public class Filter extends FileFilter {

	private String extension;
	private String description;

	public Filter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean accept(File f) {
		// Folders always pass so the user can browse into them. The match ignores case, and the
		// dot is added here: "ORDER.BPEL" passes for "bpel".
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
