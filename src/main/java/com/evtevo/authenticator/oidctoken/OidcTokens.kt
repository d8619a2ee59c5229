/*
 * Keeps OIDC token records per token type in a secure preference file as a JSON map from type to
 * serialized OidcInfo. It mirrors that map's key set into a second preference as the set of valid
 * types, and caches access tokens in memory per type and scope. getAccessToken and refreshToken
 * return a cached access token until it expires; otherwise they build an OIDC client from the
 * stored record and request new tokens. A successful refresh rewrites the record and the cache,
 * and an expired-token failure removes the record. Adding a token schedules a unique periodic
 * RefreshWorker, which refreshes records near the end of their lifetime and waits for one result
 * per record.
 */
package com.evtevo.authenticator.oidctoken

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evtevo.authenticator.LH
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OidcTokens(context: Context) {
    /**
     * Only the application context is kept, since the instance lives in a static field and
     * outlives any Activity passed to the constructor.
     */
    private val context: Context = context.applicationContext
    /**
     * The outer key is the token type and the inner key is the requested scope, where null stands
     * for no scope; entries live only in memory and are gone after the process ends.
     */
    private val cache: MutableMap<String, MutableMap<String?, AccessToken>> by lazy { Collections.synchronizedMap(mutableMapOf<String, MutableMap<String?, AccessToken>>()) }
    private val oidcInfoMutex = Mutex()
    /**
     * Holds only the valid_oidc_tokens JSON set; the records themselves live in the separate
     * secure preference file.
     */
    private val preferences: SharedPreferences by lazy { Provider.getInstance().getOidcPreferences(this.context) }

    companion object {
        private var instance: OidcTokens? = null

        /**
         * The unlocked read skips synchronization once an instance exists, and the second read
         * inside the lock keeps two threads from both constructing one. The context from the first
         * call is used, and contexts from later calls are ignored.
         */
        fun getOrCreateInstance(context: Context): OidcTokens {
            return instance ?: synchronized(this) {
                instance ?: OidcTokens(context).also { instance = it }
            }
        }

        // Reads the cross-app SSO requester id from the application's meta-data.
        private fun readRequesterId(context: Context): String? {
            try {
                val metaData = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return null
                // The matching entry's string is returned; the result is null when the key is
                // absent, its value is not a string, or the package lookup fails.
                for (key in metaData.keySet()) {
                    if (key == "crossapp_sso_requester_id") {
                        return metaData.getString(key)
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                LH.oidcTokensLog.error("Requester ID not found")
            }
            // Callers turn this null into an empty requester id when building the client.
            return null
        }
    }

    /**
     * expirationTime is in epoch milliseconds and is already ten seconds earlier than the server's
     * expiry, as set in cacheAccessToken.
     */
    private data class AccessToken(val token: String, val expirationTime: Long)

    fun clearAllTokens() {
        /**
         * Clears every entry of the secure file, then the valid-type set, the periodic job and the
         * memory cache, so isValidToken is false for every type afterwards.
         */
        Provider.getInstance().createSecureSharedPreference(context, "com.lanretro.oidc.OidcTokens").clear().applyEdits()
        preferences.edit()
            .remove("valid_oidc_tokens")
            .apply()
        clearAllTokensCancelWork()
        cache.clear()
    }

    private fun clearAllTokensCancelWork() {
        // The unique work name must match the one used in scheduleTokenRefresh, or the job would
        // keep running.
        Provider.getInstance().getWorkManager(context).cancelUniqueWork(RefreshWorker::class.java.name)
    }

    /**
     * Removes the stored token information and cached access tokens for the given type.
     */
    fun removeOidcInfo(type: String) {
        val oidcInfoMap = loadOidcInfoMap()
        oidcInfoMap.remove(type)
        // The cached access tokens for the type are dropped too, so refreshToken cannot hand out a
        // token for a removed record.
        cache.remove(type)
        // Removing the last record wipes all state and cancels the refresh job instead of saving
        // an empty map.
        if (oidcInfoMap.isEmpty()) {
            clearAllTokens()
            return
        }
        saveOidcInfo(oidcInfoMap)
    }

    /**
     * Looks up the stored token information for the given type and hands an access token to the
     * callback, taken from the cache unless [ignoreCache] is set.
     */
    fun getAccessToken(type: String, scope: String?, ignoreCache: Boolean, callback: AccessTokenCallback?) {
        // Runs in GlobalScope on the IO dispatcher, so the callback arrives on a background thread
        // and is not tied to any lifecycle. A missing or unparsable record reports onExpired.
        GlobalScope.launch(Dispatchers.IO) {
            val tokenInfo = getOidcInfoAsync(type)
            if (tokenInfo != null) {
                LH.oidcTokensLog.info("Token retrieved.")
                refreshToken(type, tokenInfo, scope, ignoreCache, callback)
            } else {
                LH.oidcTokensLog.info("Cannot find the type of token.")
                callback?.onExpired()
            }
        }
    }

    /**
     * Refreshes the tokens of the given type and returns the auto-login code of the response.
     */
    suspend fun getAutoLoginCode(tokenId: String, scope: String): String? {
        // Stays null when there is no record, when the request fails, or when the response carries
        // no code.
        var autoLoginCode: String? = null
        val tokenInfo = getOidcInfoAsync(tokenId)
        if (tokenInfo != null) {
            LH.oidcTokensLog.info("Token retrieved.")
            val oidcClientBuilder =
                Provider.getInstance().createOidcClientBuilder(context, tokenInfo.configOrTokenEndPoint)
                    .setScope(scope)
                    .setUserAgent(tokenInfo.userAgent)
                    .setMachineId(tokenInfo.machineId)

            val requesterId = readRequesterId(context)
            val oidcClient =
                oidcClientBuilder.build(requesterId ?: "", tokenInfo.oidcTokenInfo)
            // Success stores the new tokens and caches the access token for this scope, as in
            // refreshToken. An expired-token failure removes the record in the background.
            with(oidcClient.requestTokens()) {
                onSuccess {
                    onTokenRefreshed(tokenId, tokenInfo, scope, it)
                    autoLoginCode = it.autoLoginCode
                }
                onFailure {
                    if (it is OidcTokensExpiredException) {
                        onTokenExpired(tokenId)
                    } else {
                        LH.oidcTokensLog.info("RefreshToken result - Oidc token failed.")
                    }
                }
            }
        } else {
            LH.oidcTokensLog.info("Cannot find the type of token.")
        }
        return autoLoginCode
    }

    fun getValidAccessToken(type: String): String? {
        val tokenInfo = getOidcInfo(type)
        return if (tokenInfo != null) {
            // Returns the stored refresh token, not an access token, while its age is below
            // refreshTokenLifetime. For example, with a lifetime of 86400000 ms and a last refresh
            // 90000000 ms ago, the record is removed and null is returned.
            val tokenRefreshInterval =
                System.currentTimeMillis() - tokenInfo.lastRefreshTimestamp
            if (tokenRefreshInterval < tokenInfo.refreshTokenLifetime) {
                tokenInfo.oidcTokenInfo.refreshToken
            } else {
                removeOidcInfo(type)
                null
            }
        } else {
            null
        }
    }

    fun isValidToken(type: String): Boolean {
        // Reads only the mirrored key set, so it reflects the last save without opening the secure
        // file.
        return loadValidTokens().contains(type)
    }

    fun getOidcInfo(type: String): OidcInfo? {
        return try{
            val gson = Provider.getInstance().createGson()
            val oidcInfoMap = loadOidcInfoMap()
            // A type with no entry passes null to Gson, which yields null rather than throwing.
            gson.fromJson(oidcInfoMap[type], OidcInfo::class.java)
        } catch (ex: JsonSyntaxException){
            LH.oidcTokensLog.info("Error converting json to Map<String, String> class", ex)
            null
        }
    }

    /**
     * Same lookup as getOidcInfo but through the suspend reads of the secure file.
     */
    suspend fun getOidcInfoAsync(tokenId: String): OidcInfo? {
        return try{
            val gson = Provider.getInstance().createGson()
            val oidcInfoMap = getAllOidcInfo()
            gson.fromJson(oidcInfoMap[tokenId], OidcInfo::class.java)
        } catch (ex: JsonSyntaxException){
            LH.oidcTokensLog.info("Error converting json to Map<String, String> class", ex)
            null
        }
    }

    /**
     * Returns a fresh mutable map that callers modify and save back. An absent key gives an empty
     * map. A present but empty or unparsable value wipes all token state through clearAllTokens
     * before returning empty.
     */
    suspend fun getAllOidcInfo(): MutableMap<String, String> {
        val sharedPreference = Provider.getInstance().createSecureSharedPreference(context, "com.lanretro.oidc.OidcTokens")
        return if (sharedPreference.containsAsync("oidcinfo_map")) {
            val oidcInfoMapJsonString = sharedPreference.getStringAsync("oidcinfo_map", null)
            if (!TextUtils.isEmpty(oidcInfoMapJsonString))
                try{
                    Provider.getInstance().createGson().fromJson<MutableMap<String, String>>(
                        oidcInfoMapJsonString, object : TypeToken<MutableMap<String, String>>() {}.type
                    )
                } catch (ex: JsonSyntaxException){
                    LH.oidcTokensLog.error("Failed to convert oidcInfoMap")
                    clearAllTokens()
                    HashMap()
                }
            else {
                LH.oidcTokensLog.error("Failed to get oidcInfoMap")
                clearAllTokens()
                HashMap()
            }
        } else HashMap()
    }

    fun addOidcToken(
        type: String, oidcTokenInfo: OidcTokenInfo, lastRefreshTimestamp: Long,
        configOrTokenEndPoint: String, machineId: String, userAgent: String?
    ): Boolean {
        // The token is stored or replaced for the type, and only a successful save schedules the
        // refresh job.
        return if(putOidcInfo(type, OidcInfo(oidcTokenInfo, lastRefreshTimestamp, configOrTokenEndPoint, machineId, userAgent))) {
            LH.oidcTokensLog.info("Successfully saved the oidc token information for type: $type")
            scheduleTokenRefresh()
            true
        } else {
            LH.oidcTokensLog.error("Failed to add or update the oidc token information for type: $type")
            false
        }
    }

    private fun putOidcInfo(key: String, oidcInfo: OidcInfo): Boolean {
        val oidcInfoMap = loadOidcInfoMap()
        // Each record is kept as its own JSON string inside the outer map, so the saved map holds
        // nested JSON strings.
        oidcInfoMap[key] = oidcInfo.toJson()
        return saveOidcInfo(oidcInfoMap)
    }

    /**
     * Suspend counterpart of putOidcInfo, used when a refresh stores its new tokens.
     */
    private suspend fun addOidcInfoAsync(key: String, oidcInfo: OidcInfo): Boolean {
        return oidcInfoMutex.withLock {
            val oidcInfoMap = getAllOidcInfo()
            oidcInfoMap[key] = oidcInfo.toJson()
            saveOidcInfoAsync(oidcInfoMap)
        }
    }

    fun scheduleTokenRefresh() {
        val workManager = Provider.getInstance().getWorkManager(context)

        val workerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Repeats every 24 hours with a 4-hour flex window, so each run falls in the last 4 hours
        // of a period, and it runs only while a network is connected.
        val refreshRequest = PeriodicWorkRequest.Builder(RefreshWorker::class.java, 24, TimeUnit.HOURS, 4, TimeUnit.HOURS)
            .setConstraints(workerConstraints)
            .build()

        workManager.enqueueUniquePeriodicWork(
            RefreshWorker::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            refreshRequest
        )

        LH.oidcTokensLog.info("Token refresh job is scheduled.")
    }

    private fun loadValidTokens(): MutableSet<String> {
        // Defaults to an empty set; a parse failure wipes all token state and also returns empty.
        var validOidcTokens: MutableSet<String> = HashSet()
        try {
            val validOidcTokensJsonString = preferences
                .getString("valid_oidc_tokens", "")!!
            if (!TextUtils.isEmpty(validOidcTokensJsonString)) {
                validOidcTokens = Provider.getInstance().createGson()
                    .fromJson(validOidcTokensJsonString, object : TypeToken<MutableSet<String>>() {}.type)
            }
        } catch (ex: JsonSyntaxException){
            LH.oidcTokensLog.error("Failed to parse validOidcTokens json", ex)
            clearAllTokens()
        }
        return validOidcTokens
    }

    /**
     * Blocking twin of getAllOidcInfo with the same handling of absent, empty and corrupt values.
     * RefreshWorker.doWork uses it from its worker thread.
     */
    fun loadOidcInfoMap(): MutableMap<String, String> {
        val sharedPreference = Provider.getInstance().createSecureSharedPreference(context, "com.lanretro.oidc.OidcTokens")
        return if (sharedPreference.contains("oidcinfo_map")) {
            val oidcInfoMapJsonString =
                sharedPreference.getString("oidcinfo_map", null)
            if (!TextUtils.isEmpty(oidcInfoMapJsonString))
                try {
                    Provider.getInstance().createGson().fromJson(
                        oidcInfoMapJsonString, object : TypeToken<MutableMap<String, String>>() {}.type
                    ) as MutableMap<String, String>
                } catch (ex: JsonSyntaxException){
                    LH.oidcTokensLog.error("Failed to convert oidcInfoMap")
                    clearAllTokens()
                    HashMap()
                }
            else {
                LH.oidcTokensLog.error("Failed to get oidcInfoMap")
                clearAllTokens()
                HashMap()
            }
        } else HashMap()
    }

    private fun saveOidcInfo(oidcInfoMap: MutableMap<String, String>): Boolean {
        // The record map is written first and its key set second, so the valid-type set matches
        // exactly the types just saved.
        Provider.getInstance().createSecureSharedPreference(context, "com.lanretro.oidc.OidcTokens")
            .putString(
                "oidcinfo_map",
            Provider.getInstance().createGson()
                    .toJson(oidcInfoMap, object : TypeToken<MutableMap<String, String>>() {}.type)
            ).applyEdits()

        // valid key set of the oidcInofMap is valid tokens.
        preferences.edit()
            .putString(
                "valid_oidc_tokens", Provider.getInstance().createGson()
                    .toJson(oidcInfoMap.keys, object : TypeToken<MutableSet<String>>() {}.type)
            )
            .apply()
        return true
    }

    private suspend fun saveOidcInfoAsync(oidcInfoMap: MutableMap<String, String>): Boolean {
        // Suspend counterpart of saveOidcInfo; it fetches the plain preference directly instead of
        // through the lazy field.
        val edititedPrefs = Provider.getInstance().createSecureSharedPreference(context, "com.lanretro.oidc.OidcTokens")
        .putStringAsync(
            "oidcinfo_map",
        Provider.getInstance().createGson()
                .toJson(oidcInfoMap, object : TypeToken<MutableMap<String, String>>() {}.type)
        )
        edititedPrefs.applyAsync()

        // valid key set of the oidcInofMap is valid tokens.
        Provider.getInstance().getOidcPreferences(context)
        .edit()
        .putString(
            "valid_oidc_tokens", Provider.getInstance().createGson()
                .toJson(oidcInfoMap.keys, object : TypeToken<MutableSet<String>>() {}.type)
        )
        .apply()
        return true
    }

    /**
     * Retries the whole job when any refresh fails for a reason other than expiry, and otherwise
     * reports success.
     */
    class RefreshWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        companion object {
            /**
             * Refreshes every stored token that has used up more than three quarters of its refresh
             * token lifetime and reports one result per refresh to the queue.
             */
            private fun refreshExpiringTokens(oidcInfoMap: MutableMap<String, String>, oidcTokens: OidcTokens, oidcTokensCountdownLatch: ArrayBlockingQueue<Boolean>) {

                LH.oidcTokensLog.info("Start RefreshWorker")
                val currentTimestamp = System.currentTimeMillis()
                for (tokenId in oidcInfoMap.keys) {
                    val tokenInfo = OidcInfo.fromJson(oidcInfoMap[tokenId])
                    if (tokenInfo != null) {
                        val tokenRefreshInterval = currentTimestamp - tokenInfo.lastRefreshTimestamp
                        // The threshold is 75% of the lifetime. With a lifetime of 2592000000 ms,
                        // a record last refreshed more than 1944000000 ms ago is refreshed, and
                        // younger records report false at once.
                        if (tokenRefreshInterval > tokenInfo.refreshTokenLifetime * 0.75) {
                            // ignoreCache is true, so a network request always happens. Success
                            // and expiry report false because an expired record is removed and
                            // needs no retry, and other failures report true.
                            oidcTokens.refreshToken(tokenId, tokenInfo, null, true, object : AccessTokenCallback {
                                override fun onSuccess(accessToken: String) {
                                    oidcTokensCountdownLatch.offer(false)
                                }

                                override fun onExpired() {
                                    oidcTokensCountdownLatch.offer(false)
                                }

                                override fun onFailure() {
                                    oidcTokensCountdownLatch.offer(true)
                                }
                            })
                        } else {
                            oidcTokensCountdownLatch.offer(false)
                        }
                    } else {
                        oidcTokensCountdownLatch.offer(false)
                    }
                }
            }
        }

        override fun doWork(): Result {

            val contex = applicationContext
            val oidcTokens = Provider.getInstance().getOidcTokens(contex)
            val oidcInfoMap = oidcTokens.loadOidcInfoMap()

            // Process on the main thread and wait for all the async execution to be complete
            val oidcTokensCountDownLatch = ArrayBlockingQueue<Boolean>(oidcInfoMap.keys.size)
            val handler = Handler(Looper.getMainLooper())
            // The refresh loop runs on the main looper while this worker thread blocks on the
            // queue below.
            handler.post {
                refreshExpiringTokens(oidcInfoMap, oidcTokens, oidcTokensCountDownLatch)
            }

            // Wait for all the async execution to complete on the main thread
            var needToRetry = false
            // Takes one result per record, and any true result makes the job return retry. An
            // interrupt stops the waiting, and the result then depends only on what was taken so
            // far.
            for(count in oidcInfoMap.keys.indices) {
                try {
                    if(oidcTokensCountDownLatch.take()) {
                        needToRetry = true
                    }
                } catch (ex: InterruptedException) {
                    LH.oidcTokensLog.error("Thread interrupted while waiting for execution to be complete on main thread")
                    break
                }
            }
            return if (needToRetry) Result.retry() else Result.success()
        }
    }

    fun refreshToken(type: String, oidcInfo: OidcInfo, scope: String?, ignoreCache: Boolean, callback: AccessTokenCallback?) {
        // A cache hit needs an entry for the same type and scope that has not yet expired. A
        // missing entry gives expiration 0, which always misses.
        if (!ignoreCache) {
            val inCachedToken = cache[type]?.get(scope)
            val expiration = inCachedToken?.expirationTime ?: 0
            if (System.currentTimeMillis() < expiration) {
                LH.oidcTokensLog.info("Use the cached access token for: $type,$scope")
                // On a cache hit the callback runs synchronously on the caller's thread; otherwise
                // it runs later on an IO thread.
                callback?.onSuccess(inCachedToken!!.token)
                return
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            val oidcClientBuilder =
                Provider.getInstance().createOidcClientBuilder(context, oidcInfo.configOrTokenEndPoint)
                    .setScope(scope)
                    .setUserAgent(oidcInfo.userAgent)
                    .setMachineId(oidcInfo.machineId)

            val requesterId = readRequesterId(context)
            val oidcClient: OidcClient =
                oidcClientBuilder.build(requesterId ?: "", oidcInfo.oidcTokenInfo)
            with(oidcClient.requestTokens()) {
                onSuccess {
                    onTokenRefreshed(type, oidcInfo, scope, it)
                    callback?.onSuccess(it.accessToken)
                }
                onFailure {
                    if (it is OidcTokensExpiredException) {
                        onTokenExpired(type)
                        callback?.onExpired()
                    } else {
                        LH.oidcTokensLog.info("RefreshToken result - Oidc token failed.")
                        callback?.onFailure()
                    }
                }
            }
        }
    }

    /**
     * Creates the inner scope map on first use and overwrites any earlier token for the same
     * scope.
     */
    private fun cacheAccessToken(tokenId: String, oidcTokenInfo: OidcTokenInfo, scope: String?) = synchronized(cache) {
        if (cache[tokenId] == null) {
            cache[tokenId] = Collections.synchronizedMap(mutableMapOf())
        }
        val now = System.currentTimeMillis()
        // expiresIn is in seconds. With expiresIn 3600 at time T, the expiry is T + 3600000 −
        // 10000 = T + 3590000 ms.
        val expiration = now +
                oidcTokenInfo.expiresIn.toLong() * 1000L - 10000L // expire 10 seconds earlier
        cache[tokenId]?.set(scope, AccessToken(oidcTokenInfo.accessToken, expiration))
    }

    /**
     * Builds a new record from the new token info with the current time as lastRefreshTimestamp,
     * keeping the endpoint, machine id and user agent. Saving and caching run in a separate
     * coroutine, so the caller's callback may fire before either finishes.
     */
    private fun onTokenRefreshed(tokenId: String, tokenInfo: OidcInfo, scope: String?, newTokenInfo: OidcTokenInfo) {
        LH.oidcTokensLog.info("RefreshToken result - Oidc token refreshed success.")
        GlobalScope.launch(Dispatchers.IO) {
            addOidcInfoAsync(
                tokenId,
                OidcInfo(
                    newTokenInfo, System.currentTimeMillis(), tokenInfo.configOrTokenEndPoint,
                    tokenInfo.machineId, tokenInfo.userAgent
                )
            )
            cacheAccessToken(tokenId, newTokenInfo, scope)
        }
    }

    /**
     * Removal runs in the background, so onExpired can reach the caller before the record is gone.
     */
    private fun onTokenExpired(tokenId: String) {
        LH.oidcTokensLog.info("RefreshToken result - Oidc token expired, remove saved token.")
        GlobalScope.launch(Dispatchers.IO) {
            removeOidcInfo(tokenId)
        }
    }

    interface OidcCallback {
        fun onSuccess(oidcTokenInfo: OidcTokenInfo)
        fun onExpired()
        fun onFailure()
    }

    /**
     * Each refreshToken request calls exactly one method. onSuccess carries the token, onExpired
     * means no record exists or the refresh token was rejected as expired, and onFailure covers
     * other errors.
     */
    interface AccessTokenCallback {
        fun onSuccess(accessToken: String)
        fun onExpired()
        fun onFailure()
    }

    /**
     * Returns the ID token stored for the given type.
     */
    fun getTokenInfoValue(type: String): String? {
        // Reads the persisted record, not the memory cache; null when the type has no record or
        // the record has no ID token.
        val tokenInfo = getOidcInfo(type)
        return tokenInfo?.oidcTokenInfo?.idToken
    }
}
