/*
 * Exercises the Employee home contract in-process, without an ORB: each test deploys a new home
 * implementation, wraps it in a remote and a local delegator, and drives create, the finders, the
 * setters and remove through both. The static helpers turn an entity into its seven field values
 * in create order, and an Enumeration of found entities into a sorted set of numbers, so results
 * compare as plain lists and sets; the other test classes import some of them. Employee numbers
 * are grouped by tens per test, such as 131 to 133, so no test sees another's rows.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

/**
 * Create, find, read, change and remove employees through the remote and the local home, in one
 * JVM. The store is shared by the JVM, so every test uses employees of its own.
 */
public class EmployeeHomeTest {

    /**
     * A fixed instant used as the hire date by all the test classes; Date.equals compares the
     * millisecond value, so the assertions catch a hire date that does not come back exactly.
     */
    static final Date HIRED = new Date(946_684_800_123L);

    EmployeeHome home;
    EmployeeLocalHome localHome;

    @Before
    public void deploy() throws Exception {
        // Both delegators wrap the same impl instance, which is what lets an employee created
        // through one home be found and read through the other.
        EmployeeHome_Impl impl = new EmployeeHome_Impl();
        home = new EmployeeHome_DelegatorImpl(impl);
        localHome = new EmployeeLocalHome_DelegatorImpl(impl);
    }

    /**
     * Lists the values in the order of the create parameters, so an expected list reads like a
     * create call; the ints box to Integer and the salary to Float, so expected literals must
     * match those types, as Float 900f equals the salary while Integer 900 would not.
     */
    static List<Object> fields(EmployeeRemote e) throws RemoteException {
        return Arrays.asList(e.getEmployeeNumber(), e.getName(), e.getJob(), e.getManager(), e.getHireDate(),
            e.getSalary(), e.getDepartment());
    }

    static List<Object> fields(EmployeeLocal e) {
        return Arrays.asList(e.getEmployeeNumber(), e.getName(), e.getJob(), e.getManager(), e.getHireDate(),
            e.getSalary(), e.getDepartment());
    }

    /**
     * Found elements may be local or remote objects depending on the home that found them.
     */
    static Set<Integer> numbers(Enumeration found) throws RemoteException {
        Set<Integer> numbers = new TreeSet<>();
        while (found.hasMoreElements()) {
            Object e = found.nextElement();
            // Local and remote interfaces share no getter type, so each element is checked with
            // instanceof before its number is read; the TreeSet drops order, so a finder's results
            // compare equal whatever order it returns them in.
            numbers.add(e instanceof EmployeeLocal ? ((EmployeeLocal) e).getEmployeeNumber()
                : ((EmployeeRemote) e).getEmployeeNumber());
        }
        return numbers;
    }

    static Set<Integer> set(Integer... numbers) {
        return new TreeSet<>(Arrays.asList(numbers));
    }

    /**
     * EmployeePK has only a no-argument constructor, so the field is set directly; keys compare by
     * number alone, so this key equals one held by the container for the same employee.
     */
    static EmployeePK key(int number) {
        EmployeePK pk = new EmployeePK();
        pk.m_empNo = number;
        return pk;
    }

    /**
     * Creates 101 remotely and 102 locally, with 102's hire date null to show a null field
     * round-trips, then requires DuplicateKeyException for a second create of either number from
     * the other home.
     */
    @Test
    public void createsThroughBothHomesAndRefusesADuplicate() throws Exception {
        EmployeeRemote remote = home.create(101, "Ada", "analyst", 7, HIRED, 1500.5f, 10);
        EmployeeLocal local = localHome.create(102, "Bob", "clerk", 101, null, 900f, 20);
        assertEquals(Arrays.asList(101, "Ada", "analyst", 7, HIRED, 1500.5f, 10), fields(remote));
        assertEquals(Arrays.asList(102, "Bob", "clerk", 101, null, 900f, 20), fields(local));
        try {
            home.create(102, "Eve", "spy", 0, HIRED, 1f, 0);
            fail();
        } catch (DuplicateKeyException expected) {
        }
        try {
            localHome.create(101, "Eve", "spy", 0, HIRED, 1f, 0);
            fail();
        } catch (DuplicateKeyException expected) {
        }
        // The refused create carried Eve's data, so this proves the duplicate did not overwrite
        // employee 102.
        assertEquals("Bob", localHome.findByPrimaryId(102).getName());
    }

    /**
     * Number 119 is never created, so both single-entity finders must raise
     * ObjectNotFoundException rather than return null.
     */
    @Test
    public void findsOneByKeyAndByNumber() throws Exception {
        home.create(111, "Carl", "driver", 1, HIRED, 10f, 2);
        assertEquals("Carl", home.findByPrimaryKey(key(111)).getName());
        assertEquals("Carl", home.findByPrimaryId(111).getName());
        assertEquals("Carl", localHome.findByPrimaryKey(key(111)).getName());
        try {
            home.findByPrimaryId(119);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
        try {
            localHome.findByPrimaryKey(key(119));
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void findsEveryMatchByNameManagerDepartmentAndHireDate() throws Exception {
        // A date 131 ms after HIRED; the three employees are spread so that name and manager match
        // 131 and 132, department 310 matches 131 and 133, and this date matches 132 and 133, so a
        // finder reading the wrong field returns the wrong pair.
        Date other = new Date(HIRED.getTime() + 131);
        home.create(131, "Grace", "admiral", 31, HIRED, 1f, 310);
        home.create(132, "Grace", "cook", 31, other, 1f, 320);
        localHome.create(133, "Linus", "cook", 32, other, 1f, 310);
        assertEquals(set(131, 132), numbers(home.findByName("Grace")));
        assertEquals(set(131, 132), numbers(home.findByManager(31)));
        assertEquals(set(131, 133), numbers(home.findByDepartment(310)));
        assertEquals(set(132, 133), numbers(home.findByHireDate(other)));
        assertEquals(set(133), numbers(localHome.findByName("Linus")));
        assertEquals(set(132, 133), numbers(localHome.findByHireDate(other)));
        // No match gives an empty set, not an exception.
        assertEquals(set(), numbers(home.findByName("Nobody")));
        assertEquals(set(), numbers(localHome.findByManager(39)));
    }

    /**
     * Each employee is read back through the kind of home that did not create it, so all seven
     * values must pass from one view to the other.
     */
    @Test
    public void readsAnEmployeeThroughTheOtherKindOfObject() throws Exception {
        home.create(141, "Dora", "pilot", 4, HIRED, 41.5f, 14);
        localHome.create(142, "Emil", "guard", 141, HIRED, 42f, 14);
        assertEquals(Arrays.asList(141, "Dora", "pilot", 4, HIRED, 41.5f, 14), fields(localHome.findByPrimaryId(141)));
        assertEquals(Arrays.asList(142, "Emil", "guard", 141, HIRED, 42f, 14), fields(home.findByPrimaryId(142)));
    }

    /**
     * Sets every changeable field and checks that finders then match the new values; setting the
     * name back must make 151 findable as Alan again and drop it from the Alan T search, so the
     * stored state follows the last set.
     */
    @Test
    public void changesLastAndAFieldSetBackIsStored() throws Exception {
        Date later = new Date(HIRED.getTime() + 151);
        EmployeeRemote remote = home.create(151, "Alan", "clerk", 1, HIRED, 1f, 150);
        remote.setName("Alan T");
        remote.setJob("boss");
        remote.setManager(2);
        remote.setHireDate(later);
        remote.setSalary(2.5f);
        remote.setDepartment(151);
        assertEquals(Arrays.asList(151, "Alan T", "boss", 2, later, 2.5f, 151), fields(remote));
        assertEquals(set(151), numbers(home.findByName("Alan T")));
        assertEquals(set(151), numbers(home.findByDepartment(151)));
        // Restores the earlier name to check that a value set back is stored, not ignored as
        // unchanged.
        remote.setName("Alan");
        assertEquals("Alan", home.findByPrimaryId(151).getName());
        assertEquals(set(151), numbers(home.findByName("Alan")));
        assertEquals(set(), numbers(home.findByName("Alan T")));

        // Employee 152 shares department 150 with 151; only its job and hire date change.
        EmployeeLocal local = localHome.create(152, "Barbara", "clerk", 1, HIRED, 1f, 150);
        local.setJob("judge");
        local.setHireDate(later);
        assertEquals(Arrays.asList(152, "Barbara", "judge", 1, later, 1f, 150), fields(local));
        // Employee 151 was moved to the later date above, so this search must find both.
        assertEquals(set(151, 152), numbers(localHome.findByHireDate(later)));
        local.setJob("clerk");
        assertEquals("clerk", local.getJob());
        // The job set back through the local object must be what the remote home reads.
        assertEquals("clerk", home.findByPrimaryId(152).getJob());
    }

    /**
     * Covers all four removal paths: remote object, remote home by key, local object and local
     * home by key; after them neither name nor department finds any Remy.
     */
    @Test
    public void removesThroughObjectsAndHomes() throws Exception {
        EmployeeRemote byObject = home.create(161, "Remy", "temp", 16, HIRED, 1f, 160);
        home.create(162, "Remy", "temp", 16, HIRED, 1f, 160);
        EmployeeLocal byLocalObject = localHome.create(163, "Remy", "temp", 16, HIRED, 1f, 160);
        EmployeeLocal byLocalHome = localHome.create(164, "Remy", "temp", 16, HIRED, 1f, 160);
        byObject.remove();
        home.remove(key(162));
        byLocalObject.remove();
        localHome.remove(key(164));
        assertEquals(set(), numbers(home.findByName("Remy")));
        assertEquals(set(), numbers(localHome.findByDepartment(160)));
        // A remote reference to a removed entity fails with NoSuchObjectException.
        try {
            byObject.getName();
            fail();
        } catch (NoSuchObjectException expected) {
        }
        // A local reference fails with EJBException instead, since local calls declare no
        // RemoteException; this one was removed through the local home by key, not through itself.
        try {
            byLocalHome.getName();
            fail();
        } catch (EJBException expected) {
        }
        try {
            home.findByPrimaryId(161);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void keepsTextThatIsMarkupAsItIs() throws Exception {
        // Quotes, ampersand and angle brackets must come back unchanged and still be found by an
        // exact name search.
        String name = "<Tom & \"Jerry's\">";
        home.create(171, name, "a&b", 1, HIRED, 1f, 170);
        assertEquals(name, home.findByPrimaryId(171).getName());
        assertEquals(set(171), numbers(home.findByName(name)));
        // A name with non-ASCII letters must also survive storage unchanged.
        home.create(172, "Zoë Łukasz", "a", 1, HIRED, 1f, 170);
        assertEquals("Zoë Łukasz", home.findByPrimaryId(172).getName());
    }

    /**
     * A second removal of 181 fails with NoSuchObjectException from the remote home and
     * EJBException from the local one, and the department search confirms 181 stays gone.
     */
    @Test
    public void aRemovedEmployeeCanBeRemovedNoMore() throws Exception {
        home.create(181, "Gone", "temp", 1, HIRED, 1f, 180).remove();
        try {
            home.remove(key(181));
            fail();
        } catch (NoSuchObjectException expected) {
        }
        try {
            localHome.remove(key(181));
            fail();
        } catch (EJBException expected) {
        }
        assertFalse(numbers(home.findByDepartment(180)).contains(181));
    }
}
