/*
 * Stand-in for the container runtime: an instance container, which holds one bean instance for
 * the home that made it.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EnterpriseBean;

public abstract class EjbBean {

    protected EjbHome m_home;
    protected EnterpriseBean m_bean;

    public ClassLoader getEjbClassLoader() {
        return m_home.getEjbClassLoader();
    }

    /**
     * @return the bean instance to call
     */
    public Object onBeforeMethod(String method, String[] typeNames, int type) {
        return m_bean;
    }

    /**
     * Nothing is left to do here: the home stores the bean when the client's call ends.
     */
    public void onAfterMethod(String method, String[] typeNames, int type) {
    }

    public void onNonAppException(Throwable t, String method, String[] typeNames, int type) throws RemoteException {
        m_home.onNonAppException(t, this, method, typeNames, type);
    }

    public EJBHome getEJBHome() {
        return m_home.m_delegator;
    }

    public EJBLocalHome getEJBLocalHome() {
        return m_home.m_localDelegator;
    }
}
