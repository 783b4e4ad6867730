/*
 * Flow layout with no behaviour of its own beyond setting its mnemo to "F".
 */
package org.objectweb.orchestra.bpem.view;

import graph.GraphFlowLayout;
import graph.GraphNodeSet;

public class BPEMGraphitFlowLayout extends GraphFlowLayout {
    public BPEMGraphitFlowLayout(GraphNodeSet graphNodeSet) {
        super(graphNodeSet);
        mnemo = "F";
    }
}
