/*
 * Wraps each call on a PartnerLink bean's local interface in container handling. Every accessor
 * opens a request with preInvoke, looks up the entity context for the current transaction through
 * bs.getICtx, and takes the bean instance from that context. It then runs checkSecurity on an
 * EJBInvocation carrying that instance, and only then delegates to the matching method of
 * JOnASPartnerLinkBean1841019283Bean. The RequestCtx from preInvoke is the state each call shares
 * with the container: failures are stored in its sysExc field, and postInvoke receives it in a
 * finally block. remove marks the context as removed instead of delegating; getPrimaryKey and
 * getPName expose the inherited key encoded or as a raw PName; and jonasGetBPI and jonasSetBPI
 * route the BPI coherence-helper link through the same request pattern.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.TraceEjb;

/**
 * This class is the EJB Object for the bean PartnerLink.<br>
 * It implements the bean's local interface.<br>
 * This class forwards all the methods calls to the real bean while
   managing the transaction and persistence of the bean.
 */

public class JOnASPartnerLinkBean1841019283Local extends org.objectweb.jonas_ejb.container.JEntityLocal implements org.objectweb.jonas_ejb.container.jorm.PObject, org.objectweb.orchestra.data.PartnerLinkLocal, org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASPartnerLinkBeanCoherenceHelper {

    /**
     * Passes the factory straight to the JEntityLocal constructor and keeps no state of its own.
     * Every other method here works only through inherited members such as preInvoke, bs,
     * checkSecurity, getEJBLocalHome and postInvoke.
     */
    public JOnASPartnerLinkBean1841019283Local(org.objectweb.jonas_ejb.container.JEntityFactory bs) {
        super(bs);
    }
    
     /**
      * Reads the name through the full request sequence that every interface accessor below
      * repeats: build the invocation, call preInvoke, look up the context, fetch the instance,
      * check security, set bmcalled, delegate, map failures, and call postInvoke.
      */
     public java.lang.String getName() {
        // The invocation record is filled in before preInvoke. Its signature and argument array
        // are therefore ready when checkSecurity receives it. Getters carry an empty Object array
        // because they take no parameters.
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        // The getters of the interface pass 3 to preInvoke and the setters pass 2. The returned
        // RequestCtx supplies the transaction for the context lookup and must reach postInvoke on
        // every path, which the finally block guarantees.
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            // The context is looked up for jRequestCtx.currTx, so the instance belongs to the
            // transaction preInvoke set up for this call. All interface accessors pass true as the
            // second argument, while remove and the two jonas methods pass false.
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            // The instance is attached to the invocation before checkSecurity runs, so the check
            // receives the bean together with the signature and arguments.
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            // bmcalled is set only after the context lookup and the security check have succeeded.
            // If either of them throws, the flag still holds whatever preInvoke left in it when
            // postInvoke examines the request.
            jRequestCtx.bmcalled = true;
            // The value is returned exactly as the bean gives it, null included; nothing here
            // converts or checks it.
            java.lang.String r = bean.getName();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            // EJBException is caught before RuntimeException because it is itself a
            // RuntimeException. Rethrowing it unchanged avoids wrapping it twice. sysExc is
            // recorded before the throw so that postInvoke, running afterwards in finally, sees
            // the failure.
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            // Any other unchecked exception is wrapped in an EJBException with the original as its
            // cause, so callers of the local interface see only EJBException from this path.
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            // An Error is converted to EJBException as well. Here the Error's text is concatenated
            // into the message instead of being passed as the cause, e.g. the message becomes
            // "Error thrown by an enterprise Bean" followed by the Error's toString.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            // A RemoteException raised inside the try is wrapped with its cause, because the local
            // interface method declares no checked exceptions.
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            // Runs after the result has been computed or the exception recorded, so postInvoke
            // always sees the final state of jRequestCtx, whichever path was taken.
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Stores a new name through the same sequence as getName. The difference is that preInvoke
      * receives 2 and the new value travels in the invocation's argument array.
      */
     public void setName(java.lang.String lnew) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        // The trailing comma still yields a one-element array, e.g. setName("buyer") gives
        // arguments {"buyer"}. A null name produces a one-element array holding null, not an empty
        // array.
        ejbInvocation.arguments = new Object[] {lnew,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The value reaches the bean only after checkSecurity has returned. If the check
            // throws, bean.setName is never called and the exception is mapped by the catch blocks
            // below.
            bean.setName(lnew);
            // The explicit return still passes through finally, so postInvoke runs once for the
            // successful write.
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            // postInvoke gets the same RequestCtx that preInvoke(2) returned, whether the write
            // succeeded or sysExc was set.
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Returns the bean's type QName through the getName sequence, with preInvoke(3) and an empty
      * argument array. The bean's QName reference is handed back as is.
      */
     public javax.xml.namespace.QName getType() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // No default is substituted, so if the bean holds no type the caller receives null.
            javax.xml.namespace.QName r = bean.getType();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the type QName. Like the other setters, it passes 2 to preInvoke and places the
      * QName in the invocation's arguments before the security check.
      */
     public void setType(javax.xml.namespace.QName ltype) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        // One slot per parameter: setType(q) records {q}, so checkSecurity can see the value about
        // to be stored.
        ejbInvocation.arguments = new Object[] {ltype,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Delegation happens only once the lookup with the current transaction and the
            // security check have both succeeded.
            bean.setType(ltype);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            // Always paired with the preInvoke(2) call at the top of this method.
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the partner role endpoint string. It passes 2 to preInvoke, and the string is
      * recorded in the invocation's arguments before delegation.
      */
     public void setPartnerRoleEndpoint(java.lang.String lpartenerRole) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {lpartenerRole,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The parameter is forwarded unchanged to bean.setPartnerRoleEndpoint, which is read
            // back by getPartnerRoleEndpoint further down.
            bean.setPartnerRoleEndpoint(lpartenerRole);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the process string with preInvoke(3) and an empty argument array. Its write
      * counterpart is setProcess.
      */
     public java.lang.String getProcess() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The string is whatever the bean instance for the current transaction returns; this
            // method adds no caching.
            java.lang.String r = bean.getProcess();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Returns the BPI link as a BPIEntityLocal. jonasGetBPI returns the same link typed as
      * JOnASBPIEntityBeanCoherenceHelper.
      */
     public org.objectweb.orchestra.data.BPIEntityLocal getBPI() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The reference comes straight from the bean, so a PartnerLink without a BPI yields
            // null here rather than an exception.
            org.objectweb.orchestra.data.BPIEntityLocal r = bean.getBPI();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the Integer id with preInvoke(3). The boxed type means a missing id is returned as
      * null, not as zero.
      */
     public java.lang.Integer getId() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // No unboxing takes place here, so a null id passes through without a
            // NullPointerException in this method.
            java.lang.Integer r = bean.getId();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the my-role string through the standard getter sequence. Failures become EJBException
      * exactly as in getName.
      */
     public java.lang.String getMyRole() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Returned unchanged from the bean instance fetched for jRequestCtx.currTx.
            java.lang.String r = bean.getMyRole();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the partner role string. Like every getter here, it runs checkSecurity with an
      * invocation whose arguments array is empty.
      */
     public java.lang.String getPartnerRole() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The value comes from the same bean instance that setPartnerRole writes to, within
            // the transaction preInvoke established.
            java.lang.String r = bean.getPartnerRole();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the Integer id. preInvoke receives 2, and the value is recorded in the invocation's
      * arguments, e.g. setId(7) gives {7}.
      */
     public void setId(java.lang.Integer ley) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {ley,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The boxed value is passed through without unboxing, so a null id reaches bean.setId
            // as null.
            bean.setId(ley);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the process string. It passes 2 to preInvoke and records the string as the single
      * invocation argument.
      */
     public void setProcess(java.lang.String lprocess) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {lprocess,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Forwarded only after security has been checked; the value is later returned by
            // getProcess.
            bean.setProcess(lprocess);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the BPI link as a BPIEntityLocal. The local reference itself is both recorded in the
      * invocation arguments and handed to the bean.
      */
     public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal process) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {process,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Unlike jonasSetBPI, this path records the parameter in the invocation arguments, so
            // checkSecurity sees the BPI reference being set.
            bean.setBPI(process);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the my-role string through the setter sequence, with preInvoke(2) and a one-element
      * argument array.
      */
     public void setMyRole(java.lang.String role) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {role,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Delegated only after checkSecurity; if the check throws, the catch blocks record
            // sysExc and the bean keeps its previous role.
            bean.setMyRole(role);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the partner role string with preInvoke(2). The parameter is recorded in the
      * invocation and forwarded unchanged.
      */
     public void setPartnerRole(java.lang.String port) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {port,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The forwarded string is what getPartnerRole later returns from the bean.
            bean.setPartnerRole(port);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the QName port type of my role with preInvoke(3), pairing with setMyRolePortType
      * below.
      */
     public javax.xml.namespace.QName getMyRolePortType() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The QName reference is returned exactly as the bean holds it.
            javax.xml.namespace.QName r = bean.getMyRolePortType();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the QName port type of my role. The QName becomes the single invocation argument and
      * preInvoke receives 2.
      */
     public void setMyRolePortType(javax.xml.namespace.QName roleportType) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {roleportType,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Delegation follows the same lookup, instance fetch and security check as every other
            // setter in this class.
            bean.setMyRolePortType(roleportType);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the partner role's QName port type with preInvoke(3) and an empty argument array.
      */
     public javax.xml.namespace.QName getPartnerRolePortType() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Returned unchanged; a null from the bean reaches the caller as null.
            javax.xml.namespace.QName r = bean.getPartnerRolePortType();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the partner role's QName port type. It passes 2 to preInvoke and records the QName
      * as the invocation's argument before the check.
      */
     public void setPartnerRolePortType(javax.xml.namespace.QName pportType) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {pportType,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Forwarded to bean.setPartnerRolePortType only after both the context lookup and
            // checkSecurity have returned normally.
            bean.setPartnerRolePortType(pportType);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the my-role endpoint string with preInvoke(3), pairing with setMyRoleEndpoint.
      */
     public java.lang.String getMyRoleEndpoint() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The endpoint comes from the bean instance of the current transaction, without any
            // transformation.
            java.lang.String r = bean.getMyRoleEndpoint();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Writes the my-role endpoint string. preInvoke receives 2 and the string becomes the single
      * invocation argument.
      */
     public void setMyRoleEndpoint(java.lang.String myrole) {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] {myrole,};
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(2);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The string is forwarded unchanged and is what getMyRoleEndpoint later returns.
            bean.setMyRoleEndpoint(myrole);
            return;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

     /**
      * Reads the partner role endpoint string with preInvoke(3). It is the read side of
      * setPartnerRoleEndpoint above.
      */
     public java.lang.String getPartnerRoleEndpoint() {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
            Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {

            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(jRequestCtx.currTx,true);
            bean = (JOnASPartnerLinkBean1841019283Bean)lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // Returned as the bean gives it, within the transaction context preInvoke set up.
            java.lang.String r = bean.getPartnerRoleEndpoint();
            return r;
        }

        catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

    // -- This method removes this EJB Object from the container.
    public void remove() throws javax.ejb.RemoveException {
        // The invocation for remove never gets a bean: checkSecurity runs before any context
        // lookup, so it sees only the empty signature and the empty argument array.
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[0];
        // Like the setters, remove passes 2 to preInvoke.
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = 
            preInvoke(2);
        // The security check sits in its own try so that a RuntimeException from it still reaches
        // postInvoke before propagating. Such an exception is rethrown unchanged, and sysExc is
        // not set for it.
        try {
            checkSecurity(ejbInvocation);
        } catch (RuntimeException e) {
            postInvoke(jRequestCtx);
            throw e;
        }
        // The security check has already succeeded at this point; every failure from here on goes
        // through the same sysExc recording and EJBException mapping as the accessors.
        try {
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            // false is passed here, unlike in the interface accessors. No bean instance is fetched
            // because removal is signalled on the context itself.
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext) bs.getICtx(jRequestCtx.currTx, false);
            // bmcalled is set before setRemoved even though no bean method is called directly; if
            // setRemoved throws, the flag is already true when postInvoke runs.
            jRequestCtx.bmcalled = true;
            // This will tell the container that the bean has been removed.
            lctx.setRemoved();
            return;
        } catch (javax.ejb.EJBException e) {
            // Errors from the context lookup or setRemoved are stored in sysExc and mapped to
            // EJBException in the same order as in the accessors.
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            // Reached both after a successful setRemoved and after any mapped failure, but not
            // after a security failure, which already called postInvoke itself.
            postInvoke(jRequestCtx);
        }
    }

    // -- Translates the PName of this EJB Object into the primary key object.
    public Object getPrimaryKey() {
        // The inherited key is cast to PName, and the local home is cast to Coder so that encode
        // can turn that PName into the primary key object clients see.
        try {
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) getEJBLocalHome()).encode((org.objectweb.jorm.naming.api.PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Any exception from the casts or from encode, ClassCastException included, is logged
            // at ERROR through TraceEjb.interp before being wrapped in an EJBException with the
            // same message.
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    // -- Returns the PName of the EJBObject.
    public org.objectweb.jorm.naming.api.PName getPName() {
        // Returns the inherited key without encoding. Like getPrimaryKey, it runs without a
        // preInvoke/postInvoke bracket; the cast throws ClassCastException if the inherited key is
        // not a PName.
        return (org.objectweb.jorm.naming.api.PName) super.getPrimaryKey();
    }

    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
        // Returns the BPI link typed as JOnASBPIEntityBeanCoherenceHelper, going through
        // preInvoke(3) like the getters but without the invocation being prepared up front.
        Object[] args = null;
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {
            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            // This lookup passes false, as remove does, instead of the true used by the interface
            // accessors.
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext) bs.getICtx(jRequestCtx.currTx, false);
            // The invocation is created after the context lookup and gets neither
            // methodPermissionSignature nor arguments, so checkSecurity receives only the bean.
            org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            bean = (JOnASPartnerLinkBean1841019283Bean) lctx.getInstance();
            ejbInvocation.bean = bean;
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // The helper object is returned exactly as bean.jonasGetBPI produces it.
            JOnASBPIEntityBeanCoherenceHelper r = bean.jonasGetBPI();
            return r;
        } catch (javax.ejb.EJBException e) {
            // Failure handling matches the accessors: sysExc is recorded, and everything except
            // EJBException is wrapped in a new EJBException.
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            postInvoke(jRequestCtx);
        }
    }

    /**
     * The write side of jonasGetBPI. bp reaches bean.jonasSetBPI after the same lookup and
     * security check, and preInvoke receives 3 here, as in the getters, not the 2 used by the
     * interface setters.
     */
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper bp) {
        org.objectweb.jonas_ejb.container.RequestCtx jRequestCtx = preInvoke(3);
        try {
            JOnASPartnerLinkBean1841019283Bean bean = null;
            org.objectweb.jonas_ejb.container.JEntityContext lctx = null;
            // false is passed to getICtx, matching jonasGetBPI and remove.
            lctx = (org.objectweb.jonas_ejb.container.JEntityContext) bs.getICtx(jRequestCtx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation ejbInvocation = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            bean = (JOnASPartnerLinkBean1841019283Bean) lctx.getInstance();
            ejbInvocation.bean = bean;
            // bp is not recorded in the invocation, so the security check cannot see the value
            // being set, unlike in setBPI.
            checkSecurity(ejbInvocation);
            jRequestCtx.bmcalled = true;
            // There is no explicit return; control falls through to finally, which calls
            // postInvoke once, just as it does on failure.
            bean.jonasSetBPI(bp);
        } catch (javax.ejb.EJBException e) {
            jRequestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            jRequestCtx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:",e);
        } finally {
            // Pairs with the preInvoke(3) call at the top and receives sysExc if any catch block
            // above has set it.
            postInvoke(jRequestCtx);
        }
    }
}
