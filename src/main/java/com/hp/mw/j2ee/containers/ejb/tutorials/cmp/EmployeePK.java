package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.io.Serializable;

/**
 * Primary key of the Employee entity: the employee number. Keys compare by value.
 */
public class EmployeePK implements Serializable {

    public int m_empNo;

    public EmployeePK() {
    }

    public boolean equals(Object o) {
        return o instanceof EmployeePK && ((EmployeePK) o).m_empNo == m_empNo;
    }

    public int hashCode() {
        return m_empNo;
    }
}
