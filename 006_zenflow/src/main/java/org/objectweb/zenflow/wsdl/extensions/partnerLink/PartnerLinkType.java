package org.objectweb.zenflow.wsdl.extensions.partnerLink;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * This interface represents the <plnk:partnerLinkType> extension element. 
 * This element is NOT part of the official XMLSchema and must be explicitly 
 * registered in the ExtensionRegistry. The <partnerLinkType> syntax is:
 * <pre>
 *
 * &lt;plnk:partnerLinkType
 *     name="ncname"&gt;
 *     &lt;plnk:role .../&gt;
 *     legitimate role elements
 * &lt;/plnk:partnerLinkType&gt;
 * </pre>
 */
public interface PartnerLinkType extends ExtensibilityElement {

    /**
     * This is the QName of the partnerLinkType extension element: {namespace-URI}partnerLinkType
     */
    public static final QName qName = new QName("http://schemas.xmlsoap.org/ws/2003/05/partner-link/",
                                                "partnerLinkType",
                                                "plnk");

    /**
     * This is the default prefix used for the partnerLink namespace
     */
    public static final String defaultPrefix = "plnk";

    /**
     * Returns the name attribute value of this partnerLink element
     */
    public String getName();

    /**
     * Returns the first role defined in this partnerLink.
     * 
     * Note that the first role of a partnerLink provides either:<br>
     * - the information required to invoke this partnerLink link<br>
     * - the information required to select an endpoint service that can receive one-way message<br>
     * - the information required to select a pool of endpoint services that can behave as
     *   callback receivers
     * @return Role an object describing this role
     */
    public Role getFirstRole();

    /**
     * Returns the second role defined in this partnerLink.
     * 
     * Note that the second role of a partnerLink provides either:<br>
     * - the information required to select an endpoint service that can receive one-way message
     *   (there is no other way to invoke this partnerLink)<br>
     * - the information  required to select a pool of endpoint services that can behave as
     *   callback receivers<br>
     * @return Role an object describing this role
     */
    public Role getSecondRole();
}
