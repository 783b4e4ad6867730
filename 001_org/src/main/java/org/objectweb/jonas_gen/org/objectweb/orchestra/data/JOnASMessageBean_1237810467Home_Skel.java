/*
 * Serves remote calls to the Message home through the JDK RMI skeleton protocol. dispatch resolves
 * an operation number, reads that operation's arguments from the call's input stream, invokes the
 * matching method on the home object and writes any return value to the result stream. The
 * operation table and the two hash checks make client and server agree on which method a call
 * means. Errors reading arguments surface as UnmarshalException and errors writing results as
 * MarshalException, while exceptions thrown by the home methods pass out of dispatch unchanged.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Collection;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import org.objectweb.orchestra.data.Message;

public final class JOnASMessageBean_1237810467Home_Skel
    implements Skeleton
{
    /**
     * Each entry's array index is the operation number handled by the matching case in dispatch,
     * so the entries cannot be reordered without renumbering the cases.
     */
    private static final Operation[] operations = {
        new Operation("org.objectweb.orchestra.data.Message create(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Object, int, boolean, long, java.lang.String, java.lang.String"),
        new Operation("java.util.Collection findAllMessage("),
        new Operation("org.objectweb.orchestra.data.Message findByPrimaryKey(java.lang.Integer"),
        new Operation("javax.ejb.EJBMetaData getEJBMetaData("),
        new Operation("javax.ejb.HomeHandle getHomeHandle("),
        new Operation("void remove(java.lang.Object"),
        new Operation("void remove(javax.ejb.Handle")
    };
    
    /**
     * This value is compared with the hash argument whenever the caller supplies a non-negative
     * operation number, so a caller built against a different interface is rejected before any
     * argument is read.
     */
    private static final long interfaceHash = 25952104L;
    
    public Operation[] getOperations() {
        try { 
            // Returns a clone, so callers get their own array and cannot rearrange the shared
            // static table; the Operation elements themselves are still shared.
            return (Operation[]) operations.clone(); 
        } catch (Throwable e) { throw rethrow(e);
        }
    }
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
        throws Exception
    {
        // A negative opnum means the caller identifies the method by a per-method hash instead of
        // by index. Each known hash maps to its operation's index, and any other value is a
        // mismatch. For example, opnum -1 with the first listed hash runs case 0, create.
        if (opnum < 0) {
            if (hash == 166994126634935348L) opnum = 0;
            else if (hash == 7682417459736149546L) opnum = 1;
            else if (hash == -2404172870992927731L) opnum = 2;
            else if (hash == 6217030353865232067L) opnum = 3;
            else if (hash == -8748260460775500658L) opnum = 4;
            else if (hash == 4460578865329725433L) opnum = 5;
            else if (hash == 1121126102706750000L) opnum = 6;
            else throw new SkeletonMismatchException("interface hash mismatch");
        } else if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        
        // The cast throws ClassCastException if the skeleton is handed any other remote object,
        // and dispatch does not catch it.
        JOnASMessageBean_1237810467Home server = (JOnASMessageBean_1237810467Home) obj;
        switch (opnum) {
        case 0:
            {
                String arg1;
                String arg2;
                String arg3;
                String arg4;
                String arg5;
                Object arg6;
                int arg7;
                boolean arg8;
                long arg9;
                String arg10;
                String arg11;
                // Arguments must be read in exactly the order and form the caller wrote them:
                // objects through readObject, and the int, boolean and long through their
                // primitive readers. A mismatch in order corrupts every later value.
                try {
                    ObjectInput in = theCall.getInputStream();
                    arg1 = (java.lang.String) in.readObject();
                    arg2 = (java.lang.String) in.readObject();
                    arg3 = (java.lang.String) in.readObject();
                    arg4 = (java.lang.String) in.readObject();
                    arg5 = (java.lang.String) in.readObject();
                    arg6 = (java.lang.Object) in.readObject();
                    arg7 = in.readInt();
                    arg8 = in.readBoolean();
                    arg9 = in.readLong();
                    arg10 = (java.lang.String) in.readObject();
                    arg11 = (java.lang.String) in.readObject();
                } catch (java.io.IOException|ClassCastException e) {
                    // The stream is released even on failure. ClassCastException is caught too, so
                    // a value of the wrong type is reported as an unmarshalling error instead of
                    // escaping as a runtime exception.
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Input is released before the home method is invoked. If create throws, the
                // exception leaves dispatch without a result stream ever being opened.
                theCall.releaseInputStream();
                Message result = server.create(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
                try {
                    // Passing true requests the stream for a normal return, and the Message
                    // reference is written as the single result object.
                    theCall.getResultStream(true).writeObject(result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 1:
            {
                try {
                    // findAllMessage takes no arguments, yet the input stream is still obtained
                    // and released, so the call follows the same sequence as the other operations.
                    theCall.getInputStream();
                } catch (java.io.IOException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                // The Collection is written as one object, so every element must itself be
                // serializable for marshalling to succeed.
                Collection result = server.findAllMessage();
                try {
                    theCall.getResultStream(true).writeObject(result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 2:
            {
                Integer arg1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    arg1 = (java.lang.Integer) in.readObject();
                } catch (java.io.IOException|ClassCastException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                // A null Integer read here is passed on unchanged to findByPrimaryKey.
                Message result = server.findByPrimaryKey(arg1);
                try {
                    theCall.getResultStream(true).writeObject(result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 3:
            {
                try {
                    theCall.getInputStream();
                } catch (java.io.IOException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                // getEJBMetaData and getHomeHandle are inherited through the home's superclass
                // chain, not declared on the home class itself.
                EJBMetaData result = server.getEJBMetaData();
                try {
                    theCall.getResultStream(true).writeObject(result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 4:
            {
                try {
                    theCall.getInputStream();
                } catch (java.io.IOException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                HomeHandle result = server.getHomeHandle();
                try {
                    theCall.getResultStream(true).writeObject(result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 5:
            {
                Object arg1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    // Casting to Object cannot fail, so this case catches only IOException, unlike
                    // the others.
                    arg1 = (java.lang.Object) in.readObject();
                } catch (java.io.IOException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                // arg1 is declared Object, so this call binds to the primary-key overload of
                // remove; case 6 relies on its Handle type to select the other overload.
                server.remove(arg1);
                try {
                    // For void methods the result stream is opened without writing a value, which
                    // tells the caller the call completed normally.
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        case 6:
            {
                Handle arg1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    arg1 = (javax.ejb.Handle) in.readObject();
                } catch (java.io.IOException|ClassCastException e) {
                    theCall.releaseInputStream();
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                theCall.releaseInputStream();
                server.remove(arg1);
                try {
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        default:
            // This is reached only when a non-negative opnum that passed the interface hash check
            // falls outside 0 to 6.
            throw new UnmarshalException("invalid method number");
        }
    }
    /**
     * Throws t unchanged. The unchecked cast to the erased type variable lets the compiler accept
     * throwing any Throwable, checked or not, without a throws clause. The declared
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
