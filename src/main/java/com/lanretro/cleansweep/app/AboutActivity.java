package com.lanretro.cleansweep.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;
import com.lanretro.symlog.Log2;

public class AboutActivity extends FrameworkActivity {

    @Bind(R.id.version) TextView mVersionTextView;
    @Bind(R.id.open_source_licenses) TextView mOpenSourceLicenseTextView;
    @Bind(R.id.open_eula) TextView mEulaTextView;
    @Bind(R.id.about_toolbar) Toolbar mToolbar;
    @Bind(R.id.copyright) TextView mCopyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated, and every later step uses the bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            mVersionTextView.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log2.error("AboutActivity", e.getMessage());
        }
        mOpenSourceLicenseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this,
                        DisplayOpenSourceLicenseActivity.class);
                startActivity(intent);
            }
        });
        mEulaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EulaHelper.openEulaLink(AboutActivity.this);
            }
        });
        // The first string resource takes the second as its format argument, and that result is
        // joined to the rights text with one space: parts "A" and "B" give "A B".
        String copyrightTemplate = String.format("%s %s",
                getResources().getString(R.string.main_copyright,
                        getResources().getString(R.string.symc_corp)),
                getResources().getString(R.string.main_allright));
        mCopyright.setText(copyrightTemplate);
    }
}
