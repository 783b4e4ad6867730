/*
 * Callback that Options invokes after any of its setters runs.
 */
package org.objectweb.orchestra.bpem.model;

public interface OptionsListener {
	public abstract void optionChanged();
}
