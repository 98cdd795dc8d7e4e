/*
 * Stand-in for the container runtime: what the CMP wrappers ask of their persistence manager.
 */
package com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml;

import java.util.Collection;

public interface IPersistenceManager {

    void insert(IPersistable p) throws PersistenceException;

    void update(IPersistable p) throws PersistenceException;

    void delete(IPersistable p) throws PersistenceException;

    void insertRelated(IPersistable p) throws PersistenceException;

    void deleteRelated(IPersistable p) throws PersistenceException;

    /**
     * @return a new instance of p's class, filled by fromNode, for every stored document that
     *         the filter in p's XML selects
     */
    Collection query(String name, IPersistable p) throws PersistenceException;
}
