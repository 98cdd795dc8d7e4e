/*
 * Stand-in for the container runtime: an object that can be filled from a stored document.
 */
package com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml;

import org.w3c.dom.Node;

public interface IVXMLFormat {

    void fromNode(Node n) throws PersistenceException;
}
