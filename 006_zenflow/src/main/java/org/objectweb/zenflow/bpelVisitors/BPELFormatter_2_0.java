/*
 * Generates BPEL 2.0 output by subclassing the 1.1 formatter, overriding only the default
 * namespace declarations and snippet output, which it wraps in an extensionActivity element around
 * the parent's snippet writers.
 */
package org.objectweb.zenflow.bpelVisitors;

import java.io.IOException;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;

public class BPELFormatter_2_0 extends BPELFormatter_1_1 {

	public BPELFormatter_2_0(BPELData obj) {
		super(obj);
	}

	protected String generateDefaultXMLNS() {
		String strXMLns=  "";

		strXMLns = strXMLns + "\n         xmlns:bpws=\"http://schemas.xmlsoap.org/ws/2004/03/business-process/\"";
		strXMLns = strXMLns + "\n         xmlns=\"http://schemas.xmlsoap.org/ws/2004/03/business-process/\"";

		return strXMLns;
	}

	/**
	 * Writes the opening tag at the node's own indent and returns -1 if that write fails;
	 * otherwise the parent's writer runs at level + 1, nesting the snippet inside.
	 */
	public int visitPrefixSnippet (CGraphObject o) {
		String sLeadingSpaces = generatePreceedingCommentGetLeadingSpaces (o);
		int iTreeLevel = o.getTreeLevel();
	    try {
	    	objOut.write(sLeadingSpaces + "<extensionActivity>\n");
	    } catch (IOException e) {
	    	return -1;
	    }
		return visitPrefixSnippet (o, iTreeLevel + 1);
	}

	/**
	 * The inner close runs at level + 1 first and its result is ignored; visitSuffixAll then
	 * writes the closing tag.
	 */
	public int visitSuffixSnippet (CGraphObject o){
		int iTreeLevel = o.getTreeLevel();
		visitSuffixSnippet(o, iTreeLevel + 1);
		return visitSuffixAll(o, "</extensionActivity>\n");
	}


}
