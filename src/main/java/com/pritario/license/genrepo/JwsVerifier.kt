/*
 * Turns signed license, product-instance and app-config tokens into model objects. The two
 * cert-path methods parse a token, require a certificate chain (x5c), check the signature against
 * that chain and a root certificate, and only then decode the payload. The app-config method
 * checks the signature against a public key instead. The two parse methods decode the payload
 * without any signature check and give null on any failure. All signature checks go through the
 * one injected SignatureVerifier.
 */
package com.pritario.license.genrepo

import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genclient.model.ProductInstance
import kotlinx.serialization.json.Json

/**
 * The default verifier comes from Provider.instance; a caller may pass another one.
 */
class JwsVerifier(
    private val signatureVerifier: SignatureVerifier = Provider.createSignatureVerifier()
) {

    /**
     * Any parse, chain or payload failure, including a JWS without a certificate chain, becomes a
     * failed Result; a null validationTimeMillis is passed to the verifier unchanged.
     */
    fun verifyCertPathLicenseInfo(
        jwsCompact: String,
        rootCertificate: String = Provider.rootCertificate,
        validationTimeMillis: Long? = null
    ): Result<LicenseInfo> = runCatching {
        // parse the JWS
        val jws = Jws.Companion.parseCompact(jwsCompact).getOrThrow() as? Jws.CertPathJws ?: throw IllegalArgumentException("missing x5c")
        // verify the signature against the certificate chain
        signatureVerifier.verifyWithCertificateChain(
            jws.signedByteArray,
            jws.signatureByteArray,
            jws.certificateChain,
            rootCertificate,
            validationTimeMillis
        ).getOrThrow()
        // parse the payload
        jws.getPayload<LicenseInfo>().getOrThrow()
    }

    fun verifyCertPathProductInstance(
        jwsGeneralJson: String,
        rootCertificate: String = Provider.rootCertificate,
        validationTimeMillis: Long? = null
    ): Result<ProductInstance> = runCatching {
        // Same steps as the compact case, but the input is General JSON text.
        val jws = Jws.Companion.parseGeneralJson(jwsGeneralJson).getOrThrow() as? Jws.CertPathJws ?: throw IllegalArgumentException("missing x5c")
        // verify the signature
        signatureVerifier.verifyWithCertificateChain(
            jws.signedByteArray,
            jws.signatureByteArray,
            jws.certificateChain,
            rootCertificate,
            validationTimeMillis
        ).getOrThrow()

        // parse the payload
        jws.getPayload<ProductInstance>().getOrThrow()

    }

    /**
     * The signature is never checked here, and any error gives null instead of a failure.
     */
    fun parseLicenseInfo(jwsCompact: String): LicenseInfo? = runCatching {
        // decode payload only (no verification)
        val jws = Jws.Companion.parseCompact(jwsCompact).getOrThrow()
        // parse the json data to a LicenseInfo-object
        jws.getPayload<LicenseInfo>().getOrThrow()
    }.getOrNull()

    /**
     * Like parseLicenseInfo, but for General JSON input; null on any failure.
     */
    fun parseProductInstance(jwsGeneralJson: String): ProductInstance? = runCatching {
        // decode payload only (no verification)
        val jws = Jws.Companion.parseGeneralJson(jwsGeneralJson).getOrThrow()
        // parse the json data to a ProductInstance-object
        jws.getPayload<ProductInstance>().getOrThrow()
    }.getOrNull()


    internal fun verifyAppConfigPayload(
        commentData: String,
        publicKey: String = Provider.publicKey,
    ): Result<AppConfigPayload> = runCatching {
        // commentData must be JSON with a v1 field; unknown keys are ignored and lenient mode
        // accepts non-strict JSON.
        val jwsCompactDotted =
            Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
                .decodeFromString(JwsZipFile.serializer(), commentData)
                .jwsCompactDotted

        // No certificate chain is required here, so trust rests on publicKey alone.
        val jws = Jws.Companion.parseCompact(jwsCompactDotted).getOrThrow()
        signatureVerifier.verifyWithPublicKey(jws.signedByteArray, jws.signatureByteArray, publicKey).getOrThrow()

        // parse the payload
        jws.getPayload<AppConfigPayload>().getOrThrow()
    }

}
