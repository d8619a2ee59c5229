/*
 * Creates cloud connectors from a storage type and an account name, and stores those two values in
 * a Bundle so that a connector can be rebuilt somewhere else. createArguments writes the storage
 * id and the connector's tag under two keys. getConnectorFromArgs reads them back, looks up the
 * CloudStorage for the id and calls getConnector. When the factory throws, the error is logged and
 * the result is null.
 */
package com.avast.android.cleanercore.cloud.service

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.lib.cloud.CloudConnectorException
import com.avast.android.lib.cloud.CloudConnectorFactory
import com.avast.android.lib.cloud.ICloudConnector
import eu.inmite.android.fw.DebugLog

object CloudConnectorProvider {

    @JvmStatic
    fun getConnector(cloudStorage: CloudStorage, accountName: String?): ICloudConnector? {
        try {
            return CloudConnectorFactory.getProvidedConnector(
                ProjectApp.instance.applicationContext,
                cloudStorage.connector,
                accountName
            )
        } catch (e: CloudConnectorException) {
            DebugLog.wtf("CloudStorageProvider.getConnector() - id=${cloudStorage.id}", e)
            // Callers must handle null, which means the factory refused to create the connector.
            return null
        }
    }

    private fun getAccountName(arguments: Bundle?): String? {
        if (arguments == null) {
            throw IllegalArgumentException("Arguments required for action.")
        }
        return arguments.getString("ARG_CLOUD_STORAGE_ACCOUNT_NAME")
    }

    private fun getStorageId(arguments: Bundle?): Int {
        // getInt never returns null, so the elvis branch only runs for a null Bundle; a missing id
        // key gives 0.
        return arguments?.getInt("ARG_CLOUD_STORAGE_ID")
            ?: throw IllegalArgumentException("Arguments required for action.")
    }

    fun getConnectorFromArgs(arguments: Bundle?): ICloudConnector? {
        val id = getStorageId(arguments)
        val accountName = getAccountName(arguments)
        return getConnector(CloudStorage.getById(id), accountName)
    }

    fun createArguments(cloudConnector: ICloudConnector): Bundle {
        return bundleOf(
            "ARG_CLOUD_STORAGE_ID" to CloudStorage.getByConnector(cloudConnector).id,
            "ARG_CLOUD_STORAGE_ACCOUNT_NAME" to cloudConnector.tag,
        )
    }
}
