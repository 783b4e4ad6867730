/*
 * Server-side RMI dispatcher for the LoadProcess home. For each incoming call it selects one of
 * five home operations, reads that operation's arguments from the call, invokes the matching
 * method on the home object and writes any result back. When the caller sends a negative operation
 * number, the method hash selects the operation. Otherwise the number selects it directly, and the
 * caller's interface hash must then equal this class's. The input stream is released before the
 * home method runs, and a result stream is opened afterwards even for void operations.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.Remote;
import java.rmi.server.RemoteCall;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public final class JOnASLoadProcess1220302189Home_Skel implements java.rmi.server.Skeleton {

    /**
     * Checked against the caller's hash only when a non-negative operation number selects the
     * operation.
     */
    private static final long interfaceHash = 20458805L;

    /**
     * Positions 0 to 4 correspond to the case labels in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[5];

    static {
        operations[0] = new java.rmi.server.Operation("org.objectweb.orchestra.admin.LoadProcess create(");
        operations[1] = new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new java.rmi.server.Operation("void remove(java.lang.Object");
        operations[4] = new java.rmi.server.Operation("void remove(javax.ejb.Handle");
    }

    public JOnASLoadProcess1220302189Home_Skel() {
        super();
    }

    @Override
    public java.rmi.server.Operation[] getOperations() {
        try {
            // Returns a copy so callers cannot alter the shared static table.
            return operations.clone();
        } catch (final java.lang.Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatch(final Remote obj, final RemoteCall call, int opnum, final long hash) throws Exception {
        // A negative operation number means the method hash selects the operation
        if (opnum < 0) {
            // Each known method hash maps to the index of its entry in operations. An unknown hash
            // is rejected with the same mismatch exception as a wrong interface hash.
            if (hash == -6531924380849629512L) {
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
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        } else if (hash != interfaceHash) {
            // Reached only for a non-negative opnum, for example opnum 2 arriving with a hash
            // other than interfaceHash.
            throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
        // The cast throws ClassCastException if the target object is not this home class.
        final JOnASLoadProcess1220302189Home server = (JOnASLoadProcess1220302189Home) obj;
        switch (opnum) {
        case 0:
        {
            try {
                // create takes no arguments, but the input stream is still obtained and released
                // before the home method runs.
                call.getInputStream();
            } catch (final java.io.IOException e) {
                call.releaseInputStream();
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            }
            call.releaseInputStream();
            final org.objectweb.orchestra.admin.LoadProcess $result = server.create();
            try {
                // The true argument requests a normal-return result stream, and the created
                // LoadProcess is then serialized onto it.
                final java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (final java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }
        case 1:
        {
            try {
                call.getInputStream();
            } catch (final java.io.IOException e) {
                call.releaseInputStream();
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            }
            call.releaseInputStream();
            final EJBMetaData $result = server.getEJBMetaData();
            try {
                final java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (final java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }
        case 2:
        {
            try {
                call.getInputStream();
            } catch (final java.io.IOException e) {
                call.releaseInputStream();
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            }
            call.releaseInputStream();
            final HomeHandle $result = server.getHomeHandle();
            try {
                final java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (final java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }
        case 3:
        {
            Object primaryKey;
            try {
                final java.io.ObjectInput in = call.getInputStream();
                // A ClassNotFoundException from readObject is not caught here; it leaves dispatch
                // unchanged, since the method declares Exception.
                primaryKey = (Object) in.readObject();
            } catch (final java.io.IOException e) {
                call.releaseInputStream();
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            }
            call.releaseInputStream();
            server.remove(primaryKey);
            try {
                // remove returns nothing, so the stream is opened only to signal a normal return
                // and nothing is written.
                final java.io.ObjectOutput out = call.getResultStream(true);
            } catch (final java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }
        case 4:
        {
            Handle handle;
            try {
                final java.io.ObjectInput in = call.getInputStream();
                handle = (Handle) in.readObject();
            } catch (final java.io.IOException | java.lang.ClassCastException e) {
                call.releaseInputStream();
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            }
            call.releaseInputStream();
            server.remove(handle);
            try {
                final java.io.ObjectOutput out = call.getResultStream(true);
            } catch (final java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }
        default:
            // A non-negative number outside 0 to 4 that passed the interface hash check ends here,
            // for example opnum 5.
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }
}
