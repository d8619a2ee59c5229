/*
 * Binds a system info row made of an ActionRow and a separator under a LinearLayout root. inflate
 * builds the row without attaching it, adds it to parent when asked, then binds it. bind finds the
 * action row, then binds the separator as a nested ViewSeparatorBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;

public final class SystemInfoPrimaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionRow deviceInfoItem;

  /**
   * A nested binding over the view found under system_info_separator, not the view itself.
   */
  @NonNull
  public final ViewSeparatorBinding separator;

  private SystemInfoPrimaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull ActionRow deviceInfoItem, @NonNull ViewSeparatorBinding separator) {
    this.rootView = rootView;
    this.deviceInfoItem = deviceInfoItem;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoPrimaryRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_info_primary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SystemInfoPrimaryRowBinding.bind(root);
  }

  @NonNull
  public static SystemInfoPrimaryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.system_info_action_row;
      ActionRow deviceInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoItem == null) {
        break missingId;
      }

      id = R.id.system_info_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Delegated to ViewSeparatorBinding.bind; anything that call throws propagates out of this
      // bind unchanged.
      ViewSeparatorBinding binding_separator = ViewSeparatorBinding.bind(separator);

      // The root is cast to LinearLayout only after both lookups pass.
      return new SystemInfoPrimaryRowBinding((LinearLayout) rootView, deviceInfoItem,
          binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
