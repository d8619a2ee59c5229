/*
 * Uploads local files to Dropbox and manages the access token that authorizes it. initialize2
 * loads a saved token and builds a DbxClientV2; setAccessToken stores a new one, and signOut
 * clears it. ensureAuthenticated makes a live client call to prove the token still works, and
 * every other remote operation calls it first. transferFile reads the file through one stream in
 * fixed-size chunks of an upload session, and a cancel listener lets callers stop the current
 * chunk. mAuthenticated is volatile because background sign-in checks write it while isConnected
 * reads it from other threads.
 */
package com.avast.android.lib.cloud.core.dropbox;

import android.app.Activity;
import android.content.Context;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.CloudConnectorAuthenticationException;
import com.avast.android.lib.cloud.CloudConnectorException;
import com.avast.android.lib.cloud.CloudConnectorLocalIOException;
import com.avast.android.lib.cloud.CloudConnectorServerException;
import com.avast.android.lib.cloud.IUserInfo;
import com.avast.android.lib.cloud.UserInfo;
import com.avast.android.lib.cloud.authentication.IAuthActivityDelegate;
import com.avast.android.lib.cloud.config.IConnectorConfig;
import com.avast.android.lib.cloud.config.IDropboxConnectorConfig;
import com.avast.android.lib.cloud.filetransfer.ICancelRequestListener;
import com.avast.android.lib.cloud.filetransfer.ICancellableFileTransfer;
import com.avast.android.lib.cloud.filetransfer.IFileTransfer;
import com.avast.android.lib.cloud.filetransfer.ITransferProgressListener;
import com.avast.android.lib.cloud.util.AsyncExecutor;
import com.avast.android.lib.cloud.util.Logger;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.DbxUploader;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;
import com.dropbox.core.v2.files.UploadSessionStartResult;
import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.users.SpaceUsage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public final class DropboxConnector extends CloudConnector {

	/**
	 * Preference key under which the token persists between runs; loadAccessToken and
	 * saveAccessToken must agree on it.
	 */
	private static final String PREF_ACCESS_TOKEN = "DROPBOX.ACCESS_TOKEN";

	// Maximum size in bytes for single file upload operation.
	private static final long SINGLE_REQUEST_UPLOAD_LIMIT_SIZE = 1024 * 512;

	private DbxClientV2 mClient;
	private String mAppKey;
	private String mAppSecret;
	/**
	 * Created once and reused; later calls to getAuthDelegate only swap its activity, so the key
	 * and secret captured at creation stay in effect.
	 */
	private DropboxAuthActivityDelegate mAuthDelegate;
	// Last obtained access token.
	private String mAccessToken;
	/**
	 * Set optimistically by signIn and initialize2 when a token exists, and cleared by
	 * ensureAuthenticated when the token is missing or rejected.
	 */
	private volatile boolean mAuthenticated;
	private String mClientIdentifier;
	private boolean mAuthRequested;

	/**
	 * Loads saved access token from preferences needed for login to dropbox.
	 */
	private String loadAccessToken() {
		return getPreferences().getString(PREF_ACCESS_TOKEN, null);
	}

	/**
	 * Request config needed for Dropbox connector
	 * @return newly created request configuration object
	 */
	private DbxRequestConfig createRequestConfig() {
		// A new config is built for each client, so clients created by initialize2 and
		// setAccessToken each get their own OkHttp requestor.
		return DbxRequestConfig.newBuilder(mClientIdentifier)
				.withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
				.build();
	}

	/**
	 * Saves issued access token to preferences. The saved value is later reused during the login process.
	 */
	private void saveAccessToken(String accessToken) {
		getPreferences().edit().putString(PREF_ACCESS_TOKEN, accessToken).apply();
	}


	/**
	 * Binds file transfer object to {@code ICancelRequestListener} and cancels Dropbox upload when the cancel event is passed.
	 *
	 * @param fileTransfer
	 *            file transfer object
	 * @param uploader
	 *             running Dropbox operation to stop on cancellation
	 */
	private void bindCancelListener(IFileTransfer fileTransfer, final DbxUploader uploader) {
		// Transfers that are not cancellable get no listener, so they can only be stopped by an
		// error.
		if (fileTransfer instanceof ICancellableFileTransfer) {
			((ICancellableFileTransfer) fileTransfer).setCancelRequestListener(new ICancelRequestListener() {

				@Override
				public void onCancelRequested() {
					// 2 = completed, 3 = cancelled
					if (fileTransfer.getState() != 2) {
						fileTransfer.setState(3);

						// The running upload is told to stop, which usually makes its
						// uploadAndFinish fail; transferFile then sees state 3 and returns false
						// instead of reporting an error.
						if (uploader != null) {
							uploader.abort();
						}
					}
				}
			});
		}
	}

	@Override
	public void signOut() {
		// Storing null clears the saved token, so the next initialize2 starts unauthenticated and
		// leaves mClient null.
		saveAccessToken(null);
		mAccessToken = null;
		mAuthenticated = false;
		mClient = null;
	}

	@Override
	public long getFreeSpace() throws CloudConnectorException {
		// Throws before mClient is touched, which also guards against a null client.
		ensureAuthenticated();

		try {
			SpaceUsage spaceUsage = mClient.users().getSpaceUsage();
			// Free space is the difference of two values read from the returned SpaceUsage.
			return spaceUsage.getAllocation().getIndividualValue().getAllocated() - spaceUsage.getUsed();
		} catch (DbxApiException e) {
			throw new CloudConnectorException("API error", e);
		} catch (DbxException e) {
			throw new CloudConnectorException("I/O error", e);
		}
	}

	@Override
	public IAuthActivityDelegate getAuthDelegate(Activity activity) {
		if (mAuthDelegate == null) {
			mAuthDelegate = new DropboxAuthActivityDelegate(activity, mAppKey, mAppSecret);
		} else {
			mAuthDelegate.setActivity(activity);
		}

		return mAuthDelegate;
	}

	@Override
	public boolean isConnected() {
		return mAuthenticated;
	}

	@Override
	public void signIn(final Activity activity) {
		// Without a stored token, the user goes straight to the interactive flow.
		if (mAccessToken == null) {
			mAuthenticated = false;
			authenticate(activity);
		} else {
			// With a token, the connector reports connected at once, and the token is checked
			// afterwards on a background thread so the caller is not blocked.
			mAuthenticated = true;

			AsyncExecutor.EXECUTOR.execute(new Runnable() {

				@Override
				public void run() {
					try {
						ensureAuthenticated();
						CloudConnector.notifySucceeded(DropboxConnector.this);
					} catch (CloudConnectorAuthenticationException e) {
						// Only an authentication failure restarts the interactive flow; network
						// and API errors leave mAuthenticated as it was.
						authenticate(activity);
					} catch (CloudConnectorException e) {
						// other errors are ignored
					}
				}
			});
		}
	}

	@Override
	public boolean transferFile(IFileTransfer fileTransfer, ITransferProgressListener progressListener)
			throws CloudConnectorException {
		// transfer states: 1 = in progress, 2 = completed, 3 = cancelled, 4 = failed
		try {
			// A failed check is recorded on the transfer as failed (state 4) before the exception
			// is rethrown.
			ensureAuthenticated();
		} catch (CloudConnectorException e) {
			fileTransfer.setState(4);
			throw e;
		}

		File file = new File(fileTransfer.getLocalFilePath());
		long fileLength = file.length();
		InputStream stream = null;

		try {
			// The stream is opened before the main try, so the finally block can close it without
			// a null check.
			stream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			fileTransfer.setState(4);
			throw new CloudConnectorLocalIOException("File not found: " + fileTransfer.getLocalFilePath(), e);
		}

		try {
			DbxUploader uploader = mClient
					.files().uploadSessionStart();

			bindCancelListener(fileTransfer, uploader);

			// A cancel may already have arrived before the listener was bound; nothing has been
			// sent yet, so the method returns false.
			if (fileTransfer.getState() == 3) {
				uploader.close();
				return false;
			}

			fileTransfer.setState(1);

			// start uploading the file by uploading first N bytes
			final UploadSessionStartResult uploadSessionStartResult = (UploadSessionStartResult) uploader
					.uploadAndFinish(stream, fileLength < SINGLE_REQUEST_UPLOAD_LIMIT_SIZE ?
							fileLength : SINGLE_REQUEST_UPLOAD_LIMIT_SIZE);
			final String sessionId = uploadSessionStartResult.getSessionId();
			// The offset must equal the bytes already read from the shared stream, because each
			// later chunk continues reading where the previous one stopped.
			long offset = fileLength < SINGLE_REQUEST_UPLOAD_LIMIT_SIZE ?
					fileLength : SINGLE_REQUEST_UPLOAD_LIMIT_SIZE;

			if (progressListener != null) {
				progressListener.onProgressUpdate(fileTransfer, offset, fileLength);
			}

			UploadSessionCursor cursor = new UploadSessionCursor(sessionId, offset);

			// keep uploading chunks until we reach the tail of file
			while ((fileLength - offset) > SINGLE_REQUEST_UPLOAD_LIMIT_SIZE) {
				final DbxUploader appendUploader = mClient.files()
						.uploadSessionAppendV2(cursor);

				// Each chunk's uploader is bound in turn, so a cancel reaches the upload that is
				// running at that moment.
				bindCancelListener(fileTransfer, appendUploader);

				appendUploader.uploadAndFinish(stream, SINGLE_REQUEST_UPLOAD_LIMIT_SIZE);

				offset += SINGLE_REQUEST_UPLOAD_LIMIT_SIZE;

				// Cancellation is checked only after a chunk is sent, so a cancel does not stop
				// the chunk already under way unless the uploader itself fails.
				if (fileTransfer.getState() == 3) {
					return false;
				}

				if (progressListener != null) {
					progressListener.onProgressUpdate(fileTransfer, offset, fileLength);
				}

				cursor = new UploadSessionCursor(sessionId, offset);
			}

			// prepare the last tail chunk and finish file uploading
			final CommitInfo commitInfo = CommitInfo.newBuilder(fileTransfer.getRemoteFilePath()).withAutorename(Boolean.TRUE)
					.withMode(WriteMode.ADD).withClientModified
							(new Date(file.lastModified())).build();

			final DbxUploader finishUploader = mClient
					.files().uploadSessionFinish(cursor, commitInfo);

			bindCancelListener(fileTransfer, finishUploader);

			final FileMetadata metadata = (FileMetadata) finishUploader.uploadAndFinish(stream, fileLength - offset);

			// Completion is recorded before the remote id is set and listeners are told, so a
			// cancel arriving now no longer changes the state.
			fileTransfer.setState(2);
			fileTransfer.setRemoteFileId(metadata.getId());

			Logger.LOG.info("Upload file completed: " + fileTransfer.getRemoteFilePath() + " meta: " + metadata
					.toStringMultiline());

			if (progressListener != null) {
				progressListener.onTransferCompleted(fileTransfer);
			}

			return true;
		} catch (IOException e) {
			fileTransfer.setState(4);
			throw new CloudConnectorLocalIOException("I/O error", e);
		} catch (NetworkIOException e) {
			// A network error after a cancel is the expected result of stopping the uploader, so
			// it returns false instead of throwing.
			if (fileTransfer.getState() != 3) {
				fileTransfer.setState(4);
				throw new CloudConnectorException("Network I/O error", e);
			} else {
				return false;
			}
		} catch (UploadSessionFinishErrorException e) {
			fileTransfer.setState(4);
			throw new CloudConnectorServerException(e.getMessage(), e);
		} catch (DbxException e) {
			fileTransfer.setState(4);
			throw new CloudConnectorException(e.getMessage(), e);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				// ignore close errors
			}
		}
	}

	/**
	 * Ensures that the user is authenticated. Obtains the last issued token and creates a client object.
	 *
	 * <p>Use {@link #authenticate(Activity)} if the session is not authenticated.</p>
	 *
	 * @return the last obtained Dropbox access token
	 * @throws CloudConnectorAuthenticationException
	 *             if the current session is not authenticated.
	 */
	public synchronized String ensureAuthenticated() throws CloudConnectorException {
		// Both a client and a token are required; setAccessToken and initialize2 are the only
		// places that create the client.
		if (mClient == null || mAccessToken == null) {
			mAuthenticated = false;
			throw new CloudConnectorAuthenticationException("Session not authenticated");
		} else {
			try {
				// This round trip proves the token works and, as a side effect, refreshes the
				// inherited mAccountName.
				accountName = mClient.users().getCurrentAccount().getName().getDisplayName();
			} catch (InvalidAccessTokenException e) {
				// Only a rejected token clears mAuthenticated; API and I/O failures leave it
				// unchanged.
				mAuthenticated = false;
				throw new CloudConnectorAuthenticationException("Session not authenticated", e);
			} catch (DbxApiException e) {
				throw new CloudConnectorException("API error", e);
			} catch (DbxException e) {
				throw new CloudConnectorException("I/O error", e);
			}

			mAuthenticated = true;
			return mAccessToken;
		}
	}

	@Override
	public synchronized void initialize2(Context context, String apiKey, String secretKey, IConnectorConfig config) {
		// The base class is initialized before the config type is checked, so a wrong config still
		// leaves the base state set when the exception is thrown.
		super.initialize2(context, apiKey, secretKey, config);

		if (config == null || !(config instanceof IDropboxConnectorConfig)) {
			throw new IllegalArgumentException("Config must be instance of " + IDropboxConnectorConfig.class.getCanonicalName
					());
		}

		mAuthRequested = false;
		mAppKey = ((IDropboxConnectorConfig) config).getAppKey();
		mAppSecret = ((IDropboxConnectorConfig) config).getAppSecret();
		mClientIdentifier = ((IDropboxConnectorConfig) config).getAccessToken();
		mAccessToken = loadAccessToken();

		// With no saved token, mClient stays null, and ensureAuthenticated fails until
		// setAccessToken is called.
		if (mAccessToken != null) {
			mAuthenticated = true;
			mClient = new DbxClientV2(createRequestConfig(), mAccessToken);
		}
	}

	public void setAccessToken(Object accessToken) {
		// A null token is ignored and leaves any existing session untouched; a token of a
		// non-String type is rejected before any state changes.
		if (accessToken == null) {
			return;
		}
		if (accessToken instanceof String) {
			mAccessToken = (String) accessToken;
			mClient = new DbxClientV2(createRequestConfig(), mAccessToken);
		} else {
			throw new IllegalArgumentException("Argument must be instance of String");
		}

		mAuthenticated = true;

		// The token is persisted last, so it is saved only after a client has been built from it.
		saveAccessToken(mAccessToken);
	}

	@Override
	public IUserInfo getUserInfo() throws CloudConnectorException {
		ensureAuthenticated();

		UserInfo userInfo = new UserInfo();

		try {
			userInfo.setName(mClient.users().getCurrentAccount().getName().getDisplayName());
		} catch (DbxApiException e) {
			throw new CloudConnectorException("API error", e);
		} catch (DbxException e) {
			throw new CloudConnectorException("I/O error", e);
		}

		return userInfo;
	}
}
