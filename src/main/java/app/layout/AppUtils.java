package app.layout;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import c.f.b.a.a.k.j_2;
import c.f.b.a.a.k.n_2;
import c.f.b.a.a.k.q;
import c.f.b.d.i.a.bw2;
import c.f.b.d.i.a.d2;
import c.f.b.d.i.a.dv2;
import c.f.b.d.i.a.h23;
import c.f.b.d.i.a.i9;
import c.f.b.d.i.a.lv2;
import c.f.b.d.i.a.mg;
import c.f.b.d.i.a.mp;
import c.f.b.d.i.a.nt;
import c.f.b.d.i.a.ou2;
import c.f.b.d.i.a.s0;
import c.f.b.d.i.a.vt;
import c.f.b.d.i.a.wt;
import c.f.b.d.i.a.yx2;
import c.f.b.d.i.a.zu2;
import c.f.e.k_2;
import c.f.e.l_2;

import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore;
import com.google.android.ads.mediationtestsuite.utils.AdFormatSerializer;
import com.google.android.gms.internal.gtm.zzfa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {

    /**
     * Set by isWatch on its first call and reused for the rest of the process.
     */
    @Nullable public static Boolean watchFeatureCache;

    /**
     * Set by hasCnGoogleFeature on its first call and reused for the rest of the process.
     */
    @Nullable public static Boolean cnGoogleFeatureCache;

    /**
     * Set by hasPlayServicesUpdater on its first call and reused for the rest of the process.
     */
    @Nullable public static Boolean servicesUpdaterFeatureCache;

    @Nullable public static Boolean unusedCacheD;

    @Nullable public static Boolean unusedCacheE;

    /**
     * Together with instantAppCache, this holds isInstantApp2's answer for a single application
     * context. Both change only under that method's lock.
     */
    public static Context cachedAppContext;
    @Nullable public static Boolean instantAppCache;

    /**
     * Set by loadKeysetHandle. Once it is non-null, no further load is attempted.
     */
    public static dv2 keysetHandle;

    /**
     * Returns true only if uid owns the Play services package and its package info passes i_2.d
     * with false, or else passes it with true while h_2.d also accepts verifier.a. Every failure
     * returns false; a missing package does not throw.
     */
    public static boolean isGoogleSignatureValid(
        @NonNull Context appContext, int uid) {
        // Checking ownership first ties the signatures read below to this uid. Without it, a uid
        // that does not belong to the package could pass on the installed package's signatures.
        if (!checkAppOpsPackage(appContext, uid, "com.google.android.gms")) {
            return false;
        }

        PackageManager pkgManager = appContext.getPackageManager();
        PackageInfo pkgInfo;
        try {
            // 64 is PackageManager.GET_SIGNATURES, so the signatures are filled in on the returned
            // info.
            pkgInfo = pkgManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException unused) {
            // 3 is Log.DEBUG.
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d(
                    "UidVerifier",
                    "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }

        c.f.b.d.f.i_2 verifier = c.f.b.d.f.i_2.a(appContext);
        if (pkgInfo == null) {
            return false;
        }
        if (!c.f.b.d.f.i_2.d(pkgInfo, false)) {
            if (!c.f.b.d.f.i_2.d(pkgInfo, true)) {
                return false;
            }
            if (!c.f.b.d.f.h_2.d(verifier.a)) {
                Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                return false;
            }
        }
        return true;
    }

    /**
     * The first answer is cached in a static for the rest of the process, and later calls ignore
     * appContext. Concurrent first calls may each query PackageManager before the cache is set.
     */
    @TargetApi(20)
    public static boolean isWatch(@NonNull Context appContext) {
        PackageManager packageManager = appContext.getPackageManager();
        if (watchFeatureCache == null) {
            // The SDK test short-circuits, so hasSystemFeature is never asked below API 20.
            watchFeatureCache =
                (Build.VERSION.SDK_INT >= 20)
                    && packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        return watchFeatureCache;
    }

    /**
     * True for any watch below API 24, and for a watch with the cn.google feature below API 26.
     */
    @TargetApi(26)
    public static boolean isLegacyWatch(@NonNull Context appContext) {
        return isWatch(appContext)
            && ((Build.VERSION.SDK_INT < 24)
                || (hasCnGoogleFeature(appContext) && !isOreoOrLater()));
    }

    /**
     * Builds the ping URL from fixed fields plus the event's own map, then passes a request built
     * from it to MediaSessionCompat.u(context).a.
     */
    public static void sendPingEvent(c.f.b.a.a.k.r.b_2 event, Context context) {
        Map<String, String> args = new HashMap<>();
        q config = q.f();
        args.put("id", "gmob-apps");
        args.put("application_id", context.getPackageName());
        args.put("admob_app_id", config.a);
        args.put("test_suite_version", "2.0.0");
        args.put("session_id", q.f);
        // Milliseconds since the epoch, as a decimal string.
        args.put("timestamp", String.valueOf(new Date().getTime()));
        String userAgent = q.f().c;
        // Example: a c of "abc" gives "mediationtestsuite_android_abc". An empty c gives the
        // prefix with a trailing underscore, and null gives it without one.
        if (userAgent == null) {
            userAgent = "mediationtestsuite_android";
        } else if (userAgent.length() != 0) {
            userAgent = "mediationtestsuite_android_".concat(userAgent);
        } else {
            userAgent = new String("mediationtestsuite_android_");
        }
        args.put("user_agent", userAgent);
        // Event entries are added after the fixed ones, so an event key such as "id" replaces the
        // fixed value.
        if (event.b() != null) {
            args.putAll(event.b());
        }
        Uri.Builder uriBuilder =
            Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204").buildUpon();
        // Parameter order follows HashMap iteration, which is unspecified.
        for (String key : args.keySet()) {
            uriBuilder.appendQueryParameter(key, (String) args.get(key));
        }
        // event_type is appended outside the map, so it always comes after the other parameters.
        uriBuilder.appendQueryParameter("event_type", event.a());
        Uri uri = uriBuilder.build();
        MediaSessionCompat.u(context)
            .a(
                new c.a.b.x.m_2(
                    0,
                    uri.toString(),
                    new c.f.b.a.a.k.r.c_2(),
                    new c.f.b.a.a.k.r.d_2()));
    }

    /**
     * Builds the config URL from the app ID in h_2.i and issues the request. Only two ID shapes
     * are accepted. Any other, including an empty ID, is logged, and the method returns without
     * calling listener or errorListener.
     */
    public static void fetchAdConfig(
        c.a.b.q.b_2<ConfigResponse> listener, c.a.b.q.a errorListener)
        throws IOException {
        String adUnitSearchPrefix = c.f.b.a.a.k.h_2.i;
        if (TextUtils.isEmpty(adUnitSearchPrefix)) {
            Log.e("gma_test", "No App ID found in manifest.");
            return;
        }
        String url;
        String mode;
        // Ad Manager form: a slash, digits, a tilde, then anything. Example: "/1234~abc" splits
        // into "/1234" and "abc", which are sent URL-encoded as iu=%2F1234 and msid=abc.
        if (adUnitSearchPrefix.matches("^/\\d+~.*$")) {
            List<String> adUnitKeywordList = new ArrayList<>();
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter('~');
            splitter.setString(adUnitSearchPrefix);
            while (splitter.hasNext()) {
                adUnitKeywordList.add(splitter.next());
            }
            // A second tilde yields three parts and is rejected, for example "/1~a~b".
            if (adUnitKeywordList.size() != 2) {
                if (adUnitSearchPrefix.length() != 0) {
                    mode = "Invalid AdManager App ID: ".concat(adUnitSearchPrefix);
                } else {
                    mode = new String("Invalid AdManager App ID: ");
                }
                Log.e("gma_test", mode);
                return;
            }
            url =
                String
                    .format(
                        Locale.getDefault(),
                        "https://googleads.g.doubleclick.net/getconfig/pubsetting?iu=%1$s&msid=%2$s&cld_mode=%3$d",
                        URLEncoder.encode(adUnitKeywordList.get(0), "UTF-8"),
                        URLEncoder.encode(adUnitKeywordList.get(1), "UTF-8"),
                        Integer.valueOf(
                            2));
        } else if (adUnitSearchPrefix.matches("^ca-app-pub-[0-9]{16}~[0-9]{10}$")) {
            // The AdMob form is always 38 characters. "ca-app-pub-" (11) plus 16 digits makes 27,
            // index 27 is the tilde, and the 10 digits follow. The regex guarantees these offsets,
            // and the parts hold only letters, digits and hyphens, so they are not encoded.
            url =
                String
                    .format(
                        Locale.getDefault(),
                        "https://googleads.g.doubleclick.net/getconfig/pubsetting?client=%1$s&admob_appcc=%2$s&cld_mode=%3$d",
                        adUnitSearchPrefix.substring(0, 27),
                        adUnitSearchPrefix.substring(28),
                        Integer.valueOf((q.b() ? 2 : 1)));
            // mode is reused here for the value from c_2.b(). When that value is present it is
            // appended as rdid with idtype=adid.
            mode = c.f.b.a.a.k.c_2.b();
            if (mode != null) {
                url =
                    url
                        .concat(String
                            .format(
                                "&rdid=%1$s&idtype=adid",
                                mode));
            }
        } else {
            if (adUnitSearchPrefix.length() != 0) {
                mode = "Invalid App ID: ".concat(adUnitSearchPrefix);
            } else {
                mode = new String("Invalid App ID: ");
            }
            Log.e("gma_test", mode);
            return;
        }
        // The request uses h_2.a() as its context, not one supplied by the caller. j_2 receives
        // the app ID together with listener.
        MediaSessionCompat.u(c.f.b.a.a.k.h_2.a())
            .a(
                new c.a.b.x.h_2(
                    0,
                    url,
                    null,
                    new j_2(
                        adUnitSearchPrefix, listener),
                    errorListener));
    }

    /**
     * Returns true only when AppOpsManager.checkPackage accepts that uid owns packageName; its
     * SecurityException becomes false. A missing app ops service throws NullPointerException
     * rather than returning false.
     */
    @TargetApi(19)
    public static boolean checkAppOpsPackage(
        @NonNull Context appContext, int uid, @NonNull String packageName) {
        c.f.b.d.f.p.a appOpsManager =
            c.f.b.d.f.p.b_2.a(appContext);
        boolean isUidPackageAllowed = false;
        try {
            AppOpsManager wrappedAppOpsManager =
                (AppOpsManager)
                    appOpsManager
                        .a
                        .getSystemService("appops");
            if (wrappedAppOpsManager == null) {
                throw new NullPointerException(
                    "context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            wrappedAppOpsManager.checkPackage(uid, packageName);
            isUidPackageAllowed = true;
        } catch (SecurityException unused) {
        }
        return isUidPackageAllowed;
    }

    /**
     * Reads an object header and returns the absolute position where the object ends, to be
     * checked later with checkParcelEnd. The parcel is left just past the header, and past the
     * extended size int when there is one.
     */
    public static int readHeaderSize(@NonNull Parcel parcel) {
        String str;
        int header = parcel.readInt();
        int headerSize = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        // The low 16 bits of the object header carry the magic field id 20293 (0x4f45)
        if ((char) header != '\u4f45') {
            String strHex = String.valueOf(Integer.toHexString(header));
            if (strHex.length() != 0) {
                str = "Expected object header. Got 0x".concat(strHex);
            } else {
                str = new String("Expected object header. Got 0x");
            }
            throw new c.f.b.d.f.m.m.a(
                str, parcel);
        }
        // posEnd falls below posStart when the size read is negative or the sum overflows int. An
        // end beyond dataSize means the object claims more bytes than the parcel holds. Both cases
        // throw.
        int posEnd = headerSize + posStart;
        if (posEnd >= posStart && posEnd <= parcel.dataSize()) {
            return posEnd;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("Size read is invalid start=");
        sb.append(posStart);
        sb.append(" end=");
        sb.append(posEnd);
        throw new c.f.b.d.f.m.m.a(
            sb.toString(), parcel);
    }

    /**
     * Writes one tagged field as header, size, then payload. A null value writes nothing unless
     * allowNull is set. In that case only the header int is written, and since header | 0 leaves
     * it unchanged, readers see size 0 only if the upper 16 bits of header are zero.
     */
    public static void writeBundleField(
        @NonNull Parcel out, int header, @NonNull Bundle bundle, boolean allowNull) {
        if (bundle == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeBundle(bundle);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField.
     */
    public static void writeByteArrayField(
        @NonNull Parcel out,
        int header,
        @NonNull byte[] bytes,
        boolean allowNull) {
        if (bytes == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeByteArray(bytes);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField.
     */
    public static void writeBinderField(
        @NonNull Parcel out, int header, @NonNull IBinder binder, boolean allowNull) {
        if (binder == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeStrongBinder(binder);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField. i is passed to writeToParcel as its flags.
     */
    public static void writeParcelableField(
        @NonNull Parcel out,
        int header,
        @NonNull Parcelable parcelable,
        int i,
        boolean allowNull) {
        if (parcelable == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        parcelable.writeToParcel(out, i);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField.
     */
    public static void writeStringField(
        @NonNull Parcel out,
        int header,
        @NonNull String string,
        boolean allowNull) {
        if (string == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeString(string);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField.
     */
    public static void writeStringArrayField(
        @NonNull Parcel out,
        int header,
        @NonNull String[] strings,
        boolean allowNull) {
        if (strings == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeStringArray(strings);
        finishWriteHeader(out, position);
    }

    /**
     * Follows the same null rule as writeBundleField.
     */
    public static void writeStringListField(
        @NonNull Parcel out, int header, @NonNull List<String> strings, boolean allowNull) {
        if (strings == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        out.writeStringList(strings);
        finishWriteHeader(out, position);
    }

    /**
     * The payload is the element count, followed for each element by either a single 0 for null or
     * a size int plus the bytes from writeSizedParcelable.
     */
    public static <T extends Parcelable> void writeParcelableArrayField(
        @NonNull Parcel out,
        int header,
        @NonNull T[] parcelables,
        int parcelableFlags,
        boolean allowNull) {
        if (parcelables == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(out, header);
        int arrSize = parcelables.length;
        out.writeInt(arrSize);
        for (int i = 0; i < arrSize; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                writeSizedParcelable(out, parcelable, parcelableFlags);
            }
        }
        finishWriteHeader(out, position);
    }

    /**
     * Same layout as writeParcelableArrayField, but the elements are always written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableListField(
        @NonNull Parcel parcel, int header, @NonNull List<T> parcelables, boolean allowNull) {
        if (parcelables == null) {
            if (allowNull) {
                parcel.writeInt(header | 0);
            }
            return;
        }
        int position = beginWriteHeader(parcel, header);
        int arrSize = parcelables.size();
        parcel.writeInt(arrSize);
        for (int i = 0; i < arrSize; i++) {
            Parcelable parcelable = parcelables.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeSizedParcelable(parcel, parcelable, 0);
            }
        }
        finishWriteHeader(parcel, position);
    }

    /**
     * Returns null on API 30 and below unless the codename is "S", because
     * PackageManager.requestChecksums exists only from API 31. includeSplits is false, so only the
     * base APK is covered. The returned String comes from future.get().
     */
    public static String requestApkChecksums(
        Context context,
        String packageName,
        List<Certificate> encodedCertificateDigests,
        Executor executor)
        throws CertificateEncodingException,
        PackageManager.NameNotFoundException,
        InterruptedException,
        ExecutionException {
        if (Build.VERSION.SDK_INT <= 30 && !Build.VERSION.CODENAME.equals("S")) {
            return null;
        }
        ou2 future = new ou2<>();

        context
            .getPackageManager()
            .requestChecksums(packageName, false, 8, encodedCertificateDigests, new d2(future));
        return (String) future.get();
    }

    /**
     * Returns true as soon as keysetHandle is set, without reading the flag again. Otherwise every
     * failure returns false and leaves keysetHandle null, except reflection errors, which
     * propagate.
     */
    public static boolean loadKeysetHandle(s0 moduleLoader)
        throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) {
            return true;
        }
        nt<String> keyFlag = vt.H1;
        String keyTemplate = mp.d.c.a(keyFlag);
        // An empty flag value counts as absent. The fallback method is invoked with a null
        // receiver, so it must be static. With no moduleLoader, no method found, or a null result,
        // the load returns false.
        if (keyTemplate == null || keyTemplate.length() == 0) {
            keyTemplate = null;
            if (moduleLoader != null) {
                Method getKeyMethod =
                    moduleLoader
                        .c("wC9I8kYd+RKAHfQkBEAJYQw7avQUH+U9s6BQ/SJiEcKjDl2sT+FDEb6J3VYVY+ui",
                            "FSkZmgTbP/gL1jHU7M+TcfgVpePk57vWMdHk6knGCa4=");
                if (getKeyMethod != null) {
                    keyTemplate = (String) getKeyMethod.invoke(null);
                }
            }
            if (keyTemplate == null) {
                return false;
            }
        }
        byte[] decodedKey;
        try {
            // An IllegalArgumentException here means the key string could not be used, and the
            // load returns false.
            decodedKey = wt.F2(keyTemplate, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            lv2 keyExport = wt.c1(decodedKey);
            // Each registry entry must name a type URL, a primitive and a catalogue. A blank one
            // throws GeneralSecurityException, which is caught below and fails the whole load.
            // Entries in one of the eight listed Tink catalogues are skipped; only the others go
            // through bw2.
            for (h23 keyRegistryEntry : yx2.a.zze) {
                if (keyRegistryEntry.zze.isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                } else if (keyRegistryEntry.zzb.isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                } else if (keyRegistryEntry.zzh.isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                } else if (!keyRegistryEntry.zzh.equals("TinkAead")
                    && !keyRegistryEntry.zzh.equals("TinkMac")
                    && !keyRegistryEntry.zzh.equals("TinkHybridDecrypt")
                    && !keyRegistryEntry.zzh.equals("TinkHybridEncrypt")
                    && !keyRegistryEntry.zzh.equals("TinkPublicKeySign")
                    && !keyRegistryEntry.zzh.equals("TinkPublicKeyVerify")
                    && !keyRegistryEntry.zzh.equals("TinkStreamingAead")
                    && !keyRegistryEntry.zzh.equals("TinkDeterministicAead")) {
                    zu2<?> wrapper = bw2.a(keyRegistryEntry.zzh);
                    bw2.e(wrapper.zza());
                    bw2.b(wrapper.zzb(), keyRegistryEntry.zzg);
                }
            }
            // If wt.a1 returns null, keysetHandle stays null and the method returns false.
            if ((keysetHandle = wt.a1(keyExport)) != null) {
                return true;
            }
        } catch (GeneralSecurityException e2) {
        }
        return false;
    }

    /**
     * Both assets must exist; a missing file throws IOException and no store is built. The types
     * from m_2 and n_2 decide how each file is parsed.
     */
    public static NetworkAdapterDataStore loadNetworkData(Context context)
        throws IOException {
        String networkListJson = readAssetFile(context, "networks.json");
        k_2 parser = createGson();
        List networkList = (List) parser.e(networkListJson, new c.f.b.a.a.k.m_2().type);
        List networkAdapterList =
            (List)
                parser
                    .e(
                        readAssetFile(context, "adapters.json"),
                        new n_2().type);
        return new NetworkAdapterDataStore(networkList, networkAdapterList);
    }

    /**
     * Below API 24 the prefixed tag is cut to 23 characters, the tag length older Log.isLoggable
     * versions accept. The 9-character prefix leaves 14 for the caller's tag, so
     * "SchedulerConfigs" becomes "TRuntime.SchedulerConfi".
     */
    public static String createLogTag(String tag) {
        if (Build.VERSION.SDK_INT < 24) {
            tag = "TRuntime." + tag;
            if (tag.length() > 23) {
                return tag.substring(0, 23);
            }
            return tag;
        }
        return "TRuntime." + tag;
    }

    /**
     * The message is formatted only when INFO (4) is loggable for the tag, so disabled logging
     * skips String.format.
     */
    public static void logInfo(
        String tag, String message, Object arg1) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(message, arg1));
        }
    }

    /**
     * Trace sections need API 18. This pairs with beginTraceSection, which tests the same mg.a_5,
     * while beginTrace and endTrace test i9.a_5. Each end must come from the same pair as its
     * begin, and on the same thread.
     */
    public static void endTraceIfSupported() {
        if (mg.a_5 >= 18) {
            Trace.endSection();
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * On success it returns 0, not index. index must lie in [0, size), so a size of 0 or less
     * always throws.
     */
    public static int checkIndexInBounds(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns the text before the first slash: "video/avc" gives "video", and "/x" gives "". Null
     * returns null, and a non-null string without a slash throws IllegalArgumentException.
     */
    public static String parseMimeMajorType(String mimeType) {
        String str;
        if (mimeType == null) {
            return null;
        }
        int firstSlashIndex = mimeType.indexOf('/');
        if (firstSlashIndex != -1) {
            return mimeType.substring(0, firstSlashIndex);
        }
        if (mimeType.length() != 0) {
            str = "Invalid mime type: ".concat(mimeType);
        } else {
            str = new String("Invalid mime type: ");
        }
        throw new IllegalArgumentException(str);
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * Matches the attribute name exactly, ignoring namespace, and returns the first match or null.
     */
    @Nullable
    public static String findAttributeValue(
        XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    // Writes a presence marker, then the parcelable, then back-fills its size before the payload
    public static <T extends Parcelable> void writeSizedParcelable(
        Parcel out, T value, int parcelableFlags) {
        int position = out.dataPosition();
        // This 1 only reserves the int; the size written below overwrites it.
        out.writeInt(1);
        int posBeforeWriting = out.dataPosition();
        value.writeToParcel(out, parcelableFlags);
        int posAfterWriting = out.dataPosition();
        out.setDataPosition(position);
        // The size counts payload bytes only, not the size int itself. A non-null element whose
        // writeToParcel writes nothing stores 0, the same value the array and list writers store
        // for a null element.
        out.writeInt(posAfterWriting - posBeforeWriting);
        // Moving back to the end makes the next element start after this payload.
        out.setDataPosition(posAfterWriting);
    }

    public static boolean isBlank(@Nullable String string) {
        return string == null || string.trim().isEmpty();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * errorMessage must be a String or null. It is cast only when expression is false.
     */
    public static void checkStateMessage(
        boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * The cached answer holds only for the application context seen last. A call with a different
     * application context recomputes it and replaces both statics. The method is synchronized so
     * the two statics change together.
     */
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        boolean appIsInstant;
        Context applicationContext = context.getApplicationContext();
        Context context2 = cachedAppContext;
        if (context2 != null && instantAppCache != null) {
            if (context2 == applicationContext) {
                return instantAppCache;
            }
        }
        instantAppCache = null;
        if (isOreoOrLater()) {
            appIsInstant = applicationContext.getPackageManager().isInstantApp();
            instantAppCache = appIsInstant;
        } else {
            try {
                // PackageManager.isInstantApp exists only from API 26. Below that, the answer is
                // whether this class loads through the context's class loader.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                appIsInstant = true;
                instantAppCache = appIsInstant;
            } catch (ClassNotFoundException ignored) {
                appIsInstant = false;
                instantAppCache = appIsInstant;
            }
        }
        cachedAppContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Only positive indexes are accepted: ("item", 3) gives "item3". For 0 or below, prefix is
     * passed to zzfa.zzb and "" is returned. The 11 extra characters are enough for any int.
     */
    public static String buildIndexedName(String prefix, int index) {
        if (index > 0) {
            int length = prefix.length();
            StringBuilder sb = new StringBuilder((length + 11));
            sb.append(prefix);
            sb.append(index);
            return sb.toString();
        }
        zzfa.zzb("index out of range for prefix", prefix);
        return "";
    }

    /**
     * Needs both system features. The answer is cached in a static after the first call, so
     * appContext is used only then.
     */
    public static boolean hasPlayServicesUpdater(@NonNull Context appContext) {
        if (servicesUpdaterFeatureCache == null) {
            PackageManager packageManager = appContext.getPackageManager();
            servicesUpdaterFeatureCache = packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature("cn.google.services");
        }
        return servicesUpdaterFeatureCache.booleanValue();
    }

    /**
     * a must be as long as b or exactly one character longer, and characters alternate starting
     * with a. Example: ("ace", "bd") gives "abcde", while ("ab", "abc") throws.
     */
    public static String interleaveStrings(String a, String b) {
        int differenceLength = a.length() - b.length();
        if (differenceLength >= 0 && differenceLength <= 1) {
            StringBuilder stringBuilder = new StringBuilder(a.length() + b.length());
            for (int i = 0; i < a.length(); i++) {
                stringBuilder.append(a.charAt(i));
                if (b.length() > i) {
                    stringBuilder.append(b.charAt(i));
                }
            }
            return stringBuilder.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * A boolean travels as a 4-byte int, and any non-zero value reads as true.
     */
    public static boolean readBooleanField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static float readFloatField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Returns null when the declared size is 0, which is the marker the write*Field methods leave
     * with allowNull.
     */
    @NonNull
    public static IBinder readBinderField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        // Seeking to posStart + size keeps the parcel aligned with the next field, even when the
        // payload holds more bytes than this read consumes.
        parcel.setDataPosition(posStart + size);
        return binder;
    }

    public static int readIntField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLongField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The size sits in the header's upper 16 bits unless they are all set; then it follows as an int
    public static int readFieldSize(@NonNull Parcel parcel, int header) {
        // Example: header 0x00080003 gives size 8 for field 3. When the upper 16 bits are all set,
        // as with 0xffff0003, the size comes from the next int instead, and reading it moves the
        // parcel position forward by 4.
        if ((header & 0xffff0000) != 0xffff0000) {
            // The shift is arithmetic, so the mask is needed to drop copied sign bits: header
            // 0x80000003 gives 32768, not a negative size.
            return header >> 16 & 65535;
        }
        return parcel.readInt();
    }

    /**
     * Skips a field by its declared size. For an extended header the size int is read first, so
     * the seek starts from the payload.
     */
    public static void skipField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Opens an object with field id 20293, the value readHeaderSize requires in the low 16 bits.
     * Close it by passing the returned position to finishWriteHeader.
     */
    public static int writeHeaderStart(@NonNull Parcel parcel) {
        return beginWriteHeader(parcel, 20293);
    }

    /**
     * Returns reference unchanged when it is non-null. Otherwise it throws NullPointerException
     * carrying errorMessage.
     */
    public static <T> T checkNotNull(
        T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    /**
     * Linear scan. An empty array returns false.
     */
    public static boolean containsInt(@NonNull int[] array, int value) {
        for (int num : array) {
            if (num == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array counts as empty. Matching goes through objectEquals, so a null key matches a
     * null element.
     */
    public static <T> boolean arrayContains(@NonNull T[] array, @NonNull T key) {
        int length;
        if (array != null) {
            length = array.length;
        } else {
            length = 0;
        }
        int i = 0;
        while (i < length) {
            if (!objectEquals(array[i], key)) {
                i++;
            } else if (i >= 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static Bundle readBundleField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(posStart + size);
        return bundle;
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static byte[] readByteArrayField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(posStart + size);
        return bytes;
    }

    public static k_2 createGson() {
        l_2 builder = new l_2();
        builder.b(AdFormat.class, new AdFormatSerializer());
        return builder.a();
    }

    // Writes the field header with a placeholder size and returns the payload start position
    public static int beginWriteHeader(Parcel out, int fieldId) {
        // Forcing the upper 16 bits to 0xffff makes readFieldSize take the size from the following
        // int. That is what lets the size be patched in after the payload length is known.
        out.writeInt(fieldId | 0xffff0000);
        // This is a placeholder size that finishWriteHeader overwrites. Pass the returned position
        // back to it unchanged, and write only the payload between the two calls.
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static int[] readIntArrayField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] ints = parcel.createIntArray();
        parcel.setDataPosition(posStart + size);
        return ints;
    }

    /**
     * Same null and seek rules as readBinderField. The creator reads the object from the current
     * position.
     */
    @NonNull
    public static <T extends Parcelable> T readParcelableField(
        @NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T t = creator.createFromParcel(parcel);
        parcel.setDataPosition(posStart + size);
        return t;
    }

    /**
     * Keys are numbered from csd-0 in list order. ByteBuffer.wrap shares each array, so later
     * changes to an array show through in the format.
     */
    public static void setCodecSpecificData(MediaFormat format, List<byte[]> csdList) {
        for (int i = 0; i < csdList.size(); i++) {
            format.setByteBuffer(
                (new StringBuilder(15)).append("csd-").append(i).toString(),
                ByteBuffer.wrap(csdList.get(i)));
        }
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static String readStringField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(posStart + size);
        return string;
    }

    /**
     * Same check and message as enforceFieldSize, for a size that has already been read.
     * parsedSize is the expected value.
     */
    public static void checkSizeMatch(Parcel parcel, int header, int size, int parsedSize) {
        if (size != parsedSize) {
            String sizeHex = Integer.toHexString(size);
            StringBuilder sb = new StringBuilder(((46 + String.valueOf(sizeHex).length())));
            sb.append("Expected size ");
            sb.append(parsedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(sizeHex);
            sb.append(")");
            throw new c.f.b.d.f.m.m.a(
                sb.toString(), parcel);
        }
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static String[] readStringArrayField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(posStart + size);
        return strings;
    }

    /**
     * Pairs with endTrace, which applies the same i9.a_5 test.
     */
    public static void beginTrace(String sectionName) {
        if (i9.a_5 >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static ArrayList<String> readStringListField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(posStart + size);
        return strings;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static <T> T[] readTypedArrayField(
        @NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] objects = parcel.createTypedArray(creator);
        parcel.setDataPosition(posStart + size);
        return objects;
    }

    /**
     * False below API 21. Otherwise the feature check runs once and is cached in a static.
     */
    @TargetApi(21)
    public static boolean hasCnGoogleFeature(@NonNull Context appContext) {
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = isLollipopOrLater() && appContext.getPackageManager().hasSystemFeature("cn.google");
        }
        return cnGoogleFeatureCache.booleanValue();
    }

    /**
     * Same null and seek rules as readBinderField.
     */
    @NonNull
    public static <T> ArrayList<T> readTypedListField(
        @NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> fields = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(posStart + size);
        return fields;
    }

    /**
     * The message is formatted only when DEBUG (3) is loggable for the tag.
     */
    public static void logDebug(
        String tag, String message, Object arg1) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(message, arg1));
        }
    }

    /**
     * Null gives false. A non-null type without a slash throws, because parseMimeMajorType does.
     */
    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(parseMimeMajorType(mimeType));
    }

    /**
     * The message is formatted only when DEBUG (3) is loggable; args fill format in order.
     */
    public static void logDebugArgs(
        String tag,
        String format,
        Object... args) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, args));
        }
    }

    /**
     * 3 is XmlPullParser.END_TAG. The event test comes first because getName returns null for
     * events without a name.
     */
    public static boolean isEndTag(XmlPullParser parser, String name)
        throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * Logs only when ERROR (6) is loggable for the tag.
     */
    public static void logError(
        String tag, String message, Throwable throwable) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Returns key + 1 when key is 0 to 5, and 1 for any other key: 2 gives 3, and 9 gives 1.
     */
    public static int findMatchingValue(int key) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == key) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Any difference from the end returned by readHeaderSize throws, whether the reader stopped
     * short of it or ran past it.
     */
    public static void checkParcelEnd(
        @NonNull Parcel parcel, int parcelEnd) {
        int end = parcel.dataPosition();
        if (end != parcelEnd) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(parcelEnd);
            throw new c.f.b.d.f.m.m.a(
                sb.toString(), parcel);
        }
    }

    /**
     * Pairs with endTraceIfSupported, which applies the same mg.a_5 test.
     */
    public static void beginTraceSection(String name) {
        if (mg.a_5 >= 18) {
            Trace.beginSection(name);
        }
    }

    /**
     * True when both are the same reference, including both null; otherwise the result of
     * a.equals(b). A null a with a non-null b is false without calling equals.
     */
    public static boolean objectEquals(@Nullable Object a, @Nullable Object b) {
        boolean z = true;
        if (a != b) {
            if (a == null) {
                return false;
            }
            if (!a.equals(b)) {
                z = false;
            }
        }
        return z;
    }

    /**
     * With mapMode true, up to 128 elements gives an ArraySet and more gives a HashSet with load
     * factor 0.75. With false, the limit is 256 and the load factor 1.0. Example: (200, true)
     * gives HashSet(200, 0.75f), while (200, false) gives ArraySet(200).
     */
    public static <T> Set<T> createSet(int expectedsize, boolean mapMode) {
        float floatValue;
        if (true != mapMode) {
            floatValue = 1.0f;
        } else {
            floatValue = 0.75f;
        }
        int i;
        if (true != mapMode) {
            i = 256;
        } else {
            i = 128;
        }
        if (expectedsize <= i) {
            return new ArraySet<>(expectedsize);
        }
        return new HashSet<>(expectedsize, floatValue);
    }

    /**
     * Switches on ordinal, so reordering the AdFormat constants changes which unit ID each format
     * gets. Ordinals 0 to 3 are mapped; any other logs a warning and returns "".
     */
    public static String getAdManagerUnitId(AdFormat format) {
        switch (format.ordinal()) {
            case 0:
                return "/6499/example/banner";
            case 1:
                return "/6499/example/interstitial";
            case 2:
                return "/6499/example/native";
            case 3:
                return "/6499/example/rewarded-video";
            default:
                Log.w("gma_test", "Unknown format requested, no available Ad Manager ad unit ID.");
                return "";
        }
    }

    public static void endTrace() {
        if (i9.a_5 >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Uses the same ordinal mapping as getAdManagerUnitId, so the two must change together.
     */
    public static String getAdMobUnitId(AdFormat format) {
        switch (format.ordinal()) {
            case 0:
                return "ca-app-pub-3940256099942544/6300978111";
            case 1:
                return "ca-app-pub-3940256099942544/1033173712";
            case 2:
                return "ca-app-pub-3940256099942544/2247696110";
            case 3:
                return "ca-app-pub-3940256099942544/5224354917";
            default:
                Log.w("gma_test", "Unknown format requested, no available AdMob ad unit ID.");
                return "";
        }
    }

    /**
     * -1 means no value, and the key is then left unset.
     */
    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Returns one Path per list entry, always in the same order. Some entries join several
     * subpaths with addPath.
     */
    public static ArrayList<Path> buildIconPaths() {
        ArrayList<Path> result = new ArrayList<>();
        Path path = new Path();
        path.addPath(c.e.c_2.a("M1000 4990 l0 -4000 4000 0 4000 0 0 4000 0 4000 -4000 0 -4000 0 0\n -4000z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M2775 8552 c-172 -59 -317 -226 -464 -532 -153 -320 -281 -741 -390\n -1285 -75 -371 -132 -765 -131 -900 1 -114 51 -203 200 -358 194 -202 535\n -452 930 -681 l112 -64 -54 -6 c-29 -3 -116 -8 -193 -11 -362 -15 -773 -75\n -961 -139 -173 -59 -247 -119 -321 -263 -99 -190 -156 -411 -259 -1003 -76\n -435 -78 -443 -184 -624 -78 -133 -106 -204 -125 -312 -36 -204 4 -561 79\n -721 149 -312 548 -321 1228 -27 272 118 878 430 1053 542 347 223 686 594\n 1025 1122 150 235 387 678 483 905 29 68 38 80 60 83 43 5 51 -26 26 -95 -34\n -94 -39 -116 -39 -158 0 -39 18 -78 47 -101 11 -10 -26 -104 -213 -540 -125\n -291 -235 -538 -245 -549 -54 -61 -92 -211 -52 -203 24 4 70 83 84 143 19 83\n 467 1121 481 1115 7 -2 38 -4 68 -4 l55 0 227 -531 c124 -291 231 -552 237\n -580 14 -60 60 -139 84 -143 39 -8 2 143 -50 201 -9 9 -119 254 -244 545 -220\n 511 -226 528 -209 547 46 53 52 113 19 203 -33 90 -38 119 -25 138 7 9 22 14\n 35 12 18 -2 37 -34 105 -183 305 -668 751 -1325 1135 -1672 192 -174 297 -246\n 581 -400 746 -404 1209 -588 1535 -609 163 -11 303 25 392 100 42 35 95 118\n 121 186 30 82 62 287 69 440 9 228 -20 346 -137 546 -106 181 -108 189 -184\n 624 -103 592 -160 813 -259 1003 -74 144 -148 204 -321 263 -188 64 -599 124\n -961 139 -77 3 -164 8 -193 11 l-54 6 112 64 c397 230 735 478 930 681 106\n 110 159 186 187 265 19 53 13 186 -17 403 -106 762 -284 1443 -491 1875 -172\n 358 -350 535 -552 548 -90 5 -214 -18 -309 -58 -340 -142 -672 -576 -961\n -1257 -108 -253 -172 -435 -288 -815 -267 -880 -309 -998 -359 -998 -34 0 -41\n 61 -50 425 -5 218 -12 365 -20 390 -31 103 -91 165 -162 165 -51 0 -107 -56\n -138 -136 -22 -56 -23 -79 -31 -414 -8 -371 -15 -430 -49 -430 -43 0 -99 144\n -250 640 -174 575 -220 720 -280 880 -311 842 -692 1389 -1078 1550 -137 58\n -302 75 -397 42z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M6150 7855 c-299 -47 -619 -225 -790 -440 -53 -67 -130 -204 -130\n -231 0 -29 -18 -9 -98 111 -202 304 -433 488 -676 541 -102 22 -251 15 -351\n -16 -87 -27 -217 -95 -292 -153 -181 -139 -336 -358 -366 -517 -9 -48 -15 -59\n -27 -54 -75 30 -273 89 -373 110 -166 35 -410 44 -547 20 -213 -37 -367 -113\n -502 -247 -71 -72 -94 -103 -132 -180 -25 -52 -53 -121 -61 -154 -14 -56 -22\n -242 -11 -276 21 -66 21 -67 -47 -74 -375 -40 -643 -262 -739 -611 -30 -113\n -31 -334 0 -449 28 -104 88 -224 153 -308 56 -73 166 -167 241 -206 l46 -25\n -48 -70 c-63 -94 -112 -193 -146 -296 -26 -78 -28 -97 -28 -240 -1 -183 10\n -235 84 -385 140 -288 433 -504 755 -556 116 -18 282 -8 380 25 44 15 104 40\n 132 57 29 16 54 29 55 29 2 0 3 -57 3 -127 0 -146 12 -195 74 -290 121 -186\n 369 -327 696 -394 147 -30 451 -37 605 -15 218 32 405 112 511 218 51 51 109\n 154 109 193 0 11 23 -23 51 -75 189 -357 500 -576 892 -629 448 -61 943 155\n 1115 486 60 116 76 180 77 306 0 59 1 107 1 107 1 0 45 -16 97 -35 630 -227\n 1196 -99 1401 319 58 119 71 182 70 346 -1 127 -4 156 -28 234 -15 49 -42 123\n -61 164 -19 41 -33 78 -30 82 2 4 28 10 57 13 138 17 322 80 430 150 215 137\n 320 356 305 632 -19 338 -220 740 -443 887 -46 30 -63 47 -59 59 52 163 80\n 362 72 508 -8 135 -27 212 -84 330 -38 80 -59 108 -137 186 -162 164 -355 248\n -627 276 -182 18 -400 -16 -530 -81 l-35 -19 -13 60 c-67 325 -258 572 -517\n 665 -141 52 -314 65 -484 39z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M5380 8995 c0 -4 26 -66 59 -138 134 -300 246 -641 295 -896 41 -212\n 50 -308 50 -511 -1 -293 -33 -470 -146 -805 -58 -173 -77 -222 -78 -200 -1 29\n -53 331 -84 480 -44 217 -86 403 -181 795 -88 362 -80 345 -251 509 -199 191\n -428 301 -624 301 -73 0 -194 -27 -266 -60 -245 -111 -478 -389 -675 -805 -50\n -106 -67 -134 -80 -130 -44 14 -245 35 -339 35 -497 1 -900 -218 -994 -539\n -23 -78 -21 -209 5 -301 25 -91 82 -202 151 -295 157 -211 816 -777 1337\n -1148 l143 -102 -68 -7 c-38 -4 -157 -14 -264 -23 -309 -26 -754 -95 -1133\n -176 -156 -33 -481 -113 -522 -129 -39 -15 -152 -118 -227 -208 -342 -405\n -342 -779 -2 -1091 145 -133 399 -279 665 -381 l114 -44 0 -231 c0 -183 4\n -248 18 -320 68 -331 223 -591 422 -706 161 -93 367 -94 545 -4 76 39 186 122\n 263 198 209 206 733 927 1026 1411 l91 150 0 -135 c0 -555 134 -1493 287\n -2007 l36 -123 61 -51 c167 -140 370 -249 561 -300 118 -32 311 -32 415 0 326\n 101 566 406 745 946 l53 160 99 -3 c244 -5 525 55 725 155 223 112 378 278\n 432 463 20 69 21 199 1 274 -46 176 -189 357 -415 524 -219 161 -638 430 -952\n 611 l-152 87 340 7 c455 9 1046 48 1404 94 173 22 165 18 255 108 178 176 264\n 370 252 571 -3 50 -13 115 -23 145 -91 300 -379 584 -876 865 -88 50 -138 84\n -138 94 0 9 7 41 15 71 23 86 45 271 45 383 0 218 -40 401 -124 573 -87 175\n -201 286 -352 340 -224 82 -487 -1 -766 -240 -138 -118 -315 -337 -533 -661\n -130 -192 -142 -206 -82 -95 154 287 298 696 381 1080 40 186 83 478 88 589\n l3 75 -475 358 c-542 408 -560 422 -560 413z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4441 8926 c-62 -21 -91 -51 -91 -96 0 -44 40 -111 96 -159 185 -161\n 330 -598 398 -1206 18 -152 38 -446 32 -453 -3 -2 -51 14 -108 36 -579 226\n -1285 217 -1993 -25 -165 -57 -409 -160 -489 -207 l-46 -27 373 -402 c204\n -221 378 -410 385 -419 12 -15 5 -21 -70 -59 -398 -200 -768 -466 -933 -672\n -68 -85 -132 -198 -121 -216 12 -19 151 -89 238 -119 96 -34 219 -62 273 -62\n 19 0 35 -2 35 -5 0 -3 -38 -51 -83 -108 -379 -465 -643 -912 -682 -1154 l-6\n -41 98 -7 c232 -18 593 44 808 140 l50 22 1 -131 c0 -145 13 -210 66 -328 30\n -67 32 -69 62 -62 201 42 485 217 796 491 134 118 301 288 352 359 17 24 33\n 42 35 41 2 -2 -24 -82 -56 -178 -114 -333 -188 -607 -232 -855 -28 -155 -33\n -478 -11 -576 l13 -58 54 0 c140 0 450 86 736 205 15 5 18 -7 24 -97 43 -655\n 225 -1169 498 -1402 l57 -48 51 43 c278 233 457 734 505 1412 6 85 9 97 23 91\n 285 -118 597 -204 736 -204 l53 0 12 48 c18 73 24 326 11 443 -29 250 -107\n 568 -237 952 -40 121 -72 222 -71 224 2 2 18 -17 35 -41 51 -71 218 -241 352\n -359 295 -259 569 -433 759 -482 74 -19 66 -24 110 80 42 100 64 230 59 341\n l-5 92 51 -23 c216 -96 576 -158 809 -140 l98 7 -6 41 c-39 241 -304 690 -682\n 1154 -45 57 -83 105 -83 108 0 3 16 5 35 5 54 0 177 28 273 62 87 30 226 100\n 238 119 11 18 -53 131 -121 216 -165 206 -535 472 -933 672 -75 38 -82 44 -70\n 59 19 25 631 686 701 758 l59 62 -45 26 c-191 112 -610 261 -913 325 -267 57\n -355 65 -659 65 -245 0 -296 -3 -409 -22 -189 -33 -412 -94 -537 -146 -14 -6\n -17 8 -23 106 -15 261 -75 692 -131 955 -71 328 -195 701 -253 756 -15 14 -53\n 38 -85 53 -72 33 -197 42 -266 20z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M2725 9005 c-100 -19 -236 -60 -296 -91 -26 -13 -80 -50 -121 -82\n -391 -311 -704 -1156 -827 -2232 -30 -260 -44 -543 -37 -735 7 -187 48 -496\n 91 -690 125 -556 362 -870 845 -1119 237 -122 391 -163 645 -173 293 -11 540\n 46 770 177 256 147 456 471 537 871 31 153 33 457 4 589 -69 319 -247 520\n -501 567 -324 60 -494 138 -642 297 -80 86 -132 178 -165 291 -18 66 -22 105\n -22 225 0 211 22 279 240 739 210 441 261 583 271 761 6 118 -13 217 -62 316\n -65 133 -170 222 -320 270 -101 33 -286 42 -410 19z"));
        // This entry collects several subpaths into a single Path before it is added.
        path.addPath(c.e.c_2.a("M6920 7184 c-314 -67 -495 -371 -424 -711 33 -160 83 -283 317 -778\n 143 -303 187 -446 187 -602 -1 -218 -61 -385 -189 -525 -131 -143 -341 -248\n -571 -284 -187 -29 -289 -80 -393 -195 -145 -160 -216 -409 -204 -719 7 -181\n 27 -299 82 -465 90 -276 244 -505 418 -624 183 -124 443 -205 702 -218 361\n -17 684 86 1027 327 306 215 493 520 593 965 77 342 107 714 86 1060 -36 597\n -137 1146 -303 1645 -71 212 -108 308 -165 419 -166 327 -335 527 -528 624\n -163 82 -458 120 -635 81z"));
        path.addPath(c.e.c_2.a("M1517 4556 c-154 -55 -267 -254 -254 -448 12 -175 110 -290 247 -290\n 270 0 446 454 258 667 -69 79 -158 104 -251 71z"));
        path.addPath(c.e.c_2.a("M4481 4405 c-85 -24 -169 -74 -241 -145 -221 -216 -290 -592 -171\n -937 46 -134 105 -226 211 -334 80 -81 108 -102 180 -137 98 -46 163 -62 258\n -62 273 0 504 215 582 543 30 123 28 323 -4 448 -75 297 -244 511 -474 602\n -65 25 -94 31 -182 33 -73 3 -122 -1 -159 -11z"));
        path.addPath(c.e.c_2.a("M2002 4044 c-90 -45 -175 -163 -219 -306 -25 -80 -22 -218 6 -290 67\n -173 255 -257 406 -183 66 32 126 97 170 186 107 211 93 402 -40 534 -88 87\n -218 111 -323 59z"));
        path.addPath(c.e.c_2.a("M2707 3825 c-90 -33 -171 -118 -211 -220 -46 -119 -61 -324 -31 -438\n 32 -123 102 -219 190 -263 68 -33 144 -31 218 6 55 28 126 99 155 156 58 115\n 84 295 63 434 -37 236 -215 387 -384 325z"));
        path.addPath(c.e.c_2.a("M3433 3826 c-125 -39 -222 -158 -253 -311 -35 -169 33 -413 148 -538\n 62 -66 109 -87 197 -87 95 0 171 36 242 113 120 132 143 339 63 559 -81 222\n -225 317 -397 264z"));
        path.addPath(c.e.c_2.a("M8314 2736 c-78 -35 -135 -125 -155 -241 -23 -137 34 -308 137 -405\n 67 -64 123 -89 193 -90 138 0 236 114 248 288 12 175 -88 373 -222 437 -51 24\n -159 30 -201 11z"));
        path.addPath(c.e.c_2.a("M5298 2599 c-132 -19 -274 -101 -381 -220 -103 -112 -168 -241 -213\n -418 -32 -123 -34 -327 -5 -441 68 -266 205 -439 416 -521 86 -33 251 -33 345\n 0 480 169 688 878 391 1333 -92 141 -248 246 -396 268 -78 11 -78 11 -157 -1z"));
        path.addPath(c.e.c_2.a("M7810 2247 c-149 -42 -243 -175 -243 -347 -1 -140 60 -295 152 -389\n 59 -60 110 -84 189 -89 176 -12 333 155 332 353 -1 171 -121 396 -244 453 -57\n 27 -130 35 -186 19z"));
        path.addPath(c.e.c_2.a("M6362 1994 c-122 -61 -214 -235 -238 -450 -19 -181 73 -371 218 -445\n 65 -34 169 -38 236 -9 132 57 236 253 249 470 9 151 -26 256 -115 353 -97 104\n -238 137 -350 81z"));
        path.addPath(c.e.c_2.a("M7113 1999 c-139 -69 -225 -264 -209 -479 18 -263 142 -439 322 -457\n 133 -14 262 105 309 284 35 135 12 361 -50 483 -77 152 -249 230 -372 169z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4990 8508 c0 -30 -99 -216 -178 -333 -217 -324 -569 -704 -944\n -1017 -277 -232 -508 -391 -1023 -703 -331 -201 -511 -315 -640 -404 -757\n -523 -1137 -1048 -1240 -1711 -56 -366 -14 -888 106 -1296 327 -1121 1279\n -1754 2298 -1528 280 62 561 198 811 392 106 83 295 270 384 382 137 171 290\n 420 386 627 l43 92 72 -147 c393 -802 1048 -1288 1824 -1353 335 -28 663 38\n 981 198 181 91 301 176 451 321 286 275 479 603 605 1031 96 324 146 812 115\n 1126 -50 507 -254 932 -633 1316 -265 268 -527 461 -1188 874 -455 284 -679\n 441 -929 648 -584 483 -1119 1088 -1261 1425 -29 67 -40 84 -40 60z"));
        result.add(path);
        path = new Path();
        // Here the Path returned by c_2.a becomes the entry itself, and the following subpaths are
        // added onto it.
        path = c.e.c_2.a("M6275 8954 c-152 -22 -299 -68 -592 -185 -254 -101 -320 -122 -453\n -145 -159 -27 -228 -16 -760 122 -617 160 -791 189 -1135 189 -237 0 -256 -2\n -363 -27 -284 -68 -532 -229 -617 -401 -78 -161 -72 -409 17 -717 141 -488\n 508 -1115 960 -1640 153 -177 424 -444 573 -564 294 -236 592 -395 846 -452\n 114 -26 311 -24 424 4 333 84 688 318 1060 703 726 750 1261 1859 1162 2407\n -24 130 -62 200 -170 310 -177 181 -400 322 -592 372 -78 21 -287 35 -360 24z");
        path.addPath(c.e.c_2.a("M7475 6636 c-157 -30 -308 -120 -412 -245 -70 -85 -155 -258 -187\n -383 -119 -462 9 -1036 334 -1500 80 -115 289 -325 393 -396 238 -164 491\n -231 707 -188 408 80 662 500 637 1055 -30 658 -424 1315 -940 1566 -62 30\n -149 63 -195 75 -107 27 -247 33 -337 16z"));
        path.addPath(c.e.c_2.a("M2277 6120 c-142 -18 -300 -80 -445 -177 -102 -68 -271 -227 -358\n -338 -502 -643 -567 -1589 -139 -2020 89 -89 159 -134 264 -171 455 -158 1021\n 186 1333 811 155 310 226 620 214 935 -8 229 -45 379 -132 551 -149 291 -430\n 447 -737 409z"));
        path.addPath(c.e.c_2.a("M6028 4260 c-400 -72 -659 -480 -685 -1075 -38 -889 501 -1836 1136\n -1996 111 -28 272 -23 371 10 172 59 334 212 433 407 41 81 95 246 119 367 20\n 99 23 141 23 362 0 217 -3 267 -23 379 -108 597 -410 1125 -796 1388 -80 55\n -228 124 -306 143 -83 19 -211 26 -272 15z"));
        path.addPath(c.e.c_2.a("M3894 4165 c-187 -40 -378 -167 -536 -355 -236 -281 -393 -653 -459\n -1091 -28 -186 -30 -498 -5 -664 54 -346 167 -609 341 -794 154 -162 338 -241\n 534 -228 448 29 875 521 1045 1202 200 802 -13 1622 -485 1870 -132 69 -292\n 91 -435 60z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4700 8929 c-972 -85 -1825 -479 -2495 -1154 -628 -631 -1015 -1440\n -1121 -2340 -25 -209 -25 -661 0 -870 68 -581 250 -1118 544 -1602 512 -845\n 1331 -1474 2272 -1746 664 -193 1372 -207 2045 -42 1494 367 2650 1593 2929\n 3108 47 252 60 411 60 717 0 306 -13 465 -60 717 -142 775 -522 1498 -1079\n 2058 -635 639 -1455 1036 -2355 1141 -161 18 -593 26 -740 13z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M3320 7817 c0 -2 21 -19 48 -37 182 -129 384 -388 527 -675 61 -122\n 176 -396 170 -403 -2 -2 -92 -19 -202 -37 -763 -130 -1414 -375 -1933 -726\n -318 -215 -576 -479 -734 -748 -272 -464 -272 -988 0 -1452 161 -276 441 -558\n 767 -773 1411 -931 3820 -1063 5513 -302 405 183 731 400 995 665 297 297 463\n 603 513 944 91 611 -250 1216 -949 1684 -571 383 -1352 648 -2215 752 -195 24\n -407 41 -503 41 l-70 0 -101 98 c-529 509 -1005 810 -1456 921 -149 37 -370\n 65 -370 48z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4969 8903 c-24 -29 -147 -103 -222 -134 -150 -63 -202 -70 -562 -80\n -181 -4 -404 -13 -495 -19 -744 -48 -1235 -189 -1623 -467 -102 -73 -289 -252\n -373 -357 -272 -339 -483 -770 -559 -1141 -91 -441 -41 -848 174 -1438 33 -89\n 89 -243 126 -342 84 -229 131 -389 157 -540 28 -166 22 -387 -16 -562 -68\n -313 -246 -716 -455 -1028 l-40 -60 103 -105 c56 -58 392 -400 746 -760 354\n -360 675 -688 715 -728 l71 -73 67 51 c254 192 516 325 765 388 98 24 123 27\n 297 26 179 -1 197 -2 306 -31 145 -39 273 -89 409 -161 120 -63 286 -164 377\n -229 l63 -44 77 54 c202 141 450 274 623 335 183 64 258 76 460 76 168 0 195\n -2 292 -27 249 -62 511 -195 765 -387 l67 -51 37 38 c21 21 389 396 818 832\n 741 754 780 796 767 815 -154 221 -321 553 -410 814 -70 205 -97 348 -103 537\n -9 268 29 435 208 917 222 598 276 800 301 1121 33 428 -76 867 -325 1300\n -144 253 -276 427 -449 593 -318 304 -687 474 -1238 568 -292 51 -557 72\n -1075 85 -360 10 -412 17 -562 80 -75 31 -198 105 -222 134 -7 9 -21 17 -31\n 17 -10 0 -24 -8 -31 -17z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4061 8934 c-363 -44 -663 -171 -872 -371 -98 -93 -154 -171 -209\n -284 -64 -136 -83 -220 -84 -389 -1 -209 32 -351 134 -570 40 -86 51 -121 60\n -195 14 -126 13 -246 -5 -345 -45 -251 -74 -593 -82 -940 -8 -396 14 -643 74\n -835 32 -102 198 -455 298 -633 144 -256 247 -402 385 -545 150 -156 255 -222\n 445 -277 239 -69 411 -173 594 -360 83 -85 178 -208 224 -289 31 -54 31 -56\n 28 -180 -4 -194 43 -390 141 -586 99 -197 212 -318 378 -405 134 -70 174 -110\n 224 -225 90 -206 196 -367 280 -422 139 -93 189 13 202 430 6 169 10 213 23\n 229 10 12 60 32 135 54 191 56 244 89 312 196 83 130 150 187 260 222 102 33\n 134 111 100 245 -43 169 -121 266 -323 403 -158 107 -183 136 -183 219 0 32\n 13 149 29 261 51 347 55 396 55 628 0 251 -13 357 -65 512 -38 117 -62 162\n -159 298 -161 226 -247 393 -299 580 l-26 95 0 775 c0 583 3 782 12 802 19 42\n 53 58 185 84 69 14 134 32 148 43 29 21 38 75 21 133 -12 38 -71 98 -97 98\n -12 0 -14 5 -9 18 4 9 10 42 12 73 8 94 -32 131 -184 170 -121 31 -232 20\n -333 -31 -93 -48 -219 -198 -298 -356 -25 -50 -121 -268 -164 -374 -9 -23 -12\n -19 -24 40 -25 120 -121 281 -196 328 l-32 21 24 4 c14 3 73 10 131 16 142 14\n 231 44 285 96 66 63 75 119 38 237 -15 46 -17 48 -78 67 -121 37 -242 46 -641\n 46 -571 0 -1347 -21 -1484 -40 -88 -12 -116 -13 -122 -4 -4 7 -15 49 -25 95\n -85 408 232 680 906 776 62 8 184 13 350 12 247 -1 261 -2 465 -38 330 -58\n 561 -60 611 -5 17 18 17 23 4 46 -40 69 -332 195 -633 273 -322 82 -659 109\n -946 74z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M1524 8390 c-68 -10 -120 -27 -173 -57 -92 -53 -105 -152 -98 -751\n l5 -412 40 -53 c23 -28 119 -127 216 -219 275 -265 360 -383 361 -508 0 -36\n -4 -78 -8 -95 -8 -28 -10 -26 -57 64 -129 243 -299 412 -540 535 -325 167\n -335 73 -24 -214 63 -58 74 -74 103 -148 95 -249 165 -798 139 -1092 -23 -259\n 17 -474 133 -720 129 -271 382 -561 575 -658 255 -128 803 -182 1689 -166 646\n 12 976 11 1120 -5 462 -49 781 -176 996 -394 145 -146 344 -457 523 -813 94\n -188 129 -271 222 -517 35 -93 79 -197 98 -232 131 -234 344 -344 666 -344\n 258 -1 397 72 614 324 59 68 120 134 136 145 52 37 126 43 360 30 275 -16 288\n -13 321 68 16 39 23 73 21 107 -1 28 -3 145 -5 260 -3 235 -12 281 -70 357\n -73 96 -205 132 -533 146 -299 12 -266 -12 -382 287 -219 568 -318 818 -373\n 947 -63 148 -74 195 -109 483 -74 608 -153 889 -294 1050 -52 60 -62 97 -76\n 300 -26 369 1 1428 41 1577 14 52 62 89 173 132 114 44 152 73 166 126 27 99\n -77 196 -268 249 -86 24 -190 35 -237 27 -66 -13 -94 -87 -189 -511 -81 -357\n -102 -422 -237 -743 -195 -464 -313 -688 -388 -742 -35 -25 -124 -45 -261 -60\n -64 -7 -435 -15 -945 -20 -851 -9 -895 -10 -1270 -55 -281 -34 -392 -41 -437\n -26 -48 16 -116 90 -278 301 -252 329 -351 434 -530 557 -167 115 -265 197\n -415 347 -166 166 -229 255 -262 370 -13 45 -37 123 -53 174 -48 148 -39 188\n 61 273 135 115 169 153 169 191 0 103 -201 162 -436 128z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4560 7700 c-547 -17 -1013 -40 -1955 -95 -324 -19 -698 -39 -830\n -45 -283 -13 -420 -29 -532 -65 -248 -78 -291 -229 -114 -405 71 -70 143 -117\n 243 -158 57 -23 81 -27 253 -33 105 -4 283 -8 398 -8 l207 -1 -46 -92 c-296\n -589 -329 -1296 -97 -2073 139 -467 321 -786 604 -1060 277 -269 599 -445 992\n -545 207 -52 348 -71 572 -77 561 -16 1076 121 1496 398 218 145 463 409 637\n 689 158 253 282 526 477 1045 130 346 184 478 191 460 2 -5 24 -111 49 -235\n 86 -422 149 -653 237 -867 80 -195 165 -322 269 -398 62 -46 230 -135 290\n -154 32 -10 38 -18 47 -54 27 -107 49 -502 59 -1019 l6 -367 -30 -29 c-61 -56\n -61 -146 -2 -196 57 -48 127 -46 178 5 59 59 49 152 -22 198 l-37 24 0 191 c1\n 105 5 422 10 705 7 406 11 516 22 522 21 14 212 11 231 -3 28 -22 107 -355\n 257 -1088 65 -318 68 -335 50 -347 -31 -22 -52 -89 -40 -132 32 -118 183 -135\n 240 -27 38 71 9 151 -65 177 -24 9 -36 20 -39 38 -3 14 -21 118 -41 231 -94\n 552 -155 991 -155 1114 l0 73 86 64 c256 189 361 440 295 701 -37 143 -104\n 245 -306 458 -139 148 -189 213 -228 298 -20 43 -22 63 -23 262 -1 228 -9 294\n -60 478 -70 260 -226 560 -402 776 -129 158 -330 335 -466 410 -226 125 -650\n 204 -1326 247 -220 13 -1247 19 -1580 9z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M6850 9071 c-125 -26 -216 -129 -385 -436 -79 -144 -151 -260 -220\n -353 -34 -47 -63 -128 -90 -252 -13 -58 -39 -181 -60 -274 -42 -194 -74 -283\n -120 -332 -62 -65 -119 -44 -280 103 -280 256 -349 305 -710 513 -126 73 -247\n 143 -267 155 l-38 22 69 47 c192 131 319 336 324 522 2 59 -2 76 -18 94 -55\n 62 -191 84 -474 77 -237 -6 -262 -11 -719 -171 l-134 -47 -356 -9 c-495 -13\n -685 -31 -888 -85 -185 -49 -283 -116 -405 -278 -51 -68 -70 -84 -122 -109\n -184 -87 -340 -260 -376 -418 -32 -140 21 -307 142 -445 l37 -43 0 -99 c0\n -115 20 -286 49 -428 28 -134 151 -575 211 -755 136 -412 307 -742 520 -1006\n 84 -104 263 -282 370 -367 202 -163 498 -339 796 -476 507 -232 973 -369 1615\n -476 145 -24 222 -41 244 -55 88 -55 168 -178 219 -337 53 -168 102 -485 85\n -546 -5 -18 -50 -111 -99 -207 -199 -383 -280 -571 -331 -768 -58 -225 -61\n -408 -10 -573 28 -87 53 -119 95 -119 66 0 142 76 302 303 48 67 91 127 96\n 132 23 23 -4 -146 -77 -485 -27 -122 -4 -165 94 -177 61 -7 103 12 178 80 196\n 180 572 817 693 1177 l29 85 53 12 c29 7 147 30 261 53 452 87 655 196 843\n 452 260 355 424 681 424 844 0 65 -25 180 -59 273 -74 202 -219 367 -404 457\n -52 26 -59 33 -78 84 -136 356 -187 603 -214 1035 -18 292 -29 394 -61 595\n -74 465 -237 1142 -327 1361 -40 96 -57 191 -57 311 0 234 69 568 151 731 17\n 33 66 95 115 147 115 122 135 177 98 269 -35 87 -210 161 -454 191 -93 11\n -226 12 -280 1z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M3010 8779 c0 -109 4 -149 16 -175 35 -74 175 -169 353 -241 l106\n -42 7 -63 c13 -115 52 -202 111 -248 96 -76 344 -131 673 -149 167 -9 174 -11\n 174 -63 0 -16 13 -151 30 -300 110 -1019 102 -1594 -29 -1883 -48 -105 -74\n -126 -275 -224 -272 -132 -451 -258 -661 -463 l-111 -107 -13 45 c-53 178\n -301 320 -473 270 -67 -19 -107 -59 -124 -125 -18 -72 -4 -110 67 -187 63 -68\n 67 -79 45 -122 -37 -71 -101 -106 -250 -137 -422 -86 -764 -309 -1036 -676\n -361 -487 -668 -1351 -696 -1959 -8 -164 5 -262 46 -346 36 -74 110 -146 188\n -182 l57 -27 596 -3 596 -3 6 -97 c4 -53 7 -121 7 -149 l0 -53 2585 0 2585 0\n 0 53 c0 28 3 96 7 149 l6 97 596 3 596 3 57 27 c121 56 206 172 228 308 69\n 444 -210 1421 -574 2007 -294 474 -668 749 -1152 848 -149 31 -213 66 -250\n 137 -22 43 -18 54 45 122 71 77 85 115 67 187 -17 66 -57 106 -124 125 -172\n 50 -420 -92 -473 -270 l-13 -45 -111 107 c-210 205 -389 331 -661 463 -201 98\n -227 119 -275 224 -131 289 -140 859 -29 1883 17 149 30 288 30 306 0 19 5 38\n 12 42 6 4 80 11 165 16 326 17 574 72 670 148 59 46 98 133 111 248 l7 63 97\n 38 c166 65 293 147 348 223 l30 41 0 149 0 148 -1995 0 -1995 0 0 -141z m0\n -4523 c0 -2 -34 -73 -75 -158 -291 -594 -479 -1409 -512 -2220 l-6 -158 -563\n 0 -563 0 -13 22 c-19 34 -14 221 11 373 121 733 475 1508 830 1813 187 161\n 406 266 641 306 127 21 250 32 250 22z m4260 -26 c295 -56 561 -210 757 -438\n 146 -171 327 -488 434 -759 114 -292 216 -650 259 -913 26 -156 32 -343 12\n -377 l-13 -23 -563 0 -563 0 -6 158 c-34 816 -221 1626 -512 2220 -41 85 -75\n 156 -75 159 0 9 171 -8 270 -27z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4760 8849 c-837 -92 -1546 -583 -1910 -1323 -170 -346 -244 -662\n -244 -1036 0 -214 8 -276 70 -530 216 -887 1041 -2622 2177 -4577 120 -208\n 142 -240 152 -225 51 73 536 928 747 1317 924 1697 1476 2972 1615 3725 24\n 134 24 442 -1 605 -39 258 -110 485 -226 721 -346 703 -1020 1193 -1800 1309\n -135 20 -457 28 -580 14z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M2927 8408 c-30 -51 -64 -111 -77 -133 l-23 -41 171 -297 c95 -164\n 172 -302 172 -307 0 -6 -93 -10 -248 -10 l-248 0 -73 -126 c-40 -69 -71 -131\n -69 -138 2 -7 34 -67 72 -133 l69 -120 401 5 401 5 65 -114 c36 -62 67 -117\n 68 -121 2 -5 -92 -8 -210 -8 l-213 0 -73 -126 c-40 -69 -72 -131 -70 -138 2\n -7 35 -68 73 -135 l70 -123 184 7 184 7 -20 -34 c-10 -18 -111 -192 -222 -385\n -112 -194 -207 -353 -210 -353 -4 0 -46 70 -95 155 l-87 155 -148 0 -147 0\n -70 -122 c-38 -67 -70 -128 -72 -135 -2 -7 42 -92 97 -190 l101 -178 -127 -3\n c-70 -1 -132 -1 -138 2 -7 2 -98 158 -204 345 l-193 341 -152 0 -151 0 -73\n -127 -73 -126 121 -213 c66 -118 120 -216 120 -219 0 -3 -155 -5 -344 -5\n l-345 0 -19 -27 c-10 -16 -46 -76 -81 -135 l-62 -108 62 -107 c35 -60 71 -120\n 81 -136 l19 -27 345 0 c189 0 344 -2 344 -5 0 -3 -54 -101 -120 -219 l-121\n -213 73 -126 73 -127 151 0 152 0 192 341 c106 187 198 343 204 345 7 3 69 3\n 139 2 l127 -3 -100 -177 c-55 -97 -100 -181 -100 -187 0 -6 33 -67 72 -136\n l73 -125 147 0 147 0 87 155 c48 85 91 155 94 155 9 0 440 -746 440 -761 0 -7\n -53 -8 -177 -4 l-178 7 -70 -123 c-38 -67 -71 -128 -73 -135 -2 -7 30 -69 70\n -138 l73 -126 213 0 c118 0 212 -3 210 -8 -1 -4 -32 -59 -68 -121 l-65 -113\n -401 4 -401 5 -69 -120 c-38 -66 -70 -126 -72 -133 -2 -7 29 -69 69 -138 l73\n -126 248 0 c159 0 248 -4 248 -10 0 -6 -77 -144 -172 -307 l-171 -297 23 -40\n c12 -23 47 -83 77 -133 l54 -93 153 0 153 0 173 300 c95 165 176 300 179 300\n 4 0 63 -96 132 -212 l125 -213 149 0 149 0 72 125 c40 69 71 132 68 140 -3 8\n -91 160 -195 337 -104 178 -192 329 -195 338 -3 8 24 66 61 130 l68 116 109\n -185 110 -186 148 0 148 0 71 125 c39 69 71 130 71 136 0 6 -38 75 -85 154\n -47 79 -85 149 -85 154 0 8 139 11 440 11 301 0 440 -3 440 -11 0 -5 -38 -75\n -85 -154 -47 -79 -85 -148 -85 -154 0 -6 32 -67 71 -136 l71 -125 148 0 148 0\n 110 186 109 185 68 -116 c37 -64 64 -122 61 -130 -3 -9 -91 -160 -195 -338\n -104 -177 -192 -329 -195 -337 -3 -8 28 -71 68 -140 l72 -125 149 0 149 0 125\n 213 c69 116 128 212 132 212 3 0 84 -135 179 -300 l173 -300 153 0 153 0 54\n 93 c30 50 65 110 77 133 l23 40 -171 297 c-95 163 -172 301 -172 307 0 6 89\n 10 248 10 l248 0 73 126 c40 69 71 131 69 138 -2 7 -34 67 -72 133 l-69 119\n -401 -4 -401 -4 -65 113 c-36 62 -66 117 -68 121 -2 5 92 8 210 8 l213 0 73\n 126 c40 69 72 131 70 138 -2 7 -34 68 -73 135 l-70 123 -177 -7 c-126 -4 -178\n -3 -178 5 0 14 431 760 440 760 3 0 45 -70 94 -155 l87 -155 147 0 147 0 73\n 125 c39 69 72 130 72 136 0 6 -45 90 -100 187 l-100 177 127 3 c70 1 132 1\n 138 -2 7 -2 98 -158 204 -345 l193 -341 152 0 151 0 73 127 73 126 -121 213\n c-66 118 -120 216 -120 219 0 3 155 5 344 5 l345 0 19 27 c10 16 46 76 81 136\n l62 107 -62 108 c-35 59 -71 119 -81 135 l-19 27 -345 0 c-189 0 -344 2 -344\n 5 0 3 54 101 120 219 l121 213 -73 126 -73 127 -151 0 -152 0 -193 -341 c-106\n -187 -197 -343 -204 -345 -6 -3 -68 -3 -138 -2 l-127 3 100 177 c55 97 100\n 181 100 187 0 6 -33 67 -72 136 l-73 125 -147 0 -147 0 -87 -155 c-49 -85 -91\n -155 -94 -155 -9 0 -440 746 -440 760 0 8 54 9 178 4 l177 -6 70 122 c39 68\n 71 129 73 136 2 7 -30 69 -70 138 l-73 126 -213 0 c-118 0 -212 3 -210 8 2 4\n 32 59 68 121 l65 114 401 -5 401 -5 69 120 c38 66 70 126 72 133 2 7 -29 69\n -69 138 l-73 126 -248 0 c-155 0 -248 4 -248 10 0 5 77 143 172 307 l171 297\n -23 41 c-13 22 -47 82 -77 133 l-54 92 -153 0 -153 0 -173 -300 c-95 -165\n -176 -300 -179 -300 -4 0 -63 96 -132 213 l-125 212 -149 0 -149 0 -72 -125\n c-40 -69 -71 -132 -68 -140 3 -8 91 -160 195 -337 104 -178 192 -329 195 -338\n 3 -8 -24 -66 -61 -130 l-68 -116 -109 185 -110 186 -148 0 -148 0 -71 -125\n c-39 -69 -71 -130 -71 -136 0 -6 38 -75 85 -154 47 -79 85 -149 85 -154 0 -8\n -139 -11 -440 -11 -301 0 -440 3 -440 11 0 5 38 75 85 154 47 79 85 149 85\n 155 0 7 -32 68 -71 136 l-72 124 -147 0 -148 0 -110 -186 -109 -185 -68 116\n c-37 64 -64 122 -61 130 3 9 91 160 195 338 104 177 192 329 195 337 3 8 -28\n 71 -68 140 l-72 125 -149 0 -149 0 -125 -212 c-69 -117 -128 -213 -132 -213\n -3 0 -84 135 -179 300 l-173 300 -153 0 -153 0 -54 -92z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M5775 8980 c-1568 -117 -2909 -895 -3595 -2085 -502 -870 -628 -2003\n -335 -3009 177 -607 496 -1132 969 -1594 864 -843 2130 -1310 3466 -1278 693\n 16 1277 137 1705 351 221 111 320 198 320 281 0 63 -27 84 -200 157 -184 77\n -290 134 -460 248 -387 259 -762 659 -1025 1092 -262 433 -428 911 -485 1402\n -23 195 -23 715 0 910 93 798 466 1543 1063 2127 292 285 570 474 906 615 162\n 68 192 89 202 139 13 71 -53 146 -213 240 -327 193 -846 331 -1483 394 -144\n 14 -688 21 -835 10z m-626 -795 c31 -16 41 -33 41 -73 0 -44 -32 -84 -141\n -177 -141 -120 -395 -376 -505 -508 -483 -585 -761 -1239 -851 -2004 -24 -209\n -24 -691 1 -893 44 -365 113 -648 232 -954 236 -605 617 -1129 1142 -1570 99\n -84 125 -119 120 -168 -7 -74 -102 -90 -290 -50 -807 175 -1460 700 -1868\n 1502 -250 493 -381 1018 -397 1590 -17 618 111 1213 377 1755 372 758 986\n 1297 1710 1499 229 63 373 81 429 51z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M3797 8470 c-636 -57 -1409 -291 -2162 -653 l-169 -82 219 -6 c258\n -8 439 -32 659 -88 829 -212 1495 -772 1903 -1599 47 -95 84 -174 82 -177 -2\n -2 -78 64 -169 147 -556 505 -919 772 -1329 977 -458 230 -933 345 -1552 377\n l-136 7 -22 -129 c-200 -1136 -167 -2172 89 -2815 100 -249 205 -415 364 -574\n 106 -106 244 -212 257 -197 3 4 26 73 50 154 24 81 45 146 46 144 2 -2 12 -37\n 23 -80 41 -153 136 -357 240 -511 378 -560 1056 -1034 1990 -1391 91 -34 168\n -60 171 -56 4 4 28 94 54 200 26 105 52 192 57 192 5 0 64 -30 131 -67 266\n -145 639 -306 972 -420 821 -280 1612 -373 2308 -272 346 50 674 148 978 293\n l96 46 16 92 c34 194 41 287 41 543 0 277 -12 401 -60 640 -139 687 -486 1371\n -1031 2035 -159 193 -376 424 -543 578 -80 73 -146 136 -147 140 -2 4 76 52\n 172 107 96 55 175 104 175 108 0 12 -186 261 -289 387 -678 830 -1411 1312\n -2101 1380 -63 7 -144 9 -180 5 l-65 -6 140 92 140 92 -50 45 c-176 160 -450\n 278 -760 327 -119 19 -469 27 -608 15z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4845 8965 c-251 -47 -465 -205 -570 -419 -115 -234 -106 -361 76\n -1115 27 -112 48 -206 45 -208 -2 -2 -8 16 -15 41 -20 82 -170 570 -211 691\n -101 293 -199 420 -405 520 -119 58 -220 80 -360 78 -370 -4 -685 -247 -786\n -608 -30 -104 -32 -278 -6 -375 49 -179 143 -300 637 -820 l195 -205 -200 190\n c-536 508 -644 593 -825 642 -97 26 -271 24 -375 -6 -230 -64 -418 -218 -521\n -426 -62 -127 -86 -224 -87 -365 -1 -142 18 -230 78 -355 74 -152 174 -254\n 323 -326 90 -45 415 -153 729 -245 111 -32 201 -60 199 -61 -2 -2 -88 17 -192\n 42 -498 121 -686 156 -823 156 -119 -1 -189 -18 -311 -78 -81 -39 -109 -60\n -185 -137 -269 -272 -320 -659 -132 -996 28 -49 73 -106 132 -166 76 -77 104\n -98 185 -137 122 -60 192 -77 311 -78 137 0 325 35 823 156 104 25 190 44 192\n 42 2 -1 -88 -29 -199 -61 -314 -92 -639 -200 -729 -245 -149 -72 -249 -173\n -323 -326 -58 -120 -80 -220 -78 -360 5 -417 309 -755 725 -808 156 -20 331\n 21 460 107 102 67 288 232 643 570 l190 181 -181 -190 c-441 -463 -572 -619\n -624 -740 -60 -141 -73 -333 -32 -480 66 -231 219 -418 427 -521 126 -62 225\n -86 360 -87 140 -2 241 20 360 78 153 74 254 174 326 323 45 90 153 415 245\n 729 32 111 60 201 61 199 2 -2 -19 -95 -46 -207 -114 -470 -151 -670 -151\n -804 -1 -123 16 -192 77 -315 39 -81 60 -109 137 -185 156 -154 317 -227 531\n -242 239 -15 462 71 636 246 71 72 94 104 133 182 59 121 76 191 77 311 0 132\n -27 279 -142 762 -32 137 -58 251 -56 252 1 2 29 -88 61 -199 92 -314 200\n -639 245 -729 72 -149 173 -249 326 -323 119 -58 220 -80 360 -78 370 4 684\n 247 787 609 17 61 22 106 22 194 0 173 -40 296 -142 430 -69 92 -265 309 -508\n 565 l-208 220 189 -181 c542 -516 664 -612 845 -661 97 -26 271 -24 375 6 230\n 64 418 218 521 426 61 124 85 224 87 360 2 140 -20 240 -78 360 -74 152 -174\n 254 -322 326 -91 44 -380 141 -715 240 -119 35 -216 65 -214 66 2 2 88 -17\n 192 -42 498 -121 686 -156 823 -156 119 1 189 18 311 78 81 39 109 60 185 137\n 250 252 313 607 165 933 -70 155 -205 295 -354 368 -120 59 -188 75 -313 76\n -118 0 -338 -41 -756 -141 -138 -33 -252 -58 -254 -56 -2 2 16 8 41 15 82 20\n 570 170 691 211 293 101 420 199 520 405 58 120 80 220 78 360 -5 371 -247\n 685 -608 786 -104 30 -278 32 -375 6 -181 -49 -303 -144 -845 -661 l-190 -181\n 210 220 c240 253 436 471 507 565 101 133 142 256 142 430 0 89 -5 133 -22\n 194 -66 232 -219 419 -427 522 -126 62 -225 86 -360 87 -140 2 -241 -20 -360\n -78 -153 -74 -254 -174 -326 -323 -45 -90 -153 -415 -245 -729 -32 -111 -60\n -201 -61 -199 -2 1 24 117 58 257 169 713 177 835 64 1065 -150 306 -522 485\n -870 419z"));
        result.add(path);
        path = new Path();
        path = new Path();
        path.addPath(c.e.c_2.a("M4111 8544 c-62 -31 -98 -80 -107 -147 -12 -88 47 -182 131 -211 l38\n -13 -37 -13 c-107 -35 -163 -155 -121 -258 22 -51 52 -81 108 -107 l49 -23\n -32 -7 c-18 -4 -49 -23 -71 -42 -98 -89 -87 -238 24 -311 l41 -27 860 0 c829\n 0 862 1 900 19 78 39 122 142 97 228 -16 53 -74 115 -122 129 l-38 12 47 22\n c55 26 85 56 107 107 42 103 -14 223 -121 258 l-37 13 38 13 c84 29 143 123\n 131 211 -9 67 -45 116 -107 147 l-53 26 -836 0 -836 0 -53 -26z"));
        path.addPath(c.e.c_2.a("M4850 8955 c-158 -32 -290 -103 -405 -219 l-80 -81 317 -3 c175 -1\n 461 -1 635 0 l318 3 -65 68 c-184 194 -462 284 -720 232z"));
        path.addPath(c.e.c_2.a("M4119 7246 c-74 -26 -131 -91 -168 -192 -20 -52 -37 -190 -60 -489\n -41 -524 -271 -1183 -742 -2124 -142 -283 -199 -407 -233 -510 -265 -800 -61\n -1668 531 -2257 798 -794 2054 -861 2933 -156 693 556 978 1469 729 2337 -47\n 166 -103 294 -282 645 -184 361 -259 525 -384 835 -196 486 -308 899 -334\n 1230 -23 299 -40 437 -60 489 -39 105 -103 175 -179 196 -57 16 -1706 12\n -1751 -4z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M5360 8913 c-131 -13 -304 -62 -425 -119 -156 -73 -428 -312 -694\n -609 -192 -215 -235 -272 -270 -360 -41 -103 -187 -385 -412 -795 -278 -508\n -339 -614 -410 -702 -80 -100 -309 -362 -479 -548 -67 -74 -229 -261 -359\n -415 -129 -154 -290 -343 -356 -420 -144 -168 -194 -232 -269 -347 -207 -317\n -231 -583 -62 -695 66 -45 128 -45 215 -2 117 58 337 296 430 464 45 80 91\n 141 193 255 193 216 447 451 653 605 144 107 282 227 317 274 39 54 99 92 152\n 98 58 7 120 -28 171 -94 51 -67 52 -81 14 -176 -40 -101 -442 -901 -473 -942\n -75 -98 -199 -424 -336 -880 -28 -93 -70 -210 -94 -260 -54 -111 -97 -221\n -170 -434 -94 -275 -116 -389 -96 -501 15 -82 38 -127 90 -174 55 -50 98 -67\n 186 -73 62 -5 78 -2 118 18 130 64 254 276 342 584 19 66 52 165 74 220 21 55\n 50 138 65 185 17 54 48 118 85 175 31 50 112 191 180 315 69 127 151 263 189\n 312 86 112 165 245 296 497 58 113 121 224 140 247 56 68 94 64 119 -11 12\n -34 12 -44 0 -67 -34 -65 -130 -441 -230 -898 -25 -113 -67 -270 -94 -350 -55\n -165 -164 -543 -210 -734 -41 -167 -205 -647 -241 -707 -131 -213 -155 -431\n -67 -617 39 -84 65 -96 208 -97 99 0 109 2 172 33 155 76 270 263 467 760 58\n 145 102 242 118 258 55 55 176 349 308 749 35 105 75 211 89 237 47 82 136\n 380 225 748 49 207 98 331 132 338 25 5 106 -79 118 -123 15 -55 14 -146 -3\n -235 -15 -79 -46 -350 -66 -575 -6 -71 -18 -161 -25 -200 -20 -98 -34 -294\n -39 -545 -6 -269 -21 -338 -139 -652 -114 -302 -144 -532 -91 -683 25 -72 96\n -139 170 -161 84 -24 190 -16 244 20 52 35 128 137 185 253 88 177 196 493\n 210 618 9 75 47 209 85 295 33 75 80 262 145 575 25 121 56 267 70 325 31 136\n 93 513 106 649 14 152 43 274 88 366 44 90 90 227 155 458 25 86 59 184 76\n 216 79 147 251 284 461 366 75 30 100 31 122 7 54 -59 115 -280 183 -661 18\n -102 42 -221 52 -263 11 -42 28 -132 37 -200 45 -331 85 -482 175 -657 139\n -271 393 -444 611 -417 155 20 226 152 189 352 -7 38 -12 101 -11 139 4 120\n -78 601 -149 887 -66 260 -159 957 -175 1298 -24 526 -210 1269 -510 2035 -26\n 66 -56 144 -67 173 -83 214 -360 467 -723 659 -107 56 -117 59 -390 119 -219\n 48 -304 72 -390 107 -228 95 -477 134 -705 110z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4110 8995 c-207 -33 -438 -136 -558 -249 -227 -214 -205 -749 33\n -816 73 -20 114 -8 160 47 66 80 197 212 250 253 276 213 472 91 546 -338 18\n -109 19 -170 19 -1332 l0 -1218 -102 -97 c-162 -154 -343 -263 -514 -311 -89\n -24 -273 -30 -366 -10 -104 21 -219 67 -316 125 -103 62 -166 112 -273 216\n l-86 84 -63 -80 c-149 -189 -334 -312 -528 -349 -87 -17 -267 -7 -362 20 -168\n 48 -396 181 -574 336 l-89 77 7 -94 c38 -523 168 -1059 373 -1538 256 -599\n 658 -1112 1143 -1458 478 -341 1080 -555 1735 -616 l130 -12 105 -312 c58\n -171 108 -314 111 -317 3 -3 77 126 165 287 l160 292 150 11 c449 34 869 129\n 1229 278 249 104 544 278 757 448 140 112 384 359 492 498 179 231 334 489\n 452 749 225 499 369 1094 400 1660 l7 124 -76 -66 c-198 -173 -404 -295 -587\n -347 -117 -34 -299 -38 -415 -11 -182 44 -366 154 -549 331 l-91 87 -105 -89\n c-553 -468 -970 -464 -1476 15 l-85 80 1 1331 c2 1454 4 1397 -56 1588 -88\n 280 -275 508 -514 628 -194 97 -415 130 -640 95z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M2535 8943 c-347 -28 -700 -81 -1086 -164 l-146 -31 -32 -227 c-188\n -1364 -261 -2280 -194 -2432 44 -98 130 -149 253 -149 167 0 334 97 432 251\n 41 64 103 111 186 142 88 32 269 29 377 -6 109 -36 196 -89 274 -168 79 -79\n 124 -151 162 -262 120 -347 -1 -793 -274 -1015 -221 -179 -492 -228 -705 -127\n -60 28 -91 53 -180 143 -87 88 -116 112 -156 125 -109 37 -226 10 -293 -67\n -86 -97 -88 -114 -87 -791 1 -513 24 -1268 38 -1283 3 -2 130 5 283 17 830 64\n 1348 74 1551 31 84 -19 203 -136 218 -216 17 -89 -22 -148 -171 -259 -162\n -121 -217 -191 -251 -318 -22 -84 -18 -239 10 -348 49 -194 115 -308 250 -436\n 248 -234 631 -348 1011 -302 341 42 590 189 700 414 53 107 66 171 72 351 10\n 280 -18 349 -234 575 -166 175 -198 232 -198 354 0 70 4 86 28 128 29 49 87\n 98 144 122 92 39 92 39 1238 -16 603 -28 1098 -49 1101 -46 3 3 -8 144 -25\n 314 -81 811 -98 1356 -55 1693 9 67 23 132 35 157 25 53 77 98 149 132 75 35\n 210 37 283 4 80 -37 149 -112 200 -217 53 -108 101 -156 213 -210 126 -62 218\n -81 389 -81 169 0 239 14 363 71 273 125 444 381 508 759 25 147 29 391 10\n 523 -54 367 -223 635 -488 772 -197 103 -445 108 -635 12 -81 -41 -190 -129\n -243 -196 -98 -123 -287 -210 -460 -211 -76 0 -91 4 -139 30 -63 34 -112 96\n -135 169 -67 205 -33 805 94 1691 29 196 36 271 28 276 -28 17 -652 130 -988\n 178 -428 62 -667 83 -950 83 -232 0 -336 -13 -452 -55 -145 -53 -249 -156\n -283 -281 -35 -131 0 -234 114 -335 110 -98 161 -217 161 -378 0 -296 -201\n -495 -565 -558 -130 -22 -355 -20 -475 5 -331 68 -531 312 -532 650 0 171 33\n 269 128 374 75 82 98 145 99 266 0 119 -27 197 -93 271 -57 63 -104 87 -195\n 99 -67 9 -292 11 -382 3z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M3012 8378 c-11 -18 -455 -786 -986 -1706 l-966 -1672 984 -1703 983\n -1702 1973 0 1973 0 983 1702 984 1703 -984 1702 -983 1703 -1971 3 -1970 2\n -20 -32z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4740 8964 c-257 -15 -517 -54 -664 -101 -108 -34 -213 -87 -221\n -112 -14 -44 35 -90 127 -120 353 -116 616 -617 752 -1436 64 -384 105 -970\n 76 -1077 -20 -71 -84 -97 -147 -58 -41 25 -67 63 -154 225 -322 598 -808 1023\n -1352 1179 -174 50 -257 61 -482 60 -194 0 -217 -2 -305 -26 -281 -76 -500\n -208 -721 -435 -344 -353 -574 -845 -651 -1393 -19 -140 -16 -524 6 -675 74\n -515 270 -937 565 -1217 291 -278 636 -385 1025 -318 268 46 559 170 971 417\n 77 45 147 83 157 83 19 0 58 -33 58 -50 0 -28 -31 -65 -93 -112 -104 -77 -260\n -230 -332 -327 -75 -100 -161 -262 -204 -385 -83 -236 -123 -635 -86 -849 68\n -390 382 -768 809 -976 347 -168 760 -241 1286 -228 1051 28 1670 341 1869\n 945 44 132 61 253 61 438 0 524 -147 938 -551 1554 -100 153 -112 187 -80 219\n 44 44 67 32 220 -112 247 -232 519 -351 886 -388 410 -41 725 59 975 309 241\n 242 389 595 456 1087 25 183 25 638 1 815 -112 795 -506 1436 -1057 1719 -214\n 110 -381 151 -609 151 -178 0 -331 -26 -510 -85 -331 -111 -662 -320 -950\n -600 -214 -208 -371 -414 -469 -615 -69 -142 -110 -210 -155 -257 -79 -82\n -145 -64 -168 46 -14 65 0 376 26 576 82 630 316 1228 627 1600 89 108 155\n 167 266 242 112 75 137 125 86 176 -47 48 -164 71 -479 97 -133 11 -748 21\n -865 14z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4893 9055 c-29 -8 -72 -24 -95 -36 -53 -26 -3766 -3732 -3805 -3797\n -81 -137 -81 -307 0 -444 14 -24 864 -880 1899 -1914 1702 -1700 1878 -1873\n 1928 -1894 122 -50 238 -50 360 0 50 21 226 194 1933 1899 2061 2059 1924\n 1914 1950 2065 13 78 2 161 -33 246 -21 50 -194 226 -1894 1928 -1034 1035\n -1890 1885 -1914 1899 -99 59 -222 77 -329 48z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M2530 8775 c0 -9 74 -609 165 -1335 91 -726 165 -1328 165 -1339 0\n -11 -366 -409 -926 -1006 -509 -543 -922 -990 -918 -994 5 -4 606 -122 1336\n -262 l1326 -254 658 -1192 c657 -1190 658 -1192 674 -1165 9 15 305 551 659\n 1192 l643 1165 1326 254 c730 140 1331 258 1336 262 4 4 -409 451 -918 994\n -560 597 -926 995 -926 1006 0 11 74 614 165 1341 91 728 164 1327 163 1333\n -2 6 -556 -248 -1233 -566 -810 -379 -1235 -574 -1245 -569 -8 4 -550 258\n -1205 565 -655 306 -1202 564 -1217 571 -25 13 -28 13 -28 -1z"));
        result.add(path);
        path = new Path();
        path.addPath(c.e.c_2.a("M4677 8960 c-949 -74 -1748 -434 -2439 -1099 -525 -505 -886 -1098\n -1072 -1761 -213 -764 -191 -1670 61 -2410 151 -444 415 -901 738 -1275 118\n -137 366 -379 509 -498 603 -500 1255 -778 2051 -873 210 -25 717 -25 930 0\n 934 110 1681 472 2351 1141 314 314 547 628 735 989 286 553 429 1157 429\n 1821 0 887 -258 1680 -766 2355 -138 183 -229 288 -408 466 -662 658 -1418\n 1024 -2336 1129 -158 19 -626 27 -783 15z m513 -544 c815 -113 1293 -445 1490\n -1034 66 -197 83 -319 84 -587 0 -203 -2 -243 -22 -335 -98 -451 -337 -813\n -684 -1039 -346 -224 -418 -255 -953 -407 -398 -113 -520 -156 -690 -239 -231\n -114 -505 -346 -643 -548 -106 -154 -189 -359 -228 -562 -21 -109 -30 -501\n -15 -637 59 -511 261 -859 688 -1179 219 -165 446 -275 708 -344 107 -28 91\n -30 -140 -15 -740 48 -1363 288 -1929 742 -129 104 -427 402 -538 538 -454\n 559 -708 1153 -784 1835 -22 201 -22 569 0 770 81 728 369 1373 863 1935 316\n 359 687 647 1088 845 313 155 586 236 945 279 87 10 650 -3 760 -18z m-94\n -4747 c127 -39 240 -139 300 -264 99 -206 55 -454 -106 -598 -119 -107 -294\n -161 -445 -137 -244 37 -445 266 -445 506 0 143 37 246 123 341 147 161 361\n 217 573 152z"));
        result.add(path);
        return result;
    }

    // Back-fills the field size written by beginWriteHeader
    public static void finishWriteHeader(Parcel out, int position) {
        int end = out.dataPosition();
        // position - 4 is the placeholder int from beginWriteHeader. Example: a payload written
        // from 100 to 132 stores 32 at 96 and leaves the parcel at 132.
        out.setDataPosition(position - 4);
        out.writeInt(end - position);
        // Returning to the end makes the next field follow the payload instead of overwriting it.
        out.setDataPosition(end);
    }

    /**
     * A fixed-width field must declare exactly its width: 4 for int, float and boolean, and 8 for
     * long. Example: a long read with header 0x00040005 throws "Expected size 8 got 4 (0x4)". An
     * extended size int is consumed before the comparison.
     */
    public static void enforceFieldSize(Parcel parcel, int header, int expectedSize) {
        int size = readFieldSize(parcel, header);
        if (size != expectedSize) {
            String sizeHex = Integer.toHexString(size);
            StringBuilder sb = new StringBuilder(((46 + String.valueOf(sizeHex).length())));
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(sizeHex);
            sb.append(")");
            throw new c.f.b.d.f.m.m.a(
                sb.toString(), parcel);
        }
    }

    /**
     * Codes 1, 9, 11 and 12 have no name and fall through to the default text, as does any other
     * value.
     */
    @NonNull
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                return new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
        }
    }

    /**
     * errorMessage must be a String or null. It is cast only when expression is false.
     */
    public static void checkArgumentMessage(
        boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    /**
     * Reads the asset as UTF-8. Every line in the result ends with "\n", the last one included,
     * and "\r\n" endings come back as "\n".
     */
    public static String readAssetFile(Context context, String fileName) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream stream = context.getAssets().open(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            builder.append(line);
            builder.append("\n");
        }
        stream.close();
        reader.close();
        return builder.toString();
    }

    /**
     * Null gives false. A non-null type without a slash throws, because parseMimeMajorType does.
     */
    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(parseMimeMajorType(mimeType));
    }

    /**
     * 2 is XmlPullParser.START_TAG. The event test comes first because getName returns null for
     * events without a name.
     */
    public static boolean isStartTag(XmlPullParser parser, String name)
        throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }
}
