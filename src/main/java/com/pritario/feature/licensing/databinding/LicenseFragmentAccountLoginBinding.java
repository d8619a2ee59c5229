/*
 * Binds the account login layout, whose LinearLayout root holds email and password fields, four
 * buttons, two link buttons, texts, a progress bar, guidelines and three groups. inflate builds
 * the tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent. When every child is found, a single binding object
 * holds all the references. The fields are final, so the binding stays tied to the tree it was
 * built from.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.LinkButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinkButton linkButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Each of the three
   * groups can therefore show or hide a whole set of fields at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * Guidelines only anchor constraints and draw nothing. They are still required like every other
   * child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialButton quaternaryButton;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final LinkButton secondLinkButton;

  /**
   * This is the same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final Group thirdGroup;

  /**
   * Only bind calls this constructor, after it has checked every reference. Several arguments
   * share a type, so swapping two MaterialButton or Group arguments would still compile but bind
   * the wrong views.
   */
  private LicenseFragmentAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinkButton linkButton, @NonNull Group firstGroup,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialButton quaternaryButton, @NonNull MaterialTextView messageText,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ProgressBar progressBar, @NonNull Group secondGroup,
      @NonNull LinkButton secondLinkButton, @NonNull LinearLayout linearContainer,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView footerText, @NonNull Group thirdGroup) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.constraintContainer = constraintContainer;
    this.linkButton = linkButton;
    this.firstGroup = firstGroup;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.secondGroup = secondGroup;
    this.secondLinkButton = secondLinkButton;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new root parent-generated layout params without
    // adding it. Because the addView that follows is manual, parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layoutAccountLogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching. A null result breaks out to the code after the
    // block, which turns that id into a resource name for the error.
    missingId: {
      id = R.id.primary_button;
      // findChildViewById searches the descendants of rootView. The result is assigned to the
      // declared type, so a child with this id but a different class throws ClassCastException
      // rather than yielding null.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.link_button;
      LinkButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.quaternary_button;
      MaterialButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.second_link_button;
      LinkButton secondLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkButton == null) {
        break missingId;
      }

      // The container is obtained by casting the root, not by a lookup, so id is not updated here.
      // A root that is not a LinearLayout throws ClassCastException before the remaining lookups
      // run.
      LinearLayout linearContainer = (LinearLayout) rootView;

      // For example, if footer_text were absent, id would hold R.id.footer_text at the break, and
      // the message would name that resource.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.third_group;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // This point is reached only when all twenty-one lookups have succeeded. The root is cast
      // again for rootView, so rootView and linearContainer refer to the same object.
      return new LicenseFragmentAccountLoginBinding((LinearLayout) rootView, primaryButton,
          constraintContainer, linkButton, firstGroup, emailInput, emailInputLayout,
          guidelineStart, guidelineEnd, secondaryButton, tertiaryButton, quaternaryButton,
          messageText, passwordInput, passwordInputLayout, progressBar, secondGroup, secondLinkButton,
          linearContainer, titleText, subtitleText, footerText, thirdGroup);
    }
    // Control gets here only through a break, so id always holds the first missing view's id.
    // getResourceName turns that id into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking a required child fails here, at bind time, instead of later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
