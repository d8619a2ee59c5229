package com.avast.android.lib.cloud;

/**
 * Plain holder of the user information that a connector reads from its service.
 */
public class UserInfo implements IUserInfo {

    private String name;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
