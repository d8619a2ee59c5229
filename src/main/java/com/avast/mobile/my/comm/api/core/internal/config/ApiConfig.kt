/*
 * Holds the single serializeNulls switch taken from the public config, with value equality so two
 * configs with the same flag compare equal.
 */
package com.avast.mobile.my.comm.api.core.internal.config

import com.avast.mobile.my.comm.api.core.MyApiConfig

class ApiConfig(
    val serializeNulls: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiConfig) return false

        if (serializeNulls != other.serializeNulls) return false

        return true
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, matching equals, which compares only this one flag.
        return if (serializeNulls) 1 else 0
    }

    override fun toString(): String {
        return "ApiConfig(serializeNulls=$serializeNulls)"
    }

    companion object {
        fun fromConfig(config: MyApiConfig): ApiConfig = ApiConfig(config.serializeNulls)
    }

}
