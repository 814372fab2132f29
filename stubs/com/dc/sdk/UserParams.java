/*
 * Stand-in for the DC channel SDK (com.dc.sdk): the signed-in user that the SDK reports.
 */
package com.dc.sdk;

public class UserParams {

    private final String userId;
    private final String userName;

    public UserParams(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UserParams{userId=" + userId + ", userName=" + userName + "}";
    }
}
