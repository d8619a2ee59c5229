/*
 * Shows a screen that asks the user for one permission, read from the launching intent and mapped
 * to an ACL permission model that supplies the title, button text, step counter and instructions.
 * The user can grant it through the base class action handler, skip it if the flow lists it as
 * optional, or deny it through the top button or back press, which reports the denial to
 * permissionManager. Each resume first checks whether the permission was already requested, then
 * refreshes the UI and instructions. A grant clears the task.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.permissions.acl.databinding.ActivityPermissionOneShotBinding
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class PermissionOneShotActivity : PermissionRequestBaseActivity() {

    override val binding: ActivityPermissionOneShotBinding by activityViewBinding(ActivityPermissionOneShotBinding::inflate)

    override val contentView: View
        get() = binding.frameLayout

    /**
     * Lazy, so the intent extra is read on first use; a missing extra makes that first access
     * throw.
     */
    private val permission by lazy { retrievePermission() }
    /**
     * Reading this also triggers the lazy permission, because the mapper needs it.
     */
    private val aclPermission by lazy { createAclPermission() }

    override val trackedScreen = TrackedScreen { "PERMISSION_ONE_SHOT" }

    /**
     * Retrieve permission from intent's extras.
     *
     * @throws IllegalStateException if the permission extra is missing
     */
    private fun retrievePermission(): Permission {
        // Uses the "permission" extra; null becomes IllegalStateException instead of flowing on as
        // null.
        return getSerializableExtraCompat(intent, "permission", Permission::class.java)
            ?: throw IllegalStateException("PermissionFlow must be set")
    }

    private fun createAclPermission() = aclPermissionMapper.mapPermission(permission)

    private fun updateUI() {
        // Runs in lifecycleScope, so the refresh is cancelled when the activity is destroyed;
        // onCreate and onResume both call it.
        lifecycleScope.launch {
            with(binding) {
                setContentVisible(false)
                firstTextView.text = HtmlCompat.fromHtml(
                    flow.getPermissionDescription(permission, this@PermissionOneShotActivity),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                firstButton.setText(aclPermission.getDescriptionId(this@PermissionOneShotActivity))
                firstButton.isEnabled = true

                // Shows the step counter only when the permission is granted in several steps.
                val step = aclPermission.getStep(this@PermissionOneShotActivity)
                // A non-null step fills the counter, e.g. current 2 and total 3 are passed as the
                // two format arguments; null hides the view entirely.
                if (step != null) {
                    fourthTextView.visibility = View.VISIBLE
                    fourthTextView.text = fourthTextView.resources.getString(
                        R.string.permission_step_counter,
                        step.current,
                        step.total
                    )
                } else {
                    fourthTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Records the denial before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        permissionManager.deny(permission)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When finishIfNeeded reports true, no views are set up and no listeners are attached.
        if (finishIfNeeded()) {
            return
        }

        with(binding) {
            secondTextView.setText(aclPermission.getTitle(this@PermissionOneShotActivity))

            // Initial setup.
            updateUI()

            firstButton.setOnClickListener { onGrantClicked(it) }
            firstButton.setAccessibilityDescription(ClickContentDescription.GrantPermission)

            // The skip button appears only for permissions in the flow's optional list, since
            // onSkipClicked hands them to skipOptionalPermission.
            secondButton.visibility =
                if (flow.optionalPermissions.contains(permission)) View.VISIBLE else View.GONE

            secondButton.setOnClickListener { onSkipClicked(it) }

            topNavigationButton.setOnClickListener { onDenyClicked(it) }
        }
    }

    private fun onGrantClicked(view: View) {
        // Set before the action call, so the field already holds this permission while the action
        // runs.
        lastPermissionRequested = permission
        onPermissionActionClick(view, permission)
    }

    private fun onDenyClicked(view: View) {
        permissionManager.deny(permission)
        finish()
    }

    private fun onSkipClicked(view: View) {
        flow.skipOptionalPermission(permission)
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Returning after a request with regranting disallowed resets the requested flag and
        // clears the task; the return skips the UI refresh below.
        if (permissionManager.wasRequested(permission) && !flow.allowRegranting) {
            permissionManager.resetRequested(permission)
            clearTaskAndFinish()
            return
        }

        // If the confirmation dialog is shown, this resume refreshes nothing else.
        if (showXiaomiConfirmationDialogIfNecessary(listOf(permission))) return

        updateUI()

        // The instructions come from the ACL permission for this flow and are rendered into the
        // single-instruction view and the container.
        lifecycleScope.launch {
            PermissionInstructionsHelper.showInstructions(
                aclPermission.getInstructions(this@PermissionOneShotActivity, flow),
                binding.fifthTextView,
                binding.thirdLayout
            )
        }
    }

    override fun onPermissionGranted(permission: Permission) {
        DebugLog.debug("PermissionOneShotActivity.onPermissionGranted()")
        clearTaskAndFinish()
    }

    companion object {

        /**
         * Passes this activity class, the flow and the permission to the shared base start helper.
         */
        fun start(activity: Activity, permissionFlow: PermissionFlow, permission: Permission) {
            PermissionRequestBaseActivity.start(activity, PermissionOneShotActivity::class.java, permissionFlow, permission)
        }
    }
}
