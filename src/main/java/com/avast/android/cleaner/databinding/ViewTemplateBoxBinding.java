/*
 * Wraps a view tree that holds one MaterialTextView so callers reach it through a typed field
 * instead of a lookup. bind finds the text view under the given root and, when it is absent, fails
 * with that id's resource name. inflate inflates the layout directly into a parent that must not
 * be null, then binds against that parent, so the parent itself becomes the binding's root.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewTemplateBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView text;

  private ViewTemplateBoxBinding(@NonNull View rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.idTemplateText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        return new ViewTemplateBoxBinding((View) rootView, text);
      }
      break missingId;
    }

    // Reached only when the lookup returned null; id still holds the identifier that failed, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTemplateBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layoutTemplateBox, parent);
    return ViewTemplateBoxBinding.bind(parent);
  }
}
