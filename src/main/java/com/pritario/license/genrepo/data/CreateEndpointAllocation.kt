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
    appVersion = provider.appVersion,
    deviceId = "${platform.manufacturer}_${platform.model}",
    region = platform.defaultCountry,
    language = platform.defaultLanguage,
    make = platform.manufacturer,
    model = platform.model,
    os = provider.platformName,
  )
}
