// Stand-in for the query framework's (medor) operand naming a field of a query.
package org.objectweb.medor.filter.api;

public interface FieldOperand {
}
