/*
 * Runs an on-screen permission request flow. It reads the PermissionRequest extra, passes its
 * permission data to the view model, and reacts to four LiveData streams. View states either draw
 * one progress step (icon, header, step bar, buttons, toolbar) or finish on completion. Request
 * streams open the system permission dialog, out-of-app settings or app settings; the first two
 * then call stopFlow. Every exit goes through finishWithResult, and onResume re-evaluates state
 * after each return.
 */
package com.pritario.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.avast.android.ui.ScreenHeader
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.avast.android.ui.view.AnchoredButton
import com.avast.android.ui.view.StepProgressBar
import com.lanretro.symlog.SymLog

public class PermissionsActivity :
  AppCompatActivity(),
  OutsideAppPermissionGrantedNotifier.OutsideAppPermissionGrantedObserver,
  IPositiveButtonDialogListener {
  private val viewModel: PermissionViewModel by lazy { PermissionsProvider.getInstance().createViewModel() }

  /**
   * These flags are set once in onCreate and read in onDestroy, so teardown undoes only what this
   * request set up.
   */
  private var hasOutsideAppPermissions: Boolean = false
  private var hasDrawOverlayPermission: Boolean = false
  private var hasAllFilesAccess: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_permissions)
    val permissionData = intent.getPermissionRequest().permissionData
    viewModel.requestPermissions(
      context = applicationContext,
      permissionList = permissionData,
    )
    // This is true if any item's permission group holds an out-of-app permission; an empty list
    // leaves all three flags false.
    hasOutsideAppPermissions = permissionData.any {
      NortonPermissions.containsOutOfAppPermission(it.permissionGroup)
    }
    hasDrawOverlayPermission = permissionData.any {
      it.permissionGroup.contains(NortonPermissions.OutOfAppPermission.DrawOOA.permissionName)
    }
    hasAllFilesAccess = permissionData.any {
      it.permissionGroup.contains(NortonPermissions.OutOfAppPermission.AllFilesAccess.permissionName)
    }
    observers()

    // The callback is tied to this lifecycle owner, so the dispatcher drops it when the activity
    // is destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    // get notified when an out-of-app permission gets granted
    if (hasOutsideAppPermissions) {
      OutsideAppPermissionGrantedNotifier.addObserver(this)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // stop listening for out-of-app permission grants
    if (hasOutsideAppPermissions) {
      OutsideAppPermissionGrantedNotifier.removeObserver(this)
    }

    if (hasDrawOverlayPermission) {
      PermissionUtils.stopWatchingDrawOver(this)
    }

    // The all-files watcher is stopped only on API 30 (R) or later, and only when that permission
    // was requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasAllFilesAccess) {
      PermissionUtils.stopWatchingAllFilesAccess(this)
    }

    // This reset runs on every destroy, whatever the flags above say.
    SettingsLaunchTimeTracker.reset()
  }

  private fun Intent.getPermissionRequest(): PermissionRequest {
    // The intent must carry a PermissionRequest under this key. Without extras, the null fails the
    // non-null cast and onCreate throws.
    return extras?.get("PermissionRequest") as PermissionRequest
  }

  private fun observers() {
    // Observers use this activity as owner, so values arrive only while it is started; this is
    // called once, from onCreate.
    viewModel.viewState.observe(this) { handleViewState(it) }
    viewModel.inAppPermissionsRequest.observe(this) { requestInAppPermissions(it) }
    viewModel.outAppPermissionRequest.observe(this) { requestOutAppPermission(it) }
    viewModel.appSettingsRequest.observe(this) { gotoAppSettings(it) }
  }

  override fun onResume() {
    super.onResume()
    // State is re-evaluated on every resume, including each return from the permission dialog or a
    // settings screen.
    viewModel.updateState(applicationContext)
  }

  override fun onStop() {
    super.onStop()

    SettingsLaunchTimeTracker.trackQuickSettingsReturn()
  }

  public override fun onPermissionGranted(context: Context) {
    // bring this activity back to the front
    val intent = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
  }

  /**
   * The callback is enabled from the start, so back always clears permissions and finishes through
   * finishWithResult, never through the default handling.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      SymLog.ˊ("PermissionsActivity", "back has been pressed closing permissions activity")
      viewModel.clearPermissions()
      finishWithResult()
    }
  }

  /**
   * The request code is ignored; any call makes the view model finish the progress.
   */
  override fun onPositiveButtonClicked(requestCode: Int) {
    viewModel.finishProgress(this)
  }

  private fun finishWithResult() {
    (viewModel.loadState(this) as? PermissionsState.Complete)?.let {
      val intent = Intent()
        .apply {
          putExtra("PermissionResult", PermissionResult(it.listOfStepState, it.isPremature))
        }
      setResult(Activity.RESULT_OK, intent)
    }
    finish()
  }

  private fun handleViewState(view: PermissionView) {
    when (view) {
      is ProgressView -> showProgressView(view)
      is CompleteView -> showCompleteView(view)
    }
  }

  /**
   * The launcher is registered as a property initializer, so registration happens before the
   * activity starts, as the Activity Result API requires.
   */
  private val permissionsLauncher = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
  ) {
    onInAppResult(it)
  }

  private fun onInAppResult(result: Map<String, Boolean>) {
    SymLog.ˊ("PermissionsActivity", "inapp callback: $result")
    // The granted map is only logged; showRationaleOrSettings makes the next-step decision.
    viewModel.showRationaleOrSettings(this)
  }

  private fun requestInAppPermissions(permissions: List<String>) {
    SymLog.ˊ("PermissionsActivity", "inAppRequest: it")
    permissionsLauncher.launch(permissions.toTypedArray())
    // stopFlow runs right after launch, before the user answers; the answer arrives later in
    // onInAppResult.
    viewModel.stopFlow()
  }

  private fun requestOutAppPermission(permission: String) {
    SymLog.ˊ("PermissionsActivity", "outAppRequest: it")
    // Each request builds a new OutOfApp helper from the provider.
    PermissionsProvider.getInstance().createOutOfApp().openSettings(
      this,
      permission,
    )
    viewModel.stopFlow()
  }

  private fun gotoAppSettings(permission: String) {
    SymLog.ˊ("PermissionsActivity", "gotoAppSettings: it")
    PermissionsProvider.getInstance().createInApp().openAppSettings(this)
  }

  private fun showCompleteView(view: CompleteView) {
    SymLog.ˊ("PermissionsActivity", "all steps completed.")

    finishWithResult()
  }

  private fun showProgressView(view: ProgressView) {
    val data = view.permissionRationalData

    // iconType picks which ImageView shows the icon. If getDrawable returns null, that view's
    // visibility stays unchanged.
    val iconViewResourceId = when (data.iconType) {
      IconType.ICON -> R.id.permission_icon
      IconType.IMAGE -> R.id.permission_image
    }
    ContextCompat.getDrawable(this@PermissionsActivity, data.icon)?.let { icon ->
      findViewById<ImageView>(iconViewResourceId).apply {
        setImageDrawable(icon)
        visibility = View.VISIBLE
      }
    }

    findViewById<ScreenHeader>(R.id.screen_header).apply {
      setTitle(data.title)
      setSubtitle(data.subTitle)
    }

    findViewById<StepProgressBar>(R.id.step_progress_bar).apply {
      setProgress(view.listOfStepState)
      // The step bar is shown only when the request has forceRequest set.
      visibility = if (intent.getPermissionRequest().forceRequest) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }

    findViewById<AnchoredButton>(R.id.anchored_button).apply {
      setPrimaryButtonText(data.buttonPrimary.toString())
      setPrimaryButtonOnClickListener {
        // takeIf returns the data only when a confirmation is wanted. Without one, the click goes
        // straight to handleProgressView; with one, an OK/Cancel dialog shows the confirmation
        // title and subtitle.
        val confirmationDialogData = data.takeIf { it.showConfirmationDialog }
        if (confirmationDialogData == null) {
          viewModel.handleProgressView(view)
        } else {
          InAppDialog
            .builder(this@PermissionsActivity, supportFragmentManager)
            .setTitle(confirmationDialogData.confirmationDialogTitle.toString())
            .setMessage(confirmationDialogData.confirmationDialogSubTitle.toString())
            .setPositiveButtonText(android.R.string.ok)
            .setNegativeButtonText(android.R.string.cancel)
            .ᐧ()
        }
      }
      // The secondary button is set up only for non-blank text; otherwise it is left as the layout
      // defines it.
      if (data.buttonSecondary.isNotBlank()) {
        setSecondaryTextButtonText(data.buttonSecondary.toString())
        setSecondaryTextButtonOnClickListener {
          viewModel.refresh(context = applicationContext)
        }
      }
    }
    findViewById<Toolbar>(R.id.toolbar).apply {
      ContextCompat.getDrawable(this@PermissionsActivity, data.navigationIcon)
        ?.let { navigationIcon = it }
      title = data.actionBarTitleText
      // Toolbar close follows the same steps as back: clear permissions, then finish.
      setNavigationOnClickListener {
        SymLog.ˊ("PermissionsActivity", "close has been pressed closing permissions activity")
        viewModel.clearPermissions()
        finishWithResult()
      }
    }
  }

  public companion object
}
