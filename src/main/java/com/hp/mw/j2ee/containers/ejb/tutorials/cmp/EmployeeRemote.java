/*
 * Remote view of one Employee: it reads each of the seven fields and changes all but the employee
 * number, which is the key. Each call may throw RemoteException; once the entity is removed, the
 * in-JVM tests expect NoSuchObjectException, a subclass of it.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Employee entity.
 */
public interface EmployeeRemote extends EJBObject {

    int getEmployeeNumber() throws RemoteException;

    String getName() throws RemoteException;

    void setName(String name) throws RemoteException;

    String getJob() throws RemoteException;

    void setJob(String job) throws RemoteException;

    int getManager() throws RemoteException;

    void setManager(int manager) throws RemoteException;

    Date getHireDate() throws RemoteException;

    void setHireDate(Date hireDate) throws RemoteException;

    float getSalary() throws RemoteException;

    void setSalary(float salary) throws RemoteException;

    int getDepartment() throws RemoteException;

    void setDepartment(int department) throws RemoteException;
}
