package org.objectweb.orchestra.bindingframework.transport.bsoa;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A class named Handler in a package ending in bsoa is how java.net.URL finds a handler for bsoa
 * URLs.
 */
public class Handler extends URLStreamHandler {
    protected URLConnection openConnection(URL u) {
        // no connection is provided for this protocol
        return null;
    }
}
