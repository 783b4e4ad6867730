/*
 * Global display settings and one helper live here as static fields and a static method. They
 * cover fixed layout margins, arrow drawing, size limits, message-kind codes, the background
 * colour, per-category visibility and filter flags, view-mode codes and the application-mode
 * value. Each non-final field is shared program-wide state: a change made anywhere is seen by
 * every later reader. loadIcon resolves an icon name through the class loader first and falls back
 * to treating the name as a file path.
 */
package org.objectweb.zenflow.global;

import java.net.URL;

import javax.swing.ImageIcon;

import org.objectweb.zenflow.myGraphicsClasses.MyColor;

/**
 * Defines global display constants and the variables that define the visibility of objects
 */


public class MyGlobalDef {
	
	
	/**
	 * These static final ints have constant initializers, so the compiler copies their values into
	 * the classes that use them; after changing one, recompile those classes as well.
	 */
	public static final int POS_W_LEFT=20;
	public static final int POS_W_RIGHT=30;
	public static final int POS_W_TOP=30;
	public static final int POS_W_BOTTOM=100;

	public static final int HORIZONTAL_MARGIN=20;
	public static final int VERTICAL_MARGIN=20;
	
	/**
	 * Unlike the margins above, the arrow settings are not final, so the way arrows are drawn can
	 * be changed while the program runs.
	 */
	public static float ARROW_WIDTH=5.0f;	// large of the arrow
	public static float ARROW_THETA=.3f;	// angle Defining the arrow shape
	public static boolean ARROW_FILLED=true;
	
	/**
	 * The two maxima are not final and can be changed at runtime, while the two minima below are
	 * fixed.
	 */
	public static int MAX_HORIZONTALWIDTH=2000;
	public static int MAX_VERTICALHEIGHT=1000;
	public static final int MIN_HORIZONTALWIDTH=400;
	public static final int MIN_VERTICALHEIGHT=200;
	public static final int MAX_LIST_OBJECTS=200;
	public static final int MAX_BUTTONS=35;
	public static final int MAX_LINKS_PER_ACTIVITY=10;

	/**
	 * Four distinct codes, 1 to 4, tell WSDL and BPEL4WS warnings and errors apart.
	 */
	public static final int WSDL_WARNING=1;
	public static final int WSDL_ERROR=2;
	public static final int BPEL4WS_WARNING=3;
	public static final int BPEL4WS_ERROR=4;
		
	// colors
	
	// Background
	public static MyColor BACKGROUND_COLOR=new MyColor(222,234,233);
	
	// Defines which markup categories are visible
	
	public static boolean ASSIGN_VISIBLE=true;
	/**
	 * Every visibility flag starts true, so all categories show until some code clears a flag.
	 */
	public static boolean SEQUENCE_VISIBLE=true;
	public static boolean FLOW_VISIBLE=true;
	public static boolean LINK_VISIBLE=true;
	public static boolean REPLY_VISIBLE=true;
	public static boolean RECEIVE_VISIBLE=true;
	public static boolean INVOKE_VISIBLE=true;
	public static boolean WHILE_VISIBLE=true;
	public static boolean COMPENSATE_VISIBLE=true;
	public static boolean COMPENSATIONHANDLER_VISIBLE=true;
	public static boolean EVENT_HANDLERS_VISIBLE=true;
	public static boolean THROW_VISIBLE=true;
	public static boolean CATCH_VISIBLE=true;
	public static boolean FAULTHANDLER_VISIBLE=true;
	public static boolean SWITCH_VISIBLE=true;
	public static boolean PICK_VISIBLE=true;
	public static boolean ONALARM_VISIBLE=true;
	public static boolean ONMESSAGE_VISIBLE=true;
	public static boolean CASE_VISIBLE=true;
	public static boolean WAIT_VISIBLE=true;
	public static boolean EMPTY_VISIBLE=true;
	public static boolean TERMINATE_VISIBLE=true;
	public static boolean SCOPE_VISIBLE=true;
	public static boolean ARROWS_VISIBLE=true;
	
	public static boolean DISPLAY_ACTIVITY_IMAGE=true;  // display the activity icon associated
	public static boolean DISPLAY_ICONS=true;
	
	/**
	 * Three distinct codes, 1, 2 and 3, one for each view layout.
	 */
	public static int TAB_VIEW=1;
	public static int SPLIT_VERTICAL_VIEW=2;
	public static int SPLIT_HORIZONTAL_VIEW=3;
		
	public static boolean VIEW_BPEL_WARNINGS=true;
	public static boolean VIEW_BPEL_ERRORS=true;
	public static boolean VIEW_WSDL_WARNINGS=true;
	public static boolean VIEW_WSDL_ERRORS=true;

	/**
	 * Every filter flag starts true.
	 */
	public static boolean FILTER_BPEL4WS_WARNINGS=true;
	public static boolean FILTER_BPEL4WS_ERRORS=true;
	public static boolean FILTER_WSDL_WARNINGS=true;
	public static boolean FILTER_WSDL_ERRORS=true;

	public static boolean FILTER_ASSIGN_ACTIVITY=true;
	public static boolean FILTER_INVOKE_ACTIVITY=true;
	public static boolean FILTER_RECEIVE_ACTIVITY=true;
	public static boolean FILTER_REPLY_ACTIVITY=true;
	public static boolean FILTER_LINK_ACTIVITY=true;
	public static boolean FILTER_FLOW_ACTIVITY=true;
	public static boolean FILTER_SEQUENCE_ACTIVITY=true;
	public static boolean FILTER_WHILE_ACTIVITY=true;
	public static boolean FILTER_SWITCH_ACTIVITY=true;
	public static boolean FILTER_FAULTHANDLER_ACTIVITY=true;
	public static boolean FILTER_CATCH_ACTIVITY=true;
	public static boolean FILTER_THROW_ACTIVITY=true;
	public static boolean FILTER_COMPENSATIONHANDLER_ACTIVITY=true;
	public static boolean FILTER_COMPENSATE_ACTIVITY=true;
	public static boolean FILTER_PICK_ACTIVITY=true;
	public static boolean FILTER_SCOPE_ACTIVITY=true;
	public static boolean FILTER_TERMINATE_ACTIVITY=true;	
	public static boolean FILTER_EMPTY_ACTIVITY=true;
	public static boolean FILTER_WAIT_ACTIVITY=true;
	public static boolean FILTER_CASE_ACTIVITY=true;
	public static boolean FILTER_ONALARM_ACTIVITY=true;
	public static boolean FILTER_ONMESSAGE_ACTIVITY=true;
	public static boolean FILTER_PROCESS=true;
	
	/** Defines the application type */
	
	public static int RUNTIME=-1;
	/**
	 * RUNTIME starts at -1, which equals neither APPLICATION (0) nor ECLIPSE_PLUGIN (1), so a
	 * comparison against either code fails until RUNTIME is assigned.
	 */
	public static final int APPLICATION=0;
	public static final int ECLIPSE_PLUGIN=1;

	// cached class object used to reach the class loader
	static Class myGlobalDefClass;
	
	/**
	 *
	 * Loads an image icon from the jar file or from the local directory
	 */

	public static ImageIcon loadIcon(String name) {
		// The resource lookup comes first, so an icon packed on the class path wins over a file of
		// the same name in the working directory.
		URL url;
		
		// The class object is looked up once, on the first call, and kept in the static field for
		// later calls.
		if (myGlobalDefClass==null) {
			try {
				myGlobalDefClass=Class.forName("org.objectweb.zenflow.global.MyGlobalDef");
				} catch (java.lang.ClassNotFoundException e) {
				// The checked ClassNotFoundException is rethrown as an unchecked Error, so
				// loadIcon declares no exception.
				throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}

		// getResource returns null when the name is not found on the class path.
		url=myGlobalDefClass.getClassLoader().getResource(name);

		// When the lookup fails, the name is used as a file path; the result is still an ImageIcon
		// rather than null.
		if (url==null) {
			return new ImageIcon(name);
			} else {
			return new ImageIcon(url);
			}
		}

	}
