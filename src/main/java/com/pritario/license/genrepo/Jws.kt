/*
 * Parses a JSON Web Signature from either compact or general JSON serialization into one of two
 * subclasses: PublicKeyJws when the protected header has no x5c, CertPathJws when it carries a
 * certificate chain. Both public parsers reduce their input to three base64url segments and pass
 * them to fromParts, which rebuilds the signing input, checks the header through
 * JoseHeader.parseHeader and decodes payload and signature. Each step runs inside runCatching, so
 * malformed input surfaces as a failed Result. The private constructor means only the nested
 * classes can extend Jws.
 */
package com.pritario.license.genrepo

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalEncodingApi::class)
abstract class Jws private constructor(
    val signedByteArray: ByteArray,
    val payload: String,
    val signatureByteArray: ByteArray,
) {

    @Suppress("ArrayInDataClass")
    class PublicKeyJws(
        signedByteArray: ByteArray,
        payload: String,
        signatureByteArray: ByteArray,
    ) : Jws(signedByteArray, payload, signatureByteArray) {

        // Byte arrays are compared by reference, hashed and printed by content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicKeyJws) return false

            if (signedByteArray != other.signedByteArray) return false
            if (payload != other.payload) return false
            if (signatureByteArray != other.signatureByteArray) return false

            return true
        }

        /**
         * Combines the three hashes with multiplier 31, e.g. parts hashing to 1, 2 and 3 give
         * (1*31+2)*31+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = signedByteArray.contentHashCode()
            result = 31 * result + payload.hashCode()
            result = 31 * result + signatureByteArray.contentHashCode()
            return result
        }

        override fun toString(): String =
            "PublicKeyJws(" +
                "signedByteArray=${signedByteArray.contentToString()}, " +
                "payload=$payload, " +
                "signatureByteArray=${signatureByteArray.contentToString()}" +
                ")"
    }

    @Suppress("ArrayInDataClass")
    class CertPathJws(
        signedByteArray: ByteArray,
        payload: String,
        signatureByteArray: ByteArray,
        val certificateChain: List<String>,
    ) : Jws(signedByteArray, payload, signatureByteArray) {

        // Byte arrays are compared by reference, hashed and printed by content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CertPathJws) return false

            if (signedByteArray != other.signedByteArray) return false
            if (payload != other.payload) return false
            if (signatureByteArray != other.signatureByteArray) return false
            if (certificateChain != other.certificateChain) return false

            return true
        }

        /**
         * Extends the same 31-based combination with the certificate list, whose hash depends on
         * element order.
         */
        override fun hashCode(): Int {
            var result = signedByteArray.contentHashCode()
            result = 31 * result + payload.hashCode()
            result = 31 * result + signatureByteArray.contentHashCode()
            result = 31 * result + certificateChain.hashCode()
            return result
        }

        override fun toString(): String =
            "CertPathJws(" +
                "signedByteArray=${signedByteArray.contentToString()}, " +
                "payload=$payload, " +
                "signatureByteArray=${signatureByteArray.contentToString()}, " +
                "certificateChain=$certificateChain" +
                ")"
    }

    companion object {
        /**
         * Takes the segments still encoded, so the signed bytes can be rebuilt exactly as they
         * arrived.
         */
        private fun fromParts(
            headerBase64Url: String,
            payloadBase64Url: String,
            signatureBase64Url: String,
        ): Result<Jws> =
            runCatching {
                // Decodes base64url with padding prohibited, so a segment ending in '=' throws.
                val decoder = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT)
                // The signing input is the encoded text header.payload, not the decoded bytes; a
                // signature is checked over exactly these bytes.
                val signedByteArray = "$headerBase64Url.$payloadBase64Url".toByteArray()
                // A header rejected by parseHeader is rethrown by getOrThrow and fails the whole
                // Result.
                val header = JoseHeader.parseHeader(
                    decoder.decode(headerBase64Url).decodeToString(),
                ).getOrThrow()
                val payload = decoder.decode(payloadBase64Url).decodeToString()
                // The signature stays as raw bytes; its length is not checked here.
                val signatureByteArray = decoder.decode(signatureBase64Url)

                // parseHeader guarantees x5c is non-empty when present; its entries are kept as
                // undecoded strings.
                if (header.x5c != null) {
                    CertPathJws(
                        signedByteArray = signedByteArray,
                        payload = payload,
                        signatureByteArray = signatureByteArray,
                        certificateChain = header.x5c,
                    )
                } else {
                    PublicKeyJws(
                        signedByteArray = signedByteArray,
                        payload = payload,
                        signatureByteArray = signatureByteArray,
                    )
                }
            }

        fun parseCompact(jwsCompact: String): Result<Jws> =
            runCatching {
                // Example: "a.b.c" gives three parts, while "a.b" or "a.b.c.d" fails the next
                // check; "a..c" still yields three parts.
                val parts = jwsCompact.split(".")
                require(parts.size == 3) { "unexpected parts=$parts" }
                fromParts(
                    headerBase64Url = parts[0],
                    payloadBase64Url = parts[1],
                    signatureBase64Url = parts[2],
                ).getOrThrow()
            }

        fun parseGeneralJson(jwsGeneralJson: String): Result<Jws> =
            runCatching {
                // Uses the same lenient, unknown-key-tolerant settings as JoseHeader.parseHeader.
                val json = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }

                val jwsGeneral = json
                    .decodeFromString(JwsGeneral.serializer(), jwsGeneralJson)
                    .apply {
                        // Without this check an empty array would make signatures[0] throw an
                        // index error with a less clear message.
                        require(signatures.isNotEmpty()) { "unexpected signatures" }
                    }

                // Only the first signature and its protected header are used; any further
                // signatures are ignored.
                fromParts(
                    headerBase64Url = jwsGeneral.signatures[0].protected,
                    payloadBase64Url = jwsGeneral.payload,
                    signatureBase64Url = jwsGeneral.signatures[0].signature,
                ).getOrThrow()
            }
    }
}
