/*
 * Creates or wraps a popup with two texts, two images, a checkbox, five buttons and two inner
 * LinearLayouts, all under a ConstraintLayout root. inflate loads the popup layout, adds it to the
 * parent if asked, and always hands the inflated root to bind. bind requires all twelve children
 * and looks them up in field order. The first missing one ends the search and is named in a
 * NullPointerException. The constraintLayout field is not looked up by id. It is the root itself,
 * taken by a cast partway through the checks, so a wrong root type fails there with a
 * ClassCastException instead.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiLayoutPopupViewSpec1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cardAppDescription;

  public final TextView secondTextView;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final CheckBox checkBox;

  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout horizontalButtons;

  /**
   * This field and getRoot refer to the same object, because bind fills it with the cast root
   * rather than a child.
   */
  public final ConstraintLayout constraintLayout;

  public final Button thirdButton;

  public final Button fourthButton;

  public final Button fifthButton;

  public final LinearLayout verticalButtons;

  private UiLayoutPopupViewSpec1Binding(ConstraintLayout rootView,
      TextView cardAppDescription, TextView secondTextView,
      ImageView firstImageView, ImageView secondImageView,
      CheckBox checkBox, Button firstButton, Button secondButton,
      LinearLayout horizontalButtons, ConstraintLayout constraintLayout,
      Button thirdButton, Button fourthButton, Button fifthButton,
      LinearLayout verticalButtons) {
    this.rootView = rootView;
    this.cardAppDescription = cardAppDescription;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.checkBox = checkBox;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.horizontalButtons = horizontalButtons;
    this.constraintLayout = constraintLayout;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.verticalButtons = verticalButtons;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UiLayoutPopupViewSpec1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the popup root rather than the parent, which bind
    // requires. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.ui_layout_popup_view_spec1, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws before any binding
      // is built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it always holds the id that failed. The
   * cast to ConstraintLayout comes after the eighth lookup, so its failure hides any missing views
   * that come later.
   */
  public static UiLayoutPopupViewSpec1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.popup_first_text;
      TextView cardAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardAppDescription == null) {
        break missingId;
      }

      id = R.id.popup_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.popup_first_image;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.popup_second_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.popup_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.popup_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.popup_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.popup_first_layout;
      LinearLayout horizontalButtons = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButtons == null) {
        break missingId;
      }

      // This cast runs only after the first eight children were found. A root of another type
      // throws here, and the later buttons and layout are never checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.popup_third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.popup_fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.popup_fifth_button;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.popup_second_layout;
      LinearLayout verticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (verticalButtons == null) {
        break missingId;
      }

      // The root is cast a second time. It already passed the same cast above, so this one cannot
      // fail.
      return new UiLayoutPopupViewSpec1Binding((ConstraintLayout) rootView, cardAppDescription,
          secondTextView, firstImageView, secondImageView, checkBox, firstButton, secondButton,
          horizontalButtons, constraintLayout, thirdButton, fourthButton, fifthButton,
          verticalButtons);
    }
    // Example: every view up to popup_fourth_button exists, but popup_fifth_button is absent. The
    // search breaks there, the message names popup_fifth_button, and popup_second_layout is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
