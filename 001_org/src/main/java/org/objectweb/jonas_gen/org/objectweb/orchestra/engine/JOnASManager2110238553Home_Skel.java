/*
 * Serves as an RMI skeleton that takes incoming calls for the Manager home and runs them on a
 * JOnASManager2110238553Home. dispatch first settles the operation number: from a per-method hash
 * when the number is negative, or by checking the interface hash otherwise. For each operation it
 * then reads the arguments, releases the input stream, calls the home, and opens the result stream
 * for the reply. Exceptions thrown by the home itself leave dispatch unchanged.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import java.io.ObjectInput;

import javax.ejb.Handle;

public final class JOnASManager2110238553Home_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The position in this array is the operation number used by dispatch: 0 is create, 1
     * getEJBMetaData, 2 getHomeHandle, 3 remove(Object), 4 remove(Handle).
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("org.objectweb.orchestra.engine.Manager create("),
        new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData("),
        new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle("),
        new java.rmi.server.Operation("void remove(java.lang.Object"),
        new java.rmi.server.Operation("void remove(javax.ejb.Handle")
    };

    /** interface hash */
    private static final long interfaceHash = 17487808L;

    public java.rmi.server.Operation[] getOperations()
    {
        // A clone is returned so callers cannot change the shared static array.
        return (java.rmi.server.Operation[]) operations.clone();
    }

    /**
     ** {@inheritDoc}
     **/
    @SuppressWarnings({"null", "deprecation"})
    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call,
                         int opNum, long _hash)
        throws java.lang.Exception
    {
        // A negative opNum means the caller names the method by its own hash. Each known hash maps
        // to an index matching the operations array, and any other hash is rejected.
        if (opNum < 0) {
            if (_hash == 3488132709253404374L) {
                opNum = 0;
            } else if (_hash == 6217030353865232067L) {
                opNum = 1;
            } else if (_hash == -8748260460775500658L) {
                opNum = 2;
            } else if (_hash == 4460578865329725433L) {
                opNum = 3;
            } else if (_hash == 1121126102706750000L) {
                opNum = 4;
            } else {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        } else {
            // A non-negative opNum is trusted only when it comes with the interface hash.
            if (_hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }

        // The cast fails with ClassCastException if the remote object is not this home.
        JOnASManager2110238553Home server = (JOnASManager2110238553Home) remote;
        switch (opNum) {
        case 0:
            // org.objectweb.orchestra.engine.Manager create()
            {
                try {
                    // create takes no arguments; the stream is fetched only so that a read failure
                    // is reported as UnmarshalException before the home is called.
                    ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    call.releaseInputStream();
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                // The input stream is released on both the error path and the normal path before
                // the home method runs.
                call.releaseInputStream();
                Object result = server.create();
                try {
                    // Passing true to getResultStream marks the reply as a normal return, not an
                    // exception.
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                return;
            }

        case 1:
            // javax.ejb.EJBMetaData getEJBMetaData()
            {
                try {
                    // The same no-argument pattern as create applies to getEJBMetaData.
                    ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    call.releaseInputStream();
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                call.releaseInputStream();
                Object result = server.getEJBMetaData();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                return;
            }

        case 2:
            // javax.ejb.HomeHandle getHomeHandle()
            {
                try {
                    // The same no-argument pattern applies to getHomeHandle.
                    ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    call.releaseInputStream();
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                call.releaseInputStream();
                Object result = server.getHomeHandle();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                return;
            }

        case 3:
            // void remove(java.lang.Object)
            {
                Object arg0;
                try {
                    ObjectInput in = call.getInputStream();
                    // The single argument is read untyped, because this remove overload takes any
                    // Object.
                    arg0 = in.readObject();
                } catch (java.io.IOException e) {
                    call.releaseInputStream();
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                call.releaseInputStream();
                server.remove(arg0);
                try {
                    // The method is void, so the result stream is opened only to signal normal
                    // completion and nothing is written.
                    java.io.ObjectOutput out = call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                return;
            }

        case 4:
            // void remove(javax.ejb.Handle)
            {
                Handle arg0;
                try {
                    ObjectInput in = call.getInputStream();
                    // ClassCastException is caught along with IOException, so an argument that is
                    // not a Handle is reported as UnmarshalException.
                    arg0 = (Handle) in.readObject();
				} catch (java.io.IOException | ClassCastException e) {
					call.releaseInputStream();
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                call.releaseInputStream();
                // The Handle goes to the home's remove(Handle), which runs its own security check
                // and request context.
                server.remove(arg0);
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                return;
            }

        default:
            // Any operation number outside 0 to 4 is rejected.
            throw new java.rmi.UnmarshalException("invalid method number");
        }

    }
}
