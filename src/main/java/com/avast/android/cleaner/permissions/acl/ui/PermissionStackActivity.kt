/*
 * Shows the permissions of a PermissionFlow that are still pending as a list of cards and keeps
 * that list in step with the permission manager. Each onResume rebuilds the cards from the pending
 * set plus the permission granted just before, which reaches the screen as an intent extra when a
 * grant restarts the activity. Back and the top navigation button both mark every pending
 * permission as skipped before leaving, and an empty pending set ends the screen too. The
 * collapsing app bar drives the fade of a header frame and decides when a second remaining-count
 * label shows.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.permissions.acl.databinding.ActivityPermissionsStackBinding
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.SpannableUtil
import com.avast.android.cleaner.util.ToolbarUtil
import com.google.android.material.appbar.AppBarLayout
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class PermissionStackActivity : PermissionRequestBaseActivity() {
    /**
     * Assigned in onCreate only after finishIfNeeded() returns false; updateCards and
     * skipPermission both read it.
     */
    private lateinit var permissionCardsAdapter: PermissionStackCardsAdapter
    override val binding by activityViewBinding(ActivityPermissionsStackBinding::inflate)
    override val contentView: View
        get() = binding.contentFrame
    override val trackedScreen = TrackedScreen { "PERMISSIONS_STACK" }

    override fun onBackPressed() {
        // Every still-pending permission is recorded as skipped before the default back handling,
        // so leaving this way leaves none of them pending.
        permissionManager.getPendingPermissions(flow).forEach { permissionManager.markSkipped(it) }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips all of the view and adapter setup below.
        if (finishIfNeeded()) return

        binding.firstTextView.text = getString(R.string.permission_request_cards_title, getString(R.string.app_name))

        // Skipping from a card goes through skipPermission, so the flow is updated and the cards
        // are rebuilt at once.
        permissionCardsAdapter = PermissionStackCardsAdapter(this, flow, ::skipPermission)
        binding.recyclerView.apply {
            adapter = permissionCardsAdapter
            layoutManager = LinearLayoutManager(this@PermissionStackActivity)
        }

        // Measured once and captured by the listener, which runs on every scroll of the app bar.
        val toolbarHeight = ToolbarUtil.getToolbarHeight(this)
        binding.appBarLayout.let { appBarLayout ->
            appBarLayout.addOnOffsetChangedListener { collToolbar, offset ->
                updateToolbarOffset(
                    toolbarHeight = toolbarHeight,
                    appBarLayout = appBarLayout,
                    collToolbar = collToolbar,
                    offset = offset
                )
            }
        }

        binding.topNavigationButton.setOnClickListener {
            // Same effect as back: all pending permissions are marked skipped, then the activity
            // finishes.
            skipAllAndFinish(binding.topNavigationButton)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Otherwise getIntent() would still return the intent the activity was started with
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding here picks up grants made elsewhere while this screen was in the background,
        // and consumes the just-granted extra.
        updateCards()
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        super.onFlowCompleted(permissionFlow)

        clearTaskAndFinish()
    }

    override fun onPermissionGranted(permission: Permission) {
        super.onPermissionGranted(permission)

        // The restart carries the granted permission, so the next updateCards can show its card
        // once more with a checkmark before the adapter removes it.
        recreateAndClearTop(permission)
    }

    private fun skipPermission(permission: Permission) {
        flow.skipOptionalPermission(permission)
        updateCards()
    }

    // Restarts this activity on top of the stack, passing the permission that was just granted
    private fun recreateAndClearTop(permissionJustGranted: Permission) {
        DebugLog.debug("PermissionStackActivity.recreateAndClearTop() - just granted: $permissionJustGranted")
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this screen in
        // its task; if that instance receives the intent through onNewIntent, setIntent there
        // makes the extra readable.
        Intent(this, PermissionStackActivity::class.java)
            .also { it.putExtras(bundleOf("permission_just_granted" to permissionJustGranted)) }
            .also { it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK }
            .also { startActivity(it) }
    }

    private fun updateCards() {
        val permissionsStillPending = permissionManager.getPendingPermissions(flow)
        // With nothing pending the screen ends instead of showing an empty list.
        if (permissionsStillPending.isEmpty()) {
            clearTaskAndFinish()
            return
        }

        // When the dialog is shown, the card list and labels are left as they were.
        if (showXiaomiConfirmationDialogIfNecessary(permissionManager.getPendingPermissions(flow))) return

        // permissionJustGranted extra has to be removed once it was read
        val permissionJustGranted = intent.getSerializableExtraCompat("permission_just_granted", Permission::class.java)
            ?.also { intent.removeExtra("permission_just_granted") }
        DebugLog.debug("PermissionStackActivity.onResume() - permissionJustGranted: $permissionJustGranted")

        setContentVisible(false)

        // Cards follow the order required then optional. Example: required [A, B], optional [C],
        // pending [B, C] and A just granted gives cards A (granted), B, and C (optional, with a
        // skip button); with no extra, only B and C.
        permissionCardsAdapter.submitList((flow.requiredPermissions + flow.optionalPermissions)
            // Show only pending permissions and the one just granted
            .filter { permissionsStillPending.contains(it) || it == permissionJustGranted }
            .map {
                // granted is true only for the just-granted permission, because every other entry
                // passed the filter by being pending.
                PermissionCardData(
                    aclPermission = aclPermissionMapper.mapPermission(it),
                    optional = flow.optionalPermissions.contains(it),
                    granted = !permissionsStillPending.contains(it)
                )
            }
        )

        binding.apply {
            // The count serves both as plural selector and as format argument, so two pending
            // permissions select the plural form and fill in 2.
            val quantityString = resources.getQuantityString(
                R.plurals.intro_cards_total_remaining,
                permissionsStillPending.size,
                permissionsStillPending.size
            )
            val remainingText = SpannableUtil.buildColoredSpannable(
                quantityString,
                AttrUtil.resolveThemeData(this@PermissionStackActivity, com.avast.android.ui.R.attr.buttonPrimaryColor)
            )

            secondTextView.text = remainingText
            // Both labels share one text; thirdTextView is visible only while the app bar is fully
            // collapsed.
            thirdTextView.text = remainingText
        }
    }

    /**
     * Maps the app bar offset to the header fade: with a 56-pixel toolbar, an offset of -28 gives
     * alpha 0.5 and -56 gives 1.
     */
    private fun updateToolbarOffset(
        toolbarHeight: Int,
        appBarLayout: AppBarLayout,
        collToolbar: AppBarLayout,
        offset: Int,
    ) {
        // alpha needs to be between 0f - 1f
        // offset is negative here that's why we need to negate
        val alphaValue = (-offset.toFloat() / toolbarHeight)

        binding.let {
            it.frameLayout.alpha = alphaValue
            // totalScrollRange + offset is 0 only when the bar is fully collapsed, e.g. range 200
            // and offset -200, so thirdTextView appears only then.
            it.thirdTextView.visibility = when (appBarLayout.totalScrollRange + offset) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun skipAllAndFinish(v: View) {
        val permissionsToSkip = permissionManager.getPendingPermissions(flow)
        permissionsToSkip.forEach { permissionManager.markSkipped(it) }
        finish()
    }

    companion object {
        /**
         * Launching goes through the base class helper with this class and the flow to run.
         */
        fun start(activity: Activity, permissionFlow: PermissionFlow) {
            PermissionRequestBaseActivity.start(activity, PermissionStackActivity::class.java, permissionFlow)
        }
    }
}
