/*
 * Binds the snapping seekbar settings layout, whose top view is a LinearLayout, to its seek bar
 * and txtProgress. inflate creates the layout as its own root, optionally adds it to parent, and binds
 * that root. bind requires both children by id and casts the root to LinearLayout.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;
import com.tobishiba.snappingseekbar.library.views.SnappingSeekBar;

public final class ViewSnappingSeekbarSettingsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final SnappingSeekBar snappingSettingsSeekbar;
   public final MaterialTextView txtProgress;

   private ViewSnappingSeekbarSettingsBinding(LinearLayout rootView, SnappingSeekBar snappingSettingsSeekbar, MaterialTextView txtProgress) {
      this.rootView = rootView;
      this.snappingSettingsSeekbar = snappingSettingsSeekbar;
      this.txtProgress = txtProgress;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ViewSnappingSeekbarSettingsBinding bind(View rootView) {
      int id = R.id.snapping_seekbar_settings_seek_bar;
      SnappingSeekBar snappingSettingsSeekbar = (SnappingSeekBar)ViewBindings.findChildViewById(rootView, id);
      if (snappingSettingsSeekbar != null) {
         id = R.id.snapping_seekbar_settings_text;
         MaterialTextView txtProgress = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
         if (txtProgress != null) {
            // The root cast runs only after both lookups succeed, so a root of another type throws
            // ClassCastException here.
            return new ViewSnappingSeekbarSettingsBinding((LinearLayout)rootView, snappingSettingsSeekbar, txtProgress);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ViewSnappingSeekbarSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent only supplies layout params. With attachToParent true, a
      // null parent fails at addView.
      View root = inflater.inflate(R.layout.view_snapping_seekbar_settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
