/*
 * View binding for layout fragment_optimizer_stepper_bottom_sheet.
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
import com.avast.android.ui.view.list.ActionRow;

/** Holds the views of layout fragment_optimizer_stepper_bottom_sheet that its screen uses. */
public final class FragmentOptimizerStepperBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionRow connectCloud;

  @NonNull
  public final ActionRow secondActionRow;

  @NonNull
  public final ActionRow thirdActionRow;

  @NonNull
  public final ViewSeparatorBinding separatorBinding;

  @NonNull
  public final LinearLayout cloudConnectorContainer;

  private FragmentOptimizerStepperBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ActionRow connectCloud, @NonNull ActionRow secondActionRow, @NonNull ActionRow thirdActionRow, @NonNull ViewSeparatorBinding separatorBinding, @NonNull LinearLayout cloudConnectorContainer) {
    this.rootView = rootView;
    this.connectCloud = connectCloud;
    this.secondActionRow = secondActionRow;
    this.thirdActionRow = thirdActionRow;
    this.separatorBinding = separatorBinding;
    this.cloudConnectorContainer = cloudConnectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizerStepperBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizerStepperBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_optimizer_stepper_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizerStepperBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.connectCloud;
      ActionRow connectCloud = ViewBindings.findChildViewById(rootView, id);
      if (connectCloud == null) {
        break missingId;
      }

      id = R.id.secondActionRow;
      ActionRow secondActionRow = ViewBindings.findChildViewById(rootView, id);
      if (secondActionRow == null) {
        break missingId;
      }

      id = R.id.thirdActionRow;
      ActionRow thirdActionRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionRow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (separatorBindingView == null) {
        break missingId;
      }
      ViewSeparatorBinding separatorBinding = ViewSeparatorBinding.bind(separatorBindingView);

      id = R.id.cloudConnectorContainer;
      LinearLayout cloudConnectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudConnectorContainer == null) {
        break missingId;
      }

      return new FragmentOptimizerStepperBottomSheetBinding((LinearLayout) rootView, connectCloud, secondActionRow, thirdActionRow, separatorBinding, cloudConnectorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
