package com.lanretro.devicecleaner.cleanup;

import android.content.Context;

/**
 * Cache cleaner; currently does nothing.
 */
class CacheCleaner {

    /**
     * The context is never read, so any value, including null, is accepted.
     */
    static void clean(Context context) {
    }
}
