/*
 * Wraps an LruCache so each value is stored with the time it was put and is returned only while
 * its age is at most ttlMillis. Stale entries are not removed; they read as misses and stay until
 * evicted or overwritten. The class has no locking of its own, so callers such as AppStoreManager
 * synchronize around it.
 */
package com.lanretro.android.appstoreanalyzer;

import androidx.collection.LruCache;

public class TimedCache<K, V>
{
    private final LruCache<K, CacheEntry<V>> entries;
    /**
     * In milliseconds; an entry put at time t is returned up to t + ttlMillis inclusive. With 30
     * minutes, a read 29 minutes later gets the value and a read 31 minutes later gets null.
     */
    private long ttlMillis;

    public TimedCache(int capacity, long ttlMillis)
    {
        this.entries = new LruCache<>(capacity);
        this.ttlMillis = ttlMillis;
    }

    public V get(K key)
    {
        // A read counts as recent use in the LruCache even when the entry is stale, so a stale
        // entry can outlive fresher ones; a null key throws from LruCache.
        return valueIfFresh(entries.get(key));
    }

    public void put(K key, V value)
    {
        // The value is wrapped, so a null value can be stored, but it reads back as null, the same
        // as a miss; putting a key again resets its timestamp.
        entries.put(key, new CacheEntry<>(value));
    }

    private V valueIfFresh(CacheEntry<V> cache)
    {
        // Age is measured with System.currentTimeMillis, so a wall-clock change can make entries
        // look older or younger.
        return ((cache != null) && ((System.currentTimeMillis() - cache.getTimestamp()) <= ttlMillis)) ?
            cache.getValue() : null;
    }

    private static class CacheEntry<V>
    {
        public final V value;
        /**
         * Taken when the entry is built in put, so the age starts at insertion.
         */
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
