/*
 * Activity base whose Up action finishes the current activity when the support library does not
 * handle it, and always reports Up as handled.
 */
package com.lanretro.featurelib;

import com.lanretro.symlog.Log2;

public abstract class FeatureActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        Log2.verbose("FeatureActivity", "onSupportNavigateUp(this=" + this + ")");

        if (!super.onSupportNavigateUp()) {
            Log2.verbose("FeatureActivity", "super class does not handle it, let's finish current activity");
            finish();
        }

        return true;
    }

}
