package org.objectweb.orchestra.tree;

/**
 * This class represents a "onAlarm" entry in the BPEL file 
 */
public class OnAlarm extends Statement {

    private String alarmFor = null;
    private String alarmUntil = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public OnAlarm(Integer nb, String alarmFor, String alarmUntil) {
        // alarmFor and alarmUntil are filtered separately, so both, one or neither may be set;
        // each is kept as unparsed text.
        statementNb = nb;
        if (!isNull(alarmFor)) {
            this.alarmFor = alarmFor;
        }
        if (!isNull(alarmUntil)) {
            this.alarmUntil = alarmUntil;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "OnAlarm";
    }

    /**
     * Prints the content of the onAlarm
     */
    public void print() {
        System.out.println("OnAlarm : ");
        System.out.println("  alarmFor : " + alarmFor);
        System.out.println("  alarmUntil : " + alarmUntil);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End OnAlarm");
    }

    /**
     * Returns null when the for attribute was absent.
     */
    public String getFor() {
        return alarmFor;
    }

    public String getUntil() {
        return alarmUntil;
    }
}
