/*
 * Settings for requesting entry points; specs default to a single NoSpec entry.
 */
package com.avast.cleaner.billing.impl.entryPoint

data class EntryPointFragmentConfig(
   val purpose: String,
   val specs: Set<String> = setOf("NoSpec"),
   val featureIds: Set<String> = emptySet())
