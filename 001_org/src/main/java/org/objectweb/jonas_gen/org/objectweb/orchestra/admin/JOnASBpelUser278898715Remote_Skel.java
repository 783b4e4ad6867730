/*
 * Receives remote calls for a bean that exposes user data (roles, creation and modification dates,
 * email, id, name, password) plus the standard EJB object methods, and forwards each call to the
 * local object. The RMI runtime lists the supported methods through getOperations and routes each
 * call through dispatch with an operation number and a hash. dispatch turns the number or hash
 * into an index into the operations table. For that index it reads any argument from the call's
 * input stream, releases the stream, invokes the matching method, and writes the return value, if
 * any, to the result stream.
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
import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * Has no instance fields; every piece of state is a static final constant, so instances differ
 * only by identity.
 */
public final class JOnASBpelUser278898715Remote_Skel
    implements Skeleton
{
    /**
     * Order matters: each entry's index is the operation number used by the hash lookup and the
     * switch in dispatch. Entries are sorted by method name, so inserting one shifts every later
     * index, and all three places must change together. Each string holds the return type, name
     * and parameter types without the closing parenthesis.
     */
    private static final Operation[] operations = {
	new Operation("java.util.Collection getBpelAuthRoles("),
	new Operation("java.sql.Date getCreationDate("),
	new Operation("javax.ejb.EJBHome getEJBHome("),
	new Operation("java.lang.String getEmail("),
	new Operation("javax.ejb.Handle getHandle("),
	new Operation("java.lang.Integer getId("),
	new Operation("java.sql.Date getModificationDate("),
	new Operation("java.lang.String getName("),
	new Operation("java.lang.String getPassword("),
	new Operation("java.lang.Object getPrimaryKey("),
	new Operation("boolean isIdentical(javax.ejb.EJBObject"),
	new Operation("void remove("),
	new Operation("void setBpelAuthRoles(java.util.Collection"),
	new Operation("void setCreationDate(java.sql.Date"),
	new Operation("void setEmail(java.lang.String"),
	new Operation("void setModificationDate(java.sql.Date"),
	new Operation("void setName(java.lang.String"),
	new Operation("void setPassword(java.lang.String")
    };
    
    /**
     * Checked only when a non-negative operation number arrives; any other value makes dispatch
     * throw SkeletonMismatchException before the call's streams are touched.
     */
    private static final long interfaceHash = 16576620L;
    
    public Operation[] getOperations() {
	// Returns a copy so callers cannot reorder or replace entries in the shared static array; the
	// copy is shallow, so the Operation objects themselves are shared.
	return (Operation[]) operations.clone();
    }
    
    /**
     * Declared to throw Exception so an exception from the bean method leaves dispatch unchanged;
     * only stream failures are wrapped, as UnmarshalException on the way in and MarshalException
     * on the way out.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
 throws Exception {
	// A negative operation number means the method is identified by its hash
	if (opnum < 0) {
	    // Each constant maps to the index of one entry in operations; for example, a call carrying
	    // 4401477538471845146L runs case 0, getBpelAuthRoles. An unknown hash is reported as an
	    // interface mismatch, not as an invalid method number.
	    if (hash == 4401477538471845146L) opnum = 0;
	    else if (hash == 4610010477809892610L) opnum = 1;
	    else if (hash == 3163754803894080547L) opnum = 2;
	    else if (hash == 99631339274670319L) opnum = 3;
	    else if (hash == -1299374689989208114L) opnum = 4;
	    else if (hash == -7814341429922793260L) opnum = 5;
	    else if (hash == 6926328324716176883L) opnum = 6;
	    else if (hash == 6317137956467216454L) opnum = 7;
	    else if (hash == -5861010686874767637L) opnum = 8;
	    else if (hash == 4840115071604865751L) opnum = 9;
	    else if (hash == -5909123752501984271L) opnum = 10;
	    else if (hash == -5013858639939630501L) opnum = 11;
	    else if (hash == -7895054228858414155L) opnum = 12;
	    else if (hash == 5669680592855055528L) opnum = 13;
	    else if (hash == -4117224176847888539L) opnum = 14;
	    else if (hash == 3498180613766236425L) opnum = 15;
	    else if (hash == 1344297395548290975L) opnum = 16;
	    else if (hash == -2859963922075875313L) opnum = 17;
	    else
		throw new SkeletonMismatchException("interface hash mismatch");
	} else {
	    // After this check the index is used as given, so a value above 17 passes here and fails
	    // only at the default branch.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	// A remote object that does not implement the interface fails this cast with
	// ClassCastException before any stream is opened.
	JOnASBpelUser278898715Remote stub = (JOnASBpelUser278898715Remote) remote;
	switch (opnum) {
	case 0: {
	    try {
		// Methods with no arguments still open the argument stream and then release it before the
		// call, so the stream is freed even though nothing is read.
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		// Released before throwing so a failed read does not leave the input stream held.
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // Runs only after the input is released; if it throws, no result stream is opened and the
	    // exception leaves dispatch as is.
	    Collection $result = stub.getBpelAuthRoles();
	    try {
		// getResultStream(true) marks a normal return, and writeObject then serialises the
		// collection, null included.
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 1: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    Date $result = stub.getCreationDate();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 2: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    EJBHome $result = stub.getEJBHome();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 3: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    String $result = stub.getEmail();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 4: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // The handle is written as an ordinary object, so it goes through the same serialisation
	    // path as the other getters.
	    Handle $result = stub.getHandle();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 5: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // The id travels as an Integer object, so a null id reaches the caller as null rather than
	    // as zero.
	    Integer $result = stub.getId();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 6: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    Date $result = stub.getModificationDate();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 7: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    String $result = stub.getName();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 8: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // Returned and written like the other string getters, with no extra handling.
	    String $result = stub.getPassword();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 9: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // The key can be any type, but writeObject needs it to be serialisable; if it is not, the
	    // IOException becomes a MarshalException after the bean method has already run.
	    Object $result = stub.getPrimaryKey();
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeObject($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 10: {
	    EJBObject $param_EJBObject_1;
	    try {
		ObjectInput result = call.getInputStream();
		// The single argument is read as an object and cast; a value of the wrong type goes
		// through the ClassCastException branch and is reported as UnmarshalException.
		$param_EJBObject_1
		    = (EJBObject) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // This is the only case whose result is a primitive, so it is written with writeBoolean
	    // instead of writeObject.
	    boolean $result = stub.isIdentical($param_EJBObject_1);
	    try {
		ObjectOutput result = call.getResultStream(true);
		result.writeBoolean($result);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 11: {
	    try {
		ObjectInput result = call.getInputStream();
	    } catch (IOException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // Once this returns, the bean may no longer be usable; the reply still needs the
	    // normal-return marker written below.
	    stub.remove();
	    try {
		// Void methods open the result stream only to mark a normal return; nothing is written
		// after the marker.
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 12: {
	    Collection $param_Collection_1;
	    try {
		ObjectInput result = call.getInputStream();
		$param_Collection_1
		    = (Collection) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // The collection is passed on as it was deserialised; its element types are not checked
	    // here.
	    stub.setBpelAuthRoles($param_Collection_1);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 13: {
	    Date $param_Date_2;
	    try {
		ObjectInput result = call.getInputStream();
		// A serialised java.util.Date that is not a java.sql.Date fails this cast and is reported
		// as an unmarshalling error.
		$param_Date_2 = (Date) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    stub.setCreationDate($param_Date_2);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 14: {
	    String $param_String_3;
	    try {
		ObjectInput result = call.getInputStream();
		// A null string read from the stream passes the cast and reaches setEmail as null.
		$param_String_3 = (String) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    stub.setEmail($param_String_3);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 15: {
	    Date $param_Date_4;
	    try {
		ObjectInput result = call.getInputStream();
		// Handled the same way as the creation date, but it feeds the modification setter at index
		// 15.
		$param_Date_4 = (Date) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    stub.setModificationDate($param_Date_4);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 16: {
	    String $param_String_5;
	    try {
		ObjectInput result = call.getInputStream();
		$param_String_5 = (String) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    stub.setName($param_String_5);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	case 17: {
	    String $param_String_6;
	    try {
		ObjectInput result = call.getInputStream();
		$param_String_6 = (String) ((ObjectInput) result).readObject();
	    } catch (IOException | ClassCastException ex) {
		call.releaseInputStream();
		throw new UnmarshalException("error unmarshalling arguments", ex);
	    }
	    call.releaseInputStream();
	    // The password arrives as a plain deserialised string and is handed to the bean unchanged.
	    stub.setPassword($param_String_6);
	    try {
		ObjectOutput result = call.getResultStream(true);
	    } catch (IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	default:
	    // Reached only by a non-negative number outside 0 to 17 that matched interfaceHash,
	    // because every hash-resolved number falls within that range.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
