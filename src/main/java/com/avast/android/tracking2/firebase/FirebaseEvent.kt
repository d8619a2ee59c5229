/*
 * Immutable value passed from Firebase converters to FirebaseTracker, with value equality on name
 * and params and a toString that never throws.
 */
package com.avast.android.tracking2.firebase

import android.os.Bundle

/**
 * Event passed to Firebase Analytics: the event name and its params.
 */
public class FirebaseEvent(
    public val name: String,
    public val params: Bundle?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseEvent) return false
        if (name != other.name) return false
        // Bundle does not override equals, so params are equal only when both are null or both are
        // the same instance.
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Bundle.toString() may throw; report a safe fallback string instead.
        val paramsString = try {
            params?.toString() ?: "null"
        } catch (e: Exception) {
            "Bundle[error: ${e.javaClass.simpleName}]"
        }
        return "FirebaseEvent(name=$name, params=$paramsString)"
    }
}
