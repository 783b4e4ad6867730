package org.objectweb.orchestra.data;

import java.io.Serializable;

/**
 * Value object of a correlation set: the form CSCache hands out in both engine modes, and the
 * form it keeps in memory when the engine runs without EJB. A scope id of -1 means no scope.
 */
public class CSData implements Serializable {

    private int csId;

    private int bpiId;

    private String csName;

    private Object csValue;

    private int scopeId;

    /**
     * A correlation set that belongs to no scope.
     */
    public CSData(int csId, int bpiId, String csName, Object csValue) {
        // A scope id of -1 means no scope, so a real scope id must never be -1.
        this(csId, bpiId, csName, csValue, -1);
    }

    public CSData(int csId, int bpiId, String csName, Object csValue, int scopeId) {
        this.csId = csId;
        this.bpiId = bpiId;
        this.csName = csName;
        this.csValue = csValue;
        this.scopeId = scopeId;
    }

    public int getCSId() {
        return csId;
    }

    public int getBPIId() {
        return bpiId;
    }

    public String getCSName() {
        return csName;
    }

    public Object getCSValue() {
        return csValue;
    }

    public void setCSValue(Object csValue) {
        this.csValue = csValue;
    }

    public int getScopeId() {
        return scopeId;
    }

    /**
     * Pass -1 to detach the set from any scope.
     */
    public void setScopeId(int scopeId) {
        this.scopeId = scopeId;
    }
}
