/*
 * Binds the wizard progress screen: an image, a progress circle, a text, a button and a pager
 * section that gets its own nested binding, all under a ScrollView root. bind casts the root
 * first, then finds each child. For the pager view it hands off to
 * LayoutFirstProgressPagerBinding.bind and keeps the object that call returns. A missing child
 * stops the bind with a NullPointerException that names its id.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.progress.ProgressCircleWithUnit;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWizardProgressBinding implements ViewBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  /**
   * Holds a nested binding for the pager section rather than a plain view.
   */
  public final LayoutFirstProgressPagerBinding firstProgressPager;

  public final ImageView imageView;

  public final ProgressCircleWithUnit progressCircle;

  public final ScrollView scrollView;

  public final MaterialTextView textView;

  private FragmentWizardProgressBinding(ScrollView rootView, MaterialButton button,
      LayoutFirstProgressPagerBinding firstProgressPager,
      ImageView imageView, ProgressCircleWithUnit progressCircle,
      ScrollView scrollView, MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.firstProgressPager = firstProgressPager;
    this.imageView = imageView;
    this.progressCircle = progressCircle;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentWizardProgressBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing child could be reported.
    ScrollView scrollView = (ScrollView) rootView;
    int id;
    missingId: {
      id = R.id.progress_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ProgressCircleWithUnit progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progress_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progress_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_pager;
      // Kept as a plain View because only its presence is checked here; the nested bind below
      // receives it.
      View firstProgressPager = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressPager == null) {
        break missingId;
      }
      LayoutFirstProgressPagerBinding binding = LayoutFirstProgressPagerBinding.bind(firstProgressPager);

      // The cast root is passed for both rootView and scrollView, so those two fields always hold
      // the same object.
      return new FragmentWizardProgressBinding(scrollView, button, binding, imageView, progressCircle, scrollView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
