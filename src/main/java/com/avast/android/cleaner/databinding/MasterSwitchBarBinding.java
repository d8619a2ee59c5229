/*
 * Binds a LinearLayout root that holds a SwitchMaterial and a MaterialTextView label. inflate
 * creates the view without attaching it, adds it to parent only when asked, then passes it to
 * bind. bind resolves both children or throws with the name of the first absent id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class MasterSwitchBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchMaterial switchBar;

  public final MaterialTextView label;

  private MasterSwitchBarBinding(LinearLayout rootView,
      SwitchMaterial switchBar, MaterialTextView label) {
    this.rootView = rootView;
    this.switchBar = switchBar;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MasterSwitchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which is what bind
    // expects, and attaching is left to addView. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.master_switch_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MasterSwitchBarBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // switch_bar is checked before label, so when both are missing the error names switch_bar.
      id = R.id.switch_bar;
      SwitchMaterial switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new MasterSwitchBarBinding((LinearLayout) rootView, switchBar, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
