/*
 * Loads a BPEL process into its graphic object tree by SAX-parsing either a file or text passed in
 * as a string. openBPELFile first lets LoadBPELGraphic supply the file. It then peeks at the BPEL
 * version to choose a reader, builds a BPELSAXHandler with it, and registers the handler for both
 * content and lexical events before parsing. On success it keeps the handler's messages in
 * the_errors and returns the root tagged with the file's names. On any exception it passes the
 * message to graphic.ShowErrors and returns null.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.File;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicsUtilities.loadBPELCodeGraphic.LoadBPELGraphic;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class LoadBPELCode {
  private BPELGlobalData myData;

  private BPELSAXHandler myHandler;
  
  /**
   * Messages from the last successful load. A failed load leaves the earlier value, which starts
   * out empty.
   */
  String[] the_errors = new String[0];

  public String[] getErrors(){
    return the_errors;
  }

  /**
   * The errors as rows of the editor's error list: { BPEL4WS_WARNING where the message says it is a
   * warning, else BPEL4WS_ERROR, the message }.
   */
  public ObjectList getErrorList(){
    ObjectList rows = new ObjectList(new Object[0][]);
    for (int i = 0; i < the_errors.length; i++)
      rows.insertRow(new Object[] { new Integer(the_errors[i].indexOf("warning") >= 0 ? MyGlobalDef.BPEL4WS_WARNING : MyGlobalDef.BPEL4WS_ERROR), the_errors[i].trim() });
    return rows;
  }
  
  public LoadBPELCode(BPELGlobalData globalData) {
    myData = globalData;
  }

  public CMainObject openBPELFile(File file, String data, final LoadBPELGraphic graphic) {
   
    // The graphic side supplies the file to use; a null result stops before any parsing.
    File myFile = graphic.OpenBPelFile(file);
    if (myFile == null)
      return null;
    myHandler = null;
    try {
      SAXParserFactory myParserFactory = SAXParserFactory.newInstance();
      try {
        // do not resolve external entities of the parsed document
        myParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        myParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser parser = myParserFactory.newSAXParser();
        XMLReader reader = parser.getXMLReader();

        // With no data the file itself is parsed; otherwise the data text is parsed and the file
        // only names the result.
        if (data == null) {
          BPELSAXReader_1_1 peek = BPELSAXHandler.peekBPELVersion(myFile, myData);
          myHandler = new BPELSAXHandler(myData, peek);
          // Registered as lexical handler so it also receives comments, CDATA boundaries and DTD
          // events.
          reader.setProperty("http://xml.org/sax/properties/lexical-handler", myHandler);
          parser.parse(myFile, myHandler);
        }
        else {
          // TO DO: Try to skip the creation of the Stream again for the second time          
          BPELSAXReader_1_1 peek = BPELSAXHandler.peekBPELVersion(new ByteArrayInputStream(data.getBytes()),myData);
          myHandler = new BPELSAXHandler(myData, peek);
          reader.setProperty("http://xml.org/sax/properties/lexical-handler", myHandler);
          // The version peek read its own byte stream, so the text is wrapped again in a
          // CharArrayReader for the real parse. The peek's getBytes uses the platform default
          // charset.
          CharArrayReader aux = new CharArrayReader(data.toCharArray());
          parser.parse(new InputSource(aux), myHandler);
        }
        the_errors = myHandler.getErrorList();
        // The root gets the short and absolute names of myFile, even when the content came from
        // data.
        myHandler.getRoot().setFileName(myFile.getName());
        myHandler.getRoot().setAbsoluteFileName(myFile.getAbsolutePath());
        return myHandler.getRoot();
      }
      catch (SAXParseException spe) {
        // Position suffix, for example "\nLine: 12, column: 5", appended to the parser's message.
        String err = "\nLine: " + spe.getLineNumber() + ", column: " + spe.getColumnNumber();
        graphic.ShowErrors("Error encountered", myFile.toString(), myFile.getAbsoluteFile().toString(), spe.getMessage() + err, spe.toString(), myHandler.getErrorList());
        return null;
      }
    }
    catch (ParserConfigurationException e) {
      graphic.ShowErrors("Error encountered", myFile.toString(), myFile.getAbsoluteFile().toString(), e.getMessage(), e.toString(), myHandler == null ? new String[0] : myHandler.getErrorList());
      return null;
    }
    catch (Exception e) {
      graphic.ShowErrors("Error encountered", myFile.toString(), myFile.getAbsoluteFile().toString(), e.getMessage(), e.toString(), myHandler == null ? new String[0] : myHandler.getErrorList());
      return null;
    }
  }

}
