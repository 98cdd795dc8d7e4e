/*
 * Holds one Employee primary key and implements EmployeeRemote by forwarding each call to an
 * EmployeeRemote_DelegatorImpl. Before each call it sets that key on the delegator's per-thread
 * slot. getPrimaryKey is answered from the stored key without touching the delegator. The
 * delegator field is transient: writeObject records the bean name and application from the
 * delegator, and readObject uses them to look up the home and fetch a delegator again.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

public class EmployeeRemote_DelegatorProxyImpl implements EmployeeRemote, com.hp.mwlabs.j2ee.containers.ejb.EntityDelegatorProxy, Serializable {

    /**
     * Fixed at construction. This key is written to the stream and pushed to the delegator before
     * every forwarded call.
     */
    private Object m_pk = null;
    /**
     * Set only in writeObject, together with m_beanName. Both are null on a proxy that has not
     * been serialized yet.
     */
    private Application m_application = null;
    private String m_beanName = null;
    /**
     * Transient, so it is not written. readObject replaces it with the delegator obtained from the
     * home that it finds again.
     */
    private transient EmployeeRemote_DelegatorImpl m_delegator = null;

  public EmployeeRemote_DelegatorProxyImpl(EmployeeRemote_DelegatorImpl delegator, Object pk) throws RemoteException 
  {
    m_delegator = delegator;
    m_pk = pk;
  }

  public com.hp.mwlabs.j2ee.containers.ejb.EntityDelegator hpmw_getDelegator() {
    return m_delegator;
  }

  // Business methods' implementation
  // For each business method, set pk and call delegator's corresponding method.

  








    public java.lang.String getName() throws java.rmi.RemoteException {
      // Setting the key right before the call, on the same thread, makes the delegator's
      // ThreadLocal hold this proxy's key. Other proxies sharing the delegator may have left their
      // own key there.
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getName( );
    }







    public void setName( java.lang.String name ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setName( name );
      return;
    }







    public int getEmployeeNumber() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getEmployeeNumber( );
    }







    public void setJob( java.lang.String job ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setJob( job );
      return;
    }







    public java.lang.String getJob() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getJob( );
    }







    public void setManager( int mgr ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setManager( mgr );
      return;
    }







    public int getManager() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getManager( );
    }







    public void setHireDate( java.util.Date date ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setHireDate( date );
      return;
    }







    public java.util.Date getHireDate() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getHireDate( );
    }







    public void setSalary( float salary ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setSalary( salary );
      return;
    }







    public float getSalary() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getSalary( );
    }







    public void setDepartment( int deptno ) throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          m_delegator.setDepartment( deptno );
      return;
    }







    public int getDepartment() throws java.rmi.RemoteException {
      m_delegator.hpmw_setPrimaryKey(m_pk);
          return m_delegator.getDepartment( );
    }













  public EJBHome getEJBHome() throws RemoteException {
     m_delegator.hpmw_setPrimaryKey( m_pk ) ;
     return m_delegator.getEJBHome();
  }

  public Handle getHandle() throws RemoteException {
     m_delegator.hpmw_setPrimaryKey( m_pk ) ;
     return m_delegator.getHandle();
  }

  public Object getPrimaryKey() throws RemoteException {
     // Returns the local key directly. No delegator call or container lookup takes place, unlike
     // the other EJBObject methods.
     return m_pk ;
  }

  public boolean isIdentical(javax.ejb.EJBObject obj) throws RemoteException {
     m_delegator.hpmw_setPrimaryKey( m_pk ) ;
     return m_delegator.isIdentical( obj ) ;
  }

  public void remove() throws RemoteException, javax.ejb.RemoveException {
     m_delegator.hpmw_setPrimaryKey( m_pk ) ;
     m_delegator.remove();
  }



    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException { 
    
      // The identity is read from the live delegator just before the default write, so the stream
      // carries the current name and application.
      m_beanName      = m_delegator.hpmw_getEjbName();
      m_application   = m_delegator.hpmw_getApplication();

      s.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
      // Default fields are restored first, because the lookup below needs m_application and
      // m_beanName.
      s.defaultReadObject();

      com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome home =
          (com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome) DeployedBeanRepository.getByEjbName( m_application, m_beanName) ;
     
      // If no home is deployed under that application and name, a ClassNotFoundException is thrown
      // and deserialization fails.
      if ( home == null ) {
        throw new ClassNotFoundException("Unable to reacquire home.");
      }
      // The delegator comes from the home and is cast to this exact class. Forwarded calls then
      // work as they did before serialization.
      m_delegator = (EmployeeRemote_DelegatorImpl) home.getRemoteEntityDelegator() ;
    }

}
