/*
 * Stand-in for the container runtime: a finder's result, sent to remote clients by value.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class SerializableEnumeration implements Enumeration, Serializable {

    private final Vector m_elements;
    private int m_next;

    public SerializableEnumeration(Vector elements) {
        m_elements = elements;
    }

    public boolean hasMoreElements() {
        return m_next < m_elements.size();
    }

    public Object nextElement() {
        return m_elements.elementAt(m_next++);
    }
}
