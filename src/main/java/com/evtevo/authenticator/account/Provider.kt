/*
 * Builds the library's shared objects: the CrossAppSso preferences, a SecureSharedPreference,
 * AccountManagerConfig and OidcTokens, all reached through one lazily created instance.
 * AccountManagerConfig fetches its preferences and PropertyManager from this same instance, so
 * every config shares one PropertyManager. getOidcTokens is open for subclasses, but getInstance
 * always creates a plain Provider.
 */
package com.evtevo.authenticator.account

import android.content.Context
import android.content.SharedPreferences
import com.evtevo.authenticator.oidctoken.OidcTokens
import com.evtevo.securecache.SecureSharedPreference
import com.lanretro.propertymanager.PropertyManager

/**
 * Central provider singleton class that creates the objects used by the code library.
 *
 */
open class Provider {

    /**
     * The singleton property manager
     */
    val propertyManager = PropertyManager()

    /**
     * Creates a secure shared preference for the given alias name.
     *
     * @param context       the application context
     * @param keyStoreAlias the alias name of the key in the key store
     * @return the secure shared preference
     */
    fun createSecureSharedPreference(context: Context, keyStoreAlias: String): SecureSharedPreference {
        // Every call passes the same name, CrossAppSso_SSOCache; only keyStoreAlias varies between
        // callers.
        return SecureSharedPreference(context, "CrossAppSso_SSOCache", keyStoreAlias)
    }

    /**
     * Gets the shared preference for this library
     *
     * @param context       the application context
     * @return the shared preference
     */
    fun getCrossAppPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("CrossAppSso", Context.MODE_PRIVATE)

    /**
     * Creates an account manager config object.
     *
     * @param context       the application context
     * @return the account manager config
     */
    fun createAccountManagerConfig(context: Context): AccountManagerConfig {
        // The config keeps its context, so passing the application context keeps it from holding a
        // shorter-lived context such as an Activity.
        return AccountManagerConfig(context.applicationContext)
    }

    /**
     * Gets an OidcTokens object.
     *
     * @param context       the application context
     * @return the OidcTokens
     */
    open fun getOidcTokens(context: Context): OidcTokens {
        // Delegates to the shared instance that OidcTokens manages itself.
        return OidcTokens.getOrCreateInstance(context)
    }

    companion object {
        private var instance: Provider? = null

        /**
         * Returns the shared instance, creating it on first use.
         *
         * @return the instance
         */
        fun getInstance(): Provider {
            // The first caller creates the instance, and later calls return that same object.
            if (instance == null) {
                instance = Provider()
            }

            return instance!!
        }
    }

}
