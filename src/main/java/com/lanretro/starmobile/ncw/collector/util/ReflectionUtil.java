package com.lanretro.starmobile.ncw.collector.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtil {

    /**
     * Get the static field value of given class, trying the first two names.
     *
     * @param clazz          The class to access.
     * @param names          the field names to try
     * @param canCallDirectly The value returned if no field could be read.
     * @return The field value when success. Otherwise, canCallDirectly.
     */
    public static Object getStaticFieldValue(final Class<?> clazz,
            final String[] names, final Object canCallDirectly) {
        // names must hold at least two entries, because the index is read outside the try. Any
        // Throwable from the lookup or the read, including one from a non-static field, moves on
        // to the next name.
        for (int index = 0; index < 2; index++) {
            String name = names[index];
            try {
                Field field = clazz.getField(name);
                return field.get((Object) null);
            } catch (Throwable e) {
                /* ignore */
            }
        }
        return canCallDirectly;
    }

    /**
     * Get a class method.
     *
     * @param clazz          the class
     * @param method         the method name
     * @param parameterTypes the parameter types
     *
     * @return the method, or null if not found or an error occurred
     */
    public static Method getMethodOrNull(final Class<?> clazz,
            final String method,
            final Class<?> ... parameterTypes) {
        try {
            // getMethod finds only public methods, inherited ones included.
            return clazz.getMethod(method, parameterTypes);
        } catch (Throwable t) {
            return null;
        }
    }

}
