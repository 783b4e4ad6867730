// Stand-in for a JAXR registry provider, which cannot be had: the connection factory that
// javax.xml.registry.ConnectionFactory.newInstance() returns when the system property
// javax.xml.registry.ConnectionFactoryClass names this class. Its connections answer from a registry
// kept in a local XML file, the one the javax.xml.registry.queryManagerURL property names (see
// FileRegistry for the file's form).
package bpelsystem.registry;

import java.util.Collection;
import java.util.Properties;

import javax.xml.registry.Connection;
import javax.xml.registry.ConnectionFactory;
import javax.xml.registry.FederatedConnection;
import javax.xml.registry.InvalidRequestException;
import javax.xml.registry.JAXRException;
import javax.xml.registry.UnsupportedCapabilityException;

public class FileRegistryConnectionFactory extends ConnectionFactory {

	/** The property that names the registry file, as a URL or a path. */
	public static final String QUERY_MANAGER_URL = "javax.xml.registry.queryManagerURL";

	private Properties properties = new Properties();

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * A connection to the registry file that the query manager URL names, read by each query; a
	 * missing property gives a JAXRException, and an empty one, like any location that cannot be
	 * read, fails the query.
	 */
	public Connection createConnection() throws JAXRException {
		String url = properties.getProperty(QUERY_MANAGER_URL);
		if (url == null)
			throw new InvalidRequestException("No " + QUERY_MANAGER_URL + " set");
		return FileRegistry.connect(url.trim());
	}

	public FederatedConnection createFederatedConnection(Collection connections) throws JAXRException {
		throw new UnsupportedCapabilityException("The file registry has no federated connections");
	}
}
