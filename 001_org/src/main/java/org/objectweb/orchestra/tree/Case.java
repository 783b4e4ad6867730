package org.objectweb.orchestra.tree;

/**
 * This class represents a "case" entry in the BPEL file 
 */
public class Case extends Statement {

    private String condition = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Case(Integer nb, String condition) {
        statementNb = nb;
        // The literal text "null" counts as absent, like a null argument.
        if (!isNull(condition)) {
            this.condition = condition;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Case";
    }

    /**
     * Prints the content of the case
     */
    public void print() {
        System.out.println("Case : ");
        System.out.println("  condition : " + condition);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Case");
    }

    /**
     * The monitoring bean reads this by reflection as the "condition" attribute of a case.
     */
    public String getCondition() {
        return condition;
    }
}
