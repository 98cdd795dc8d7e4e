/*
 * Stand-in for the container runtime: the home of an entity bean with container-managed
 * persistence.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

public abstract class CMPEntityEjbHome extends EntityEjbHome {

    private CMPPersistenceManager m_persistenceManager;

    /**
     * @return the persistence manager of this home, over one CMP wrapper of the bean: the wrapper
     *         caches what it loads, so every call of this home goes through the same one
     */
    public synchronized CMPPersistenceManager getPersistenceManager() throws RemoteException {
        if (m_persistenceManager == null) {
            m_persistenceManager = new CMPPersistenceManager(
                (IEntityCacheCmpWrapper) newInstance(m_beanInstanceClassName + "_CmpWrapper"));
        }
        return m_persistenceManager;
    }
}
