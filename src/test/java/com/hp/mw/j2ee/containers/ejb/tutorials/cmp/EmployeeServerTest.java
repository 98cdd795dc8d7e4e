/*
 * Starts EmployeeServer in a child JVM with this JVM's java executable and classpath, waits for
 * its first output line, then reads the IOR file, narrows the home, creates one employee and finds
 * it by name. The child is told not to use dynamic stubs and gets this JVM's server host setting.
 * The finally block shuts down the client ORB, stops the server and deletes the temporary file
 * even when an assertion fails.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.HIRED;
import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHomeTest.fields;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;

import javax.rmi.PortableRemoteObject;

import org.junit.Test;
import org.omg.CORBA.ORB;

/**
 * The server example in a process of its own, started as the README starts it, and a client in
 * this one that reaches it through the IOR file.
 */
public class EmployeeServerTest {

    @Test
    public void servesAClientInAnotherProcess() throws Exception {
        File ior = File.createTempFile("employee", ".ior");
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dcom.sun.corba.ee.ORBUseDynamicStub=false",
            "-Dcom.sun.corba.ee.ORBServerHost=" + System.getProperty("com.sun.corba.ee.ORBServerHost"),
            "-classpath", System.getProperty("java.class.path"), EmployeeServer.class.getName(), ior.getPath())
            .redirectErrorStream(true).start();
        ORB orb = ORB.init(new String[0], null);
        try {
            // The server prints its line only after writing the IOR file, so blocking here keeps
            // the file from being read before it is complete.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            EmployeeHome home = (EmployeeHome) PortableRemoteObject.narrow(
                orb.string_to_object(new String(Files.readAllBytes(ior.toPath()))), EmployeeHome.class);
            home.create(401, "Tess", "welder", 4, HIRED, 40f, 41);
            EmployeeRemote found = (EmployeeRemote) PortableRemoteObject.narrow(
                home.findByName("Tess").nextElement(), EmployeeRemote.class);
            assertEquals(Arrays.asList(401, "Tess", "welder", 4, HIRED, 40f, 41), fields(found));
        } finally {
            orb.shutdown(true);
            server.destroy();
            ior.delete();
        }
    }
}
