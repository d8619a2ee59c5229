/*
 * Activity that hosts authentication when authenticate is called without an activity. It finds its
 * connector by the id in its intent, then calls authenticate with itself. Activity results and
 * restarts go to all connectors through CloudConnector's static dispatch methods.
 */
package com.avast.android.lib.cloud.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.CloudConnectorFactory;
import com.avast.android.lib.cloud.ICloudConnector;

public final class AuthActivity extends Activity {
    public static void start(Context context, String connectorId) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("CONNECTOR_ID", connectorId);
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
        // non-activity context such as the application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CloudConnector.dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one put by start.
        String connectorId = getIntent().getStringExtra("CONNECTOR_ID");
        ICloudConnector connector = null;
        if (connectorId != null) {
            connector = CloudConnectorFactory.getConnector(connectorId);
        }

        // A missing extra, or an id the factory no longer holds, closes the activity at once and
        // notifies no one.
        if (connector != null) {
            connector.authenticate(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from an external sign-in screen restarts this activity, and that is how
        // delegates learn they can collect a result.
        CloudConnector.dispatchRestart(this);
    }
}
