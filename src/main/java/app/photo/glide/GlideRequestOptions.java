/*
 * Keeps Glide request options typed as GlideRequestOptions through chained calls. Apart from m(),
 * z() and clone(), each override calls the same-named inherited method and casts the result back
 * to this class. m() sets the inherited flag D itself, and z() goes through A(transformation,
 * true) instead of super.z. applyOptions is what GlideRequestManager.q uses to merge any
 * BaseRequestOptions into a new instance.
 */
package app.photo.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final BaseRequestOptions D(@NonNull Transformation... transformations) {
        // The cast succeeds only when the inherited call returns a GlideRequestOptions; otherwise
        // it throws ClassCastException, and every cast-and-return override below follows the same
        // rule.
        return (GlideRequestOptions) super.D(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions E(boolean flag) {
        return (GlideRequestOptions) super.E(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through super.d_5() rather than Object.clone, so the copy is whatever d_5
        // produces, cast to this class.
        return (GlideRequestOptions) super.d_5();
    }

    @CheckResult
    @Override
    public BaseRequestOptions d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions i(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.i(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions j(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.j(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @NonNull
    @Override
    public BaseRequestOptions m() {
        // Sets the inherited flag D directly and returns this same instance, so unlike the
        // cast-and-return overrides it runs no inherited logic for m() and never yields a
        // different object.
        D = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions s(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.s(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions y(boolean flag) {
        return (GlideRequestOptions) super.y(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions z(@NonNull Transformation transformation) {
        // Delegates to the inherited A with true as its second argument instead of calling
        // super.z, so the inherited body of z is bypassed.
        return (GlideRequestOptions) A(transformation, true);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        // Calls super.apply directly, skipping the apply override above. The result is the same
        // either way; only the declared return type differs, here GlideRequestOptions for callers
        // such as GlideRequestManager.q.
        return (GlideRequestOptions) super.apply(options);
    }

}
