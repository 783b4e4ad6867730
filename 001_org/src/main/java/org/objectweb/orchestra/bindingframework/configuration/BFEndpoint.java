/*
 * Wraps the attribute Properties of one endpoint element. Getters return "" for absent keys, so
 * callers test length() instead of null.
 */
package org.objectweb.orchestra.bindingframework.configuration;

import java.util.Properties;

import org.objectweb.orchestra.util.BPELTrace;

public class BFEndpoint {
	Properties propInfo = null;

	public BFEndpoint(Properties prop) {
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

	public String getAltref() {
		String altref = propInfo.getProperty("altref");
		if (altref == null) {
			altref = "";
		}
		return(altref);
	}

	public String getEpref() {
		String epref = propInfo.getProperty("epref");
		if (epref == null) {
			epref = "";
		}
		return(epref);
	}

	/**
	 * The href is the key under which BFConfigInfo stores top-level endpoints.
	 */
	public String getHref() {
		String href = propInfo.getProperty("href");
		if (href == null) {
			href = "";
		}
		return(href);
	}

	/**
	 * Writes into the same Properties object given to the constructor, so the resolved altref also
	 * shows through getProperties.
	 */
	public void setAltref(String altref) {
		propInfo.setProperty("altref", altref);
	}

	public void printDebug() {
		if (BPELTrace.isBFDebugEnabled())
			BPELTrace.traceBF("  BFEndpoint: "+this+" with "+propInfo);
	}
}
