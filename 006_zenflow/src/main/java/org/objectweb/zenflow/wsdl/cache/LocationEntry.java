package org.objectweb.zenflow.wsdl.cache;

import java.util.Date;

/**
 * A POJO for representing an entry in the WSDL cache.
 * 
 * 
 */
public class LocationEntry {

	/**
	 * The namespace URI of the entry.
	 */
	private String nsURI;
	
	/**
	 * The location of the entry.
	 */
	private String location;
	
	/**
	 * The file in which the entry is stored. May be {@code null}.
	 */
	private String file;
	
	/**
	 * The date the entry was stored. (measures milliseconds from Jan 1, 1970)
	 */
	private long date;
	
	
	/**
	 * Constructor.
	 * Namespace URI and location cannot be null or empty.
	 * @param nsURI Must be a non {@code null} namespace URI
	 * @param location Must be a non {@code null} URI
	 * @param file may be {@code null}, the path of the file where the entry is cached
	 */
	public LocationEntry(String nsURI, String location, String file) throws IllegalArgumentException {
		super();
		
		// Null or empty namespace or location is rejected. File and date are not checked.
		if (nsURI == null || nsURI.equals("") || location == null || location.equals("") ) {
			throw new IllegalArgumentException();
		}
		
		this.nsURI = nsURI;
		this.location = location;
		this.file = file;
		// Stamped at creation, in milliseconds since the epoch.
		this.date = new Date().getTime();
	}
	
	
	/**
	 * Constructor (used during cache loading).
	 * Namespace URI and location cannot be null or empty.
	 * @param nsURI Must be a non {@code null} namespace URI
	 * @param location Must be a non {@code null} URI
	 * @param file may be {@code null}, the path of the file where the entry is cached
	 */
	public LocationEntry(String nsURI, String location, String file, long date) throws IllegalArgumentException {
		super();
		
		if (nsURI == null || nsURI.equals("") || location == null || location.equals("") ) {
			throw new IllegalArgumentException();
		}
		
		this.nsURI = nsURI;
		this.location = location;
		this.file = file;
		// The stored date is kept as-is, so a reloaded cache keeps each entry's original store
		// time.
		this.date = date;
	}
	
	
	/**
	 * @return the namespace URI of the entry
	 */
	public String getNamespaceURI()
	{
		return this.nsURI;
	}
	
	
	/**
	 * @return the location of the entry
	 */
	public String getLocation()
	{
		return this.location;
	}
	
	
	/**
	 * @return the URI of the file which contains the cached entry (if any)
	 */
	public String getFile() {
		return file;
	}
	
	
	/**
	 * @return The date the entry was stored. (measures milliseconds from Jan 1, 1970)
	 */
	public long getDate() {
		return date;
	}

	
	/**
	 * @param rootPrefix may be {@code null}
	 * @return the XML representation of the entry
	 */
	public String toXML(String rootPrefix) {
		// The namespace URI is not written here; it comes from the enclosing namespace element.
		// For example, prefix "app", location a&b, no file and date 42 give <app:entry
		// location="a&amp;b" date="42"/>.
		return "<" 
			+ (rootPrefix==null?"":rootPrefix+":") 
			+ "entry location=\"" + escapeXml(location) + "\" "
			+ (file==null?"":("file=\"" + escapeXml(file) + "\" ")) 
			+ "date=\"" + date + "\"/>";
	}
	
	
	/**
	 * Escapes the characters that are not allowed as is in an XML attribute value.
	 * A {@code null} value is returned unchanged.
	 */
	static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added afterwards are not escaped twice.
		// '>' and apostrophes are left alone because the value goes inside double quotes.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
	
	
	/**
	 * Equality based on namespace URI and location 
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof LocationEntry) {
			LocationEntry e = (LocationEntry) obj;
			// File and date are ignored, so two entries differing only in those count as
			// duplicates in a set.
			return this.nsURI.equals(e.getNamespaceURI()) && this.location.equals(e.getLocation()); 
		}
		return false;
	}
	

	/**
	 * Hash code based on namespace URI and location 
	 */
	@Override
	public int hashCode() {
		// Uses the same two fields as equals, keeping the two consistent.
		return nsURI.hashCode() + location.hashCode();
	}
	
}
