/*
 * Binds the top segment of a media dashboard: text, layout, card, image and pie chart views
 * inflated directly into a container the caller supplies. inflate requires a non-null parent,
 * attaches the layout to it and binds that parent, so getRoot returns the container the caller
 * passed in. bind checks twenty-five required children in declaration order and builds the binding
 * only after every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. The binding only holds references and adds no behaviour of its own.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textview.MaterialTextView;

public final class MediaDashboardTopSegmentBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; this class never creates its own
   * root view.
   */
  private final View rootView;

  public final LinearLayout linearLayout1;

  public final MaterialTextView textView1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final MaterialTextView textView2;

  public final MaterialTextView textView3;

  public final MaterialTextView textView4;

  public final MaterialTextView textView5;

  public final Guideline guideline;

  public final LinearLayout linearLayout4;

  /**
   * cardView1, cardView2 and cardView3 each follow a LinearLayout in field and lookup order and
   * precede a text, image, text trio, the same sequence three times over.
   */
  public final CardView cardView1;

  public final MaterialTextView textView6;

  public final ImageView imageView1;

  public final MaterialTextView textView7;

  public final LinearLayout linearLayout5;

  public final CardView cardView2;

  public final MaterialTextView textView8;

  public final ImageView imageView2;

  public final MaterialTextView textView9;

  public final LinearLayout linearLayout6;

  public final CardView cardView3;

  public final MaterialTextView textView10;

  public final ImageView imageView3;

  public final MaterialTextView textView11;

  /**
   * Chart from the imported charting package, held here with no configuration applied.
   */
  public final PieChart pieChart;

  /**
   * Twenty-six parameters in the same order as the lookups in bind. Several neighbours share a
   * type, so swapping textView2 and textView3, for example, would compile without complaint.
   */
  private MediaDashboardTopSegmentBinding(View rootView,
      LinearLayout linearLayout1, MaterialTextView textView1,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      MaterialTextView textView2, MaterialTextView textView3,
      MaterialTextView textView4, MaterialTextView textView5,
      Guideline guideline, LinearLayout linearLayout4,
      CardView cardView1, MaterialTextView textView6,
      ImageView imageView1, MaterialTextView textView7,
      LinearLayout linearLayout5, CardView cardView2,
      MaterialTextView textView8, ImageView imageView2,
      MaterialTextView textView9, LinearLayout linearLayout6,
      CardView cardView3, MaterialTextView textView10,
      ImageView imageView3, MaterialTextView textView11,
      PieChart pieChart) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.guideline = guideline;
    this.linearLayout4 = linearLayout4;
    this.cardView1 = cardView1;
    this.textView6 = textView6;
    this.imageView1 = imageView1;
    this.textView7 = textView7;
    this.linearLayout5 = linearLayout5;
    this.cardView2 = cardView2;
    this.textView8 = textView8;
    this.imageView2 = imageView2;
    this.textView9 = textView9;
    this.linearLayout6 = linearLayout6;
    this.cardView3 = cardView3;
    this.textView10 = textView10;
    this.imageView3 = imageView3;
    this.textView11 = textView11;
    this.pieChart = pieChart;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediaDashboardTopSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected explicitly because the layout can only be inflated into, and then bound from, an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent immediately. Its returned view
    // is ignored because parent becomes the root.
    inflater.inflate(R.layout.media_dashboard_top_segment, parent);
    // bind searches parent for the ids just added. If parent already held views with the same ids,
    // a lookup can resolve to one of those instead.
    return bind(parent);
  }

  public static MediaDashboardTopSegmentBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // Each step records the id before its lookup, so the break leaves the failing id behind. If
    // text_view1 is found but linear_layout2 is not, id equals R.id.linear_layout2 and the message
    // names that resource.
    missingId: {
      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }
      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }
      id = R.id.text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.text_view3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.text_view4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.text_view5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.guideline;
      // The Guideline is required like every other child, so removing it from the layout makes
      // bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }
      // First of three repeated groups. Each group is checked as layout, card, text, image, text
      // before the next group starts.
      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }
      id = R.id.text_view6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.text_view7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.linear_layout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }
      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }
      id = R.id.text_view8;
      MaterialTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.text_view9;
      MaterialTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.linear_layout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }
      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }
      id = R.id.text_view10;
      MaterialTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.text_view11;
      MaterialTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }
      // The chart is checked last, so a missing earlier view is always reported before a missing
      // chart.
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }
      // Reached only after all twenty-five lookups succeeded, so no field of the result is null.
      return new MediaDashboardTopSegmentBinding(rootView, linearLayout1, textView1, linearLayout2,
          linearLayout3, textView2, textView3, textView4, textView5, guideline, linearLayout4,
          cardView1, textView6, imageView1, textView7, linearLayout5, cardView2, textView8,
          imageView2, textView9, linearLayout6, cardView3, textView10, imageView3, textView11,
          pieChart);
    }
    // The numeric id is mapped back to its full resource name, so the exception identifies the
    // view by name rather than by int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
