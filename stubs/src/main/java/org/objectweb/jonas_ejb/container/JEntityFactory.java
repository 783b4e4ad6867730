// Stand-in for the EJB container's (jonas_ejb) factory of one entity bean: its homes, its pool of
// instance contexts and its table of identities (entity switches by primary key).
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

public interface JEntityFactory {
    /** The switch of that primary key, made if there is none yet. */
    JEntitySwitch getEJB(Object pk);

    /** The switch already registered for that primary key, else registers the given one and returns null. */
    JEntitySwitch existEJB(Object pk, JEntitySwitch es);

    /** A fresh switch with no identity yet. */
    JEntitySwitch getJEntitySwitch();

    /** An instance context from the pool, bound to that switch (or to none). */
    JEntityContext getJContext(JEntitySwitch es);

    void releaseJContext(JEntityContext ctx);

    /** Registers the switch of the context under its new primary key; true if it must be discarded afterwards. */
    boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk);

    /** Stores modified instances of the transaction before a finder reads the database. */
    void syncForFind(Transaction tx);

    void dummyFinderException(boolean value);

    JEntityHome getHome();

    JEntityLocalHome getLocalHome();
}
