/*
 * Binds the delete-account instruction layout: a ConstraintLayout root with a message TextView and
 * a Chip. inflate builds the tree and hands it to bind. bind requires both children by id and
 * fails on the first one absent. When both are found, the binding holds the root and the two child
 * views.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentDeleteAccountInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Chip chip;

  private LicenseFragmentDeleteAccountInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull Chip chip) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.chip = chip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentDeleteAccountInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. The addView below does that on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layoutDeleteAccountInstruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentDeleteAccountInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field is called messageText, but its id is delete_account_message_text. A missing-view
      // error therefore names delete_account_message_text, not messageText.
      id = R.id.delete_account_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This point is reached only if the message text was found. If the chip is absent, id is
      // R.id.chip at the break.
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new LicenseFragmentDeleteAccountInstructionBinding((ConstraintLayout) rootView,
          messageText, chip);
    }
    // Only a break leads here, so id is always the first id that could not be found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
