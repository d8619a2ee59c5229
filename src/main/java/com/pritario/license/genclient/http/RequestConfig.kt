/*
 * What one API request needs besides its body: method, path below the host, headers (filled in
 * one by one by the API classes) and query parameters.
 */
package com.pritario.license.genclient.http

data class RequestConfig(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: Map<String, List<String>> = emptyMap(),
)
