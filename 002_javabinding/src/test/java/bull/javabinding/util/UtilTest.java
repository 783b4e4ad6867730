/*
 * Checks that Util.getSimpleType gives an empty byte array for base64Binary.
 */
package bull.javabinding.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class UtilTest {

	@Test
	public void base64BinaryHasADefaultUnderTheNameTheSchemaGeneratorWrites() {
		assertArrayEquals(new byte[0], (byte[]) Util.getSimpleType("base64Binary"));
	}
}
