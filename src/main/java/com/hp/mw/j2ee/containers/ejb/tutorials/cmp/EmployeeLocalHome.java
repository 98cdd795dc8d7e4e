/*
 * Local counterpart of EmployeeHome, with the same create and finder methods returning
 * EmployeeLocal objects and declaring no RemoteException. The tests build it over the same home
 * implementation object as the remote home, so an employee created through one is found through
 * the other.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.util.Date;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home interface of the Employee entity.
 */
public interface EmployeeLocalHome extends EJBLocalHome {

    EmployeeLocal create(int employeeNumber, String name, String job, int manager,
        Date hireDate, float salary, int department) throws CreateException;

    EmployeeLocal findByPrimaryKey(EmployeePK pk) throws FinderException;

    EmployeeLocal findByPrimaryId(int employeeNumber) throws FinderException;

    Enumeration findByName(String name) throws FinderException;

    Enumeration findByManager(int manager) throws FinderException;

    Enumeration findByDepartment(int department) throws FinderException;

    Enumeration findByHireDate(Date hireDate) throws FinderException;
}
