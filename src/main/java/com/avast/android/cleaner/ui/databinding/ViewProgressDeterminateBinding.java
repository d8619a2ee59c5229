/*
 * Binds the determinate progress sub-layout. bind requires a gauge and its text label under a
 * ProgressDeterminateView root and returns them as public final fields. ViewProgressBinding calls
 * this method for its progress_determinate child.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.avast.android.cleaner.view.ProgressDeterminateView;
import com.avast.android.cleaner.view.ProgressGaugeView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewProgressDeterminateBinding implements ViewBinding {
  private final ProgressDeterminateView rootView;

  public final ProgressGaugeView gauge;

  public final MaterialTextView textView;

  private ViewProgressDeterminateBinding(ProgressDeterminateView rootView,
      ProgressGaugeView gauge, MaterialTextView textView) {
    this.rootView = rootView;
    this.gauge = gauge;
    this.textView = textView;
  }

  @Override
  public ProgressDeterminateView getRoot() {
    return rootView;
  }

  public static ViewProgressDeterminateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The gauge is checked first, so if both views are absent, the exception names progress_gauge.
    missingId: {
      id = R.id.progress_gauge;
      ProgressGaugeView gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.progress_gauge_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ProgressDeterminateView. A different root fails
      // with ClassCastException even when both children exist.
      return new ViewProgressDeterminateBinding((ProgressDeterminateView) rootView, gauge,
          textView);
    }
    // id holds the identifier of whichever lookup returned null, turned into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
