package org.objectweb.orchestra.admin;

import java.sql.Date;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Implementation of the InsertAuthRoleUser session bean: writes the users of the engine (BpelUser
 * beans), their roles (BpelAuthRole beans) and which user has which role.
 */
public class InsertAuthRoleUserSession implements SessionBean
{

    /** The group of the roles, as the sign-in reads them. */
    public static final String ROLE_GROUP = "Roles";

    /**
     * Creates the user with its password, or gives the user already there this password.
     */
    public void initialize(String user, String password) throws BPELAdminException
    {
        try {
            BpelUserHomeLocal home = (BpelUserHomeLocal) lookup(BpelUserHomeLocal.JNDI_NAME);
            try {
                // Not finding the user falls to the catch below and creates it. Any other
                // FinderException fails the whole call.
                BpelUserLocal u = home.findByName(user);
                u.setPassword(password);
                // Only an existing user gets a new modification date here. For a new user, create
                // stamps both dates.
                u.setModificationDate(new Date(System.currentTimeMillis()));
            } catch (ObjectNotFoundException e) {
                // A user created here has no email and no roles.
                home.create(user, password);
            }
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the user beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the user " + user, e);
        } catch (CreateException e) {
            throw new BPELAdminException("Cannot create the user " + user, e);
        }
    }

    /**
     * Writes the user with its password, and gives it the role.
     */
    public void initializeUser(String user, String password, String role) throws BPELAdminException
    {
        // The order matters: initializeAuthRole looks the user up by name, so the user must exist
        // first.
        initialize(user, password);
        initializeAuthRole(user, role);
    }

    /**
     * Gives the user the role, creating the role if it is new.
     */
    public void initializeAuthRole(String user, String role) throws BPELAdminException
    {
        try {
            // A missing user is not created here. Its ObjectNotFoundException goes to the outer
            // catch and becomes "No user".
            BpelUserLocal u = ((BpelUserHomeLocal) lookup(BpelUserHomeLocal.JNDI_NAME)).findByName(user);
            BpelAuthRoleHomeLocal roles = (BpelAuthRoleHomeLocal) lookup(BpelAuthRoleHomeLocal.JNDI_NAME);
            BpelAuthRoleLocal r;
            try {
                r = roles.findByName(role);
            } catch (ObjectNotFoundException e) {
                // An unknown role is created in ROLE_GROUP. A role found by name keeps the group
                // it already has.
                r = roles.create(role, ROLE_GROUP);
            }
            // The check keeps one role from being added twice to the same user.
            if (!u.getBpelAuthRoles().contains(r)) {
                u.getBpelAuthRoles().add(r);
            }
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the user beans", e);
        } catch (ObjectNotFoundException e) {
            // ObjectNotFoundException extends FinderException, so this catch must stay ahead of
            // the next one. Only the user lookup reaches it, because a missing role is handled
            // within.
            throw new BPELAdminException("No user " + user, e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the user " + user + " or the role " + role, e);
        } catch (CreateException e) {
            throw new BPELAdminException("Cannot create the role " + role, e);
        }
    }

    private static Object lookup(String jndiName) throws NamingException
    {
        InitialContext ic = new InitialContext();
        try {
            return ic.lookup(jndiName);
        } finally {
            // Closed even when the lookup fails. The home that was looked up stays in use
            // afterwards.
            ic.close();
        }
    }

    // Implementation of SessionBean interface ------------------------

    public void ejbCreate()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }
}
