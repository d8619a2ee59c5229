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

  public final ConstraintLayout firstConstraintLayout;

  public final MaterialButton firstButton;

  public final ImageButton firstImageButton;

  public final ImageView firstImage;

  public final View firstView;

  public final ImageView secondImage;

  public final MaterialButton secondButton;

  public final ImageButton secondImageButton;

  public final View secondView;

  public final StoryProgressView progressView;

  public final RecyclerView recyclerView;

  public final MaterialButton thirdButton;

  /**
   * Private, so instances come only from bind, which passes a view here only after it has found
   * every one of them.
   */
  private UiViewStoryViewerBinding(FrameLayout rootView, Barrier barrier,
      ConstraintLayout contentLayout, ConstraintLayout firstConstraintLayout,
      MaterialButton firstButton, ImageButton firstImageButton,
      ImageView firstImage, View firstView, ImageView secondImage,
      MaterialButton secondButton, ImageButton secondImageButton,
      View secondView, StoryProgressView progressView,
      RecyclerView recyclerView, MaterialButton thirdButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstButton = firstButton;
    this.firstImageButton = firstImageButton;
    this.firstImage = firstImage;
    this.firstView = firstView;
    this.secondImage = secondImage;
    this.secondButton = secondButton;
    this.secondImageButton = secondImageButton;
    this.secondView = secondView;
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
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.idSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.idFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.idBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.idSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.idFirstImageButton;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = R.id.idContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.idFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.idFirstConstraintLayout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.idSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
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
          firstConstraintLayout, firstButton, firstImageButton, firstImage, firstView, secondImage,
          secondButton, secondImageButton, secondView, progressView, recyclerView, thirdButton);
    }
    // Turns the numeric ID left in id into its resource name, so the message says which view is
    // absent. For example, a layout without the progress view reports the name of
    // R.id.idProgressView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
