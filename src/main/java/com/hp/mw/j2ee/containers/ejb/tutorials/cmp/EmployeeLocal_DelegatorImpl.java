/*
 * Sends calls on a local Employee entity reference to the bean instance that the home selects for
 * the primary key stored by the calling thread. A caller must first store the key with
 * hpmw_setPrimaryKey on the same thread, as EmployeeLocal_DelegatorProxyImpl does before every
 * call, because one delegator serves all entities of the bean. Each business method and remove
 * wrap the home and that key in a TxEntityBeanProxy and call the home's preInvokeMethod. They then
 * run the matching operation on the bean instance the proxy yields and call onAfterMethod in a
 * finally block. getEJBLocalHome, getPrimaryKey and isIdentical skip that bracket and have the
 * home invoke the named method on the instance container found for the key. Any RemoteException
 * from the home leaves as an unchecked EJBException.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.EntityDelegator;
import com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/*
** This file is the implementation of the local interface exposed 
** by an Entity bean.  Each business method is bracketed by the
** home's preInvokeMethod and onAfterMethod calls around the call
** on the bean instance.
*/
public class EmployeeLocal_DelegatorImpl
    implements EJBLocalObject, EntityDelegator
{
    /**
     * Obtained once when the class loads and shared by all instances.
     */
    protected static Logger m_logger = EjbGenerationLogger.getLogger();

    // Home that owns the bean instances.
    private EntityEjbHome m_home = null;

    // This must be thread safe, and hence we use a ThreadLocal.
    private ThreadLocal m_pk = new ThreadLocal();


    /**
     * One instance serves every entity of this bean, so the only per-entity state is the
     * per-thread key.
     */
    public EmployeeLocal_DelegatorImpl(EntityEjbHome home) {
        // The home is fixed for the object's lifetime, and every method below reaches bean
        // instances, call preparation and completion, and the name and application lookups through
        // it.
        m_home = home;
    }

    /**
     * Returns only the key stored by the calling thread, or null if that thread never stored one;
     * a key set on another thread is not visible here.
     */
    public Object hpmw_getPrimaryKey() {
        return m_pk.get();
    }

    /**
     * Must be called on the same thread just before a business or container method, since those
     * read the key only through hpmw_getPrimaryKey. The value stays on the thread until it is
     * overwritten, so a later call on that thread with no new set reuses the previous key.
     */
    public void hpmw_setPrimaryKey(Object pk) {
        m_pk.set(pk);
    }


   
    /**
     * Shows the pattern each business method follows: build a proxy for the current key, let the
     * home prepare the call, run the _hpmw_ accessor on the bean instance, and report completion
     * in finally.
     */
    public String getName()
    {
        // Created before the try so that the finally block hands onAfterMethod the same proxy
        // object that preInvokeMethod received.
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        // preInvokeMethod receives the method name, its parameter type names (an empty array for a
        // getter) and the constant 2. onAfterMethod below receives the same three values, so a
        // change to one call must be mirrored in the other.
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getName",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getName(
                true);
        }
        catch (RemoteException remoteEx) {
            // A local interface method cannot throw the checked RemoteException, so it is rethrown
            // as an unchecked EJBException whose message is the remote exception's toString text.
            throw new EJBException (remoteEx.toString());
        }
        finally {
             // Runs whether the accessor returned or threw, and also when preInvokeMethod itself
             // failed, so every attempt to prepare the call is followed by onAfterMethod.
             try {
                 m_home.onAfterMethod(
                    "getName",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                // An exception thrown here replaces the getter's return value or any exception
                // already leaving the try block.
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Setters use the same bracket; the type name list holds java.lang.String so that preparation
     * and completion both see the full signature.
     */
    public void setName(String name)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setName",
                new java.lang.String [] {"java.lang.String"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setName(name, true);
            // The finally block still runs after this return, before control leaves the method.
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setName",
                    new java.lang.String [] {"java.lang.String"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * The primitive int from the bean instance is returned as is, with no boxing on this path.
     */
    public int getEmployeeNumber()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getEmployeeNumber",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getEmployeeNumber(
                true);
        }
        catch (RemoteException remoteEx) {
            // Same wrapping as in getName: the RemoteException's toString text becomes the
            // EJBException message.
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getEmployeeNumber",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same bracket as setName; the job string is passed on to the bean instance unchanged.
     */
    public void setJob(String job)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setJob",
                new java.lang.String [] {"java.lang.String"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setJob(job, true);
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setJob",
                    new java.lang.String [] {"java.lang.String"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same flow as getName, with the method name getJob in both the preparation and completion
     * calls.
     */
    public String getJob()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getJob",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getJob(
                true);
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getJob",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Primitive parameters appear by their keyword, here int, in the parameter type name list.
     */
    public void setManager(int manager)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setManager",
                new java.lang.String [] {"int"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setManager(manager, true);
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setManager",
                    new java.lang.String [] {"int"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same flow as getEmployeeNumber; the int comes straight from the bean instance.
     */
    public int getManager()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getManager",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getManager(
                true);
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getManager",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * The Date reference is handed to the bean instance as received; this method makes no copy of
     * it.
     */
    public void setHireDate(Date hireDate)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setHireDate",
                new java.lang.String [] {"java.util.Date"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setHireDate(hireDate, true);
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setHireDate",
                    new java.lang.String [] {"java.util.Date"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Returns the Date that the bean instance returns, without copying it here.
     */
    public Date getHireDate()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getHireDate",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getHireDate(
                true);
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getHireDate",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * The float parameter is listed as float in the type name list given to both preInvokeMethod
     * and onAfterMethod.
     */
    public void setSalary(float salary)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setSalary",
                new java.lang.String [] {"float"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setSalary(salary, true);
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setSalary",
                    new java.lang.String [] {"float"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same flow as the other getters; the float result passes through unchanged.
     */
    public float getSalary()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getSalary",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getSalary(
                true);
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getSalary",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same bracket as setManager, with int as the only parameter type name.
     */
    public void setDepartment(int department)
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "setDepartment",
                new java.lang.String [] {"int"},
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_setDepartment(department, true);
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "setDepartment",
                    new java.lang.String [] {"int"},
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
    /**
     * Same flow as getManager, with getDepartment named in both bracket calls.
     */
    public int getDepartment()
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "getDepartment",
                new java.lang.String [0],
                    2, txproxy);
            
            // inovke the business method on the bean instance.
            return ((EmployeeInstanceContainer_Impl) txproxy.getBean())._hpmw_getDepartment(
                true);
        }
        catch (RemoteException remoteEx) {
            // Wrapped the same way as in every other business method.
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "getDepartment",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }
    
/**
 * Unlike the business methods, this builds no TxEntityBeanProxy and calls neither preInvokeMethod
 * nor onAfterMethod. The home finds the instance container for the current key and invokes
 * getEJBLocalHome on it by name, with empty type name and argument arrays.
 */
public EJBLocalHome getEJBLocalHome()
    throws EJBException
{
    // Access the instance as a HPMW container implementation object.
    try {
        // The cast requires the home to return this bean's container implementation; any other
        // type raises ClassCastException here.
        EmployeeInstanceContainer_Impl dummyContainer = (EmployeeInstanceContainer_Impl)
            m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());

        // invoke the container method on the container implementation.
        return (EJBLocalHome) m_home.invokeContainerImplMethod(
            dummyContainer,
            "getEJBLocalHome",
            new java.lang.String [0],
            new java.lang.Object [0],
            2);
    }
    catch (RemoteException remoteEx) {
        throw new EJBException (remoteEx.toString());
    }
}

/**
 * Asks the container rather than returning the thread-local key, so the result is whatever the
 * container implementation reports for that instance.
 */
public Object getPrimaryKey()
    throws EJBException
{
    // Access the instance as a HPMW container implementation object.
    try {
        EmployeeInstanceContainer_Impl dummyContainer = (EmployeeInstanceContainer_Impl)
            m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());

        // invoke the container method on the container implementation.
        return m_home.invokeContainerImplMethod(
            dummyContainer,
            "getPrimaryKey",
            new java.lang.String [0],
            new java.lang.Object [0],
            2);
    }
    catch (RemoteException remoteEx) {
        // Same conversion to EJBException as in getEJBLocalHome.
        throw new EJBException (remoteEx.toString());
    }
}

/**
 * The argument travels in a one-element array matched by a one-element type name list, and the
 * Boolean the home returns is unboxed before returning.
 */
public boolean isIdentical(EJBLocalObject ejbLocalObject)
    throws EJBException
{
    // Access the instance as a HPMW container implementation object.
    try {
        EmployeeInstanceContainer_Impl dummyContainer = (EmployeeInstanceContainer_Impl)
            m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());

        // invoke the container method on the container implementation.
        return ((Boolean) m_home.invokeContainerImplMethod(
            dummyContainer,
            "isIdentical",
            new java.lang.String [] {"javax.ejb.EJBLocalObject"},
            new Object [] {ejbLocalObject},
            2)).booleanValue();
    }
    catch (RemoteException remoteEx) {
        throw new EJBException (remoteEx.toString());
    }
}

 
    /**
     * Uses the same bracket as the business methods but calls local_remove on the instance, so
     * onAfterMethod still runs when removal fails. Only RemoteException is caught, so any
     * RemoveException thrown inside the try passes through to the caller unchanged.
     */
    public void remove() throws EJBException, RemoveException
    {
        TxEntityBeanProxy txproxy = new TxEntityBeanProxy(m_home, hpmw_getPrimaryKey());
        try
        {
            // Let the container prepare the invocation
            m_home.preInvokeMethod (
                "remove",
                new java.lang.String [0],
                    2, txproxy);
            
            // remove the bean instance.
            ((EmployeeInstanceContainer_Impl) txproxy.getBean()).local_remove();
            return;
        }
        catch (RemoteException remoteEx) {
            throw new EJBException (remoteEx.toString());
        }
        finally {
             try {
                 m_home.onAfterMethod(
                    "remove",
                    new java.lang.String [0],
                    2,
                    txproxy);
            } catch (RemoteException remoteEx) {
                throw new EJBException(remoteEx.toString());
            }
        }
    }


    /**
     * EmployeeLocal_DelegatorProxyImpl.writeObject stores this name, together with the
     * application, so that readObject can look the home up again in DeployedBeanRepository after
     * deserialization.
     */
    public String hpmw_getEjbName() {
        return m_home.getEjbName();
    }

    /**
     * Package-private, so only code in this package, such as the serializable proxy, can obtain
     * the application through the delegator.
     */
    Application hpmw_getApplication() {
        return m_home.getApplication();
    }


}
