package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent's IM SDK entry point (its package holds Android-only native code and talks
 * to Tencent's servers): keeps the login user that its own login set.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public void login(String userId) {
        loginUser = userId;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
