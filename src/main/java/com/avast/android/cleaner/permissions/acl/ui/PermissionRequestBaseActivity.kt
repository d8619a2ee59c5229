/*
 * Base of the screens that guide the user through the permissions of a flow. It reads the flow
 * from the launching intent, starts the request of a permission when its action is tapped, and
 * hears back from the permission manager as its listener. A screen whose flow has nothing pending
 * closes at once.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.permissions.acl.AclPermissionManager
import com.avast.android.cleaner.permissions.acl.mapper.AclPermissionMapper
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.io.Serializable

@HasMemberInjections
abstract class PermissionRequestBaseActivity : BaseBindingActivity(), PermissionManagerListener {

    @Inject
    lateinit var permissionManager: AclPermissionManager

    @Inject
    lateinit var aclPermissionMapper: AclPermissionMapper

    /**
     * The view shown while the screen loads its content.
     */
    abstract val contentView: View

    /**
     * The flow of the permissions to grant; a missing extra makes the first access throw.
     */
    protected val flow: PermissionFlow by lazy {
        getSerializableExtraCompat(intent, EXTRA_FLOW, PermissionFlow::class.java)
            ?: throw IllegalStateException("PermissionFlow must be set")
    }

    /**
     * The permission whose request the user started last.
     */
    protected var lastPermissionRequested: Permission? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.debug("${javaClass.simpleName}.onCreate() - flow: ${flow.nameForLogs}")
    }

    /**
     * Closes the screen when nothing of its flow is pending; true when it did.
     */
    protected fun finishIfNeeded(): Boolean {
        if (permissionManager.getPendingPermissions(flow).isEmpty()) {
            DebugLog.debug("${javaClass.simpleName}.finishIfNeeded() - nothing pending in ${flow.nameForLogs}")
            finish()
            return true
        }
        return false
    }

    protected fun clearTaskAndFinish() {
        if (isTaskRoot) finishAndRemoveTask() else finish()
    }

    protected fun setContentVisible(visible: Boolean) {
        contentView.isVisible = visible
    }

    /**
     * Starts the request of [permission]; the manager reports back to this screen.
     */
    fun onPermissionActionClick(view: View, permission: Permission) {
        view.isEnabled = false
        lastPermissionRequested = permission
        permissionManager.requestPermissionDirectly(this, flow, permission, this)
    }

    /**
     * True while the manager asks the user, in its dialog, whether the Xiaomi pop-up setting was
     * turned on; the screen then waits for that answer.
     */
    protected fun showXiaomiConfirmationDialogIfNecessary(pendingPermissions: List<Permission>): Boolean =
        permissionManager.requestedPermission == XiaomiDisplayPopupPermission &&
            XiaomiDisplayPopupPermission in pendingPermissions

    protected fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, clazz: Class<T>): T? =
        IntentCompat.getSerializableExtra(intent, key, clazz)

    @JvmName("getSerializableExtraCompatOf")
    protected fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? =
        getSerializableExtraCompat(this, key, clazz)

    companion object {
        private const val EXTRA_FLOW = "flow"
        private const val EXTRA_PERMISSION = "permission"

        fun start(
            activity: Activity,
            activityClass: Class<out PermissionRequestBaseActivity>,
            permissionFlow: PermissionFlow,
            permission: Permission? = null,
        ) {
            val intent = Intent(activity, activityClass)
                .putExtra(EXTRA_FLOW, permissionFlow)
            permission?.let { intent.putExtra(EXTRA_PERMISSION, it) }
            activity.startActivity(intent)
        }
    }
}
