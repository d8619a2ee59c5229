/*
 * Contract that each special permission implements so OutOfApp can check its state and open its
 * settings screen.
 */
package com.pritario.permission

import android.content.Context

internal interface OOAPermission {
    fun openSettings(context: Context)

    fun isGranted(context: Context): Boolean
}
