/*
 * Binds an inflated cloud settings screen whose root is a RelativeLayout to typed fields for its
 * two switch rows, three header rows, scroll view, two linear layouts and a nested progress
 * binding. An instance exists only through bind. It resolves each child once by resource id and
 * passes them all to the private constructor, so every field is set once and never changes. A
 * missing child makes bind throw rather than return a partial binding.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.ui.databinding.ViewProgressBinding;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRow;

public final class FragmentCloudSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SwitchRow firstSwitch;

  @NonNull
  public final SwitchRow secondSwitch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final HeaderRow firstHeader;

  @NonNull
  public final HeaderRow secondHeader;

  @NonNull
  public final HeaderRow thirdHeader;

  /**
   * Stores the nested binding built from the view with id progress, not that view itself, so
   * callers reach the progress layout's children through it.
   */
  @NonNull
  public final ViewProgressBinding progressBinding;

  private FragmentCloudSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull SwitchRow firstSwitch,
      @NonNull SwitchRow secondSwitch, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollContainer, @NonNull HeaderRow firstHeader,
      @NonNull HeaderRow secondHeader, @NonNull HeaderRow thirdHeader,
      @NonNull ViewProgressBinding progressBinding) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.thirdHeader = thirdHeader;
    this.progressBinding = progressBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each step reassigns id before its lookup, so when a lookup returns null the break leaves id
   * naming exactly that view; views found by earlier lookups are discarded.
   */
  @NonNull
  public static FragmentCloudSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchRow firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchRow secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.first_header;
      HeaderRow firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.second_header;
      HeaderRow secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.third_header;
      HeaderRow thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewProgressBinding.bind never receives null.
      ViewProgressBinding binding_progressBinding = ViewProgressBinding.bind(progressBinding);

      // The cast to RelativeLayout runs only after all nine lookups succeed; a root of another
      // type fails here with ClassCastException, not the missing-view exception.
      return new FragmentCloudSettingsBinding((RelativeLayout) rootView, containerLayout,
          firstSwitch, secondSwitch, contentLayout, scrollContainer, firstHeader, secondHeader,
          thirdHeader, binding_progressBinding);
    }
    // Reached only through a break: getResourceName turns the numeric id into its resource name.
    // If second_switch is absent, the message names R.id.second_switch even though
    // container_layout and first_switch had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
