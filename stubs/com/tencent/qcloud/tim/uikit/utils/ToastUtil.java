package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Stand-in for TUIKit's ToastUtil: a centred toast on the main thread, plain or in a layout whose
 * TextView has the id android:id/message.
 */
public class ToastUtil {

    public static void toastCenterMessage(String message) {
        show(message, 0);
    }

    public static void toastCenterMessage(String message, int layoutId) {
        show(message, layoutId);
    }

    private static void show(String message, int layoutId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT);
            if (layoutId != 0) {
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(layoutId, null);
                ((TextView) view.findViewById(android.R.id.message)).setText(message);
                toast.setView(view);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
