/*
 * Pairs a feature with the entry points it provides.
 */
package com.pritario.appsdk

data class EntryPointResult(
    val feature: Feature,
    val entryPoints: List<EntryPoint>,
)
