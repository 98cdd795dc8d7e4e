/*
 * Stand-in for the container runtime: carries the key of the entity into one call, and the
 * instance container that the home prepared for it. This container runs no transactions.
 */
package com.hp.mwlabs.j2ee.containers.ejb.transaction;

import com.hp.mwlabs.j2ee.containers.ejb.EntityEjbHome;

public class TxEntityBeanProxy {

    private final Object m_pk;
    private Object m_bean;

    public TxEntityBeanProxy(EntityEjbHome home, Object pk) {
        m_pk = pk;
    }

    public Object getPrimaryKey() {
        return m_pk;
    }

    public Object getBean() {
        return m_bean;
    }

    public void setBean(Object bean) {
        m_bean = bean;
    }
}
