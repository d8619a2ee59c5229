package com.avast.android.shepherd2;

import android.os.Bundle;

/**
 * Told when an update attempt has finished; the extras say whether a fallback update should be
 * scheduled ("com.avast.android.shepherd2.SCHEDULE_FALLBACK") or cancelled.
 */
public interface ConfigCallback {
    void onUpdateFinished(Bundle extras);
}
