/*
 * Holds one endpointlist element's attributes and its member endpoints keyed by member id. The
 * default attribute names the member to fall back on.
 */
package org.objectweb.orchestra.bindingframework.configuration;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.objectweb.orchestra.util.BPELTrace;

public class BFEndpointList {
	Properties propInfo = null;
	Hashtable hEndpoints = new Hashtable();

	public BFEndpointList(Properties prop) {
		propInfo = prop;
	}

	public Properties getProperties() {
		return(propInfo);
	}

	public void addEndpoint(BFEndpoint be) {
		// A member with the same id as an earlier one replaces it, and a member without id is
		// stored under "".
		hEndpoints.put(be.getId(), be);
	}

	public Hashtable getEndpoints() {
		return(hEndpoints);
	}

	public String getId() {
		String id = propInfo.getProperty("id");
		if (id == null) {
			id = "";
		}
		return(id);
	}

	public BFEndpoint getDefault() {
		String def = propInfo.getProperty("default");
		// Looks up the raw attribute value, so matching the member id is case-sensitive.
		BFEndpoint bfe = (BFEndpoint) hEndpoints.get(def);
		return(bfe);
	}

	public void printDebug() {
		if (BPELTrace.isBFDebugEnabled())
			BPELTrace.traceBF("  BFEndpointList: "+this+" with "+propInfo);
		Enumeration endpoints = hEndpoints.elements();
		BFEndpoint bfe;
		while (endpoints.hasMoreElements()) {
			bfe = (BFEndpoint) endpoints.nextElement();
			bfe.printDebug();
		}
	}
}
