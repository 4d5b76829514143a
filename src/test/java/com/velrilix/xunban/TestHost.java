package com.velrilix.xunban;

import static org.junit.Assert.fail;

import android.os.Looper;

import backend.Backend;
import com.velrilix.xunban.net.DoMainManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import signin.SignIn;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: the backend stand-in running, the hosts pointed at it, a user signed in.
 */
public class TestHost {
    public final Backend backend;
    public final String passToken;

    public TestHost(int userId, String nickName, int sex, String vvTag) throws IOException {
        backend = Backend.start();
        System.setProperty(DoMainManager.HOST_SETTING, backend.url());
        passToken = SignIn.signIn(RuntimeEnvironment.getApplication(), userId, nickName, sex, vvTag);
    }

    public void stop() {
        backend.stop();
        System.clearProperty(DoMainManager.HOST_SETTING);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
