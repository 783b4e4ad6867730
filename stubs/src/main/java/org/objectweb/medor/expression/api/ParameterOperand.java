// Stand-in for the query framework's (medor) query parameter.
package org.objectweb.medor.expression.api;

public interface ParameterOperand {
}
