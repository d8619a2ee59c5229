/*
 * Holds one shared instance, tagged "PermissionLib", that InApp writes to when the notification
 * settings screen cannot start.
 */
package com.pritario.permission

import com.avast.android.logging.Alf

internal object LH {
    val logger = Alf("PermissionLib")
}
