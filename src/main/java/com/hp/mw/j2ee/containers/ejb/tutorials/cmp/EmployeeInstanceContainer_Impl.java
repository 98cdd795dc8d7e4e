/*
 * Routes each read and write of an employee's name, job, manager, hire date, salary and
 * department, plus the read of the employee number, through container hooks placed around the bean
 * instance. Every method follows the same sequence: onBeforeMethod receives the bean method name,
 * its parameter type names and the invocation type, and returns the instance; the bean getter or
 * setter then runs; and onAfterMethod runs in a finally block with the same three values. Any
 * Throwable is logged through the shared static logger and handed to onNonAppException. Arguments
 * and return values pass through EjbMarshaller, keyed on whether the call is local.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.CMPEntityEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.EjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.EntityEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;

import java.rmi.RemoteException;
import java.util.Date;

/**
 *
 * Simple bean container implementation.
 */
public class EmployeeInstanceContainer_Impl extends CMPEntityEjbBean {

    /**
     * Logger object for writing log messages to.
     */
    protected static Logger m_logger = EjbGenerationLogger.getLogger();

    /**
     * Constructor.
     * @exception RemoteException
     */
    public EmployeeInstanceContainer_Impl() throws RemoteException {
    }

    /**
     * Implementation for method getName.
     * @param local local?
     * @return name from Impl.
     * @exception RemoteException
     */
    public String _hpmw_getName(boolean local) throws RemoteException {
        // The method name and parameter type list name the bean method for the hooks. The same
        // pair goes to onBeforeMethod, onNonAppException and onAfterMethod, so the three calls
        // describe one invocation.
        String ejbmethod = "getName";
        String[] params = new String[0];
        // 2 for local invocations, 1 for remote ones
        int invocation_type = local ? 2 : 1;
        // Starts as null. If the bean call fails and onNonAppException returns normally instead of
        // throwing, this null is what gets marshalled and returned to the caller.
        String retObj = null;

        try {
            // The instance comes from the hook, not from a field. If the hook throws, or returns
            // something that is not an Employee, the ClassCastException lands in the catch below
            // like any other failure.
            Employee impl = 
              (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getName();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            // The catch takes every Throwable, Errors included. The failure is logged before the
            // hand-off. Whatever onNonAppException throws reaches the caller only after the
            // finally block has run.
            this.onNonAppException(e, ejbmethod, params, invocation_type);

        } finally {
            // This runs even when onBeforeMethod itself threw, so every call that entered the try
            // gets an onAfterMethod, whether or not it got a bean instance.
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        // The marshaller receives !local, so it copies the value on remote calls and hands it on
        // as it is on local ones. Getters pass the home's class loader, while setters pass this object's
        // getEjbClassLoader().
        return (String)
            EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setName.
     * @param name String
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setName(String name, boolean local) throws RemoteException {
        String ejbmethod = "setName";
        String[] params = new String[1];
        // Each entry is the type name of one setter parameter, in declaration order. Reference
        // types are fully qualified, while primitives use the bare keyword, as in "int" and
        // "float" further down.
        params[0] = "java.lang.String";
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // The argument passes through the marshaller before the bean receives it, and the cast
            // restores the String type after the call.
            impl.setName((String)EjbMarshaller.get(name, !local,   getEjbClassLoader()));
            // Returning here does not skip the finally block, so onAfterMethod runs before control
            // goes back to the caller.
            return;
        } catch (Throwable e) {
          m_logger.warn("exceptionRaised", e.getMessage());
          this.onNonAppException(e, ejbmethod, params, invocation_type);
          // Setters return nothing, so a failure that onNonAppException absorbs without throwing
          // looks like success to the caller.
          return;
        } finally {
          this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getEmployeeNumber.
     * @param local local?
     * @return primaryKey impl.
     * @exception RemoteException
     */
    public int _hpmw_getEmployeeNumber(boolean local) throws RemoteException {
        String ejbmethod = "getEmployeeNumber";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        // The primitive default of 0 is returned after a failure that onNonAppException absorbs. A
        // caller cannot tell that 0 apart from a real employee number of 0.
        int retObj = 0;
        try {
            Employee impl = 
              (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getEmployeeNumber();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        // Example: with local false, invocation_type is 1 and the marshaller receives true. With
        // local true, invocation_type is 2 and the marshaller receives false.
        return EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setJob.
     * @param job arg1
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setJob(String job, boolean local) throws RemoteException {
        String ejbmethod = "setJob";
        String[] params = new String[1];
        params[0] = "java.lang.String";
        // Example: _hpmw_setJob("clerk", true) gives invocation_type 2, params
        // {"java.lang.String"}, and a marshaller flag of false.
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
              (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            impl.setJob((String)EjbMarshaller.get(job, !local, getEjbClassLoader()));
            return;
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
            return;
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getJob.
     * @param local local?
     * @return job name.
     * @exception RemoteException
     */
    public String _hpmw_getJob(boolean local) throws RemoteException {
        String ejbmethod = "getJob";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        String retObj = null;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getJob();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        return (String)
            EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setManager.
     * @param manager arg1
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setManager(int manager, boolean local) throws RemoteException {
        String ejbmethod = "setManager";
        String[] params = new String[1];
        // The primitive parameter is recorded as "int", so the hooks see the setter's declared
        // signature, not a wrapper type.
        params[0] = "int";
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // The int argument goes through the marshaller like the object arguments, with the
            // same !local flag.
            impl.setManager(EjbMarshaller.get(manager, !local, getEjbClassLoader()));
            return;
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
            return;
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getManager.
     * @param local local?
     * @return manager impl.
     * @exception RemoteException
     */
    public int _hpmw_getManager(boolean local) throws RemoteException {
        String ejbmethod = "getManager";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        int retObj = 0;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getManager();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        // As with the other getters, a handled failure leaves retObj at 0, and that value is
        // marshalled and returned.
        return EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setHireDate.
     * @param hireDate arg1
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setHireDate(Date hireDate, boolean local) throws RemoteException {
        String ejbmethod = "setHireDate";
        String[] params = new String[1];
        // The hire date is recorded by its fully qualified class name.
        params[0] = "java.util.Date";
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // The cast back to Date is needed because the marshalled value comes back untyped for
            // object arguments. A null hireDate is passed straight to the marshaller.
            impl.setHireDate((Date)EjbMarshaller.get(hireDate, !local, getEjbClassLoader()));
            return;
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
            return;
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getHireDate.
     * @param local local?
     * @return date impl.
     * @exception RemoteException
     */
    public Date _hpmw_getHireDate(boolean local) throws RemoteException {
        String ejbmethod = "getHireDate";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        Date retObj = null;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getHireDate();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        return (Date)
            EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setSalary.
     * @param salary arg1
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setSalary(float salary, boolean local) throws RemoteException {
        String ejbmethod = "setSalary";
        String[] params = new String[1];
        params[0] = "float";
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // Example: _hpmw_setSalary(1500.0f, false) gives invocation_type 1, params {"float"},
            // and a marshaller flag of true. The marshalled value is handed to setSalary.
            impl.setSalary(EjbMarshaller.get(salary, !local, getEjbClassLoader()));
            return;
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
            return;
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getSalary.
     * @param local local?
     * @return salary amt.
     * @exception RemoteException
     */
    public float _hpmw_getSalary(boolean local) throws RemoteException {
        String ejbmethod = "getSalary";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        // On a handled failure the caller receives 0.0f, which cannot be told apart from a stored
        // salary of zero.
        float retObj = 0.0f;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            retObj = impl.getSalary();

        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        return EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }

    /**
     * Implementation for method setDepartment.
     * @param department arg1
     * @param local local?
     * @exception RemoteException
     */
    public void _hpmw_setDepartment(int department, boolean local) throws RemoteException {
        String ejbmethod = "setDepartment";
        String[] params = new String[1];
        params[0] = "int";
        int invocation_type = local ? 2 : 1;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // The department number is marshalled with this object's own class loader, as are all
            // the setter arguments.
            impl.setDepartment(EjbMarshaller.get(department, !local, getEjbClassLoader()));
            return;
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
            return;
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
    }

    /**
     * Implementation for method getDepartment.
     * @param local local?
     * @return dept. number.
     * @exception RemoteException
     */
    public int _hpmw_getDepartment(boolean local) throws RemoteException {
        String ejbmethod = "getDepartment";
        String[] params = new String[0];
        int invocation_type = local ? 2 : 1;
        int retObj = 0;
        try {
            Employee impl = 
                (Employee) this.onBeforeMethod(ejbmethod, params, invocation_type);
            // A failure here, or in the hook before it, leaves retObj at 0.
            retObj = impl.getDepartment();
        } catch (Throwable e) {
            m_logger.warn("exceptionRaised", e.getMessage());
            this.onNonAppException(e, ejbmethod, params, invocation_type);
        } finally {
            this.onAfterMethod(ejbmethod, params, invocation_type);
        }
        // The value goes through the marshaller with the home's class loader after onAfterMethod
        // has already run in the finally block.
        return EjbMarshaller.get(retObj, !local, m_home.getEjbClassLoader());
    }
}
