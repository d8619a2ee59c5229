/*
 * Empties the license client's HTTP response cache.
 */
package com.pritario.license.genclient.cache

interface HttpCacheCleaner {
    suspend fun clear()
}
