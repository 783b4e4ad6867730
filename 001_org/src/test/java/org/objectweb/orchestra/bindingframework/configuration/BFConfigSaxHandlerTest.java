package org.objectweb.orchestra.bindingframework.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.objectweb.orchestra.exception.BPELBindingFrameworkException;
import org.junit.Test;

/**
 * Reading the binding framework's configuration file (senders, endpoints, endpoint lists).
 */
public class BFConfigSaxHandlerTest {

    @Test
    public void readsSendersEndpointsAndEndpointLists() throws Exception {
        // parse reads the named file itself; the tests check how names resolve only through the
        // lookups on the returned BFConfigInfo.
        BFConfigInfo config = new BFConfigSaxHandler().parse("bfconfig-test.xml");

        assertEquals("test.LocalPartner", config.getSenderClass("local").getClassStr());
        // A sender type that the file does not declare yields null, not an exception.
        assertNull(config.getSenderClass("http"));

        assertEquals("http://127.0.0.1:9001/svc",
                config.getEndpointURL("http://partner.example/svc").getAltref());
        // an address without protocol is looked up as an http one
        assertEquals("http://127.0.0.1:9001/svc",
                config.getEndpointURL("partner.example/svc").getAltref());
        // epref to another endpoint (ids match in any case) takes its altref
        assertEquals("http://127.0.0.1:9001/svc",
                config.getEndpointURL("http://other.example/svc").getAltref());
        // epref to an endpoint list takes the altref of the list's default endpoint
        assertEquals("http://127.0.0.1:9003/svc",
                config.getEndpointURL("http://pooled.example/svc").getAltref());
        // an endpoint after the list belongs to the endpoints again
        assertEquals("http://127.0.0.1:9004/svc",
                config.getEndpointURL("http://after.example/svc").getAltref());
        // An address with no endpoint and no epref leading to one resolves to null.
        assertNull(config.getEndpointURL("http://unknown.example/svc"));
    }

    @Test
    public void eprefToNothingIsAnError() {
        try {
            // Every epref is checked against the endpoints and lists that were read, so one
            // dangling reference makes the whole parse fail.
            new BFConfigSaxHandler().parse("bfconfig-bad-epref.xml");
            fail("an epref that names no endpoint nor list must be refused");
        } catch (BPELBindingFrameworkException e) {
            // expected
        }
    }

    @Test
    public void missingFileIsAnError() {
        try {
            // The method declares no checked exceptions, so a file that cannot be found must
            // surface as BPELBindingFrameworkException.
            new BFConfigSaxHandler().parse("no-such-bfconfig.xml");
            fail("a missing configuration file must be reported");
        } catch (BPELBindingFrameworkException e) {
            // expected
        }
    }
}
