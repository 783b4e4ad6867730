/*
 * Serves as the local home for the Message entity bean: each create, finder and remove call wraps
 * a bean method in the same container protocol. The protocol runs preInvoke, takes a pooled
 * JEntityContext from the factory, checks security, calls the bean, and maps the resulting PName
 * keys to JEntitySwitch objects. It then binds the context to the current transaction or releases
 * it in the finally block, and always ends with postInvoke. Failures are recorded in the request
 * context's sysExc and rethrown as EJBException. The decode/encode pair converts Integer primary
 * keys to and from PName through the factory's binder, and every method reads the inherited bf
 * field as the factory.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.Collection;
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
import org.objectweb.orchestra.data.MessageHomeLocal;
import org.objectweb.orchestra.data.MessageLocal;

/**
 * Local home that also implements Coder and PObjectHome, so the same object both serves client
 * calls and converts keys; it holds no state of its own beyond what JEntityLocalHome provides.
 */
public class JOnASMessageBean_1237810467LocalHome extends JEntityLocalHome implements Coder, PObjectHome, MessageHomeLocal {

        public static final String JONAS_VERSION = "4.8.4";
    
        /**
         * Hands the descriptor and factory to JEntityLocalHome; the methods below depend on the
         * inherited bf being usable both as a JEntityFactory and as a PClassMapping.
         */
        public JOnASMessageBean_1237810467LocalHome(EntityDesc desc, JEntityFactory factory) {
            super(desc, factory);
        }
    
        /**
         * Creates a new entity: takes a fresh switch and context, runs _ejbCreate to obtain the
         * key, binds the context to the transaction, then runs ejbPostCreate. The returned local
         * object comes from the switch, not from the context.
         */
        public MessageLocal create(String name, String description, String statement, String messageType, String user, Object data, int port, boolean synchronous, long timeout, String replyTo, String state) throws CreateException {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            // Primitive arguments are boxed so checkSecurity sees the call arguments in parameter
            // order.
            inv.arguments=new Object[] {name, description, statement, messageType, user, data, new Integer(port), synchronous, new Long(timeout), replyTo, state};
    
            // Every preInvoke is paired with postInvoke in the finally block, and
            // commonRequestCtx.currTx is the transaction used for every bind below.
            RequestCtx commonRequestCtx = preInvoke(2);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory) this.bf;
            JEntityContext ctx = null;
            // Stays 0 until bindICtx has run; while it is 0 the finally block treats the context
            // as still owned by this method and returns it to the pool.
            int notBound = 0;
            JEntitySwitch ejb;
    
            try {
               // A new switch is linked to the context before the instance is taken, because the
               // instance has no key yet and cannot be looked up.
               ejb = bf.getJEntitySwitch();
               ctx = bf.getJContext(ejb);
               ctx.setEntitySwitch(ejb);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                // The security check runs before any bean code; a resulting AccessLocalException
                // is caught first below, because it is a subclass of EJBException and would
                // otherwise be caught by the EJBException branch.
                checkSecurity(inv);

                commonRequestCtx.bmcalled = true;
                // _ejbCreate returns the persistent name that identifies the new row; rebindEJB
                // then attaches the switch to that name for the transaction.
                PName pk = bean._ejbCreate(name, description, statement, messageType, user, data, port, synchronous, timeout, replyTo, state);
                ctx.setState(2);
                // The rebind result is kept only to decide, if post-create fails, whether the
                // transaction's context must be discarded.
                boolean rebind = bf.rebindEJB(commonRequestCtx.currTx, ctx, pk);
                ejb.bindICtx(commonRequestCtx.currTx, ctx);
                // From here the switch owns the context, so the finally block must not release it
                // even if post-create throws.
                notBound = 1;
                ctx.setNewInstance();

                try {
                    // Post-create runs after binding, so the bean already has its identity. If it
                    // throws EJBException and a rebind happened, the context is forcibly discarded
                    // and ctx cleared before the exception is rethrown.
                    bean.ejbPostCreate(name, description, statement, messageType, user, data, port, synchronous, timeout, replyTo, state);
                }
                catch (EJBException e) {
                    if (rebind) {
                        ejb.forceDiscardICtx(commonRequestCtx.currTx);
                        ctx = null;
                    }
                    throw e;
                }

            } catch (AccessLocalException ae) {
                    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            }
            finally {
                // Release happens only when the context was never bound; once bound its lifetime
                // belongs to the switch.
                if (notBound == 0 && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
            // ejb is assigned on every path that reaches here, because any failure before
            // assignment leaves by an exception.
            return (MessageLocal) ejb.getLocal();
        }
    
        /**
         * Looks up one entity by Integer key. An already active switch for that key is reused;
         * otherwise the bean's finder confirms the row exists before the new switch is bound.
         */
        public MessageLocal findByPrimaryKey(Integer key) throws FinderException {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {key};
                
            RequestCtx commonRequestCtx = preInvoke(2);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            boolean isFound = false;
            JEntitySwitch ejb;
            try {
               // The context is taken without a switch, since the target entity is not known until
               // the key is decoded.
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean= bean;
                checkSecurity(inv);

                ejb = bf.getJEntitySwitch();
                ctx.setEntitySwitch(ejb);
                ctx.setState(4);

                commonRequestCtx.bmcalled = true;
                // decode turns the Integer into a PName through the binder; a PException here
                // becomes "decoding PK failed". For example, key 42 is decoded by decodeOint, and
                // existEJB then returns a switch already active for that name, if there is one.
                PName pk = decode(key);
                ctx.setState(2);
                JEntitySwitch found =bf.existEJB(pk,ejb);
                // When a matching switch exists, the context is moved onto it and the bean finder
                // is skipped. Otherwise the fresh switch from getJEntitySwitch stays in use.
                if (found != null) {
                   ejb = found;
                   ctx.setEntitySwitch(ejb)
;               }
                else {
                    try {
                        bean.ejbFindByPrimaryKey(key);
                    }
                    catch (FinderException e) {
                        // FinderException is declared by this method and none of the catch
                        // branches below intercept it, so it reaches the caller unchanged. The
                        // switch's transaction context is discarded first.
                        ejb.forceDiscardICtx(commonRequestCtx.currTx);
                        throw e;
                    }
                }
                // The true flag is passed for single-object finders; isFound records whether the
                // context was taken over, which decides its release in finally.
                isFound = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, true);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } catch (PException e) {
                commonRequestCtx.sysExc = e;
                throw new EJBException("decoding PK failed", e);
            } finally {
                if (!isFound && (ctx != null)) {
                    bf.releaseJContext(ctx);
                }
                postInvoke(commonRequestCtx);
            }
            return (MessageLocal) ejb.getLocal();
        }
    
        /**
         * Multi-object finder: every PName returned by the bean becomes one element of the Vector,
         * in the bean's order.
         */
        public Collection findByNoBpi() throws FinderException {
            Vector col = new Vector();
            boolean bounds = false;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {};
    
            RequestCtx commonRequestCtx = preInvoke(3);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            try {
               // Runs syncForFind on the current transaction before the bean's query, so that the
               // finder executes after the container's sync step for this transaction.
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                checkSecurity(inv);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                Collection pks = bean.ejbFindByNoBpi();
                ctx.setState(2);
                // Null or null-valued names become null entries, so positions match the bean's
                // collection. For example, keys [p1, null, p2] yield [local1, null, local2]; an
                // empty collection yields an empty Vector, and the context is then released.
                for (Object elem : pks) {
                    PName pk = (PName)elem;
                    if (pk == null || pk.isNull()) {
                       col.addElement(null);
                       continue;
                    };
                    JEntitySwitch ejb = bf.getEJB(elem);
                    // The context is bound to at most one entity: after the first switch accepts
                    // it, bounds stays true and later switches are only asked for their local
                    // object.
                    if (!bounds) bounds = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, false);
                    col.addElement(ejb.getLocal());
                }
            } catch (AccessLocalException ae) {
                    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                // The context is released only if no switch took it during the loop.
                if (!bounds && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
    
            return col;
        }
    
        /**
         * Same flow as findByNoBpi: sync, run the bean finder, then map each key to a local
         * object, binding the shared context to the first switch that accepts it.
         */
        public Collection findAllMessage() throws FinderException {
            Vector col = new Vector();
            boolean bounds = false;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {};
    
            RequestCtx commonRequestCtx = preInvoke(2);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            try {
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                checkSecurity(inv);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                Collection pks = bean.ejbFindAllMessage();
                ctx.setState(2);
                for (Object elem : pks) {
                    PName pk = (PName)elem;
                    if (pk == null || pk.isNull()) {
                       col.addElement(null);
                       continue;
                    };
                    JEntitySwitch ejb = bf.getEJB(elem);
                    if (!bounds) bounds = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, false);
                    col.addElement(ejb.getLocal());
                }
            } catch (AccessLocalException ae) {
                    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                if (!bounds && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
    
            return col;
        }
    
        /**
         * Single-object finder that returns null, rather than throwing, when the bean's finder
         * yields no key or a null-valued PName.
         */
        public MessageLocal findByType(Class arg0) throws FinderException {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {arg0};
    
            RequestCtx commonRequestCtx = preInvoke(3);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            boolean isFound = false;
            JEntitySwitch ejb;
            try {
               // Syncs before the query, as the collection finders do; findByPrimaryKey does not
               // call syncForFind.
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean= bean;
                checkSecurity(inv);
                ejb = bf.getJEntitySwitch();
                ctx.setEntitySwitch(ejb);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                // The bean's result is cast to PName; a result of another type raises
                // ClassCastException, which is wrapped as an EJBException by the RuntimeException
                // branch.
                Object pk = bean.ejbFindByType(arg0);
                if (( (PName) pk) == null || ((PName) pk).isNull()) {
                    // This early return still passes through finally, where isFound is false, so
                    // the context is released and postInvoke runs.
                    return null;
                }
                ctx.setState(2);
                // Unlike findByPrimaryKey, no existence check follows when existEJB finds nothing:
                // the new switch is bound as it is.
                JEntitySwitch found =bf.existEJB((PName) pk,ejb);
                if (found != null) {
                   ejb = found;
                   ctx.setEntitySwitch(ejb);
                }
                isFound = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, true);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                if (!isFound && (ctx != null)) {
                     bf.releaseJContext(ctx);
                }
                postInvoke(commonRequestCtx);
            }
            return (MessageLocal) ejb.getLocal();
        }
    
        /**
         * Same flow as findByType, with a String argument passed to the bean's ejbFindByState; a
         * null or null-valued key makes the method return null.
         */
        public MessageLocal findByState(String arg0) throws FinderException {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {arg0};
    
            RequestCtx commonRequestCtx = preInvoke(3);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            boolean isFound = false;
            JEntitySwitch ejb;
            try {
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean= bean;
                checkSecurity(inv);
                ejb = bf.getJEntitySwitch();
                ctx.setEntitySwitch(ejb);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                Object pk = bean.ejbFindByState(arg0);
                // Returning null here leaves ejb unused; the finally block releases the unbound
                // context.
                if (( (PName) pk) == null || ((PName) pk).isNull()) {
                    return null;
                }
                ctx.setState(2);
                JEntitySwitch found =bf.existEJB((PName) pk,ejb);
                if (found != null) {
                   ejb = found;
                   ctx.setEntitySwitch(ejb);
                }
                isFound = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, true);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                if (!isFound && (ctx != null)) {
                     bf.releaseJContext(ctx);
                }
                postInvoke(commonRequestCtx);
            }
            return (MessageLocal) ejb.getLocal();
        }
    
        /**
         * Collection finder taking two int values, which are boxed for the security check and
         * passed unboxed to the bean finder. Null keys become null entries, and the context binds
         * to the first accepting switch.
         */
        public Collection findByBPIAndStatementNb(int arg0, int arg1) throws FinderException {
            Vector col = new Vector();
            boolean bounds = false;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {new Integer(arg0), new Integer(arg1)};
    
            RequestCtx commonRequestCtx = preInvoke(3);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            try {
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                checkSecurity(inv);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                Collection pks = bean.ejbFindByBPIAndStatementNb(arg0, arg1);
                ctx.setState(2);
                // Elements are cast to PName; a non-PName element fails the cast and surfaces as
                // an EJBException.
                for (Object elem : pks) {
                    PName pk = (PName)elem;
                    if (pk == null || pk.isNull()) {
                       col.addElement(null);
                       continue;
                    };
                    JEntitySwitch ejb = bf.getEJB(elem);
                    if (!bounds) bounds = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, false);
                    col.addElement(ejb.getLocal());
                }
            } catch (AccessLocalException ae) {
                    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                if (!bounds && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
    
            return col;
        }
    
        /**
         * Collection finder with a single int argument, following the same sync, find, map and
         * bind steps as findByBPIAndStatementNb.
         */
        public Collection findByBPIWithStatementNb(int arg0) throws FinderException {
            Vector col = new Vector();
            boolean bounds = false;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {new Integer(arg0)};
    
            RequestCtx commonRequestCtx = preInvoke(3);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            try {
               bf.syncForFind(commonRequestCtx.currTx);
               ctx = bf.getJContext(null);
               JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                checkSecurity(inv);
                ctx.setState(4);
                commonRequestCtx.bmcalled = true;
                Collection pks = bean.ejbFindByBPIWithStatementNb(arg0);
                ctx.setState(2);
                // Each non-null key is resolved with getEJB, which is given the raw element rather
                // than the cast name, as in the other collection finders.
                for (Object elem : pks) {
                    PName pk = (PName)elem;
                    if (pk == null || pk.isNull()) {
                       col.addElement(null);
                       continue;
                    };
                    JEntitySwitch ejb = bf.getEJB(elem);
                    if (!bounds) bounds = ejb.tryBindICtx(commonRequestCtx.currTx, ctx, false);
                    col.addElement(ejb.getLocal());
                }
            } catch (AccessLocalException ae) {
                    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } finally {
                if (!bounds && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
    
            return col;
        }
    
        /**
         * Removes an entity by its Integer key: it resolves the switch, confirms the row with the
         * bean's finder, then swaps in the switch's transaction context and marks it removed.
         */
        public void remove(Object arg0) throws RemoveException, EJBException {
    
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature="";
            inv.arguments=new Object[] {arg0};
    
            RequestCtx commonRequestCtx = preInvoke(2);
    
            Object check = null;
            JEntityFactory bf = (JEntityFactory)this.bf;
            JEntityContext ctx = null;
            int bounds = 0;
    
            try {
               // Called with true before any context is taken; its effect lies inside the factory.
               bf.dummyFinderException(true);
                ctx = (JEntityContext) bf.getJContext(null);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) ctx.getInstance();

                inv.bean = bean;
                checkSecurity(inv);
                // The key is cast to Integer before decoding, so a key of any other type fails
                // with ClassCastException, which is then wrapped as an EJBException.
                PName pk = decode((Integer) arg0);
                JEntitySwitch ejb = bf.getEJB(pk);
                ctx.setEntitySwitch(ejb);
                // Confirms the entity exists; a FinderException here is converted below into an
                // EJBException carrying only its text, since this method does not declare
                // FinderException.
                bean.ejbFindByPrimaryKey((PName) pk);
                // ctx is replaced by the context the switch holds for the transaction; from this
                // point the pooled context taken above is no longer referenced here, and bounds=1
                // stops the finally block from releasing the new one.
                ctx = (JEntityContext) ejb.getICtx(commonRequestCtx.currTx, ctx);
                bounds = 1;
                commonRequestCtx.bmcalled = true;
                // Only marks the context as removed; the actual removal is left to the container.
                ctx.setRemoved();

            } catch (EJBException e) {
                commonRequestCtx.sysExc = e;
                throw e;
            } catch (RuntimeException re) {
                commonRequestCtx.sysExc = re;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error er) {
                commonRequestCtx.sysExc = er;
                throw new EJBException("Error thrown by an enterprise Bean" + er);
            } catch (java.rmi.RemoteException rex) {
                commonRequestCtx.sysExc = rex;
                throw new EJBException("Remote Exception raised:", rex);
            } catch (PException pex) {
                commonRequestCtx.sysExc = pex;
                throw new EJBException("JORM PException thrown", pex);
            } catch ( FinderException ex) {
                commonRequestCtx.sysExc = ex;
                throw new EJBException(ex.toString());
            }
            finally {
                // If anything failed before getICtx, bounds is 0 and the original pooled context
                // is returned.
                if (bounds == 0 && ctx != null) bf.releaseJContext(ctx);
                postInvoke(commonRequestCtx);
            }
        }
    
        /**
         * Each call makes a new local object tied to the factory.
         */
        public JEntityLocal createLocalObject() {
            return new JOnASMessageBean_1237810467Local((JEntityFactory) bf);
        }
    
        /**
         * A null key maps to the binder's null PName instead of failing; any non-null key must be
         * an Integer, or the cast throws ClassCastException.
         */
        public PName decode(Object key) throws PException, UnsupportedOperationException {
            if (key == null) { return((PClassMapping) bf).getPBinder().getNull(); }
            return((PClassMapping) bf).getPBinder().decodeOint((Integer) key);
        }

        /**
         * Inverse of decode: a null reference or null-valued name gives null, so decode(encode(n))
         * returns the binder's null name for a null n.
         */
        public Object encode(PName name) throws PException, UnsupportedOperationException {
            if (name == null || name.isNull()) { return null; }
            return((PClassMapping) bf).getPBinder().encodeOint(name);
        }
        
        /**
         * Resolves the switch for the name through getEJB and casts its local object to PObject;
         * the cast succeeds only if the local object implements PObject.
         */
        public PObject getPObject(PName pk){
            return (PObject)((JEntityFactory)bf).getEJB(pk).getLocal();
        }
    }
