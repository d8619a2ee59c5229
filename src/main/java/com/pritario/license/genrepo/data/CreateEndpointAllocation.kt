/*
 * Builds an EndpointAllocation from the shared Provider's app version, OS name and platform device
 * details.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genclient.model.EndpointAllocation
import com.pritario.license.genrepo.Provider

/**
 * Create an endpoint allocation from provider data.
 */
internal fun createEndpointAllocation(): EndpointAllocation {
  val provider = Provider
  val platform = provider.createPlatform()
  // deviceId joins manufacturer and model with an underscore: manufacturer M, model X give M_X.
  return EndpointAllocation(
    endpointId = provider.getAppVersion(),
    endpointName = "${platform.getManufacturer()}_${platform.getModel()}",
    osLocale = platform.getDefaultCountry(),
    osLanguage = platform.getDefaultLanguage(),
    manufacturerName = platform.getManufacturer(),
    manufacturerModel = platform.getModel(),
    fingerprint = provider.getPlatformName(),
  )
}
