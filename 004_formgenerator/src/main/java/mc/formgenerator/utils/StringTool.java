package mc.formgenerator.utils;

/**
 * String helpers.
 */
public class StringTool {

	/**
	 * @param s a name, e.g. a service name
	 * @return the name with its first character in upper case, as in a generated class name
	 */
	public static String firstUpper(String s) {
		// Null and empty strings come back unchanged, so charAt(0) only runs on at least one
		// character, e.g. "calc" gives "Calc".
		if (s == null || s.length() == 0) {
			return s;
		}
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
