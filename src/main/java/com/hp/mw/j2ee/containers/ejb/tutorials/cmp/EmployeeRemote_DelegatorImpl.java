/*
 * Routes remote calls for Employee entities to the container, for whichever primary key the
 * calling thread has set. The key lives in a ThreadLocal, so one delegator can serve many keys:
 * callers set it with hpmw_setPrimaryKey and then call a business method on the same thread. Each
 * business method, and remove, follows the same steps. It builds a TxEntityBeanProxy from the home
 * and the current key, calls preInvokeMethod with the method name, its parameter type names and 1,
 * takes the bean from the proxy, calls it, and in a finally block calls onAfterMethod with the
 * same arguments. The other EJBObject methods skip those hooks and invoke a named method on the
 * instance container through the home.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

/*
 * Generated entity delegator class.
 */
public class EmployeeRemote_DelegatorImpl implements javax.ejb.EJBObject, com.hp.mwlabs.j2ee.containers.ejb.EntityDelegator {
  protected static com.hp.mw.common.util.logging.Logger m_logger = com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger.getLogger();
  private com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome m_home = null;
  /**
   * Holds the key of the call in progress, one value per thread, so proxies that share this
   * delegator on different threads don't overwrite each other's keys. A thread that never set a
   * key reads null here.
   */
  private ThreadLocal m_pk = new ThreadLocal();


/**
 * Delegator constructor.
 * @param home Ejb's home object.
 */
  public EmployeeRemote_DelegatorImpl( com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome home ) throws java.rmi.RemoteException {
    // The home is used for every call.
    m_home = home;
  }


  // EntityDelegator implementation

/**
 * Getter for primary key.
 * @return primary key.
 */
  public Object hpmw_getPrimaryKey() {
    // Reads only the calling thread's slot. A key set on another thread is not visible here.
    return m_pk.get() ;
  }

/**
 * Setter for primary key.
 * @param pk primary key.
 */
  public void hpmw_setPrimaryKey(Object pk) {
    // Replaces this thread's key. Nothing in this class clears it after a call, so it stays until
    // the next set on the same thread.
    m_pk.set( pk ) ;
  }


  // Business methods' implementation

  







    public String getName() throws java.rmi.RemoteException {
      // The proxy takes the key at construction, so the key must already be set for this thread.
      // If this constructor throws, neither hook runs, because the try has not been entered yet.
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        // getName takes no parameters, so its type list is empty. The name, type list and 1 here
        // must match the onAfterMethod call in the finally block. The bean is read from the proxy
        // only after this call returns.
        m_home.preInvokeMethod("getName", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            return beanToCall._hpmw_getName(false);
  

      }
      finally {
        // Runs whether preInvokeMethod, the cast or the accessor throws or returns. This gives
        // every call that entered the try its matching after-hook.
        m_home.onAfterMethod("getName", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setName( java.lang.String name  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        // Parameter types are passed as fully qualified class names, e.g. one String argument
        // gives {"java.lang.String"}.
        m_home.preInvokeMethod("setName", new String[] {  "java.lang.String" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            // A void method goes through the same before/after pair as a getter; only the return
            // value differs.
            beanToCall._hpmw_setName( name  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setName", new String[] {  "java.lang.String" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    /**
     * The employee number has only this read method in this class; there is no matching setter.
     */
    public int getEmployeeNumber() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getEmployeeNumber", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            // The accessor's value is computed before the finally block runs. The after-hook
            // therefore runs after the bean was read but before the caller receives the int.
            return beanToCall._hpmw_getEmployeeNumber(false);
  

      }
      finally {
        m_home.onAfterMethod("getEmployeeNumber", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setJob( java.lang.String job  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        m_home.preInvokeMethod("setJob", new String[] {  "java.lang.String" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            beanToCall._hpmw_setJob( job  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setJob", new String[] {  "java.lang.String" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public String getJob() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getJob", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            return beanToCall._hpmw_getJob(false);
  

      }
      finally {
        m_home.onAfterMethod("getJob", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setManager( int manager  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        // Primitive parameters are named by their keyword, e.g. an int argument gives {"int"}.
        m_home.preInvokeMethod("setManager", new String[] {  "int" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            beanToCall._hpmw_setManager( manager  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setManager", new String[] {  "int" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public int getManager() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getManager", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            return beanToCall._hpmw_getManager(false);
  

      }
      finally {
        m_home.onAfterMethod("getManager", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setHireDate( java.util.Date hireDate  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        // The type list for a Date argument is {"java.util.Date"}, matching the declared parameter
        // type.
        m_home.preInvokeMethod("setHireDate", new String[] {  "java.util.Date" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            beanToCall._hpmw_setHireDate( hireDate  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setHireDate", new String[] {  "java.util.Date" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public java.util.Date getHireDate() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getHireDate", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            return beanToCall._hpmw_getHireDate(false);
  

      }
      finally {
        m_home.onAfterMethod("getHireDate", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setSalary( float salary  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        // A float parameter appears as {"float"}, and the same array is repeated in the finally
        // block.
        m_home.preInvokeMethod("setSalary", new String[] {  "float" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            beanToCall._hpmw_setSalary( salary  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setSalary", new String[] {  "float" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public float getSalary() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getSalary", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            // As with the other getters, returning from inside the try still triggers
            // onAfterMethod before control leaves the method.
            return beanToCall._hpmw_getSalary(false);
  

      }
      finally {
        m_home.onAfterMethod("getSalary", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public void setDepartment( int department  ) throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       
      try {
        m_home.preInvokeMethod("setDepartment", new String[] {  "int" } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            beanToCall._hpmw_setDepartment( department  ,false);
  

        return ;   
      }
      finally {
        m_home.onAfterMethod("setDepartment", new String[] {  "int" }, 1, proxy);
      }
      
   
    }
  

  


 
  
  







    public int getDepartment() throws java.rmi.RemoteException {
      com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
        new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
       

      try {
        m_home.preInvokeMethod("getDepartment", new String[] {  } , 1, proxy );
        EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
      
            return beanToCall._hpmw_getDepartment(false);
  

      }
      finally {
        m_home.onAfterMethod("getDepartment", new String[] {  }, 1, proxy);
      }
      
   
    }
  

  


 
  

  // EJBObject methods' implementations.

  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    // The EJBObject methods here don't build a TxEntityBeanProxy or call
    // preInvokeMethod/onAfterMethod. They fetch the instance container for the current key
    // straight from the home, then have the home invoke the named method with its type names,
    // arguments and 1.
    EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl)m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());
      return ( javax.ejb.EJBHome ) m_home.invokeContainerImplMethod(beanToCall, "getEJBHome", new String[] { } , new Object[] { } , 1) ;
  }

  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl)m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());
      return ( javax.ejb.Handle ) m_home.invokeContainerImplMethod(beanToCall, "getHandle", new String[] { } , new Object[] { } , 1) ;
  }

  public Object getPrimaryKey() throws java.rmi.RemoteException {
    EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl)m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());
      // The container's result is returned as is, with no cast, since the declared return type is
      // Object.
      return m_home.invokeContainerImplMethod(beanToCall, "getPrimaryKey", new String[] { } , new Object[] { } , 1) ;
  }

  public boolean isIdentical( javax.ejb.EJBObject arg0 ) throws java.rmi.RemoteException {
    EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl)m_home.getInstanceContainerImpl(hpmw_getPrimaryKey());
      // The result is cast to Boolean and auto-unboxed, so a null result would raise a
      // NullPointerException here.
      return ( Boolean ) m_home.invokeContainerImplMethod(beanToCall, "isIdentical", new String[] { "javax.ejb.EJBObject" } , new Object[] { arg0 } , 1) ;
  }

  /**
   * Unlike the other EJBObject methods, remove uses the full hook sequence of the business
   * methods. It calls the container's remove rather than an _hpmw_ accessor.
   */
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy proxy =
      new com.hp.mwlabs.j2ee.containers.ejb.transaction.TxEntityBeanProxy(m_home, this.hpmw_getPrimaryKey());
     
    try {
      m_home.preInvokeMethod("remove", new String[] {  } , 1, proxy );
      EmployeeInstanceContainer_Impl beanToCall = (EmployeeInstanceContainer_Impl) proxy.getBean() ;
    
          beanToCall.remove( );
  

      return ;   
    }
    finally {
      // The after-hook still runs when the bean's remove throws RemoveException or a
      // RemoteException.
      m_home.onAfterMethod("remove", new String[] {  }, 1, proxy);
      
    }
    
 
  }



  /**
   * The proxy calls both getters while serializing, to record which home to look up again.
   */
  public String hpmw_getEjbName() {
    // Together with hpmw_getApplication, this is the pair of values a serialized proxy uses to
    // find the home again.
    return m_home.getEjbName();
  }
  /**
   * Package-private, so only classes in this package, such as the proxy, can call it.
   */
  com.hp.mwlabs.j2ee.Application hpmw_getApplication() {
    return m_home.getApplication();
  }

}
