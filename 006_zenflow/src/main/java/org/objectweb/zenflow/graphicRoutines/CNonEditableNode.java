/*
 * Text node carrying only its text, passed on to CTextNode.
 */
package org.objectweb.zenflow.graphicRoutines;

public abstract class CNonEditableNode extends CTextNode {
	public CNonEditableNode(String text){
		super(text);
	}
}
