// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// a Retrofit callback that turns the answer into onSuccess(body) or onFailed(error). Retrofit runs it
// on the main thread.
package com.privoza.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            onSuccess(body);
        } else {
            onFailed(new NetworkError(response.code(), response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(new NetworkError(0, String.valueOf(t.getMessage())));
    }
}
