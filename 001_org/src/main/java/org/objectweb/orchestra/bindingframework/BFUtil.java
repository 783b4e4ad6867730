package org.objectweb.orchestra.bindingframework;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.xml.rpc.holders.Holder;

import org.apache.axis.utils.JavaUtils;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BFUtilException;

/**
 * Helpers of the binding framework, shared with the web console's operation calls.
 */
public class BFUtil {

    /**
     * Returns the values to pass to an operation of a generated client, in the order of its
     * parameters. The input message's parts fill the parameters in the order the WSDL declares
     * them; a holder parameter stands for an output part and gets the value of the next input
     * part only when that part is in the output message too (an in/out part).
     * 
     * @param inJM
     *            input message of the operation, null when it has none
     * @param outJM
     *            output message of the operation, null when it has none
     * @param method
     *            the operation in the generated client
     * @param processName
     *            name of the calling process, for the error messages
     * @return one value per parameter of method
     * @throws BFUtilException
     *             if a part is missing or cannot take the parameter's type
     */
    public static Vector getInputValues(BPELMessage inJM, BPELMessage outJM,
            Method method, String processName) throws BFUtilException {
        // Each parameter takes at most one input part. Input parts beyond the last parameter are
        // ignored, and k counts the parts used so far.
        Class[] types = method.getParameterTypes();
        PartStructure[] inParts = (inJM == null) ? new PartStructure[0] : inJM
                .getStructure().getParts();
        Vector values = new Vector();
        int k = 0;
        for (int i = 0; i < types.length; i++) {
            if (Holder.class.isAssignableFrom(types[i])) {
                try {
                    // A holder is always passed, so the client can store an output value. If the
                    // next input part is not also an output part, the holder keeps its default
                    // value and k stays where it is.
                    Holder holder = (Holder) types[i].newInstance();
                    if (k < inParts.length
                            && isPartOf(outJM, inParts[k].getName())) {
                        Field value = types[i].getField("value");
                        value.set(holder, convert(inJM.getPart(inParts[k]
                                .getName()), value.getType(), inParts[k]
                                .getName(), method, processName));
                        k++;
                    }
                    values.add(holder);
                } catch (BFUtilException e) {
                    throw e;
                } catch (Exception e) {
                    throw new BFUtilException("Holder " + types[i].getName()
                            + " of operation " + method.getName()
                            + " in process " + processName, e);
                }
            } else {
                // A plain parameter needs an input part. With no input message, inParts is empty,
                // so any plain parameter ends up here.
                if (k >= inParts.length) {
                    throw new BFUtilException("Operation " + method.getName()
                            + " in process " + processName + " takes "
                            + types.length
                            + " parameters, more than its input message has parts");
                }
                values.add(convert(inJM.getPart(inParts[k].getName()),
                        types[i], inParts[k].getName(), method, processName));
                k++;
            }
        }
        return values;
    }

    /**
     * A null message has no parts, so an operation without an output message never fills a holder.
     */
    private static boolean isPartOf(BPELMessage jm, String partName) {
        if (jm == null) {
            return false;
        }
        PartStructure[] parts = jm.getStructure().getParts();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].getName().equals(partName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns value as the parameter type wants it: as it is when it fits, else as Axis converts
     * it, else built from its text by the type's String constructor (e.g. "42" for an int).
     */
    private static Object convert(Object value, Class type, String partName,
            Method method, String processName) throws BFUtilException {
        // When Axis gives no wrapper class (a non-primitive type), the type itself is used for the
        // instance checks below.
        Class boxed = JavaUtils.getWrapperClass(type);
        if (boxed == null) {
            boxed = type;
        }
        if (value == null) {
            // A null cannot go into a primitive parameter. An object parameter gets null.
            if (type.isPrimitive()) {
                throw new BFUtilException("Part " + partName + " for operation "
                        + method.getName() + " in process " + processName
                        + " is not set");
            }
            return null;
        }
        if (boxed.isInstance(value)) {
            return value;
        }
        // Axis may return a value of the wrong class or null, so the result is checked again
        // before use.
        Object converted = JavaUtils.convert(value, type);
        if (converted != null && boxed.isInstance(converted)) {
            return converted;
        }
        try {
            Constructor fromText = boxed.getConstructor(new Class[] { String.class });
            return fromText.newInstance(new Object[] { value.toString() });
        } catch (Exception e) {
            throw new BFUtilException("Part " + partName + " of class "
                    + value.getClass().getName() + " does not fit the parameter of type "
                    + type.getName() + " of operation " + method.getName()
                    + " in process " + processName, e);
        }
    }
}
