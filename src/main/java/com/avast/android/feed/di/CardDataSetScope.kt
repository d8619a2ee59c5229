/*
 * Custom Dagger scope, kept at runtime, for bindings that live as long as a CardDataSetComponent.
 */
package com.avast.android.feed.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CardDataSetScope
