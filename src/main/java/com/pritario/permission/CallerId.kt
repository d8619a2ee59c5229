/*
 * The caller id permission: the call screening role. Granted while this app holds the role;
 * opening it asks the system to grant the role.
 */
package com.pritario.permission

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent

internal class CallerId : OOAPermission {

    private fun roleManager(context: Context) = context.getSystemService(RoleManager::class.java)

    override fun isGranted(context: Context): Boolean =
        roleManager(context)?.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) == true

    override fun openSettings(context: Context) {
        val roleManager = roleManager(context) ?: return
        if (roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
            context.startActivity(
                roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
