/*
 * Stand-in for the container runtime: the home of an entity bean. Each call gets an instance
 * container of its own (no pooling, no transactions): the state of the entity is loaded into it
 * before a business method and stored after it.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy;

import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.Handle;
import javax.ejb.NoSuchEntityException;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

public abstract class EntityEjbHome extends EjbHome {

    /** One delegator serves every entity of the bean, for remote and for local clients. */
    protected EntityDelegator m_remoteEntityDelegator;
    protected EntityDelegator m_localEntityDelegator;

    public abstract EJBObject getRemoteProxyDelegator(Object key) throws RemoteException;

    public abstract EJBLocalObject getLocalProxyDelegator(Object key) throws EJBException;

    public EntityDelegator getRemoteEntityDelegator() {
        return m_remoteEntityDelegator;
    }

    public EntityDelegator getLocalEntityDelegator() {
        return m_localEntityDelegator;
    }

    /**
     * @return a new instance container for the key, holding a new bean instance
     */
    public EntityEjbBean getInstanceContainerImpl(Object pk) throws RemoteException {
        EntityEjbBean container = (EntityEjbBean) newInstance(m_remoteImplClassName);
        container.m_home = this;
        container.m_bean = (EnterpriseBean) newInstance(m_beanInstanceClassName);
        container.m_pk = pk;
        return container;
    }

    public void onBeforeCreate(String method, String[] typeNames, int type, TxEntityBeanProxy proxy)
        throws RemoteException {
        proxy.setBean(getInstanceContainerImpl(null));
    }

    public void onAfterCreate(String method, String[] typeNames, int type, TxEntityBeanProxy proxy) {
        proxy.setBean(null);
    }

    public void onBeforeFind(String method, String[] typeNames, int type, TxEntityBeanProxy proxy)
        throws RemoteException {
        proxy.setBean(getInstanceContainerImpl(null));
    }

    public void onAfterFind(String method, String[] typeNames, int type, TxEntityBeanProxy proxy) {
        proxy.setBean(null);
    }

    public void preInvokeMethod(String method, String[] typeNames, int type, TxEntityBeanProxy proxy)
        throws RemoteException {
        proxy.setBean(load(proxy.getPrimaryKey(), type));
    }

    /**
     * Stores the entity, unless the call removed it or never got it.
     */
    public void onAfterMethod(String method, String[] typeNames, int type, TxEntityBeanProxy proxy)
        throws RemoteException {
        EntityEjbBean container = (EntityEjbBean) proxy.getBean();
        if (container != null && container.m_bean != null) {
            container.store();
        }
    }

    /**
     * @return an instance container holding the stored state of the entity; a key that is not
     *         stored fails as the invocation type needs it
     */
    private EntityEjbBean load(Object pk, int type) throws RemoteException {
        EntityEjbBean container = getInstanceContainerImpl(pk);
        try {
            container.load();
        } catch (NoSuchEntityException e) {
            if (isRemote(type)) {
                throw new NoSuchObjectException(e.getMessage());
            }
            throw e;
        }
        return container;
    }

    public void remove(Object pk) throws RemoteException, RemoveException {
        load(pk, 3).remove();
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        remove(handle.getEJBObject().getPrimaryKey());
    }

    public void local_remove(Object pk) throws RemoteException, RemoveException {
        load(pk, 4).remove();
    }

    /**
     * @return the entity as a remote object, served through the tie of its remote interface so
     *         that the ORB can send it as an object reference; null for a null key
     */
    public EJBObject getRemoteForClient(Object key) throws RemoteException {
        if (key == null) {
            return null;
        }
        EJBObject proxy = getRemoteProxyDelegator(key);
        String remote = findByPrimaryKey().getReturnType().getName();
        int dot = remote.lastIndexOf('.') + 1;
        Util.registerTarget((Tie) newInstance(remote.substring(0, dot) + "_" + remote.substring(dot) + "_Tie"), proxy);
        return proxy;
    }

    public EJBLocalObject getLocalForClient(Object key) {
        return key == null ? null : getLocalProxyDelegator(key);
    }

    public EJBMetaData getEJBMetaData() {
        Method finder = findByPrimaryKey();
        return new EjbMetaData(m_delegator, finder.getDeclaringClass(), finder.getReturnType(),
            finder.getParameterTypes()[0]);
    }

    /**
     * The home interface's findByPrimaryKey, which names the remote interface and the key class.
     */
    private Method findByPrimaryKey() {
        for (Class home : m_delegator.getClass().getInterfaces()) {
            for (Method m : home.getMethods()) {
                if (m.getName().equals("findByPrimaryKey")) {
                    return m;
                }
            }
        }
        throw new EJBException("The home interface has no findByPrimaryKey.");
    }
}
