package com.avast.android.lib.cloud;

/**
 * Information about the user signed in to a cloud service.
 */
public interface IUserInfo {
    String getName();
}
