package bull.javabinding.tests.junit;

import bull.javabinding.util.ObjectConverter;
import bull.javabinding.util.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import junit.framework.TestSuite;

import org.apache.axis.types.Time;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Checks repeated elements (lists of strings and of ints) in both directions, the null object
 * that serializeFromTypeName builds for a form, and the converter that fills a binded object from
 * a bean of the same shape, dates included.
 */
public class Test6 extends JavaBindingTestCase {
    //Variables
	String ownerName="Ann";
	/**
	 * Paired with quantities by index, so both arrays keep the same length; document6.xml holds
	 * the same values.
	 */
	String[] items=new String[] {"apple", "pear", "plum"};
	int[] quantities=new int[] {3, 1, 12};

    public Test6(String name) {
        super(name);
    }

    public static TestSuite suite() {
        return new TestSuite(Test6.class);
    }

    public void setUp() throws Exception {
    }

    public void test6() throws Exception{
    	System.out.println("\n##### Executing test6...");
		init("schema6.xsd");
		ser1();
		deser1();
    }

	/*
	 * ##############################
	 * Repeated elements
	 * ##############################
	 */

	//Test 1: ser1
    private void ser1() throws Exception{
		Object factory=getInstance(pack+".ObjectFactory");
		Class basketCl=getClass(pack+".Basket");
		Class ownerCl=getClass(pack+".Owner");

		// The factory builds an instance of the class it is given.
		Object basket=invoke(factory,"newInstance",getCl(Class.class),buildObject(basketCl));
		Object owner=invoke(factory,"newInstance",getCl(Class.class),buildObject(ownerCl));
		invoke(owner,"setName",getStringCl(),buildObject(ownerName));
		invoke(owner,"setVip",getBoolCl(),buildBool(true));
		invoke(basket,"setOwner",getCl(ownerCl),buildObject(owner));

		// Repeated elements have no setter: their list is filled in place.
		List itemList=(List)invoke(basket,"getItem");
		List quantityList=(List)invoke(basket,"getQuantity");
		for (int i=0 ; i<items.length ; i++) {
			itemList.add(items[i]);
			// The list holds objects, so each int is boxed.
			quantityList.add(new Integer(quantities[i]));
		}
		Document serDoc=analyser.serialize(basket);
		// Once false, test stays false, but the first assertTrue that sees it throws, so the
		// message names the first mismatch.
		boolean test=true;

		NodeList itemN=serDoc.getElementsByTagName("item");
		NodeList quantityN=serDoc.getElementsByTagName("quantity");
		// getElementsByTagName keeps document order, so node i pairs with index i.
		test=test && itemN.getLength()==items.length && quantityN.getLength()==quantities.length;
		assertTrue("Test6 ser1 ERROR items.size = "+itemN.getLength()+", quantities.size = "+quantityN.getLength(),test);
		for (int i=0 ; i<items.length ; i++) {
			// The cast assumes the Xerces DOM.
			ElementImpl itemEl=(ElementImpl)itemN.item(i);
			test=test && itemEl.getTextContent().equals(items[i]);
			assertTrue("Test6 ser1 ERROR item "+i+" content = "+itemEl.getTextContent()+" instead of "+items[i],test);
			ElementImpl quantityEl=(ElementImpl)quantityN.item(i);
			test=test && quantityEl.getTextContent().equals(Integer.toString(quantities[i]));
			assertTrue("Test6 ser1 ERROR quantity "+i+" content = "+quantityEl.getTextContent()+" instead of "+quantities[i],test);
		}
		ElementImpl nameEl=(ElementImpl)serDoc.getElementsByTagName("name").item(0);
		test=test && nameEl.getTextContent().equals(ownerName);
		assertTrue("Test6 ser1 ERROR owner name content = "+nameEl.getTextContent()+" instead of "+ownerName,test);
	}

    //Test 1: deser1
    private void deser1() throws Exception{
		Document serDoc=Util.getDocument(schemasDir+"document6.xml");
		Object basket=analyser.deserialize(serDoc);
		List itemList=(List)invoke(basket,"getItem");
		List quantityList=(List)invoke(basket,"getQuantity");

		boolean test=true;
		test=test && itemList.size()==items.length && quantityList.size()==quantities.length;
		assertTrue("Test6 deser1 ERROR items.size = "+itemList.size()+", quantities.size = "+quantityList.size(),test);
		for (int i=0 ; i<items.length ; i++) {
			test=test && itemList.get(i).equals(items[i]);
			assertTrue("Test6 deser1 ERROR wrong value for item "+i+" = "+itemList.get(i),test);
			// toInt accepts whatever number type the list holds.
			test=test && toInt(quantityList.get(i))==quantities[i];
			assertTrue("Test6 deser1 ERROR wrong value for quantity "+i+" = "+quantityList.get(i),test);
		}
		Object owner=invoke(basket,"getOwner");
		test=test && ownerName.equals(invoke(owner,"getName")) && toBoolean(invoke(owner,"isVip"));
		assertTrue("Test6 deser1 ERROR wrong value for var owner",test);
    }

	/*
	 * ##############################
	 * Null object
	 * ##############################
	 */

    /**
     * serializeFromTypeName builds the element with every field set to a default, nested complex
     * types included, and gives back its structure without the values.
     */
    public void testNullObject() throws Exception{
    	System.out.println("\n##### Executing test6 null object...");
		init("schema6.xsd");
		Document nullDoc=analyser.serializeFromTypeName("basket");
		boolean test=true;

		NodeList ownerN=nullDoc.getElementsByTagName("owner");
		test=test && ownerN.getLength()==1;
		assertTrue("Test6 testNullObject ERROR owners.size = "+ownerN.getLength(),test);
		NodeList nameN=nullDoc.getElementsByTagName("name");
		NodeList vipN=nullDoc.getElementsByTagName("vip");
		test=test && nameN.getLength()==1 && vipN.getLength()==1;
		assertTrue("Test6 testNullObject ERROR owner fields missing",test);
		// The fields are there but empty: the form keeps the structure and drops the values.
		test=test && nameN.item(0).getTextContent().equals("") && vipN.item(0).getTextContent().equals("");
		assertTrue("Test6 testNullObject ERROR values left : name = "+nameN.item(0).getTextContent()+", vip = "+vipN.item(0).getTextContent(),test);
    }

    /**
     * A type that contains itself gets one level of its own type in its null object.
     */
    public void testNullObjectOfARecursiveType() throws Exception{
		init("schema6.xsd");
		Document nullDoc=analyser.serializeFromTypeName(Util.getDefaultElementName("Part"));
		// One level only, since a type that contains itself would otherwise nest without end.
		assertEquals(1, nullDoc.getElementsByTagName("sub").getLength());
    }

	/*
	 * ##############################
	 * Converter
	 * ##############################
	 */

    /**
     * Plays the object that a web service call gives back for the type Owner.
     */
    public static class OwnerBean {
    	public String getName() {
    		return "Bob";
    	}
    	public boolean isVip() {
    		return true;
    	}
    }

    /**
     * The converter builds the default element of the part's type and copies each value of the
     * bean through the matching getter.
     */
    public void testConverter() throws Exception{
    	System.out.println("\n##### Executing test6 converter...");
		init("schema6.xsd");
		Object owner=ObjectConverter.getJBFObject(analyser, "Owner", null, new OwnerBean());
		boolean test=true;

		test=test && getClass(pack+".OwnerDefaultElement").isInstance(owner);
		assertTrue("Test6 testConverter ERROR object of "+owner.getClass()+" instead of OwnerDefaultElement",test);
		test=test && "Bob".equals(invoke(owner,"getName")) && toBoolean(invoke(owner,"isVip"));
		assertTrue("Test6 testConverter ERROR wrong values, name = "+invoke(owner,"getName"),test);

		Document serDoc=analyser.serialize(owner);
		test=test && serDoc.getElementsByTagName("name").item(0).getTextContent().equals("Bob");
		assertTrue("Test6 testConverter ERROR converted object not serialized",test);
    }

    public static class ShelfBean {
    	public String getLabel() { return "top"; }
    	/**
    	 * The optional complex field is left null.
    	 */
    	public OwnerBean getOwner() { return null; }
    }

    /**
     * An optional complex field that the bean leaves null is left out of the converted object.
     */
    public void testConverterLeavesAMissingOptionalFieldOut() throws Exception{
		init("schema6.xsd");
		Object shelf=ObjectConverter.getJBFObject(analyser, "Shelf", null, new ShelfBean());
		assertNull(invoke(shelf,"getOwner"));
		// A null field writes no element at all.
		assertEquals(0, analyser.serialize(shelf).getElementsByTagName("owner").getLength());
    }

    /**
     * Plays the Axis object of the type Delivery: xsd:date is a Date, xsd:dateTime a Calendar and
     * xsd:time a Time, where the binded object keeps each in a Calendar.
     */
    public static class DeliveryBean {
    	/**
    	 * Months count from 0, hence the Calendar constants; all three fields are in the default
    	 * time zone.
    	 */
    	private Date day=new GregorianCalendar(2024, Calendar.MAY, 4).getTime();
    	private Calendar ordered=new GregorianCalendar(2024, Calendar.MAY, 1, 10, 30);
    	private Time slot=new Time("14:15:00Z");
    	public Date getDay() { return day; }
    	public void setDay(Date d) { day=d; }
    	public Calendar getOrdered() { return ordered; }
    	public void setOrdered(Calendar c) { ordered=c; }
    	public Time getSlot() { return slot; }
    	public void setSlot(Time t) { slot=t; }
    }

    /**
     * A type with date fields has a null object (its form), and its values go from the Axis
     * object to the binded one and back.
     */
    public void testDates() throws Exception{
    	System.out.println("\n##### Executing test6 dates...");
		init("schema6.xsd");
		Document nullDoc=analyser.serializeFromTypeName(Util.getDefaultElementName("Delivery"));
		boolean test=nullDoc.getElementsByTagName("day").getLength()==1
			&& nullDoc.getElementsByTagName("ordered").getLength()==1 && nullDoc.getElementsByTagName("slot").getLength()==1;
		assertTrue("Test6 testDates ERROR date fields missing",test);

		DeliveryBean sent=new DeliveryBean();
		Object delivery=ObjectConverter.getJBFObject(analyser, "Delivery", null, sent);
		// Every field is cleared, so the values compared below can only come from fillObject.
		DeliveryBean back=new DeliveryBean();
		back.setDay(null);
		back.setOrdered(null);
		back.setSlot(null);
		ObjectConverter.fillObject(back, delivery, "JBF_TO_AXIS");
		assertEquals(sent.getDay(), back.getDay());
		// Compared as instants, since Calendar.equals also compares time zone and calendar
		// settings.
		assertEquals(sent.getOrdered().getTime(), back.getOrdered().getTime());
		assertEquals(sent.getSlot(), back.getSlot());
    }

}
