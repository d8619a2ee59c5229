/*
 * Contributes an empty interface to the Metro app-scope graph.
 */
package com.avast.android.cleaner.progress.di

@dev.zacsweers.metro.ContributesTo(dev.zacsweers.metro.AppScope::class)
interface ProgressBindingsModule
