package org.objectweb.orchestra.tree;

import java.io.Serializable;

/**
 * This class represents the abstract representation of a BPEL activity or Statement
 * A Statement can have subStatements (childs) and/or a next activity
 */
public abstract class Statement implements Serializable {
    
    /** The statement's identifier */
    protected Integer statementNb;
    /** The number of statements contained into this "father" statement */
    protected int childNb;
    /** The subactivities of a statement if any */
    protected Statement [] childs = null;
    /** The possible following activity */
    protected Statement next = null;
    /** The possible activity which encapsulates the current statement */
    protected Statement father = null;

    /** To know how many statements already created */
    protected int cmpt = 0;
    
    /**
     * Returns the statement's identifier
     **/
    public Integer getNb () {
        return statementNb;
    }

    /**
     * Set the number of statements contained into this statement
     */
    public void setChildNb (Integer nb) {
        // Must be called before addChild. It allocates a fresh array of exactly nb slots, and
        // slots not yet filled stay null.
        childs = new Statement [nb.intValue()];
        childNb = nb.intValue();
    }
    
    /**
     * Adds the statement parameter to the sublist of the current statement
     */
    public void addChild (Statement s) {
        // Fills slots in insertion order. Adding without a prior setChildNb, or past the allocated
        // size, throws.
        childs[cmpt++] = s;
    }

    /**
     * Gives the next statement to be checked after the current one
     */
    public void setNext (Statement s) {
        next = s;
    }
    

    /**
     * Returns the following statement
     */
    public Statement getNext () {
        return next;
    }
    
    /**
     * Sets the principal statement
     */
    public void setFather (Statement s) {
        father = s;
    }

    /**
     * Returns the principal statement
     */
    public Statement getFather () {
        return father;
    }

    /**
     * Returns the list of subactivities of the current statement
     */
    public Statement[] getChilds () {
        return childs;
    }
    
    /**
     * Returns de number of children of the current statement
     */
    public int getChildNb () {
        // Counts children added so far, not the capacity passed to setChildNb. For example,
        // capacity 3 with two adds returns 2.
        return cmpt;
    }
    
    /**
     * Returns the ith child of the current statement
     */
    public Statement getChild (Integer i) {
        // Any index below the capacity is accepted, so an index at or above getChildNb yields
        // null.
        return childs[i.intValue()];
    }
    
    /**
     * Returns whether the param is null, it's a null BPEL value
     */
    public boolean isNull (String attributes) {
    	// Both a Java null and the literal text "null" count as absent.
    	if (attributes == null) {
    		return true;
    	}
        return attributes.equals("null");
    }

    
    /**
     * Prints the value of the attributes fields
     */
    public abstract void print();
    /**
     * Returns the type of the Statement
     */
    public abstract String getType();
    /**
     * Returns if the current statement is an activity like process, sequence...
     */
    public boolean isActivity () {
        return false;
    }
}
