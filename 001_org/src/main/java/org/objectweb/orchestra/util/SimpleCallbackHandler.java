package org.objectweb.orchestra.util;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * JAAS callback handler that answers a login module with a user name and password given in
 * advance, for clients that log in without asking anyone (LoginContext "BPEL").
 */
public class SimpleCallbackHandler implements CallbackHandler {

    private final String name;

    /**
     * The caller's array itself is kept, not a copy, so a caller that clears it after construction
     * changes what later logins receive.
     */
    private final char[] password;

    /**
     * @param name the user name
     * @param password the user's password
     */
    public SimpleCallbackHandler(String name, char[] password) {
        this.name = name;
        this.password = password;
    }

    /**
     * Fills the name and password callbacks.
     *
     * @param callbacks the callbacks of the login module
     * @throws UnsupportedCallbackException for any other kind of callback
     */
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        // An empty array fills nothing and returns normally.
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof NameCallback) {
                ((NameCallback) callbacks[i]).setName(name);
            } else if (callbacks[i] instanceof PasswordCallback) {
                ((PasswordCallback) callbacks[i]).setPassword(password);
            } else {
                // Any other kind of callback aborts the whole handling, though callbacks before it
                // in the array are already filled.
                throw new UnsupportedCallbackException(callbacks[i]);
            }
        }
    }
}
