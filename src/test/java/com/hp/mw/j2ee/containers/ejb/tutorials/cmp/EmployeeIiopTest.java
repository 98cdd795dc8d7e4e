/*
 * Runs the remote API over real CORBA: a server ORB set up by EmployeeServer.serve and a client
 * ORB in the same JVM, with the client's home obtained by turning the IOR string into an object
 * and narrowing it. The ORBs are set up once for the class and shut down after it, so the store
 * persists across tests and numbers are grouped by tens from 301. Results coming over the wire
 * must be narrowed before use, which is why this class has its own narrow and numbers helpers
 * instead of the casts in EmployeeHomeTest.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.HIRED;
import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.fields;
import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.key;
import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBMetaData;
import javax.ejb.ObjectNotFoundException;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.UnknownException;

/**
 * Every remote job from a client ORB, through the static stubs, over IIOP on loopback, to the home
 * that the server example serves on another ORB in this JVM.
 */
public class EmployeeIiopTest {

    /**
     * The value the last test expects the home to report as its stub codebase, compared character
     * for character.
     */
    static final String CODEBASE = "http://localhost/employee/";

    static ORB server;
    static ORB client;
    static EmployeeHome home;

    @BeforeClass
    public static void serve() throws Exception {
        // Set before either ORB exists; the getStubCodebase request in the last test must return
        // it unchanged.
        System.setProperty("java.rmi.server.codebase", CODEBASE);
        server = ORB.init(new String[0], null);
        String ior = EmployeeServer.serve(server);
        client = ORB.init(new String[0], null);
        // string_to_object gives a generic CORBA reference; narrow turns it into the typed home,
        // which the first test checks is the static stub class.
        home = (EmployeeHome) PortableRemoteObject.narrow(client.string_to_object(ior), EmployeeHome.class);
    }

    @AfterClass
    public static void stop() {
        // Client first, then server; the true argument makes each wait for requests in progress to
        // finish.
        client.shutdown(true);
        server.shutdown(true);
    }

    /**
     * A remote object arriving over IIOP may not be castable to EmployeeRemote directly, so every
     * one is narrowed.
     */
    static EmployeeRemote narrow(Object o) {
        return (EmployeeRemote) PortableRemoteObject.narrow(o, EmployeeRemote.class);
    }

    static Set<Integer> numbers(Enumeration found) throws RemoteException {
        Set<Integer> numbers = new TreeSet<>();
        while (found.hasMoreElements()) {
            numbers.add(narrow(found.nextElement()).getEmployeeNumber());
        }
        return numbers;
    }

    @Test
    public void createsAndReadsThroughTheStaticStubs() throws Exception {
        // The class checks show the generated static stubs, not dynamic proxies, carry these
        // calls.
        assertEquals(_EmployeeHome_Stub.class, home.getClass());
        EmployeeRemote created = home.create(301, "Nina", "chemist", 3, HIRED, 3000.25f, 30);
        assertEquals(_EmployeeRemote_Stub.class, created.getClass());
        assertEquals(Arrays.asList(301, "Nina", "chemist", 3, HIRED, 3000.25f, 30), fields(created));
        assertEquals("Nina", home.findByPrimaryKey(key(301)).getName());
        assertEquals("Nina", home.findByPrimaryId(301).getName());
    }

    @Test
    public void findsEveryMatchWithUsableEntities() throws Exception {
        // A date 311 ms after HIRED; name and department both match 311 and 312, manager and date
        // both match 311 and 313, so each finder must return exactly two of the three.
        Date other = new Date(HIRED.getTime() + 311);
        home.create(311, "Otto", "mason", 3101, other, 1f, 3110);
        home.create(312, "Otto", "mason", 3102, HIRED, 1f, 3110);
        home.create(313, "Olga", "mason", 3101, other, 1f, 3120);
        assertEquals(set(311, 312), numbers(home.findByName("Otto")));
        assertEquals(set(311, 313), numbers(home.findByManager(3101)));
        assertEquals(set(311, 312), numbers(home.findByDepartment(3110)));
        assertEquals(set(311, 313), numbers(home.findByHireDate(other)));
        assertEquals(set(), numbers(home.findByName("Nobody")));
    }

    @Test
    public void changesLast() throws Exception {
        Date later = new Date(HIRED.getTime() + 321);
        EmployeeRemote remote = home.create(321, "Paul", "clerk", 1, HIRED, 1f, 32);
        remote.setName("Paula");
        remote.setJob("judge");
        remote.setManager(2);
        remote.setHireDate(later);
        remote.setSalary(2.5f);
        remote.setDepartment(33);
        // Read through a fresh finder, so the values checked come from the server's store, not
        // from the client's stub.
        assertEquals(Arrays.asList(321, "Paula", "judge", 2, later, 2.5f, 33), fields(home.findByPrimaryId(321)));
    }

    @Test
    public void removesAndReportsDeclaredExceptionsAsThemselves() throws Exception {
        EmployeeRemote byObject = home.create(331, "Quin", "temp", 1, HIRED, 1f, 33);
        home.create(332, "Quin", "temp", 1, HIRED, 1f, 33);
        try {
            // Declared exceptions such as DuplicateKeyException and ObjectNotFoundException must
            // reach the client as their own types after crossing IIOP.
            home.create(331, "Quin", "temp", 1, HIRED, 1f, 33);
            fail();
        } catch (DuplicateKeyException expected) {
        }
        byObject.remove();
        home.remove(key(332));
        assertEquals(set(), numbers(home.findByName("Quin")));
        try {
            home.findByPrimaryId(332);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
        // On a removed entity this test only requires some RemoteException.
        try {
            byObject.getName();
            fail();
        } catch (RemoteException expected) {
        }
        // Builds a setName request by hand and sends an Integer where a String is expected; the
        // server's undeclared failure comes back as a CORBA UnknownException whose originalEx is
        // the ClassCastException.
        _EmployeeRemote_Stub stub = (_EmployeeRemote_Stub) home.create(333, "Quin", "temp", 1, HIRED, 1f, 33);
        // True asks for a reply; write_value is only on the CORBA_2_3 stream, hence the cast.
        OutputStream out = stub._request("setName", true);
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(Integer.valueOf(333));
        try {
            stub._invoke(out);
            fail();
        } catch (UnknownException e) {
            assertTrue(e.originalEx instanceof ClassCastException);
        }
    }

    @Test
    public void anEntityKnowsItsKeyHomeAndHandle() throws Exception {
        EmployeeRemote created = home.create(341, "Rosa", "pilot", 1, HIRED, 1f, 34);
        EmployeeRemote other = home.create(342, "Rudi", "pilot", 1, HIRED, 1f, 34);
        EmployeeRemote found = home.findByPrimaryId(341);
        assertEquals(key(341), found.getPrimaryKey());
        assertTrue(found.isIdentical(created));
        assertFalse(found.isIdentical(other));
        // Over IIOP, the home and the object from the handle are both narrowed before they are
        // cast.
        EmployeeHome itsHome = (EmployeeHome) PortableRemoteObject.narrow(created.getEJBHome(), EmployeeHome.class);
        assertEquals("Rudi", itsHome.findByPrimaryId(342).getName());
        assertEquals("Rosa", narrow(created.getHandle().getEJBObject()).getName());
    }

    @Test
    public void theHomeGivesItsMetadataHandleAndCodebase() throws Exception {
        home.create(351, "Sven", "baker", 1, HIRED, 1f, 35);
        EJBMetaData metaData = home.getEJBMetaData();
        assertEquals(EmployeeRemote.class, metaData.getRemoteInterfaceClass());
        assertEquals(EmployeePK.class, metaData.getPrimaryKeyClass());
        assertFalse(metaData.isSession());
        EmployeeHome fromMetaData = (EmployeeHome) PortableRemoteObject.narrow(metaData.getEJBHome(), EmployeeHome.class);
        assertEquals("Sven", fromMetaData.findByPrimaryId(351).getName());
        EmployeeHome fromHandle = (EmployeeHome) PortableRemoteObject.narrow(home.getHomeHandle().getEJBHome(), EmployeeHome.class);
        assertEquals("Sven", fromHandle.findByPrimaryId(351).getName());
        // getStubCodebase is not in EmployeeHome, so it is sent as a raw request on the stub; the
        // reply is read as a value, compared with the codebase property, then released.
        _EmployeeHome_Stub stub = (_EmployeeHome_Stub) home;
        InputStream in = stub._invoke(stub._request("getStubCodebase", true));
        assertEquals(CODEBASE, ((org.omg.CORBA_2_3.portable.InputStream) in).read_value());
        stub._releaseReply(in);
    }
}
