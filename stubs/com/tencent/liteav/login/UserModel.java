package com.tencent.liteav.login;

import java.io.Serializable;

/**
 * Stand-in for the TRTC call module's user model: who is on the other end of a call.
 */
public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
}
