// Stand-in for the EJB container's (jonas_ejb) record of one business call: the permission
// signature of the method, its arguments and the bean instance, handed to checkSecurity.
package org.objectweb.jonas_ejb.lib;

public class EJBInvocation {
    public String methodPermissionSignature;
    public Object[] arguments;
    public Object bean;
}
