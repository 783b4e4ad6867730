/*
 * Holds display settings in static fields shared by the whole program and tells registered
 * listeners when any of them is set. Each setter stores the value and then calls
 * changeOptionNotify, so listeners run even when the new value equals the old one. setTimeFormat
 * stores any int as given.
 */
package org.objectweb.orchestra.bpem.model;

import java.util.ArrayList;

public class Options {
    public final static int TIMEFORMAT_NONE = 0;
    public final static int TIMEFORMAT_LONG = 1;
    public final static int TIMEFORMAT_RELATIVE = 2;
    public final static int TIMEFORMAT_SHORT = 3;

    private static boolean displayStmtNbrs = false;
    private static boolean displayLoopCount = false;
    private static int timeFormat = TIMEFORMAT_RELATIVE;

    private static ArrayList listeners = new ArrayList();

    public static boolean getDisplayStmtNbrs() {
        return displayStmtNbrs;
    }

    public static void setDisplayStmtNbrs(boolean displayStmtNbrs) {
        Options.displayStmtNbrs = displayStmtNbrs;
        changeOptionNotify();
    }

    public static boolean getDisplayLoopCount() {
        return displayLoopCount;
    }

    public static void setDisplayLoopCount(boolean displayLoopCount) {
        Options.displayLoopCount = displayLoopCount;
        changeOptionNotify();
    }

    public static int getTimeFormat() {
        return timeFormat;
    }

    public static void setTimeFormat(int timeFormat) {
        Options.timeFormat = timeFormat;
        changeOptionNotify();
    }

    /**
     * Listeners are kept in registration order and never removed. The returned index is that of
     * the first equal entry, so a listener added twice gets its earlier index back and is notified
     * twice.
     */
    public static int addListener(OptionsListener listener) {
    	listeners.add(listener);
    	return listeners.indexOf(listener);
    }
    
    /**
     * Listeners run synchronously, in registration order, on the caller's thread.
     */
    public static void changeOptionNotify() {
    	for (int i = 0; i<listeners.size(); i++)
    		((OptionsListener) listeners.get(i)).optionChanged();
    }
}
