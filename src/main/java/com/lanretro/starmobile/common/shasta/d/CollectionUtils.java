package com.lanretro.starmobile.common.shasta.d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for Collection operations.
 */
public class CollectionUtils {

    /**
     * Wrap original list into indexed map.
     *
     * @param original original list
     * @param <T> instance
     * @return indexed map
     */
    public static <T> Map<Integer, T> toMap(List<T> original) {
        // Each element is stored under its list position, so the list order becomes keys
        // 0..size-1. Null elements and duplicates are kept as separate entries.
        Map<Integer, T> output = new HashMap<>(original.size());
        for (int index = 0; index < original.size(); index++) {
            T item = original.get(index);
            output.put(index, item);
        }
        return output;
    }

    /**
     * Unwraps a map to an array.
     * Each value is stored at the index given by its key.
     * If there are empty indeces, the array will contain nulls.
     *
     * @param original original map
     * @param output output array
     * @param <T> the type of instance
     * @return the converted array
     */
    public static <T> T[] toArray(Map<Integer, T> original, T[] output) {
        for (Map.Entry<Integer, T> entry : original.entrySet()) {
            // Every key must lie in 0..output.length-1, or this throws
            // ArrayIndexOutOfBoundsException. Slots with no key keep whatever output already held,
            // which is null for a new array.
            output[entry.getKey()] = entry.getValue();
        }
        return output;
    }
}
