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
  public final ImageButton uiBottomSheetHeaderCloseIcon;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found by id like the
   * other children and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final View uiBottomSheetHeaderSeparator;

  @NonNull
  public final MaterialTextView uiBottomSheetHeaderSubtitle;

  @NonNull
  public final MaterialTextView uiBottomSheetHeaderTitle;

  /**
   * headerBarrier comes before uiBottomSheetHeaderCloseIcon here, the reverse of the field
   * order. The two MaterialTextView parameters share a type, so swapping them compiles but binds title and
   * subtitle the wrong way round.
   */
  private UiViewBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier headerBarrier, @NonNull ImageButton uiBottomSheetHeaderCloseIcon,
      @NonNull View uiBottomSheetHeaderSeparator,
      @NonNull MaterialTextView uiBottomSheetHeaderSubtitle,
      @NonNull MaterialTextView uiBottomSheetHeaderTitle) {
    this.rootView = rootView;
    this.uiBottomSheetHeaderCloseIcon = uiBottomSheetHeaderCloseIcon;
    this.headerBarrier = headerBarrier;
    this.uiBottomSheetHeaderSeparator = uiBottomSheetHeaderSeparator;
    this.uiBottomSheetHeaderSubtitle = uiBottomSheetHeaderSubtitle;
    this.uiBottomSheetHeaderTitle = uiBottomSheetHeaderTitle;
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
      ImageButton uiBottomSheetHeaderCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiBottomSheetHeaderCloseIcon == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View uiBottomSheetHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiBottomSheetHeaderSeparator == null) {
        break missingId;
      }

      // The text fields map to uiBottomSheetHeaderSubtitle and uiBottomSheetHeaderTitle, ids
      // whose names differ from the field names.
      id = R.id.sheetSubtitleText;
      MaterialTextView uiBottomSheetHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (uiBottomSheetHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.sheetTitleText;
      MaterialTextView uiBottomSheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiBottomSheetHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new UiViewBottomSheetHeaderBinding((ConstraintLayout) rootView, headerBarrier,
          uiBottomSheetHeaderCloseIcon, uiBottomSheetHeaderSeparator, uiBottomSheetHeaderSubtitle,
          uiBottomSheetHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
