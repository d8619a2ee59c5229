/*
 * Manages an app configuration folder under the platform files path. download fetches files into
 * it through AppConfigApi, verifies them and removes the folder if verification fails.
 * getFeatureSetting verifies the folder again, reads the zipped JSON files by file name and
 * rewrites @state, @string and @image references in the leaf values of settings.json. Both suspend
 * functions switch to the IO dispatcher of the lazily created DispatcherProvider.
 * deleteAppConfig clears the folder and ignores any error.
 */
package com.pritario.license.genrepo.productinstance

import com.pritario.license.genclient.api.AppConfigApi
import com.pritario.license.genclient.model.ProductInstance
import com.pritario.license.genrepo.DispatcherProvider
import com.pritario.license.genrepo.Provider
import com.pritario.license.genrepo.readAllZipFiles
import com.pritario.license.genrepo.mapPrimitives
import com.pritario.license.genrepo.verifyAllZipFiles
import com.pritario.license.logger.LH
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

class AppConfig(
    private val filesPath: String = Provider.createPlatform().getFilesDirPath()
) {
    private val dispatcherProvider: DispatcherProvider by lazy { Provider.createDispatcherProvider() }
    private val fileSystem: FileSystem by lazy { Provider.getFileSystem() }
    /**
     * The getter builds the path from filesPath on every access, and download copies it once into
     * a local.
     */
    private val appConfigPath get() = "$filesPath/app_config".toPath()

    /**
     * Children are deleted before their directory because a non-empty directory cannot be deleted
     * directly. okio's metadata throws when the path is missing, and deleteAppConfig swallows
     * that.
     */
    private fun deleteRecursively(path: Path) {
        if (fileSystem.metadata(path).isDirectory) {
            fileSystem.list(path).forEach { deleteRecursively(it) }
        }
        fileSystem.delete(path)
    }

    @Suppress("MagicNumber")
    private fun getImageFolderName(scale: Int): String =
        if (scale == 1) "images" else "images_${scale}x"

    fun deleteAppConfig() {
        runCatching { deleteRecursively(appConfigPath) }
    }

    suspend fun getFeatureSetting(
        productInstance: ProductInstance,
        premiumEntitlementState: String,
        screenScaleFactor: Int = Provider.createPlatform().getDensityBucket()
    ): JsonObject? = withContext(dispatcherProvider.ioDispatcher) {
        // Verification runs before every read, so a folder that fails the check yields null
        // instead of settings.
        if (!fileSystem.verifyAllZipFiles(appConfigPath)) {
            LH.productInstanceLogger.logError("app config verification failed")
            return@withContext null
        }
        val appConfig = fileSystem.readAllZipFiles(appConfigPath)
        if (appConfig == null) {
            LH.productInstanceLogger.logDebug("no app config")
            return@withContext null
        }
        val settings = appConfig["settings.json"]
        if (settings == null) {
            LH.productInstanceLogger.logError("SETTINGS_JSON missing")
            return@withContext null
        }
        LH.productInstanceLogger.logDebug("settingsJsonObject=$settings")
        // Takes the last segment of the first product-instance path, so "a/b/v1" gives "v1". It is
        // null when paths is empty.
        val valueFolder = productInstance.data.appConfigUrls.firstOrNull()?.substringAfterLast('/')
        val valuesStrings = appConfig["values_strings.json"]
        val images = appConfig["images.json"]
        // Replaces @state, @string and @image references in the leaf values
        val resolvedSettings = settings.mapPrimitives { value ->
            val content = value.content
            // Takes the text after the first slash, so "@string/title" gives "title". Leaves with
            // no slash, or nothing after it, are returned unchanged.
            val key = content.substringAfter('/', "")
            if (key.isEmpty()) return@mapPrimitives value
            when {
                content.startsWith("@state") -> {
                    // Only "premium" depends on the caller's entitlement state, and any
                    // unrecognised key becomes "hidden".
                    val state = when (key) {
                        "premium" -> premiumEntitlementState
                        "free" -> "enabled"
                        "disabled" -> "disabled"
                        else -> "hidden"
                    }
                    JsonPrimitive(state)
                }

                content.startsWith("@string") -> {
                    // A string key missing from values_strings.json keeps the original reference
                    // text. An entry that is not a primitive makes jsonPrimitive throw.
                    val string = valuesStrings?.get(key)?.jsonPrimitive
                    if (string != null) return@mapPrimitives string
                    value
                }

                content.startsWith("@image") -> {
                    val imageFolderName = images?.get(key)?.jsonPrimitive?.content
                    JsonPrimitive(
                        if (imageFolderName == null) "" else {
                            // Picks the largest scale, counting down from screenScaleFactor to 1,
                            // whose folder name the entry ends with, and falls back to 1. For
                            // example, factor 3 with entry "x/images_2x" gives "v1/images_2x/key".
                            val scale = (screenScaleFactor downTo 1).firstOrNull { scale ->
                                imageFolderName.endsWith(getImageFolderName(scale))
                            } ?: 1
                            "$valueFolder/${getImageFolderName(scale)}/$key"
                        }
                    )
                }

                else -> value
            }
        }
        LH.productInstanceLogger.logDebug("resolvedSettingsJsonObject=$resolvedSettings")
        resolvedSettings.jsonObject
    }

    suspend fun download(
        productInstance: ProductInstance,
        appConfigApi: AppConfigApi = Provider.createAppConfigApi()
    ): Result<Int> = withContext(dispatcherProvider.ioDispatcher) {
        val appConfigPath = appConfigPath
        // A failed download becomes null through getOrNull. Status 0 succeeds without
        // verification. Any other code must pass verification, or the folder is deleted and a
        // failure is returned.
        when (val statusCode = appConfigApi.get(productInstance, appConfigPath).getOrNull()) {
            null -> {
                LH.productInstanceLogger.logError("app config download failed")
                Result.failure(Exception("app config download failed"))
            }

            0 -> Result.success(0)
            else -> {
                if (fileSystem.verifyAllZipFiles(appConfigPath)) {
                    Result.success(statusCode)
                } else {
                    LH.productInstanceLogger.logError("app config verification failed")
                    deleteAppConfig()
                    Result.failure(Exception("app config verification failed"))
                }
            }
        }
    }

    companion object
}
