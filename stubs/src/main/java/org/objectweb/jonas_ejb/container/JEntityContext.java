// Stand-in for the EJB container's (jonas_ejb) context of one entity bean instance: its factory,
// its switch (the object identity it serves), its dirty flag and its life-cycle state.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBLocalObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public interface JEntityContext extends EntityContext {
    /** The local object of the identity this instance serves. */
    EJBLocalObject get2EJBLocalObject();

    JEntityFactory getEntityFactory();

    JEntitySwitch getEntitySwitch();

    void setEntitySwitch(JEntitySwitch es);

    /** The bean instance (the generated JOnAS*Bean class). */
    EntityBean getInstance() throws RemoteException;

    boolean isDirty();

    void setDirty(boolean dirty);

    /** Marks the instance as just created. */
    void setNewInstance();

    /** Removes the entity: the container calls ejbRemove and drops the identity. */
    void setRemoved() throws RemoteException, RemoveException;

    /** The life-cycle state the generated homes set (2 after ejbCreate). */
    void setState(int state);
}
