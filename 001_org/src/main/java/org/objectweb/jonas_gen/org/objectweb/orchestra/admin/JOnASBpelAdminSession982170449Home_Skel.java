/*
 * Server-side RMI skeleton for the session home: dispatch turns an incoming call into an operation
 * number, reads any arguments from the call, invokes the matching method on the home object and
 * writes the result back. The operation number either comes directly from the caller, checked
 * against interfaceHash, or is looked up from a per-method hash when the caller sends a negative
 * number. The operations table, the case numbers and every hash constant must stay aligned with
 * the stub, which sends the same indexes and hashes.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

@SuppressWarnings({"unused", "unchecked"}) public final class JOnASBpelAdminSession982170449Home_Skel implements java.rmi.server.Skeleton {

    // Must equal the stub's interfaceHash; an indexed call carrying any other value is rejected
    // with SkeletonMismatchException.
    private static final long interfaceHash = 5475522L;
    // Array position is the operation number: create is 0, getEJBMetaData 1, getHomeHandle 2,
    // remove(Object) 3 and remove(Handle) 4, matching the switch cases in dispatch.
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("org.objectweb.orchestra.admin.BpelAdminSession create("),
        new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData("),
        new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle("),
        new java.rmi.server.Operation("void remove(java.lang.Object"),
        new java.rmi.server.Operation("void remove(javax.ejb.Handle")
    };

    public JOnASBpelAdminSession982170449Home_Skel() {
    }

    public java.rmi.server.Operation[] getOperations() {
        try {
            // Hands out a copy so callers cannot reorder the shared table that fixes the operation
            // numbers.
            return (java.rmi.server.Operation[]) operations.clone();
        } catch (Throwable tmp) {
            throw rethrow(tmp);
        }
    }

    // T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
    // thrown without being declared; the return type only lets callers write throw rethrow(...).
    private static <T extends Throwable> RuntimeException rethrow(Throwable tmp) throws T {
        throw (T)tmp;
    }

    @SuppressWarnings("fallthrough") public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall,
            int opnum, long hash) throws Exception {
        // A negative operation number means the method is identified by its hash
        if (opnum < 0) {
            // For example, a hash-based getHomeHandle call arrives with a negative opnum and hash
            // -8748260460775500658L and leaves this chain as opnum 2.
            if (hash == -6425828968629709281L) {
                opnum = 0;
            } else if (hash == 6217030353865232067L) {
                opnum = 1;
            } else if (hash == -8748260460775500658L) {
                opnum = 2;
            } else if (hash == 4460578865329725433L) {
                opnum = 3;
            } else if (hash == 1121126102706750000L) {
                opnum = 4;
            } else {
                // An unknown hash cannot be mapped to any method, so the call is refused before
                // the server object is touched.
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        } else if (hash != interfaceHash) {
            throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }

        // obj must be this skeleton's home class; any other remote object fails the cast with
        // ClassCastException.
        JOnASBpelAdminSession982170449Home server = (JOnASBpelAdminSession982170449Home) obj;
        switch (opnum) {
            case 0: // create()
            {
                try {
                    // create takes no arguments, but the input stream is still opened so a
                    // transport error surfaces as UnmarshalException before the bean runs.
                    java.io.ObjectInput is = theCall.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    theCall.releaseInputStream();
                    throw ex;
                }

                // The input is released before invoking the bean, so the incoming stream is freed
                // while create runs.
                theCall.releaseInputStream();
                org.objectweb.orchestra.admin.BpelAdminSession ret = server.create();
                try {
                    // true marks a normal return; an exception from server.create() skips this
                    // block and propagates out of dispatch instead.
                    java.io.ObjectOutput os = theCall.getResultStream(true);
                    os.writeObject(ret);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }

                break;
            }
            case 1: // getEJBMetaData()
            {
                try {
                    java.io.ObjectInput is = theCall.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    theCall.releaseInputStream();
                    throw ex;
                }

                theCall.releaseInputStream();
                javax.ejb.EJBMetaData ret = server.getEJBMetaData();
                try {
                    java.io.ObjectOutput os = theCall.getResultStream(true);
                    os.writeObject(ret);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }

                break;
            }
            case 2: // getHomeHandle()
            {
                try {
                    java.io.ObjectInput is = theCall.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    theCall.releaseInputStream();
                    throw ex;
                }

                theCall.releaseInputStream();
                javax.ejb.HomeHandle ret = server.getHomeHandle();
                try {
                    java.io.ObjectOutput os = theCall.getResultStream(true);
                    os.writeObject(ret);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }

                break;
            }
            case 3: // remove(Object)
            {
                java.lang.Object $param_Object_1;
                try {
                    java.io.ObjectInput is = theCall.getInputStream();
                    $param_Object_1 = (java.lang.Object) is.readObject();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    theCall.releaseInputStream();
                    throw ex;
                }

                theCall.releaseInputStream();
                server.remove($param_Object_1);
                try {
                    // A void method still opens the result stream with true, so the caller gets a
                    // success reply that carries no value.
                    java.io.ObjectOutput os = theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }

                break;
            }
            case 4: // remove(Handle)
            {
                javax.ejb.Handle $param_Handle_1;
                try {
                    java.io.ObjectInput is = theCall.getInputStream();
                    $param_Handle_1 = (javax.ejb.Handle) is.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    theCall.releaseInputStream();
                    throw ex;
                }

                theCall.releaseInputStream();
                server.remove($param_Handle_1);
                try {
                    java.io.ObjectOutput os = theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }

                break;
            }
            default:
                // Reached for any non-negative index outside 0 to 4.
                throw new java.rmi.UnmarshalException("invalid method number");

        }

    }

}
