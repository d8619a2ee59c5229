package com.avast.android.shepherd2;

import java.util.Collections;
import java.util.Map;

/**
 * Read-only view of the current remote config as a map of groups to their values.
 */
public final class DataLayer {

    private final Map<?, ?> values;

    public DataLayer(Map<?, ?> values) {
        this.values = values == null ? Collections.emptyMap() : Collections.unmodifiableMap(values);
    }
}
