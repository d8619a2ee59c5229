/*
 * Hosts the main screen: onCreate inflates the home layout, binds the drawer, attaches a toggle
 * that rebuilds the options menu when the drawer opens or closes, and puts a drawer fragment and a
 * home fragment into their frames. onPostCreate, configuration changes and the home button all act
 * on that toggle, so they depend on onCreate having run. A static flag marks whether an instance
 * is alive, and a notification extra from a reused launch is copied onto the current intent.
 */
package com.lanretro.cleansweep.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

public class HomeActivity extends FrameworkActivity{
    private ActionBarDrawerToggle drawerToggle;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Shared by all instances; set true in onCreate and false in onDestroy, so when instances
     * overlap the last one created or destroyed decides its value.
     */
    private static boolean active;

    public static void startHomeActivity(final Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task, delivering the intent to
        // onNewIntent instead of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        active = true;
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView, since mDrawerLayout is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuild the options menu.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Rebuild the options menu.
                invalidateOptionsMenu();
            }
        };

        drawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.closeDrawers();

        // Set up navigation drawer layout and main app layout.
        FragmentManager fragmentManager = getSupportFragmentManager();
        DrawerFragment drawerFragment = new DrawerFragment();
        fragmentManager.beginTransaction().replace(R.id.frame_drawer, drawerFragment)
                .commit();

        HomeFragment homeFragment = new HomeFragment();
        fragmentManager.beginTransaction().replace(R.id.frame_main_screen, homeFragment)
                .commit();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // onNewIntent does not replace getIntent(), so the flag is copied onto the stored intent
        // where later getIntent() reads will see it; a false or missing extra leaves the stored
        // intent unchanged.
        if(intent.getBooleanExtra("STARTED_BY_NOTIFICATION", false))
        {
            getIntent().putExtra("STARTED_BY_NOTIFICATION", true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the home button event to the drawer toggle.
        if (item.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open start-side drawer and consumes the key; only with the drawer
        // closed does it reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dialogs stay up while the activity is only being recreated for a configuration change.
     */
    boolean shouldKeepDialogs() {
        return isChangingConfigurations();
    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }
}
