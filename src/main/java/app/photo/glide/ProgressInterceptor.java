/*
 * OkHttp interceptor that lets the request proceed unchanged, then returns the response with its
 * body wrapped in a ProgressResponseBody built from the request URL, the original body and the
 * stored progress key.
 */
package app.photo.glide;

import com.dallavan.photoeditor.catface.ui.widget.Glide.OkHttpProgressGlideModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    public final OkHttpProgressGlideModule.ProgressKey listener;

    public ProgressInterceptor(OkHttpProgressGlideModule.ProgressKey listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        Response.Builder builder = originalResponse.newBuilder();
        // ProgressSource later uses this URL's string form to look up the listener.
        builder.body(new OkHttpProgressGlideModule.ProgressResponseBody(request.url(), originalResponse.body(), listener));
        return builder.build();
    }
}
