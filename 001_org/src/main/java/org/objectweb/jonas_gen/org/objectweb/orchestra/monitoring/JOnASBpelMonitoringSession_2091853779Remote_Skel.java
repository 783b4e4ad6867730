/*
 * Receives RMI calls for the remote monitoring session and turns each into a local call on the
 * server object passed in. dispatch first works out which method is meant: from a method hash when
 * the operation number is negative, or from the operation number itself once the interface hash
 * matches. It then reads the arguments from the call's input stream, releases it, invokes the
 * method and writes the result to the result stream. The operations table lists the twelve
 * signatures in the same order as the numbered cases. Exceptions thrown by the invoked method are
 * not caught and leave dispatch unchanged.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

public final class JOnASBpelMonitoringSession_2091853779Remote_Skel implements
		java.rmi.server.Skeleton {
	/**
	 * Compared with the incoming hash only when the operation number is zero or more; any other
	 * value there aborts the call with SkeletonMismatchException.
	 */
	private static final long interfaceHash = 28670096L;

	/**
	 * Indexed by operation number: entry i names the method handled by case i in dispatch, e.g.
	 * index 3 is getLastFromBpu(int, int).
	 */
	private static final java.rmi.server.Operation[] operations = {
			new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome("),
			new java.rmi.server.Operation(
					"java.util.Vector getEndFlows(int"),
			new java.rmi.server.Operation("javax.ejb.Handle getHandle("),
			new java.rmi.server.Operation(
					"int getLastFromBpu(int, int"),
			new java.rmi.server.Operation("java.lang.Object getPrimaryKey("),
			new java.rmi.server.Operation(
					"java.lang.String getProcessName(int"),
			new java.rmi.server.Operation(
					"org.w3c.dom.Document getStatementsTree(int"),
			new java.rmi.server.Operation(
					"org.w3c.dom.Document getStatementsTree(int, long"),
			new java.rmi.server.Operation(
					"java.util.Vector getTargets(int"),
			new java.rmi.server.Operation(
					"org.objectweb.orchestra.monitoring.Variable getVar(int, java.lang.String, int"),
			new java.rmi.server.Operation(
					"boolean isIdentical(javax.ejb.EJBObject"),
			new java.rmi.server.Operation("void remove(") };

	public java.rmi.server.Operation[] getOperations() {
		// Returns a copy so callers cannot replace entries in the shared static table; the
		// Operation objects themselves are shared.
		return operations.clone();
	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call,
			int opnum, long hash) throws java.lang.Exception {
		// A negative operation number means the method is identified by its hash
		resolve: {
			// Each known hash maps to the index of its signature in operations; e.g. opnum -1 with
			// the second hash checked becomes 1 and reaches getEndFlows. A negative opnum with an
			// unknown hash falls out of this block to the mismatch exception.
			if (opnum < 0) {
				if (hash == 3163754803894080547L) {
					opnum = 0;
					break resolve;
				}
				if (hash == 7129286551554821642L) {
					opnum = 1;
					break resolve;
				}
				if (hash == -1299374689989208114L) {
					opnum = 2;
					break resolve;
				}
				if (hash == 8986181952352179075L) {
					opnum = 3;
					break resolve;
				}
				if (hash == 4840115071604865751L) {
					opnum = 4;
					break resolve;
				}
				if (hash == -1045799914625767389L) {
					opnum = 5;
					break resolve;
				}
				if (hash == -893033004713688596L) {
					opnum = 6;
					break resolve;
				}
				if (hash == 5169263992034584324L) {
					opnum = 7;
					break resolve;
				}
				if (hash == 882081973466759598L) {
					opnum = 8;
					break resolve;
				}
				if (hash == 2975476842955262416L) {
					opnum = 9;
					break resolve;
				}
				if (hash == -5909123752501984271L) {
					opnum = 10;
					break resolve;
				}
				if (hash == -5013858639939630501L) {
					opnum = 11;
					break resolve;
				}
			} else if (hash == interfaceHash) {
				// A non-negative opnum is kept as given once the interface hash matches; a value
				// past 11 is still stopped by the default case below.
				break resolve;
			}
			throw new java.rmi.server.SkeletonMismatchException(
					"interface hash mismatch");
		}
		// The cast requires obj to be the remote session object; any other Remote type throws
		// ClassCastException before any argument is read.
		JOnASBpelMonitoringSession_2091853779Remote server = (JOnASBpelMonitoringSession_2091853779Remote) obj;
		switch (opnum) {
		case 0: // getEJBHome()
		{
			try {
				// Methods without arguments still open and release the input stream, so a broken
				// stream is reported as UnmarshalException before the method runs.
				call.getInputStream();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				// The release sits in finally, so the stream is let go whether reading succeeded
				// or failed.
				call.releaseInputStream();
			}
			javax.ejb.EJBHome $result = server.getEJBHome();
			try {
				// getResultStream(true) marks a normal return; the result object is then written
				// to it.
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 1: // getEndFlows(int)
		{
			int $param_int_1;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			java.util.Vector $result = server.getEndFlows($param_int_1);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 2: // getHandle()
		{
			try {
				call.getInputStream();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			javax.ejb.Handle $result = server.getHandle();
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 3: // getLastFromBpu(int, int)
		{
			int $param_int_1;
			int $param_int_2;
			try {
				java.io.ObjectInput in = call.getInputStream();
				// Arguments are read in signature order, two ints in turn here, so the caller must
				// have written them in that same order.
				$param_int_1 = in.readInt();
				$param_int_2 = in.readInt();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			int $result = server.getLastFromBpu($param_int_1, $param_int_2);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				// Primitive results go out with writeInt rather than writeObject, so the reading
				// side must read an int, not an object.
				out.writeInt($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 4: // getPrimaryKey()
		{
			try {
				call.getInputStream();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			java.lang.Object $result = server.getPrimaryKey();
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 5: // getProcessName(int)
		{
			int $param_int_1;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			java.lang.String $result = server.getProcessName($param_int_1);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 6: // getStatementsTree(int)
		{
			int $param_int_1;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			org.w3c.dom.Document $result = server.getStatementsTree($param_int_1);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 7: // getStatementsTree(int, long)
		{
			int $param_int_1;
			long $param_long_2;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
				// The long follows the int in the stream and is read with readLong.
				$param_long_2 = in.readLong();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			org.w3c.dom.Document $result = server.getStatementsTree($param_int_1, $param_long_2);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 8: // getTargets(int)
		{
			int $param_int_1;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			java.util.Vector $result = server.getTargets($param_int_1);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 9: // getVar(int, java.lang.String, int)
		{
			int $param_int_1;
			java.lang.String $param_String_2;
			int $param_int_3;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_int_1 = in.readInt();
				// A String argument comes in as an object; an object of another class makes the
				// cast throw ClassCastException, which is reported like an I/O failure as
				// UnmarshalException.
				$param_String_2 = (java.lang.String) in.readObject();
				$param_int_3 = in.readInt();
			} catch (java.io.IOException | java.lang.ClassCastException e) {
				java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				// Here the stream is released on the failure path before throwing, and again below
				// on success, instead of in a finally block.
				call.releaseInputStream();
				throw ue;
			}
			call.releaseInputStream();
			org.objectweb.orchestra.monitoring.Variable $result = server.getVar(
					$param_int_1, $param_String_2, $param_int_3);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 10: // isIdentical(javax.ejb.EJBObject)
		{
			javax.ejb.EJBObject $param_EJBObject_1;
			try {
				java.io.ObjectInput in = call.getInputStream();
				$param_EJBObject_1 = (javax.ejb.EJBObject) in.readObject();
			} catch (java.io.IOException | java.lang.ClassCastException e) {
				java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ue;
			}
			call.releaseInputStream();
			boolean $result = server.isIdentical($param_EJBObject_1);
			try {
				java.io.ObjectOutput out = call.getResultStream(true);
				// The boolean result is written with writeBoolean to match its primitive type.
				out.writeBoolean($result);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 11: // remove()
		{
			try {
				call.getInputStream();
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			server.remove();
			try {
				// remove returns nothing, yet a result stream is still requested with true to
				// report a normal return with an empty result.
				call.getResultStream(true);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		default:
			// An opnum of 12 or more with a matching interface hash ends here.
			throw new java.rmi.UnmarshalException("invalid method number");
		}
	}
}
