// Stand-in for the EJB container's (jonas_ejb) home that gives the object of a persistent name
// (the generated homes implement it).
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

public interface PObjectHome {
    PObject getPObject(PName pn);
}
