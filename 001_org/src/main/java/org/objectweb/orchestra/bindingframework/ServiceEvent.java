package org.objectweb.orchestra.bindingframework;

import java.io.Serializable;
import java.util.EventObject;

/**
 * Event class for notifications regarding service requests
 * 
 */
public class ServiceEvent extends EventObject implements Serializable {

    /**
     * Either may be null; listeners check which one is set.
     */
    private ServiceException exc = null;
    private ServiceData serviceData = null;

    /**
     * Class constructor. <br/>
     * The ServiceData object is non NULL for Response type messages; otherwise,
     * it is NULL.
     * 
     * @param service -
     *            service object
     * @param sd -
     *            response data
     * @param srvEx -
     *            Exception
     */
    public ServiceEvent(Object service, ServiceData sd, ServiceException srvEx) {
        // EventObject rejects a null source, so service must be non-null; the source is not
        // serialized with the event.
        super(service);
        serviceData = sd;
        exc = srvEx;
    }

    /**
     * @return ServiceException
     */
    public ServiceException getException() {
        return exc;
    }

    /**
     * @return ServiceData
     */
    public ServiceData getServiceData() {
        return serviceData;
    }

}
