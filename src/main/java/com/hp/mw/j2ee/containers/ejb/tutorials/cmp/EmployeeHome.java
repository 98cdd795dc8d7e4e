/*
 * Declares how remote clients create an Employee from its seven fields and find employees: by key
 * object or by number for one entity, or by name, manager, department or hire date for a set.
 * Every call may throw RemoteException.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Remote home interface of the Employee entity.
 */
public interface EmployeeHome extends EJBHome {

    EmployeeRemote create(int employeeNumber, String name, String job, int manager,
        Date hireDate, float salary, int department) throws CreateException, RemoteException;

    EmployeeRemote findByPrimaryKey(EmployeePK pk) throws FinderException, RemoteException;

    EmployeeRemote findByPrimaryId(int employeeNumber) throws FinderException, RemoteException;

    /**
     * When nothing matches, these finders return an empty Enumeration rather than throwing; the
     * tests read its elements as EmployeeRemote.
     */
    Enumeration findByName(String name) throws FinderException, RemoteException;

    Enumeration findByManager(int manager) throws FinderException, RemoteException;

    Enumeration findByDepartment(int department) throws FinderException, RemoteException;

    Enumeration findByHireDate(Date hireDate) throws FinderException, RemoteException;
}
