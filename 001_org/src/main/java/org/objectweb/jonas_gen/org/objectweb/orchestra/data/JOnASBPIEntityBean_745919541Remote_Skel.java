/*
 * Receives incoming RMI calls for a JOnASBPIEntityBean_745919541Remote object and turns each one
 * into a direct call on that object. dispatch first settles on a method number. When the caller
 * sends a negative number, the per-method hash picks it; otherwise the sent hash must equal
 * interfaceHash. Each switch case then reads at most one argument from the call's input stream,
 * releases that stream, invokes the matching getter, setter, remove or isIdentical method on the
 * target, and opens a result stream for a normal return. The operations array, the hash chain and
 * the switch all use the same numbering from 0 to 26, so adding or moving a method means changing
 * all three together.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Skeleton dispatching remote calls to a JOnASBPIEntityBean_745919541Remote.
 */
public final class JOnASBPIEntityBean_745919541Remote_Skel implements java.rmi.server.Skeleton
{
    /**
     * Compared with the hash the caller sends whenever it gives a non-negative method number. Any
     * other value ends the call with SkeletonMismatchException before objref is cast or any stream
     * is opened.
     */
    private static final long interfaceHash = 6910705;

    /**
     * Operations of the remote interface, indexed by method number.
     * Cloned by the getOperations() method.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("java.util.Collection getBPUs("),
        new java.rmi.server.Operation("java.util.Date getCreationDate("),
        new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome("),
        new java.rmi.server.Operation("javax.ejb.Handle getHandle("),
        new java.rmi.server.Operation("java.lang.Integer getId("),
        new java.rmi.server.Operation("java.util.Collection getMessages("),
        new java.rmi.server.Operation("java.util.Collection getPartnerLinks("),
        new java.rmi.server.Operation("java.lang.Object getPrimaryKey("),
        new java.rmi.server.Operation("org.objectweb.orchestra.data.BpelProcessLocal getProcess("),
        new java.rmi.server.Operation("java.lang.String getProcessName("),
        new java.rmi.server.Operation("java.util.Collection getScopes("),
        new java.rmi.server.Operation("java.lang.String getState("),
        new java.rmi.server.Operation("java.lang.String getTargetNamespace("),
        new java.rmi.server.Operation("java.util.Collection getVariables("),
        new java.rmi.server.Operation("boolean isIdentical(javax.ejb.EJBObject"),
        new java.rmi.server.Operation("void remove("),
        new java.rmi.server.Operation("void setBPUs(java.util.Collection"),
        new java.rmi.server.Operation("void setCreationDate(java.util.Date"),
        new java.rmi.server.Operation("void setId(java.lang.Integer"),
        new java.rmi.server.Operation("void setMessages(java.util.Collection"),
        new java.rmi.server.Operation("void setPartnerLinks(java.util.Collection"),
        new java.rmi.server.Operation("void setProcess(org.objectweb.orchestra.data.BpelProcessLocal"),
        new java.rmi.server.Operation("void setProcessName(java.lang.String"),
        new java.rmi.server.Operation("void setScopes(java.util.Collection"),
        new java.rmi.server.Operation("void setState(java.lang.String"),
        new java.rmi.server.Operation("void setTargetNamespace(java.lang.String"),
        new java.rmi.server.Operation("void setVariables(java.util.Collection")
    };

    /**
     * Returns a new array on every call, so a caller that stores into the result cannot replace or
     * reorder the shared static table that the method numbers index. The copy is shallow, so the
     * Operation objects themselves are shared with the table.
     */
    public java.rmi.server.Operation[] getOperations() {
        return (java.rmi.server.Operation[]) operations.clone();
    }

    /**
     * Runs one remote call from start to finish: it settles the method number, casts objref to the
     * remote interface, reads any argument, invokes the target and opens the result stream.
     * Exceptions thrown by the target method itself are not caught here and leave through the
     * throws clause. So does the ClassCastException raised when objref does not implement the
     * remote interface.
     */
    public void dispatch(java.rmi.Remote objref, java.rmi.server.RemoteCall call, int methodnum, long hash)
          throws java.lang.Exception
    {
        // A negative method number means the method is identified by its hash;
        // otherwise the interface hash has to match.
        if (methodnum < 0) {
            // Each branch maps one per-method hash to that method's index in operations and in the
            // switch below. For example, methodnum -1 with hash -7814341429922793260L becomes 4
            // and runs getId. The chain is written in method-number order, not hash order, so a
            // new method needs a branch here, an Operation at the same index and a case with that
            // number.
            if (hash == -6633451879681783012L) {
                methodnum = 0;
            } else if (hash == -6411676599512905306L) {
                methodnum = 1;
            } else if (hash == 3163754803894080547L) {
                methodnum = 2;
            } else if (hash == -1299374689989208114L) {
                methodnum = 3;
            } else if (hash == -7814341429922793260L) {
                methodnum = 4;
            } else if (hash == 1179901017123465492L) {
                methodnum = 5;
            } else if (hash == -4604266810767703122L) {
                methodnum = 6;
            } else if (hash == 4840115071604865751L) {
                methodnum = 7;
            } else if (hash == 6793908551954367617L) {
                methodnum = 8;
            } else if (hash == 1251303560691065666L) {
                methodnum = 9;
            } else if (hash == 99277008676773L) {
                methodnum = 10;
            } else if (hash == 1410846469387459002L) {
                methodnum = 11;
            } else if (hash == -8614940836751876376L) {
                methodnum = 12;
            } else if (hash == 1886856510398786831L) {
                methodnum = 13;
            } else if (hash == -5909123752501984271L) {
                // The isIdentical hash selects index 14, the only method in this table that takes
                // an object argument and returns a primitive.
                methodnum = 14;
            } else if (hash == -5013858639939630501L) {
                // Index 15 is remove, the one call here with neither an argument nor a return
                // value.
                methodnum = 15;
            } else if (hash == 171701843214744940L) {
                // From index 16 through 26 every branch selects a setter, in the same order the
                // setters appear in operations.
                methodnum = 16;
            } else if (hash == -8110585494477293117L) {
                methodnum = 17;
            } else if (hash == 3259530054758396517L) {
                methodnum = 18;
            } else if (hash == -8492251004627089567L) {
                methodnum = 19;
            } else if (hash == -2297773315739803249L) {
                methodnum = 20;
            } else if (hash == -2418317509477722437L) {
                methodnum = 21;
            } else if (hash == -8492749430889630528L) {
                methodnum = 22;
            } else if (hash == 5840553030488132145L) {
                methodnum = 23;
            } else if (hash == -5567425698321595195L) {
                methodnum = 24;
            } else if (hash == 8330531338896892166L) {
                methodnum = 25;
            } else if (hash == 8381945330975417946L) {
                methodnum = 26;
            } else {
                // A negative method number whose hash matches none of the 27 branches is refused
                // here, so an unknown hash never reaches the switch.
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        } else {
            // With an explicit method number only the interface-wide hash is checked. The number
            // itself is not range-checked, so a value above 26 passes this test and reaches the
            // default case instead.
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }

        // The cast comes after method selection, so a hash mismatch is reported even when objref
        // has the wrong type.
        JOnASBPIEntityBean_745919541Remote server_ref = (JOnASBPIEntityBean_745919541Remote) objref;
        // Every case follows the same order: obtain the input stream, read any argument, release
        // the input, invoke the target, then open the result stream. The release happens once on
        // both the error path and the success path, and always before the target method runs.
        switch (methodnum) {
            // Index 0 takes no arguments, so the input stream is obtained but never read before it
            // is released. The Collection result is handed whole to writeObject, which means the
            // entire collection goes through Java serialization.
            case 0: // getBPUs
                {
                // Get Arguments
                try {
                    // The stream is still obtained for a call without arguments. An IOException at
                    // this point is rethrown as UnmarshalException once the input has been
                    // released.
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Collection rres = server_ref.getBPUs();

                // Return Result
                try {
                    // Passing true asks for a stream that reports a normal return. A failure while
                    // opening or writing it becomes a MarshalException after getBPUs has already
                    // run, so whatever the call did on the target remains in effect.
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 1 follows the same shape as getBPUs. Because the Date goes out through
            // writeObject, a null creation date is sent as a null reference rather than causing a
            // failure.
            case 1: // getCreationDate
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Date rres = server_ref.getCreationDate();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 2 passes the home reference returned by the target straight to writeObject.
            // How it is marshalled therefore depends entirely on the object the target returns.
            case 2: // getEJBHome
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                javax.ejb.EJBHome rres = server_ref.getEJBHome();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 3 sends the Handle through writeObject. Any IOException raised while
            // serializing it is wrapped as a MarshalException carrying the original cause.
            case 3: // getHandle
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                javax.ejb.Handle rres = server_ref.getHandle();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 4 is the case the hash example above reaches. The Integer is written as an
            // object rather than with writeInt, so a null id can be returned without error.
            case 4: // getId
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.lang.Integer rres = server_ref.getId();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 5 is another no-argument Collection getter, handled exactly like getBPUs:
            // nothing is read, the input is released, and the collection is written with
            // writeObject.
            case 5: // getMessages
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Collection rres = server_ref.getMessages();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 6 returns the partner-link Collection through the same no-argument path: the
            // input is released unread and the result is written as one object.
            case 6: // getPartnerLinks
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Collection rres = server_ref.getPartnerLinks();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 7's result is typed Object, so whatever key class the target returns must be
            // serializable for writeObject to succeed. Otherwise the caller receives a
            // MarshalException.
            case 7: // getPrimaryKey
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.lang.Object rres = server_ref.getPrimaryKey();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // The index 8 result is declared as BpelProcessLocal but is passed to writeObject like
            // any other object. Marshalling succeeds only if the returned instance can be
            // serialized.
            case 8: // getProcess
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                org.objectweb.orchestra.data.BpelProcessLocal rres = server_ref.getProcess();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 9 returns a String through writeObject, so a null process name is sent as null
            // without any special handling.
            case 9: // getProcessName
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.lang.String rres = server_ref.getProcessName();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 10 returns the scope Collection, marshalled the same way as the other
            // collection getters at indices 0, 5, 6 and 13.
            case 10: // getScopes
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Collection rres = server_ref.getScopes();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 11 returns the state as a String. Nothing here interprets or checks its value
            // before it is written.
            case 11: // getState
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.lang.String rres = server_ref.getState();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 12 returns the target namespace String through the same no-argument path:
            // release the input, call the target, write the object.
            case 12: // getTargetNamespace
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.lang.String rres = server_ref.getTargetNamespace();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 13 is the last getter. Every case from 0 through 13 obtains the input stream
            // without reading anything from it.
            case 13: // getVariables
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                java.util.Collection rres = server_ref.getVariables();

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 14 is the first case that reads an argument. Exactly one object is read and
            // cast to EJBObject. If the stream holds a different type, the resulting
            // ClassCastException is caught by the same multi-catch as an IOException and surfaces
            // as UnmarshalException.
            case 14: // isIdentical
                {
                // Get Arguments
                javax.ejb.EJBObject arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // A ClassNotFoundException from readObject is not listed in the multi-catch,
                    // so it leaves dispatch unwrapped through the throws clause.
                    arg0 = (javax.ejb.EJBObject) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                boolean rres = server_ref.isIdentical(arg0);

                // Return Result
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    // The boolean is written as a primitive with writeBoolean. It is the only
                    // result in this class that is not sent through writeObject.
                    out.writeBoolean(rres);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 15 takes no argument and returns nothing. The input is released unread before
            // the target's remove runs.
            case 15: // remove
                {
                // Get Arguments
                try {
                    java.io.ObjectInput in = call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.remove();

                // Return Result
                try {
                    // The returned stream is deliberately ignored. Opening it with true is what
                    // tells the caller the call completed normally, even though nothing is written
                    // to it.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Setters at indices 16 to 26 share one pattern: read a single object, cast it to the
            // parameter type, release the input, call the setter, then open an empty normal-return
            // result stream.
            case 16: // setBPUs
                {
                // Get Arguments
                java.util.Collection arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // A null read from the stream passes the cast, so setBPUs receives null
                    // unchanged. Nothing here checks the contents of the collection.
                    arg0 = (java.util.Collection) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setBPUs(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // For index 17 the argument is cast directly to Date. A serialized object of any other
            // class fails as UnmarshalException before setCreationDate is called.
            case 17: // setCreationDate
                {
                // Get Arguments
                java.util.Date arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.util.Date) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setCreationDate(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // For index 18 a null Integer reaches setId as null, since nothing here checks the
            // value before the call.
            case 18: // setId
                {
                // Get Arguments
                java.lang.Integer arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.lang.Integer) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setId(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 19 reads one Collection argument and passes it straight to setMessages. A
            // wrong type is reported as UnmarshalException and the setter is not called.
            case 19: // setMessages
                {
                // Get Arguments
                java.util.Collection arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.util.Collection) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setMessages(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 20 follows the same single-argument pattern for setPartnerLinks. The input is
            // released before the setter runs, so the setter never touches the call's input
            // stream.
            case 20: // setPartnerLinks
                {
                // Get Arguments
                java.util.Collection arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.util.Collection) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setPartnerLinks(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // For index 21 the argument is cast to BpelProcessLocal after readObject. It is
            // accepted only when the deserialized object implements that interface.
            case 21: // setProcess
                {
                // Get Arguments
                org.objectweb.orchestra.data.BpelProcessLocal arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (org.objectweb.orchestra.data.BpelProcessLocal) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setProcess(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 22 reads one String and passes it to setProcessName as received. No check on
            // its content is made here.
            case 22: // setProcessName
                {
                // Get Arguments
                java.lang.String arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.lang.String) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setProcessName(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 23 reads one Collection for setScopes and handles it exactly like the other
            // collection setters at indices 16, 19, 20 and 26.
            case 23: // setScopes
                {
                // Get Arguments
                java.util.Collection arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.util.Collection) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setScopes(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 24 passes the state string through as received, with no check on its content
            // here. A non-String object in the stream fails as UnmarshalException.
            case 24: // setState
                {
                // Get Arguments
                java.lang.String arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.lang.String) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setState(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 25 reads one String for setTargetNamespace. After the setter returns, an empty
            // result stream is opened to signal completion.
            case 25: // setTargetNamespace
                {
                // Get Arguments
                java.lang.String arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.lang.String) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setTargetNamespace(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // Index 26 is the highest number the switch handles and matches the last entry in
            // operations.
            case 26: // setVariables
                {
                // Get Arguments
                java.util.Collection arg0;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    arg0 = (java.util.Collection) in.readObject();
                } catch (java.io.IOException | java.lang.ClassCastException e) {
                    java.rmi.UnmarshalException ue = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream(); // release early
                    throw ue;
                }
                // Release inputStream
                call.releaseInputStream();

                // Call method
                server_ref.setVariables(arg0);

                // Return Result
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            }
            break;
            // This case is reached only through an explicit method number outside 0 to 26. The
            // hash path always either assigns an in-range number or throws first.
            default:
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

}
