/*
 * Stand-in for the container runtime: the instance container of an entity bean, for one key.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

public abstract class EntityEjbBean extends EjbBean {

    protected Object m_pk;

    public void setPrimaryKey(Object pk) {
        m_pk = pk;
    }

    public Object getPrimaryKey() {
        return m_pk;
    }

    public Handle getHandle() throws RemoteException {
        return new EjbHandle(((EntityEjbHome) m_home).getRemoteForClient(m_pk));
    }

    /**
     * @return whether other is this entity: the same home and an equal key
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        EJBHome home = other.getEJBHome();
        // A remote client's object arrives over IIOP as a stub, and so does its home.
        boolean sameHome = home instanceof Stub
            ? ((Stub) home)._is_equivalent((Stub) PortableRemoteObject.toStub(m_home.m_delegator))
            : home == m_home.m_delegator;
        return sameHome && m_pk.equals(other.getPrimaryKey());
    }

    public boolean isIdentical(EJBLocalObject other) {
        return other.getEJBLocalHome() == m_home.m_localDelegator && m_pk.equals(other.getPrimaryKey());
    }

    /** Fills the bean with the stored state of the entity. */
    abstract void load() throws RemoteException;

    abstract void store() throws RemoteException;

    public abstract void remove() throws RemoteException, RemoveException;

    public void local_remove() throws RemoteException, RemoveException {
        remove();
    }
}
