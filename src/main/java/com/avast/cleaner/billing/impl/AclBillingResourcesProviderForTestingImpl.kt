/*
 * Binds an empty, app-wide singleton implementation of AclBillingResourcesProviderForTesting into
 * the Metro graph; it adds no members of its own.
 */
package com.avast.cleaner.billing.impl

import com.avast.cleaner.billing.api.AclBillingResourcesProviderForTesting
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class AclBillingResourcesProviderForTestingImpl : AclBillingResourcesProviderForTesting
