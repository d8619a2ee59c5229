package com.lanretro.starmobile.ncw.collector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values the handlers of one task chain hand to each other by key, plus a pool of reusable objects.
 */
public final class DataStore {
    private static final Map<Class<?>, ArrayDeque<Object>> pool = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object getRaw(String key) {
        return values.get(key);
    }

    public <T> T get(String key, Class<T> type) {
        return castValue(values.get(key), type);
    }

    /**
     * The list stored under key, created empty on first use.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = values.get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<T>();
            values.put(key, value);
        }
        return (List<T>) value;
    }

    /**
     * value as type, or null when it is not one.
     */
    public static <T> T castValue(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * A pooled instance of type, or a new one made with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<?> type) {
        synchronized (pool) {
            ArrayDeque<Object> free = pool.get(type);
            if (free != null && !free.isEmpty()) {
                return (T) free.pop();
            }
        }
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * Returns object to the pool; collections and maps are emptied first.
     */
    public static void recycle(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof Collection) {
            ((Collection<?>) object).clear();
        } else if (object instanceof Map) {
            ((Map<?, ?>) object).clear();
        }
        synchronized (pool) {
            ArrayDeque<Object> free = pool.get(object.getClass());
            if (free == null) {
                free = new ArrayDeque<>();
                pool.put(object.getClass(), free);
            }
            free.push(object);
        }
    }
}
