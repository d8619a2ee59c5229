/*
 * Concrete holder built from the four injected sources. allSources builds a new list on each read,
 * in memory, filesystem, network, asset order.
 */
package com.avast.android.feed.data.source

internal data class DataSourceHolderProvider(
    override val memory: WritableDataSource,
    override val filesystem: WritableDataSource,
    override val network: DataSource,
    override val asset: DataSource
) :
    DataSourceHolder() {

    override val allSources: List<DataSource>
        get() = listOf(memory, filesystem, network, asset)
}
