/*
 * Server example, doing the application server's part and no more: it deploys the Employee bean
 * into the stand-in container and serves its home over IIOP. The ORB's address comes from its
 * settings (com.sun.corba.ee.ORBServerHost, com.sun.corba.ee.ORBServerPort).
 *
 * Usage: EmployeeServer <file for the home's IOR>
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

public class EmployeeServer {

    /**
     * Deploys the bean and serves its home on the ORB.
     * @return the home's IOR
     */
    public static String serve(ORB orb) throws Exception {
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        EmployeeHome_Impl home = new EmployeeHome_Impl();
        DeployedBeanRepository.deploy(new Application("tutorials"), "Employee", home);
        _EmployeeHome_Tie tie = new _EmployeeHome_Tie();
        Util.registerTarget(tie, home.getEJBMetaData().getEJBHome());
        tie.orb(orb);
        return orb.object_to_string(tie.thisObject());
    }

    public static void main(String[] args) throws Exception {
        ORB orb = ORB.init(args, null);
        Files.write(Paths.get(args[0]), serve(orb).getBytes());
        System.out.println("Employee home served; its IOR is in " + args[0]);
        orb.run();
    }
}
