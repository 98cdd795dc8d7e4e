package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mwlabs.j2ee.containers.ejb.EjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.HomeSerializationController;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 *
 * HomeDelegator <br>
 *
 * Forwards remote home calls to the home implementation.
 */
public class EmployeeHome_DelegatorImpl extends HomeSerializationController implements EmployeeHome {

    /**
     * Wraps the given home.
     * 
     * @param home     EjbHome
     * @exception      RemoteException  
     */
    public EmployeeHome_DelegatorImpl(EjbHome home) throws RemoteException {
        // Every business method later casts the stored home to EmployeeHome_Impl, so home must be
        // an EmployeeHome_Impl or those calls throw ClassCastException.
        super(home);
    }

    /**
     * Create a ejb. See EJBSpecification.
     * @param employeeNumber
     * @param name
     * @param job
     * @param manager
     * @param hireDate
     * @param salary
     * @param department
     * @exception RemoteException
     * @exception CreateException
     * @return the remote object
     */
    public EmployeeRemote create(int employeeNumber, String name,
        String job, int manager, Date hireDate, float salary,
        int department) throws CreateException, RemoteException {
        // The arguments are forwarded unchanged and in the same order. Nothing is checked or
        // converted here, so a null name, job or hireDate reaches the home as it is.
        return ((EmployeeHome_Impl)(super.m_home)).create(employeeNumber,
            name, job, manager, hireDate, salary, department);
    }

    /**
     * Find the pk. See EJBSpecification.
     * @param pk
     * @exception RemoteException
     * @exception FinderException
     * @return the remote object
     */
    public EmployeeRemote findByPrimaryKey(EmployeePK pk) throws FinderException, RemoteException {
        // pk is forwarded without a null check.
        return ((EmployeeHome_Impl)(super.m_home)).findByPrimaryKey(pk);
    }

    /**
     * Find name. See EJBSpecification.
     * @param name
     * @exception RemoteException
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByName(String name) throws FinderException, RemoteException {
        // The home's Enumeration is passed straight back to the caller.
        return ((EmployeeHome_Impl)(super.m_home)).findByName(name);
    }

    /**
     * Find employee number. See EJBSpecification.
     * @param employeeNumber
     * @exception RemoteException
     * @exception FinderException
     * @return the remote object
     */
    public EmployeeRemote findByPrimaryId(int employeeNumber) throws FinderException,
        RemoteException {
        return ((EmployeeHome_Impl)(super.m_home)).findByPrimaryId(employeeNumber);
    }

    /**
     * Find manager. See EJBSpecification.
     * @param manager
     * @exception RemoteException
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByManager(int manager) throws FinderException, RemoteException {
        return ((EmployeeHome_Impl)(super.m_home)).findByManager(manager);
    }

    /**
     * Find department. See EJBSpecification.
     * @param department
     * @exception RemoteException
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByDepartment(int department) throws FinderException,
        RemoteException {
        return ((EmployeeHome_Impl)(super.m_home)).findByDepartment(department);

    }

    /**
     * Find hire date. See EJBSpecification.
     * @param hireDate
     * @exception RemoteException
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByHireDate(Date hireDate) throws FinderException, RemoteException {
        return ((EmployeeHome_Impl)(super.m_home)).findByHireDate(hireDate);

    }

    /**
     * get meta-data. See EJBSpecification.
     * @exception RemoteException
     * @return the metadata
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        // Unlike the business methods, this does not use the EmployeeHome_Impl cast. It goes
        // through invokeContainerImplMethod by method name, with no parameter types and no
        // arguments. The result is cast to EJBMetaData, so any other return type throws
        // ClassCastException here.
        return (EJBMetaData)
            (super.m_home.invokeContainerImplMethod(super.m_home, "getEJBMetaData", new String[0], new Object[0], 3));
    }

    /**
     * get home handle. See EJBSpecification.
     * @exception RemoteException
     * @return the handle
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        // This uses the same name-based dispatch as getEJBMetaData. A result that is not a
        // HomeHandle throws ClassCastException.
        return (HomeHandle)
            (super.m_home.invokeContainerImplMethod(super.m_home, "getHomeHandle", new String[0], new Object[0], 3));

    }

    /**
     * Remove. See EJBSpecification.
     * @param o
     * @exception RemoteException
     * @exception RemoveException
     */
    public void remove(Object o) throws RemoteException, RemoveException {
        ((EmployeeHome_Impl)(super.m_home)).remove(o);
    }

    /**
     * Remove. See EJBSpecification.
     * @param h
     * @exception RemoteException
     * @exception RemoveException
     */
    public void remove(Handle h) throws RemoteException, RemoveException {
        ((EmployeeHome_Impl)(super.m_home)).remove(h);
    }
}
