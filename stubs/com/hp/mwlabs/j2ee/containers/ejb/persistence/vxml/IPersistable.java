/*
 * Stand-in for the container runtime: a document the vxml persistence manager can store.
 */
package com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml;

import java.util.Enumeration;

import org.w3c.dom.Node;

public interface IPersistable {

    /** The kind of document, which names its mapping and its part of the store. */
    String getDocType();

    /** The document's root element, built from its current XML. */
    Node getNode() throws PersistenceException;

    /** Related documents to insert with this one, or null. */
    Enumeration getInserted() throws PersistenceException;

    /** Related documents to delete with this one, or null. */
    Enumeration getDeleted() throws PersistenceException;
}
