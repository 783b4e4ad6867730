/*
 * Text node that also holds the graph object passed at construction, returned as is by getObject.
 */
package org.objectweb.zenflow.graphicRoutines;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;

public abstract class CEditableNode extends CTextNode {

	private CGraphObject the_object;

	public CEditableNode(String text, CGraphObject the_object){
		super(text);
		this.the_object = the_object;
	}

	public CGraphObject getObject(){return the_object;}
}
