/*
 * Arranges the children of a node set in a Matrix2D grid, where a node's row is its layer and its
 * column is its position within that layer. layout sizes every row and column from the tallest and
 * widest visible node, then stores cumulative offsets with scaled margins in the matrix.
 * setLocation then centres each node in its cell and remembers the origin for hit-testing. dropAt
 * moves a node to another column of its own row and persists the grid. getCurrentPositions and
 * applyPositions exchange the grid as a table from key to row and column.
 */
package graph;

import java.awt.Graphics;
import java.util.Hashtable;

/**
 * A layout manager placing nodes in a matrix whose rows are the node layers
 */
public class GraphLayeredLayout extends GraphLayoutManager {
    public final String RCSId = "@(#) $Id: GraphLayeredLayout.java,v 1.6 2004/12/10 11:27:22 devuser Exp $";

    /**
     * margin between rows Note: the real margin is scaled with the Graph scale
     */
    public static int InterRowMargin = 50;

    /**
     * margin between columns Note: the real margin is scaled with the Graph
     * scale
     */
    public static int InterColMargin = 20;

    /**
     * Read from the first node's graph adapter in phase 0 and used to scale both margins.
     */
    private double scale;

    private double scaledInterRowMargin;

    private double scaledInterColMargin;

    private Matrix2D matrix2D;

    public GraphLayeredLayout(GraphNodeSet s) {
        super(s);
        this.mnemo = "L";
        this.orientation = GraphLayoutManager.HORIZONTAL;
        this.alignment = GraphLayoutManager.CENTER;
    }

    protected void initSpecific() {
        TopoTrace.debug(this, "initSpecific", "==>");
        initMatrix();

        // Realigns only while neither a drop nor restored positions has fixed the grid.
        if (!positionsFixed) {
            align(alignment);
        }
        TopoTrace.debug(this, "initSpecific", "<== ");
    }

    public void layout(Graphics g, int phase) {
        TopoTrace.debug(this, "layout", "==> phase=" + phase);

        // The base call rebuilds nodes, runs initSpecific in phase 0 and lays out each child, so
        // the sizes read below are current.
        super.layout(g, phase);
        if (nbNodes == 0) {
            return;
        }

        if (phase == 0) {
            scale = this.nodes[0].graphNode.graphAdapter.scale;
            scaledInterRowMargin = InterRowMargin * scale;
            scaledInterColMargin = InterColMargin * scale;
        }

        // The grid is packed in phase 1 only.
        if (phase == 1) {
            this.matrix2D.pack(false, true);
        }

        // Row and column offsets are recomputed only in phases 0 to 2.
        if (phase > 2) {
            return;
        }
        boolean atLeastOneRow = false;
        int yP = 0;

        // A margin is added only before a non-empty row that follows another non-empty row. With
        // scale 1 and heights 30, 0, 40, row 0 sits at 0, row 1 at 30 and row 2 at 30+50=80, so h
        // ends at 120. The compound += truncates a fractional scaled margin to int.
        for (int i = 0; i < this.matrix2D.nbOfRows(); i++) {
            int rh = getRowHeight(i);
            if (rh > 0) {
                if (atLeastOneRow) {
                    yP += scaledInterRowMargin;
                }
                atLeastOneRow = true;
            }
            this.matrix2D.setRowY(i, yP);
            yP += rh;
        }
        boolean atLeastOneCol = false;
        int xP = 0;

        // Columns follow the same rule with the column margin, giving w.
        for (int j = 0; j < this.matrix2D.nbOfColumns(); j++) {
            int cw = getColumnWidth(j);
            if (cw > 0) {
                if (atLeastOneCol) {
                    xP += scaledInterColMargin;
                }
                atLeastOneCol = true;
            }
            this.matrix2D.setColX(j, xP);
            xP += cw;
        }

        this.w = xP;
        this.h = yP;

        TopoTrace.debug(this, "layout", "<== w=" + w + " h=" + h);
    }

    public void setLocation(int x, int y, int phase) {
        TopoTrace.debug(this, "setLocation", "==> phase=" + phase);
        // Remembered so that getRowAt and getColAt work in the same coordinates as this placement.
        this.lastX = x;
        this.lastY = y;
        if (matrix2D == null)
            return;
        for (int i = 0; i < this.matrix2D.nbOfRows(); i++) {
            int rh = getRowHeight(i);
            int iY = this.matrix2D.getRowY(i);
            for (int j = 0; j < this.matrix2D.nbOfColumns(); j++) {
                int cw = getColumnWidth(j);
                int jX = this.matrix2D.getColX(j);
                String key = (String) this.matrix2D.getAt(i, j);
                if (key != null) {
                    int k = findNode(key);
                    if (k >= 0) {
                        GraphNode n = nodes[k].graphNode;
                        // Centres the node in its cell using integer division: a 100-wide column
                        // and a 60-wide node give an offset of 20.
                        n.setLocation(x + jX + (cw - n.getW()) / 2, y + iY
                                + (rh - n.getH()) / 2, phase);
                    }
                }
            }
        }
        TopoTrace.debug(this, "setLocation", "<==");
    }

    /**
     * Ignores the candidate and keeps the node's current y, so a drag cannot change its row.
     */
    public int getDragY(GraphNode n, int candidate) {
        return (n.getY());
    }

    public void dropAt(GraphNode n, int atX, int atY, int x, int y) {
        if (findNode(n.getKey()) < 0)
            return;
        TopoTrace.debug(this, "dropAt", "==> atX=" + atX +" atY="+atY);
        // The row is always the node's layer; only the column comes from the drop point.
        int dropRow = n.layer;

        int dropCol = getColAt(atX);
        TopoTrace.debug(this, "dropAt", "dropRow=" + dropRow + " dropCol="
                + dropCol);

        // The node is removed first so its old cell is vacated before the new placement.
        this.matrix2D.remove(n.getKey());
        String oldKey = (String) this.matrix2D.setAt(n.getKey(), dropRow,
                dropCol);

        // setAt returns the key it replaced. That node moves to the next free column after the
        // drop column, or to the end of the row when none is free.
        if (oldKey != null) {
            int freeCol = this.matrix2D.nextFreeCol(dropRow, dropCol + 1);
            if (freeCol < 0) {
                this.matrix2D.appendToRow(dropRow, oldKey);
            } else {
                this.matrix2D.setAt(oldKey, dropRow, freeCol);
            }
        }
        // Marks the grid as fixed so initSpecific skips realigning, then saves the grid to
        // preferences.
        this.positionsFixed = true;
        setPreferences();
    }

    /**
     * Returns the first row whose bottom, measured from lastY, lies below py. A point in the
     * margin above a row therefore maps to that row, and a point past the last row gives nbOfRows,
     * one past the end.
     */
    public int getRowAt(int py) {
        for (int i = 0; i < this.matrix2D.nbOfRows(); i++) {
            int rh = getRowHeight(i);
            int iY = this.matrix2D.getRowY(i);
            if ((py) < lastY + iY + rh) {
                return (i);
            }
        }
        return (this.matrix2D.nbOfRows());
    }

    public int getColAt(int px) {
        for (int j = 0; j < this.matrix2D.nbOfColumns(); j++) {
            int cw = getColumnWidth(j);
            int jX = this.matrix2D.getColX(j);
            if ((px) < lastX + jX + cw) {
                return (j);
            }
        }
        return (this.matrix2D.nbOfColumns());
    }

    /**
     * Creates the grid once, with one row per layer and a single column. It then appends each node
     * to its layer row unless the node is already there, so repeated calls keep the existing order
     * and add only new keys.
     */
    protected void initMatrix() {
        TopoTrace.debug(this, "initMatrix",
                "==> nbNodes=" + nbNodes + " nodes.length=" + nodes.length);
        if (matrix2D == null) {
            matrix2D = new Matrix2D(this.set.graphAdapter.getNbOfLayers(), 1);
        }
        for (int i = 0; i < nodes.length; i++) {
            GraphNode n = nodes[i].graphNode;
            String key = n.getKey();
            if (matrix2D.indexInRow(key, n.layer) < 0) {
                matrix2D.appendToRow(n.layer, key);
            }
        }
    }

    /**
     * Height of the tallest visible node in the row. Empty cells, and keys with no managed node,
     * are skipped because findNode returns -1. A row of only hidden nodes yields 0, which layout
     * treats as empty.
     */
    public int getRowHeight(int row) {
        int rh = 0;
        for (int j = 0; j < this.matrix2D.nbOfColumns(); j++) {
            int i = findNode((String) this.matrix2D.getAt(row, j));
            if (i >= 0) {
                GraphNode n = nodes[i].graphNode;
                if (!n.isHidden()) {
                    rh = Math.max(rh, n.getH());
                }
            }
        }
        return (rh);
    }

    public int getColumnWidth(int col) {
        int cw = 0;
        for (int i = 0; i < this.matrix2D.nbOfRows(); i++) {
            int j = findNode((String) this.matrix2D.getAt(i, col));
            if (j >= 0) {
                GraphNode n = nodes[j].graphNode;
                if (!n.isHidden()) {
                    cw = Math.max(cw, n.getW());
                }
            }
        }
        return (cw);
    }

    /**
     * Maps each managed key to an int array holding its row and then its column; the table is
     * empty while no grid exists.
     */
    public Object getCurrentPositions() {
        Hashtable h = new Hashtable();

        if (this.matrix2D == null)
            return (h);

        for (int i = 0; i < this.matrix2D.nbOfRows(); i++) {
            for (int j = 0; j < this.matrix2D.nbOfColumns(); j++) {
                String key = (String) this.matrix2D.getAt(i, j);
                if (findNode(key) >= 0) {
                    int d[] = { i, j };
                    h.put(key, d);
                }
            }
        }
        return (h);
    }

    public void applyPositions(Object obj) {
        if (obj == null)
            return;

        // Clears the grid and places every node that has a saved cell, marking positions fixed if
        // any did. A second pass then appends the rest to their layer rows, so every saved cell is
        // set before any append.
        this.matrix2D.reset();

        Hashtable h = (Hashtable) obj;
        for (int i = 0; i < nbNodes; i++) {
            Node n = nodes[i];
            int d[] = (int[]) h.get(n.graphNode.getKey());
            if (d != null) {
                this.matrix2D.setAt(n.graphNode.getKey(), d[0], d[1]);
                positionsFixed = true;
            }
        }
        for (int i = 0; i < nbNodes; i++) {
            GraphNode n = nodes[i].graphNode;
            int d[] = (int[]) h.get(n.getKey());
            if (d == null) {
                this.matrix2D.appendToRow(n.layer, n.getKey());
            }
        }
    }

    /**
     * Delegates to the grid; initSpecific calls it only while positions are not fixed.
     */
    public void align(int alignment) {
        TopoTrace.debug(this, "align", "==> alignment=" + alignment);
        this.matrix2D.align(alignment);
    }
}
