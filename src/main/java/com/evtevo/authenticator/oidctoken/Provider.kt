/*
 * Acts as a central factory for the module's collaborators: secure and plain preferences,
 * WorkManager, the Volley queue, the OIDC client builder, the token store, and a Gson that skips
 * @Exclude fields on output. Callers reach it through the companion's single instance. The open
 * methods let a subclass supply other collaborators. In this class, instance is private and is
 * only set when the class loads.
 */
package com.evtevo.authenticator.oidctoken

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.work.WorkManager
import com.android.volley.RequestQueue
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evtevo.authenticator.oidctoken.volley.VolleyRequestHelper
import com.evtevo.securecache.SecureSharedPreference

@VisibleForTesting
open class Provider {

    /**
     * Runtime retention and a field target are required because Gson looks up annotations on
     * backing fields by reflection at serialization time.
     */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Exclude

    fun createSecureSharedPreference(context: Context, keyStoreAlias: String): SecureSharedPreference {
        // Every call uses the same file name; only the keystore alias passed in varies.
        return SecureSharedPreference(context, "OIDC_SSOCache", keyStoreAlias)
    }

    fun getOidcPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("OIDC", Context.MODE_PRIVATE)
    }

    fun getWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    fun createGson(): Gson {
        // A new Gson is built on every call. The strategy is registered for serialization only, so
        // excluded fields are still filled when parsing.
        return GsonBuilder()
            .addSerializationExclusionStrategy(ExcludeAnnotationStrategy())
            .create()
    }

    open fun createOidcClientBuilder(context: Context, configOrTokenEndPoint: String): OidcClient.Builder {
        return OidcClient.Builder(context, configOrTokenEndPoint)
    }

    open fun getOidcTokens(context: Context): OidcTokens {
        return OidcTokens.getOrCreateInstance(context)
    }

    open fun getRequestQueue(context: Context): RequestQueue {
        return VolleyRequestHelper.getRequestQueue(context)
    }

    class ExcludeAnnotationStrategy : ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }

        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // Skips any field that carries @Exclude, whatever its type or declaring class.
            return f.getAnnotation(Exclude::class.java) != null
        }
    }

    companion object {
        private var instance: Provider = Provider()

        @JvmStatic
        fun getInstance(): Provider {
            return instance
        }
    }
}
