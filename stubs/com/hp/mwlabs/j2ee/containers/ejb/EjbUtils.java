/*
 * Stand-in for the container runtime: small helpers of the generated classes and the container.
 */
package com.hp.mwlabs.j2ee.containers.ejb;

import java.util.Map;

public class EjbUtils {

    private static final Map<String, Class> PRIMITIVES = Map.of("int", int.class, "float", float.class,
        "long", long.class, "double", double.class, "boolean", boolean.class, "char", char.class,
        "byte", byte.class, "short", short.class);

    public static void setObjectArrayItem(Object[] array, int index, Object value) {
        array[index] = value;
    }

    /**
     * Calls the public method of that name whose parameter types have these names: primitives by
     * keyword, classes by full name.
     */
    static Object invoke(Object target, String name, String[] typeNames, Object[] args, ClassLoader loader)
        throws ReflectiveOperationException {
        Class[] types = new Class[typeNames.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = PRIMITIVES.containsKey(typeNames[i]) ? PRIMITIVES.get(typeNames[i]) : loader.loadClass(typeNames[i]);
        }
        return target.getClass().getMethod(name, types).invoke(target, args);
    }
}
