package org.objectweb.zenflow.wsdl.cache;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Load a WSDL cache from a file. 
 * The contents of the cache is serialized as XML in the file. 
 * 
 * 
 */
public class WsdlCacheLoader {

	
	/**
	 * @param cacheFile the XML file containing the serialized version of the cache.
	 * @return the map of (namespaceURI, entries) entries as described in the cache.
	 */
	public Map load(File cacheFile) throws Exception {
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness fills in the local name, which the handler matches on, ignoring the
		// prefix.
		factory.setNamespaceAware(true);		
		try {
			// External entities are switched off. A parser that lacks these features carries on
			// with its defaults.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (Exception e) {
			// the parser does not support these features
		}
		SAXParser parser = factory.newSAXParser();
		WsdlCacheSAXHandler handler = new WsdlCacheSAXHandler(this);
		parser.parse(cacheFile, handler);
		
		// Maps each namespace URI to a HashSet of LocationEntry, the structure WsdlCache expects.
		return handler.getCache();
	}
	

	/**
	 * SAX handler to load the XML cache file into memory.
	 * 
	 * 
	 */
	static private class WsdlCacheSAXHandler extends DefaultHandler {
		
		/**
		 * Map of (namespaceURI, entries).
		 */
		private Map cache;
		
		private final WsdlCacheLoader loader;
		
		/**
		 * The current namespace URI.
		 */
		private String nsURI;
		
		/**
		 * The current set of entries.
		 */
		private Set entrySet;
		
		/**
		 * The locator to issue warning/error/fatal error messages
		 * with a more precise location.
		 */
		private Locator locator;
		
		
		public WsdlCacheSAXHandler(WsdlCacheLoader loader) {
			super();
			this.loader = loader;
			this.cache = new HashMap();
		}
		
		
		/**
		 * @return the map of (namespaceURI, entries) entries as read during the parsing.
		 */
		public Map getCache() {
			return cache;
		}
		
		
		/*
		 *  -------- Implementation methods for the DefaultHandler events --------
		 */
		
		@Override
		public void startDocument() throws SAXException {
			// Reset at each document start so a reused handler begins empty.
			this.cache = new HashMap();
		}

		
		@Override
		public void setDocumentLocator(Locator locator) {
			this.locator = locator;
		}
		
		
		@Override
		public void startElement(String namespaceURI, String localname, String qualifiedName, Attributes attr) throws SAXException {
			
			if (localname.equals("namespace")) {
				// An entry element outside a namespace element leaves nsURI null. LocationEntry
				// then throws, and the whole load fails.
				nsURI = attr.getValue("uri");
				entrySet = new HashSet();
			}
			else if (localname.equals("entry")) {
				try {
					LocationEntry e = new LocationEntry(nsURI,
							attr.getValue("location"),
							attr.getValue("file"),
							new Long(attr.getValue("date")).longValue());
					entrySet.add(e);
				}
				catch (Exception e) {
					throw new SAXException("Error reading element of type tLocationEntry", e);
				}
			}
		}
		
		
		@Override
		public void endElement(String namespaceURI, String localname, String qualifiedName)
			throws SAXException {
			
				if (localname.equals("namespace")) {
					// A namespace element with no entries is stored as an empty set. A repeated
					// URI replaces the earlier set.
					cache.put(nsURI, entrySet);
				}
			}
		
		
		@Override
		public void warning(SAXParseException e) throws SAXException {
			
			String s = "Warning received while loading the cache (" +
					"l:" + locator.getLineNumber() + ",c:" + locator.getColumnNumber() + ")" +
					" : " +
					e.getMessage();
			// Warnings are only printed; parsing continues.
			System.out.println(s);
			
			// we do not want to stop processing on a warning
		}

		
		@Override
		public void error(SAXParseException e) throws SAXException {
			String s = "Error received while loading the cache (" +
					"l:" + locator.getLineNumber() + ",c:" + locator.getColumnNumber() + ")" +
					" : " +
					e.getMessage();
			System.out.println(s);
			
			// Errors are rethrown, so load() fails and so does the WsdlCache constructor.
			throw new SAXException(s, e);
		}
		
		
		@Override
		public void fatalError(SAXParseException e) throws SAXException {
			String s = "Fatal error received while loading the cache (" +
					"l:" + locator.getLineNumber() + ",c:" + locator.getColumnNumber() + ")" +
					" : " +
					e.getMessage();
			System.out.println(s);
			throw new SAXException(s, e);
		}
	}

	
}
