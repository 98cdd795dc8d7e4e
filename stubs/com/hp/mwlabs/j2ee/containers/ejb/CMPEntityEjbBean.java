/*
 * Stand-in for the container runtime: the instance container of an entity bean with
 * container-managed persistence.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

public class CMPEntityEjbBean extends EntityEjbBean {

    void load() throws RemoteException {
        persistenceManager().load(this);
    }

    void store() throws RemoteException {
        persistenceManager().store(this);
    }

    /**
     * Removes the entity; the bean instance is let go, so that nothing stores it again.
     */
    public void remove() throws RemoteException, RemoveException {
        persistenceManager().remove(this);
        m_bean = null;
    }

    private CMPPersistenceManager persistenceManager() throws RemoteException {
        return ((CMPEntityEjbHome) m_home).getPersistenceManager();
    }
}
