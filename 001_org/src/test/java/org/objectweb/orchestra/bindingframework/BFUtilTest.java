package org.objectweb.orchestra.bindingframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.junit.Test;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BFUtilException;

/**
 * The parameters of a generated client's operation, as BFUtil.getInputValues makes them from the
 * input and output messages.
 */
public class BFUtilTest {

    /** An operation as Axis generates it for input parts a, io and output parts io, out. */
    public static int operation(int a, IntHolder io, StringHolder out) {
        return 0;
    }

    private static final Method OPERATION = method();

    @Test
    public void partsFillParametersInOrderAndInOutPartsTheirHolders() throws Exception {
        BPELMessage in = message("a", "io");
        in.setPart("a", "84"); // text, as an assign of a literal leaves it
        in.setPart("io", Integer.valueOf(5));

        Vector values = BFUtil.getInputValues(in, message("io", "out"), OPERATION, "p");

        assertEquals(3, values.size());
        assertEquals(Integer.valueOf(84), values.get(0));
        assertEquals(5, ((IntHolder) values.get(1)).value);
        assertNull(((StringHolder) values.get(2)).value);
    }

    @Test
    public void missingValuesAreRefused() {
        BPELMessage unset = message("a", "io");
        BPELMessage tooFewParts = message();
        BPELMessage notANumber = message("a", "io");
        notANumber.setPart("a", "many");
        BPELMessage[] ins = { unset, tooFewParts, notANumber };
        for (int i = 0; i < ins.length; i++) {
            try {
                BFUtil.getInputValues(ins[i], message("io", "out"), OPERATION, "p");
                fail("case " + i + " must be refused");
            } catch (BFUtilException e) {
                // expected
            }
        }
    }

    private static BPELMessage message(String... partNames) {
        PartStructure[] parts = new PartStructure[partNames.length];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new PartStructure(partNames[i], new QName(
                    "http://www.w3.org/2001/XMLSchema", "int"), null);
        }
        return new BPELMessage(new MessageStructure(new QName("urn:t", "m"), parts));
    }

    private static Method method() {
        try {
            return BFUtilTest.class.getMethod("operation", new Class[] { int.class,
                    IntHolder.class, StringHolder.class });
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
