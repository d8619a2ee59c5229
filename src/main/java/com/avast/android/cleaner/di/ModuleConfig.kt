/*
 * Marks a feature module's configuration class: the app's own implementation of a config interface
 * that a shared module (quick clean, progress, item detail...) reads.
 */
package com.avast.android.cleaner.di

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ModuleConfig
