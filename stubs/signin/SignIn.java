package signin;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.UUID;

/**
 * Stand-in for the app's sign-in flow (not part of this code): stores the signed-in user where
 * UserManager reads it, with a new pass token, and logs the user in to the IM stand-in.
 */
public class SignIn {

    public static String signIn(Context context, int id, String nickName, int sex, String vvTag) {
        String passToken = UUID.randomUUID().toString();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putInt("id", id).putString("nickName", nickName).putInt("sex", sex)
                .putString("passToken", passToken).putString("vvTag", vvTag).apply();
        V2TIMManager.getInstance().login(String.valueOf(id));
        return passToken;
    }
}
