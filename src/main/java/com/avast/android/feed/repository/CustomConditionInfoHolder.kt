/*
 * Combines several CustomConditionInfos. A condition is answered by the first registered info that
 * supports it.
 */
package com.avast.android.feed.repository

class CustomConditionInfoHolder : CustomConditionInfo {

    private var infos: Set<CustomConditionInfo> = emptySet()

    override fun supportsCondition(conditionType: String): Boolean = infos.any { it.supportsCondition(conditionType) }

    /**
     * Set plus keeps insertion order, so the earliest-added matching info wins.
     */
    override fun getConditionValue(conditionType: String): Any? =
        infos.firstOrNull { it.supportsCondition(conditionType) }
            ?.getConditionValue(conditionType)

    fun addConditionInfo(customConditionInfo: CustomConditionInfo) {
        // An info equal to one already held is ignored.
        infos = infos + customConditionInfo
    }
}
