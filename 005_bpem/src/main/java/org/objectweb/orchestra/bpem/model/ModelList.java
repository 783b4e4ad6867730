/*
 * Stores model objects by string key, with keys kept in insertion order in a list and lookup done
 * through a hashtable; an optional cumulative list receives every addition as well.
 */
package org.objectweb.orchestra.bpem.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class is used to store a list of model objects (ModelNode, ModelPort, ModelEdge, etc.)
 */
public class ModelList {
    private ModelList cumulativeList = null;
	private ArrayList aKeys;
	private Hashtable hModelObjs = new Hashtable();
	
	public ModelList(int initialSize) {aKeys = new ArrayList(initialSize);}
	public ModelList(int initialSize, ModelList cumulativeList) {
	    aKeys = new ArrayList(initialSize);
	    this.cumulativeList = cumulativeList;
	}
	/**
	 * A duplicate key appears twice in getKeys but maps to the latest object; Hashtable rejects a
	 * null key or object with NullPointerException.
	 */
	public void add(String key, Object theModelObj) {
		aKeys.add(key);
		hModelObjs.put(key, theModelObj);
		if (cumulativeList != null) {
		    cumulativeList.add(key, theModelObj);
		}
	}
	public String[] getKeys() {
		String[] keys = (String[])Array.newInstance(String.class,aKeys.size());
		aKeys.toArray(keys);
		return keys;
	}
	public Object get(String key) {return hModelObjs.get(key);}
}
