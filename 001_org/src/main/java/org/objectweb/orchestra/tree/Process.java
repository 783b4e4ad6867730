package org.objectweb.orchestra.tree;

/**
 * This class represents a "process" entry in the BPEL file
 * (its root), numbered 0; its name is the process name
 */
public class Process extends Activity {

    /**
     * The three namespace and language attributes stay as raw text and are null when absent.
     */
    private String targetNamespace = null;
    private String queryLanguage = null;
    private String expressionLanguage = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Process(Integer nb, String targetNamespace, String queryLanguage,
            String expressionLanguage, String name, String joinCondition,
            String suppressJoinFailure) {
        // Java requires the superclass call first; name and join settings go to Activity, and the
        // three process attributes are filtered after it.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        if (!isNull(targetNamespace)) {
            this.targetNamespace = targetNamespace;
        }
        if (!isNull(queryLanguage)) {
            this.queryLanguage = queryLanguage;
        }
        if (!isNull(expressionLanguage)) {
            this.expressionLanguage = expressionLanguage;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Process";
    }

    /**
     * Prints the content of the process
     */
    public void print() {
        System.out.println("Process : ");
        System.out.println("  processName : " + name);
        System.out.println("  targetNamespace : " + targetNamespace);
        System.out.println("  queryLanguage : " + queryLanguage);
        System.out.println("  expressionLanguage : " + expressionLanguage);
        // Children print in index order, each framed by numbered lines; with cmpt 0 only the
        // attributes print.
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Process");
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public String getQueryLanguage() {
        return queryLanguage;
    }

    public String getExpressionLanguage() {
        return expressionLanguage;
    }
}
