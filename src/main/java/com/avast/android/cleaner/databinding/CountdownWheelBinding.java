/*
 * Binds a countdown layout rooted in a ConstraintLayout that holds a CountDownView and a
 * ProgressWheel. bind finds both by id, count_down_view first, and builds the binding only when
 * both exist; otherwise it throws a NullPointerException naming the first missing id. The root is
 * cast to ConstraintLayout only after both lookups succeed.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.CountDownView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class CountdownWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView wheelView;

  @NonNull
  public final ProgressWheel progressWheel;

  private CountdownWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView wheelView, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.wheelView = wheelView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownWheelBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the message after the labeled block names the right view; if
    // only progress_wheel is absent, the first lookup passes and id is progress_wheel when the
    // break happens.
    int id;
    missingId: {
      id = R.id.count_down_view;
      CountDownView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new CountdownWheelBinding((ConstraintLayout) rootView, wheelView, progressWheel);
    }
    // Turn that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
