package com.lanretro.android.appstoreanalyzer;

import android.support.v4.f.g;

/**
 * Stores each value with its creation time. get returns null for a missing entry or one older than
 * ttlMillis; get does not remove stale entries.
 */
public class TimedCache<K, V>
{
    private final g<K, CacheEntry<V>> entries;
    private long ttlMillis;

    public TimedCache(int capacity, long ttlMillis)
    {
        this.entries = new g<>(capacity);
        this.ttlMillis = ttlMillis;
    }

    public V get(K key)
    {
        return valueIfFresh(entries.a(key));
    }

    public void put(K key, V value)
    {
        entries.a(key, new CacheEntry<>(value));
    }

    private V valueIfFresh(CacheEntry<V> cache)
    {
        // An entry whose age exactly equals ttlMillis still counts as fresh.
        return ((cache != null) && ((System.currentTimeMillis() - cache.getTimestamp()) <= ttlMillis)) ?
            cache.getValue() : null;
    }

    private static class CacheEntry<V>
    {
        public final V value;
        private final long timestamp;

        public CacheEntry(V value)
        {
            this.value = value;
            this.timestamp = System.currentTimeMillis();
        }

        public V getValue()
        {
            return value;
        }

        public long getTimestamp()
        {
            return timestamp;
        }
    }
}
