/*
 * The licensing feature's service locator. Each member hands out an object the rest of the build
 * already owns: the appsdk App's feature list, the registered LicenseProvider's licence flow and the
 * authenticator's AccountManager. Only members that the feature's callers use are here.
 */
package com.pritario.feature.licensing

import android.content.Context
import com.evtevo.authenticator.account.AccountManager
import com.pritario.appsdk.Feature
import com.pritario.appsdk.appOf
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.model.License
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal object Provider {
    /** Callers reach the same members as Provider.x or Provider.instance.x. */
    val instance: Provider get() = this

    /**
     * The running features of the context's App. Named ids are created first (ids already running are
     * skipped by App.createFeatures), so a caller asking for "licensing" gets that feature started.
     */
    fun getFeatures(context: Context, featureIds: Set<String> = emptySet()): StateFlow<List<Feature>> {
        val app = appOf(context)
        if (featureIds.isNotEmpty()) app.createFeatures(featureIds)
        return app.readOnlyFeatures
    }

    /** The licence as the registered LicenseProvider observes it; null while there is none. */
    fun getLicense(): Flow<License?> = LicenseProvider.getInstance().observeLicenses()

    fun getAccountManager(): AccountManager = AccountManager.getInstance()
}
