package org.objectweb.orchestra.util;

import java.io.File;

import org.objectweb.orchestra.engine.BPELEngine;

/**
 * Finds the files of the deployed processes. Process P is the folder P of the engine's process
 * folder (BPELEngine.getProcessDir()): its process file P.bpel, its definition P.wsdl beside the
 * files these import, and the client compiled from the definition (client/src, client/classes).
 */
public class Explorer {

    /**
     * Returns the folder of the named process.
     */
    public static File getProcessDir(String processName) {
        // Read on every call, so a changed engine process folder takes effect at once; "greeting"
        // gives <process folder>/greeting.
        return new File(BPELEngine.getProcessDir(), processName);
    }

    /**
     * Returns the full path of the deployed definition (WSDL) of the process.
     */
    public static String getWsdlPath(String processName) {
        // For "greeting" this is <process folder>/greeting/greeting.wsdl, made absolute against
        // the working directory if the process folder is relative.
        return new File(getProcessDir(processName), processName + ".wsdl").getAbsolutePath();
    }

    /**
     * Returns the full path of the deployed process file (BPEL) of the process.
     */
    public static String getBpelPath(String processName) {
        return new File(getProcessDir(processName), processName + ".bpel").getAbsolutePath();
    }
}
