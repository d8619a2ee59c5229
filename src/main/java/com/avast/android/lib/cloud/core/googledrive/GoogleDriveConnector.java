/*
 * Connects the cloud connector API to Google Drive. initialize must run first: it builds a
 * credential for the configured scopes and account, and a Drive service that uses it.
 * checkAuthentication tests the session by fetching the About resource, which also sets userName
 * and the authenticated flag that isConnected reports. signIn, transferFile, getUserInfo and
 * getFreeSpace all call checkAuthentication. transferFile turns a slash-separated folder path into
 * a Drive folder id, creating missing folders on the way, then uploads the local file in chunks
 * and records progress, completion, cancellation and failure in the transfer's state.
 */
package com.avast.android.lib.cloud.core.googledrive;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.CloudConnectorAuthenticationException;
import com.avast.android.lib.cloud.CloudConnectorException;
import com.avast.android.lib.cloud.CloudConnectorLocalIOException;
import com.avast.android.lib.cloud.CloudConnectorServerException;
import com.avast.android.lib.cloud.ICloudConnector;
import com.avast.android.lib.cloud.IUserInfo;
import com.avast.android.lib.cloud.UserInfo;
import com.avast.android.lib.cloud.authentication.IAuthActivityDelegate;
import com.avast.android.lib.cloud.config.IConnectorConfig;
import com.avast.android.lib.cloud.config.IGoogleDriveConnectorConfig;
import com.avast.android.lib.cloud.filetransfer.ICancelRequestListener;
import com.avast.android.lib.cloud.filetransfer.ICancellableFileTransfer;
import com.avast.android.lib.cloud.filetransfer.IFileTransfer;
import com.avast.android.lib.cloud.filetransfer.ITransferProgressListener;
import com.avast.android.lib.cloud.util.AsyncExecutor;
import com.avast.android.lib.cloud.util.Logger;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleDriveConnector extends CloudConnector {

    /**
     * Built in initialize and null until then, so every Drive call assumes initialize has already
     * run.
     */
    @Nullable
    private Drive drive;

    /**
     * Holds the selected account; signIn reads it to choose between interactive authentication and
     * a background check.
     */
    @Nullable
    private GoogleAccountCredentialLite credential;

    /**
     * Volatile because signIn's executor thread and checkAuthentication write it, while
     * isConnected may read it on another thread.
     */
    private volatile boolean authenticated;

    /**
     * Created lazily and then reused, so later calls only rebind the activity and account on the
     * same delegate.
     */
    @Nullable
    private GoogleDriveAuthActivityDelegate authDelegate;

    /**
     * Set from the Drive config in initialize; getAuthDelegate hands a new list copied from it to
     * the delegate.
     */
    private List scopes;

    /**
     * Display name of the signed-in user, read by checkAuthentication.
     */
    private String userName;

    private boolean initialized;

    @Override
    public void signOut() {
        // Nothing to do here
    }

    @Override
    public IAuthActivityDelegate getAuthDelegate(@NonNull Activity activity) {
        if (authDelegate == null) {
            authDelegate = new GoogleDriveAuthActivityDelegate(activity, new ArrayList(scopes), accountName);
        } else {
            // The existing delegate is pointed at the current activity and at the current account
            // name, which may have changed since it was created.
            authDelegate.setActivity(activity);
            authDelegate.setAccountName(accountName);
        }

        return authDelegate;
    }

    @Override
    public boolean isConnected() {
        return authenticated;
    }

    @Override
    public void signIn(final Activity activity) {
        // With no account there is nothing to check against the server, so the flag is cleared and
        // interactive authentication starts at once.
        if (credential.getSelectedAccount() == null) { // No account selected
            authenticated = false;
            authenticate(activity);
        } else {
            // Set optimistically, so isConnected reports true before the check finishes;
            // checkAuthentication clears it again if the server rejects the session.
            authenticated = true;
            final GoogleDriveConnector self = this;
            // Speculatively retrieve user information to check if signed in
            AsyncExecutor.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // The check runs on the shared executor because checkAuthentication makes a
                    // blocking network request.
                    try {
                        checkAuthentication();

                        // No exception thrown, so authentication was successful
                        notifySucceeded((ICloudConnector) self);
                    } catch (CloudConnectorAuthenticationException ex) {
                        // Only an authentication failure restarts interactive sign-in with the
                        // same activity; other connector errors leave the optimistic flag as it
                        // is.
                        authenticate(activity);
                    } catch (CloudConnectorException ex) {
                        // Ignore other exception types
                    }
                }
            });
        }
    }

    // Transfer states: 1 started, 2 completed, 3 canceled, 4 failed
    @Override
    public boolean transferFile(final IFileTransfer transfer, final ITransferProgressListener progressListener) throws CloudConnectorException {
        // Authentication is checked before any folder lookup or creation, and state 4 is set
        // before rethrowing so the caller sees the failure.
        try {
            checkAuthentication();
        } catch (CloudConnectorException ex) {
            transfer.setState(4);
            throw ex;
        }

        // The remote path names the folder and the file, e.g. "key/DCIM/a.jpg" goes to folder "key/DCIM".
        String remotePath = transfer.getRemoteFilePath();
        String folder = remotePath.lastIndexOf('/') > 0 ? remotePath.substring(0, remotePath.lastIndexOf('/')) : "";
        String targetFolder = null;
        try {
            // mkDirs is true, so missing segments are created: for "Backups/Photos", Backups is
            // found or created under root, then Photos under Backups.
            targetFolder = resolveFolderId(folder, true);
        } catch (IOException ex) {
            transfer.setState(4);
            throw new CloudConnectorException("I/O error", ex);
        }

        if (targetFolder == null) {
            transfer.setState(4);
            throw new CloudConnectorException("Failed to retrieve target folder: " + folder);
        }

        // The local path is only opened further down, so a missing file is detected at the stream
        // open below.
        java.io.File inFile = new java.io.File(transfer.getLocalFilePath());

        com.google.api.services.drive.model.File body = new com.google.api.services.drive.model.File();
        body.setTitle(inFile.getName());
        body.setDescription(null);
        body.setMimeType(null);

        // A single parent reference places the uploaded file inside the resolved folder.
        ParentReference pr = new ParentReference().setId(targetFolder);
        List<ParentReference> parents = Arrays.asList(pr);
        body.setParents(parents);

        final BufferedInputStream inputStream;
        try {
            // The stream is shared with the cancel listener, which closes it to stop an upload in
            // progress; the finally block closes it on every other path.
            inputStream = new BufferedInputStream(new FileInputStream(inFile));
        } catch (FileNotFoundException ex) {
            transfer.setState(4);
            // A missing local file is reported as a local I/O error, separate from server errors.
            throw new CloudConnectorLocalIOException("File not found: " + inFile.getAbsolutePath());
        }

        // Declared outside the try so the catch block can read the request's last HTTP status when
        // the exception carries none.
        AbstractGoogleClientRequest tmpUploader = null;
        int errorCode = 0;
        try {
            InputStreamContent content = new InputStreamContent(null, inputStream);
            // The length is taken from the local file, so the uploader knows the total size.
            content.setLength(inFile.length());
            Drive.Files.Insert insert = drive.files().insert(body, content);
            tmpUploader = insert;
            MediaHttpUploader uploader = insert.getMediaHttpUploader();
            // With direct upload off, the upload is resumable and sent in 512 KiB chunks (524288
            // bytes), so a 2 MiB file goes in 4 requests, and progress is reported as chunks
            // complete.
            uploader.setDirectUploadEnabled(false);
            uploader.setChunkSize(1024 * 512);
            uploader.setProgressListener(new MediaHttpUploaderProgressListener() {

                @Override
                public void progressChanged(MediaHttpUploader tmpUploader) {
                    if (progressListener != null) {
                        // Progress is measured against the transfer's own total bytes; completion
                        // is detected only here, through the MEDIA_COMPLETE upload state.
                        progressListener.onProgressUpdate(transfer, tmpUploader.getNumBytesUploaded(), transfer.getFileSize());

                        if (tmpUploader.getUploadState() == MediaHttpUploader.UploadState.MEDIA_COMPLETE) {
                            transfer.setState(2);
                            progressListener.onTransferCompleted(transfer);
                        }
                    }
                }
            });

            if (transfer instanceof ICancellableFileTransfer) {
                ((ICancellableFileTransfer) transfer).setCancelRequestListener(new ICancelRequestListener() {
                    // Closing the stream makes the uploader's next read fail with an IOException,
                    // and the catch block turns that into a false return because the state is then
                    // 3.
                    @Override
                    public void onCancelRequested() {
                        // Skip state change if transfer is already done
                        if (transfer.getState() == 2) {
                            return;
                        }

                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                            // Ignore
                        }
                        transfer.setState(3);
                    }
                });
            }

            // in case that we were unlucky to catch the callback too early
            if (transfer.getState() == 3) {
                // This covers a cancel that arrived between registering the listener and starting
                // the upload; false is returned without sending anything.
                return false;
            }

            // State 1 is set just before the blocking execute; on success, Drive's id for the new
            // file is stored as the transfer's remote id.
            transfer.setState(1);
            com.google.api.services.drive.model.File file = (com.google.api.services.drive.model.File) insert.execute();
            transfer.setRemoteFileId(file.getId());
        } catch (IOException ex) {
            // in case that we were unlucky to catch the callback too early
            if (transfer.getState() == 3) {
                // An IOException caused by cancellation is reported as false rather than as an
                // error.
                return false;
            }

            transfer.setState(4);

            // The status comes from the HTTP exception if there is one, otherwise from the
            // request's last status. For example, 403 becomes a server exception with code 403,
            // while a dropped connection with code 0 becomes a generic I/O error.
            if (ex instanceof HttpResponseException) {
                errorCode = ((HttpResponseException) ex).getStatusCode();
            } else if (tmpUploader != null) {
                errorCode = tmpUploader.getLastStatusCode();
            }

            if (errorCode >= 400) {
                CloudConnectorServerException exception = new CloudConnectorServerException(ex.getMessage(), ex);
                exception.setErrorCode(errorCode);
                throw exception;
            } else {
                throw new CloudConnectorException("I/O error", ex);
            }
        } finally {
            try {
                // A second close after a cancel only lands in the ignored catch.
                inputStream.close();
            } catch (IOException ex) {
                // Ignore
            }
        }

        // Returned only after execute produced a file.
        return true;
    }

    @Nullable
    public String checkAuthentication() throws CloudConnectorException {
        // Locks on the instance so concurrent checks from signIn's thread and from transfer calls
        // do not interleave their updates to userName and the flag.
        synchronized (this) {
            try {
                userName = drive.about().get().execute().getName();
                authenticated = true;
                try {
                    // Token failures are only logged: the method returns null and the flag stays
                    // true, because the About request already succeeded.
                    return credential.getToken();
                } catch (GoogleAuthException ex) {
                    Logger.LOG.error("GoogleDriveConnector.checkAuthentication() Failed to retrieve auth token: " + ex.getMessage());
                    return null;
                }
            } catch (UserRecoverableAuthIOLiteException ex) {
                // A recoverable authorization error becomes an authentication exception carrying
                // the resolution intent for the UI, and the connection flag is cleared.
                CloudConnectorAuthenticationException exception = new CloudConnectorAuthenticationException("Session not authenticated", ex);
                if (ex.getIntent() != null) {
                    exception.setResolutionIntent(ex.getIntent());
                }
                authenticated = false;
                throw exception;
            } catch (IOException ex) {
                // Other I/O errors leave the authenticated flag unchanged.
                throw new CloudConnectorException("I/O error", ex);
            }
        }
    }

    @Override
    public @NonNull IUserInfo getUserInfo() throws CloudConnectorException {
        checkAuthentication();
        UserInfo info = new UserInfo();
        try {
            // Fetches About again after the check, so this method makes two requests.
            info.setName((drive.about().get().execute()).getName());
        } catch (IOException ex) {
            throw new CloudConnectorException("I/O error", ex);
        }
        return info;
    }

    @Override
    public long getFreeSpace() throws CloudConnectorException {
        checkAuthentication();

        long totalQuota;
        long usedQuota;
        try {
            About about = (drive.about().get().execute());
            totalQuota = about.getQuotaBytesTotal();
            usedQuota = about.getQuotaBytesUsedAggregate();

        } catch (IOException ex) {
            throw new CloudConnectorException("I/O error", ex);
        }

        // Free space is total minus aggregate usage: 15000000000 total with 4000000000 used gives
        // 11000000000.
        return totalQuota - usedQuota;
    }

    private File findFolder(String name, String parent, boolean trashed) throws IOException {
        // Escape the name so quotes and backslashes in it cannot break the query
        String escapedName = name.replace("\\", "\\\\").replace("'", "\\'");
        // Matches folders with this exact title under one parent, trashed or not as requested; a
        // name such as O'Neil is sent as O\'Neil.
        String query =
                "'" + parent + "'" + " in parents" + " and " + "title=" + "'" +
                        escapedName + "'" + " and " + "mimeType=" + "'" + "application/vnd.google-apps.folder" + "'" + " and " + "trashed=" +
                        (trashed ? "true" : "false");
        Logger.LOG.debug("Query: " + query);
        FileList fileList = drive
                .files()
                .list()
                .setQ(query)
                .execute();

        Logger.LOG.debug("fileList.getItems().size() = " + fileList.getItems().size());

        // If several folders share the title, the first listed is used; no match gives null.
        if (fileList.getItems().size() > 0) {
            return fileList.getItems().get(0);
        }

        return null;
    }

    private File createFolder(String name, String parent) throws IOException {
        List<ParentReference> parentReferences = new ArrayList<ParentReference>();
        parentReferences.add(new ParentReference().setId(parent));

        File folder = new File();
        folder.setTitle(name);
        folder.setParents(parentReferences);
        folder.setMimeType("application/vnd.google-apps.folder");
        // Returns the created folder, whose id the path walk continues from.
        return drive.files().insert(folder).execute();
    }

    private String resolveFolderId(String dirPath, boolean mkDirs) throws IOException {
        // The walk starts at the root alias. Empty segments from leading, trailing or doubled
        // slashes are skipped, so "/a//b/" resolves like "a/b", and an empty path gives "root".
        String targetFolder = "root";
        String[] split = TextUtils.split(dirPath, "/");
        for (String folder : split) {
            if (TextUtils.isEmpty(folder)) {
                continue;
            }
            File file = findFolder(folder, targetFolder, false);
            if (file == null) {
                if (!mkDirs) {
                    // Without mkDirs, the first missing segment ends the walk with null.
                    return null;
                }
                file = createFolder(folder, targetFolder);
            }
            targetFolder = file.getId();
        }
        return targetFolder;
    }

    @Override
    public synchronized void initialize2(Context context, String accountName, String applicationName, IConnectorConfig config) {

        // The base class is initialized first because the lines below read the context and account
        // name it stores.
        super.initialize2(context, accountName, applicationName, config);
        // The factory passes the account name as the connector tag.
        this.accountName = accountName;

        // Any config that is not the Drive config type is rejected, null included.
        if (config == null || !(config instanceof IGoogleDriveConnectorConfig)) {
            throw new IllegalArgumentException(
                    "Config must be instance of " + IGoogleDriveConnectorConfig.class.getCanonicalName());
        }

        initialized = true;

        scopes = ((IGoogleDriveConnectorConfig) config).getScopes();
        // Each initialize call builds a new credential and Drive service for the current account
        // name.
        credential = GoogleAccountCredentialLite.forScopes(getContext(), scopes);

        credential.setSelectedAccountName(this.accountName);
        drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .build();

        Logger.LOG.debug("Drive service initialized for account: " + credential.getSelectedAccount());
    }
}
