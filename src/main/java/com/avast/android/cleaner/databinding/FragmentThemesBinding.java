/*
 * Wraps an inflated themes screen so callers get typed, final references to its button, three
 * cards, scroll view, list, container and theme preview, instead of looking each one up again. The
 * static bind method walks the view tree once, fills every field and returns a new instance; the
 * private constructor only stores what bind found. Every child is required, so after a successful
 * bind no field is null, and getRoot returns the same view that was passed to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ThemePreview;
import com.avast.android.ui.view.AnchoredButton;

public final class FragmentThemesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AnchoredButton anchoredButton;

  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final ScrollView contentScroll;

  public final ThemePreview themePreview;

  /**
   * Parameters come in a different order from the field declarations: scroll view comes before
   * recycler view, and the container is next to last. Any new call must follow this signature, not
   * the field list.
   */
  private FragmentThemesBinding(RelativeLayout rootView,
      AnchoredButton anchoredButton, CardView firstCard,
      CardView secondCard, CardView thirdCard,
      ScrollView contentScroll, RecyclerView recyclerView,
      LinearLayout linearLayout, ThemePreview themePreview) {
    this.rootView = rootView;
    this.anchoredButton = anchoredButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.contentScroll = contentScroll;
    this.themePreview = themePreview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in turn and stops at the first one that is absent. The id
   * variable always holds the lookup just tried, so the error below names the missing view.
   */
  public static FragmentThemesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.themes_button;
      AnchoredButton anchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (anchoredButton == null) {
        break missingId;
      }

      id = R.id.themes_card_first;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.themes_card_second;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.themes_card_third;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.themes_scroll_view;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.themes_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.themes_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.theme_preview;
      ThemePreview themePreview = ViewBindings.findChildViewById(rootView, id);
      if (themePreview == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind was given some other
      // view type, even when every child was found.
      return new FragmentThemesBinding((RelativeLayout) rootView, anchoredButton, firstCard,
          secondCard, thirdCard, contentScroll, recyclerView, linearLayout, themePreview);
    }
    // Reached only by a break; turns the numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
