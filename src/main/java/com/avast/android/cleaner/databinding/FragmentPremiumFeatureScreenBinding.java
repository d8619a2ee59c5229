/*
 * View binding for layout fragment_premium_feature_screen.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout fragment_premium_feature_screen that its screen uses. */
public final class FragmentPremiumFeatureScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout appBarBottomPanel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView premiumFeatureInterstitialTitle;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView longTermBoostImage;

  @NonNull
  public final ImageView deepCleanImage;

  @NonNull
  public final ImageView browserCleanerImage;

  @NonNull
  public final ImageView personalHome;

  @NonNull
  public final LottieAnimationView noUsageAccessAnimation;

  @NonNull
  public final ActionRow permissionRow;

  @NonNull
  public final LinearLayout premiumFeatureFaqContainer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private FragmentPremiumFeatureScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout appBarBottomPanel, @NonNull NestedScrollView scrollView, @NonNull MaterialTextView premiumFeatureInterstitialTitle, @NonNull MaterialTextView titleText, @NonNull ImageView longTermBoostImage, @NonNull ImageView deepCleanImage, @NonNull ImageView browserCleanerImage, @NonNull ImageView personalHome, @NonNull LottieAnimationView noUsageAccessAnimation, @NonNull ActionRow permissionRow, @NonNull LinearLayout premiumFeatureFaqContainer, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.appBarBottomPanel = appBarBottomPanel;
    this.scrollView = scrollView;
    this.premiumFeatureInterstitialTitle = premiumFeatureInterstitialTitle;
    this.titleText = titleText;
    this.longTermBoostImage = longTermBoostImage;
    this.deepCleanImage = deepCleanImage;
    this.browserCleanerImage = browserCleanerImage;
    this.personalHome = personalHome;
    this.noUsageAccessAnimation = noUsageAccessAnimation;
    this.permissionRow = permissionRow;
    this.premiumFeatureFaqContainer = premiumFeatureFaqContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumFeatureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumFeatureScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_feature_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumFeatureScreenBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.appBarBottomPanel;
      LinearLayout appBarBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (appBarBottomPanel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.premiumFeatureInterstitialTitle;
      MaterialTextView premiumFeatureInterstitialTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureInterstitialTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.longTermBoostImage;
      ImageView longTermBoostImage = ViewBindings.findChildViewById(rootView, id);
      if (longTermBoostImage == null) {
        break missingId;
      }

      id = R.id.deepCleanImage;
      ImageView deepCleanImage = ViewBindings.findChildViewById(rootView, id);
      if (deepCleanImage == null) {
        break missingId;
      }

      id = R.id.browserCleanerImage;
      ImageView browserCleanerImage = ViewBindings.findChildViewById(rootView, id);
      if (browserCleanerImage == null) {
        break missingId;
      }

      id = R.id.personalHome;
      ImageView personalHome = ViewBindings.findChildViewById(rootView, id);
      if (personalHome == null) {
        break missingId;
      }

      id = R.id.noUsageAccessAnimation;
      LottieAnimationView noUsageAccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (noUsageAccessAnimation == null) {
        break missingId;
      }

      id = R.id.permissionRow;
      ActionRow permissionRow = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow == null) {
        break missingId;
      }

      id = R.id.premiumFeatureFaqContainer;
      LinearLayout premiumFeatureFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureFaqContainer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new FragmentPremiumFeatureScreenBinding((CoordinatorLayout) rootView, appBarLayout, frameLayout, appBarBottomPanel, scrollView, premiumFeatureInterstitialTitle, titleText, longTermBoostImage, deepCleanImage, browserCleanerImage, personalHome, noUsageAccessAnimation, permissionRow, premiumFeatureFaqContainer, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
