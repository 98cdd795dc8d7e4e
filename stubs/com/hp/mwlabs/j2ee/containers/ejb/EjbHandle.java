/*
 * Stand-in for the container runtime: the handle of an entity. It holds the remote object, which
 * finds its home again when it is read back.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class EjbHandle implements Handle {

    private final EJBObject m_object;

    public EjbHandle(EJBObject object) {
        m_object = object;
    }

    public EJBObject getEJBObject() {
        return m_object;
    }
}
