package org.objectweb.orchestra.engine;

/**
 * The engine's listener of partner service answers, as it passes itself to
 * Engine.manageInvokeResponse. Its content comes with the engine's run (issue [engine-run]).
 */
public class OrchestraServiceListener {
}
