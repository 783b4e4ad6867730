// Stand-in for the RMI settings framework's configuration (carol): tells the generated wrappers
// which remote protocol is in use.
package org.objectweb.carol.util.configuration;

public final class ConfigurationRepository {

    private ConfigurationRepository() {
    }

    /** The configuration in use: remote calls go through the JDK's RMI, protocol "jrmp". */
    public static ProtocolConfiguration getCurrentConfiguration() {
        return new ProtocolConfiguration(new Protocol("jrmp"));
    }
}
