/*
 * Binds an already inflated progress layout whose root is a ProgressStatusView. There is no
 * inflate method. bind finds the bar, container, texts and flipper, and delegates the determinate
 * sub-layout to ViewProgressDeterminateBinding.bind so its gauge and label are reached through a
 * nested binding. A missing child anywhere, including inside the nested layout, ends binding with
 * an exception naming that view.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.google.android.material.textview.MaterialTextView;

import eu.inmite.android.fw.view.ProgressStatusView;

public final class ViewProgressBinding implements ViewBinding {
  private final ProgressStatusView rootView;

  public final ProgressBar progressBar;

  public final FrameLayout frameLayout;

  /**
   * Holds a nested binding rather than a view, so its gauge and text are reached through this
   * field.
   */
  public final ViewProgressDeterminateBinding determinateBinding;

  public final MaterialTextView firstText;

  public final ProgressStatusView statusView;

  public final MaterialTextView secondText;

  public final ViewFlipper flipper;

  private ViewProgressBinding(ProgressStatusView rootView,
      ProgressBar progressBar, FrameLayout frameLayout,
      ViewProgressDeterminateBinding determinateBinding,
      MaterialTextView firstText, ProgressStatusView statusView,
      MaterialTextView secondText, ViewFlipper flipper) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.determinateBinding = determinateBinding;
    this.firstText = firstText;
    this.statusView = statusView;
    this.secondText = secondText;
    this.flipper = flipper;
  }

  @Override
  public ProgressStatusView getRoot() {
    return rootView;
  }

  public static ViewProgressBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_determinate;
      // Found as a plain View because only the nested binding needs its concrete type.
      View determinateView = ViewBindings.findChildViewById(rootView, id);
      if (determinateView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. If the gauge or its text is missing, it throws its
      // own exception naming that child, and the exception propagates out of this method.
      ViewProgressDeterminateBinding determinateBinding = ViewProgressDeterminateBinding.bind(determinateView);

      id = R.id.progress_first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // statusView is the root itself, not a looked-up child, so statusView and getRoot() return
      // the same object. No null check applies, and a root of another type throws
      // ClassCastException.
      ProgressStatusView statusView = (ProgressStatusView) rootView;

      id = R.id.progress_second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.progress_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the constructor receives the same object
      // twice.
      return new ViewProgressBinding((ProgressStatusView) rootView, progressBar, frameLayout,
          determinateBinding, firstText, statusView, secondText, flipper);
    }
    // Reached only when one of this layout's own lookups fails. Failures inside the determinate
    // sub-layout throw from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
