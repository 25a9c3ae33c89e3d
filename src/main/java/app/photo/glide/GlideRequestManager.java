/*
 * Makes every builder this request manager hands out a GlideRequestBuilder and every options
 * object it accepts a GlideRequestOptions. as() builds the GlideRequestBuilder directly, while
 * j(), k(), m() and load() call the inherited path and cast its result, so each of those throws
 * ClassCastException if that path returns another builder type. m() and load() both start from
 * k(), so they share its cast.
 */
package app.photo.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @NonNull
    @CheckResult
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        return new GlideRequestBuilder<>(k, this, resourceClass, l);
    }

    @Override
    public void q(@NonNull RequestOptions options) {
        // Options that are already GlideRequestOptions pass through unchanged; any other options
        // are merged into a new GlideRequestOptions through applyOptions, so super.q always
        // receives this subclass.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }
        super.q(options);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder m(@Nullable Object o) {
        return (GlideRequestBuilder)k().load(o);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable String url) {
        return (GlideRequestBuilder) k().load(url);
    }
}
