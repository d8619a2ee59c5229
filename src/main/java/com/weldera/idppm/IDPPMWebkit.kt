/*
 * The JavaScript bridge of the hosted page: it posts each message as a JSON string.
 */
package com.weldera.idppm

interface IDPPMWebkit {
    fun sendMessage(message: String)
}
