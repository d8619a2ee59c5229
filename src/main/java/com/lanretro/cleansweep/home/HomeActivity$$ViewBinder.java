/*
 * Fills HomeActivity's drawer field from the drawer_layout view when bound and clears it again on
 * unbind.
 */
package com.lanretro.cleansweep.home;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A layout without drawer_layout makes findRequiredView throw, so the field is never left null
    // here.
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
  }

  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
  }
}
