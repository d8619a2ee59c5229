package com.lanretro.cleansweep.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a share chooser for the product text without the packages listed in exclude_package, then
 * finishes.
 */
public class ShareActivity extends FrameworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.share_product_content, getString(R.string.share_short_link)));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_product_subject));
        shareIntent.setType("text/plain");
        TypedArray ar = getResources().obtainTypedArray(R.array.exclude_package);

        List<String> excludePackages = new ArrayList<>(0);
        for (int i = 0; i < ar.length(); i++) {
            excludePackages.add(ar.getString(i));
        }
        ar.recycle();
        Intent intent = createShareIntent(
                shareIntent,
                excludePackages,
                getString(R.string.share_product_with));
        // null means no app outside the exclude list accepts a text/plain send.
        if (intent != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.no_app_can_handle_share,
                    Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * Get exclusive share intent
     *
     * @param baseIntent      base intent to generate share intent
     * @param excludePackages exclude package
     * @param chooserTitle    data select title
     * @return new created share intent
     */
    private Intent createShareIntent(Intent baseIntent,
                                     List<String> excludePackages, String chooserTitle) {

        // if we have no exclude list, just create the intent and go.
        if (excludePackages == null || excludePackages.size() == 0) {
            // This chooser is never null, even when no app can handle the intent.
            return Intent.createChooser(baseIntent, chooserTitle);
        }

        final PackageManager packageManager = getApplicationContext()
                .getPackageManager();
        List<ResolveInfo> allTargets = packageManager.queryIntentActivities(
                baseIntent, 0 /* no special flags */);

        if (allTargets.size() <= 0) {
            return null;
        }
        // construct a list of "allowed" target apps
        List<LabeledIntent> chooseTargets = new ArrayList<>(0);

        for (ResolveInfo resInfo : allTargets) {
            // Entries without activityInfo cannot be targeted and are skipped.
            if (resInfo.activityInfo == null) {
                continue;
            }

            // if the exclusive list does not contain the package, then we put
            // it on the list
            if (!excludePackages.contains(resInfo.activityInfo.packageName)) {
                // A LabeledIntent starts with no action, so the action, extras and type are copied
                // from the base intent, and the component pins the exact activity.
                LabeledIntent lai = new LabeledIntent(
                        resInfo.activityInfo.packageName,
                        resInfo.loadLabel(packageManager),
                        resInfo.getIconResource());
                lai.setAction(Intent.ACTION_SEND);
                lai.setPackage(resInfo.activityInfo.packageName);
                lai.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
                lai.putExtras(baseIntent.getExtras());
                lai.setType(baseIntent.getType());
                chooseTargets.add(lai);
            }
        }

        if (chooseTargets.size() <= 0) {
            return null;
        }

        // create the choose intent
        Intent choose = Intent.createChooser(chooseTargets.remove(0),
                chooserTitle);

        // The first allowed target became the chooser's main intent, and the rest go in as initial
        // intents: 4 allowed targets give 1 main and 3 initial.
        Parcelable[] extra = new Parcelable[chooseTargets.size()];
        // add the "allowed" list back to the list of available targets
        choose.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                chooseTargets.toArray(extra));
        return choose;
    }
}
