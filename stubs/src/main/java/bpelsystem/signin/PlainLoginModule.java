// Stand-in for the application server's sign-in service: a plain JAAS login module that checks a
// user name and password against the users listed in its own options ("user.NAME" = "PASSWORD")
// in the JAAS configuration file, and gives the subject a principal of that name.
package bpelsystem.signin;

import java.io.IOException;
import java.io.Serializable;
import java.security.Principal;
import java.util.Arrays;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class PlainLoginModule implements LoginModule {

    private Subject subject;
    private CallbackHandler handler;
    private Map<String, ?> options;
    private Principal user;
    private boolean committed;

    public void initialize(Subject subject, CallbackHandler callbackHandler,
            Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.handler = callbackHandler;
        this.options = options;
    }

    public boolean login() throws LoginException {
        if (handler == null) {
            throw new LoginException("No callback handler to ask for the user name and password");
        }
        NameCallback nameCb = new NameCallback("user name: ");
        PasswordCallback passwordCb = new PasswordCallback("password: ", false);
        try {
            handler.handle(new Callback[] {nameCb, passwordCb});
        } catch (IOException e) {
            throw new LoginException(e.toString());
        } catch (UnsupportedCallbackException e) {
            throw new LoginException(e.toString());
        }
        String name = nameCb.getName();
        char[] given = passwordCb.getPassword();
        passwordCb.clearPassword();
        Object expected = name == null ? null : options.get("user." + name);
        if (expected == null || given == null
                || !Arrays.equals(expected.toString().toCharArray(), given)) {
            throw new FailedLoginException("Wrong user name or password for " + name);
        }
        user = new UserPrincipal(name);
        return true;
    }

    public boolean commit() throws LoginException {
        if (user == null) {
            return false;
        }
        subject.getPrincipals().add(user);
        committed = true;
        return true;
    }

    public boolean abort() throws LoginException {
        if (user == null) {
            return false;
        }
        logout();
        return true;
    }

    public boolean logout() throws LoginException {
        if (committed) {
            subject.getPrincipals().remove(user);
        }
        user = null;
        committed = false;
        return true;
    }

    /** The signed-in user. */
    public static class UserPrincipal implements Principal, Serializable {
        private final String name;

        public UserPrincipal(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean equals(Object o) {
            return o instanceof UserPrincipal && ((UserPrincipal) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }
}
