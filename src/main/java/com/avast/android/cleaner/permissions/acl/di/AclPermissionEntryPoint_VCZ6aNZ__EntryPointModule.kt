/*
 * Contributes this interface to the app-scoped Metro graph, with nested generated markers that tie
 * the entry point's contribution to AppScope; it declares no members of its own.
 */
package com.avast.android.cleaner.permissions.acl.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface AclPermissionEntryPoint_VCZ6aNZ__EntryPointModule {

}
