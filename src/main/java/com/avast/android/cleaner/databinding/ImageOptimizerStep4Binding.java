/*
 * Gives typed access to a MaterialButton and a MaterialTextView inside a layout whose root is a
 * LinearLayout. inflate creates the tree and bind resolves both children by id, throwing a
 * NullPointerException with the missing id's resource name if either is absent.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ImageOptimizerStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRun;

  @NonNull
  public final MaterialTextView txtDescription;

  private ImageOptimizerStep4Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRun,
      @NonNull MaterialTextView txtDescription) {
    this.rootView = rootView;
    this.btnRun = btnRun;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOptimizerStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ː, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOptimizerStep4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The btnRun is resolved first; if it is missing, the txtDescription lookup never runs and the error
      // names the btnRun's id.
      id = R.id.ˁ;
      MaterialButton btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      // The same id is stored as secondText in ImageOptimizerStep2Binding and as firstText in
      // ImageOptimizerStep3Binding.
      id = R.id.ь;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ImageOptimizerStep4Binding((LinearLayout) rootView, btnRun, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
