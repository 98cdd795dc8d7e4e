/*
 * Stand-in for the ORB vendor's value helpers: hands values and exceptions to the served ORB's
 * CORBA 2.3 streams.
 */
package com.iona.mapping;

import java.io.Serializable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueHandler {

    public static void writeValue(OutputStream out, Serializable value) {
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(value);
    }

    public static Object readValue(InputStream in) {
        return ((org.omg.CORBA_2_3.portable.InputStream) in).read_value();
    }

    /**
     * Reads a value whose classes the loader resolves.
     */
    public static Object readValue(ClassLoader loader, InputStream in) {
        Thread thread = Thread.currentThread();
        ClassLoader before = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            return readValue(in);
        } finally {
            thread.setContextClassLoader(before);
        }
    }

    /**
     * Writes the exception's repository id, then the exception as a value.
     */
    public static void writeException(OutputStream out, Exception ex) {
        out.write_string("IDL:" + ex.getClass().getName().replace('.', '/').replaceFirst("Exception$", "Ex") + ":1.0");
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ex.getClass());
    }

    public static Exception readException(ClassLoader loader, InputStream in) {
        in.read_string();
        return (Exception) readValue(loader, in);
    }
}
