package org.objectweb.orchestra.tree;

/**
 * This class represents the abstract representation of a BPEL activity: a statement with the
 * standard attributes every activity carries (name, joinCondition, suppressJoinFailure)
 */
public abstract class Activity extends Statement {

    /** The activity's name */
    protected String name = null;
    /** The join condition of the activity, if any */
    protected String joinCondition = null;
    /** The suppressJoinFailure attribute of the activity, if any */
    protected String suppressJoinFailure = null;

    /**
     * A null value, or the literal text "null", leaves the attribute unset.
     */
    public Activity(String name, String joinCondition, String suppressJoinFailure) {
        // The fields start null, so a skipped attribute stays unset. BPELReader passes null for an
        // attribute the element does not carry.
        if (!isNull(name)) {
            this.name = name;
        }
        if (!isNull(joinCondition)) {
            this.joinCondition = joinCondition;
        }
        if (!isNull(suppressJoinFailure)) {
            this.suppressJoinFailure = suppressJoinFailure;
        }
    }

    /**
     * Returns the name of the activity
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the join condition of the activity
     */
    public String getJoinCondition() {
        return joinCondition;
    }

    /**
     * Returns the suppressJoinFailure attribute of the activity
     */
    public String getSuppressJoinFailure() {
        return suppressJoinFailure;
    }

    /**
     * An activity is an activity
     */
    public boolean isActivity() {
        // BPELReader chains the activities of a sequence by this test; the monitoring bean uses it
        // to find the activity a scope runs.
        return true;
    }
}
