/*
 * Qualifier that tells apart several DataSource and WritableDataSource bindings by role. Each enum
 * value selects one of the four sources wired into the holder.
 */
package com.avast.android.feed.data.source

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

/**
 * Qualifier annotation used to provide correct [DataSource] implementation.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DataSourceType(val value: Types) {

    /**
     * Supported [DataSource] implementations.
     */
    enum class Types {
        MEMORY, FILESYSTEM, NETWORK, ASSET
    }
}
