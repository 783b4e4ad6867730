// Stand-in for the EJB container's (jonas_ejb) context of one call: the transaction it runs in,
// the session context reached, whether the bean method was entered and the system exception it
// ended with. preInvoke makes it, postInvoke reads it.
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

public class RequestCtx {
    public Transaction currTx;
    public JSessionContext ejbContext;
    public boolean bmcalled;
    public Throwable sysExc;
}
