/*
 * Serves as the local home of the BpelUser entity bean, whose state is kept through JORM names
 * (PName) keyed by an Integer. The create, findByPrimaryKey, findByName and remove methods share
 * one pattern: build an EJBInvocation, open a request context with preInvoke, take a
 * JEntityContext from the factory, run checkSecurity, call the bean, then bind the context to a
 * JEntitySwitch in the current transaction. Each of them wraps failures as EJBException, records
 * them in ctx.sysExc, and in finally returns a never-bound context to the factory before
 * postInvoke. encode and decode convert between Integer keys and PNames through the factory's
 * binder, with the factory cast to PClassMapping.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;
import java.util.Iterator;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public class JOnASBpelUser278898715LocalHome extends JEntityLocalHome
    implements org.objectweb.jonas_ejb.container.jorm.Coder, org.objectweb.jonas_ejb.container.jorm.PObjectHome, org.objectweb.orchestra.admin.BpelUserHomeLocal {

    public final static String JONAS_VERSION = "4.8.4";

    public JOnASBpelUser278898715LocalHome(
            EntityDesc entityDesc, JEntityFactory beanFactory){
        super(entityDesc, beanFactory);
    }

    public org.objectweb.orchestra.admin.BpelUserLocal create(java.lang.String name,java.lang.String password)
            throws javax.ejb.CreateException
    {

        // The signature string names the method and its parameter types; together with the
        // arguments and, later, the bean instance it forms what checkSecurity receives.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature =
          "create,LocalHome,java.lang.String,java.lang.String";
        inv.arguments = new Object[2];
        inv.arguments[0] = name;
        inv.arguments[1] = password;

        JEntitySwitch ejb = null;
        // The returned RequestCtx carries currTx, the transaction every bind below uses, and it
        // must reach postInvoke on every path.
        RequestCtx ctx = preInvoke(2);
        JEntityContext context = null;
        JOnASBpelUser278898715Bean bean = null;

        JEntityFactory bf = (JEntityFactory) this.bf;
        boolean registered = false;
        boolean needsPostCreate;

        try {
        	// Unlike the finders, create takes a fresh switch first and passes it to getJContext.
        	ejb = bf.getJEntitySwitch();
        	context = (JEntityContext)bf.getJContext(ejb);
            context.setEntitySwitch(ejb);
            bean = (JOnASBpelUser278898715Bean) context.getInstance(); 
            inv.bean = bean;
            // Security can only be checked once inv.bean is set, so it follows getInstance; a
            // refusal arrives as AccessLocalException and is wrapped below.
            checkSecurity(inv);
            ctx.bmcalled = true;

            // _ejbCreate yields the new entity's PName; rebindEJB registers the switch under it
            // for this transaction, and its result decides whether a failing ejbPostCreate must
            // discard the context.
            PName pk = bean._ejbCreate(name,password);
            context.setState(2);
            needsPostCreate = bf.rebindEJB(ctx.currTx,context,pk);
            ejb.bindICtx(ctx.currTx,context);
            // From here the switch owns the context, so the finally block no longer releases it.
            registered = true;
            context.setNewInstance();
            try {
              bean.ejbPostCreate(name,password);
            } catch (EJBException e) {
              if (needsPostCreate) {
                // The context is dropped from the switch for this transaction before the
                // EJBException is rethrown.
                ejb.forceDiscardICtx(ctx.currTx);
                context = null;
              }
              throw e;
            }
            
        } catch(AccessLocalException e) {
            // AccessLocalException is a subclass of EJBException, so this handler must come before
            // the EJBException one; it is wrapped without setting ctx.sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        }catch(EJBException e) {
            ctx.sysExc = e;
            throw e;
        }catch(RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e) ;
        } catch( Error e) {
            // Catch Error for things like NoClassDefFoundError which we don't want to 
            // throw past the ejb interface
            ctx.sysExc = e;
            // The Error is joined into the message text and is not chained as a cause.
            throw new EJBException("Error thrown by an enterprise Bean"+e) ;
        } catch( RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e) ;
        } finally {
            // registered is still false when any step before the bind failed, so the pooled
            // context goes back to the factory.
            if(registered == false) {
                if (context != null) {
                  bf.releaseJContext(context);
                }
            }
            // Runs on success and on every exception path, closing the request opened by
            // preInvoke.
            postInvoke(ctx);
        }
        return (org.objectweb.orchestra.admin.BpelUserLocal)ejb.getLocal();
    }
    public org.objectweb.orchestra.admin.BpelUserLocal findByPrimaryKey(java.lang.Integer primaryKey)
            throws javax.ejb.FinderException
    {

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "findByPrimaryKey,LocalHome,java.lang.Integer";
        inv.arguments = new Object[1];
        inv.arguments[0] = primaryKey;
        JEntityFactory bf = (JEntityFactory) this.bf;

        JEntitySwitch ejb = null;
        RequestCtx  ctx       = preInvoke(2);
        JEntityContext  context   = null;
        JOnASBpelUser278898715Bean bean;
        boolean registered = false;
        try {

        // The context is taken with no switch; a switch is attached only after the security check.
        context = (JEntityContext)bf.getJContext(null);
        bean = (JOnASBpelUser278898715Bean) context.getInstance(); 
        inv.bean = bean;
        checkSecurity(inv);
        ejb = bf.getJEntitySwitch();
        context.setEntitySwitch(ejb);
        context.setState(4);
        

        ctx.bmcalled = true;
        // decode turns the Integer into a PName, giving the binder's null name for a null key; a
        // decode failure surfaces as PException, reported below as decoding PK failed.
        PName pk = decode(primaryKey);
        context.setState(2);

        // Check if the EJB has not been bound already.
        JEntitySwitch alreadyBoundEJB = bf.existEJB(pk,ejb);
        // When a switch for this PName already exists, it is reused and the context is pointed at
        // it, and the bean's finder is skipped.
        if(alreadyBoundEJB != null){
          ejb = alreadyBoundEJB;
          context.setEntitySwitch(ejb);
        }
        else
          try{
            // The bean's finder runs only for a key with no bound switch; its FinderException is
            // not caught below, so it reaches the caller unchanged.
            bean.ejbFindByPrimaryKey((primaryKey));
          } catch (FinderException e){
            // Finder threw an exception, so 
            // unbind the ejb so we unbind the context
            ejb.forceDiscardICtx(ctx.currTx);
            throw e;
          }

        // registered takes tryBindICtx's result, so a refused bind also leads the finally block to
        // release the context.
        registered = ejb.tryBindICtx(ctx.currTx,context,true);

        } catch(EJBException e) {
            ctx.sysExc = e;
            throw e;
        }catch(RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e) ;
        } catch( Error e) {
            // Catch Error for things like NoClassDefFoundError which we don't want to 
            // throw past the ejb interface
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+e) ;
        } catch( RemoteException e) 
        {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e) ;
        }catch(PException e) {
            ctx.sysExc = e;
            throw new EJBException("decoding PK failed", e) ;
        } finally {
            // If an exception is thrown while executing an entity bean method
            // we have to release the context because ejbRemove will not do it.
            if(!registered) {
                    if (context != null) {
                      bf.releaseJContext(context);
                    }
            }
            postInvoke(ctx);
        }
        return (org.objectweb.orchestra.admin.BpelUserLocal)ejb.getLocal();
    }
    public org.objectweb.orchestra.admin.BpelUserLocal findByName(java.lang.String name)
            throws javax.ejb.FinderException
    {

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "findByName,LocalHome,java.lang.String";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;
        JEntityFactory bf = (JEntityFactory) this.bf;

        JEntitySwitch ejb = null;
        RequestCtx  ctx       = preInvoke(2);
        JEntityContext  context   = null;
        JOnASBpelUser278898715Bean bean;
        boolean registered = false;
        try {

        // The context is taken without a switch, and the switch is attached only after the
        // security check passes.
        // Synchronize the transaction before running the finder
        bf.syncForFind(ctx.currTx);
        context = (JEntityContext)bf.getJContext(null);
        bean = (JOnASBpelUser278898715Bean) context.getInstance(); 
        inv.bean = bean;
        checkSecurity(inv);
        ejb = bf.getJEntitySwitch();
        context.setEntitySwitch(ejb);
        context.setState(4);
        

        ctx.bmcalled = true;
        // The finder returns the PName directly, so no decode step is needed; it runs even when
        // the entity turns out to be bound already, and a FinderException from it reaches the
        // caller unchanged.
        PName pk = bean.ejbFindByName(name);
        context.setState(2);

        // Check if the EJB has not been bound already.
        JEntitySwitch alreadyBoundEJB = bf.existEJB(pk,ejb);
        // As in findByPrimaryKey, an existing switch for the found name replaces the fresh one.
        if(alreadyBoundEJB != null){
          ejb = alreadyBoundEJB;
          context.setEntitySwitch(ejb);
        }

        registered = ejb.tryBindICtx(ctx.currTx,context,true);

        } catch(EJBException e) {
            ctx.sysExc = e;
            throw e;
        }catch(RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e) ;
        } catch( Error e) {
            // Catch Error for things like NoClassDefFoundError which we don't want to 
            // throw past the ejb interface
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+e) ;
        } catch( RemoteException e) 
        {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e) ;
        } finally {
            // If an exception is thrown while executing an entity bean method
            // we have to release the context because ejbRemove will not do it.
            if(!registered) {
                    if (context != null) {
                      bf.releaseJContext(context);
                    }
            }
            postInvoke(ctx);
        }
        return (org.objectweb.orchestra.admin.BpelUserLocal)ejb.getLocal();
    }
    /**
    * Encodes the given PName into its primary key value.
    */
    public Object encode(PName pk)
            throws PException, UnsupportedOperationException 
    {
        // A null reference or a PName whose isNull is true both give a null key; any other name is
        // encoded by the binder.
        if (pk == null || pk.isNull())
            return null;
        return ((PClassMapping)bf).getPBinder().encodeOint(pk);
    }

    /**
    * Returns the PObject for the given primary key.
    */
    public PObject getPObject(PName pk){
        JEntityFactory bf = (JEntityFactory) this.bf;
        // The switch is looked up by name, and its local object is returned as the PObject with a
        // direct cast.
        JEntitySwitch ejb = bf.getEJB(pk);
        PObject ret = (PObject) ejb.getLocal(); 
        return ret;
    }
    public void remove(java.lang.Object primaryKey)
            throws RemoveException, EJBException
    {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "remove,LocalHome,java.lang.Object";
        inv.arguments = new Object[1];
        inv.arguments[0] = primaryKey;

        JEntitySwitch ejb = null;
        RequestCtx ctx = preInvoke(2);
        JEntityContext context = null;
        JOnASBpelUser278898715Bean bean;
        JEntityFactory bf = (JEntityFactory) this.bf;
        boolean registered = false;

        try {
           bf.dummyFinderException(true);
           context = (JEntityContext) bf.getJContext(null);
           bean = (JOnASBpelUser278898715Bean) context.getInstance(); 
           inv.bean = bean;
           checkSecurity(inv);
           // The key is cast to Integer, so a key of another type throws ClassCastException, which
           // the RuntimeException handler wraps.
           PName pk = decode((Integer) primaryKey);
           ejb = bf.getEJB(pk);
           context.setEntitySwitch(ejb);
           // The finder confirms that the entity exists; its FinderException is turned into an
           // EJBException below, since remove cannot declare it.
           bean.ejbFindByPrimaryKey((PName) pk);

           // If no FinderException thrown the ejb must be bound 
           context = ejb.getICtx(ctx.currTx,context);
           registered = true;
           ctx.bmcalled = true;
           // The removal is only marked on the bound context; no bean removal method is called
           // here.
           context.setRemoved();

        } catch(EJBException e) {
            ctx.sysExc = e;
            throw e;
        }catch(RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e) ;
        } catch( Error e) {
            // Catch Error for things like NoClassDefFoundError which we don't want to 
            // throw past the ejb interface
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean"+e) ;
        } catch( RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e) ;
        } catch(PException e) {
            ctx.sysExc = e;
            throw new EJBException("JORM PException thrown", e) ;
        } catch(javax.ejb.FinderException e) {
            ctx.sysExc = e;
            // Only the exception's text is kept, and the FinderException is not attached as a
            // cause.
            throw new EJBException(e.toString()) ;
        } finally  {
            // If an exception is thrown while executing an entity bean method
            // we have to release the context because ejbRemove will not do it.
            if(!registered) {
              if (context != null) {
                bf.releaseJContext(context);
              }
            }
            postInvoke(ctx);
        }
    }
    
    public JEntityLocal createLocalObject()
    {
      // Each call builds a new local object tied to this home's factory.
      return new JOnASBpelUser278898715Local(
              (JEntityFactory)bf);
    }
    
    public PName decode(Object pk)
            throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null PName instead of failing; any other key must be an
        // Integer.
        if (pk == null)
            return ((PClassMapping)bf).getPBinder().getNull();
        else
            return ((PClassMapping)bf).getPBinder().decodeOint((Integer)pk);
    }
}
