/*
 * Mutable error record with a nullable message and three flags that default to false.
 */
package com.weldera.idppm.model

data class Error(
    var errorMessage: String? = null,
    var isNetworkError: Boolean = false,
    var subscriptionAlreadyExits: Boolean = false,
    var showRetryUI: Boolean = false,
)
