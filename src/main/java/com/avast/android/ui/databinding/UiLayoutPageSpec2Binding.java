/*
 * View binding for layout ui_layout_page_spec2, holding the views of PageSpec2: action bar title
 * and close button, step progress bar, icon, titles and two buttons. inflate inflates the layout,
 * adds it to the parent when asked, and binds it; bind looks each view up by id and names the
 * first missing one in a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.ui.view.StepProgressBar;
import com.google.android.material.button.MaterialButton;

import com.avast.android.ui.R;

public final class UiLayoutPageSpec2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton modalCloseButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView title;

  private UiLayoutPageSpec2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitle,
      @NonNull ImageView icon,
      @NonNull ImageButton modalCloseButton,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton,
      @NonNull StepProgressBar stepProgressBar,
      @NonNull TextView subTitle,
      @NonNull TextView subTitle2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.icon = icon;
    this.modalCloseButton = modalCloseButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.stepProgressBar = stepProgressBar;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutPageSpec2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutPageSpec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_page_spec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutPageSpec2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.modal_close_button;
      ImageButton modalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.step_progress_bar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UiLayoutPageSpec2Binding((ConstraintLayout) rootView, actionBarTitle, icon,
          modalCloseButton, primaryButton, secondaryButton, stepProgressBar, subTitle, subTitle2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
