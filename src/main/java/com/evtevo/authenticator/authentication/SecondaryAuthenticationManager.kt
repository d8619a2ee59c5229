/*
 * Stores the user's preferred authentication type in private shared preferences and resolves it
 * against what the device currently supports. A stored Biometric or Pin choice is returned only
 * while strong biometrics are available or a PIN is set; otherwise the result is None. For
 * biometrics it builds a CryptoObject from an AES/CBC/PKCS7 cipher bound to a keystore key that
 * requires user authentication. That key is created on first use and reused afterwards. Until
 * setSetupAuthType is called, getAvailableAuthType returns None.
 */
package com.evtevo.authenticator.authentication

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.evtevo.authenticator.LH
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * This class handles the features authentication logic by letting the user choose the preferred type of authentication
 * from PIN or biometrics, in case the user didn't set PIN or biometrics, this class should generate results that
 * represent this state.
 * @param context Context of the application.
 */
public class SecondaryAuthenticationManager(private val context: Context) {

	//<editor-fold desc="Members">
	private val preferences: SharedPreferences = context.getSharedPreferences(
		SHARED_PREFS_FILE_NAME,
		Context.MODE_PRIVATE
	)
	/**
	 * Supplies the hasPinSet check used when the stored type is Pin.
	 */
	private val pinManager: PINManager = Provider.createPINManager(context)
	//</editor-fold desc="Members">

	//<editor-fold desc="Biometric Helpers">

	private fun createKey(): SecretKey {
		val secretKey: SecretKey
		// The key requires user authentication for each use and is invalidated when a new
		// biometric is enrolled. After such a change, cipher.init in createCryptoObject throws an
		// InvalidKeyException and null is returned.
		val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER_NAME)
		val builder = KeyGenParameterSpec
			.Builder(BIOMETRIC_KET_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
			.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
			.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
			.setUserAuthenticationRequired(true)
			.setInvalidatedByBiometricEnrollment(true)
		keyGenerator.init(builder.build())
		secretKey = keyGenerator.generateKey()
		return secretKey
	}

	private fun createCipher(): Cipher {
		// This transformation must match the key's CBC block mode and PKCS7 padding, or
		// cipher.init rejects the key.
		val transformation = KeyProperties.KEY_ALGORITHM_AES + "/" +
			KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
		return Cipher.getInstance(transformation)
	}

	private fun getOrCreateKey(): SecretKey {
		val key: SecretKey
		val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_NAME)
		// The Android keystore must be loaded before use; it takes no stream or password, hence
		// null.
		keyStore.load(null)
		// An existing alias is reused so repeated calls don't regenerate the key; generateKey in
		// createKey stores the new key under the same alias.
		key = if (keyStore.containsAlias(BIOMETRIC_KET_NAME)) {
			keyStore.getKey(BIOMETRIC_KET_NAME, null) as SecretKey
		} else {
			createKey()
		}
		return key
	}

	//</editor-fold desc="Biometric Helpers">

	//<editor-fold desc="Module Api">

	/**
	 * Gets available authentication type based on user settings and device support for the authentication method.
	 * @return [SecondaryAuthenticationType] which will be used in authentication, using this value the caller
	 * should show the correct fragment instance ([PINAuthenticationFragment] or [BiometricsAuthenticationFragment]).
	 */
	fun getAvailableAuthType(): SecondaryAuthenticationType {
		// A missing preference defaults to None. valueOf throws if the stored string names no enum
		// constant; setSetupAuthType always writes a constant's name.
		val type = SecondaryAuthenticationType.valueOf(
			preferences.getString(
				SHARED_PREFS_KEY,
				SecondaryAuthenticationType.None.name
			) ?: SecondaryAuthenticationType.None.name
		)

		// Example: if the stored type is Biometric and no strong biometric is enrolled, the result
		// is None. It does not fall back to Pin, even when a PIN is set.
		return when {
			type == SecondaryAuthenticationType.Biometric && isBiometricAvailable() -> {
				SecondaryAuthenticationType.Biometric
			}
			type == SecondaryAuthenticationType.Pin && pinManager.hasPinSet() -> {
				SecondaryAuthenticationType.Pin
			}
			else -> {
				SecondaryAuthenticationType.None
			}
		}
	}

	/**
	 * Sets preferred type user will choose to authenticate before launching any feature.
	 * @param value New authentication type the user want to use.
	 */
	fun setSetupAuthType(value: SecondaryAuthenticationType) {
		// apply writes to disk asynchronously, but the in-memory preferences change at once, so an
		// immediate getAvailableAuthType already sees the new value.
		preferences.edit().putString(SHARED_PREFS_KEY, value.name).apply()
	}

	/**
	 * Creates a cryptography object that will be used to authenticate the user using biometric.
	 * @return CryptoObject instance or null if something went wrong during initialization.
	 */
	fun createCryptoObject(): BiometricPrompt.CryptoObject? {
		return try {
			val cipher = createCipher()
			val secretKey = getOrCreateKey()
			// Because the key requires authentication, this cipher only becomes usable after
			// BiometricPrompt authenticates with the returned CryptoObject.
			cipher.init(Cipher.ENCRYPT_MODE, secretKey)
			BiometricPrompt.CryptoObject(cipher)
		} catch (e: InvalidKeyException) {
			LH.authenticationLog.error("Error creating crypto object, the key is invalid: ${e.message}")
			null
		} catch (e: KeyStoreException) {
			LH.authenticationLog.error("Error creating crypto object, keystore access error: ${e.message}")
			null
		} catch (e: Exception) {
			LH.authenticationLog.error("Unexpected error creating crypto object: ${e.message}")
			null
		}
	}

	/**
	 * Checks if biometric data is available.
	 * @return true if biometric data is available, false otherwise.
	 */
	fun isBiometricAvailable(): Boolean {
		// Only BIOMETRIC_STRONG counts. Missing hardware, no enrollment, or only weak biometrics
		// all give false.
		return BiometricManager.from(context)
			.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
	}

	companion object {
		private const val SHARED_PREFS_FILE_NAME = "SecondaryAuthenticationManager" // Preferences file name.
		private const val SHARED_PREFS_KEY = "SetupAuthType" // Preferred authentication type key.
		private const val BIOMETRIC_KET_NAME = "AuthenticatorBiometricKey" // Key name that will be used to store crypto key.
		/**
		 * Names the platform keystore provider, used for both KeyStore lookup and KeyGenerator.
		 */
		private const val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"
	}
	//</editor-fold desc="Module Api">
}
