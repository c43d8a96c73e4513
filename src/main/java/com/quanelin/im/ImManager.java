/*
 * Copies the stored user's id onto the shared IM client once that client exists and is
 * initialized; otherwise the call does nothing.
 */
package com.quanelin.im;

import com.quanelin.myframe.MyApplication;

import user.UserManager;

/** Logs the IM session in as the stored user (the IM service itself is not part of this app). */
public final class ImManager {
    public void loginIM(Object listener) {
        if (MyApplication.imClient != null && MyApplication.imClient.initialized) {
            MyApplication.imClient.userId = UserManager.getInstance().getUser().getId();
        }
    }
}
