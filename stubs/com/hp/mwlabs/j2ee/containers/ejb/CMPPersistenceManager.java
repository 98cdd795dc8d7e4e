/*
 * Stand-in for the container runtime: calls the bean's CMP callbacks and its CMP wrapper. The
 * wrapper keeps its XML in one builder, so its calls are made one at a time.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

import javax.ejb.EntityBean;
import javax.ejb.RemoveException;

public class CMPPersistenceManager {

    private final IEntityCacheCmpWrapper m_wrapper;

    CMPPersistenceManager(IEntityCacheCmpWrapper wrapper) {
        m_wrapper = wrapper;
    }

    /**
     * Calls the bean's ejbCreate method, then stores the bean.
     * @return its key
     */
    public Object create(CMPEntityEjbBean bean, String method, String[] typeNames, Object[] values)
        throws ReflectiveOperationException {
        EjbUtils.invoke(bean.m_bean, method, typeNames, values, bean.getEjbClassLoader());
        synchronized (m_wrapper) {
            return m_wrapper.getClass().getMethod("cmpCreate", bean.m_bean.getClass()).invoke(m_wrapper, bean.m_bean);
        }
    }

    public void postCreate(CMPEntityEjbBean bean, String method, String[] typeNames, Object[] values)
        throws ReflectiveOperationException {
        EjbUtils.invoke(bean.m_bean, method, typeNames, values, bean.getEjbClassLoader());
    }

    /**
     * Runs the wrapper's cmpFindBy... method for the bean's ejbFindBy... method.
     * @return the key found
     */
    public Object findOne(CMPEntityEjbBean bean, String method, String[] typeNames, Object[] values)
        throws ReflectiveOperationException {
        synchronized (m_wrapper) {
            return EjbUtils.invoke(m_wrapper, "cmp" + method.substring("ejb".length()), typeNames, values,
                bean.getEjbClassLoader());
        }
    }

    /**
     * @return the keys found
     */
    public Collection findMany(CMPEntityEjbBean bean, String method, String[] typeNames, Object[] values)
        throws ReflectiveOperationException {
        return Collections.list((Enumeration) findOne(bean, method, typeNames, values));
    }

    void load(CMPEntityEjbBean bean) throws RemoteException {
        synchronized (m_wrapper) {
            m_wrapper.cmpLoad((EntityBean) bean.m_bean, bean.m_pk);
        }
        ((EntityBean) bean.m_bean).ejbLoad();
    }

    void store(CMPEntityEjbBean bean) throws RemoteException {
        ((EntityBean) bean.m_bean).ejbStore();
        synchronized (m_wrapper) {
            m_wrapper.cmpStore((EntityBean) bean.m_bean);
        }
    }

    void remove(CMPEntityEjbBean bean) throws RemoteException, RemoveException {
        ((EntityBean) bean.m_bean).ejbRemove();
        synchronized (m_wrapper) {
            m_wrapper.cmpRemove((EntityBean) bean.m_bean);
        }
    }
}
