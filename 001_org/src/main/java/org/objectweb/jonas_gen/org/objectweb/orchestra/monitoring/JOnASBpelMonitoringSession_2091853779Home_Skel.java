/*
 * Dispatches calls to the home that arrive through the older RMI skeleton protocol: it reads the
 * arguments from the call, invokes the matching method on the home object and writes the result
 * back. A method is chosen either by a negative index plus a per-method hash, mapped here to an
 * index from 0 to 4, or by a non-negative index plus the interface hash. The indexes, hashes and
 * operations table match the stub's, so both must change together. Each case releases the input
 * stream before invoking the method, and only a normal return opens the result stream.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

public final class JOnASBpelMonitoringSession_2091853779Home_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Must equal the stub's interfaceHash; a non-negative index paired with any other value is
     * rejected.
     */
    private static final long interfaceHash = 1279942L;

    public java.rmi.server.Operation[] getOperations() {
	try {
	    // A copy of the array is returned so callers cannot replace entries in the shared table.
	    return (java.rmi.server.Operation[]) operations.clone();
	} catch (Throwable th) {
	    // rethrowUnchecked lets any throwable escape unchanged without wrapping.
	    throw rethrowUnchecked(th);
	}
    }

    public void dispatch(java.rmi.Remote remoteObject, java.rmi.server.RemoteCall remoteCall, int methodIndex, long methodHash) throws Exception {
	// A negative index means the method is named by hash; the value the stub sends for create
	// selects 0.
	if (methodIndex < 0) {
	    if (methodHash == -2089663486731718185L) {
		methodIndex = 0;
	    } else if (methodHash == 6217030353865232067L) {
		methodIndex = 1;
	    } else if (methodHash == -8748260460775500658L) {
		methodIndex = 2;
	    } else if (methodHash == 4460578865329725433L) {
		methodIndex = 3;
	    } else if (methodHash == 1121126102706750000L) {
		methodIndex = 4;
	    } else {
		// Unknown hashes are rejected before any stream is touched.
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    }
	} else if (methodHash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");

	// remoteObject must be this home class, else ClassCastException is thrown before any argument
	// is read.
	JOnASBpelMonitoringSession_2091853779Home implObject = (JOnASBpelMonitoringSession_2091853779Home) remoteObject;
	switch (methodIndex) {
		case 0: // create()
		{
		    try {
			// The input stream is opened and released even though create reads nothing; on I/O
			// failure it is still released before the UnmarshalException propagates.
			remoteCall.getInputStream();
		    } catch (java.io.IOException e) {
			java.rmi.UnmarshalException ioe =
			    new java.rmi.UnmarshalException
			    ("error unmarshalling arguments", e);
			remoteCall.releaseInputStream();
			throw ioe;
		    }
		    remoteCall.releaseInputStream();
		    // An exception from create propagates out of dispatch with no result written.
		    org.objectweb.orchestra.monitoring.BpelMonitoringSession retValue = implObject.create();
		    try {
			// Passing true marks a normal return before the value is serialized.
			java.io.ObjectOutput out = remoteCall.getResultStream(true);
			out.writeObject(retValue);
		    } catch (java.io.IOException e) {
			throw new java.rmi.MarshalException("error marshalling return", e);
		    }
		    return;
		}
	    case 1: // getEJBMetaData()
		{
		    try {
			remoteCall.getInputStream();
		    } catch (java.io.IOException e) {
			java.rmi.UnmarshalException ioe =
			    new java.rmi.UnmarshalException
			    ("error unmarshalling arguments", e);
			remoteCall.releaseInputStream();
			throw ioe;
		    }
		    remoteCall.releaseInputStream();
		    // Same pattern as create, returning the home's metadata.
		    javax.ejb.EJBMetaData retValue = implObject.getEJBMetaData();
		    try {
			java.io.ObjectOutput out = remoteCall.getResultStream(true);
			out.writeObject(retValue);
		    } catch (java.io.IOException e) {
			throw new java.rmi.MarshalException("error marshalling return", e);
		    }
		    return;
		}
	    case 2: // getHomeHandle()
		{
		    try {
			remoteCall.getInputStream();
		    } catch (java.io.IOException e) {
			java.rmi.UnmarshalException ioe =
			    new java.rmi.UnmarshalException
			    ("error unmarshalling arguments", e);
			remoteCall.releaseInputStream();
			throw ioe;
		    }
		    remoteCall.releaseInputStream();
		    javax.ejb.HomeHandle retValue = implObject.getHomeHandle();
		    try {
			java.io.ObjectOutput out = remoteCall.getResultStream(true);
			out.writeObject(retValue);
		    } catch (java.io.IOException e) {
			throw new java.rmi.MarshalException("error marshalling return", e);
		    }
		    return;
		}
	    case 3: // remove(java.lang.Object)
		{
		    Object arg0 = null;
		    try {
			java.io.ObjectInput in = remoteCall.getInputStream();
			// A ClassNotFoundException from readObject is not caught here and propagates out of
			// dispatch.
			arg0 = in.readObject();
		    } catch (java.io.IOException ioe) {
			java.rmi.UnmarshalException ume =
			    new java.rmi.UnmarshalException
			    ("error unmarshalling arguments", ioe);
			remoteCall.releaseInputStream();
			throw ume;
		    }
		    remoteCall.releaseInputStream();
		    implObject.remove(arg0);
		    try {
			// Void method: the result stream is opened only to signal a normal return, and nothing
			// is written.
			remoteCall.getResultStream(true);
		    } catch (java.io.IOException e) {
			throw new java.rmi.MarshalException("error marshalling return", e);
		    }
		    return;
		}
	    case 4: // remove(javax.ejb.Handle)
		{
		    javax.ejb.Handle arg0 = null;
		    try {
			java.io.ObjectInput in = remoteCall.getInputStream();
			// An argument that is not a Handle fails this cast and is reported as an
			// UnmarshalException once the stream is released.
			arg0 = (javax.ejb.Handle) in.readObject();
		    } catch (java.io.IOException ioe) {
			java.rmi.UnmarshalException ume =
			    new java.rmi.UnmarshalException
			    ("error unmarshalling arguments", ioe);
			remoteCall.releaseInputStream();
			throw ume;
		    } catch (ClassCastException cce) {
					    remoteCall.releaseInputStream();
					    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cce);
				    }
		    remoteCall.releaseInputStream();
		    implObject.remove(arg0);
		    try {
			remoteCall.getResultStream(true);
		    } catch (java.io.IOException e) {
			throw new java.rmi.MarshalException("error marshalling return", e);
		    }
		    return;
		}
	    default:
		// A non-negative index above 4 ends here.
		throw new java.rmi.UnmarshalException("invalid method number");
	}
    }

    /**
     * Declared below dispatch but filled by the static block at class load; entry positions are
     * the method indexes.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[5];

    /**
     * The cast to T is unchecked, so the original throwable, checked or not, is thrown as is; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
	throw (T) th;
    }

    static {
	operations[0] = new java.rmi.server.Operation("org.objectweb.orchestra.monitoring.BpelMonitoringSession create(");
	operations[1] = new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData(");
	operations[2] = new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle(");
	operations[3] = new java.rmi.server.Operation("void remove(java.lang.Object");
	operations[4] = new java.rmi.server.Operation("void remove(javax.ejb.Handle");
    }
}
