/*
 * Serves incoming remote calls for a JOnASManager2110238553Remote object by choosing one of ten
 * operations, reading that operation's arguments from the call's input stream, running the method
 * on the target, and writing any return value back. The operation is chosen in one of two ways. A
 * negative opnum is resolved through a per-method hash. A non-negative opnum is accepted only when
 * the supplied hash equals interfaceHash. In every case the arguments are fully read and the input
 * stream released before the server method runs, and only then is the result stream requested.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

public final class JOnASManager2110238553Remote_Skel implements java.rmi.server.Skeleton {
	/**
	 * Checked only on the non-negative opnum path; any other value makes dispatch reject the call
	 * before the target is touched.
	 */
	private static final long interfaceHash = 4766781L;

	/**
	 * Array positions line up with the case numbers in dispatch (position 5 is invoke, position 8
	 * is restart), so reordering entries would misroute calls that arrive by index.
	 */
	private static final java.rmi.server.Operation[] operations = {
		new java.rmi.server.Operation("void bpiWaiting(int, java.lang.String, java.lang.String"),
		new java.rmi.server.Operation("void endBPI(int"),
		new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome("),
		new java.rmi.server.Operation("javax.ejb.Handle getHandle("),
		new java.rmi.server.Operation("java.lang.Object getPrimaryKey("),
		new java.rmi.server.Operation("void invoke(java.lang.String, java.lang.String, java.lang.String, java.lang.String, org.objectweb.orchestra.engine.BPELMessage, java.lang.String, boolean"),
		new java.rmi.server.Operation("boolean isIdentical(javax.ejb.EJBObject"),
		new java.rmi.server.Operation("void remove("),
		new java.rmi.server.Operation("void restart(java.lang.String, int"),
		new java.rmi.server.Operation("void restartEngine("),
	};

	/**
	 * Hands out a copy of the array so callers cannot reorder or replace entries in the shared
	 * static table; the Operation objects themselves are still shared.
	 */
	public java.rmi.server.Operation[] getOperations() {
		return (java.rmi.server.Operation[]) operations.clone();
	}

	/**
	 * Throws SkeletonMismatchException for an unknown hash, UnmarshalException for bad arguments
	 * or an out-of-range opnum, and MarshalException when the reply cannot be written; exceptions
	 * from the target method pass straight through.
	 */
	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
		throws java.lang.Exception
	{
		// A negative opnum means the method is identified by hash alone. For example, hash
		// 2818836884331352713L sets opnum to 1, which runs endBPI.
		if (opnum < 0) {
			if (hash == 5149327572548986511L) { opnum = 0; }
			else if (hash == 2818836884331352713L) { opnum = 1; }
			else if (hash == 3163754803894080547L) { opnum = 2; }
			else if (hash == -1299374689989208114L) { opnum = 3; }
			else if (hash == 4840115071604865751L) { opnum = 4; }
			else if (hash == 6991183535812854375L) { opnum = 5; }
			else if (hash == -5909123752501984271L) { opnum = 6; }
			else if (hash == -5013858639939630501L) { opnum = 7; }
			else if (hash == -8658329472280112698L) { opnum = 8; }
			else if (hash == 7165228747239854125L) { opnum = 9; }
			else throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		} else {
			// Here opnum is used directly as the case index. For example, opnum 3 with a matching
			// interfaceHash runs getHandle.
			if (hash != interfaceHash)
				throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		}

		// A target that does not implement the remote interface fails here with a
		// ClassCastException before any argument is read.
		JOnASManager2110238553Remote server = (JOnASManager2110238553Remote) obj;
		switch (opnum) {
		case 0: // bpiWaiting(int, String, String)
			{
				int $param_int_1;
				java.lang.String $param_String_2;
				java.lang.String $param_String_3;
				try {
					java.io.ObjectInput in = call.getInputStream();
					// The reads must follow the caller's write order exactly: one primitive int,
					// then two serialized objects.
					$param_int_1 = in.readInt();
					$param_String_2 = (java.lang.String) in.readObject();
					$param_String_3 = (java.lang.String) in.readObject();
				} catch (java.io.IOException | ClassCastException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					// The stream is released before the wrapped exception is thrown, so a failed
					// read does not leave it held.
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				// If bpiWaiting throws, no result stream is requested here and the exception
				// leaves dispatch.
				server.bpiWaiting($param_int_1, $param_String_2, $param_String_3);
				try {
					// The flag true marks a normal return; for a void method nothing further is
					// written.
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 1: // endBPI(int)
			{
				int $param_int_1;
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				server.endBPI($param_int_1);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 2: // getEJBHome()
			{
				try {
					// Methods without arguments still open the input stream, so a broken stream
					// surfaces as UnmarshalException before the target runs.
					call.getInputStream();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				javax.ejb.EJBHome $result = server.getEJBHome();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					// The returned home object is serialized as written, with no check made on it
					// here.
					out.writeObject($result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 3: // getHandle()
			{
				try {
					call.getInputStream();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				javax.ejb.Handle $result = server.getHandle();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 4: // getPrimaryKey()
			{
				try {
					call.getInputStream();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				java.lang.Object $result = server.getPrimaryKey();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 5: // invoke(String, String, String, String, BPELMessage, String, boolean)
			{
				java.lang.String $param_String_1;
				java.lang.String $param_String_2;
				java.lang.String $param_String_3;
				java.lang.String $param_String_4;
				org.objectweb.orchestra.engine.BPELMessage $param_BPELMessage_5;
				java.lang.String $param_String_6;
				boolean $param_boolean_7;
				try {
					java.io.ObjectInput in = call.getInputStream();
					// Seven arguments are read in declaration order: four strings, the message,
					// one more string, and finally a primitive boolean.
					$param_String_1 = (java.lang.String) in.readObject();
					$param_String_2 = (java.lang.String) in.readObject();
					$param_String_3 = (java.lang.String) in.readObject();
					$param_String_4 = (java.lang.String) in.readObject();
					$param_BPELMessage_5 = (org.objectweb.orchestra.engine.BPELMessage) in.readObject();
					$param_String_6 = (java.lang.String) in.readObject();
					$param_boolean_7 = in.readBoolean();
				} catch (java.io.IOException | ClassCastException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				server.invoke($param_String_1, $param_String_2, $param_String_3, $param_String_4, $param_BPELMessage_5, $param_String_6, $param_boolean_7);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 6: // isIdentical(EJBObject)
			{
				javax.ejb.EJBObject $param_EJBObject_1;
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_EJBObject_1 = (javax.ejb.EJBObject) in.readObject();
				} catch (java.io.IOException | ClassCastException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				// The comparison is done entirely by the target; this code only passes the
				// deserialized argument through.
				boolean $result = server.isIdentical($param_EJBObject_1);
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					// The boolean is written as a primitive, not boxed, matching the read side's
					// readBoolean.
					out.writeBoolean($result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 7: // remove()
			{
				try {
					call.getInputStream();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				// remove takes no arguments; after it returns only the normal-return marker is
				// sent.
				server.remove();
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 8: // restart(String, int)
			{
				java.lang.String $param_String_1;
				int $param_int_2;
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_String_1 = (java.lang.String) in.readObject();
					// The int follows the string, mirroring the order in the restart signature.
					$param_int_2 = in.readInt();
				} catch (java.io.IOException | ClassCastException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				server.restart($param_String_1, $param_int_2);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		case 9: // restartEngine()
			{
				try {
					call.getInputStream();
				} catch (java.io.IOException e) {
					java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
					call.releaseInputStream();
					throw ue;
				}
				call.releaseInputStream();
				// Like the other void cases, a successful call replies with just the result-stream
				// header.
				server.restartEngine();
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
			break;

		// Reached when a non-negative opnum passes the interface hash check but falls outside 0 to
		// 9. For example, opnum 10 with a matching hash ends up here.
		default:
			throw new java.rmi.UnmarshalException("invalid method number");
		}
	}

}
