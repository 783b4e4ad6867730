/*
 * Provides the local home for an entity bean with Integer primary keys stored through JORM, where
 * each create, find and remove call goes through the container's invocation steps around one bean
 * method. Each such method records a permission signature and arguments in an EJBInvocation, opens
 * the request with preInvoke, and borrows a JEntityContext from the factory. It then runs
 * checkSecurity and calls the bean, after which the context is either handed to a JEntitySwitch
 * for the current transaction or returned to the pool in finally. postInvoke runs last. The Coder
 * methods decode and encode convert between Integer keys and PName through the factory's binder,
 * and findByPrimaryKey and remove depend on them.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.CSHomeLocal;
import org.objectweb.orchestra.data.CSLocal;

/**
 * Serves both as the home (create, find and remove methods built on the inherited preInvoke,
 * checkSecurity and postInvoke) and as the Coder and PObjectHome, so the key conversion used by
 * the finders lives in the same object.
 */
public class JOnASCSBean_273665875LocalHome extends JEntityLocalHome implements Coder, PObjectHome, CSHomeLocal {

    static public final String JONAS_VERSION = "4.8.4";

    /**
     * The factory passed here is later cast both to JEntityFactory and to PClassMapping, so a
     * factory lacking either type makes those calls fail with ClassCastException.
     */
    public JOnASCSBean_273665875LocalHome(EntityDesc desc, JEntityFactory bf) {
        super(desc, bf);
    }

    /**
     * Implementation of the CS.create(java.lang.Integer,java.lang.String,java.lang.Object) method
     */
    public CSLocal create(Integer bpi, String name, Object container) throws CreateException {
        // The steps run in a fixed order: get a switch, take a context for it, run the security
        // check, call _ejbCreate to obtain the new PName, register that name, bind the context to
        // the transaction, then run ejbPostCreate. The result is the local object of the switch.
        EJBInvocation ejbInv = new EJBInvocation();

        // The signature lists the method, the interface kind and each parameter type, so the two
        // create overloads are told apart by their trailing parameter types.
        ejbInv.methodPermissionSignature = "create,LocalHome,java.lang.Integer,java.lang.String,java.lang.Object";

        ejbInv.arguments = new java.lang.Object[] {
                               bpi, name, container
                           };

        // rctx supplies currTx for every bind in this method and carries any failure in sysExc to
        // postInvoke in the finally block.
        RequestCtx rctx = preInvoke(2);

        PName pnew = null;
        // While backToPool is true, the finally block hands ctx back to the factory. It becomes
        // false only once the switch has taken the context, so a failure at any earlier step
        // returns the context to the pool.
        boolean backToPool = true;
        boolean isUniqueKey = false;
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;
        JEntitySwitch es;

        try {
            // The context is obtained for this particular switch and linked to it before the bean
            // instance is read from it.
            es = bf.getJEntitySwitch();
            ctx = bf.getJContext(es);
            ctx.setEntitySwitch(es);

            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;

            // for isCallerInRole
            checkSecurity(ejbInv);

            // *** create()
            rctx.bmcalled = true;
            // _ejbCreate returns the PName of the new entity. The next steps use that name to
            // register the switch and bind it to the transaction.
            pnew = b._ejbCreate(bpi, name, container);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            // The boolean from rebindEJB is kept only to decide, if ejbPostCreate fails, whether
            // the transaction's context on this switch is force-discarded.
            isUniqueKey = bf.rebindEJB(rctx.currTx, ctx, pnew);

            // associate the new ejb to current tx
            es.bindICtx(rctx.currTx, ctx);
            // After bindICtx the context belongs to the switch, so the finally block must no
            // longer release it to the pool.
            backToPool = false;

            // The context is marked as a new instance only after binding, and before ejbPostCreate
            // runs.
            ctx.setNewInstance();

            // *** ejbPostCreate()
            try {
                b.ejbPostCreate(bpi, name, container);
            } catch (EJBException t) {
                // When rebindEJB returned false, a failing ejbPostCreate leaves the binding in
                // place and only rethrows.
                if (isUniqueKey) {
                    es.forceDiscardICtx(rctx.currTx);
                    ctx = null; // force the following 'finally' clause to do nothing
                }

                throw t;
            }
        } catch (AccessLocalException ase) {
            // A security failure is wrapped with its cause. This branch does not fill rctx.sysExc,
            // unlike the branches below.
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            // Storing the exception on rctx before rethrowing lets the postInvoke call in finally
            // receive it through rctx.
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            // Unchecked exceptions from the bean reach the caller as EJBException, with the
            // original attached as the cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            // The Error is not chained as a cause. Only its string form is appended to the
            // message.
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            // A RemoteException from the bean call is wrapped as well, so callers of this local
            // interface see only EJBException or CreateException.
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // back to pool and then postInvoke
            if (backToPool && (ctx != null)) {
                // ctx is null here when getJContext itself failed, or when a failed ejbPostCreate
                // cleared it after a force-discard. In both cases nothing is released.
                bf.releaseJContext(ctx);
            }

            // postInvoke runs on both success and failure, closing the request that preInvoke
            // opened.
            postInvoke(rctx);
        }

        // This line is reached only when the try block completed, so es is always the switch that
        // was bound above.
        return (CSLocal) es.getLocal();
    }

    /**
     * Implementation of the CS.create(java.lang.Integer,java.lang.String) method
     */
    public CSLocal create(Integer bpi, String name) throws CreateException {
        // Follows the same sequence as the three-argument create, except that the container
        // argument is absent from the signature, the argument array, _ejbCreate and ejbPostCreate.
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "create,LocalHome,java.lang.Integer,java.lang.String";

        ejbInv.arguments = new java.lang.Object[] {
                               bpi, name
                           };

        RequestCtx rctx = preInvoke(2);

        PName pnew = null;
        boolean backToPool = true;
        boolean isUniqueKey = false;
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;
        JEntitySwitch es;

        try {
            es = bf.getJEntitySwitch();
            ctx = bf.getJContext(es);
            ctx.setEntitySwitch(es);

            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;

            // for isCallerInRole
            checkSecurity(ejbInv);

            // *** create()
            rctx.bmcalled = true;
            // As in the other overload, the PName returned here is what rebindEJB registers.
            pnew = b._ejbCreate(bpi, name);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            isUniqueKey = bf.rebindEJB(rctx.currTx, ctx, pnew);

            // associate the new ejb to current tx
            es.bindICtx(rctx.currTx, ctx);
            backToPool = false;

            ctx.setNewInstance();

            // *** ejbPostCreate()
            try {
                // A failure in this ejbPostCreate is handled the same way: discard the context
                // only if rebindEJB returned true, then rethrow.
                b.ejbPostCreate(bpi, name);
            } catch (EJBException t) {
                if (isUniqueKey) {
                    es.forceDiscardICtx(rctx.currTx);
                    ctx = null; // force the following 'finally' clause to do nothing
                }

                throw t;
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // back to pool and then postInvoke
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return (CSLocal) es.getLocal();
    }

    /**
     * Implementation of the CS.findByBpiNameAndScope(java.lang.Integer,java.lang.String,java.lang.Integer) method
     */
    public Collection findByBpiNameAndScope(Integer bpi, String name, Integer container)
            throws FinderException {
        // o holds each PName in turn as the finder's results are walked.
        PName o = null;
        // The Vector keeps the finder's order, including null entries, and is returned as is. It
        // is empty when the finder returns nothing.
        Vector ret = new Vector();
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature =
            "findByBpiNameAndScope,LocalHome,java.lang.Integer,java.lang.String,java.lang.Integer";

        ejbInv.arguments = new java.lang.Object[] {
                               bpi, name, container
                           };

        // The numeric argument to preInvoke differs between methods: this one passes 3, while
        // create passes 2.
        RequestCtx rctx = preInvoke(3);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;

        try {
            // syncForFind receives the transaction from preInvoke, and it runs before any context
            // is borrowed or any finder runs.
            bf.syncForFind(rctx.currTx);

            // A context not tied to any switch is borrowed, only to run the finder on its bean
            // instance.
            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate a finder
            checkSecurity(ejbInv);
            // The state is 4 only while the bean finder runs, then it is set back to 2 before the
            // results are turned into switches.
            ctx.setState(4);

            rctx.bmcalled = true;
            // Each element of the returned collection is cast to PName. Any other element type
            // throws ClassCastException, which the RuntimeException branch wraps as EJBException.
            Collection cl = b.ejbFindByBpiNameAndScope(bpi, name, container);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            Iterator it = cl.iterator();

            while (it.hasNext()) {
                o = (PName) it.next();

                // A null PName, or one whose isNull is true, adds a null entry, so positions line
                // up with the finder's output. For example [p1, null, p2] becomes [local1, null,
                // local2].
                if ((o != null) && !o.isNull()) {
                    // getEJB supplies the switch for that PName, and its local object is what the
                    // caller receives.
                    JEntitySwitch es = bf.getEJB((Object) o);

                    if (backToPool) {
                        // The borrowed context is offered to each switch in turn until one accepts
                        // it. Suppose the first switch refuses and the second accepts: backToPool
                        // becomes false, the third switch is never offered it, and the finally
                        // block does not release the context. If no switch accepts it, or the
                        // collection is empty, the context goes back to the pool.
                        backToPool = !es.tryBindICtx(rctx.currTx, ctx, false);
                    }

                    ret.addElement(es.getLocal());
                } else {
                    ret.addElement(null);
                }
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return ret;
    }

    /**
     * Implementation of the CS.findByNameAndBpi(java.lang.String,java.lang.Integer) method
     */
    public Collection findByNameAndBpi(String name, Integer bpi) throws FinderException {
        // Uses the same find sequence as findByBpiNameAndScope, with the bean's two-argument
        // finder and parameters in name, bpi order.
        PName o = null;
        Vector ret = new Vector();
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "findByNameAndBpi,LocalHome,java.lang.String,java.lang.Integer";

        ejbInv.arguments = new java.lang.Object[] {
                               name, bpi
                           };

        RequestCtx rctx = preInvoke(3);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;

        try {
            bf.syncForFind(rctx.currTx);

            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate a finder
            checkSecurity(ejbInv);
            ctx.setState(4);

            rctx.bmcalled = true;
            // The PNames returned here go through the same null handling and single-bind rule as
            // the other collection finders.
            Collection cl = b.ejbFindByNameAndBpi(name, bpi);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            Iterator it = cl.iterator();

            while (it.hasNext()) {
                o = (PName) it.next();

                if ((o != null) && !o.isNull()) {
                    JEntitySwitch es = bf.getEJB((Object) o);

                    if (backToPool) {
                        backToPool = !es.tryBindICtx(rctx.currTx, ctx, false);
                    }

                    ret.addElement(es.getLocal());
                } else {
                    ret.addElement(null);
                }
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return ret;
    }

    /**
     * Implementation of the CS.findByPrimaryKey(java.lang.Integer) method
     */
    public CSLocal findByPrimaryKey(Integer key) throws FinderException {
        // Unlike the collection finders, this method calls no syncForFind. It decodes the key and
        // checks for an existing switch first, and it calls the bean's ejbFindByPrimaryKey only
        // when no switch already holds that name.
        PName o = null;
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "findByPrimaryKey,LocalHome,java.lang.Integer";

        ejbInv.arguments = new java.lang.Object[] {
                               key
                           };

        RequestCtx rctx = preInvoke(2);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;
        JEntitySwitch es = null;

        try {
            // Here the context is borrowed before any switch exists, and it is linked to one only
            // after the security check.
            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate an entity
            checkSecurity(ejbInv);

            // A fresh switch is prepared in advance, in case existEJB finds no switch already
            // holding this name.
            es = bf.getJEntitySwitch();
            ctx.setEntitySwitch(es);
            ctx.setState(4);

            rctx.bmcalled = true;
            // decode turns the Integer into a PName, and a null key yields the binder's null
            // PName. A PException from decoding is caught below as a failed decode.
            o = decode(key);
            ctx.setState(2);

            // existEJB returns a switch already holding o, or null. A non-null result replaces the
            // fresh switch, and the context is re-pointed to it.
            JEntitySwitch jeso = bf.existEJB(o, es);

            if (jeso != null) {
                // object is manageable here.
                // replace the original switch by jeso
                es = jeso;
                ctx.setEntitySwitch(es);
            } else {
                // On FinderException the fresh switch's context for this transaction is discarded
                // and the exception is rethrown. None of the catch branches matches
                // FinderException, so the caller receives it unwrapped, after finally has released
                // ctx and run postInvoke.
                try {
                    // findByPrimaryKey bean implementation
                    b.ejbFindByPrimaryKey(key);
                } catch (FinderException fe) {
                    // the newly created switch is not pertinent
                    es.forceDiscardICtx(rctx.currTx);

                    throw fe;
                }
            }

            // The flag passed to tryBindICtx is true here, whereas the collection finders pass
            // false. If the switch takes the context, backToPool becomes false and finally leaves
            // the context alone.
            backToPool = !es.tryBindICtx(rctx.currTx, ctx, true);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } catch (PException pe) {
            rctx.sysExc = pe;
            throw new EJBException("decoding PK failed", pe);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        // es is either the switch found by existEJB or the fresh one whose existence the bean
        // finder confirmed.
        return (CSLocal) es.getLocal();
    }

    /**
     * Implementation of the CS.findCS(java.lang.String) method
     */
    public Collection findCS(String name) throws FinderException {
        // Uses the same find sequence as findByBpiNameAndScope, with a single name argument and
        // preInvoke(2).
        PName o = null;
        Vector ret = new Vector();
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "findCS,LocalHome,java.lang.String";

        ejbInv.arguments = new java.lang.Object[] {
                               name
                           };

        RequestCtx rctx = preInvoke(2);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;

        try {
            bf.syncForFind(rctx.currTx);

            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate a finder
            checkSecurity(ejbInv);
            ctx.setState(4);

            rctx.bmcalled = true;
            // Entries in this collection must be PName, like those of every finder here.
            Collection cl = b.ejbFindCS(name);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            Iterator it = cl.iterator();

            while (it.hasNext()) {
                o = (PName) it.next();

                if ((o != null) && !o.isNull()) {
                    JEntitySwitch es = bf.getEJB((Object) o);

                    if (backToPool) {
                        backToPool = !es.tryBindICtx(rctx.currTx, ctx, false);
                    }

                    ret.addElement(es.getLocal());
                } else {
                    ret.addElement(null);
                }
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return ret;
    }

    /**
     * Implementation of the CS.findAllCS() method
     */
    public Collection findAllCS() throws FinderException {
        // Uses the same find sequence as the other collection finders, with an empty argument
        // array.
        PName o = null;
        Vector ret = new Vector();
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        // With no parameters, the signature ends in a comma right after LocalHome.
        ejbInv.methodPermissionSignature = "findAllCS,LocalHome,";

        ejbInv.arguments = new java.lang.Object[] {
                           };

        RequestCtx rctx = preInvoke(2);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;

        try {
            bf.syncForFind(rctx.currTx);

            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate a finder
            checkSecurity(ejbInv);
            ctx.setState(4);

            rctx.bmcalled = true;
            Collection cl = b.ejbFindAllCS();

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            Iterator it = cl.iterator();

            while (it.hasNext()) {
                o = (PName) it.next();

                if ((o != null) && !o.isNull()) {
                    JEntitySwitch es = bf.getEJB((Object) o);

                    if (backToPool) {
                        backToPool = !es.tryBindICtx(rctx.currTx, ctx, false);
                    }

                    ret.addElement(es.getLocal());
                } else {
                    ret.addElement(null);
                }
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return ret;
    }

    /**
     * Implementation of the CS.findByBpi(int) method
     */
    public Collection findByBpi(int bpi) throws FinderException {
        // Uses the same find sequence as the other collection finders, but its key is a primitive
        // int.
        PName o = null;
        Vector ret = new Vector();
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "findByBpi,LocalHome,int";

        // The int is boxed only for the invocation's argument array. The bean finder receives the
        // primitive.
        ejbInv.arguments = new java.lang.Object[] {
                               new Integer(bpi)
                           };

        RequestCtx rctx = preInvoke(3);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;

        try {
            bf.syncForFind(rctx.currTx);

            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            // we want instantiate a finder
            checkSecurity(ejbInv);
            ctx.setState(4);

            rctx.bmcalled = true;
            Collection cl = b.ejbFindByBpi(bpi);

            //set ctx state for getPrimaryKey()
            ctx.setState(2);

            Iterator it = cl.iterator();

            while (it.hasNext()) {
                o = (PName) it.next();

                if ((o != null) && !o.isNull()) {
                    JEntitySwitch es = bf.getEJB((Object) o);

                    if (backToPool) {
                        backToPool = !es.tryBindICtx(rctx.currTx, ctx, false);
                    }

                    ret.addElement(es.getLocal());
                } else {
                    ret.addElement(null);
                }
            }
        } catch (AccessLocalException ase) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ase);
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }

        return ret;
    }

    /**
     * Implementation of the remove method
     */
    public void remove(java.lang.Object jORMKey) throws RemoveException, EJBException {
        // Looks up the entity for the given key, takes its instance context for the current
        // transaction, and marks that context removed.
        PName pk = null;
        boolean backToPool = true;
        EJBInvocation ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "remove,LocalHome,java.lang.Object";

        ejbInv.arguments = new java.lang.Object[] {
                               jORMKey
                           };

        RequestCtx rctx = preInvoke(2);
        JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;
        JEntitySwitch es = null;

        try {
            bf.dummyFinderException(true);
            ctx = bf.getJContext(null);
            JOnASCSBean_273665875Bean b = (JOnASCSBean_273665875Bean) ctx.getInstance();
            ejbInv.bean = b;    // for isCallerInRole

            checkSecurity(ejbInv);

            // jORMKey must be an Integer. Any other type throws ClassCastException, which reaches
            // the caller as EJBException. A null key decodes to the binder's null PName.
            pk = decode((Integer) jORMKey);
            es = bf.getEJB((Object) pk);
            // The borrowed context is linked to the switch for this key before the bean's
            // ejbFindByPrimaryKey checks that the entity exists.
            ctx.setEntitySwitch(es);

            // findByPrimaryKey bean implementation
            b.ejbFindByPrimaryKey((PName) pk);

            // retrieve the instance object associated with the primary key
            ctx = es.getICtx(rctx.currTx, ctx);
            // getICtx has already swapped the borrowed context for the one the switch holds for
            // this transaction, so the switch now owns ctx and finally must not release it.
            backToPool = false;

            rctx.bmcalled = true;
            // Here removal consists only of marking the transaction's context with setRemoved.
            ctx.setRemoved();
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            rctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            rctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } catch (PException pe) {
            rctx.sysExc = pe;
            throw new EJBException("JORM PException thrown", pe);
        } catch (FinderException fe) {
            rctx.sysExc = fe;
            // A missing entity surfaces as an EJBException that carries only the FinderException
            // text, never as a FinderException itself.
            throw new EJBException(fe.toString());
        } finally {
            if (backToPool && (ctx != null)) {
                bf.releaseJContext(ctx);
            }

            postInvoke(rctx);
        }
    }

    /**
     * Each call builds a new local object over the same factory.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASCSBean_273665875Local((JEntityFactory) bf);
    }

    // ----------------------------------------------------------------------
    // Coder interface

    /**
     * Implementation of the decode method
     */
    public PName decode(Object jORMKey) throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null PName, which the finders treat as an empty result.
        // A non-Integer key fails the cast with ClassCastException.
        if (jORMKey == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
        } else {
            return ((PClassMapping) bf).getPBinder().decodeOint((Integer) jORMKey);
        }
    }

    /**
     * Implementation of the encode method
     */
    public Object encode(PName jORMObj) throws PException, UnsupportedOperationException {
        // This mirrors decode: a null PName, or one whose isNull is true, encodes to null rather
        // than calling the binder.
        if ((jORMObj != null) && !jORMObj.isNull()) {
            return ((PClassMapping) bf).getPBinder().encodeOint(jORMObj);
        } else {
            return null;
        }
    }

    /**
     * The switch's local object is cast to PObject, so it must implement that interface, or this
     * throws ClassCastException.
     */
    public PObject getPObject(PName key) {
        return (PObject) ((JEntityFactory) bf).getEJB((Object) key).getLocal();
    }
}
