package org.objectweb.orchestra.bindingframework.transport.bsoa;

import org.apache.axis.AxisEngine;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Transport;

/**
 * Extends the Axis transport for the BSOA transport protocol
 */
public class BSOATransport extends Transport {


    /**
     * Registers under the name "bsoa", the protocol whose prefix BSOASender strips from the target
     * URL.
     */
    public BSOATransport () {
        transportName = "bsoa";
    }


    /**
     * Nothing needs to be set up in the MessageContext for this transport.
     */
    public void setupMessageContextImpl(MessageContext mc,
                                        Call call,
                                        AxisEngine engine) {

    }
}
