/*
 * Receives a broadcast carrying a timestamped PendingIntent, either fires it or drops it based on
 * its age, then clears the alarm that delivered it. onReceive takes the Parcelable setup from the
 * extras and calls triggerSetup. triggerSetup sends or cancels the intent and then calls
 * cancelAlarm, and setup is reset to null so a second trigger does nothing.
 */
package com.lanretro.accessibilityhelper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AccessibilitySetupHelper extends BroadcastReceiver {
    private Context context;
    private AccessibilitySetupHelper.AccessibilityServiceSetup setup;

    private void cancelAlarm() {
        // The broadcast intent is rebuilt with the same target and request code 0 so getBroadcast
        // matches the one the alarm holds; intent matching ignores extras, so only the target
        // needs to agree.
        Intent intent = new Intent(this.context, AccessibilitySetupHelper.class);
        intent.putExtra("mAccessibilityServiceSetup", setup);
        PendingIntent pIntent = PendingIntent.getBroadcast(this.context, 0, intent, 201326592);

        AlarmManager alarmManager;
        alarmManager = (AlarmManager)this.context.getSystemService("alarm");
        alarmManager.cancel(pIntent);
        pIntent.cancel();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver context is kept because cancelAlarm, reached through triggerSetup, needs it
        // to reach the alarm service.
        this.context = context;
        Bundle bundle = intent.getExtras();
        this.setup = (AccessibilitySetupHelper.AccessibilityServiceSetup)bundle.get("mAccessibilityServiceSetup");
        this.triggerSetup();
    }

    // Sends the stored intent unless it is older than a minute.
    public void triggerSetup() {
        if (this.setup == null) {
            return;
        } else {
            try {
                // Example: a timestamp of 1000 and a current time of 62000 give 61000, past the
                // limit, so the intent is cancelled rather than sent.
                if (System.currentTimeMillis() - this.setup.timestamp > 60000L) {
                    this.setup.pendingIntent.cancel();
                } else {
                    this.setup.pendingIntent.send();
                }
            } catch (PendingIntent.CanceledException e) {
            }

            this.cancelAlarm();
            this.setup = null;
        }
    }

    private static class AccessibilityServiceSetup implements Parcelable {
        public long timestamp;
        public PendingIntent pendingIntent;
        public static final Parcelable.Creator<AccessibilitySetupHelper.AccessibilityServiceSetup> CREATOR = new Parcelable.Creator<AccessibilitySetupHelper.AccessibilityServiceSetup>() {
            @Override
            public AccessibilitySetupHelper.AccessibilityServiceSetup createFromParcel(Parcel in) {
                return new AccessibilitySetupHelper.AccessibilityServiceSetup(in);
            }

            @Override
            public AccessibilitySetupHelper.AccessibilityServiceSetup[] newArray(int size) {
                return new AccessibilitySetupHelper.AccessibilityServiceSetup[size];
            }
        };

        /**
         * Fields are read in the same order writeToParcel writes them, timestamp first; changing
         * one side without the other corrupts the object.
         */
        AccessibilityServiceSetup(Parcel in) {
            this.timestamp = in.readLong();
            this.pendingIntent = (PendingIntent)in.readParcelable(AccessibilitySetupHelper.AccessibilityServiceSetup.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.timestamp);
            dest.writeParcelable(this.pendingIntent, flags);
        }
    }
}
