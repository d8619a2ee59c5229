/*
 * Binds the bottom sheet header layout. inflate creates R.layout.layoutViewBottomSheetHeader, and
 * bind looks up, in this order, a Barrier, a close ImageButton, a divider View and two
 * MaterialTextViews, then casts the root to ConstraintLayout. The first missing id stops the
 * lookups and is reported by name in a NullPointerException. Otherwise all five views and the root
 * are stored in final fields.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.google.android.material.textview.MaterialTextView;

public final class UiViewBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found by id like the
   * other children and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * headerBarrier comes before closeButton here, the reverse of the field order. The two
   * MaterialTextView parameters share a type, so swapping them compiles but binds title and
   * subtitle the wrong way round.
   */
  private UiViewBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier headerBarrier, @NonNull ImageButton closeButton,
      @NonNull View headerDivider, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerBarrier = headerBarrier;
    this.headerDivider = headerDivider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params derived from parent; it is
    // attached below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutViewBottomSheetHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // The text fields map to sheetSubtitleText and sheetTitleText, ids whose names differ from
      // the field names.
      id = R.id.sheetSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sheetTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new UiViewBottomSheetHeaderBinding((ConstraintLayout) rootView, headerBarrier,
          closeButton, headerDivider, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
