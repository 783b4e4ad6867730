/*
 * Checks that the classes generated from schema2.xsd round-trip through the analyser. test2 calls
 * init before ser1 and deser1, which use the analyser, package name and class loader it sets. ser1
 * creates a JavabindingElement through the generated ObjectFactory, sets arg1 to "hello" and arg2
 * to 2, serializes it and checks that each value appears as the text of a single element. deser1
 * deserializes document2.xml from the schemas folder and expects the same two values back.
 */
package bull.javabinding.tests.junit;

import bull.javabinding.util.Util;

import junit.framework.TestSuite;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is the second JUnit test case.
 *
 */
public class Test2 extends JavaBindingTestCase {

        public Test2(String name) {
                super(name);
        }
	
        public static TestSuite suite() {
                return new TestSuite(Test2.class);
        }
       
        public void setUp() throws Exception {
        
        }
	
	/**
         * Launching tests for serialization/deserialization.
         */
        public void test2() throws Exception {
            System.out.println("\n##### Executing test2...");
            // Without this call analyser, pack and cl keep the null values set by the constructor.
            this.init("schema2.xsd");
            this.ser1();
            this.deser1();
        }
	
        private void ser1() throws Exception {
            
            String arg1 = "hello";
            int arg2 = 2;
            
            Object o = null;
            Object jaxb = getInstance(pack + ".ObjectFactory");
            Object javabinding;
            
            Class c = getClass(pack + ".JavabindingElement");
            // newInstance is found by its java.lang.Class parameter type and is given the
            // JavabindingElement class loaded through cl.
            javabinding = invoke(jaxb, "newInstance", getCl(Class.class), buildObject(c));
            invoke(javabinding, "setArg2", getIntCl(), buildInt(arg2));
            invoke(javabinding, "setArg1", getStringCl(), buildObject(arg1));
            
            Document document = analyser.serialize(javabinding);
            
            boolean first = true;
            NodeList nl1 = null;
            Node n = null;
            ElementImpl el = null;
            
            nl1 = document.getElementsByTagName("arg1");
            // Exactly one arg1 element must exist anywhere in the document; first keeps the result
            // of every earlier check.
            first = first && nl1.getLength() == 1;
            
            assertTrue("Test1 ser1 ERROR nl1.size!=1, nl1.size = " + nl1.getLength(),
            first);
            n = nl1.item(0);
            first = first && (n instanceof ElementImpl);
            assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
            el = (ElementImpl) n;
            first = first && el.getTextContent().equals(arg1);
            assertTrue("Test1 ser1 ERROR arg1 content = " + el.getTextContent() + 
            " instead of " + arg1, first);
            
            nl1 = document.getElementsByTagName("arg2");
            first = first && nl1.getLength() == 1;
            assertTrue("Test1 ser1 ERROR nl2.size!=1, nl2.size = " + nl1.getLength(),
            first);
            n = nl1.item(0);
            first = first && (n instanceof ElementImpl);
            assertTrue("Test1 ser1 ERROR n not instance of ElementImpl", first);
            el = (ElementImpl) n;
            // arg2 is compared as decimal text, so 2 must serialize as "2".
            first = first && el.getTextContent().equals(new Integer(arg2).toString());
            assertTrue("Test1 ser1 ERROR arg2 content = " + el.getTextContent() + 
            " instead of " + arg2, first);
        }
	
        private void deser1() throws Exception {
            
            boolean first = true;
            Document document = null;
            
            document = Util.getDocument(schemasDir + "document2.xml");
            
            String arg1;
            int arg2;
            
            Object o = null;
            o = analyser.deserialize(document);
            
            arg1 = (String) invoke(o, "getArg1");
            // The reflective getter returns an Object, so the int value goes through toInt.
            arg2 = toInt(invoke(o, "getArg2"));
            
            first = true;

            first = first && arg1.equals("hello");
            assertTrue("Test2 deser1 ERROR wrong value for var arg1", first);
            first = first && arg2 == 2;
            assertTrue("Test2 deser1 ERROR wrong value for var arg2", first);
            
        }

}
