/*
 * Model node that ModelNodeFactory builds for the reply type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeReply extends ModelNode {

    public ModelNodeReply(Node nDomNode, ModelNode mnParent) {
        super(nDomNode, mnParent);
    }
}
