// Stand-in for the query framework's (medor) tuple: one row of a query result, columns from 1.
package org.objectweb.medor.tuple.api;

import java.util.Date;

import org.objectweb.medor.api.MedorException;

public interface Tuple {
    boolean getBoolean(int i) throws MedorException;

    Date getDate(int i) throws MedorException;

    int getInt(int i) throws MedorException;

    long getLong(int i) throws MedorException;

    Object getObject(int i) throws MedorException;

    String getString(int i) throws MedorException;

    /** False when the column holds no value. */
    boolean isDefined(int i) throws MedorException;
}
