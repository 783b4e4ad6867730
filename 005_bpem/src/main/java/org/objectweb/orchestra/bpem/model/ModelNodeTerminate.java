/*
 * Model node that ModelNodeFactory builds for the terminate type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeTerminate extends ModelNode {

    public ModelNodeTerminate(Node nDomNode, ModelNode mnParent) {
        super(nDomNode, mnParent);
    }
}
