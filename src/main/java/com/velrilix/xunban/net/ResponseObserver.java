package com.velrilix.xunban.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a successful answer's message and result to onSuccess, and a refusal's message or a
 * failure's reason to onError.
 */
public abstract class ResponseObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(String msg, T data);

    public abstract void onError(String error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if ("200".equals(response.getCode())) {
            onSuccess(response.getMessage(), response.getRes());
        } else {
            onError(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
