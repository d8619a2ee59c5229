/*
 * Holds typed references to the views of the popup layout, so callers reach them as fields instead
 * of looking up ids again and again. inflate creates R.layout.layoutPopupViewSpec2 and hands its
 * root to bind. bind finds each of the 26 child views by id and stops at the first one that is
 * absent. Otherwise it passes all of them, with the root cast to LinearLayout, to the private
 * constructor. The result cannot change: every field is final and set once, and getRoot returns
 * the same root view that bind received.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiLayoutPopupViewSpec2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the
   * supplied view to that type before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three action fields are typed TextView, not Button, so callers get only TextView members
   * through them unless they cast.
   */
  @NonNull
  public final TextView actionButton1;

  @NonNull
  public final TextView actionButton2;

  @NonNull
  public final TextView actionButton3;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final Button firstText;

  @NonNull
  public final Button secondText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout innerLayout1;

  @NonNull
  public final LinearLayout innerLayout2;

  @NonNull
  public final LinearLayout innerLayout3;

  @NonNull
  public final LinearLayout innerLayout4;

  @NonNull
  public final LinearLayout innerLayout5;

  @NonNull
  public final LinearLayout innerLayout6;

  /**
   * The field messageText is typed Button, so the view with this id must be a Button; if it is
   * not, the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button messageText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Bound to R.id.popupSubtitleText, not to an id named after the field; titleText,
   * constraintContainer and imageIcon also use popup-prefixed ids, so searching the layout for
   * these field names finds nothing.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView value;

  /**
   * Parameters come in the order bind looks views up, not in field order. Many of them share a
   * type (TextView, LinearLayout, Button, ImageView), so swapping two arguments still compiles and
   * silently binds the wrong view.
   */
  private UiLayoutPopupViewSpec2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton1, @NonNull TextView actionButton2,
      @NonNull RelativeLayout relativeContainer, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout innerLayout1, @NonNull TextView actionButton3,
      @NonNull LinearLayout innerLayout2, @NonNull ImageView arrow,
      @NonNull TextView bodyText, @NonNull TextView caption,
      @NonNull LinearLayout innerLayout3, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LinearLayout innerLayout4,
      @NonNull Button messageText, @NonNull Button negativeButton,
      @NonNull LinearLayout innerLayout5, @NonNull TextView value,
      @NonNull ConstraintLayout constraintContainer, @NonNull CheckBox checkBox,
      @NonNull ImageView badgeImage, @NonNull ImageView imageIcon,
      @NonNull Button positiveButton, @NonNull Button firstText,
      @NonNull Button secondText, @NonNull LinearLayout innerLayout6) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.arrow = arrow;
    this.badgeImage = badgeImage;
    this.bodyText = bodyText;
    this.caption = caption;
    this.checkBox = checkBox;
    this.constraintContainer = constraintContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconImage = iconImage;
    this.imageIcon = imageIcon;
    this.innerLayout1 = innerLayout1;
    this.innerLayout2 = innerLayout2;
    this.innerLayout3 = innerLayout3;
    this.innerLayout4 = innerLayout4;
    this.innerLayout5 = innerLayout5;
    this.innerLayout6 = innerLayout6;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.relativeContainer = relativeContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.value = value;
  }

  /**
   * Returns the very LinearLayout passed to bind, never a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree and then runs it through bind, so a layout that lacks any bound id fails
   * here and no partly bound object is returned.
   */
  @NonNull
  public static UiLayoutPopupViewSpec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.layoutPopupViewSpec2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that contains all 26 ids. Each lookup is checked before the next
   * one runs, so the exception reports only the first missing id in this order, not every missing
   * one.
   */
  @NonNull
  public static UiLayoutPopupViewSpec2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block's only normal exit is the return at its end. Any break skips it and falls through
    // to the throw, with id still holding the id just tried. Example: if bodyText is absent, eight
    // lookups succeed, the ninth returns null, id equals R.id.bodyText, and the message ends with
    // that id's full resource name in package:id/entry form.
    missingId: {
      id = R.id.actionButton1;
      TextView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      TextView actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.innerLayout1;
      LinearLayout innerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout1 == null) {
        break missingId;
      }

      id = R.id.actionButton3;
      TextView actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.innerLayout2;
      LinearLayout innerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout2 == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.innerLayout3;
      LinearLayout innerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout3 == null) {
        break missingId;
      }

      id = R.id.popupSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.popupTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.innerLayout4;
      LinearLayout innerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout4 == null) {
        break missingId;
      }

      id = R.id.messageText;
      Button messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.innerLayout5;
      LinearLayout innerLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout5 == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.popupConstraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.popupImageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.extraButton1;
      Button firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.extraButton2;
      Button secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.innerLayout6;
      LinearLayout innerLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout6 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type with all
      // ids present throws ClassCastException, not NullPointerException.
      return new UiLayoutPopupViewSpec2Binding((LinearLayout) rootView, actionButton1,
          actionButton2, relativeContainer, iconImage, innerLayout1, actionButton3, innerLayout2,
          arrow, bodyText, caption, innerLayout3, subtitleText, titleText, innerLayout4,
          messageText, negativeButton, innerLayout5, value, constraintContainer, checkBox,
          badgeImage, imageIcon, positiveButton, firstText, secondText, innerLayout6);
    }
    // getResourceName turns the numeric id into its readable name so the exception names the view.
    // It needs the root's Resources, which is why rootView is still used after the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
