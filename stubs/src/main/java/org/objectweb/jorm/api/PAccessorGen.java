// Stand-in for the persistence framework's (jorm) generic accessor: persistent fields read and
// written by field name, which the generated mappings use when no typed accessor is given.
package org.objectweb.jorm.api;

import java.io.Serializable;
import java.util.Date;

import org.objectweb.jorm.naming.api.PName;

/**
 * Only boolean, int, long, String, Date, serialized and reference fields have accessors here; the
 * library's version also covers byte, short, char, float and double.
 */
public interface PAccessorGen extends PAccessor {
    boolean paGetBooleanField(String fn) throws PException;

    void paSetBooleanField(String fn, boolean value) throws PException;

    Boolean paGetObooleanField(String fn) throws PException;

    void paSetObooleanField(String fn, Boolean value) throws PException;

    int paGetIntField(String fn) throws PException;

    void paSetIntField(String fn, int value) throws PException;

    Integer paGetOintField(String fn) throws PException;

    void paSetOintField(String fn, Integer value) throws PException;

    long paGetLongField(String fn) throws PException;

    void paSetLongField(String fn, long value) throws PException;

    String paGetStringField(String fn) throws PException;

    void paSetStringField(String fn, String value) throws PException;

    Date paGetDateField(String fn) throws PException;

    void paSetDateField(String fn, Date value) throws PException;

    Serializable paGetSerializedField(String fn) throws PException;

    void paSetSerializedField(String fn, Serializable value) throws PException;

    PName paGetRefField(String fn, Object context) throws PException;

    void paSetRefField(String fn, PName value, Object context) throws PException;
}
