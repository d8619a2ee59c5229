/*
 * Receives app-op updates: changed always comes first, then granted when allowed.
 */
package com.avast.android.cleaner.permissions.acl

interface SystemPermissionGrantedCallback {
    fun onPermissionChanged(operation: String)
    fun onPermissionGranted(operation: String)
}
