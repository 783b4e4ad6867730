// Stand-in for the RMI settings framework's (carol) configuration of one protocol, returned by
// ConfigurationRepository.getCurrentConfiguration().
package org.objectweb.carol.util.configuration;

public class ProtocolConfiguration {
    private final Protocol protocol;

    public ProtocolConfiguration(Protocol protocol) {
        this.protocol = protocol;
    }

    public Protocol getProtocol() {
        return protocol;
    }
}
