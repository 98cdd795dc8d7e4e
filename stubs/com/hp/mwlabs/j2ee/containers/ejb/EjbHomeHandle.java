/*
 * Stand-in for the container runtime: the handle of a home.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class EjbHomeHandle implements HomeHandle {

    private final EJBHome m_home;

    public EjbHomeHandle(EJBHome home) {
        m_home = home;
    }

    public EJBHome getEJBHome() {
        return m_home;
    }
}
