/*
 * Checks that the binding built from schema3.xsd handles a document header that can be any of
 * three concrete header kinds. test3 calls init before ser1 and deser1, and both steps then use
 * pack, analyser and schemasDir. ser1 builds a folder of three documents through the generated
 * ObjectFactory, serializes it, and walks the DOM to compare each header's text with the string
 * fields. deser1 reads document3.xml and compares the header getters with the same fields, so that
 * file must hold these strings with the order, invoice and bid documents in that order.
 */
package bull.javabinding.tests.junit;

import bull.javabinding.util.Util;

import java.util.List;

import junit.framework.TestSuite;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Test3 extends JavaBindingTestCase {
    //Variables
	String orderInfo="order info";
	/**
	 * Expected texts used both to fill the headers in ser1 and to check the getters in deser1.
	 */
	String orderGeneralComment="general order comment";
	String invoiceInfo="invoice info";
	String invoiceGeneralComment="general invoice comment";
	String bidInfo="bid info";
	String bidGeneralComment="general bid comment";

    public Test3(String name) {
        super(name);
    }

    public static TestSuite suite() {
        return new TestSuite(Test3.class);
    }

    /**
     * Left empty because preparation happens in test3 through init, which needs the schema name.
     */
    public void setUp() throws Exception {
    }

    public void test3() throws Exception{
    	System.out.println("\n##### Executing test3...");
		// Runs first because ser1 and deser1 read pack, analyser and schemasDir only after this
		// call.
		init("schema3.xsd");
		ser1();
		deser1();
    }
    
	/*
	 * ##############################
	 * Concrete: choice-abstract
	 * ##############################
	 */
    
	//Test 1: ser1
    private void ser1() throws Exception{
		// Classes are found by name under the pack prefix, so the generated package must contain
		// each of these names.
		Object factory=getInstance(pack+".ObjectFactory");
		Class folderCl=getClass(pack+".Folder");
		Class documentCl=getClass(pack+".Document");
		Class orderHCl=getClass(pack+".OrderHeaderE");
		Class invoiceHCl=getClass(pack+".InvoiceHeaderE");
		Class bidHCl=getClass(pack+".BidHeaderE");
		Class headerCl=getClass(pack+".Header");
		

		// Each object comes from the factory's newInstance, which is given the Class to create,
		// instead of from a constructor call.
		Object folder=invoke(factory,"newInstance",getCl(Class.class),buildObject(folderCl));
		Object doc1=invoke(factory,"newInstance",getCl(Class.class),buildObject(documentCl));
		Object doc2=invoke(factory,"newInstance",getCl(Class.class),buildObject(documentCl));
		Object doc3=invoke(factory,"newInstance",getCl(Class.class),buildObject(documentCl));
		Object orderH=invoke(factory,"newInstance",getCl(Class.class),buildObject(orderHCl));
		Object invoiceH=invoke(factory,"newInstance",getCl(Class.class),buildObject(invoiceHCl));
		Object bidH=invoke(factory,"newInstance",getCl(Class.class),buildObject(bidHCl));
		invoke(orderH,"setOrderInfo",getStringCl(),buildObject(orderInfo));
		invoke(orderH,"setGeneralComment",getStringCl(),buildObject(orderGeneralComment));
		invoke(invoiceH,"setInvoiceInfo",getStringCl(),buildObject(invoiceInfo));
		invoke(invoiceH,"setGeneralComment",getStringCl(),buildObject(invoiceGeneralComment));
		invoke(bidH,"setBidInfo",getStringCl(),buildObject(bidInfo));
		invoke(bidH,"setGeneralComment",getStringCl(),buildObject(bidGeneralComment));
		
		// All three documents use the same setter typed as Header, each with a different concrete
		// header, which is the choice this test covers.
		invoke(doc1,"setHeaderE",getCl(headerCl),buildObject(orderH));
		invoke(doc2,"setHeaderE",getCl(headerCl),buildObject(invoiceH));
		invoke(doc3,"setHeaderE",getCl(headerCl),buildObject(bidH));
		
		// Documents are added to the list that getDocument returns, not through a setter; the DOM
		// checks below expect them in this order.
		List docs=(List)invoke(folder,"getDocument",null,null);
		docs.add(doc1);
		docs.add(doc2);
		docs.add(doc3);
		Document serDoc=analyser.serialize(folder);
		// test accumulates: once one check fails, every later assertTrue fails too, so the first
		// failure message is the one that points at the cause.
		boolean test=true;
		Object answer=null;
		
		// Looks up every element named "document" anywhere in the tree; exactly three are
		// expected, one for each added document.
		NodeList docsN = serDoc.getElementsByTagName("document");
		test=test && docsN.getLength()==3;
    	assertTrue("Test3 ser1 ERROR docs.size!=3, docs.size = "+docsN.getLength(),test);
		
		Node doc11=docsN.item(0);
		Node doc12=docsN.item(1);
		Node doc13=docsN.item(2);
		
		NodeList doc1C=doc11.getChildNodes();
		NodeList doc2C=doc12.getChildNodes();
		NodeList doc3C=doc13.getChildNodes();
		
		// item(0) assumes the header element is the first child node, so the serializer must write
		// no whitespace text nodes between elements.
		Node header1=doc1C.item(0);
		Node header2=doc2C.item(0);
		Node header3=doc3C.item(0);
		
		NodeList header1C=header1.getChildNodes();
		NodeList header2C=header2.getChildNodes();
		NodeList header3C=header3.getChildNodes();

    	// Inside each header the general comment is expected first and the kind-specific info
    	// second; for the order header, item(0) must read "general order comment" and item(1)
    	// "order info". The cast relies on the Xerces DOM classes.
    	ElementImpl generalCommentORD=(ElementImpl)header1C.item(0);
    	test=test && generalCommentORD.getTextContent().equals(orderGeneralComment);
    	assertTrue("Test3 ser1 ERROR orderHE general comment content = "+generalCommentORD.getTextContent()+" instead of "+orderGeneralComment,test);
    	
    	ElementImpl addressORD=(ElementImpl)header1C.item(1);
    	test=test && addressORD.getTextContent().equals(orderInfo);
    	assertTrue("Test3 ser1 ERROR orderHE info content = "+addressORD.getTextContent()+" instead of "+orderInfo,test);

    	ElementImpl generalCommentINV=(ElementImpl)header2C.item(0);
    	test=test && generalCommentINV.getTextContent().equals(invoiceGeneralComment);
    	assertTrue("Test3 ser1 ERROR invoiceHE general comment content = "+generalCommentINV.getTextContent()+" instead of "+invoiceGeneralComment,test);
    	
    	ElementImpl addressINV=(ElementImpl)header2C.item(1);
    	test=test && addressINV.getTextContent().equals(invoiceInfo);
    	assertTrue("Test3 ser1 ERROR invoiceHE info content = "+addressINV.getTextContent()+" instead of "+invoiceInfo,test);
		
    	ElementImpl generalCommentBID=(ElementImpl)header3C.item(0);
    	test=test && generalCommentBID.getTextContent().equals(bidGeneralComment);
    	assertTrue("Test3 ser1 ERROR bidHE general comment content = "+generalCommentBID.getTextContent()+" instead of "+bidGeneralComment,test);
    	
    	ElementImpl addressBID=(ElementImpl)header3C.item(1);
    	test=test && addressBID.getTextContent().equals(bidInfo);
    	assertTrue("Test3 ser1 ERROR bidHE info content = "+addressBID.getTextContent()+" instead of "+bidInfo,test);
	}

    //Test 1: deser1
    private void deser1() throws Exception{
		// Reads a stored instance file instead of ser1's output, so this step does not depend on
		// what ser1 produced.
		String dir=schemasDir+"document3.xml";
		Document serDoc=Util.getDocument(dir);
		Object folder=analyser.deserialize(serDoc);
		List docs=(List)(invoke(folder,"getDocument"));
		// Indexes 0 to 2 must hold the order, invoice and bid documents in that order; a list with
		// fewer than three entries throws IndexOutOfBoundsException here.
		Object doc1=docs.get(0);
		Object doc2=docs.get(1);
		Object doc3=docs.get(2);
		Object header1=invoke(doc1,"getHeaderE");
		Object header2=invoke(doc2,"getHeaderE");
		Object header3=invoke(doc3,"getHeaderE");

		boolean test=true;
		Object answer=null;
		
		// If a getter returns null, var.equals throws NullPointerException instead of failing the
		// assertion with its message.
		String var = (String) invoke(header1,"getGeneralComment");
		test = test && var.equals(orderGeneralComment);
		assertTrue("Test3 deser1 ERROR wrong value for var order general comment",test);
		
		var = (String) invoke(header1,"getOrderInfo");
		test = test && var.equals(orderInfo);
		assertTrue("Test3 deser1 ERROR wrong value for var orderInfo",test);
		
		var = (String) invoke(header2,"getGeneralComment");
		test = test && var.equals(invoiceGeneralComment);
		assertTrue("Test3 deser1 ERROR wrong value for var invoice general comment",test);
		
		var = (String) invoke(header2,"getInvoiceInfo");
		test = test && var.equals(invoiceInfo);
		assertTrue("Test3 deser1 ERROR wrong value for var invoiceInfo",test);
		
		var = (String) invoke(header3,"getGeneralComment");
		test = test && var.equals(bidGeneralComment);
		assertTrue("Test3 deser1 ERROR wrong value for var bid general comment",test);
		
		var = (String) invoke(header3,"getBidInfo");
		test = test && var.equals(bidInfo);
		assertTrue("Test3 deser1 ERROR wrong value for var bidInfo",test);	
    }

}
