/*
 * Wraps one sender element's attributes: an id, under which BFConfigInfo files it for protocol
 * lookup, and a class name, both read as "" when absent.
 */
package org.objectweb.orchestra.bindingframework.configuration;

import java.util.Properties;

import org.objectweb.orchestra.util.BPELTrace;

public class BFSender {
	Properties propInfo = null;

	public BFSender(Properties prop) {
		propInfo = prop;
	}

	public Properties getProperties() {
		return(propInfo);
	}

	public String getId() {
		String id = propInfo.getProperty("id");
		if (id == null) {
			id = "";
		}
		return(id);
	}

	public String getClassStr() {
		String cls = propInfo.getProperty("class");
		if (cls == null) {
			cls = "";
		}
		return(cls);
	}

	public void printDebug() {
		if (BPELTrace.isBFDebugEnabled())
			BPELTrace.traceBF("  BFSender: "+this+" with "+propInfo);
	}
}
