/*
 * Reader chosen for the 2004 namespace: it reuses all 1.1 parsing, records version "2.0" in the
 * shared data and returns null for extension elements.
 */
package org.objectweb.zenflow.graphicsUtilities;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.xml.sax.Attributes;

public class BPELSAXReader_2_0 extends BPELSAXReader_1_1{

  public BPELSAXReader_2_0(BPELGlobalData data){
    super(data);
    bpelData.setBpelVersion("2.0");
  }

  protected CGraphObject startExtensionElement(Attributes attributes){return null;}
}
