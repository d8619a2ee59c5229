/*
 * The license flow's side of a web view: the page calls named JavaScript APIs with JSON
 * parameters and gets a status and a JSON payload back.
 */
package com.pritario.license.provider.model

interface LicenseWebViewClient {
    data class Result(val isSuccess: Boolean, val payload: String?)

    suspend fun fetchLicense(name: String, params: String): Result
}
