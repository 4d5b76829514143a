/*
 * A process-wide singleton that reads the signed-in user's fields from the private "user"
 * SharedPreferences. It fetches the preferences through the IM kit's app context on every call and
 * caches nothing, so each getter sees the latest stored value. A missing key yields 0 or an empty
 * string, so getId returns 0 when no id is stored.
 */
package com.velrilix.xunban.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The signed-in user, as the sign-in flow stored it in the "user" SharedPreferences.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager get() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return TUIKit.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public int getId() {
        return preferences().getInt("id", 0);
    }

    /**
     * 0 for a man, 1 for a woman.
     */
    public int getSex() {
        // A missing key also reads as 0, so an unset sex looks the same as a man.
        return preferences().getInt("sex", 0);
    }

    public String getNickName() {
        return preferences().getString("nickName", "");
    }

    public String getIcon() {
        return preferences().getString("icon", "");
    }

    public String getPassToken() {
        return preferences().getString("passToken", "");
    }

    public String getVvTag() {
        return preferences().getString("vvTag", "");
    }
}
