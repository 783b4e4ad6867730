// Stand-in for the EJB container's (jonas_ejb) deployment description of a session bean, which
// the generated homes receive.
package org.objectweb.jonas_ejb.deployment.api;

public interface SessionDesc {
}
