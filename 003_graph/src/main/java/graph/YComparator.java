/*
 * Orders GraphItem objects by ascending getY, returning zero for equal Y; equals reports false for
 * every object, even this comparator itself.
 */
package graph;

import java.util.Comparator;

public class YComparator implements Comparator {
    public final String RCSId = "@(#) $Id: YComparator.java,v 1.2 2003/09/26 08:14:10 devuser Exp $";

    public int compare(Object o1, Object o2) {
        GraphItem r1 = (GraphItem) o1;
        GraphItem r2 = (GraphItem) o2;
        if (r1.getY() < r2.getY()) return (-1);
        if (r1.getY() > r2.getY()) return (1);
        return (0);
    }

    public boolean equals(Object obj) {
        return false;
    }
}
