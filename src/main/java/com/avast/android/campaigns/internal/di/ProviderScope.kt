/*
 * Dagger scope for ProviderSubcomponent: a binding marked with it has one instance for each
 * subcomponent.
 */
package com.avast.android.campaigns.internal.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProviderScope
