/*
 * Checks that the binding built from schema4.wsdl carries a single Calendar value through a value
 * element. ser1 sets the value from the fixed millisecond field and compares the serialized text
 * with getDateFromCalendar's rendering of the same Calendar. deser1 reads document4.xml and
 * compares only year, month and day with a Calendar built from that same field.
 */
package bull.javabinding.tests.junit;

import bull.javabinding.util.Util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import junit.framework.TestSuite;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class Test4 extends JavaBindingTestCase {
    //Variables
	long time=new Long("1103278215949");
	
    public Test4(String name) {
        super(name);
    }

    public static TestSuite suite() {
        return new TestSuite(Test4.class);
    }

    public void setUp() throws Exception {
    }

    public void test4() throws Exception{
    	System.out.println("\n##### Executing test4...");
		init("schema4.wsdl");
		ser1();
		deser1();
    }
    
	/*
	 * ##############################
	 * Onceable simpleType
	 * ##############################
	 */
    
	//Test 1: ser1
    private void ser1() throws Exception{
		Object factory=getInstance(pack+".ObjectFactory");
		Class inElementCl=getClass(pack+".InElement");
		
		Object inElement=invoke(factory,"newInstance",getCl(Class.class),buildObject(inElementCl));
		// A GMT zone and a fixed locale make the calendar fields the same whatever the machine's
		// default zone is.
		Calendar time1=new GregorianCalendar(TimeZone.getTimeZone("GMT"),Locale.FRANCE);
		time1.setTimeInMillis(time);
		invoke(inElement,"setValue",getCl(Calendar.class),buildObject(time1));
		
		Document serDoc=analyser.serialize(inElement);
		boolean test=true;
		
		NodeList valueN = serDoc.getElementsByTagName("value");
		test=test && valueN.getLength()==1;
    	assertTrue("Test4 ser1 ERROR values.size!=1, values.size = "+valueN.getLength(),test);
		
		ElementImpl valueEl=(ElementImpl)valueN.item(0);
		// This String local hides the long field for the rest of the method; the expected text
		// comes from the helper, not from a literal.
		String time=getDateFromCalendar(time1);
		test=test && valueEl.getTextContent().equals(time);
    	assertTrue("Test4 ser1 ERROR valueEl content = "+valueEl.getTextContent()+" instead of "+time,test);
    	
	}

    //Test 1: deser1
    private void deser1() throws Exception{
		String dir=schemasDir+"document4.xml";
		Document serDoc=Util.getDocument(dir);
		Object inElement=analyser.deserialize(serDoc);

		boolean test=true;
		Object answer=null;
		
		Calendar value = (Calendar) invoke(inElement,"getValue");
		Calendar time2=new GregorianCalendar(TimeZone.getTimeZone("GMT"),Locale.FRANCE);
		time2.setTimeInMillis(time);
		
		// Only year, month and day are compared; value's fields are read in its own time zone and
		// time2's in GMT, so the two must fall on the same date in those zones.
		test = test && value.get(Calendar.YEAR)==time2.get(Calendar.YEAR);
		test = test && value.get(Calendar.MONTH)==time2.get(Calendar.MONTH);
		test = test && value.get(Calendar.DAY_OF_MONTH)==time2.get(Calendar.DAY_OF_MONTH);
		assertTrue("Test4 deser1 ERROR wrong value for var value",test);	
    }

}
