/*
 * Shows the first-launch EULA page. On agreement it records the choice, turns on the watch
 * settings if the box is ticked, starts the app store analyzer and moves to the home screen.
 */
package com.lanretro.cleansweep.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.nortoncommunitywatch.WatchSettings;
import com.lanretro.cleansweep.framework.FrameworkActivity;
import com.lanretro.cleansweep.home.HomeActivity;

/**
 * First Launch EULA page.
 */

public class EulaActivity extends FrameworkActivity {
    @Bind(R.id.allow_collector_check_box) CheckBox mAllowCommunityWatchCheckBox;
    @Bind(R.id.ncw_text_view) NCWTextView mNCWTextView;

    // Show EULA activity
    public static void start(Context context) {
        Intent intent = new Intent(context, EulaActivity.class);
        // NEW_TASK lets a non-activity context start the page, and CLEAR_TASK removes any existing
        // screens, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
        ButterKnife.bind(this);
        // This must run after binding, since mNCWTextView is null until then.
        mNCWTextView.setFullText(getString(R.string.allow_collector_check_box_string));
    }

    @OnClick(R.id.eula_agreed_button)
    public void onEulaAgreedButtonClick() {
        Context context = getApplicationContext();
        // Agreement is stored before initAppStoreAnalyzer runs, which keeps the rule that the
        // analyzer starts only after agreement.
        new EulaHelper(this).markEulaAgreed();
        if (mAllowCommunityWatchCheckBox.isChecked()) {
            new WatchSettings(context).setEnabled(true);
        }
        CleanSweepApplication.from(this).initAppStoreAnalyzer();
        HomeActivity.startHomeActivity(this);
        // Finishing removes the EULA page, so back from the home screen does not return here.
        finish();
    }

    @OnClick(R.id.privacy_policy_link_text)
    public void onPrivacyPolicyLinkClicked() {
        EulaHelper.openPolicyLink(this);
    }

    @OnClick(R.id.eula_text)
    public void onEulaTextClicked() {
        EulaHelper.openEulaLink(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the page without recording agreement.
        finish();
    }
}
