/*
 * Keeps a signed product-instance token in secure preferences and derives app configuration and
 * feature settings from it. applyProductInstance clears old state, verifies the token's
 * certificate path, saves it and downloads app config; getData and refreshAppConfig re-read and
 * re-parse the stored token on every call. The preferences, app config and dispatcher are created
 * through Provider on first use.
 */
package com.pritario.license.genrepo.productinstance

import com.pritario.license.genclient.model.ProductInstance
import com.pritario.license.genrepo.DispatcherProvider
import com.pritario.license.genrepo.Provider
import com.pritario.license.genrepo.data.SecurePreferences
import com.pritario.license.genrepo.getPrimaryUrls
import com.pritario.license.genrepo.getSecondaryUrls
import com.pritario.license.logger.LH
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class ProductInstanceRepository {

  companion object {
    private fun createAppConfig(): AppConfig {
      return Provider.createAppConfig()
    }

    private fun createPreferences(): SecurePreferences {
      return Provider.createSecurePreferences()
    }

    private fun createDispatcherProvider(): DispatcherProvider {
      return Provider.createDispatcherProvider()
    }
  }

  private val dispatcherProvider: DispatcherProvider by lazy {
    createDispatcherProvider()
  }
  
  private val preferences: SecurePreferences by lazy {
    createPreferences()
  }

  private val appConfig: AppConfig by lazy {
    createAppConfig()
  }

  /**
   * Results of getData, where manifestId carries the instance's category.
   */
  sealed class Data {

    data object None: Data()
    data class NotApplied(val manifestId:String): Data()
    data class Applied(val manifestId:String,val featureSettingJsonObject: JsonObject):Data()
  }

  private suspend fun getProductInstance(): ProductInstance? {
    // A missing stored token is passed to the parser as an empty string; a null parse result makes
    // the whole call return null.
    return (preferences.getProductInstanceJws() ?: "").let { jwsProductInstance ->
      LH.productInstanceLogger.logInfo("getProductInstance: jwsProductInstance=$jwsProductInstance")
      Provider.createJwsVerifier().parseProductInstance(jwsProductInstance)
    }?.let {
      val environment = Provider.getStaticProperties().environment
      // Both URL fields are replaced with values resolved for the configured environment before
      // the instance reaches callers.
      it.copy(
        data = it.data.copy(
          appConfigUrls = it.getPrimaryUrls(environment),
          resourcesUrls = it.getSecondaryUrls(environment)
        )
      )
    }
  }

  suspend fun applyProductInstance(jwsProductInstance: String): Result<Int> {
    // Clearing first means a token that fails verification still leaves no earlier instance or app
    // config behind.
    clear()
    Provider.createJwsVerifier().verifyCertPathProductInstance(jwsProductInstance)
      .also { result ->
        result.onFailure { cause ->
          LH.productInstanceLogger.logError("applyProductInstance failed ${cause}")
        }
      }.getOrNull()
    ?.let {
      preferences.saveProductInstanceJws(jwsProductInstance)
      // This return leaves the function, so only a verified token is saved, and the result is that
      // of the app-config download.
      return refreshAppConfig()
    }
    return Result.failure(IllegalArgumentException("invalid product instance"))
  }
  
  suspend fun getData(premiumEntitlementState: String) : Data {
    val productInstance = getProductInstance()
    if(productInstance == null) {
      LH.productInstanceLogger.logInfo("getData: Data.None")
      return Data.None
    } 
    return withContext(dispatcherProvider.mainDispatcher) {
        // A null feature setting gives NotApplied instead of Applied.
        appConfig.getFeatureSetting(productInstance, premiumEntitlementState)?.let {
          LH.productInstanceLogger.logInfo("getData: Data.Applied ${productInstance.category}")
          Data.Applied(productInstance.category,it)
        } ?: run {
          LH.productInstanceLogger.logInfo("getData: Data.NotApplied ${productInstance.category}")
          Data.NotApplied(productInstance.category)
        }
    }
  }

  suspend fun refreshAppConfig() : Result<Int> {
    // Without a stored, parsable token, no download is attempted and a failure is returned.
    getProductInstance()?.let {
      return appConfig.download(it)
    }
    return Result.failure(
        IllegalStateException("no product instance"))
  }

  suspend fun clear() {
    withContext(dispatcherProvider.mainDispatcher) {
      preferences.deleteProductInstanceJws()
      appConfig.deleteAppConfig()
    }
  }
}
