/*
 * Routes SAX parse events for a BPEL document into a version-specific reader, which
 * peekBPELVersion picks beforehand from the document's default namespace. Text from characters is
 * buffered in charData. It is flushed to the reader's bufferedChars just before each start tag,
 * end tag, comment and the end of the document, so the reader gets each run of text whole and in
 * document order. Warnings and recoverable errors go to the reader, while fatal errors are
 * rethrown to stop the parse. The reader's tree and error list are read back through getRoot and
 * getErrorList.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class BPELSAXHandler extends DefaultHandler implements LexicalHandler{
  private BPELGlobalData bpelData;
  private BPELSAXReader_1_1 bpelReader;

  
  /**
   * Returns an empty array rather than null when no reader was given.
   */
  public String[] getErrorList(){
      return bpelReader == null ? new String[0] : bpelReader.getErrorList();
  }
  
  public BPELSAXHandler(BPELGlobalData bpelData,BPELSAXReader_1_1 bpelReader){
    this.bpelData = bpelData;
    this.bpelReader = bpelReader;
  }

  
  /**
   * Returns null, not a default reader, when the file cannot be opened.
   */
  public static BPELSAXReader_1_1 peekBPELVersion(File file,BPELGlobalData bpelData){
    try{
      return peekBPELVersion(new FileInputStream(file),bpelData);
    }catch(FileNotFoundException fnfe){
      return null;
    }
  }

  /**
   * Scans line by line and decides on the first line that names a known namespace or closes a tag,
   * e.g. a root tag carrying the 2004 namespace selects the 2.0 reader.
   */
  public static BPELSAXReader_1_1 peekBPELVersion(InputStream stream,BPELGlobalData bpelData){
    LineNumberReader reader = new LineNumberReader (new InputStreamReader(stream));
    String mask1 = "xmlns=\"http://schemas.xmlsoap.org/ws/2003/03/business-process/\"";
    String mask2 = "xmlns=\"http://schemas.xmlsoap.org/ws/2004/03/business-process/\"";
    String mask3 = "<?xml";
    String lineBuffer;
    try{
      lineBuffer = reader.readLine();
      while(lineBuffer!=null){
        // Empty lines and any line containing the XML declaration are skipped.
        if(lineBuffer.length()>0 && lineBuffer.indexOf(mask3)<0){
          
          if(lineBuffer.indexOf(mask1)>=0){
            return new BPELSAXReader_1_1(bpelData);
          }else if(lineBuffer.indexOf(mask2)>=0){
            return new BPELSAXReader_2_0(bpelData);
          }else{// a tag closed on this line without a known namespace: assume 1.1
		// A line with '>' but without "-->" and without either namespace is taken as a root tag
		// with no known namespace, e.g. <process name="p"> selects 1.1; a line like <!-- note -->
		// is skipped.
		if (lineBuffer.indexOf("-->") < 0) {
		    if (lineBuffer.indexOf('>') >= 0) {
			return new BPELSAXReader_1_1(bpelData);			
		    }
		}
          }
        }
        lineBuffer = reader.readLine();
      }
    }catch(IOException ioe){
      // do nothing... not serious
    }
    // Reached at the end of input, or after a read error, when no line decided; defaults to 1.1.
    return new BPELSAXReader_1_1(bpelData);
  }

  /**
   * Needs a non-null reader.
   */
  public CMainObject getRoot() {
    return this.bpelReader.getRoot();
  }

  /**
   * Text gathered since the last flush; SAX may split one run of text over several characters
   * calls.
   */
  String charData = "";
  
  /**
   * SAX Modification: bufferedChars substitutes characters
   * bufferedChars(String) rather than bufferedChars(char[],start,length)
   */
  public void characters(char[] ch,
                         int start,
                         int length)
    throws SAXException{
    super.characters(ch,start,length);
    // Empty chunks are ignored.
    if (length >0)
      charData += new String(ch, start, length);
  }

  /**
   * Hands all buffered text, possibly empty, to the reader and resets the buffer.
   */
  private void flushCharacters(){
    bpelReader.bufferedChars(charData);
    charData = "";
  }

  public void startElement(String uri,
                           String localName,
                           String qName,
                           Attributes attributes)
    throws SAXException{
    // Flushing first delivers text that came before the tag ahead of the element event.
    flushCharacters();
    bpelReader.startElement(uri,localName,qName,attributes);
  }

  public void endElement(String uri,
                         String localName,
                         String qName)
    throws SAXException{
    flushCharacters();
    bpelReader.endElement(uri,localName,qName);
  }



/**
 * Receive notification of the end of the document.
 *
 * <p>The SAX parser will invoke this method only once, and it will
 * be the last method invoked during the parse.  The parser shall
 * not invoke this method until it has either abandoned parsing
 * (because of an unrecoverable error) or reached the end of
 * input.</p>
 *
 * @exception org.xml.sax.SAXException Any SAX exception, possibly
 *            wrapping another exception.
 * @see org.xml.sax.ContentHandler#startDocument
 */
  public void endDocument()
    throws SAXException{
    super.endDocument();
    // Text after the last tag is flushed before the reader finishes.
    flushCharacters();
    bpelReader.endDocument();
  }


   
  public void warning(SAXParseException spe)
   throws SAXException{
    this.bpelReader.warning(spe);
  }
    
  public void error(SAXParseException spe)throws SAXException{
    this.bpelReader.error(spe);
  }
    
    
  public void fatalError(SAXParseException spe) throws SAXException{
    // Rethrowing ends the parse; warnings and recoverable errors above are left to the reader.
    throw spe;
  }

  // LexicalHandler Methods

   public void startDTD(String str, String str1, String str2) throws SAXException {}

   public void endDTD() throws SAXException {}

   public void startEntity(String str) throws SAXException {}

   public void endEntity(String str) throws SAXException {}

   public void startCDATA() throws SAXException {}

   public void endCDATA() throws SAXException {}

   /**
    * Called only when this handler is registered as the parser's lexical handler; flushing first
    * keeps the preceding text ahead of the comment.
    */
   public void comment(char[] ch,int start, int length) throws SAXException{
     flushCharacters();
     bpelReader.comment(ch,start,length);
   }




  public void setDocumentLocator(Locator locator) {
    // Gives the reader the parser's locator.
    bpelReader.setDocumentLocator(locator);
  }
}
