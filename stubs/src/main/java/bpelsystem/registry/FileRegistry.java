// Stand-in for a JAXR registry provider, which cannot be had: a registry read from a local XML file,
// answering the business queries that name organizations (with their contact, services and
// bindings). The JAXR objects are proxies that answer only the members read from the file; any
// other member throws UnsupportedOperationException.
//
// The file:
//   <registry>
//     <organization key="..." name="..." description="...">
//       <contact name="...">  <phone type="...">...</phone>  <email>...</email>  </contact>
//       <service key="..." name="..." description="...">
//         <binding key="..." accessURI="..." description="..."/>
//       </service>
//     </organization>
//   </registry>
package bpelsystem.registry;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.registry.BulkResponse;
import javax.xml.registry.BusinessQueryManager;
import javax.xml.registry.Connection;
import javax.xml.registry.FindQualifier;
import javax.xml.registry.JAXRException;
import javax.xml.registry.JAXRResponse;
import javax.xml.registry.RegistryService;
import javax.xml.registry.UnsupportedCapabilityException;
import javax.xml.registry.infomodel.EmailAddress;
import javax.xml.registry.infomodel.InternationalString;
import javax.xml.registry.infomodel.Key;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.PersonName;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;
import javax.xml.registry.infomodel.TelephoneNumber;
import javax.xml.registry.infomodel.User;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class FileRegistry {

	private final String url;
	private boolean closed = false;

	private FileRegistry(String url) {
		this.url = url;
	}

	/**
	 * Opens a connection without reading the file, as a registry provider does: each query reads the
	 * registry as the file holds it then, and a location that cannot be read fails the query. The URL
	 * may also be a plain path.
	 */
	static Connection connect(String url) {
		return (Connection) proxy(Connection.class, new FileRegistry(url).connectionMembers());
	}

	private List organizations() throws JAXRException {
		List organizations = new ArrayList();
		try {
			URL location;
			try {
				location = new URL(url);
			} catch (MalformedURLException e) {
				location = new File(url).toURI().toURL();
			}
			Element root;
			try (InputStream in = location.openStream()) {
				root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
			for (Iterator i = children(root, "organization").iterator(); i.hasNext();)
				organizations.add(organization((Element) i.next()));
		} catch (Exception e) {
			throw new JAXRException("Cannot read the registry at " + url + ": " + e, e);
		}
		return organizations;
	}

	private Map connectionMembers() {
		final BusinessQueryManager queries = (BusinessQueryManager) proxy(BusinessQueryManager.class,
			Collections.singletonMap("findOrganizations", (Member) args -> findOrganizations(
				(Collection) args[0], (Collection) args[1], args[2], args[3], args[4], args[5])));
		Map service = new HashMap();
		service.put("getBusinessQueryManager", (Member) args -> queries);
		final RegistryService registryService = (RegistryService) proxy(RegistryService.class, service);
		Map members = new HashMap();
		members.put("getRegistryService", (Member) args -> {
			if (closed)
				throw new JAXRException("The connection is closed");
			return registryService;
		});
		members.put("close", (Member) args -> { closed = true; return null; });
		members.put("isClosed", (Member) args -> Boolean.valueOf(closed));
		return members;
	}

	/**
	 * The organizations whose name matches one of the patterns (SQL LIKE: % any text, _ one
	 * character; case does not count unless caseSensitiveMatch is asked, exactNameMatch compares
	 * whole names), in file order or sorted by name as asked.
	 */
	private BulkResponse findOrganizations(Collection qualifiers, Collection namePatterns, Object classifications,
			Object specifications, Object externalIdentifiers, Object externalLinks) throws JAXRException {
		// A JAXR provider filters organizations by these classifications, specifications, external
		// identifiers and external links; this stub refuses any non-empty one with
		// UnsupportedCapabilityException and matches on the name alone.
		Object[] unsupported = { classifications, specifications, externalIdentifiers, externalLinks };
		for (int i = 0; i < unsupported.length; i++)
			if (unsupported[i] != null && !((Collection) unsupported[i]).isEmpty())
				throw new UnsupportedCapabilityException("The file registry finds organizations by name only");
		// Of the JAXR find qualifiers, only case-sensitive match, exact name match and the two
		// name sorts are read here; any other qualifier passed in, such as a sort by date, is
		// ignored.
		Collection q = qualifiers == null ? Collections.EMPTY_LIST : qualifiers;
		boolean caseSensitive = q.contains(FindQualifier.CASE_SENSITIVE_MATCH);
		boolean exact = q.contains(FindQualifier.EXACT_NAME_MATCH);
		List patterns = new ArrayList();
		if (namePatterns != null)
			for (Iterator i = namePatterns.iterator(); i.hasNext();)
				patterns.add(namePattern(String.valueOf(i.next()), caseSensitive, exact));

		final List found = new ArrayList();
		for (Iterator i = organizations().iterator(); i.hasNext();) {
			Organization org = (Organization) i.next();
			String name = org.getName().getValue();
			boolean matches = patterns.isEmpty();
			for (Iterator p = patterns.iterator(); p.hasNext() && !matches;)
				matches = ((Pattern) p.next()).matcher(name).matches();
			if (matches)
				found.add(org);
		}
		Comparator byName = (a, b) -> name(a).compareToIgnoreCase(name(b));
		if (q.contains(FindQualifier.SORT_BY_NAME_DESC))
			found.sort(byName.reversed());
		else if (q.contains(FindQualifier.SORT_BY_NAME_ASC))
			found.sort(byName);

		Map response = new HashMap();
		response.put("getCollection", (Member) args -> found);
		response.put("getExceptions", (Member) args -> null);
		response.put("isPartialResponse", (Member) args -> Boolean.FALSE);
		response.put("getStatus", (Member) args -> Integer.valueOf(JAXRResponse.STATUS_SUCCESS));
		return (BulkResponse) proxy(BulkResponse.class, response);
	}

	private static Pattern namePattern(String pattern, boolean caseSensitive, boolean exact) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (!exact && c == '%')
				regex.append(".*");
			else if (!exact && c == '_')
				regex.append('.');
			else
				regex.append(Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	}

	private static String name(Object registryObject) {
		try {
			return ((Organization) registryObject).getName().getValue();
		} catch (JAXRException e) {
			return "";
		}
	}

	// the information model, read from the file

	private static Organization organization(Element e) {
		Map members = registryObject(e);
		List contacts = children(e, "contact");
		final User contact = contacts.isEmpty() ? null : user((Element) contacts.get(0));
		members.put("getPrimaryContact", (Member) args -> contact);
		members.put("getServices", values(children(e, "service"), "service"));
		return (Organization) proxy(Organization.class, members);
	}

	private static Object infoObject(Element e, String kind) {
		if (kind.equals("service")) {
			Map members = registryObject(e);
			members.put("getServiceBindings", values(children(e, "binding"), "binding"));
			return proxy(Service.class, members);
		}
		if (kind.equals("binding")) {
			Map members = registryObject(e);
			members.put("getAccessURI", text(e.getAttribute("accessURI")));
			return proxy(ServiceBinding.class, members);
		}
		if (kind.equals("phone")) {
			Map members = new HashMap();
			members.put("getNumber", text(e.getTextContent().trim()));
			members.put("getType", text(e.hasAttribute("type") ? e.getAttribute("type") : null));
			return proxy(TelephoneNumber.class, members);
		}
		Map members = new HashMap();
		members.put("getAddress", text(e.getTextContent().trim()));
		return proxy(EmailAddress.class, members);
	}

	private static User user(Element e) {
		Map members = new HashMap();
		Map person = new HashMap();
		person.put("getFullName", text(e.getAttribute("name")));
		final Object personName = proxy(PersonName.class, person);
		members.put("getPersonName", (Member) args -> personName);
		final List phones = new ArrayList();
		for (Iterator i = children(e, "phone").iterator(); i.hasNext();)
			phones.add(infoObject((Element) i.next(), "phone"));
		// a null type asks for every number
		members.put("getTelephoneNumbers", (Member) args -> {
			List numbers = new ArrayList();
			for (Iterator i = phones.iterator(); i.hasNext();) {
				TelephoneNumber n = (TelephoneNumber) i.next();
				if (args[0] == null || args[0].equals(n.getType()))
					numbers.add(n);
			}
			return numbers;
		});
		members.put("getEmailAddresses", values(children(e, "email"), "email"));
		return (User) proxy(User.class, members);
	}

	/** Key, name and description; an absent attribute gives null, as a registry without it does. */
	private static Map registryObject(Element e) {
		Map members = new HashMap();
		final Object key = e.hasAttribute("key") ? keyOf(e.getAttribute("key")) : null;
		final Object name = e.hasAttribute("name") ? string(e.getAttribute("name")) : null;
		final Object description = e.hasAttribute("description") ? string(e.getAttribute("description")) : null;
		members.put("getKey", (Member) args -> key);
		members.put("getName", (Member) args -> name);
		members.put("getDescription", (Member) args -> description);
		return members;
	}

	private static Object keyOf(String id) {
		return proxy(Key.class, Collections.singletonMap("getId", text(id)));
	}

	private static Object string(String value) {
		return proxy(InternationalString.class, Collections.singletonMap("getValue", text(value)));
	}

	private static Member text(final String value) {
		return args -> value;
	}

	private static Member values(List elements, String kind) {
		final List objects = new ArrayList();
		for (Iterator i = elements.iterator(); i.hasNext();)
			objects.add(infoObject((Element) i.next(), kind));
		return args -> new ArrayList(objects);
	}

	private static List children(Element parent, String name) {
		List list = new ArrayList();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && name.equals(n.getNodeName()))
				list.add(n);
		return list;
	}

	/** One member of a JAXR object: what it answers for the given arguments. */
	interface Member {
		Object call(Object[] args) throws JAXRException;
	}

	private static Object proxy(final Class type, final Map members) {
		InvocationHandler handler = (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("equals") && args != null && args.length == 1)
				return Boolean.valueOf(proxy == args[0]);
			if (name.equals("hashCode") && args == null)
				return Integer.valueOf(System.identityHashCode(proxy));
			if (name.equals("toString") && args == null)
				return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
			Member member = (Member) members.get(name);
			if (member == null)
				throw new UnsupportedOperationException(type.getSimpleName() + "." + name
					+ " is not answered by the file registry");
			return member.call(args);
		};
		return Proxy.newProxyInstance(FileRegistry.class.getClassLoader(), new Class[] { type }, handler);
	}
}
