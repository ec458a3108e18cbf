package com.galdelin.hzb.driver.common.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a backend answer into onSuccess or onFail (the server's message and code; a failed
 * connection or HTTP error gives its own), then calls onComplete.
 */
public abstract class MKCallback<T extends BaseResponse> implements Callback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFail(String msg, int code);

    public void onComplete() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body == null) {
            onFail(response.message(), response.code());
        } else if (body.code != BaseResponse.SUCCESS) {
            onFail(body.msg, body.code);
        } else {
            onSuccess(body);
        }
        onComplete();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(t.getMessage(), -1);
        onComplete();
    }
}
