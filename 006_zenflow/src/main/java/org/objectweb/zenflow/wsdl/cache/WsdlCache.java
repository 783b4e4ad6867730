package org.objectweb.zenflow.wsdl.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLWriter;

import org.objectweb.zenflow.global.Settings;

/**
 * Implements a very simple cache for the WSDL retriever. 
 * The cache is loaded from a file on construction and the method 'save' 
 * can be used to save the cache to this file. 
 * The directory of the file is set up in the global settings of the application.
 * 
 * 
 */
public class WsdlCache {

	/**
	 * Mapping between a namespace URI (String) and the set of corresponding entries (set of LocationEntry).
	 */
	private Map cache;
	
	/**
	 * Fixed at construction; save() always writes here.
	 */
	private File cacheFile;
	
	
	/**
	 * Default constructor.
	 */
	public WsdlCache() throws Exception {
		
		super();
		
		// createNewFile throws an IOException if the cache directory does not exist.
		cacheFile = new File(Settings.wsdlCacheDirectory, "cache.xml");
		if (! this.cacheFile.exists()) {
			this.cacheFile.createNewFile();
			PrintWriter out = new PrintWriter(new FileOutputStream(cacheFile));
			// Writes an empty cache with the same root element and namespace as toXML, so the
			// loader returns an empty map.
			out.print("<?xml version='1.0' encoding=\"UTF-8\"?>" +
					"\n<app:wsdlCache xmlns:app=\"urn:wsdlcache:bpeldesigner:bsoap\">" +
					"\n</app:wsdlCache>" +
					"\n");
			out.close();
		}
		
		this.cache = new WsdlCacheLoader().load(cacheFile);
	}

	
	
	/**
	 * Adds an entry in the cache
	 * @param location the location used to fetch the WSDl
	 * @param wsdl the WSDL
	 * @param stockInfile if true a copy of the WSDL is stored in a file (#Settings.wsdlCacheDirectory)
	 * @return true if the entry was successfully added to the cache (i.e. it was not already in the cache)
	 * @throws WsdlCacheException if stockInfile is true and there was an error writing the file
	 */
	public boolean addEntry(String location, Definition wsdl, boolean stockInfile) throws WsdlCacheException {
		
		File file = null; 
		if (stockInfile) {
			try {
				// The copy is created inside the cache directory so removeAllEntries deletes it
				// too.
				file = File.createTempFile("wsdl", ".tmp", Settings.wsdlCacheDirectory);
			
				WSDLWriter wsdlWriter = WSDLFactory.newInstance	("com.ibm.wsdl.factory.WSDLFactoryImpl")
				.newWSDLWriter();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					wsdlWriter.writeWSDL(wsdl, fos);
				}
				finally {
					fos.close();
				}
			}
			catch (Exception e) {
				// The partial file is deleted before rethrowing so no orphan stays in the
				// directory.
				if (file != null && file.exists() ) {
					file.delete();
				}
				throw new WsdlCacheException("File could not be created in cache : " + e.getMessage(), e);
			}
		}
		
		String nsURI = wsdl.getTargetNamespace();
		if (nsURI == null || nsURI.equals("")) {
			// A WSDL without a target namespace is keyed under this fixed URI because
			// LocationEntry rejects an empty namespace.
			nsURI = "urn:nonamespace";
		}
		
		LocationEntry locationEntry = null;
		try {
			// The file is stored as a URI string; toFile turns it back into a File.
			locationEntry = new LocationEntry(nsURI, location, file == null ? null : file.toURI().toString());
		}
		catch (Exception e) {
			if (file != null && file.exists() ) {
				file.delete();
			}
			throw new WsdlCacheException("Entry could not be created in cache : " + e.getMessage(), e);
		}
		
		Set locationEntryCache = (Set) this.cache.get(nsURI);
		if (locationEntryCache == null) {
			locationEntryCache = new HashSet();
			cache.put(nsURI, locationEntryCache);
		}
		
		// If an entry with the same namespace and location is already present, the existing entry
		// and its file are kept, the new copy is deleted, and false is returned.
		if (! locationEntryCache.add(locationEntry)) {
			// un maximum de nettoyage en cas d'echec (par exemple quand le meme fichier a ete charge plusieurs fois)
			if (file != null && file.exists() ) {
				file.delete();
			}
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Adds an entry in the cache.
	 * Entry must not be null and must contain a non null namespace URI and location
	 * @param entry 
	 * @return true if the entry was successfully added to the cache (i.e. it was not already in the cache)
	 */
	public boolean addEntry(LocationEntry entry) {
		
		Set locationEntryCache = (Set) this.cache.get(entry.getNamespaceURI());
		if (locationEntryCache == null) {
			locationEntryCache = new HashSet();
			cache.put(entry.getNamespaceURI(), locationEntryCache);
		}
		
		// No file is written here; the entry is stored as given.
		return locationEntryCache.add(entry);
	}
	
	
	/**
	 * Removes the specified entry from the cache.
	 * @param entry the entry to remove
	 */
	public void removeEntry(LocationEntry entry) {
		
		Set locationEntryCache = (Set) this.cache.get(entry.getNamespaceURI());
		if (locationEntryCache != null) {
			// The file deleted is the one named by the argument entry. Equality ignores the file
			// field, so this need not be the stored entry's file.
			locationEntryCache.remove(entry);
			
			// delete the file, if any
			String path = entry.getFile();
			if (path != null) {
				File file = toFile(path);
				if (file.exists()) {
					file.delete();
				}	
			}
		}
	}

	
	/**
	 * Removes the set of entries corresponding to the specified namespace URI.
	 * @param namespaceURI can be null.
	 */
	public void removeEntries(String namespaceURI) {
		
		// The namespace key leaves the map before its files are deleted.
		Set locationEntryCache = (Set) this.cache.remove(namespaceURI);
		if (locationEntryCache != null) {
			Iterator<LocationEntry> it = locationEntryCache.iterator();
			while(it.hasNext()) {
				// on supprime le fichier s'il existe
				LocationEntry e = it.next();
				String path = e.getFile();
				if (path != null) {
					File file = toFile(path);
					if (file.exists()) {
						file.delete();
					}
				}
			}
		}
	}
	
	
	/**
	 * Converts the file of an entry (stored as a file URI) into a file,
	 * falling back to a plain path when it is not a file URI.
	 */
	private static File toFile(String path) {
		try {
			// File URIs are converted back to files. Anything new File(URI) rejects, such as a
			// plain or relative path or another scheme, falls back to a plain path.
			return new File(new URI(path));
		}
		catch (Exception e) {
			return new File(path);
		}
	}
	
	
	/**
	 * Removes all the entries of the cache. 
	 * The cache is emptied and files are deleted (see {@link Settings#wsdlCacheDirectory}).
	 * @return {@code true} if the cache was successfully emptied, {@code false} otherwise.
	 */
	public boolean removeAllEntries() {
		
		// The in-memory cache is cleared even when listing fails. Every file in the directory is
		// deleted, cache.xml included, and save() recreates it.
		this.cache = new HashMap();
		
		String[] files = Settings.wsdlCacheDirectory.list();
		if (files == null) return false;
		
		// maximum cleaning
		boolean ok = true;
		for (int i = 0; i < files.length; i++) {
			File file = new File(Settings.wsdlCacheDirectory, files[i]);
			// Because && short-circuits, the first failed delete stops later deletions and the
			// result becomes false.
			ok = ok && file.delete();
		}
		
		return ok;
	}
	
	
	/**
	 * @param namespaceURI 
	 * @return returns the set of LocationEntry objects corresponding to the specified namespace URI.
	 * The set is never null.
	 */
	public Set getEntries(String namespaceURI) {
		
		Set set = (Set) this.cache.get(namespaceURI);
		if (set == null) return new HashSet();
		
		// A copy of the set is returned, so caller changes to it do not alter the cache; the
		// entries themselves are shared.
		return new HashSet(set);
	}
	
	
	/**
	 * @return returns a set of LocationEntry representing all the entries of the cache.
	 * The set is never null.
	 */
	public Set getAllEntries() {
		
		Set allEntries = new HashSet();
		
		Iterator it = this.cache.keySet().iterator();
		while(it.hasNext()) {
			Set set = (Set) this.cache.get(it.next());
			if (set != null) {
				allEntries.addAll(set);
			}
		}
		
		return allEntries;
	}
	

	/**
	 * Serializes the cache as XML (formatted String). 
	 * @return the cache serialized as XML.
	 */
	public String toXML() {
		
		final String nsPrefix = "app";
		final String indent = "    ";
		String xml = "<?xml version='1.0' encoding=\"UTF-8\"?>\n" +
				"<" + nsPrefix + ":wsdlCache xmlns:" + nsPrefix + "=\"urn:wsdlcache:bpeldesigner:bsoap\">\n";
		
		Iterator it = this.cache.keySet().iterator();
		while(it.hasNext()) {
			String nsURI = (String) it.next();
			Set entries = (Set) this.cache.get(nsURI);
			// Empty namespace sets are not written, so they disappear after a reload.
			if (entries != null && ! entries.isEmpty()) {
				xml += indent + "<" + nsPrefix + ":namespace uri=\"" + LocationEntry.escapeXml(nsURI) + "\">\n";
				
				Iterator itb = entries.iterator();
				while(itb.hasNext()) {
					LocationEntry e = (LocationEntry) itb.next();
					if (e != null) {
						xml += indent + indent + e.toXML(nsPrefix) + "\n";
					}
				}
				xml += indent + "</" + nsPrefix + ":namespace>\n";
			}
		}
		
		xml += "</" + nsPrefix + ":wsdlCache>\n";
		
		return xml;
	}
	
	
	/**
	 * Saves the cache reprented as XML on the default path of the file.
	 * @return if the cache was successfully saved
	 */
	public boolean save() {
		try {
			// Overwrites the whole file. Any failure returns false and the exception is dropped.
			PrintWriter out = new PrintWriter(new FileOutputStream(cacheFile));
			out.print(this.toXML());
			out.close();
			
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}

}
