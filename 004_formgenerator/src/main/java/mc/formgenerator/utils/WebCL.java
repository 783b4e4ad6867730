package mc.formgenerator.utils;

import java.io.File;

import mc.formgenerator.exception.FormgenUtilsException;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.loader.WebappClassLoader;

/**
 *
 *
 * This class build a web application's classloader using the current
 * classloader. It adds the files of webapp/WEB-INF/lib/jbf to the list of the Repository
 *
 * It is used to load Java Binding Library.
 */
public class WebCL {

	// the classloader built over the jbf directory
	private static WebappClassLoader wacl = null;

	/**
	 * Builds the loader lazily on the first call. Later calls return the same instance.
	 */
	public static WebappClassLoader getCl() throws FormgenUtilsException {
		init();
		return wacl;
	}

	private static synchronized void init() throws FormgenUtilsException {
		if (wacl == null) {
			ClassLoader current = Thread.currentThread().getContextClassLoader();

			// The parent is the caller's context loader. Turning off delegation makes classes from
			// the jbf jars load before the parent's copies.
			wacl = new WebappClassLoader(current);
			wacl.setDelegate(false);

			File jbf = Util.getJBFDir();
			File[] files = jbf.listFiles();
		    String dir = jbf.getAbsolutePath();

			// listFiles() returns null if the jbf directory is missing. The loader is still
			// started, only without repositories or the javabinding_libs property.
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					String f = files[i].getName();
					wacl.addRepository(new File(dir, f).toURI().toString());
				}
			
				System.setProperty("javabinding_libs", Util.getLibDir().toString());
			}
			try {
				// The loader must be started before it can load classes. A failure is wrapped in
				// FormgenUtilsException.
				wacl.start();
			}
			catch (LifecycleException e) {
				throw new FormgenUtilsException(
					"LifecycleException caught in WebCl.init : " + e, e);
			}
		}

	}

}
