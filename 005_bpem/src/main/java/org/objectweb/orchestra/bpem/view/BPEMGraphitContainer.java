/*
 * Container node that registers the BPEM flow layout. Expanding or collapsing it marks each direct
 * child as lying under a retracted container, while its own flag is simply stored.
 */
package org.objectweb.orchestra.bpem.view;

import graph.GraphContainer;
import graph.GraphNode;

public class BPEMGraphitContainer extends GraphContainer {
    BPEMGraphitContainer(String key) {
        super(key);
        layouts.put(BPEMGraphitFlowLayout.class,new BPEMGraphitFlowLayout(this));
    }

    public void setExpanded(boolean b) {
        super.setExpanded(b);
        for (int i=0; i<vChildren.size(); i++) {GraphNode child = (GraphNode) vChildren.get(i); child.setUnderRetracted(!b); }
    }

    public void setUnderRetracted(boolean b) {
        underRetracted = b;
    }
}
