/*
 * Dispatches incoming RMI calls to a JOnASInsertAuthRoleUser_1988791395Remote object. dispatch
 * first resolves the operation. A non-negative number is accepted only with the fixed interface
 * hash, and a negative number is replaced by the index whose method hash matches. Each case then
 * reads that operation's arguments from the call's input stream and releases the stream. It
 * invokes the server method and opens the result stream only after the method returns, writing the
 * return value if there is one. An exception from the server method therefore leaves dispatch
 * before any result stream is opened.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

public final class JOnASInsertAuthRoleUser_1988791395Remote_Skel implements Skeleton {

    /**
     * Compared with the caller's hash when an operation is given by number; a mismatch ends in
     * SkeletonMismatchException.
     */
    private static final long interfaceHash = 9203204L;

    /**
     * The position in this array is the operation number dispatch switches on, so the order must
     * match the cases below. For example, index 5 is initializeUser, which reads three Strings.
     */
    private static final Operation[] operations = {
        new Operation("javax.ejb.EJBHome getEJBHome(" ),
        new Operation("javax.ejb.Handle getHandle(" ),
        new Operation("java.lang.Object getPrimaryKey(" ),
        new Operation("void initialize(java.lang.String, java.lang.String" ),
        new Operation("void initializeAuthRole(java.lang.String, java.lang.String" ),
        new Operation("void initializeUser(java.lang.String, java.lang.String, java.lang.String" ),
        new Operation("boolean isIdentical(javax.ejb.EJBObject" ),
        new Operation("void remove(" )
    };

    public Operation[] getOperations()
    {
        try {
            // Returns a copy, so changes a caller makes to the returned array do not reach the
            // table dispatch relies on.
            return (Operation[])operations.clone();
        } catch (Throwable $ex) {
            // Array clone throws no checked exception, but any Throwable that does escape is
            // passed on unchanged by rethrowUnchecked.
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * The cast to the type variable is unchecked, so the original Throwable is thrown as is
     * without a throws clause for its real type. The RuntimeException return type only lets
     * callers write throw before the call.
     */
    private static <X extends Throwable> RuntimeException rethrowUnchecked(Throwable $ex) throws X
    {
        throw (X)$ex;
    }

    /**
     * Resolves the operation, unmarshals its arguments in order, calls the server object and
     * marshals the result. Failures while reading become UnmarshalException, and failures while
     * writing become MarshalException.
     */
    public void dispatch(Remote $obj, RemoteCall $call, int $opnum, long $hash) throws Exception
    {
        // A negative operation number means the method is identified by its hash instead
        findOp: {
            // A negative number means the method is named by its own hash, which must match one of
            // the eight known values.
            if ($opnum < 0) {
                // On a match, $opnum is rewritten to that method's index in operations and the
                // mismatch throw is skipped.
                if ($hash == 3163754803894080547L) {
                    $opnum = 0;
                    break findOp;
                }
                if ($hash == -1299374689989208114L) {
                    $opnum = 1;
                    break findOp;
                }
                if ($hash == 4840115071604865751L) {
                    $opnum = 2;
                    break findOp;
                }
                if ($hash == -2017773378903955572L) {
                    $opnum = 3;
                    break findOp;
                }
                if ($hash == 4015391025426260002L) {
                    $opnum = 4;
                    break findOp;
                }
                if ($hash == 3398727969885706523L) {
                    $opnum = 5;
                    break findOp;
                }
                if ($hash == -5909123752501984271L) {
                    $opnum = 6;
                    break findOp;
                }
                if ($hash == -5013858639939630501L) {
                    $opnum = 7;
                    break findOp;
                }
            } else if ($hash == interfaceHash) {
                break findOp;
            }
            // Reached when a negative number carries an unknown hash, or a non-negative number
            // comes with a different interface hash.
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Fails with ClassCastException if the object handed in is of any other type.
        JOnASInsertAuthRoleUser_1988791395Remote server = (JOnASInsertAuthRoleUser_1988791395Remote)$obj;
        switch($opnum)
        {
            case 0:
            {
                try {
                    // With no arguments to read, the input stream is still opened and then
                    // released before the call proceeds.
                    $call.getInputStream();
                } catch (IOException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    // The stream is released before the UnmarshalException leaves dispatch.
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                EJBHome $result = server.getEJBHome();
                try {
                    // getResultStream(true) signals a normal return; the returned home is then
                    // written as the only result object.
                    $call.getResultStream(true).writeObject($result);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 1:
            {
                try {
                    $call.getInputStream();
                } catch (IOException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                Handle $result = server.getHandle();
                try {
                    $call.getResultStream(true).writeObject($result);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 2:
            {
                try {
                    $call.getInputStream();
                } catch (IOException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                Object $result = server.getPrimaryKey();
                try {
                    $call.getResultStream(true).writeObject($result);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 3:
            {
                String $param_String_1;
                String $param_String_2;
                try {
                    ObjectInput in = $call.getInputStream();
                    // Arguments are read in the order the client wrote them. A value of the wrong
                    // type raises ClassCastException, which is reported as UnmarshalException just
                    // like a stream failure.
                    $param_String_1 = (String)in.readObject();
                    $param_String_2 = (String)in.readObject();
                } catch (IOException | ClassCastException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                // The input stream is released before the bean method runs, so no further reads
                // happen on this call.
                $call.releaseInputStream();
                server.initialize($param_String_1, $param_String_2);
                try {
                    // initialize returns void, so opening the result stream with true is the whole
                    // reply.
                    $call.getResultStream(true);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 4:
            {
                String $param_String_1;
                String $param_String_2;
                try {
                    ObjectInput in = $call.getInputStream();
                    // The first String is the user and the second the role, matching
                    // initializeAuthRole's parameter order.
                    $param_String_1 = (String)in.readObject();
                    $param_String_2 = (String)in.readObject();
                } catch (IOException | ClassCastException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                server.initializeAuthRole($param_String_1, $param_String_2);
                try {
                    $call.getResultStream(true);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 5:
            {
                String $param_String_1;
                String $param_String_2;
                String $param_String_3;
                try {
                    ObjectInput in = $call.getInputStream();
                    $param_String_1 = (String)in.readObject();
                    $param_String_2 = (String)in.readObject();
                    // The third String is passed to initializeUser as the role.
                    $param_String_3 = (String)in.readObject();
                } catch (IOException | ClassCastException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                server.initializeUser($param_String_1, $param_String_2, $param_String_3);
                try {
                    $call.getResultStream(true);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 6:
            {
                EJBObject $param_EJBObject_1;
                try {
                    ObjectInput in = $call.getInputStream();
                    // The argument to compare arrives as a serialized object and must be an
                    // EJBObject.
                    $param_EJBObject_1 = (EJBObject)in.readObject();
                } catch (IOException | ClassCastException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                boolean $result = server.isIdentical($param_EJBObject_1);
                try {
                    // The boolean is written as a primitive with writeBoolean, not as a wrapped
                    // object.
                    $call.getResultStream(true).writeBoolean($result);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 7:
            {
                try {
                    $call.getInputStream();
                } catch (IOException ex) {
                    UnmarshalException unmarshal = new UnmarshalException("error unmarshalling arguments", ex);
                    $call.releaseInputStream();
                    throw unmarshal;
                }
                $call.releaseInputStream();
                // Arguments are not read for remove; its security check and context removal take
                // place inside the server object.
                server.remove();
                try {
                    $call.getResultStream(true);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            default:
                // Reached only by a non-negative number outside 0 to 7 that came with the correct
                // interface hash, since each negative number was already mapped or rejected.
                throw new UnmarshalException("invalid method number");
        }
    }
}
