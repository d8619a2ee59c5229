/*
 * Binds an inflated dashboard settings screen with a RelativeLayout root to a scroll view and nine
 * ActionRow fields. bind is the only way to build it: it looks up the ten children by id, stops at
 * the first that is absent, and otherwise passes them all to the private constructor. The fields
 * are final, so a binding always reflects the view tree it was bound to, and getRoot returns that
 * same root.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;

public final class FragmentDashboardSettingsBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ActionRow firstAction;

  @NonNull
  public final ActionRow secondAction;

  @NonNull
  public final ActionRow thirdAction;

  @NonNull
  public final ActionRow fourthAction;

  @NonNull
  public final ActionRow fifthAction;

  @NonNull
  public final ActionRow sixthAction;

  @NonNull
  public final ActionRow seventhAction;

  @NonNull
  public final ActionRow eighthAction;

  @NonNull
  public final ActionRow ninthAction;

  private FragmentDashboardSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView scrollView, @NonNull ActionRow firstAction,
      @NonNull ActionRow secondAction, @NonNull ActionRow thirdAction,
      @NonNull ActionRow fourthAction, @NonNull ActionRow fifthAction,
      @NonNull ActionRow sixthAction, @NonNull ActionRow seventhAction,
      @NonNull ActionRow eighthAction, @NonNull ActionRow ninthAction) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
    this.fourthAction = fourthAction;
    this.fifthAction = fifthAction;
    this.sixthAction = sixthAction;
    this.seventhAction = seventhAction;
    this.eighthAction = eighthAction;
    this.ninthAction = ninthAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, scroll view first and then the actions from first to ninth. id
   * is set before each one, so a null result leaves it holding the id of the first missing view.
   */
  @NonNull
  public static FragmentDashboardSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_action;
      ActionRow firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.second_action;
      ActionRow secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.third_action;
      ActionRow thirdAction = ViewBindings.findChildViewById(rootView, id);
      if (thirdAction == null) {
        break missingId;
      }

      id = R.id.fourth_action;
      ActionRow fourthAction = ViewBindings.findChildViewById(rootView, id);
      if (fourthAction == null) {
        break missingId;
      }

      id = R.id.fifth_action;
      ActionRow fifthAction = ViewBindings.findChildViewById(rootView, id);
      if (fifthAction == null) {
        break missingId;
      }

      id = R.id.sixth_action;
      ActionRow sixthAction = ViewBindings.findChildViewById(rootView, id);
      if (sixthAction == null) {
        break missingId;
      }

      id = R.id.seventh_action;
      ActionRow seventhAction = ViewBindings.findChildViewById(rootView, id);
      if (seventhAction == null) {
        break missingId;
      }

      id = R.id.eighth_action;
      ActionRow eighthAction = ViewBindings.findChildViewById(rootView, id);
      if (eighthAction == null) {
        break missingId;
      }

      // The last required child; passing this check is what lets control fall through to the
      // constructor.
      id = R.id.ninth_action;
      ActionRow ninthAction = ViewBindings.findChildViewById(rootView, id);
      if (ninthAction == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentDashboardSettingsBinding((RelativeLayout) rootView, scrollView,
          firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
          seventhAction, eighthAction, ninthAction);
    }
    // On a break, for example when only ninth_action is absent, the eight actions already found
    // are dropped and getResourceName supplies the name of R.id.ninth_action for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
