/*
 * Lists the linked cloud accounts and looks up each account's free space in the background.
 * refresh() reads the connectors from settings and publishes them in linkedClouds. It then starts
 * one IO coroutine per connector, and each coroutine writes its result into accountStatuses under
 * the connector id. An authentication failure unlinks the account, signs it out and raises an
 * error event. The UI observes errorEvent and passes each error to showCloudError.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.SingleEventLiveData
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.lib.cloud.CloudConnectorAuthenticationException
import com.avast.android.lib.cloud.CloudConnectorException
import com.avast.android.lib.cloud.ICloudConnector
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class ConnectedCloudsViewModel : ViewModel() {

    val linkedClouds: MutableLiveData<List<ICloudConnector>> = MutableLiveData()
    val errorEvent: SingleEventLiveData<CloudError> by lazy { SingleEventLiveData() }
    /**
     * Maps each connector id to its free space, or to null when the query failed. It starts as an
     * empty map and is only ever replaced with non-null maps, so the !! copy in refresh() cannot
     * fail.
     */
    val accountStatuses: MutableLiveData<MutableMap<String, Long?>> = MutableLiveData(mutableMapOf())

    /**
     * Resolved on first use from the component registered for SettingsEntryPoint. error() throws
     * IllegalStateException if no component is found.
     */
    private val appSettingsService: AppSettingsService by lazy {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error(
                "Component for " + SettingsEntryPoint::class.simpleName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?",
            )
        (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    /**
     * Compares with equals, so a list or map with the same contents does not notify observers
     * again. It uses postValue, so it can be called from the IO coroutines.
     */
    private fun <T> MutableLiveData<T>.setIfChanged(value: T) {
        if (this.value != value) {
            this.postValue(value)
        }
    }

    fun refresh() {
        DebugLog.debug("ConnectedCloudsViewModel.refresh()")
        val clouds = appSettingsService.getLinkedCloudConnectors()
        linkedClouds.setIfChanged(clouds)
        // Each connector gets its own coroutine, so a slow cloud does not hold up the others.
        // Results arrive in any order.
        clouds.forEach { cloud ->
            viewModelScope.launch(Dispatchers.IO) {
                // Stays null on either failure, so the account's entry records no known free
                // space.
                var freeSpace: Long? = null
                try {
                    freeSpace = cloud.getFreeSpace()
                } catch (e: CloudConnectorAuthenticationException) {
                    // A rejected login removes the stored link for this storage type and tag, then
                    // signs the connector out.
                    appSettingsService.unlinkCloudStorage(
                        CloudStorage.findByConnector(cloud),
                        cloud.tag,
                    )
                    cloud.signOut()
                    errorEvent.postValue(CloudError.AUTHENTICATION_ERROR)
                } catch (e: CloudConnectorException) {
                    DebugLog.warn("ConnectedCloudsViewModel.refresh() \u2013 Cloud connection failed: ${e.message}")
                    errorEvent.postValue(CloudError.CONNECTION_ERROR)
                }
                // Copies the map rather than mutating it, so a new instance is posted. It is still
                // skipped if the id already held the same value.
                withContext(Dispatchers.Main) {
                    val statuses = HashMap(accountStatuses.value!!)
                    statuses[cloud.id] = freeSpace
                    if (accountStatuses.value != statuses) {
                        accountStatuses.value = statuses
                    }
                }
            }
        }
    }

    /**
     * Only authentication errors produce a toast. Connection errors are dropped here.
     */
    fun showCloudError(context: Context, cloudError: CloudError) {
        when (cloudError) {
            CloudError.AUTHENTICATION_ERROR ->
                Toast.makeText(
                    /* context = */ context,
                    /* resource = */ R.string.clean_cloud_unable_to_login_message,
                    /* duration = */ Toast.LENGTH_SHORT,
                ).show()

            else -> {}
        }
    }

    enum class CloudError { AUTHENTICATION_ERROR, CONNECTION_ERROR }
}
