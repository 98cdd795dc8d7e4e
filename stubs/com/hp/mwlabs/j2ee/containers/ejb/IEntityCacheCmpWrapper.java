/*
 * Stand-in for the container runtime: what the container asks of a bean's CMP wrapper.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.EntityBean;
import javax.ejb.RemoveException;

public interface IEntityCacheCmpWrapper {

    /**
     * Fills the bean with the state stored for the key.
     */
    void cmpLoad(EntityBean bean, Object pk) throws RemoteException;

    void cmpStore(EntityBean bean) throws RemoteException;

    void cmpRemove(EntityBean bean) throws RemoteException, RemoveException;
}
