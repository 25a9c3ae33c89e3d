// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// one Retrofit client (Gson, lenient so that plain-text answers read as strings; OkHttp, which
// follows the JVM's proxy settings) on the base URL given to init; callbacks run on the main thread.
package com.privoza.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.privoza.networklibs.core.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private static String baseUrl;
    private static boolean debug;
    private static RestClient instance;

    private final ApiService service;

    private RestClient() {
        if (baseUrl == null) {
            throw new IllegalStateException("RestClient.init(baseUrl, debug) must be called first");
        }
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (debug) {
            http.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d("RestClient", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
    }

    /** Sets the server's base URL (ending in "/") and request logging; the next getInstance uses them. */
    public static synchronized void init(String baseUrl, boolean debug) {
        RestClient.baseUrl = baseUrl;
        RestClient.debug = debug;
        instance = null;
    }

    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
