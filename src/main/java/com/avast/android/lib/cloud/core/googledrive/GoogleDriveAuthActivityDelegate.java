/*
 * Runs the interactive Google Drive sign-in for an activity. startAuthentication either uses a
 * known account name or launches the account chooser with request code 1. onActivityResult takes
 * the chooser result, or the result of an authorization resolution screen (code 2), and passes it
 * to finishAuthActivity. finishAuthActivity gets the connector for the account and tests it on a
 * background thread. It then finishes with success or failure, or launches a resolution screen
 * whose result comes back through onActivityResult. The inherited inProgress flag gates which
 * delegate accepts results.
 */
package com.avast.android.lib.cloud.core.googledrive;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.CloudConnectorAuthenticationException;
import com.avast.android.lib.cloud.CloudConnectorException;
import com.avast.android.lib.cloud.CloudConnectorFactory;
import com.avast.android.lib.cloud.core.AuthActivityDelegate;
import com.avast.android.lib.cloud.enums.ProvidedConnector;
import com.avast.android.lib.cloud.util.AsyncExecutor;
import com.avast.android.lib.cloud.util.Logger;
import com.avast.android.lib.cloud.util.NetworkUtil;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import java.util.List;

public class GoogleDriveAuthActivityDelegate extends AuthActivityDelegate {

	private Context mContext;
	private List mScopes;
	private String mAccountName;
	/**
	 * Remembers whether the chooser was shown, so that notifyStarted is sent only in that case
	 * when a resolution screen must follow.
	 */
	private boolean mChooseAccountRequested;

	public GoogleDriveAuthActivityDelegate(Activity activity, List scopes, String accountName) {
		super(activity);
		// The application context is kept so that network checks and connector lookups still work
		// if the activity is replaced.
		mContext = activity.getApplicationContext();
		mScopes = scopes;
		mAccountName = accountName;
	}

	@Override
	public void onResume() {
		// do nothing
	}

	@Override
	public void startAuthentication() {
		inProgress = true;

		if (mAccountName != null) {
			mChooseAccountRequested = false;
			finishAuthActivity();
		} else {
			mChooseAccountRequested = true;

			// ask the user to choose an account (request code 1)
			GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(mContext, mScopes);

			activity.startActivityForResult(credential.newChooseAccountIntent(), 1);
		}
	}

	/**
	 * Sets the account name which is used for authentication.
	 *
	 * @param accountName
	 *            chosen account name
	 */
	public void setAccountName(String accountName) {
		mAccountName = accountName;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive while no flow is in progress are dropped, so only the delegate
		// marked in progress acts on a resolution result.
		if (!inProgress) {
			return;
		}

		// first check network connection
		if (!NetworkUtil.isNetworkAvailable(mContext)) {
			// Goes to finishAuthActivity with the current account name; if it is null, the flow
			// ends as failed.
			finishAuthActivity();

			return;
		}

		// 1 = account chooser, 2 = resolution of an authentication error
		if (requestCode == 1) {
			// The name is cleared first, so a cancelled chooser cannot leave a stale account
			// behind. A result code other than OK or CANCELED ends nothing, and inProgress stays
			// set.
			mAccountName = null;

			if (resultCode == Activity.RESULT_OK) {
				mAccountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				finishAuthActivity();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				finishAuthActivity(false, null);
			}
		} else if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				finishAuthActivity();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				finishAuthActivity(false, null);
			}
		} else {
			finishAuthActivity(false, null);
		}
	}

	private void finishAuthActivity() {
		try {
			if (mAccountName != null) {
				// The connector is looked up by the account name, so changing the chosen account
				// selects a different connector.
				final GoogleDriveConnector connector = (GoogleDriveConnector) CloudConnectorFactory.getProvidedConnector(mContext,
						ProvidedConnector.GOOGLE_DRIVE, mAccountName);

				AsyncExecutor.EXECUTOR.execute(new Runnable() {

					@Override
					public void run() {
						try {
							// let's test whether we are authenticated
							connector.checkAuthentication();

							finishAuthActivity(true, connector);
						} catch (CloudConnectorAuthenticationException e1) {
							// A resolution intent means the user can fix the problem. Without one,
							// the authentication failure is final.
							if (e1.getResolutionIntent() != null) {
								if (mChooseAccountRequested) {
									CloudConnector.notifyStarted(connector);
								}

								// This delegate leaves the flow, and the delegate held by the
								// connector is marked in progress instead, so the code-2 result is
								// handled by that delegate.
								inProgress = false;

								// request resolution
								((GoogleDriveAuthActivityDelegate) connector.getAuthDelegate(activity))
										.setInProgress(true);
								activity.startActivityForResult(e1.getResolutionIntent(),
										2);
							} else {
								finishAuthActivity(false, connector);
							}
						} catch (CloudConnectorException e1) {
							Logger.LOG.error(e1, "GoogleDriveAuthActivityDelegate.finishAuthActivity()");
							finishAuthActivity(false, connector);
						}
					}
				});
			} else {
				// No account name means there is nothing to test, so the flow ends as failed
				// without a connector.
				finishAuthActivity(false, null);
			}
		} catch (CloudConnectorException e) {
			Logger.LOG.error(e, "GoogleDriveAuthActivityDelegate.finishAuthActivity()");
			finishAuthActivity(false, null);
		}
	}
}
