package com.velrilix.xunban;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Properties;

/**
 * The start: does the host's part (the backend stand-in, a signed-in user, the hosts pointed at the
 * stand-in), launches the screen named by -Dscreen with the extras of -Dextras or of
 * start.properties, runs the main looper for -Dseconds (3) and prints the texts the screen shows.
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dscreen=VideoCallResultActivity
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final Properties defaults = new Properties();

    @Test
    public void start() throws Exception {
        defaults.load(new InputStreamReader(Start.class.getResourceAsStream("/start.properties"), StandardCharsets.UTF_8));
        String screen = System.getProperty("screen", "VideoCallResultActivity");
        TestHost host = new TestHost(Integer.parseInt(defaults.getProperty("user")), defaults.getProperty("nickName"),
                Integer.parseInt(defaults.getProperty("sex")), defaults.getProperty("vvTag"));
        // the device grants the calls' camera and microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.velrilix.xunban.chat.ui." + screen));
            String extras = System.getProperty("extras", defaults.getProperty(screen, ""));
            for (String extra : extras.split(",")) {
                if (extra.contains("=")) {
                    putExtra(intent, extra.substring(0, extra.indexOf('=')).trim(), extra.substring(extra.indexOf('=') + 1).trim());
                }
            }
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // the main looper's clock moves with the wall clock
            for (int i = 50 * Integer.parseInt(System.getProperty("seconds", "3")); i > 0; i--) {
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("== " + screen + " ==");
            printTexts(activity.getWindow().getDecorView());
        } finally {
            TRTCAVCallImpl.sharedInstance(RuntimeEnvironment.getApplication()).hangup();
            host.stop();
        }
    }

    private static void putExtra(Intent intent, String name, String value) {
        if (name.equals("userModel")) {
            // the incoming call of the call screens, from that user, set up on the call stand-in
            UserModel caller = new UserModel();
            caller.userId = value;
            caller.userName = defaults.getProperty("callerName");
            caller.userAvatar = defaults.getProperty("callerAvatar");
            TRTCAVCallImpl.sharedInstance(RuntimeEnvironment.getApplication()).receiveCall(value);
            intent.putExtra(name, caller);
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(name, Boolean.parseBoolean(value));
        } else if (value.matches("-?\\d+")) {
            intent.putExtra(name, Integer.parseInt(value));
        } else {
            intent.putExtra(name, value);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
