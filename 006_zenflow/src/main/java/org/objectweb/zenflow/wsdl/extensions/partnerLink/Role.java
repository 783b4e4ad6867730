package org.objectweb.zenflow.wsdl.extensions.partnerLink;

import javax.xml.namespace.QName;

/**
 * This interface represents the <plnk:role> extension element.
 * This element is NOT part of the official WSDL 1.1 specification; it should be considered
 * to be an extension rather than a sub element of the <partnerLinkType> description.
 * The <plnk:role> element syntax is:
 *
 * <pre>&lt;plnk:role
 *     name="ncname"&gt;
 *     &lt;plnk:portType .../&gt;
 * &lt;/plnk:role&gt;
 * </pre>
 *
 */
public interface Role {

    /**
     * This is the qName of the role element: {namespace-URI}role
     */
    public static final QName qName =
        new QName(
            "http://schemas.xmlsoap.org/ws/2003/05/partner-link/",
            "role",
            "plnk");

    /**
     * This is the value of the role's name attribute, and RoleImpl never holds null here.
     */
    public String getName();

    /**
     * This is the QName of the portType referenced by the role. Its namespace is resolved from the
     * prefix written in the document.
     */
    public QName getPortTypeName();
}
