/*
 * Models a switch node of the statement tree. The constructor passes the name and join settings to
 * Activity, and print walks the children stored by addChild, wrapping each child's own output in
 * numbered markers.
 */
package org.objectweb.orchestra.tree;

public class Switch extends Activity {

    public Switch(Integer nb, String name, 
    String joinCondition, String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        // Resetting the fill counter makes addChild start writing at slot zero, and print shows
        // only the slots filled so far.
        cmpt = 0;       
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Switch";
    }

    
    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        System.out.println(" Switch :");
        System.out.println("   SwitchName : " + this.name);
        for (int i =0; i< cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println(" End Switch");
    }
}
