package com.avast.android.lib.cloud;

import android.app.Activity;

import com.avast.android.lib.cloud.authentication.IAuthActivityDelegate;
import com.avast.android.lib.cloud.filetransfer.IFileTransfer;
import com.avast.android.lib.cloud.filetransfer.ITransferProgressListener;

/**
 * A generic interface for cloud services connector.
 */
public interface ICloudConnector {
    /**
     * @return unique identifier of the connector. In order to allow multiple connectors of the same type, the implemented connectors combine the
     * class name with the tag and the configuration class name.
     */
    String getId();

    /**
     * Returns tag used for the connector identification. If just one connector is used it is recommended to return static string, overwise it should
     * be different for each connector of this type.
     */
    String getTag();

    /**
     * Triggers user authentication.
     */
    void authenticate(Activity activity);

    /**
     * Signs in the specified cloud service.
     */
    void signIn(Activity activity);

    /**
     * Signs out the user from the cloud service and completely erases any session information that may be stored.
     */
    void signOut();

    /**
     * @return App key for the third party API. Some implementations don't use this.
     */
    String getAppKey();

    /**
     * @return Account name of the user.
     */
    String getAccountName();

    /**
     * @return True when currently used authentication data are valid.
     */
    boolean isAuthenticated();

    /**
     * @return <b>True</b> if currently connected to a cloud service.
     */
    boolean isConnected();

    /**
     * @return Authentication delegate for this provider which handles authentication through activities.
     */
    IAuthActivityDelegate getAuthDelegate(Activity activity);

    /**
     * @return The amount of free space in bytes.
     */
    long getFreeSpace() throws CloudConnectorException;

    /**
     * @return User info.
     */
    IUserInfo getUserInfo() throws CloudConnectorException;

    /**
     * <p>Queues file for upload or download. This is an asynchronous operation so the result (success/failure) should by further processed by the
     * progress listener.</p>
     *
     * @param fileTransfer     Specifies if the transfer should be upload or download and provides location data.
     * @param progressListener Listener that gets notified about the upload/download success/failure.
     */
    boolean transferFile(IFileTransfer fileTransfer, ITransferProgressListener progressListener) throws CloudConnectorException;
}
