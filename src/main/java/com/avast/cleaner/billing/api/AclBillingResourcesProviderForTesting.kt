/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.avast.cleaner.billing.api

interface AclBillingResourcesProviderForTesting
