/*
 * Binds the item_security_issue layout: a FrameLayout root holding an AnchoredButton and an
 * ActionRow. bind finds action_button and then issue_row, and returns a binding only when both
 * exist; otherwise it throws a NullPointerException naming the first absent ID. inflate just
 * creates the view tree and delegates to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.AnchoredButton;
import com.avast.android.ui.view.list.ActionRow;

public final class ItemSecurityIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnchoredButton actionButton;

  @NonNull
  public final ActionRow issueRow;

  private ItemSecurityIssueBinding(@NonNull FrameLayout rootView,
      @NonNull AnchoredButton actionButton, @NonNull ActionRow issueRow) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.issueRow = issueRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent contributes layout params only; the explicit
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_security_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityIssueBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      id = R.id.action_button;
      AnchoredButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after action_button was found, so a failure here always reports issue_row.
      id = R.id.issue_row;
      ActionRow issueRow = ViewBindings.findChildViewById(rootView, id);
      if (issueRow == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported before a
      // wrong root type.
      return new ItemSecurityIssueBinding((FrameLayout) rootView, actionButton, issueRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
