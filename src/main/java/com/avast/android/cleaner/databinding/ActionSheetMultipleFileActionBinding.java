/*
 * Wraps an inflated layout with a LinearLayout root and eight ActionSheetButton children as final
 * typed fields. The inflate overload inflates detached, optionally attaches the root to the given
 * parent, and delegates to bind, which can also be called on a view inflated elsewhere. bind
 * searches for the eight ids one after another; success returns a new instance, while the first id
 * not found stops the search and is reported in a NullPointerException. container is filled from
 * the root view itself, so it and getRoot return the same object.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ActionSheetButton;

public final class ActionSheetMultipleFileActionBinding implements ViewBinding {

  @NonNull
  public final ActionSheetButton btnBackupSettings;

  @NonNull
  public final ActionSheetButton btnOptimizeDisabled;
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ActionSheetButton firstButton;

   @NonNull
   public final ActionSheetButton secondButton;

   @NonNull
   public final ActionSheetButton thirdButton;

   @NonNull
   public final ActionSheetButton btnOptimize;

   @NonNull
   public final ActionSheetButton btnBackupTransfer;

   @NonNull
   public final ActionSheetButton sixthButton;
   
   /**
    * Refers to the root LinearLayout, not a separate child; bind assigns the cast root here.
    */
   @NonNull
   public final LinearLayout container;

   private ActionSheetMultipleFileActionBinding(@NonNull LinearLayout rootView,
            @NonNull ActionSheetButton firstButton, @NonNull ActionSheetButton secondButton,
            @NonNull ActionSheetButton thirdButton, @NonNull ActionSheetButton btnOptimize,
            @NonNull ActionSheetButton btnBackupTransfer, @NonNull ActionSheetButton sixthButton,
            @NonNull ActionSheetButton btnOptimizeDisabled, @NonNull ActionSheetButton btnBackupSettings,
            @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.btnOptimize = btnOptimize;
      this.btnBackupTransfer = btnBackupTransfer;
      this.sixthButton = sixthButton;
      this.container = container;
      this.btnOptimizeDisabled = btnOptimizeDisabled;
      this.btnBackupSettings = btnBackupSettings;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActionSheetMultipleFileActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given only for layout parameters; attaching is done by the explicit addView
      // so bind always sees the inflated root, and a null parent with attachToParent true throws a
      // NullPointerException there.
      View root = inflater.inflate(R.layout.action_sheet_multiple_file_action, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActionSheetMultipleFileActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.file_action_first_button;
      // A view with this id that is not an ActionSheetButton makes the cast throw
      // ClassCastException rather than reach the null check.
      ActionSheetButton firstButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.file_action_second_button;
      ActionSheetButton secondButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.file_action_third_button;
      ActionSheetButton thirdButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.file_action_fourth_button;
      ActionSheetButton btnOptimize = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.file_action_fifth_button;
      ActionSheetButton btnBackupTransfer = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackupTransfer == null) {
        break missingId;
      }

      id = R.id.file_action_sixth_button;
      ActionSheetButton sixthButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.btnOptimizeDisabled;
      ActionSheetButton btnOptimizeDisabled = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOptimizeDisabled == null) {
        break missingId;
      }

      id = R.id.btnBackupSettings;
      ActionSheetButton btnBackupSettings = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackupSettings == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ActionSheetMultipleFileActionBinding((LinearLayout) rootView, firstButton,
          secondButton, thirdButton, btnOptimize, btnBackupTransfer, sixthButton, btnOptimizeDisabled,
          btnBackupSettings, container);
      }
      // id still holds the last id tried, e.g. when the fifth and sixth buttons are both missing,
      // the search stops at file_action_fifth_button and only that name appears.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
