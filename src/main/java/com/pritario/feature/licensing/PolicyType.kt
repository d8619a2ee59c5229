/*
 * Identifies a policy document by its lowercase type string. fromType returns null for any other
 * string, such as "LSA".
 */
package com.pritario.feature.licensing

enum class PolicyType(val type: String) {
    LSA("lsa"),
    PRIVACY_POLICY("privacy_policy");

    companion object {
        fun fromType(value: String): PolicyType? {
            return values().find { it.type == value }
        }
    }
}
