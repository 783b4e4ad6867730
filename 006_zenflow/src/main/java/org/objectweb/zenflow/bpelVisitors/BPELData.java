package org.objectweb.zenflow.bpelVisitors;

import java.io.IOException;

/**
 * Used by the BPEL translator to write to the output file.
 */
public interface BPELData {

  /**
   * Writes a string to the output file.
   */
  void write(String sStr) throws IOException;

  /**
   * Close the output BPEL file.
   */
  void close() throws IOException;

}
