/*
 * Gives typed access to the item_faq layout, whose root is itself a PremiumFeatureFaqItemView.
 * inflate builds the view tree and hands it to bind, while bind alone wraps a view that already
 * exists; both end in the private constructor, which stores the same root in two fields.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemView;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final PremiumFeatureFaqItemView rootView;

  @NonNull
  public final PremiumFeatureFaqItemView faqItem;

  private ItemFaqBinding(@NonNull PremiumFeatureFaqItemView rootView,
      @NonNull PremiumFeatureFaqItemView faqItem) {
    this.rootView = rootView;
    this.faqItem = faqItem;
  }

  @Override
  @NonNull
  public PremiumFeatureFaqItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PremiumFeatureFaqItemView faqItem = (PremiumFeatureFaqItemView) rootView;

    return new ItemFaqBinding((PremiumFeatureFaqItemView) rootView, faqItem);
  }
}
