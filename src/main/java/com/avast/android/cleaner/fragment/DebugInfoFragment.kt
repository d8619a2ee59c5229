/*
 * Builds a debug screen that lists diagnostic values as title/value rows in a RecyclerView:
 * identifiers, A/B test variants, license and purchase data, remote config, storage measurements
 * and scheduled background work. setupViews fills one shared mutable list of DebugInfo rows in
 * display order. Slow values first get a "Loading…" row and are computed on a background
 * dispatcher. The result is then written into that same row object, and the adapter is refreshed
 * on the main thread. Values go through Html.fromHtml, so rows use <br> for line breaks. Tapping a
 * row copies its value, except the Firebase installation ID row, which loads on first tap and is
 * deleted on long press.
 */
package com.avast.android.cleaner.fragment

import android.app.usage.StorageStatsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.os.storage.StorageManager
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.databinding.FragmentDebugInfoBinding
import com.avast.android.cleaner.databinding.ItemDebugInfoBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.HardcodedTestsService
import com.avast.android.cleaner.service.ShepherdService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.utils.common.AvastCommon
import com.avast.android.utils.common.AvgUuidProvider
import com.avast.cleaner.billing.api.AclBilling
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations

import dev.zacsweers.metro.Inject

import eu.inmite.android.fw.DebugLog

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugInfoFragment : BaseToolbarFragment(com.avast.android.cleaner.R.layout.fragment_debug_info) {

    @Inject
    lateinit var installIdentifierProvider: InstallIdentifierProvider

    @Inject
    lateinit var shepherdService: ShepherdService

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var storageStatsManager: StorageStatsManager

    @Inject
    lateinit var clipboardManager: ClipboardManager

    /**
     * Assigned inside the setupViews coroutine before any addInfoAsync call, because background
     * completions call notifyDataSetChanged on it.
     */
    private lateinit var debugInfoAdapter: DebugInfoAdapter

    @Inject    lateinit var aclBilling: AclBilling
    @Inject    lateinit var hardcodedTestsService: HardcodedTestsService
    @Inject    lateinit var firebaseService: FirebaseRemoteConfigService
    @Inject    lateinit var settings: AppSettingsService
    /**
     * Bound to the view lifecycle, so it is only touched from coroutines in
     * viewLifecycleOwner.lifecycleScope or after checking isAdded.
     */
    private val binding by fragmentViewBinding(FragmentDebugInfoBinding::bind)

    /**
     * Filled by updateCampaignsInfo, which must finish before setupViews reads it for the "Active
     * Campaigns" row. An empty result leaves the row blank.
     */
    private var campaignsInfo: String = ""

    /**
     * Runs on Dispatchers.Default through addInfoAsync. Each total sums File.length over every
     * entry walked, directories included. When externalCacheDir is null, the external total is 0.
     */
    private fun fetchStorageUsedByApp(): String {
        val buffer = StringBuilder()

        // The parent of filesDir is the app's private data directory, so this covers files,
        // caches, databases and preferences together.
        val internalSize = requireContext().filesDir.parentFile?.walkTopDown()?.map { it.length() }?.sum() ?: 0L
        buffer.append("Internal storage size: ${ConvertUtils.formatSize(internalSize)}<br>")
            .appendLine()

        val externalSize = requireContext().externalCacheDir?.parentFile?.walkTopDown()?.map { it.length() }?.sum() ?: 0L
        buffer.append("External storage size: ${ConvertUtils.formatSize(externalSize)}<br>")
            .appendLine()

        // The sequence is walked twice, once to sum sizes and once to count entries. The count
        // includes the directory itself.
        val data = File(requireContext().filesDir, ".com.google.firebase.crashlytics").walkTopDown()
        val crashlyticsSize = data.map { it.length() }.sum()
        val crashlyticsFileCount = data.count()
        buffer.append("Crashytics data size: ${ConvertUtils.formatSize(crashlyticsSize)} (${crashlyticsFileCount} files)<br>")
            .appendLine()

        return buffer.toString()
    }

    /**
     * A null expiration time is interpolated as the text "null". Features are joined with ", "
     * (the joinToString default).
     */
    private fun buildLicenseInfo(): String {
        val info = premiumService.licenseInfoFlow.value
        val licenseId = info.licenseId
        val walletKey = info.walletKey
        val features = info.features.joinToString()
        val licenseSchema = info.licenseSchema
        val expiration = info.expirationTime?.let { DateFormat.getDateTimeInstance().format(Date(it)) }
        return "ID: $licenseId<br>WalletKey/PSN: $walletKey<br>Features: $features<br>Schema: $licenseSchema<br>Expiration: $expiration"
    }

    private fun setupViews() {
        // Everything runs in one coroutine tied to the view lifecycle. The suspending campaign
        // refresh delays building the list, and the adapter is attached only at the end.
        viewLifecycleOwner.lifecycleScope.launch {
            val infoList: MutableList<DebugInfo> = ArrayList()
            // The adapter keeps a reference to this same list, so rows appended below are visible
            // once the adapter is set on the RecyclerView.
            debugInfoAdapter = DebugInfoAdapter(infoList)
            updateCampaignsInfo()

            infoList.add(DebugInfo("Version", "26.01.0.800011348 (800011348)"))

            val guid = installIdentifierProvider.getInstallUuid()
            infoList.add(DebugInfo("GUID", guid))

            var partnerId: String? = AvastCommon.getInstance().getAppKey()
            // An empty or null app key is shown as "-", so the following !! cannot fail.
            partnerId = if (TextUtils.isEmpty(partnerId)) "-" else partnerId
            infoList.add(DebugInfo("Partner ID", partnerId!!))
            val profileId = shepherdService.profileId

            // Inserts a placeholder row at this position right away. This is why Storage Stats
            // appears between Partner ID and Profile ID even though its value arrives later.
            addInfoAsync(infoList, "Storage Stats") {
                fetchStorageStats()
            }

            infoList += DebugInfo("Profile ID", if (TextUtils.isEmpty(profileId)) "-" else profileId)

            infoList.add(DebugInfo("Active Campaigns", campaignsInfo))

            // Commas become <br> so each variant renders on its own line; for example "a,b"
            // becomes "a<br>b".
            val tickets: String = shepherdService.activeTestVariants.replace(",", "<br>").trim()
            infoList.add(DebugInfo("Shepherd AB test variant", tickets))

            val hardcodedTestsTickets: String = hardcodedTestsService.testVariantsString.replace(",", "<br>").trim()
            infoList.add(DebugInfo("Hardcoded AB test variant", hardcodedTestsTickets))

            val configVersion = "${shepherdService.configVersion} (last download: ${shepherdService.lastConfigTimeString})"
            infoList.add(DebugInfo("Shepherd config version", configVersion))

            infoList += DebugInfo("AVG UUID", AvgUuidProvider.getUuid(appContext) ?: "N/A")

            // The placeholder text doubles as a state flag: the adapter compares the value with
            // this exact string to choose between loading and copying.
            infoList += DebugInfo("Firebase Installation Id", "(click to load)", DebugInfo.FIREBASE_INSTALLATION_ID)

            infoList += DebugInfo("License", buildLicenseInfo())

            infoList += DebugInfo("Order IDs", premiumService.purchasedProducts.toString())

            infoList += DebugInfo("Purchased SKUs", premiumService.activeSkus.toString())

            addInfoAsync(infoList, "Work Manager") {
                fetchPlannedWork()
            }

            addInfoAsync(infoList, "Used storage by Cleanup") {
                fetchStorageUsedByApp()
            }

            infoList += DebugInfo("Firebase remote config values", firebaseService.getConfigSummary().replace(",", "<br>").trim())

            // Prepare the divider decoration
            val divider = DividerItemDecoration(appContext, LinearLayoutManager.VERTICAL)
            // requireNotNull fails fast if the divider drawable resource cannot be resolved.
            divider.setDrawable(requireNotNull(ContextCompat.getDrawable(appContext, com.avast.android.cleaner.R.drawable.debug_info_divider)))

            // Prepare the recycler view
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(divider)
                // Safe to declare because list changes come from value updates and
                // notifyDataSetChanged, not from content-driven size changes of the RecyclerView.
                setHasFixedSize(true)
                adapter = debugInfoAdapter
            }
        }
    }

    /**
     * Each campaign becomes "category:campaignId<br>". For example, two campaigns give
     * "a:1<br>b:2<br>".
     */
    private suspend fun updateCampaignsInfo() {
        val info = StringBuilder()
        for (aclCampaign in aclBilling.refreshLicenses()) {
            info.append(aclCampaign.category).append(':').append(aclCampaign.campaignId).append("<br>")
        }
        campaignsInfo = info.toString()
    }

    /**
     * The row object is appended synchronously to keep display order. fetchInfo then runs on
     * Dispatchers.Default, and its result is written on Main only if the fragment is still added.
     * Otherwise the value is dropped and the row keeps "Loading…".
     */
    private fun addInfoAsync(infoList: MutableList<DebugInfo>, name: String, fetchInfo: () -> String){
        val debugInfo = DebugInfo(name, "Loading…")
        infoList += debugInfo
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val value = fetchInfo()
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    debugInfo.value = value
                    debugInfoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * value is mutable because async fetches and the Firebase ID load update rows in place. kind
     * marks the Firebase installation ID row for special click handling, and every other row uses
     * KIND_NORMAL.
     */
    class DebugInfo(val title: String, var value: String, val kind: Int = KIND_NORMAL) {
        companion object {
            const val KIND_NORMAL: Int = -1
            const val FIREBASE_INSTALLATION_ID: Int = 1
        }
    }

    /**
     * Reports free and total space of the data partition from several platform APIs side by side,
     * so differences between them can be compared. Each measurement also reports how long its call
     * took.
     */
    private fun fetchStorageStats(): String {
        return buildString {
            appendMeasurement("A FREE SIZE", "File.usableSpace") { Environment.getDataDirectory().usableSpace }
            appendMeasurement("B FREE SIZE", "File.freeSpace") { Environment.getDataDirectory().freeSpace }
            appendMeasurement("C FREE SIZE", "StorageStatsManager.getFreeBytes") { storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT) }
            appendMeasurement("D FREE SIZE", "StorageManager.getAllocatableBytes") { storageManager.getAllocatableBytes(StorageManager.UUID_DEFAULT) }

            appendMeasurement("A TOTAL SIZE", "File.totalSpace") { Environment.getDataDirectory().totalSpace }
            appendMeasurement("B TOTAL SIZE", "StorageStatsManager.getTotalBytes") { storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT) }
        }
    }

    /**
     * Appends one line of the form "label: binarySize (decimalSize) - N ms". Sizes use formatSize
     * with 1024 and 1000, and the time covers only the valueProvider call. The same line plus the
     * API name goes to the debug log.
     */
    private inline fun StringBuilder.appendMeasurement(
        label: String,
        method: String,
        valueProvider: () -> Long
    ) {
        // Checked before each measurement, so a fragment detached midway yields a partial string
        // with only the earlier lines.
        if (!isAdded) return // Offloading to another thread can make the fragment not be available anymore

        val beforeUptimeMs = SystemClock.uptimeMillis()
        val sizeInBytes = valueProvider().also {
            val elapsedMs = SystemClock.uptimeMillis() - beforeUptimeMs
            val sizeInBinaryBytes = ConvertUtils.formatSize(it, 0, 1024)
            val sizeInDecimalBytes = ConvertUtils.formatSize(it, 0, 1000)
            val text = "$label: $sizeInBinaryBytes ($sizeInDecimalBytes) - $elapsedMs ms"
            append("$text<br>")
            DebugLog.debug("$text - ($method)")
        }
    }

    /**
     * Casting to WorkManagerImpl gives direct access to its Room database, so every stored work
     * spec is listed regardless of state. This does database I/O and relies on running on the
     * background dispatcher from addInfoAsync.
     */
    private fun fetchPlannedWork(): String {
        return buildString {
            val workManager = WorkManager.getInstance(requireContext()) as WorkManagerImpl
            val rawWorkspecDao =
                workManager.workDatabase.workSpecDao()
            for (spec in rawWorkspecDao.getScheduledWork()) {
                // buildMap keeps insertion order, so fields print in the order put. Interval,
                // initial delay and flex duration appear only when non-zero.
                val workSpecEntries = buildMap {
                    put("Id", spec.id)
                    put("Worker class", spec.workerClassName)
                    put("Run attempt count", spec.runAttemptCount.toString())
                    put("Scheduled at", Date(spec.scheduleRequestedAt).toString())
                    put("State", spec.state.toString())
                    if (spec.intervalDuration != 0L) put("Interval", TimeFormatUtil.formatDuration(requireContext(), spec.intervalDuration))
                    if (spec.initialDelay != 0L) put("Initial delay", TimeFormatUtil.formatDuration(requireContext(), spec.initialDelay))
                    if (spec.flexDuration != 0L) put(
                        "Flex duration",
                        TimeFormatUtil.formatDuration(requireContext(), spec.flexDuration)
                    )
                    put("Scheduled to", Date(spec.calculateNextRunTime()).toString())
                }
                for ((descKey, descValue) in workSpecEntries) {
                    append("$descKey: $descValue<br>")
                }
                // An extra <br> separates consecutive work specs with a blank line.
                append("<br>")
            }
        }
    }

    /**
     * The clip label is always "GUID", whichever row's value is copied.
     */
    private fun copyToClipboard(context: Context, guid: String) {
        val clip = ClipData.newPlainText("GUID", guid)
        clipboardManager.setPrimaryClip(clip)
        Toast.makeText(context, com.avast.android.cleaner.R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setTitleRes(com.avast.android.cleaner.R.string.debug_info_title)
    }

    inner class DebugInfoAdapter(private val infoList: List<DebugInfo>) : RecyclerView.Adapter<DebugInfoAdapter.ViewHolder>() {

        /**
         * The Firebase row loads its ID while it still shows the placeholder. Every other tap,
         * including on a loaded Firebase row, copies the value.
         */
        private fun onItemClick(info: DebugInfo, adapter: DebugInfoAdapter, view: View) {
            if (info.kind == DebugInfo.FIREBASE_INSTALLATION_ID && "(click to load)" == info.value) {
                adapter.loadFirebaseInstanceId(info)
            } else {
                adapter.copyInfo(info)
            }
        }

        /**
         * Returns true to consume the long press only for a loaded Firebase ID. Otherwise
         * returning false lets the press fall through to default handling.
         */
        private fun onItemLongClick(info: DebugInfo, adapter: DebugInfoAdapter, view: View): Boolean {
            if (info.kind == DebugInfo.FIREBASE_INSTALLATION_ID && "(click to load)" != info.value) {
                adapter.deleteFirebaseInstanceIdAsync(info)
                return true
            }

            return false
        }

        private fun copyInfo(info: DebugInfo) {
            DebugLog.info("DebugInfo " + info.title + ": " + info.value)
            copyToClipboard(requireContext(), info.value)
        }

        private fun deleteFirebaseInstanceIdAsync(debugInfo: DebugInfo) {
            // Launched in AppCoroutineScope instead of the view lifecycle, so deletion continues
            // after the screen closes. isDeleted is true when the delete() task completes successfully.
            val toastContext = requireContext().applicationContext
            AppCoroutineScope.launch(Dispatchers.IO) {
                val isDeleted = async {
                    try {
                        Tasks.await(FirebaseInstallations.getInstance().delete())
                        true
                    } catch (e: Throwable){
                        false
                    }
                }
                withContext(Dispatchers.Main){
                    if(isDeleted.await()) {
                        Toast.makeText(toastContext, "FirebaseInstanceId deleted", Toast.LENGTH_SHORT).show()
                        // Resetting to the placeholder makes the next tap load a fresh ID.
                        debugInfo.value = "(click to load)"
                        debugInfoAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(toastContext, "FirebaseInstanceId delete failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * On success the ID is shown and copied to the clipboard at once. A failed task leaves the
         * placeholder unchanged.
         */
        private fun loadFirebaseInstanceId(info: DebugInfo) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task: Task<String?> ->
                if (task.isSuccessful) {
                    info.value = task.result!!
                    debugInfoAdapter.notifyDataSetChanged()
                    copyInfo(info)
                }
            }
        }

        override fun getItemCount(): Int {
            return infoList.size
        }

        /**
         * Listeners are reattached on every bind so they capture the DebugInfo currently shown by
         * a recycled holder.
         */
        override fun onBindViewHolder(holder: ViewHolder, i: Int) {
            val debugInfo: DebugInfo = infoList[i]

            holder.binding.firstText.setText(debugInfo.title)
            holder.binding.secondText.setText(Html.fromHtml(debugInfo.value, Html.FROM_HTML_MODE_LEGACY))
            holder.binding.root.setOnClickListener { view: View -> onItemClick(debugInfo, this, view) }
            holder.binding.root.setOnLongClickListener { view: View -> onItemLongClick(debugInfo, this, view) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            val binding = ItemDebugInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(val binding: ItemDebugInfoBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object
}
