/*
 * Keeps this device bound to a remote machine record and reports whether it is bound through
 * statusLiveData, which the init block fills by loading any stored machine. bindDevice first waits
 * for a pending unbind and cancels a pending node refresh. It then either reuses the current
 * binding or unbinds, creates a new machine with the connect token, uploads license nodes and
 * saves the PSN and account GUID in shared preferences. syncLicenseAndMachine uses shouldRebind to
 * start either a background unbind or a delayed node refresh. Work that touches boundMachine runs
 * on a one-thread dispatcher, while job references, preferences and LiveData are mostly changed on
 * the main thread.
 */
package com.pritario.oxygenclient

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.protobuf.ByteString
import com.pritario.remotelog.RemoteLog
import com.lanretro.oxygen.DataChangeObserver
import com.lanretro.oxygen.DataStore
import com.lanretro.oxygen.DataStoreWrapper
import com.lanretro.oxygen.MachineWrapper
import com.lanretro.oxygen.RestClient
import com.lanretro.oxygen.UserWrapper
import com.lanretro.oxygen.rest.accounts.messages.Accounts
import com.lanretro.oxygen.util.Bytes
import com.lanretro.propertymanager.PropertyManager
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Maintains a queue that ensures any job that mutates the state of this client is only ever
 * allowed to run when the current job is complete.
 */
internal class OxygenClientImpl(private val context: Context, private val appInfo: OxygenClient.AppInfo) :
    OxygenClient {
    /**
     * Null until the init load finishes, then true or false; shouldRebind and MachineIdBlock treat
     * anything other than true as unbound, while EditDataStoreBlock stops only on false.
     */
    internal val statusLiveData = MutableLiveData<Boolean>()
    /**
     * One core thread, at most one thread and an unbounded queue, so blocks sent here run one at a
     * time in the order they were submitted; this is what keeps reads and writes of boundMachine
     * from overlapping.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = ThreadPoolExecutor(1, 1,
            5000, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue()).asCoroutineDispatcher()

    /**
     * Set while an unbind started by syncLicenseAndMachine is running; bindDevice awaits it, and a
     * second sync call does not start another while it exists.
     */
    private var unbindJob: Deferred<Unit>? = null
    /**
     * Shared with SersAccessTokenBlock so concurrent token requests await one job; unbind cancels
     * it.
     */
    internal var sersTokenJob: Deferred<String>? = null
    /**
     * Delayed node refresh started by syncLicenseAndMachine; bindDevice cancels and joins it
     * before binding.
     */
    private var updateNodesJob: Deferred<Unit>? = null

    /**
     * Null when nothing is loaded or after unbind; the block classes read it directly.
     */
    internal var boundMachine: MachineWrapper? = null

    private val loadJob = run {
        // The load runs on the serial dispatcher, and the result is assigned back on main because
        // LiveData.setValue must be called from the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            statusLiveData.value = withContext(dispatcher) {
                val dataStore: DataStore = Provider.getInstance().createDataStore(context)
                // Any exception while loading or starting the machine counts as unbound, so init
                // never throws.
                boundMachine = try {
                    Provider.getInstance().createMachineWrapper(dataStore)?.apply {
                        setChangeObserver(DataChangeObserverImpl())
                        start4(context)
                    }
                } catch (e: Exception) {
                    LH.logger.errorLazy(e) { "Exception happened when attempting to load machine" }
                    RemoteLog.getInstance().logThrowable(e)
                    null
                }
                // With no machine to own it, the freshly created data store is closed here.
                if (boundMachine == null) {
                    dataStore.close()
                }
                val isBound = boundMachine != null

                LH.logger.debugLazy { "Checking if machine is bound, isMachineBound=" + isBound }
                isBound
            }
        }
    }

    /**
     * Looked up again on every access and opened in private mode.
     */
    internal val preferences: SharedPreferences
        get() = context
                .getSharedPreferences(OxygenBind_File_Base, Context.MODE_PRIVATE)

    /**
     * An empty string means nothing is stored, and every caller treats empty that way.
     */
    internal val storedAccountGuid: String
        get() = preferences.getString(AccountGuidKey, "") ?: ""

    internal val storedPsn: String
        get() = preferences.getString(PsnKey, "") ?: ""

    /**
     * Runs on the serial dispatcher so boundMachine cannot be replaced mid-request. It returns an
     * empty string when no machine is bound, the request throws IOException, the response fails or
     * the header is missing.
     */
    override suspend fun getSersAccessToken(): String = withContext(dispatcher) {
        var sersToken = ""
        boundMachine?.machine?.let { machine ->
            val machineId = machine.id
            // The basic credentials take the form "id:hexkey", with the machine key bytes
            // hex-encoded.
            val machineKey = Bytes.encodeHexString(machine.machineKey.toByteArray())

            val restClient: RestClient = Provider.getInstance().createRestClient()
            // Authenticate with the server and get the SERS access token
            restClient.setBasicCredentials("$machineId:$machineKey")

            LH.logger.infoLazy { "Re-authenticating for sers access token" }

            // Only IOException is caught here; other exceptions reach the caller.
            val response = try {
                Provider.getInstance().getUserAccResponse(restClient, machineId)
            } catch (e: IOException) {
                LH.logger.errorLazy(e) { "Exception in re-authentication." }
                null
            }
            if (response != null && response.success) {
                // Only the first value of the header is used as the token.
                val headerValues = restClient.getHeaderValues("X-Symc-SERS-Cookie")
                if (headerValues.isNotEmpty()) {
                    sersToken = headerValues[0] as String
                }
            }
        }
        return@withContext sersToken
    }

    override val status: LiveData<Boolean> get() = statusLiveData

    override suspend fun connect() = loadJob.join()

    /**
     * Not a suspend function: it starts work in GlobalScope and returns at once.
     */
    override fun syncLicenseAndMachine(psn: String, accountGuid: String, productSku: String, licenseId: String) {
        when {
            shouldRebind(psn, accountGuid) -> {
                // The list of checks for an unbinding operation are:
                // 1. The psn or account guid has changed, bound to nothing, or all states
                if (unbindJob == null) {
                    // The reference is cleared in finally, even if unbind throws or is cancelled,
                    // so a later sync can start a new unbind.
                    unbindJob = GlobalScope.async(Dispatchers.Main) {
                        try {
                            LH.logger.debugLazy { "syncLicenseAndMachine: performing unbind" }
                            unbind()
                        } finally {
                            LH.logger.debugLazy { "syncLicenseAndMachine: unbindJob = null" }
                            unbindJob = null
                        }
                    }
                }
            }

            else -> {
                // The list of checks for a refresh operation are:
                // 1. The client is currently bound to the correct psn and account guid
                // 2. psn and account guid are missing (fallthrough)
                updateNodesJob = GlobalScope.async( dispatcher ) {
                    // The five-second wait leaves a window in which bindDevice can cancel this job
                    // before it touches the machine.
                    delay(5000)
                    LH.logger.debugLazy { "syncLicenseAndMachine: attempting to update app nodes" }
                    // With no machine bound nothing is uploaded, and the upload result is not
                    // checked here.
                    boundMachine?.let {
                        uploadLicenseNodes(it, psn, productSku, licenseId)
                    }
                    LH.logger.debugLazy { "syncLicenseAndMachine: finished updating app nodes" }

                    // Clear the job reference once the update is done
                    withContext(Dispatchers.Main) { updateNodesJob = null }
                }
            }
        }
    }

    /**
     * Returns success without a new bind when the stored account GUID or PSN matches the given
     * one. Otherwise it unbinds and creates a new machine, returning failure with the IOException
     * if creation or the initial node upload fails.
     */
    override suspend fun bindDevice(
        connectToken: String,
        psn: String,
        accountGuid: String,
        productSku: String,
        licenseId: String
    ): Result<Unit> {
        // The job fields are cleared on the main thread elsewhere, so they are checked and reset
        // on main here as well.
        withContext(Dispatchers.Main) {
            unbindJob?.let {
                LH.logger.infoLazy { "bindDevice: waiting for unbind job to finish" }
                it.await()
            }
            // cancelAndJoin waits until the refresh job has actually finished, so an upload
            // already in progress is done before the new bind starts.
            updateNodesJob?.let {
                LH.logger.infoLazy { "bindDevice: cancelling job to update app nodes" }
                it.cancelAndJoin()
                LH.logger.infoLazy { "bindDevice: job for updating app nodes is canceled" }
            }
            updateNodesJob = null
        }
        // Since && binds tighter than ||, the first branch is a GUID match or a PSN match; for
        // example, stored PSN "P1" with an empty stored GUID, called with psn "P1" and guid "G2",
        // takes the no-bind path.
        return withContext(dispatcher) {
            when {
                // we have an account and it is the same account that's being linked
                storedAccountGuid.isNotEmpty() && storedAccountGuid == accountGuid ||
                // we have an PSN and it is the same psn
                        storedPsn.isNotEmpty() && storedPsn == psn -> {
                    LH.logger.infoLazy { "bindDevice: account is same or PSN is same. No need to do OxygenBind." }
                    // The upload result is ignored, and success is returned even when no machine
                    // is loaded.
                    boundMachine?.run {
                        uploadLicenseNodes(this, psn, productSku, licenseId)
                    }
                    Result.success(Unit)
                }
                else -> {
                    LH.logger.infoLazy { "bindDevice: binding device with ConnectionToken length: ${connectToken.length}" }
                    // Clearing the old binding and stored keys first means any failure below
                    // leaves the client unbound.
                    unbind()

                    val dataStore: DataStore = Provider.getInstance().createDataStore(context)
                    val machineName: String = Build.MANUFACTURER + "_" + Build.MODEL

                    return@withContext try {
                        // createMachine2 throws IOException on a 401 or any other unsuccessful
                        // response, which the catch below turns into a failure result.
                        val machine: Accounts.Machine = createMachine2(machineName, connectToken)
                        val machineWrapper: MachineWrapper = Provider.getInstance().newMachineWrapper(machine, dataStore)

                        // A failed initial upload is turned into an IOException so the same catch
                        // clears the new data store.
                        if (!uploadLicenseNodes(machineWrapper, psn, productSku, licenseId)) {
                            throw IOException("Failed to create initial nodes")
                        }

                        // Preferences and status are written on main before boundMachine is
                        // assigned on the dispatcher thread.
                        withContext(Dispatchers.Main) {
                            val prefEditor = preferences.edit()
                            prefEditor.putString(PsnKey, psn)
                            prefEditor.putString(AccountGuidKey, accountGuid)
                            prefEditor.apply()
                            statusLiveData.value = true
                        }
                        boundMachine = machineWrapper
                        boundMachine?.setChangeObserver(DataChangeObserverImpl())
                        boundMachine?.start4(context)
                        LH.logger.debugLazy { "bindDevice: machine " + machineWrapper.machine.id + " created successfully." }
                        Result.success(Unit)
                    } catch (ioException: IOException) {
                        dataStore.clearAll()
                        dataStore.close()
                        Result.failure(ioException)
                    }
                }
            }
        }
    }

    /**
     * The checks run in order and the first match wins. With stored GUID "A", passing "B" returns
     * true, and passing "A" returns false after saving the PSN if it differs. With no stored GUID,
     * passing a non-empty GUID returns true. With both GUIDs empty, stored PSN "P1" and new PSN
     * "P2", it returns true.
     */
    private fun shouldRebind(psn: String, accountGuid: String): Boolean {
        return when {
            // A null status, before init has finished, also rules out a rebind.
            statusLiveData.value != true -> false
            storedAccountGuid.isNotEmpty() && storedAccountGuid != accountGuid -> true
            storedAccountGuid.isNotEmpty() && storedAccountGuid == accountGuid -> {
                // save the psn if not stored already
                if (storedPsn != psn) {
                    val prefEditor = preferences.edit()
                    prefEditor.putString(PsnKey, psn)
                    prefEditor.apply()
                }
                false
            }
            storedAccountGuid.isEmpty() && accountGuid.isNotEmpty() -> true
            storedPsn.isNotEmpty() && storedPsn != psn -> true
            else -> {
                false
            }
        }
    }

    /**
     * Runs on main so sersTokenJob, preferences and LiveData are changed there, with the machine
     * itself stopped on the serial dispatcher; afterwards the stored keys are gone and status is
     * false.
     */
    private suspend fun unbind() {
        withContext(Dispatchers.Main) {
            sersTokenJob?.cancel()
            withContext(dispatcher) {
                LH.logger.infoLazy { "unbind: unbinding machine" }
                boundMachine?.onStop()
                // The observer is detached before the reference is dropped.
                boundMachine?.setChangeObserver(null)
                boundMachine = null
                LH.logger.infoLazy { "unbind: finished unbinding machine" }
            }
            val prefEditor = preferences.edit()
            prefEditor.remove(AccountGuidKey)
            prefEditor.remove(PsnKey)
            prefEditor.apply()
            // MutableLiveData notifies observers on every set, so the check avoids a repeated
            // false notification while still turning null into false.
            if (statusLiveData.value != false) {
                statusLiveData.value = false
            }
        }
    }

    /**
     * @returns true if the nodes were successfully uploaded
     */
    private fun uploadLicenseNodes(
        machineWrapper: MachineWrapper, psn: String?, productSku: String, licenseId: String): Boolean {
        LH.logger.infoLazy { "Provide app license nodes" }
        var appVersion = ""
        // From API 33 the PackageInfoFlags overload of getPackageInfo is used, and the int-flag
        // overload below that; a null versionName becomes an empty string.
        appVersion = if (Build.VERSION.SDK_INT < 33) {
            context
                .packageManager
                .getPackageInfo(context.packageName, 0).versionName ?: ""
        } else {
            context
                .packageManager
                .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0)).versionName ?: ""
        }

        machineWrapper.putPropertyIfChanged("/1/AppData/1027", "prodName", appInfo.apiVersion)
        machineWrapper.putPropertyIfChanged("/1/AppData/1027", "prodVer", appVersion)

        // licensing/psn node is required for PSN license provider
        machineWrapper.putPropertyIfChanged("/1/AppData/1027/Licensing", "psn", psn)
        machineWrapper.putPropertyIfChanged("/1/AppData/1027/Licensing", "skup", productSku)
        machineWrapper.putPropertyIfChanged("/1/AppData/1027/Licensing", "key", licenseId)
        // licenseId is written to both the "key" and "tid" properties.
        machineWrapper.putPropertyIfChanged("/1/AppData/1027/Licensing", "tid", licenseId)
        machineWrapper.putPropertyIfChanged("/1/AppData/1027/Licensing", "langCode",
                Locale.getDefault().language)


        // Changes are committed locally and then uploaded, and only the upload's success is
        // returned.
        machineWrapper.commitChanges()
        val uploadResponse: DataStoreWrapper.DSResponse<*> = machineWrapper.uploadChanges2()
        LH.logger.infoLazy { "Nodes uploaded: " + uploadResponse.success }
        return uploadResponse.success

    }

    @Throws(IOException::class)
    private fun createMachine2(name: String, connectToken: String): Accounts.Machine {
        val machineGuid: String = Provider.getInstance().machineIdentifier.machineId
        LH.logger.debugLazy { "bindMachine: bind machine using GUID - $machineGuid" }

        val sersApiV2 = "v2"

        // The REST base comes from the "oxygen.comm" property, so a value "base" gives
        // "base/api/v2".
        val sersComm = PropertyManager().properties.getProperty("oxygen.comm")
        val restUrlString = String.format("%s/api/%s", sersComm, sersApiV2)

        val client = RestClient(restUrlString)
        // This client authenticates with the connect token, unlike the basic credentials used in
        // getSersAccessToken.
        client.setConnectToken(connectToken)

        val response: UserWrapper.AccResponse<Accounts.Machine> = Provider.getInstance().getMachineAccResponse(client,
                Accounts.Machine.newBuilder().setName(name)
                        .setOsName("Android").setOsVersion(Build.VERSION.RELEASE)
                        .setMachineGuid(machineGuid).setSiloGuid(appInfo.siloGuid)
                        .setSiloVersion(appInfo.siloVersion).build())
        // A success without data is treated as a failure; status 401 gets its own message, and any
        // other status is reported in the exception text.
        if (response.success && response.entity != null) {
            LH.logger.debugLazy { describeMachine(response) }

            return response.entity
        } else if (response.statusCode == 401) {
            throw IOException("Authentication failed")
        } else
            throw IOException("Creating new machine failed. response status = " + response.statusCode)
    }

    /**
     * The copy has its machine key set to empty, so the logged text never contains the key.
     */
    private fun describeMachine(response: UserWrapper.AccResponse<Accounts.Machine>): String {
        return Accounts.Machine.newBuilder(response.entity)
                .setMachineKey(ByteString.EMPTY).build().toString()
    }

    /**
     * Observer attached to each loaded or newly bound machine; it only logs, except on conflicts
     * and entity removal.
     */
    inner class DataChangeObserverImpl : DataChangeObserver {
        override fun mergeChanges(local: Map<*, *>, remote: Map<*, *>): Map<*, *> {
            LH.logger.debugLazy { "dataChangeObserver: onNodeConflict" }
            // We don't do anything with the client nodes - simply return a new empty map
            return LinkedHashMap<Any?, Any?>()
        }

        override fun notifyChanged(changes: Map<*, *>) {
            LH.logger.debugLazy { "dataChangeObserver: onNodeChanged, nodeMap=[$changes]" }
        }

        override fun onSyncStarted() {
            LH.logger.debugLazy { "dataChangeObserver: onEntityChanged" }
        }

        override fun onSyncFinished() {
            LH.logger.debugLazy { "dataChangeObserver: onEntityRemoved" }
            // Removal of the machine entity unbinds the client, clearing the stored keys and
            // setting status to false.
            GlobalScope.launch(Dispatchers.Main) {
                unbind()
            }
        }
    }

    companion object {
        /**
         * Shared preference file and the keys that record the current binding.
         */
        private const val OxygenBind_File_Base: String = "O2Binding"
        private const val AccountGuidKey: String = "AccountGuid"
        private const val PsnKey: String = "PSN"
    }

}
