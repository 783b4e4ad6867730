package org.objectweb.zenflow.wsdl;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JOptionPane;

import org.objectweb.zenflow.uddi.ConnectionDialog;
import org.objectweb.zenflow.uddi.WsdlFrame;

/**
 * Downloads the document at reference into "archivo.wsdl" in the working directory, overwriting
 * that file; failures are shown in a dialog instead of being thrown.
 */
public class WsdlConnection
{
  private boolean saved = false;

  public WsdlConnection( String reference )
  {
    try{
      URL url = new URL( reference );
      URLConnection urlc = url.openConnection();
      BufferedReader in = new BufferedReader( new InputStreamReader( urlc.getInputStream() ) );
      FileWriter file = new FileWriter( "archivo.wsdl" );
      String inputLine;
      while( ( inputLine = in.readLine() ) != null ){
        // readLine drops line terminators, so one is written back after each line.
        file.write( inputLine );
        file.write( "\n" );
      }
      in.close();
      file.close();
      saved = true;
    }catch( MalformedURLException e ){
      JOptionPane.showMessageDialog( null, "MalformedURLException:  " + e, "", JOptionPane.INFORMATION_MESSAGE );
    }catch( IOException e ){
      JOptionPane.showMessageDialog( null, "IOException:  " + e, "", JOptionPane.INFORMATION_MESSAGE );
    }
  }

  /**
   * The registry browser's form: saves the document as above, reports on the browser's connection
   * dialog and enables its OK button, then shows the saved document in a WsdlFrame; a document
   * that could not be fetched is reported there and not shown.
   */
  public WsdlConnection( ConnectionDialog dlg, String reference )
  {
    this( reference );
    dlg.setMessage( "\n    WSDL document \n  " + reference + "\n\n" );
    dlg.setMessage( saved ? "Saved as archivo.wsdl" : "Could not be fetched" );
    dlg.active();
    if ( saved )
      new WsdlFrame();
  }
}
