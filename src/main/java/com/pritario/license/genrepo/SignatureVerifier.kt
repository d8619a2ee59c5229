/*
 * Checks JWS signatures with the JDK's crypto: against a certificate chain that must lead to the
 * given root certificate (each certificate signed by the next, all valid at the given time), or
 * against a bare public key. RSA keys use SHA256withRSA; EC keys use SHA256withECDSA, the JWS
 * signature (R||S) being turned into DER first.
 */
package com.pritario.license.genrepo

import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Date

class SignatureVerifier {

    fun verifyWithCertificateChain(
        signedBytes: ByteArray,
        signature: ByteArray,
        certificateChain: List<String>,
        rootCertificate: String,
        validationTimeMillis: Long?,
    ): Result<Unit> = runCatching {
        val chain = certificateChain.map { parseCertificate(it) }
        val root = parseCertificate(rootCertificate)
        val time = Date(validationTimeMillis ?: System.currentTimeMillis())
        // every certificate is signed by the next one; the last one by the root
        (chain + root).zipWithNext().forEach { (cert, issuer) ->
            cert.checkValidity(time)
            cert.verify(issuer.publicKey)
        }
        root.checkValidity(time)
        verify(signedBytes, signature, chain.first().publicKey)
    }

    fun verifyWithPublicKey(signedBytes: ByteArray, signature: ByteArray, publicKey: String): Result<Unit> = runCatching {
        val spec = X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))
        val key = runCatching { KeyFactory.getInstance("RSA").generatePublic(spec) }
            .getOrElse { KeyFactory.getInstance("EC").generatePublic(spec) }
        verify(signedBytes, signature, key)
    }

    private fun parseCertificate(base64Der: String): X509Certificate =
        CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(Base64.getDecoder().decode(base64Der))) as X509Certificate

    private fun verify(signedBytes: ByteArray, signature: ByteArray, key: PublicKey) {
        val (algorithm, sig) = if (key is ECPublicKey) "SHA256withECDSA" to rawToDer(signature) else "SHA256withRSA" to signature
        val verifier = Signature.getInstance(algorithm)
        verifier.initVerify(key)
        verifier.update(signedBytes)
        require(verifier.verify(sig)) { "signature mismatch" }
    }

    /** JWS carries ECDSA signatures as R||S; the JDK wants an ASN.1 sequence of two integers. */
    private fun rawToDer(raw: ByteArray): ByteArray {
        val half = raw.size / 2
        fun integer(bytes: ByteArray): ByteArray {
            val trimmed = bytes.dropWhile { it == 0.toByte() }.toByteArray()
            val value = if (trimmed.isEmpty() || trimmed[0] < 0) byteArrayOf(0) + trimmed else trimmed
            return byteArrayOf(0x02, value.size.toByte()) + value
        }
        val body = integer(raw.copyOfRange(0, half)) + integer(raw.copyOfRange(half, raw.size))
        val length = if (body.size < 128) byteArrayOf(body.size.toByte()) else byteArrayOf(0x81.toByte(), body.size.toByte())
        return byteArrayOf(0x30) + length + body
    }
}
