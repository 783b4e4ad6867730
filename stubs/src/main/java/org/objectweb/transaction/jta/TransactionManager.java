// Stand-in for the transaction framework's manager type, which the binding framework's work
// manager takes: a JTA transaction manager.
package org.objectweb.transaction.jta;

public interface TransactionManager extends javax.transaction.TransactionManager {
}
