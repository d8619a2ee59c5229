/*
 * Provides a simple advice that stays visible only while the app still needs usage access, and it
 * carries no items. requestUsageAccess looks up the PermissionEntryPoint component through the
 * injection holders. It then starts the USAGE_ACCESS flow on the permission manager and passes the
 * same activity to onPermissionsGranted once the flow completes.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment.AnalysisPreferences
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.di.PermissionEntryPoint
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleanercore.appusage.AppUsageUtil
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class UsageStatsNoPermsAdvice(
    iconResId: Int,
    description: String,
    buttonText: String,
    titleResId: Int,
    analyticsId: String,
    val onPermissionsGranted: (ComponentActivity) -> Unit
) : SimpleAdvice(iconResId, description, buttonText, titleResId, analyticsId) {

    override val isVisible: Boolean
        get() {
            // Evaluated before the base check and on every call, so visibility follows the current
            // access state and is false when either the base advice is hidden or access is already
            // present.
            val usageAccessNeeded = needsUsageAccess(ProjectApp.instance)
            return super.isVisible && usageAccessNeeded
        }

    override val analysisPreferences: AnalysisPreferences
        get() = AnalysisPreferences.OTHER_FILES

    /**
     * Nothing is the element type, so the collection is always empty.
     */
    override val items: Collection<Nothing>  get() = emptyList()

    fun requestUsageAccess(activity: ComponentActivity) {
        // Resolve the permission entry point from the component registered for it
        val entryPointClass = PermissionEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // When no component is registered for PermissionEntryPoint, error() throws
        // IllegalStateException and no flow is started.
        val component: AppComponent = ComponentHolder.findAppComponent(PermissionEntryPoint::class)
            ?: error("Component for ${PermissionEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        // The as cast throws ClassCastException if the stored object is not a
        // PermissionEntryPoint.
        val entryPoint = component.injectionMap.get(entryPointClass) as PermissionEntryPoint

        entryPoint
            .permissionManager
            .requestPermissionsWithInstructions(
                activity,
                PermissionFlowEnum.USAGE_ACCESS,
                object : PermissionManagerListener {
                    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
                        // Runs on every completion reported to this listener; nothing here checks
                        // the flow's outcome before calling back with the captured activity.
                        onPermissionsGranted.invoke(activity)
                    }
                }
            )
    }

    companion object {
        /**
         * Lives in the companion so callers can check the need for usage access without an advice
         * instance; isVisible uses it as well.
         */
        fun needsUsageAccess(context: Context): Boolean {
            return AppUsageUtil.needsUsageAccessRequest(context)
        }
    }
}
