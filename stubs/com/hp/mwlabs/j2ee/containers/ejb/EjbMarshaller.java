/*
 * Stand-in for the container runtime: copies values that cross a remote interface, so that caller
 * and bean never share a mutable object.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.rmi.MarshalException;

public class EjbMarshaller {

    /**
     * @return with copy, a copy made through serialization, its classes resolved with the loader;
     *         else the value itself
     */
    public static Object get(Object value, boolean copy, final ClassLoader loader) throws MarshalException {
        if (!copy || value == null) {
            return value;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                protected Class resolveClass(ObjectStreamClass c) throws ClassNotFoundException {
                    return Class.forName(c.getName(), false, loader);
                }
            }) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new MarshalException("Cannot copy a " + value.getClass().getName(), e);
        }
    }

    /** A primitive is always passed as a copy. */
    public static int get(int value, boolean copy, ClassLoader loader) {
        return value;
    }

    public static float get(float value, boolean copy, ClassLoader loader) {
        return value;
    }
}
