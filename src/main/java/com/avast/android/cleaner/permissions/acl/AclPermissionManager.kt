/*
 * Tracks requests for special permissions that the user grants on system settings screens. It
 * opens the screen, then watches for the grant through several signals: app-op callbacks,
 * broadcast receivers, notification-channel watchers, an accessibility callback and a check each
 * time the observed activity resumes. Only one permission is awaited at a time, and every signal
 * goes through onPermissionGranted, which accepts only requestedPermission. Once the current flow
 * has nothing pending, completion is reported and all watchers and state are reset.
 * requestPermissionDirectly must set up the flow and its listeners before the screen opens, so
 * that they exist when the user comes back.
 */
package com.avast.android.cleaner.permissions.acl

import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.acl.internal.XiaomiDisplayPopupPermissionChecker
import com.avast.android.cleaner.permissions.acl.mapper.AclPermissionMapper
import com.avast.android.cleaner.permissions.acl.permissions.AclAccessibilityPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclUsageStatsPermission
import com.avast.android.cleaner.permissions.acl.permissions.AppOpListener
import com.avast.android.cleaner.permissions.acl.permissions.PermissionReceiver
import com.avast.android.cleaner.permissions.acl.ui.PermissionOneShotActivity
import com.avast.android.cleaner.permissions.acl.ui.PermissionStackActivity
import com.avast.android.cleaner.permissions.config.GlobalPermissionListener
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.BasePermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.AllFilesAccessPermission
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.permission.ModifySystemSettingsPermission
import com.avast.android.cleaner.permissions.permission.NotificationsAccessPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsBackgroundPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import com.avast.android.cleaner.permissions.tracking.PermissionRequestFailed
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.ui.R as UiR
import com.avast.android.cleaner.util.AppLockingHelper
import com.avast.android.ui.dialogs.InAppDialog
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import com.avast.android.cleaner.permissions.manager.PermissionManager
import eu.inmite.android.fw.DebugLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A single instance in AppScope, so its state is shared by every caller. It observes the current
 * activity's lifecycle to react to resume and destroy. It also adds a separate lifecycleObserver
 * that only drops listeners whose activity was destroyed.
 */
@ContributesBinding(AppScope::class, binding = binding<PermissionManager>())
@Inject
@SingleIn(AppScope::class)
class AclPermissionManager(
    private val context: Context,
    private val settings: PermissionsSettings,
    private val systemPermissionListenerManager: SystemPermissionListenerManager,
    private val globalPermissionListeners: Set<GlobalPermissionListener>,
    private val storageUtils: StorageUtils,
    private val aclPermissionMapper: AclPermissionMapper,
    private val xiaomiDisplayPopupPermissionChecker: XiaomiDisplayPopupPermissionChecker,
    private val trackingManager: TrackingManager
) : BasePermissionManager(), SystemPermissionGrantedCallback,
    PostNotificationsPermissionListener, LifecycleEventObserver {
    /**
     * The one permission whose grant is awaited. onPermissionGranted ignores any other permission
     * and clears this field after a match, so each request is reported at most once.
     */
    var requestedPermission: Permission? = null
        private set
    /**
     * Stops a second report when several signals fire for the same grant, for example the resume
     * check and an app-op callback. It is cleared together with the flow.
     */
    private var lastGrantedPermission: Permission? = null
    /**
     * False from registerSystemListeners until openPermissionScreen returns without throwing.
     * While false, ON_RESUME does nothing.
     */
    private var listenersRegistered = false
    /**
     * Set once a settings intent has been started. On resume it makes app locking switch back on.
     */
    private var pendingSettingsReturn = false
    /**
     * Weak references, so listeners never keep an activity alive. The list is always replaced,
     * never changed in place.
     */
    private var listenerRefs = listOf<WeakReference<PermissionManagerListener?>>()
    /**
     * Activity whose lifecycleScope delivers listener callbacks. While null, launchOnMainThread
     * drops them.
     */
    private var currentActivity: ComponentActivity? = null
    private var currentFlow: PermissionFlow? = null
    /**
     * Receivers registered on the application context. unregisterAll unregisters and clears them.
     */
    private val broadcastReceivers = ArrayList<BroadcastReceiver>()
    /**
     * One watcher per notification permission, keyed by a channel id. onNotificationChannelChanged
     * maps the same ids back, and the watcher built without a channel id matches its null branch.
     */
    private val postNotificationsWatchers = mapOf(
        PostNotificationsPermission to PostNotificationsPermissionWatcher(context, this),
        PostNotificationsBackgroundPermission to PostNotificationsPermissionWatcher(
            context,
            this,
            "channel_id_background"
        ),
        PostNotificationsJunkCleaningPermission to PostNotificationsPermissionWatcher(
            context,
            this,
            "junk_cleaning"
        )
    )
    /**
     * Locking is turned off before the app leaves for a settings screen and turned back on in
     * ON_RESUME.
     */
    private val appLockingHelper = AppLockingHelper(
        context,
        AppLockingHelper.AppLockingPackages.detect(context)
    )

    /**
     * Makes the check-then-report in onPermissionChanged atomic, so concurrent app-op changes
     * report XiaomiDisplayPopupPermission once.
     */
    private val mutex = Mutex()

    /**
     * Called back from the accessibility intent. Even when it forwards, onPermissionGranted still
     * drops the call unless AccessibilityPermission is the requested permission.
     */
    private fun onAccessibilityEnabled() {
        if (currentFlow?.allowRegranting == true || requestedPermission == AccessibilityPermission) {
            onPermissionGranted(AccessibilityPermission)
        }
    }

    /**
     * A null activity shows nothing. The negative button stores false and reports nothing, so the
     * request stays open. The positive button stores true and reports the grant.
     */
    fun showXiaomiDisplayPopupPermissionDialog(activity: FragmentActivity?) {
        DebugLog.debug("PermissionManager.showXiaomiDisplayPopupPermissionDialog() - activity: $activity")
        activity?.let { safeActivity ->
            InAppDialog.builder(safeActivity, safeActivity.supportFragmentManager)
                .setTitle(R.string.permission_xiaomi_dialog_title)
                .setNegativeButtonText(UiR.string.do_not_ask_again)
                .setPositiveButtonText(UiR.string.dialog_button_good)
                .setNegativeListener {
                    dismissXiaomiPopupHint(safeActivity, it)
                }
                .setPositiveListener {
                    dismissOrConfirmXiaomiPopup(safeActivity)
                }
                // setMessage(Int) gives back the base builder, so it comes after the listeners.
                .setMessage(R.string.permission_xiaomi_dialog_body)
                .show()
        }
    }

    private fun dismissOrConfirmXiaomiPopup(safeActivity: FragmentActivity) {
        // The flag is stored before the grant is reported, inside the dialog activity's scope.
        safeActivity.lifecycleScope.launch {
            settings.xiaomiDisplayPopupPermissionGranted.set(true)
            onPermissionGranted(permission = XiaomiDisplayPopupPermission)
        }
    }

    private fun dismissXiaomiPopupHint(safeActivity: FragmentActivity, i: Int) {
        safeActivity.lifecycleScope.launch {
            settings.xiaomiDisplayPopupPermissionGranted.set(false)
        }
    }

    /**
     * The toast is posted on Main through the app-wide scope, because this can run from the catch
     * block of a launched coroutine. The failure is tracked by the exception's class name, and
     * each living listener gets onPermissionError.
     */
    private fun onOpenSettingsFailed(permission: Permission, e: Throwable) {
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            Toast
                .makeText(
                    context, context.resources.getString(R.string.permission_is_not_supported), Toast.LENGTH_LONG
                )
                .show()
        }

        trackingManager.trackEvent(
            PermissionRequestFailed(
                permission,
                e.javaClass.simpleName,
            )
        )

        listenerRefs.forEach {
            launchOnMainThread(it) { listener -> listener.onPermissionError(permission, e) }
        }
    }

    /**
     * Only registers listeners and starts the instruction screen. currentFlow and
     * requestedPermission are set only by requestPermissionDirectly.
     */
    override fun requestPermissionWithInstructions(
        activity: ComponentActivity, permissionFlow: PermissionFlow, permission: Permission, listener: PermissionManagerListener?
    ) {
        DebugLog.debug("PermissionManager.requestPermissionWithInstructions() - permission to request: $permission")
        registerCallbacks(activity, listener)
        PermissionOneShotActivity.start(activity, permissionFlow, permission)
    }

    override fun requestPermissionsWithInstructions(
        activity: ComponentActivity, permissionFlow: PermissionFlow, listener: PermissionManagerListener?
    ) {
        // The branch depends on how many permissions are pending. For example, a flow with two
        // ungranted permissions opens the stack screen, and one with a single ungranted permission
        // opens the one-shot screen. With none, listeners are registered but onFlowCompleted is
        // not sent.
        val permissionsToRequest = getPendingPermissions(permissionFlow)
        DebugLog.debug("PermissionManager.requestPermissionsWithInstructions() - permissions to request: $permissionsToRequest")
        registerCallbacks(activity, listener)

        when (permissionsToRequest.size) {
            0 -> {
                DebugLog.debug("PermissionManager.requestPermissionsWithInstructions() - no ungranted permission in flow $permissionFlow")
            }

            1 -> {
                PermissionOneShotActivity.start(activity, permissionFlow, permissionsToRequest.first())
            }

            else -> {
                PermissionStackActivity.start(activity, permissionFlow)
            }
        }
    }

    override fun requestPermissionDirectly(
        callingActivity: ComponentActivity, permissionFlow: PermissionFlow, listener: PermissionManagerListener?
    ) {
        registerCallbacks(callingActivity, listener)
        // Takes only the first pending permission. The next one is requested in a later call.
        val permission = getPendingPermissions(permissionFlow).firstOrNull()
        if (permission == null) {
            DebugLog.debug("PermissionManager.requestPermissionDirectly() - no ungranted permission in flow $permissionFlow")
            // An already satisfied flow still reports completion and drops its listeners.
            finishFlowAndNotify(permissionFlow)
            return
        }
        requestPermissionDirectly(callingActivity, permissionFlow, permission, listener)
    }

    override fun requestPermissionDirectly(
        callingActivity: ComponentActivity, permissionFlow: PermissionFlow, permission: Permission, listener: PermissionManagerListener?
    ) {
        DebugLog.debug("PermissionManager.requestPermissionDirectly() - permission: $permission")
        // Order matters here. init may reset the flow, which clears requestedPermission, so the
        // field is assigned afterwards. replaceListeners = false keeps the listeners a previous
        // call registered.
        initBeforeOpeningPermissionScreen(callingActivity, permissionFlow)
        registerCallbacks(callingActivity, listener, replaceListeners = false)
        // Set before the screen opens, so a grant signal that arrives while the user is in
        // settings is accepted.
        requestedPermission = permission

        callingActivity.lifecycleScope.launch {
            try {
                openPermissionScreen(callingActivity, currentFlow, permission)
                requestedPermissions.add(permission)
                // Reached only if starting the screen did not throw. A null intent also reaches
                // it, with nothing opened.
                listenersRegistered = true
            } catch (e: Exception) {
                // When the usage stats screen is missing, a second intent from settingsIntent is
                // tried. If that fails too, the error reported is the second throwable, not the
                // first.
                if (permission == UsageStatsPermission && e is ActivityNotFoundException) {
                    val mappedPermission = aclPermissionMapper.mapPermission(permission) as AclUsageStatsPermission
                    runCatching {
                        callingActivity.startActivity(mappedPermission.settingsIntent())
                    }.onFailure {
                        DebugLog.error("PermissionManager.requestPermissionDirectly() - ${callingActivity::class.java.simpleName}: ${e.message}")
                        onOpenSettingsFailed(permission, it)
                    }
                } else if (permission == XiaomiDisplayPopupPermission && e is ActivityNotFoundException) {
                    AppCoroutineScope.scope.launch {
                        settings.xiaomiDisplayPopupPermissionGranted.set(true)
                    }
                    onPermissionGranted(permission)
                } else {
                    DebugLog.error("PermissionManager.requestPermissionDirectly() - ${callingActivity::class.java.simpleName}: ${e.message}")
                    onOpenSettingsFailed(permission, e)
                }
            }
        }
    }

    /**
     * Accessibility gets a special intent carrying the onAccessibilityEnabled callback. A null
     * intent opens nothing and leaves pendingSettingsReturn and app locking unchanged.
     */
    private suspend fun openPermissionScreen(
        activity: ComponentActivity,
        permissionFlow: PermissionFlow?,
        permission: Permission
    ) {
        val mappedPermission = aclPermissionMapper.mapPermission(permission)
        val intent = if (mappedPermission is AclAccessibilityPermission) {
            mappedPermission.createIntent(activity, permissionFlow, ::onAccessibilityEnabled)
        } else {
            mappedPermission.createIntent(activity, permissionFlow)
        }

        intent?.let {
            appLockingHelper.disableAppLocking()
            pendingSettingsReturn = true
            activity.startActivity(it)

            // AppOpsManager.MODE_DEFAULT means no explicit mode is set for the op, so the later
            // result cannot be read reliably. This is tracked as a failed request, and for
            // ModifySystemSettingsPermission the user also gets a hint.
            if (systemPermissionListenerManager.getOpMode(mappedPermission) == AppOpsManager.MODE_DEFAULT) {
                if (permission == ModifySystemSettingsPermission) {
                    showDefaultAppOpsHint()
                }
                trackingManager.trackEvent(
                    PermissionRequestFailed(
                        permission,
                        "unknown_status_mode_default",
                    )
                )
            }
        }
    }

    /**
     * A long toast centered on screen, posted on Main from any thread.
     */
    private fun showDefaultAppOpsHint() {
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            Toast
                .makeText(
                    context,
                    R.string.write_settings_hint_5, Toast.LENGTH_LONG
                ).apply { setGravity(Gravity.CENTER, 0, 0) }
                .show()
        }
    }

    /**
     * Permissions whose system screen or dialog was opened and not yet looked at again by the
     * screen that asked for them.
     */
    private val requestedPermissions = mutableSetOf<Permission>()

    fun wasRequested(permission: Permission): Boolean = permission in requestedPermissions

    fun resetRequested(permission: Permission) {
        requestedPermissions.remove(permission)
    }

    /**
     * The user refused [permission] on a request screen.
     */
    fun deny(permission: Permission) = onPermissionCanceled(permission)

    /**
     * The user left a request screen with [permission] still pending.
     */
    fun markSkipped(permission: Permission) = onPermissionCanceled(permission)

    /**
     * Runs on the app-wide scope. Denying LegacySecondaryStoragePermission also turns off
     * secondary scanning. Global listeners are called within this coroutine, while weak listeners
     * are called through the activity's main scope. requestedPermission stays set.
     */
    fun onPermissionCanceled(permission: Permission) {
        AppCoroutineScope.scope.launch {
            if (permission is LegacySecondaryStoragePermission) {
                storageUtils.setSecondaryScanEnabled(false)
            }

            globalPermissionListeners.forEach { globalListener ->
                globalListener.onPermissionDenied(permission)
            }
            listenerRefs.forEach { listenerRef ->
                launchOnMainThread(listenerRef) { listener ->
                    listener.onPermissionDenied(
                        permission
                    )
                }
            }
        }
    }

    /**
     * Building a set removes duplicates. An activity that implements the listener and is also
     * passed as listener ends up as one entry, and the null entry also collapses to one. With
     * replaceListeners false, the still-living listeners from before are merged in.
     */
    private fun registerCallbacks(
        activity: ComponentActivity, listener: PermissionManagerListener?, replaceListeners: Boolean = true
    ) {
        val activityAsListener = activity as? PermissionManagerListener
        val activeListeners = if (replaceListeners) {
            setOf(activityAsListener, listener)
        } else {
            setOf(activityAsListener, listener) + listenerRefs.mapNotNull { it.get() }.toSet()
        }
        listenerRefs = activeListeners.map { WeakReference(it) }
        DebugLog.debug("PermissionManager.registerCallbacks() - listeners: ${listenerRefs.size}, ${listenerRefs.map { it.get() }}")
        registerOnDestroyListener(activity)
    }

    private fun registerOnDestroyListener(activity: ComponentActivity) {
        DebugLog.debug("PermissionManager.registerOnDestroyListener() - $activity")
        // Posted to the UI thread because androidx Lifecycle requires observers to be added on the
        // main thread.
        activity.runOnUiThread {
            addLifecycleCallback(activity)
        }
    }

    /**
     * Adds the pruning observer, not this, so destroying a listener activity removes only that
     * listener and leaves the flow alone.
     */
    private fun addLifecycleCallback(activity: ComponentActivity) {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!listenersRegistered) {
                    return
                }
                // Always restores app locking after the user has been sent to a settings screen.
                if (pendingSettingsReturn) {
                    appLockingHelper.enableAppLocking()
                }
                source.lifecycleScope.launch {
                    handleReturnFromXiaomiPopup()
                }
                // A poll for grants that raise no callback. Comparing with lastGrantedPermission
                // avoids a second report after a signal has already handled the grant.
                requestedPermission?.let { permission ->
                    if (permission != lastGrantedPermission && isPermissionGranted(permission)) {
                        onPermissionGranted(permission)
                    }
                }
            }

            // Destroying the observed activity ends the flow without onFlowCompleted and drops all
            // listeners.
            Lifecycle.Event.ON_DESTROY -> {
                resetPermissionFlow()
                listenerRefs = listOf()
            }

            else -> {}
        }
    }

    /**
     * XiaomiDisplayPopupPermission has no reliable system signal here, so on every resume until it
     * is granted, the user is asked through the dialog.
     */
    private fun handleReturnFromXiaomiPopup() {
        if (requestedPermission == XiaomiDisplayPopupPermission && lastGrantedPermission != XiaomiDisplayPopupPermission) {
            DebugLog.debug("PermissionManager.handleReturnBackFromXiaomiDisplayPopupPermissionScreen()")
            showXiaomiDisplayPopupPermissionDialog(currentActivity as? FragmentActivity)
        }
    }

    /**
     * requestedPermission is cleared before listeners run, so grant signals arriving during the
     * callbacks are ignored. Global listeners run on the caller's thread and weak listeners on
     * main. For example, in a flow needing UsageStatsPermission and NotificationsAccessPermission,
     * granting the first leaves the flow open, and granting the last one finishes it.
     */
    fun onPermissionGranted(permission: Permission) {
        val wasRequested = permission == requestedPermission
        val reason = if (wasRequested) "" else " - ignored because it was not requested"
        DebugLog.debug("PermissionManager.onPermissionGranted() - $permission $reason")
        if (!wasRequested) {
            return
        }

        requestedPermission = null
        lastGrantedPermission = permission
        globalPermissionListeners.forEach { listener -> listener.onPermissionGranted(permission) }
        listenerRefs.forEach { listenerRef ->
            launchOnMainThread(listenerRef) { listener ->
                listener.onPermissionGranted(
                    permission
                )
            }
        }

        currentFlow?.let { flow ->
            if (!hasPendingPermissions(flow)) {
                finishFlowAndNotify(flow)
            }
        }
    }

    /**
     * Maps app-op names from the system listener to permissions. Unknown ops and ops not currently
     * requested are ignored.
     */
    override fun onPermissionGranted(operation: String) {
        DebugLog.debug("PermissionManager.onSystemPermissionGranted($operation)")
        val permission = when (operation) {
            "android:access_notifications" -> NotificationsAccessPermission
            "android:write_settings" -> ModifySystemSettingsPermission
            "android:get_usage_stats" -> UsageStatsPermission
            "android:manage_external_storage" -> AllFilesAccessPermission
            else -> null
        }

        if (permission != null && requestedPermission == permission && lastGrantedPermission != permission) {
            onPermissionGranted(permission)
        }
    }

    /**
     * Only the main notification permission (null channel) and the two watched channel ids are
     * handled. Other ids are logged and dropped.
     */
    override fun onNotificationChannelChanged(channelId: String?) {
        val permission = when (channelId) {
            null -> PostNotificationsPermission

            "channel_id_background" -> PostNotificationsBackgroundPermission

            "junk_cleaning" -> PostNotificationsJunkCleaningPermission

            else -> {
                DebugLog.warn("Permission handling of posting notifications to channel $channelId is not supported")
                return
            }
        }

        // Checked against the current flow only. onPermissionGranted still rejects the permission
        // unless it is the requested one.
        if (currentFlow?.requiredPermissions?.contains(permission) == true) {
            onPermissionGranted(permission)
        }
    }

    override fun isPermissionGranted(permission: Permission): Boolean {
        // Always asks the system through the mapped permission. Nothing is cached.
        return aclPermissionMapper.mapPermission(permission).isGranted(context)
    }

    /**
     * The condition is checked once outside the lock and again inside it. Two app-op changes in
     * quick succession pass the first check, but only the first to take the lock reports the
     * grant.
     */
    override fun onPermissionChanged(operation: String) {
        AppCoroutineScope.scope.launch {
            if (requestedPermission == XiaomiDisplayPopupPermission && lastGrantedPermission != XiaomiDisplayPopupPermission &&
                xiaomiDisplayPopupPermissionChecker.isGranted(context)
            ) {
                mutex.withLock {
                    if (lastGrantedPermission != XiaomiDisplayPopupPermission) {
                        onPermissionGranted(XiaomiDisplayPopupPermission)
                    }
                }
            }
        }
    }

    private fun initBeforeOpeningPermissionScreen(
        activity: ComponentActivity,
        permissionFlow: PermissionFlow
    ) {
        // Calling again with the same activity and flow keeps the current listeners and state.
        if (activity == currentActivity && permissionFlow == currentFlow) {
            // manager is already correctly initialized
            return
        }

        DebugLog.debug("PermissionManager.initBeforeOpeningPermissionScreen() - not initialized yet - $permissionFlow, $activity")
        // Unregisters the previous flow's watchers, receivers and observer before the new activity
        // and flow are stored.
        resetPermissionFlow()
        currentActivity = activity
        currentFlow = permissionFlow
        registerSystemListeners(permissionFlow, activity)
    }

    private fun registerSystemListeners(permissionFlow: PermissionFlow, activity: ComponentActivity) {
        DebugLog.debug("PermissionManager.registerSystemListeners($activity)")
        // Blocks ON_RESUME handling until openPermissionScreen has started the screen.
        listenersRegistered = false
        activity.runOnUiThread {
            addLifecycleObserver(activity)
        }

        val flowPermissions = permissionFlow.requiredPermissions

        // A watcher is started only for notification permissions that the flow requires.
        postNotificationsWatchers.forEach { (permission, watcher) ->
            if (flowPermissions.contains(permission)) {
                watcher.startListening()
            }
        }

        // All app ops of required permissions go into one registerCallback call. It is skipped
        // when there are none.
        flowPermissions.filter { it.isRequired }
            .map { aclPermissionMapper.mapPermission(it) }
            .mapNotNull { (it.listener as? AppOpListener)?.appOp }
            .toTypedArray()
            .takeIf { it.isNotEmpty() }
            ?.also {
                systemPermissionListenerManager.registerCallback(this@AclPermissionManager, *it)
            }

        // Every flow permission whose listener is a PermissionReceiver gets its own receiver.
        flowPermissions.filter {
            aclPermissionMapper.mapPermission(
                it
            ).listener is PermissionReceiver
        }
            .forEach { permission ->
                registerBroadcastReceiver(activity, permission)
            }
    }

    /**
     * The broadcast action alone does not prove a grant, so each broadcast triggers a fresh
     * isPermissionGranted check. The receiver is registered on the application context, so it is
     * not tied to the activity.
     */
    private fun registerBroadcastReceiver(activity: ComponentActivity, permission: Permission) {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (isPermissionGranted(permission)) {
                    onPermissionGranted(permission)
                }
            }
        }
        broadcastReceivers.add(broadcastReceiver)
        activity.applicationContext
            .registerReceiver(
                broadcastReceiver,
                IntentFilter().apply {
                    val listener = aclPermissionMapper.mapPermission(permission).listener as PermissionReceiver
                    addAction(listener.action)
                })
    }

    /**
     * The callback is dropped when the listener has been collected or no activity is current. It
     * runs in the activity's lifecycleScope, so destroying the activity cancels it.
     */
    private fun launchOnMainThread(
        reference: WeakReference<PermissionManagerListener?>, block: (PermissionManagerListener) -> Unit
    ) {
        reference.get()?.let { listener ->
            currentActivity?.lifecycleScope?.launch(Dispatchers.Main) {
                block(listener)
            }
        }
    }

    private fun addLifecycleObserver(activity: ComponentActivity) {
        activity.lifecycle.addObserver(this)
    }

    /**
     * The notifications must be launched before resetPermissionFlow clears currentActivity,
     * because launchOnMainThread drops everything once it is null.
     */
    private fun finishFlowAndNotify(permissionFlow: PermissionFlow) {
        listenerRefs.forEach { listenerRef ->
            launchOnMainThread(listenerRef) { listener ->
                listener.onFlowCompleted(permissionFlow)
            }
        }
        resetPermissionFlow()
        listenerRefs = listOf()
    }

    /**
     * Clears the state that a new flow depends on. Listener references are left to the callers.
     */
    private fun resetPermissionFlow() {
        DebugLog.debug("PermissionManager.resetPermissionFlow()")
        unregisterAll()
        currentFlow = null
        requestedPermission = null
        lastGrantedPermission = null
    }

    /**
     * Receivers are unregistered through currentActivity's application context before
     * currentActivity is cleared below.
     */
    private fun unregisterAll() {
        systemPermissionListenerManager.unregisterCallback(this@AclPermissionManager)
        postNotificationsWatchers.forEach { (_, watcher) ->
            watcher.stopListening()
        }

        broadcastReceivers.forEach { receiver ->
            currentActivity?.applicationContext?.unregisterReceiver(receiver)
        }
        broadcastReceivers.clear()
        val observedActivity = currentActivity
        observedActivity?.runOnUiThread { removeLifecycleObserver(observedActivity) }
        currentActivity = null
    }

    private fun removeLifecycleObserver(activity: ComponentActivity) {
        activity.lifecycle.removeObserver(this@AclPermissionManager)
    }

    /**
     * Only a listener that is the destroyed owner itself matches, which means an activity that
     * registered itself as a listener.
     */
    private fun removeDestroyedListeners(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            DebugLog.debug("PermissionManager - LifecycleEventObserver - ON_DESTROY - $source")
            listenerRefs = listenerRefs.filter { ref -> ref.get() != source }
        }
    }

    /**
     * A separate observer instance, so it can be added per activity without touching this
     * manager's own flow observer.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event -> removeDestroyedListeners(source, event) }

}
