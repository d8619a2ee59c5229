/*
 * Base for config providers that feed every Shepherd2 config change into the ConfigProvider update
 * path by registering a single listener with Shepherd2Config.
 */
package com.avast.android.shepherd2.configproviders;

import com.avast.android.shepherd2.Shepherd2Config;
import com.avast.android.shepherd2.Shepherd2Config.OnConfigChangedListener;
import com.avast.android.utils.config.ConfigProvider;

public abstract class BaseShepherd2ConfigProvider extends ConfigProvider<Shepherd2Config> {

    private boolean listening = false;

    /**
     * Kept in a field because Shepherd2Config holds listeners only weakly; without it the listener
     * could be collected and stop receiving changes.
     */
    protected OnConfigChangedListener listener2;

    /**
     * May run only once per provider; a second call throws IllegalStateException.
     */
    protected final void startListening() {
        if (!listening) {
            listener2 = new OnConfigChangedListener() {
                @Override
                public void onConfigChanged(Shepherd2Config config) {
                    update(config);
                }

                // Errors, including the no-persisted-config case, are ignored here.
                @Override
                public void onConfigError(Exception e, String detailMessage) {

                }
            };

            Shepherd2Config.addListener(listener2);
            listening = true;
        } else {
            throw new IllegalStateException("Shepherd2 config change listening is already enabled.");
        }
    }
}
