/*
 * Collects typed references to a RelativeLayout-rooted layout with seven MaterialButtons, a
 * TextView, four ProgressBars and a LinearLayout container. The single-argument inflate forwards
 * with no parent; the three-argument one inflates detached, optionally attaches the root itself,
 * then calls bind. bind performs thirteen lookups in the order the fields are declared and
 * constructs the binding only if every one succeeds. The first id that finds nothing leaves the
 * labeled block, and the trailing code turns that id into a resource name for the
 * NullPointerException message.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDebugAnalysisFlowsBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final MaterialButton thirdButton;

   @NonNull
   public final MaterialButton fourthButton;

   @NonNull
   public final MaterialButton fifthButton;

   @NonNull
   public final MaterialButton sixthButton;

   @NonNull
   public final MaterialButton seventhButton;

   @NonNull
   public final TextView textView;

   @NonNull
   public final ProgressBar progressAdviserFlow;

   @NonNull
   public final ProgressBar progressAppsScanFlow;

   @NonNull
   public final ProgressBar progressStorageScanFlow;

   @NonNull
   public final ProgressBar progressFullscanFlow;

   @NonNull
   public final LinearLayout container;

   /**
    * Private; the only caller is bind, which passes every view in the same order as this parameter
    * list, so reordering one side without the other would silently bind same-typed views to the
    * wrong fields.
    */
   private ActivityDebugAnalysisFlowsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
            @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
            @NonNull MaterialButton seventhButton, @NonNull TextView textView,
            @NonNull ProgressBar progressAdviserFlow, @NonNull ProgressBar progressAppsScanFlow,
            @NonNull ProgressBar progressStorageScanFlow, @NonNull ProgressBar progressFullscanFlow,
            @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
      this.sixthButton = sixthButton;
      this.seventhButton = seventhButton;
      this.textView = textView;
      this.progressAdviserFlow = progressAdviserFlow;
      this.progressAppsScanFlow = progressAppsScanFlow;
      this.progressStorageScanFlow = progressStorageScanFlow;
      this.progressFullscanFlow = progressFullscanFlow;
      this.container = container;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDebugAnalysisFlowsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflating with a null parent and attachToParent false never calls addView and gives the
      // root no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugAnalysisFlowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation is always detached so the inflated root, not the parent, goes to bind; when
      // attachToParent is true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.layoutSixth, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDebugAnalysisFlowsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.analysis_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.analysis_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.analysis_third_button;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.analysis_fourth_button;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.analysis_fifth_button;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.analysis_sixth_button;
      MaterialButton sixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.analysis_seventh_button;
      MaterialButton seventhButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      // Any TextView, including a MaterialTextView or other subclass, satisfies this cast.
      id = R.id.analysis_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The four progress bars are looked up after all buttons and the text view, so a missing bar
      // is reported only once everything above it exists.
      id = R.id.analysis_progress_bar_one;
      ProgressBar progressAdviserFlow = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAdviserFlow == null) {
        break missingId;
      }

      id = R.id.analysis_progress_bar_two;
      ProgressBar progressAppsScanFlow = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAppsScanFlow == null) {
        break missingId;
      }

      id = R.id.analysis_progress_bar_three;
      ProgressBar progressStorageScanFlow = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressStorageScanFlow == null) {
        break missingId;
      }

      id = R.id.analysis_progress_bar_four;
      ProgressBar progressFullscanFlow = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressFullscanFlow == null) {
        break missingId;
      }

      // Same shared id name as the data folder binding uses; here it must match a LinearLayout
      // child under the RelativeLayout root.
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException if the layout's root is
      // another type; the root is not found by id.
      return new ActivityDebugAnalysisFlowsBinding((RelativeLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton,
          textView, progressAdviserFlow, progressAppsScanFlow, progressStorageScanFlow, progressFullscanFlow, container);
      }
      // If, say, analysis_seventh_button and analysis_progress_bar_two are both missing, the
      // lookups stop at the seventh button, so only its resource name reaches the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
