package graph;

/**
 * a listener to tell about some change in the graph
 */
public interface GraphListener {
    String RCSId = "@(#) $Id: GraphListener.java,v 1.2 2003/09/26 08:13:23 devuser Exp $";

    /**
     * The boolean result is the listener's reply about the event; its meaning is set by the
     * caller.
     */
    boolean flyOver(Graph g, GraphItem i, int x, int y);

    boolean leftClick(Graph g, GraphItem i, int x, int y);

    boolean rightClick(Graph g, GraphItem i, int x, int y);

    boolean drop(Graph g, GraphItem target, GraphItem drop, int dx, int dy);
}
