/*
 * Collection tests behind In, ContainAll and ContainAny, matching strings regardless of case and
 * other elements by equals.
 */
package com.avast.android.campaigns.constraints

internal object ConstraintsValueOperatorUtils {

    @JvmStatic
    fun isIn(conditionValue: ConstraintValue<*>, value: Any?): Boolean {
        return containsAny(conditionValue, value)
    }

    @JvmStatic
    fun containsAll(conditionValue: ConstraintValue<*>, value: Any?): Boolean {
        val requireSet = conditionValue.value as Collection<Any>
        val presentSet = value as Collection<Any>
        // requireSet must be non-empty, since first() throws otherwise; its first element picks the
        // mode for all, so required ["EN"] in present ["en", "fr"] is true.
        return if (requireSet.first() is CharSequence) {
            requireSet.none { !containsIgnoreCase(it as CharSequence, presentSet) }
        } else {
            presentSet.containsAll(requireSet)
        }
    }

    @JvmStatic
    fun containsAny(conditionValue: ConstraintValue<*>, value: Any?): Boolean {
        val requireSet = conditionValue.value as Collection<Any>
        val presentSet = value as Collection<Any>
        return if (requireSet.first() is CharSequence) {
            requireSet.any { containsIgnoreCase(it as CharSequence, presentSet) }
        } else {
            presentSet.any { requireSet.contains(it) }
        }
    }

    private fun containsIgnoreCase(
        charSequence: CharSequence,
        presentSet: Iterable<Any>
    ): Boolean {
        if (presentSet is Collection && presentSet.isEmpty()) return false
        for (element in presentSet) {
            if ((element as CharSequence).contentEquals(charSequence, ignoreCase = true)) return true
        }
        return false
    }
}
