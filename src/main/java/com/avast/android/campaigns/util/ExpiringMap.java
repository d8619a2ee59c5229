/*
 * A map whose entries expire a fixed time after they were last put. Values and their expiry times
 * live in two maps with the same keys. Time comes from SystemClock.elapsedRealtime, which counts
 * from boot and ignores wall-clock changes. Expired entries are purged only as a side effect of
 * get and put; there is no background cleanup.
 */
package com.avast.android.campaigns.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ExpiringMap<K, V> {
    private final HashMap values;
    private final HashMap expirations;  // Key = key, value = expiration (time)
    private final long timeToLiveMillis;

    public ExpiringMap(long timeToLiveMillis) {
        this.timeToLiveMillis = timeToLiveMillis;
        expirations = new HashMap();
        values = new HashMap();
    }

    private long now() {
        return SystemClock.elapsedRealtime();
    }

    private long expiryOf(Map.Entry entry) {
        Long currentExpiry = (Long) entry.getValue();
        return currentExpiry == null ? 0 : currentExpiry;
    }

    public synchronized V remove(Object key) {
        expirations.remove(key);
        return (V) values.remove(key);
    }

    public void removeExpired() {
        // Iterates over a copy because remove changes expirations during the loop.
        for (Object i : new HashSet(expirations.entrySet())) {
            Map.Entry entry = (Map.Entry) i;
            // Remove the entry once it has expired
            final long currentExpireTime = expiryOf(entry);
            // Uses >=, so a time-to-live of 0 makes an entry expire as soon as the clock is
            // checked.
            if (now() >= currentExpireTime) {
                remove(entry.getKey());
            }
        }
    }

    public synchronized V get(Object key) {
        removeExpired();
        return (V) values.get(key);
    }

    public synchronized V put(K key, V value) {
        removeExpired();
        V old = (V) values.put(key, value);
        // Each put restarts the countdown. A key put at 1000 with a time-to-live of 500 expires at
        // 1500, even if it was already present.
        expirations.put(key, now() + timeToLiveMillis);
        return old;
    }
}
