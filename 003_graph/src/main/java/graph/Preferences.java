package graph;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

 /** Tools to save Graph Preferences.
  * Loading and Saving uses Java Serialization.
 */
public class Preferences {
	public final String RCSId = "@(#) $Id: Preferences.java,v 1.2 2004/12/10 11:27:12 devuser Exp $";
	/**
	 * Class used as the trace key for TopoTrace.debug calls.
	 */
	public final static Class dbgClass = Preferences.class;
	public static String preferenceFile;
	/** The Preferences, gathered in a hashtable.
	 */
	protected static Hashtable hPreferences = null;

	/** Loads Graph Preferences. It assigns them to the graph.
 	 * @param filePath The address of the preference file
 	 * @return a Hashtable.
 	 */
	public static Hashtable loadPreferencesFromFile(String filePath) {
		TopoTrace.debug(dbgClass, "loadPreferencesFromFile", "==> filePath="+filePath);
		// The result stays null when the file is missing, unreadable, empty (EOF) or holds no
		// Hashtable. Callers must handle null.
		Hashtable hPref = null;
		try {
			FileInputStream fIs = new FileInputStream (filePath);
			ObjectInput oIs = new ObjectInputStream (fIs);
			// An empty file, such as one made by savePreferencesToFile's createNewFile, ends in
			// EOFException. That exception is swallowed and null is returned.
			try {hPref = (Hashtable)oIs.readObject();}
			catch (EOFException e) { }
			// The stream is only closed on the success path. If an exception is thrown before this
			// line, the close is skipped.
			fIs.close();
		} catch (Exception e) {
			TopoTrace.debug(dbgClass, "loadPreferencesFromFile", "GraphPreferences.loadPreferencesFromFile: " + e.getMessage());
		}
		TopoTrace.debug(dbgClass, "loadPreferencesFromFile", "<== "+hPref);
		return hPref;
	}

	/** Saves Graph Preferences.
	 * @param filePath The address of the preference file
	 * @param hPref The Hashtable to save
	 * @return true if it succeeded
	 */
	public static boolean savePreferencesToFile(String filePath, Hashtable hPref) {
		TopoTrace.debug(dbgClass, "savePreferencesToFile", "==> filePath="+filePath+" hPref="+hPref);
		File f = new File(filePath);
		// The file and its parent directories are created first, so the canWrite check below has a
		// real file to test.
		if (!f.exists()) {
			// Make sure that the file is there, even if empty
			File d = f.getParentFile();
			// getParentFile() returns null for a bare file name with no directory part, so
			// filePath is expected to include a directory.
			if (! d.exists()) d.mkdirs();
			try {
				f.createNewFile();
			} catch (IOException e) {
				System.err.println("GraphPreferences.savePreferencesToFile: " + e.getMessage());
				return false;
			}
		}

		if (! f.canWrite()) {
			System.err.println("GraphPreferences.savePreferencesToFile: cannot write file : " + filePath);
			return false;
		}

		try {
			FileOutputStream  fOs = new FileOutputStream (f);
			ObjectOutput oOs = new ObjectOutputStream (fOs);
			oOs.writeObject((Object)hPref);
			oOs.flush();
			fOs.close();
		} catch (Exception e) {
			System.err.println("GraphPreferences.savePreferencesToFile: " + e.getMessage());
		}
		TopoTrace.debug(dbgClass, "savePreferencesToFile", "<== ");
		// True is returned even when writing or serializing failed in the catch above. Only the
		// creation and permission failures return false.
		return true;
	}

	/** Loads User preferred Graph Preferences. It assigns them to the graph.
 	 */
	public static void loadPreferences() {
		TopoTrace.debug(dbgClass, "loadPreferences", "==> ");

		// Load Preferences from a file
		// Either from the user home
		if (preferenceFile != null) hPreferences = loadPreferencesFromFile(System.getProperty("user.home") + "/" + preferenceFile);

		// A failed load gives null, so an empty table is put in its place and later get and put
		// calls keep working.
		if (hPreferences == null) hPreferences = new Hashtable();
		TopoTrace.debug(dbgClass, "loadPreferences", "<== hPreferences="+hPreferences);
	}

	/** Saves User preferred Graph Preferences.
 	 */
	public static void savePreferences() {
		TopoTrace.debug(dbgClass, "savePreferences", "==> ");

		// Save Preferences into a file
		if (preferenceFile != null) savePreferencesToFile(System.getProperty("user.home") + "/" + preferenceFile, hPreferences);
		TopoTrace.debug(dbgClass, "savePreferences", "<== ");
	}

	/** Removes the preference that matches with the given name.
 	 * @param name the name to match.
 	 */
	public static void removePreference(String name) {
		TopoTrace.debug(dbgClass, "removePreference", "==> name="+name);
		if (hPreferences == null) loadPreferences();
		hPreferences.remove(name);
		// Each change rewrites the whole preference file right away.
		savePreferences();
		TopoTrace.debug(dbgClass, "removePreference", "<== ");
	}

	/** Looks for int preference that matches with the given name.
 	 * @param name the name to match.
	 * @return hPreferences.get(name) if found and defaultValue if not.
 	 */
	public static int getPreference(String name, int defaultValue) {
		TopoTrace.debug(dbgClass, "getPreference", "==> name="+name);
		// check that we have preferences
		if (hPreferences == null) loadPreferences();
		int value = defaultValue;
		// If the stored value under this name has a different type, this cast throws
		// ClassCastException. The same holds for the Double and Boolean getters.
		Integer o = (Integer)hPreferences.get(name);
		if (o != null) value = o.intValue();
		TopoTrace.debug(dbgClass, "getPreference", "<== "+value);
		return value;
	}
	/** Saves Integer Graph Preferences.
 	 * @param name the name to set
	 * @param value the value to assign
 	 */
	public static void setPreference(String name, int value) {
		TopoTrace.debug(dbgClass, "setPreference", "==> name="+name+" value="+value);
		if (hPreferences == null) loadPreferences();
		hPreferences.put(name, new Integer(value));
		savePreferences();
		TopoTrace.debug(dbgClass, "setPreference", "<== ");
	}

	/** Looks for double preference that matches with the given name.
 	 * @param name the name to match.
	 * @return hPreferences.get(name) if found and defaultValue if not.
 	 */
	public static double getPreference(String name, double defaultValue) {
		TopoTrace.debug(dbgClass, "getPreference", "==> name="+name);
		// check that we have preferences
		if (hPreferences == null) loadPreferences();
		double value = defaultValue;
		Double o = (Double)hPreferences.get(name);
		if (o != null) value = o.doubleValue();
		TopoTrace.debug(dbgClass, "getPreference", "<== "+value);
		return value;
	}
	/** Saves double Graph Preferences.
 	 * @param name the name to set
	 * @param value the value to assign
 	 */
	public static void setPreference(String name, double value) {
		TopoTrace.debug(dbgClass, "setPreference", "==> name="+name+" value="+value);
		if (hPreferences == null) loadPreferences();
		hPreferences.put(name, new Double(value));
		savePreferences();
		TopoTrace.debug(dbgClass, "setPreference", "<== ");
	}

	/** Looks for boolean preference that matches with the given name.
 	 * @param name the name to match.
	 * @return hPreferences.get(name) if found and defaultValue if not.
 	 */
	public static boolean getPreference(String name, boolean defaultValue) {
		TopoTrace.debug(dbgClass, "getPreference", "==> name="+name);
		// check that we have preferences
		if (hPreferences == null) loadPreferences();
		boolean value = defaultValue;
		Boolean o = (Boolean)hPreferences.get(name);
		if (o != null) value = o.booleanValue();
		TopoTrace.debug(dbgClass, "getPreference", "<== "+value);
		return value;
	}
	/** Saves Boolean Graph Preferences.
 	 * @param name the name to set
	 * @param value the value to assign
 	 */
	public static void setPreference(String name, boolean value) {
		TopoTrace.debug(dbgClass, "setPreference", "==> name="+name+" value="+value);
		if (hPreferences == null) loadPreferences();
		hPreferences.put(name, new Boolean(value));
		savePreferences();
		TopoTrace.debug(dbgClass, "setPreference", "<== ");
	}

	/** Looks for the preference that matches with the given name.
 	 * @param name the name to match.
	 * @return hPreferences.get(name) if found or defaultValue if not.
 	 */
	public static Object getPreference(String name, Object defaultValue) {
		TopoTrace.debug(dbgClass, "getPreference", "==> name="+name);
		// check that we have preferences
		if (hPreferences == null) loadPreferences();
		Object value = defaultValue;
		Object o = hPreferences.get(name);
		if (o != null) value = o;
		TopoTrace.debug(dbgClass, "getPreference", "<== "+value);
		return value;
	}
	/** Saves Preferences.
 	 * @param name the name to set
	 * @param value the value to assign
 	 */
	public static void setPreference(String name, Object value) {
		TopoTrace.debug(dbgClass, "setPreference", "==> name="+name+" value="+value);
		if (hPreferences == null) loadPreferences();
		// A null value leaves any existing entry in place, yet the file is still saved. Use
		// removePreference to delete an entry.
		if (value != null) hPreferences.put(name, value);
		savePreferences();
		TopoTrace.debug(dbgClass, "setPreference", "<== ");
	}
}
