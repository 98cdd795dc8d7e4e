package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mwlabs.j2ee.containers.ejb.EjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.HomeSerializationController;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *
 * LocalHomeDelegator <br>
 *
 * Forwards local home calls to the home implementation.
 *
 */
public class EmployeeLocalHome_DelegatorImpl extends
    HomeSerializationController implements EmployeeLocalHome {

    /**
     * Wraps the given home.
     * 
     * @param home     EjbHome
     */
    public EmployeeLocalHome_DelegatorImpl(EjbHome home)  {
        // As in the remote delegator, the stored home must be an EmployeeHome_Impl because each
        // method casts to it. This constructor declares no RemoteException.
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
     * @exception CreateException
     * @return the local object
     */
    public EmployeeLocal create(int employeeNumber, String name,
        String job, int manager, Date hireDate, float salary,
        int department) throws CreateException {
        try {
            // This calls the local_ variant of create, so the home returns an EmployeeLocal rather
            // than a remote object.
            return ((EmployeeHome_Impl)(super.m_home)).local_create(employeeNumber, name,
                job, manager, hireDate, salary, department);
        } catch (RemoteException r) {
            // create declares only CreateException, so the checked RemoteException becomes a
            // CreateException carrying only r.toString(). The original exception is not attached
            // as a cause.
            throw new CreateException(r.toString());
        }
    }

    /**
     * Find the pk. See EJBSpecification.
     * @param pk
     * @exception FinderException
     * @return the local object
     */
    public EmployeeLocal findByPrimaryKey(EmployeePK pk) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByPrimaryKey(pk);
        } catch (RemoteException e) {
            // A RemoteException from a finder reaches local callers as a FinderException holding
            // only its text.
            throw new FinderException(e.toString());
        }
    }

    /**
     * Find name. See EJBSpecification.
     * @param name
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByName(String name) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByName(name);
        } catch (RemoteException e) {
            throw new FinderException(e.toString());
        }
    }

    /**
     * Find employee number. See EJBSpecification.
     * @param employeeNumber
     * @exception FinderException
     * @return the local object
     */
    public EmployeeLocal findByPrimaryId(int employeeNumber) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByPrimaryId(employeeNumber);
        } catch (RemoteException e) {
            throw new FinderException(e.toString());
        }
    }

    /**
     * Find manager. See EJBSpecification.
     * @param manager
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByManager(int manager) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByManager(manager);
        } catch (RemoteException e) {
            throw new FinderException(e.toString());
        }
    }

    /**
     * Find department. See EJBSpecification.
     * @param department
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByDepartment(int department) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByDepartment(department);
        } catch (RemoteException e) {
            throw new FinderException(e.toString());
        }
    }

    /**
     * Find hire date. See EJBSpecification.
     * @param hireDate
     * @exception FinderException
     * @return the Enumeration
     */
    public Enumeration findByHireDate(Date hireDate) throws FinderException {
        try {
            return ((EmployeeHome_Impl)(super.m_home)).local_findByHireDate(hireDate);
        } catch (RemoteException e) {
            throw new FinderException(e.toString());
        }
    }

    /**
     * Remove. See EJBSpecification.
     * @param o
     * @exception RemoveException
     * @exception EJBException
     */
    public void remove(Object o) throws EJBException, RemoveException {
        try {
            
            ((EmployeeHome_Impl)(super.m_home)).local_remove(o);
        } catch (RemoteException e) {
            // Here the RemoteException is wrapped in EJBException, which is unchecked, not in
            // RemoveException. Callers that catch only RemoveException will not see this failure.
            throw new EJBException(e.toString());
        }
    }
}
