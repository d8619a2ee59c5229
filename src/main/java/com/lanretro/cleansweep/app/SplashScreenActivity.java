/*
 * Starts LauncherActivity, which chooses between the EULA page and the home screen, then finishes
 * so the splash screen does not stay on the back stack.
 */
package com.lanretro.cleansweep.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }

}
