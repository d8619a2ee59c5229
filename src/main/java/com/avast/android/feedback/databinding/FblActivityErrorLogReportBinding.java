/*
 * View binding for the fbl_activity_error_log_report layout, whose root view is itself a
 * FragmentContainerView. inflate() builds the view tree and hands it to bind(), which wraps that
 * root. As a result, rootContainer and getRoot() always refer to the same view object.
 */
package com.avast.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.avast.android.feedback.R;

public final class FblActivityErrorLogReportBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView rootContainer;

  private FblActivityErrorLogReportBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView rootContainer) {
    this.root = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static FblActivityErrorLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FblActivityErrorLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind() always receives the layout
    // root rather than the parent. Passing attachToParent as true requires a non-null parent.
    final View view = inflater.inflate(R.layout.fbl_activity_error_log_report, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FblActivityErrorLogReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FragmentContainerView.
    FragmentContainerView rootView2 = (FragmentContainerView) rootView;

    return new FblActivityErrorLogReportBinding((FragmentContainerView) rootView, rootView2);
  }
}
