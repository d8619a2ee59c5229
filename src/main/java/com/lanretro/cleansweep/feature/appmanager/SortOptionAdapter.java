/*
 * Supplies the choices for the app manager sort spinner, where each item is a string resource id
 * that is both its label and its identifier. The list starts empty; onCompatibilityReady rebuilds
 * it from the capabilities it is given, always starting with name and install date and then adding
 * size, last usage and network usage when the checks allow. Callers convert between spinner
 * positions and ids with getOptionId and findPositionForId, so a stored id still finds its option
 * when the set of options changes.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.CompatibilityListener;

import java.util.ArrayList;

class SortOptionAdapter extends ArrayAdapter<SortOptionAdapter.SortOption> implements CompatibilityListener {

    public SortOptionAdapter(Context context) {
        super(context, R.layout.app_manager_sort_spinner_item, new ArrayList<SortOption>(6));
        setDropDownViewResource(R.layout.app_manager_sort_spinner_dropdown_item);
    }

    @Override
    public void onCompatibilityReady(Compatibility compat) {
        // Notification is paused so that clear and every add raise a single refresh at the end
        // instead of one each.
        setNotifyOnChange(false);
        clear();
        addDefaultOptions();

        if(compat.isPreOreo()) {
            add(new SortOption(R.string.sort_option_app_size));
        }
        if (compat.needsUsageAccess() || compat.isUsageAccessEnabled()) {
            add(new SortOption(R.string.sort_option_last_usage));
        }
        if (compat.shouldRequestPhoneAccess() || compat.isPhoneAccessSatisfied()) {
            add(new SortOption(R.string.sort_option_network_usage));
        }
        notifyDataSetChanged();
    }

    private void addDefaultOptions() {
        add(new SortOption(R.string.sort_option_app_name));
        add(new SortOption(R.string.sort_option_install_date));
    }

    /**
     * Negative positions give -1 and positions past the end give 0; otherwise the option's
     * resource id is returned.
     */
    int getOptionId(int position) {
        if (position < 0) {
            return -1;
        }
        if (position >= getCount()) {
            return 0;
        }
        return getItem(position).labelRes;
    }

    int findPositionForId(int id) {
        for (int i=0; i<getCount(); i++) {
            if (getItem(i).labelRes == id) {
                return i;
            }
        }
        return 0;   //default to the first option if not found
    }

    class SortOption {
        int labelRes;
        SortOption(int labelRes) {
            this.labelRes = labelRes;
        }
        @Override
        public String toString() {
            // The spinner displays toString, so each label is resolved from the adapter's context
            // whenever it is drawn.
            return getContext().getString(labelRes);
        }
    }
}
