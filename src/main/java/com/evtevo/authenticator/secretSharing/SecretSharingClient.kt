/*
 * Wraps three JSON POST calls to a secret-sharing service. createSpace registers a machine ID and
 * gets back a space ID. That space ID is then used by postSecret, under a bearer token, and by
 * spaceCheck, with the machine ID, to read the secret back. Each method appends a path to baseUrl
 * and runs the request on a client derived from the shared client. It then decodes the reply into
 * the nested serializable types.
 */
package com.evtevo.authenticator.secretSharing

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SecretSharingClient() {

    /**
     * Shared template client; requests never go through it directly, only through copies made by
     * config in each method.
     */
    private lateinit var client: HttpClient
    private lateinit var baseUrl: String

    suspend fun createSpace(machineId: String): CreateSpaceResponse {
        val endPointURL = "$baseUrl/space"

        // config returns a new client built from client with setupLocalHttpClient applied, leaving
        // the shared client unchanged between calls.
        val localClient = client.config { setupLocalHttpClient() }
        val requestBuilder = HttpRequestBuilder().apply {
            url(endPointURL)
            contentType(ContentType.Application.Json)
            setBody(
                CreateSpaceRequest(
                    machineId = machineId,
                    os = "android",
                )
            )
            method = HttpMethod.Post
        }

        // HttpStatement binds the built request to the derived client; execute sends it and body
        // decodes the reply into the requested type.
        val statement = HttpStatement(requestBuilder , localClient)

        val response = statement.execute()
        return response.body<CreateSpaceResponse>()
    }

    suspend fun postSecret(spaceId: String, secret: String, token: String) {
        val endPointURL = "$baseUrl/space/secret"
        val localClient = client.config { setupLocalHttpClient() }
        val requestBuilder = HttpRequestBuilder().apply {
            url(endPointURL)
            contentType(ContentType.Application.Json)
            // Only this request carries a token; createSpace and spaceCheck send no Authorization
            // header.
            bearerAuth(token)
            setBody(
                PostSecretRequest(
                    spaceId = spaceId,
                    secret = secret,
                )
            )
            method = HttpMethod.Post
        }

        val statement = HttpStatement(requestBuilder , localClient)
        val response = statement.execute()
        return response.body()
    }

    suspend fun spaceCheck(spaceId: String, machineId: String): SpaceCheckResponse {
        val endPointURL = "$baseUrl/space/check"
        val localClient = client.config { setupLocalHttpClient() }
        val requestBuilder = HttpRequestBuilder().apply {
            url(endPointURL)
            contentType(ContentType.Application.Json)
            setBody(
                SpaceCheckRequest(
                    spaceId = spaceId,
                    machineId = machineId,
                )
            )
            method = HttpMethod.Post
        }

        val statement = HttpStatement(requestBuilder , localClient)
        val response = statement.execute()
        return response.body<SpaceCheckResponse>()
    }

    companion object

    /**
     * SerialName maps machineId to the wire key hardware_id, matching SpaceCheckRequest;
     * createSpace always sets os to "android".
     */
    @Serializable
    data class CreateSpaceRequest(
        @SerialName("hardware_id")
        val machineId: String,
        val os: String,
    )

    @Serializable
    data class CreateSpaceResponse(
        @SerialName("space_id")
        val spaceId: String,
        @SerialName("expires_in")
        val expiresIn: Long,
    )

    @Serializable
    data class PostSecretRequest(
        @SerialName("space_id")
        val spaceId: String,
        val secret: String,
    )

    @Serializable
    data class SpaceCheckRequest(
        @SerialName("space_id")
        val spaceId: String,
        @SerialName("hardware_id")
        val machineId: String,
    )

    /**
     * The secret arrives as a plain string next to expires_in, decoded into a Long.
     */
    @Serializable
    data class SpaceCheckResponse(
        val secret: String,
        @SerialName("expires_in")
        val expiresIn: Long,
    )
}
