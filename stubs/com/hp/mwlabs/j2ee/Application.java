/*
 * Stand-in for the application server: names the application a bean is deployed in.
 */
package com.hp.mwlabs.j2ee;

import java.io.Serializable;
import java.util.Objects;

public class Application implements Serializable {

    private final String m_name;

    public Application(String name) {
        m_name = name;
    }

    public boolean equals(Object o) {
        return o instanceof Application && Objects.equals(((Application) o).m_name, m_name);
    }

    public int hashCode() {
        return Objects.hashCode(m_name);
    }
}
