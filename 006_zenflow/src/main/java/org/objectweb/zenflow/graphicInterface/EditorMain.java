package org.objectweb.zenflow.graphicInterface;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.global.Settings;

/**
 * Starts the process editor as a desktop application: the work directories under the home
 * directory (the first argument, or the user's home), the Swing runtime for messages, and the
 * main window on a new process.
 */
public class EditorMain {

	public static void main(String[] args) {
		// With no argument, the work directories are placed under the user's home directory.
		Settings.initDirs(new File(args.length > 0 ? args[0] : System.getProperty("user.home")));
		// This is set before any window is built.
		MyGlobalDef.RUNTIME = MyGlobalDef.APPLICATION;
		// the UDDI browser's registry provider, unless the command line names another
		if (System.getProperty("javax.xml.registry.ConnectionFactoryClass") == null)
			System.setProperty("javax.xml.registry.ConnectionFactoryClass", "bpelsystem.registry.FileRegistryConnectionFactory");
		// The window is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				InterfaceAWT window = new InterfaceAWT();
				window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// Passing null centres the window on the screen.
				window.setLocationRelativeTo(null);
				window.setVisible(true);
			}
		});
	}
}
