package org.objectweb.zenflow.wsdl.cache;

/**
 * Exceptions raised by operations on the WSDL cache.
 * 
 */
public class WsdlCacheException extends Exception {

	private static final long serialVersionUID = -2605093123859416649L;

	
	public WsdlCacheException() {
		super();
	}

	public WsdlCacheException(String arg0) {
		super(arg0);
	}

	/**
	 * Used by WsdlCache.addEntry to keep the underlying failure as the cause.
	 */
	public WsdlCacheException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
