/*
 * Holds the DOM attribute map of a model object and derives its key from one named attribute
 * chosen by the subclass; getAttrValue returns null when either the map or the attribute is
 * absent.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *  Used for any model object that contains attributes.
 *  Used through inheritance.
 */
public abstract class ModelAttributes {

	protected NamedNodeMap attributes;
	protected String key;
	private String keyAttrName;

	public ModelAttributes(String keyAttrName, NamedNodeMap attributes) {
		this.keyAttrName = keyAttrName;
		setAttributes(attributes);
	}

	/**
	 * Key-only objects, such as edges, carry no attribute map, so getAttrValue returns null for
	 * them.
	 */
	public ModelAttributes(String key) {
		this.key = key;
		this.attributes = null;
	}

    /**
     * Copies the attributes from the new Model Node to this node
     */
    protected void refresh(ModelAttributes newMNNode) {setAttributes(newMNNode.getAttributes());}


	public String getKey() {return key;}
	public String getAttrValue(String attrName) {
		if (attributes == null) {return null;}
		Node n = attributes.getNamedItem(attrName);
		if (n == null) {return null;}
		return n.getNodeValue();
	}
	public NamedNodeMap getAttributes() {return attributes;}
	/**
	 * The key is recomputed each time the map is replaced, so after a refresh it follows the new
	 * attributes.
	 */
	protected void setAttributes(NamedNodeMap attrs){
		attributes = attrs;
		key = getAttrValue(keyAttrName);
	}

	/**
	 * Builds name='value' pairs, each followed by a space, for example nb='3' type='flow' .
	 */
	public String getAllAttrs() {
		StringBuffer st = new StringBuffer(120);
		for(int j=0; j<attributes.getLength(); j++) {
			Node tmp = attributes.item(j);
			st.append(tmp.getNodeName());
			st.append("='");
			st.append(tmp.getNodeValue());
			st.append("' ");
		}
		return (new String(st));
	}
}
