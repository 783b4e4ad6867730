/*
 * Converts partnerLinkType elements between DOM and text, acting as both the serializer and the
 * deserializer that a javax.wsdl extension registry calls for that element. Both directions first
 * check that the parent is the definition itself and that the element QName is
 * PartnerLinkType.qName. marshall builds the whole element as one string, while unmarshall reads
 * the name and one or two roles through newRole. newRole resolves each portType prefix to a
 * namespace. Both use nonClashingPrefix to pick prefixes not already bound in the definition.
 */
package org.objectweb.zenflow.wsdl.extensions.partnerLink;

import java.io.PrintWriter;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PartnerLinkTypeSerializer implements ExtensionSerializer, ExtensionDeserializer
{
	/**
	 * Indentation unit: role tags get one level and portType tags get two, relative to the
	 * partnerLinkType start tag.
	 */
	private String ident = "  ";

	public PartnerLinkTypeSerializer(){}

	/**
	 * The checks throw WSDLException before anything is printed, so a rejected element leaves pw
	 * untouched.
	 */
	public void marshall(
		Class parentType,
		QName elementType,
		ExtensibilityElement extension,
		PrintWriter pw,
		Definition def,
		ExtensionRegistry extReg) throws WSDLException {

		if(! parentType.equals(Definition.class)) {
			throw new WSDLException("OTHER_ERROR", 
				"partnerLinkType elements must be immediate child elements of <wsdl:defintions> as specified in the BPEL specification"
			);
		}

		if(! elementType.equals(PartnerLinkType.qName)) {
			throw new WSDLException("OTHER_ERROR", 
				"PartnerLinkTypeSerializer is only intended to work with elements of type " + PartnerLinkType.qName.toString()
			);
		}

		if(! (extension instanceof PartnerLinkType)) {
			throw new WSDLException("OTHER_ERROR", 
				"It is expected that extension be of type PartnerLinkType"
			);
		}

		PartnerLinkType partnerLinkType = (PartnerLinkType)extension;

		// Example: if the definition binds "plnk" to this namespace, tags are written as plnk:...
		// with no xmlns attribute. If nothing is bound and "plnk" is free, the same prefix is used
		// and xmlns:plnk is declared on the start tag, which puts it in scope for the nested
		// roles.
		String nsPrefix = def.getPrefix(elementType.getNamespaceURI());
		boolean isPrefixDefined = true;
		if(nsPrefix == null) {
			isPrefixDefined = false;
			nsPrefix =  nonClashingPrefix(PartnerLinkType.defaultPrefix, def);
		}

		// <partnerLinkType>
		String partnerLinkTypeStartElt = "<" + nsPrefix + ":partnerLinkType ";
		if(! isPrefixDefined) {
			partnerLinkTypeStartElt += "xmlns:" + nsPrefix + "=\"" + elementType.getNamespaceURI() + "\" ";
		}
		partnerLinkTypeStartElt += "name=\"" + partnerLinkType.getName() + "\">\n";

		// <firstRole>
		QName firstRolePortTypeName = partnerLinkType.getFirstRole().getPortTypeName();
		String firstRolePortTypeNSPrefix = def.getPrefix(firstRolePortTypeName.getNamespaceURI());
		boolean isFirstRolePrefixDefined = true;
		if(firstRolePortTypeNSPrefix == null) {
			isFirstRolePrefixDefined = false;
			// The port type QName's own prefix, or "ns" when it has none, is the first candidate. Its
			// xmlns declaration is placed on the portType element, so it is in scope only there.
			firstRolePortTypeNSPrefix = nonClashingPrefix("".equals(firstRolePortTypeName.getPrefix()) ? "ns" : firstRolePortTypeName.getPrefix(), def);
		}

		// <plnk:role name="firstRole">
		//    <plnk:portType name="firstPortType">
		String firstRoleElt =
			partnerLinkTypeStartElt + 
			ident + "<" + nsPrefix + ":role name=\"" + partnerLinkType.getFirstRole().getName() + "\">\n" +
			ident + ident + "<" + nsPrefix + ":portType ";
		if(! isFirstRolePrefixDefined) {
			firstRoleElt += "xmlns:" + firstRolePortTypeNSPrefix + "=\"" + firstRolePortTypeName.getNamespaceURI() + "\" ";
		}
		firstRoleElt += "name=\"" + firstRolePortTypeNSPrefix + ":" + firstRolePortTypeName.getLocalPart() + "\"/>\n" +
			ident + "</" + nsPrefix + ":role>\n";

		// result accumulates the text so far, and the second role, if any, is appended before the
		// closing tag.
		String result = firstRoleElt;

		// <secondRole>
		if (partnerLinkType.getSecondRole() != null)
		{
			QName secondRolePortTypeName = partnerLinkType.getSecondRole().getPortTypeName();
			String secondRolePortTypeNSPrefix = def.getPrefix(secondRolePortTypeName.getNamespaceURI());
			boolean isSecondRolePrefixDefined = true;
			if(secondRolePortTypeNSPrefix == null) {
				isSecondRolePrefixDefined = false;
				secondRolePortTypeNSPrefix = nonClashingPrefix("".equals(secondRolePortTypeName.getPrefix()) ? "ns" : secondRolePortTypeName.getPrefix(), def);
			}

			// <plnk:role name="secondRole">
			//    <plnk:portType name="secondPortType">
			String secondRoleElt =
				result + 
				ident + "<" + nsPrefix + ":role name=\"" + partnerLinkType.getSecondRole().getName() + "\">\n" +
				ident + ident + "<" + nsPrefix + ":portType ";
			if(! isSecondRolePrefixDefined) {
				secondRoleElt += "xmlns:" + secondRolePortTypeNSPrefix + "=\"" + secondRolePortTypeName.getNamespaceURI() + "\" ";
			}
			secondRoleElt += "name=\"" + secondRolePortTypeNSPrefix + ":" + secondRolePortTypeName.getLocalPart() + "\"/>\n" +
				ident + "</" + nsPrefix + ":role>\n";

			result = secondRoleElt;
		}

		result +=
			"</" + nsPrefix + ":partnerLinkType>\n";

		pw.print(result);
	}

	/**
	 * Unlike marshall, this can change the definition: a missing partner-link namespace binding is
	 * added to def, and newRole may add portType prefix bindings.
	 */
	public ExtensibilityElement unmarshall(
		Class parentType,
		QName elementType,
		Element el,
		Definition def,
		ExtensionRegistry extReg) throws WSDLException {

		  if(! parentType.equals(Definition.class)) {
				throw new WSDLException("OTHER_ERROR", 
					"partnerLinkType elements must be immediate child elements of <wsdl:defintions> as specified in the BPEL specification"
				);
		  }

		  if(! elementType.equals(PartnerLinkType.qName)) {
				throw new WSDLException("OTHER_ERROR", 
					"PartnerLinkTypeSerializer is only intended to work with elements of type " + PartnerLinkType.qName.toString()
				);
		  }

		  // When no prefix is bound to the partner-link namespace, one that does not clash is
		  // added to def, so later getPrefix lookups, such as in marshall, find it.
		  String nsPrefix = def.getPrefix(PartnerLinkType.qName.getNamespaceURI());
		  if(nsPrefix == null) {
			  nsPrefix = nonClashingPrefix(PartnerLinkType.defaultPrefix, def);
			  // TODO really add a namepsace in the "xmlns" section of the "wsdl:definitions" ?
			  def.addNamespace(nsPrefix, PartnerLinkType.qName.getNamespaceURI());
		  }

		  String name = el.getAttribute("name");
		  if(name == null || name.equals("")) {
				throw new WSDLException("OTHER_ERROR", "partnerLinkType name is required");
		  }

		  // getElementsByTagNameNS searches all descendants in document order, not only direct
		  // children. Zero matches or more than two are rejected.
		  NodeList roleElts = el.getElementsByTagNameNS(PartnerLinkType.qName.getNamespaceURI(), "role");
		  if(roleElts.getLength() <= 0 || roleElts.getLength() > 2) {
				throw new WSDLException("OTHER_ERROR", "partnerLinkType must have exactly 1 or 2 role elements");
		  }
		  // With exactly one role, item(1) returns null and newRole returns null for it, so the
		  // result has a null second role.
		  Role firstRole  = this.newRole((Element)roleElts.item(0), def, el);
		  Role secondRole = this.newRole((Element)roleElts.item(1), def, el);

		  PartnerLinkTypeImpl partnerLinkType = new PartnerLinkTypeImpl(name, firstRole, secondRole);
		  partnerLinkType.setElementType(PartnerLinkType.qName);
		  return partnerLinkType;
	}

	/**
	 * grandParent is the enclosing partnerLinkType element, consulted only as the last place to
	 * find a prefix declaration.
	 */
	private Role newRole(Element roleElt, Definition def, Element grandParent) throws WSDLException {
		if (roleElt == null) {
			return null;
		}
		String roleName = roleElt.getAttribute("name");
		if(roleName == null || roleName.equals("")) {
			throw new WSDLException("OTHER_ERROR", "role name is required");
		}

		// This is also a descendant search, so a role must contain exactly one portType anywhere
		// below it.
		NodeList pts = roleElt.getElementsByTagNameNS(PartnerLinkType.qName.getNamespaceURI(), "portType");
		if(pts.getLength() != 1) {
			throw new WSDLException("OTHER_ERROR", "A role element must have exactly one portType element");
		}
		Element pt = (Element)pts.item(0);
		String portTypeName = pt.getAttribute("name");
		if(portTypeName == null || portTypeName.equals("")) {
			throw new WSDLException("OTHER_ERROR", "portType name is required");
		}
		// The name must be a prefixed QName. "tns:Foo" splits into "tns" and "Foo", while "Foo"
		// gives one part and "a:b:c" gives three, and both of those are rejected.
		String[] portTypeNameSplit = portTypeName.split(":");
		if(portTypeNameSplit.length != 2) {
			throw new WSDLException("OTHER_ERROR", "portType name is not a valid XML QName");
		}
		// A prefix bound in the definition wins. A prefix found only on the local elements is then
		// registered in def, so later roles see it as defined.
		String ptNamespace = def.getNamespace(portTypeNameSplit[0]);
		if(ptNamespace == null) {
			// Look up the prefix declaration on the portType, the role, then the partnerLinkType element
			String xmlnsPrefix = "xmlns:" + portTypeNameSplit[0];
			ptNamespace = pt.getAttribute(xmlnsPrefix);
			if(ptNamespace == null || ptNamespace.equals("")) {
				ptNamespace = roleElt.getAttribute(xmlnsPrefix);
			}
			if(ptNamespace == null || ptNamespace.equals("")) {
				ptNamespace = grandParent.getAttribute(xmlnsPrefix);
			}
			if(ptNamespace == null || ptNamespace.equals("")) {
				throw new WSDLException("OTHER_ERROR", "Cannot find namespace URI for prefix " + portTypeNameSplit[0]);
			}
			def.addNamespace(portTypeNameSplit[0], ptNamespace);
		}
		// The prefix is kept in the QName, and marshall reuses it as its candidate when the
		// definition binds no prefix for that namespace.
		QName portTypeQName = new QName(ptNamespace, portTypeNameSplit[1], portTypeNameSplit[0]);

		return new RoleImpl(roleName, portTypeQName);
	}

	/**
	 * Returns ns unchanged when the definition binds no namespace to it. Otherwise it retries ns
	 * plus a random integer from 0 to 999, for example "plnk" then "plnk417", until it finds an
	 * unbound one, so separate calls can pick different prefixes.
	 */
	private String nonClashingPrefix(String ns, Definition def) {
		String prefix = ns;
		while(def.getNamespace(prefix) != null) {
			prefix = ns + (new Double(Math.random() * 1000)).intValue();
		}
		return prefix;
	}
}
