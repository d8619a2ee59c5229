/*
 * Keeps the app's record of linked cloud storages in step with a cloud connector's authentication
 * callbacks. After each change it republishes the list of linked cloud names as the
 * "clouds_connected" Firebase user property. Success links the storage. Starting authentication
 * with signOutEnabled first unlinks the storage and then signs the connector out. A sign-out
 * callback unlinks the storage only if it is currently linked, and failure does nothing.
 */
package com.avast.android.cleaner.core.cloud.authentication

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleanercore.cloud.CloudUtils
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.lib.cloud.authentication.IAuthenticationListener

@StabilityInferred(parameters = 0)
open class BaseAuthenticationListener(
    private val settings: AppSettingsService,
    private val cloudUtils: CloudUtils,
    private val firebaseManager: FirebaseManager,
    private val signOutEnabled: Boolean
) : IAuthenticationListener {

    override fun onSignedOut(connector: ICloudConnector) {
        val cloudStorage = CloudStorage.getByConnector(connector)
        // This guard keeps a repeated sign-out callback from unlinking twice or republishing the
        // property when nothing changed.
        if (settings.isCloudStorageLinked(cloudStorage, connector.tag)) {
            settings.unlinkCloudStorage(cloudStorage, connector.tag)
            firebaseManager.setFirebaseUserProperty("clouds_connected", cloudUtils.getLinkedCloudNames())
        }
    }

    override fun onAuthenticationStarted(connector: ICloudConnector) {
        if (signOutEnabled) {
            val cloudStorage = CloudStorage.getByConnector(connector)
            // The unlink and the property update happen before connector.signOut() is called.
            settings.unlinkCloudStorage(cloudStorage, connector.tag)
            firebaseManager.setFirebaseUserProperty("clouds_connected", cloudUtils.getLinkedCloudNames())
            connector.signOut()
        }
    }

    override fun onAuthenticationSucceeded(connector: ICloudConnector) {
        val cloudStorage = CloudStorage.getByConnector(connector)
        // Links are keyed by the storage type together with connector.tag, not by the type alone.
        settings.linkCloudStorage(cloudStorage, connector.tag)
        firebaseManager.setFirebaseUserProperty("clouds_connected", cloudUtils.getLinkedCloudNames())
    }

    override fun onAuthenticationFailed(connector: ICloudConnector) {

    }
}
