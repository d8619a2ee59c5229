package com.avast.android.lib.cloud.core.googledrive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;
import java.util.Collection;

/**
 * OAuth2 credential of a Google account on the device for the Drive requests: each request gets a
 * bearer token from the platform AccountManager for the configured scopes.
 */
public final class GoogleAccountCredentialLite implements HttpRequestInitializer, HttpExecuteInterceptor {

    private static final String ACCOUNT_TYPE = "com.google";

    private final Context context;
    private final String scope;
    private Account selectedAccount;

    private GoogleAccountCredentialLite(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public static GoogleAccountCredentialLite forScopes(Context context, Collection<String> scopes) {
        return new GoogleAccountCredentialLite(context, "oauth2:" + TextUtils.join(" ", scopes));
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * Selects the device's Google account of that name; an unknown or null name selects none.
     */
    public void setSelectedAccountName(String accountName) {
        selectedAccount = null;
        if (accountName == null) {
            return;
        }
        for (Account account : AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)) {
            if (accountName.equals(account.name)) {
                selectedAccount = account;
            }
        }
    }

    /**
     * Returns a token for the selected account; throws UserRecoverableAuthIOLiteException when the
     * user must first grant access.
     */
    public String getToken() throws IOException, GoogleAuthException {
        if (selectedAccount == null) {
            throw new GoogleAuthException("No account selected");
        }
        try {
            Bundle result = AccountManager.get(context)
                    .getAuthToken(selectedAccount, scope, null, false, null, null)
                    .getResult();
            Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null) {
                throw new UserRecoverableAuthIOLiteException(intent);
            }
            return result.getString(AccountManager.KEY_AUTHTOKEN);
        } catch (OperationCanceledException | AuthenticatorException e) {
            throw new GoogleAuthException(e.getMessage());
        }
    }

    @Override
    public void initialize(HttpRequest request) {
        request.setInterceptor(this);
    }

    @Override
    public void intercept(HttpRequest request) throws IOException {
        try {
            request.getHeaders().setAuthorization("Bearer " + getToken());
        } catch (GoogleAuthException e) {
            throw new IOException(e);
        }
    }
}
