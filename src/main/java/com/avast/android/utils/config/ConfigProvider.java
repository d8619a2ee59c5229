/*
 * Keeps the latest configuration as a Bundle and pushes copies of it to a single listener. update
 * converts a valid non-null value through the subclass's toBundle, replaces the stored bundle and
 * notifies the listener, while setListener replays a non-empty bundle at once. All reads and
 * writes of the bundle and listener go through the object's lock.
 */
package com.avast.android.utils.config;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds a configuration bundle and notifies a listener whenever it changes.
 */
public abstract class ConfigProvider<T> {

    protected Bundle bundle;

    /**
     * When true, listener calls are posted to the main looper, and the copy is taken when the post
     * runs, so it may already include a later update.
     */
    protected boolean postToMainThread = false;

    private ConfigChangeListener listener;

    private Handler handler;

    public ConfigProvider() {
        this.bundle = new Bundle();
    }

    public void update(Object newValue) {
        if (newValue != null && isValid(newValue)) {
            synchronized (this) {
                @SuppressWarnings("unchecked")
                Bundle newBundle = toBundle((T) newValue);
                // A null result from toBundle leaves the stored bundle unchanged and notifies no
                // one.
                if (newBundle != null) {
                    this.bundle = newBundle;
                    if (null == this.listener) {
                        return;
                    }
                    notifyListener();
                }
            }
        }
    }

    public synchronized void setListener(ConfigChangeListener listener) {
        this.listener = listener;
        if (!this.bundle.isEmpty()) {
            notifyListener();
        }
    }

    protected boolean isValid(Object newValue) {
        return true;
    }

    protected abstract Bundle toBundle(T config);

    public synchronized Bundle getBundle() {
        return new Bundle(this.bundle);
    }

    private void notifyListener() {
        if (this.listener != null) {
            if (postToMainThread) {
                if (null == handler) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConfigChangeListener current;
                        synchronized (ConfigProvider.this) {
                            current = ConfigProvider.this.listener;
                        }
                        if (current != null) {
                            current.onConfigChanged(getBundle());
                        }
                    }
                });
            } else {
                this.listener.onConfigChanged(getBundle());
            }
        }
    }
}
