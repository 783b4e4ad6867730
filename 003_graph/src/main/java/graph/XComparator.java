/*
 * Orders GraphItem objects by ascending getX, returning zero for equal X; equals reports false for
 * every object, even this comparator itself.
 */
package graph;

import java.util.Comparator;

public class XComparator implements Comparator {
    public final String RCSId = "@(#) $Id: XComparator.java,v 1.2 2003/09/26 08:14:08 devuser Exp $";

    public int compare(Object o1, Object o2) {
        GraphItem r1 = (GraphItem) o1;
        GraphItem r2 = (GraphItem) o2;
        if (r1.getX() < r2.getX()) return (-1);
        if (r1.getX() > r2.getX()) return (1);
        return (0);
    }

    public boolean equals(Object obj) {
        return false;
    }
}
