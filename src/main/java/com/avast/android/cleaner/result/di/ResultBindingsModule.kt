/*
 * Declares an empty interface contributed to the app-scoped Metro graph.
 */
package com.avast.android.cleaner.result.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ResultBindingsModule
