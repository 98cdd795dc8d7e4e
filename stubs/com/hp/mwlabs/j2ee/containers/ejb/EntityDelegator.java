/*
 * Stand-in for the container runtime: marks the delegator that serves every entity of a bean.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

public interface EntityDelegator {
}
