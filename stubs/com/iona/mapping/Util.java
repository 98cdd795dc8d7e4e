/*
 * Stand-in for the ORB vendor's stub helpers: hands on to javax.rmi.CORBA.Util of the served ORB.
 */
package com.iona.mapping;

import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public class Util {

    public static ClassLoader getStubClassLoader(Stub stub) {
        return stub.getClass().getClassLoader();
    }

    public static RemoteException mapSystemException(SystemException ex) {
        return javax.rmi.CORBA.Util.mapSystemException(ex);
    }

    /**
     * Answers the getStubCodebase operation: the codebase of the class, or null.
     */
    public static OutputStream getStubCodebase(Class c, InputStream in, ResponseHandler reply) {
        OutputStream out = reply.createReply();
        ValueHandler.writeValue(out, javax.rmi.CORBA.Util.getCodebase(c));
        return out;
    }
}
