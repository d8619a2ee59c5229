/*
 * Ties a FrameLayout root to its toolbar, a ViewPager and an IconPageIndicator by resolving the
 * three ids in bind and keeping the results in final fields.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.IconPageIndicator;

public final class FragmentAppDetailBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IconPageIndicator pageIndicator;

  /**
   * Private; instances come only from bind, which passes views already checked against null.
   */
  private FragmentAppDetailBrowserBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull IconPageIndicator pageIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailBrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, when toolbar and viewPager resolve but pageIndicator does not, id was last set
    // to R.id.pageIndicator, so the exception message carries that id's resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      IconPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast is the final check and runs only after all three lookups succeed.
      return new FragmentAppDetailBrowserBinding((FrameLayout) rootView, toolbar, viewPager,
          pageIndicator);
    }
    // getResourceName is given one of the R.id constants above, because id is assigned from them
    // before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
