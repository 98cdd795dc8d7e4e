/*
 * Stand-in for the container runtime: the homes deployed in this JVM, by application and bean
 * name.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeployedBeanRepository {

    private static final Map<Object, EjbHome> s_homes = new ConcurrentHashMap<>();

    /**
     * Deploys the home under the bean name in the application.
     */
    public static void deploy(Application application, String ejbName, EjbHome home) {
        home.m_application = application;
        home.m_ejbName = ejbName;
        s_homes.put(Arrays.asList(application, ejbName), home);
    }

    /**
     * @return the home deployed under that name, or null
     */
    public static EjbHome getByEjbName(Application application, String ejbName) {
        return s_homes.get(Arrays.asList(application, ejbName));
    }
}
