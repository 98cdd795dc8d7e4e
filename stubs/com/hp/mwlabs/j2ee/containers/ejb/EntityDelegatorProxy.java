/*
 * Stand-in for the container runtime: marks what a client holds as one entity.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

public interface EntityDelegatorProxy {
}
