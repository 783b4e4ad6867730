/*
 * Builds a ModelNode subclass for a DOM node by turning its type attribute into a class name and
 * calling that class's (Node, ModelNode) constructor through reflection. If the class cannot be
 * found, or its constructor cannot be obtained or called, the node becomes a ModelNodeDefault
 * instead.
 */
package org.objectweb.orchestra.bpem.model;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Generates an instance of ModelNode depending on the information model DOM node.
 */
public class ModelNodeFactory {
	/**
	 * Package name of this class, which is used to resolve the subclasses from the same package.
	 */
	private static String classNamePrefix = ModelNodeFactory.class.getName().substring(0, ModelNodeFactory.class.getName().lastIndexOf('.'));
	public static ModelNode createModelNode(Node node, ModelNode mnParent) {
		Class mnClass = getClass(node);
		Constructor mnConstructor;
		try {
			mnConstructor = mnClass.getConstructor(new Class[] {Node.class, ModelNode.class});
		} catch (SecurityException e) {
			return new ModelNodeDefault(node, mnParent);
		} catch (NoSuchMethodException e) {
			return new ModelNodeDefault(node, mnParent);
		}
		// Exceptions thrown inside the subclass constructor arrive as InvocationTargetException
		// and also produce a ModelNodeDefault, which is built from the same node and parent.
		try {
			return (ModelNode)mnConstructor.newInstance(new Object[] {node, mnParent});
		} catch (IllegalArgumentException e) {
			return new ModelNodeDefault(node, mnParent);
		} catch (InstantiationException e) {
			return new ModelNodeDefault(node, mnParent);
		} catch (IllegalAccessException e) {
			return new ModelNodeDefault(node, mnParent);
		} catch (InvocationTargetException e) {
			return new ModelNodeDefault(node, mnParent);
		} 
	}
	
	// Resolves "ModelNode" + capitalized node type in this package, or ModelNodeDefault
	private static Class getClass(Node node) {
		String className = getNodeType(node).toLowerCase();
		// Normalizes case, so a type of FLOW or flow both give Flow, which resolves to
		// ModelNodeFlow.
		className = className.substring(0, 1).toUpperCase() + className.substring(1);
		String fullClassName = classNamePrefix + ".ModelNode" + className;	
		try {
			return Class.forName(fullClassName);
		} catch (ClassNotFoundException e) {
			return ModelNodeDefault.class;
		}
	}
	
	private static String getNodeType(Node node) {
		// Nodes without a type attribute map to Default, and so to ModelNodeDefault.
		String type = "Default";
		NamedNodeMap attrs = node.getAttributes();
		Node n = attrs.getNamedItem("type");
		if (n != null) {type = n.getNodeValue();}
		return type;
	}
}
