// Stand-in for the EJB container's (jonas_ejb) factory of a stateless session bean: any instance
// of its pool serves any call.
package org.objectweb.jonas_ejb.container;

public interface JStatelessFactory extends JSessionFactory {
}
