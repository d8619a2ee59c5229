package com.avast.android.logging.integration

import kotlin.RequiresOptIn
import kotlin.annotation.MustBeDocumented

/**
 * Annotation to mark Alf internals that are exposed as API so they can be used in Alf Integrations.
 */
@MustBeDocumented
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class IntegrationSupportApi
