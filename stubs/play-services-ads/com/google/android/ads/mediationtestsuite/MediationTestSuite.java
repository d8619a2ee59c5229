package com.google.android.ads.mediationtestsuite;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the mediation test suite (not served): there are no mediation adapters to test.
 */
public class MediationTestSuite {
    public static void launch(Context context) {
        Log.i("MediationTestSuite", "launch(): no mediation adapters");
    }
}
