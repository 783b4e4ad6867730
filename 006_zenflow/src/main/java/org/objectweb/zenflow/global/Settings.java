package org.objectweb.zenflow.global;

import java.io.File;

/**
 * This class contains variables linked to files used by the application. 
 * 
 * By default, the wsdlCache subdirectory contains locally the wsdl files associated
 * to the opened projects. The temp directory is used to store temporary files
 */

public class Settings {
	
	/**
	 * All of these stay null until initDirs runs. currentDirectory is never set here.
	 */
	static public File homeDirectory=null, currentDirectory=null, workDirectory=null;
    static public File wsdlCacheDirectory=null, tempDirectory=null, schemasDirectory=null;    
        
	/**
	 *
	 * Init all directories
	 */

	public static void initDirs(File the_homeDirectory) {
		homeDirectory=the_homeDirectory;
		
		// The work, temp and wsdlCache directories are created if missing, parent directories
		// included.
		workDirectory=new File(homeDirectory,".workDirectory");
		if (!workDirectory.exists()) {
			workDirectory.mkdirs();	
		    }

		tempDirectory=new File(workDirectory,"temp");
		if (!tempDirectory.exists()) {
			tempDirectory.mkdirs();	
		    }
		    
		wsdlCacheDirectory=new File(workDirectory, "wsdlCache");
		if (!wsdlCacheDirectory.exists()) {
			wsdlCacheDirectory.mkdirs();	
		    }
		    
		    // The schemas directory is only located, never created, so it has to exist under the
		    // home directory already.
		    schemasDirectory=new File(homeDirectory, "schemas");
		    
		}
		    
	}
