/*
 * Holds one forEach loop from the parsed process as a tree node. The constructor stores its
 * identifier and four loop attributes as raw text, and passes the shared name, join condition and
 * suppress flag to Activity. The getters hand the values back unchanged, and print dumps them
 * followed by each child node in index order. Children live in the inherited childs array, and
 * print visits only its first cmpt entries.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "forEach" entry in the BPEL file 
 */
public class ForEach extends Activity {

    /**
     * The counter bounds and the parallel flag are kept as uninterpreted strings; nothing here
     * parses them into numbers or a boolean, so callers must convert them themselves.
     */
    private String counterName = null;
    private String parallel = null;
    private String startCounterValue = null;
    private String finalCounterValue = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public ForEach(Integer nb, String counterName, String parallel, String startCounterValue,
            String finalCounterValue, String name, String joinCondition,
            String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        if (!isNull(counterName)) {
            this.counterName = counterName;
        }
        if (!isNull(parallel)) {
            this.parallel = parallel;
        }
        if (!isNull(startCounterValue)) {
            this.startCounterValue = startCounterValue;
        }
        if (!isNull(finalCounterValue)) {
            this.finalCounterValue = finalCounterValue;
        }
        // The node starts with zero children, and print walks childs only up to this count, so any
        // child added later is shown only if the count is raised.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "ForEach";
    }

    /**
     * Prints the content of the forEach
     */
    public void print() {
        System.out.println("ForEach : ");
        System.out.println("  forEachName : " + name);
        System.out.println("  counterName : " + counterName);
        System.out.println("  parallel : " + parallel);
        System.out.println("  startCounterValue : " + startCounterValue);
        System.out.println("  finalCounterValue : " + finalCounterValue);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End ForEach");
    }

    public String getCounterName() {
        return counterName;
    }

    public String getParallel() {
        return parallel;
    }

    public String getStartCounterValue() {
        return startCounterValue;
    }

    public String getFinalCounterValue() {
        return finalCounterValue;
    }
}
