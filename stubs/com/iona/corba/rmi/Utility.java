/*
 * Stand-in for the ORB vendor's RMI-IIOP helpers: hands on to javax.rmi.CORBA.Util of the served
 * ORB.
 */
package com.iona.corba.rmi;

import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

public class Utility {

    /**
     * @return whether the stub's object is served in this JVM, so that calls may skip the wire
     */
    public static boolean isLocal(Stub stub) {
        try {
            return Util.isLocal(stub);
        } catch (RemoteException e) {
            return false;
        }
    }
}
