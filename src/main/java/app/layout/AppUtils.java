/*
 * Static helpers for an ad-mediation test-suite app, grouped around tagged `Parcel` serialization,
 * device feature checks, network requests and small logging, tracing, MIME and XML utilities.
 * Writers open each field with beginWriteHeader, write the payload, then back-fill its length with
 * finishWriteHeader. Readers take the length from readFieldSize and then seek to the field's end.
 * An object is opened with writeHeaderStart and later checked on read by readHeaderSize and
 * checkParcelEnd. Feature checks keep their answer in static nullable Boolean fields, and the
 * request helpers build query URLs and hand them to the queue returned by MediaSessionCompat.u.
 * loadKeysetHandle fills the shared keysetHandle once.
 */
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
import c.f.b.d.i.a.CommonHelpers;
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

/**
 * Holds only static members; each nullable Boolean cache stays null until its check first runs and
 * then keeps that answer for the rest of the process.
 */
public class AppUtils {

    /**
     * Filled on the first isWatch call; later calls return it without asking the package manager
     * again.
     */
    @Nullable public static Boolean watchFeatureCache;

    /**
     * Filled on the first hasCnGoogleFeature call.
     */
    @Nullable public static Boolean cnGoogleFeatureCache;

    /**
     * Filled on the first hasPlayServicesUpdater call and requires both features it tests.
     */
    @Nullable public static Boolean servicesUpdaterFeatureCache;

    @Nullable public static Boolean unusedCacheD;

    @Nullable public static Boolean unusedCacheE;

    /**
     * Paired with instantAppCache: the cached answer is reused only while the same application
     * context instance is passed in again.
     */
    public static Context cachedAppContext;
    @Nullable public static Boolean instantAppCache;

    /**
     * Set by loadKeysetHandle only when building the handle succeeds; once non-null, later loads
     * return true at once.
     */
    public static dv2 keysetHandle;

    /**
     * Verifies in two stages: the uid must own the Play services package, then that package's info
     * must pass the signature checks below; any lookup failure yields false rather than an
     * exception.
     */
    public static boolean isGoogleSignatureValid(
        @NonNull Context appContext, int uid) {
        // A uid that does not own the package fails here, before any package lookup is made.
        if (!checkAppOpsPackage(appContext, uid, "com.google.android.gms")) {
            return false;
        }

        PackageManager pkgManager = appContext.getPackageManager();
        PackageInfo pkgInfo;
        try {
            pkgInfo = pkgManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException unused) {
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
        // Accepts at once if i_2.d passes with false; otherwise it needs both i_2.d with true and
        // h_2.d on the verifier's a field, and the log text marks that second path as the test-key
        // case.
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
     * Below API 20 the result is false and hasSystemFeature is not called, because the &&
     * short-circuits; the first answer is cached and later context arguments are ignored.
     */
    @TargetApi(20)
    public static boolean isWatch(@NonNull Context appContext) {
        PackageManager packageManager = appContext.getPackageManager();
        if (watchFeatureCache == null) {
            watchFeatureCache =
                (Build.VERSION.SDK_INT >= 20)
                    && packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        return watchFeatureCache;
    }

    /**
     * True only for a watch that runs below API 24, or that has the cn.google feature and runs
     * below API 26. For example, an API 25 watch gives false without the feature and true with it.
     */
    @TargetApi(26)
    public static boolean isLegacyWatch(@NonNull Context appContext) {
        return isWatch(appContext)
            && ((Build.VERSION.SDK_INT < 24)
                || (hasCnGoogleFeature(appContext) && !isOreoOrLater()));
    }

    /**
     * Builds a ping URL from fixed fields plus the event's own arguments and enqueues it. The
     * request is fire-and-forget: c_2 and d_2 are passed as the callbacks.
     */
    public static void sendPingEvent(c.f.b.a.a.k.r.b_2 event, Context context) {
        Map<String, String> args = new HashMap<>();
        q config = q.f();
        args.put("id", "gmob-apps");
        args.put("application_id", context.getPackageName());
        args.put("admob_app_id", config.a);
        args.put("test_suite_version", "2.0.0");
        args.put("session_id", q.f);
        args.put("timestamp", String.valueOf(new Date().getTime()));
        // The user-agent suffix has three cases: null gives the bare prefix, "abc" gives
        // "mediationtestsuite_android_abc", and an empty value leaves a trailing underscore.
        String userAgent = q.f().c;
        if (userAgent == null) {
            userAgent = "mediationtestsuite_android";
        } else if (userAgent.length() != 0) {
            userAgent = "mediationtestsuite_android_".concat(userAgent);
        } else {
            userAgent = new String("mediationtestsuite_android_");
        }
        args.put("user_agent", userAgent);
        // The event's arguments are merged after the fixed ones, so any shared key takes the
        // event's value.
        if (event.b() != null) {
            args.putAll(event.b());
        }
        Uri.Builder uriBuilder =
            Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204").buildUpon();
        // Parameters come out in HashMap iteration order, which is not predictable; event_type is
        // appended after the loop, so it is always last.
        for (String key : args.keySet()) {
            uriBuilder.appendQueryParameter(key, (String) args.get(key));
        }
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
     * Chooses the config URL from the app id in h_2.i. A missing or malformed id is only logged,
     * and neither listener is ever called in that case.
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
        // The Ad Manager form must split on '~' into exactly two pieces, so "/123~abc" gives
        // "/123" and "abc", while "/123~a~b" gives three and is rejected.
        if (adUnitSearchPrefix.matches("^/\\d+~.*$")) {
            List<String> adUnitKeywordList = new ArrayList<>();
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter('~');
            splitter.setString(adUnitSearchPrefix);
            while (splitter.hasNext()) {
                adUnitKeywordList.add(splitter.next());
            }
            if (adUnitKeywordList.size() != 2) {
                if (adUnitSearchPrefix.length() != 0) {
                    mode = "Invalid AdManager App ID: ".concat(adUnitSearchPrefix);
                } else {
                    mode = new String("Invalid AdManager App ID: ");
                }
                Log.e("gma_test", mode);
                return;
            }
            // Both pieces are URL-encoded as UTF-8, and cld_mode is fixed at 2 in this branch.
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
            // "ca-app-pub-" (11 chars) plus 16 digits is exactly 27 chars, so substring(0, 27) is
            // the publisher part; index 27 holds '~' and substring(28) is the 10-digit tail.
            url =
                String
                    .format(
                        Locale.getDefault(),
                        "https://googleads.g.doubleclick.net/getconfig/pubsetting?client=%1$s&admob_appcc=%2$s&cld_mode=%3$d",
                        adUnitSearchPrefix.substring(0, 27),
                        adUnitSearchPrefix.substring(28),
                        Integer.valueOf((q.b() ? 2 : 1)));
            // The variable named mode is reused here; a non-null value from c_2.b() is appended as
            // rdid with idtype=adid, and a null value leaves the URL unchanged.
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
            // Any id matching neither pattern, including the empty string, is logged and the
            // method returns without a request.
            if (adUnitSearchPrefix.length() != 0) {
                mode = "Invalid App ID: ".concat(adUnitSearchPrefix);
            } else {
                mode = new String("Invalid App ID: ");
            }
            Log.e("gma_test", mode);
            return;
        }
        // The original id and the success listener travel together inside j_2, while errorListener
        // is handed to the request directly.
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
     * AppOpsManager.checkPackage throws SecurityException when the uid does not own the package;
     * that exception becomes false. The NullPointerException for a missing service is not caught
     * and reaches the caller.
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
     * Reads the object header and returns the absolute position where the object ends. Callers
     * pass that position to checkParcelEnd after reading all the fields.
     */
    public static int readHeaderSize(@NonNull Parcel parcel) {
        String str;
        int header = parcel.readInt();
        // The size is read before the magic check, so with an extended header the size int is
        // already consumed when the check fails.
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
        int posEnd = headerSize + posStart;
        // posEnd < posStart catches int overflow of the sum, and the dataSize bound rejects a size
        // that runs past the written data.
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
     * Null handling is shared by every writer below. With allowNull set, only the caller's header
     * is written (header | 0 equals header); a field id under 0x10000 then reads back with size 0,
     * which the readers turn into null. Without allowNull, nothing is written and the field is
     * absent.
     */
    public static void writeBundleField(
        @NonNull Parcel out, int header, @NonNull Bundle bundle, boolean allowNull) {
        if (bundle == null) {
            if (allowNull) {
                out.writeInt(header | 0);
            }
            return;
        }
        // The non-null path writes the header and a placeholder size, then the payload, then
        // back-fills the real length.
        int position = beginWriteHeader(out, header);
        out.writeBundle(bundle);
        finishWriteHeader(out, position);
    }

    /**
     * Same layout as writeBundleField, with the payload written by Parcel.writeByteArray.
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
     * Same layout, with the payload written as a strong binder; readBinderField is the matching
     * reader.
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
     * The flags in i go straight to the parcelable's own writeToParcel.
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
     * Same framing around Parcel.writeString; readStringField reads it back.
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
     * Same framing around writeStringArray; readStringArrayField is the matching reader.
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
     * Same framing around writeStringList; readStringListField returns it as an ArrayList.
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
     * Payload is the element count followed by one entry per element: a null element is a single 0
     * int, and any other element is a sized block from writeSizedParcelable.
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
        // The count comes first, so a reader knows how many entries to expect before walking them.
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
     * List version of writeParcelableArrayField; elements are always written with flags 0.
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
     * Returns null on API 30 and lower unless the codename is "S". Otherwise it blocks the calling
     * thread until d2 completes the future, and exceptions from get are passed up to the caller.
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
     * Sources the key text in order: the vt.H1 flag value, then a method that moduleLoader
     * resolves from two fixed strings, invoked on a null receiver. Any failure after that returns
     * false and leaves keysetHandle unchanged; reflection exceptions are thrown to the caller.
     */
    public static boolean loadKeysetHandle(s0 moduleLoader)
        throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) {
            return true;
        }
        nt<String> keyFlag = vt.H1;
        String keyTemplate = mp.d.c.a(keyFlag);
        // An empty flag value is treated like a missing one, so the reflective lookup runs; with
        // no moduleLoader the method then returns false.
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
            // An IllegalArgumentException from CommonHelpers.F2 means the text could not be
            // converted, and the result is false.
            decodedKey = CommonHelpers.F2(keyTemplate, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            lv2 keyExport = CommonHelpers.c1(decodedKey);
            // Each registry entry needs a non-empty type URL, primitive name and catalogue name,
            // or a GeneralSecurityException is thrown and caught below, making the result false.
            // Entries in the eight named Tink catalogues are passed over, and every other
            // catalogue is looked up and registered through bw2.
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
            // If CommonHelpers.a1 returns null, keysetHandle stays null and the method returns false.
            if ((keysetHandle = CommonHelpers.a1(keyExport)) != null) {
                return true;
            }
        } catch (GeneralSecurityException e2) {
        }
        return false;
    }

    /**
     * Both asset files are read and parsed with the parser from createGson, using the type from
     * m_2 and from n_2 respectively. A missing asset throws IOException to the caller.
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
     * Prefixes "TRuntime." (9 chars); below API 24 the result is cut to 23 chars, so a 20-char tag
     * keeps only its first 14. From API 24 the full prefixed tag is returned.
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
     * The isLoggable check uses the prefixed tag, and the message is formatted only when logging
     * is enabled, so a disabled tag costs no formatting.
     */
    public static void logInfo(
        String tag, String message, Object arg1) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(message, arg1));
        }
    }

    /**
     * Paired with beginTraceSection, which checks the same mg.a_5 threshold, so begins and ends
     * are skipped together.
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
     * Returns 0 whenever the index is valid, whatever its value; size 0 rejects every index.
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
     * Returns the text before the first '/': "video/avc" gives "video", and "/x" gives "". Null
     * gives null, and a string with no slash throws IllegalArgumentException.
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
     * Linear scan by exact, case-sensitive attribute name that returns the first match, or null
     * when none matches.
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
        // This position marks the length slot that comes before the payload.
        int position = out.dataPosition();
        out.writeInt(1);
        int posBeforeWriting = out.dataPosition();
        value.writeToParcel(out, parcelableFlags);
        int posAfterWriting = out.dataPosition();
        // The placeholder 1 is overwritten with the payload length, then the position returns to
        // the end so later writes append. For example, a 12-byte payload leaves 12 in the slot.
        out.setDataPosition(position);
        out.writeInt(posAfterWriting - posBeforeWriting);
        out.setDataPosition(posAfterWriting);
    }

    /**
     * Whitespace-only strings count as blank because trim removes leading and trailing characters
     * up to U+0020.
     */
    public static boolean isBlank(@Nullable String string) {
        return string == null || string.trim().isEmpty();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * errorMessage is cast to String, so callers pass a String or null.
     */
    public static void checkStateMessage(
        boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * Synchronized so the two shared cache fields are read and written together. A different
     * application context instance forces a fresh check. API 26 and up asks the package manager;
     * earlier versions treat the app as instant when the named class loads through the given
     * context's class loader.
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
        // The old answer is cleared before recomputing, so a failure partway does not leave a
        // stale value paired with the new context.
        instantAppCache = null;
        if (isOreoOrLater()) {
            appIsInstant = applicationContext.getPackageManager().isInstantApp();
            instantAppCache = appIsInstant;
        } else {
            try {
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
     * Appends the index to the prefix, so "param" and 3 give "param3". An index of zero or below
     * is reported through zzfa.zzb and yields "". The extra capacity of 11 fits any int's digits
     * and sign.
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
     * Both system features must be present; the first answer is cached and reused for any later
     * context.
     */
    public static boolean hasPlayServicesUpdater(@NonNull Context appContext) {
        if (servicesUpdaterFeatureCache == null) {
            PackageManager packageManager = appContext.getPackageManager();
            servicesUpdaterFeatureCache = packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature("cn.google.services");
        }
        return servicesUpdaterFeatureCache.booleanValue();
    }

    /**
     * a must be the same length as b or exactly one longer. Characters alternate starting from a,
     * so "ace" and "bd" give "abcde", while "ab" and "abc" throw.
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
     * Each fixed-size reader checks the declared size before reading, so a field written with
     * another size throws before its payload is consumed. Any non-zero int reads as true.
     */
    public static boolean readBooleanField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Requires a declared size of exactly 4 bytes.
     */
    public static float readFloatField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Size 0 means the field was written as a bare header, so null is returned. Otherwise the
     * position is moved to posStart + size after reading, whatever readStrongBinder consumed.
     */
    @NonNull
    public static IBinder readBinderField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int posStart = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(posStart + size);
        return binder;
    }

    /**
     * Requires a declared size of 4; the check above shows the message format on a mismatch.
     */
    public static int readIntField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Longs need a declared size of 8; a 4-byte field throws instead of reading into the next
     * field.
     */
    public static long readLongField(@NonNull Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The size sits in the header's upper 16 bits unless they are all set; then it follows as an int
    public static int readFieldSize(@NonNull Parcel parcel, int header) {
        if ((header & 0xffff0000) != 0xffff0000) {
            // The mask undoes sign extension: header 0x80000002 shifts to a negative value, and &
            // 65535 turns it into 32768. Header 0x00080002 gives size 8.
            return header >> 16 & 65535;
        }
        return parcel.readInt();
    }

    /**
     * Skips a field without interpreting it; for an extended header the size int is consumed
     * first, so the jump starts right after it.
     */
    public static void skipField(@NonNull Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Field id 20293 makes the object header's low 16 bits pass readHeaderSize's check. The
     * returned position must reach finishWriteHeader after the last field is written.
     */
    public static int writeHeaderStart(@NonNull Parcel parcel) {
        return beginWriteHeader(parcel, 20293);
    }

    /**
     * Returns the reference itself so callers can check and assign in one expression.
     */
    public static <T> T checkNotNull(
        T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static boolean containsInt(@NonNull int[] array, int value) {
        for (int num : array) {
            if (num == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array is treated as empty; objectEquals lets a null key match a null element.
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
     * Shared reader pattern for the variable-size fields: size 0 returns null, matching a nullable
     * writer's bare header. Otherwise the payload is read and the position is set to posStart +
     * size, so the next field starts exactly where this one ends.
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
     * Same pattern, with the bytes read back by createByteArray.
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

    /**
     * Passes AdFormat with an AdFormatSerializer to the builder before building the parser that
     * loadNetworkData uses for both assets.
     */
    public static k_2 createGson() {
        l_2 builder = new l_2();
        builder.b(AdFormat.class, new AdFormatSerializer());
        return builder.a();
    }

    // Writes the field header with a placeholder size and returns the payload start position
    public static int beginWriteHeader(Parcel out, int fieldId) {
        // All ones in the upper 16 bits tell readFieldSize to take the size from the next int;
        // field ids above 0xffff would be hidden by this mask. Field id 3, for example, becomes
        // 0xffff0003.
        out.writeInt(fieldId | 0xffff0000);
        // The placeholder sits just before the returned position, at position - 4, which is where
        // finishWriteHeader writes the real length.
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Same pattern, with the ints read by createIntArray.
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
     * The creator reads the object, then the position jumps to the declared end even if the
     * creator read fewer bytes.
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
     * Keys follow list order as csd-0, csd-1 and so on. ByteBuffer.wrap shares each array rather
     * than copying it, so later changes to an array show through.
     */
    public static void setCodecSpecificData(MediaFormat format, List<byte[]> csdList) {
        for (int i = 0; i < csdList.size(); i++) {
            format.setByteBuffer(
                (new StringBuilder(15)).append("csd-").append(i).toString(),
                ByteBuffer.wrap(csdList.get(i)));
        }
    }

    /**
     * Same pattern for a string written by writeStringField.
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
     * Builds the same message as enforceFieldSize: expecting 4 and getting 8 gives "Expected size
     * 4 got 8 (0x8)".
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
     * Same pattern, reading the array written by writeStringArrayField.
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
     * Paired with endTrace, which checks the same i9.a_5 threshold; Trace sections must be ended
     * on the thread that began them.
     */
    public static void beginTrace(String sectionName) {
        if (i9.a_5 >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Same pattern, returning the ArrayList written by writeStringListField.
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
     * Reads an array in Parcel's typed-array layout and then jumps to the declared end.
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
     * Below API 21 the answer is false and no feature query is made; the first answer is cached.
     */
    @TargetApi(21)
    public static boolean hasCnGoogleFeature(@NonNull Context appContext) {
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = isLollipopOrLater() && appContext.getPackageManager().hasSystemFeature("cn.google");
        }
        return cnGoogleFeatureCache.booleanValue();
    }

    /**
     * List counterpart of readTypedArrayField, with the same null-on-zero and seek-to-end rules.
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
     * Prefixes the tag and formats the message only when the debug level is enabled for that tag.
     */
    public static void logDebug(
        String tag, String message, Object arg1) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(message, arg1));
        }
    }

    /**
     * Null gives false, but a non-null string with no '/' such as "audio" throws from
     * parseMimeMajorType.
     */
    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(parseMimeMajorType(mimeType));
    }

    /**
     * Varargs version of logDebug, with the same tag prefixing and lazy formatting.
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
     * True only when the parser's current event type is 3 and the element name matches exactly.
     */
    public static boolean isEndTag(XmlPullParser parser, String name)
        throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * Unlike the other loggers it does no formatting and passes the throwable through to Log.e.
     */
    public static void logError(
        String tag, String message, Throwable throwable) {
        tag = createLogTag(tag);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Returns key + 1 for keys 0 through 5, so key 2 gives 3; any other key, such as 9 or -1,
     * gives 1.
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
     * After every field is read, the position must equal the end from readHeaderSize; unknown
     * fields must be passed over with skipField so the position lands on that end.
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
     * Paired with endTraceIfSupported through the shared mg.a_5 threshold.
     */
    public static void beginTraceSection(String name) {
        if (mg.a_5 >= 18) {
            Trace.beginSection(name);
        }
    }

    /**
     * The same reference or both null gives true; null against a non-null value gives false;
     * otherwise a.equals(b) decides.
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
     * mapMode picks the cutoff and load factor, 128 and 0.75 when true, 256 and 1.0 when false.
     * For expectedsize 200, true gives a HashSet and false gives an ArraySet.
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
     * Maps by AdFormat's declaration order, so reordering that enum changes the result. Ordinals
     * above 3 log a warning and return "".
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

    /**
     * Ends the section that beginTrace opened, skipped below the same threshold.
     */
    public static void endTrace() {
        if (i9.a_5 >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Uses the same ordinal mapping as getAdManagerUnitId and also falls back to "" for unknown
     * formats.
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
     * -1 means the value is not set, so the key is left out of the format rather than stored.
     */
    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    // Back-fills the field size written by beginWriteHeader
    public static void finishWriteHeader(Parcel out, int position) {
        int end = out.dataPosition();
        // If the payload began at 100 and ended at 132, 32 is written at 96, and the position then
        // returns to 132.
        out.setDataPosition(position - 4);
        out.writeInt(end - position);
        out.setDataPosition(end);
    }

    /**
     * Reads the size, consuming the extended size int if there is one, and throws when it differs
     * from the expected size. A header of 0x00040005, for example, passes a check for 4.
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
     * Codes missing from the switch, such as 1, 9, 11 and 12, fall through to "unknown status
     * code: N".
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
     * errorMessage is cast to String before it is used as the exception message.
     */
    public static void checkArgumentMessage(
        boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    /**
     * Decodes the asset as UTF-8 and reads it line by line, adding "\n" after each line. Original
     * line endings such as CRLF come out as "\n", a non-empty file always ends with a newline, and
     * an empty file gives "".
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
     * Like isAudioMimeType, this throws on a non-null string with no slash and returns false for
     * null.
     */
    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(parseMimeMajorType(mimeType));
    }

    /**
     * True only when the parser's current event type is 2 and the element name matches exactly;
     * the name compare is case-sensitive.
     */
    public static boolean isStartTag(XmlPullParser parser, String name)
        throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }
}
