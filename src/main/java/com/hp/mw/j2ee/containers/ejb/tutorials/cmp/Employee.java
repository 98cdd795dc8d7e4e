package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The Employee entity bean. Its state is kept by the container (CMP 1.1): the container reads and
 * writes the public fields, so the callbacks have nothing of their own to do.
 */
public class Employee implements EntityBean {

    public int m_empNo;
    public String m_name;
    public String m_job;
    public int m_mgr;
    public Date m_hireDate;
    public float m_salary;
    public int m_dept;

    public Employee() {
    }

    /**
     * Sets the fields; the container builds the key from them, so null is returned.
     */
    public EmployeePK ejbCreate(int employeeNumber, String name, String job, int manager,
        Date hireDate, float salary, int department) throws CreateException {
        m_empNo = employeeNumber;
        m_name = name;
        m_job = job;
        m_mgr = manager;
        m_hireDate = hireDate;
        m_salary = salary;
        m_dept = department;
        return null;
    }

    public void ejbPostCreate(int employeeNumber, String name, String job, int manager,
        Date hireDate, float salary, int department) {
    }

    public int getEmployeeNumber() {
        return m_empNo;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getJob() {
        return m_job;
    }

    public void setJob(String job) {
        m_job = job;
    }

    public int getManager() {
        return m_mgr;
    }

    public void setManager(int manager) {
        m_mgr = manager;
    }

    public Date getHireDate() {
        return m_hireDate;
    }

    public void setHireDate(Date hireDate) {
        m_hireDate = hireDate;
    }

    public float getSalary() {
        return m_salary;
    }

    public void setSalary(float salary) {
        m_salary = salary;
    }

    public int getDepartment() {
        return m_dept;
    }

    public void setDepartment(int department) {
        m_dept = department;
    }

    public void setEntityContext(EntityContext context) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
