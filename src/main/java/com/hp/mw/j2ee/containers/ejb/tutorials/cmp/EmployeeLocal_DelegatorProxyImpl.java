package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;
import com.hp.mwlabs.j2ee.containers.ejb.EntityDelegator;
import com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/*
** This class is the serializable local object handed out for an
** Employee entity.  It holds the primary key and installs it on a
** shared delegator before each call.
**
** It is backed by another class which provides the real semantics
** for it.
*/
public class EmployeeLocal_DelegatorProxyImpl 
    implements EmployeeLocal, Serializable {

    /**
     * The delegator is transient, so it is not serialized; readObject looks it up again from the
     * deployed home. Many proxies may share one delegator.
     */
    private transient EmployeeLocal_DelegatorImpl m_delegator = null;
    /**
     * The entity's key is fixed for the life of this proxy. Default serialization writes it, so it
     * must itself be Serializable.
     */
    private Object m_pk = null;

    public EmployeeLocal_DelegatorProxyImpl(EmployeeLocal_DelegatorImpl local, Object pk) {
	m_delegator = local;
	m_pk = pk;
    }

    public EntityDelegator hpmw_getDelegator() {
	return m_delegator;
    }


    /**
     * Every call first installs this proxy's key on the shared delegator, on the calling thread.
     * The delegator reads the key per thread, so skipping this step would act on whichever entity
     * that thread last used.
     */
    public String getName() 
    {
        // Our custom implementations of the delegator install the pk of the underlying
        // bean...
        m_delegator.hpmw_setPrimaryKey(m_pk);
        
        return m_delegator.getName();
    }

    public void setName(String name) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setName(name);
    }

    public int getEmployeeNumber() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getEmployeeNumber();
    }

    public void setJob(String job) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setJob(job);
    }

    public String getJob() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getJob();
    }

    public void setManager(int manager) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setManager(manager);
    }

    public int getManager() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getManager();
    }

    public void setHireDate(Date hireDate) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setHireDate(hireDate);
    }

    public Date getHireDate() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getHireDate();
    }

    public void setSalary(float salary) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setSalary(salary);
    }

    public float getSalary() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getSalary();
    }

    public void setDepartment(int department) 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.setDepartment(department);
    }

    public int getDepartment() 
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getDepartment();
    }

    public EJBLocalHome getEJBLocalHome() throws EJBException
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.getEJBLocalHome();
    }

    /**
     * This returns the stored key without going through the delegator or the container.
     */
    public Object getPrimaryKey() throws EJBException
    {
        return m_pk;
    }

    public boolean isIdentical(EJBLocalObject ejbLocalObject) throws EJBException
    {
        m_delegator.hpmw_setPrimaryKey(m_pk);
        return m_delegator.isIdentical(ejbLocalObject);
    }

    public void remove() throws EJBException, RemoveException
    {
        // Removes the entity through the delegator.
        m_delegator.hpmw_setPrimaryKey(m_pk);
        m_delegator.remove();
    }

    // The delegator is not serialized; the following methods and members allow
    // us to reacquire it after deserialization.
    private String m_beanName        = null;
    private Application m_application = null;

    /**
     * The bean name and application are captured just before defaultWriteObject so that they are
     * written along with the key. The Application object is serialized too, so it must be
     * Serializable.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // We want to serialize all the pk as-is, but not the delegator
        m_beanName = m_delegator.hpmw_getEjbName();
        m_application = m_delegator.hpmw_getApplication();
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The home is looked up by application and bean name. If no bean is deployed under that
        // name, deserialization fails.
        EntityEjbHome home = (EntityEjbHome) DeployedBeanRepository.getByEjbName(m_application, m_beanName);
        if (null == home) {
            throw new ClassNotFoundException("Unable to reacquire home.");
        }

        // The home must hand out this delegator type, or the cast throws ClassCastException.
        m_delegator = (EmployeeLocal_DelegatorImpl)home.getLocalEntityDelegator();
    }
}
