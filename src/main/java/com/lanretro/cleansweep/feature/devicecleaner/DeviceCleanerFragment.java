/*
 * Acts as the view side of the device cleaner screen: DeviceCleanerPresenter drives it through the
 * DeviceCleanerView and list callbacks. Header animation goes to a CleanerActivityBase subclass,
 * and rows go to a RecyclerView fed by DeviceCleanerTaskListAdapter. Permissions are handled by
 * RuntimePermissionManager and the rating dialog by RateAppDialogManager. onCreateView binds the
 * views first, then builds the header animator, then the presenter, and only then attaches the
 * permission manager with that presenter as its listener. mClickSinkView blocks touches while
 * cleaning runs and also serves as the "cleaning in progress" signal. A one-time tutorial toast is
 * recorded in the "device_clean" preferences.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.appmanager.AppManagerActivity;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.framework.RuntimePermissionManager;
import com.lanretro.cleansweep.framework.rateapp.RateAppDialogManager;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.List;

public class DeviceCleanerFragment extends FrameworkFragment implements
    DeviceCleanerTaskListAdapter.CategoryListener, DeviceCleanerView {

  @Bind(R.id.device_cleaner_view_flash_layout)
  FlashAnimateAppbarLayout mFlashLayout;

  @Bind(R.id.device_cleaner_txt_circle_title)
  TextView mHeaderTitle;

  @Bind(R.id.device_cleaner_txt_circle_subtitle)
  TextView mHeaderSubTitle;

  @Bind(R.id.device_cleaner_txt_circle_data_used)
  TextView mHeaderDataUsed;

  @Bind(R.id.device_cleaner_cleaned_icon)
  ImageView mHeaderCleaned;

  @Bind(R.id.device_cleaner_btn_clean)
  FloatingFanButton mCleanButton;

  @Bind(R.id.device_cleaner_task_list)
  FrameLayout mTaskListLayout;

  @Bind(R.id.device_cleaner_task_list_loading_progress)
  ProgressBar mTaskListProgressbar;

  @Bind(R.id.device_cleaner_normal_header)
  LinearLayout mNormalHeaderLayout;

  @Bind(R.id.device_cleaner_clean_full_screen_header)
  LinearLayout mFullScreenCleanLayout;

  @Bind(R.id.tasks)
  RecyclerView mTasksView;
  /**
   * Visible only between showCleaningAnimation and the end of cleaning; its touch listener
   * consumes every event while it is shown.
   */
  @Bind(R.id.device_cleaner_click_sink_view)
  View mClickSinkView;

  /**
   * Held so onPause can cancel it; null while no tutorial toast is showing.
   */
  private Toast tutorialToast = null;

  private View rootView;

  private SharedPreferences prefs;

  /**
   * Built once per onCreateView as an anonymous subclass; every header change in this fragment
   * goes through it.
   */
  private CleanerActivityBase headerAnimator;
  /**
   * Null until setUpPresenter runs, which is why onTasksChecked and cleanButtonClicked check it.
   */
  private DeviceCleanerPresenter presenter3;
  private RuntimePermissionManager permissionHelper;
  private RateAppDialogManager rateAppHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_device_cleaner, container, false);
    this.rootView = rootView;
    // Fills every @Bind field from the inflated root; those fields are null before this call and
    // again after onDestroyView.
    ButterKnife.bind(this, rootView);

    // remembers whether the tutorial page was already shown
    prefs = getContext().getSharedPreferences("device_clean", Context.MODE_PRIVATE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mCleanButton.setElevation(getResources().getDimensionPixelSize(R.dimen.floating_action_button_elevation));
    }
    mCleanButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.yellow2)));

    ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) rootView.findViewById(R.id.tool_bar));
    // Read back after setSupportActionBar and null-checked before the up button is enabled.
    android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }

    // isAttached defers to isAdded(), the same check the delayed tutorial runs before showing.
    headerAnimator = new CleanerActivityBase(getContext(), getActivity().getWindow(),
        null, mFlashLayout, mCleanButton,
        mHeaderTitle, mHeaderSubTitle, mHeaderDataUsed, mHeaderCleaned) {
      @Override
      public boolean isAttached() {
        return DeviceCleanerFragment.this.isAdded();
      }
    };

    mClickSinkView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes each touch, so views beneath the sink receive nothing while it
        // is visible.
        return true;
      }
    });

    // check if we need to set clean state
    if (getActivity().getIntent().hasExtra("clean_state")) {
      // Defaults to 2 if the extra is not an int. Only value 3 shows a zero junk size with the
      // clean button; any other value, such as 2, shows the plain header and hides the button,
      // both without animation.
      int cleanState = getActivity().getIntent().getIntExtra("clean_state", 2);
      if (cleanState == 3) {
        setJunkSizeWithAnimation(0, false);
        headerAnimator.showCleanButton(false);
      } else {
        setHeaderState(false, false);
        headerAnimator.hideCleanButton(false, null);
      }
    }

    // presenter3 has to exist before the permission manager is attached, because it is passed in
    // as the listener.
    setUpTaskList();
    setUpPresenter();

    permissionHelper = new RuntimePermissionManager();
    permissionHelper.attach(this, new CompatibilityListener[]{presenter3});

    rateAppHelper = new RateAppDialogManager(this);

    return rootView;
  }

  private void showTutorial() {
    // Counts the layout manager's attached child views, not adapter items, so an empty or
    // not-yet-laid-out list returns early.
    if (mTasksView.getLayoutManager().getChildCount() < 1) {
      Log2.w("DeviceCleanerFragment", "can not show tutorial page with empty tasks.");
      return;
    }

    // Looks up the row at adapter position 1; if that row is not laid out, the result is null and
    // the tutorial is skipped.
    View firstTask = mTasksView.getLayoutManager().findViewByPosition(1);
    if (firstTask == null) {
      Log2.w("DeviceCleanerFragment", "can not show tutorial page with empty task view.");
      return;
    }

    final CheckBox checkbox = (CheckBox) firstTask.findViewById(R.id.taskSelected);
    if (checkbox == null) {
      Log2.w("DeviceCleanerFragment", "can not show tutorial page with empty checkbox view.");
      return;
    }

    int[] location = new int[2];
    checkbox.getLocationInWindow(location);

    // We want to offset the tutorial toast a little below the checkbox
    int dyOffset = getResources().getDimensionPixelSize(R.dimen.device_cleaner_tutorial_margin_top);
    int xPos = location[0];
    // For example, a checkbox at window position (40, 300) with a 24 px margin gives an offset of
    // (40, 324).
    int yPos = location[1] + dyOffset;
    View toastContainer = getActivity().getLayoutInflater().inflate(
        R.layout.view_tutorial_toast, (ViewGroup) getView(), false);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      toastContainer.setElevation(getResources().getDimensionPixelOffset(R.dimen.device_cleaner_tutorial_elevation));
    }

    // Show the tutorial as a toast positioned at the checkbox.
    tutorialToast = new Toast(getContext());
    tutorialToast.setView(toastContainer);
    tutorialToast.setDuration(Toast.LENGTH_LONG);

    if (ViewCompat.getLayoutDirection(getView()) == View.LAYOUT_DIRECTION_LTR) {
      tutorialToast.setGravity(Gravity.TOP | Gravity.START, xPos, yPos);
    } else {
      // With END gravity, the x offset is measured from the trailing edge; this subtracts the
      // checkbox width from its window x, for example 600 − 48 = 552.
      xPos = xPos - checkbox.getWidth();
      tutorialToast.setGravity(Gravity.TOP | Gravity.END, xPos, yPos);
    }
    tutorialToast.show();

    // mark tutorial page as already shown.
    prefs.edit().putBoolean("tutorial_shown", true).apply();
  }

  void setUpPresenter() {
    // createPresenter is package-private and overridable, so a subclass can supply its own
    // presenter; setPresenter is inherited from FrameworkFragment.
    presenter3 = createPresenter(this);
    setPresenter(presenter3);
  }

  DeviceCleanerPresenter createPresenter(DeviceCleanerFragment fragment) {
    return new DeviceCleanerPresenter(fragment);
  }

  private void setUpTaskList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mTasksView.setLayoutManager(layoutManager);
  }

  @Override
  public void onResume() {
    // The report card refreshes before super.onResume, and the permission check runs after it.
    presenter3.updateReportCard();
    super.onResume();
    checkPermissions();
  }

  protected void checkPermissions() {
    permissionHelper.initialize();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Cancels the toast so it does not stay over another screen, and clears the reference so the
    // next showTutorial builds a new one.
    if (tutorialToast != null) {
      tutorialToast.cancel();
      tutorialToast = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields; callbacks that may fire later, such as onFanAnimationEnd, check for
    // null before touching views.
    ButterKnife.unbind(this);
  }

  @Override
  public void onTasksChecked(Collection<CleanTask.TaskKey> taskKeys, boolean checked) {
    if (presenter3 != null) {
      presenter3.setTasksSelected(taskKeys, checked);
    }
  }

  @Override
  public void onItemAttached(int position) {
    RecyclerView.LayoutManager layoutManager;
    layoutManager = mTasksView.getLayoutManager();
    // Returns null for a row that is not laid out, in which case neither the arrow nor the scroll
    // changes.
    View selectedView = layoutManager.findViewByPosition(position);
    if (selectedView != null) {
      final ImageView indicatorIcon = (ImageView) selectedView.findViewById(R.id.expandArrow);
      indicatorIcon.setImageResource(R.drawable.ic_expand);
      // Scrolls by the row's current top, which brings the expanded row to the top of the list; a
      // top of 240 scrolls 240 px.
      mTasksView.smoothScrollBy(0, selectedView.getTop());
    }
  }

  @Override
  public void onItemDetached(int position) {
    View selectedView = mTasksView.getLayoutManager().findViewByPosition(position);
    if (selectedView != null) {
      final ImageView indicatorIcon = (ImageView) selectedView.findViewById(R.id.expandArrow);
      indicatorIcon.setImageResource(R.drawable.ic_collapse);
    }
  }

  @Override public void setCleanButtonEnabled(boolean enabled) {
    // Only the loading progress bar responds: true makes it VISIBLE and false makes it GONE; the
    // clean button is not changed here.
    if (mTaskListProgressbar != null) {
      mTaskListProgressbar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showCategories(List<CleanItemGrouper.ItemGroup> itemGroups) {
    // A new adapter is built on each call and replaces the previous one, along with its expansion
    // state.
    final DeviceCleanerTaskListAdapter cleanTaskListAdapter =
        DeviceCleanerTaskListAdapter.create(itemGroups, this);
    mTasksView.setAdapter(cleanTaskListAdapter);
  }

  @Override public void showList() {
    if(prefs.getBoolean("tutorial_shown", false)) {
      Log2.d("DeviceCleanerFragment", "tutorial page already shown, do nothing.");
      return;
    }

    // Waits 500 ms so list rows exist, since showTutorial needs the first row's checkbox. isAdded() is
    // checked again because the fragment may be gone by then.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          Log2.w("DeviceCleanerFragment", "can not show tutorial page since fragment is not added.");
          return;
        }
        showTutorial();
      }
    }, 500);
  }

  @Override
  public void setHeaderState(boolean success, boolean hasJunk) {
    showNormalHeader();
    // Passes zero sizes with no animation; only the success and hasJunk flags affect the header.
    headerAnimator.updateHeader(0, 0, false, success, hasJunk);
  }

  @Override
  public void setJunkSize(long totalJunk) {
    // The snackbar appears only for a positive total; zero shows nothing.
    if (totalJunk > 0) {
        Snackbar.make(rootView,
                getString(R.string.device_cleaner_cleaned_snack_bar,
                        new Object[]{CleanerActivityBase.formatSize(getContext(), totalJunk)}),
                Snackbar.LENGTH_LONG).show();
    }
  }

  @Override public void setCleanedSize(long cleaned) {
    // The rating dialog is tied to one notification launch. The flag is reset whether or not isResumed()
    // allowed the dialog to show.
    if (cleaned > 0) {
      // if cleaned, now start the rating dialog
      Intent intent = getActivity().getIntent();
      // DeviceCleanerActivity.onNewIntent copies this flag onto the activity intent when the
      // screen is reopened from a notification.
      if (intent.getBooleanExtra("STARTED_BY_NOTIFICATION", false)) {
        if (isResumed()) {
          rateAppHelper.showDialogIfEligible(null);
        }
        intent.putExtra("STARTED_BY_NOTIFICATION", false);
      }
    }
  }

  @Override
  public void setJunkSizeWithAnimation(long cleared, boolean animate) {
    showNormalHeader();
    headerAnimator.showJunkSize(cleared, animate);
  }

  @Override
  public void showFullScreenCleaned() {
    // Hides the sink first so the full-screen result accepts touches again.
    mClickSinkView.setVisibility(View.GONE);
    // resize the layout
    mFlashLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    mFlashLayout.setBackgroundColor(getResources().getColor(R.color.green));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // setStatusBarColor exists only from Lollipop, so older devices keep their status bar color.
      getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.green));
    }
    mFlashLayout.requestLayout();
    mNormalHeaderLayout.setVisibility(View.GONE);
    mFullScreenCleanLayout.setVisibility(View.VISIBLE);
    mTaskListLayout.setVisibility(View.GONE);
    // set full screen final drawable
    headerAnimator.setFullScreenDrawable();
  }

  @Override
  public void setLoading(boolean isLoading) {
    headerAnimator.setLoading(isLoading);
  }

  @Override
  public void showCleaningAnimation() {
    Log2.d("DeviceCleanerFragment", "start clean button animation.");
    // Shown before the animation starts, so taps made during cleaning are swallowed and
    // cleanButtonClicked sees the VISIBLE state.
    mClickSinkView.setVisibility(View.VISIBLE);
    headerAnimator.startCleanAnimation();
  }

  @Override
  public void showCleanedHeader(boolean success) {
    Log2.d("DeviceCleanerFragment", "stop clean button animation.");
    headerAnimator.stopCleanAnimation(success, new FloatingFanButton.FanAnimationListener() {
      @Override
      public void onFanAnimationEnd() {
        // The animation can end after onDestroyView has unbound the views, which is why the field
        // is null-checked.
        if(mClickSinkView != null) {
          mClickSinkView.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void showJunkHeader(boolean success) {
    Log2.d("DeviceCleanerFragment", "show cleaning button.");
    headerAnimator.showCleanButton(success);
    mClickSinkView.setVisibility(View.GONE);
  }

  @Override
  public void showNoJunkHeader(boolean success) {
    Log2.d("DeviceCleanerFragment", "hide cleaning button.");
    headerAnimator.hideCleanButton(success, null);
    mClickSinkView.setVisibility(View.GONE);
  }

  @OnClick(R.id.device_cleaner_btn_clean)
  void cleanButtonClicked() {
    // do nothing during cleanup
    if (mClickSinkView.getVisibility() == View.VISIBLE) {
      Log2.d("DeviceCleanerFragment", "cleaning, do nothing");
      return;
    }
    // start cleaning the selected items
    if (presenter3 != null)
      presenter3.startCleaning();
  }

  @OnClick(R.id.device_cleaner_show_app_manager)
  void onAppManagerClicked() {
    // Finishing before starting the app manager takes this screen off the back stack.
    getActivity().finish();
    startActivity(new Intent(getContext(), AppManagerActivity.class));
  }

  private void showNormalHeader() {
    // resize the layout
    int normalHeight = getResources().getDimensionPixelSize(R.dimen.device_cleaner_header_height);
    mFlashLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        normalHeight));
    mFlashLayout.requestLayout();
    mNormalHeaderLayout.setVisibility(View.VISIBLE);
    mFullScreenCleanLayout.setVisibility(View.GONE);
    mTaskListLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void runWhenAnimationDone(CleanHeaderController.FinishCallback callback) {
    headerAnimator.runWhenAnimationDone(callback);
  }

  @Override
  public void requestStoragePermission() {
    // The outcome comes back through onRequestPermissionsResult below, which forwards it to the
    // same manager.
    permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Passes the grant results on with the "DeviceCleaner" tag; the manager then notifies the
    // presenter that was attached in onCreateView.
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
        "DeviceCleaner");
  }
}
