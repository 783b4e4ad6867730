/*
 * Receives incoming RMI calls for one remote bean interface and turns each call into a direct
 * method call on the target object. The runtime hands dispatch a call, an operation number and a
 * hash. Dispatch resolves these to an index into the static operations table, reads any argument
 * from the call's input stream and releases that stream. It then invokes the matching getter,
 * setter, isIdentical or remove method and writes any return value to the result stream.
 * getOperations hands out a copy of the same table, so the table's order and the case numbering in
 * dispatch must stay in step.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Implements the java.rmi.server.Skeleton contract, in which dispatch is called once per incoming
 * call. The class has no instance fields; everything it reads besides its arguments comes from the
 * two static constants.
 */
public final class JOnASMessageBean_1237810467Remote_Skel implements java.rmi.server.Skeleton {
	/**
	 * Operation table indexed by operation number: entry i describes the method that case i of
	 * dispatch invokes. Its length of 39 equals the highest case label plus one, and also the
	 * number of method hashes recognised in dispatch; adding an operation means changing all three
	 * together.
	 */
	private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[39];
	/**
	 * Value that a call with a non-negative operation number must present. If it differs, dispatch
	 * throws SkeletonMismatchException. Calls with a negative operation number skip this check and
	 * are matched by a per-method hash instead.
	 */
	private static final long interfaceHash = 12123045L;

	static {
		// Each descriptor is the return type and method name, followed by the argument type if
		// there is one, with the closing parenthesis left off. Dispatch does not read these
		// strings; only their positions line up with its case labels.
		operations[0] = new java.rmi.server.Operation(
				"org.objectweb.orchestra.data.BPIEntityLocal getBPI(");
		// Getters fill indices 0 to 19 in alphabetical order of name, so getDate sits at 1,
		// directly after getBPI.
		operations[1] = new java.rmi.server.Operation("long getDate(");
		operations[2] = new java.rmi.server.Operation(
				"javax.ejb.EJBHome getEJBHome(");
		operations[3] = new java.rmi.server.Operation("boolean getFault(");
		operations[4] = new java.rmi.server.Operation(
				"java.lang.String getFaultMessage(");
		operations[5] = new java.rmi.server.Operation(
				"java.lang.String getFaultName(");
		operations[6] = new java.rmi.server.Operation(
				"javax.ejb.Handle getHandle(");
		// remove takes no arguments and returns nothing, so its case answers with a bare success
		// reply.
		operations[7] = new java.rmi.server.Operation(
				"java.lang.Integer getId(");
		operations[8] = new java.rmi.server.Operation(
				"java.lang.String getNamespace(");
		operations[9] = new java.rmi.server.Operation(
				"java.lang.String getOperation(");
		operations[10] = new java.rmi.server.Operation(
				"java.lang.String getPartner(");
		operations[11] = new java.rmi.server.Operation(
				"java.lang.String getPortType(");
		operations[12] = new java.rmi.server.Operation(
				"java.lang.Object getPrimaryKey(");
		operations[13] = new java.rmi.server.Operation(
				"java.lang.String getProcessName(");
		operations[14] = new java.rmi.server.Operation(
				"java.lang.String getRefPartner(");
		operations[15] = new java.rmi.server.Operation(
				"java.lang.String getState(");
		// The int here and the int argument at index 35 travel as raw primitives, not as objects.
		operations[16] = new java.rmi.server.Operation("int getStatementNb(");
		operations[17] = new java.rmi.server.Operation(
				"java.lang.String getTargetNamespace(");
		operations[18] = new java.rmi.server.Operation("java.lang.Class getType(");
		operations[19] = new java.rmi.server.Operation(
				"java.lang.Object getValue(");
		operations[20] = new java.rmi.server.Operation(
				"boolean isIdentical(javax.ejb.EJBObject");
		operations[21] = new java.rmi.server.Operation("void remove(");
		operations[22] = new java.rmi.server.Operation(
				"void setBPI(org.objectweb.orchestra.data.BPIEntityLocal");
		operations[23] = new java.rmi.server.Operation("void setDate(long");
		operations[24] = new java.rmi.server.Operation("void setFault(boolean");
		operations[25] = new java.rmi.server.Operation(
				"void setFaultMessage(java.lang.String");
		operations[26] = new java.rmi.server.Operation(
				"void setFaultName(java.lang.String");
		operations[27] = new java.rmi.server.Operation(
				"void setId(java.lang.Integer");
		operations[28] = new java.rmi.server.Operation(
				"void setNamespace(java.lang.String");
		operations[29] = new java.rmi.server.Operation(
				"void setOperation(java.lang.String");
		operations[30] = new java.rmi.server.Operation(
				"void setPartner(java.lang.String");
		operations[31] = new java.rmi.server.Operation(
				"void setPortType(java.lang.String");
		operations[32] = new java.rmi.server.Operation(
				"void setProcessName(java.lang.String");
		operations[33] = new java.rmi.server.Operation(
				"void setRefPartner(java.lang.String");
		operations[34] = new java.rmi.server.Operation(
				"void setState(java.lang.String");
		operations[35] = new java.rmi.server.Operation("void setStatementNb(int");
		operations[36] = new java.rmi.server.Operation(
				"void setTargetNamespace(java.lang.String");
		operations[37] = new java.rmi.server.Operation(
				"void setType(java.lang.Class");
		// Last entry: index 38. This matches the array length of 39.
		operations[38] = new java.rmi.server.Operation(
				"void setValue(java.lang.Object");
	}

	/**
	 * Returns a fresh array so that a caller who writes into it cannot change the shared static
	 * table. The Operation objects inside are the same instances as in the table.
	 */
	public java.rmi.server.Operation[] getOperations() {
		try {
			return ((java.rmi.server.Operation[]) (JOnASMessageBean_1237810467Remote_Skel.operations.clone()));
		} catch (java.lang.Throwable thrown) {
			// Any throwable is passed through unchanged by rethrow. The throw keyword in front
			// satisfies Java's definite-return rule, since rethrow never returns normally.
			throw JOnASMessageBean_1237810467Remote_Skel.rethrow(thrown);
		}
	}

	/**
	 * Serves one remote call. remote is the exported object, call carries the argument and result
	 * streams, opnum is an operation number or a negative value, and hash is either a per-method
	 * hash or the interface hash. Exceptions thrown by the bean method are not caught anywhere in
	 * this method and leave it as they are.
	 */
	public void dispatch(final java.rmi.Remote remote,
			final java.rmi.server.RemoteCall call, int opnum, final long hash)
			throws java.lang.Exception {
		// A negative operation number means the method is identified by its hash
		if (opnum < 0) {
			// Each constant in this chain maps to one index of the operations table. For example,
			// a call with a negative opnum and the hash listed for index 23 continues as opnum 23,
			// reads a long and calls setDate. A hash missing from the chain throws
			// SkeletonMismatchException before the input stream is opened.
			if (hash == -2812526581370900174L)
				opnum = 0;
			else if (hash == -8478877695046687130L)
				opnum = 1;
			else if (hash == 3163754803894080547L)
				opnum = 2;
			else if (hash == -8178903987548425407L)
				opnum = 3;
			else if (hash == 7243752425890972542L)
				opnum = 4;
			else if (hash == -6410102008950858308L)
				opnum = 5;
			else if (hash == -1299374689989208114L)
				opnum = 6;
			else if (hash == -7814341429922793260L)
				opnum = 7;
			else if (hash == -6799047912055856378L)
				opnum = 8;
			else if (hash == -3169913850028698220L)
				opnum = 9;
			else if (hash == -6421225997226157785L)
				opnum = 10;
			else if (hash == 5170420550980698788L)
				opnum = 11;
			else if (hash == 4840115071604865751L)
				opnum = 12;
			else if (hash == 1251303560691065666L)
				opnum = 13;
			else if (hash == 6227284881353329058L)
				opnum = 14;
			else if (hash == 1410846469387459002L)
				opnum = 15;
			else if (hash == -5482486417999470296L)
				opnum = 16;
			else if (hash == -8614940836751876376L)
				opnum = 17;
			else if (hash == 2032501745117470063L)
				opnum = 18;
			else if (hash == 1182171285935222880L)
				opnum = 19;
			else if (hash == -5909123752501984271L)
				opnum = 20;
			else if (hash == -5013858639939630501L)
				opnum = 21;
			else if (hash == -9196580384196044009L)
				opnum = 22;
			else if (hash == 3736202447315195404L)
				opnum = 23;
			else if (hash == -2523215426029646648L)
				opnum = 24;
			else if (hash == 4276814927202978735L)
				opnum = 25;
			else if (hash == 607150212196148580L)
				opnum = 26;
			else if (hash == 3259530054758396517L)
				opnum = 27;
			else if (hash == 3518181568169904626L)
				opnum = 28;
			else if (hash == -8366400464176226380L)
				opnum = 29;
			else if (hash == 4595853824651935470L)
				opnum = 30;
			else if (hash == -7449815089311711131L)
				opnum = 31;
			else if (hash == -8492749430889630528L)
				opnum = 32;
			else if (hash == -7566742471757705865L)
				opnum = 33;
			else if (hash == -5567425698321595195L)
				opnum = 34;
			else if (hash == 4991122258674998953L)
				opnum = 35;
			else if (hash == 8330531338896892166L)
				opnum = 36;
			else if (hash == 2489302734299650944L)
				opnum = 37;
			else if (hash == 2588629827116869210L)
				opnum = 38;
			else
				throw new java.rmi.server.SkeletonMismatchException(
						"interface hash mismatch");
		} else if (hash != JOnASMessageBean_1237810467Remote_Skel.interfaceHash)
			throw new java.rmi.server.SkeletonMismatchException(
					"interface hash mismatch");

		// The cast comes after operation resolution, so a hash mismatch is reported before the
		// type of remote is checked. If remote is not of this type, a ClassCastException leaves
		// dispatch.
		final JOnASMessageBean_1237810467Remote bean = (JOnASMessageBean_1237810467Remote) remote;
		// Every case keeps the same order. It opens the input stream, reads any argument, releases
		// the input stream and invokes the bean. It then opens the result stream with true to mark
		// a normal return and writes a value if there is one. On each path the input stream is
		// released exactly once: either in the read-failure branch before throwing, or right after
		// a successful read.
		switch (opnum) {
		case 0: {
			try {
				// No argument to read, but the stream is still opened. An IOException at this
				// point becomes an UnmarshalException that carries it as its cause.
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				// Released before the throw, so the input side is freed on the failure path as
				// well.
				call.releaseInputStream();
				throw ex;
			}
			// Released on success before the bean call, so getBPI runs only after the input side
			// of the call has been released.
			call.releaseInputStream();
			// An exception from getBPI leaves dispatch here, before any result stream is opened,
			// so no success reply is sent for it.
			final org.objectweb.orchestra.data.BPIEntityLocal result = bean.getBPI();
			try {
				// Passing true asks the call for a stream that reports a normal return. The value
				// is written after that reply is started.
				final java.io.ObjectOutput out = call.getResultStream(true);
				// If the returned object cannot be serialized, writeObject throws an IOException,
				// which becomes the MarshalException below. A null result is written as a null
				// reference.
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			// Ends the case. Without it, control would fall into case 1 and invoke a second bean
			// method on the same call.
			break;
		}
		case 1: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// getDate returns a primitive long, so the reply carries the raw value rather than a
			// wrapper object.
			final long result = bean.getDate();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				// writeLong puts eight bytes on the stream; the reading side has to use readLong
				// to match.
				out.writeLong(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 2: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// The EJBHome reference is sent with writeObject like any other reference result.
			final javax.ejb.EJBHome result = bean.getEJBHome();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 3: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final boolean result = bean.getFault();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				// writeBoolean puts a single byte on the stream.
				out.writeBoolean(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 4: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getFaultMessage();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 5: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getFaultName();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 6: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// The Handle result follows the same reference path as case 0.
			final javax.ejb.Handle result = bean.getHandle();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 7: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// getId returns an Integer object, so a null id travels as a null reference, unlike
			// the primitive int from getStatementNb in case 16.
			final java.lang.Integer result = bean.getId();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 8: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getNamespace();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 9: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getOperation();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 10: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getPartner();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 11: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getPortType();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 12: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// The primary key is typed as Object, so whatever the bean returns is serialized as
			// is.
			final java.lang.Object result = bean.getPrimaryKey();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 13: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getProcessName();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 14: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getRefPartner();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 15: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// Cases 4 to 17 differ only in which String getter is invoked.
			final java.lang.String result = bean.getState();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 16: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final int result = bean.getStatementNb();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				// writeInt puts four raw bytes on the stream, matching the int return type of
				// getStatementNb.
				out.writeInt(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 17: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			final java.lang.String result = bean.getTargetNamespace();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 18: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// A Class result is serialized by writeObject as a class descriptor, not as an
			// instance.
			final java.lang.Class result = bean.getType();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 19: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// getValue is typed as Object, so any serializable result, or null, is sent unchanged.
			final java.lang.Object result = bean.getValue();
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				out.writeObject(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 20: {
			// Declared outside the try so it stays in scope for the bean call after the input
			// stream is released.
			javax.ejb.EJBObject arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// The cast sits inside the try, so a deserialized object that is not an EJBObject
				// is reported as an UnmarshalException, just like a stream error. A null argument
				// passes the cast.
				arg = (javax.ejb.EJBObject) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			// Reached only when both the read and the cast succeeded.
			call.releaseInputStream();
			// The comparison is entirely up to the bean; dispatch only carries the boolean back.
			final boolean result = bean.isIdentical(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
				// One byte of boolean result follows the normal-return reply.
				out.writeBoolean(result);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 21: {
			try {
				call.getInputStream();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// If remove throws, dispatch exits before the success reply below is started.
			bean.remove();
			try {
				// The result stream is requested only so that the normal-return reply is sent. A
				// void method has no value to follow it.
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 22: {
			// The argument type matches index 22 of the table, the only setter whose parameter is
			// the BPIEntityLocal type.
			org.objectweb.orchestra.data.BPIEntityLocal arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// The cast is guarded by the ClassCastException branch below. A null argument
				// passes the cast and reaches setBPI as null.
				arg = (org.objectweb.orchestra.data.BPIEntityLocal) in
						.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// Runs after the input stream is released, so a failure inside setBPI cannot leave the
			// input held.
			bean.setBPI(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 23: {
			// Primitive argument: no cast is needed, so only an IOException can signal a bad
			// argument.
			long arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// readLong consumes the eight bytes the caller wrote for the long parameter.
				arg = in.readLong();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setDate(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 24: {
			boolean arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// readBoolean consumes one byte; as with the long case, there is no
				// ClassCastException branch.
				arg = in.readBoolean();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// setFault receives a primitive, so it can never see null here.
			bean.setFault(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 25: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// A null String argument passes the cast and reaches setFaultMessage as null. A
				// non-String object becomes an UnmarshalException.
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// Cases 25 to 34 and 36 differ only in which String setter receives the argument.
			bean.setFaultMessage(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 26: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setFaultName(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 27: {
			java.lang.Integer arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// Integer is read as an object, so unlike setStatementNb's int, a null id can
				// reach the bean.
				arg = (java.lang.Integer) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// The Integer is passed through unchanged from the stream to setId.
			bean.setId(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 28: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setNamespace(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 29: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setOperation(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 30: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setPartner(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 31: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setPortType(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 32: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setProcessName(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 33: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setRefPartner(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 34: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setState(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 35: {
			int arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// readInt consumes four raw bytes for the int parameter of setStatementNb.
				arg = in.readInt();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// Like every setter case, the reply after this call carries no value.
			bean.setStatementNb(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 36: {
			java.lang.String arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				arg = (java.lang.String) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			bean.setTargetNamespace(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 37: {
			java.lang.Class arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// The cast to Class rejects any other deserialized type through the branch below.
				arg = (java.lang.Class) in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			} catch (final java.lang.ClassCastException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// setType receives the Class object exactly as deserialized, or null.
			bean.setType(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		case 38: {
			java.lang.Object arg;
			try {
				final java.io.ObjectInput in = call.getInputStream();
				// The parameter type is Object, so there is no cast and, unlike the other
				// reference arguments, no ClassCastException branch.
				arg = in.readObject();
			} catch (final java.io.IOException e) {
				final java.rmi.UnmarshalException ex = new java.rmi.UnmarshalException(
						"error unmarshalling arguments", e);
				call.releaseInputStream();
				throw ex;
			}
			call.releaseInputStream();
			// Whatever object the caller sent, including null, is passed to setValue.
			bean.setValue(arg);
			try {
				final java.io.ObjectOutput out = call.getResultStream(true);
			} catch (final java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling return",
						e);
			}
			break;
		}
		// The hash chain above only yields 0 to 38. This branch is reached when a non-negative
		// opnum with the correct interface hash falls outside that range, for example 39.
		default:
			// Thrown before any stream is opened. The remote cast above has already run, so a
			// wrong remote type fails first.
			throw new java.rmi.UnmarshalException("invalid method number");
		}

	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		// The cast to T is unchecked and erased at run time, so the original throwable is thrown
		// unchanged, whether checked or not. The RuntimeException return type lets callers write
		// throw rethrow(x), although the method never returns.
		throw (T) thrown;
	}
}
