// Stand-in for the query framework's (medor) exception for an expression that cannot be built.
package org.objectweb.medor.expression.api;

public class ExpressionException extends Exception {
    public ExpressionException(String msg) {
        super(msg);
    }
}
