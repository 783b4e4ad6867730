/*
 * Checks that the classes generated from schema1.xsd round-trip through the analyser. test1 calls
 * init first, because ser1 and deser1 rely on the analyser, the generated package name and the
 * class loader that init sets and that start as null. ser1 builds a FooBar object only through
 * reflective calls on the generated ObjectFactory, serializes it to a DOM Document and checks one
 * element or attribute for each value it set. deser1 reads document1.xml from the schemas folder,
 * deserializes it and checks each value through the generated getters.
 */
package bull.javabinding.tests.junit;

import bull.javabinding.util.Util;

import junit.framework.TestSuite;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This test contains tests for ser/deser of a variety of types.
 */
public class Test1 extends JavaBindingTestCase {

  public Test1(String name) {
    super(name);
  }
	
  public static TestSuite suite() {
    return new TestSuite(Test1.class);
  }
       
  public void setUp() throws Exception {
    
  }
  
  public void test1() throws Exception {
    System.out.println("\n##### Executing test1...");
    // Must run before ser1 and deser1: it fills analyser, pack and cl from the schema file under
    // schemasDir.
    this.init("schema1.xsd");
    this.ser1();
    this.deser1();
  }
	
  private void ser1() throws Exception {
    
    String zip = "01803";
    int foo = 34;
    String pnText = "781-555-1212";
    int value = 5;
    Object o = null;
    // The factory and the FooBar class are loaded by name from the generated package through cl,
    // so pack must already hold the package name.
    Object jaxb = getInstance(pack + ".ObjectFactory");
    Object fooBar;
    Class c = getClass(pack + ".FooBar");
    // Calls the factory's newInstance(Class) reflectively; the parameter type is java.lang.Class.
    fooBar = invoke(jaxb, "newInstance", getCl(Class.class), buildObject(c));
    invoke(fooBar, "setFoo", getIntCl(), buildInt(foo));
    invoke(fooBar, "setZip", getStringCl(), buildObject(zip));
    Object pn = invoke(jaxb, "createFooBarTypePhoneNumberOrSpeedDial");
    invoke(pn, "setPhoneNumber", getStringCl(), buildObject(pnText));
    // The setter is looked up with the type that getItf returns for pn, so that type must match
    // the parameter the generated setter declares; the same holds for setModelGroupChoice below.
    invoke(fooBar, "setPhoneNumberOrSpeedDial", getCl(getItf(pn)),
      buildObject(pn));
    Object modelGroup = invoke(jaxb, "createModelGroupChoice");
    invoke(modelGroup, "setValue", getIntCl(), buildInt(value));
    invoke(fooBar, "setModelGroupChoice", getCl(getItf(modelGroup)),
      buildObject(modelGroup));

    Document document = analyser.serialize(fooBar);
    
    boolean first = true;
    NodeList nl1 = null;
    Node n = null;
    ElementImpl el = null;
    
    nl1 = document.getElementsByTagName("FooBar");
    // getElementsByTagName searches the whole document, so exactly one FooBar element is expected;
    // first accumulates every check so far, and each assertTrue stops the test at the first one
    // that fails.
    first = first && nl1.getLength() == 1;
    
    assertTrue("Test1 ser1 ERROR nl1.size!=1, nl1.size=" + nl1.getLength(),
      first);
    n = nl1.item(0);
    first = first && (n instanceof ElementImpl);
    assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
    el = (ElementImpl) n;
    // zip is checked as an attribute of FooBar, while foo, phoneNumber and value are checked as
    // element text.
    first = first && el.getAttribute("zip").equals(zip);
    assertTrue("Test1 ser1 ERROR zip value = " + el.getAttribute("zip") + 
      " instead of " + zip, first);
    
    nl1 = document.getElementsByTagName("foo");
    first = first && nl1.getLength() == 1;
    assertTrue("Test1 ser1 ERROR nl2.size!=1, nl2.size=" + nl1.getLength(),
      first);
    n = nl1.item(0);
    first = first && (n instanceof ElementImpl);
    assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
    el = (ElementImpl) n;
    // The int is compared with its decimal text, so 34 must appear as "34".
    first = first && el.getTextContent().equals(new Integer(foo).toString());
    assertTrue("Test1 ser1 ERROR foo content = " + el.getTextContent() + 
      " instead of " + foo, first);
    
    nl1 = document.getElementsByTagName("phoneNumber");
    first = first && nl1.getLength() == 1;
    assertTrue("Test1 ser1 ERROR nl3.size!=1, nl3.size=" + nl1.getLength(), 
      first);
    n = nl1.item(0);
    first = first && (n instanceof ElementImpl);
    assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
    el = (ElementImpl) n;
    first = first && el.getTextContent().equals(pnText);
    assertTrue("Test1 ser1 ERROR phoneNumber content = " + el.getTextContent() +
      " instead of " + pnText + "", first);
    
    nl1 = document.getElementsByTagName("value");
    first = first && nl1.getLength() == 1;
    assertTrue("Test1 ser1 ERROR nl4.size!=1, nl4.size=" + nl1.getLength(),
      first);
    n = nl1.item(0);
    first = first && (n instanceof ElementImpl);
    assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
    el = (ElementImpl) n;
    first = first && el.getTextContent().equals(new Integer(value).toString());
    assertTrue("Test1 ser1 ERROR value content = " + el.getTextContent() + 
      " instead of " + value, first);
  }
	
  private void deser1() throws Exception {
    
    boolean first = true;
    Document document = null;
    
    document = Util.getDocument(schemasDir + "document1.xml");
    
    int foo;
    String pn;
    int sd;
    String zip;
    int value; 
    
    Object o = null;
    o = analyser.deserialize(document);
    
    // Getters are called reflectively and return Objects, so ints go through toInt and strings are
    // cast.
    foo = toInt(invoke(o, "getFoo"));
    zip = (String) invoke(o, "getZip");
    Object pns = invoke(o, "getPhoneNumberOrSpeedDial");
    pn = (String) invoke(pns, "getPhoneNumber");
    sd = toInt(invoke(pns, "getSpeedDial"));
    // The object returned by getModelGroupChoice is itself the target of the getValue call.
    value = toInt(invoke(invoke(o, "getModelGroupChoice"), "getValue"));
    
    first = true;

    first = first && zip.equals("01803");
    assertTrue("Test1 deser1 ERROR wrong value for var zip", first);
    first = first && foo == 34;
    assertTrue("Test1 deser1 ERROR wrong value for var foo", first);
    first = first && pn.equals("781-555-1212");
    assertTrue("Test1 deser1 ERROR wrong value for var pn", first);
    first = first && value == 5;
    assertTrue("Test1 deser1 ERROR wrong value for var value", first);
    // With pn expected to be 781-555-1212, the speed dial is expected to read as 0.
    first = first && sd == 0;
    assertTrue("Test1 deser1 ERROR wrong value for var sd", first);
    
  }
	
}
