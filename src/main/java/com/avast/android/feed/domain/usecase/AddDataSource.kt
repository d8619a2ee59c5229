/*
 * Use case that forwards an ExternalDataSource unchanged to ExternalDataSourceRegister; any
 * handling of duplicate sources is up to the register.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.domain.ExternalDataSourceRegister
import com.avast.android.feed.repository.ExternalDataSource

class AddDataSource(
    private val register: ExternalDataSourceRegister
) : UseCase {
    fun addSource(externalDataSource: ExternalDataSource<*>) {
        register.register(externalDataSource)
    }
}
