package com.avast.android.utils.config;

import android.os.Bundle;

/**
 * Told by a {@link ConfigProvider} each time its configuration bundle changes.
 */
public interface ConfigChangeListener {
    void onConfigChanged(Bundle configBundle);
}
