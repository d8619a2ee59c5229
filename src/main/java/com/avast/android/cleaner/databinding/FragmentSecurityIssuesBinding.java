/*
 * View binding for layout fragment_security_issues.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;

/** Holds the views of layout fragment_security_issues that its screen uses. */
public final class FragmentSecurityIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView securityIssuesList;

  @NonNull
  public final LinearLayout emptySecurityTips;

  private FragmentSecurityIssuesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView securityIssuesList, @NonNull LinearLayout emptySecurityTips) {
    this.rootView = rootView;
    this.securityIssuesList = securityIssuesList;
    this.emptySecurityTips = emptySecurityTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityIssuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityIssuesBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.securityIssuesList;
      RecyclerView securityIssuesList = ViewBindings.findChildViewById(rootView, id);
      if (securityIssuesList == null) {
        break missingId;
      }

      id = R.id.emptySecurityTips;
      LinearLayout emptySecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (emptySecurityTips == null) {
        break missingId;
      }

      return new FragmentSecurityIssuesBinding((LinearLayout) rootView, securityIssuesList, emptySecurityTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
