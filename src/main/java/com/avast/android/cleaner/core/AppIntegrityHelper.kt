/*
 * Checks whether the installed package is signed by an accepted certificate by hashing each signer
 * certificate with SHA-1 and looking up the hex string in genuineSignatureHashes. verifyIntegrity
 * is the asynchronous entry point. It answers at once from the cached verified flag, or else runs
 * the synchronized isGenuine on an IO coroutine, which updates that flag.
 */
package com.avast.android.cleaner.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.utils.crypto.HashUtils
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppIntegrityHelper {

    fun verifyIntegrity(context: Context, onResult: (isGenuine: Boolean) -> Unit) {
        // A cached success is reported synchronously on the caller's thread. Otherwise the
        // callback runs later on an IO dispatcher thread, so callers must not assume which thread
        // delivers the result.
        if (verified) {
            onResult(true)
        } else {
            AppCoroutineScope.launch(Dispatchers.IO) {
                onResult(isGenuine(context))
            }
        }
    }

    private fun getSignatures(context: Context): Array<Signature> {
        val signers = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNING_CERTIFICATES
        ).signingInfo?.apkContentsSigners
        // A missing signingInfo yields an empty array, so the loop in isGenuine never runs and the
        // result is false.
        return signers ?: emptyArray()
    }

    private var verified = false

    /**
     * Synchronized on the object, so overlapping checks run one at a time. The first matching hash
     * returns true, and any run without a match clears verified.
     */
    @Synchronized
    fun isGenuine(context: Context): Boolean {
        val signatures = getSignatures(context)
        signatures.forEach { signature ->
            val signatureBytes = signature.toByteArray()
            val signatureHash = HashUtils.sha1AsHex(signatureBytes)
            if (genuineSignatureHashes.contains(signatureHash)) {
                DebugLog.verbose("AppIntegrityHelper.verifyIntegrity() - isGenuine, with signature hash: $signatureHash")
                verified = true
                return true
            } else if (context.getAppInfo().isSystemApp()) {
                DebugLog.warn("AppIntegrityHelper.verifyIntegrity() - not genuine, with signature hash: $signatureHash")
            }
        }
        verified = false
        return false
    }

    // SHA-1 hashes of the accepted signing certificates
    private val genuineSignatureHashes = setOf(
        "f88f7a5449350d988e7f4e91741c6f649302c2a5",
        "342c8f0921ea04ea4ee826316f53685ccc9d1aa3",
        "ad83107f7b40bb9a1db36a4f649cdbe9586d83e0",
        "468c0ae21cd7f1d4144c508273615b6c7ed6f780"
    )
}
