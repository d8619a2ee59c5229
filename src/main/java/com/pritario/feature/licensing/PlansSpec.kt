/*
 * Lists the four plans layouts by their config strings. fromValue returns the one whose value
 * equals the input exactly, or null.
 */
package com.pritario.feature.licensing

enum class PlansSpec(val value: String) {
    PLANS_SPEC1("PlansSpec1"),
    PLANS_SPEC2("PlansSpec2"),
    PLANS_SPEC3("PlansSpec3"),
    PLANS_SPEC4("PlansSpec4");

    companion object {
        fun fromValue(value: String): PlansSpec? {
            return values().firstOrNull { it.value == value }
        }
    }
}
