/*
 * Wraps one usage progress row: a LinearLayout root holding a SectionedBarView and an icon
 * ImageView. inflate creates the row and delegates to bind, which looks up both children and fails
 * fast if either is absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.chart.SectionedBarView;

public final class SystemInfoUsageProgressRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionedBarView barView;

  @NonNull
  public final ImageView iconView;

  private SystemInfoUsageProgressRowBinding(@NonNull LinearLayout rootView,
      @NonNull SectionedBarView barView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.barView = barView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoUsageProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.systemInfoUsageProgressRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoUsageProgressRowBinding bind(@NonNull View rootView) {
    int id;
    // The checks run bar first, then icon, so if both are missing the error names usageBar.
    missingId: {
      id = R.id.usageBar;
      SectionedBarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.usageIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new SystemInfoUsageProgressRowBinding((LinearLayout) rootView, barView, iconView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
