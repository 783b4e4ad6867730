package org.objectweb.orchestra.bindingframework;

/**
 * A local Java class that answers partner calls in place of a remote service. The bsoa transport
 * (transport.bsoa.BSOASender) creates it by its public no-argument constructor for each call.
 */
public interface BFBindingComponent {

    /**
     * @param request
     *            the SOAP request envelope, as text
     * @param params
     *            what follows the class name in the bsoa URL (bsoa://className/params)
     * @return the SOAP response envelope, as text (a SOAP fault for a failure)
     */
    public String invoke(String request, String params) throws Exception;
}
