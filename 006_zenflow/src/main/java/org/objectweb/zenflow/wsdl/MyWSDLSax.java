/*
 * Builds an in-memory model of a WSDL document from SAX callbacks. startElement maps each element
 * name to a numeric code and creates the matching model object. It fills that object from the
 * element's attributes through unpackAttributes, then attaches it either to the CWSDLData passed
 * in or to the object on top of the actual_father stack, which endElement pops again. Namespace
 * prefixes are resolved through localdefinitions, which ties each of this document's xmlns
 * declarations to an id in the caller-supplied xmlnsDeclarations table. Top-level binding and
 * service subtrees are skipped by depth counting, and problems become {type, message} rows in an
 * error list, except fatal SAX errors, which are rethrown.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class MyWSDLSax extends DefaultHandler
{
  // private attributes

  private CXMLNSDefinitions localdefinitions =  new CXMLNSDefinitions();
  /**
   * Supplies the numeric codes that unpackAttributes returns, and the message text and severity
   * that startElement looks up for them when reporting.
   */
  private CWsdlErrorTypes the_errors = new CWsdlErrorTypes();

  // Attributes that will be accesed from outside

  private CWSDLData wsdlData;
  /**
   * Namespace table passed in by the caller; targetNamespace and xmlns attributes add to it, and
   * its ids are what localdefinitions and the model objects refer to.
   */
  private CXMLNSDefinitions xmlnsDeclarations;
  /**
   * Set only by setDocumentLocator; every message built in startElement, warning and error reads
   * the current line and system id from it.
   */
  private Locator myLocator;

  // Attributes used to determine if we've covered some regions.

  private boolean definingPartnerLinkType;
  /**
   * These flags, like definingPartnerLinkType, are set in startElement and cleared in endElement
   * for the matching element; unpackAttributes reads them to decide whether a name attribute is
   * kept and which object receives a message attribute.
   */
  private boolean definingPortType;
  private boolean definingInput;
  private boolean definingOutput;
  private boolean definingFault;

  /**
   * Number of entries on the actual_father stack; zero means no pushed element is open, which is
   * how a top-level binding or service is recognised, since definitions itself is never pushed.
   */
  private int pos_father;
  /**
   * Stack of open containers (partnerLinkType, top-level portType, role, operation, message);
   * children are attached with insertSon to the entry at pos_father-1. Its fixed length of ten
   * caps how deeply pushed elements can nest.
   */
  private CWSDLObject actual_father[];
  private ObjectList error_list = null;

  // attributes used while parsing

  private int this_wsdl_reference;
  /**
   * Depth of open binding/service subtrees; while above zero every other start and end tag is
   * ignored.
   */
  private int skipElement;
  
  /**
   * Starts with all flags cleared, an empty stack and no target namespace; localdefinitions
   * belongs to the instance, so a handler resolves prefixes only from the document it parses.
   */
  public MyWSDLSax( CWSDLData wsdlData, CXMLNSDefinitions xmlnsd )
  {
    this.definingPartnerLinkType = false;
    this.definingPortType = false;
    this.definingInput = false;
    this.definingOutput = false;
    this.definingFault = false;
    this.pos_father = 0;
    this.actual_father = new CWSDLObject[10];
    skipElement = 0;
    // Starts empty; rows are appended by insertWarning and insertError.
    error_list = new ObjectList( new Object[][] {} );
    this_wsdl_reference = -1;

    this.wsdlData = wsdlData;
    this.xmlnsDeclarations = xmlnsd;
  }

  public ObjectList getErrorList(){
    return error_list;
  }
  
  /**
   * Replaces the list that later messages go to; handing one list to several handlers gathers all
   * their messages together.
   */
  public void setErrorList( ObjectList l ){
    error_list = l;
  }
  
  // rows are { type, message }
  public void insertWarning( String message ){
    error_list.insertRow( new Object[] {
                                         new Integer(MyGlobalDef.WSDL_WARNING),
                                         new String(message)
                                       }
                         );
  }
    
  public void insertError( String message ){
    error_list.insertRow( new Object[] { 
                                         new Integer(MyGlobalDef.WSDL_ERROR),
                                         new String(message)
                                       }
                        );
  }

  /**
   * Type 1 becomes a warning row and 2 an error row; any other type is dropped without adding a
   * row.
   */
  public void insertErrorType( int type, String message ){
    switch( type ){
      case 1 : insertWarning( message );
               break;
      case 2 : insertError( message );
               break;
    }
  }

  /**
   * Maps an element's local name to the code used by the switches in startElement and endElement,
   * for example portType to 3 and part to 12. Anything else gives -1, which startElement reports
   * as unexpected and endElement ignores; matching is case-sensitive.
   */
  public int getTheType( String element ){
    if ( element.equals( "definitions" ) )
      return 1;
    else{
      if ( element.equals( "portType" ) )
        return 3;
      else{
        if ( element.equals( "operation" ) )
          return 4;
        else{
          if ( element.equals( "partnerLinkType" ) )
            return 2;
          else{
            if ( element.equals( "role" ) )
              return 5;
            else{ 
              if ( element.equals( "input" ) )
                return 10;
              else{
                if ( element.equals( "output" ) )
                  return 11;
                else{
                  if ( element.equals( "fault" ) )
                    return 14;
                  else{ 
                    if ( element.equals( "message" ) )
                      return 6;
                    else{
                      if( element.equals( "part" ) )
                        return 12;
                      else
                        return -1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Maps an attribute's qualified name to a code for unpackAttributes: name 7, targetNamespace 9,
   * message 6, type 13, and 8 for any name starting with xmlns, so both xmlns and xmlns:tns
   * qualify.
   */
  public int getAttributeType( String attr ){
    if (attr.compareTo("name" ) == 0)
      return 7;
    else{
      if ( attr.compareTo("targetNamespace") == 0 )
        return 9;
      else{ 
        if ( attr.startsWith( "xmlns" ) )
          return 8;
        else{
          if ( attr.compareTo( "message" ) == 0 )
            return 6;
          else{
            if( attr.compareTo( "type" ) == 0 )
              return 13;
            else
              return -1;
          }
        }
      }
    }
  }

  /**
   * Copies recognised attributes into obj and returns 1, or stops at the first bad attribute and
   * returns a code from the_errors; callers treat a negative result as failure, so attributes
   * after the bad one are never read.
   */
  public int unpackAttributes( Attributes attrs, CWSDLObject obj ){

    String prefix;
    String value;
    int ppos;
    int pos;

    final int for_each_attribute = 0;
    // insert all attributes in the wsdl object

    for( int i=for_each_attribute; i < attrs.getLength(); i++ ){
      switch( getAttributeType( attrs.getQName(i) ) ){
        case 7: // name
          // On an input or output inside a portType the name is skipped, because obj is then the
          // enclosing operation and its own name must not be overwritten.
          if( !definingPortType || (!definingInput && !definingOutput) ){
            prefix = "";
            value = attrs.getValue(i);
            // A prefix is split off only when the colon lies after the first character; for
            // "tns:Order" ppos is 3, giving prefix "tns" and value "Order".
            if( ( ppos = getColonPos(value) ) > 0 ){
              prefix = value.substring( 0, ppos );
              value = value.substring( ppos+1 );
              if( ( pos = validLocalReference( prefix ) ) < 0 ){
                return the_errors.getInvalidElementReference();
              }
            }
            // A prefixed name takes the global id of its prefix, an unprefixed one the document's
            // own target namespace id.
            if( prefix.length() > 0 )
              obj.setNameReference( getPrefixID( prefix ) );
            else
              obj.setNameReference( this_wsdl_reference );
            obj.setName( value );
          }
          break;
        case 9: // targetNamespace
          // this is for insert definitions in the global declaration and 
          // to know a database id for this wsdl document which will be used
          // as a reference of this document
          if( !xmlnsDeclarations.isAlreadyDefined( attrs.getValue(i) ) ){
            if( xmlnsDeclarations.findXmlnsURI( attrs.getValue( i ) ) < 0 ){
              xmlnsDeclarations.insertDefinition( attrs.getQName(i) +
                                                  "=" +
                                                  attrs.getValue(i) 
                                                );
            }
          }
          // From here on this id stands for the document's own namespace; name attributes read
          // earlier in the same loop used the previous value.
          this_wsdl_reference = xmlnsDeclarations.findXmlnsURI( attrs.getValue( i ) );
          xmlnsDeclarations.setDefinitionDone( attrs.getValue(i) );
          break;
        case 8: // xmlns
          // if actual target namespace is already there.. done!
          // else, insert the xmlns in the global object which is shared by
          // all wsdl... checks if not there before insert
          int rp = -1;
          // Reuses the id of a URI already in the shared table, or inserts the qname=value string,
          // e.g. "xmlns:tns=urn:a", and takes the id returned; localdefinitions records the
          // declaration with that id so getPrefixID can map the prefix to it.
          if( ( rp = xmlnsDeclarations.findXmlnsURI( attrs.getValue( i ) ) ) < 0 )
            rp = xmlnsDeclarations.insertDefinition( attrs.getQName(i) +
                                                   "=" +
                                                   attrs.getValue(i)
                                                  );
          localdefinitions.insertDefinition( attrs.getQName(i) +
                                           "=" +
                                           attrs.getValue(i),
                                           rp
                                          );
          break;
        case 6: // message
          prefix = "";
          value = attrs.getValue( i );
          if( ( ppos = getColonPos( value ) ) > 0 ){
            prefix = value.substring( 0, ppos );
            value = value.substring( ppos+1 );
            if( ( pos = validLocalReference( prefix ) ) < 0 ){
              return the_errors.getInvalidElementReference();
            }
          }
          // A message attribute only refers to a message by name, so a new CMessage carrying the
          // name and the prefix's id serves as the reference.
          CMessage message = new CMessage();
          message.setName( value );
          if( prefix.length() > 0 )
            message.setNameReference( getPrefixID( prefix ) );
          else
            message.setNameReference( this_wsdl_reference );
          // The flags pick the target: inside fault the fault object, inside input the operation's
          // input message, otherwise its output message. obj must have the matching class, or the
          // cast throws ClassCastException.
          if( definingFault )
            ((CFaultWsdl) obj).setMessage( message );
          else if( definingInput )
            ((COperation) obj).setInputMessage( message );
          else
            ((COperation) obj).setOutputMessage( message );
          break;
        case 13: // type
          prefix = "";
          value = attrs.getValue(i);
          if( ( ppos = getColonPos(value) ) > 0 ){
            prefix = value.substring( 0,ppos );
            value = value.substring( ppos+1 );
            if( ( pos = validLocalReference( prefix ) ) < 0 ){
              return the_errors.getInvalidElementReference();
            }
          }
          ((CPart) obj).setType( value );
          ((CPart) obj).setTypeReference( getPrefixID( prefix ) );
          break;
        default:
          // Any other attribute ends the loop with an unexpected-attribute code.
          return the_errors.getUnexpectedAttribute();
      } // end switch
    } // end for

    return 1;
  }

  public int getColonPos( String str ){
    int ppos = 0;
    for( int i = 0; i < str.length(); ++ i ){
      if( str.charAt(i) == '=' ) break;
      if( str.charAt(i) == ':' ) ppos = i;
    }
    return ppos;
  }

  /**
   * Returns the global id recorded in localdefinitions for the prefix, or -1 for a null, empty or
   * undeclared prefix.
   */
  public int getPrefixID( String prefix ){
    if( prefix == null || prefix.length() <= 0 )
      return -1;
    int pos = -1;
    if( ( pos = validLocalReference( prefix ) ) == -1 ){
      return -1;
    }
    else
      return localdefinitions.getIdReference(pos);
  }

  /**
   * Position of the prefix among this document's xmlns declarations; callers treat a negative
   * result as undeclared.
   */
  public int validLocalReference( String prefix ){
    return localdefinitions.findXmlnsPrefix( prefix );
  }

  public void setDocumentLocator( Locator locator )
  {
    this.myLocator = locator;
  }


  public void startElement( String uri,
                            String local_name,
                            String name,
                            Attributes attrs
                          ) throws SAXException{
    // An undeclared prefix is only reported; the element is still handled under its local name.
    String prefix = "";

    int dpos = 0;
    int pos = 0;
    
    // check if the prefix is ok
    if( ( dpos = getColonPos( name ) ) > 0 ){
      prefix = name.substring( 0, dpos );
      name = name.substring( dpos+1 );
      if( ( pos = validLocalReference( prefix ) ) < 0 ){
        insertErrorType( the_errors.getErrorMessageType(
                           the_errors.getInvalidReference() 
                         ),
                         the_errors.getErrorMessage(
                           the_errors.getInvalidReference() 
                         ) + "Reading: " + 
                         name + 
                         " Line: " + 
                         myLocator.getLineNumber() + 
                         " in file: " + 
                         myLocator.getSystemId()
                       );
      }
    }

    // check if we have to ignore some elements
    if( pos_father == 0 && 
       ( name.equals("binding") || name.equals("service") ) )
    {
      // Because nothing is pushed while skipping, a binding or service nested inside one also
      // passes the pos_father test and is counted, and endElement decrements likewise, so the
      // count returns to zero at the outer end tag.
      skipElement ++;
      return;
    }
    else if( skipElement > 0 )
      return;

    switch( getTheType( name ) ){

      case 1:

        // <definitions> building: read all attributes into the local definitions
        int x = -1;
        // definitions is not pushed; its attributes go through unpackAttributes, which makes its
        // xmlns and targetNamespace declarations available to every later element.
        if( ( x = unpackAttributes( attrs, 
                                    localdefinitions
                                  ) 
            ) 
            < 0 
         ){
          insertErrorType( the_errors.getErrorMessageType(x),
                           the_errors.getErrorMessage(x) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        break;

      case 2:

        // <partnerLinkType> found... 

        CPartnerLinkType partlt = new CPartnerLinkType();

          // The element's own prefix sets the object's prefix id; with no prefix the document's
          // target namespace id is used.
          if( prefix.length() > 0 )
            partlt.setPrefixID( getPrefixID( prefix ) );
          else
            partlt.setPrefixID( this_wsdl_reference );

        int y = -1;
        if( ( y = unpackAttributes( attrs, partlt) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(y),
                           the_errors.getErrorMessage(y) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        wsdlData.insertPartnerLinkType( partlt );
        // Set after unpacking; a portType met before the matching end tag becomes a child of the
        // stack top instead of a top-level entry.
        definingPartnerLinkType = true;
        actual_father[pos_father++] = partlt;
        break;

      case 3:
        definingPortType = true;

        // <portType> found... 

        CPortType porttype = new CPortType();

          if( prefix.length() > 0 )
            porttype.setPrefixID( getPrefixID( prefix ) );
          else
            porttype.setPrefixID( this_wsdl_reference );

        int z = -1;
        if( ( z = unpackAttributes( attrs, porttype ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(z),
                           the_errors.getErrorMessage(z) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        // Outside a partnerLinkType a portType is a top-level definition and is pushed so its
        // operations attach to it; inside one it is only attached to the stack top, for example a
        // role.
        if( !definingPartnerLinkType ){
          wsdlData.insertPortType( porttype );
          actual_father[pos_father++] = porttype;
        }
        else
          actual_father[pos_father-1].insertSon( porttype );
        break;

      case 5:

        // <role> found... 

        CRole role = new CRole();

          // Unprefixed role, operation, message, part and fault elements get -1 here, not the
          // target namespace id.
          role.setPrefixID( getPrefixID( prefix ) );

        int a1 = -1;
        if( ( a1 = unpackAttributes( attrs, role ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(a1),
                           the_errors.getErrorMessage(a1) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        // Attached to the current parent, then pushed so a nested portType attaches to the role;
        // with pos_father at 0 the index -1 throws.
        actual_father[pos_father-1].insertSon( role );
        actual_father[pos_father++] = role;
        break;

      case 4:

        // <operation> found... 

        COperation operation = new COperation();

          operation.setPrefixID( getPrefixID( prefix ) );

        int a = -1;
        if( ( a = unpackAttributes( attrs, operation ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(a),
                           the_errors.getErrorMessage(a) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        // The operation becomes a child of the enclosing portType and the parent for its input,
        // output and fault.
        actual_father[pos_father-1].insertSon( operation );
        actual_father[pos_father++] = operation;
        break;

      case 10:
        // Set before unpacking so the message attribute is stored as the operation's input message
        // and the name attribute is skipped.
        definingInput = true;

        // <input> found... 

        int b = -1;
        // input creates no object; its attributes are written into the stack top, which must be a
        // COperation.
        if( ( b = unpackAttributes( attrs, ((COperation) actual_father[pos_father-1]) ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(b),
                           the_errors.getErrorMessage(b) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }

        break;

      case 11:
        // Set before unpacking; with neither the input nor the fault flag set, unpackAttributes
        // stores a message attribute as the output message.
        definingOutput = true;

        // <output> found... 

        int c;
        if( ( c = unpackAttributes( attrs, ((COperation) actual_father[pos_father-1]) ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(c),
                           the_errors.getErrorMessage(c) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        break;

      case 6:

        // <message> found... 

        CMessage message = new CMessage();

          message.setPrefixID( getPrefixID( prefix ) );

        int d = -1;
        if( ( d = unpackAttributes( attrs, message ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(d),
                           the_errors.getErrorMessage(d) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        // A message is a top-level entry of wsdlData and is pushed so its part children attach to
        // it.
        wsdlData.insertMessage( message );
        actual_father[pos_father++] = message;
        break;

      case 12:

        // <part> found... 

        CPart part = new CPart();

          part.setPrefixID( getPrefixID( prefix ) );

        int e = -1;
        if( ( e = unpackAttributes( attrs, part ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(e),
                           the_errors.getErrorMessage(e) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        // Parts are attached to the message on top of the stack and not pushed, so endElement has
        // nothing to pop for them.
        actual_father[pos_father-1].insertSon( part );
        break;

      case 14:
        // Set before unpacking so the fault's message attribute goes to the fault itself rather
        // than to an operation.
        definingFault = true;

        // <fault> found... 

        CFaultWsdl fault = new CFaultWsdl();

          fault.setPrefixID( getPrefixID( prefix ) );

        int f = -1;
        if( ( f = unpackAttributes( attrs, fault ) ) < 0 ){
          insertErrorType( the_errors.getErrorMessageType(f),
                           the_errors.getErrorMessage(f) + "Reading: " +
                           name + 
                           " Line: " + 
                           myLocator.getLineNumber() + 
                           " in file: " + 
                           myLocator.getSystemId()
                         );
        }
        actual_father[pos_father-1].insertSon( fault );
        break;

      default:
        // Unknown elements are reported and otherwise ignored; their children are still processed.
        insertErrorType( the_errors.getErrorMessageType(
                           the_errors.getUnexpectedElement()
                         ),
                         the_errors.getErrorMessage(
                           the_errors.getUnexpectedElement() 
                         ) + "Reading: " +
                         name + 
                         " Line: " + 
                         myLocator.getLineNumber() + 
                         " in file: " + 
                         myLocator.getSystemId()
                       );
        break;

    } // end switch
  }

  public void endElement( String uri,
                          String local_name,
                          String name
                        )
  {
    int ppos;

    // strip the prefix
    if( ( ppos = getColonPos( name ) ) > 0 ){
      // The prefix is stripped without the validation startElement does.
      name = name.substring( ppos+1 );
    }

    // check if we have to ignore some elements
    if( pos_father == 0 && 
       ( name.equals("binding") || name.equals("service") ) ){
      // Mirrors the increment in startElement; the same pos_father test holds because nothing is
      // pushed while skipping.
      skipElement--;
      return;
    }
    else if( skipElement > 0 )
      return;

    // Each case undoes its start tag: pushed elements are popped, flag-only elements clear their
    // flag, and definitions and part need nothing. Popped slots are set to null so the array keeps
    // no reference to a finished element.
    switch( getTheType( name ) ){

      case 2:
        definingPartnerLinkType = false;
        // </partnerLinkType> found... 

        pos_father--;
        actual_father[pos_father] = null;
        break;

      case 3:
        definingPortType = false;
        // </portType> found... 

        if( !definingPartnerLinkType ){
          // a portType inside a partnerLinkType was never pushed

          pos_father--;
          actual_father[pos_father] = null;
        }
        break;

      case 5:
        // </role> found... 

        pos_father--;
        actual_father[pos_father] = null;
        break;

      case 4:
        // </operation> found... 

        pos_father--;
        actual_father[pos_father] = null;
        break;

      case 10:
        definingInput = false;
        // </input> found... 
        break;

      case 11:
        definingOutput = false;
        break;

      case 14:
        definingFault = false;
        break;

      case 6:
        // </message> found... 

        pos_father--;
        actual_father[pos_father] = null;
        break;

    } // end switch
  }

  public void warning( SAXParseException e ) throws SAXException{
  
    // The line number is followed directly by the text, giving e.g. "Line: 12Sax warning reading
    // wsdl file. Message: " and then the parser's message.
    insertWarning( new String( new String( "Line: " + myLocator.getLineNumber() +  
					   "Sax warning reading wsdl file." 
					 ) +
                               new String( " Message: " )
                             ) + 
                  e.getMessage() 
                );
  }

  public void error( SAXParseException e ) throws SAXException
  {
   // Recoverable parse errors become error rows and parsing continues.
   insertError( new String( new String( "Line: " + myLocator.getLineNumber() + 
					"Sax error reading wsdl file." 
				      ) +
                            new String( " Message: " )
                          ) + 
               e.getMessage()
               );
  }


  public void fatalError( SAXParseException e ) throws SAXException
  {
    // Rethrown, so a fatal error ends parsing and reaches the caller of the parser instead of
    // being listed.
    throw e;
  }

}
