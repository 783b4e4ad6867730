/*
 * Checks two parts of the binding library. SchemaGenerator copies the schema embedded in a WSDL's
 * types section into a standalone .xsd and returns a package built from its target namespace.
 * JavaBindingConverter turns a Date into text and parses that text back.
 */
package bull.javabinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bull.javabinding.analyser.SchemaGenerator;
import bull.javabinding.util.JavaBindingConverter;

public class FirstTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generateTakesTheEmbeddedSchemaOfAWsdl() throws Exception {
		File wsdl = tmp.newFile("shop.wsdl");
		Files.write(wsdl.toPath(), ("<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
				+ " xmlns:tns='http://example.org/shop' targetNamespace='http://example.org/shop'>"
				+ "<types><xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
				+ "<xsd:complexType name='Order'><xsd:sequence>"
				+ "<xsd:element name='item' type='xsd:string'/></xsd:sequence></xsd:complexType>"
				+ "</xsd:schema></types></definitions>").getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "shop.xsd");

		String pack = new SchemaGenerator().generate(out, wsdl.getPath());

		assertEquals("org.example.shop", pack);
		String xsd = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		assertTrue(xsd, xsd.contains("targetNamespace=\"http://example.org/shop\""));
		assertTrue(xsd, xsd.contains("xmlns:tns=\"http://example.org/shop\""));
		// Besides Order, the written schema holds default elements named after the built-in types
		// string and positiveInteger, and Order is referenced through the ctTns prefix.
		assertTrue(xsd, xsd.contains("name=\"stringDefaultElement\""));
		assertTrue(xsd, xsd.contains("name=\"positiveIntegerDefaultElement\""));
		assertTrue(xsd, xsd.contains("name=\"OrderDefaultElement\""));
		assertTrue(xsd, xsd.contains("type=\"ctTns:Order\""));
	}

	@Test
	public void dateRoundTripKeepsTheDay() {
		Calendar c = new GregorianCalendar(2024, Calendar.MARCH, 15, 13, 45);
		String text = JavaBindingConverter.dateToString(c.getTime());
		assertTrue(text, text.startsWith("2024-03-15"));

		// The parsed date keeps year, month and day but comes back at hour 0 in the default time
		// zone, so the 13:45 time of day is not kept.
		Calendar back = new GregorianCalendar();
		back.setTime(JavaBindingConverter.stringToDate(text));
		assertEquals(2024, back.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, back.get(Calendar.MONTH));
		assertEquals(15, back.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, back.get(Calendar.HOUR_OF_DAY));
	}
}
