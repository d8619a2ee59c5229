/*
 * Holds the progress layout found under a given root view; bind either returns a binding with that
 * layout or throws a NullPointerException naming the missing id when
 * download_video_progress_layout is not present.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class PartDownloadVideoProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout progressLayout;

  private PartDownloadVideoProgressBinding(@NonNull View rootView,
      @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDownloadVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; if it fails, id still holds its value and the message reads Missing
    // required view with ID: followed by a name of the form
    // package:id/download_video_progress_layout.
    missingId: {
      id = R.id.download_video_progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      return new PartDownloadVideoProgressBinding(rootView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
