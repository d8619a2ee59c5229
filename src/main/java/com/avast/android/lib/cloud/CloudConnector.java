/*
 * Base for cloud connectors: it keeps each connector's id, tag, config, context and credential
 * preferences, and owns one static listener set that all connectors share for authentication
 * events. CloudConnectorFactory calls initialize2 right after creating an instance, and getId,
 * getContext and getPreferences throw until that has run. authenticate fires the started event and
 * then either opens AuthActivity or uses the connector's delegate. AuthActivity sends its restart
 * and activity-result events back through the static dispatch methods, which pass them to every
 * connector the factory holds.
 */
package com.avast.android.lib.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.avast.android.lib.cloud.authentication.IAuthActivityDelegate;
import com.avast.android.lib.cloud.authentication.IAuthenticationListener;
import com.avast.android.lib.cloud.config.IConnectorConfig;
import com.avast.android.lib.cloud.config.LibConfig;
import com.avast.android.lib.cloud.core.AuthActivity;
import com.github.kovmarci86.android.secure.preferences.SecureSharedPreferences;

import edu.gmu.tec.scout.utilities.Encryption;

import java.util.HashSet;
import java.util.List;

/**
 * Base implementation of the ICloudConnector interface offering basic connector functionality including operation with preferences and notifying
 * authentication listeners.
 */
public abstract class CloudConnector implements ICloudConnector {
    /**
     * Static, so a listener added once gets events from every connector; each access locks on the
     * set itself.
     */
    protected final static HashSet<IAuthenticationListener> listeners = new HashSet<IAuthenticationListener>();
    private static final String PREFERENCES_NAME = "avast-cloud-lib.prefs";
    private static final String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    protected IConnectorConfig connectorConfig;
    private String id;
    private Context context;
    private String tag;
    private SharedPreferences preferences;
    /**
     * Subclasses set authenticated and accountName; this class only reads them.
     */
    protected boolean authenticated;
    protected String accountName;

    public static void addAuthenticationListener(IAuthenticationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * The auth activity is supposed to supply some events to the connectors like restart and activity result. This method will dispatch such events
     * to all available connectors.
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Works on a copy of the factory's names, so connectors created during dispatch don't
        // disturb the loop. Every registered connector's delegate gets the event, not only the one
        // that started authentication, so each delegate must ignore results that aren't its own.
        for (String name : CloudConnectorFactory.getConnectorNames()) {
            ICloudConnector connector = CloudConnectorFactory.getConnector(name);
            if (connector != null) {
                IAuthActivityDelegate delegate = connector.getAuthDelegate(activity);
                delegate.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The auth activity is supposed to supply some events to the connectors like restart and activity result. This method will dispatch such events
     * to all available connectors.
     */
    public static void dispatchRestart(Activity activity) {
        // A restart of AuthActivity reaches every delegate as onResume; for example, the Dropbox
        // delegate acts only when it is waiting for a token.
        for (String name : CloudConnectorFactory.getConnectorNames()) {
            ICloudConnector connector = CloudConnectorFactory.getConnector(name);
            if (connector != null) {
                IAuthActivityDelegate delegate = connector.getAuthDelegate(activity);
                delegate.onResume();
            }
        }
    }

    public static void removeAuthenticationListener(IAuthenticationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void notifySucceeded(ICloudConnector connector) {
        // Listeners are called while the lock is held, so a listener added or removed on another
        // thread waits until every current listener has been called.
        synchronized (listeners) {
            for (IAuthenticationListener listener : new HashSet<IAuthenticationListener>(listeners)) {
                listener.onAuthenticationSucceeded(connector);
            }
        }
    }

    public static void notifyFailed(ICloudConnector connector) {
        synchronized (listeners) {
            for (IAuthenticationListener listener : new HashSet<IAuthenticationListener>(listeners)) {
                listener.onAuthenticationFailed(connector);
            }
        }
    }

    public static void notifySignedOut(ICloudConnector connector) {
        synchronized (listeners) {
            for (IAuthenticationListener listener : new HashSet<IAuthenticationListener>(listeners)) {
                listener.onSignedOut(connector);
            }
        }
    }

    public static void notifyStarted(ICloudConnector connector) {
        synchronized (listeners) {
            for (IAuthenticationListener listener : new HashSet<IAuthenticationListener>(listeners)) {
                listener.onAuthenticationStarted(connector);
            }
        }
    }

    /**
     * @return Identifier of the connector. The identifier consists of the connector class name, the tag (if available) and the configuration class
     * name (if available).
     * @throws IllegalStateException If called before {@link #initialize2(android.content.Context, String, String, IConnectorConfig)}
     */
    @Override
    public String getId() {
        // The id equals the factory key, which lets AuthActivity find this connector again with
        // CloudConnectorFactory.getConnector.
        if (id == null) {
            throw new IllegalStateException("Id can't be null. Call initialize() before using connector.");
        }
        return id;
    }

    /**
     * @return Tag used for the connector identification. In the case that this connector type is represented only by one connector (and therefore
     * doesn't use any tag), returns <b>null</b>.
     */
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Standard authentication mechanism. Without an activity the authentication runs via the AuthActivity, otherwise via the connector's
     * authentication delegate.
     */
    @Override
    public void authenticate(Activity activity) {
        // Listeners hear about the start before any UI opens. With no activity, AuthActivity gets
        // this connector's id, looks the connector up and calls this method again with itself, so
        // the delegate path then runs inside that activity.
        notifyStarted(this);
        if (activity == null) {
            // initialize authentication via the AuthActivity
            AuthActivity.start(getContext(), getId());
        } else {
            // initialize authentication using provided activity
            getAuthDelegate(activity).startAuthentication();
        }
    }

    /**
     * @return Context which is used for some platform specific features like preferences.
     * @throws IllegalStateException If called before {@link #initialize2(android.content.Context, String, String, IConnectorConfig)}
     */
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Context can't be null. Call initialize() before using connector.");
        }
        return context;
    }

    /**
     * @return App key for the third party API. Some implementations don't use this.
     */
    @Override
    public String getAppKey() {
        // Returns null when the connector was created without a config.
        return connectorConfig != null ? connectorConfig.getAppKey() : null;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    /**
     * @return Preferences used to store the third party service API credentials. They are encrypted, or a provided singleton instance is used.
     * @throws IllegalStateException If called before {@link #initialize2(android.content.Context, String, String, IConnectorConfig)}
     */
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new IllegalStateException("Preferences can't be null. Call initialize() before using connector.");
        }
        return preferences;
    }

    /**
     * @return Name of the preferences in which we store info about the respective account. By default returns same name for all connectors but it
     * can be adjusted.
     */
    protected String getPreferencesName() {
        // initialize2 calls this and getEncryptionKey through dynamic dispatch, so a subclass
        // override takes effect there; its constructor has already run by then because the factory
        // uses newInstance first.
        return PREFERENCES_NAME;
    }

    /**
     * @return Encryption key for the preferences in which we store info about the respective account. By default returns same key for all
     * connectors but it can be adjusted.
     */
    protected String getEncryptionKey() {
        return ENCRYPTION_KEY;
    }

    /**
     * Initializes the connector with its context, id, tag and configuration.
     */
    public void initialize2(Context context, String connectorId, String connectorTag,
                            IConnectorConfig connectorConfig) {
        // These fields are set before the preferences are built, so they stay set even when
        // preference setup fails.
        this.context = context;
        id = connectorId;
        tag = connectorTag;
        this.connectorConfig = connectorConfig;

        // initialize preferences
        try {
            // A SharedPreferences instance from LibConfig is used as it is and shared by all
            // connectors. Otherwise the private platform file named by getPreferencesName is
            // wrapped in SecureSharedPreferences with an Encryption built from getEncryptionKey. A
            // null context makes getContext throw here, and that is caught below.
            if ((preferences = LibConfig.getSharedPreferences()) == null) {
                // Preferences have not been provided -> use encrypted preferences
                preferences = new SecureSharedPreferences(getContext().getSharedPreferences(getPreferencesName(),
                        Context.MODE_PRIVATE),
                        new Encryption(getEncryptionKey(), "MD5"));
            }
        } catch (Exception e) {
            // Every setup failure, including a null context, comes out as an unchecked
            // IllegalStateException that keeps the cause.
            throw new IllegalStateException("Preferences initialization failed", e);
        }
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }
}
