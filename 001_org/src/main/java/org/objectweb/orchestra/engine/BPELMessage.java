package org.objectweb.orchestra.engine;

import java.io.Serializable;

/**
 * A message that a process instance receives or sends, as the engine's session beans and the
 * binding framework pass it along (Manager.invoke, ServiceImpl). Its content (structure and
 * parts) comes with the engine's run (issue [engine-run]).
 */
public class BPELMessage implements Serializable {
}
