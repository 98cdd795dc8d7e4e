/*
 * Stand-in for the container runtime: a failure of the vxml persistence manager.
 */
package com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml;

public class PersistenceException extends RuntimeException {

    public PersistenceException(String message) {
        super(message);
    }
}
