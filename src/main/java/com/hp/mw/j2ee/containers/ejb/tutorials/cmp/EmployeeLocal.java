/*
 * Gives in-process callers the Employee's fields: a getter for each of the seven and a setter for
 * all but the employee number, which is the key and has no setter. No call declares
 * RemoteException.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.util.Date;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the Employee entity.
 */
public interface EmployeeLocal extends EJBLocalObject {

    int getEmployeeNumber();

    String getName();

    void setName(String name);

    String getJob();

    void setJob(String job);

    int getManager();

    void setManager(int manager);

    Date getHireDate();

    void setHireDate(Date hireDate);

    float getSalary();

    void setSalary(float salary);

    int getDepartment();

    void setDepartment(int department);
}
