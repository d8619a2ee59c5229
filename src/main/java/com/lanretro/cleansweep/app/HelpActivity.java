/*
 * Shows the help screen, made of a toolbar with an up button, help fragments gathered from the
 * application's features, and tappable links to the support page and the privacy policy.
 */
package com.lanretro.cleansweep.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.framework.FrameworkActivity;
import com.lanretro.featurelib.FragmentInfo;

import java.util.LinkedList;

public class HelpActivity extends FrameworkActivity {

    @Bind(R.id.help_toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The application fills this list, and a transaction is opened only when
        // collectFragmentInfo returns true.
        LinkedList<FragmentInfo> fragmentInfoList = new LinkedList<>();
        // 8 selects the help/FAQ fragments of the features
        if (CleanSweepApplication.from(this)
                .collectFragmentInfo(8, fragmentInfoList)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (FragmentInfo fragmentInfo : fragmentInfoList) {
                // Checking by title skips fragments the manager already holds, such as ones
                // restored after a configuration change, so a recreated screen does not get
                // duplicates.
                if (getSupportFragmentManager()
                        .findFragmentByTag(fragmentInfo.getTitle()) == null) {
                    // Every fragment goes into the same container in list order, tagged with its
                    // title so the check above can find it.
                    transaction.add(R.id.activity_app_help,
                            fragmentInfo.createFragment(getApplicationContext()),
                            fragmentInfo.getTitle());
                }
            }
            transaction.commit();
        }
    }

    @OnClick(R.id.help_support_title)
    protected void viewSupportLink() {
        Intent intent = new Intent(this, InAppBrowserActivity.class);
        // The support link comes straight from a string resource, while the policy link is built
        // by EulaHelper with locale parameters.
        intent.putExtra("url_to_open",
                getResources().getString(R.string.product_support_link));
        startActivity(intent);
        Analytics.getInstance(this).trackUserEvent("Open - Support Link",
                "Main App");
    }

    @OnClick(R.id.help_policy_title)
    protected void viewPolicyLink() {
        EulaHelper.openPolicyLink(this);
    }

}
