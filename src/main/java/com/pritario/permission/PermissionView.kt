/*
 * A state the permission setup screen shows: progress through the steps, or completion.
 */
package com.pritario.permission

interface PermissionView
