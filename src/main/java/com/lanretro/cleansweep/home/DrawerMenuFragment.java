/*
 * Builds the drawer menu as a vertical LinearLayout created in code, with one inflated row per
 * entry of three parallel resource arrays: titles, icons and activity class names. Tapping a row
 * resolves its class name by reflection, closes the drawer and starts that activity. A class that
 * ShareActivity is assignable to also sends an analytics event.
 */
package com.lanretro.cleansweep.home;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.app.ShareActivity;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.symlog.Log2;

public class DrawerMenuFragment extends FrameworkFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log2.debug("DrawerMenuFragment", "onCreateView(this=" + this
                + ", savedInstanceState=" + savedInstanceState + ")");

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // Turning off motion-event splitting keeps one multi-touch gesture from reaching two rows,
        // so two menu items can't be tapped at once.
        layout.setMotionEventSplittingEnabled(false);

        TypedArray titleArrays = getResources().obtainTypedArray(R.array.menu_title);
        TypedArray iconArrays = getResources().obtainTypedArray(R.array.menu_icon);
        TypedArray activityNameArrays = getResources().obtainTypedArray(R.array.menu_activity);

        // The loop length comes from the title array only; row i pairs the i-th title, icon and
        // class name, so the three arrays must line up by index.
        for (int i = 0; i < titleArrays.length(); i++) {
            final String activityName = activityNameArrays.getString(i);
            // A missing resource at index i yields id 0.
            int titleId = titleArrays.getResourceId(i, 0);
            int iconId = iconArrays.getResourceId(i, 0);

            View listItem = createMenuItem(inflater, container, titleId, iconId, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The name is resolved on each click, not when the menu is built; an unknown class
                // name only logs the error and nothing opens.
                try {
                    Class<?> clz = Class.forName(activityName);
                    openActivity(clz);
                } catch (ClassNotFoundException e) {
                    Log2.error("DrawerMenuFragment", e.getMessage());
                }
                }
            });

            layout.addView(listItem);
        }

        // Recycling after the loop is safe for the listeners, since each already captured its
        // class name string.
        titleArrays.recycle();
        iconArrays.recycle();
        activityNameArrays.recycle();
        return layout;
    }

    /**
     * Closes every drawer of the host's DrawerLayout before launching, so the drawer is shut when
     * the user returns; the activity layout must contain drawer_layout.
     */
    private void openActivity(Class<?> activityClass) {
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
        // isAssignableFrom is true when activityClass is ShareActivity itself or one of its
        // supertypes, and only then is the side-panel share event tracked.
        if (activityClass.isAssignableFrom(ShareActivity.class)) {
            Analytics.getInstance(getContext()).trackUserEvent(
                    "Click - Share", "Side Panel");
        }
    }



    /**
     * Inflates with container only for layout parameters (attach false), because the caller adds
     * the row to its own LinearLayout.
     */
    private View createMenuItem(LayoutInflater inflater, ViewGroup container, int titleId, int iconId, View.OnClickListener onClickListener) {
        View listItem = inflater.inflate(R.layout.drawer_list_item, container, false);
        ImageView icon = (ImageView)listItem.findViewById(R.id.drawer_list_icon);
        TextView title = (TextView)listItem.findViewById(R.id.drawer_list_title);

        icon.setImageResource(iconId);
        title.setText(titleId);
        listItem.setOnClickListener(onClickListener);

        return listItem;
    }
}
