/*
 * Routes the camera library's info, warn and debug lines through one static sink. When an
 * interceptor is set, it receives every line along with its android.util.Log priority; otherwise
 * Log.println writes the line. The interceptor is a single static field shared by all callers, and
 * setting it to null returns logging to Log.
 */
package camera.control.core.log;

import android.util.Log;

/**
 * The camera library's log. Each line goes to the interceptor when one is set, else to
 * android.util.Log.
 */
public class CameraLog {

    public interface Interceptor {
        void onLog(int priority, String tag, String msg);
    }

    private static Interceptor interceptor;

    public static void setInterceptor(Interceptor interceptor) {
        CameraLog.interceptor = interceptor;
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (interceptor != null) {
            interceptor.onLog(priority, tag, msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }
}
