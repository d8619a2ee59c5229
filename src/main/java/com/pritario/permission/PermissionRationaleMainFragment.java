/*
 * Base fragment that shows a permission rationale and sends the user to the system screens for
 * permissions granted outside the app. Its arguments supply the permissions, title, description,
 * button labels and flags, and onActivityCreated either shows the rationale first or goes straight
 * to the subclass dialog through showRationaleDialog. The positive button leads to
 * showRationaleDialog(true); the negative button or a cancel finishes the hosting
 * PermissionRationaleActivity as denied. Subclasses call completeRationale when done, and the next
 * onResume then pops this navigation destination. While a settings screen is open, the fragment is
 * registered with OutsideAppPermissionGrantHandler, and onDestroy clears that registration.
 */
package com.pritario.permission;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.avast.android.ui.dialogs.InAppDialog;
import com.avast.android.ui.dialogs.interfaces.ICancelDialogListener;
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener;
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener;
import com.lanretro.symlog.SymLog;

import java.util.Objects;

public abstract class PermissionRationaleMainFragment extends Fragment
    implements IPositiveButtonDialogListener, INegativeButtonDialogListener,
               ICancelDialogListener{

    /**
     * Set once the title-and-description rationale has been shown before the permission step.
     */
    private boolean rationaleLaunched;
    /**
     * Set only by completeRationale; onResume checks it to leave this navigation destination.
     */
    private boolean finished;
    private String[] permissions;
    /**
     * Read from pa_fullscreen_rationale_request; chooses FullScreenRationaleFragment over an
     * InAppDialog in showRationale.
     */
    private boolean isFullScreen;
    /**
     * Kept from onAttach. It is used for the draw-over watcher and is cast to
     * PermissionRationaleActivity in completeRationale.
     */
    protected Context attachedContext;
    /**
     * True only when PermissionRationaleActivity built the arguments. It decides whether
     * completeRationale finishes that activity or reorders the host activity to the front.
     */
    private boolean createdByActivity = false;

    /**
     * Returns false instead of throwing when no activity handles the accessibility settings
     * action, so the caller can show a fallback guide.
     */
    private boolean launchAccessibilitySettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            return true;
        } catch (ActivityNotFoundException e) {
            SymLog.e(
                    "PermRationaleFragment", "launchAccessibilitySettings: " + e);
        }
        return false;
    }

    /**
     * Launches GuideActivity with the given guide text after a delay of 500ms.
     * @param context
     * @param text guide text to show
     */
    private void launchGuideWithDelay(final Context context, final String text) {
        SymLog.d("PermRationaleFragment", "launchGuideActivityWithDelay");
        //launch guide after 500ms
        Handler handler = new Handler(Looper.getMainLooper());
        // The 500 ms delay gives the just-started settings activity time to open before
        // GuideActivity launches. The handler is on the main looper and not tied to the fragment,
        // so the launch still runs if the fragment goes away meanwhile.
        handler.postDelayed(() -> GuideActivity.Companion.launch(context, text), 500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // pa_permission_before_rationale defaults to true. The rationale comes first only when the
        // caller sets it to false and both title and description are non-empty; otherwise the
        // subclass dialog starts directly with isAfterPermission false.
        if (!bundle.getBoolean("pa_permission_before_rationale", true) && hasTitleAndDescription()) {
            if (savedInstanceState == null) {
                showRationale(bundle);
            }
            rationaleLaunched = true;
        } else {
            showRationaleDialog(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        permissions = bundle.getStringArray("pa_permissions");
        isFullScreen = bundle.getBoolean("pa_fullscreen_rationale_request", false);
        createdByActivity = bundle.getBoolean("perm_rationale_activity_created", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_permission_rationale, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both the grant intent and the fragment reference, so the handler no longer points
        // at this destroyed fragment.
        OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Navigation changes wait for the next resume after completeRationale. The rationale
        // destination is removed inclusively, and the caller's destination is opened only if one
        // was given.
        if (finished) {
            NavController navController = NavHostFragment.findNavController(this);
            // Pop the rationale destination off the back stack
            navController.popBackStack(R.id.permission_rationale_destination, true);

            // Navigate to the destination the request came from
            Bundle bundle = getArguments();

            // getInt returns 0 for an absent key, so 0 means there is no return destination.
            int navDestination = bundle.getInt("pa_nav_return_destination_id");

            if (navDestination != 0) {
                navController.navigate(navDestination, bundle);
            }
        }
    }

    protected boolean isFinished() {
        return finished;
    }

    boolean isRationaleLaunched() {
        return rationaleLaunched;
    }

    /**
     * Subclasses close whatever rationale UI they show; completeRationale calls this on the
     * fragment registered with the grant handler.
     */
    abstract void dismissRationale();

    /**
     * isAfterPermission is false when no rationale came before, and true after the user accepts
     * the rationale dialog.
     */
    abstract void showRationaleDialog(boolean isAfterPermission);

    void showRationale(Bundle bundle) {
        // Full-screen mode adds FullScreenRationaleFragment with the same arguments into
        // full_screen_rationale_container; otherwise an InAppDialog is built.
        if (isFullScreen) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment f = new FullScreenRationaleFragment();
            f.setArguments(bundle);
            transaction.add(R.id.full_screen_rationale_container, f, "FullScreenFragment");
            transaction.commit();
        }  else {

            // Request code 9991 targets this fragment, so the dialog's button and cancel callbacks
            // come back to the listener methods below. requireNonNull throws if the title or
            // description is missing.
            InAppDialog.InAppDialogBuilder builder =
                InAppDialog.builder(requireContext(), getParentFragmentManager())
                    .setTitle(Objects.requireNonNull(bundle.getCharSequence("pa_title_id")))
                    .setMessage(Objects.requireNonNull(bundle.getCharSequence("pa_description")))
                    .setTargetFragment(this, 9991);


            // Falls back to the default positive label when pa_positive_action is absent.
            builder.setPositiveButtonText(
                bundle.getString("pa_positive_action", getString(R.string.permission_rationale_positive_action)));

            String negativeTxt = bundle.getString("pa_negative_action");

            // The negative button appears only for a non-empty label; without it the user can only
            // accept or cancel the dialog.
            if (!TextUtils.isEmpty(negativeTxt)) {

                builder.setNegativeButtonText(negativeTxt);
            }

            builder.show();
        }
    }

    /**
     * Accepting the rationale moves to the permission step and tells the subclass that the
     * rationale was already shown.
     */
    public void onPositiveButtonClicked(int requestCode) {
        showRationaleDialog(true);
    }

    /**
     * Declining ends the flow as denied with no permission list, through completeRationale.
     */
    public void onNegativeButtonClicked(int requestCode) {
        completeRationale(false, null);
    }

    protected void completeRationale(boolean granted, String[] grantedPermissions) {
        // Set before any result is reported, so the next onResume pops this destination even when
        // the host activity is only reordered.
        finished = true;

        // When hosted by PermissionRationaleActivity, the fragment registered with the grant
        // handler has its rationale dismissed and the activity finishes with the result. Otherwise
        // the host activity's class is started with REORDER_TO_FRONT, which brings the existing
        // instance back over the settings screen without passing a result.
        if (createdByActivity && attachedContext != null) {
            // dismiss the rationale fragment registered with the grant handler, if any
            PermissionRationaleMainFragment permissionRationaleMainFragment = OutsideAppPermissionGrantHandler.getPermissionRationaleFragment();
            if (permissionRationaleMainFragment != null) {
                permissionRationaleMainFragment.dismissRationale();
            }
                
            ((PermissionRationaleActivity) attachedContext).setResultAndFinish(granted, grantedPermissions);
        } else if (getContext() != null && getActivity() != null) {
            // bring the hosting activity back to the front
            Intent intent = new Intent(getContext(), getActivity().getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    String[] getPermissions() {
        return permissions;
    }

    protected void handleOutsideAppPermission(String permission) {
        // Registers this fragment with a null intent first, so the handler knows the requester
        // even when no grant intent was supplied. Each case may then replace the intent with its
        // pa_intent_on_*_grant argument.
        OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(null, this);
        switch (permission) {
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                // If the settings screen opened, the guide explains what to enable there; if it
                // did not, a different guide text points to the settings instead.
                if (new PermissionUtils().openNotificationListenerSettings(getActivity())) {

                    if (getArguments().containsKey("pa_intent_on_notification_grant")) {
                        OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(
                                getArguments().getParcelable("pa_intent_on_notification_grant"), this);
                    }
                    launchGuideWithDelay(getContext(),
                            getString(R.string.guide_notification_access,
                                    getString(R.string.notification_access_feature)));
                } else {
                    launchGuideWithDelay(getContext(), getString(R.string.guide_notification_settings));
                }
                break;
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                if (new PermissionUtils().openOverlaySettings(getActivity())) {
                    // Overlay grants are also tracked by an app-ops watcher; startWatchingDrawOver
                    // installs at most one listener however often this runs.
                    PermissionUtils.startWatchingDrawOver(attachedContext);
                    if (getArguments().containsKey("pa_intent_on_overlay_grant")) {
                        OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(
                                getArguments().getParcelable("pa_intent_on_overlay_grant"), this);
                    }
                    String overlayText;
                    // On R and later the guide names the overlay feature; earlier releases use the
                    // generic overlay guide text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        overlayText = getContext().getString(R.string.guide_overlay_permission,
                                getContext().getString(R.string.overlay_permission_feature));
                    } else {
                        overlayText = getContext().getString(R.string.guide_overlay);
                    }
                    launchGuideWithDelay(getContext(), overlayText);
                } else {
                    launchGuideWithDelay(getContext(), getString(R.string.guide_overlay_settings));
                }
                break;
            case DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN:
                // Device admin is requested through DeviceAdminUtil. No guide is shown and no
                // grant intent is registered.
                Provider.getInstance()
                        .getDeviceAdminUtil(getActivity())
                        .requestAdmin(getActivity());
                break;

            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
                if (launchAccessibilitySettings(getContext())) {
                    if(getArguments().containsKey("pa_intent_on_accessibility_grant")) {
                        OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(
                                getArguments().getParcelable("pa_intent_on_accessibility_grant"), this);
                    }
                    launchGuideWithDelay(getContext(),
                            getString(R.string.guide_accessibility, getString(R.string.accessibility_feature)));
                } else {
                    launchGuideWithDelay(getContext(), getString(R.string.guide_accessibility_settings));
                }
                break;
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:

                // Opens this module's BatteryOptimizationFragmentActivity rather than a system
                // screen. When the fragment is detached it only logs a warning.
                if (getContext() != null) {
                    Intent batteryOptimIntent = new Intent(requireContext(),
                            BatteryOptimizationFragmentActivity.class);
                    getContext().startActivity(batteryOptimIntent);
                }
                else SymLog.w("PermRationaleFragment", "Context is null hence unable to launch battery permission");
                break;

            // Any other value is only logged, with no settings screen or guide; the grant handler
            // registration made above stays in place.
            default:
                SymLog.d(
                        "PermRationaleFragment",
                        "outside app permission " + permission + " not handled");
        }
    }

    /**
     * Missing keys default to an empty string, so an absent value and an empty value both count as
     * missing.
     */
    final boolean hasTitleAndDescription() {
        return !TextUtils.isEmpty(getArguments().getCharSequence("pa_title_id", ""))
                && !TextUtils.isEmpty(getArguments().getCharSequence("pa_description", ""));
    }

    /**
     * Cancelling the dialog is handled the same way as the negative button: the flow finishes as
     * denied.
     */
    @Override
    public void onDialogCancelled(int requestId) {
        completeRationale(false, null);
    }
}
