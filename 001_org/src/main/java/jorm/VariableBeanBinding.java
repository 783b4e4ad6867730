package jorm;

import org.objectweb.jonas_ejb.container.JEntitySwitchCST;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

/**
 * Persistent binding of a variable entity bean: every operation delegates to the PClassMapping set
 * by init, and to its PBinder for naming.
 */
public class VariableBeanBinding
    extends JEntitySwitchCST
    implements PBinding, PBindingCtrl {

    protected transient byte status;
    public transient PClassMapping pClassMapping;
    protected transient PName pname;

    /**
     * Bind this PObject to the given PName.
     * @param pn the PName.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void bind(PName pn)
        throws PException {
        // An existing binding is removed before binding the new name
        if (pname != null) pClassMapping.getPBinder().unbind(this);
        // Unbinding first keeps this object from staying registered under its old name; the check
        // is on pname only, so pClassMapping must already be set.
        pClassMapping.getPBinder().bind(pn, this);
    }

    /**
     * Delegates the existence check to the PClassMapping.
     * @param conn The connection context.
     * @return true if this object is created in the persistence support,
     * false otherwise.
     */
    public boolean exist(Object conn)
        throws PException {
        // Unlike read, write and unbind, this does not test for a missing PClassMapping, so
        // calling it before init fails with a NullPointerException.
        return pClassMapping.exist(this, conn);
    }

    /**
     * Gets the PName associated to this PObject, if user wants
     * the object to be stored as a new entry.
     * @param conn The connection context.
     * @return The PName of this PBinding.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public PName export(Object conn)
        throws PException {
        // Like exist, this has no initialization guard and needs init to have run first.
        return pClassMapping.getPBinder().export(conn, this);
    }

    /**
     * Gets the PName associated to this PObject, if user wants
     * the object to be stored as a new entry.
     * @param conn The connection context.
     * @return The PName of this PBinding.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public PName export(Object conn, Object hints)
        throws PException {
        return pClassMapping.getPBinder().export(conn, this, hints);
    }

    /**
     * Gets the PClassMapping associated to this PObject.
     * @return The PClassMapping of this PBinding.
     */
    public PClassMapping getPClassMapping() {
        return pClassMapping;
    }

    /**
     * Gets the PName of this PBinding.
     * @return The PName of this PBinding.
     */
    public PName getPName() {
        return pname;
    }

    /**
     * Gets the status of this PObject.
     * @return The status of this PBinding.
     * @see PBinding
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Sets the PName of this PBinding.
     * @param pn The PName to set.
     */
    public void setPName(PName pn) {
        pname = pn;
    }

    /**
     * Sets the status of this PObject.
     * @param s The status to set.
     * @see PBinding
     */
    public void setStatus(byte s) {
        status = s;
    }

    /**
     * Initializes the attributes that are due to the context of the persistence layer.
     * @param pcm The associated PClassMapping.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void init(PClassMapping pcm)
        throws PException {
        pClassMapping = pcm;
        // Every object starts in status 4 after init; see PBinding for what each status byte
        // means.
        status = 4;
    }

    /**
     * Reads this PBinding.
     * @param ctx The context.
     * @param pa The PAccessor used to read the fields.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void read(Object ctx, PAccessor pa)
        throws PException {
        // The same guard runs before every read, write, unbind and unexport, so none of them works
        // until init has supplied a mapping.
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        pClassMapping.read(this, ctx, pa);
    }

    /**
     * Reads this PBinding.
     * @param ctx The context.
     * @param pa The PAccessor used to read the fields.
     * @param txctx A transactional context.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void read(Object ctx, PAccessor pa, Object txctx)
        throws PException {
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        pClassMapping.read(this, ctx, pa, txctx);
    }

    /**
     * Reads this PBinding.
     * @param ctx The context.
     * @param pa The PAccessor used to read the fields.
     * @param txctx A transactional context.
     * @param forUpdate True if will be followed by a write.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void read(Object ctx, PAccessor pa, Object txctx, boolean forUpdate)
        throws PException {
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        pClassMapping.read(this, ctx, pa, txctx, forUpdate);
    }

    /**
     * Removes the binding of this PObject.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void unbind()
        throws PException {
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        pClassMapping.getPBinder().unbind(this);
    }

    /**
     * Removes the entry in the persistence layer
     * that corresponds with this PObject.
     * @param ctx The context.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void unexport(Object ctx)
        throws PException {
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        // Unexport passes the current pname, so it must still be set here; setPName(null)
        // beforehand would hand the binder a null name.
        pClassMapping.getPBinder().unexport(ctx, pname, this);
    }

    /**
     * Writes this PBinding
     * @param ctx The context.
     * @param pa The PAccessor used to write the fields.
     * @exception PException Thrown by the target Persistence Manager.
     */
    public void write(Object ctx, PAccessor pa)
        throws PException {
        if (pClassMapping == null)
            throw new PExceptionProtocol("PBinding is not initialized");

        pClassMapping.write(this, ctx, pa);
    }

}
