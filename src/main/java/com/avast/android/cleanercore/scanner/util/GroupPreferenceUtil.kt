/*
 * Caches one group key per group class and computes each key on the first request, inside a
 * dispatcher switch.
 */
package com.avast.android.cleanercore.scanner.util

import com.avast.android.cleanercore.scanner.group.AbstractGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GroupPreferenceUtil {

    @JvmStatic
    val groupKeys = mutableMapOf<Class<*>, String>()

    @JvmStatic
    suspend fun getGroupKey(groupClass: Class<*>): String = withContext(Dispatchers.Default) {
        synchronized(groupKeys) {
            // The lock keeps two callers from computing keys at once. getDeclaredConstructor needs
            // a no-argument constructor, or it throws NoSuchMethodException.
            groupKeys.computeIfAbsent(groupClass) {
                // The key is the group's name, read from a fresh instance of the group class
                val groupName = (groupClass.getDeclaredConstructor().newInstance() as AbstractGroup).groupName
                groupName
            }
        }
    }
}
