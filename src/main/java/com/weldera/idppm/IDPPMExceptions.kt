/*
 * Errors of the IDPPM host: request data with an unknown country code, and missing configuration.
 */
package com.weldera.idppm

class IDPPMCountryCodeException(message: String) : IllegalArgumentException(message)

class IDPPMDataValidationException(message: String) : IllegalStateException(message)
