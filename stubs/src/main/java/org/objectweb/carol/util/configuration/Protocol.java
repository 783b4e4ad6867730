// Stand-in for the RMI settings framework's (carol) description of a remote protocol.
package org.objectweb.carol.util.configuration;

public class Protocol {
    private final String name;

    public Protocol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
