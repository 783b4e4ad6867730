package org.objectweb.orchestra.tree;

/**
 * This class represents a "pick" entry in the BPEL file 
 */
public class Pick extends Activity {

    /**
     * Kept as the raw attribute text; nothing here interprets it, and it is null when absent.
     */
    private String createInstance = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Pick(Integer nb, String createInstance, String name, String joinCondition,
            String suppressJoinFailure) {
        // The superclass call must come first in Java; only createInstance is filtered here.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        if (!isNull(createInstance)) {
            this.createInstance = createInstance;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Pick";
    }

    /**
     * Prints the content of the pick
     */
    public void print() {
        System.out.println("Pick : ");
        System.out.println("  pickName : " + name);
        System.out.println("  createInstance : " + createInstance);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Pick");
    }

    public String getCreateInstance() {
        return createInstance;
    }
}
