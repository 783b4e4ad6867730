package org.objectweb.zenflow.bpelVisitors;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Represents the output BPEL file.
 */
public class BPELDataAWT implements BPELData{

  /**
   * This is the file on to which the data is written.
   *
   */
  private FileWriter objOut;

  public BPELDataAWT (String fileName) throws IOException {
      // FileWriter truncates an existing file and uses the platform default encoding.
      objOut = new FileWriter(fileName);
  }

  /**
   * Writes a string to the output file.
   */
  public void write(String sStr) throws IOException {
      objOut.write(sStr);
  }

  /**
   * Close the output BPEL file.
   */
  public void close() throws IOException {
      objOut.close();
  }

}
