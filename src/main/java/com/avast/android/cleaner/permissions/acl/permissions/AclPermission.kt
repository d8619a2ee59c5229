/*
 * Defines the common contract for one requestable permission, and subclasses fill it in. A
 * `permission` identifies the entry and an optional `listener` watches it. The other members let a
 * permission flow check whether it is granted, build its title, description and step-by-step
 * instructions, and get the intent that opens the matching request or settings screen. The
 * description, instructions and intent calls are suspend functions that take a
 * `ComponentActivity`. Equality and hashing depend only on `permission`, so two wrappers for the
 * same `Permission` count as one entry in sets and maps.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R

/**
 * This class is used to define a permission and its associated actions, such as listener and instructions.
 * Used to check the permission status and to get the title or intent for the permission request.
 */
sealed class AclPermission {

    /**
     * The permission instance.
     */
    abstract val permission: Permission

    /**
     * The listener to get notified of permission status changes.
     */
    abstract val listener: PermissionListenerType?

    override fun equals(other: Any?): Boolean {
        // A reference to itself is always equal, so the comparison stops here.
        if (this === other) {
            return true
        }

        // Any non-`AclPermission`, including null, is never equal.
        if (other !is AclPermission) {
            return false
        }

        // Only `permission` is compared, and `listener` and the subclass type are ignored. Two
        // subclasses that wrap the same `Permission` are therefore equal.
        return permission == other.permission
    }

    /**
     * This hashes the same single field that `equals` compares, so equal instances always share a
     * hash code.
     */
    override fun hashCode(): Int {
        return permission.hashCode()
    }

    /**
     * Checks whether the permission is currently granted.
     *
     * @param context the application context used to inspect permission state.
     * @return `true` if the permission is granted, `false` otherwise.
     */
    abstract fun isGranted(context: Context): Boolean

    /**
     * Provides the permission title in the current language.
     *
     * @param context the application context used to resolve string resources.
     * @return the permission title.
     */
    abstract fun getTitle(context: Context): String

    /**
     * Resolves the permission description resource computed from the current activity context.
     *
     * @param activity the activity used for translation resource resolution.
     * @return resource string id of the permission description.
     */
    @StringRes
    open suspend fun getDescriptionId(activity: ComponentActivity): Int {
        // This is the shared default description resource, used by every subclass that does not
        // override this method.
        return R.string.ᔁ
    }

    /**
     * Returns the steps the user has to follow to grant the permission.
     */
    abstract suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction>

    /**
     * Creates an intent required to grant the permission.
     *
     * @param activity the activity that can launch the intent.
     * @param flow the optional flow flag in the permission flow where the intent is being created
     * @param callback optional callback passed along with the permission request.
     * @return a launch intent.
     */
    abstract suspend fun createIntent(
        activity: ComponentActivity,
        flow: PermissionFlow? = null,
        callback: (() -> Unit)? = null,
    ): Intent?

    /**
     * Where the user is when the permission is granted in several steps; null for a single step.
     */
    open suspend fun getStep(activity: ComponentActivity): Step? {
        return null
    }
}
