package org.objectweb.zenflow.wsdl;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JOptionPane;

/**
 * Downloads the document at reference into "archivo.wsdl" in the working directory, overwriting
 * that file; failures are shown in a dialog instead of being thrown.
 */
class WsdlConnection
{
  public WsdlConnection( String reference )
  {
    try{
      URL url = new URL( reference );
      URLConnection urlc = url.openConnection();
      BufferedReader in = new BufferedReader( new InputStreamReader( urlc.getInputStream() ) );
      FileWriter file = new FileWriter( "archivo.wsdl" );
      String inputLine;
      while( ( inputLine = in.readLine() ) != null ){
        // readLine drops line terminators, so the saved file has all lines joined together.
        file.write( inputLine );
      }
      in.close();
      file.close();
    }catch( MalformedURLException e ){
      JOptionPane.showMessageDialog( null, "MalformedURLException:  " + e, "", JOptionPane.INFORMATION_MESSAGE );
    }catch( IOException e ){
      JOptionPane.showMessageDialog( null, "IOException:  " + e, "", JOptionPane.INFORMATION_MESSAGE );
    }
  }
}
