package org.objectweb.orchestra.tree;

/**
 * This class represents a "correlation" entry in the BPEL file 
 */
public class Correlation extends Statement {

    private String set = null;
    private String initiate = null;
    private String pattern = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Correlation(Integer nb, String set, String initiate, String pattern) {
        // A field stays null whenever its argument is filtered out, so each getter may return
        // null, and print then shows the word null.
        statementNb = nb;
        if (!isNull(set)) {
            this.set = set;
        }
        if (!isNull(initiate)) {
            this.initiate = initiate;
        }
        if (!isNull(pattern)) {
            this.pattern = pattern;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Correlation";
    }

    /**
     * Prints the content of the correlation
     */
    public void print() {
        System.out.println("Correlation : ");
        System.out.println("  set : " + set);
        System.out.println("  initiate : " + initiate);
        System.out.println("  pattern : " + pattern);
        // Children print in index order, each wrapped in numbered Child and End Child lines; none
        // print while cmpt is 0.
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Correlation");
    }

    public String getSet() {
        return set;
    }

    public String getInitiate() {
        return initiate;
    }

    public String getPattern() {
        return pattern;
    }
}
