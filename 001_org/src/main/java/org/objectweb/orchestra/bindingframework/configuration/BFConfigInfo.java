/*
 * Keeps the binding-framework configuration in tables of senders by id, endpoints by href and
 * endpoint lists by id. A loader adds entries and then calls process. Process gives each endpoint
 * that has only an epref a concrete altref, taken from the named endpoint or from the default
 * member of the named list. Callers then look up senders by protocol and endpoints by href.
 */
package org.objectweb.orchestra.bindingframework.configuration;

import java.util.Enumeration;
import java.util.Hashtable;

import org.objectweb.orchestra.util.BPELTrace;

public class BFConfigInfo {
	Hashtable hSenders;
	Hashtable hEndpoints;
	Hashtable hEndpointLists;
	Hashtable hProcesses;

	boolean initialized = false;

	public BFConfigInfo() {
		hSenders = new Hashtable();
		hEndpoints = new Hashtable();
		hEndpointLists = new Hashtable();
		hProcesses = new Hashtable();
	}

	public void addEndpoint(BFEndpoint be)
		throws Exception {
		// Keyed by href, so a second endpoint with the same href replaces the first, and an
		// endpoint without href is stored under the key "".
		hEndpoints.put(be.getHref(), be);
	}

	public void addEndpointList(BFEndpointList bel)
		throws Exception {
		hEndpointLists.put(bel.getId(), bel);
	}

	public void addSender(BFSender bh)
		throws Exception {
		// The sender id is also the protocol name that getSenderClass looks up.
		hSenders.put(bh.getId(), bh);
	}

	public BFSender getSenderClass(String protocol) {
		return((BFSender) hSenders.get(protocol));
	}

	public BFEndpoint getEndpointAltref(String url) {
		return((BFEndpoint) hEndpoints.get(url));
	}

	/**
	 * With update false it returns at once after a completed run. initialized is set only when all
	 * three passes finish without throwing.
	 */
	public synchronized void process(boolean update)
		throws Exception {
		boolean process = true;
		if ((!update) && initialized) process = false;

		if (process) {
			Enumeration endpoints = hEndpoints.elements();
			BFEndpoint bfe;
			while (endpoints.hasMoreElements()) {		// process endpoints
				bfe = (BFEndpoint) endpoints.nextElement();
				// Pass one: an endpoint needing resolution copies the altref of the endpoint whose
				// id matches its epref. Chains are not followed, so a target that is itself still
				// unresolved is an error.
				if ((bfe.getEpref().length() > 0) && (bfe.getAltref().length() == 0)) {
					// have epref (reference) and not have altref (real url)
					// lookup the "endpoint"
					BFEndpoint bfepref = getEndpoint(bfe.getEpref());
					if (bfepref != null) {
						if (bfepref.getAltref().length() == 0) {
							throw new Exception("epref in "+bfe.getId()+" refers to another epref in "+bfepref.getId());
						}
						bfe.setAltref(bfepref.getAltref());		// done if epref is endpoint
					}

					// lookup the "endpointlist"
					BFEndpointList bfelref = (BFEndpointList) hEndpointLists.get(bfe.getEpref());
					// If epref names a list rather than an endpoint, nothing is copied yet, and
					// the list's default is applied in pass three. A name that matches neither an
					// endpoint nor a list is an error.
					if ((bfepref == null) && (bfelref == null)) {
						throw new Exception("Error in epref of "+bfe.getId());
					}
				}
			}

			// resolve references in endpointlists
			Enumeration endpointLists = hEndpointLists.elements();
			while (endpointLists.hasMoreElements()) {	// process endpointlists
				BFEndpointList bfel = (BFEndpointList) endpointLists.nextElement();
				// Pass two resolves list members only against top-level endpoints, so a member
				// whose epref names a list is left without an altref.
				Enumeration listEndpoints = bfel.getEndpoints().elements();
				while (listEndpoints.hasMoreElements()) {
					bfe = (BFEndpoint) listEndpoints.nextElement();
					if ((bfe.getEpref().length() > 0) && (bfe.getAltref().length() == 0)) {
						// have epref (reference) and not have altref (real url)
						// lookup the "endpoint"
						BFEndpoint bfepref = getEndpoint(bfe.getEpref());
						if (bfepref != null) {
							if (bfepref.getAltref().length() == 0) {
								throw new Exception("epref in "+bfe.getId()+" refers to another epref in "+bfepref.getId());
							}
							bfe.setAltref(bfepref.getAltref());		// done if epref is endpoint
						}
					}
				}
			}

			// may need another pass for those that still not done
			Enumeration endpointsCheck = hEndpoints.elements();
			while (endpointsCheck.hasMoreElements()) {
				bfe = (BFEndpoint) endpointsCheck.nextElement();
				// Pass three: anything still without an altref must name a list. For example,
				// epref "pool" on a list whose default is "a" copies member a's altref. If the
				// default attribute matches no member, the endpoint stays unresolved without
				// error.
				if ((bfe.getEpref().length() > 0) && (bfe.getAltref().length() == 0)) {
					// have epref (reference) and not have altref (real url)
					BFEndpointList bfelref = (BFEndpointList) hEndpointLists.get(bfe.getEpref());
					if (bfelref != null) {
						BFEndpoint bfedef = bfelref.getDefault();
						if (bfedef != null) {
							if (bfedef.getAltref().length() == 0) {
								throw new Exception("epref in "+bfe.getId()+" refers to another epref in "+bfedef.getId());
							}
							bfe.setAltref(bfedef.getAltref());		// done if epref is endpointlist
						}
					} else {
						throw new Exception("Error in epref of "+bfe.getId());
					}
				}
			}
			initialized = true;
		}
	}

	public BFEndpoint getEndpointURL(String url) {
		BFEndpoint bfe = (BFEndpoint) hEndpoints.get(url);
		if (bfe == null)
		{
			bfe = (BFEndpoint) hEndpoints.get("http://"+url);
		}
		return(bfe);
	}

	/**
	 * Linear scan that matches id case-insensitively, since the table is keyed by href rather than
	 * id. If ids repeat, the first match in table order wins.
	 */
	private BFEndpoint getEndpoint(String id) {
		Enumeration endpoints = hEndpoints.elements();
		while (endpoints.hasMoreElements()) {
			BFEndpoint bfe = (BFEndpoint) endpoints.nextElement();
			if (id.equalsIgnoreCase(bfe.getId())) {
				return(bfe);
			}
		}
		return(null);
	}

	public void printTables(String hdr) {
		if (BPELTrace.isBFDebugEnabled())
			BPELTrace.traceBF("****  BFConfig Entries from "+hdr+" ****");

		Enumeration senders = hSenders.elements();
		BFSender bfh;
		while (senders.hasMoreElements()) {
			bfh = (BFSender) senders.nextElement();
			bfh.printDebug();
		}

		Enumeration endpoints = hEndpoints.elements();
		BFEndpoint bfe;
		while (endpoints.hasMoreElements()) {
			bfe = (BFEndpoint) endpoints.nextElement();
			bfe.printDebug();
		}

		Enumeration endpointLists = hEndpointLists.elements();
		BFEndpointList bfel;
		while (endpointLists.hasMoreElements()) {
			bfel = (BFEndpointList) endpointLists.nextElement();
			bfel.printDebug();
		}

		if (BPELTrace.isBFDebugEnabled())
			BPELTrace.traceBF("****  End BFConfig Entries ****");
	}
}
