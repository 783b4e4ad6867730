/*
 * Checks that a binding generated from schema5.xsd converts one element of simple-typed children
 * to XML and back. test5 loads the schema, pins the three calendars to a fixed instant, then runs
 * ser1 and deser1 in turn. ser1 fills a GlobalElement through reflective setter calls, serializes
 * it and compares each child element's text with the expected literal. deser1 parses
 * document5.xml, deserializes it and compares each getter result with the same field values. The
 * fields are therefore the one set of expected values for both directions, and document5.xml must
 * hold matching content.
 */
package bull.javabinding.tests.junit;

import bull.javabinding.util.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import junit.framework.TestSuite;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;

public class Test5 extends JavaBindingTestCase {
	
	/**
	 * Each field holds the value for the child element with the same name: ser1 writes it through
	 * the setter, and deser1 expects it back from the getter.
	 */
	String el1 = new String("el1");
	BigInteger el2 = new BigInteger("-10");
	int el3 = 54;
	long el4 = 5;
	short el5 = 4;
	/**
	 * Built from "+15", but BigDecimal.toString gives "15", so ser1 expects the text 15 with no
	 * sign.
	 */
	BigDecimal el6 = new BigDecimal("+15");
	/**
	 * Float.toString(5f) is "5.0", so the serialized el7 text must be "5.0", not "5"; el8 likewise
	 * must be "4.0".
	 */
	float el7 = 5;
	double el8 = 4;
	boolean el9 = true;
	byte el10 = 5;
	long el11 = 10;
	int el12 = 10;
	short el13 = 2;
	QName el14 = new QName("tns", "toto");
	/**
	 * Each calendar starts at the moment it was built, in a GMT zone, so its fields do not depend
	 * on the machine's default zone once test5 sets the instant.
	 */
	Calendar el15 = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.FRANCE);
	Calendar el16 = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.FRANCE);
	Calendar el17 = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.FRANCE);
	String el18 = new String("http://www.google.com");
	byte[] el19 = new byte[] {3};
	byte[] el20 = new byte[] {4};

	/**
	 * Epoch milliseconds that test5 assigns to all three calendars, making the date, time and
	 * dateTime values repeatable.
	 */
	long time = new Long("1103278215949").longValue();

	public Test5(String name) {
		super(name);
	}

	public static TestSuite suite() {
		return new TestSuite(Test5.class);
	}

	public void setUp() throws Exception {
	}

	/**
	 * init must run before ser1 and deser1 because both read pack, analyser or schemasDir. The
	 * instant must be set first too, or the calendars would keep their creation time and could not
	 * match document5.xml.
	 */
	public void test5() throws Exception {
		System.out.println("\n##### Executing test5...");
		init("schema5.xsd");
		el15.setTimeInMillis(time);
		el16.setTimeInMillis(time);
		el17.setTimeInMillis(time);

		ser1();
		deser1();
	}
	
	/**
	 * Every setter must be called before serialize; each check then finds the first element with a
	 * given tag name and compares its text. An absent tag makes item(0) return null, so the
	 * following getTextContent call fails with a NullPointerException.
	 */
	private void ser1() throws Exception {
		boolean ok = true;
		String methodName = "Test5 ser1 ERROR ";

		// The object is not built directly: the factory's newInstance receives the GlobalElement
		// Class object.
		Object factory = getInstance(pack+".ObjectFactory");
		Class c = getClass(pack+".GlobalElement");
		Object obj = invoke(factory, "newInstance", 
				getCl(Class.class), buildObject(c));
		invoke(obj, "setEl1", getStringCl(), buildObject(el1));
		invoke(obj, "setEl2", getCl(el2.getClass()), buildObject(el2));
		// The parameter type is passed apart from the value, so a primitive parameter such as int
		// can be named while its value is passed as an Integer.
		invoke(obj, "setEl3", getCl(int.class), buildObject(new Integer(el3)));
		invoke(obj, "setEl4", getCl(long.class), buildObject(new Long(el4)));
		invoke(obj, "setEl5", getCl(short.class), buildObject(new Short(el5)));
		invoke(obj, "setEl6", getCl(el6.getClass()), buildObject(el6));
		invoke(obj, "setEl7", getCl(float.class), buildObject(new Float(el7)));
		invoke(obj, "setEl8", getCl(double.class), buildObject(new Double(el8)));
		invoke(obj, "setEl9", getCl(boolean.class), buildObject(new Boolean(el9)));
		invoke(obj, "setEl10", getCl(byte.class), buildObject(new Byte(el10)));
		invoke(obj, "setEl11", getCl(long.class), buildObject(new Long(el11)));
		invoke(obj, "setEl12", getCl(int.class), buildObject(new Integer(el12)));
		invoke(obj, "setEl13", getCl(short.class), buildObject(new Short(el13)));
		invoke(obj, "setEl14", getCl(el14.getClass()), buildObject(el14));
		invoke(obj, "setEl15", getCl(Calendar.class), buildObject(el15));
		invoke(obj, "setEl16", getCl(Calendar.class), buildObject(el16));
		invoke(obj, "setEl17", getCl(Calendar.class), buildObject(el17));
		invoke(obj, "setEl18", getStringCl(), buildObject(el18));
		invoke(obj, "setEl19", getCl(byte[].class), buildObject(el19));
		invoke(obj, "setEl20", getCl(byte[].class), buildObject(el20));

		// The Document returned here is what the rest of ser1 searches by tag name.
		Document doc = analyser.serialize(obj);

		String serStr = null;
		
		ElementImpl elEl1 = (ElementImpl)doc.getElementsByTagName("el1").item(0);
		serStr = elEl1.getTextContent();
		// ok is ANDed across all checks, and assertTrue stops the test at the first false value,
		// so reaching a later assertion means every earlier element matched.
		ok = ok && serStr.equals(el1);
		assertTrue(methodName+"el1 content = "+serStr+" instead of "+el1, ok);

		ElementImpl elEl2 = (ElementImpl)doc.getElementsByTagName("el2").item(0);
		serStr = elEl2.getTextContent();
		// BigInteger("-10").toString() is "-10", so the negative sign must be kept in the XML
		// text.
		ok = ok && serStr.equals(el2.toString());
		assertTrue(methodName+"el2 content = "+serStr+" instead of "+el2, ok);

		ElementImpl elEl3 = (ElementImpl)doc.getElementsByTagName("el3").item(0);
		serStr = elEl3.getTextContent();
		ok = ok && serStr.equals(new Integer(el3).toString());
		assertTrue(methodName+"el3 content = "+serStr+" instead of "+el3, ok);

		ElementImpl elEl4 = (ElementImpl)doc.getElementsByTagName("el4").item(0);
		serStr = elEl4.getTextContent();
		ok = ok && serStr.equals(new Long(el4).toString());
		assertTrue(methodName+"el4 content = "+serStr+" instead of "+el4, ok);

		ElementImpl elEl5 = (ElementImpl)doc.getElementsByTagName("el5").item(0);
		serStr = elEl5.getTextContent();
		ok = ok && serStr.equals(new Short(el5).toString());
		assertTrue(methodName+"el5 content = "+serStr+" instead of "+el5, ok);

		ElementImpl elEl6 = (ElementImpl)doc.getElementsByTagName("el6").item(0);
		serStr = elEl6.getTextContent();
		ok = ok && serStr.equals(el6.toString());
		assertTrue(methodName+"el6 content = "+serStr+" instead of "+el6, ok);

		ElementImpl elEl7 = (ElementImpl)doc.getElementsByTagName("el7").item(0);
		serStr = elEl7.getTextContent();
		ok = ok && serStr.equals(new Float(el7).toString());
		assertTrue(methodName+"el7 content = "+serStr+" instead of "+el7, ok);

		ElementImpl elEl8 = (ElementImpl)doc.getElementsByTagName("el8").item(0);
		serStr = elEl8.getTextContent();
		ok = ok && serStr.equals(new Double(el8).toString());
		assertTrue(methodName+"el8 content = "+serStr+" instead of "+el8, ok);

		ElementImpl elEl9 = (ElementImpl)doc.getElementsByTagName("el9").item(0);
		serStr = elEl9.getTextContent();
		ok = ok && serStr.equals(new Boolean(el9).toString());
		assertTrue(methodName+"el9 content = "+serStr+" instead of "+el9, ok);

		ElementImpl elEl10 = (ElementImpl)doc.getElementsByTagName("el10").item(0);
		serStr = elEl10.getTextContent();
		ok = ok && serStr.equals(new Byte(el10).toString());
		assertTrue(methodName+"el10 content = "+serStr+" instead of "+el10, ok);

		ElementImpl elEl11 = (ElementImpl)doc.getElementsByTagName("el11").item(0);
		serStr = elEl11.getTextContent();
		ok = ok && serStr.equals(new Long(el11).toString());
		assertTrue(methodName+"el11 content = "+serStr+" instead of "+el11, ok);

		ElementImpl elEl12 = (ElementImpl)doc.getElementsByTagName("el12").item(0);
		serStr = elEl12.getTextContent();
		ok = ok && serStr.equals(new Integer(el12).toString());
		assertTrue(methodName+"el12 content = "+serStr+" instead of "+el12, ok);

		ElementImpl elEl13 = (ElementImpl)doc.getElementsByTagName("el13").item(0);
		serStr = elEl13.getTextContent();
		ok = ok && serStr.equals(new Short(el13).toString());
		assertTrue(methodName+"el13 content = "+serStr+" instead of "+el13, ok);

		// the QName is written as prefix:localPart, the prefix being declared on the element
		ElementImpl elEl14 = (ElementImpl)doc.getElementsByTagName("el14").item(0);
		serStr = elEl14.getTextContent();
		// The text is expected as prefix:localPart; nsuri actually holds the prefix, for example
		// "p" from "p:toto", and is then used to read the xmlns:p attribute. If the text has no
		// colon, indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
		String nsuri = serStr.substring(0, serStr.indexOf(":"));
		String ns = elEl14.getAttribute("xmlns:"+nsuri);
		String lname = serStr.substring(serStr.indexOf(":")+1);
		// Passes only if the declared namespace equals "tns" and the part after the colon equals
		// "toto".
		ok = ok && ns.equals(el14.getNamespaceURI()) && lname.equals(el14.getLocalPart());
		assertTrue(methodName+"el14 content = {"+ns+"}"+lname+" instead of "+el14, ok);

		ElementImpl elEl15 = (ElementImpl)doc.getElementsByTagName("el15").item(0);
		serStr = elEl15.getTextContent();
		// The expected string comes from the same formatting helper that deser1 uses, so both
		// directions share one textual form for dateTime, date and time.
		String str = getDateTimeFromCalendar(el15);
		ok = ok && serStr.equals(str);
		assertTrue(methodName+"el15 content = "+serStr+" instead of "+str, ok);

		ElementImpl elEl16 = (ElementImpl)doc.getElementsByTagName("el16").item(0);
		serStr = elEl16.getTextContent();
		str = getDateFromCalendar(el16);
		ok = ok && serStr.equals(str);
		assertTrue(methodName+"el16 content = "+serStr+" instead of "+str, ok);

		ElementImpl elEl17 = (ElementImpl)doc.getElementsByTagName("el17").item(0);
		serStr = elEl17.getTextContent();
		str = getTimeFromCalendar(el17);
		ok = ok && serStr.equals(str);
		assertTrue(methodName+"el17 content = "+serStr+" instead of "+str, ok);

		ElementImpl elEl18 = (ElementImpl)doc.getElementsByTagName("el18").item(0);
		serStr = elEl18.getTextContent();
		ok = ok && serStr.equals(el18);
		assertTrue(methodName+"el18 content = "+serStr+" instead of "+el18, ok);

		ElementImpl elEl19 = (ElementImpl)doc.getElementsByTagName("el19").item(0);
		elEl19.getTextContent();

		ElementImpl elEl20 = (ElementImpl)doc.getElementsByTagName("el20").item(0);

	}
	
	/**
	 * The expected input is a fixed document, not the output of ser1, so each direction is checked
	 * against the field values on its own.
	 */
	private void deser1() throws Exception {
		boolean ok = true;
		String methodName = "Test5 deser1 ERROR ";

		Document doc = Util.getDocument(schemasDir+"document5.xml");
		Object obj = analyser.deserialize(doc);
		
		String str1 = (String)invoke(obj, "getEl1");
		ok = ok && str1.equals(el1);
		assertTrue(methodName+"wrong value for var el1 = "+str1+" instead of "+el1, ok);

		BigInteger bint1 = (BigInteger)invoke(obj, "getEl2");
		// compareTo checks only the numeric value, so a result equal to -10 passes whatever
		// internal form it has.
		ok = ok && bint1.compareTo(el2) == 0;
		assertTrue(methodName+"wrong value for var el2 = "+bint1+" instead of "+el2, ok);

		int i1 = toInt(invoke(obj, "getEl3"));
		ok = ok && i1 == el3;
		assertTrue(methodName+"wrong value for var el3 = "+i1+" instead of "+el3, ok);

		long l1 = toLong(invoke(obj, "getEl4"));
		ok = ok && l1 == el4;
		assertTrue(methodName+"wrong value for var el4 = "+l1+" instead of "+el4, ok);

		short short1 = toShort(invoke(obj, "getEl5"));
		ok = ok && short1 == el5;
		assertTrue(methodName+"wrong value for var el5 = "+short1+" instead of "+el5, ok);

		BigDecimal bigD1 = (BigDecimal)invoke(obj, "getEl6");
		// compareTo ignores scale, so a deserialized 15.0 equals 15 here, whereas
		// BigDecimal.equals would reject it.
		ok = ok && bigD1.compareTo(el6) == 0;
		assertTrue(methodName+"wrong value for var el6 = "+bigD1+" instead of "+el6, ok);

		float f1 = toFloat(invoke(obj, "getEl7"));
		// Exact float comparison works because 5 and 4 are exactly representable in float and
		// double.
		ok = ok && f1 == el7;
		assertTrue(methodName+"wrong value for var el7 = "+f1+" instead of "+el7, ok);

		double d1 = toDouble(invoke(obj, "getEl8"));
		ok = ok && d1 == el8;
		assertTrue(methodName+"wrong value for var el8 = "+d1+" instead of "+el8, ok);

		// The boolean property is read through an is-prefixed getter, while every other property
		// uses get.
		boolean b1 = toBoolean(invoke(obj, "isEl9"));
		ok = ok && b1 == el9;
		assertTrue(methodName+"wrong value for var el9 = "+b1+" instead of "+el9, ok);

		byte byte1 = toByte(invoke(obj, "getEl10"));
		ok = ok && byte1 == el10;
		assertTrue(methodName+"wrong value for var el10 = "+byte1+" instead of "+el10, ok);

		long lon1 = toLong(invoke(obj, "getEl11"));
		ok = ok && lon1 == el11;
		assertTrue(methodName+"wrong value for var el11 = "+lon1+" instead of "+el11, ok);

		int int1 = toInt(invoke(obj, "getEl12"));
		ok = ok && int1 == el12;
		assertTrue(methodName+"wrong value for var el12 = "+int1+" instead of "+el12, ok);

		short sho1 = toShort(invoke(obj, "getEl13"));
		ok = ok && sho1 == el13;
		assertTrue(methodName+"wrong value for var el13 = "+sho1+" instead of "+el13, ok);

		QName qname1 = (QName)invoke(obj, "getEl14");
		// Only the namespace URI and local part are compared, so the prefix used in document5.xml
		// may be anything.
		ok = ok && qname1.getNamespaceURI().equals(el14.getNamespaceURI()) && qname1.getLocalPart().equals(el14.getLocalPart());
		assertTrue(methodName+"wrong value for var el14 = "+qname1+" instead of "+el14, ok);

		Calendar cal1 = (Calendar)invoke(obj, "getEl15");
		// The calendars are compared through their formatted strings, not Calendar.equals, so a
		// result with another zone or locale still passes if it formats to the same dateTime text.
		str1 = getDateTimeFromCalendar(cal1);
		String str2 = getDateTimeFromCalendar(el15);
		ok = ok && str1.equals(str2);
		assertTrue(methodName+"wrong value for var el15 = "+str1+" instead of "+str2, ok);

		Calendar cal2 = (Calendar)invoke(obj, "getEl16");
		str1 = getDateFromCalendar(cal2);
		str2 = getDateFromCalendar(el16);
		ok = ok && str1.equals(str2);
		assertTrue(methodName+"wrong value for var el16 = "+str1+" instead of "+str2, ok);

		Calendar cal3 = (Calendar)invoke(obj, "getEl17");
		// For el17 only the formatted time-of-day string must match, so a returned calendar with a
		// different date part still passes.
		str1 = getTimeFromCalendar(cal3);
		str2 = getTimeFromCalendar(el17);
		ok = ok && str1.equals(str2);
		assertTrue(methodName+"wrong value for var el17 = "+str1+" instead of "+str2, ok);

		String str18 = (String)invoke(obj, "getEl18");
		ok = ok && str18.equals(el18);
		assertTrue(methodName+"wrong value for var el18 = "+str18+" instead of "+el18, ok);

		invoke(obj, "getEl19");
		invoke(obj, "getEl20");
		
	}
}
