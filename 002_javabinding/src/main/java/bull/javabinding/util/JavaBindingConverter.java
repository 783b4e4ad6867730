package bull.javabinding.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.DatatypeConverter;

/**
 * Utility class, that provides conversion between String values and correspondant Java values.
 * 
 *
 */
public class JavaBindingConverter
{

	// The binding's converter, the one each generated JAXBContext installs: DatatypeConverter keeps
	// the first converter it is given, so dates print the same before and after a context is made.
	static {
		DatatypeConverter.setDatatypeConverter(com.sun.xml.bind.DatatypeConverterImpl.theInstance);
	}
	
	/**
	 * From a String, gives the corresponding date. The string must be in the xml Schema format of date (standard)
	 * 
	 * @param dataStr the string to convert
	 * @return the date corresponding to the String.
	 */
	public static Date stringToDate(String dataStr){
		
		// Expects the XML Schema xs:date lexical form; the date comes back as a Calendar.
		Calendar gc = DatatypeConverter.parseDate(dataStr);	
		return gc.getTime();
	}
	/**
	 * Give the xml schema format of a given date.
	 * @param data the date to convert
	 * @return the xml schema date string
	 */
	public static String dateToString(Date data){
		
		// The new calendar takes the default time zone and locale, which then shape the printed
		// date.
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(data);
		String str = DatatypeConverter.printDate(gc);
		
		return str;
	}


}
