package com.avast.android.lib.cloud.core.googledrive;

import android.content.Intent;

import java.io.IOException;

/**
 * Raised by a Drive request when the account must first grant access; the intent opens that screen.
 */
public class UserRecoverableAuthIOLiteException extends IOException {

    private final Intent intent;

    public UserRecoverableAuthIOLiteException(Intent intent) {
        super("User action required to authorize the account");
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
