/*
 * Creates and finds employee entities whose fields the persistence manager stores, with one set of
 * operations for remote callers and one for local callers. Each operation follows the same path.
 * It builds a TxEntityBeanProxy, calls a before-hook, packs the arguments into an Object array,
 * and passes the bean, a bean method name and that method's parameter type names to the
 * persistence manager. It then turns the returned primary key or keys into client references.
 * CreateException and FinderException are logged, reported through onAppException and rethrown;
 * any other Throwable is logged and given to onNonAppException, and the matching after-hook runs
 * in a finally block on every path.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.CMPEntityEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.CMPEntityEjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.EjbUtils;
import com.hp.mwlabs.j2ee.containers.ejb.EntityEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.SerializableEnumeration;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;

public class EmployeeHome_Impl
    extends CMPEntityEjbHome
{


/**
 * Static, so every instance of this home shares it, and it is fetched once when the class loads.
 * Each error path in the methods below writes a warning keyed by "exceptionRaised" with the
 * exception's message.
 */
protected static Logger m_logger = EjbGenerationLogger.getLogger();

/**
 * Sets inherited fields only. Each of the four delegators gets this home as its argument. The
 * proxy factories near the end cast m_remoteEntityDelegator and m_localEntityDelegator back to the
 * exact types created here, so changing either type here means changing those casts too.
 */
public EmployeeHome_Impl()
    throws RemoteException
{
    m_delegator  = new EmployeeHome_DelegatorImpl ( this );
    m_remoteEntityDelegator= new EmployeeRemote_DelegatorImpl ( this );
    m_localDelegator  = new EmployeeLocalHome_DelegatorImpl ( this );
    m_localEntityDelegator= new EmployeeLocal_DelegatorImpl ( this );

    // These fully qualified names are plain strings, so the compiler will not catch them if the
    // instance container or bean class is renamed or moved. The literals must then be edited by
    // hand.
    m_remoteImplClassName = "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeInstanceContainer_Impl";
    m_beanInstanceClassName = "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee";

}
/**
 * Remote create. The seven arguments, in declared order, become the seven entries of createValues.
 * The same seven type names go to the before-hook, both persistence calls, the error handler and
 * the after-hook, so all of them describe one signature. The result is the remote reference for
 * the key that the persistence manager's create returns.
 */
public EmployeeRemote create (  int p0 , String p1 , String p2 , int p3 , Date p4 , float p5 , int p6   )
    throws CreateException , RemoteException
{
    // With isLocal false, the expression isLocal==false passes true as the second argument of each
    // EjbMarshaller.get call below.
    boolean isLocal = false;
    String methodSignature =  "create";
    // The proxy is handed to onBeforeCreate before its bean is read. The same proxy later supplies
    // the bean to the error handlers and is passed to onAfterCreate.
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    // Declared outside the try blocks so the return after the finally block can read it. It stays
    // null unless the persistence manager's create has returned.
    Object key = null;
    try
    {
        try
        {
        // Remote methods pass 3 as this argument and local methods pass 4, and each method repeats
        // its own value in its error handler and after-hook. This call sits inside the try, so if
        // it throws, the catch blocks and onAfterCreate still run.
        onBeforeCreate( methodSignature,  new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();

        // Table fields to be written to db for CMP
int index = 0;
// Holds exactly seven values, one per create argument. index runs from 0 to 6, so p0 lands in slot
// 0 and p6 in slot 6, matching the order of the type-name array that travels with it.
Object[] createValues = new Object[7];
// Unlike local_create, which stores its arguments as given, each argument here first goes through
// EjbMarshaller.get with the remote flag and this home's EJB class loader. The returned value is
// what gets stored.
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p0, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p1, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p2, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p3, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p4, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p5, isLocal==false, getEjbClassLoader()));
EjbUtils.setObjectArrayItem(createValues, index++, EjbMarshaller.get(p6, isLocal==false, getEjbClassLoader()));

        // The InvocationTargetException catch below shows this call reaches the bean method
        // reflectively, so "ejbCreate" and the type-name array must match the bean's declared
        // method. The returned key is set as the bean's primary key before the post-create call,
        // so the bean already has its identity when ejbPostCreate runs.
        key = getPersistenceManager().create((CMPEntityEjbBean)bean, "ejbCreate", new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, createValues);
        ((EntityEjbBean)bean).setPrimaryKey(key);

        // Gets the same createValues array as the create call, so ejbPostCreate receives the same
        // seven values in the same order as ejbCreate.
        getPersistenceManager().postCreate((CMPEntityEjbBean)bean, "ejbPostCreate", new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, createValues);
        }
        catch ( InvocationTargetException ite )
        {
            // Rethrows the wrapped exception. A CreateException raised inside ejbCreate or
            // ejbPostCreate then reaches the CreateException catch and goes back to the caller
            // unchanged. Any other wrapped exception falls to the Throwable catch.
            throw ite.getTargetException();
        }
    }
    catch( CreateException ce )
    {
        // Application-exception path: log, report the exception with the current bean to
        // onAppException, then rethrow the same CreateException object. The caller sees the
        // exception exactly as the bean raised it.
        m_logger.warn(  "exceptionRaised" ,  ce.getMessage() );
        this.onAppException( ce, beanProxy.getBean() );
        throw ce;
    }
    catch( Throwable t )
    {
        // Every other failure lands here, including a RemoteException or a runtime exception from
        // the marshalling or persistence calls. This method does not rethrow it itself; it passes
        // the method name, type names and 3 to onNonAppException.
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,methodSignature,new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  } , 3);
    }
    finally
    {
        // Runs after whichever catch block applies, and also on success. Each onBeforeCreate call
        // is therefore matched by an onAfterCreate with the same name, type names and number, even
        // when the before-hook itself threw.
        onAfterCreate( methodSignature,  new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, 3, beanProxy );
    }
    // Turns the key into the reference handed back to the remote client and casts it to
    // EmployeeRemote.
    return ( EmployeeRemote )  getRemoteForClient( key );
}
/**
 * Remote lookup by EmployeePK through findOne with "ejbFindByPrimaryKey". The single key it
 * returns is turned into an EmployeeRemote.
 */
public EmployeeRemote findByPrimaryKey (  EmployeePK p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByPrimaryKey";
    // Stays null unless both findOne and getRemoteForClient complete. Null is therefore the value
    // returned when the Throwable path ends without an exception leaving this method.
    EmployeeRemote   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        Object key = null;
int index = 0;
Object[] findValues = new Object[1];
// The key is stored as given; the finders never call EjbMarshaller, unlike the remote create.
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
          key = getPersistenceManager().findOne((CMPEntityEjbBean) bean, "ejbFindByPrimaryKey", new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            // Unwraps the bean finder's own exception, so a FinderException it throws
            // (ObjectNotFoundException included, since it extends FinderException) reaches the
            // FinderException catch and is rethrown unchanged.
            throw ite.getTargetException();
        }
        ret=  ( EmployeeRemote )  getRemoteForClient( key );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,  methodSignature, new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  } , 3);
    }
    finally
    {
        // Every finder ends with onAfterFind, using the same name, type names and number as its
        // onBeforeFind. This runs on success and on each failure path.
        onAfterFind( methodSignature,  new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Remote finder by name that can match many entities. findMany returns a collection of keys, and
 * each key becomes a remote reference. The references are returned as a SerializableEnumeration in
 * the collection's iteration order.
 */
public Enumeration findByName (  String p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByName";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"java.lang.String"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        // The empty Vector is replaced by the collection findMany returns before anything reads
        // it.
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByName", new String[] {"java.lang.String"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        // Every element must be an EmployeePK; a key of another type raises ClassCastException,
        // which ends up in the Throwable catch. An empty collection gives an empty enumeration
        // rather than null. For example, two keys from findMany give a two-element enumeration of
        // remote references in the same order.
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  remoteObj = getRemoteForClient( localKey);
            vec.addElement( remoteObj  );
        }
        // Built only after every key has been converted, so a failure part-way through leaves ret
        // null. No partial result is returned.
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"java.lang.String"  } , 3);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"java.lang.String"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Remote lookup by an int through findOne with "ejbFindByPrimaryId". Like findByPrimaryKey, it
 * returns a single EmployeeRemote, not an enumeration.
 */
public EmployeeRemote findByPrimaryId (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByPrimaryId";
    EmployeeRemote   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        Object key = null;
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
          key = getPersistenceManager().findOne((CMPEntityEjbBean) bean, "ejbFindByPrimaryId", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        ret=  ( EmployeeRemote )  getRemoteForClient( key );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,  methodSignature, new String[] {"int"  } , 3);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Remote finder by an int manager value through findMany with "ejbFindByManager". Each returned
 * key becomes a remote reference in the enumeration.
 */
public Enumeration findByManager (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByManager";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByManager", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        // Converts keys one at a time, so the enumeration's order follows findMany's iteration
        // order. Each key is cast to EmployeePK as in findByName.
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  remoteObj = getRemoteForClient( localKey);
            vec.addElement( remoteObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"int"  } , 3);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Remote finder by an int department value through findMany with "ejbFindByDepartment". It builds
 * the result the same way as findByManager.
 */
public Enumeration findByDepartment (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByDepartment";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByDepartment", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  remoteObj = getRemoteForClient( localKey);
            vec.addElement( remoteObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"int"  } , 3);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Remote finder by hire date through findMany with "ejbFindByHireDate". The Date is stored in
 * findValues without marshalling.
 */
public Enumeration findByHireDate (  Date p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = false;
    String methodSignature =  "findByHireDate";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"java.util.Date"  }, 3, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByHireDate", new String[] {"java.util.Date"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  remoteObj = getRemoteForClient( localKey);
            vec.addElement( remoteObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"java.util.Date"  } , 3);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"java.util.Date"  }, 3, beanProxy );
    }
    return ret;
   }
/**
 * Local create, with the same steps and order as create. The differences are that the arguments
 * are stored directly, the hooks get 4 instead of 3, and the key becomes a local reference.
 * methodSignature is still "create", so the hooks see the same name for both variants and only the
 * number tells them apart.
 */
public EmployeeLocal local_create (  int p0 , String p1 , String p2 , int p3 , Date p4 , float p5 , int p6   )
    throws CreateException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "create";
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    Object key = null;
    try
    {
        try
        {
        onBeforeCreate( methodSignature,  new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();

        // Table fields to be written to db for CMP
int index = 0;
Object[] createValues = new Object[7];
// Stored as given, with no EjbMarshaller call, so the persistence manager receives the caller's
// own objects.
EjbUtils.setObjectArrayItem(createValues, index++, p0);
EjbUtils.setObjectArrayItem(createValues, index++, p1);
EjbUtils.setObjectArrayItem(createValues, index++, p2);
EjbUtils.setObjectArrayItem(createValues, index++, p3);
EjbUtils.setObjectArrayItem(createValues, index++, p4);
EjbUtils.setObjectArrayItem(createValues, index++, p5);
EjbUtils.setObjectArrayItem(createValues, index++, p6);

        // Same requirement as in create: the key must be set on the bean before the post-create
        // call that follows.
        key = getPersistenceManager().create((CMPEntityEjbBean)bean, "ejbCreate", new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, createValues);
        ((EntityEjbBean)bean).setPrimaryKey(key);

        getPersistenceManager().postCreate((CMPEntityEjbBean)bean, "ejbPostCreate", new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, createValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
    }
    catch( CreateException ce )
    {
        m_logger.warn(  "exceptionRaised" ,  ce.getMessage() );
        this.onAppException( ce, beanProxy.getBean() );
        throw ce;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,methodSignature,new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  } , 4);
    }
    finally
    {
        onAfterCreate( methodSignature,  new String[] {"int" ,"java.lang.String" ,"java.lang.String" ,"int" ,"java.util.Date" ,"float" ,"int"  }, 4, beanProxy );
    }
    // Uses getLocalForClient instead of getRemoteForClient, so the caller gets an EmployeeLocal
    // for the new key.
    return ( EmployeeLocal )  getLocalForClient( key );
}
/**
 * Local counterpart of findByPrimaryKey. It passes 4 to the hooks and converts the found key with
 * getLocalForClient.
 */
public EmployeeLocal local_findByPrimaryKey (  EmployeePK p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByPrimaryKey";
    EmployeeLocal   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Object key = null;
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
          key = getPersistenceManager().findOne((CMPEntityEjbBean) bean, "ejbFindByPrimaryKey", new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        ret=  ( EmployeeLocal )  getLocalForClient( key );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,  methodSignature, new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Local counterpart of findByName. Each key from findMany becomes a local reference, in iteration
 * order.
 */
public Enumeration local_findByName (  String p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByName";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"java.lang.String"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByName", new String[] {"java.lang.String"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            // Local references fill the enumeration here, where the remote finders add the result
            // of getRemoteForClient.
            Object  localObj = getLocalForClient( localKey);
            vec.addElement( localObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"java.lang.String"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"java.lang.String"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Local counterpart of findByPrimaryId. It returns a single EmployeeLocal for the key findOne
 * produces.
 */
public EmployeeLocal local_findByPrimaryId (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByPrimaryId";
    EmployeeLocal   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Object key = null;
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
          key = getPersistenceManager().findOne((CMPEntityEjbBean) bean, "ejbFindByPrimaryId", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        ret=  ( EmployeeLocal )  getLocalForClient( key );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() ,  methodSignature, new String[] {"int"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Local counterpart of findByManager, building the enumeration from getLocalForClient results.
 */
public Enumeration local_findByManager (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByManager";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByManager", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  localObj = getLocalForClient( localKey);
            vec.addElement( localObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"int"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Local counterpart of findByDepartment, with the same collection handling as the other local
 * multi-result finders.
 */
public Enumeration local_findByDepartment (  int p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByDepartment";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByDepartment", new String[] {"int"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  localObj = getLocalForClient( localKey);
            vec.addElement( localObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"int"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"int"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Local counterpart of findByHireDate. The Date goes into findValues unchanged, as in the remote
 * version.
 */
public Enumeration local_findByHireDate (  Date p0  )
    throws FinderException , RemoteException
{
    boolean isLocal = true;
    String methodSignature =  "findByHireDate";
    SerializableEnumeration   ret = null;
    TxEntityBeanProxy beanProxy = new TxEntityBeanProxy (this, null);
    try
    {
        onBeforeFind( methodSignature,  new String[] {"java.util.Date"  }, 4, beanProxy );
        Object bean = beanProxy.getBean();
        Collection key = new Vector();
int index = 0;
Object[] findValues = new Object[1];
EjbUtils.setObjectArrayItem(findValues, index++, p0);

        try
        {
           key = getPersistenceManager().findMany((CMPEntityEjbBean) bean, "ejbFindByHireDate", new String[] {"java.util.Date"  }, findValues);
        }
        catch ( InvocationTargetException ite )
        {
            throw ite.getTargetException();
        }
        Vector vec = new Vector();
        for (Iterator i=key.iterator();i.hasNext();)
        {
            EmployeePK localKey    =  (EmployeePK) i.next();
            Object  localObj = getLocalForClient( localKey);
            vec.addElement( localObj  );
        }
        ret = new SerializableEnumeration( vec );
    }
    catch( FinderException fe )
    {
        m_logger.warn(  "exceptionRaised" ,  fe.getMessage() );
        this.onAppException( fe, beanProxy.getBean() );
        throw fe;
    }
    catch( Throwable t )
    {
        m_logger.warn(  "exceptionRaised" ,  t.getMessage() );
        this.onNonAppException( t, beanProxy.getBean() , methodSignature,new String[] {"java.util.Date"  } , 4);
    }
    finally
    {
        onAfterFind( methodSignature,  new String[] {"java.util.Date"  }, 4, beanProxy );
    }
    return ret;
   }
/**
 * Each call builds a new proxy that pairs the single remote entity delegator created in the
 * constructor with the given key. The cast requires that field to still hold an
 * EmployeeRemote_DelegatorImpl.
 */
public EJBObject getRemoteProxyDelegator ( Object key )
     throws RemoteException
{
    return new com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote_DelegatorProxyImpl( (EmployeeRemote_DelegatorImpl) m_remoteEntityDelegator, key );
}
/**
 * Local version of the proxy factory, wrapping the local entity delegator with the key. It
 * declares EJBException rather than RemoteException.
 */
public EJBLocalObject getLocalProxyDelegator ( Object key )
        throws EJBException
{
    return new com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeLocal_DelegatorProxyImpl( (EmployeeLocal_DelegatorImpl) m_localEntityDelegator, key );
}
/**
 * Must name the class that getRemoteProxyDelegator instantiates; if one changes without the other,
 * the two no longer agree.
 */
public String getProxyDelegatorClassName(){
    return "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote_DelegatorProxyImpl";
}
/**
 * Must name the class that getLocalProxyDelegator instantiates, for the same reason as the remote
 * name above.
 */
public String getLocalProxyDelegatorClassName(){
    return "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeLocal_DelegatorProxyImpl";
}
}
