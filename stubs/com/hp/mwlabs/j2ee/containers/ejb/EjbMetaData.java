/*
 * Stand-in for the container runtime: the metadata of an entity bean's home.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class EjbMetaData implements EJBMetaData, Serializable {

    private final EJBHome m_home;
    private final Class m_homeInterface;
    private final Class m_remoteInterface;
    private final Class m_primaryKeyClass;

    public EjbMetaData(EJBHome home, Class homeInterface, Class remoteInterface, Class primaryKeyClass) {
        m_home = home;
        m_homeInterface = homeInterface;
        m_remoteInterface = remoteInterface;
        m_primaryKeyClass = primaryKeyClass;
    }

    public EJBHome getEJBHome() {
        return m_home;
    }

    public Class getHomeInterfaceClass() {
        return m_homeInterface;
    }

    public Class getRemoteInterfaceClass() {
        return m_remoteInterface;
    }

    public Class getPrimaryKeyClass() {
        return m_primaryKeyClass;
    }

    public boolean isSession() {
        return false;
    }

    public boolean isStatelessSession() {
        return false;
    }
}
