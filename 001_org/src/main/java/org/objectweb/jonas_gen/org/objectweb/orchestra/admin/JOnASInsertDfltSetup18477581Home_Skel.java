/*
 * Server-side dispatcher for the InsertDfltSetup home. dispatch maps an incoming call to one of
 * five operations, reads its arguments, calls the matching home method and writes the result. The
 * operation comes from the method hash when opnum is negative. Otherwise it comes from opnum, once
 * the caller's hash equals interfaceHash. In each case the input stream is released before the
 * home method runs.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.io.IOException;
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

import org.objectweb.orchestra.admin.InsertDfltSetup;

public final class JOnASInsertDfltSetup18477581Home_Skel implements Skeleton
{
    private static final long interfaceHash = 32011538L;
    
    /**
     * Slot order must match the switch cases in dispatch and the operation numbers callers send.
     */
    private static final Operation[] operations = new Operation[5];
    
    static {
	operations[0] = new Operation(
				      "org.objectweb.orchestra.admin.InsertDfltSetup create(");
	operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
	operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
	operations[3] = new Operation("void remove(java.lang.Object");
	operations[4] = new Operation("void remove(javax.ejb.Handle");
    }
    
    @Override
    public Operation[] getOperations() {
	try {
	    // Returns a copy, so callers cannot change entries of the shared static table.
	    return (Operation[]) operations.clone();
	} catch (Throwable t) {
	    throw rethrow(t);
	}
    }
    
    @Override
    public void dispatch(Remote remote, RemoteCall call, int opnum,
			 long hash) throws Exception {
	int op;
	// A negative operation number means the method is identified by its hash
	if (opnum < 0) {
	    // Each known method hash selects one case; for example, the fourth hash selects op 3,
	    // remove(Object). An unknown hash is rejected before any stream is read.
	    if (hash == -6818046341753856777L)
		op = 0;
	    else if (hash == 6217030353865232067L)
		op = 1;
	    else if (hash == -8748260460775500658L)
		op = 2;
	    else if (hash == 4460578865329725433L)
		op = 3;
	    else if (hash == 1121126102706750000L)
		op = 4;
	    else
		throw new SkeletonMismatchException("interface hash mismatch");
	} else {
	    // With a non-negative opnum, the hash must be the interface hash. opnum itself is not
	    // range-checked here; out-of-range values reach the default case.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	    op = opnum;
	}
	// Throws ClassCastException if the remote object is not this home type.
	JOnASInsertDfltSetup18477581Home home
	    = ((JOnASInsertDfltSetup18477581Home) remote);
	java.io.ObjectInput in;
	java.io.ObjectOutput out;
	switch (op) {
	case 0:
	    try {
		// There are no arguments, but the stream is still opened; the finally releases it whether
		// or not opening succeeded.
		call.getInputStream();
	    } catch (IOException iox) {
		throw new UnmarshalException
			  ("error unmarshalling arguments", iox);
	    } finally {
		call.releaseInputStream();
	    }
	    InsertDfltSetup result = home.create();
	    try {
		// Passing true marks a normal return, not an exception result.
		out = call.getResultStream(true);
		out.writeObject(result);
	    } catch (IOException iox) {
		throw new MarshalException("error marshalling return", iox);
	    }
	    break;
	case 1:
	    try {
		call.getInputStream();
	    } catch (IOException iox) {
		throw new UnmarshalException
			  ("error unmarshalling arguments", iox);
	    } finally {
		call.releaseInputStream();
	    }
	    EJBMetaData metaData = home.getEJBMetaData();
	    try {
		out = call.getResultStream(true);
		out.writeObject(metaData);
	    } catch (IOException iox) {
		throw new MarshalException("error marshalling return", iox);
	    }
	    break;
	case 2:
	    try {
		call.getInputStream();
	    } catch (IOException iox) {
		throw new UnmarshalException
			  ("error unmarshalling arguments", iox);
	    } finally {
		call.releaseInputStream();
	    }
	    HomeHandle homeHandle
	        = home.getHomeHandle();
	    try {
		out = call.getResultStream(true);
		out.writeObject(homeHandle);
	    } catch (IOException iox) {
		throw new MarshalException("error marshalling return", iox);
	    }
	    break;
	case 3:
	    // Releases the stream both on the failure path and after a successful read, so it is
	    // released once before remove runs.
	    Object key;
	    try {
		in = call.getInputStream();
		key = in.readObject();
	    } catch (IOException iox) {
		UnmarshalException ue = new UnmarshalException
			  ("error unmarshalling arguments", iox);
		call.releaseInputStream();
		throw ue;
	    }
	    call.releaseInputStream();
	    home.remove(key);
	    try {
		// remove returns nothing, but the result stream is still opened to report success to the
		// caller.
		out = call.getResultStream(true);
	    } catch (IOException iox) {
		throw new MarshalException("error marshalling return", iox);
	    }
	    break;
	case 4:
	    Handle handle;
	    try {
		in = call.getInputStream();
		handle = (Handle) in.readObject();
	    } catch (IOException | ClassCastException e) {
		UnmarshalException ue = new UnmarshalException
			  ("error unmarshalling arguments", e);
		call.releaseInputStream();
		throw ue;
	    }
	    call.releaseInputStream();
	    home.remove(handle);
	    try {
		out = call.getResultStream(true);
	    } catch (IOException iox) {
		throw new MarshalException("error marshalling return", iox);
	    }
	    break;
	default:
	    // Reached only by an opnum above 4, since the hash lookup yields only 0 through 4.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    /**
     * The cast to the inferred type parameter lets any Throwable, checked or not, be thrown
     * without being declared. The RuntimeException return type exists only so callers can write
     * throw rethrow(t).
     */
    private static <T extends Throwable>
    RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
    }
}
