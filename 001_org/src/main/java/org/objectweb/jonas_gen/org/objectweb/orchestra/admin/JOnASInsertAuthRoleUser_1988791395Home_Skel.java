/*
 * Receives RMI calls that use the operation-number protocol and runs them on a
 * JOnASInsertAuthRoleUser_1988791395Home instance. dispatch first works out which of the five
 * operations is meant. It uses the operation number, checked against the interface hash, or, when
 * that number is negative, a per-method hash. It then reads any argument from the call's input
 * stream, releases that stream, calls the home and writes the result to the result stream. The
 * operation table order and the hashes must agree with the matching stub, which sends the same
 * numbers.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import org.objectweb.orchestra.admin.InsertAuthRoleUser;

public final class JOnASInsertAuthRoleUser_1988791395Home_Skel implements Skeleton {
    /**
     * Calls that carry an operation number must carry exactly this value, or dispatch rejects
     * them.
     */
    private static final long interfaceHash = 8855997L;
    /**
     * The index in this array is the operation number, so the order must match the stub's table.
     */
    private static final Operation[] operations = new Operation[5];

    static {
        operations[0] = new Operation("org.objectweb.orchestra.admin.InsertAuthRoleUser create(");
        operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new Operation("void remove(java.lang.Object");
        operations[4] = new Operation("void remove(javax.ejb.Handle");
    }

    public Operation[] getOperations() {
        try {
            // Returns a copy, so callers cannot replace entries of the shared static table.
            return (Operation[]) operations.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void dispatch(Remote remote, RemoteCall remotecall, int i, long l) throws Exception {
        // A negative operation number means the method hash identifies the operation
        if (i < 0) {
            // Each per-method hash selects the same index the stub uses for that method; for
            // example, the hash the stub sends with create selects 0.
            if (l == -8014652136732386638L) {
                i = 0;
            } else if (l == 6217030353865232067L) {
                i = 1;
            } else if (l == -8748260460775500658L) {
                i = 2;
            } else if (l == 4460578865329725433L) {
                i = 3;
            } else if (l == 1121126102706750000L) {
                i = 4;
            } else {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        } else if (l != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        JOnASInsertAuthRoleUser_1988791395Home home = (JOnASInsertAuthRoleUser_1988791395Home) remote;
        switch (i) {
            case 0:
                try {
                    // create reads no argument, yet the input stream is still obtained and
                    // released before getResultStream, the same sequence the cases with arguments
                    // follow.
                    remotecall.getInputStream();
                } catch (IOException e) {
                    remotecall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                remotecall.releaseInputStream();
                // Exceptions from the home, such as CreateException, leave dispatch unwrapped
                // because dispatch declares Exception; only stream failures become
                // MarshalException or UnmarshalException.
                InsertAuthRoleUser user = home.create();
                try {
                    // true requests a normal result stream rather than an exceptional one.
                    ObjectOutput output = remotecall.getResultStream(true);
                    output.writeObject(user);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;

            case 1:
                try {
                    remotecall.getInputStream();
                } catch (IOException e) {
                    remotecall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                remotecall.releaseInputStream();
                EJBMetaData ejbMetaData = home.getEJBMetaData();
                try {
                    ObjectOutput output = remotecall.getResultStream(true);
                    output.writeObject(ejbMetaData);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;

            case 2:
                try {
                    remotecall.getInputStream();
                } catch (IOException e) {
                    remotecall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                remotecall.releaseInputStream();
                HomeHandle homeHandle = home.getHomeHandle();
                try {
                    ObjectOutput output = remotecall.getResultStream(true);
                    output.writeObject(homeHandle);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;

            case 3:
                Object obj;
                try {
                    ObjectInput input = remotecall.getInputStream();
                    // The argument is read as a plain Object with no cast, so any deserialized
                    // value reaches home.remove(Object).
                    obj = input.readObject();
                } catch (IOException e) {
                    remotecall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                remotecall.releaseInputStream();
                home.remove(obj);
                try {
                    // The void operation still opens the result stream to report success, but
                    // writes nothing to it.
                    remotecall.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;

            case 4:
                Handle handle;
                try {
                    ObjectInput input = remotecall.getInputStream();
                    // Unlike case 3, a value that is not a Handle fails this cast and is reported
                    // as an UnmarshalException.
                    handle = (Handle) input.readObject();
                } catch (IOException | ClassCastException e) {
                    remotecall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                remotecall.releaseInputStream();
                home.remove(handle);
                try {
                    remotecall.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;

            // Reached only for a non-negative operation number outside 0 to 4 whose interface hash
            // matched.
            default:
                throw new UnmarshalException("invalid method number");
        }
    }

    /**
     * Through erasure, the cast to T is unchecked, so a checked throwable can leave getOperations
     * undeclared; the RuntimeException return type lets callers write throw rethrow(...), though
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
