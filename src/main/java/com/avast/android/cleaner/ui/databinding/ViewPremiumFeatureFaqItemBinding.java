/*
 * Binds the view_premium_feature_faq_item layout into an existing container. The container itself
 * becomes the root. inflate adds the layout's views directly into parent and then calls bind on
 * parent. bind locates seven required children in a fixed order and stops at the first missing
 * one. The result exposes the answerButton, texts, progress bar, containers and ActionRow as public
 * final fields for callers to fill and update.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPremiumFeatureFaqItemBinding implements ViewBinding {

  @NonNull
  public final MaterialTextView answerButtonClickedText;
  /**
   * Kept as a plain View because the root is whatever container the layout was inflated into, not
   * a type fixed by the layout.
   */
  private final View rootView;

  public final MaterialButton answerButton;

  public final MaterialTextView firstText;

  public final FrameLayout answerButtonContainer;

  public final ProgressBar answerButtonProgressBar;

  public final ConstraintLayout answerContainer;

  public final MaterialTextView faqAnswer;

  public final ActionRow question;

  private ViewPremiumFeatureFaqItemBinding(View rootView,
      MaterialButton answerButton, MaterialTextView firstText,
      FrameLayout answerButtonContainer, ProgressBar answerButtonProgressBar,
      ConstraintLayout answerContainer, MaterialTextView faqAnswer,
      ActionRow question) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.firstText = firstText;
    this.answerButtonContainer = answerButtonContainer;
    this.answerButtonProgressBar = answerButtonProgressBar;
    this.answerContainer = answerContainer;
    this.faqAnswer = faqAnswer;
    this.question = question;
    this.answerButtonClickedText = rootView.findViewById(R.id.answerButtonClickedText);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag. The layout is always attached, because its content lives
   * inside parent rather than under a root of its own.
   */
  public static ViewPremiumFeatureFaqItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because parent is both the attach target and the view passed to bind; with
    // no parent there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // they are already children of parent when bind searches it.
    inflater.inflate(R.layout.view_premium_feature_faq_item, parent);
    return bind(parent);
  }

  public static ViewPremiumFeatureFaqItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go answerButton, first text, frame, progress, content, second text, action row. Whichever
    // is missing first is the one reported; later views are never searched once a lookup fails.
    missingId: {
      id = R.id.faq_item_button;
      MaterialButton answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.faq_item_first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.faq_item_frame;
      FrameLayout answerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerButtonContainer == null) {
        break missingId;
      }

      id = R.id.faq_item_progress;
      ProgressBar answerButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (answerButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.faq_item_content;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.faq_item_second_text;
      MaterialTextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.faq_item_action_row;
      ActionRow question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored without a cast. Any container type is
      // accepted, as long as all seven children are found inside it.
      return new ViewPremiumFeatureFaqItemBinding(rootView, answerButton, firstText, answerButtonContainer,
          answerButtonProgressBar, answerContainer, faqAnswer, question);
    }
    // id names the view whose lookup just failed, and getResourceName turns it into the text of
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
