package app.photo.glide;

import com.dallavan.photoeditor.catface.ui.widget.Glide.OkHttpProgressGlideModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class ProgressInterceptor implements Interceptor {
    public final OkHttpProgressGlideModule.ProgressKey listener;

    public ProgressInterceptor(OkHttpProgressGlideModule.ProgressKey listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast holds only for OkHttp's RealInterceptorChain; any other chain throws
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.f;
        Response originalResponse = realChain.proceed(request);
        Response.Builder builder = new Response.Builder(originalResponse);
        // Swaps the body for one that reports bytes read for this request's URL; the rest of the
        // response is kept.
        builder.g = new OkHttpProgressGlideModule.ProgressResponseBody(request.a_5, originalResponse.q, listener);
        return builder.build();
    }
}
