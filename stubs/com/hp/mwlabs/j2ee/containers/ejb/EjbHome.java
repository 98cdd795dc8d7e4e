/*
 * Stand-in for the container runtime: the base of every home. It keeps what the generated home
 * sets and what deployment sets, and reports failures the way the client's interface needs them.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.HomeHandle;

public abstract class EjbHome {

    /** What remote and local clients hold as the home. */
    protected EJBHome m_delegator;
    protected EJBLocalHome m_localDelegator;
    /** The class of the instance containers, and of the bean instances they hold. */
    protected String m_remoteImplClassName;
    protected String m_beanInstanceClassName;
    /** Set when the bean is deployed. */
    String m_ejbName;
    Application m_application;

    public String getEjbName() {
        return m_ejbName;
    }

    public Application getApplication() {
        return m_application;
    }

    public ClassLoader getEjbClassLoader() {
        return getClass().getClassLoader();
    }

    public HomeHandle getHomeHandle() {
        return new EjbHomeHandle(m_delegator);
    }

    /**
     * Calls a container method on target (this home or an instance container) by name.
     */
    public Object invokeContainerImplMethod(Object target, String name, String[] typeNames, Object[] args, int type)
        throws RemoteException {
        try {
            return EjbUtils.invoke(target, name, typeNames, args, getEjbClassLoader());
        } catch (ReflectiveOperationException e) {
            onNonAppException(e.getCause() != null ? e.getCause() : e, target, name, typeNames, type);
            return null;
        }
    }

    /**
     * An application exception goes back to the client as it is.
     */
    public void onAppException(Exception e, Object bean) {
        EjbGenerationLogger.getLogger().warn("applicationException", e.toString());
    }

    /**
     * Reports any other failure as the client's interface declares it: a RemoteException on
     * remote calls (invocation types 1 and 3), an EJBException on local ones (2 and 4).
     */
    public void onNonAppException(Throwable t, Object bean, String method, String[] typeNames, int type)
        throws RemoteException {
        EjbGenerationLogger.getLogger().warn("systemException", method + ": " + t);
        if (isRemote(type)) {
            throw t instanceof RemoteException ? (RemoteException) t : new RemoteException(t.toString(), t);
        }
        throw t instanceof EJBException ? (EJBException) t : new EJBException(t.toString());
    }

    /**
     * @return whether the invocation type is that of a remote call (1 from the remote entity
     *         delegator, 3 from the home's remote methods)
     */
    static boolean isRemote(int type) {
        return type == 1 || type == 3;
    }

    Object newInstance(String className) throws RemoteException {
        try {
            return getEjbClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot make a " + className, e);
        }
    }
}
