/*
 * Checks proposed PINs against repeat, fixed-list and sequence rules, stores an accepted PIN as a
 * SHA-512 hex string in a SecureSharedPreference store, and checks later input against that
 * string. Failed checks are counted in ordinary shared preferences. verifyPin reads that count
 * before comparing, and both a successful verification and savePin set it back to 0. Each method
 * opens its store by name when it runs, so the object itself holds no PIN state.
 */
package com.evtevo.authenticator.authentication

import android.content.Context
import com.evtevo.securecache.SecureSharedPreference
import java.math.BigInteger
import java.security.MessageDigest
import java.security.spec.MGF1ParameterSpec

class PINManager(
    private val context: Context
) {

    companion object {
        /**
         * Exact strings that validatePin rejects as INVALID_OTHER, checked only when the input is
         * all digits.
         */
        private val commonPins = setOf(
            "1212",
            "1004",
            "2000",
            "6969",
            "1122",
            "1313",
            "2001",
            "1010",
            "2580",
            "0852",
            "9012",
            "8901",
            "7890"
        )
    }

    enum class PINStatus {
        VALID,
        INVALID_REPEAT,
        INVALID_SEQUENCE,
        INVALID_OTHER,
        INVALID_NOT_MATCH,
        INVALID_TOO_MANY_INCORRECT_ATTEMPTS
    }

    fun savePin(pin: String) {
        val pinSharedPrefs = SecureSharedPreference(
            context,
            "authenticatorPinStorage",
            "authenticatorPinKeystoreAlias"
        )

        pinSharedPrefs.putString(
            "keyPin",
            hashPin(pin)
        ).applyEdits()

        // A newly saved PIN starts with no failed attempts.
        saveRetryCount(0)
    }

    fun hasPinSet(): Boolean {
        val pinSharedPrefs = SecureSharedPreference(
            context,
            "authenticatorPinStorage",
            "authenticatorPinKeystoreAlias"
        )

        // A missing or empty stored hash both count as no PIN set.
        return !pinSharedPrefs.getString("keyPin", "").isNullOrEmpty()
    }

    fun validatePin(pin: String): PINStatus {
        // matches needs the whole string to be one character repeated three or more times: 1111
        // and 777 give INVALID_REPEAT, but 1112 does not.
        if ("(.)\\1{2,}".toRegex().matches(pin)) {
            return PINStatus.INVALID_REPEAT
        } else if ("[0-9]+".toRegex().matches(pin) && pin in commonPins) {
            return PINStatus.INVALID_OTHER
        }

        // 1234 (differences 1, 1, 1) and 4321 (differences -1, -1, -1) are rejected, while 1357 is
        // VALID.
        if (isSequential(pin)) {
            return PINStatus.INVALID_SEQUENCE
        } else {
            return PINStatus.VALID
        }
    }

    fun checkPinMatch(pin1: String, pin2: String): PINStatus {
        // The mismatch check runs before the rules, so two equal weak PINs report the rule they
        // break.
        return if (pin1 != pin2) {
            PINStatus.INVALID_NOT_MATCH
        } else {
            validatePin(pin1)
        }
    }

    fun verifyPin(pinInput: String): PINStatus {
        // Once the limit is reached, every call returns this without comparing, even for the
        // correct PIN; within this class only savePin clears the count.
        if (!hasAttemptsLeft()) {
            return PINStatus.INVALID_TOO_MANY_INCORRECT_ATTEMPTS
        }

        val pinSharedPrefs = SecureSharedPreference(
            context,
            "authenticatorPinStorage",
            "authenticatorPinKeystoreAlias"
        )

        val hashedPin = hashPin(pinInput)
        return if (hashedPin == pinSharedPrefs.getString("keyPin", "")) {
            saveRetryCount(0)
            PINStatus.VALID
        } else {
            // Each wrong PIN adds one to the count, and after the fourth failure hasAttemptsLeft
            // returns false.
            saveRetryCount(getRetryCount() + 1)
            PINStatus.INVALID_NOT_MATCH
        }
    }

    fun hasAttemptsLeft(): Boolean {
        // Counts from 0 to 3 allow another try.
        return getRetryCount() < 4
    }

    private fun hashPin(pin: String): String {
        // The MGF1 SHA512 spec is used here only to supply the digest algorithm name for
        // MessageDigest.
        val digest = MessageDigest.getInstance(MGF1ParameterSpec.SHA512.digestAlgorithm)
        val hash = digest.digest(pin.toByteArray())
        // Signum 1 makes the 64-byte hash read as a non-negative number. toString(16) drops
        // leading zeros, so the hex can be shorter than 128 characters, but savePin and verifyPin
        // both use this same form, so equal PINs give equal strings.
        return BigInteger(1, hash).toString(16)
    }

    private fun getRetryCount(): Int {
        return context.getSharedPreferences(
            "authenticatorPinSharedPreference",
            Context.MODE_PRIVATE
        ).getInt("keyPinRetryCount", 0)
    }

    private fun saveRetryCount(count: Int) {
        val prefs = context.getSharedPreferences(
            "authenticatorPinSharedPreference",
            Context.MODE_PRIVATE
        )

        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next getRetryCount sees the new count.
        prefs.edit().putInt("keyPinRetryCount", count).apply()
    }

    /**
     * Char minus Char gives the difference in character codes, so '3' - '2' is 1.
     */
    private fun isSequential(pin: String): Boolean {
        // The difference between consecutive numbers should be 1 or -1
        val diffs: Sequence<Int> =
            pin.asSequence()
                .zipWithNext(Char::minus)
        // With fewer than two characters there are no differences, so all returns true and the PIN
        // counts as sequential.
        return diffs.all {
                diff ->
            diff == 1
        } || diffs.all {
                diff ->
            diff == -1
        }
    }
}
