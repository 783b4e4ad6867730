// Stand-in for the EJB container's naming service: one flat in-JVM name space where the container
// binds the homes of its beans, under their JNDI names and their java:comp/env names. Its Factory
// is the InitialContextFactory that jndi.properties names. Given a provider URL rmi://host:port,
// a context looks names up in the container's RMI registry instead, whole (the JNDI names of the
// homes hold slashes, which the JDK's registry context would split).
package org.objectweb.jonas_ejb.container;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class NamingContext implements Context {
    private static final Map NAMES = new ConcurrentHashMap();
    private final Hashtable env;

    NamingContext(Hashtable env) {
        this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
    }

    /** The InitialContextFactory of the in-JVM name space. */
    public static class Factory implements InitialContextFactory {
        public Context getInitialContext(Hashtable env) {
            return new NamingContext(env);
        }
    }

    public Object lookup(String name) throws NamingException {
        Object url = env.get(Context.PROVIDER_URL);
        // Only lookup goes to the registry: bind, rebind, unbind and rename still act on the
        // in-JVM map whatever the provider URL says.
        if (url != null && url.toString().startsWith("rmi://")) return lookupRegistry(url.toString(), name);
        Object o = NAMES.get(name);
        if (o == null) throw new NameNotFoundException(name);
        return o;
    }

    private static Object lookupRegistry(String url, String name) throws NamingException {
        String hostPort = url.substring("rmi://".length()).replaceAll("/.*", "");
        int colon = hostPort.lastIndexOf(':');
        try {
            java.rmi.registry.Registry r = colon < 0
                ? java.rmi.registry.LocateRegistry.getRegistry(hostPort)
                : java.rmi.registry.LocateRegistry.getRegistry(hostPort.substring(0, colon),
                    Integer.parseInt(hostPort.substring(colon + 1)));
            return r.lookup(name);
        } catch (java.rmi.NotBoundException e) {
            throw new NameNotFoundException(name);
        } catch (java.rmi.RemoteException | NumberFormatException e) {
            NamingException ne = new javax.naming.CommunicationException("Cannot reach the registry " + url);
            ne.setRootCause(e);
            throw ne;
        }
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException {
        if (NAMES.putIfAbsent(name, obj) != null) throw new NameAlreadyBoundException(name);
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) {
        NAMES.put(name, obj);
    }

    public void rebind(Name name, Object obj) {
        rebind(name.toString(), obj);
    }

    public void unbind(String name) {
        NAMES.remove(name);
    }

    public void unbind(Name name) {
        unbind(name.toString());
    }

    public void close() {
    }

    public Hashtable getEnvironment() {
        return (Hashtable) env.clone();
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return env.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return env.remove(propName);
    }

    public String getNameInNamespace() {
        return "";
    }

    public NameParser getNameParser(String name) {
        return n -> new CompositeName(n);
    }

    public NameParser getNameParser(Name name) {
        return getNameParser(name.toString());
    }

    public String composeName(String name, String prefix) {
        return prefix == null || prefix.isEmpty() ? name : prefix + "/" + name;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    public void rename(String oldName, String newName) throws NamingException {
        bind(newName, lookup(oldName));
        unbind(oldName);
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        rename(oldName.toString(), newName.toString());
    }

    private static NamingException flat() {
        return new OperationNotSupportedException("the in-JVM name space is flat");
    }

    /**
     * Listing and subcontexts are not supported: each of these methods throws
     * OperationNotSupportedException, where a JNDI context would list bindings or create and
     * destroy subcontexts.
     */
    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        throw flat();
    }

    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        throw flat();
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        throw flat();
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        throw flat();
    }

    public void destroySubcontext(String name) throws NamingException {
        throw flat();
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw flat();
    }

    public Context createSubcontext(String name) throws NamingException {
        throw flat();
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw flat();
    }

    /**
     * Both lookups return the bound object as it is and resolve no LinkRef, so lookupLink gives
     * just what lookup gives.
     */
    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }
}
