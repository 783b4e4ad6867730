package graph;

/**
 * Trace debugging facility
 */
public class TopoTrace {

    /**
     * if true, all output is written to stdout
     */
    public static boolean onScreen = false;
    /**
     * if true, all output would be written to a file; not implemented
     */
    public static boolean onFile = false;
    static long lasttime = 0l;

    /**
     * trace message
     * @param methodFlag name of the caller method
     */
    public static void debug(String methodFlag, String msg) {
        long now = System.currentTimeMillis();
        // The first call measures from zero, so its delta is the absolute time in milliseconds.
        long time = now - lasttime;
        // The timestamp is updated even when output is off, so deltas always span the previous
        // call of any kind.
        lasttime = now;
        if (onScreen) {
            System.out
                    .println(time + " " + System.currentTimeMillis() + " " + methodFlag + ": " + msg);
        }
    }

    /**
     * trace message
     */
    public static void debug(String className, String methodName, String msg) {
        debug(className + "." + methodName, msg);
    }

    /**
     * trace message
     */
    public static void debug(Class cls, String methodName, String msg) {
        debug(cls.getName() + "." + methodName, msg);
    }

    /**
     * trace message
     */
    public static void debug(Object obj, String methodName, String msg) {
        // Only the runtime class name is printed, never the object's string form.
        debug(obj.getClass(), methodName, msg);
    }

    /**
     * trace message
     */
    public static void error(String msg) {
        // Errors are always written to stderr, whatever onScreen says.
        System.err.println("ERROR: " + msg);
    }
}
