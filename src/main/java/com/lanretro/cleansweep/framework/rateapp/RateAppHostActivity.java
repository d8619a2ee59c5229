/*
 * Hosts the rating dialog on a screen of its own. The activity adds RateAppHostFragment once, and
 * the fragment shows the dialog as soon as its view is created, registering itself as listener.
 * When the dialog closes, the fragment finishes the activity, and Back also finishes it directly.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.R;

public class RateAppHostActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Skipped on recreation, when the fragment manager restores the existing fragment, so a
        // second host fragment is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_holder, new RateAppHostFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static class RateAppHostFragment extends Fragment implements RateAppDialog.RateAppDialogListener {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Calls showDialog, not showDialogIfEligible, so the stored prompt limit and same-day
            // checks do not apply on this screen.
            new RateAppDialogManager(this).showDialog(this);
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onDialogCreated() {

        }

        @Override
        public void onDialogClosed() {
            // Skips the call when getActivity() is null or already finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }


}
