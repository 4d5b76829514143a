package com.velrilix.xunban.net;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /**
     * Runs the request off the main thread and answers on it, with a loading dialog showing msg
     * while it runs when showLoading is set.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(Activity activity, boolean showLoading, String msg) {
        return upstream -> {
            ProgressDialog[] loading = new ProgressDialog[1];
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> {
                        if (showLoading && !activity.isFinishing()) {
                            loading[0] = ProgressDialog.show(activity, null, msg);
                        }
                    })
                    .doFinally(() -> {
                        if (loading[0] != null) {
                            loading[0].dismiss();
                        }
                    });
        };
    }
}
