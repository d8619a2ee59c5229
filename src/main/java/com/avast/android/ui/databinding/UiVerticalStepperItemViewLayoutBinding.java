/*
 * Binds one vertical stepper item. inflate creates R.layout.layoutVerticalStepperItemView, and
 * bind looks up ten descendants by id, from the frame container through the status icon. Each
 * lookup is checked before the next, and the first missing id is reported by its resource name in
 * a NullPointerException. The root itself is bound twice, as rootView and as innerLayout, both
 * cast to LinearLayout. All fields are final and set once in the private constructor.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.avast.android.ui.view.stepper.ClipOvalFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class UiVerticalStepperItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClipOvalFrameLayout clipOvalContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * The two dividers and separatorView are typed plain View, so any view type with the matching id
   * satisfies the lookup, and only View members are available without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Same object as rootView; it is not found by id, so it can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters follow the lookup order in bind. Several share a type (three View, two ImageView,
   * two MaterialTextView), so swapping two arguments compiles and silently binds the wrong view.
   */
  private UiVerticalStepperItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageIcon,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull MaterialTextView titleText,
      @NonNull View separatorView, @NonNull ClipOvalFrameLayout clipOvalContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull MaterialTextView descriptionText,
      @NonNull ImageView statusIcon, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.clipOvalContainer = clipOvalContainer;
    this.constraintContainer = constraintContainer;
    this.descriptionText = descriptionText;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.frameContainer = frameContainer;
    this.imageIcon = imageIcon;
    this.innerLayout = innerLayout;
    this.separatorView = separatorView;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiVerticalStepperItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is false; the root is added afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layoutVerticalStepperItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiVerticalStepperItemViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // imageIcon, titleText and constraintContainer use stepper-prefixed ids, so the field names
      // do not match the ids in the layout.
      id = R.id.stepperImageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.stepperTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The view with this id must be a ClipOvalFrameLayout, or the assignment throws
      // ClassCastException rather than the missing-view error.
      id = R.id.clipOvalContainer;
      ClipOvalFrameLayout clipOvalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipOvalContainer == null) {
        break missingId;
      }

      id = R.id.stepperConstraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root is this layout. A root that is not a LinearLayout
      // throws ClassCastException here, after all ten lookups have succeeded.
      LinearLayout innerLayout = (LinearLayout) rootView;

      return new UiVerticalStepperItemViewLayoutBinding((LinearLayout) rootView, frameContainer,
          imageIcon, dividerTop, dividerBottom, titleText, separatorView, clipOvalContainer,
          constraintContainer, descriptionText, statusIcon, innerLayout);
    }
    // Example: if dividerBottom is absent, three lookups succeed, the fourth breaks out with id
    // equal to R.id.dividerBottom, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
