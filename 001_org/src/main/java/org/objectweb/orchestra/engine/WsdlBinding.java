package org.objectweb.orchestra.engine;

import java.io.Serializable;

/**
 * The WSDL binding of a partner link's service, as the engine passes it to Engine.invoke and
 * Engine.manageFault. Its content comes with the engine's run (issue [engine-run]).
 */
public class WsdlBinding implements Serializable {
}
