/*
 * Checks what an entity knows about itself and how references survive Java serialization: primary
 * key, isIdentical, getEJBHome, handles, EJBMetaData and home handles. Unlike EmployeeHomeTest,
 * the home implementation is first registered in DeployedBeanRepository under an application and
 * bean name, and the serialization tests depend on that registration. Numbers are grouped by tens
 * per test, from 201.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.HIRED;
import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

/**
 * Entity identity, handles, home metadata and serialization, with the bean deployed as the server
 * example deploys it.
 */
public class EmployeeIdentityTest {

    EmployeeHome_Impl impl;
    EmployeeHome home;
    EmployeeLocalHome localHome;

    @Before
    public void deploy() throws Exception {
        // Serialized proxies and handles are read back through this registration; the last test
        // shows that a proxy of an impl never deployed cannot be read back.
        impl = new EmployeeHome_Impl();
        DeployedBeanRepository.deploy(new Application("identity"), "Employee", impl);
        home = new EmployeeHome_DelegatorImpl(impl);
        localHome = new EmployeeLocalHome_DelegatorImpl(impl);
    }

    /**
     * Writes the object to memory and reads it back; the output stream is closed, and so flushed,
     * before reading starts, so the test sees only what deserialization rebuilds from the bytes.
     */
    static Object copy(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    /**
     * The finder returns a separate reference, so isIdentical must compare entity identity, not
     * Java objects; the entity's home and handle must each lead back to a working object.
     */
    @Test
    public void aRemoteEntityKnowsItsKeyHomeAndHandle() throws Exception {
        EmployeeRemote created = home.create(201, "Ida", "nurse", 1, HIRED, 1f, 20);
        EmployeeRemote other = home.create(202, "Ivo", "nurse", 1, HIRED, 1f, 20);
        EmployeeRemote found = home.findByPrimaryId(201);
        assertEquals(key(201), found.getPrimaryKey());
        assertTrue(found.isIdentical(created));
        assertFalse(found.isIdentical(other));
        assertEquals("Ivo", ((EmployeeHome) created.getEJBHome()).findByPrimaryKey(key(202)).getName());
        assertEquals("Ida", ((EmployeeRemote) created.getHandle().getEJBObject()).getName());
    }

    @Test
    public void aLocalEntityKnowsItsKeyAndHome() throws Exception {
        EmployeeLocal created = localHome.create(211, "Jan", "cook", 1, HIRED, 1f, 21);
        EmployeeLocal other = localHome.create(212, "Jon", "cook", 1, HIRED, 1f, 21);
        EmployeeLocal found = localHome.findByPrimaryId(211);
        assertEquals(key(211), found.getPrimaryKey());
        assertTrue(found.isIdentical(created));
        assertFalse(found.isIdentical(other));
        assertEquals("Jon", ((EmployeeLocalHome) created.getEJBLocalHome()).findByPrimaryKey(key(212)).getName());
    }

    /**
     * The home reached through the metadata and the one reached through the home handle both work;
     * removing by the entity's handle must delete employee 221.
     */
    @Test
    public void theHomeGivesItsMetadataAndHandleAndRemovesByHandle() throws Exception {
        EJBMetaData metaData = home.getEJBMetaData();
        assertEquals(EmployeeHome.class, metaData.getHomeInterfaceClass());
        assertEquals(EmployeeRemote.class, metaData.getRemoteInterfaceClass());
        assertEquals(EmployeePK.class, metaData.getPrimaryKeyClass());
        assertFalse(metaData.isSession());
        Handle handle = ((EmployeeHome) metaData.getEJBHome()).create(221, "Kim", "vet", 1, HIRED, 1f, 22).getHandle();
        assertEquals("Kim", ((EmployeeHome) home.getHomeHandle().getEJBHome()).findByPrimaryId(221).getName());
        home.remove(handle);
        try {
            home.findByPrimaryId(221);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    /**
     * Serializes a remote proxy, a local proxy and a handle, then uses the copies: the jobs set
     * through them must reach the stored entities, as read through the copied handle and through
     * home.
     */
    @Test
    public void proxiesAndHandlesReadBackFindTheDeployedHome() throws Exception {
        EmployeeRemote remote = (EmployeeRemote) copy(home.create(231, "Lea", "pilot", 1, HIRED, 1f, 23));
        EmployeeLocal local = (EmployeeLocal) copy(localHome.create(232, "Leo", "pilot", 1, HIRED, 1f, 23));
        Handle handle = (Handle) copy(home.findByPrimaryId(231).getHandle());
        remote.setJob("captain");
        local.setJob("captain");
        assertEquals("captain", ((EmployeeRemote) handle.getEJBObject()).getJob());
        assertEquals("captain", home.findByPrimaryId(232).getJob());
        assertEquals("Lea", ((EmployeeHome) ((HomeHandle) copy(home.getHomeHandle())).getEJBHome())
            .findByPrimaryId(231).getName());
        // Deploys a new impl under the same names; the remote proxy read back afterwards must
        // still see the job set earlier.
        DeployedBeanRepository.deploy(new Application("identity"), "Employee", new EmployeeHome_Impl());
        assertEquals("captain", ((EmployeeRemote) copy(remote)).getJob());
    }

    /**
     * This impl is never registered in DeployedBeanRepository, so reading its proxy back must fail
     * with ClassNotFoundException.
     */
    @Test
    public void aProxyOfABeanNotDeployedDoesNotReadBack() throws Exception {
        EmployeeHome_Impl notDeployed = new EmployeeHome_Impl();
        EmployeeRemote remote = new EmployeeHome_DelegatorImpl(notDeployed).create(241, "Max", "temp", 1, HIRED, 1f, 24);
        try {
            copy(remote);
            fail();
        } catch (ClassNotFoundException expected) {
        }
    }
}
