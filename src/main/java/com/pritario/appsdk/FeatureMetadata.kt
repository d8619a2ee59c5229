/*
 * What the app knows about a feature before creating it: its class, id, title and icon resources,
 * and the entry points it declares up front.
 */
package com.pritario.appsdk

interface FeatureMetadata {
    val featureClass: String
    val featureId: String
    val staticEntryPoints: List<EntryPoint>
    var icon: Int
    var title: Int
}
