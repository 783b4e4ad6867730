/*
 * Reads the binding-framework XML configuration with SAX and builds a BFConfigInfo from it.
 * startDocument creates the config, and startElement turns sender, endpoint and endpointlist
 * elements into objects built from their attributes. endElement files a finished list, and
 * endDocument runs the reference resolution. The config, the open list and the parser state sit in
 * static fields shared by every instance.
 */
package org.objectweb.orchestra.bindingframework.configuration;

import java.io.InputStream;
import java.util.Properties;

import org.objectweb.orchestra.exception.BPELBindingFrameworkException;
import org.objectweb.orchestra.util.BPELTrace;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class BFConfigSaxHandler extends DefaultHandler {
	static BFConfigInfo bfConfig = null;
	static BFEndpointList bfeList = null;
	/**
	 * Tracks which section is open. An endpoint goes to the config in the endpoints section and to
	 * the open list inside an endpointlist; anywhere else it is built and dropped.
	 */
	static int state = -1;

	final static int IN_SENDERS_PROCESSING = 0;
	final static int IN_ENDPOINTS_PROCESSING = 1;
	final static int IN_ENDPOINT_LIST_PROCESSING = 2;

	public BFConfigInfo getBFConfigInfo() {
		return(bfConfig);
	}
	public void startDocument() {
		bfConfig = new BFConfigInfo();
	}

	/**
	 * The config was created fresh in startDocument, so process(false) always runs its passes
	 * here. A resolution error aborts the parse as a SAXException.
	 */
	public void endDocument() throws SAXException {
		try {
			bfConfig.process(false);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw(new SAXException("Errors in BF config file: "+ex));
		}
	}
	
	public void startElement(String namespaceURI, String sName,
	                String qName, Attributes attrs) throws SAXException
	{
	   String eName = sName; // element name
	   if ("".equals(eName)) eName = qName; // namespaceAware = false

	   // Element names are matched case-insensitively, while attribute names collected by getAttrs
	   // keep their case.
	   eName = eName.toLowerCase();
	
	   
	
	    if (eName.equals("senders")) {
	    	state = IN_SENDERS_PROCESSING;
		} else if (eName.equals("sender")) {
			Properties prop = getAttrs(attrs);
			BFSender bfh = new BFSender(prop);
			try {
				bfConfig.addSender(bfh);
			} catch (Exception ex) {
				throw(new SAXException("Error in Sender with properties: "+prop));
			}
	
		} else if (eName.equals("endpoints")) {
			state = IN_ENDPOINTS_PROCESSING;
		} else if (eName.equals("endpoint")) {
			Properties prop = getAttrs(attrs);
			BFEndpoint bfe = new BFEndpoint(prop);
			if (state == IN_ENDPOINTS_PROCESSING) {
				try {
					bfConfig.addEndpoint(bfe);
				} catch (Exception ex) {
					throw(new SAXException("Error in Endpoint with properties: "+prop));
				}
			} else if (state == IN_ENDPOINT_LIST_PROCESSING) {
				try {
					bfeList.addEndpoint(bfe);
				} catch (Exception ex) {
					throw(new SAXException("Error in Endpoint with properties: "+prop+" of EndpointList "+ bfeList.getId()));
				}	
			}
	
		} else if (eName.equals("endpointlist")) {
			state = IN_ENDPOINT_LIST_PROCESSING;
			Properties prop = getAttrs(attrs);
			// The list is stored in the config only when its end tag arrives, so its members are
			// added to it while it is open.
			bfeList = new BFEndpointList(prop);
	
		}
	
	
	}

	public void endElement(String namespaceURI, String sName,
	            String qName) throws SAXException
	{
	    String eName = sName; // element name
	    if ("".equals(eName)) eName = qName; // namespaceAware = false

	    eName = eName.toLowerCase();
	    if (eName.equals("endpointlist")){
	    	try {
				bfConfig.addEndpointList(bfeList);
	    		// After a list closes, state returns to the endpoints section whatever section
	    		// enclosed the list.
	    		state = IN_ENDPOINTS_PROCESSING;
			} catch (Exception ex) {
				throw(new SAXException("Error in EndpointList with properties: "+bfeList.getProperties()));
			}
	    }
	    
	}

	private Properties getAttrs(Attributes attr) {
		int length = attr.getLength();
		Properties prop = new Properties();
		for (int i=0; i<length; i++) {
			// Keys are the qualified attribute names, such as id, href, altref, epref, class or
			// default, as the configuration classes read them.
			String name = attr.getQName(i);
			String value = attr.getValue(i);
			prop.setProperty(name, value);
		}
		return(prop);
	}

	public org.objectweb.orchestra.bindingframework.configuration.BFConfigInfo parse(String path)
        throws org.objectweb.orchestra.exception.BPELBindingFrameworkException{
		try {
			XMLReader xr = XMLReaderFactory.createXMLReader();
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException fex) {
				// parser does not support these features
			}
			xr.setContentHandler(this);
			// The path is resolved as a resource of the thread's context class loader, not the
			// file system. A resource that is not found gives a null stream.
			InputStream is = Thread.currentThread().
		       getContextClassLoader().getResourceAsStream(path);
			xr.parse(new InputSource(is));
		} catch (Exception ex) {
			if (BPELTrace.isBFDebugEnabled())
				BPELTrace.traceBF("Error parsing "+path+": "+ex);
			throw new org.objectweb.orchestra.exception.BPELBindingFrameworkException("BFConfigSaxHandler.parse, ex caught : ", ex);
			
		}

		// Returns the config built by this parse, read from the static field set in startDocument.
		return(bfConfig);
	}

}
