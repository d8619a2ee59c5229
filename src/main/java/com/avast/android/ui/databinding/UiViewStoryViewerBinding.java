/*
 * Holds typed references to every view in the story-viewer layout, so callers reach them without
 * repeated lookups. inflate builds the layout from R.layout.ui_view_story_viewer, can attach it to
 * a parent, and then hands the root to bind. bind looks up each required child by ID. It either
 * returns a fully populated binding or throws, naming the first ID it could not find. All fields
 * are final and set once in the private constructor, so a binding never holds a null view.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.avast.android.ui.view.storyviewer.StoryProgressView;
import com.google.android.material.button.MaterialButton;

public final class UiViewStoryViewerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to FrameLayout, so
   * a root of any other type makes bind throw ClassCastException.
   */
  private final FrameLayout rootView;

  public final Barrier barrier;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout progressViewContainer;

  public final MaterialButton button;

  public final ImageButton cancelAction;

  public final ImageView a11yRewind;

  public final View rewind;

  public final ImageView a11ySkip;

  public final MaterialButton buttonSecondary;

  public final ImageButton secondImageButton;

  public final View skip;

  public final StoryProgressView progressView;

  public final RecyclerView recyclerView;

  public final MaterialButton thirdButton;

  /**
   * Private, so instances come only from bind, which passes a view here only after it has found
   * every one of them.
   */
  private UiViewStoryViewerBinding(FrameLayout rootView, Barrier barrier,
      ConstraintLayout contentLayout, ConstraintLayout progressViewContainer,
      MaterialButton button, ImageButton cancelAction,
      ImageView a11yRewind, View rewind, ImageView a11ySkip,
      MaterialButton buttonSecondary, ImageButton secondImageButton,
      View skip, StoryProgressView progressView,
      RecyclerView recyclerView, MaterialButton thirdButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.progressViewContainer = progressViewContainer;
    this.button = button;
    this.cancelAction = cancelAction;
    this.a11yRewind = a11yRewind;
    this.rewind = rewind;
    this.a11ySkip = a11ySkip;
    this.buttonSecondary = buttonSecondary;
    this.secondImageButton = secondImageButton;
    this.skip = skip;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.thirdButton = thirdButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UiViewStoryViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. This way the
    // returned root is always the layout's own top view and never the parent, which is what bind
    // needs for its cast and its child lookups.
    View root = inflater.inflate(R.layout.ui_view_story_viewer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiViewStoryViewerBinding bind(View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below, instead
    // of repeating the throw after each check. Only a complete set of views reaches the return
    // inside the block.
    missingId: {
      id = R.id.idFirstImage;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when none has the ID; the check below turns that null into a break.
      ImageView a11yRewind = ViewBindings.findChildViewById(rootView, id);
      if (a11yRewind == null) {
        break missingId;
      }

      id = R.id.idSecondImage;
      ImageView a11ySkip = ViewBindings.findChildViewById(rootView, id);
      if (a11ySkip == null) {
        break missingId;
      }

      id = R.id.idFirstButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.idBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.idSecondButton;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.idFirstImageButton;
      ImageButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.idContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.idFirstView;
      View rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.idFirstConstraintLayout;
      ConstraintLayout progressViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressViewContainer == null) {
        break missingId;
      }

      id = R.id.idSecondView;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.idProgressView;
      StoryProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.idRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.idThirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.idSecondImageButton;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a FrameLayout.
      return new UiViewStoryViewerBinding((FrameLayout) rootView, barrier, contentLayout,
          progressViewContainer, button, cancelAction, a11yRewind, rewind, a11ySkip,
          buttonSecondary, secondImageButton, skip, progressView, recyclerView, thirdButton);
    }
    // Turns the numeric ID left in id into its resource name, so the message says which view is
    // absent. For example, a layout without the progress view reports the name of
    // R.id.idProgressView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
