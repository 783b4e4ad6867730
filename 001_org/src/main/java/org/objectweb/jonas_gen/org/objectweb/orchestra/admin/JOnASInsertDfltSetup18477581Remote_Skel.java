/*
 * Server-side RMI skeleton for JOnASInsertDfltSetup18477581Remote. dispatch receives an incoming
 * call and works out which of six methods it targets. It reads that method's arguments from the
 * call's input stream, invokes the method on the remote object, and writes any return value to the
 * result stream. A caller names the method either by an index into operations, checked against
 * interfaceHash, or by a per-method hash when it passes a negative index. Each case follows the
 * same order: read the arguments, release the input stream, call the server method, then open the
 * result stream.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.SkeletonMismatchException;

public final class JOnASInsertDfltSetup18477581Remote_Skel
    implements java.rmi.server.Skeleton {
    /**
     * The position of each entry is the opnum that dispatch switches on, so this order must match
     * the case labels below and the indices that callers send.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[6];

    /**
     * Required whenever a caller passes a non-negative opnum; calls that identify the method by
     * its own hash never compare against it.
     */
    private static final long interfaceHash = 30154505L;

    static {
        operations[0] = new java.rmi.server.Operation(
            "javax.ejb.EJBHome getEJBHome(");
        operations[1] = new java.rmi.server.Operation("javax.ejb.Handle getHandle(");
        operations[2] = new java.rmi.server.Operation(
            "java.lang.Object getPrimaryKey(");
        operations[3] = new java.rmi.server.Operation(
            "void initializeDfltSetup(boolean, boolean, java.lang.String, java.lang.String, java.lang.String");
        operations[4] = new java.rmi.server.Operation(
            "boolean isIdentical(javax.ejb.EJBObject");
        operations[5] = new java.rmi.server.Operation("void remove(");
    }

    public java.rmi.server.Operation[] getOperations() {
        // Returns a copy so that callers cannot replace entries in the shared static table.
        return ((java.rmi.server.Operation[]) operations.clone());
    }

    public void dispatch(Remote obj, java.rmi.server.RemoteCall theCall,
        int opnum, long hash) throws Exception {
        if (opnum < 0) {
            // A negative opnum means the caller identified the method by hash. Each known hash
            // maps to its table index, and an unknown hash is rejected; for example, hash
            // -7886672951811260786L selects index 3, initializeDfltSetup.
            if (hash == 3163754803894080547L)
                opnum = 0;
            else if (hash == -1299374689989208114L)
                opnum = 1;
            else if (hash == 4840115071604865751L)
                opnum = 2;
            else if (hash == -7886672951811260786L)
                opnum = 3;
            else if (hash == -5909123752501984271L)
                opnum = 4;
            else if (hash == -5013858639939630501L)
                opnum = 5;
            else {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        } else if (hash != interfaceHash) {
            // With an explicit index, the caller must also send this skeleton's interface hash; a
            // call carrying any other hash is refused before any method runs.
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // The cast expects the exported object to be this remote class; any other type fails here
        // with ClassCastException.
        JOnASInsertDfltSetup18477581Remote server = (JOnASInsertDfltSetup18477581Remote) obj;
        switch (opnum) {
        case 0: // getEJBHome()
        {
            try {
                // getEJBHome takes no arguments, but the input stream is still opened. An I/O
                // failure is therefore reported as UnmarshalException after the stream is
                // released.
                java.io.ObjectInput in = theCall.getInputStream();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            // The input stream is released after the arguments are read and before the method
            // runs, and the result stream is opened only afterwards.
            theCall.releaseInputStream();
            javax.ejb.EJBHome result = server.getEJBHome();
            try {
                // getResultStream(true) signals a normal return. An exception thrown by the server
                // method instead propagates out of dispatch before any result stream is opened.
                java.io.ObjectOutput out = theCall.getResultStream(true);
                out.writeObject(result);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        case 1: // getHandle()
        {
            try {
                java.io.ObjectInput in = theCall.getInputStream();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            theCall.releaseInputStream();
            javax.ejb.Handle result = server.getHandle();
            try {
                java.io.ObjectOutput out = theCall.getResultStream(true);
                out.writeObject(result);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        case 2: // getPrimaryKey()
        {
            try {
                java.io.ObjectInput in = theCall.getInputStream();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            theCall.releaseInputStream();
            Object result = server.getPrimaryKey();
            try {
                java.io.ObjectOutput out = theCall.getResultStream(true);
                out.writeObject(result);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        case 3: // initializeDfltSetup(boolean, boolean, String, String, String)
        {
            boolean param1;
            boolean param2;
            java.lang.String param3;
            java.lang.String param4;
            java.lang.String param5;
            try {
                java.io.ObjectInput in = theCall.getInputStream();
                // Arguments are read in the order the caller writes them: the two booleans as
                // primitives with readBoolean, then the three Strings as objects.
                param1 = in.readBoolean();
                param2 = in.readBoolean();
                param3 = (java.lang.String) in.readObject();
                param4 = (java.lang.String) in.readObject();
                param5 = (java.lang.String) in.readObject();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            } catch (java.lang.ClassCastException cacEx) {
                // A received object that is not a String fails its cast and is reported like an
                // I/O error. A ClassNotFoundException from readObject is not caught and leaves
                // dispatch as it is.
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", cacEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            theCall.releaseInputStream();
            // Exceptions from the remote object propagate out of dispatch. On success the void
            // method only opens the result stream and writes nothing to it.
            server.initializeDfltSetup(param1, param2, param3, param4, param5);
            try {
                java.io.ObjectOutput out = theCall.getResultStream(true);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        case 4: // isIdentical(javax.ejb.EJBObject)
        {
            javax.ejb.EJBObject param1;
            try {
                java.io.ObjectInput in = theCall.getInputStream();
                // The argument arrives as a serialized object, and anything other than an
                // EJBObject is turned into UnmarshalException by the ClassCastException handler.
                param1 = (javax.ejb.EJBObject) in.readObject();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            } catch (java.lang.ClassCastException cacEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", cacEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            theCall.releaseInputStream();
            boolean result = server.isIdentical(param1);
            try {
                java.io.ObjectOutput out = theCall.getResultStream(true);
                // The result is written as a primitive, so the caller must read it with
                // readBoolean rather than readObject.
                out.writeBoolean(result);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        case 5: // remove()
        {
            try {
                java.io.ObjectInput in = theCall.getInputStream();
            } catch (java.io.IOException ioEx) {
                java.rmi.UnmarshalException unmarshalEx = new java.rmi.UnmarshalException(
                    "error unmarshalling arguments", ioEx);
                theCall.releaseInputStream();
                throw unmarshalEx;
            }

            theCall.releaseInputStream();
            // remove returns nothing, so after it completes only the result stream is opened.
            server.remove();
            try {
                java.io.ObjectOutput out = theCall.getResultStream(true);
            } catch (java.io.IOException ioEx) {
                throw new java.rmi.MarshalException("error marshalling return",
                    ioEx);
            }

            break;
        }

        default:
            // Reached only when a non-negative opnum above 5 arrives with the matching interface
            // hash, because hash lookup always yields an index from 0 to 5.
            throw new UnmarshalException("invalid method number");
        }

    }
}
